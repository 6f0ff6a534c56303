/*
 * Shows the product images of one order in a recycler list filled by the caller rather than by a
 * request. Every row uses item_order_product_img.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel;

public class OrderProductImgViewModel extends BaseRecyclerViewModel {

    List<UserCenterOrderMasterDetailModel.OrderDetailModel> OrderDetails = new ArrayList<>();

    public OrderProductImgViewModel(int itemLayout) {
        super(R.layout.item_order_product_img);
    }

    /**
     * Appends to the existing items without clearing them, so a second call adds rows again.
     * hasMore is true only for 100 or more details: with 3 details it is false.
     */
    public void setOrderDetails(List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetails) {
        OrderDetails = orderDetails;
        items.addAll(items.size() + 0, OrderDetails);
        hasMore.set(OrderDetails.size() >= 100);
    }

    /**
     * Returns no call, since rows come only from setOrderDetails.
     */
    @Override
    public Call<String> onLoadListHttpRequest() {

        return null;
    }

    @Override
    public void onItemClick(View v, int position, View itemView, Object item) {
    }
}
