/*
 * Names a concrete list type for MongoDBSpuListModel items, adding nothing to ArrayList.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.ArrayList;

public class MongoDBSpuListModels extends ArrayList<MongoDBSpuListModel> {
}
