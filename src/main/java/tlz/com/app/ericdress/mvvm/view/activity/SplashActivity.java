/*
 * Splash screen that prepares the app and then opens TabMainActivity. onCreate makes the system
 * bars translucent and pads the content for the navigation bar. It applies the saved language,
 * loads the cached start-ad link and image, and starts a background home-page request. It also
 * starts the push services and reads any deep-link or push data from the intent. showTimer then
 * either shows the ad behind a three-second countdown, or navigates straight away when no ad is
 * cached and a token is stored. Otherwise it waits for the SplashViewModel token callback.
 * startMainActivity forwards path, indexJson and extraJson as they stand at that moment, so the
 * home JSON is passed on only if its response arrived first.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StatusBarUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.databinding.ActivitySplashBinding;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.IndexRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.viewmodel.SplashViewModel;
import tlz.com.app.ericdress.thirdlibs.fcmpush.service.FirebaseMessagingService;
import tlz.com.app.ericdress.thirdlibs.fcmpush.service.JobWakeUpService;
import tlz.com.app.ericdress.utils.FileUtil;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * 做一些初始化的准备操作, 并且进入主页面
 */
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Target of the start ad, opened through JumpUtil when the ad image is tapped. It defaults to
     * empty until onCreate reads it from SharedPreferences.
     */
    private  String href = "";
    /**
     * Deep-link or push target. It is forwarded as the "path" extra and cleared once forwarded.
     */
    public String path;
    /**
     * Raw home-page response body. It stays null unless the index request succeeds before
     * navigation.
     */
    private String indexJson;
    private ActivitySplashBinding binding;
    private static final String TAG = "SplashActivity";
    private CountDownTimer countDownTimer;
    private OnTokenReceiveListener tokenListener;
    private SplashViewModel splashViewModel;
    private String extraJson;
    private String imageSrc;

    /**
     * The SplashViewModel calls this when its token arrives, passing it JSON.
     */
    public interface OnTokenReceiveListener {
        void onTokenReceived(String json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SplashActivity");
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//顶部状态栏透明

            //底部导航栏半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        // With a translucent navigation bar the layout would draw under it. When the helper
        // reports the bar as shown, the bottom padding is set to its height.
        navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        isHaveNavigationBar = StatusBarUtil.isNavigationBarShow_HUIWEI(this);
        if (isHaveNavigationBar) {
            getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, navigationBarHeight);
        } else {
            getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
        }
        // Runs before setContentView so the splash layout is inflated with the chosen locale.
        initLanguage();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        splashViewModel = new SplashViewModel(this);
        href = (String) SharedPreferencesUtil.getData("StartPublicizeHref", "");
        imageSrc = (String) SharedPreferencesUtil.getData("StartPublicizeImageUrl", "");
        init();

        initHomeData();
        FirebaseMessaging.getInstance().subscribeToTopic("test");

        initService();

        Intent intent = getIntent();
        // A deep-link URI takes priority. The "url" extra is used only when there is no data URI.
        if (null != intent && null != intent.getData()) {
            Uri uri = getIntent().getData();
            path = uri.toString();
        }
        if (intent != null) {
            String messageId = intent.getStringExtra("contentId");
            extraJson = intent.getStringExtra("extraJsonStr");
            if (TextUtils.isEmpty(path)) {
                path = intent.getStringExtra("url");
            }
            // Push data comes in two shapes. When both contentId and a path are present, that
            // content id is marked read. Otherwise the path falls back to "messageUrl" and
            // "messageId" is marked read if present.
            if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(path)) {
                if (TextUtils.isEmpty(path)) {
                    path = intent.getStringExtra("messageUrl");
                }
                messageId = intent.getStringExtra("messageId");
                if (!TextUtils.isEmpty(messageId)) {
                    PassportModel.setMessageRead(messageId);
                }
            } else {
                PassportModel.setMessageRead(messageId);
            }
        }
        // After the intent is read, so that a start that navigates at once hands its path over.
        showTimer();
    }

    /**
     * firebase 服务初始化
     *
     */
    private void initService() {
        // Each service start has its own try block, so a failure starting the first still lets the
        // second start. startService can throw IllegalStateException when the app may not start
        // background services.
        try {
            startService(new Intent(this, FirebaseMessagingService.class));
        } catch (IllegalStateException illegalException) {
            LogUtils.e("###################" + " initService:  "
                    + " start FirebaseMessagingService IllegalStateException");
            illegalException.printStackTrace();
        }
        // The wake-up service is started only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtil.d(TAG, "startAllServices: ");
            try {
                startService(new Intent(this, JobWakeUpService.class));
            } catch (IllegalStateException illegalException) {
                LogUtils.e("###################" + " initService:  "
                        + " start JobWakeUpService IllegalStateException");
                illegalException.printStackTrace();
            }
        }
    }

    private void init() {
        binding.ftvSkip.setOnClickListener(this);
        binding.ivRandomAd.setOnClickListener(this);
        // With a cached ad image the countdown handles navigation. A received token opens the main
        // screen only when there is no ad to show.
        tokenListener = new OnTokenReceiveListener() {
            @Override
            public void onTokenReceived(String json) {
                if (TextUtils.isEmpty(imageSrc)) {
                    startMainActivity();

                }
            }
        };
            splashViewModel.setListener(tokenListener);


    }

    boolean isHaveNavigationBar;
    int navigationBarHeight;

    /**
     * The saved culture code is matched without regard to case, so "fr" or "FR" gives the French
     * locale. An empty code or any code not listed, such as "ja", falls back to the device
     * default. The configuration is then written back into the app resources.
     */
    public void initLanguage() {
        Resources resources = getResources();//获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration();//获得设置对象
        String languageCode = ConfigManager.getDefaultCultureCode();
        if (TextUtils.isEmpty(languageCode)) {
            config.locale =  Locale.getDefault();
        } else {
            switch (languageCode.toUpperCase()) {
                case "EN":
                    config.locale = Locale.ENGLISH;
                    break;
                case "AR":
                    config.locale = new Locale("ar");
                    break;
                case "DE":
                    config.locale = new Locale("de");
                    break;
                case "ES":
                    config.locale = new Locale("es");
                    break;
                case "FR":
                    config.locale = new Locale("fr");
                    break;
                case "IT":
                    config.locale = new Locale("it");
                    break;
                default:
                    config.locale =  Locale.getDefault();
                    break;
            }
        }
        resources.updateConfiguration(config, dm);
    }

    private void showTimer() {
        try {
            if(!TextUtils.isEmpty(imageSrc)){
                Object  modelSrc = imageSrc;
                // The file extension is taken from the last dot. For an image ending in "b.jpg" it
                // uses "StartPublicize.jpg" in the data cache if that file exists, and the remote
                // URL otherwise.
                if (imageSrc.contains(".")){
                    String itemType = imageSrc.substring(imageSrc.lastIndexOf("."),imageSrc.length());
                    File itemFile = new File(FileUtil.getDataCachePath(), "StartPublicize" + itemType);
                    modelSrc = itemFile.exists() ? Uri.fromFile(itemFile) : imageSrc;
                }

                // The countdown starts before the image loads, so navigation still happens after
                // three seconds even if the image never arrives.
                countDownTimer = new CountDownTimer(3000, 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division plus one keeps the label from reading 0. For example,
                        // 1,500 ms left gives 1 + 1 = 2 s, and 999 ms gives 1 s.
                        binding.ftvSkip.setText(getString(R.string.skip) + " " + (millisUntilFinished / 1000 + 1) + " s");
                    }

                    @Override
                    public void onFinish() {

                        startMainActivity();

                    }
                }.start();
                Glide.with(this).load(modelSrc).asBitmap().into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The navigation-bar padding is removed so the ad fills the screen. The
                        // timer is then restarted so the full three seconds count from when the ad
                        // becomes visible.
                        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                        binding.ivRandomAd.setImageBitmap(resource);
                        binding.flAdContainer.setVisibility(View.VISIBLE);
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                });

            }else {
                // With no ad, navigation is immediate only if a token is already stored. Otherwise
                // the token listener set up in init opens the main screen.
                String token = (String) SharedPreferencesUtil.getData(this, "token", "");
                if(!TextUtils.isEmpty(token)){
                    startMainActivity();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            startMainActivity();
        }


    }

    private void initHomeData() {
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .postGetIndexNew(RetrofitUtils.getRequestBody(new IndexRequestModel()))
                .enqueue(indexBack);
    }

    /**
     * The body is re-parsed into a ResultBean. The raw string is kept for TabMainActivity only
     * when Success is true. Failures and parse errors leave indexJson null, and the main screen
     * gets no preloaded data.
     */
    private MyCallBack<ResultBean<IndexResultModel>> indexBack = new MyCallBack<ResultBean<IndexResultModel>>(
            new TypeToken<ResultBean<IndexResultModel>>() {
            }.getType()) {
        @Override
        public void onResponse(Call call, Response response) {
            if (response != null && response.body() != null) {
                ResultBean<IndexResultModel> resultBean;
                try {
                    resultBean = JsonHelper.deserializeAny(response.body().toString(), new TypeToken<ResultBean<IndexResultModel>>() {
                    }.getType());
                    if (resultBean.Success) {
                        indexJson = response.body().toString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }

        @Override
        public void onSuccess(ResultBean<IndexResultModel> data) {
            if (!data.Success) {
                throw new IllegalStateException("failed");
            }
        }

    };




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, which keeps the whole URI string, a new intent stores only the URI's
        // path part.
        if(intent!=null&&null!=intent.getData()){
            Uri uri =intent.getData();
            path = uri.getPath();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The main screen is started first and the ad target is opened after it, so the target
            // opens on top of the main screen.
            case R.id.iv_random_ad:
                startMainActivity();
                JumpUtil.jump(this, this.href);
                break;
            case R.id.ftv_skip:
                // The timer is cancelled so its onFinish cannot start the main screen a second
                // time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                startMainActivity();
                break;
            default:
                break;

        }
    }

    private void startMainActivity() {
        RuntimeException  re = new RuntimeException();
        re.printStackTrace();
        Intent intent = new Intent(SplashActivity.this, TabMainActivity.class);
        // The current path, home JSON and push extra JSON are handed over as they are at this
        // moment.
        intent.putExtra("path",path);
        intent.putExtra("indexJson", indexJson);
        intent.putExtra("extraJson", extraJson);
        startActivity(intent);
        // The path is cleared once it has been passed on.
        path="";
        SplashActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening the main screen after this activity is
        // gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SplashActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SplashActivity");
        super.onStart();
    }
}
