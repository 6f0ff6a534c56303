/*
 * Holds one property value record (key id, names in several forms, status, remarks, sort text,
 * update time and culture id) as fields with getters and setters and no logic. Every value is
 * stored exactly as given, and nothing is parsed, trimmed or checked.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class PropertyValueList {
    /**
     * ProductCount":0,"ID":3779,"PropertyKeyID":"1155#XL","ChineseValueName":"XL","UrlText":"","WebValueName":"","PMSValueName":"","ChineseKeyName":"尺码","Status":"Available","Remark":"","_id":"00008f9897248bf4f131937c4fd4b6c1d8890658","PropertyValue_CulturePartID":"PV_00008f9897248bf4f131937c4fd4b6c1d8890658","Sort":"","UpdateTime":"04/25/2016 21:03:32","PMSRemark":"下单回传","CultureID":"en-us"
     */

    private int ProductCount;
    /**
     * ProductCount is a primitive int and defaults to 0. ID is a boxed Integer that stays null
     * until set, so a missing ID can be told apart from 0.
     */
    private Integer ID;
    private String PropertyKeyID;
    private String ChineseValueName;
    private String UrlText;
    private String WebValueName;
    private String PMSValueName;
    private String ChineseKeyName;
    private String Status;
    private String Remark;
    /**
     * _id is a text key separate from the numeric ID, and its accessors are named get_id and
     * set_id to match the field.
     */
    private String _id;
    private String PropertyValue_CulturePartID;
    /**
     * Sort is text, so ordering by it compares characters rather than numbers: "10" comes before
     * "9".
     */
    private String Sort;
    /**
     * UpdateTime is kept as the raw string, and turning it into a date is left to callers.
     */
    private String UpdateTime;
    private String UpdateUserName;
    private String PMSRemark;
    /**
     * CultureID stays plain text, and no locale object is created from it here.
     */
    private String CultureID;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getPropertyKeyID() {
        return PropertyKeyID;
    }

    public void setPropertyKeyID(String PropertyKeyID) {
        this.PropertyKeyID = PropertyKeyID;
    }

    public String getChineseValueName() {
        return ChineseValueName;
    }

    public void setChineseValueName(String ChineseValueName) {
        this.ChineseValueName = ChineseValueName;
    }

    public String getUrlText() {
        return UrlText;
    }

    public void setUrlText(String UrlText) {
        this.UrlText = UrlText;
    }

    public String getWebValueName() {
        return WebValueName;
    }

    public void setWebValueName(String WebValueName) {
        this.WebValueName = WebValueName;
    }

    public String getPMSValueName() {
        return PMSValueName;
    }

    public void setPMSValueName(String PMSValueName) {
        this.PMSValueName = PMSValueName;
    }

    public String getChineseKeyName() {
        return ChineseKeyName;
    }

    public void setChineseKeyName(String ChineseKeyName) {
        this.ChineseKeyName = ChineseKeyName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getPropertyValue_CulturePartID() {
        return PropertyValue_CulturePartID;
    }

    public void setPropertyValue_CulturePartID(String PropertyValue_CulturePartID) {
        this.PropertyValue_CulturePartID = PropertyValue_CulturePartID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public String getPMSRemark() {
        return PMSRemark;
    }

    public void setPMSRemark(String PMSRemark) {
        this.PMSRemark = PMSRemark;
    }

    public String getCultureID() {
        return CultureID;
    }

    public void setCultureID(String CultureID) {
        this.CultureID = CultureID;
    }
}
