/*
 * Sends a video detail request and a like or share request. Both methods serialize the request
 * model to JSON with JsonHelper, transform it with Assistant.getBoxing and wrap it as a UTF-8 text
 * body. They then get a Retrofit instance for the given context and fixed base URL and enqueue the
 * ShowApi call, so the callback runs when it completes. Neither method blocks or returns a result.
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
import tlz.com.app.ericdress.models.RequestModel.VideoDetailRequestModel;
import tlz.com.app.ericdress.models.RequestModel.VideoLikeShareRequestModel;

public class VideoDetailActivityModel extends BaseModel {


    /**
     * The context is used only to obtain the Retrofit instance; the response goes to tCallback.
     */
    public void getVideoDetail(Context context, VideoDetailRequestModel requestModel, Callback tCallback) {

        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =

                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance(context

                , "http://api.shop.example/api/Publicize/GetFlashSaleCombinePublicize/");

        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.getVideoDetail(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();


        // enqueue sends the request off the calling thread. A Retrofit Call can run only once, so
        // each invocation builds a fresh Call.
        call.enqueue(tCallback);
    }


    /**
     * Posts a share or like action with the same base URL and body format as getVideoDetail.
     */
    public void postSpuShareOrGood(Context context, VideoLikeShareRequestModel requestModel, Callback tCallback) {
        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);

        Retrofit retrofit = RetrofitUtils.getInstance(context
                , "http://api.shop.example/api/Publicize/GetFlashSaleCombinePublicize/");

        ShowApi api = retrofit.create(ShowApi.class);

        Call<String> call = api.postSpuShareOrGood(requestBody);
        Request request = call.request();
        Request.Builder newBuilder = request.newBuilder();


        call.enqueue(tCallback);

    }
}
