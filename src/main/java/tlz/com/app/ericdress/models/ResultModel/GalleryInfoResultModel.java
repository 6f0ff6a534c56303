/*
 * Wraps a single Data object on top of BaseResultModel. The nested DataBean holds one gallery
 * entry with its review date and reviewer details, a posted-review flag, a category id, and two
 * product lists. Everything is plain get/set with no logic.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.bean.GalleryListBean;

/**
 * To get the Model of wear show  from  json by Gson
 */

@SuppressWarnings("unused")
public class GalleryInfoResultModel extends BaseResultModel {
    /**
     * Data stays null when nothing has been set, so callers must check it before reading DataBean
     * fields.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * DataBean is static, so it can be created without an outer GalleryInfoResultModel instance.
     */
    public static class DataBean  {

        private String reviewDate;

        private boolean existPostGood; // 是否存在发布好评
        private String resultTime;
        /**
         * The spelling galerryInfoModel in the field and its accessors is kept as is.
         */
        private GalleryListBean galerryInfoModel;
        /**
         * leiMuId is a primitive int, so it reads 0 when never set.
         */
        private int leiMuId;
        /**
         * sameSpuList and similarSpuList share the element type MongoDBSpuListModel and differ
         * only in which list they fill. Either can be null.
         */
        private List<MongoDBSpuListModel> sameSpuList;
        private List<MongoDBSpuListModel> similarSpuList;
        /**
         * Reviewer details reuse the nested extend type from UserInfoResultModel instead of a
         * separate class here.
         */
        private UserInfoResultModel.DataBean.UserInfoExtendBean reviewUserExtend;

        public String getReviewDate() {
            return reviewDate;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }

        public boolean isExistPostGood() {
            return existPostGood;
        }

        public void setExistPostGood(boolean existPostGood) {
            this.existPostGood = existPostGood;
        }



        public String getResultTime() {
            return resultTime;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public GalleryListBean getGalerryInfoModel() {
            return galerryInfoModel;
        }

        public void setGalerryInfoModel(GalleryListBean galerryInfoModel) {
            this.galerryInfoModel = galerryInfoModel;
        }

        public int getLeiMuId() {
            return leiMuId;
        }

        public void setLeiMuId(int leiMuId) {
            this.leiMuId = leiMuId;
        }

        public List<MongoDBSpuListModel> getSameSpuList() {
            return sameSpuList;
        }

        public void setSameSpuList(List<MongoDBSpuListModel> sameSpuList) {
            this.sameSpuList = sameSpuList;
        }

        public List<MongoDBSpuListModel> getSimilarSpuList() {
            return similarSpuList;
        }

        public void setSimilarSpuList(List<MongoDBSpuListModel> similarSpuList) {
            this.similarSpuList = similarSpuList;
        }

        public UserInfoResultModel.DataBean.UserInfoExtendBean getReviewUserExtend() {
            return reviewUserExtend;
        }

        public void setReviewUserExtend(UserInfoResultModel.DataBean.UserInfoExtendBean reviewUserExtend) {
            this.reviewUserExtend = reviewUserExtend;
        }
    }
}
