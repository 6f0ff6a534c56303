/*
 * Sends a data-request message: postGDPRContent packs the content, message type and email into a
 * request model, serialises it with RetrofitUtils.getRequestBody and enqueues the httpApplyData
 * call. The caller's Retrofit callback receives the reply asynchronously, and the method returns
 * before the request completes.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.PostGDPRContentRequestModel;

public class ApplyDataViewModel {
    public void postGDPRContent(String content, int messageType, String email, Callback callback) {
        PostGDPRContentRequestModel requestModel = new PostGDPRContentRequestModel();
        requestModel.setContent(content);
        requestModel.setMessageType(messageType);
        requestModel.setEmail(email);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").
                create(ShowApi.class).
                httpApplyData(RetrofitUtils.getRequestBody(requestModel))
                .enqueue(callback);


    }


}
