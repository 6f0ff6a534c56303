/*
 * Declares an empty class with no fields or methods.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class SPUPriceModel {
}
