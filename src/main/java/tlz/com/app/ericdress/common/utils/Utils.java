package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Reads what another app shared into the screen.
 */
public class Utils {

    /**
     * The text shared to the activity through a send intent; "" when it was not opened that way.
     */
    public static String getShareMsg(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !Intent.ACTION_SEND.equals(intent.getAction())) {
            return "";
        }
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        return text == null ? "" : text;
    }
}
