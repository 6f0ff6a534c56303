package tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig.OnSlideChangeListener;

/**
 * 头部可以滑出屏幕的ViewPager容器
 * <p>
 * A vertical layout whose first child is a header. It is as tall as its parent plus the header,
 * so the children below the header (tabs, pager) fill the screen once the header has scrolled
 * away. A vertical drag scrolls the header away before the current scrollable container
 * (HeaderScrollHelper.ScrollableContainer) scrolls, and brings it back only once that container
 * is at its top; an upward fling that hides the header hands its remaining speed to the
 * container. Horizontal drags go to the children untouched.
 */
public class CtrlHeaderViewPager extends LinearLayout {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    public interface OnScrollListener {
        /**
         * currentY is how far the header has scrolled away, from 0 to maxY (the header height).
         */
        void onScroll(int currentY, int maxY);

        /**
         * One of the SCROLL_STATE_ values: 0 once scrolling has stopped.
         */
        void onScrollStateChanged(int state);
    }

    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    private View mHeadView;
    private int maxY;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * Set once a gesture has moved past the touch slop; mIsVertical then tells its direction.
     */
    private boolean mDirectionDecided;
    private boolean mIsVertical;
    /**
     * True while this layout, not its children, is moving with the finger.
     */
    private boolean mHeaderDragging;
    private boolean mFlingUp;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * -1 after an upSlide report, 1 after a downSlide report, 0 before either in this gesture.
     */
    private int mSlideDirection;

    private OnScrollListener onScrollListener;
    private OnSlideChangeListener onSlideChangeListener;

    public CtrlHeaderViewPager(Context context) {
        this(context, null);
    }

    public CtrlHeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlHeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Told when the finger starts moving up (upSlide) or down (downSlide), once per change of
     * direction in a vertical drag.
     */
    public void setScrollChange(OnSlideChangeListener onSlideChangeListener) {
        this.onSlideChangeListener = onSlideChangeListener;
    }

    /**
     * True when a pull-to-refresh around this layout may start: the header is fully shown and the
     * scrollable container is at its top.
     */
    public boolean canPtr() {
        return getScrollY() == 0 && mScrollHelper.isTop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mHeadView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeadView == null && getChildCount() > 0) {
            mHeadView = getChildAt(0);
        }
        if (mHeadView == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(mHeadView, widthMeasureSpec, 0,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxY = mHeadView.getVisibility() == GONE ? 0 : mHeadView.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = mLastY = y;
                mDirectionDecided = false;
                mIsVertical = false;
                mHeaderDragging = false;
                mSlideDirection = 0;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDirectionDecided && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    mDirectionDecided = true;
                    mIsVertical = Math.abs(y - mDownY) > Math.abs(x - mDownX);
                    if (mIsVertical) {
                        setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                    }
                }
                if (mIsVertical) {
                    float dy = y - mLastY;
                    mLastY = y;
                    if (dy != 0) {
                        notifySlide(dy < 0 ? -1 : 1);
                        boolean up = dy < 0;
                        boolean headerTakes = up ? getScrollY() < maxY : getScrollY() > 0 && mScrollHelper.isTop();
                        if (headerTakes) {
                            if (!mHeaderDragging) {
                                mHeaderDragging = true;
                                MotionEvent cancel = MotionEvent.obtain(ev);
                                cancel.setAction(MotionEvent.ACTION_CANCEL);
                                super.dispatchTouchEvent(cancel);
                                cancel.recycle();
                            }
                            scrollBy(0, Math.round(-dy));
                            return true;
                        } else if (mHeaderDragging) {
                            // The header reached its end: the children take the drag from here.
                            mHeaderDragging = false;
                            MotionEvent down = MotionEvent.obtain(ev);
                            down.setAction(MotionEvent.ACTION_DOWN);
                            super.dispatchTouchEvent(down);
                            down.recycle();
                        }
                    }
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean flinging = false;
                if (mHeaderDragging) {
                    mHeaderDragging = false;
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocityY = mVelocityTracker.getYVelocity();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocityY) > mMinimumVelocity) {
                        mFlingUp = velocityY < 0;
                        mScroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE);
                        setScrollState(SCROLL_STATE_FLING);
                        postInvalidateOnAnimation();
                        flinging = true;
                    }
                    recycleVelocityTracker();
                    if (!flinging) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                    // The children had a cancel when this layout took the drag.
                    return true;
                }
                recycleVelocityTracker();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void notifySlide(int direction) {
        if (direction == mSlideDirection) {
            return;
        }
        mSlideDirection = direction;
        if (onSlideChangeListener != null) {
            if (direction < 0) {
                onSlideChangeListener.upSlide();
            } else {
                onSlideChangeListener.downSlide();
            }
        }
    }

    private void setScrollState(int state) {
        if (state != mScrollState) {
            mScrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(state);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            if (mFlingUp && currY >= maxY) {
                // The header is gone: the scrollable container carries on with the fling.
                int velocity = (int) mScroller.getCurrVelocity();
                mScroller.abortAnimation();
                scrollTo(0, maxY);
                mScrollHelper.smoothScrollBy(velocity);
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            if (!mFlingUp && currY <= 0) {
                mScroller.abortAnimation();
                scrollTo(0, 0);
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            scrollTo(0, currY);
            if (mScroller.isFinished()) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Keeps y between 0 (header fully shown) and the header height (header gone).
     */
    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(maxY, y));
        int old = getScrollY();
        super.scrollTo(0, target);
        if (target != old && onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }
}
