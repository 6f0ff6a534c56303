/*
 * Holds per-user counters for the user center, each a public long with a matching getter and
 * setter, next to the base result fields. The fields are primitives, so they read 0 when never
 * set, and a missing count looks the same as a count of zero.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class UserCenterResultModel extends BaseResultModel {
    /**
     * 待付款订单总数
     */
    public long awaitingCount;

    /**
     * The field is public, so reading awaitingCount directly or through this getter gives the same
     * value.
     */
    public long getAwaitingCount() {
        return awaitingCount;
    }

    public void setAwaitingCount(long awaitingCount) {
        this.awaitingCount = awaitingCount;
    }

    /**
     * 待发货订单总数
     */
    public long shippingCount;

    public long getShippingCount() {
        return shippingCount;
    }

    public void setShippingCount(long shippingCount) {
        this.shippingCount = shippingCount;
    }

    /**
     * 待收货订单总数
     */
    public long receiptCount;

    public long getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(long receiptCount) {
        this.receiptCount = receiptCount;
    }

    /**
     * 待评价订单总数
     */
    public long evaluationCount;

    public long getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(long evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    /**
     * 消息箱未读消息总数
     */
    public long messageUnReadCount;

    /**
     * Like the order counts above, the unread counts are plain stored numbers; nothing here
     * decrements or recomputes them.
     */
    public long getMessageUnReadCount() {
        return messageUnReadCount;
    }

    public void setMessageUnReadCount(long messageUnReadCount) {
        this.messageUnReadCount = messageUnReadCount;
    }

    /**
     * 会员中心-新评价未读总数
     */
    public long reviewsUnReadCount;

    public long getReviewsUnReadCount() {
        return reviewsUnReadCount;
    }

    public void setReviewsUnReadCount(long reviewsUnReadCount) {
        this.reviewsUnReadCount = reviewsUnReadCount;
    }

    /**
     * 有效优惠券总数
     */
    public long vaildCouponCount;

    public long getVaildCouponCount() {
        return vaildCouponCount;
    }

    public void setVaildCouponCount(long vaildCouponCount) {
        this.vaildCouponCount = vaildCouponCount;
    }

}
