package tlz.com.app.ericdress.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting. Month names are English, matching the app's texts, and times are
 * read in the device's time zone.
 */
public class TimeUtil {

    /**
     * The app's date form: month/day/year.
     */
    private static final String MDY = "MM/dd/yyyy";

    /**
     * The forms in which the web API sends times.
     */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss",
            "MM-dd-yyyy HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "MM/dd/yyyy"};

    /**
     * Start and end of the anniversary sale, in milliseconds. The sources carry no dates for it,
     * so no period is set and the anniversary look is never on.
     */
    private static final long ANNIVERSARY_BEGIN = 0L;
    private static final long ANNIVERSARY_END = 0L;

    public static boolean isAnniversaryNow() {
        long now = System.currentTimeMillis();
        return now >= ANNIVERSARY_BEGIN && now < ANNIVERSARY_END;
    }

    /**
     * Rewrites a time from one pattern into another, e.g. "2024-07-04 10:30:00" with
     * "yyyy-MM-dd HH:mm:ss" and "MMM d,yyyy" gives "Jul 4,2024". Empty when the time is missing or
     * does not match the first pattern.
     */
    public static String getTimeFromFormat(String time, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(time);
            return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The time in milliseconds since the epoch; 0 when it is missing or does not match.
     */
    public static long String2Time(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A time in any of the forms the web API sends; null when it is missing or in none of them.
     */
    public static Date StrToDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * A server time as month/day/year, e.g. "2024-07-04 10:30:00" gives "07/04/2024". A text that
     * is not a server time is returned as it is; null gives "".
     */
    public static String getTimeStr(String time) {
        if (time == null) {
            return "";
        }
        Date date = StrToDate(time);
        return date == null ? time : new SimpleDateFormat(MDY, Locale.ENGLISH).format(date);
    }

    /**
     * A date as month/day/year, "07/04/2024"; "" for null.
     */
    public static String getBirthMDY(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(MDY, Locale.ENGLISH).format(date);
    }

    /**
     * A card expiry typed as "MM/yy", such as "07/27".
     */
    public static boolean isTimeMMyy(String text) {
        return text != null && text.matches("(0[1-9]|1[0-2])/\\d{2}");
    }

    /**
     * A card expiry typed as "MM/yyyy", such as "07/2027".
     */
    public static boolean isTimeMMyyyy(String text) {
        return text != null && text.matches("(0[1-9]|1[0-2])/\\d{4}");
    }
}
