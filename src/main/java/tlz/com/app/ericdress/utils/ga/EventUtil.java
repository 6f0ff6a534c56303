/*
 * Sends Firebase Analytics events for screens, clicks, tab switches, shares and deep links. Each
 * helper puts its single parameter in a Bundle and passes it to pushEventHasParam(String, Bundle),
 * which adds the stored user's id and logs the event. pushDeepLinkEvent alone calls logEvent
 * directly, so its events carry no user_id. The static firebaseAnalytics field has to be assigned
 * before any call, or events are silently dropped.
 */
package tlz.com.app.ericdress.utils.ga;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

public class EventUtil {

    /**
     * While this is null, no push method logs anything.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Logged as screen_view with the screen's name (a ScreenInfo value) under screen_name.
     */
    public static void pushScreenEvent(String screenName) {
        pushEventHasParam("screen_view", "screen_name", screenName);
    }

    /**
     * Logged under the click's own name (a ClickInfo value), without parameters.
     */
    public static void pushClickEvent(String eventName) {
        pushEvent(eventName);
    }

    /**
     * Logged as tab_switch with the tab's title under tab_name.
     */
    public static void pushTabSwitchEvent(String tabName) {
        pushEventHasParam("tab_switch", "tab_name", tabName);
    }

    public static void pushDeepLinkEvent(String url) {
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("source", url);
            firebaseAnalytics.logEvent("deep_link_source", params);
        }
    }

    public static void pushShareEvent(String productId) {
        // For example, productId "123" logs share_product with product_id=123, plus user_id when a
        // user is stored.
        pushEventHasParam(ClickInfo.SHARE_PRODUCT, ClickInfo.PRODUCT, productId);
    }

    //无参数
    public static void pushEvent(String key) {
        // The empty Bundle still goes through the central overload, so user_id is attached even to
        // events that have no parameters of their own.
        Bundle params = new Bundle();
        pushEventHasParam(key, params);
    }

    //有一个String类型的参数
    public static void pushEventHasParam(String key, String stringKey, String value) {
        Bundle params = new Bundle();
        params.putString(stringKey, value);
        pushEventHasParam(key, params);
    }

    //有一个int类型的参数
    public static void pushEventHasParam(String key, String stringKey, int value) {
        // putInt keeps the value numeric in the logged event, whereas the String overload sends
        // text.
        Bundle params = new Bundle();
        params.putInt(stringKey, value);
        pushEventHasParam(key, params);
    }

    public static void pushEventHasParam(String key, Bundle params) {
        // A null Bundle drops the event, just as a null firebaseAnalytics does.
        if (firebaseAnalytics != null && params != null) {
            // The login user is read from SharedPreferences on every event. When no user is
            // stored, the event is sent without user_id.
            LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
            if (loginUser != null) {
                // The ID is narrowed with intValue and sent as a string, so ID 42 becomes "42".
                // getUserInfo() and getID() must be non-null once a login user exists.
                params.putString("user_id", String.valueOf(loginUser.getUserInfo().getID().intValue()));
            }
            firebaseAnalytics.logEvent(key, params);
        }
    }


}
