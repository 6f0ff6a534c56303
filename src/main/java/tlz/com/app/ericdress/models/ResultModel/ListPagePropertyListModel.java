package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * One filter group of the product list, such as size or colour, with its values.
 */
public class ListPagePropertyListModel {
    private Integer ID;
    private String Text;
    private List<PropertyValueList> PropertyValueList;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public List<PropertyValueList> getPropertyValueList() {
        return PropertyValueList;
    }

    public void setPropertyValueList(List<PropertyValueList> propertyValueList) {
        PropertyValueList = propertyValueList;
    }
}
