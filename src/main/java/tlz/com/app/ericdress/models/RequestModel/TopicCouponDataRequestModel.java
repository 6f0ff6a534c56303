/*
 * Holds a culture id and a topic id for claiming a topic coupon; both are primitive ints, so
 * neither can be null and CultureID starts at 0.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * 领取共同到优惠劵
 */
public class TopicCouponDataRequestModel extends BaseRequestModel {
    private int CultureID;
    /**
     * Defaults to 204 unless setTopicID is called before the request is used.
     */
    private int topicID = 204;
    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int cultureID) {
        CultureID = cultureID;
    }
    public int getTopicID() {
        return topicID;
    }

    public void setTopicID(int topicID) {
        this.topicID = topicID;
    }
}
