package tlz.com.app.ericdress.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * View animations: sliding a bar in from and out to the bottom, and the picture that flies into
 * the bag.
 */
public class AnimationUtil {

    private static final long SLIDE_DURATION = 300;
    private static final long FLY_DURATION = 600;

    /**
     * Slides a view up from below its place into it.
     */
    public static Animation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SLIDE_DURATION);
        return animation;
    }

    /**
     * Slides a view down out of its place.
     */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(SLIDE_DURATION);
        return animation;
    }

    /**
     * A small copy of the product picture flies from the start view to the bag view, shrinking on
     * its way, inside the container that holds both; it is removed when it lands.
     */
    public static void AddToShopingCart(View start, View end, Context context, final ViewGroup container, Drawable drawable) {
        if (start == null || end == null || container == null || drawable == null) {
            return;
        }
        int size = ToolsUtil.dip2px(context, 40);
        final ImageView flying = new ImageView(context);
        flying.setImageDrawable(drawable);
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(flying, new FrameLayout.LayoutParams(size, size));

        int[] containerLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        start.getLocationInWindow(startLocation);
        end.getLocationInWindow(endLocation);
        float fromX = startLocation[0] - containerLocation[0] + (start.getWidth() - size) / 2f;
        float fromY = startLocation[1] - containerLocation[1] + (start.getHeight() - size) / 2f;
        float toX = endLocation[0] - containerLocation[0] + (end.getWidth() - size) / 2f;
        float toY = endLocation[1] - containerLocation[1] + (end.getHeight() - size) / 2f;

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flying, "translationX", fromX, toX),
                ObjectAnimator.ofFloat(flying, "translationY", fromY, toY),
                ObjectAnimator.ofFloat(flying, "scaleX", 1f, 0.3f),
                ObjectAnimator.ofFloat(flying, "scaleY", 1f, 0.3f));
        set.setDuration(FLY_DURATION);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(flying);
            }
        });
        set.start();
    }
}
