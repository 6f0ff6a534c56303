/*
 * Single option of a property, holding IDs, a value string, display text, sort, a used flag, a
 * remark and a numeric Attributes field. getLabel adds a label looked up by this option's Value in
 * the shared RequireNames.propertieLabels table.
 */
package tlz.com.app.ericdress.models.PMS;

import android.text.TextUtils;

import java.io.Serializable;

import tlz.com.app.ericdress.config.RequireNames;

public class PropertyValue implements Serializable
{
    private Integer KeyID =0;
    private Integer ValueID =0;
    private Integer CategoryID =0;
    private String Value =null;
    private String Text =null;
    private Integer Sort =0;
    private Boolean IsUsed =false;
    private String Remark =null;
    private Double Attributes =0.0;

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer keyID) {
        KeyID = keyID;
    }

    public Integer getValueID() {
        return ValueID;
    }

    public void setValueID(Integer valueID) {
        ValueID = valueID;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getText() {
        return Text;
    }

    public String getLabel() {
        // The lookup key is Value, not Text or ValueID. TextUtils.isEmpty is true for both null
        // and zero-length strings, so a null or empty label comes back as "" and callers never get
        // null from this method.
        String label = RequireNames.propertieLabels.get(getValue());
        if(TextUtils.isEmpty(label))
        {
            label = "";
        }
        return label;
    }


    public void setText(String text) {
        Text = text;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public Boolean getUsed() {
        return IsUsed;
    }

    public void setUsed(Boolean used) {
        IsUsed = used;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Double getAttributes() {
        return Attributes;
    }

    public void setAttributes(Double attributes) {
        Attributes = attributes;
    }
}
