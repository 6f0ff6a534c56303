/*
 * Carries content, coupon and push-type IDs for a coupon push request. All four are plain ints, so
 * an unset one reads as 0, and a request cannot tell a missing value from a real 0.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class PushCouponRequestModel extends BaseRequestModel {
    /**订单推送的详细实体ID   */
    private int ContentID;
    /**优惠券ID*/
    private int CouponID;
    /**优惠券类型*/
    private int CouponType;
    /**订单推送类型*/
     private int  OrderPushType;

    public int getContentID() {
        return ContentID;
    }

    public void setContentID(int contentID) {
        ContentID = contentID;
    }

    public int getCouponID() {
        return CouponID;
    }

    public void setCouponID(int couponID) {
        CouponID = couponID;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public int getOrderPushType() {
        return OrderPushType;
    }

    public void setOrderPushType(int orderPushType) {
        OrderPushType = orderPushType;
    }
}
