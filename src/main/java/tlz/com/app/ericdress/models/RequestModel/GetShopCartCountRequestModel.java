/*
 * Adds no members, so a cart-count request carries only what BaseRequestModel defines.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetShopCartCountRequestModel extends BaseRequestModel {
}
