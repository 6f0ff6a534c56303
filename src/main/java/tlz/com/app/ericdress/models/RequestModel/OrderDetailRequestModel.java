/*
 * Carries an order ID (starting at 0) and a culture ID (ConfigManager default) for an order-detail
 * request, with @JSONField fixing their JSON key names.
 */
package tlz.com.app.ericdress.models.RequestModel;

import com.alibaba.fastjson.annotation.JSONField;

import tlz.com.app.ericdress.config.ConfigManager;

public class OrderDetailRequestModel extends BaseRequestModel {
    //订单ID
    @JSONField(name = "orderId")
    private Integer orderId=0;
    //文化信息
    @JSONField(name = "cultureID")
    private Integer cultureID= ConfigManager.getDefaultCultureId();;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
