/*
 * Drives the splash screen's startup network sequence: on construction it requests a
 * client-credentials access token and separately posts the device's Firebase push token. One
 * shared HttpServiceCallBack handles both the token reply and the later shopping-cart count reply,
 * telling them apart by whether the parsed message carries data. Once a token arrives, it is
 * stored with a "Bearer " prefix and the listener is notified on a first launch. The cart count
 * and start-screen promotion are then fetched, and the promotion image is cached to disk on a
 * background thread for later launches. Status flags from BaseViewModel (loading, refreshing,
 * error, network error) report progress to the bound view.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonMSGModel;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.GetShopCartCountRequestModel;
import tlz.com.app.ericdress.models.RequestModel.IndexRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PushRequstModel;
import tlz.com.app.ericdress.models.ResultModel.StartPublicizeResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.SplashActivity;
import tlz.com.app.ericdress.utils.FileUtil;
import tlz.com.app.ericdress.utils.LogUtil;

public class SplashViewModel<T> extends BaseViewModel {
    /**
     * Receives a non-null typed result delivered to callBack; replies without one go through the
     * raw message parsing path instead.
     */
    public ObservableField<T> TokenData = new ObservableField<>();
    /**
     * Null until setListener is called; the token request is already enqueued from the
     * constructor, so a listener set after the reply arrives is not notified.
     */
    private SplashActivity.OnTokenReceiveListener tokenListener;
    private static final long SPLASH_DELAY_MILLIS = 1500;
    private Activity activity;
    private LottieAnimationView lottieAnimationView;
    /**
     * Set by onHttpComplete after the first request finishes; while false, onLoadDatail also
     * raises the loading status, afterwards only the refresh indicator.
     */
    private boolean once = false;
    private String indexJson;
    /**
     * Token saved by an earlier run and read at load time; an empty value marks a first launch,
     * the only case in which tokenListener hears of the new token.
     */
    private String ericToken;


    /**
     * callBack is a field initializer, so it is already assigned when onLoad enqueues the token
     * request here; the push token is posted even when empty, and the emptiness check only guards
     * the log.
     */
    public SplashViewModel(Activity activity) {
        this.activity = activity;
        onLoad();
        String token= FirebaseInstanceId.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            LogUtil.d("token===",token);
        }
        postRegisterToken(token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String json=response.body();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);

            if (resultData != null) {
                TokenData.set(resultData);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JsonMSGModel jsonMSGModel = JsonManager.fromJson(msg);
                        if (jsonMSGModel.getData() == null) {
                            // no data: the response is expected to carry an access token
                            try {
                                JSONObject json = new JSONObject(msg);
                                // getString throws when access_token is missing, which lands in
                                // the catch and sets the error status; for example,
                                // {"access_token":"abc"} is stored as "Bearer abc" under the key
                                // "token".
                                String tokenString = json.getString("access_token");
                                if (!TextUtils.isEmpty(tokenString)) {
                                    tokenString = "Bearer " + tokenString;
                                    SharedPreferencesUtil.saveData(Application.getContext(), "token", tokenString);
                                    if (tokenListener != null) {
                                        // Only fires when no token was stored at load time, so on
                                        // later launches the refreshed token is just saved.
                                        if (TextUtils.isEmpty(ericToken)) {
                                            tokenListener.onTokenReceived(tokenString);
                                        }
                                    }

                                    // Reuses this same callback: the cart-count reply comes back
                                    // with non-null data and takes the else branch below, setting
                                    // BagCount.
                                    getShopCartCount().enqueue(callBack);
                                    getStartPublicize().enqueue(new Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            if (response != null) {
                                                if (response.body() != null) {
                                                    String json = response.body().toString();
                                                    if (!TextUtils.isEmpty(json)) {
                                                        JsonModel resultModel = JsonManager.fromJson(json, StartPublicizeResultModel.class);
                                                        StartPublicizeResultModel data = null;
                                                        // Data is read only from a successful result, and
                                                        // only the first publicize entry is used.
                                                        if (resultModel.getSuccess()) {
                                                            data = (StartPublicizeResultModel) resultModel.getData();
                                                        }
                                                        if (data != null && data.getPublicizeList() != null && data.getPublicizeList().size() > 0) {

                                                            String  StartPublicizeImageUrl=data.getPublicizeList().get(0).getSrc();
                                                            // Must run before the URL is saved below, because
                                                            // downloadImage compares src with the previously
                                                            // stored URL to decide whether the cached file can
                                                            // be reused.
                                                            downloadImage( StartPublicizeImageUrl);

                                                            SharedPreferencesUtil.saveData(activity, "StartPublicizeImageUrl",StartPublicizeImageUrl );
                                                            SharedPreferencesUtil.saveData(activity, "StartPublicizeHref",data.getPublicizeList().get(0).getHref() );
                                                        }

                                                    }

                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {

                                        }
                                    });
                                } else {
                                    // An empty access_token counts as a failure.
                                    setStatusError(true);
                                }
                            } catch (Exception e) {
                                setStatusError(true);
                            }
                        } else {
                            try {
                                // Example: data "3" sets BagCount to 3 and broadcasts a "bagcount"
                                // message carrying indexJson; non-numeric data such as "x" makes
                                // Integer.valueOf throw, so BagCount becomes -1 and nothing is
                                // broadcast.
                                Application.instance.BagCount = Integer.valueOf(jsonMSGModel.getData());
                                Intent it = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                                it.putExtra("msg", "bagcount");
                                it.putExtra("indexJson", indexJson);
                                Application.getContext().sendBroadcast(it);
                            } catch (Exception e) {
                                Application.instance.BagCount = -1;
                            }

                        }
                    } catch (Exception e) {
                        // Covers a msg that JsonManager cannot parse.
                        setStatusError(true);
                    }
                }
            }


        }

        @Override
        public void onHttpFail(int StatusCode, String msg) {
            // HTTP failures call gettoken() before flagging the error state.
            gettoken();
            setStatusError(true);
        }

        //没网的时候用
        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }


        @Override
        public void onHttpComplete() {
            // Runs after every request routed here, the cart-count one included, and clears both
            // progress indicators.
            once = true;
            setStatusLoading(false);
            setRefreshing(false);

        }
    };

    public void onLoadDatail() {
        // Captured before the new token is requested so the success path can tell a first launch
        // from a repeat.
        ericToken = (String) SharedPreferencesUtil.getData(activity, "token", "");
        setRefreshing(true);
        if (!once) {
            //第一次加载
            setStatusLoading(true);
        }
        // Asynchronous; the reply is handled in callBack.
        getAccessToken().enqueue(callBack);

    }

    /**
     * The form fields go as a map through RetrofitUtils.getTokenInstance, while the other calls
     * below pass an explicit base URL to getInstance.
     */
    public Call<String> getAccessToken() {
        final HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("client_id", "YOUR_CLIENT_ID");
        maps.put("client_secret", "YOUR_CLIENT_SECRET");
        maps.put("grant_type", "client_credentials");
        maps.put("response_type", "token");

        return RetrofitUtils.getTokenInstance(Application.getContext())
                .create(ShowApi.class)
                .getAccessToken(maps);
    }

    /**
     * getShopCartCount and getStartPublicize each send a freshly constructed request model with no
     * fields set here, serialized by RetrofitUtils.getRequestBody; callers enqueue the returned
     * Call.
     */
    public Call<String> getShopCartCount() {
        return RetrofitUtils.getInstance(Application.getContext(),  "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .GetShopCartCount(RetrofitUtils.getRequestBody(new GetShopCartCountRequestModel()));
    }

    public Call<String> getStartPublicize() {
        return RetrofitUtils.getInstance(Application.getContext(),  "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .postGetStartPublicize(RetrofitUtils.getRequestBody(new IndexRequestModel()));
    }
    /**
     * Wraps the device push token in PushRequstModel; a null or empty token is sent as it is.
     */
    public Call<String> postRegisterToken(String deviceToken){
        PushRequstModel pushRequstModel=new PushRequstModel();
        pushRequstModel.setDeviceToken(deviceToken);
        return RetrofitUtils.getInstance(Application.getContext(),  "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .postUrlApiPush(RetrofitUtils.getRequestBody(pushRequstModel));

    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    /**
     * A null view just clears the reference; a non-null one starts playing at once.
     */
    public void setLottieAnimationView(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }


    public void setListener(SplashActivity.OnTokenReceiveListener listener) {
        this.tokenListener = listener;
    }




    private void downloadImage(final String src) {

        // The stored URL is the one saved by the previous publicize reply.
        String StartPublicizeImageUrl=(String) SharedPreferencesUtil.getData( "StartPublicizeImageUrl", "");

        // skip the download when the same image is already cached
        if (StartPublicizeImageUrl.equals(src)) {
            final   String imgName = "StartPublicize";
            // Example: a src ending in "banner.png" gives ".png", so the cache file is
            // StartPublicize.png under FileUtil.getDataCachePath(); a matching URL whose file is
            // missing still falls through to a download.
            if(src!=null&& src.contains(".")){
                final String imageType = src.substring(src.lastIndexOf("."), src.length());
                File file2 = new File(FileUtil.getDataCachePath(), imgName+imageType);

                if (file2.exists()) {
                    return;
                }

            }

        }
       final String imageType = src.substring(src.lastIndexOf("."), src.length());
        // Glide's downloadOnly(...).get() blocks until the file is fetched, so it runs on its own
        // thread, and the result is copied to the fixed cache name; failures are only printed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = Glide.with(activity).load(src)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                   final   String imgName = "StartPublicize";
                    File file2 = new File(FileUtil.getDataCachePath(), imgName+imageType);
                    FileUtil.copy(file, file2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();




    }


}
