/*
 * Holds one list-page product entry: its IDs, its stock and three price tiers (sell, active and
 * promotion). Each tier has a text price, a text M price and a numeric app price. appOnly reads
 * the text prices through getDouble and compares each tier's app price against them. The other
 * members only store and return values, and toString builds a readable dump of most fields.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class ListPageProductSpuIdsModel {
    private String PID;
    private String SPUID;
    private Double MarketPrice;
    /**
     * In each tier only the App variant is a Double; the other two prices are strings, so any
     * numeric comparison has to go through getDouble first.
     */
    private String SellPrice;
    private String SellPriceM;
    /**
     * When an app price is null, appOnly skips that tier, the same as it does for a value of 0 or
     * below.
     */
    private Double SellPriceApp;//app专享

    private String ActivePrice;
    private String ActivePriceM;
    private Double ActivePriceApp;//app专享

    private String PromotionPrice;
    private String PromotionPriceM;
    private Double PromotionPriceApp;//app专享

    private String DailySpecialID;
    private String FlashSaleID;
    private String ProductIconHtml;
    private String ActiveRuleID;

    private String Stock;
    /**
     * Starts false, and only setPriceConverted changes it; no logic in this class reads it.
     */
    private boolean isPriceConverted = false;
    /**
     * A primitive int, so it reads 0 when never set, while the String IDs above stay null.
     */
    private int  PreSaleID;

    /**
     * Public and also reachable through isPlatformActivePrice and setPlatformActivePrice, so both
     * routes read and write the same flag.
     */
    public boolean IsPlatformActivePrice;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public boolean isPriceConverted() {
        return isPriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        isPriceConverted = priceConverted;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getSPUID() {
        return SPUID;
    }

    public void setSPUID(String spuId) {
        SPUID = spuId;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public String getSellPriceM() {
        return SellPriceM;
    }

    public void setSellPriceM(String sellPriceM) {
        SellPriceM = sellPriceM;
    }

    public Double getSellPriceApp() {
        return SellPriceApp;
    }

    public void setSellPriceApp(Double sellPriceApp) {
        SellPriceApp = sellPriceApp;
    }

    public String getActivePrice() {
        return ActivePrice;
    }

    public void setActivePrice(String activePrice) {
        ActivePrice = activePrice;
    }

    public String getActivePriceM() {
        return ActivePriceM;
    }

    public void setActivePriceM(String activePriceM) {
        ActivePriceM = activePriceM;
    }

    public Double getActivePriceApp() {
        return ActivePriceApp;
    }

    public void setActivePriceApp(Double activePriceApp) {
        ActivePriceApp = activePriceApp;
    }

    public String getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public String getPromotionPriceM() {
        return PromotionPriceM;
    }

    public void setPromotionPriceM(String promotionPriceM) {
        PromotionPriceM = promotionPriceM;
    }

    public Double getPromotionPriceApp() {
        return PromotionPriceApp;
    }

    public void setPromotionPriceApp(Double promotionPriceApp) {
        PromotionPriceApp = promotionPriceApp;
    }

    public String getDailySpecialID() {
        return DailySpecialID;
    }

    public void setDailySpecialID(String dailySpecialID) {
        DailySpecialID = dailySpecialID;
    }

    public String getFlashSaleID() {
        return FlashSaleID;
    }

    public void setFlashSaleID(String flashSaleID) {
        FlashSaleID = flashSaleID;
    }

    public String getProductIconHtml() {
        return ProductIconHtml;
    }

    public void setProductIconHtml(String productIconHtml) {
        ProductIconHtml = productIconHtml;
    }

    public String getActiveRuleID() {
        return ActiveRuleID;
    }

    public void setActiveRuleID(String activeRuleID) {
        ActiveRuleID = activeRuleID;
    }

    public int getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(int preSaleID) {
        PreSaleID = preSaleID;
    }

    public boolean isPlatformActivePrice() {
        return IsPlatformActivePrice;
    }

    public void setPlatformActivePrice(boolean platformActivePrice) {
        IsPlatformActivePrice = platformActivePrice;
    }

    /**
     * Returns true when the last tier (sell, then active, then promotion) with an app price above
     * zero undercuts both its web and its mobile price. A later tier overwrites an earlier result.
     * A tier whose app price is 0 or missing leaves the result as it was. Example: SellPriceApp 9.5
     * against "12" and "11" gives true, but PromotionPriceApp 10 against "9" then turns it false.
     */
    public boolean appOnly() {

        // Starts false, so an item with no positive app price in any tier is never reported as
        // app-only.
        boolean appOnly = false;
        double price;
        if (getSellPriceApp() != null && getSellPriceApp() > 0) {
            price = getSellPriceApp();

            // Both comparisons must hold. getDouble turns a null or non-numeric text price into 0,
            // and price is above 0 here, so such a tier gives false. Example: SellPriceApp 5 with
            // SellPrice null compares 5 < 0 and fails.
            if (price < getDouble(getSellPrice()) && price < getDouble(getSellPriceM())) {
                appOnly = true;
            }
            else {
                appOnly  = false;

            }
        }

        if (getActivePriceApp() != null && getActivePriceApp() > 0) {
            price = getActivePriceApp();
            if (price < getDouble(getActivePrice()) && price < getDouble(getActivePriceM())) {
                appOnly = true;
            }
            else {
                // Example: SellPriceApp 8 against "10" and "10" sets true, then ActivePriceApp 12
                // against "10" lands here and clears it. The promotion tier can still turn it back
                // to true.
                appOnly  = false;

            }
        }

        // This tier is checked last, so whenever its app price is positive its comparison alone
        // fixes the returned value.
        if (getPromotionPriceApp() != null && getPromotionPriceApp() > 0) {
            price = getPromotionPriceApp();
            if (price < getDouble(getPromotionPrice()) && price < getDouble(getPromotionPriceM())) {
                appOnly = true;
            }
            else {
                appOnly  = false;

            }
        }



        return appOnly;
    }

    /**
     * Parses with Double.parseDouble. A null argument (NullPointerException) or text such as "abc"
     * (NumberFormatException) is caught, its stack trace is printed, and 0 is returned. Because
     * the method is public, outside callers get the same 0 fallback.
     */
    public double getDouble(String str) {
        double a = 0;
        try {
            a = Double.parseDouble(str);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return  a;

    }

    @Override
    public String toString() {
        // Quotes the string fields and prints the Double fields bare. PID, PreSaleID,
        // isPriceConverted and IsPlatformActivePrice do not appear in the output.
        return "ListPageProductSpuIdsModel{" +
                "SPUID='" + SPUID + '\'' +
                ", MarketPrice=" + MarketPrice +
                ", SellPrice='" + SellPrice + '\'' +
                ", SellPriceM='" + SellPriceM + '\'' +
                ", SellPriceApp=" + SellPriceApp +
                ", ActivePrice='" + ActivePrice + '\'' +
                ", ActivePriceM='" + ActivePriceM + '\'' +
                ", ActivePriceApp=" + ActivePriceApp +
                ", PromotionPrice='" + PromotionPrice + '\'' +
                ", PromotionPriceM='" + PromotionPriceM + '\'' +
                ", PromotionPriceApp=" + PromotionPriceApp +
                ", DailySpecialID='" + DailySpecialID + '\'' +
                ", FlashSaleID='" + FlashSaleID + '\'' +
                ", ProductIconHtml='" + ProductIconHtml + '\'' +
                ", ActiveRuleID='" + ActiveRuleID + '\'' +
                ", Stock='" + Stock + '\'' +
                '}';
    }
}
