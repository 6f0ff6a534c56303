/*
 * Holds the paging input for the recent-history request, adding a page index and a page size to
 * BaseNoParamsRequestModel through plain accessors.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * A page of the products the user viewed lately.
 */
public class SpuUserRecentHistoryRequestModel extends BaseNoParamsRequestModel {
    /**
     * Both stay 0 until a caller sets them, and nothing here checks their range.
     */
    private int pageIndex;
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
