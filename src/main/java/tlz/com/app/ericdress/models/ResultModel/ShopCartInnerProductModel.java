/*
 * Holds one shopping-cart line item and exposes it to Android data binding through BaseObservable.
 * It covers product identity, title and image links, prices, buy-count limits, shipping and
 * packaging flags, activity IDs and user messages. Most properties are plain getters and setters.
 * Only setEdit, setLastPrice and setIsFavorite call notifyPropertyChanged, so bound views refresh
 * on their own only for those three. setLastPrice also rounds the stored price to two decimals
 * before it notifies.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType;

public class ShopCartInnerProductModel extends BaseObservable implements Serializable {
    private Integer ShopCartID = 0;
    private Integer SPUID = 0;
    private Integer SKUID = 0;
    private String Title = "";
    private String TitleURL = "";
    private String ImgUrl = "";//图片
    /**
     * Boxed prices start at 0.00 rather than null, so unboxing them on a fresh item yields 0.0
     * instead of throwing.
     */
    private Double UnitPrice = 0.00;
    private Double MarketPrice = 0.00;
    private Double Amount = 0.00;

    private String ShowMarketPrice = "";
    private Integer BuyCount = 0;
    private String SpecificationCode = "";
    private String SpecificationText = "";
    private String Required = "";
    private String IsShowRequired = "";
    private String Remark = "";
    private Integer PID = 0;
    private String ShopCartCount = ""; //标识购物车中商品总数量
    private Double LastPrice = 0.00;
    /**
     * Starts as normal. ShopCartResultModel.IsShowPreSaleInfo reads this field through getItemType
     * to decide whether any cart item is a presale item.
     */
    private EOrder_Shopcart_ItemType ItemType = EOrder_Shopcart_ItemType.normal;
    private Integer GroupID = 0;
    private Double PackageWeight = 0.00;
    private String LeaveMessage = "";
    private Integer CultureID = 0;
    private String LeaveMessageTip = "";
    private String ProductCultrueURl = "";
    private String ShowUnitPrice = "";
    private String ShowLastPrice = "";

    private Integer ActiveRuleID = 0;
    private Integer UnitSize = 0;
    private String SameImageColor = "";
    private String ImageUrl = "";
    private String ProductSameImageUrl = "";
    private Integer PriceFlashID = 0;
    private Integer PriceDailySpecialID = 0;
    private String StockTip = "";
    private String ExpiredTip = "";
    /**
     * Primitive ints, so an unset maximum or minimum reads as 0, not null.
     */
    private int MaxBuyCount;//商品最多可购买数量
    private int MinBuyCount;//商品最少可购买数量


    private Integer Sort = 0;
    private Integer IsFreeShipping = 0;
    private Integer IsFavorite = 0;
    /**
     * LeiMuIds and LeiMuLeafIds are kept as raw strings; nothing in this class splits them into
     * separate IDs.
     */
    private String LeiMuIds = "";
    private Integer CategoryID = 0;
    private String LeiMuLeafIds = "";
    private Integer IsFreePackaging = 0;
    private Integer PriceIncreaseID = 0;
    private Integer UserId = 0;
    /**
     * fastjson uses this pattern both to write and to read the date, so incoming strings must
     * follow year/month/day and 24-hour hours:minutes:seconds, separated exactly as shown.
     */
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    private Date InToCartTime = null;
    private Boolean IsValidSku = false;

    /**
     * A public primitive field that also has isShowAppOnly/setShowAppOnly accessors; like IsValid,
     * it starts false.
     */
    public boolean IsShowAppOnly;//是否仅App可见

    public boolean IsValid;//是否有效商品
    public Integer PromotionProductStock = 0;//最新库存

    /**
     * Public, primitive and without accessors, so code reads and writes it directly; it starts
     * false.
     */
    public boolean isFirstForbiden;

    private Boolean isChoice = false;
    private Boolean IsEdit = false;

    public Boolean getChoice() {
        return isChoice;
    }

    public void setChoice(Boolean choice) {
        isChoice = choice;
    }

    @Bindable
    public Boolean getEdit() {
        return IsEdit;
    }

    /**
     * Stores the flag first and then notifies BR.edit, so listeners that re-read getEdit see the
     * new value. Reversing the two steps would let them read the old one.
     */
    @Bindable
    public void setEdit(Boolean edit) {
        IsEdit = edit;
        this.notifyPropertyChanged(BR.edit);
    }

    public Double getAmount() {
        return Amount;
    }

    /**
     * Amount is stored independently of UnitPrice and BuyCount; nothing in this class derives it
     * from them.
     */
    public void setAmount(Double amount) {
        Amount = amount;
    }

    public boolean isShowAppOnly() {
        return IsShowAppOnly;
    }

    public void setShowAppOnly(boolean showAppOnly) {
        IsShowAppOnly = showAppOnly;
    }

    public EOrder_Shopcart_ItemType getItemType() {
        return ItemType;
    }

    public void setItemType(EOrder_Shopcart_ItemType itemType) {
        ItemType = itemType;
    }

    public int getMaxBuyCount() {
        return MaxBuyCount;
    }

    public void setMaxBuyCount(int maxBuyCount) {
        MaxBuyCount = maxBuyCount;
    }

    public int getMinBuyCount() {
        return MinBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        MinBuyCount = minBuyCount;
    }

    public String getShopCartCount() {
        return ShopCartCount;
    }

    public void setShopCartCount(String shopCartCount) {
        ShopCartCount = shopCartCount;
    }

    public Integer getShopCartID() {
        return ShopCartID;
    }

    public void setShopCartID(Integer shopCartID) {
        ShopCartID = shopCartID;
    }

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getSKUID() {
        return SKUID;
    }

    public void setSKUID(Integer SKUID) {
        this.SKUID = SKUID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleURL() {
        return TitleURL;
    }

    public void setTitleURL(String titleURL) {
        TitleURL = titleURL;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public Double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        UnitPrice = unitPrice;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getShowMarketPrice() {
        return ShowMarketPrice;
    }

    public void setShowMarketPrice(String showMarketPrice) {
        ShowMarketPrice = showMarketPrice;
    }

    public Integer getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(Integer buyCount) {
        BuyCount = buyCount;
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

    public String getRequired() {
        return Required;
    }

    public void setRequired(String required) {
        Required = required;
    }

    public String getIsShowRequired() {
        return IsShowRequired;
    }

    public void setIsShowRequired(String isShowRequired) {
        IsShowRequired = isShowRequired;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    @Bindable
    public Double getLastPrice() {
        return LastPrice;
    }

    /**
     * Stores the raw value, replaces it with a copy rounded half-up to two decimals, then notifies
     * BR.lastPrice. new BigDecimal(double) keeps the exact binary value, so 1.005, which is held
     * as slightly less than 1.005, becomes 1.00, while 19.999 becomes 20.0. A null argument throws
     * NullPointerException during unboxing for BigDecimal; the field is left null and no
     * notification is sent. NaN or infinity make BigDecimal throw NumberFormatException after the
     * raw value has already been stored.
     */
    @Bindable
    public void setLastPrice(Double lastPrice) {
        LastPrice = lastPrice;
        BigDecimal bg = new BigDecimal(LastPrice);
        LastPrice = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        this.notifyPropertyChanged(BR.lastPrice);
    }

    public Integer getGroupID() {
        return GroupID;
    }

    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    public Double getPackageWeight() {
        return PackageWeight;
    }

    public void setPackageWeight(Double packageWeight) {
        PackageWeight = packageWeight;
    }

    public String getLeaveMessage() {
        return LeaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        LeaveMessage = leaveMessage;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getLeaveMessageTip() {
        return LeaveMessageTip;
    }

    public void setLeaveMessageTip(String leaveMessageTip) {
        LeaveMessageTip = leaveMessageTip;
    }

    public String getProductCultrueURl() {
        return ProductCultrueURl;
    }

    public void setProductCultrueURl(String productCultrueURl) {
        ProductCultrueURl = productCultrueURl;
    }

    public String getShowUnitPrice() {
        return ShowUnitPrice;
    }

    public void setShowUnitPrice(String showUnitPrice) {
        ShowUnitPrice = showUnitPrice;
    }

    public String getShowLastPrice() {
        return ShowLastPrice;
    }

    public void setShowLastPrice(String showLastPrice) {
        ShowLastPrice = showLastPrice;
    }

    public Integer getActiveRuleID() {
        return ActiveRuleID;
    }

    public void setActiveRuleID(Integer activeRuleID) {
        ActiveRuleID = activeRuleID;
    }

    public Integer getUnitSize() {
        return UnitSize;
    }

    public void setUnitSize(Integer unitSize) {
        UnitSize = unitSize;
    }

    public String getSameImageColor() {
        return SameImageColor;
    }

    public void setSameImageColor(String sameImageColor) {
        SameImageColor = sameImageColor;
    }

    public String getProductSameImageUrl() {
        return ProductSameImageUrl;
    }

    public void setProductSameImageUrl(String productSameImageUrl) {
        ProductSameImageUrl = productSameImageUrl;
    }

    public Integer getPriceFlashID() {
        return PriceFlashID;
    }

    public void setPriceFlashID(Integer priceFlashID) {
        PriceFlashID = priceFlashID;
    }

    public Integer getPriceDailySpecialID() {
        return PriceDailySpecialID;
    }

    public void setPriceDailySpecialID(Integer priceDailySpecialID) {
        PriceDailySpecialID = priceDailySpecialID;
    }

    public String getStockTip() {
        return StockTip;
    }

    public void setStockTip(String stockTip) {
        StockTip = stockTip;
    }

    public String getExpiredTip() {
        return ExpiredTip;
    }

    public void setExpiredTip(String expiredTip) {
        ExpiredTip = expiredTip;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public Integer getIsFreeShipping() {
        return IsFreeShipping;
    }

    public void setIsFreeShipping(Integer isFreeShipping) {
        IsFreeShipping = isFreeShipping;
    }

    @Bindable
    public Integer getIsFavorite() {
        return IsFavorite;
    }

    /**
     * Stores the Integer flag as given, null included, and then notifies BR.isFavorite so bound
     * views refresh.
     */
    @Bindable
    public void setIsFavorite(Integer isFavorite) {
        IsFavorite = isFavorite;
        this.notifyPropertyChanged(BR.isFavorite);
    }

    public String getLeiMuIds() {
        return LeiMuIds;
    }

    public void setLeiMuIds(String leiMuIds) {
        LeiMuIds = leiMuIds;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public String getLeiMuLeafIds() {
        return LeiMuLeafIds;
    }

    public void setLeiMuLeafIds(String leiMuLeafIds) {
        LeiMuLeafIds = leiMuLeafIds;
    }

    public Integer getIsFreePackaging() {
        return IsFreePackaging;
    }

    public void setIsFreePackaging(Integer isFreePackaging) {
        IsFreePackaging = isFreePackaging;
    }

    public Integer getPriceIncreaseID() {
        return PriceIncreaseID;
    }

    public void setPriceIncreaseID(Integer priceIncreaseID) {
        PriceIncreaseID = priceIncreaseID;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public Date getInToCartTime() {
        return InToCartTime;
    }

    public void setInToCartTime(Date inToCartTime) {
        InToCartTime = inToCartTime;
    }

    @Bindable
    public Boolean getIsValidSku() {
        return IsValidSku;
    }

    @Bindable
    public void setIsValidSku(Boolean isValidsSku) {
        IsValidSku = isValidsSku;
    }

    /**
     * PromotionProductStock is public and also has these accessors; it starts at 0, not null.
     */
    public Integer getPromotionProductStock() {
        return PromotionProductStock;
    }

    public void setPromotionProductStock(Integer promotionProductStock) {
        PromotionProductStock = promotionProductStock;
    }
}
