/*
 * Runs Google sign-in for the login screen and sends the signed-in account to the app's server as
 * a third-party login. The static client and LoginActivty are set by initGooglePlus or setOnclick,
 * and the other methods read them, so one of those two must run first. Both paths start sign-in
 * with RC_SIGN_IN, and the result Intent then goes to handleSignInResult. That method sends the
 * account to the server asynchronously and revokes Google access.
 */
package tlz.com.app.ericdress.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.RegisterRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserLoginRequestModel;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.utils.LogUtil;

public class GooglePlusHelper {
    private static GoogleApiClient mGoogleApiClient;

    /**
     * The cast in both init methods needs the given Activity to be a LoginActivty, or it throws
     * ClassCastException. release sets this field to null.
     */
    private static LoginActivty mainActivity;

    /**
     * Only builds the client and attaches the listener. Sign-in starts when the button is tapped,
     * and connecting is left to initGooglePlusOnstart.
     */
    public static void initGooglePlus(Activity act, ImageView signInButton) {
        mainActivity = (LoginActivty) act;
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(act).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        signInButton.setOnClickListener(new MyClickListener());
    }

    public static void release(){
        mainActivity=null;
    }

    /* 发起 Google 登录 */
    public static void setOnclick(Activity act) {
        mainActivity = (LoginActivty) act;
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(act)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        Log.d("GooglePlusHelper", " -- onConnected -- ");
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.d("GooglePlusHelper", " -- onConnectionSuspended -- ");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        Log.d("GooglePlusHelper", " -- onConnectionFailed -- ");
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Launches the sign-in intent at once without waiting for onConnected; the callbacks above
        // only log.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        mainActivity.startActivityForResult(signInIntent, LoginActivty.RC_SIGN_IN);
    }

    public static void handleSignInResult(Intent data, Callback mCallback) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // A null result does nothing at all. An unsuccessful one, such as a cancelled chooser,
        // only shows a toast.
        if (result != null) {
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                LogUtil.d("GooglePlusHelper", new Gson().toJson(acct));
                // The login request is queued first, then user type 6 is saved, matching
                // setUserType("6") below. Access is revoked last, and only if the client is
                // connecting or connected.
                postGetThirDpartyLogin(acct, mainActivity, mCallback); //服务器登陆
                SharedPreferencesUtil.saveData(Application.instance, AppContext.Key_userType, 6);
                revokeAccess();
            } else {
                ToastUtils.showToast(R.string.google_login_cancel);
            }
        }
    }

    private static void postGetThirDpartyLogin(final GoogleSignInAccount mGoogleSignInAccount, Context mcontext, Callback mCallback) {
        LoginActivty.STATLE = "login";
        RegisterRequestModel registerRequestModel = new RegisterRequestModel();
        registerRequestModel.setEmail(mGoogleSignInAccount.getEmail());
        registerRequestModel.setUserIp(PhoneUtil.getIPAddress(Application.getContext()));
        registerRequestModel.setPlatform("3");
        registerRequestModel.setThirdPartyId(mGoogleSignInAccount.getId());
        registerRequestModel.setUserType("6");
        registerRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        if (mGoogleSignInAccount.getPhotoUrl() != null)
            registerRequestModel.setHeadImg(mGoogleSignInAccount.getPhotoUrl().toString());
        // An empty display name falls back to the part of the email before "@", so name@host gives
        // name.
        registerRequestModel.setName(TextUtils.isEmpty(mGoogleSignInAccount.getDisplayName()) ? mGoogleSignInAccount.getEmail().split("@")[0] : mGoogleSignInAccount.getDisplayName());
        UserLoginRequestModel mUserLoginRequestModel=new UserLoginRequestModel();
        mUserLoginRequestModel.setGuid(PhoneUtil.getDeviceId(mcontext));
        registerRequestModel.setUser(mUserLoginRequestModel);
        // The model is turned into JSON, passed through Assistant.getBoxing and sent as a
        // plain-text body.
        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(registerRequestModel));
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/login/thirdpartylogin/ ")
                .create(ShowApi.class)
                .postGetThirDpartyLogin(body);
        call.request().newBuilder()
                .build();
        // enqueue returns at once and the caller's Callback gets the response; this class never
        // dismisses the loading dialog shown next.
        call.enqueue(mCallback);
        LoadDialog.show(mcontext);
    }

    private static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            mainActivity.startActivityForResult(signInIntent, LoginActivty.RC_SIGN_IN);
        }
    }

    public static void initGooglePlusOnstart() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public static void initGooglePlusOnstop() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public static void revokeAccess() {
        // The revoke result is ignored, and disconnect runs right after the revoke is queued.
        if (mGoogleApiClient!= null && (mGoogleApiClient.isConnecting()||mGoogleApiClient.isConnected())){
            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                }
            });
            mGoogleApiClient.disconnect();
        }
    }

    public static void getGoogleShare(Context mcontext) {
    }
}
