package tlz.com.app.ericdress;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import tlz.com.app.ericdress.common.utils.AppManager;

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
        // The Firebase project values come from res/values/firebase.xml.
        FirebaseApp.initializeApp(this);
        // The Facebook app id comes from the manifest (res/values/account.xml).
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
