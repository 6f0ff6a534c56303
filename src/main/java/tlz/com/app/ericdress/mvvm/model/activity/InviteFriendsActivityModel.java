/*
 * Requests the list of invited friends. The request model is serialized to JSON, passed through
 * Assistant.getBoxing and posted as a text body via the default Retrofit instance. The response
 * arrives asynchronously in the caller's callback.
 */
package tlz.com.app.ericdress.mvvm.model.activity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.BaseModel;
import tlz.com.app.ericdress.models.RequestModel.BaseRequestModel;

public class InviteFriendsActivityModel extends BaseModel {


    /**
     * 获取已邀请的好友列表
     */
    public void getData(BaseRequestModel requestModel, Callback tCallback) {

        String date = JsonHelper.convertJsonToStr(requestModel);
        date = Assistant.getBoxing(date);
        // The body carries the getBoxing output, not the raw JSON, and is sent with an
        // application/text UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), date);
        Retrofit retrofit = RetrofitUtils.getInstance();
        ShowApi api = retrofit.create(ShowApi.class);
        api.postGetInvitedUser(requestBody).enqueue(tCallback);

    }
}
