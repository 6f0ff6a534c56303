/*
 * Converts between dp, sp and pixels with the display metrics of the given context's resources,
 * and reads the screen width and the status bar height.
 */
package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Unit conversions and screen sizes, in pixels, for laying views out in code.
 */
public class ToolsUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 2.625 is
        // 7.875, then 8.375, then 8.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusHeight(Activity activity) {
        return StatusBarUtil.getStatusBarHeight(activity);
    }
}
