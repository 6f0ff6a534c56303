/*
 * Holds the product-list query for a LeiMu: filters (property and required value IDs, price
 * ranges, hot flag, search key, sort), paging, culture and platform, plus cart, return-item and
 * address fields. Most members are private with getter/setter pairs, and a few are public fields.
 * Culture lives in four separate fields, so setting one never changes another.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;
import java.util.Map;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.models.ResultModel.PriceRangeModel;

/**
 * 获取LeiMu下面的商品列表。
 */
public class ListRequestModel extends BaseRequestModel {

    public int spuId;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    private String Flag;

    /**
     * Starts at 0 rather than null, so an unset LeiMu ID still reads as 0.
     */
    private Integer leiMuId=0;

    /**
     * Null, not an empty list, until setPriceRangeModelList is called, so readers must check for
     * null.
     */
    private List<PriceRangeModel> priceRangeModelList=null;
    /**
     * Public and filled from ConfigManager's default when the object is built; getCultureID reads
     * it, but there is no setter, so callers assign the field directly. It is separate from the
     * private cultureId, which starts null.
     */
    public  Integer cultureID= ConfigManager.getDefaultCultureId();
    public  Integer getCultureID(){return cultureID;}

    /**
     * 多个属性值ID，用逗号分割。
     */
    private String propertyValueIds = null;

    private String requiredValueIds = null;

    private String sort = null;

    private String cultureCode = null;

    /**
     * A second culture-code field differing only in case: getCultureCodes/setCultureCodes use this
     * one, while getCultureCode/setCultureCode use the lower-case field. After
     * setCultureCodes(code), getCultureCode() therefore still returns null.
     */
    private String CultureCode = null;
    private String searchKey = null;
    /** 申请退货商品Id     */
    Integer ID;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    private String currencyName;

    public List<Integer> getShopCartIDList() {
        return shopCartIDList;
    }

    public void setShopCartIDList(List<Integer> shopCartIDList) {
        this.shopCartIDList = shopCartIDList;
    }

    List<Integer> shopCartIDList;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }


    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    /**
     * 是否热销。
     */
    private Boolean isHot = false;
    /**
     * Public Integer-to-String map, null until set; nothing here keeps it in step with the
     * propertyValueIds string.
     */
    public Map<Integer, String> propertyValueDict;
    /**
     * Paging values are boxed and start null; unlike OrderListRequestModel, they have no 0
     * default.
     */
    private Integer pageSize;
    private Integer pageIndex;
    private Integer pageCount;

    public String getCultureCodes() {
        return CultureCode;
    }

    public void setCultureCodes(String cultureCode) {
        CultureCode = cultureCode;
    }

    public Integer getAddressType() {
        return addressType;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    private Integer addressType;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getCultureCode() {
        return cultureCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    /**
     * Reads the private cultureId, which starts null; the ConfigManager default is in cultureID,
     * read by getCultureID.
     */
    public Integer getCultureId() {
        return cultureId;
    }

    public void setCultureId(Integer cultureId) {
        this.cultureId = cultureId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    /**
     * Both start null; platform has no default here, unlike the platform arrays in the price
     * request models.
     */
    private Integer cultureId, platform;

    public Integer getLeiMuId() {
        return leiMuId;
    }

    public void setLeiMuId(Integer leiMuId) {
        this.leiMuId = leiMuId;
    }

    public List<PriceRangeModel> getPriceRangeModelList() {
        return priceRangeModelList;
    }

    public void setPriceRangeModelList(List<PriceRangeModel> priceRangeModelList) {
        this.priceRangeModelList = priceRangeModelList;
    }

    public Map<Integer, String> getPropertyValueDict() {
        return propertyValueDict;
    }

    public void setPropertyValueDict(Map<Integer, String> propertyValueDict) {
        this.propertyValueDict = propertyValueDict;
    }

    public Integer getNewInID() {
        return NewInID;
    }

    public void setNewInID(Integer newInID) {
        NewInID = newInID;
    }

    public Integer NewInID;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public String getPropertyValueIds() {
        return propertyValueIds;
    }

    public void setPropertyValueIds(String propertyValueIds) {
        this.propertyValueIds = propertyValueIds;
    }

    public String getRequiredValueIds() {
        return requiredValueIds;
    }

    public void setRequiredValueIds(String requiredValueIds) {
        this.requiredValueIds = requiredValueIds;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Boolean getHot() {
        return isHot;
    }

    /**
     * setHot accepts null, so getHot can return null after such a call even though the field
     * starts false.
     */
    public void setHot(Boolean hot) {
        isHot = hot;
    }
}
