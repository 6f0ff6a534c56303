/*
 * Runs a sign-in screen where the user logs in with email and password or through a Facebook
 * account. Every request sent from here uses this activity as its Retrofit callback, so replies
 * arrive in onResponse or onFailure. The static STATLE string is set before a request and decides
 * in onResponse how the body is handled. Successful logins are parsed into a LoginUser, may first
 * pass through a privacy-policy notice dialog, and end in afterLogin, which stores the body, posts
 * an RxBus event, sets the activity result and finishes. Google sign-in is handed to
 * GooglePlusHelper, whose start, stop and release calls follow the activity lifecycle.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.Utils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.FacebookHelper;
import tlz.com.app.ericdress.helper.GooglePlusHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.frame.listener.EditChangedListener;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.NotificationDialogFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class LoginActivty extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, Callback {

    private EditText mEtLoginAccount;
    private TextView mTvDelete;
    private EditText mEtLoginPassword;
    /**
     * onActivityResult passes results for this request code to
     * GooglePlusHelper.handleSignInResult. RC_SIGN_IN holds the same value.
     */
    public final static int REQUEST_CODE_GOOGLE_PLUS = 10001;
    public final static int REQUEST_CODE_TWITTER = 140;
    /**
     * Result code used instead of RESULT_OK when the launching intent carries a true boolean extra
     * keyed by WebActivity's simple class name. Both onEvent and afterLogin check that extra.
     */
    public final static int WEBACTIVITY_CODE = 666;
    /**
     * Reused for every screen launched from this activity. onEvent and afterLogin build their own
     * local intents instead.
     */
    private Intent intent;
    /**
     * Public, static and mutable, so its value is shared by every instance and lasts beyond one
     * activity. It starts equal to STATLE_USERINFO, so a reply before any sign-in takes the token
     * branch of onResponse.
     */
    public static String STATLE = "userinfo";
    public static final String newIn = "newIn";
    public static final String STATLE_LOGIN = "login";
    public static final String leimu = "leimu";
    public static final String leimuName = "leimuName";

    private final String STATLE_LIST_NEWIN;
    private final String STATLE_LIST_PRODUCT;
    private static final String STATLE_USERINFO = "userinfo";
    private ImageView mLoginPassowrdImage;
    private  FacebookHelper facebookHelper = new FacebookHelper();
    public static int RC_SIGN_IN = REQUEST_CODE_GOOGLE_PLUS;
    private LoginButton lbFacebook;
    /**
     * Null until a Facebook sign-in reaches postGetThirDpartyLogin. afterLogin copies it into the
     * user's extended info whatever login path led there.
     */
    private String thirdHeadImgUrl;


    public LoginActivty() {
        STATLE_LIST_NEWIN = "newIn";
        STATLE_LIST_PRODUCT = "leimu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time for Firebase Performance start-up tracing before super.onCreate
        // does any work.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.LoginActivty");
        super.onCreate(savedInstanceState);
        // Runs before setContentView. When coming from registration, RegisterActivity is launched
        // on top while this screen is still being built.
        getIntentData();
        setContentView(R.layout.activity_login);
        Utils.getShareMsg(this);
        initView();
        // Subscribes onEvent to RxBus. onDestroy undoes this.
        RxBus.register(this);
        EventUtil.pushScreenEvent("login");
    }

    private void getIntentData() {
        // Only a true "isRegister" extra triggers the launch. Request code 100 means a RESULT_OK
        // from registration later closes this screen as well, in onActivityResult.
        if (getIntent() != null && getIntent().hasExtra("isRegister") && getIntent().getBooleanExtra("isRegister", false)) {
            //来自注册页面
            intent = new Intent(LoginActivty.this, RegisterActivity.class);
            intent.putExtra("isFromPersonCenter",true);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.LoginActivty");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Google helper before unsubscribing from RxBus.
        GooglePlusHelper.release();
        RxBus.unregister(this);
    }

    @Subscribe()
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_401) {//注册成功后 关掉登陆页面
            // A caller that set the WebActivity flag gets WEBACTIVITY_CODE with no data. Any other
            // caller gets RESULT_OK plus "newRegister" = true.
            if(getIntent()!=null && getIntent().hasExtra(WebActivity.class.getSimpleName()) && getIntent().getBooleanExtra(WebActivity.class.getSimpleName(),false)){
                setResult(WEBACTIVITY_CODE);
            }else {
                Intent intent = new Intent();
                intent.putExtra("newRegister", true);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (info.getType() == 12345) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_delete:
                mEtLoginPassword.setText("");
                break;
            case R.id.login_image_password:
                // Passes the current flag, and setInputType inverts it. Starting from false, the
                // first tap shows the password as plain text and sets the flag to true. The next
                // tap passes true, masks the text again and resets the flag to false.
                setInputType(eyeOpen);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.login_password_forgotten:
                intent = new Intent(LoginActivty.this, FindPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.login_create_user:
                intent = new Intent(LoginActivty.this, RegisterActivity.class);
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

                break;
        }
    }

    /**
     * True while the password is shown as plain text.
     */
    boolean eyeOpen = false;

    private void setInputType(boolean open) {
        //切换密码显示与隐藏
        if (open) {
            // The drawable shown matches the new state: the masked type pairs with
            // login_invisible, and the visible type pairs with login_invisible_gone.
            mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Drawable drawable = getResources().getDrawable(R.mipmap.login_invisible);
            mLoginPassowrdImage.setImageDrawable(drawable);
            eyeOpen = false;
        } else {
            mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Drawable drawable = getResources().getDrawable(R.mipmap.login_invisible_gone);
            mLoginPassowrdImage.setImageDrawable(drawable);
            eyeOpen = true;
        }
        //光标回到文字末尾
        CharSequence text = mEtLoginPassword.getText();
        // Changing the input type can reset the cursor. The instanceof check guards the cast
        // before the selection is moved.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }

    private void login() {


        if (mEtLoginAccount.getText().toString().contains("@") && mEtLoginAccount.getText().toString().length() >= 6) {
            if (mEtLoginPassword.getText().toString().length() >= 6 && mEtLoginPassword.getText().toString().length() <= 30) {
                EventUtil.pushClickEvent("sign_in");
                // Must be set before the request so that onResponse handles the reply as a login.
                STATLE = STATLE_LOGIN;
                PassportModel.initLogin(this, mEtLoginAccount.getText().toString(), mEtLoginPassword.getText().toString(), this);
                // User type 0 is stored as soon as the request is sent, before any reply. The
                // Facebook path stores 4 instead.
                SharedPreferencesUtil.saveData(Application.instance, AppContext.Key_userType, 0);

            } else {
                ToastUtils.showToast(R.string.the_password_should);
            }
        } else {
            ToastUtils.showToast(R.string.the_email_address_you_entered);
        }


    }

    /**
     * Looks up the views and routes their clicks to onClick. It also hands the Google image to
     * GooglePlusHelper and the Facebook view to inintFacebookDate through initFacebook.
     */
    public void initView() {
        mTvDelete = (TextView) findViewById(R.id.tv_login_delete);
        mEtLoginAccount = (EditText) findViewById(R.id.et_login_account);
        mEtLoginPassword = (EditText) findViewById(R.id.et_login_password);
        FontTextView tv = (FontTextView) findViewById(R.id.login_password_forgotten);
        tv.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mLoginPassowrdImage = (ImageView) findViewById(R.id.login_image_password);
        mLoginPassowrdImage.setOnClickListener(this);
        // The delete view is handed to the listener that watches password edits.
        mEtLoginPassword.addTextChangedListener(new EditChangedListener(mTvDelete));
        findViewById(R.id.login_create_user).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        ImageView mButton = (ImageView) findViewById(R.id.login_google);
        GooglePlusHelper.initGooglePlus(this, mButton);
        initFacebook(findViewById(R.id.login_facebook));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked before request codes, so these three values take effect
        // whatever request produced them.
        if (resultCode == 1999) {
            GooglePlusHelper.setOnclick(this);
        }
        if (resultCode == 1998) {
            initFaceboofinsh();
        }
        // Returns at once, so neither the Google handler nor the Facebook callback manager sees
        // this result.
        if (resultCode == 1997) {
            finish();
            return;
        }
        if (requestCode == REQUEST_CODE_GOOGLE_PLUS) {
            GooglePlusHelper.handleSignInResult(data, this);
        }
        // A successful return from the register screen closes this screen too and passes RESULT_OK
        // on to the caller.
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK);
            finish();

        }
        // Every other result goes to the Facebook callback manager when one exists. This is how
        // the SDK delivers the outcome to the FacebookCallback registered below.
        if (facebookHelper != null && facebookHelper.facebookCallbackManager!=null){
            facebookHelper.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.LoginActivty");
        super.onStart();
        // Starts the Google helper here and stops it in onStop, matching the visible lifetime.
        GooglePlusHelper.initGooglePlusOnstart();
    }

    /**
     * Saves the picture URL for afterLogin and sets STATLE to "login" before the request, so that
     * onResponse takes the login branch.
     */
    private void postGetThirDpartyLogin(final FacebookHelper.FaceBookUserInfo userInfo, String url){
        STATLE = STATLE_LOGIN;
        thirdHeadImgUrl = url;
        PassportModel.postGetThirDpartyLogin(this,userInfo,url,this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GooglePlusHelper.initGooglePlusOnstop();
    }

    /**
     * Replaces lbFacebook with a newly built LoginButton and registers callbacks through the
     * helper's three-argument overload. It is reached when a result code 1998 arrives.
     */
    public void initFaceboofinsh(){
        lbFacebook = new LoginButton(this);
        facebookHelper.initFBLoginButton(lbFacebook, null, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.i("AlexFB", "facebook登录成功");
                        // A null result is ignored here without any message. The other setup
                        // method shows a toast in that case.
                        if (null != loginResult) {
                            Log.i("AlexFB", "token是" + loginResult.getAccessToken());
                            for (String s : loginResult.getRecentlyGrantedPermissions()
                                    ) {
                                Log.i("AlexFB", "被授予的权限是::" + s);
                            }

                            // Fetches the profile using the button's context, which is this
                            // activity because the button was built with it.
                            getFacebookUserBasicInfo(lbFacebook.getContext());
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(R.string.facebook_login_cancel);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        ToastUtils.showToast(R.string.failed_please_try_again);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Alex", "点击了tv");
                    }
                });
    }

    /**
     * Builds a new LoginButton and wires it to the given layout view through the helper's
     * four-argument overload. A successful Facebook login then fetches the user's profile.
     */
    public void inintFacebookDate(android.view.View mButton){

        lbFacebook = new LoginButton(this);
        facebookHelper.initFBLoginButton(mButton, lbFacebook, null, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("facebook_login", "facebook登录成功");
                        if (null == loginResult) {
                            ToastUtils.showToast(R.string.failed_please_try_again);
                            return;
                        }
                        Log.d("facebook_login", "token是" + loginResult.getAccessToken());
                        for (String s : loginResult.getRecentlyGrantedPermissions()
                                ) {
                            Log.i("facebook_login", "被授予的权限是::" + s);
                        }
                        // The view's context is used to show the loading dialog while the profile
                        // is fetched.
                        getFacebookUserBasicInfo(mButton.getContext());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(R.string.facebook_login_cancel);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("FaceBook",""+error.getMessage());
                        ToastUtils.showToast(R.string.failed_please_try_again);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Alex", "点击了tv");
                    }
                });

    }

    /**
     * Called once from initView with the layout's Facebook view.
     */
    public void initFacebook(android.view.View mButton){
        inintFacebookDate(mButton);
    }

    /**
     * Shows a loading dialog that both callbacks dismiss. On success, it stores user type 4 and
     * moves on to fetching the picture. On failure, it signs out of Facebook, and no server login
     * is sent.
     */
    private void getFacebookUserBasicInfo(final Context context) {

        LoadDialog.show(context);

        FacebookHelper.

        getUserFacebookBasicInfo(new FacebookHelper.FacebookUserInfoCallback() {
            @Override
            public void onCompleted(final FacebookHelper.FaceBookUserInfo userInfo) {
                LoadDialog.dismiss(context);
                Log.d("facebook_login", "获取到的facebook用户信息是:::" + userInfo);
                Log.d("LoginActivty", new Gson().toJson(userInfo));

                SharedPreferencesUtil.saveData(Application.instance, AppContext.Key_userType, 4);
                getFacebookUserImage(userInfo);

            }

            @Override
            public void onFailed(String failedMsg) {
                LoadDialog.dismiss(context);
                Log.d("facebook_login", "获取facebook用户信息失败::" + failedMsg);
                FacebookHelper.signOut();
            }
        });
    }

    /**
     * The server login is sent whether or not the picture lookup succeeds. Without a picture, it
     * is sent with an empty URL, and afterLogin then stores "" as the head image.
     */
    private void getFacebookUserImage(final FacebookHelper.FaceBookUserInfo userInfo) {

        FacebookHelper.getFacebookUserPictureAsync(userInfo.id, new FacebookHelper.FacebookUserImageCallback() {
            @Override
            public void onCompleted(String url) {
                try {
                    // The URL is decoded as UTF-8. If decoding throws, the URL is kept undecoded
                    // and the login still goes ahead.
                    url = URLDecoder.decode(url,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.i("facebook_login", "用户高清头像的下载url是" + url);
                postGetThirDpartyLogin(userInfo,url);

            }

            @Override
            public void onFailed(String failedMsg) {
                // Signs out of Facebook but still completes the server login with the profile
                // already fetched.
                FacebookHelper.signOut();
                Log.i("facebook_login", failedMsg);
                postGetThirDpartyLogin(userInfo,"");
            }
        });

    }


    /**
     * The three Google connection callbacks only write log lines.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("111111111111111", "");

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("=================", "");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("===========", "");

    }

    @Override
    public void onResponse(Call call, final Response response) {
        response.code();
        if (response.body() != null
                && response.code() == 200) {
            if (STATLE.equals(STATLE_USERINFO)) {
                try {
                    // The body's string form is parsed as JSON. A missing "access_token" key
                    // throws JSONException, which is caught and logged, so no token is stored.
                    JSONObject jsonObj = new JSONObject(response.body()
                            .toString());
                    String token = jsonObj.getString("access_token");
                    // Stored with the "Bearer " prefix already added, for example "abc" becomes
                    // "Bearer abc".
                    token = "Bearer " + token;
                    SharedPreferencesUtil.saveData(this, "token", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (STATLE.equals(leimu)) {
                // The raw body is stored under the "leimu" key.
                SharedPreferencesUtil.saveData(this, leimu, response.body());
                LoadDialog.dismiss(this);
            } else if (STATLE.equals(STATLE_LOGIN)) {
                LoadDialog.dismiss(this);
                String eric_user_json = response.body().toString();
                // A reply whose success flag is false is reported as an unknown email address.
                JsonModel result = JsonManager.fromJson(eric_user_json, LoginUser.class);
                if (result.getSuccess()) {
                    // Serializes Data with fastjson and parses it back, turning the generic
                    // payload into a LoginUser.
                    final LoginUser user = JSON.parseObject(JSON.toJSONString(result.Data), LoginUser.class);
                    // The privacy notice appears only when the reply carries an update message
                    // with non-empty change content. Otherwise the login completes at once.
                    if (user != null
                            && user.getgDPRUpdateMessage() != null
                            && !TextUtils.isEmpty(user.getgDPRUpdateMessage().getChangeContent())) {
                        // Not cancelable, so the user can only leave the notice through its
                        // buttons.
                        new NotificationDialogFragment.Builder()
                                .setCancelable(false)
                                .setTitle(getString(R.string.privacy_policy_notification_title))
                                .setDesc(String.format(getString(R.string.privacy_policy_notification_detail),
                                        user.getgDPRUpdateMessage().getChangeContent(),
                                        StringUtil.formatDate(user.getgDPRUpdateMessage().getChangeTime())))
                                .setLinkText(getString(R.string.privacy_policy_here))
                                .setButtonText("I Agree")
                                .setOnClickListener(new NotificationDialogFragment.OnDialogBtnClickedListener() {
                                    @Override
                                    public void onDialogBtnClick() {
                                        SharedPreferencesUtil.saveData(LoginActivty.this, AppContext.UserKey, response.body());
                                        // Reports the agreement to the server. The reply is
                                        // ignored, and afterLogin runs without waiting for it.
                                        PassportModel.postGDPRSecondTime(LoginActivty.this, new Callback() {
                                            @Override
                                            public void onResponse(Call call, Response response) {

                                            }

                                            @Override
                                            public void onFailure(Call call, Throwable t) {

                                            }
                                        });
                                        afterLogin(response, user);
                                    }
                                })
                                .setOnButton_2ClickListener(new NotificationDialogFragment.OnDialogBtn_2ClickedListener() {
                                    @Override
                                    public void onDialogBtn_2Click() {
                                        // The second button completes the login without sending
                                        // the agreement request.
                                        SharedPreferencesUtil.saveData(LoginActivty.this, AppContext.UserKey, response.body());
                                        afterLogin(response, user);
                                    }
                                })
                                .setOnLinkTextClickListener(new NotificationDialogFragment.OnLinkTextClickedListener() {
                                    @Override
                                    public void onLinkTextClick() {
                                        // Opens the privacy page on top and leaves the dialog
                                        // showing, so the user can still choose a button on
                                        // return.
                                        intent = new Intent(LoginActivty.this, SecurityPrivacyActivity.class);
                                        intent.putExtra("fromId", 42);
                                        intent.putExtra("titleName", getString(R.string.sing_up_term_security_privacy));
                                        startActivity(intent);
                                    }
                                })
                                .show(getSupportFragmentManager(), LoginActivty.class.getSimpleName());
                    } else {
                        afterLogin(response, user);
                    }
                } else {
                    ToastUtils.showToast(R.string.your_email_address_not_exist);
                    LoadDialog.dismiss(this);
                }
            }
        } else {
            if (response.code() == 401) {
                LoadDialog.dismiss(this);
            }

        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("===", " " + t.toString());
        LoadDialog.dismiss(this);
        ToastUtils.showToast(R.string.failed_please_try_again);

    }

    /**
     * Completes a successful login. It stores the body, announces the login on RxBus, sets the
     * result for the caller and finishes, sending a HomeReceiver broadcast on some paths. It is
     * called after the privacy dialog when one is shown, or straight away when not.
     */
    private void afterLogin(Response response, LoginUser user){
        if (null != user.getUserInfoExtend()){
            user.getUserInfoExtend().setHeadImage(thirdHeadImgUrl);
        }

        // Saves the raw reply body, not the modified user object, so the head image set above is
        // not part of the stored data.
        SharedPreferencesUtil.saveData(LoginActivty.this, AppContext.UserKey, response.body());

        RxInfo info = new RxInfo();
        // Subscribers receive EVENT_1002 as the sign-in notice.
        info.setType(RxInfo.EVENT_1002);
        RxBus.post(info);

        if (getIntent() != null && getIntent().hasExtra(WebActivity.class.getSimpleName()) && getIntent().getBooleanExtra(WebActivity.class.getSimpleName(), false)) {
            setResult(WEBACTIVITY_CODE);
            finish();
        } else {
            // A first third-party login returns "newRegister" = true and does not finish here. The
            // finish comes from the extras block below.
            if (user.getIsFirstThirdLogin()) {
                Intent intent = new Intent();
                intent.putExtra("newRegister", true);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }

        // This block runs on every path and keeps the result set above. getExtras() is null when
        // the activity was started without extras.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String IsFromBagCar = mBundle.getString("bagcar");
            // The literal "bagcar" extra refreshes the bag through the HomeReceiver broadcast. Any
            // other extras only finish. When there are no extras, the "me" broadcast is sent
            // instead.
            if ("bagcar".equals(IsFromBagCar)) {
                Intent mintent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                mintent.putExtra("msg", "BagRefresh");
                sendBroadcast(mintent);
                // The loading dialog is dismissed only on the broadcast paths.
                LoadDialog.dismiss(LoginActivty.this);
                finish();
            } else {
                finish();
            }
        } else {
            Intent mintent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
            mintent.putExtra("msg", "me");
            sendBroadcast(mintent);
            LoadDialog.dismiss(LoginActivty.this);
            finish();
        }

    }


}
