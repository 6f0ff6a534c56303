package tlz.com.app.ericdress.common.utils;

/**
 * Guards against double taps. isFastClick() answers whether the click may go ahead: true when at
 * least MIN_INTERVAL has passed since the last click it let through, which it then records.
 */
public class IsFastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
