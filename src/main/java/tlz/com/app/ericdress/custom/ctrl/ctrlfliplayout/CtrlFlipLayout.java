package tlz.com.app.ericdress.custom.ctrl.ctrlfliplayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 翻转布局
 * <p>
 * Two faces, like the two sides of a card: the first child shows at start, and the second child,
 * drawn in front of it, is the front face. toggleDown() flips the layout over downwards about its
 * horizontal axis and shows the other face; getFrontVisibility() tells whether the front face
 * (the second child) is the one showing or being flipped to.
 */
public class CtrlFlipLayout extends FrameLayout {

    private static final int HALF_DURATION = 150;

    private boolean isFrontShowing;
    private AnimatorSet flipAnimator;

    public CtrlFlipLayout(Context context) {
        super(context);
    }

    public CtrlFlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlFlipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCameraDistance(getResources().getDisplayMetrics().density * 8000);
        showFace();
    }

    public boolean getFrontVisibility() {
        return isFrontShowing;
    }

    /**
     * Flips to the other face: the layout turns away to edge-on, the faces swap, and it turns back
     * from the other side.
     */
    public void toggleDown() {
        if (flipAnimator != null && flipAnimator.isRunning()) {
            flipAnimator.end();
        }
        isFrontShowing = !isFrontShowing;
        ObjectAnimator away = ObjectAnimator.ofFloat(this, "rotationX", 0f, -90f);
        away.setDuration(HALF_DURATION);
        away.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFace();
            }
        });
        ObjectAnimator back = ObjectAnimator.ofFloat(this, "rotationX", 90f, 0f);
        back.setDuration(HALF_DURATION);
        flipAnimator = new AnimatorSet();
        flipAnimator.playSequentially(away, back);
        flipAnimator.start();
    }

    private void showFace() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(isFrontShowing ? View.INVISIBLE : View.VISIBLE);
        getChildAt(1).setVisibility(isFrontShowing ? View.VISIBLE : View.INVISIBLE);
    }
}
