/*
 * Requests a video list for a fragment asynchronously. The request model is serialized to JSON,
 * transformed by Assistant.getBoxing and sent as a UTF-8 text body through
 * ShowApi.getLeiMuVideoList. The Retrofit instance is built from the given context and a fixed
 * base URL, and the response reaches the caller's callback.
 */
package tlz.com.app.ericdress.mvvm.model.fragment;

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
import tlz.com.app.ericdress.models.RequestModel.VideoShowRequestModel;

public class VideoShowFragmentModel extends BaseModel {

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


        // Returns right after queuing; any result or network error comes back only through
        // tCallback.
        call.enqueue(tCallback);

    }
}
