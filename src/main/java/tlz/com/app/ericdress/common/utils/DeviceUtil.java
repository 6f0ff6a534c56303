package tlz.com.app.ericdress.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app that requests carry.
 */
public class DeviceUtil {

    /**
     * The app's version name, "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
