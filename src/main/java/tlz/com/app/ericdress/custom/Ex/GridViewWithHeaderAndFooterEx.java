package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height grid under the name the bag, favourites and history pages use; the code gives it
 * no header or footer views.
 */
public class GridViewWithHeaderAndFooterEx extends GridViewEx {

    public GridViewWithHeaderAndFooterEx(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooterEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooterEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
