/*
 * Holds one page of article topics together with the total count, so a caller can work out how
 * many pages exist. For example, recordCount 45 with pages of 10 gives 5 pages, the last holding
 * 5.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;

/**
 * A page of article topics; recordCount is the number of all of them.
 */
public class ArticleTopicResultBean {
    private List<ArticleTopicBean> articleTopCacheList;
    /**
     * An int, so it reads 0 when the answer omits it.
     */
    private int recordCount;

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
