/*
 * Lists a user's orders page by page in a single-column grid, filtered by the flag given at
 * construction. It also supplies a binding adapter for the logistics button on each order row. The
 * flag "eval" switches both the endpoint and the parsed class to the awaiting-review list, and any
 * other flag is sent to the order-list endpoint as is. Paging and callBack come from
 * BaseRefreshRecyclerViewModel. onLoadListComplete adjusts a load-more footer after each page.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.OrderListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.OrderTrackListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.OrderListResultModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.bean.AwaitingReviewResultBean;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity;
import tlz.com.app.ericdress.utils.LogUtil;

public class OrdersViewModel extends BaseRefreshRecyclerViewModel {

    /**
     * equals is called on this value, so the constructor must receive a non-null flag or loading
     * throws NullPointerException.
     */
    private String flag = "";

    public OrdersViewModel(String flag, Context context) {
        super(R.layout.item_orders);
        this.flag = flag;
        setLayoutManager(LayoutManagers.grid(1));
        mContext = context;
    }

    @Override
    public Call<String> onLoadListHttpRequest() {
        OrderListRequestModel orderListRequestModel = new OrderListRequestModel();
        orderListRequestModel.setFlag(flag);
        orderListRequestModel.setPageIndex(page);
        orderListRequestModel.setPageSize(10);
        Call<String> call;
        if (flag.equals("eval")) {
            callBack.setClazz(AwaitingReviewResultBean.class);
            call = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postGetAwaitingReview(RetrofitUtils.getRequestBody(orderListRequestModel));
        } else {
            callBack.setClazz(OrderListResultModel.class);
            call = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postOrderList(RetrofitUtils.getRequestBody(orderListRequestModel));
        }
        return call;
    }

    @Override
    public void onItemClick(View v, int position, View itemView, Object item) {
        Bundle bundle = new Bundle();
        // Only full order models open the details screen, where they are passed serialized under
        // "model".
        if (item instanceof UserCenterOrderMasterDetailModel) {
            Intent intent = new Intent(v.getContext(), OrderDetailsActivity.class);
            UserCenterOrderMasterDetailModel model = (UserCenterOrderMasterDetailModel) item;
            bundle.putSerializable("model", model);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public void onLoadListComplete() {
        // The LOADING footer is added once, on the first page, when more pages exist. It is
        // removed when a page reports no more. For example, a first page with hasMore true gets
        // the footer, and a later page with hasMore false removes it.
        if (isFirstPage() && getHasMore().get() && getFooterSize() == 0) {
            addFooter(R.layout.item_footer_loadmore, "LOADING");
        } else if (!getHasMore().get() && getFooterSize() != 0) {
            removeFooters();
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Sets the flag's parse class on callBack again after the base load.
        if (flag.equals("eval"))
            callBack.setClazz(AwaitingReviewResultBean.class);
        else
            callBack.setClazz(OrderListResultModel.class);
    }

    /**
     * Sends the tracking numbers as plain JSON to the WMS service, and the caller's callback
     * handles the raw response.
     */
    public void getOrderTrackDetail(List<OrderTrackListRequestModel.TrackInfo> expressNoList, Callback callback){
        OrderTrackListRequestModel requestModel = new OrderTrackListRequestModel();
        requestModel.setTrackInfos(expressNoList);
        String reqStr = new Gson().toJson(requestModel);

        LogUtil.d("zsj","reqStr" + reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqStr);
        Call<String> call = RetrofitUtils.getWMSInstance().create(ShowApi.class).getWMSTrackInfo(body);
        call.request().newBuilder();
        call.enqueue(callback);
    }

    /**
     * The null check covers model only; a null model leaves the view as it was.
     */
    @BindingAdapter("setOrdersCheckLogistics")
    public static void setOrdersCheckLogistics(final FontTextView textView, final UserCenterOrderMasterDetailModel model) {
        if (model != null) {
            boolean isOPrdersCheckLogistics = true;
            // Logistics is offered only for order states 2, 3, 4 and 16, and never while pay-now
            // is shown.
            boolean paid = model.getOrderState().intValue() == 2 ? true : false;
            boolean lead_time = model.getOrderState().intValue() == 3 ? true : false;
            boolean part_ship = model.getOrderState().intValue() == 4 ? true : false;
            boolean aready_ship = model.getOrderState().intValue() == 16 ? true : false;
            if (model.getIsShowPayNow() || (!paid && !lead_time && !part_ship && !aready_ship)) {
                isOPrdersCheckLogistics = false;
            }
            if (isOPrdersCheckLogistics) {
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), OrderTrackActivity.class);
                        // With 4 or more order lines only the ID is passed, and with fewer the
                        // whole model is passed. For example, 5 lines send "id" and 2 lines send
                        // "model".
                        if (model.getOrderDetails().size() >= 4)
                            intent.putExtra("id", model.getID());
                        else
                            intent.putExtra("model", model);
                        v.getContext().startActivity(intent);
                    }
                });
            } else
                textView.setVisibility(View.GONE);
        }
    }

    private Context mContext;
}
