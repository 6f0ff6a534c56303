package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * This refresh layout yields a gesture to a horizontally scrolling child once the sideways move
 * passes the touch slop and is wider than it is tall.
 */
public class CtrlIndexSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    private final int mTouchSlop;


    private boolean mIsVpDragger;// 判定如果viewpager滑动，那么down事件开始到up事件之间不能往下拉刷新


    public CtrlIndexSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { //去掉viewpager滑动冲突

        boolean mIsIntercepted = false;

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                //如果viewpager开始滑动，本次viewpager都不能向下拉刷新了
                if (!mIsVpDragger) {
                    float endY = ev.getY();
                    float endX = ev.getX();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    // The move counts as horizontal once it passes the touch slop sideways and is
                    // wider than tall. Once the flag is set it holds until UP or
                    // CANCEL, so the rest of that gesture is never intercepted.
                    if (distanceX > mTouchSlop && distanceX > distanceY) {
                        mIsVpDragger = true;
                        return mIsIntercepted;
                    }
                } else {
                    return mIsIntercepted;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;

            default:
        }
        // DOWN still reaches the superclass so it can record its own starting point.
        mIsIntercepted = super.onInterceptTouchEvent(ev);
        return mIsIntercepted;
    }
}
