/*
 * Requests one page of presale items, always sorted by best selling, and passes the reply to the
 * caller's callback.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.fragment;

import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.PresaleRequestModel;

public class HomePresaleFragmentViewModel{

    public void getData(int page, int pageSize, Callback mCallback) {

        PresaleRequestModel requestModel=new PresaleRequestModel();
        requestModel.setPageSize(pageSize);
        requestModel.setPageIndex(page);
        // Sort is a public field set directly. Only page index and page size come from the caller.
        requestModel.Sort="bestselling";

        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .postPreSale(RetrofitUtils.getRequestBody(requestModel))
                .enqueue(mCallback);
    }
}
