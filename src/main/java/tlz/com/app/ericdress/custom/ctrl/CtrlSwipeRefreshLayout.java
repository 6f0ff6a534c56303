package tlz.com.app.ericdress.custom.ctrl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 支持上拉加载更多的下拉刷新控件
 * <p>
 * A SwipeRefreshLayout that also loads more: once its content cannot scroll further down, an
 * upward drag pulls a footer view up from the bottom, pushing the content with it. Released past
 * the footer's height, the footer stays and onLoadMore() is called; the caller hides it again
 * with setLoadMore(false). Pull-down refresh can be switched off with setisUpRefresh(false).
 */
public class CtrlSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        /**
         * How far, in pixels, the footer has been pulled up.
         */
        void onPushDistance(int distance);

        /**
         * true once the footer is pulled far enough that letting go loads more.
         */
        void onPushEnable(boolean enable);
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 200;

    /**
     * The refresh circle, the one child SwipeRefreshLayout adds itself.
     */
    private final View mCircleView;
    private View mFooterView;
    private OnPushLoadMoreListener mOnPushLoadMoreListener;
    private boolean mLoadMore;

    private final int mTouchSlop;
    private float mDownY;
    private float mPushStartY;
    private boolean mIsPushing;
    private boolean mPushEnable;
    private int mPushDistance;
    private ValueAnimator mAnimator;

    public CtrlSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CtrlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCircleView = getChildCount() > 0 ? getChildAt(0) : null;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The content: the child that is neither the refresh circle nor the footer.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mCircleView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    public void setFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        if (footerView != null) {
            addView(footerView);
        }
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener onPushLoadMoreListener) {
        this.mOnPushLoadMoreListener = onPushLoadMoreListener;
    }

    /**
     * false switches pull-down refresh off; loading more still works.
     */
    public void setisUpRefresh(boolean isUpRefresh) {
        setEnabled(isUpRefresh);
    }

    /**
     * true shows the footer as loading; false hides it again.
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        animatePushDistance(loadMore && mFooterView != null ? mFooterView.getMeasuredHeight() : 0);
    }

    private boolean canPush() {
        View content = getContent();
        return mFooterView != null && mOnPushLoadMoreListener != null && !mLoadMore && !isRefreshing()
                && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mIsPushing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsPushing && mDownY - y > mTouchSlop && canPush()) {
                    mIsPushing = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mPushStartY = y + mPushDistance / DRAG_RATE;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mIsPushing) {
                    int distance = (int) ((mPushStartY - y) * DRAG_RATE);
                    if (distance < 0) {
                        // Dragged back below the start: the content takes the gesture again.
                        setPushDistance(0);
                        mIsPushing = false;
                        mDownY = y;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                    setPushDistance(distance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPushing) {
                    mIsPushing = false;
                    int footerHeight = mFooterView.getMeasuredHeight();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPushDistance >= footerHeight) {
                        mLoadMore = true;
                        animatePushDistance(footerHeight);
                        mOnPushLoadMoreListener.onLoadMore();
                    } else {
                        animatePushDistance(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void animatePushDistance(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mPushDistance, target);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPushDistance((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setPushDistance(int distance) {
        if (distance == mPushDistance) {
            return;
        }
        mPushDistance = distance;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(-distance);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(-distance);
        }
        if (mOnPushLoadMoreListener != null) {
            mOnPushLoadMoreListener.onPushDistance(distance);
            boolean enable = mFooterView != null && distance >= mFooterView.getMeasuredHeight();
            if (enable != mPushEnable) {
                mPushEnable = enable;
                mOnPushLoadMoreListener.onPushEnable(enable);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFooterView != null) {
            mFooterView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * The footer waits just below the bottom edge; the push distance moves it up by translation.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mFooterView != null) {
            int height = getMeasuredHeight();
            mFooterView.layout(0, height, getMeasuredWidth(), height + mFooterView.getMeasuredHeight());
        }
    }
}
