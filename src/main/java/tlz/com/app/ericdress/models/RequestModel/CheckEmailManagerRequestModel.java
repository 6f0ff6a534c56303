/*
 * Adds no fields, so an instance carries only the base request data and login user.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class CheckEmailManagerRequestModel extends BaseRequestModel {
}
