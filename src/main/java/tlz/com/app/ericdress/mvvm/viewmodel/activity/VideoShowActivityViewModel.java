/*
 * Builds the requests for the video list screen, a paged list for one category plus the related
 * ads, and forwards them to VideoShowActivityModel with the caller's callback.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.activity;

import android.content.Context;

import retrofit2.Callback;

import tlz.com.app.ericdress.models.RequestModel.VideoListPublicizeRequestModel;
import tlz.com.app.ericdress.models.RequestModel.VideoShowRequestModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.model.activity.VideoShowActivityModel;

public class VideoShowActivityViewModel extends BaseViewModel {

    private VideoShowActivityModel model;
    /**
     * Every page request uses this fixed size of 20, and only the page index comes from the
     * caller.
     */
    private int pageSize = 20;

    public VideoShowActivityViewModel() {
        model = new VideoShowActivityModel();
    }

    public void getLeiMuVideoList(Context context, int leimuId, boolean isNew, int pageIndex, Callback callback) {
        VideoShowRequestModel requestModel = new VideoShowRequestModel();
        requestModel.setLeiMuId(leimuId);
        requestModel.setNew(isNew);
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        model.getLeiMuVideoList(context, requestModel, callback);
    }

    /**
     * 获取相关广告数据
     */
    public void getVideoListPublicize(Context context, Callback adCallback) {
        VideoListPublicizeRequestModel requestModel = new VideoListPublicizeRequestModel();
        LoginUser loginUser = LoginUser.getInstance();
        // The request is marked logged-in only when the LoginUser singleton exists and holds user
        // info. A missing instance or missing user info both count as logged out.
        if (loginUser == null || loginUser.getUserInfo() == null) {
            requestModel.setLogin(false);
        } else {
            requestModel.setLogin(true);
        }
        model.getVideoListPublicize(context, requestModel, adCallback);
    }
}
