/*
 * Loads order information for the pay result page and exposes it through a bindable field. onLoad
 * calls onLoadDatail, which turns on the refreshing flag, sends the stored request model through
 * postgetOrderInfo, and shows the full loading state only until the first load has completed. The
 * shared callBack writes a non-null result into payStatusData and raises the network-error flag on
 * an HTTP failure or a network error. On completion it clears the loading and refreshing flags,
 * sets once, and calls the overridable onLoadDatailComplete hook.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GetOrderInfoRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GetOrderInfoResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * 支付状态(失败,成功)页 VM
 */
public class PayStatusViewModel<T> extends BaseViewModel {

    /**
     * 获取订单信息, 用于支付状态
     */
    public ObservableField<T> payStatusData = new ObservableField<>();

    /**
     * Pay outcome flag, false until setPayStatus changes it; views bind to the object that
     * getPayStatus returns, so this same instance must stay in place.
     */
    private final ObservableBoolean paystatus = new ObservableBoolean(false);

    public ObservableBoolean getPayStatus() {
        return paystatus;
    }

    public void setPayStatus(Boolean isPayStatus) {
        paystatus.set(isPayStatus);
    }

    /**
     * 是否已完成过一次加载
     */
    private boolean once = false;

    /**
     * Kept by postgetOrderInfo so that onLoad and onLoadDatail can send the same order query again
     * on a refresh.
     */
    GetOrderInfoRequestModel getOrderInfoRequestModel;

    public void onLoadDatail() {

        setRefreshing(true);
        postgetOrderInfo(getOrderInfoRequestModel);
        // The full loading state appears only before the first completion; later reloads show only
        // the refreshing indicator.
        if (!once) {
            setStatusLoading(true);
        }

    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }


    /**
     * 获取订单信息业务的RequestModel
     *
     * @param getOrderInfoRequestModel
     */
    public void postgetOrderInfo(GetOrderInfoRequestModel getOrderInfoRequestModel) {
        this.getOrderInfoRequestModel = getOrderInfoRequestModel;
        // The shared callback is given the result class before the call is queued, so the reply is
        // read as GetOrderInfoResultModel.
        callBack.setClazz(GetOrderInfoResultModel.class);
        String reqstr = JsonHelper.convertJsonToStr(getOrderInfoRequestModel);
        LogUtil.d("mytag");
        // The JSON string goes through Assistant.Boxing and is then sent as a text body rather
        // than as raw JSON.
        reqstr = Assistant.Boxing(reqstr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqstr);
        ShowApi auth2Api = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class);
        // Runs asynchronously: the outcome arrives later through callBack, which updates the data
        // and the status flags.
        auth2Api.postgetOrderInfo(body).enqueue(callBack);
    }

    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            // A successful reply clears both error states that an earlier failed attempt may have
            // left behind.
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                payStatusData.set(resultData);
            } else if (!TextUtils.isEmpty(msg)) {

            }

        }

        @Override
        public void onHttpFail(int code, String msg) {
            setStatusNetworkError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            // Once this is set, later calls to onLoadDatail skip the full loading state.
            once = true;
            setStatusLoading(false);
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };

    /**
     * Empty hook that subclasses can override to react each time a load finishes.
     */
    public void onLoadDatailComplete() {

    }

}
