/*
 * Feeds every event to a platform ScaleGestureDetector for pinches, and tracks one active pointer
 * itself for drags. A drag starts once that pointer has moved the touch slop, after which each
 * move is reported as a delta. When the finger lifts during a drag, the velocity from a
 * VelocityTracker decides whether a fling is reported as well. The tracker and the drag state live
 * only from ACTION_DOWN to ACTION_UP or ACTION_CANCEL.
 */
package tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into pinch scaling, one-finger drags past the touch slop, and the fling that
 * ends a drag, for an OnGestureListener.
 */
public class ScaleDragDetector implements GestureDetector {

    private final ScaleGestureDetector mScaleDetector;
    private final float mTouchSlop;
    private final float mMinimumVelocity;
    private OnGestureListener mListener;
    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * -1 means no pointer is tracked; it is set on each down and cleared when the gesture ends.
     */
    private int mActivePointerId = -1;

    public ScaleDragDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false tells the platform detector the event was not used, so no NaN or
                // infinite factor ever reaches the listener.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean isScaling() {
        return mScaleDetector.isInProgress();
    }

    @Override
    public boolean isDragging() {
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees every event first, so isScaling is current when the move below
        // is handled.
        mScaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // If the tracked pointer is not in this event, the first pointer is used instead.
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    index = 0;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                if (!mIsDragging) {
                    // The distance is measured from the last recorded point, which stays at the
                    // down point until dragging begins. Example: with a slop of 8, a move of 6
                    // across and 6 down (about 8.5) starts the drag.
                    mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (mIsDragging) {
                    // During a pinch, moves are not reported but the last position still advances,
                    // so nothing jumps when the pinch ends.
                    if (!mScaleDetector.isInProgress() && mListener != null) {
                        mListener.onDrag(dx, dy);
                    }
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The drag follows another finger when the tracked one lifts.
                int pointerIndex = ev.getActionIndex();
                if (ev.getPointerId(pointerIndex) == mActivePointerId) {
                    // When the tracked finger lifts, one of the first two pointers takes over:
                    // index 1 if the lifting one is at 0, otherwise index 0.
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newIndex);
                    mLastTouchX = ev.getX(newIndex);
                    mLastTouchY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A fling is reported only at the end of a drag.
                if (mIsDragging && mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    float vy = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinimumVelocity && mListener != null) {
                        // The listener gets negated velocities, with the last touch point as the
                        // start.
                        mListener.onFling(mLastTouchX, mLastTouchY, -vx, -vy);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the gesture here and release the tracker.
                mActivePointerId = -1;
                mIsDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        return true;
    }
}
