/*
 * Holds recommended products as MongoDBSpuListModel entries plus a display style and a total
 * count. productList starts null; the two Integers start at 0 but, being boxed, can still be set
 * to null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * @Description:猜你喜欢
 */

public class JustForYouResultModel extends BaseResultModel{

    List<MongoDBSpuListModel> productList ;

    public List<MongoDBSpuListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<MongoDBSpuListModel> productList) {
        this.productList = productList;
    }
    Integer showStyle=0;

    public Integer getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
    }
    Integer totalCount=0;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
