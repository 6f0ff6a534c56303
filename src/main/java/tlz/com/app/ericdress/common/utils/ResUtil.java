package tlz.com.app.ericdress.common.utils;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResUtil {

    /**
     * The id of the app's drawable with that name, 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
