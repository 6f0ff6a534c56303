// Stands in for DensityUtil of the tkrefreshlayout library (com.lcodecore), which no registry serves.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/**
 * Converts between dp and pixels with the display density of the given context.
 */
public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel: 35 dp at density 3.0 gives 105.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Pixels to dp, rounded to the nearest dp; negative values round the same way (-105 px at 3.0
     * gives -35).
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }
}
