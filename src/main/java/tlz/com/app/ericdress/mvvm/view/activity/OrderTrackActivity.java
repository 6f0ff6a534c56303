/*
 * Shows shipment tracking for one order as a vertical stack of expandable package cards. initData
 * picks one of three sources. The first is a ready-made package list from the intent. The second
 * builds packages locally from the order model, unless it holds exactly one item with a tracking
 * number. The third passes the order model, from the intent or fetched by orderId, to the view
 * model, whose tracking response reaches mOrderTrackListener. The local and response paths both
 * sort events newest first and put packages with a tracking number ahead of those without, then
 * call initView. initView reads the shared list fields, so they must be filled before it runs.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.databinding.ActivityOrderTrackBinding;
import tlz.com.app.ericdress.databinding.ScrollOrderTrackBinding;
import tlz.com.app.ericdress.models.ResultModel.OrderDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.OrderTrackPackModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.resultbean.OrderTrack;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.OrderTrackStatusAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.OrderTrackActivityViewModel;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Type parameter T only types the payload of the HTTP callback, which onHttpSuccess casts to
 * OrderDetailResultModel.
 */
public class OrderTrackActivity<T> extends BaseActivity {

    /**
     * Status values compared with each package's track status in initView to choose the card icon
     * and title; NOT_FOUND gets the same look as INTRANSIT.
     */
    public final static String PICKED = "Picked";
    public final static String INTRANSIT = "InTransit";
    public final static String DELIVERED = "Delivered";
    public final static String RETURNED = "Returned";
    public static final String NOT_FOUND = "NotFound";
    private ActivityOrderTrackBinding binding;
    private Context mContext;
    private OrderTrackActivityViewModel viewModel;
    private int orderId;
    private UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel;
    /**
     * Packages that initView renders, in list order. It is replaced wholesale from the intent or
     * the view model, then refilled as transit packages followed by pending ones.
     */
    private ArrayList<OrderTrackPackModel> orderTrackPackModelList = new ArrayList<>();
    /**
     * Bucket for packages that have a tracking number; concatenated ahead of the pending bucket
     * when the final list is rebuilt.
     */
    private ArrayList<OrderTrackPackModel> transitOrderTrackPackModelList = new ArrayList<>();
    /**
     * Bucket for packages with an empty tracking number; they are placed after every transit
     * package.
     */
    private ArrayList<OrderTrackPackModel> beProcessOrderTrackPackModelList = new ArrayList<>();
    /**
     * Set from the intent extra; true means the package list arrives ready-made and no sorting or
     * network call happens.
     */
    boolean isFromOrderDetail = false;
    /**
     * Package to open expanded when coming from order detail; when null, every card starts
     * expanded.
     */
    private OrderTrackPackModel mData;
    /**
     * Set true when a successful tracking response carries a non-null but empty data list.
     */
    private boolean isNotFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's creation time to Firebase Performance's start tracer before the
        // base class runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity");
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before initData, because initView appends cards to
        // binding.llContainer.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_track);
        EventUtil.pushScreenEvent("order_track");
        // Created before initData, since both the network path and the single-tracked-item path
        // call into it.
        viewModel = new OrderTrackActivityViewModel();
        initData();

    }

    /**
     * Reads the intent extras and routes to a data source; orderId falls back to 0 when the extra
     * is missing.
     */
    private void initData() {
        Intent i = getIntent();
        if (i != null) {
            orderId = i.getIntExtra("id", 0);
            isFromOrderDetail = i.getBooleanExtra("isFromOrderDetail", false);
        }
        // The intent supplies both the highlighted package and the full list; these are rendered
        // exactly as received.
        if (isFromOrderDetail) {
            mData = ((OrderTrackPackModel) i.getSerializableExtra("data"));
            orderTrackPackModelList = ((ArrayList<OrderTrackPackModel>) i.getSerializableExtra("TrackList"));
            initView();
        } else {
            userCenterOrderMasterDetailModel = (UserCenterOrderMasterDetailModel) i.getSerializableExtra("model");

            if (userCenterOrderMasterDetailModel != null) {
                // Only an order with exactly one item whose tracking number is non-empty goes
                // through the view model. showOrderTrack returns the package list, and
                // mOrderTrackListener fills that list's events from the tracking response. For
                // example, an order of three items, or one item with an empty tracking number, is
                // built locally instead.
                if (userCenterOrderMasterDetailModel.getOrderDetails().size() == 1 && !userCenterOrderMasterDetailModel.getOrderDetails().get(0).getExpressNo().isEmpty()) { // 快递单号不为空
                    orderTrackPackModelList = viewModel.showOrderTrack(userCenterOrderMasterDetailModel, mOrderTrackListener);
                } else {
                    initNoExpressNoList(userCenterOrderMasterDetailModel); // 无快递单号包裹的信息
                }
            } else { // 网络加载
                // No model in the intent, so the order detail is fetched by orderId. The dialog
                // shown here is dismissed in onHttpComplete or by the tracking listener.
                LoadDialog.show(this);
                viewModel.postOrderDetail(orderId, callBack);
            }
        }
    }

    /**
     * Handles the order detail fetch. A non-null payload is cast to OrderDetailResultModel and
     * sent down the showOrderTrack path whatever its item count, so the local build is skipped
     * here.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {


        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T t, String msg) {
            if (t != null) {
                userCenterOrderMasterDetailModel = ((OrderDetailResultModel) t).getOrderMasterDetailModel();
                orderTrackPackModelList = viewModel.showOrderTrack(userCenterOrderMasterDetailModel, mOrderTrackListener);
            }

        }

        // Failure leaves the screen without cards and shows no message.
        @Override
        public void onHttpFail(int code, String msg) {

        }


        @Override
        public void onNetWorkError() {

        }

        // Dismisses the loading dialog opened in initData.
        @Override
        public void onHttpComplete() {

            LoadDialog.dismiss(OrderTrackActivity.this);
        }
    };

    /**
     * Receives the raw tracking response. It merges events into the packages already held in
     * orderTrackPackModelList, sorts and buckets them, and then renders.
     */
    retrofit2.Callback<String> mOrderTrackListener = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            LoadDialog.dismiss(OrderTrackActivity.this);
            // Any status other than 200 shows the no-network toast and renders nothing.
            if (response.code() != 200) {
                ToastUtils.showToast(R.string.no_network);
            } else {
                // The body is a JSON string, parsed with Gson into OrderTrackDetailResultModel.
                String json = response.body().toString();
                if (!TextUtils.isEmpty(json)) {
                    OrderTrackDetailResultModel model = new Gson().fromJson(json, OrderTrackDetailResultModel.class);
                    if (model != null) {
                        if (model.isIsSuccess()) {

                            // Each response entry is matched to packages by equal tracking number,
                            // and its events are appended. A package matched by several entries
                            // collects all their events, and its status comes from the last match.
                            for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
                                if (model.getData() != null) for (OrderTrackDetailResultModel.DataBean data : model.getData()) {
                                    if (orderTrackPackModel.getExpressNo().equals(data.getExpressNo())) {
                                        orderTrackPackModel.getTrackDetailBeanList().addAll(data.getDetails());
                                        orderTrackPackModel.setTrackStatus(data.getTrackStatus());
                                    }
                                }
                            }

                            for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {


                                // Newest event first, by comparing handle-time strings in reverse.
                                // In the "yyyy-MM-dd HH:mm:ss" form that initView parses, text
                                // order equals time order, because the fixed-width fields run from
                                // year down to second.
                                Collections.sort(orderTrackPackModel.getTrackDetailBeanList(), new Comparator<OrderTrackDetailBean>() {
                                    @Override
                                    public int compare(OrderTrackDetailBean orderTrackDetailBean1, OrderTrackDetailBean orderTrackDetailBean2) {
                                        return orderTrackDetailBean2.getHandleTime().compareTo(orderTrackDetailBean1.getHandleTime());
                                    }
                                });

                                // An empty tracking number marks a package that has not shipped
                                // yet.
                                if (TextUtils.isEmpty(orderTrackPackModel.getExpressNo())) {
                                    beProcessOrderTrackPackModelList.add(orderTrackPackModel);
                                } else {
                                    transitOrderTrackPackModelList.add(orderTrackPackModel);
                                }
                            }

                            // Transit packages are ordered by their newest event (index 0 after
                            // the sort above), latest first. A package with no events compares
                            // equal to any other; Collections.sort is stable, so it keeps its
                            // relative position.
                            Collections.sort(transitOrderTrackPackModelList, new Comparator<OrderTrackPackModel>() {
                                @Override
                                public int compare(OrderTrackPackModel o1, OrderTrackPackModel o2) {
                                    if (!o2.getTrackDetailBeanList().isEmpty() && !o1.getTrackDetailBeanList().isEmpty() && o2.getTrackDetailBeanList().get(0) != null && o1.getTrackDetailBeanList().get(0) != null) {
                                        return o2.getTrackDetailBeanList().get(0).getHandleTime().compareTo(o1.getTrackDetailBeanList().get(0).getHandleTime());
                                    }
                                    return 0;
                                }
                            });

                            // Rebuilt in place as transit packages followed by pending ones;
                            // initView renders in this order.
                            orderTrackPackModelList.clear();
                            orderTrackPackModelList.addAll(transitOrderTrackPackModelList);
                            orderTrackPackModelList.addAll(beProcessOrderTrackPackModelList);
                            // A null data list does not set the flag; only an empty one does.
                            if (model.getData()!=null&&(model.getData().size()) == 0) {
                                isNotFound = true;
                            }
                            // Cards are built only on a successfully parsed response with
                            // isSuccess true; every other outcome leaves the container empty.
                            initView();

                        }
                    }

                }
            }

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            LoadDialog.dismiss(OrderTrackActivity.this);
            ToastUtils.showToast(R.string.no_network);
        }
    };


    /**
     * Inflates one card per package into llContainer; a null or empty list shows nothing.
     */
    private void initView() {
        if (orderTrackPackModelList != null && orderTrackPackModelList.size() != 0) {
            for (OrderTrackPackModel model : orderTrackPackModelList) {

                // Not attached on inflate; the card is added only after all of it is configured,
                // at the end of the loop.
                final ScrollOrderTrackBinding orderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.scroll_order_track, binding.llContainer, false);
                // With no highlighted package, all cards open expanded. Otherwise only the card
                // whose tracking number equals mData's opens, and the arrow icon follows the open
                // state.
                if (mData == null) {
                    orderBinding.llOrderTrackDetail.setVisibility(View.VISIBLE);
                    orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_up);
                } else {
                    if (mData.getExpressNo() != null && mData.getExpressNo().equals(model.getExpressNo())) {
                        orderBinding.llOrderTrackDetail.setVisibility(View.VISIBLE);
                        orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_up);
                    } else {
                        orderBinding.llOrderTrackDetail.setVisibility(View.GONE);
                        orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_down);
                    }
                }
                // The date header uses the newest event, reformatted from "yyyy-MM-dd HH:mm:ss" to
                // the short "MMM d,yyyy" form.
                if (model.getTrackDetailBeanList() != null && model.getTrackDetailBeanList().size() > 0) {
                    orderBinding.ftvOrderDate.setText(TimeUtil.getTimeFromFormat(model.getTrackDetailBeanList().get(0).getHandleTime(), "yyyy-MM-dd HH:mm:ss", "MMM d,yyyy"));  // 简短日期
                }
                // The pending title needs three things: an empty tracking number, at least one
                // item, and a first-item order id above 2000000. Otherwise the status branches
                // run; a status matching none of them leaves the title empty.
                if (TextUtils.isEmpty(model.getExpressNo()) && model.getOrderDetailList().size() > 0 && model.getOrderDetailList().get(0).getOrderID() > 2000000) {
                    orderBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_track_unfinish);
                    orderBinding.ftvOrderTitle.setText(getString(R.string.be_process));
                } else if (PICKED.equals(model.getTrackStatus())) {
                    orderBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_track_taked);
                    orderBinding.ftvOrderTitle.setText(getString(R.string.have_been_collect));
                } else if (INTRANSIT.equals(model.getTrackStatus()) || NOT_FOUND.equals(model.getTrackStatus())) {
                    orderBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_track_ship);
                    orderBinding.ftvOrderTitle.setText(getString(R.string.in_transit));
                } else if (DELIVERED.equals(model.getTrackStatus())) {
                    orderBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_track_sended);
                    orderBinding.ftvOrderTitle.setText(getString(R.string.delivery_success));
                } else if (RETURNED.equals(model.getTrackStatus())) {
                    orderBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_track_send_back);
                    orderBinding.ftvOrderTitle.setText(getString(R.string.parcel_return));
                }

                // 17 is the data binding variable id for the item layout
                MyMvvmAdapter imageAdapter = new MyMvvmAdapter<UserCenterOrderMasterDetailModel.OrderDetailModel>(mContext, model.getOrderDetailList(), R.layout.item_order_image, 17) {
                    @Override
                    public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final UserCenterOrderMasterDetailModel.OrderDetailModel data, final int position) {

                        super.onInjectView(holder, data, position);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                    }
                };
                // Horizontal strip of item images.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                orderBinding.imageRecyclerView.setLayoutManager(linearLayoutManager);
                orderBinding.imageRecyclerView.setAdapter(imageAdapter);

                LinearLayoutManager order_linearLayoutManager = new LinearLayoutManager(mContext);
                orderBinding.statusRecyclerView.setLayoutManager(order_linearLayoutManager);
                // Vertical list of tracking events, which also receives the package status.
                OrderTrackStatusAdapter orderTrackStatusAdapter = new OrderTrackStatusAdapter(mContext, model.getTrackDetailBeanList());
                orderTrackStatusAdapter.setTrackStatus(model.getTrackStatus());
                orderBinding.statusRecyclerView.setAdapter(orderTrackStatusAdapter);


                // The arrow and the fold row run the same toggle, so the panel and the arrow icon
                // stay in step whichever one is tapped.
                orderBinding.ivOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderBinding.llOrderTrackDetail.getVisibility() == View.VISIBLE) {
                            orderBinding.llOrderTrackDetail.setVisibility(View.GONE);
                            orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_down);
                        } else {
                            orderBinding.llOrderTrackDetail.setVisibility(View.VISIBLE);
                            orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_up);
                        }
                    }
                });

                orderBinding.llFoldLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderBinding.llOrderTrackDetail.getVisibility() == View.VISIBLE) {
                            orderBinding.llOrderTrackDetail.setVisibility(View.GONE);
                            orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_down);
                        } else {
                            orderBinding.llOrderTrackDetail.setVisibility(View.VISIBLE);
                            orderBinding.ivOrderRight.setImageResource(R.mipmap.icon_right_up);
                        }
                    }
                });

                // Flushes pending bindings before the title text is read below.
                orderBinding.executePendingBindings();
                // An empty title means no status branch matched, so the event list is hidden.
                if (TextUtils.isEmpty(orderBinding.ftvOrderTitle.getText().toString())) {
                    orderBinding.statusRecyclerView.setVisibility(View.GONE);
                } else {
                    orderBinding.statusRecyclerView.setVisibility(View.VISIBLE);
                    // With four or more events, the detail panel's height is fixed at 320dp. The
                    // existing params object is changed before addView, so the first layout uses
                    // it. Fewer events keep the layout's own height.
                    if (model.getTrackDetailBeanList().size() >= 4) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) orderBinding.llOrderTrackDetail.getLayoutParams();//获取LinearLayout.LayoutParams实例
                        params.height = DensityUtil.dp2px(mContext, 320);
                    }

                }
                binding.llContainer.addView(orderBinding.getRoot());
            }
        }
    }


    /**
     * Builds one package per order item, even when items share a tracking number. Each package
     * then gets that item's line-level events plus every order-level event without a tracking
     * number.
     */
    private void initNoExpressNoList(UserCenterOrderMasterDetailModel detailModel) { //  无快递单号的订单包裹列表

        // 获取全部信息
        for (UserCenterOrderMasterDetailModel.OrderDetailModel order : detailModel.getOrderDetails()) {
            List<UserCenterOrderMasterDetailModel.OrderDetailModel> ali = new ArrayList<>();
            ali.add(order);
            OrderTrackPackModel orderTrackPackModel = new OrderTrackPackModel();
            orderTrackPackModel.setExpressNo(order.getExpressNo());
            orderTrackPackModel.setOrderDetailList(ali);
            orderTrackPackModelList.add(orderTrackPackModel);
        }

        for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {
            List<OrderTrackDetailBean> orderTrackDetailBeanList = new ArrayList<>();

            if (orderTrackPackModel.getOrderDetailList() != null) {
                for (UserCenterOrderMasterDetailModel.OrderDetailModel detailModel1 : orderTrackPackModel.getOrderDetailList()) {
                    if (detailModel1.getOrderTracks() != null)
                        for (OrderTrack orderTrack : detailModel1.getOrderTracks()) {
                            // A track with detail id 0 is skipped, so only line-item events are
                            // kept.
                            if (orderTrack.getOrderDetailID() != 0) { // 只获取 Line item 的数据
                                OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                                orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                                orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                                orderTrackDetailBeanList.add(orderTrackDetailBean);

                            }
                        }
                }
            }

            // Order-level events with an empty tracking number are copied into every package. With
            // three items, each of the three cards lists them.
            if (detailModel.getOrderTracks() != null) {
                for (UserCenterOrderMasterDetailModel.OrderTrackModel orderTrack : detailModel.getOrderTracks()) {
                    if (TextUtils.isEmpty(orderTrack.getExpressNo())) { // 只获得不带快递单号的数据
                        OrderTrackDetailBean orderTrackDetailBean = new OrderTrackDetailBean();
                        orderTrackDetailBean.setHandleTime(orderTrack.getShowNewTime());
                        orderTrackDetailBean.setDesciption(orderTrack.getInformation());
                        orderTrackDetailBeanList.add(orderTrackDetailBean);
                    }

                }
            }

            // Each package receives its own new event list.
            orderTrackPackModel.setTrackDetailBeanList(orderTrackDetailBeanList);

        }

        // Same sort and bucketing as the tracking response handler: events newest first, pending
        // packages split off.
        for (OrderTrackPackModel orderTrackPackModel : orderTrackPackModelList) {

            Collections.sort(orderTrackPackModel.getTrackDetailBeanList(), new Comparator<OrderTrackDetailBean>() {
                @Override
                public int compare(OrderTrackDetailBean orderTrackDetailBean1, OrderTrackDetailBean orderTrackDetailBean2) {
                    return orderTrackDetailBean2.getHandleTime().compareTo(orderTrackDetailBean1.getHandleTime());
                }
            });

            if (TextUtils.isEmpty(orderTrackPackModel.getExpressNo())) {
                beProcessOrderTrackPackModelList.add(orderTrackPackModel);
            } else {
                transitOrderTrackPackModelList.add(orderTrackPackModel);
            }
        }

        // Transit packages are ordered by their newest event, latest first; packages without
        // events keep their relative order.
        Collections.sort(transitOrderTrackPackModelList, new Comparator<OrderTrackPackModel>() {
            @Override
            public int compare(OrderTrackPackModel o1, OrderTrackPackModel o2) {
                if (!o2.getTrackDetailBeanList().isEmpty() && !o1.getTrackDetailBeanList().isEmpty() && o2.getTrackDetailBeanList().get(0) != null && o1.getTrackDetailBeanList().get(0) != null) {
                    return o2.getTrackDetailBeanList().get(0).getHandleTime().compareTo(o1.getTrackDetailBeanList().get(0).getHandleTime());
                }
                return 0;
            }
        });

        // Final order is transit packages, then pending ones, ready for initView.
        orderTrackPackModelList.clear();
        orderTrackPackModelList.addAll(transitOrderTrackPackModelList);
        orderTrackPackModelList.addAll(beProcessOrderTrackPackModelList);
        initView();

    }

    @Override
    protected void onResume() {
        // Reports resume timing to the start tracer before the base class runs.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Reports start timing to the start tracer before the base class runs.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity");
        super.onStart();
    }
}
