package tlz.com.app.ericdress.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the system's share sheet.
 */
public class ShareUtil {

    /**
     * Offers the text to the apps that take shared text.
     */
    public static void nativeShare(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
