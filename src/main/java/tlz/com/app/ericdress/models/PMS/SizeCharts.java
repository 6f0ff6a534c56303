/*
 * Groups one size chart's SizeChartColumn definitions and SizeChartRow entries with the
 * required-option key id it is tied to; SPU keeps a list of these, and all of it must stay
 * Serializable for SPU.myClone.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;
import java.util.List;

public class SizeCharts implements Serializable{
    /**
     * 尺寸表的所有行
     */
    public List<SizeChartRow> getRows() {
        return Rows;
    }

    public void setRows(List<SizeChartRow> Rows) {
        this.Rows = Rows;
    }

    /**
     * Rows and Columns are null until set, while RequiredKeyID starts at 0.
     */
    private List<SizeChartRow> Rows = null;

    /**
     * 尺寸表的所有列
     */

    public List<SizeChartColumn> getColumns() {
        return Columns;
    }

    public void setColumns(List<SizeChartColumn> Columns) {
        this.Columns = Columns;
    }

    private List<SizeChartColumn> Columns = null;
    /**
     * 尺码表对应 必选项 ID
     */
    public Integer getRequiredKeyID()
    {
        return RequiredKeyID;
    }
    public void setRequiredKeyID(Integer value){
        RequiredKeyID=value;
    }

    private Integer RequiredKeyID=0;
}
