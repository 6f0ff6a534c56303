/*
 * Loads one page of recommended products from the server and exposes the result through an
 * observable field for data binding. onLoad and onLoadDatail mark the view as refreshing, show the
 * central loading state only until a load has completed, and enqueue a call from
 * onLoadRecommendedProductDetailHttpRequest on the shared callBack. callBack sets or clears the
 * error flags and stores any non-null result. When the call completes, callBack clears loading,
 * works out the empty state, ends refreshing and then calls onLoadDatailComplete, an empty hook
 * that can be overridden.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.ObservableField;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModels;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public class RecommendedProductViewModel<T> extends BaseViewModel {

    /**
     * Replaced wholesale by the setter; the callback writes to whichever instance is current when
     * a response arrives.
     */
    private ObservableField<T> recommendedproductdetail = new ObservableField<>();     //  spu列表数据

    public ObservableField<T> getRecommendedproductdetail() {
        return recommendedproductdetail;
    }

    public void setRecommendedproductdetail(ObservableField<T> recommendedproductdetail) {
        this.recommendedproductdetail = recommendedproductdetail;
    }

    /**
     * Only onHttpComplete sets this, so the central loading indicator appears for the first
     * request alone; later reloads show just the refreshing indicator.
     */
    private boolean once = false;             //   是否已加载过数据


    private Class clazz;

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    public void onLoadDatail() {
        setRefreshing(true);    // 加载数据时顶部加载更多显示，刷新控件的显示同步
        if (!once)
            setStatusLoading(true);   // 加载数据时中部加载更多显示
        // The result type is set on the shared callback before every request, because the same
        // callback instance serves each load.
        callBack.setClazz(MongoDBSpuListModels.class);
        onLoadRecommendedProductDetailHttpRequest().enqueue(callBack);

    }


    /**
     * @see #onLoadDatail()
     * 服务器数据请求(封装)
     */

    public Call<String> onLoadRecommendedProductDetailHttpRequest()
    {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        // Asks for 10 items; no page index is set, so every load requests the same first page.
        recommendProductListRequestModel.setPageSize(10);
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        // A fresh Call is built on each invocation, because a Retrofit Call can be executed only
        // once.
        Call<String> call = RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class)
                .GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel));
        return call;
    }



    /**
     * @see #onLoadDatail()
     * 网络访问数据回调
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            // 请求成功
            setStatusError(false);
            setStatusNetworkError(false);
            // A null result keeps the previous data, so onHttpComplete reports empty only if
            // nothing was ever stored.
            if (resultData != null) {
                LogUtils.e("recommendedproductdetail--");
                recommendedproductdetail.set(resultData);
            }
        }
        @Override
        public void onHttpFail(int code, String msg) {
            // 提示错误
            gettoken();
            // This flag is cleared only in onHttpSuccess, and while it is set the empty-state
            // check in onHttpComplete is skipped.
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            // 网络错误
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            // 请求完成
            once = true;
            setStatusLoading(false);
            // 列表无数据时
            if (!getStatusError().get() && !getStatusNetworkError().get()) {

                setStatusEmpty(recommendedproductdetail.get() != null ? false : true);
            }
            setRefreshing(false);
            // Runs last, after the loading, empty and refreshing flags are settled.
            onLoadDatailComplete();
        }


    };


    /**
     * @see #onLoadDatail()
     * 网络访问数据回调处理完成(可操作)
     */
    public void onLoadDatailComplete() {
        // 回调完成方法

    }
}
