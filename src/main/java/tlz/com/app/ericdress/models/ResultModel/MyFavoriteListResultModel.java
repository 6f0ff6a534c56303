/*
 * Groups favorite records, matching product list entries and a total count as package-private
 * fields without accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class MyFavoriteListResultModel extends BaseResultModel {
    List<SpuUserFavorite> spuUserFavoriteList;
    List<MongoDBSpuListModel> mongoDBSpuListModelList;
    Integer totalCount;

}
