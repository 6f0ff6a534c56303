package tlz.com.app.ericdress.models.ResultModel;

/**
 * Data is the new like or share count of the video.
 */
public class VideoLikeShareResultModel extends BaseResultModel {
    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
