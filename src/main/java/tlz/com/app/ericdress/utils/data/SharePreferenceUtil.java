/*
 * Keeps flags and times between runs as single values in one private preferences file, fetched
 * through the app context on every call; a key never written returns the caller's default.
 */
package tlz.com.app.ericdress.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

import tlz.com.app.ericdress.Application;

/**
 * Small flags and times kept between runs, in their own private preferences file.
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "app_flags";

    private static SharedPreferences preferences() {
        return Application.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        // apply saves in the background; reads in this process see the new value at once.
        preferences().edit().putLong(key, value).apply();
    }
}
