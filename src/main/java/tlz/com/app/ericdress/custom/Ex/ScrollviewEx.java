package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that the bag layouts name; it adds nothing that the code relies on.
 */
public class ScrollviewEx extends ScrollView {

    public ScrollviewEx(Context context) {
        super(context);
    }

    public ScrollviewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
