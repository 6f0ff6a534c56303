/*
 * Carries one shipping address ID, public and defaulting to 0 rather than null, beside the base
 * request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetBillingAddressRequestModel extends BaseRequestModel {

    public Integer ShippingAddressID = 0;//对应收货地址ID

    public Integer getShippingAddressID() {
        return ShippingAddressID;
    }

    public void setShippingAddressID(Integer shippingAddressID) {
        ShippingAddressID = shippingAddressID;
    }

}
