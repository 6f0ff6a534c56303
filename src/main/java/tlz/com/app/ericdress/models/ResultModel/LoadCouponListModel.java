package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Data holds the coupons that the user can apply to the order.
 */
public class LoadCouponListModel extends BaseResultModel {
    private List<MyCouponListModel> Data;

    public List<MyCouponListModel> getData() {
        return Data;
    }

    public void setData(List<MyCouponListModel> data) {
        Data = data;
    }
}
