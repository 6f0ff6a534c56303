/*
 * Abstract base for product list pages. Subclasses build the product and price requests.
 * onLoadDatail marks refreshing, shows the loading state only before the first completed load,
 * tags the shared callBack with clazz and enqueues the product request. The callback stores a
 * successful result in productdetail and sets the error flags. On completion it clears loading,
 * updates the empty state only when there was no error, and then calls the onLoadDatailComplete
 * hook. setClazz must be called before loading, since clazz is what tags callBack.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.ObservableField;

import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.ResultModel.PriceRangeModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public abstract class BaseListPageModel<T> extends BaseViewModel {
    private ObservableField<T> productdetail = new ObservableField<>();

    private ObservableField<T> priceDetail = new ObservableField<>();
    private Class clazz;
    /**
     * Becomes true after the first completed request, so later loads skip the full loading state
     * and show only refreshing.
     */
    private boolean once = false;

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public BaseListPageModel() {
    }

    public void onLoadDatail(int pageIndex, int pageSize, String categoryid, String sort, List<PriceRangeModel> priceRange,
                             boolean ShowProductFeature, String leimucategoryid) {
        setRefreshing(true);
        if (!once) {
            setStatusLoading(true);
        }
        callBack.setClazz(clazz);
        onLoadProductDatailHttpRequest(pageIndex, pageSize, categoryid, sort, priceRange, ShowProductFeature, leimucategoryid).enqueue(callBack);
    }


    /**
     * 子类重写
     *
     * @param SelectSPU
     */
    public abstract Call<String> onLoadPriceDatailHttpRequest(SPU SelectSPU);

    /**
     * Hook that subclasses can override; it runs at the end of onHttpComplete.
     */
    public void onLoadDatailComplete() {

    }

    @Override
    public void onLoad() {

    }


    /**
     * Same parameters as onLoadDatail, passed straight through.
     */
    public void onLoadItem(int pageIndex, int pageSize, String categoryId, String Sort, List<PriceRangeModel> priceRange, boolean ShowProductFeature, String leimucategoryid) {
        onLoadDatail(pageIndex, pageSize, categoryId, Sort, priceRange, ShowProductFeature, leimucategoryid);
    }


    /**
     * 所有衍生类都要重写这个请求
     * 加载商品页面
     */
    public abstract Call<String> onLoadProductDatailHttpRequest(int pageIndex, int pageSize, String categoryid, String sort,
                                                                List<PriceRangeModel> priceRange, boolean ShowProductFeature, String leimucategoryid);

    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            productdetail.set(resultData);
            setStatusError(false);
            setStatusNetworkError(false);
        }

        @Override
        public void onHttpFail(int responseCode, String msg) {
            // A failure leaves productdetail at its previous value and sets only the error flag;
            // the network flag is set separately by onNetWorkError.
            gettoken();
            setStatusError(true);

        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            once = true;
            setStatusLoading(false);
            // The empty state is set only when neither error flag is set: a null productdetail
            // means empty, and any stored result means not empty.
            if (!getStatusError().get() && !getStatusNetworkError().get())
                setStatusEmpty(productdetail.get() != null ? false : true);
            setRefreshing(false);
            onLoadDatailComplete();


        }
    };


    public ObservableField<T> getProductdetail() {
        return productdetail;
    }

    public ObservableField<T> getPriceDetail() {
        return priceDetail;
    }
}
