package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;

/**
 * Data holds the review categories (such as size fit) offered when writing a review.
 */
public class InitProductReviewResultModel extends BaseResultModel {
    private List<ProductCategoryReviewModel> Data;

    public List<ProductCategoryReviewModel> getData() {
        return Data;
    }

    public void setData(List<ProductCategoryReviewModel> data) {
        Data = data;
    }
}
