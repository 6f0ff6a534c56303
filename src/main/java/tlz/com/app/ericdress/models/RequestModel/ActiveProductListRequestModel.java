/*
 * Holds paging, sorting and filter values for a product list request tied to one active ID. Every
 * instance also carries the device, time and user data that BaseRequestModel collects when it is
 * built.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class ActiveProductListRequestModel extends BaseRequestModel {
    private int pageIndex;
    private int pageSize;
    private int activeId;
    /**
     * This is separate from the culture value inherited from BaseRequestModel, and it stays 0
     * until setCultureID is called.
     */
    private int cultureID;
    private String sort;
    private int leiMuID;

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

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public int getCultureID() {
        return cultureID;
    }

    public void setCultureID(int cultureID) {
        this.cultureID = cultureID;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getLeiMuID() {
        return leiMuID;
    }

    public void setLeiMuID(int leiMuID) {
        this.leiMuID = leiMuID;
    }
}
