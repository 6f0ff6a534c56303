/*
 * Adds a list of MongoDBSpuListModel entries and one Ad_info_listViewModel to a topic record, both
 * null until set. It keeps the inherited ID-only equals and hashCode, so these additions never
 * affect equality.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class Topic_newin_Ext extends Topic_newin {
    private List<MongoDBSpuListModel> MongoDBSpuList = null;
    private Ad_info_listViewModel AdIinfo = null;

    public List<MongoDBSpuListModel> getMongoDBSpuList() {
        return MongoDBSpuList;
    }

    public void setMongoDBSpuList(List<MongoDBSpuListModel> list) {
        MongoDBSpuList = list;
    }

    public Ad_info_listViewModel getAdIinfo() {
        return AdIinfo;
    }

    public void setAdIinfo(Ad_info_listViewModel adIinfo) {
        AdIinfo = adIinfo;
    }

}
