/*
 * Requests one page of products for a label by building a LabelProductRequestModel from the page
 * index, page size and label id. The request is enqueued on the caller's raw Callback, so parsing
 * and error handling are the caller's.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import retrofit2.Call;
import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.LabelProductRequestModel;

/**
 * 标签商品ViewModel
 */

public class LabelProductViewModel {


    public void getData(int page, int pagesize, int LabId, Callback callback) {
        LabelProductRequestModel rq = new LabelProductRequestModel();
        rq.setPageIndex(page);
        rq.setPageSize(pagesize);
        rq.setLabelId(LabId);
        Call call = RetrofitUtils
                .getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .httpGetHomeProduct(RetrofitUtils.getRequestBody(rq));
        // Asynchronous: returns at once, and the reply reaches the callback later.
        call.enqueue(callback);
    }

}
