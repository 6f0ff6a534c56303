/*
 * Holds a source type, a coupon ID and a culture ID, all ints defaulting to 0, beside the base
 * request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class CreateUserCouponRequestModel extends BaseRequestModel {
    private int SourceType;
    private int couponId;
    /**
     * Starts at 0, unlike BaseNoParamsRequestModel, which starts its cultureId at ConfigManager's
     * default.
     */
    private int cultureId;
    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }
}
