/*
 * Loads a one-item recommended product list for the new-in screen and exposes it through an
 * observable field. The constructor fixes the result class to IndexResultModel and calls onLoad,
 * which sends the request right away. callBack stores any non-null result and sets error flags on
 * failure. On completion it marks the first load as done, so later refreshes show only the
 * refreshing state. The empty status is decided only when the request ended without a server or
 * network error.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.ObservableField;
import android.support.v4.view.ViewPager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.ListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public class NewInViewModel<T> extends BaseViewModel {

    /**
     * Holds the latest non-null result. getNewInViewModel returns this same field, so bindings
     * observe its updates.
     */
    private ObservableField<T> Homedetail = new ObservableField<>();

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    ViewPager viewPager;
    private boolean once = false;

    /**
     * The class that callBack parses into. It is read on each onLoadDatail, so a setClazz call
     * affects the next request.
     */
    private Class clazz;

    public NewInViewModel() {
        setClazz(IndexResultModel.class);
        onLoad();
    }

    public ObservableField<T> getNewInViewModel(){
        return Homedetail;
    }

    public void setHomedetail(ObservableField<T> mNewInViewModel){
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            // A null result leaves any earlier data in place.
            if (resultData != null) {
                Homedetail.set(resultData);
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            gettoken();
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            // From this point, onLoadDatail no longer raises the full loading status.
            once = true;
            setStatusLoading(false);
            if (!getStatusError().get() && !getStatusNetworkError().get()) {
                // Empty is true only when nothing has ever been stored, because a null result
                // never overwrites earlier data.
                setStatusEmpty(Homedetail.get() == null);

            }

            setRefreshing(false);

            onLoadDatailComplete();
        }
    };

    public void onLoadDatail() {
        setRefreshing(true);
        if (!once)
            setStatusLoading(true);
        // The parse type is set before the call is enqueued, so the response is read as the
        // current clazz.
        callBack.setClazz(clazz);
        onLoadHomeDetailHttpRequest().enqueue(callBack);
    }

    /**
     * Builds the request for page 1 with one item, sorted by "Recommended", for platform 3 and the
     * default culture. It returns the Call without enqueuing it.
     */
    public Call<String> onLoadHomeDetailHttpRequest() {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        listRequestModel.setPlatform(3);
        listRequestModel.setPageIndex(1);
        listRequestModel.setPageSize(1);
        listRequestModel.setSort("Recommended");
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        // The JSON string is passed through Assistant.getBoxing, and its output, not the raw JSON,
        // becomes the body.
        reqStr = Assistant.getBoxing(reqStr);
        MediaType mediaType = MediaType.parse("application/text; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, reqStr);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/newin/GetListProduct/").create(ShowApi.class).postapiGetListProduct(body);
    }

    public void onLoadDatailComplete() {
    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }
}
