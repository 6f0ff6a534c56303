/*
 * Posts gallery requests, one loading the gallery list and one sending a like. Both turn the
 * request model into JSON, pass it through Assistant.getBoxing, wrap it in a UTF-8 text body and
 * enqueue the ShowApi call on the default Retrofit instance. Unlike the video models, no context
 * or base URL is passed in. Responses arrive only through the supplied callback.
 */
package tlz.com.app.ericdress.mvvm.model.fragment;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.BaseModel;
import tlz.com.app.ericdress.models.RequestModel.GalleryLikeRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GalleryListRequestModel;

public class GalleryMainFragmentModel extends BaseModel {

    /**
     * Despite its name, this issues postGalleryMain, and the gallery list comes back
     * asynchronously in tCallback.
     */
    public void getGalleryMain(GalleryListRequestModel requestModel, Callback tCallback) {
        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance();
        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.postGalleryMain(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();

        call.enqueue(tCallback);

    }

    /**
     * Sends the like request. Success or failure is left entirely to androidCallback, since
     * nothing is handled here.
     */
    public void getGalleryLike(GalleryLikeRequestModel galleryLikeRequestModel, Callback androidCallback) {
        String date = JsonHelper.convertJsonToStr(galleryLikeRequestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance();
        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.postGalleryLike(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();

        call.enqueue(androidCallback);
    }
}
