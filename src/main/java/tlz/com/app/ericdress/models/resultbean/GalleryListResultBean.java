/*
 * Bundles what one gallery page answer holds: the entries, the categories, the topic tiles and a
 * total count. Each list is null until set, and recordCount is 0 until set.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.util.List;

import tlz.com.app.ericdress.models.bean.GalleryLeiMuListBean;
import tlz.com.app.ericdress.models.bean.GalleryListBean;

/**
 * A page of the gallery: its entries, the gallery categories, the article topics shown beside them
 * and recordCount, the number of all entries.
 */
public class GalleryListResultBean {
    private List<GalleryListBean> galleryList;
    private List<GalleryLeiMuListBean> leiMuList;
    /**
     * Each item is an ArticleTopicBean, a picture together with the page it opens.
     */
    private List<ArticleTopicBean> articleTopCacheList;
    /**
     * Counts all entries, not only those in galleryList, so comparing the two shows how many
     * remain; for example, 20 loaded against a recordCount of 45 leaves 25.
     */
    private int recordCount;

    public List<GalleryListBean> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(List<GalleryListBean> galleryList) {
        this.galleryList = galleryList;
    }

    public List<GalleryLeiMuListBean> getLeiMuList() {
        return leiMuList;
    }

    public void setLeiMuList(List<GalleryLeiMuListBean> leiMuList) {
        this.leiMuList = leiMuList;
    }

    public List<ArticleTopicBean> getArticleTopCacheList() {
        return articleTopCacheList;
    }

    public void setArticleTopCacheList(List<ArticleTopicBean> articleTopCacheList) {
        this.articleTopCacheList = articleTopCacheList;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
