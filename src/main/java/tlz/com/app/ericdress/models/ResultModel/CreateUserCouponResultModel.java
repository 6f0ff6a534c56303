package tlz.com.app.ericdress.models.ResultModel;

/**
 * Code 0 means the coupon was taken, -502 that the user holds it already and -501 that it is no
 * longer valid.
 */
public class CreateUserCouponResultModel extends BaseResultModel {
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
