/*
 * Declares no fields of its own and carries only the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class FlashSaleGetSubscriptionInfoRequestModel extends BaseRequestModel {
}
