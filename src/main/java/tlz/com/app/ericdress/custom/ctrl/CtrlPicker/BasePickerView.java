package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import tlz.com.app.ericdress.R;

/**
 * 选择器的基类
 * <p>
 * Shows a picker over the activity's content: a dimmed full-screen layer with the picker's own
 * layout at the bottom, sliding in and out with the animations of PickerViewAnimateUtil. A tap on
 * the dimmed part dismisses it. The context must belong to an Activity.
 */
public class BasePickerView {

    protected final Context context;
    private final FrameLayout rootView;
    protected final FrameLayout contentContainer;
    private boolean isShowing;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.ctrl_picker_dim));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        // Clickable so that taps on the picker itself do not fall through to the dimmed layer.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Inflates the picker's layout into the bottom container and returns it.
     */
    protected View inflateContent(int layoutRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
        contentContainer.addView(view);
        return view;
    }

    public void show() {
        if (isShowing) {
            return;
        }
        ViewGroup decorView = getContentParent();
        if (decorView == null) {
            return;
        }
        if (rootView.getParent() != null) {
            // Still attached from a dismiss whose removal has not run yet.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        isShowing = true;
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Slides the picker out and removes it once the animation's time has passed.
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        Animation out = AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(out);
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowing && rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
        }, out.getDuration());
    }

    private ViewGroup getContentParent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return null;
        }
        return (ViewGroup) ((Activity) c).findViewById(android.R.id.content);
    }
}
