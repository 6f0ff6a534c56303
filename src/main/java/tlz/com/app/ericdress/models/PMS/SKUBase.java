/*
 * Abstract base for the variant models, holding ids, specification code, hash, validity, lead time
 * range, cost, stock, type and default flag. Each subclass decides how a variant's attribute
 * values are collected. Fields start at zero, false or null, and a fastjson annotation ties the
 * validity flag to a fixed JSON key.
 */
package tlz.com.app.ericdress.models.PMS;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.enums.EProduct_SKU_SkuType;

public abstract class SKUBase implements Comparable<SKUBase>, Serializable {
    private Integer SKUID = 0;

    public Integer getSKUID() {
        return SKUID;
    }

    public void setSKUID(Integer SKUID) {
        this.SKUID = SKUID;
    }

    private Integer CategoryID = 0;

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.CategoryID = categoryID;
    }


    private String SpecificationCode = null;

    public String getSpecificationCode() {
        return SpecificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        SpecificationCode = specificationCode;
    }

    private String Hash = null;

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }


    /**
     * The JSON key IsValid maps to this field despite the field name Valid; changing the
     * annotation changes the key used in JSON.
     */
    @JSONField(name = "IsValid")
    private Boolean Valid = false;

    public Boolean getIsValid() {
        return Valid;
    }

    public void setIsValid(Boolean valid) {
        Valid = valid;
    }


    private Integer LeadTimeMin = 0;

    public Integer getLeadTimeMin() {
        return LeadTimeMin;
    }

    public void setLeadTimeMin(Integer leadTimeMin) {
        LeadTimeMin = leadTimeMin;
    }

    private Integer LeadTimeMax = 0;

    public Integer getLeadTimeMax() {
        return LeadTimeMax;
    }

    public void setLeadTimeMax(Integer leadTimeMax) {
        LeadTimeMax = leadTimeMax;
    }

    private Double CostPrice = 0.0;

    public Double getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(Double costPrice) {
        CostPrice = costPrice;
    }

    private Integer StockCount = 0;

    public Integer getStockCount() {
        return StockCount;
    }

    public void setStockCount(Integer stockCount) {
        StockCount = stockCount;
    }

    private EProduct_SKU_SkuType SkuType = null;

    public EProduct_SKU_SkuType getSkuType() {
        return SkuType;
    }

    public void setSkuType(EProduct_SKU_SkuType skuType) {
        SkuType = skuType;
    }

    private Boolean IsDefault = false;

    public Boolean getDefault() {
        return IsDefault;
    }

    public void setDefault(Boolean aDefault) {
        IsDefault = aDefault;
    }


    /**
     * Each subclass returns the flat list of a variant's attribute values: SKU returns its stored
     * list, and SKUFull builds a new one from its groups.
     */
    public abstract List<RequiredValue> GetRequiredValues();

    /**
     * This capital-C method is separate from Comparable.compareTo, which standard sorting calls
     * instead; it orders by SKUID ascending, e.g. 5 before 12, and throws NullPointerException
     * when either SKUID is null.
     */
    public int CompareTo(SKUBase another) {
        return SKUID.compareTo(another.SKUID);
    }
}
