/*
 * One named measurement with a unit, key, sort, text, numeric value and required flag. getIntValue
 * formats the value for display with a "cm" suffix.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;

public class MoteInfo implements Serializable {

    private Integer Unit =0;
    private Integer KeyID =0;
    private String Name =null;
    private Integer Sort =0;
    private String Text =null;
    private Double Value =0.0;
    private Boolean IsRequired =false;

    public Integer getUnit() {
        return Unit;
    }

    public void setUnit(Integer unit) {
        Unit = unit;
    }

    public Integer getKeyID() {
        return KeyID;
    }

    public void setKeyID(Integer keyID) {
        KeyID = keyID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public Double getValue() {
        return Value;
    }

    public String getIntValue()
    {
       // intValue truncates toward zero, so 85.7 becomes "85cm" and -0.5 becomes "0cm". The Unit
       // field is not consulted, and a null Value throws.
       return getValue().intValue()+"cm";
    }

    public void setValue(Double value) {
        Value = value;
    }

    public Boolean getRequired() {
        return IsRequired;
    }

    public void setRequired(Boolean required) {
        IsRequired = required;
    }
}
