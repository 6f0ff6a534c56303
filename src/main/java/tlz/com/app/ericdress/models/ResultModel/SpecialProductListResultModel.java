/*
 * Carries a product list page result built on BaseResultModel: the product entries, a LeiMu list,
 * a total count and coupon info, each with a plain getter and setter. Both lists and the coupon
 * info start null and TotalCount starts 0. None of the setters notifies bindings.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.bean.GalleryLeiMuListBean;
import tlz.com.app.ericdress.models.resultbean.CouponInfoResultBean;

public class SpecialProductListResultModel extends BaseResultModel {
    private List<ListPageProductListModel> ProductList;
    private List<GalleryLeiMuListBean> LeiMuList;
    /**
     * TotalCount is kept separately from ProductList's size; nothing here derives one from the
     * other.
     */
    private int TotalCount;
    private CouponInfoResultBean CouponInfo;

    public List<ListPageProductListModel> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ListPageProductListModel> productList) {
        ProductList = productList;
    }

    public List<GalleryLeiMuListBean> getLeiMuList() {
        return LeiMuList;
    }

    public void setLeiMuList(List<GalleryLeiMuListBean> leiMuList) {
        LeiMuList = leiMuList;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public CouponInfoResultBean getCouponInfo() {
        return CouponInfo;
    }

    public void setCouponInfo(CouponInfoResultBean couponInfo) {
        CouponInfo = couponInfo;
    }

}
