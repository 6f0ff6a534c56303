package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The main screen's pager: it turns only through setCurrentItem (from the tab bar), never by a
 * swipe, so horizontal gestures stay with the pages.
 */
public class CtrlScrollViewPager extends ViewPager {

    public CtrlScrollViewPager(Context context) {
        super(context);
    }

    public CtrlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
