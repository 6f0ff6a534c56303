/*
 * Carries a product list result: a list of MongoDBSpuListModel entries together with a TotalCount.
 * Both are plain fields set and read through accessors, and the list stays null until it is set.
 */
package tlz.com.app.ericdress.models.bean;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;

public class LabelProductResultBean {

    private int TotalCount;
    private List<MongoDBSpuListModel> MongoDBSpuModelList;

    public List<MongoDBSpuListModel> getMongoDBSpuModelList() {
        return MongoDBSpuModelList;
    }

    public void setMongoDBSpuModelList(List<MongoDBSpuListModel> mongoDBSpuModelList) {
        MongoDBSpuModelList = mongoDBSpuModelList;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

}
