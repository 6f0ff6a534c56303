/*
 * Wraps a list of MongoDBSpuListModel entries in a public field that also has a getter and setter.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class MongoDBSpuListModelResultModel {

    public List<MongoDBSpuListModel> ProductList = null;

    public List<MongoDBSpuListModel> getProductList() {
        return ProductList;
    }

    public void setProductList(List<MongoDBSpuListModel> productList) {
        ProductList = productList;
    }
}
