package tlz.com.app.ericdress.models.RequestModel;

/**
 * 购物车通用
 */
public class ShopCartRequestModel extends ShopCartBaseRequestModel {
}
