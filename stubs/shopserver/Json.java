// Stand-in for the shop's web API, on loopback: JSON building blocks for its answers (ordered
// objects, lists, the date format the app's models read).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Json {
    /** Map values that are null are left out of the output. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An ordered JSON object from key, value pairs: obj("ID", 1, "Name", "x"). */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    @SafeVarargs
    public static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The date form that the app's models declare with @JSONField: yyyy/MM/dd HH:mm:ss. */
    public static String date(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * The date-time form that a few String fields carry (for example a coupon's IssueTime, and the
     * pre-sale dates that StringUtil.showPreTime parses).
     */
    public static String dashDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Money rounded to cents, as the shop sends it. */
    public static double money(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
