/*
 * Adds no members, so this card-list request carries only what BaseRequestModel defines.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetWorldPayCardInfoListRequestModel extends BaseRequestModel {
}
