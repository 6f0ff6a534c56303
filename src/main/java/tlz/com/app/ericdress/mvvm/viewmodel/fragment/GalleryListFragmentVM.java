/*
 * Sends gallery list and gallery like requests as text bodies. Each request model is converted to
 * JSON, passed through Assistant.getBoxing, and posted on the default Retrofit instance, with the
 * caller's callback receiving the raw reply.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.fragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GalleryLikeRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GalleryListRequestModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;

public class GalleryListFragmentVM{

    public void getGalleryList(int leimuID,int pageIndex,int pageSize,Callback mCallBack) {

        GalleryListRequestModel requestModel=new GalleryListRequestModel();

        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        requestModel.setLeiMuId(leimuID);
        // The culture ID always comes from ConfigManager's default and is not a parameter.
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());

        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        // The JSON is passed through Assistant.getBoxing before sending, and the body is labelled
        // application/text rather than JSON.
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);

        Call<String> call = RetrofitUtils.getInstance().create(ShowApi.class).postGalleryMain(body);
        call.request().newBuilder();
        call.enqueue(mCallBack);
    }

    /**
     * Sends only the IDs of the given items, in list order. For example, items with IDs 5 and 7
     * give a galleryIdList of [5, 7]. An empty list sends an empty ID list.
     */
    public void getGalleryLike(List<GalleryListBean> requestModel, Callback mCallBack) {
        List<Integer> galleryList =new ArrayList<>();

        for(GalleryListBean galleryListBean:requestModel){
            galleryList.add(galleryListBean.getID());
        }

        GalleryLikeRequestModel likeRequestModel = new GalleryLikeRequestModel();
        likeRequestModel.setGalleryIdList(galleryList);

        String reqStr = JsonHelper.convertJsonToStr(likeRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);

        Call<String> call = RetrofitUtils.getInstance().create(ShowApi.class).postGalleryLike(body);
        call.request().newBuilder();
        call.enqueue(mCallBack);
    }
}
