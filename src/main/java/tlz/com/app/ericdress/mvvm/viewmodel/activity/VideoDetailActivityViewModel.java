/*
 * Turns video-detail screen actions into request models and hands them, with the Context given at
 * construction, to VideoDetailActivityModel, which performs the calls and reports through the
 * caller's callback.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.activity;

import android.content.Context;

import retrofit2.Callback;

import tlz.com.app.ericdress.models.RequestModel.VideoDetailRequestModel;
import tlz.com.app.ericdress.models.RequestModel.VideoLikeShareRequestModel;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.model.activity.VideoDetailActivityModel;

public class VideoDetailActivityViewModel extends BaseViewModel {
    private VideoDetailActivityModel model;
    private Context context;

    public VideoDetailActivityViewModel(Context context) {
        this.context = context;
        model = new VideoDetailActivityModel();
    }

    public void getVideoDetail(int spuId, Callback callback) {
        VideoDetailRequestModel requestModel = new VideoDetailRequestModel();
        requestModel.setSpuId(spuId);
        model.getVideoDetail(this.context, requestModel, callback);
    }

    /**
     * One method serves both kinds of post: postType selects the action, and the SPU and pid are
     * passed through unchanged.
     */
    public void postSpuShareOrGood(Integer spuid, Integer pid, int postType, Callback callback) {
        VideoLikeShareRequestModel requestModel = new VideoLikeShareRequestModel();
        requestModel.setSpuId(spuid);
        requestModel.setpId(pid);
        requestModel.setPostType(postType);
        model.postSpuShareOrGood(context, requestModel, callback);
    }
}
