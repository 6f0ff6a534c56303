/*
 * Holds one topic module: its ID, a record count, a TextAdBean, a list of TopicLabelBean labels
 * and a list of MongoDBSpuListModel products. TopicBean keeps these objects in its ModuleList.
 */
package tlz.com.app.ericdress.models.item;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;

public class TopicModelBean {
    private int moduleID;
    /**
     * Set separately from productList, so nothing keeps it equal to that list's size.
     */
    private int recordCount;
    private TextAdBean textADInfo;

    private List<TopicLabelBean> labelList;
    /**
     * Elements are MongoDBSpuListModel from the ResultModel package, not MongoDBSpuListDao.
     */
    private List<MongoDBSpuListModel> productList;

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public TextAdBean getTextADInfo() {
        return textADInfo;
    }

    public void setTextADInfo(TextAdBean textADInfo) {
        this.textADInfo = textADInfo;
    }

    public List<TopicLabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<TopicLabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<MongoDBSpuListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<MongoDBSpuListModel> productList) {
        this.productList = productList;
    }
}
