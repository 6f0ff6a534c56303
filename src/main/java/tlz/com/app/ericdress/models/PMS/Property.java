/*
 * Category property with a display type, sort, required and show flags, and a list of
 * PropertyValue options. Properties order by Sort through compareTo.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.enums.EProduct_SPU_RequiredKey_DisplayType;

public class Property implements Comparable<Property>, Serializable
{
    /**
     * KeyID, CategoryID and CultureID have no initializer and stay null until set, unlike Sort,
     * which starts at 0.
     */
    private Integer KeyID;
    private Integer CategoryID;
    private Integer CultureID;
    private String Name = null;
    /**
     * Text starts as an empty string rather than null, so it can be concatenated or displayed
     * without a null check.
     */
    private String Text = "";
    private EProduct_SPU_RequiredKey_DisplayType DisplayType = null;
    private Integer Sort = 0;
    private Boolean IsRequired = false;
    private List<PropertyValue> Values = null;
    private Boolean IsShow = false;

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer keyID) {
        KeyID = keyID;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public EProduct_SPU_RequiredKey_DisplayType getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(EProduct_SPU_RequiredKey_DisplayType displayType) {
        DisplayType = displayType;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public Boolean getRequired() {
        return IsRequired;
    }

    public void setRequired(Boolean required) {
        IsRequired = required;
    }

    public List<PropertyValue> getValues() {
        return Values;
    }

    public void setValues(List<PropertyValue> values) {
        Values = values;
    }

    public Boolean getShow() {
        return IsShow;
    }

    public void setShow(Boolean show) {
        IsShow = show;
    }

    @Override
    public int compareTo(Property other)
    {
        // Lower Sort comes first, so Sort values 1, 3, 2 sort to 1, 2, 3. Because Sort defaults to
        // 0, properties never given a Sort land ahead of any with a positive Sort. A null Sort
        // that was set explicitly throws during comparison.
        return this.Sort.compareTo(other.Sort);
    }
}
