/*
 * Posts a topic request asynchronously. RetrofitUtils turns the request model into a body, a
 * ShowApi built on a Retrofit instance for the application context sends it, and the result
 * reaches the caller's callback.
 */
package tlz.com.app.ericdress.mvvm.model;

import retrofit2.Callback;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GetTopicRequestModel;

public class ThematicActivityModel {

    public void getTopic(GetTopicRequestModel acquireModel, Callback<String> callBack) {
        Retrofit retrofit = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/");
        ShowApi showApi = retrofit.create(ShowApi.class);
        showApi.getTopic(RetrofitUtils.getRequestBody(acquireModel)).enqueue(callBack);
    }
}
