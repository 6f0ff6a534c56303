package tlz.com.app.ericdress.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Closing the soft keyboard when a touch lands outside the text field being edited.
 */
public class SoftInputUtil {

    /**
     * Whether the touch went down outside the text field that has the focus, v itself or one
     * inside v. False when no text field has the focus.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v == null || event == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        View focus = v instanceof EditText ? v : v.findFocus();
        if (!(focus instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focus.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x < location[0] || x > location[0] + focus.getWidth()
                || y < location[1] || y > location[1] + focus.getHeight();
    }

    /**
     * Closes the keyboard shown for v's window; true when it was open.
     */
    public static boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && v != null && imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
