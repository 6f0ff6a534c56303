package tlz.com.app.ericdress.models.RequestModel;

/**
 * skuIds holds the SKU IDs whose bag quantities are asked for, as text.
 */
public class GetShopCartBuyCountRequestModel extends BaseRequestModel {
    private String skuIds;

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }
}
