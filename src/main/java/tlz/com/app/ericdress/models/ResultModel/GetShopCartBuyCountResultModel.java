package tlz.com.app.ericdress.models.ResultModel;

import java.util.Map;

/**
 * Data maps each asked SKU ID, as text, to the quantity of it in the bag.
 */
public class GetShopCartBuyCountResultModel extends BaseResultModel {
    private Map<String, Integer> Data;

    public Map<String, Integer> getData() {
        return Data;
    }

    public void setData(Map<String, Integer> data) {
        Data = data;
    }
}
