package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The modal loading indicator shown while a request runs: a spinner over the screen that blocks
 * it; the back key closes it. One is shown at a time. Calls with a context that is not a screen,
 * or a screen that is closing, show nothing.
 */
public class LoadDialog {

    private static Dialog dialog;
    private static Activity owner;

    public static synchronized void show(final Context context) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show(context);
                }
            });
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (owner == activity) {
                return;
            }
            closeDialog();
        }
        Dialog d = new Dialog(activity);
        d.setContentView(new ProgressBar(activity));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
        owner = activity;
    }

    public static void showLoading(Context context) {
        show(context);
    }

    /**
     * Closes the indicator shown for this context's screen; with a context that is not a screen,
     * closes whichever is shown.
     */
    public static synchronized void dismiss(Context context) {
        Activity activity = activityOf(context);
        if (dialog != null && (activity == null || activity == owner)) {
            closeDialog();
        }
    }

    private static void closeDialog() {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The screen's window is already gone.
        }
        dialog = null;
        owner = null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
