/*
 * Marks each presale product as liked when the user's praise mappings contain its PID. It changes
 * the product models inside the result model in place and returns nothing.
 */
package tlz.com.app.ericdress.utils.business;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PreSaleResultModel;

public class ProductUtil {

    public static void initMongoLike(PreSaleResultModel preSaleResultModel) {

        List<MongoDBSpuListModel> models = preSaleResultModel.ProductList;
        List<PreSaleResultModel.Presale_product_praise_mapping> mappings = preSaleResultModel.UserPraiseMappingList;
        // Returns at once when either list is null or there are no mappings. In that case no
        // isLiked flag is touched, and an empty product list just loops zero times.
        if (null == models || null == mappings || mappings.size() == 0) {
            return;
        }
        for (MongoDBSpuListModel model : models) {
            for (PreSaleResultModel.Presale_product_praise_mapping mapping : mappings) {
                // The break stops at the first matching mapping, so duplicate mappings for one PID
                // set the flag only once. A product with no match keeps whatever isLiked value it
                // already had, because nothing sets it back to false.
                if (mapping.getPID() == model.getPID()) {
                    model.isLiked = true;
                    break;
                }
            }
        }

    }


}
