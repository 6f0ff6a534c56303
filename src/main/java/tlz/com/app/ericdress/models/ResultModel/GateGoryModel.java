package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Data holds every category node; ParentID "0" marks the first level.
 */
public class GateGoryModel extends BaseResultModel {
    private List<ChildBean> Data;

    public List<ChildBean> getData() {
        return Data;
    }

    public void setData(List<ChildBean> data) {
        Data = data;
    }
}
