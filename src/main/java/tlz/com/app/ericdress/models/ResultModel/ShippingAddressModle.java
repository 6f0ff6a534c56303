package tlz.com.app.ericdress.models.ResultModel;

/**
 * The shipping address of a created order: an AddressModel under the name CreateOrderResultModel
 * uses.
 */
public class ShippingAddressModle extends AddressModel {
}
