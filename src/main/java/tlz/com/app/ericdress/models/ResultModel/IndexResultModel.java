/*
 * Carries home-page data for Android data binding: banner and middle ad lists, a tag list, a
 * gallery and article topics, all starting null. Each setter stores its list and then calls
 * notifyPropertyChanged with the matching generated BR id, so views bound to that property re-read
 * it through its @Bindable getter.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.Bindable;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;

public class IndexResultModel extends BaseResultModel {


    private List<Ad_info_listViewModel> bannerAdList=null;
    private List<Ad_info_listViewModel> middleAdList=null;
    private List<Topic_newin_Ext> TagList=null;
    private List<GalleryListBean> galleryList=null;
    private List<ArticleTopicBean> articleTopicList=null;


    @Bindable
    public List<Ad_info_listViewModel> getBannerAdList() {
        return bannerAdList;
    }
    @Bindable
    public void setBannerAdList(
            List<Ad_info_listViewModel> bannerAdList) {
        this.bannerAdList = bannerAdList;
        // The notification comes after the assignment so that a bound view re-reading the property
        // gets the new list, not the old one.
        notifyPropertyChanged(BR.bannerAdList);
    }
    @Bindable
    public List<Ad_info_listViewModel> getMiddleAdList() {
        return middleAdList;
    }


    @Bindable
    public void setMiddleAdList(
            List<Ad_info_listViewModel> middleAdList) {
        this.middleAdList = middleAdList;
        notifyPropertyChanged(BR.middleAdList);
    }
    @Bindable
    public List<Topic_newin_Ext> getTagList() {
        return TagList;
    }
    @Bindable
    public void setTagList(List<Topic_newin_Ext> tagList) {
        TagList = tagList;
        notifyPropertyChanged(BR.tagList);
    }

    @Bindable
    public List<GalleryListBean> getGalleryList() {
        // Every read rewrites pathType to 2 on each gallery bean in place, so the returned list
        // carries that value whatever was stored; a null list is returned as null without looping.
        if(galleryList!=null){
            for (GalleryListBean bean:galleryList){
                bean.setPathType(2);
            }
        }
        return galleryList;
    }

    public void setGalleryList(List<GalleryListBean> galleryList) {
        this.galleryList = galleryList;
        notifyPropertyChanged(BR.galleryList);
    }

    @Bindable
    public List<ArticleTopicBean> getArticleTopicList() {
        return articleTopicList;
    }

    public void setArticleTopicList(List<ArticleTopicBean> articleTopicList) {
        this.articleTopicList = articleTopicList;
        notifyPropertyChanged(BR.articleTopicList);
    }
}
