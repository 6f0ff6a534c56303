package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard when the user taps outside the text fields.
 */
public class HideUtil {

    /**
     * Taps on the screen's background, outside any view that handles them, close the keyboard.
     */
    public static void init(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        init(activity, content.getChildCount() > 0 ? content.getChildAt(0) : content);
    }

    /**
     * As init(activity), for taps on the given view.
     */
    public static void init(final Activity activity, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View focus = activity.getCurrentFocus();
                    if (focus != null) {
                        hideSoftInput(activity, focus.getWindowToken());
                        focus.clearFocus();
                    }
                }
                return false;
            }
        });
    }

    public static void hideSoftInput(Context context, IBinder token) {
        if (token == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
