/*
 * Hosts the app's five-tab main screen. A view pager holds the home, category, like, bag and me
 * fragments, and a tab bar is kept in step with it through listeners in both directions. On create
 * it builds the fragments and tab entries, wires up the pager and shows the bag badge. It then
 * either hands an extra JSON to JumpUtil or follows a path extra and checks for a newer version. A
 * broadcast receiver and EventBus subscribers let other screens switch tabs, refresh the badge or
 * close this activity. Each resume and each page change asks the server whether the logged-in
 * email was cancelled, and if so clears the stored user and posts a sign-out event.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.AnimationUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlScrollViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlCommonTabLayout;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.CustomTabEntity;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.OnTabSelectListener;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseNoParamsRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ClickBagCarEvent;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.CheckVersionResultModel;
import tlz.com.app.ericdress.models.ResultModel.EmailCancelStateResultModel;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.UserSignOutEvent;
import tlz.com.app.ericdress.mvvm.model.TabEntity;
import tlz.com.app.ericdress.mvvm.view.adapter.MainFragmentAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.VersionUpdateDialog;
import tlz.com.app.ericdress.mvvm.view.fragment.BagFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.CategoryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.EricCenterFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.HomeFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.MeFragment;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class TabMainActivity extends BaseActivity implements Callback {
    /**
     * Titles, selected icons and unselected icons are matched by index to build one tab entry
     * each. All three arrays must keep the same length, and the same order as the fragments added
     * in onCreate. Index 3 is the bag tab and index 4 the me tab throughout the class.
     */
    private String[] mTitles = {"HOME", "GATEGORY", "LIKE", "BAG", "ME"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_home_unselected, R.mipmap.category_unselected_icon,
            R.mipmap.home_unchecked_icon, R.mipmap.cart_unselected_icon,
            R.mipmap.personal_unselected_icon};
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_selected, R.mipmap.category_selected_icon,
            R.mipmap.home_checked_icon, R.mipmap.cart_selected_icon,
            R.mipmap.personal_selected_icon};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CtrlCommonTabLayout mTabLayout_2;
    public CtrlScrollViewPager mViewPager;
    BagFragment bagFragment;
    /**
     * Container whose visibility the scroll callbacks and tab switches toggle, hiding or showing
     * the bottom bar area.
     */
    FrameLayout blurLayout;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Request code checked in onActivityResult: a RESULT_OK reply under this code opens the
     * pending landUrl.
     */
    public static int LAND_REQUEST_LOGIN = 101;
    /**
     * Time of the last back press that showed the exit hint; it is zero until the first press.
     */
    private long pressTime;
    HomeReceiver homeReceiver;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final long BACK_DURATION = 3000;
    /**
     * Most recent navigation target, set from the launching intent, a new intent or an RxInfo
     * event, and consumed by startNext.
     */
    String path;
    public static final String HOME = "home";
    public static final String ME = "me";
    public static final String seacrh = "seacrh";
    public static final String type = "type";
    public static final String MY_BROWSED = "my_browsed";
    public static final String MY_FAVORITES = "my_favorites_2";
    public static final String BAGCOUNT = "bagcount";
    public static final String BAGREFRESH = "BagRefresh";
    /**
     * Broadcast action that HomeReceiver listens for; the broadcast's msg extra is compared
     * against the constants above.
     */
    public static final String HOMERECEIVERACTION = "tlz.com.app.ericdress.receive.intent.action.HomeReceiver";
    public static final String MAP_PARAM = "reqParam";
    public static final String MAP_PARAM_CLASS = "reqParam_class";
    /**
     * Target to open after a successful login; it is cleared once used, so a later login result
     * does not reopen it.
     */
    public String landUrl;

    /**
     * Hooks a fragment's scroll callbacks so that up hides the bottom bar with a slide-down
     * animation and down shows it again. The visibility checks keep repeated callbacks in the same
     * direction from restarting the animation.
     */
    public void setTabVisibility(final BaseFragment baseFragment){
        baseFragment.setonScrollChangeListener(new BaseFragment.onScrollChangeListener() {
            @Override
            public void up() {
                if (blurLayout.getVisibility() == View.VISIBLE){
                    blurLayout.setVisibility(View.GONE);
                    blurLayout.setAnimation(AnimationUtil.moveToViewBottom());
                }
            }

            @Override
            public void down() {
                if (blurLayout.getVisibility() == View.GONE){
                    blurLayout.setVisibility(View.VISIBLE);
                    blurLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the launch timestamp for start tracing before any setup work runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        // Sets the shared analytics instance used by EventUtil, before any screen or landing
        // events are pushed below.
        EventUtil.firebaseAnalytics = FirebaseAnalytics.getInstance(TabMainActivity.this);
        // This registration and the receiver registered next are both undone in onDestroy.
        EventBus.getDefault().register(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HOMERECEIVERACTION);
        homeReceiver = new HomeReceiver();
        registerReceiver(homeReceiver, intentFilter);
        HomeFragment homeFragment = new HomeFragment();
        // Passes along the launching intent's indexJson extra, which is null when the extra is
        // absent.
        homeFragment.setIndexJson(getIntent().getStringExtra("indexJson"));
        // On a fresh start savedInstanceState is null, so the fragment then gets no arguments; the
        // bag fragment below is treated the same way.
        homeFragment.setArguments(savedInstanceState);
        setTabVisibility(homeFragment);
        mFragments.add(homeFragment);
        mFragments.add(new CategoryFragment());
        EricCenterFragment ericCenterFragment=new EricCenterFragment();
        mFragments.add(ericCenterFragment);

        bagFragment = new BagFragment();
        bagFragment.setArguments(savedInstanceState);
        setTabVisibility(bagFragment);
        mFragments.add(bagFragment);
        meFragment = new MeFragment();
        mFragments.add(meFragment);

        // mTitles drives the loop, so each icon array must be at least as long as it.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mTabLayout_2 = (CtrlCommonTabLayout) findViewById(R.id.tl_2);
        blurLayout = (FrameLayout) findViewById(R.id.blurLayout);
        mViewPager = (CtrlScrollViewPager) findViewById(R.id.vp_2);
        // A limit of 4 with five pages keeps every fragment alive whichever tab is shown, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(4);

        myPagerAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(myPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                httpEmailCancelState();
                switch (position) {
                    case 0:
                        EventUtil.pushScreenEvent("home");
                        break;
                    case 1:
                        EventUtil.pushScreenEvent("categories");
                        break;
                    case 2:
                        EventUtil.pushScreenEvent("like");
                        break;
                    case 3:
                        EventUtil.pushScreenEvent("bag");
                        break;
                    case 4:
                        EventUtil.pushScreenEvent("me");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // tl_2 runs only after the pager has its adapter, since it links the tab bar to the pager
        // and selects page 0.
        tl_2();
        RefreshBagCount();
        path = getIntent().getStringExtra("path");
        String extraJson = getIntent().getStringExtra("extraJson");
        // When jumpExtra handles the extra JSON and returns true, path handling, the version check
        // and the landing event are all skipped. Otherwise a path of Setting first switches to the
        // me tab, and any non-null path is then passed to JumpUtil.
        if (!JumpUtil.jumpExtra(mActivity, extraJson)) {
            if (path != null) {
                if ("Setting".equals(path)) {
                    switchFragemt(4);
                }
                startNext();
            }
            checkVersion();
            EventUtil.pushEvent("landing");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            path = intent.getStringExtra("path");
            String extraJson = intent.getStringExtra("extraJson");
            if (!JumpUtil.jumpExtra(mActivity, extraJson) && path != null) {
                if ("Setting".equals(path)) {
                    switchFragemt(4);
                }
                startNext();
            }
        }
    }

    //验证sign out
    public void httpEmailCancelState() {
        // Runs only when a user is logged in; the reply is handled asynchronously by
        // mEmailCancelStateListener.
        if (SharedPreferencesUtil.getLoginUser() != null) {
            BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
            RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/")
                    .create(ShowApi.class).httpEmailCancelState(RetrofitUtils.getRequestBody(requestModel))
                    .enqueue(mEmailCancelStateListener);
        }
    }

    private void testNotice() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("messageUrl", "https://m.shop.example/topic/flash-sale/");
        intent.putExtra("messageId","2465");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(TabMainActivity.this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(TabMainActivity.this).setAutoCancel(true).setContentText("测试消息")
                .setSmallIcon(R.mipmap.logo_eric)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity");
        super.onResume();
        // Because this check runs on every resume as well as on each page change, a cancelled
        // account is noticed soon after the user returns.
        httpEmailCancelState();
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_1031) {
            path = (String) info.getData();
            if (path != null) {
                startNext();
            }
        } else if (info.getType() == RxInfo.EVENT_1051) {
            switchFragemt(4);
            if (meFragment != null) {
                meFragment.switchFragment(0);
            }
        } else if (info.getType() == RxInfo.EVENT_999) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for LAND_REQUEST_LOGIN with a non-empty landUrl triggers the
        // jump.
        if (resultCode == RESULT_OK) {
            if (requestCode == LAND_REQUEST_LOGIN) {
                if (!TextUtils.isEmpty(landUrl)) {
                    JumpUtil.jump(mActivity, landUrl);
                    landUrl = "";
                }
            }
        }
    }

    private MeFragment meFragment;
    MainFragmentAdapter myPagerAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(homeReceiver);
    }

    /**
     * Links the tab bar and the pager both ways. Selecting a tab moves the pager without
     * animation, and any page change, including a swipe, marks the matching tab. Choosing the bag
     * tab also posts a ClickBagCarEvent before the page switch.
     */
    private void tl_2() {
        mTabLayout_2.setTabData(mTabEntities);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 3) {
                    EventBus.getDefault().post(new ClickBagCarEvent());
                }
                mViewPager.setCurrentItem(position, false);
                // Shows the bar container again in case a scroll had hidden it.
                blurLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts on the home page; the tab listener above keeps the tab bar in step.
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Selects what onResponse does with a reply. STATLE_TOKEN is 0, and so is this field's
     * default, so unless STATLE is changed a reply is read as a token reply. It is static, so
     * every instance shares one value.
     */
    public static int STATLE = 0;
    private final int STATLE_TOKEN = 0;
    private final int STATLE_LIST_NEWIN = 3;

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Log.e("============", "" + response.body());
            if (response.body() != null) {
                String bodyString = response.body().toString();
                new JSONObject(bodyString);
                if (STATLE == STATLE_TOKEN) {
                    bodyString = new JSONObject(bodyString).getString("access_token");
                    bodyString = "Bearer " + bodyString;
                    SharedPreferencesUtil.saveData(TabMainActivity.this, "token", bodyString);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.getMessage();
    }

    /**
     * Shows the tab bar and its container, selects tab i in both the tab layout and the pager
     * without a slide, then tells the adapter its data changed. i must lie between 0 and 4.
     */
    private void switchFragemt(int i) {
        mTabLayout_2.setVisibility(View.VISIBLE);
        blurLayout.setVisibility(View.VISIBLE);
        blurLayout.setAnimation(AnimationUtil.moveToViewLocation());
        mTabLayout_2.setCurrentTab(i);
        mViewPager.setCurrentItem(i, false);
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a badge on the bag tab only when the app-wide count is positive; a count of zero
     * leaves any existing badge as it is.
     */
    private void RefreshBagCount() {
        if (Application.instance.BagCount > 0) {
            mTabLayout_2.showMsg(3, Application.instance.BagCount);
            mTabLayout_2.setMsgMargin(3, 0, 0);
        }
    }

    /**
     * Hands the current path to JumpUtil; each caller in this class checks path for null first.
     */
    public void startNext() {
        JumpUtil.jump(mActivity, path);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void discussBagCounts(UserSignOutEvent userSignOutEvent) {
        if (userSignOutEvent.isSignOut()) {
            mTabLayout_2.hideMsg(3);
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - pressTime < BACK_DURATION) {
            super.onBackPressed();
            System.exit(0);
        } else {
            pressTime = System.currentTimeMillis();
            int toastColor = -13027008;
            ToastUtils.showToast(getString(R.string.press_the_exit), toastColor);
        }
    }

    /**
     * Parses the body's toString with Gson. Only when data reports a cancelled account does it
     * clear the stored user, reset the user type to 0, log a sign_out click and post
     * UserSignOutEvent. Failures are ignored, so the next resume or page change simply asks again.
     */
    Callback mEmailCancelStateListener = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response != null && response.body() != null) {
                Gson gson=new Gson();
                String string = response.body().toString();
                EmailCancelStateResultModel emailCancelStateResultModel = gson.fromJson(string,EmailCancelStateResultModel.class);
                if(emailCancelStateResultModel != null && emailCancelStateResultModel.getData() != null
                        && emailCancelStateResultModel.getData().isIsCancel()) {
                    SharedPreferencesUtil.saveData(TabMainActivity.this, AppContext.UserKey, "");
                    EventUtil.pushClickEvent("sign_out");
                    SharedPreferencesUtil.saveData(Application.instance, AppContext.Key_userType, 0);
                    EventBus.getDefault().post(new UserSignOutEvent());
                }
            }
        }
        @Override
        public void onFailure(Call call, Throwable t) {
        }
    };

    private void checkVersion() {
        // Compares the server's Android version code with the installed one. A higher server code
        // shows the update prompt and stores updateVersion as true; otherwise it stores false. Any
        // exception, such as a missing data or versionInfo object, is caught and printed, and
        // updateVersion is left unchanged.
        PassportModel.checkVersion(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response != null && response.body() != null &&
                            !TextUtils.isEmpty(response.body().toString())) {
                        String string = response.body().toString();
                        Gson gson = new Gson();
                        CheckVersionResultModel model = gson.fromJson(string, CheckVersionResultModel.class);
                        model.getData().getVersionInfo().isIsUpdate();
                        String content = model.getData().getVersionInfo().getLog();
                        if (!TextUtils.isEmpty(content)) {
                            // Turns literal backslash-n sequences in the change log into real line
                            // breaks for display.
                            content = content.replace("\\n", "\n");
                        }
                        int androidVersionCode = model.getData().getVersionInfo().getAndroidVersionCode();
                        int code = AppUtil.getVersionCode();
                        // For example, an installed code of 12 and a server code of 13 give 12 <
                        // 13, so the prompt shows; equal codes store false.
                        if (code < androidVersionCode) {
                            showUpdataDialog(model.getData().getVersionInfo(),content);
                            SharedPreferencesUtil.saveData(Application.getContext(), "updateVersion", true);
                        }else{
                            SharedPreferencesUtil.saveData(Application.getContext(), "updateVersion", false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * isIsUpdate picks between a forced update screen, which replaces this activity through
     * finish, and a dismissable dialog. Both receive the same content and title.
     */
    private void showUpdataDialog(CheckVersionResultModel.DataBean.VersionInfoBean model,String content) {
        boolean isforce = model.isIsUpdate();
        if (isforce) {
            Intent i = new Intent(TabMainActivity.this, ForcedUpdateActivity.class);
            i.putExtra("content", content);
            i.putExtra("Messagetitle",model.getMessagetitle());
            startActivity(i);
            finish();
        } else {
            VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            bundle.putString("Messagetitle",model.getMessagetitle());
            versionUpdateDialog.setArguments(bundle);
            versionUpdateDialog.show(getSupportFragmentManager(),"");
        }
    }

    /**
     * Maps the msg extra to actions: the bag refresh value opens tab 3, home opens tab 0 and me
     * opens tab 4. The favorites and browsed values open tab 4 at sub-pages 0 and 2, and bagcount
     * redraws the badge. A missing or unknown msg does nothing.
     */
    private class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            if (BAGREFRESH.equals(msg)) {
                switchFragemt(3);
            } else if (HOME.equals(msg)) {
                switchFragemt(0);
            } else if (BAGCOUNT.equals(msg)) {
                RefreshBagCount();
            } else if (MY_FAVORITES.equals(msg)) {
                switchFragemt(4);
                if (meFragment != null) {
                    meFragment.switchFragment(0);
                }
            } else if (MY_BROWSED.equals(msg)) {
                switchFragemt(4);
                if (meFragment != null) {
                    meFragment.switchFragment(2);
                }
            } else if (ME.equals(msg)) {
                switchFragemt(4);
            }
        }
    }

    @Override
    protected void onStart() {
        // Records the start-trace timestamp before the base class runs its own onStart.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity");
        super.onStart();
    }

}
