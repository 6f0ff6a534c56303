package tlz.com.app.ericdress.models.resultbean;

import java.util.List;

import tlz.com.app.ericdress.models.bean.GalleryLeiMuListBean;
import tlz.com.app.ericdress.models.bean.GalleryListBean;

/**
 * A page of the gallery: its entries, the gallery categories, the article topics shown beside them
 * and RecordCount, the number of all entries.
 */
public class GalleryListResultBean {
    private List<GalleryListBean> GalleryList;
    private List<GalleryLeiMuListBean> LeiMuList;
    private List<ArticleTopicBean> ArticleTopCacheList;
    private int RecordCount;

    public List<GalleryListBean> getGalleryList() {
        return GalleryList;
    }

    public void setGalleryList(List<GalleryListBean> galleryList) {
        GalleryList = galleryList;
    }

    public List<GalleryLeiMuListBean> getLeiMuList() {
        return LeiMuList;
    }

    public void setLeiMuList(List<GalleryLeiMuListBean> leiMuList) {
        LeiMuList = leiMuList;
    }

    public List<ArticleTopicBean> getArticleTopCacheList() {
        return ArticleTopCacheList;
    }

    public void setArticleTopCacheList(List<ArticleTopicBean> articleTopCacheList) {
        ArticleTopCacheList = articleTopCacheList;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }
}
