/*
 * Writes to Logcat under the fixed tag LogUtils, and String.valueOf turns a null message into
 * "null".
 */
package tlz.com.app.ericdress.common.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
