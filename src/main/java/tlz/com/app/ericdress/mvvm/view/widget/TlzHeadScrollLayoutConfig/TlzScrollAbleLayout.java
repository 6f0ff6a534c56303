package tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig;

import android.content.Context;
import android.util.AttributeSet;

import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;

/**
 * The header pager under the name the coupon list layout uses: its first child scrolls away
 * before the current scrollable container scrolls.
 */
public class TlzScrollAbleLayout extends CtrlHeaderViewPager {

    public TlzScrollAbleLayout(Context context) {
        super(context);
    }

    public TlzScrollAbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TlzScrollAbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
