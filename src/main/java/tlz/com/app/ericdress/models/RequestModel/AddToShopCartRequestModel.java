/*
 * Describes one item to add to the shop cart beside the base request data: culture, platform,
 * category ID strings, SKU, SPUID, PID, count, type, specification, color, sale identifiers, unit
 * size and a message. Numeric fields start at 0, string fields at null and the fast-payment flag
 * at false, so a caller only sets what differs from those defaults.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class AddToShopCartRequestModel extends BaseRequestModel {
    /**
     * Separate from the base class's culture field, so a new instance holds 0 here until
     * setCultureID is called.
     */
    private Integer CultureID = 0;

    private Integer Platform = 0;

    /**
     * Two category ID strings are kept, LeiMuIds and leiMuLeafIds, each null by default, and their
     * format is left to the caller.
     */
    private String LeiMuIds = null;


    private String leiMuLeafIds = null;

    private Integer SkuId = 0;

    private Integer SPUID = 0;

    private Integer PID = 0;

    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setShopCount.
     */
    public Integer ShopCount = 0;

    /**
     * A primitive int, so it can never be null, while the boxed fields beside it can be set to
     * null through their setters.
     */
    private int ShopType = 0;

    private String SpecificationCode = null;

    private String SpecificationText = null;

    private String DefaultColorCode = null;

    /**
     * Read and written through getProductFastPaypal and setProductFastPaypal. It holds
     * Boolean.FALSE until changed and may be set to null.
     */
    private Boolean IsProductFastPaypal = Boolean.FALSE;

    /**
     * FlashSaleId, DailySpecialId and IncreaseId each default to 0, so an unset one reads 0 rather
     * than null.
     */
    private Integer FlashSaleId = 0;

    private Integer DailySpecialId = 0;

    private Integer IncreaseId = 0;

    private Integer UnitSize = 0;

    private String LeaveMessage = null;

    /**
     * Unlike the boxed fields above, it has no explicit initializer and takes the int default of
     * 0.
     */
    private int categoryId;

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }


    public Integer getPlatform() {
        return Platform;
    }

    public void setPlatform(Integer platform) {
        Platform = platform;
    }

    public String getLeiMuIds() {
        return LeiMuIds;
    }

    public void setLeiMuIds(String leiMuIds) {
        LeiMuIds = leiMuIds;
    }

    public String getLeiMuLeafIds() {
        return leiMuLeafIds;
    }

    public void setLeiMuLeafIds(String leiMuLeafIds) {
        this.leiMuLeafIds = leiMuLeafIds;
    }

    public Integer getSkuId() {
        return SkuId;
    }

    public void setSkuId(Integer skuId) {
        SkuId = skuId;
    }

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    public Integer getShopCount() {
        return ShopCount;
    }

    public void setShopCount(Integer shopCount) {
        ShopCount = shopCount;
    }

    public int getShopType() {
        return ShopType;
    }

    public void setShopType(int shopType) {
        ShopType = shopType;
    }

    public String getSpecificationCode() {
        return SpecificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        SpecificationCode = specificationCode;
    }

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }

    public String getDefaultColorCode() {
        return DefaultColorCode;
    }

    public void setDefaultColorCode(String defaultColorCode) {
        DefaultColorCode = defaultColorCode;
    }

    public Boolean getProductFastPaypal() {
        return IsProductFastPaypal;
    }

    public void setProductFastPaypal(Boolean productFastPaypal) {
        IsProductFastPaypal = productFastPaypal;
    }

    public Integer getFlashSaleId() {
        return FlashSaleId;
    }

    public void setFlashSaleId(Integer flashSaleId) {
        FlashSaleId = flashSaleId;
    }

    public Integer getDailySpecialId() {
        return DailySpecialId;
    }

    public void setDailySpecialId(Integer dailySpecialId) {
        DailySpecialId = dailySpecialId;
    }

    public Integer getIncreaseId() {
        return IncreaseId;
    }

    public void setIncreaseId(Integer increaseId) {
        IncreaseId = increaseId;
    }

    public Integer getUnitSize() {
        return UnitSize;
    }

    public void setUnitSize(Integer unitSize) {
        UnitSize = unitSize;
    }

    public String getLeaveMessage() {
        return LeaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        LeaveMessage = leaveMessage;
    }
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }


}
