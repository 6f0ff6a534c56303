/*
 * Requests two feeds for a video screen, a video list and a publicize list, each asynchronously.
 * Both methods serialize the request model with JsonHelper and pass it through
 * Assistant.getBoxing. They send it as a UTF-8 text body through ShowApi on a Retrofit instance
 * built from the given context and the same base URL, then hand the response to the caller's
 * callback. The two calls are independent, so their callbacks may fire in either order.
 */
package tlz.com.app.ericdress.mvvm.model.activity;

import android.content.Context;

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
import tlz.com.app.ericdress.models.RequestModel.VideoListPublicizeRequestModel;
import tlz.com.app.ericdress.models.RequestModel.VideoShowRequestModel;

public class VideoShowActivityModel extends BaseModel {

    /**
     * Same request as VideoShowFragmentModel.getLeiMuVideoList, using the same endpoint method and
     * base URL.
     */
    public void getLeiMuVideoList(Context context, VideoShowRequestModel requestModel, Callback tCallback) {

        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =

                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance(context

                , "http://api.shop.example/api/Publicize/GetFlashSaleCombinePublicize/");

        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.getLeiMuVideoList(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();


        call.enqueue(tCallback);

    }

    /**
     * Takes a separate adCallback so the publicize response is handled apart from the list
     * response; nothing here links the two requests.
     */
    public void getVideoListPublicize(Context context, VideoListPublicizeRequestModel requestModel, Callback adCallback) {
        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =

                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance(context

                , "http://api.shop.example/api/Publicize/GetFlashSaleCombinePublicize/");

        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.getVideoListPublicize(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();


        // Returns at once; the result or any network error comes back only through adCallback.
        call.enqueue(adCallback);
    }
}
