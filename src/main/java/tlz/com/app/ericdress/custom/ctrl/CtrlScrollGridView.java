package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.util.AttributeSet;

import tlz.com.app.ericdress.custom.Ex.GridViewEx;

/**
 * The full-height grid that holds the review photos inside a scrolling page.
 */
public class CtrlScrollGridView extends GridViewEx {

    public CtrlScrollGridView(Context context) {
        super(context);
    }

    public CtrlScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
