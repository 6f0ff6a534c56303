/*
 * Holds two IDs for a cancel request. Both are Integer rather than int, so either stays null, not
 * 0, until its setter is called.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class CancelOrderRequestModel extends BaseRequestModel {
    private Integer orderId;
    private Integer orderDetailId;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(Integer orderDetailId) {
        this.orderDetailId = orderDetailId;
    }
}
