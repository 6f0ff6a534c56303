/*
 * Carries the result of creating an order on top of what BaseResultModel holds: the order master
 * record, the shipping address as a typed model, the billing address as plain text, and a payment
 * redirect URL. It is Serializable so it can travel in Intent or Bundle extras, which also
 * requires its field types to be Serializable.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

public class CreateOrderResultModel extends BaseResultModel implements Serializable {
    /**
     * The billing address arrives as a single String, unlike the shipping address, so callers get
     * its parts only as text.
     */
    String billingAddress;
    OrderMasterModel orderMaster;
    String payPalUrl;
    ShippingAddressModle shippingAddress;

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public OrderMasterModel getOrderMaster() {
        return orderMaster;
    }

    public void setOrderMaster(OrderMasterModel orderMaster) {
        this.orderMaster = orderMaster;
    }

    public ShippingAddressModle getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressModle shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getPayPalUrl() {
        return payPalUrl;
    }

    public void setPayPalUrl(String payPalUrl) {
        this.payPalUrl = payPalUrl;
    }
}
