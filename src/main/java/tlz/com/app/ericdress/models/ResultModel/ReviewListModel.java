/*
 * Gathers the results of a review query: a total count, a result time, three public review lists,
 * and privately held SPU review info and a category review list. getShownCount turns the total
 * into display text using a string resource. The public fields can be written directly as well as
 * through the setters. Nothing ties totalCount to the size of any list, so each has to be set on
 * its own.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;
import tlz.com.app.ericdress.models.resultbean.ProductSpuReviewInfo;

public class ReviewListModel{

    public int totalCount;
    public String resultTime;
    public List<ProductReviewsListModel> productReviewsListModelList;
    public List<ProductImgReviewsListModel> productImgReviewsListModelList;
    public List<UserReviewResultModel> productReviewList;

    /**
     * Unlike the fields above, these two are private, so they are reached only through their
     * accessors.
     */
    private ProductSpuReviewInfo productSpuReviewInfo;
    private List<ProductCategoryReviewModel> productCategoryReviewList;


    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Builds the label from the text StringUtil.getString returns for R.string.reviews, followed
     * by the count in parentheses with no space. For a resource text of Reviews and a totalCount
     * of 12, the result is Reviews(12).
     */
    public String getShownCount(){
        return StringUtil.getString(R.string.reviews) + "(" + totalCount + ")";
    }


    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public List<ProductReviewsListModel> getProductReviewsListModelList() {
        return productReviewsListModelList;
    }

    public void setProductReviewsListModelList(List<ProductReviewsListModel> productReviewsListModelList) {
        this.productReviewsListModelList = productReviewsListModelList;
    }

    public List<UserReviewResultModel> getProductReviewList() {
        return productReviewList;
    }

    public void setProductReviewList(List<UserReviewResultModel> productReviewList) {
        this.productReviewList = productReviewList;
    }

    public List<ProductImgReviewsListModel> getProductImgReviewsListModelList() {
        return productImgReviewsListModelList;
    }

    public void setProductImgReviewsListModelList(List<ProductImgReviewsListModel> productImgReviewsListModelList) {
        this.productImgReviewsListModelList = productImgReviewsListModelList;
    }

    public ProductSpuReviewInfo getProductSpuReviewInfo() {
        return productSpuReviewInfo;
    }

    public void setProductSpuReviewInfo(ProductSpuReviewInfo productSpuReviewInfo) {
        this.productSpuReviewInfo = productSpuReviewInfo;
    }

    public List<ProductCategoryReviewModel> getProductCategoryReviewList() {
        return productCategoryReviewList;
    }

    public void setProductCategoryReviewList(List<ProductCategoryReviewModel> productCategoryReviewList) {
        this.productCategoryReviewList = productCategoryReviewList;
    }

}
