/*
 * Carries checkout inputs for a payment request: payment method, shipping address, cart item IDs,
 * coupon code, dispatcher ID and name, culture ID and currency name. Each field is public and also
 * has a getter/setter pair. None has an initial value, so each is null until assigned; unlike most
 * sibling models, cultureId gets no ConfigManager default.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class PaymentRequestModel extends BaseRequestModel {

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
    public Integer getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(Integer paymentID) {
        this.paymentID = paymentID;
    }
    //支付方式ID
    public Integer paymentID;
    //收获地址ID
    public Integer shippingAddressID;
    //购物车ID列表
    public List<Integer> shopCartIDList;
    //优惠卷代码
    public String couponCode;
    //配送地ID
    public Integer dispatcherID;
    //文化ID
    public Integer cultureId;
    public Integer getCultureId() {
        return cultureId;
    }

    public void setCultureId(Integer cultureId) {
        this.cultureId = cultureId;
    }


    public String currencyName;
    //配送地名称
    public String dispatcherName;

    public Integer getShippingAddressID() {
        return shippingAddressID;
    }

    public void setShippingAddressID(Integer shippingAddressID) {
        this.shippingAddressID = shippingAddressID;
    }

    public Integer getDispatcherID() {
        return dispatcherID;
    }

    public void setDispatcherID(Integer dispatcherID) {
        this.dispatcherID = dispatcherID;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    /**
     * Returns the stored list itself, not a copy, so later edits to it change this request.
     */
    public List<Integer> getShopCartIDList() {
        return shopCartIDList;
    }


    public void setShopCartIDList(List<Integer> shopCartIDList) {
        this.shopCartIDList = shopCartIDList;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

}
