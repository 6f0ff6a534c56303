package tlz.com.app.ericdress.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of decimal values as they are written: round(34.645, 1) gives 34.6 and
 * round(2.675, 2) gives 2.68.
 */
public class DoubleNumberUtils {

    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
