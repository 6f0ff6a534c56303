/*
 * Adds no fields, so a request built from it carries only what BaseRequestModel defines.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class UserCenterRequestModel extends BaseRequestModel {
}
