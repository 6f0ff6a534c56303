/*
 * Loads one promotional topic and renders its banner ads. getTopic sends a fixed topic request
 * through ThematicActivityModel and hands the deserialized ResultBean<TopicBean> to the caller's
 * MyCallBack. The static setTopicBanner binding adapter then filters the topic's ad images and
 * configures a CtrlBanner with their titles, images and click targets.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnBannerListener;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnLoadImageListener;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.models.RequestModel.GetTopicRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel;
import tlz.com.app.ericdress.models.item.ImgAdBean;
import tlz.com.app.ericdress.models.item.TopicBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.model.ThematicActivityModel;
import tlz.com.app.ericdress.utils.JumpUtil;

public class ThematicActivityViewModel extends BaseViewModel {
    ThematicActivityModel model=new ThematicActivityModel();
    /**
     * Requests with the configured default culture and topic id 107.
     */
    public void getTopic(final MyCallBack<ResultBean<TopicBean>> myCallBack){
        GetTopicRequestModel requestModel=new GetTopicRequestModel();
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        requestModel.setTopicId(107);
        model.getTopic(requestModel, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try{
                    String json=response.body();
                    // The anonymous TypeToken subclass keeps ResultBean<TopicBean> at runtime so
                    // JsonHelper can build the nested TopicBean.
                    ResultBean<TopicBean> resultBean=JsonHelper.deserializeAny(json,new TypeToken<ResultBean<TopicBean>>(){}.getType());
                    myCallBack.onSuccess(resultBean);
                }catch (Exception e){
                    myCallBack.onFailure(call,e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                myCallBack.onFailure(call,t);
            }
        });

    }
    /**
     * Called by data binding for the setTopicBanner attribute with the bound TopicBean.
     */
    @BindingAdapter("setTopicBanner")
    public static void setTopicBanner(CtrlBanner ctrlBanner, final TopicBean topicBean) {
        List<Ad_info_listViewModel> BannerAdList = new ArrayList<>();
        int i=0;
        for(i=0;i<3;i++){
            Ad_info_listViewModel model=new Ad_info_listViewModel();
            model.setHref("");
            model.setSrc("https://t10.baidu.com/it/u=2264130147,1176039557&fm=173&app=25&f=JPEG?w=550&h=377&s=DFD72CC0425607CE4A200D000300F090");
            BannerAdList.add(model);
        }
        final List<ImgAdBean> adBeans=new ArrayList<>();
        // A null topic or null ad list hides the banner instead of throwing.
        if(topicBean==null||topicBean.getAdImgList()==null){
            ctrlBanner.setVisibility(View.GONE);
        }else{
            for (ImgAdBean bean:topicBean.getAdImgList()) {
                // Only ads with module ID 101 go into this banner; for example, ads with modules
                // 101, 102, 101 give two slides.
                if(bean.getModuleID()==101){
                    adBeans.add(bean);
                }
            }
            if(adBeans.size()==0){
                ctrlBanner.setVisibility(View.GONE);
            }else{
                ctrlBanner.setVisibility(View.VISIBLE);

                // Titles, click positions and loaded images all index the same filtered adBeans
                // list, so slide n opens the href of adBeans entry n.
                String[] titles=new String[adBeans.size()];
                for (i=0;i<titles.length;i++){
                    titles[i]=adBeans.get(i).getTitle();
                }
                ctrlBanner.setBannerStyle(5);
                ctrlBanner.setBannerTitle(titles);
                ctrlBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String url=adBeans.get(position).getHref();
                        JumpUtil.jump(ctrlBanner.getContext(),url);
                    }
                });
                ctrlBanner.setImages(adBeans, new OnLoadImageListener() {
                    @Override
                    public void OnLoadImage(ImageView imageView, Object url) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The banner passes each list element back as an Object, cast here to
                        // ImgAdBean for its image source.
                        GlideUtil.loadImage(imageView.getContext(), ((ImgAdBean)url).getSrc(), imageView);
                    }
                });
            }
        }

    }
}
