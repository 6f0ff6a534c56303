/*
 * Extends the shared result base with one video's product record, its share and like counts, and
 * whether the current user has liked it, all stored exactly as given.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class VideoDetailResultModel extends BaseResultModel {

    //视频基本类
    private MongoDBSpuListModel videoDetail;

    public MongoDBSpuListModel getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(MongoDBSpuListModel videoDetail) {
        this.videoDetail = videoDetail;
    }

    //分享次数
    private int shareCount;
    //点赞次数
    private int goodCount;
    //是否点赞状态
    private boolean postGoodState;

    /**
     * The counts default to 0 and the like state to false when they are never set, and the setters
     * accept any int, negatives included.
     */
    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public boolean isPostGoodState() {
        return postGoodState;
    }

    public void setPostGoodState(boolean postGoodState) {
        this.postGoodState = postGoodState;
    }
}
