/*
 * Shows the shopping bag list through BagSpecialViewModel, with pull-to-refresh, an edit mode for
 * bulk favorite and remove actions, quantity submission, checkout, and a countdown banner for a
 * pushed coupon. onCreate registers with EventBus and builds the delete confirmation dialog,
 * onCreateView inflates the binding and wires the view model, and onResume refetches the bag
 * unless edit mode is on. Network work is sent with Retrofit's enqueue; replies either change item
 * flags and show a toast, or start a list refresh whose success and fail callbacks hide the
 * loading view. The Remove button fills shopCarOperationRequestModel with the chosen cart IDs, and
 * the dialog's sure button later sends that model, so those two steps must run in that order.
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
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.SpecialBag;
import tlz.com.app.ericdress.common.utils.IsFastClickUtil;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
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
import tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel;
import tlz.com.app.ericdress.utils.RxInfo;

public class BagSpecialFragment extends GankDataFragment implements Serializable,BagNoteUserDialogFragment.ClickBagNoteFragmentSureListener,OnViewModelNotifyListener,View.OnClickListener, PtrHandler, BaseListViewModel.OnRefreshResultListener, BagSpecialViewModel.OnReloadDataListener,BagOperationViewModel.OnBagOperationListener {
    /**
     * Notify codes read by onViewModelNotify: 1 shows the loading view and 2 hides it.
     */
    public static final int COAD_START = 1;
    public static final int COAD_COMPLETE = 2;
    private static final String TAG = BagSpecialFragment.class.getSimpleName();
    /**
     * Static, so every instance of the fragment shares it. It is assigned in bindViewModel during
     * onCreateView, and the event handlers and click handlers below depend on that having run.
     */
    public static BagSpecialViewModel  bagSpecialViewModel;
    private SpecialBag    databind;
    private ShopCartRequestModel           shopCartRequestModel;
    /**
     * Created once in onCreate. The Remove button writes the chosen cart IDs into it, and the
     * ftv_sure branch of onClick sends it as the delete request.
     */
    private ShopCarOperationRequestModel shopCarOperationRequestModel;
    /**
     * Built once in onCreate from fragment_bag_note_user_dialog. Its cancel and sure buttons are
     * routed to this fragment's onClick.
     */
    private AlertDialog                    delete_dialog;
    /**
     * True while the bag is in edit mode. While it is true, onResume skips the reload and
     * checkCanDoRefresh refuses a pull. Because it is static, the value carries over to a new
     * instance of the fragment.
     */
    private static boolean                       isEditStatus = false;
    /**
     * Colour argument passed to every toast this fragment shows.
     */
    private static int color = -13027008;
    /**
     * Looked up again from the binding root on each showOrCloseLoadingDialog call.
     */
    private View loading_dialog;
    private List<String> ShopCartIDList;

    @Override
    public String getTAG()
    {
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
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe methods below get events from
        // creation until destruction, including times when no view exists.
        EventBus.getDefault().register(this);

        // Inflated with no parent because the AlertDialog holds this view; both buttons use this
        // fragment as their click listener, so their ids are handled in onClick.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bag_note_user_dialog, null);
        AlertDialog.Builder builder  = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        delete_dialog = builder.create();
        FontTextView ftv_cancel = (FontTextView) view.findViewById(R.id.ftv_cancel);
        FontTextView ftv_sure = (FontTextView) view.findViewById(R.id.ftv_sure);
        ftv_cancel.setOnClickListener(this);
        ftv_sure.setOnClickListener(this);
        // Made here rather than in onCreateView, so they stay the same when the view is recreated.
        ShopCartIDList = new ArrayList<>();
        shopCarOperationRequestModel = new ShopCarOperationRequestModel();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be assigned before bindViewModel and initEvent run, because both read
        // views from databind. setFragbagSpecial lets layout expressions reach this fragment.
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_bag_special, container, false);
        databind.setFragbagSpecial(this);
        shopCartRequestModel = new ShopCartRequestModel();
        bindViewModel(databind);
        initEvent();
        databind.chackOut.setOnClickListener(this);
        return databind.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While editing, the bag is not fetched again and the coupon lookup is skipped, so the
        // current model and its choice flags are left as they are.
        if (!isEditStatus) {
            showPushCouponInfo();
            onReLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is handled. Request code 3, used when the login screen is opened, also
        // falls to the default branch; on return, onResume reloads the bag when edit mode is off.
        switch (requestCode) {
            default:
                return;
        }
    }

    /**
     * 用于显示推送信息中带的优惠券信息
     */
    private void showPushCouponInfo() {
        // Skipped until onCreateView has built the binding, because every branch below writes to
        // binding views.
        if (databind != null) {
            BaseRequestModel requestModel = new BaseRequestModel();
            // The empty base request is turned into JSON, passed through Assistant.getBoxing, and
            // sent as a text/utf-8 body.
            String reqStr = JsonHelper.convertJsonToStr(requestModel);
            reqStr = Assistant.getBoxing(reqStr);
            final RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"),
                    reqStr);
            Call<String> call = RetrofitUtils.getInstance(mActivity, "http://203.0.113.10:4500/api/shopcart/CreateOrder/").create(ShowApi
                    .class).httpSearchCoupon(body);
            call.request().newBuilder().build();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A null reply, a non-200 code or an empty body changes nothing, and a failure
                    // is also ignored, so the banner keeps whatever visibility it had before.
                    if (response == null) {

                    } else if (response.code() != 200) {

                    } else {
                        if (response.body() != null) {
                            String dataStr = response.body().toString();
                            SearchCouponResultModel resultModel = new Gson().fromJson(dataStr, SearchCouponResultModel
                                    .class);
                            PushExtraBean searchCouponBean = null;
                            if (resultModel != null && resultModel.getData() != null) {
                                searchCouponBean = resultModel.getData();
                            }
                            // The banner is shown only when order push type is 1, coupon info is
                            // present and the coupon is unused; in every other case it is hidden.
                            if (searchCouponBean != null && searchCouponBean.getOrderPushType() == 1 && searchCouponBean
                                    .isHaveCouponInfo()
                                    && !searchCouponBean.isUse()) {
                                // Visibility rules: when logged in, the banner is shown and the
                                // code line is shown only for coupon type 0. As a guest, type 1
                                // hides both the banner and the code line, and any other type
                                // shows both.
                                if (!UserManager.isLogin() && searchCouponBean.getCouponType() == 1) {
                                    databind.llCouponInfo.setVisibility(View.GONE);
                                } else {
                                    databind.llCouponInfo.setVisibility(View.VISIBLE);
                                }
                                // The coupon_code string resource is formatted with the coupon's
                                // manual name.
                                String code = String.format(mActivity.getString(R.string.coupon_code), searchCouponBean
                                        .getManualCouponName());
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
                                //发送时间 + 1天 倒计时
                                long time = TimeUtil.String2Time(searchCouponBean.getIssueTime(), "yyyy-MM-dd HH:mm:ss") + 24 *
                                        3600 * 1000;
                                // The end time is the issue time, parsed with the yyyy-MM-dd
                                // HH:mm:ss pattern, plus 86,400,000 ms. For a coupon issued at
                                // time T, the countdown shows END:hh:mm:ss until T plus 24 hours,
                                // and the listener then hides the banner.
                                databind.pushCouponTime.setFormat("END:hh:mm:ss");
                                databind.pushCouponTime.setShoutDownListener(new CountTextView.OnShoutDownListener() {
                                    @Override
                                    public void onShoutDown() {
                                        databind.llCouponInfo.setVisibility(View.GONE);
                                    }
                                });
                                databind.pushCouponTime.setShoutDownTime(time);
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
     * Called when a ShopCartInnerProductModel is posted on the bus. POSTING runs it on the
     * poster's thread, so the view and toast calls need the poster to be on the main thread. A
     * guest gets the login screen, gated by IsFastClickUtil, with extra bagcar=BagActivitycar and
     * request code 3, started from the activity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void addFavorite(final ShopCartInnerProductModel shopCartInnerProductModel) {
        if (SharedPreferencesUtil.getLoginUser() == null) {
            if (IsFastClickUtil.isFastClick()) {
                showOrCloseLoadingDialog(true);
                Intent intent = new Intent(getContext(), LoginActivty.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("bagcar", "BagActivitycar");
                intent.putExtras(mBundle);
                mActivity.startActivityForResult(intent, 3);
            }
        }else {
            final ShopCarOperationRequestModel shopCarDeleteRequestModel = new ShopCarOperationRequestModel();
            List<String> shopCartIDList = new ArrayList<>();
            // The request carries a single-element list holding this item's cart ID as a string.
            shopCartIDList.add(String.valueOf(shopCartInnerProductModel.getShopCartID()));
            shopCarDeleteRequestModel.setShopCartIDList(shopCartIDList);
            showOrCloseLoadingDialog(true);
            // isFavorite 0 sends an add and anything else sends a delete. On success the local
            // flag flips to 1 or 0, so the next event for the same item sends the opposite call.
            if (shopCartInnerProductModel.getIsFavorite() == 0) {
                //添加收藏
                RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postAddFavorite(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Retrofit calls onResponse for any HTTP reply, so the local flag changes
                        // only when the status code reports success.
                        showOrCloseLoadingDialog(false);
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(mActivity.getString(R.string.added_defeated),color);
                            return;
                        }
                        shopCartInnerProductModel.setIsFavorite(1);
                        ToastUtils.showToast(mActivity.getString(R.string.added_successfully),color);
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showOrCloseLoadingDialog(false);
                        ToastUtils.showToast(mActivity.getString(R.string.added_defeated),color);
                    }
                });
            } else {
                //取消收藏
                RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postDeleteMyFavorite(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // As with the add call, an HTTP error reply is shown as a failure and
                        // leaves isFavorite at 1.
                        showOrCloseLoadingDialog(false);
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(mActivity.getString(R.string.delete_defeated),color);
                            return;
                        }
                        shopCartInnerProductModel.setIsFavorite(0);
                        ToastUtils.showToast(mActivity.getString(R.string.delete_successfully),color);
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showOrCloseLoadingDialog(false);
                        ToastUtils.showToast(mActivity.getString(R.string.delete_defeated),color);
                    }
                });
            }
        }
    }

    /**
     * Shows the BagNoteUserDialogFragment for the posted delete request in the child fragment
     * manager, tagged with its class name, or shows it again if it is already added. It then
     * registers this fragment as the listener for the sure button, so confirming leads to
     * clickBagNoteSure.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void delShopGoods(final ShopCarDeleteRequestEvent shopCarDeleteRequestEvent) {
        //判断对话框是否存在
        if (!BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).isAdded()) {
            getFragmentManager().beginTransaction().remove(BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent)).commit();
            BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).show(getChildFragmentManager(),BagNoteUserDialogFragment.class.getName());
        }else {
            getFragmentManager().beginTransaction().show(BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent)).commit();
        }
        BagNoteUserDialogFragment.newInstance(shopCarDeleteRequestEvent).setClickBagNoteFragmentSure(this);
    }

    @Override
    public void clickBagNoteSure() {
        onReLoad();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void discussBagCounts(UserSignOutEvent userSignOutEvent) {
        // Only a sign-out event whose flag is true refreshes the bag; other events are ignored.
        if (userSignOutEvent.isSignOut()==true) {
           showOrCloseLoadingDialog(true);
            bagSpecialViewModel.onListRefresh(BagSpecialFragment.this);
            showOrCloseLoadingDialog(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Reload(ClickBagCarEvent ClickBagCarEvent) {
        // This fragment is passed as the refresh listener, so onRefreshSuccess or onRefreshFail
        // hides the loading view shown here.
        if (ClickBagCarEvent.isClickBagCar()==true) {
                showOrCloseLoadingDialog(true);
                bagSpecialViewModel.onListRefresh(this);
        }
    }

    /**
     * Adds up getBuyCount over every item in the posted result; for example, items with counts 2
     * and 3 give 5. A null result model leaves the total at 0.
     */
    @Subscribe
    public void resetBagCornerNumber(ShopCarNumberEvent event) {
        int bagCount = 0;
        if (event.getShopCartResultModel() != null) {
            ShopCartResultModel shopCarNumberEvent = event.getShopCartResultModel();
            for (int i = 0; i < shopCarNumberEvent.getShopCartInnerProductModelList().size(); i++) {
                ShopCartInnerProductModel shopCartInnerProductModel = shopCarNumberEvent.getShopCartInnerProductModelList().get(i);
                bagCount += shopCartInnerProductModel.getBuyCount();
            }
        }
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        // EVENT_803 starts the same checkout path as the checkout button.
        if (info.getType() == RxInfo.EVENT_803) {
            toCheckOut();
        }
    }


    /**
     * initView runs first so the pull-to-refresh frame is set up before the view model exists. The
     * view model is built with the item_bag row layout and given this fragment as its notify,
     * reload and visibility-change target. executePendingBindings applies the binding at once, and
     * the COAD_START notify keeps the loading view shown until a refresh callback hides it.
     */
    private void bindViewModel(SpecialBag bagBind) {
        initView();
        bagSpecialViewModel = new BagSpecialViewModel(R.layout.item_bag);
        bagSpecialViewModel.setVisiableChangeListener(visiableChangeListener);
        bagSpecialViewModel.setBagSpecialFragment(this);
        bagSpecialViewModel.setOnViewModelNotifyListener(this);
        bagSpecialViewModel.setOnReloadDataListener(this);
        bagBind.setSpecialbagViewModel(bagSpecialViewModel);
        bagBind.executePendingBindings();
        onViewModelNotify(null, COAD_START);//启动等待动画
    }

    private void initView() {
        TlzRefreshHeadView headView = new TlzRefreshHeadView(mActivity);
        databind.ptrDownLoad.setHeaderView(headView);
        // Horizontal drags are left to the frame's content, so the rows' swipe menus can slide
        // without starting a pull.
        databind.ptrDownLoad.disableWhenHorizontalMove(true);
        databind.ptrDownLoad.setPtrHandler(this);
    }

    private void initEvent() {
        databind.editBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode opens only when the list is not in the empty, error or network-error
                // state, so there are items to edit.
                if (!bagSpecialViewModel.getStatusEmpty().get()&&!bagSpecialViewModel.getStatusError().get()&&!bagSpecialViewModel.getStatusNetworkError().get()) {
                    isEditStatus = true;
                    if (scrollChangelistener != null) {
                        scrollChangelistener.up();
                    } else {
                        LogUtils.e("scrollChangelistener is null");
                    }
                    bagSpecialViewModel.edititems();
                    // Edit mode adds px2dip(11) padding on both sides. submitComplete restores it
                    // to the right side only.
                    databind.frameLayot.setPadding(ToolsUtil.px2dip(getContext(), 11), 0, ToolsUtil.px2dip(getContext(), 11), 0);
                    // These four visibility changes swap the checkout bar for the edit action bar.
                    // submitComplete and the ftv_sure branch of onClick swap them back.
                    databind.editBag.setVisibility(View.GONE);
                    databind.submitBag.setVisibility(View.VISIBLE);
                    databind.bagOperation.setVisibility(View.VISIBLE);
                    databind.bagSubmit.setVisibility(View.GONE);
                }
            }
        });
        databind.submitBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComplete();
            }
        });

        databind.myFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login under the same rules as addFavorite. A logged-in user
                // has every chosen item's cart ID collected for one add-favorite request.
                if (SharedPreferencesUtil.getLoginUser() == null) {
                    if (IsFastClickUtil.isFastClick()) {
                        Intent intent = new Intent(getContext(), LoginActivty.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bagcar", "BagActivitycar");
                        intent.putExtras(mBundle);
                        mActivity.startActivityForResult(intent, 3);
                    }
                }else {
                    final ShopCartResultModel shopCartResultModel= (ShopCartResultModel) bagSpecialViewModel.getBagdetail().get();
                    ShopCarOperationRequestModel shopCarOperationRequestModel = new ShopCarOperationRequestModel();
                    List<String> shopCartIDList = new ArrayList<>();
                    for(ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()){
                        if(shopCartInnerProductModel.getChoice()){
                            showOrCloseLoadingDialog(true);
                            shopCartIDList.add(shopCartInnerProductModel.getShopCartID() + "");
                            new BagOperationViewModel();
                            showOrCloseLoadingDialog(false);
                        }
                    }
                    //全部没有选中情况下
                    if(shopCartIDList.size()==0){
                        return;
                    }
                    //添加收藏
                    shopCarOperationRequestModel.setShopCartIDList(shopCartIDList);
                    RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postAddFavorite(RetrofitUtils.getRequestBody(shopCarOperationRequestModel)).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful()) {
                                showOrCloseLoadingDialog(false);
                                ToastUtils.showToast(mActivity.getString(R.string.added_defeated),color);
                                return;
                            }
                            // Choice flags are read again when the reply arrives, so only items
                            // still chosen at that moment are marked as favorites.
                            for(ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()){
                                if(shopCartInnerProductModel.getChoice()){
                                    shopCartInnerProductModel.setIsFavorite(1);
                                }
                            }
                            showOrCloseLoadingDialog(false);
                            ToastUtils.showToast(mActivity.getString(R.string.added_successfully),color);
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showOrCloseLoadingDialog(false);
                            ToastUtils.showToast(mActivity.getString(R.string.added_defeated),color);
                        }
                    });
                }
            }
        });

        // Collects the chosen cart IDs into a new list, stores it in the shared request model and
        // shows the non-cancelable confirm dialog. When no item is chosen, no dialog appears and
        // the model is left unchanged. The actual delete is sent from the ftv_sure branch of
        // onClick.
        databind.Remove.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final ShopCartResultModel shopCartResultModel= (ShopCartResultModel) bagSpecialViewModel.getBagdetail().get();
                List<String> ShopCartIDList = new ArrayList<>();
                for(ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()){
                    if(shopCartInnerProductModel.getChoice()){
                        delete_dialog.show();
                        delete_dialog.setCancelable(false);
                        ShopCartIDList.add(shopCartInnerProductModel.getShopCartID() + "");
                        shopCarOperationRequestModel.setShopCartIDList(ShopCartIDList);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chackOut:
                toCheckOut();
                break;
            case R.id.ftv_cancel:
                delete_dialog.dismiss();
                break;
            case R.id.ftv_sure:
                // Confirming leaves edit mode and sends the delete through a new
                // BagOperationViewModel. Both onOperationSuccess and onOperationFail reload the
                // list, so the bag reflects the server either way.
                isEditStatus = false;
                final BagOperationViewModel bagOperationViewModel = new BagOperationViewModel();
                bagOperationViewModel.setOnBagOperationListener(this);
                bagOperationViewModel.bagDeletePagedata(shopCarOperationRequestModel);
                databind.submitBag.setVisibility(View.GONE);
                databind.bagOperation.setVisibility(View.GONE);
                databind.bagSubmit.setVisibility(View.VISIBLE);
                databind.editBag.setVisibility(View.VISIBLE);
                delete_dialog.dismiss();
                break;
        }
    }


    /**
     * Does nothing unless the view model reports the bag as visible. A guest opens login with
     * extra bagcar=BagActivitybagcar through the fragment's own startActivityForResult, request
     * code 3. A logged-in user starts the view model's address check. Both paths are gated by
     * IsFastClickUtil.
     */
    private void toCheckOut() {
        if (bagSpecialViewModel.isBagVisiable) {
            showOrCloseLoadingDialog(true);
            LoginUser user = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
            if (user == null) {
                if (IsFastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), LoginActivty.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("bagcar", "BagActivitybagcar");
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 3);
                }
            } else {
                if (IsFastClickUtil.isFastClick()) {
                    bagSpecialViewModel.onLoadIsExistAddressHttpRequest();
                }
            }
        }
    }

    /**
     * Keeps the checkout button enabled only while the view model reports the bag as visible.
     */
    private BaseListViewModel.OnBagVisiableChangeListener visiableChangeListener = new BaseListViewModel.OnBagVisiableChangeListener() {
        @Override
        public void onBagVisiableChange(boolean visiable) {
            databind.chackOut.setEnabled(visiable);
        }
    };

    /**
     * A pull is refused while any attached row's swipe menu is moving sideways, or while edit mode
     * is on. Otherwise PtrDefaultHandler decides whether the content is scrolled to its top. Only
     * rows currently attached to the layout manager are checked.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (content instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) content;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            for (int i = 0; i < manager.getChildCount(); i++) {
                View view = manager.getChildAt(i).findViewById(R.id.SwipeMenuLayoutEx);
                if (view != null) {
                    SwipeMenuLayoutEx swipeMenuLayoutEx = (SwipeMenuLayoutEx) view;
                    if (swipeMenuLayoutEx.isHorizontalMove()) {
                        return false;
                    }
                }
            }
        }
        return (PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !isEditStatus);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The list refresh is given this fragment as its listener, so the success or fail callback
        // ends the header animation.
        databind.ptrDownLoad.autoRefresh();
        bagSpecialViewModel.onListRefresh(BagSpecialFragment.this);
    }

    /**
     * Called when a refresh succeeds: it ends the pull header animation and hides the loading
     * view.
     */
    @Override
    public void onRefreshSuccess() {
        //刷新成功
        databind.ptrDownLoad.refreshComplete();
        showOrCloseLoadingDialog(false);
    }

    @Override
    public void onRefreshFail() {
        // A failed refresh is cleared the same way as a success, so neither the header nor the
        // loading view stays stuck.
        databind.ptrDownLoad.refreshComplete();
        showOrCloseLoadingDialog(false);
    }

    /**
     * The bundle is not read. Codes other than COAD_START and COAD_COMPLETE are only logged.
     */
    @Override
    public void onViewModelNotify(Bundle bundle,int code) {
        Log.d("BagViewModel","code:"+code);
        if (code==COAD_START){
            showOrCloseLoadingDialog(true);
        }
        if (code==COAD_COMPLETE){
            showOrCloseLoadingDialog(false);
        }
    }

    /**
     * 空状态页面重新加载
     */
    @Override
    public void onReLoad() {
        // Shared by onResume, clickBagNoteSure and the empty-state reload. It shows the loading
        // view until a refresh callback hides it.
        showOrCloseLoadingDialog(true);
        bagSpecialViewModel.onListRefresh(this);
    }

    /**
     * 等待动画
     * @param b
     */
    private void showOrCloseLoadingDialog(boolean b) {
        // The view is looked up again on each call; if the layout has no loading_dialog, the call
        // does nothing.
        loading_dialog = databind.getRoot().findViewById(R.id.loading_dialog);
        if(loading_dialog!=null){
            if (b) {
                loading_dialog.setVisibility(View.VISIBLE);
            } else {
                loading_dialog.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 提交结束
     */
    private void submitComplete() {
        // Leaves edit mode, hides the soft keyboard through the decor view's window token and
        // restores the normal bars before sending the new quantities.
        isEditStatus = false;
        if (scrollChangelistener != null) {
            scrollChangelistener.down();
        }
        View mv = mActivity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mv.getWindowToken(), 0);
        bagSpecialViewModel.noedititems();
        databind.frameLayot.setPadding(0, 0, ToolsUtil.px2dip(getContext(), 11), 0);
        databind.editBag.setVisibility(View.VISIBLE);
        databind.submitBag.setVisibility(View.GONE);
        databind.bagOperation.setVisibility(View.GONE);
        databind.bagSubmit.setVisibility(View.VISIBLE);
        // Builds two index-aligned lists from every item, chosen or not, and clears each choice
        // flag. For example, items with IDs 10 and 11 and counts 2 and 1 give shopCartIDList [10,
        // 11] and buyCountList [2, 1].
        final ShopCartResultModel shopCartResultModel = (ShopCartResultModel) bagSpecialViewModel.getBagdetail().get();
        ChangeAmountRequestModel changeAmountRequestModel = new ChangeAmountRequestModel();
        List<Integer> shopCartIDList = new ArrayList<>();
        List<Integer> buyCountList = new ArrayList<>();
        for(ShopCartInnerProductModel shopCartInnerProductModel : shopCartResultModel.getShopCartInnerProductModelList()){
            shopCartIDList.add(shopCartInnerProductModel.getShopCartID());
            buyCountList.add(shopCartInnerProductModel.getBuyCount());
            shopCartInnerProductModel.setChoice(false);
        }
        changeAmountRequestModel.setBuyCountList(buyCountList);
        changeAmountRequestModel.setShopCartIDList(shopCartIDList);
        showOrCloseLoadingDialog(true);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postChangeAmountShopCart(RetrofitUtils.getRequestBody(changeAmountRequestModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The list is refetched whether the change request succeeds or fails, so counts on
                // screen come from the server either way.
                bagSpecialViewModel.onListRefresh();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                bagSpecialViewModel.onListRefresh();
            }
        });

    }

    @Override
    public void onOperationSuccess() {
        // Called after a delete sent from the confirm button succeeds. It reloads the list with
        // the loading view shown.
        showOrCloseLoadingDialog(true);
        bagSpecialViewModel.onListRefresh(this);
    }

    @Override
    public void onOperationFail() {
        // A failed delete also reloads the list, so the view matches the server's state.
        showOrCloseLoadingDialog(true);
        bagSpecialViewModel.onListRefresh(this);
    }
}
