package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 扩展ListView
 * <p>
 * A list as tall as all its rows, for use inside a scrolling parent: it never scrolls itself.
 */
public class ListViewEx extends ListView {

    public ListViewEx(Context context) {
        super(context);
    }

    public ListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
