/*
 * Looks up the splash screen's ad container, random-ad image and skip label once, in the
 * constructor, and keeps them in public fields. The dirty flags only mark that the first pass is
 * due; executeBindings clears them, which turns hasPendingBindings false. Each inflate path ends
 * in bind(View, DataBindingComponent), which checks the root's tag and then runs the constructor.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Gives typed access to the views of activity_splash. The layout declares no variables, so a
 * binding pass has nothing to write.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout flAdContainer;
    public final FontTextView ftvSkip;
    public final ImageView ivRandomAd;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_ad_container, 1);
        sViewsWithIds.put(R.id.iv_random_ad, 2);
        sViewsWithIds.put(R.id.ftv_skip, 3);
    }

    /**
     * The constructor clears this root's tag, so binding the same view a second time fails this
     * check and throws.
     */
    public static ActivitySplashBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/activity_splash_0".equals(root.getTag())) {
            return new ActivitySplashBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // The count 4 covers the root at slot 0 plus fl_ad_container, iv_random_ad and ftv_skip
        // at slots 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // These three keep their tags because they were found by id; only the root's tag is
        // cleared.
        this.flAdContainer = (FrameLayout) bindings[1];
        this.ivRandomAd = (ImageView) bindings[2];
        this.ftvSkip = (FontTextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the one pass that clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; the pass itself reads no bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist, so every id is refused and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no change notice leads to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into a parent; DataBindingUtil creates the binding for the inflated root.
        return (ActivitySplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }

    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
