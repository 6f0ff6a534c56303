package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.mvvm.frame.listener.OnViewModelNotifyListener;

/**
 * ViewModel基类: the page states that the status layouts show (loading, error, network error,
 * empty, and empty for a guest or a signed-in user), the refreshing state, the loaded detail, and
 * the notify channel back to the view.
 */
public abstract class BaseViewModel extends BaseObservable {

    protected Context mContext;

    private final ObservableBoolean statusLoading = new ObservableBoolean(false);
    private final ObservableBoolean statusError = new ObservableBoolean(false);
    private final ObservableBoolean statusNetworkError = new ObservableBoolean(false);
    private final ObservableBoolean statusEmpty = new ObservableBoolean(false);
    private final ObservableBoolean statusNoLoginAndEmpty = new ObservableBoolean(false);
    private final ObservableBoolean statusLoginAndEmpty = new ObservableBoolean(false);
    private final ObservableBoolean statusNoLoginAndNoEmpty = new ObservableBoolean(false);
    private final ObservableBoolean statusLogin = new ObservableBoolean(false);
    private final ObservableBoolean refreshing = new ObservableBoolean(false);
    private final ObservableField productdetail = new ObservableField();

    private OnViewModelNotifyListener onViewModelNotifyListener;

    /**
     * 加载数据: does nothing here; view models that load data on request override it.
     */
    public void onLoad() {
    }

    public ObservableBoolean getStatusLoading() {
        return statusLoading;
    }

    public void setStatusLoading(boolean loading) {
        statusLoading.set(loading);
    }

    public ObservableBoolean getStatusError() {
        return statusError;
    }

    public void setStatusError(boolean error) {
        statusError.set(error);
    }

    public ObservableBoolean getStatusNetworkError() {
        return statusNetworkError;
    }

    public void setStatusNetworkError(boolean networkError) {
        statusNetworkError.set(networkError);
    }

    public ObservableBoolean getStatusEmpty() {
        return statusEmpty;
    }

    public void setStatusEmpty(boolean empty) {
        statusEmpty.set(empty);
    }

    public ObservableBoolean getStatusNoLoginAndEmpty() {
        return statusNoLoginAndEmpty;
    }

    /**
     * Derives the guest states from the empty state and whether a user is signed in: empty for a
     * guest, and not empty for a guest.
     */
    public void setStatusNoLoginAndEmpty() {
        boolean login = SharedPreferencesUtil.getLoginUser() != null;
        statusNoLoginAndEmpty.set(!login && statusEmpty.get());
        statusNoLoginAndNoEmpty.set(!login && !statusEmpty.get());
    }

    public ObservableBoolean getStatusLoginAndEmpty() {
        return statusLoginAndEmpty;
    }

    /**
     * Derives the signed-in empty state from the empty state and whether a user is signed in.
     */
    public void setStatusLoginAndEmpty() {
        boolean login = SharedPreferencesUtil.getLoginUser() != null;
        statusLoginAndEmpty.set(login && statusEmpty.get());
    }

    /**
     * Whether a user is signed in, as of this call.
     */
    public ObservableBoolean getStatusLogin() {
        statusLogin.set(SharedPreferencesUtil.getLoginUser() != null);
        return statusLogin;
    }

    public ObservableBoolean getStatusNoLoginAndNoEmpty() {
        return statusNoLoginAndNoEmpty;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public boolean isRefreshing() {
        return refreshing.get();
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshing.set(isRefreshing);
    }

    public ObservableField getProductdetail() {
        return productdetail;
    }

    public void setOnViewModelNotifyListener(OnViewModelNotifyListener listener) {
        this.onViewModelNotifyListener = listener;
    }

    /**
     * Passes the bundle and mode on to the view's listener, if one is set.
     */
    public void onViewModelNotify(Bundle bundle, int mode) {
        if (onViewModelNotifyListener != null) {
            onViewModelNotifyListener.onViewModelNotify(bundle, mode);
        }
    }

    /**
     * Fetches a new access token (for example after a failed request) and stores it as
     * "Bearer &lt;token&gt;" under "token", where the request headers read it.
     */
    public void gettoken() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("client_id", "YOUR_CLIENT_ID");
        maps.put("client_secret", "YOUR_CLIENT_SECRET");
        maps.put("grant_type", "client_credentials");
        maps.put("response_type", "token");
        RetrofitUtils.getTokenInstance(Application.getContext()).create(ShowApi.class)
                .getAccessToken(maps).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    String token = new JSONObject(response.body()).getString("access_token");
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtil.saveData(Application.getContext(), "token", "Bearer " + token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
