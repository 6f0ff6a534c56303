/*
 * Picks the slide animation resource for a picker, based on its gravity and on whether it is
 * entering or leaving.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.view.Gravity;

import tlz.com.app.ericdress.R;

/**
 * 选择器的动画工具类
 */

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Only Gravity.BOTTOM has animations. Any other gravity returns -1, so callers must check for
     * it before loading the resource.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int resId = INVALID;
        switch (gravity) {
            case Gravity.BOTTOM:
                resId = isInAnimation ? R.anim.pickerview_slide_in_bottom
                        : R.anim.pickerview_slide_out_bottom;
                break;
        }
        return resId;
    }
}
