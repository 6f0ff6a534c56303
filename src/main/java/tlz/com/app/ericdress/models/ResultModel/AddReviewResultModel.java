/*
 * Adds no members to JsonModel, so it carries only what JsonModel defines.
 */
package tlz.com.app.ericdress.models.ResultModel;

import tlz.com.app.ericdress.models.JsonModel;

public class AddReviewResultModel extends JsonModel {
}
