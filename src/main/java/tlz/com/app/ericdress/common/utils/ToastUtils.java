/*
 * Shows short and long toasts, plain or on views built in code, and every public method hands its
 * work to onMainThread, which runs it at once on the main thread or posts it to the main looper.
 * Plain and coloured toasts use Application.getContext(), while the top and titled ones take the
 * caller's context and build the toast on its application context. The coloured and titled views
 * share plainText for white centred text and background for a rounded fill, with all sizes
 * converted from dp by ToolsUtil.dip2px.
 */
package tlz.com.app.ericdress.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import tlz.com.app.ericdress.Application;

/**
 * Toasts on the application context. The coloured ones show white text on a rounded box of the
 * given colour. Calls from a background thread, such as an OkHttp callback, are shown from the
 * main thread.
 */
public class ToastUtils {

    /**
     * Opaque red in ARGB, with alpha FF; showRed passes it to showToast(text, color).
     */
    private static final int RED = 0xFFE53935;

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource string is looked up on the calling thread, before the handoff to the main
     * thread.
     */
    public static void showToast(int resId) {
        showToast(Application.getContext().getString(resId));
    }

    /**
     * A toast on a box of the given ARGB colour.
     */
    public static void showToast(final String text, final int color) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = Application.getContext();
                // The text given here is replaced by the custom view on the next line; only the
                // duration is kept.
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.setView(textView(context, text, color));
                toast.show();
            }
        });
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * A warning toast on red.
     */
    public static void showRed(String text) {
        showToast(text, RED);
    }

    /**
     * A toast near the top of the screen, long when the duration asked for passes 2 seconds.
     */
    public static void showToastTop(final Context context, final String text, final int durationMillis) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                // Only two durations exist, so the milliseconds just pick one: 2000 gives short
                // and 2001 gives long.
                Toast toast = Toast.makeText(context.getApplicationContext(), text,
                        durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                // The offset of 80dp below the top edge is converted with the caller's context.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ToolsUtil.dip2px(context, 80));
                toast.show();
            }
        });
    }

    /**
     * A toast with a bold title over a message; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToastWithTitleAndMsg(final Context context, final String title, final String msg,
                                                final int duration) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                showTitleAndMsg(context, title, msg, duration);
            }
        });
    }

    /**
     * Runs only on the main thread, through showToastWithTitleAndMsg.
     */
    private static void showTitleAndMsg(Context context, String title, String msg, int duration) {
        Context app = context.getApplicationContext();
        Toast toast = Toast.makeText(app, title + "\n" + msg, duration);
        LinearLayout box = new LinearLayout(app);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setBackground(background(app, 0xFF393940));
        int padding = ToolsUtil.dip2px(app, 16);
        box.setPadding(padding, padding, padding, padding);
        TextView titleView = plainText(app, title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        TextView msgView = plainText(app, msg);
        msgView.setPadding(0, ToolsUtil.dip2px(app, 6), 0, 0);
        box.addView(msgView);
        toast.setView(box);
        // Centred on the screen, unlike showToastTop.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void show(final String text, final int duration) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Application.getContext(), text, duration).show();
            }
        });
    }

    private static void onMainThread(Runnable action) {
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so its work is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    private static View textView(Context context, String text, int color) {
        TextView view = plainText(context, text);
        view.setBackground(background(context, color));
        // 16dp of padding left and right, 10dp above and below.
        int h = ToolsUtil.dip2px(context, 16);
        int v = ToolsUtil.dip2px(context, 10);
        view.setPadding(h, v, h, v);
        return view;
    }

    private static TextView plainText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // A bare number here is in sp, so the text follows the user's font scale.
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static GradientDrawable background(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A 4dp corner radius, in pixels for this screen.
        drawable.setCornerRadius(ToolsUtil.dip2px(context, 4));
        return drawable;
    }
}
