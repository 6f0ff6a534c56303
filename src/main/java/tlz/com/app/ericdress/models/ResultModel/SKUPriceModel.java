/*
 * Carries one SKU's pricing and stock as a serializable bean. Sell, active and promotion prices
 * each come in a base, M and App variant, next to increase and market prices, activity IDs,
 * end-time strings and stock counts. The constructor sets every boxed numeric field except
 * PreSaleID to zero, so those getters return 0 rather than null on a new instance. Platforms, both
 * time strings, the presale range list and PreSaleID start null. The class is also its own
 * Comparator, which orders instances by App promotion price.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class SKUPriceModel implements Serializable, Comparator<SKUPriceModel> {
    /**
     * A primitive int that the constructor does not touch, so it reads 0 until setIsSaleOnlyStock
     * is called.
     */
    private int IsSaleOnlyStock;
    public Integer SPUID;
    public Integer SKUID;
    public Double SellPrice;
    public Double SellPriceM;
    public Double SellPriceApp;
    public Double ActivePrice;
    public Double ActivePriceM;
    public Double ActivePriceApp;
    public Double PromotionPrice;
    public Double PromotionPriceM;
    public Double PromotionPriceApp;
    public Double IncreasePrice;
    public Double MarketPrice;
    /**
     * Stays null after construction, so callers must check for null before reading its length or
     * indexing it.
     */
    public int[] Platforms;
    /**
     * Kept as a raw string; nothing in this class parses it, so its format is whatever the caller
     * stores.
     */
    public String ActiveOverTime;
    public Integer ActiveRuleID;
    public Integer FlashSaleID;
    public Integer DailySpecialID;//每日特价id
    public String PromotionOverTime;
    public Integer Stock;
    public Integer RealStock;
    public List<ListSKUPriceModel.PreSalePriceRangeModel> PreSalePriceRangeList;//预售价格列表
    /**
     * Not set by the constructor, so it is null until setPreSaleID runs, while SPUID, SKUID,
     * ActiveRuleID, FlashSaleID and DailySpecialID start at 0.
     */
    private Integer PreSaleID;//预售活动id
    /**
     * Starts false and is private, so within this class only setPriceConverted can change it.
     */
    private boolean isPriceConverted = false;//折算后的价格是否已经为真实的区间范围内的美元
    public boolean IsPlatformActivePrice;//区分当前展示价格是 折算范围内 美元还是人民币

    /**
     * Sets every price to 0.00 and the IDs and stock counts to 0, so unboxing or doing arithmetic
     * on a fresh instance yields zero instead of throwing.
     */
    public SKUPriceModel() {
        SPUID = 0;
        SKUID = 0;
        SellPrice = 0.00;
        SellPriceM = 0.00;
        SellPriceApp = 0.00;
        ActivePrice = 0.00;
        ActivePriceM = 0.00;
        ActivePriceApp = 0.00;
        PromotionPrice = 0.00;
        PromotionPriceM = 0.00;
        PromotionPriceApp = 0.00;
        IncreasePrice = 0.00;
        MarketPrice = 0.00;
        Platforms = null;
        ActiveOverTime = null;
        ActiveRuleID = 0;
        DailySpecialID = 0;
        FlashSaleID = 0;
        PromotionOverTime = null;
        Stock = 0;
        RealStock = 0;
    }

    public int getIsSaleOnlyStock() {
        return IsSaleOnlyStock;
    }

    public void setIsSaleOnlyStock(int isSaleOnlyStock) {
        IsSaleOnlyStock = isSaleOnlyStock;
    }

    public Integer getDailySpecialID() {
        return DailySpecialID;
    }

    public void setDailySpecialID(Integer dailySpecialID) {
        DailySpecialID = dailySpecialID;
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

    public Double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        SellPrice = sellPrice;
    }

    public Double getSellPriceM() {
        return SellPriceM;
    }

    public void setSellPriceM(Double sellPriceM) {
        SellPriceM = sellPriceM;
    }

    public Double getSellPriceApp() {
        return SellPriceApp;
    }

    public void setSellPriceApp(Double sellPriceApp) {
        SellPriceApp = sellPriceApp;
    }

    public Double getActivePrice() {
        return ActivePrice;
    }

    public void setActivePrice(Double activePrice) {
        ActivePrice = activePrice;
    }

    public Double getActivePriceM() {
        return ActivePriceM;
    }

    public void setActivePriceM(Double activePriceM) {
        ActivePriceM = activePriceM;
    }

    public Double getActivePriceApp() {
        return ActivePriceApp;
    }

    public void setActivePriceApp(Double activePriceApp) {
        ActivePriceApp = activePriceApp;
    }

    public Double getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(Double promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public Double getPromotionPriceM() {
        return PromotionPriceM;
    }

    public void setPromotionPriceM(Double promotionPriceM) {
        PromotionPriceM = promotionPriceM;
    }

    public Double getPromotionPriceApp() {
        return PromotionPriceApp;
    }

    public void setPromotionPriceApp(Double promotionPriceApp) {
        PromotionPriceApp = promotionPriceApp;
    }

    public Double getIncreasePrice() {
        return IncreasePrice;
    }

    public void setIncreasePrice(Double increasePrice) {
        IncreasePrice = increasePrice;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    public int[] getPlatforms() {
        return Platforms;
    }

    public void setPlatforms(int[] platforms) {
        Platforms = platforms;
    }

    public String getActiveOverTime() {
        return ActiveOverTime;
    }

    public void setActiveOverTime(String activeOverTime) {
        ActiveOverTime = activeOverTime;
    }

    public Integer getActiveRuleID() {
        return ActiveRuleID;
    }

    public void setActiveRuleID(Integer activeRuleID) {
        ActiveRuleID = activeRuleID;
    }

    public Integer getFlashSaleID() {
        return FlashSaleID;
    }

    public void setFlashSaleID(Integer flashSaleID) {
        FlashSaleID = flashSaleID;
    }

    public String getPromotionOverTime() {
        return PromotionOverTime;
    }

    public void setPromotionOverTime(String promotionOverTime) {
        PromotionOverTime = promotionOverTime;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer stock) {
        Stock = stock;
    }

    public Integer getRealStock() {
        return RealStock;
    }

    public void setRealStock(Integer realStock) {
        RealStock = realStock;
    }

    /**
     * Exposes PreSalePriceRangeList under a property name that differs from the field name. The
     * field itself is also public and can be read directly.
     */
    public List<ListSKUPriceModel.PreSalePriceRangeModel> getPreSalePriceRangeModelList() {
        return PreSalePriceRangeList;
    }

    public void setPreSalePriceRangeModelList(List<ListSKUPriceModel.PreSalePriceRangeModel> preSalePriceRangeModelList) {
        PreSalePriceRangeList = preSalePriceRangeModelList;
    }

    public Integer getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(Integer preSaleID) {
        PreSaleID = preSaleID;
    }

    public boolean isPriceConverted() {
        return isPriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        isPriceConverted = priceConverted;
    }

    public boolean isPlatformActivePrice() {
        return IsPlatformActivePrice;
    }

    public void setPlatformActivePrice(boolean platformActivePrice) {
        IsPlatformActivePrice = platformActivePrice;
    }

    /**
     * Sorts ascending by PromotionPriceApp and never reads this instance, so any SKUPriceModel,
     * even a freshly constructed one, can act as the comparator. For example, comparing 9.9 with
     * 12.5 gives a negative result, which puts the 9.9 item first. Double.compare also ranks -0.0
     * below 0.0 and NaN above every other value.
     */
    @Override
    public int compare(SKUPriceModel o1, SKUPriceModel o2) {
        // Both prices must be non-null, because unboxing a null Double throws
        // NullPointerException. Equal prices return 0.
        return Double.compare(o1.getPromotionPriceApp(), o2.getPromotionPriceApp());
    }
}
