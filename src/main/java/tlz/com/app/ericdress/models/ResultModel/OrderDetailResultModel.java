/*
 * Wraps a single UserCenterOrderMasterDetailModel.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderDetailResultModel {

    public UserCenterOrderMasterDetailModel getOrderMasterDetailModel() {
        return OrderMasterDetailModel;
    }

    public void setOrderMasterDetailModel(UserCenterOrderMasterDetailModel orderMasterDetailModel) {
        OrderMasterDetailModel = orderMasterDetailModel;
    }

    /**
     * Maps the capitalized field to the key orderMasterDetailModel for fastjson, so a response
     * using that key fills this field.
     */
    @JSONField(name = "orderMasterDetailModel")
    private UserCenterOrderMasterDetailModel OrderMasterDetailModel;

}
