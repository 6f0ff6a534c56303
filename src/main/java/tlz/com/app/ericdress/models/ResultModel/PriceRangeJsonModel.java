package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * The price ranges offered as a filter of the product list.
 */
public class PriceRangeJsonModel {
    private List<PriceRange> PriceRange;

    public List<PriceRange> getPriceRange() {
        return PriceRange;
    }

    public void setPriceRange(List<PriceRange> priceRange) {
        PriceRange = priceRange;
    }
}
