/*
 * Holds one size-chart row: the required-option value id it belongs to, its name, and its list of
 * SizeChartCell values. Fields are public and also reachable through getters.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;
import java.util.List;

public class SizeChartRow implements Serializable {

    public Integer getRequiredValueID() {
        return RequiredValueID;
    }

    public void setRequiredValueID(Integer requiredValueID) {
        RequiredValueID = requiredValueID;
    }

    public Integer RequiredValueID = 0;

    /**
     * 行每一列的值
     */
    public List<SizeChartCell> getCells() {
        return Cells;
    }

    public void setCells(List<SizeChartCell> cells) {
        Cells = cells;
    }

    /**
     * Null until setCells is called, so readers must check before iterating.
     */
    public List<SizeChartCell> Cells = null;

    /**
     * 尺码表名称
     *
     * @return
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String Name = null;
}
