package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;

/**
 * A page of article topics; RecordCount is the number of all of them.
 */
public class ArticleTopicResultBean {
    private List<ArticleTopicBean> ArticleTopCacheList;
    private int RecordCount;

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
