/*
 * Collects checkout address values beside the base request data: culture, selected shop cart IDs,
 * address, coupon, dispatcher, payment, currency and shipping address. Most fields are public, so
 * callers may set them directly or through the setters.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class AddressRequestModel extends BaseRequestModel {

    /**
     * The only private field. Both getCultureID/setCultureID and getCultureId/setCultureId read
     * and write it, so either pair changes the same value. It is a String, while the base class
     * keeps its own int culture value.
     */
    private String cultureId;
    public List<Integer> shopCartIDList;
    /**
     * addressID and dispatcherID are boxed Integers and stay null until set.
     */
    public Integer addressID;
    public String couponCode;
    public Integer dispatcherID;
    public String dispatcherName;
    public String paymentID;
    public String currencyName;
    /**
     * Held as a String, while addressID is an Integer.
     */
    public String shippingAddressID;
    public String getCultureID() {
        return cultureId;
    }

    public void setCultureID(String cultureID) {
        this.cultureId = cultureID;
    }

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public List<Integer> getShopCartIDList() {
        return shopCartIDList;
    }

    public void setShopCartIDList(List<Integer> shopCartIDList) {
        this.shopCartIDList = shopCartIDList;
    }

    public Integer getAddressID() {
        return addressID;
    }

    public void setAddressID(Integer addressID) {
        this.addressID = addressID;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getDispatcherID() {
        return dispatcherID;
    }

    public void setDispatcherID(Integer dispatcherID) {
        this.dispatcherID = dispatcherID;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getShippingAddressID() {
        return shippingAddressID;
    }

    public void setShippingAddressID(String shippingAddressID) {
        this.shippingAddressID = shippingAddressID;
    }
}
