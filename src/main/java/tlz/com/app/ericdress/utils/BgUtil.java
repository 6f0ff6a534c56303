/*
 * Supplies placeholder background resources for image slots. The drawable getters ignore position
 * and return one grey image per aspect ratio, while getImgBacRes rotates through three raw
 * backgrounds by position.
 */
package tlz.com.app.ericdress.utils;

import android.support.annotation.DrawableRes;
import android.support.annotation.RawRes;

import tlz.com.app.ericdress.R;

public class BgUtil {

    @DrawableRes
    public static int getBacRes43(int position) {
        return R.mipmap.bg_grey_4_3;
    }

    @DrawableRes
    public static int getBacRes1(int position) {
        return R.mipmap.bg_grey_1_1;
    }

    @DrawableRes
    public static int getBacRes(int position) {
        return R.mipmap.bg_p_grey;
    }

    @DrawableRes
    public static int getBacRes() {
        return R.mipmap.bg_p_grey;
    }

    @RawRes
    public static int getImgBacRes(int position) {
        int[] res = new int[]{R.raw.bg_p_yellow, R.raw.bg_p_pink, R.raw.bg_p_blue};
        // Position 4 gives 4 % 3 = 1, the pink background; a negative position yields a negative
        // index and throws.
        return res[position % 3];
    }
}
