/*
 * Backs the account screen: it reads the stored user from shared preferences, fetches user-center
 * data and user details over HTTP, and turns taps into navigation. The loginUser field drives the
 * branches. isLogin() is true when it is null, and then most order, review, coupon and profile
 * taps open the login screen instead of the target screen. Results of postUserCenter arrive
 * through callBack, which publishes them in userCenterData and keeps the valid coupon count for
 * the settings screen. The constructor calls onLoad, which only sets the refreshing and loading
 * flags. setFragment must be called before any tap that uses startActivityForResult.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.UserCenterRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserInfoRequestModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.LoginUserExtend;
import tlz.com.app.ericdress.models.ResultModel.UserCenterResultModel;
import tlz.com.app.ericdress.models.ResultModel.UserInfoResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.HelpsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MessageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.MeFragment;
import tlz.com.app.ericdress.utils.LogUtil;

public class MeViewModel<T> extends BaseViewModel {

    /**
     * Static, so it is shared by every instance. onClickHistory and onClickFavorites use it for a
     * common 1000 ms tap guard.
     */
    private static long last_click_time = 0;

    /**
     * postUserInfo reports through this interface: the parsed model on success, or the raw body or
     * an exception message on error.
     */
    public interface OnLoadUserInfoListener {
        void onLoadSuccess(UserInfoResultModel resultModel);

        void onLoadError(String msg);
    }

    BaseActivity context;
    Fragment fragment;

    LoginUser loginUser;

    private LoginUserExtend userInfoExtend;

    public MeViewModel(BaseActivity context) {
        // Loads the user saved under AppContext.UserKey before context is set and before onLoad
        // runs. The result may be null, which isLogin() treats as logged out.
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(context, AppContext.UserKey, "");
        setLoginUser(loginUser);
        this.context = context;
        onLoad();
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUser loginUser) {
        this.loginUser = loginUser;
    }

    public LoginUserExtend getUserInfoExtend() {
        // Returns the stored user's extension when a user exists, or a fresh empty LoginUserExtend
        // when none does, so this method does not return null for the missing-user case.
        return !isLogin() ? loginUser.getUserInfoExtend() : new LoginUserExtend();
    }

    public void setUserInfoExtend(LoginUserExtend userInfoExtend) {
        this.userInfoExtend = userInfoExtend;
    }

    /**
     * Filled only when a UserCenterResultModel arrives in callBack, and passed to
     * SettingsActivity. It stays 0 until then.
     */
    private int couponCount;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public ObservableField<T> userCenterData = new ObservableField<>();
    public ObservableField<T> userInfoData = new ObservableField<>();

    private OnLoadUserInfoListener listener;
    private boolean once = false;

    /**
     * Shared callback for postUserCenter. Its setClazz choice decides the type that resultData is
     * parsed into.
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
            LogUtil.d(MeViewModel.class.getSimpleName(), new com.google.gson.Gson().toJson(resultData));
            if (resultData != null) {
                // The valid coupon count is cast to int before it is stored.
                if (resultData instanceof UserCenterResultModel) {
                    UserCenterResultModel resultModel = (UserCenterResultModel) resultData;
                    couponCount = (int) resultModel.getVaildCouponCount();
                }
                // Any non-null result is published, whatever its type, so bound views update even
                // when it is not a UserCenterResultModel.
                userCenterData.set(resultData);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                }
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            // A server-side failure first calls the inherited gettoken(), then raises the error
            // status.
            gettoken();
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            // Runs after success or failure alike, so the loading and refreshing indicators always
            // drop before the completion hook.
            setStatusLoading(false);
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };

    /**
     * Raises refreshing on every call, and raises the loading status only while once is false. It
     * sends no request by itself.
     */
    public void onLoadDatail() {
        setRefreshing(true);
        if (!once)
            setStatusLoading(true);
    }

    /**
     * Empty hook run at the end of onHttpComplete, for subclasses to extend.
     */
    public void onLoadDatailComplete() {
    }

    /**
     * Posts a user-info request and handles the reply by hand instead of through callBack. The
     * listener may be null, and every callback checks for that.
     */
    public void postUserInfo(final OnLoadUserInfoListener mListener) {
        UserInfoRequestModel model = new UserInfoRequestModel();
        model.setUserID(model.getUser().getUserID());
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .postGetUserInfo(RetrofitUtils.getRequestBody(model)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null or empty body ends here without any listener call.
                if (!TextUtils.isEmpty(response.body())) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // "Code" 0 means success, and any other code hands the raw body to
                        // onLoadError. A missing "Code" or "Data" key throws JSONException, which
                        // the catch below reports.
                        if (object.getInt("Code") == 0) {
                            JSONObject json = object.getJSONObject("Data");
                            // "Data" is parsed into LoginUser with fastjson, and the whole body is
                            // parsed again with Gson into UserInfoResultModel for the listener.
                            LoginUser ls = JSON.parseObject(json.toString(), LoginUser.class);
                            Gson gson = new Gson();
                            UserInfoResultModel userInfoResultModel = gson.fromJson(response.body(), UserInfoResultModel.class);
                            setLoginUser(ls);

                            // Saves the whole response body under the same key that the
                            // constructor and getUser() read back from.
                            SharedPreferencesUtil.saveData(context, AppContext.UserKey, response.body());
                            // Stores true only when IsAuthMessage equals 1, so any other value,
                            // such as 0 or 2, stores false.
                            SharedPreferencesUtil.saveData(context, AppContext.isAuthMessage, userInfoResultModel.getData().getUserInfoExtend().getIsAuthMessage() == 1 ? true : false);
                            if (mListener != null)
                                mListener.onLoadSuccess(userInfoResultModel);
                        } else {
                            if (mListener != null)
                                mListener.onLoadError(response.body());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mListener != null)
                            mListener.onLoadError(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures are logged and their localized message goes to the listener.
                LogUtil.d(MeViewModel.class.getSimpleName(), " netWork  is  Error ");
                if (mListener != null)
                    mListener.onLoadError(t.getLocalizedMessage());
            }
        });
    }


    /**
     * With a stored user, the callback type is set before the request is enqueued. Without one,
     * userCenterData is cleared to null so bound views reset.
     */
    public void postUserCenter() {
        if (!isLogin()) {
            callBack.setClazz(UserCenterResultModel.class);
            RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postGetUserCenter(RetrofitUtils.getRequestBody(new UserCenterRequestModel())).enqueue(callBack);
        } else {
            userCenterData.set(null);
        }
    }

    /**
     * 刷新用户信息
     */
    public void getUser() {
        // Reads the user again through the application context. If none is stored, userInfoData
        // keeps its old value.
        loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        if (loginUser != null)
            userInfoData.set((T) loginUser.getUserInfoExtend());
    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    /**
     * Static and shared by onClickUserInfo and register, so a tap on either within 500 ms of the
     * last accepted tap is ignored. For example, with an accepted tap at 1000, a tap at 1400 is
     * dropped and a tap at 1500 goes through.
     */
    static long clickTime;

    public void onClickUserInfo(View view) {
        long time = System.currentTimeMillis();
        if (time - clickTime >= 500) {
            clickTime = time;
            if (isLogin()) {
                // Login goes through the fragment so the result returns to MeFragment with request
                // code REGISTER_NEW.
                fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.REGISTER_NEW);
            } else {
                Intent intent = new Intent(context, MyProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public void register(View view) {
        long time = System.currentTimeMillis();
        if (time - clickTime >= 500) {
            clickTime = time;
            Intent intent = new Intent(context, LoginActivty.class);
            // The same login screen opens, with isRegister set to true.
            intent.putExtra("isRegister", true);
            fragment.startActivityForResult(intent, MeFragment.REGISTER_NEW);
        }
    }

    /**
     * The three order shortcuts pass "pay", "awaitship" and "awaitreceipt". onClickOrders passes
     * "" for all orders.
     */
    public void onClickPayment(View view) {
        jumpOrdersActivity("pay");
    }

    public void onClickShipped(View view) {
        jumpOrdersActivity("awaitship");
    }

    public void onClickReceipt(View view) {
        jumpOrdersActivity("awaitreceipt");
    }

    /**
     * Unlike onClickUserInfo, this has no tap guard. Login returns to the fragment with
     * LOGIN_FOR_REVIEW.
     */
    public void onClickReview(View view) {
        if (isLogin()) {
            fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_REVIEW);
        } else {
            Intent intent = new Intent(context, MyReviewsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void onClickOrders(View view) {
        jumpOrdersActivity("");
    }

    public void onClickAddress(View view) {
        jumpActivity(MyAddressActivity.class);
    }

    /**
     * Opens help without a login check, using the view's own context.
     */
    public void onClickHelp(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), HelpsActivity.class));
    }

    public void onClickHistory(View view) {
        // The guard uses a strict ">" on 1000 ms and shares last_click_time with favorites. A
        // favorites tap 800 ms after an accepted history tap is therefore ignored.
        if ((System.currentTimeMillis() - last_click_time) > 1000) {
            last_click_time = System.currentTimeMillis();
            // Sends a broadcast with a "msg" extra instead of starting an activity, so the
            // receiver registered for this action decides what to show.
            Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
            intent.putExtra("msg", "my_browsed");
            view.getContext().sendBroadcast(intent);
        }
    }

    public void onClickFavorites(View view) {
        if ((System.currentTimeMillis() - last_click_time) > 1000) {
            last_click_time = System.currentTimeMillis();
            Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
            intent.putExtra("msg", "my_favorites_2");
            view.getContext().sendBroadcast(intent);
        }
    }

    public void onClickReviews(View view) {
        jumpActivity(MyReviewsActivity.class);
    }

    public void onClickCoupons(View view) {
        if (isLogin()) {
            fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_COUPONS);
        } else {
            Intent intent = new Intent(context, MyCouponActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void onClickMessage(View view) {
        jumpActivity(MessageActivity.class);
    }

    /**
     * Opens settings without a login check and forwards couponCount, which is 0 if user-center
     * data has not loaded.
     */
    public void onClickSetting(View view) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("unUsedCouponCount", couponCount);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * When no user is stored, login starts through context without a request code, so no result
     * comes back to the fragment.
     */
    private void jumpActivity(Class clazz) {
        if (isLogin()) {
            jumpLogin();
        } else {
            Intent intent = new Intent(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Maps each flag to its login request code. A flag outside these four does nothing when no
     * user is stored.
     */
    private void jumpOrdersActivity(String flag) {
        if (isLogin()) {
            if (TextUtils.isEmpty(flag))
                fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_ALL_ORDERS);
            else if (flag.equals("pay"))
                fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_AWAITING_PAYMENT);
            else if (flag.equals("awaitship"))
                fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_AWAITING_SHIPPED);
            else if (flag.equals("awaitreceipt"))
                fragment.startActivityForResult(new Intent(context, LoginActivty.class), MeFragment.LOGIN_FOR_AWAITING_RECEIPT);
        } else {
            Intent intent = new Intent(context, OrdersActivity.class);
            // Forwards the flag to OrdersActivity, where "" stands for all orders.
            intent.putExtra("flag", flag);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // True when no user is stored, i.e. a login is still required.
    public boolean isLogin() {
        return loginUser == null ? true : false;
    }

    /**
     * Starts login from the activity, not the fragment, so no result is delivered.
     */
    private void jumpLogin() {
        context.startActivity(new Intent(context, LoginActivty.class));
    }
}
