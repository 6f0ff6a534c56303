/*
 * Describes one column of a size chart: a key id, a measuring Unit, a name and display text,
 * required and in-use flags, and a sort value. Numeric fields start at 0, flags at false, text and
 * unit at null.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;

public class SizeChartColumn implements Serializable{
    /**
     * 键ID
     *
     * @return
     */

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer KeyID) {
        this.KeyID = KeyID;
    }

    private Integer KeyID = 0;

    /**
     * 枚举 单位
     *
     * @return
     */
    public Unit getUnit() {
        return Unit;
    }

    public void setUnit(Unit Unit) {
        this.Unit = Unit;
    }

    /**
     * Null until set; Unit.valueOf(int) maps codes 1 to 3 to constants and returns null for any
     * other code, so a unit obtained through it can be null.
     */
    private Unit Unit = null;

    /**
     * 字段名
     *
     * @return
     */

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    private String Name = null;

    /**
     * 字段说明
     *
     * @return
     */

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    private String Text = null;

    /**
     * 是否为必填项
     *
     * @return
     */

    public Boolean getRequired() {
        return IsRequired;
    }

    public void setRequired(Boolean Required) {
        this.IsRequired = Required;
    }

    /**
     * Accessors drop the Is prefix: getRequired/setRequired map to IsRequired, and getUsed/setUsed
     * to IsUsed; both Boolean wrappers accept null.
     */
    private Boolean IsRequired = false;

    /**
     * 是否使用
     *
     * @return
     */

    public Boolean getUsed() {
        return IsUsed;
    }

    public void setUsed(Boolean Used) {
        this.IsUsed = Used;
    }

    private Boolean IsUsed = false;

    /**
     * 排序
     *
     * @return
     */

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }

    private Integer Sort = 0;
}
