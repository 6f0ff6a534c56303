/*
 * Holds a favorites query result on top of BaseResultModel: a result time, a total count and two
 * lists of MongoDBSpuListModel. It is plain storage with no logic. Gson's SerializedName
 * annotation maps the result time field to the key shown in the sample comment.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoriteResultModel extends BaseResultModel {

        /**
         * resultTime : 2016-06-15 14:46:58
         * data : {}
         * totalCount : 1
         * mongoDBSpuListModelList : []
         * spuUserFavoriteList : []
         */

        @SerializedName("resultTime")
        private String resultTimeX;
        /**
         * totalCount is a primitive int, so it stays 0 when never set, and it is not checked
         * against the size of either list.
         */
        private int totalCount;
        /**
         * Both lists share the element type MongoDBSpuListModel, and either can be null when never
         * filled.
         */
        private List<MongoDBSpuListModel> mongoDBSpuListModelList;
        private List<MongoDBSpuListModel> spuUserFavoriteList;

        /**
         * The accessor keeps the X suffix of the field, while Gson reads and writes the value
         * under the key resultTime because of the annotation.
         */
        public String getResultTimeX() {
            return resultTimeX;
        }

        public void setResultTimeX(String resultTimeX) {
            this.resultTimeX = resultTimeX;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }


        public List<MongoDBSpuListModel> getMongoDBSpuListModelList() {
            return mongoDBSpuListModelList;
        }

        public void setMongoDBSpuListModelList(List<MongoDBSpuListModel> mongoDBSpuListModelList) {
            this.mongoDBSpuListModelList = mongoDBSpuListModelList;
        }

        public List<MongoDBSpuListModel> getSpuUserFavoriteList() {
            return spuUserFavoriteList;
        }

        public void setSpuUserFavoriteList(List<MongoDBSpuListModel> spuUserFavoriteList) {
            this.spuUserFavoriteList = spuUserFavoriteList;
        }


}
