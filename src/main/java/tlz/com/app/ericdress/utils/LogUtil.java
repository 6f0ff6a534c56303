package tlz.com.app.ericdress.utils;

import android.util.Log;

/**
 * Debug logging. One-argument calls log under a common tag; throwables are logged with their
 * stack trace.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Throwable t) {
        Log.d(TAG, String.valueOf(t), t);
    }

    public static void printException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
