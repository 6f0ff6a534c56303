/*
 * View model for the shopping bag that loads its contents and runs bag operations, reporting
 * through BaseViewModel status flags. A load builds the request in onLoadListHttpRequest and
 * enqueues it with callBack1, which stores the result in an observable field and settles loading,
 * empty and refreshing state on completion. Operations share callBack: a non-null parsed result
 * broadcasts a bag refresh to the home receiver and chains a count request through countCallBack,
 * while a null result reads the count from the raw message. readBagCount writes the count to
 * Application.instance.BagCount and broadcasts it. An optional listener hears each operation's
 * success or failure.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import java.io.Serializable;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonMSGModel;
import tlz.com.app.ericdress.models.RequestModel.ChangeAmountRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetShopCartCountRequestModel;
import tlz.com.app.ericdress.models.RequestModel.IsExistAddress;
import tlz.com.app.ericdress.models.RequestModel.ShopCarOperationRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ShopCartRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserLoginRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.utils.LogUtil;

public class BagOperationViewModel<T> extends BaseViewModel implements Serializable {
    /**
     * onLoadDatail hands this class to callBack, the operations callback, not to callBack1, whose
     * class onLoadListHttpRequest sets itself.
     */
    private Class clazz;
    /**
     * Becomes true after the first load completes, so later loads only set refreshing and skip the
     * full loading state.
     */
    private boolean once = false;
    /**
     * Holds the last non-null load result; a null result leaves the earlier value, so the empty
     * check still sees the previous data.
     */
    private ObservableField<T> ShopCartInnerproductdetail = new ObservableField();
    private OnBagOperationListener mBagOperationListener;

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public HttpServiceCallBack callBack1 = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                ShopCartInnerproductdetail.set(resultData);
            }

        }

        @Override
        public void onHttpFail(int code, String msg) {

            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {

            setStatusNetworkError(true);
        }

        // The status flags were just set by the success, fail or network-error callback. With no
        // error, empty is decided by whether any result has ever been stored, and both combined
        // flags are updated after it.
        @Override
        public void onHttpComplete() {
            once = true;
            setStatusLoading(false);

            if (getStatusError().get() || getStatusNetworkError().get()) {
            } else if (getStatusError().get() || getStatusNetworkError().get()) {
            } else {
                if (getProductdetail().get() != null) {
                    setStatusEmpty(false);
                    setStatusNoLoginAndEmpty();
                    setStatusLoginAndEmpty();
                } else {
                    setStatusEmpty(true);
                    setStatusNoLoginAndEmpty();
                    setStatusLoginAndEmpty();
                }
            }
            // Refreshing is turned off on every outcome, and the onLoadDatailComplete hook runs
            // last, after all flags are final.
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };

    /**
     * Refreshing is always set, but the loading state only before the first completed load; the
     * request is built, then enqueued with callBack1.
     */
    public void onLoadDatail() {
        setRefreshing(true);
        if (!once) {
            setStatusLoading(true);
        }
        callBack.setClazz(clazz);
        onLoadListHttpRequest().enqueue(callBack1);
    }

    /**
     * Runs at the end of each load completion; it does nothing here, so subclasses can override it
     * to react after the status flags settle.
     */
    public void onLoadDatailComplete() {

    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    /**
     * Shared by every operation, so the parse class in effect is whichever was set last.
     * bagChangeAmountShopCart and postIsExistAddress set none and reuse it.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T Model, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            if (Model != null) {
                Intent intent = new Intent();
                intent.setAction("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                intent.putExtra("msg", "BagRefresh");
                Application.getContext().sendBroadcast(intent);

                // Both classes are cleared before the count request is enqueued; the next delete,
                // favourite or bagChangeAmount call sets callBack's class again.
                callBack.setClazz(null);
                countCallBack.setClazz(null);
                getShopCartCount().enqueue(countCallBack);
            } else {
                // With no parsed model, the raw message is read as a count reply instead of making
                // a second request.
                readBagCount(msg);
            }
            // The listener hears success whether or not a model was parsed.
            if (mBagOperationListener != null) {
                mBagOperationListener.onOperationSuccess();
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            setStatusError(true);
            if (mBagOperationListener != null) {
                mBagOperationListener.onOperationFail();
            }
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
            if (mBagOperationListener != null) {
                mBagOperationListener.onOperationFail();
            }
        }

        @Override
        public void onHttpComplete() {
        }
    };

    /**
     * Ignores any parsed model and reads the bag count straight from the raw reply.
     */
    private HttpServiceCallBack countCallBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T Model, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            readBagCount(msg);
        }

        @Override
        public void onHttpFail(int code, String msg) {
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
        }
    };

    /**
     * Stores the bag count that a count reply carries and tells the home screen; a reply that is
     * empty or not a count changes nothing.
     */
    private void readBagCount(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                JsonMSGModel jsonMSGModel = JsonManager.fromJson(msg);
                // getData must hold a decimal integer, such as "3", which sets BagCount to 3. The
                // broadcast is sent after the assignment, so receivers read the new count.
                Application.instance.BagCount = Integer.valueOf(jsonMSGModel.getData());
                Intent intent = new Intent();
                intent.setAction("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                intent.putExtra("msg", "bagcount");
                Application.getContext().sendBroadcast(intent);
            } catch (Exception e) {
            }
        }
    }

    public ObservableField<T> getProductdetail() {
        return ShopCartInnerproductdetail;
    }

    /**
     * Uses the default culture id, the stored currency name (or the default when none is saved)
     * and an empty user model. It sets callBack1 to parse a ShopCartResultModel and returns the
     * call unenqueued, leaving it to onLoadDatail to enqueue.
     */
    public Call<String> onLoadListHttpRequest() {
        ShopCartRequestModel shopCartRequestModel = new ShopCartRequestModel();
        shopCartRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
        shopCartRequestModel.setCurrencyName((String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME));

        UserLoginRequestModel userLoginRequestModel = new UserLoginRequestModel();
        shopCartRequestModel.setUser(userLoginRequestModel);
        callBack1.setClazz(ShopCartResultModel.class);
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).
                postShopcartLoadShopCartWindow(RetrofitUtils.getRequestBody(shopCartRequestModel));
    }


    /**
     * Same endpoint as bagChangeAmount, but it leaves callBack's parse class as it was.
     */
    public void bagChangeAmountShopCart(ChangeAmountRequestModel changeAmountRequestModel) {
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                postChangeAmountShopCart(RetrofitUtils.getRequestBody(changeAmountRequestModel))
                .enqueue(callBack);
    }

    public void bagDeletePagedata(ShopCarOperationRequestModel shopCarDeleteRequestModel) {
        LogUtil.d("mytag");
        callBack.setClazz(ShopCartResultModel.class);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                postDeleteShopCart(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel))
                .enqueue(callBack);
    }

    public void bagAddFavorite(ShopCarOperationRequestModel shopCarDeleteRequestModel) {
        callBack.setClazz(ShopCartResultModel.class);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                postAddFavorite(RetrofitUtils.getRequestBody(shopCarDeleteRequestModel))
                .enqueue(callBack);
    }

    public void bagChangeAmount(ChangeAmountRequestModel changeAmountRequestModel) {
        callBack.setClazz(ShopCartResultModel.class);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                postChangeAmountShopCart(RetrofitUtils.getRequestBody(changeAmountRequestModel))
                .enqueue(callBack);
    }

    /**
     * Returns the call without enqueueing it; the request model is sent empty.
     */
    public Call<String> getShopCartCount() {
        GetShopCartCountRequestModel getShopCartCountRequestModel = new GetShopCartCountRequestModel();
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                GetShopCartCount(RetrofitUtils.getRequestBody(getShopCartCountRequestModel));
    }

    /**
     * Goes through callBack, so a parsed reply also triggers the bag-refresh broadcast and the
     * count request.
     */
    public void postIsExistAddress() {
        IsExistAddress request = new IsExistAddress();
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                postIsExistAddress(RetrofitUtils.getRequestBody(request))
                .enqueue(callBack);
    }

    public interface OnBagOperationListener {
        void onOperationSuccess();

        void onOperationFail();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications, because each call site
     * checks for null.
     */
    public void setOnBagOperationListener(OnBagOperationListener mBagOperationListener) {
        this.mBagOperationListener = mBagOperationListener;
    }
}
