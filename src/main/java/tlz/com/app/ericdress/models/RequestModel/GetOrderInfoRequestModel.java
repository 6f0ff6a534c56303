/*
 * Carries an order ID, a payment ID and a culture ID for an order-information request, adding them
 * to what BaseRequestModel defines.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class GetOrderInfoRequestModel extends BaseRequestModel {

    Integer OrderID=0;

    //文化ID
    private int cultureID = ConfigManager.getDefaultCultureId();

    public int getCultureID() {
        return cultureID;
    }

    public void setCultureID(int cultureID) {
        this.cultureID = cultureID;
    }


    public Integer getOrderID() {
        return OrderID;
    }

    public void setOrderID(Integer orderID) {
        OrderID = orderID;
    }

    public Integer getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(Integer paymentID) {
        this.paymentID = paymentID;
    }

    /**
     * Public and null until set, whereas OrderID starts at 0.
     */
    public Integer paymentID;
}
