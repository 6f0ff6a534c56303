package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.models.resultbean.PushExtraBean;

/**
 * Data is the coupon push that the bag shows as a banner.
 */
public class SearchCouponResultModel extends BaseResultModel {
    private PushExtraBean Data;

    public PushExtraBean getData() {
        return Data;
    }

    public void setData(PushExtraBean data) {
        Data = data;
    }
}
