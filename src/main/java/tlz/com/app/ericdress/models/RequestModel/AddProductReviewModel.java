package tlz.com.app.ericdress.models.RequestModel;

/**
 * The review body of AddProductReviewRequestModel under the accessor names that PassportModel
 * calls: setpId and setSpuId write PID and SPUID.
 */
public class AddProductReviewModel extends AddProductReviewRequestModel {

    public void setpId(int pId) {
        setPID(pId);
    }

    public void setSpuId(int spuId) {
        setSPUID(spuId);
    }
}
