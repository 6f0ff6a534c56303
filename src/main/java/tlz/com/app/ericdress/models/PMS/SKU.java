/*
 * Describes one variant with quantity bounds, several sell and active prices, a status flag,
 * specification text and the attribute values that make it up, on top of the shared SKUBase
 * fields. Its GetRequiredValues hands back that same Values list, so callers see the stored
 * attribute values directly.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;
import java.util.List;

public class SKU extends SKUBase implements Serializable {
    private int BuyMin;

    public int getBuyMin() {
        return BuyMin;
    }

    public void setBuyMin(int buyMin) {
        BuyMin = buyMin;
    }

    private int BuyMax;

    public int getBuyMax() {
        return BuyMax;
    }

    public void setBuyMax(int buyMax) {
        BuyMax = buyMax;
    }

    /**
     * The base, market, sell and active prices are separate fields; nothing in this class derives
     * one from another, so each must be set on its own.
     */
    private Double BasePrice = 0.0;

    public Double getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(Double basePrice) {
        BasePrice = basePrice;
    }

    private Double MarketPrice = 0.0;

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    private Double SellPrice = 0.0;

    public Double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        SellPrice = sellPrice;
    }

    private Double SellPriceM = 0.0;

    public Double getSellPriceM() {
        return SellPriceM;
    }

    public void setSellPriceM(Double sellPriceM) {
        SellPriceM = sellPriceM;
    }

    private Double SellPriceApp = 0.0;

    public Double getSellPriceApp() {
        return SellPriceApp;
    }

    public void setSellPriceApp(Double sellPriceApp) {
        SellPriceApp = sellPriceApp;
    }

    private Boolean Status = false;

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean status) {
        Status = status;
    }

    /**
     * Values stays null until set, and GetRequiredValues then returns null; changes made to the
     * returned list change this SKU's own list.
     */
    private List<RequiredValue> Values = null;

    public List<RequiredValue> getValues() {
        return Values;
    }

    public void setValues(List<RequiredValue> values) {
        Values = values;
    }

    private Double ActivePrice = 0.0;

    public Double getActivePrice() {
        return ActivePrice;
    }

    public void setActivePrice(Double activePrice) {
        ActivePrice = activePrice;
    }

    private Double ActivePriceM = 0.0;

    public Double getActivePriceM() {
        return ActivePriceM;
    }

    public void setActivePriceM(Double activePriceM) {
        ActivePriceM = activePriceM;
    }

    private Double ActivePriceApp = 0.0;

    public Double getActivePriceApp() {
        return ActivePriceApp;
    }

    public void setActivePriceApp(Double activePriceApp) {
        ActivePriceApp = activePriceApp;
    }


    private String SpecificationText = null;

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }

    @Override
    public List<RequiredValue> GetRequiredValues() {
        return Values;
    }

    /**
     * Every SKU compares equal to any SKUBase, so a stable sort such as Collections.sort keeps
     * SKUs in their existing order; ordering by id is offered by SKUBase.CompareTo instead.
     */
    @Override
    public int compareTo(SKUBase o) {
        return 0;
    }
}
