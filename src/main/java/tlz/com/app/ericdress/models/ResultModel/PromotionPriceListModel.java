/*
 * Carries the price details of one item (several price variants, stock, title, URL text,
 * specification text and image) as boxed fields with getters and setters. Implementing
 * Serializable lets the whole object go through Java serialization, and every field type it uses
 * (Integer, Double, String) is itself serializable. Numeric fields start at 0 or 0.00, so reads
 * return a number until a setter stores something else. Title, TitleURL, SpecificationText and
 * Image start as null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

public class PromotionPriceListModel implements Serializable {

    /**
     * DetailId : 0
     * PID : 20444
     * SPUID : 0
     * SKUID : 0
     * ProductType : 0
     * Title : All*Stars 运动鞋
     * TitleURL : all-star-yundongbad1-b215r212-117 on sale
     * MarketPrice : 1443.0
     * SellPrice : 1071.0
     * ActivePrice : 481.5
     * ActivePriceM : 0.0
     * ActivePriceApp : 0.0
     * PromotionPrice : 0
     * SellPriceM : 0.0
     * SellPriceApp : 0.0
     * PromotionPriceApp : 0
     * SpecificationText : 蓝;37
     * Stock : 0
     */

    private Integer DetailId = 0;
    /**
     * Boxed Integer and Double let a setter store null, and any later unboxing, for example in
     * arithmetic, then throws NullPointerException; the 0 and 0.00 defaults avoid this for fresh
     * objects. Comparing two boxed values with == compares references, so equals or unboxing is
     * needed to compare numbers.
     */
    private Integer PID = 0;
    private Integer SPUID = 0;
    private Integer SKUID = 0;
    private Integer ProductType = 0;
    private String Title = null;
    private String TitleURL = null;
    /**
     * Prices are binary floating-point Doubles, so adding or subtracting several of them, such as
     * 1071.0 and 481.5, can carry small rounding error into the result.
     */
    private Double MarketPrice = 0.00;
    private Double SellPrice = 0.00;
    private Double ActivePrice = 0.00;
    private Double ActivePriceM = 0.00;
    private Double ActivePriceApp = 0.00;
    private Double PromotionPrice = 0.00;
    private Double SellPriceM = 0.00;
    /**
     * PromotionPriceM starts at 0.00 like the other price fields, although its accessors sit at
     * the top of the class rather than beside theirs.
     */
    private Double PromotionPriceM = 0.00;
    private Double SellPriceApp = 0.00;
    private Double PromotionPriceApp = 0.00;
    private String SpecificationText = null;
    /**
     * Stock defaults to 0, so a stock that was never set reads the same as a stock of zero.
     */
    private Integer Stock = 0;
    private String Image = null;

    public Double getPromotionPriceM() {
        return PromotionPriceM;
    }

    public void setPromotionPriceM(Double promotionPriceM) {
        PromotionPriceM = promotionPriceM;
    }

    public Integer getDetailId() {
        return DetailId;
    }

    public void setDetailId(Integer DetailId) {
        this.DetailId = DetailId;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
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

    public Integer getProductType() {
        return ProductType;
    }

    public void setProductType(Integer ProductType) {
        this.ProductType = ProductType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitleURL() {
        return TitleURL;
    }

    public void setTitleURL(String TitleURL) {
        this.TitleURL = TitleURL;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public Double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(Double SellPrice) {
        this.SellPrice = SellPrice;
    }

    public Double getActivePrice() {
        return ActivePrice;
    }

    public void setActivePrice(Double ActivePrice) {
        this.ActivePrice = ActivePrice;
    }

    public Double getActivePriceM() {
        return ActivePriceM;
    }

    public void setActivePriceM(Double ActivePriceM) {
        this.ActivePriceM = ActivePriceM;
    }

    public Double getActivePriceApp() {
        return ActivePriceApp;
    }

    public void setActivePriceApp(Double ActivePriceApp) {
        this.ActivePriceApp = ActivePriceApp;
    }

    public Double getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(Double PromotionPrice) {
        this.PromotionPrice = PromotionPrice;
    }

    public Double getSellPriceM() {
        return SellPriceM;
    }

    public void setSellPriceM(Double SellPriceM) {
        this.SellPriceM = SellPriceM;
    }

    public Double getSellPriceApp() {
        return SellPriceApp;
    }

    public void setSellPriceApp(Double SellPriceApp) {
        this.SellPriceApp = SellPriceApp;
    }

    public Double getPromotionPriceApp() {
        return PromotionPriceApp;
    }

    public void setPromotionPriceApp(Double PromotionPriceApp) {
        this.PromotionPriceApp = PromotionPriceApp;
    }

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String SpecificationText) {
        this.SpecificationText = SpecificationText;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer Stock) {
        this.Stock = Stock;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
