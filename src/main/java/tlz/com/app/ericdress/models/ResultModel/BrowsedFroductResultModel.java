package tlz.com.app.ericdress.models.ResultModel;

/**
 * A page of recently viewed products: the ProductList of MongoDBSpuListModelResultModel plus the
 * TotalCount of all of them.
 */
public class BrowsedFroductResultModel extends MongoDBSpuListModelResultModel {
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
