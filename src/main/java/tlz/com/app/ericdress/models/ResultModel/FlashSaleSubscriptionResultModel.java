package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.models.JsonModel;

/**
 * @订阅闪购的结果
 */

public class FlashSaleSubscriptionResultModel extends JsonModel {

}
