/*
 * Holds price and stock figures for one product. It keeps the same sell, active and promotion
 * tiers as the list-page model, but every tier price is a Double. It also has stock counts and a
 * list of pre-sale price ranges, each described by the nested PreSalePriceRangeModel. Wrapper
 * fields start at 0 or 0.0, so a fresh instance returns numbers rather than null. The class
 * performs no calculation; it only stores and returns values.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class ListSKUPriceModel {
    /**
     * The Integer wrappers default to 0, so their getters yield 0 until a setter explicitly passes
     * null.
     */
    private Integer SPUID = 0;
    private Integer DailySpecialID = 0;
    private Integer FlashSaleID = 0;
    private Integer ActiveRuleID = 0;
    private Integer Stock = 0;

    /**
     * Every price defaults to 0.0, so a price that was never set and a price of 0 read the same.
     */
    private Double MarketPrice = 0.0;
    private Double SellPrice = 0.0;
    private Double SellPriceM = 0.0;
    private Double SellPriceApp = 0.0;
    private Double ActivePrice = 0.0;
    private Double ActivePriceM = 0.0;
    private Double ActivePriceApp = 0.0;
    private Double PromotionPrice = 0.0;
    private Double PromotionPriceM = 0.0;
    private Double PromotionPriceApp = 0.0;

    /**
     * These are primitives with an implicit 0 default. IsSaleOnlyStock stays an int, and
     * getIsSaleOnlyStock returns whatever number was set.
     */
    private int PreSaleID;
    private int IsSaleOnlyStock;
    /**
     * Kept apart from the Integer Stock field, so the two stock figures can hold different values.
     * The inline note marks this one as the real stock.
     */
    private  int RealStock = 0;//真实库存
    /**
     * Starts false, and only setPriceConverted changes it.
     */
    private boolean isPriceConverted = false;

    /**
     * Public and also behind isPlatformActivePrice and setPlatformActivePrice, so both paths share
     * one value.
     */
    public boolean IsPlatformActivePrice;

    public boolean isPriceConverted() {
        return isPriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        isPriceConverted = priceConverted;
    }

    /**
     * The accessor pair is named spuId while the field is SPUID, so under JavaBeans naming the
     * exposed property is spuId.
     */
    public Integer getSpuId() {
        return SPUID;
    }

    public void setSpuId(Integer spuId) {
        SPUID = spuId;
    }

    public Integer getDailySpecialID() {
        return DailySpecialID;
    }

    public void setDailySpecialID(Integer dailySpecialID) {
        DailySpecialID = dailySpecialID;
    }


    public Integer getFlashSaleID() {
        return FlashSaleID;
    }

    public void setFlashSaleID(Integer flashSaleID) {
        FlashSaleID = flashSaleID;
    }

    public Integer getActiveRuleID() {
        return ActiveRuleID;
    }

    public void setActiveRuleID(Integer activeRuleID) {
        ActiveRuleID = activeRuleID;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer stock) {
        Stock = stock;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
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


    /**
     * Has no initializer, so unlike the numeric fields it is null until setPreSalePriceRangeList
     * runs. The getter hands back the stored list reference itself.
     */
    private List<PreSalePriceRangeModel> PreSalePriceRangeList;

    public List<PreSalePriceRangeModel> getPreSalePriceRangeList() {
        return PreSalePriceRangeList;
    }

    public int getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(int preSaleID) {
        PreSaleID = preSaleID;
    }

    public void setPreSalePriceRangeList(List<PreSalePriceRangeModel> preSalePriceRangeList) {
        PreSalePriceRangeList = preSalePriceRangeList;
    }

    public boolean isPlatformActivePrice() {
        return IsPlatformActivePrice;
    }

    public void setPlatformActivePrice(boolean platformActivePrice) {
        IsPlatformActivePrice = platformActivePrice;
    }

    public int getRealStock() {
        return RealStock;
    }

    public void setRealStock(int realStock) {
        RealStock = realStock;
    }

    public int getIsSaleOnlyStock() {
        return IsSaleOnlyStock;
    }

    public void setIsSaleOnlyStock(int isSaleOnlyStock) {
        IsSaleOnlyStock = isSaleOnlyStock;
    }

    /**
     * Static nested, so instances can be created without an enclosing ListSKUPriceModel. Each
     * instance carries one range from BeginValue to EndValue, with three prices, start and over
     * times, a type, a remark, a tooltip and its position number.
     */
    public static  class PreSalePriceRangeModel {

        private int SPUID;
        private int PreSaleID;
        /**
         * Both bounds are stored exactly as set. This class neither orders them nor checks them
         * against each other.
         */
        private int BeginValue;
        private int EndValue;
        /**
         * These prices are primitive doubles, so they read 0.0 when unset and can never be null,
         * unlike the outer Double fields.
         */
        private double Price;
        private double PriceM;
        private double PriceApp;
        /**
         * Both times are kept as plain strings; this class does no date parsing on them.
         */
        private String PromotionOverTime;
        private String PromotionStartTime;
        private int PreSaleType;
        private String Remark;
        private String ToolTip;
        /**
         * Per the inline note, ranges are numbered 1, 2, 3 and so on. The int default of 0 falls
         * outside that numbering, so an instance never given a number reads 0.
         */
        private int CurrentRangeNum;//当前区间：1、2、3，以此类推

        public int getSPUID() {
            return SPUID;
        }

        public void setSPUID(int SPUID) {
            this.SPUID = SPUID;
        }

        public int getPreSaleID() {
            return PreSaleID;
        }

        public void setPreSaleID(int preSaleID) {
            PreSaleID = preSaleID;
        }

        public int getBeginValue() {
            return BeginValue;
        }

        public void setBeginValue(int beginValue) {
            BeginValue = beginValue;
        }

        public int getEndValue() {
            return EndValue;
        }

        public void setEndValue(int endValue) {
            EndValue = endValue;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getPriceM() {
            return PriceM;
        }

        public void setPriceM(double priceM) {
            PriceM = priceM;
        }

        public double getPriceApp() {
            return PriceApp;
        }

        public void setPriceApp(double priceApp) {
            PriceApp = priceApp;
        }

        public String getPromotionOverTime() {
            return PromotionOverTime;
        }

        public void setPromotionOverTime(String promotionOverTime) {
            PromotionOverTime = promotionOverTime;
        }

        public String getPromotionStartTime() {
            return PromotionStartTime;
        }

        public void setPromotionStartTime(String promotionStartTime) {
            PromotionStartTime = promotionStartTime;
        }

        public int getPreSaleType() {
            return PreSaleType;
        }

        public void setPreSaleType(int preSaleType) {
            PreSaleType = preSaleType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getToolTip() {
            return ToolTip;
        }

        public void setToolTip(String toolTip) {
            ToolTip = toolTip;
        }

        public int getCurrentRangeNum() {
            return CurrentRangeNum;
        }

        public void setCurrentRangeNum(int currentRangeNum) {
            CurrentRangeNum = currentRangeNum;
        }
    }
}
