/*
 * Holds a page request for one mailbox. pageIndex and pageSize pick the page, and type names the
 * mailbox.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * type names the mailbox, e.g. "inbox".
 */
public class MessageListRequestModel extends BaseNoParamsRequestModel {
    private int pageIndex;
    private int pageSize;
    /**
     * type is a String, so it stays null until set, unlike the two paging ints, which default to
     * 0.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
