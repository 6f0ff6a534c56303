package tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Knows the scrollable view below a CtrlHeaderViewPager's header: whether it is scrolled to its
 * top, and how to hand it the rest of a fling.
 */
public class HeaderScrollHelper {

    /**
     * Implemented by each page (or its host) that the header pager scrolls along with.
     */
    public interface ScrollableContainer {
        /**
         * The view whose scroll position decides when the header may come back; null when there
         * is none yet.
         */
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * True when the scrollable view shows its first row (or there is no such view), so that a
     * downward drag belongs to the header.
     */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            if (listView.getChildCount() == 0) {
                return true;
            }
            return listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        if (view instanceof ScrollView || view instanceof WebView) {
            return view.getScrollY() <= 0;
        }
        if (view instanceof RecyclerView) {
            return !view.canScrollVertically(-1);
        }
        return !view.canScrollVertically(-1);
    }

    /**
     * Lets the scrollable view carry on a fling at velocityY pixels per second.
     */
    public void smoothScrollBy(int velocityY) {
        View view = getScrollableView();
        if (view instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocityY);
            }
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        }
    }
}
