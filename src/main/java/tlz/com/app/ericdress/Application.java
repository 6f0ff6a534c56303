package tlz.com.app.ericdress;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The manifest's application class. It keeps the application-wide state that screens share: the
 * context, the bag count shown on the bag tab and the local copies of uploaded avatars.
 */
public class Application extends android.app.Application {

    public static Application instance;

    /**
     * Shared click debounce time, in milliseconds since the epoch.
     */
    public static long lastClickTime;

    /**
     * Number of items in the bag; -1 when the last answer could not be read.
     */
    public int BagCount;

    /**
     * Uploaded image URL to the local file it came from.
     */
    public Map<String, String> pics = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
