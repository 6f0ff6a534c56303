/*
 * Handles the invite-friends screen's two server calls, and the caller's Retrofit callback
 * receives each result asynchronously. Loading the invited-user list is delegated to the screen's
 * model with an empty base request. Submitting a code is sent directly through the default
 * Retrofit instance.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.activity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UseInviteCodeRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.bean.InvitedUserBean;
import tlz.com.app.ericdress.mvvm.model.activity.InviteFriendsActivityModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BaseVM;

public class InviteFriendsActivityVM extends BaseVM<ResultBean<List<InvitedUserBean>>> {

    InviteFriendsActivityModel model = new InviteFriendsActivityModel();

    public void getData(retrofit2.Callback requestCallBack) {
        model.getData(new BaseRequestModel(), requestCallBack);
    }

    /**
     * Wraps the code the same way as the other requests: it serializes to JSON, passes the result
     * through Assistant.getBoxing, and sends it as a text body.
     */
    public void input(String code, retrofit2.Callback requestCallBack) {
        UseInviteCodeRequestModel requestModel = new UseInviteCodeRequestModel();
        requestModel.setInviteCode(code);
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        RetrofitUtils.getInstance().create(ShowApi.class).postInputInviteCode(body).enqueue(requestCallBack);
    }
}
