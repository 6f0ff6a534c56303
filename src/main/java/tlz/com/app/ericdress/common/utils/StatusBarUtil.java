package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;

/**
 * Heights of the system bars, read from the platform's dimensions; 0 where the platform has none.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    /**
     * Whether a navigation bar takes part of the screen: the display's full height is taller
     * than the part the app may use. Works also where the bar can be hidden by the user.
     */
    public static boolean isNavigationBarShow_HUIWEI(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y || realSize.x > size.x;
    }

    private static int systemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
