/*
 * Sends add and remove requests for the user's wish list (心愿单) and reflects each outcome in the
 * error and network-error flags inherited from BaseViewModel. Adding a product goes through the
 * shared callBack. That callback also clears the loading and refreshing indicators when the
 * request ends and then calls the onLoadDatailComplete hook. Removing a product uses its own
 * inline callback, which touches only the two error flags. The ImageView is held so the view layer
 * can keep the favorite icon with this model.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.AddFavoriteRequestModel;
import tlz.com.app.ericdress.models.RequestModel.DeleteFavoriteRequestModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public class FavoriteViewModel<T> extends BaseViewModel {

    /**
     * Stored and returned for the view layer; no other code in this class reads it.
     */
    private ImageView FavoriteView;

    public ImageView getFavoriteView() {
        return FavoriteView;
    }

    public void setFavoriteView(ImageView favoriteView) {
        FavoriteView = favoriteView;
    }

    /**
     * 添加到我的心愿单
     * @param model
     */
    public void postAddMyFavorite(final AddFavoriteRequestModel model) {
        // RetrofitUtils.getRequestBody serializes the model. The reply goes to the shared
        // callBack, so success clears both error flags and completion clears the loading and
        // refreshing state.
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postAddMyFavorite(RetrofitUtils.getRequestBody(model))
                .enqueue(callBack);
    }

    /**
     * 在我的心愿单删除
     */
    public void postDeleteMyFavorite(final DeleteFavoriteRequestModel model) {
        // Unlike the add request, the body is the JSON string after Assistant.Boxing, sent with an
        // application/text content type rather than through getRequestBody.
        String  deleteFavorite = JsonHelper.convertJsonToStr(model);
        deleteFavorite= Assistant.Boxing(deleteFavorite);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/text; charset=utf-8"),deleteFavorite);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postDeleteMyFavorite(body)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Any reply from the server, whatever its status, clears the network flag.
                        // A non-2xx code, such as 500, raises the error flag instead.
                        setStatusNetworkError(false);
                        setStatusError(!response.isSuccessful());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // No reply at all, such as a failed connection, counts as a network error.
                        // The error flag is left unchanged.
                        setStatusNetworkError(true);
                    }
                });
    }


    /**
     * Handler used for the add request. Its completion step clears the loading and refreshing
     * state, which the delete callback above never does.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Adds nothing to the base handling.
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            Log.d("BindingConfig", msg);
            if (resultData != null || !TextUtils.isEmpty(msg)) {

            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            // The base gettoken() runs before the error flag is raised.
            gettoken();
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {
            // Clears the loading and refreshing indicators, then calls onLoadDatailComplete, which
            // has no body here.
            setStatusLoading(false);
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };

    @Override
    public void onLoad() {

    }

    /**
     * Completion hook with an empty body, called from callBack.onHttpComplete.
     */
    public void onLoadDatailComplete() {

    }
}
