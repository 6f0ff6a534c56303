/*
 * Holds one int SPU value, starting at 0, for a review-count request.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class ProductReviewCountRequestModel extends BaseRequestModel {

    private int spuIds;

    public int getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(int spuIds) {
        this.spuIds = spuIds;
    }
}
