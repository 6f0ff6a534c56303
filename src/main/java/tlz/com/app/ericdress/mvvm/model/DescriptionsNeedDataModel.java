/*
 * Serializable holder for a product's fields: ids, title, category, supplier code, lead times,
 * promotion time, a pre-sale id and a property list. Every field is set and read through plain
 * accessors with no checks. Java serialization of it succeeds only if the list and its Property
 * elements are serializable too.
 */
package tlz.com.app.ericdress.mvvm.model;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.models.PMS.Property;

public class DescriptionsNeedDataModel implements Serializable {
    private int pid;
    private String title;
    private int spuId;
    private List<Property> propertyList;
    private int CategoryID;
    private String SupplierProductCode;
    /**
     * The lead times and the promotion time are kept as strings exactly as given, and nothing here
     * parses or compares them.
     */
    private String LeadTimeMax;
    private String LeadTimeMin;
    private String PromotionOverTime;
    /**
     * Boxed, so it stays null when never set, unlike the int fields, which default to 0.
     */
    private Integer PreSaleID;

    public Integer getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(Integer preSaleID) {
        PreSaleID = preSaleID;
    }

    public String getPromotionOverTime() {
        return PromotionOverTime;
    }

    public void setPromotionOverTime(String promotionOverTime) {
        PromotionOverTime = promotionOverTime;
    }

    public String getLeadTimeMin() {
        return LeadTimeMin;
    }

    public void setLeadTimeMin(String leadTimeMin) {
        LeadTimeMin = leadTimeMin;
    }

    public String getLeadTimeMax() {
        return LeadTimeMax;
    }

    public void setLeadTimeMax(String leadTimeMax) {
        LeadTimeMax = leadTimeMax;
    }

    public List<Property> getPropertyList() {
        return propertyList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPropertyList.
     */
    public void setPropertyList(List<Property> propertyList) {
        this.propertyList = propertyList;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getSupplierProductCode() {
        return SupplierProductCode;
    }

    public void setSupplierProductCode(String supplierProductCode) {
        SupplierProductCode = supplierProductCode;
    }
}
