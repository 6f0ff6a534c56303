/*
 * A result model that adds one private Rate field to BaseResultModel.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class PriceRateModel extends BaseResultModel {
    private Rate rate;
}
