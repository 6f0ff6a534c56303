/*
 * Declares an empty class with no fields or methods of its own.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class Rate {

}
