/*
 * Declares the public class ConversionUtil, which has no fields or methods.
 */
package tlz.com.app.ericdress.common.utils;

public class ConversionUtil {
}
