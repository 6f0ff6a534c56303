/*
 * Draws three dots in equal cells across the padded content area. While the animator runs, each
 * frame stores a progress from 0 to 1 and redraws, and every dot's radius follows that progress at
 * its own offset. The animation starts from show or from attach while the view is visible, and
 * stops on hide or detach. A stopped animator is dropped and a new one is made on the next start.
 */
package tlz.com.app.ericdress.mvvm.view.dialog.animationview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import tlz.com.app.ericdress.R;

/**
 * 加载动画
 * <p>
 * Three dots that pulse one after another while the view is shown and attached. hide() leaves the
 * view's space in place (INVISIBLE), so a header holding it keeps its height.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 3;
    /**
     * Length of one pulse cycle in milliseconds.
     */
    private static final long DURATION = 750;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * Animation progress from 0 to 1, repeating.
     */
    private float mProgress;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(ContextCompat.getColor(context, R.color.ctrl_loading_dot));
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        setVisibility(INVISIBLE);
        stopAnimation();
    }

    private void startAnimation() {
        // Stops a second animator from being stacked when show and attach both start the
        // animation.
        if (mAnimator != null && mAnimator.isStarted()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Clearing it lets the next start build a fresh animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is hidden when it is attached stays still until show is called.
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the repeating animator so it stops redrawing a view that is off screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the dimension resource plus padding; resolveSize then fits it to the
        // parent's limits.
        int width = getResources().getDimensionPixelSize(R.dimen.ctrl_loading_width) + getPaddingLeft() + getPaddingRight();
        int height = getResources().getDimensionPixelSize(R.dimen.ctrl_loading_height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = contentWidth / DOT_COUNT;
        // For example, a content area of 90 by 30 px gives 30 px cells, and min(30, 30) / 2 * 0.8
        // gives a 12 px largest radius.
        float maxRadius = Math.min(cell, contentHeight) / 2f * 0.8f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot's pulse lags the one before it by a third of the cycle.
            float phase = (mProgress + 1f - i / (float) DOT_COUNT) % 1f;
            // At phase 0 the cosine is 1, so the scale is 1. At phase 0.5 the cosine is 0, so the
            // scale is 0.4. Each dot therefore shrinks to 40% and grows back once per cycle.
            // Adding 1 before the modulo keeps the phase from going negative; for example,
            // progress 0.1 for the second dot gives (0.1 + 1 - 0.333) % 1 = 0.767.
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * phase));
            // Centres each dot in its own cell.
            float centerX = getPaddingLeft() + cell * i + cell / 2f;
            canvas.drawCircle(centerX, centerY, maxRadius * scale, mPaint);
        }
    }
}
