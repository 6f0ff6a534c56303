/*
 * Wraps one page of awaiting-review results: the page's items, a total count and a result time
 * string, passed through plain getters and setters.
 */
package tlz.com.app.ericdress.models.bean;

import java.util.List;

public class AwaitingReviewResultBean {

    private String resultTime;
    private int totalCount;
    private List<AwaitingReviewBean> pageDataList;

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<AwaitingReviewBean> getPageDataList() {
        return pageDataList;
    }

    public void setPageDataList(List<AwaitingReviewBean> pageDataList) {
        this.pageDataList = pageDataList;
    }

}
