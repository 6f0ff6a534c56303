package tlz.com.app.ericdress.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame of the topic page: ultra-ptr's frame that leaves sideways drags to
 * its content (the topic's pages) instead of starting a pull.
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableWhenHorizontalMove(true);
    }
}
