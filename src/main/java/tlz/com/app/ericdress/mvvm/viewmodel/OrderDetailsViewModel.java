/*
 * Loads one order's details for an order detail screen, builds the parcel tracking timeline for it
 * and supplies the data-binding adapters that draw that timeline. postOrderDetail sends the
 * request through the shared callBack; on success the order is split into OrderTrackPackModel
 * groups, either locally (initAwaitingPayTimeLine, initNoExpressNoList) or after a carrier
 * tracking lookup (initTimeLine, getOrderTrackDetail, mOrderTrackListener). Each path ends by
 * publishing the order through OrderDetailData. The static adapters then show a single-parcel
 * summary bar, a parcel list or a link, each opening OrderTrackActivity. The grouping lists and
 * the current order are fields shared by these steps, so each build clears them first and the
 * async tracking reply relies on them being filled beforehand.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ActivityOrderDetailsBinding;
import tlz.com.app.ericdress.databinding.ItemOrderDetailTrackLayoutBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonMSGModel;
import tlz.com.app.ericdress.models.RequestModel.CancelOrderRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetOrderInfoRequestModel;
import tlz.com.app.ericdress.models.RequestModel.OrderTrackListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PrepareDelayRequestModel;
import tlz.com.app.ericdress.models.ResultModel.OrderDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackPackModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.resultbean.OrderTrack;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * T is cast to and from UserCenterOrderMasterDetailModel throughout, so the class only works when
 * that is the type stored in OrderDetailData.
 */
public class OrderDetailsViewModel<T> extends BaseViewModel {

    /**
     * Observable holder that the tracking builders set once the order's pack list is ready; the
     * cancel handlers read it back to get the order currently shown.
     */
    public ObservableField<T> OrderDetailData = new ObservableField<T>();
    /**
     * Order from the latest successful detail reply, kept so that mOrderTrackListener can attach
     * packs to it when the tracking reply arrives later.
     */
    private UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel;
    private Context context;
    /**
     * Groups order details by express number for checkIsUnPack; a null or empty express number is
     * stored under the key "".
     */
    private ArrayMap<String, OrderTrackPackModel> orderTrackPackModelArrayMap = new ArrayMap<>();
    /**
     * Express numbers in the order their first detail was seen, since the map alone does not give
     * initTimeLine a stable order for building packs.
     */
    private List<String> expressNoStringList = new ArrayList<>();
    private ArrayList<OrderTrackPackModel> orderTrackPackModelList = new ArrayList<>();
    /**
     * Packs that have an express number; they are placed before the packs without one when the
     * final list is rebuilt.
     */
    private ArrayList<OrderTrackPackModel> transitOrderTrackPackModelList = new ArrayList<>();
    private ArrayList<OrderTrackPackModel> beProcessOrderTrackPackModelList = new ArrayList<>();
    private ActivityOrderDetailsBinding binding;
    /**
     * Stays false until the first request completes, so only the first load shows the full loading
     * state.
     */
    private boolean once = false;

    /**
     * The context is used to show and dismiss LoadDialog, so it must be set before postOrderDetail
     * or postOrderCanel is called.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Every load shows the refresh indicator; the loading state is added only before any request
     * has finished, because onHttpComplete sets once to true.
     */
    public void onLoadDatail() {
        setRefreshing(true);
        if (!once) {
            setStatusLoading(true);
        }
    }


    /**
     * Shared by the detail request and the cancel request; each caller sets the result class
     * before enqueueing, and that class decides which onHttpSuccess branch runs.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);

        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);

            if (resultData != null) {
                userCenterOrderMasterDetailModel = ((OrderDetailResultModel) resultData).getOrderMasterDetailModel();


                // Before payment all details share one timeline built only from the order's own
                // tracks, with no carrier lookup.
                if (userCenterOrderMasterDetailModel.getOrderState() == 1) {//待支付  显示较短的物流时间轴
                    initAwaitingPayTimeLine(userCenterOrderMasterDetailModel);

                } else {
                    // Exactly one detail with an express number goes through the carrier lookup;
                    // every other case, including several details or one detail without a number,
                    // is built locally with one pack per detail.
                    if (userCenterOrderMasterDetailModel.getOrderDetails().size() == 1 && !userCenterOrderMasterDetailModel.getOrderDetails().get(0).getExpressNo().isEmpty()) {  // 只有一个包裹 直接查询
                        initTimeLine(userCenterOrderMasterDetailModel);

                    } else { // 多个包裹分开
                        initNoExpressNoList(userCenterOrderMasterDetailModel);
                    }
                }

                // The binding is optional; when set, the model is pushed at once and pending
                // bindings run now rather than on the next frame.
                if (binding != null) {
                    binding.setModel(userCenterOrderMasterDetailModel);
                    binding.executePendingBindings();
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    JsonMSGModel jsonMSG = JsonManager.fromJson(msg);
                    // A successful cancel reply marks the shown order with state 20 and hides the
                    // bottom menu; the track bar adapter also hides itself for state 20.
                    if (jsonMSG.getSuccess()) {
                        if ((UserCenterOrderMasterDetailModel) OrderDetailData.get() != null) {
                            UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel1 = (UserCenterOrderMasterDetailModel) OrderDetailData.get();
                            userCenterOrderMasterDetailModel1.setOrderState(20);
                            if (binding != null) {
                                binding.llBottomMenu.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            gettoken();
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            once = true;
            setStatusLoading(false);
            setRefreshing(false);
            LoadDialog.dismiss(context);
        }
    };

    /**
     * The caller's Callback receives the raw reply; nothing here parses it or touches the view
     * model's state.
     */
    public void getProductPreparingDelayTip(Callback callBack) {
        PrepareDelayRequestModel requestModel = new PrepareDelayRequestModel();
        requestModel.setPageName("orderDetail");
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/leimu/getall/").create(ShowApi.class).getProductPreparingDelayTip(RetrofitUtils.getRequestBody(requestModel)).enqueue(callBack);
    }

    /**
     * Sets the result class on the shared callBack each time, so a refresh after a cancel (which
     * cleared it) is parsed as a detail reply again.
     */
    public void postOrderDetail(final int ID) {
        LoadDialog.show(context);

        GetOrderInfoRequestModel getOrderInfoRequestModel = new GetOrderInfoRequestModel();
        getOrderInfoRequestModel.setOrderID(ID);
        callBack.setClazz(OrderDetailResultModel.class);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/leimu/getall/").create(ShowApi.class).postUserCenterGetOrderDetail(RetrofitUtils.getRequestBody(getOrderInfoRequestModel)).enqueue(callBack);
    }

    /**
     * Sends the order ID together with the first detail's ID, so the model must have at least one
     * order detail; the reply arrives through callBack.
     */
    public void postOrderCanel(UserCenterOrderMasterDetailModel model) {
        LoadDialog.show(context);
        CancelOrderRequestModel cancelOrderRequestModel = new CancelOrderRequestModel();
        cancelOrderRequestModel.setOrderId(model.getID());
        cancelOrderRequestModel.setOrderDetailId(model.getOrderDetails().get(0).getID());
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/leimu/getall/").create(ShowApi.class).postCancelOrder(RetrofitUtils.getRequestBody(cancelOrderRequestModel)).enqueue(callBack);
    }


    @Override
    public void onLoad() {

        onLoadDatail();

    }

    /**
     * 点击取消订单
     *
     * @param view
     */
    public void onClickCancelOrder(View view) {
        // Nothing happens until a detail reply has been published, because the order to cancel is
        // read from OrderDetailData.
        if (OrderDetailData.get() != null) {
            UserCenterOrderMasterDetailModel model = (UserCenterOrderMasterDetailModel) OrderDetailData.get();

            new ConfirmDialog(view.getContext())
                    .withContent(StringUtil.getString(R.string.are_you_sure_cancle_order))
                    .setListener(new ConfirmDialog.OnSelectListener() {
                        @Override
                        public void onSure() {
                            // Clearing the class makes the cancel reply take the null-result
                            // branch of onHttpSuccess instead of being parsed as order details.
                            callBack.setClazz(null);
                            postOrderCanel(model);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
        }
    }

    /**
     * 创建待支付物流时间轴
     *
     * @param userCenterOrderMasterDetailModel
     */
    private void initAwaitingPayTimeLine(UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {


        // Builds a single pack holding every order detail, with one timeline entry per
        // master-level track in the order's own sequence (no sorting here).
        orderTrackPackModelList.clear();
        OrderTrackPackModel orderTrackPackModel = new OrderTrackPackModel();
        List<OrderTrackDetailBean> orderTrackDetailBeanList = new ArrayList<>();

        for (UserCenterOrderMasterDetailModel.OrderTrackModel orderTrackModel : userCenterOrderMasterDetailModel.getOrderTracks()) {
            OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
            orderTrackDetailBean.setHandleTime(orderTrackModel.getShowNewTime());
            orderTrackDetailBean.setDesciption(orderTrackModel.getInformation());
            orderTrackDetailBeanList.add(orderTrackDetailBean);
        }
        List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailModels = new ArrayList<>();
        for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : userCenterOrderMasterDetailModel.getOrderDetails()) {

            orderDetailModels.add(orderDetailModel);
        }

        orderTrackPackModel.setOrderDetailList(orderDetailModels);
        orderTrackPackModel.setTrackDetailBeanList(orderTrackDetailBeanList);
        orderTrackPackModelList.add(orderTrackPackModel);
        userCenterOrderMasterDetailModel.setOrderTrackPackModelList(orderTrackPackModelList);
        OrderDetailData.set((T) userCenterOrderMasterDetailModel);

    }

    /**
     * Example: details with express numbers "A", "" and "B" give three packs, one per detail, even
     * when two details share a number.
     */
    private void initNoExpressNoList(UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {
        orderTrackPackModelList.clear();
        transitOrderTrackPackModelList.clear();
        beProcessOrderTrackPackModelList.clear();
        for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : userCenterOrderMasterDetailModel.getOrderDetails()) {
            List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailModels = new ArrayList<>();
            orderDetailModels.add(orderDetailModel);
            OrderTrackPackModel orderTrackPackModel = new OrderTrackPackModel();
            orderTrackPackModel.setExpressNo(orderDetailModel.getExpressNo());
            orderTrackPackModel.setOrderDetailList(orderDetailModels);
            orderTrackPackModelList.add(orderTrackPackModel);

        }

        // Each pack's timeline is the tracks of its details that carry a non-zero OrderDetailID,
        // plus every master-level track that has no express number, so those order-wide steps show
        // up in every pack.
        for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
            List<OrderTrackDetailBean> orderTrackDetailBeans = new ArrayList<>();
            for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : orderTrackPackModel.getOrderDetailList()) {
                for (OrderTrack orderTrack : orderDetailModel.getOrderTracks()) {
                    if (orderTrack.getOrderDetailID() != 0) {
                        OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                        orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                        orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                        orderTrackDetailBeans.add(orderTrackDetailBean);
                    }
                }
            }
            for (UserCenterOrderMasterDetailModel.OrderTrackModel orderTrack : userCenterOrderMasterDetailModel.getOrderTracks()) {
                if (TextUtils.isEmpty(orderTrack.getExpressNo())) {
                    OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                    orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                    orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                    orderTrackDetailBeans.add(orderTrackDetailBean);
                }
            }
            orderTrackPackModel.setTrackDetailBeanList(orderTrackDetailBeans);
        }

        for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
            // Newest first. Handle times are compared as strings; for the "yyyy-MM-dd HH:mm:ss"
            // form that TimeUtil parses elsewhere, string order matches time order.
            Collections.sort(orderTrackPackModel.getTrackDetailBeanList(), new Comparator<OrderTrackDetailBean>() {
                @Override
                public int compare(OrderTrackDetailBean o1, OrderTrackDetailBean o2) {
                    return o2.getHandleTime().compareTo(o1.getHandleTime());
                }
            });

            // Packs without an express number are kept apart so that they end up after the shipped
            // ones.
            if (TextUtils.isEmpty(orderTrackPackModel.getExpressNo())) {
                beProcessOrderTrackPackModelList.add(orderTrackPackModel);
            } else {
                transitOrderTrackPackModelList.add(orderTrackPackModel);
            }


        }


        // Shipped packs are ordered by their newest entry, newest first; a pack with an empty
        // timeline compares equal, so it keeps its place relative to the others.
        Collections.sort(transitOrderTrackPackModelList, new Comparator<OrderTrackPackModel>() {
            @Override
            public int compare(OrderTrackPackModel o1, OrderTrackPackModel o2) {
                if (!o2.getTrackDetailBeanList().isEmpty() && !o1.getTrackDetailBeanList().isEmpty() && o2.getTrackDetailBeanList().get(0) != null && o1.getTrackDetailBeanList().get(0) != null) {
                    return o2.getTrackDetailBeanList().get(0).getHandleTime().compareTo(o1.getTrackDetailBeanList().get(0).getHandleTime());
                } else {
                    return 0;
                }


            }
        });

        // For the example above the final order is the packs for "A" and "B" (newest activity
        // first), then the pack with "".
        orderTrackPackModelList.clear();
        orderTrackPackModelList.addAll(transitOrderTrackPackModelList);
        orderTrackPackModelList.addAll(beProcessOrderTrackPackModelList);

        userCenterOrderMasterDetailModel.setOrderTrackPackModelList(orderTrackPackModelList);
        OrderDetailData.set((T) userCenterOrderMasterDetailModel);
    }


    /**
     * The shared maps and lists are cleared first because checkIsUnPack and mOrderTrackListener
     * add to them rather than replace them.
     */
    private void initTimeLine(UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {
        orderTrackPackModelArrayMap.clear();
        orderTrackPackModelList.clear();
        transitOrderTrackPackModelList.clear();
        beProcessOrderTrackPackModelList.clear();
        expressNoStringList.clear();
        checkIsUnPack(userCenterOrderMasterDetailModel);
        List<OrderTrackListRequestModel.TrackInfo> trackInfoList = new ArrayList<>();
        // Packs with an express number are added first and packs without one second, in first-seen
        // order, and each gets a TrackInfo for the carrier lookup.
        for (String expressNo : expressNoStringList) {
            if (!TextUtils.isEmpty(expressNo)) {
                OrderTrackPackModel orderTrackPackModel = orderTrackPackModelArrayMap.get(expressNo);
                orderTrackPackModelList.add(orderTrackPackModel);
                OrderTrackListRequestModel.TrackInfo trackInfo = new OrderTrackListRequestModel.TrackInfo();
                trackInfo.setExpressNumber(expressNo);
                trackInfoList.add(trackInfo);
            }
        }
        for (String expressNo : expressNoStringList) {
            if (TextUtils.isEmpty(expressNo)) {
                OrderTrackPackModel orderTrackPackModel = orderTrackPackModelArrayMap.get(expressNo);
                orderTrackPackModelList.add(orderTrackPackModel);
                OrderTrackListRequestModel.TrackInfo trackInfo = new OrderTrackListRequestModel.TrackInfo();
                trackInfo.setExpressNumber(expressNo);
                trackInfoList.add(trackInfo);
            }
        }

        // Local entries are filled the same way as in initNoExpressNoList; carrier entries are
        // appended to these lists later by mOrderTrackListener.
        for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
            List<OrderTrackDetailBean> orderTrackDetailBeans = new ArrayList<>();
            for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : orderTrackPackModel.getOrderDetailList()) {
                for (OrderTrack orderTrack : orderDetailModel.getOrderTracks()) {
                    if (orderTrack.getOrderDetailID() != 0) {
                        OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                        orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                        orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                        orderTrackDetailBeans.add(orderTrackDetailBean);
                    }
                }
            }
            for (UserCenterOrderMasterDetailModel.OrderTrackModel orderTrack : userCenterOrderMasterDetailModel.getOrderTracks()) {
                if (TextUtils.isEmpty(orderTrack.getExpressNo())) {
                    OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                    orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                    orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                    orderTrackDetailBeans.add(orderTrackDetailBean);
                }
            }
            orderTrackPackModel.setTrackDetailBeanList(orderTrackDetailBeans);
        }
        // Publishing OrderDetailData is deferred to the tracking callback, so the screen only gets
        // the packs once that reply or failure arrives.
        getOrderTrackDetail(trackInfoList, mOrderTrackListener);

    }


    /**
     * 物流接口
     *
     * @param list
     * @param callback
     */
    public void getOrderTrackDetail(List<OrderTrackListRequestModel.TrackInfo> list, Callback callback) {
        OrderTrackListRequestModel requestModel = new OrderTrackListRequestModel();
        requestModel.setTrackInfos(list);
        String reqStr = new Gson().toJson(requestModel);
        LogUtil.d("zsj", "reqStr" + reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), reqStr);
        Call<String> call = RetrofitUtils.getWMSInstance().create(ShowApi.class).getWMSTrackInfo(body);

        call.request().newBuilder();
        call.enqueue(callback);
    }

    /**
     * Relies on initTimeLine having filled orderTrackPackModelList and cleared both partition
     * lists before the request, otherwise packs would be partitioned twice.
     */
    Callback mOrderTrackListener = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // A non-200 status only shows a toast here; the order is still published by the
            // fallback at the end of onResponse.
            if (response.code() != 200) {
                ToastUtils.showToast(R.string.no_network);
            } else {
                String responseStr = response.body().toString();
                if (!TextUtils.isEmpty(responseStr)) {
                    OrderTrackDetailResultModel resultModel = new Gson().fromJson(responseStr, OrderTrackDetailResultModel.class);
                    if (resultModel != null && resultModel.isIsSuccess()) {
                        if (resultModel != null) {
                            // Carrier data is matched to packs by exact express number; a match
                            // appends the carrier's entries after the local ones and stores the
                            // carrier's status string.
                            for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
                                for (OrderTrackDetailResultModel.DataBean dataBean : resultModel.getData()) {
                                    if (orderTrackPackModel.getExpressNo().equals(dataBean.getExpressNo())) {
                                        orderTrackPackModel.getTrackDetailBeanList().addAll(dataBean.getDetails());
                                        orderTrackPackModel.setTrackStatus(dataBean.getTrackStatus());
                                    }
                                }

                            }
                            for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
                                // After the merge, the local and carrier entries of each pack are
                                // sorted together newest first, so index 0 is the latest step,
                                // which the adapters display.
                                Collections.sort(orderTrackPackModel.getTrackDetailBeanList(), new Comparator<OrderTrackDetailBean>() {
                                    @Override
                                    public int compare(OrderTrackDetailBean o1, OrderTrackDetailBean o2) {
                                        return o2.getHandleTime().compareTo(o1.getHandleTime());
                                    }
                                });

                                if (TextUtils.isEmpty(orderTrackPackModel.getExpressNo())) {
                                    beProcessOrderTrackPackModelList.add(orderTrackPackModel);
                                } else {
                                    transitOrderTrackPackModelList.add(orderTrackPackModel);
                                }
                            }

                            Collections.sort(transitOrderTrackPackModelList, new Comparator<OrderTrackPackModel>() {
                                @Override
                                public int compare(OrderTrackPackModel o1, OrderTrackPackModel o2) {
                                    if (o2.getTrackDetailBeanList().get(0) != null && o1.getTrackDetailBeanList().get(0) != null) {
                                        return o2.getTrackDetailBeanList().get(0).getHandleTime().compareTo(o1.getTrackDetailBeanList().get(0).getHandleTime());
                                    } else {
                                        return 0;
                                    }


                                }
                            });

                            // Rebuilds the shared list with shipped packs first, then the ones
                            // without a number, and publishes the order with it.
                            orderTrackPackModelList.clear();
                            orderTrackPackModelList.addAll(transitOrderTrackPackModelList);
                            orderTrackPackModelList.addAll(beProcessOrderTrackPackModelList);
                            userCenterOrderMasterDetailModel.setOrderTrackPackModelList(orderTrackPackModelList);
                            OrderDetailData.set((T) userCenterOrderMasterDetailModel);
                        }
                    }
                }
            }
            // A reply that set no detail data above (an error status or an unsuccessful answer)
            // still shows the order with its own tracks, as onFailure does.
            if (OrderDetailData.get() == null) {
                // The pack list here holds the local entries only, without carrier details or
                // status.
                userCenterOrderMasterDetailModel.setOrderTrackPackModelList(orderTrackPackModelList);
                OrderDetailData.set((T) userCenterOrderMasterDetailModel);
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LogUtil.d("111","111111111111111");
            // On a network failure the order is shown with its locally built packs, so the screen
            // is not left empty.
            userCenterOrderMasterDetailModel.setOrderTrackPackModelList(orderTrackPackModelList);
            OrderDetailData.set((T) userCenterOrderMasterDetailModel);
        }
    };


    /**
     * Example: details with "X", "X" and an empty number give the map {X: [d1, d2], "": [d3]}, the
     * list ["X", ""] and a return of 2. With no details the map is empty, yet 1 is returned. The
     * pack keeps the raw getExpressNo value while its key uses "".
     */
    public int checkIsUnPack(UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {

        for (UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel : userCenterOrderMasterDetailModel.getOrderDetails()) {
            String oderDetailExpressNo = "";
            if (TextUtils.isEmpty(orderDetailModel.getExpressNo())) {
                oderDetailExpressNo = "";
            } else {
                oderDetailExpressNo = orderDetailModel.getExpressNo();
            }
            if (orderTrackPackModelArrayMap.containsKey(oderDetailExpressNo)) {
                orderTrackPackModelArrayMap.get(oderDetailExpressNo).getOrderDetailList().add(orderDetailModel);
            } else {

                List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailModels = new ArrayList<>();
                orderDetailModels.add(orderDetailModel);
                OrderTrackPackModel orderTrackPackModel = new OrderTrackPackModel();
                orderTrackPackModel.setExpressNo(orderDetailModel.getExpressNo());
                orderTrackPackModel.setOrderDetailList(orderDetailModels);
                orderTrackPackModelArrayMap.put(oderDetailExpressNo, orderTrackPackModel);
                expressNoStringList.add(oderDetailExpressNo);
            }
        }

        int packSizeInt = orderTrackPackModelArrayMap.size() == 0 ? 1 : orderTrackPackModelArrayMap.size();

        return packSizeInt;

    }


    /**
     * Hidden first, so a null model leaves it hidden; it shows only for order states 2, 3, 4 and
     * 16.
     */
    @BindingAdapter("setOrderDetailCheckTrack")
    public static void setOrderDetailCheckTrack(LinearLayout view, UserCenterOrderMasterDetailModel model) {
        view.setVisibility(View.GONE);
        if (model != null) {
            FontTextView tv_order_detail_check_logistics = (FontTextView) view.findViewById(R.id.tv_order_detail_check_logistics);
            boolean paid = model.getOrderState() == 2;
            boolean lead_time = model.getOrderState() == 3;
            boolean part_ship = model.getOrderState() == 4;
            boolean aready_ship = model.getOrderState() == 16;
            boolean isShowCheckLogistics = paid || lead_time || part_ship || aready_ship;
            if (isShowCheckLogistics) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Applies only when the order has exactly one pack and a state other than 1 or 20; a null
     * model leaves the view as it was.
     */
    @BindingAdapter("setOrderDetailTrack")
    public static void setOrderDetailTrack(final LinearLayout view, UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {

        if (userCenterOrderMasterDetailModel != null) {
            //  可能请情况 仅一个订单且未付款及订单取消 状态 不显示物流轨迹条
            final ArrayList<OrderTrackPackModel> orderTrackPackModelList = userCenterOrderMasterDetailModel.getOrderTrackPackModelList();
            if (orderTrackPackModelList != null && orderTrackPackModelList.size() == 1) {

                if (userCenterOrderMasterDetailModel.getOrderState() != 1 && userCenterOrderMasterDetailModel.getOrderState() != 20) {
                    view.setVisibility(View.VISIBLE);
                    FontTextView tv_des = (FontTextView) view.findViewById(R.id.tv_order_detail_track_des);
                    FontTextView tv_time = (FontTextView) view.findViewById(R.id.tv_order_detail_track_time);
                    ImageView iv_image_order_status = (ImageView) view.findViewById(R.id.iv_image_order_status);
                    OrderTrackPackModel packModel = orderTrackPackModelList.get(0);


                    // Index 0 is the newest entry after sorting; its time is reformatted from
                    // "yyyy-MM-dd HH:mm:ss" to "MMM d,yyyy".
                    if (packModel.getTrackDetailBeanList() != null && packModel.getTrackDetailBeanList().size() > 0) {
                        OrderTrackDetailBean orderTrackDetailBean = packModel.getTrackDetailBeanList().get(0);

                        tv_time.setText(TimeUtil.getTimeFromFormat(orderTrackDetailBean.getHandleTime(), "yyyy-MM-dd HH:mm:ss", "MMM d,yyyy"));

                    }
                    // A pack with no express number shows the be-processed state only when its
                    // first detail's OrderID is above 2000000; otherwise the carrier status
                    // decides.
                    if (TextUtils.isEmpty(packModel.getExpressNo()) && packModel.getOrderDetailList().size() > 0 && packModel.getOrderDetailList().get(0).getOrderID() > 2000000) {

                        iv_image_order_status.setImageResource(R.mipmap.icon_order_track_unfinish);
                        tv_des.setText(view.getResources().getString(R.string.be_process));
                    } else {
                        // Status strings not listed here leave the icon and text as the layout set
                        // them.
                        if ("Picked".equals(packModel.getTrackStatus())) {

                            iv_image_order_status.setImageResource(R.mipmap.icon_order_track_taked);
                            tv_des.setText(view.getResources().getString(R.string.have_been_collect));
                        } else if ("InTransit".equals(packModel.getTrackStatus()) || "NotFound".equals(packModel.getTrackStatus())) {

                            iv_image_order_status.setImageResource(R.mipmap.icon_order_track_ship);
                            tv_des.setText(view.getResources().getString(R.string.in_transit));
                        } else if ("Delivered".equals(packModel.getTrackStatus())) {
                            iv_image_order_status.setImageResource(R.mipmap.icon_order_track_sended);
                            tv_des.setText(view.getResources().getString(R.string.delivery_success));
                        } else if ("Returned".equals(packModel.getTrackStatus())) {
                            iv_image_order_status.setImageResource(R.mipmap.icon_order_track_send_back);
                            tv_des.setText(view.getResources().getString(R.string.parcel_return));
                        }
                    }

                    // The click passes the whole pack list to OrderTrackActivity under
                    // "TrackList".
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(view.getContext(), OrderTrackActivity.class);
                            intent.putExtra("isFromOrderDetail", true);
                            intent.putExtra("TrackList", orderTrackPackModelList);
                            view.getContext().startActivity(intent);


                        }
                    });

                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }


        }
    }


    /**
     * The listener is set only for a non-empty list; an empty or null list leaves any earlier
     * listener in place.
     */
    @BindingAdapter("setOrderDetailTrackClick")
    public static void setOrderDetailTrackClick(final FontTextView textView, final ArrayList<OrderTrackPackModel> orderTrackPackModelList) {
        if (orderTrackPackModelList != null && orderTrackPackModelList.size() > 0) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(textView.getContext(), OrderTrackActivity.class);
                    intent.putExtra("isFromOrderDetail", true);
                    intent.putExtra("TrackList", orderTrackPackModelList);
                    textView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Used only when there is more than one pack; a single pack is shown by setOrderDetailTrack
     * instead.
     */
    @BindingAdapter("setOrderDetailTrackRecycler")
    public static void setOrderDetailTrackRecycler(RecyclerView recycler, final ArrayList<OrderTrackPackModel> orderTrackPackModelList) {

        if (orderTrackPackModelList != null && orderTrackPackModelList.size() > 1) {
            ArrayList<OrderTrackPackModel> list = new ArrayList<>();
            for (OrderTrackPackModel model : orderTrackPackModelList) {
                if (model.getOrderDetailList() != null && model.getOrderDetailList().size() > 0) {
                    // Packs whose first detail has state 1 or 20 are left out; for three packs
                    // with first-detail states 1, 5 and 20, one row is shown.
                    if (model.getOrderDetailList().get(0).getOrderDetailState() != 1 && model.getOrderDetailList().get(0).getOrderDetailState() != 20) {
                        list.add(model);
                    }
                }
            }
            if (list.size() == 0) {
                recycler.setVisibility(View.GONE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                // Each row binds its pack through BR.OrderTrackPackModel and then fills its
                // summary with setOrderDetailTrackRecyclerItem.
                MyMvvmAdapter myMvvmAdapter = new MyMvvmAdapter<OrderTrackPackModel>(recycler.getContext(), list, R.layout.item_order_detail_track_layout, BR.OrderTrackPackModel) {
                    @Override
                    public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final OrderTrackPackModel data, int position) {
                        super.onInjectView(holder, data, position);
                        ItemOrderDetailTrackLayoutBinding binding = (ItemOrderDetailTrackLayoutBinding) holder.getDataBinding();
                        binding.itemOrderTrackDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), OrderTrackActivity.class);
                                intent.putExtra("isFromOrderDetail", true);
                                // The tapped pack goes as "data" and the filtered list as
                                // "TrackList", so the track screen can show the tapped parcel
                                // among the visible ones.
                                intent.putExtra("data", data);
                                intent.putExtra("TrackList", list);
                                v.getContext().startActivity(intent);

                            }
                        });
                        setOrderDetailTrackRecyclerItem(binding.itemOrderTrackDetail, data, list);
                    }
                };
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                recycler.setHasFixedSize(true);
                // Nested scrolling is turned off so the list scrolls with the page that contains
                // it.
                recycler.setNestedScrollingEnabled(false);
                recycler.setAdapter(myMvvmAdapter);
            }
        } else {
            recycler.setVisibility(View.GONE);
        }


    }

    /**
     * Fills one parcel row; a null pack or an empty timeline leaves the row's views untouched.
     */
    public static void setOrderDetailTrackRecyclerItem(LinearLayout linearLayout, final OrderTrackPackModel packModel, final ArrayList<OrderTrackPackModel> list) {

        boolean isCanNotContinue = packModel == null || packModel.getTrackDetailBeanList() == null || packModel.getTrackDetailBeanList().size() == 0;


        if (!isCanNotContinue) {

            RecyclerView recyclerView_img = (RecyclerView) linearLayout.findViewById(R.id.tv_order_detail_track_img);
            FontTextView tv_time = (FontTextView) linearLayout.findViewById(R.id.tv_order_detail_track_time);
            FontTextView tv_des = (FontTextView) linearLayout.findViewById(R.id.tv_order_detail_track_des);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_order_detail_status);


            OrderTrackDetailBean orderTrackDetailBean = packModel.getTrackDetailBeanList().get(0);

            tv_time.setText(TimeUtil.getTimeFromFormat(orderTrackDetailBean.getHandleTime(), "yyyy-MM-dd HH:mm:ss", "MMM d,yyyy"));
            // Unlike the single-pack bar, any pack without an express number shows the
            // be-processed state here, whatever its order ID.
            if (TextUtils.isEmpty(packModel.getExpressNo())) {
                imageView.setImageResource(R.mipmap.icon_order_track_unfinish);
                tv_des.setText(linearLayout.getResources().getString(R.string.be_process));
            } else {
                if ("Picked".equals(packModel.getTrackStatus())) {
                    imageView.setImageResource(R.mipmap.icon_order_track_taked);
                    tv_des.setText(linearLayout.getResources().getString(R.string.have_been_collect));
                } else if ("InTransit".equals(packModel.getTrackStatus()) || "NotFound".equals(packModel.getTrackStatus())) {
                    imageView.setImageResource(R.mipmap.icon_order_track_ship);
                    tv_des.setText(linearLayout.getResources().getString(R.string.in_transit));
                } else if ("Delivered".equals(packModel.getTrackStatus())) {
                    imageView.setImageResource(R.mipmap.icon_order_track_sended);
                    tv_des.setText(linearLayout.getResources().getString(R.string.delivery_success));
                } else if ("Returned".equals(packModel.getTrackStatus())) {
                    imageView.setImageResource(R.mipmap.icon_order_track_send_back);
                    tv_des.setText(linearLayout.getResources().getString(R.string.parcel_return));
                }
            }

            // Horizontal strip with one item per order detail in the pack; tapping any item opens
            // the track screen for this pack.
            MyMvvmAdapter myMvvmAdapter = new MyMvvmAdapter<UserCenterOrderMasterDetailModel.OrderDetailModel>(recyclerView_img.getContext(), packModel.getOrderDetailList(), R.layout.item_order_detail_track_img, BR.OrderDetailModel) {
                @Override
                public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final UserCenterOrderMasterDetailModel.OrderDetailModel data, int position) {
                    super.onInjectView(holder, data, position);


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), OrderTrackActivity.class);
                            intent.putExtra("isFromOrderDetail", true);
                            intent.putExtra("data", packModel);
                            intent.putExtra("TrackList", list);
                            v.getContext().startActivity(intent);

                        }
                    });

                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView_img.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView_img.setLayoutManager(layoutManager);
            recyclerView_img.setAdapter(myMvvmAdapter);
        }
    }

    /**
     * Optional; when it is never set, onHttpSuccess skips the direct update and the cancel branch
     * cannot hide the bottom menu.
     */
    public void setBinding(ActivityOrderDetailsBinding binding) {
        this.binding = binding;
    }


}
