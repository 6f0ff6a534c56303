/*
 * Holds a topic ID and a culture ID for a topic request; both are plain ints that start at 0, with
 * no ConfigManager default.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetTopicRequestModel extends BaseRequestModel {
    private int cultureId;
    private int topicId;

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
