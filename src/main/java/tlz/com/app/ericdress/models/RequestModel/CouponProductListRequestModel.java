/*
 * Holds paging, sorting, category and coupon values for a coupon-based product list request, on
 * top of the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class CouponProductListRequestModel extends BaseRequestModel {
    private int pageIndex;
    private int pageSize;
    private int couponId;
    /**
     * A second culture value beside the base class's own, starting at 0 until setCultureID is
     * called.
     */
    private int cultureID;
    /**
     * couponType and couponId are both plain ints that default to 0 until set.
     */
    private int couponType;
    /**
     * Null until setSort is called; this class does not check its value.
     */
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

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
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

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
