/*
 * Runs the shopping-bag screen. It binds a BagViewModel through data binding, reloads the list and
 * the coupon banner on resume, and refreshes on pull-down. EventBus events drive favourite
 * toggling, the delete-note dialog, refresh after sign-out or a bag tap, the item count and
 * checkout, so registration in onCreate must stay paired with unregistration in onDestroy. The
 * edit and done buttons switch an edit mode held in a static flag, which blocks reloads and
 * pull-to-refresh while it is set. Remove collects the chosen cart IDs, and the confirm dialog's
 * sure button sends them.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.Bag;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.IsFastClickUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.Ex.SwipeMenuLayoutEx;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ChangeAmountRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ClickBagCarEvent;
import tlz.com.app.ericdress.models.RequestModel.ShopCarOperationRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ShopCartRequestModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.SearchCouponResultModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.resultbean.PushExtraBean;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarDeleteRequestEvent;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarNumberEvent;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.UserSignOutEvent;
import tlz.com.app.ericdress.mvvm.frame.listener.OnViewModelNotifyListener;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseListViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.BagNoteUserDialogFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.viewmodel.BagOperationViewModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BagViewModel;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Acts as the listener for its own dialogs, buttons, pull-to-refresh frame and view-model
 * callbacks, so most of its behaviour arrives through these interface methods rather than direct
 * calls.
 */
public class BagFragment extends GankDataFragment implements Serializable, BagNoteUserDialogFragment.ClickBagNoteFragmentSureListener, OnViewModelNotifyListener, View.OnClickListener, PtrHandler, BaseListViewModel.OnRefreshResultListener, BagViewModel.OnReloadDataListener, BagOperationViewModel.OnBagOperationListener {
    private static final String TAG = BagFragment.class.getSimpleName();
    /**
     * Created in bindViewModel during onCreateView, so the handlers that use it depend on the view
     * having been created first.
     */
    public BagViewModel bagViewModel;
    private Bag databind;
    /**
     * Notification codes read by onViewModelNotify: COAD_START shows the loading overlay and
     * COAD_COMPLETE hides it.
     */
    public static final int COAD_START = 1;
    public static final int COAD_COMPLETE = 2;
    /**
     * Static, so it is shared by every instance and outlives any single fragment. It is true from
     * a successful edit tap until done or the delete dialog's sure button. While it is true,
     * onResume skips the reload and checkCanDoRefresh refuses a pull.
     */
    private static boolean isEditStatus = false;
    private List<String> ShopCartIDList;
    /**
     * Built once in onCreate. Its cancel and sure buttons are routed to this class's onClick.
     */
    private AlertDialog delete_dialog;
    private ShopCartRequestModel shopCartRequestModel;
    /**
     * Replaced on each Remove tap and read by the sure branch of onClick as the payload for
     * bagDeletePagedata.
     */
    private ShopCarOperationRequestModel shopCarOperationRequestModel;
    /**
     * Looked up again on every showOrCloseLoadingDialog call rather than cached once.
     */
    private View loading_dialog;
    /**
     * Passed as the colour argument to every toast shown by this fragment.
     */
    private static int color = 0xff393940;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so this call must stay
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bag_note_user_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(dialogView);
        delete_dialog = builder.create();
        FontTextView ftv_cancel = (FontTextView) dialogView.findViewById(R.id.ftv_cancel);
        FontTextView ftv_sure = (FontTextView) dialogView.findViewById(R.id.ftv_sure);
        ftv_cancel.setOnClickListener(this);
        ftv_sure.setOnClickListener(this);
        ShopCartIDList = new ArrayList<>();
        shopCarOperationRequestModel = new ShopCarOperationRequestModel();
        EventUtil.pushEventHasParam("cart_enter", "cart_enter_uv", "cart_enter_uv");

    }

    /**
     * Runs when a pager reports that the fragment is visible. showPushCouponInfo returns early
     * while databind is null, so a hint that arrives before onCreateView has no effect.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showPushCouponInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setIconId(3);
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_bag, container, false);
        databind.setFrag(this);
        shopCartRequestModel = new ShopCartRequestModel();
        bindViewModel(databind);
        initEvent();
        databind.chackOut.setOnClickListener(this);
        databind.ftShopcarcount.setText(Application.instance.BagCount + " " + StringUtil.getString(R.string.items));
        return databind.getRoot();
    }

    /**
     * Reloads only outside edit mode, so returning to the screen mid-edit does not replace the
     * current choices and counts with a fresh list.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (!isEditStatus) {
            onReLoad();
        } else {
            isEditStatus = true;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The switch has only a default branch, so results from the login screen started by toCheckOut
     * trigger no action here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            default:
        }
    }

    //点击事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void addFavorite(final ShopCartInnerProductModel shopCartInnerProductModel) {
        if (SharedPreferencesUtil.getLoginUser() == null) {
            Intent intent = new Intent(mActivity, LoginActivty.class);
            mActivity.startActivity(intent);
        } else {
            final ShopCarOperationRequestModel shopCarDeleteRequestModel = new ShopCarOperationRequestModel();
            List<String> shopCartIDList = new ArrayList<>();
            shopCartIDList.add(String.valueOf(shopCartInnerProductModel.getShopCartID()));
            shopCarDeleteRequestModel.setShopCartIDList(shopCartIDList);
            showOrCloseLoadingDialog(true);
            if (shopCartInnerProductModel.getIsFavorite() == 0) {
                MongoDBSpuListModel mongoDBSpuListModel = new MongoDBSpuListModel();
                mongoDBSpuListModel.setPID(shopCartInnerProductModel.getPID());
                mongoDBSpuListModel.setSPUID(shopCartInnerProductModel.getSPUID());
                mongoDBSpuListModel.setFavorite(true);
                mongoDBSpuListModel.setMYFAVORITESTYPE(true);
                mongoDBSpuListModel.setImage(shopCartInnerProductModel.getImgUrl());
                RetrofitUtils.getInstance(Application.getContext(),"http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postAddFavorite(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The local flag changes only in onResponse. onResponse runs for any HTTP
                        // reply, so the flag changes only when the status code reports success.
                        showOrCloseLoadingDialog(false);
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(getString(R.string.added_defeated), color);
                            return;
                        }
                        shopCartInnerProductModel.setIsFavorite(1);
                        ToastUtils.showToast(getString(R.string.added_successfully), color);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showOrCloseLoadingDialog(false);
                        ToastUtils.showToast(getString(R.string.added_defeated), color);
                    }
                });


            } else {

                // Any non-zero IsFavorite takes this branch. The flag returns to 0 only after a
                // 2xx reply, while other replies and failures leave it unchanged.
                RetrofitUtils.getInstance(Application.getContext(),"http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postDeleteMyFavorite(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        showOrCloseLoadingDialog(false);
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(getString(R.string.delete_defeated), color);
                            return;
                        }
                        shopCartInnerProductModel.setIsFavorite(0);
                        ToastUtils.showToast(getString(R.string.delete_successfully), color);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showOrCloseLoadingDialog(false);
                        ToastUtils.showToast(getString(R.string.delete_defeated), color);
                    }
                });
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void delShopGoods(final ShopCarDeleteRequestEvent shopCarDeleteRequestEvent) {
        showOrCloseLoadingDialog(true);
        if (!BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).isAdded()) {

            getFragmentManager().beginTransaction().remove(BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent)).commit();
            BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).show(getChildFragmentManager(), BagNoteUserDialogFragment.class.getName());
        } else {
            getFragmentManager().beginTransaction().show(BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent)).commit();
        }
        BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).setClickBagNoteFragmentSure(this);
        showOrCloseLoadingDialog(false);

    }

    @Override
    public void clickBagNoteSure() {
        onReLoad();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void discussBagCounts(UserSignOutEvent userSignOutEvent) {
        if (userSignOutEvent.isSignOut()) {
            showOrCloseLoadingDialog(true);
            bagViewModel.onListRefresh(BagFragment.this);
            showOrCloseLoadingDialog(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Reload(ClickBagCarEvent clickBagCarEvent) {
        if (clickBagCarEvent.isClickBagCar()) {
            showOrCloseLoadingDialog(true);
            bagViewModel.onListRefresh(BagFragment.this);
        }
    }

    @Subscribe
    public void resetBagCornerNumber(ShopCarNumberEvent event) {
        int bagCount = 0;
        if (event.getShopCartResultModel() != null) {
            for (int i = 0; i < event.getShopCartResultModel().getShopCartInnerProductModelList().size(); i++) {
                if (event.getShopCartResultModel().getShopCartInnerProductModelList().get(i).IsValid && event.getShopCartResultModel().getShopCartInnerProductModelList().get(i).getIsValidSku()) {
                    bagCount += event.getShopCartResultModel().getShopCartInnerProductModelList().get(i).getBuyCount();
                }
            }
        }
        databind.ftShopcarcount.setText(bagCount + " " + StringUtil.getString(R.string.items));
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_802) {
            toCheckOut();
        }
    }

    /**
     * initView runs first so the pull-to-refresh header and handler are in place.
     * executePendingBindings applies the new view model to the layout at once rather than on the
     * next frame. The final COAD_START call shows the overlay until the view model reports
     * completion.
     */
    private void bindViewModel(Bag bagBind) {
        initView();
        bagViewModel = new BagViewModel<>(R.layout.item_bag);
        bagViewModel.setVisiableChangeListener(visiableChangeListener);
        bagViewModel.setBagFragment(BagFragment.this);
        bagViewModel.setOnViewModelNotifyListener(this);
        bagViewModel.setOnReloadDataListener(this);
        bagBind.setBagViewModel(bagViewModel);
        bagBind.executePendingBindings();
        onViewModelNotify(null, COAD_START);
    }

    /**
     * disableWhenHorizontalMove keeps a sideways swipe on a row from starting a pull. Setting this
     * fragment as handler routes the pull checks to checkCanDoRefresh and the start to
     * onRefreshBegin.
     */
    private void initView() {
        TlzRefreshHeadView headView = new TlzRefreshHeadView(mActivity);
        databind.ptrDownLoad.setHeaderView(headView);
        databind.ptrDownLoad.disableWhenHorizontalMove(true);
        databind.ptrDownLoad.setPtrHandler(this);
    }

    /**
     * Wires the edit, done, favourite and remove buttons. Edit and done switch between the normal
     * bar (edit button and submit bar) and the editing bar (done button and operation bar).
     */
    private void initEvent() {
        databind.editBag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                EventUtil.pushClickEvent("bag_edit");
                // The flag is set only after the content check. A tap on an empty or failed list
                // does not block reloads and pull-to-refresh.
                if (!bagViewModel.getStatusEmpty().get() && !bagViewModel.getStatusError().get() && !bagViewModel.getStatusNetworkError().get()) {
                    isEditStatus = true;
                    if (scrollChangelistener != null) {
                        // The listener is optional and only notified when set. submitComplete
                        // calls down() to reverse this.
                        scrollChangelistener.up();
                    }
                    bagViewModel.edititems();
                    // Adds matching horizontal padding while editing. submitComplete later sets
                    // the left padding back to 0 and keeps the right padding.
                    databind.frameLayot.setPadding(ToolsUtil.px2dip(getContext(), 11), 0, ToolsUtil.px2dip(getContext(), 11), 0);
                    databind.editBag.setVisibility(View.GONE);
                    databind.submitBag.setVisibility(View.VISIBLE);
                    databind.bagOperation.setVisibility(View.VISIBLE);
                    databind.bagSubmit.setVisibility(View.GONE);
                }

            }
        });
        // Leaving edit mode saves the edited counts through submitComplete before the analytics
        // event is pushed.
        databind.submitBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComplete();
                EventUtil.pushClickEvent("bag_done");

            }
        });
        databind.myFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.pushClickEvent("bag_like");
                if (SharedPreferencesUtil.getLoginUser() == null) {
                    if (IsFastClickUtil.isFastClick()) {
                        Intent intent = new Intent(mActivity, LoginActivty.class);
                        mActivity.startActivity(intent);
                    }
                } else {
                    final ShopCartResultModel shopCartResultModel = (ShopCartResultModel) bagViewModel.getBagdetail().get();
                    final ShopCarOperationRequestModel shopCarOperationRequestModel = new ShopCarOperationRequestModel();
                    List<String> shopCartIDList = new ArrayList<>();
                    for (ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()) {
                        if (shopCartInnerProductModel.getChoice()) {
                            showOrCloseLoadingDialog(true);
                            shopCartIDList.add(shopCartInnerProductModel.getShopCartID() + "");
                            new BagOperationViewModel();
                            showOrCloseLoadingDialog(false);


                        }
                    }
                    if (shopCartIDList.size() != 0) {
                        shopCarOperationRequestModel.setShopCartIDList(shopCartIDList);
                        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postAddFavorite(RetrofitUtils.getRequestBody(shopCarOperationRequestModel)).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (!response.isSuccessful()) {
                                    showOrCloseLoadingDialog(false);
                                    ToastUtils.showToast(getString(R.string.added_defeated), color);
                                    return;
                                }
                                // Choice is read again when the reply arrives, so only lines still
                                // chosen at that moment are marked as favourites.
                                for (ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()) {
                                    if (shopCartInnerProductModel.getChoice()) {
                                        shopCartInnerProductModel.setIsFavorite(1);
                                    }
                                }
                                showOrCloseLoadingDialog(false);
                                ToastUtils.showToast(getString(R.string.added_successfully), color);
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                showOrCloseLoadingDialog(false);
                                ToastUtils.showToast(getString(R.string.added_defeated), color);
                            }
                        });
                    }

                }


            }
        });
        // Collects the chosen cart IDs into the shared shopCarOperationRequestModel, which the
        // dialog's sure button later sends. The dialog opens only if at least one line is chosen.
        // Each tap starts a new request, carrying the user signed in now, with a new ID list.
        databind.Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.pushClickEvent("bag_remove");
                shopCarOperationRequestModel = new ShopCarOperationRequestModel();
                ShopCartResultModel shopCartResultModel = (ShopCartResultModel) bagViewModel.getBagdetail().get();
                List<String> ShopCartIDList = new ArrayList<>();
                for (ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()) {
                    if (shopCartInnerProductModel.getChoice()) {
                        // setCancelable(false) stops the back key and outside taps from closing
                        // the dialog, so only cancel or sure closes it.
                        delete_dialog.show();
                        delete_dialog.setCancelable(false);
                        ShopCartIDList.add(shopCartInnerProductModel.getShopCartID() + "");
                        // The same list object is set on every pass, so after the loop the model
                        // holds every chosen ID in list order.
                        shopCarOperationRequestModel.setShopCartIDList(ShopCartIDList);
                    }
                }
            }
        });
    }

    /**
     * 查询是否有活动优惠券信息
     */
    private void showPushCouponInfo() {
        if (databind != null) {
            BaseRequestModel requestModel = new BaseRequestModel();
            String reqStr = JsonHelper.convertJsonToStr(requestModel);
            reqStr = Assistant.getBoxing(reqStr);

            RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
            Call<String> call = RetrofitUtils.getInstance(mActivity, "http://192.168.7.206:4500/api/shopcart/CreateOrder/").create(ShowApi.class).httpSearchCoupon(body);
            call.request().newBuilder().build();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a reply with code 200 and a body reaches the parsing below. Other
                    // replies leave the banner unchanged.
                    if (response == null || response.code() == 200) {
                        if (response.body() != null) {
                            String dataStr = response.body().toString();
                            PushExtraBean searchCouponBean = null;
                            SearchCouponResultModel resultModel = new Gson().fromJson(dataStr, SearchCouponResultModel.class);
                            if (resultModel != null && resultModel.getData() != null) {
                                searchCouponBean = resultModel.getData();
                            }
                            // The banner needs OrderPushType 1, coupon info present and the coupon
                            // not used. Otherwise it is hidden. The login state and coupon type
                            // then decide what shows. A signed-in user with type 0 sees the banner
                            // and code, and with type 1 sees the banner without the code. A guest
                            // with type 1 sees neither, and a guest with any other type sees both.
                            if (searchCouponBean != null && searchCouponBean.getOrderPushType() == 1) {
                                if (searchCouponBean.isHaveCouponInfo() && !searchCouponBean.isUse()) {
                                    if (!UserManager.isLogin() && searchCouponBean.getCouponType() == 1) {
                                        databind.llCouponInfo.setVisibility(View.GONE);
                                    } else {
                                        databind.llCouponInfo.setVisibility(View.VISIBLE);
                                    }
                                    String code = String.format(mActivity.getString(R.string.coupon_code), searchCouponBean.getManualCouponName());
                                    databind.ftvCouponCode.setText(code);
                                    if (UserManager.isLogin()) {
                                        if (searchCouponBean.getCouponType() == 0) {
                                            databind.ftvCouponCode.setVisibility(View.VISIBLE);
                                        } else {
                                            databind.ftvCouponCode.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (searchCouponBean.getCouponType() == 1) {
                                            databind.ftvCouponCode.setVisibility(View.GONE);
                                        } else {
                                            databind.ftvCouponCode.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // the coupon expires one day after it was issued
                                    long currentTime = TimeUtil.String2Time(searchCouponBean.getIssueTime(), "yyyy-MM-dd HH:mm:ss") + 86400000L;
                                    databind.pushCouponTime.setFormat("END:hh:mm:ss");
                                    // When the countdown reaches the end time passed below, the
                                    // banner is hidden without waiting for a reload.
                                    databind.pushCouponTime.setShoutDownListener(new CountTextView.OnShoutDownListener() {
                                        @Override
                                        public void onShoutDown() {
                                            databind.llCouponInfo.setVisibility(View.GONE);
                                        }
                                    });
                                    databind.pushCouponTime.setShoutDownTime(currentTime);
                                } else {
                                    databind.llCouponInfo.setVisibility(View.GONE);
                                }
                            } else {
                                databind.llCouponInfo.setVisibility(View.GONE);
                            }

                        }


                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Created with the fragment, before bindViewModel hands it to the view model. It enables the
     * checkout button only while the view model reports the bag as visible.
     */
    private BaseListViewModel.OnBagVisiableChangeListener visiableChangeListener = new BaseListViewModel.OnBagVisiableChangeListener() {
        @Override
        public void onBagVisiableChange(boolean visiable) {
            databind.chackOut.setEnabled(visiable);
        }
    };

    /**
     * Handles the checkout button and the two buttons of the delete dialog. Sure leaves edit mode
     * and sends the IDs collected by Remove to bagDeletePagedata. It registers this fragment for
     * the result, so onOperationSuccess or onOperationFail refreshes the list, then restores the
     * normal bar.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chackOut:
                toCheckOut();
                break;
            case R.id.ftv_cancel:
                delete_dialog.dismiss();
                break;
            case R.id.ftv_sure:
                isEditStatus = false;
                bagViewModel.noedititems();
                BagOperationViewModel bagOperationViewModel = new BagOperationViewModel();
                bagOperationViewModel.setOnBagOperationListener(BagFragment.this);
                bagOperationViewModel.bagDeletePagedata(shopCarOperationRequestModel);
                databind.submitBag.setVisibility(View.GONE);
                databind.bagOperation.setVisibility(View.GONE);
                databind.bagSubmit.setVisibility(View.VISIBLE);
                databind.editBag.setVisibility(View.VISIBLE);
                delete_dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless bagViewModel.isBagVisiable is true. A guest is sent to the login screen
     * with a "bagcar" extra for a result. A signed-in user starts the address-existence request on
     * the view model. Both paths act only when isFastClick() returns true.
     */
    private void toCheckOut() {
        if (bagViewModel.isBagVisiable) {
            showOrCloseLoadingDialog(true);
            LoginUser user = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");

            if (user == null) {
                if (IsFastClickUtil.isFastClick()) {
                    Intent inte = new Intent(getContext(), LoginActivty.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("bagcar", "bagcar");
                    inte.putExtras(mBundle);
                    startActivityForResult(inte, 3);
                }

            } else {
                if (IsFastClickUtil.isFastClick())

                {
                    //获取数据
                    bagViewModel.onLoadIsExistAddressHttpRequest();
                }

            }
        }


    }

    /**
     * Refuses a pull while any attached row's swipe menu is moving sideways. Only children the
     * layout manager currently holds are checked, so off-screen rows are ignored. Otherwise the
     * default content check decides, and a pull is refused in edit mode.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (content instanceof RecyclerView) {

            RecyclerView recyclerView = (RecyclerView) content;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            for (int i = 0; i < manager.getChildCount(); i++) {

                View ex = manager.getChildAt(i).findViewById(R.id.SwipeMenuLayoutEx);


                if (ex != null) {
                    SwipeMenuLayoutEx swipeMenuLayoutEx = (SwipeMenuLayoutEx) ex;
                    if (swipeMenuLayoutEx.isHorizontalMove()) {
                        return false;

                    }
                }

            }
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !isEditStatus;
    }

    /**
     * Passes this fragment as the result listener so the refresh outcome ends the header animation
     * through refreshComplete.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        {
            databind.ptrDownLoad.autoRefresh();
            bagViewModel.onListRefresh(BagFragment.this);
        }
    }

    /**
     * Success and failure both stop the header and hide the overlay, so neither outcome leaves the
     * screen stuck in a loading state.
     */
    @Override
    public void onRefreshSuccess() {
        databind.ptrDownLoad.refreshComplete();
        showOrCloseLoadingDialog(false);
    }

    @Override
    public void onRefreshFail() {
        databind.ptrDownLoad.refreshComplete();
        showOrCloseLoadingDialog(false);
    }

    /**
     * Codes other than COAD_START and COAD_COMPLETE are only logged, and the bundle is not read.
     */
    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        Log.d("BagViewModel", "code:" + code);
        if (code == COAD_START) {
            showOrCloseLoadingDialog(true);
        }
        if (code == COAD_COMPLETE) {
            showOrCloseLoadingDialog(false);
        }
    }

    /**
     * Refreshes the list and requeries the coupon banner. It is called from onResume, from
     * clickBagNoteSure and by BagViewModel through OnReloadDataListener.
     */
    @Override
    public void onReLoad() {

        showOrCloseLoadingDialog(true);
        bagViewModel.onListRefresh(BagFragment.this);
        showPushCouponInfo();
        showOrCloseLoadingDialog(false);
    }

    /**
     * Looks up the overlay inside the bound layout on each call and does nothing when it is
     * absent. databind must already be set.
     */
    private void showOrCloseLoadingDialog(boolean visible) {
        loading_dialog = databind.getRoot().findViewById(R.id.loading_dialog);
        if (loading_dialog != null) {
            if (visible) {
                loading_dialog.setVisibility(View.VISIBLE);
            } else {
                loading_dialog.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Leaves edit mode, hides the keyboard, restores the normal bar, then saves every line's
     * count. IDs and counts go into two parallel lists at the same index, so lines (ID 5, count 2)
     * and (ID 9, count 1) give ShopCartIDList [5, 9] and BuyCountList [2, 1].
     */
    private void submitComplete() {
        isEditStatus = false;


        if (scrollChangelistener != null) {
            scrollChangelistener.down();
        }

        View decorView = mActivity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        bagViewModel.noedititems();
        databind.frameLayot.setPadding(0, 0, ToolsUtil.px2dip(getContext(), 11), 0);
        databind.editBag.setVisibility(View.VISIBLE);
        databind.submitBag.setVisibility(View.GONE);
        databind.bagOperation.setVisibility(View.GONE);
        databind.bagSubmit.setVisibility(View.VISIBLE);
        ShopCartResultModel shopCartResultModel = (ShopCartResultModel) bagViewModel.getBagdetail().get();
        ChangeAmountRequestModel changeAmountRequestModel = new ChangeAmountRequestModel();
        List<Integer> shopCartIDList = new ArrayList<>();
        List<Integer> buyCountList = new ArrayList<>();
        for (ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()) {
            shopCartIDList.add(shopCartInnerProductModel.getShopCartID());
            buyCountList.add(shopCartInnerProductModel.getBuyCount());
                // Clears every choice so the next edit starts with no lines selected.
                shopCartInnerProductModel.setChoice(false);
        }
        changeAmountRequestModel.setBuyCountList(buyCountList);
        changeAmountRequestModel.setShopCartIDList(shopCartIDList);
        showOrCloseLoadingDialog(true);
        Gson gson = new Gson();
        String s = gson.toJson(changeAmountRequestModel);
        // Both callbacks reload the list, so after a save attempt the screen shows the server's
        // current counts whether or not the save worked.
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postChangeAmountShopCart(RetrofitUtils.getRequestBody(changeAmountRequestModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                   bagViewModel.onListRefresh();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                bagViewModel.onListRefresh();
            }
        });

    }

    /**
     * Success and failure of a bag operation both reload the list. The overlay shown here stays
     * until the refresh result hides it through onRefreshSuccess or onRefreshFail.
     */
    @Override
    public void onOperationSuccess() {

        showOrCloseLoadingDialog(true);
        bagViewModel.onListRefresh(BagFragment.this);


    }

    @Override
    public void onOperationFail() {
        showOrCloseLoadingDialog(true);
        bagViewModel.onListRefresh(BagFragment.this);

    }
}
