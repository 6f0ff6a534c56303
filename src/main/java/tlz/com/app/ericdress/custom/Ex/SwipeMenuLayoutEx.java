/*
 * Lays out one content child at full width, with the remaining children as a strip of menu buttons
 * just past its right edge. It reveals them by scrolling the whole layout horizontally rather than
 * by moving children. onMeasure sums the visible menu widths into mMenuWidth, and scrollTo uses
 * that as the upper limit of scrollX, so a measure pass must come before drags or animations are
 * limited correctly. dispatchTouchEvent decides once per gesture whether the drag is horizontal
 * and scrolls the row while it is. On release it picks open or closed from fling speed or
 * position, and animateScrollTo then runs the move through scrollTo.
 */
package tlz.com.app.ericdress.custom.Ex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单布局
 * <p>
 * The first child is the row's content and fills the width; the other children are menu buttons
 * laid out to its right. A leftward drag slides the content aside to show the buttons; let go, the
 * row opens fully when dragged past half the buttons' width or flung left, and closes otherwise.
 * A tap on the content of an open row closes it.
 */
public class SwipeMenuLayoutEx extends ViewGroup {

    private static final int ANIMATE_DURATION = 200;

    private boolean isSwipeEnable = true;
    private int mMenuWidth;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set once per gesture, when the finger first leaves the slop; from then on the choice held in
     * isHorizontalMove stands until the finger lifts.
     */
    private boolean mDirectionDecided;
    private boolean isHorizontalMove;
    private ValueAnimator mAnimator;

    public SwipeMenuLayoutEx(Context context) {
        this(context, null);
    }

    public SwipeMenuLayoutEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Four times the platform minimum, so only a clear flick overrides the half-width position
        // rule on release.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * false stops the menu from being dragged open.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return isSwipeEnable;
    }

    /**
     * True while the finger is dragging this row sideways.
     */
    public boolean isHorizontalMove() {
        return isHorizontalMove;
    }

    /**
     * Slides the content back over the menu.
     */
    public void smoothClose() {
        animateScrollTo(0);
    }

    private void smoothOpen() {
        animateScrollTo(mMenuWidth);
    }

    /**
     * Cancelling an earlier animation first keeps two animators from fighting over scrollX, and
     * the new one starts from the current scrollX, so a half-finished move carries on smoothly.
     */
    private void animateScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame goes through the clamped scrollTo below.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    /**
     * Keeps x between 0 (closed) and the menu width (open).
     */
    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy calls scrollTo, so drags are clamped here too. Example: with mMenuWidth
        // 160, scrollTo(200) lands at 160 and scrollTo(-30) at 0. The y argument is dropped, so
        // the row never scrolls vertically.
        super.scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event is fed to the tracker, including those consumed below, so the release
        // velocity covers the whole drag.
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mDirectionDecided = false;
                isHorizontalMove = false;
                // A touch during an open or close animation stops it where it is, so the finger
                // takes over from that point.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The direction is fixed as soon as either axis leaves the slop. Example: a move
                // of 20 px across and 8 px down counts as horizontal because 20 > 8; with swiping
                // disabled it never does.
                if (!mDirectionDecided && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    mDirectionDecided = true;
                    isHorizontalMove = isSwipeEnable && Math.abs(x - mDownX) > Math.abs(y - mDownY);
                    if (isHorizontalMove) {
                        // The parent may not intercept the rest of this gesture, so it cannot take
                        // it as a scroll. The children get a cancel so a pressed child is
                        // released.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (isHorizontalMove) {
                    // A finger moving left (x falling) gives a positive delta, which raises
                    // scrollX and pulls the menu into view.
                    scrollBy((int) (mLastX - x), 0);
                    mLastX = x;
                    return true;
                }
                // mLastX keeps following the finger before the direction is decided, so the first
                // horizontal scroll covers only the last move, not the whole slop distance.
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture's end is swallowed in two cases: after a sideways drag, or on an
                // open row for an up that never left the slop and lands left of width minus
                // scrollX, the part of the content still showing.
                boolean handled = false;
                if (isHorizontalMove) {
                    isHorizontalMove = false;
                    // Pixels per second; a negative X velocity means a leftward flick.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    if (velocityX < -mMinFlingVelocity) {
                        smoothOpen();
                    } else if (velocityX > mMinFlingVelocity) {
                        smoothClose();
                    } else if (getScrollX() > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    handled = true;
                } else if (!mDirectionDecided && getScrollX() > 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && x < getWidth() - getScrollX()) {
                    // A tap on the content of an open row only closes it.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    // The children get a cancel instead of the up.
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    smoothClose();
                    handled = true;
                }
                // The tracker is released at the end of each gesture and obtained again on the
                // next event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (handled) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is measured against the parent's specs, allowing for its margins. The
            // menus take no part in the wanted size, so the row's own size is derived from the
            // content alone.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int menuWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Each menu is forced to the row's inner height. A fixed lp.width is used exactly;
            // match or wrap (negative values) leaves the width unspecified, so the button takes
            // its natural width.
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY));
            // Example: buttons 80 and 60 px wide with 4 px margins on each side give mMenuWidth =
            // 88 + 68 = 156.
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        content.layout(left + clp.leftMargin, top + clp.topMargin,
                left + clp.leftMargin + content.getMeasuredWidth(), top + clp.topMargin + content.getMeasuredHeight());
        // Menus start at the row's own width (r - l), just off screen while scrollX is 0, and
        // follow each other left to right.
        int x = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            x += lp.leftMargin;
            menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menus shrank since the last layout, an open row is pulled back to the new fully
        // open position.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get margin params, because measure and layout cast every
        // child's params to MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
