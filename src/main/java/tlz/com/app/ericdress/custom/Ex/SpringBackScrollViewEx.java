/*
 * Lets the ScrollView's single child be dragged past the top or bottom, then animates it back when
 * the finger lifts. All of the work happens in dispatchTouchEvent. It moves the child with
 * setTranslationY instead of scrolling. While it does so it hides the gesture from the ScrollView
 * by sending it a cancel. Once the child is back at rest it sends a fresh down, so ordinary
 * scrolling resumes in the middle of the same gesture. downY, lastY and isSpringing carry the
 * gesture's state from one event to the next.
 */
package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 回弹ScrollView
 * <p>
 * A ScrollView whose content can be dragged past either end, at half the finger's speed, and
 * springs back when released.
 */
public class SpringBackScrollViewEx extends ScrollView {

    /**
     * Each pixel the finger moves past an end shifts the content by half a pixel, so a 40 px move
     * gives 20 px of translation.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int SPRING_BACK_DURATION = 300;

    private float downY;
    private float lastY;
    private boolean isSpringing;
    private final int touchSlop;

    public SpringBackScrollViewEx(Context context) {
        this(context, null);
    }

    public SpringBackScrollViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public SpringBackScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no child there is nothing to translate, so every event goes straight to the
        // ScrollView.
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner == null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                isSpringing = false;
                // Stops a spring-back that is still running, so a new touch picks up the content
                // where it is.
                inner.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (y - lastY) * DRAG_RATE;
                lastY = y;
                float translation = inner.getTranslationY();
                // pastTop holds when the view cannot scroll up any further and the content is
                // either already pulled down or at rest with the finger moving down; pastBottom is
                // the mirror case.
                boolean pastTop = !canScrollVertically(-1) && (translation > 0 || translation == 0 && dy > 0);
                boolean pastBottom = !canScrollVertically(1) && (translation < 0 || translation == 0 && dy < 0);
                // The slop test applies only to starting a pull; once springing, every move is
                // applied, even a small one.
                if ((pastTop || pastBottom) && (isSpringing || Math.abs(y - downY) > touchSlop)) {
                    float next = translation + dy;
                    // The content stops at its resting place instead of crossing it.
                    if (pastTop && next < 0 || pastBottom && next > 0) {
                        next = 0;
                    }
                    if (!isSpringing) {
                        isSpringing = true;
                        // The ScrollView is sent a cancel once, so it stops tracking a gesture it
                        // would otherwise scroll or pass on to its children.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    inner.setTranslationY(next);
                    return true;
                }
                if (isSpringing) {
                    // Back at rest: ordinary scrolling takes over from here.
                    isSpringing = false;
                    // A synthetic down lets the ScrollView start tracking from the finger's
                    // current position rather than from the original down.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inner.getTranslationY() != 0) {
                    inner.animate().translationY(0).setDuration(SPRING_BACK_DURATION).start();
                }
                if (isSpringing) {
                    isSpringing = false;
                    // An up or cancel that ends a pull is consumed here, so the ScrollView never
                    // sees it.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
