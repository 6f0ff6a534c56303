package tlz.com.app.ericdress.models.RequestModel;

/**
 * A page of gallery (or article topic) entries of one category; leiMuId 0 means all categories.
 */
public class GalleryListRequestModel extends BaseNoParamsRequestModel {
    private int pageIndex;
    private int pageSize;
    private int leiMuId;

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

    public int getLeiMuId() {
        return leiMuId;
    }

    public void setLeiMuId(int leiMuId) {
        this.leiMuId = leiMuId;
    }
}
