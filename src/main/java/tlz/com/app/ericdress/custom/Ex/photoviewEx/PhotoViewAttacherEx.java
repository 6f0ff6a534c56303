/*
 * Drives an ImageView in MATRIX scale type through three matrices. mBaseMatrix fits and centres
 * the drawable in the view, mSuppMatrix holds the user's zoom and pan on top of it, and their
 * product in mDrawMatrix is what the view draws. onTouch passes touches to a ScaleDragDetector,
 * which calls back onScale, onDrag and onFling, and to a platform GestureDetector for single and
 * double taps. Every change to mSuppMatrix is followed by checkAndDisplayMatrix, which corrects
 * the translation before the matrix reaches the view. The base matrix is rebuilt, and the zoom
 * dropped, by update and whenever the view changes size.
 */
package tlz.com.app.ericdress.custom.Ex.photoviewEx;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures.GestureDetector;
import tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures.OnGestureListener;
import tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures.ScaleDragDetector;

/**
 * 图片缩放
 * <p>
 * Makes an ImageView's image zoomable: pinch to scale between 1 and the maximum scale, drag and
 * fling to move a zoomed image, double tap to zoom in and back out. The image starts fitted and
 * centred in the view, and is kept from leaving a gap at an edge it could cover. A single tap goes
 * to the OnPhotoTapListener with its place on the image (0 to 1 across and down), or as a tap
 * outside the image.
 */
public class PhotoViewAttacherEx implements View.OnTouchListener, OnGestureListener,
        View.OnLayoutChangeListener {

    /**
     * getScale reads mSuppMatrix alone, so 1 means the fitted size, not the drawable's pixel size.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView mImageView;
    private final GestureDetector mScaleDragDetector;
    private final android.view.GestureDetector mTapDetector;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array for Matrix.getValues, reused by every getScale call.
     */
    private final float[] mMatrixValues = new float[9];
    private float mMaxScale = 3.0f;
    private int mDrawableWidth;
    private int mDrawableHeight;
    private OnPhotoTapListener mPhotoTapListener;
    /**
     * At most one fling runs at a time; a new fling or a new touch cancels the previous one.
     */
    private FlingRunnable mCurrentFlingRunnable;

    public PhotoViewAttacherEx(ImageView imageView) {
        mImageView = imageView;
        // In MATRIX scale type the view draws with the matrix passed to setImageMatrix instead of
        // fitting the image itself.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mScaleDragDetector = new ScaleDragDetector(imageView.getContext());
        mScaleDragDetector.setOnGestureListener(this);
        mTapDetector = new android.view.GestureDetector(imageView.getContext(), new SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Example: a tap at x = 300 on an image shown from 100 to 500 reports 0.5
                        // across.
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    } else {
                        mPhotoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below the double-tap level (2.5, or the maximum if lower), a double tap zooms to
                // that level around the tap point; otherwise it goes back to 1. The 0.01 margin
                // treats a scale within 0.01 of the target as already zoomed.
                float target = getScale() < Math.min(DOUBLE_TAP_SCALE, mMaxScale) - 0.01f ? Math.min(DOUBLE_TAP_SCALE, mMaxScale) : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
        // The view may not be laid out yet; with zero size the base matrix stays identity until
        // onLayoutChange rebuilds it.
        update(imageView.getDrawable());
    }

    public void setMaximumScale(float maximumScale) {
        // Values below 1 are raised to 1.
        mMaxScale = Math.max(MIN_SCALE, maximumScale);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Fits drawable (about to be, or already, shown by the view) into the view again and resets
     * the zoom.
     */
    public void update(Drawable drawable) {
        // A null drawable keeps the previous intrinsic size.
        if (drawable != null) {
            mDrawableWidth = drawable.getIntrinsicWidth();
            mDrawableHeight = drawable.getIntrinsicHeight();
        }
        updateBaseMatrix();
    }

    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // x and y are scaled together everywhere in this code, so the x entry is enough.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private void setScale(float scale, float focusX, float focusY) {
        // Dividing by the current scale turns the target into a relative factor. At 1.2, a target
        // of 2.5 posts a scale of about 2.08 around the focus point.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    private int getViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        // The user's zoom and pan are dropped along with the old fit.
        mSuppMatrix.reset();
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight();
        if (mDrawableWidth > 0 && mDrawableHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, mDrawableWidth, mDrawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly so the whole drawable fits, then centres it: a 1000x500
            // image in a 500x500 view becomes 500x250, placed 125 px down.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Set even when the sizes are unknown, so the view is given the bare user matrix rather
        // than an old fit.
        mImageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        // Base first, then the user's matrix, so zoom and pan act in view coordinates.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        if (mDrawableWidth <= 0 || mDrawableHeight <= 0) {
            return null;
        }
        // The drawable's own bounds, mapped through the draw matrix, give where it sits in the
        // view. The returned rect is shared and changes on the next call.
        mDisplayRect.set(0, 0, mDrawableWidth, mDrawableHeight);
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void checkAndDisplayMatrix() {
        checkMatrixBounds();
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Centres an image smaller than the view and keeps a larger one from showing a gap at an edge.
     */
    private void checkMatrixBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight();
        float deltaX = 0;
        float deltaY = 0;
        // Example for a 500 px tall view: an image 300 px tall with its top at 40 moves down to
        // top 100; one 800 px tall with its top at 30 moves up 30 to close the gap.
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        // Only translation is corrected here; the scale is left as it is.
        mSuppMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a fling that is still moving the image.
            cancelFling();
            // A zoomed image keeps the gesture from a paging parent until it reaches an edge.
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
            }
        }
        mScaleDragDetector.onTouchEvent(ev);
        mTapDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // A pinch may leave the image below 1, since onScale allows it down to half. On release it
        // is scaled back to 1 around the centre of the view's inner area.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            setScale(MIN_SCALE, getViewWidth() / 2f, getViewHeight() / 2f);
        }
        // Every event is consumed, so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // A step is refused only when it would go further past a limit. At or above mMaxScale only
        // shrinking passes, and at or below half the minimum only growing passes, so a single step
        // can still overshoot either limit a little.
        if ((scale < mMaxScale || scaleFactor < 1f) && (scale > MIN_SCALE / 2 || scaleFactor > 1f)) {
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // While a pinch is in progress, moves go to scaling only.
        if (mScaleDragDetector.isScaling()) {
            return;
        }
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
        // At the edge the drag goes on moving that way, the parent may page.
        RectF rect = getDisplayRect();
        ViewParent parent = mImageView.getParent();
        if (rect != null && parent != null) {
            boolean atLeftEdge = rect.left >= 0 && dx > 0;
            boolean atRightEdge = rect.right <= getViewWidth() && dx < 0;
            // Example: dragging right with the left edge already at 0 lets the parent intercept,
            // so a paging parent can turn the page; any other drag keeps the gesture here.
            parent.requestDisallowInterceptTouchEvent(!(atLeftEdge || atRightEdge));
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        cancelFling();
        mCurrentFlingRunnable = new FlingRunnable();
        // The detector hands over negated velocities, which match the scroll-offset direction
        // OverScroller works in.
        mCurrentFlingRunnable.fling((int) velocityX, (int) velocityY);
        mImageView.post(mCurrentFlingRunnable);
    }

    private void cancelFling() {
        if (mCurrentFlingRunnable != null) {
            mCurrentFlingRunnable.cancel();
            mCurrentFlingRunnable = null;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits the image, and that resets the user's zoom; a view that merely
        // moves keeps it.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
        }
    }

    /**
     * Moves a zoomed image on after a fling until the scroller stops or the image reaches its
     * edges.
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller mScroller = new OverScroller(mImageView.getContext());
        private int mCurrentX;
        private int mCurrentY;

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();
            // The scroll position is how far the image's left and top edges sit beyond the view's.
            // Example: an image at left = -200 starts at x 200 and can go up to its width minus
            // the view's width.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            mCurrentX = startX;
            mCurrentY = startY;
            // When the image fits both ways, no fling is started and the image does not move.
            if (maxX > 0 || maxY > 0) {
                mScroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY);
            }
        }

        void cancel() {
            mScroller.forceFinished(true);
        }

        @Override
        public void run() {
            // Returning without reposting ends the loop; after cancel's forceFinished, the next
            // call stops here.
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int newX = mScroller.getCurrX();
            int newY = mScroller.getCurrY();
            // The offset grows as the image moves left, so the image is translated by the old
            // offset minus the new one: going from 200 to 230 moves it 30 px left.
            mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
            checkAndDisplayMatrix();
            mCurrentX = newX;
            mCurrentY = newY;
            // Reposts for the next animation frame until the scroller is done.
            mImageView.postOnAnimation(this);
        }
    }
}
