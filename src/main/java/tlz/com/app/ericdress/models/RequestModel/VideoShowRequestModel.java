/*
 * Holds a page request for videos. leiMuId picks the category, and pageIndex and pageSize pick the
 * page. All three are ints that read 0 when unset, and isNew is false when unset.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * A page of videos of one category; isNew asks for the newest ones.
 */
public class VideoShowRequestModel extends BaseNoParamsRequestModel {
    private int leiMuId;
    private boolean isNew;
    private int pageIndex;
    private int pageSize;

    public int getLeiMuId() {
        return leiMuId;
    }

    public void setLeiMuId(int leiMuId) {
        this.leiMuId = leiMuId;
    }

    /**
     * JavaBeans introspection turns isNew() and setNew() into a property named new, while the
     * field is named isNew. Code that maps by accessor and code that maps by field therefore see
     * different names.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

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
