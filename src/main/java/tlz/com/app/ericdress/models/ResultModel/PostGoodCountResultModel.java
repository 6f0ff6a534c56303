package tlz.com.app.ericdress.models.ResultModel;

/**
 * Data is the new like count of the gallery entry.
 */
public class PostGoodCountResultModel extends BaseResultModel {
    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
