/*
 * Formats a Date as year-month-day and 24-hour time with seconds, in the default time zone.
 */
package tlz.com.app.ericdress.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    public static String toStringYYYYMMDDHHMMSS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
