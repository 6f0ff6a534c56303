/*
 * Hosts the home screen. It inflates the layout and wires a HomeViewModel to its view pager, tab
 * layout and scrollable header, then reacts to the model's load status. Loading starts from a JSON
 * string given through setIndexJson, or from the network through onLoad if there is none. Start,
 * complete and error codes arrive through onViewModelNotify, and refreshes report through success
 * and onFail. Both routes toggle a loading overlay and a network-error stub, whose Reload button
 * retries. It also runs pull-to-refresh, a slide-in anniversary button shown while scrolling is
 * idle, and a coupon dialog for users who are not logged in.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.Home;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.Listener.OnSlideChangeListener;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.bean.CouponMoneyBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.frame.listener.OnViewModelNotifyListener;
import tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.RegisterCouponDialog;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.viewmodel.HomeViewModel;
import tlz.com.app.ericdress.utils.data.SharePreferenceUtil;

public class HomeFragment extends GankDataFragment implements View.OnClickListener, PtrHandler, HomeViewModel.OnLoadDataStatusListener, OnViewModelNotifyListener {
    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Codes for onViewModelNotify: start shows the overlay, complete hides it, and error shows the
     * network-error stub and hides the overlay.
     */
    public static final int HOME_VIEW_LOAD_START = 10;
    public static final int HOME_VIEW_LOAD_COMPLETE = 11;
    public static final int HOME_VIEW_LOAD_ERROR = 12;


    HomeViewModel homeViewModel;
    private Home dataBind;
    /**
     * Found and inflated on the first error. After that, visibility is toggled on the stub itself,
     * which applies it to the inflated view, because a ViewStub can be inflated only once.
     */
    private ViewStub include_status_networkerror_without_databind;
    private Button reLoad;
    private View loading_dialog;
    /**
     * When non-empty, onCreateView parses this instead of loading from the network, so it must be
     * set before the view is created.
     */
    private String indexJson;

    /**
     * Slide the anniversary button in and out; built in init and started only by
     * showAnniversaryButton.
     */
    ObjectAnimator show_anim;
    ObjectAnimator hide_anim;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (homeViewModel != null) {
            }
            // Only refreshes invite info when attached to an activity; the same call also runs at
            // the end of onCreateView.
            if (mActivity != null) {
                PassportModel.getMyInviteInfo(mActivity);
            }

        }
    }

    public void setIndexJson(String indexJson) {
        this.indexJson = indexJson;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // A new view has its own overlay and error stub, so those cached from an earlier view go.
        loading_dialog = null;
        include_status_networkerror_without_databind = null;

        // A new model is made for each view and given the views it drives before the binding
        // receives it.
        homeViewModel = new HomeViewModel<>();
        homeViewModel.setmListener(this);
        homeViewModel.setViewPager(dataBind.homeViewPager);
        homeViewModel.setScrollableLayout(dataBind.scrollableLayout);
        homeViewModel.setOnViewModelNotifyListener(this);
        homeViewModel.setFm(getChildFragmentManager());
        homeViewModel.setTabLayout(dataBind.tabLayout);
        dataBind.ivNavRight.setOnClickListener(this);
        dataBind.setFrag(this);
        dataBind.setHomeViewModel(homeViewModel);
        // Shows the overlay before loading begins. It is hidden again by a complete or error code,
        // or by success or onFail.
        onViewModelNotify(null, HOME_VIEW_LOAD_START);
        // Applies the bindings now rather than on the next frame, so the layout is bound before
        // loading starts.
        dataBind.executePendingBindings();
        rootView = dataBind.getRoot();

        if (TextUtils.isEmpty(indexJson)) {
            homeViewModel.onLoad();
        } else {
            homeViewModel.initJson(indexJson);
        }

        dataBind.scrollableLayout.setScrollChange(new OnSlideChangeListener() {
            @Override
            public void upSlide() {
                // Forwards slide direction to the inherited scrollChangelistener, if one is set.
                if (scrollChangelistener != null)
                    scrollChangelistener.up();
            }

            @Override
            public void downSlide() {
                if (scrollChangelistener != null) {
                    scrollChangelistener.down();
                }
            }
        });

        dataBind.scrollableLayout.setOnScrollListener(new CtrlHeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
            }

            @Override
            public void onScrollStateChanged(final int state) {
                // runOnUiThread runs this at once when already on the UI thread and posts it
                // otherwise, so the animations always start on it.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // state 0 means the scroll has stopped
                        if (state == CtrlHeaderViewPager.SCROLL_STATE_IDLE) {
                            // Slides the button in when scrolling stops and out on any other
                            // scroll state.
                            showAnniversaryButton(true);
                        } else {
                            showAnniversaryButton(false);
                        }
                    }
                });
            }
        });

        initRefreshLayoutHead(dataBind);

        init();

        initCoupon();

        PassportModel.getMyInviteInfo(mActivity);

        return rootView;
    }

    private void init() {
        // The view tag records whether the button counts as shown; showAnniversaryButton reads it
        // to decide whether an animation is needed.
        if (TimeUtil.isAnniversaryNow()) {
            dataBind.ivHomeAnniversary.setTag(true);
        } else {
            dataBind.ivHomeAnniversary.setTag(false);
        }
        // Both animators move the button 35 dp along X over 500 ms: show goes from 35 dp off to 0,
        // and hide goes the other way.
        show_anim = ObjectAnimator.ofFloat(dataBind.ivHomeAnniversary, "translationX", new float[]{DensityUtil.dp2px(mActivity, 35), 0});
        show_anim.setInterpolator(new LinearOutSlowInInterpolator());
        show_anim.setDuration(500);

        show_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dataBind.ivHomeAnniversary.setTag(true);
            }
        });


        hide_anim = ObjectAnimator.ofFloat(dataBind.ivHomeAnniversary, "translationX", new float[]{0f, DensityUtil.dp2px(mActivity, 35)});
        hide_anim.setInterpolator(new LinearOutSlowInInterpolator());
        hide_anim.setDuration(500);


        hide_anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dataBind.ivHomeAnniversary.setTag(false);
            }
        });

        dataBind.ivHomeAnniversary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EricWebViewActivity.class);
                intent.putExtra("url", "http://m.shop.example/7anniversary/");
                startActivity(intent);
            }
        });
    }

    private void showAnniversaryButton(boolean b) {
        // Relies on init having set a Boolean tag first, which onCreateView ensures by calling
        // init.
        boolean tag = (boolean) dataBind.ivHomeAnniversary.getTag();

        // Outside the anniversary period the button is removed from layout instead of animated.
        if (TimeUtil.isAnniversaryNow()) {
            if (b) {
                if (!tag) {
                    // The tag is set before the animation starts, so a second idle event during
                    // the 500 ms does not start it again.
                    dataBind.ivHomeAnniversary.setTag(true);
                    show_anim.start();
                }
            } else {
                if (tag) {
                    dataBind.ivHomeAnniversary.setTag(false);
                    hide_anim.start();
                }
            }
        } else {
            dataBind.ivHomeAnniversary.setVisibility(View.GONE);

        }
    }

    /**
     * Only for users who are not logged in. At least 8640000 ms must also have passed since the
     * stored time of the last coupon dialog. With no stored time the default 0 makes the gap large
     * enough, so a first run always asks. The time is saved only in onSuccess, so a failed request
     * does not delay the next try.
     */
    private void initCoupon() {
        boolean hasLogined = SharePreferenceUtil.getBoolean("hasLogined", false);
        if (!hasLogined) {
            long nowTime = System.currentTimeMillis();
            long lastTime = SharePreferenceUtil.getLong("lastShowCouponDiaolg", 0);
            long distance = 8640000L;
            if (nowTime - lastTime >= distance) {
                RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                        .create(ShowApi.class).getCouponTotalMoney().enqueue(couponCallBack);
            }
        }
    }

    /**
     * The type token tells MyCallBack what to parse the body into. onFailure is empty, so a failed
     * request shows nothing.
     */
    MyCallBack<ResultBean<CouponMoneyBean>> couponCallBack = new MyCallBack<ResultBean<CouponMoneyBean>>(new TypeToken<ResultBean<CouponMoneyBean>>() {
    }.getType()) {

        @Override
        public void onFailure(Call<String> call, Throwable t) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            super.onResponse(call, response);
        }


        @Override
        public void onSuccess(ResultBean<CouponMoneyBean> data) {
            RegisterCouponDialog dialog = new RegisterCouponDialog();
            // Currency name comes from preferences, defaulting to "USD".
            String currencyName = (String) SharedPreferencesUtil.getData(mActivity, AppContext.CURRENCY_NAME, "USD");
            double rate = 1.0;
            try {
                // Takes entry 2 of the rate list for that currency. Any failure, such as a missing
                // currency, short list or bad number, leaves rate at 1.0, so the total stays
                // unconverted.
                rate = Double.parseDouble(data.Data.getRate().get(currencyName).get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cast truncates. For example, a total of 10.0 at rate 6.5 gives 65, and at rate
            // 1.35 it gives 13.
            int mCouponMoney = (int) (data.Data.getTotalCouponMoney() * rate);
            dialog.setMoney(mCouponMoney);
            dialog.show(getChildFragmentManager(), "");

            // Saved only after the dialog is shown, so the interval in initCoupon counts from the
            // last successful show.
            SharePreferenceUtil.putLong("lastShowCouponDiaolg", System.currentTimeMillis());
        }
    };

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_right:
                startActivity(new Intent(mActivity, SearchHistoryActivity.class));
                break;

            case R.id.btReload:
                // The stub is normally set by now, because the Reload button exists only inside
                // it. Reload hides the stub, restarts loading through the model and shows the
                // overlay.
                if (include_status_networkerror_without_databind != null) {
                    include_status_networkerror_without_databind.setVisibility(View.GONE);
                    homeViewModel.onLoadRefresh(this);
                    onViewModelNotify(null, HOME_VIEW_LOAD_START);
                }
                showOrCloseLoadingDialog(true);
                break;
            default:
                break;
        }
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }


    private void initRefreshLayoutHead(Home dataBind) {
        dataBind.storeHousePtrFrame.setHeaderView(new TlzRefreshHeadView(mActivity));
        dataBind.storeHousePtrFrame.addPtrUIHandler(new TlzRefreshHeadView(mActivity));
        // Routes checkCanDoRefresh and onRefreshBegin to this fragment.
        dataBind.storeHousePtrFrame.setPtrHandler(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the scrollable layout allows it.
        return dataBind.scrollableLayout.canPtr();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The model reports back through success or onFail, which end the refresh.
        homeViewModel.onLoadRefresh(this);
    }

    @Override
    public void success() {

        LoadDialog.dismiss(mActivity);
        // Ends the pull-to-refresh animation, then clears the error stub and overlay that a
        // previous failure or reload may have left.
        dataBind.storeHousePtrFrame.refreshComplete();
        if (include_status_networkerror_without_databind != null) {
            include_status_networkerror_without_databind.setVisibility(View.GONE);
        }
        showOrCloseLoadingDialog(false);
    }

    @Override
    public void onFail() {
        LoadDialog.dismiss(mActivity);
        dataBind.storeHousePtrFrame.refreshComplete();

        // On the first failure the stub is found and inflated and Reload is wired; later failures
        // only make it visible again.
        if (include_status_networkerror_without_databind == null) {
            include_status_networkerror_without_databind = (ViewStub) dataBind.getRoot()
                    .findViewById(R.id.include_status_networkerror_without_databind);
            reLoad = (Button) include_status_networkerror_without_databind.inflate().findViewById(R.id.btReload);
            reLoad.setOnClickListener(HomeFragment.this);
        } else {
            include_status_networkerror_without_databind.setVisibility(View.VISIBLE);
        }
        showOrCloseLoadingDialog(false);

    }

    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        if (code == HOME_VIEW_LOAD_START) {
            showOrCloseLoadingDialog(true);
        }
        if (code == HOME_VIEW_LOAD_ERROR) {
            // Same stub handling as onFail, for errors reported by the model's notify code.
            if (include_status_networkerror_without_databind == null) {
                include_status_networkerror_without_databind = (ViewStub) dataBind.getRoot()
                        .findViewById(R.id.include_status_networkerror_without_databind);
                reLoad = (Button) include_status_networkerror_without_databind.inflate().findViewById(R.id.btReload);
                reLoad.setOnClickListener(HomeFragment.this);
            } else {
                include_status_networkerror_without_databind.setVisibility(View.VISIBLE);
            }
            showOrCloseLoadingDialog(false);
        }
        if (code == HOME_VIEW_LOAD_COMPLETE) {
            showOrCloseLoadingDialog(false);
        }
    }

    private void showOrCloseLoadingDialog(boolean b) {
        // The overlay is looked up once per view and cached for later calls.
        if (loading_dialog == null) {
            loading_dialog = dataBind.getRoot().findViewById(R.id.loading_dialog);
        }
        if (b) {
            loading_dialog.setVisibility(View.VISIBLE);
        } else {
            loading_dialog.setVisibility(View.GONE);
        }
    }
}
