package tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 未读消息提示
 * <p>
 * Shows or hides a count badge.
 */
public class UnreadMsgUtils {

    /**
     * Shows num on the badge, "99+" above 99; a count of 0 or less hides it.
     */
    public static void show(TextView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * The red dot for unread messages: shown, without a number, while num is above 0.
     */
    public static void shows(TextView msgView, int num) {
        if (msgView == null) {
            return;
        }
        msgView.setText("");
        msgView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
