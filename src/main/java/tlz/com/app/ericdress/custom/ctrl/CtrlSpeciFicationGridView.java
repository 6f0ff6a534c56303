package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.util.AttributeSet;

import tlz.com.app.ericdress.custom.Ex.GridViewEx;

/**
 * The full-height grid that holds the specification values inside a scrolling page.
 */
public class CtrlSpeciFicationGridView extends GridViewEx {

    public CtrlSpeciFicationGridView(Context context) {
        super(context);
    }

    public CtrlSpeciFicationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlSpeciFicationGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
