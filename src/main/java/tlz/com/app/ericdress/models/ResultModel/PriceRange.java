/*
 * Holds one price range as raw begin and end strings plus a sort value. The display getters turn a
 * raw bound into text shown to the user by putting PriceUtil's currency symbol before PriceUtil's
 * formatted price.
 */
package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 *   价格区间
 */
public class PriceRange {
    private Integer PriceSort;
    private String PriceBegin;
    private String PriceEnd;

    public Integer getPriceSort() {
        return PriceSort;
    }

    public void setPriceSort(Integer priceSort) {
        PriceSort = priceSort;
    }

    public String getPriceBegin() {
        return PriceBegin;
    }
    public String  getShowBegin(){
        return getShowPrice(PriceBegin);
    }

    public void setPriceBegin(String priceBegin) {
        PriceBegin = priceBegin;
    }

    public String getPriceEnd() {
        return PriceEnd;
    }
    public String getShowEnd(){
        return getShowPrice(PriceEnd);
    }

    public void setPriceEnd(String priceEnd) {
        PriceEnd = priceEnd;
    }
    /**
     * Both display getters use this helper, so the two bounds are formatted the same way. The
     * symbol is fetched again on every call and is never stored in the object.
     */
    private String getShowPrice(String  price){
        return PriceUtil.getCurrencySymbol()+ PriceUtil.getDisplayPrice(price);
    }
}
