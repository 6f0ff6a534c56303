/*
 * Carries one LabelProductResultBean in a public Data field, null until set, reachable directly or
 * through getData/setData.
 */
package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.models.bean.LabelProductResultBean;

public class LabelProductResultModel extends BaseResultModel{

    public LabelProductResultBean getData() {
        return Data;
    }

    public void setData(LabelProductResultBean data) {
        Data = data;
    }

    public LabelProductResultBean Data ;
}
