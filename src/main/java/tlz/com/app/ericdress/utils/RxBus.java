/*
 * Static wrapper over the default EventBus: it ignores null or repeated register and unregister
 * calls, and sends RxInfo events either plainly or sticky. A sticky post is also delivered to
 * subscribers that register later.
 */
package tlz.com.app.ericdress.utils;

import org.greenrobot.eventbus.EventBus;

public class RxBus {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void register(Object obj) {
        if (obj != null && !getDefault().isRegistered(obj)) {
            getDefault().register(obj);
        }

    }

    public static void unregister(Object obj) {
        if (obj != null && getDefault().isRegistered(obj)) {
            getDefault().unregister(obj);
        }
    }

    public static void post(RxInfo info) {
        getDefault().post(info);
    }

    public static void postDelay(RxInfo info) {
        getDefault().postSticky(info);
    }
}
