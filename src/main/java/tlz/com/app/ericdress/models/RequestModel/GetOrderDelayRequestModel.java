/*
 * Adds one public int CategoryID, defaulting to 0, to the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetOrderDelayRequestModel extends BaseRequestModel {
    public int CategoryID;
}
