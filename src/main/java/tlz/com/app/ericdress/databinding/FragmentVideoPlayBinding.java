/*
 * Gives typed access to the player frame and the background image of fragment_video_play, with no
 * variables or expressions. Every inflate and bind path ends in the constructor, which maps the
 * three views, clears the root's tag and calls invalidateAll. The rebind that follows only zeroes
 * mDirtyFlags, and invalidateAll, hasPendingBindings and executeBindings each use it under the
 * binding's own lock.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tlz.com.app.ericdress.R;

/**
 * Binding for fragment_video_play: the frame the player is put into and the thumbnail shown until
 * playback starts.
 */
public class FragmentVideoPlayBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_play, 1);
        sViewsWithIds.put(R.id.iv_video_bg, 2);
    }

    /**
     * All bits are set until invalidateAll writes 0x1 in the constructor. Both values count as
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout flVideoPlay;
    @NonNull
    public final ImageView ivVideoBg;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentVideoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots. The root is slot 0, fl_video_play is slot 1 and iv_video_bg is slot 2, as
        // sViewsWithIds maps them. A view-type change in the layout makes the casts below throw.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flVideoPlay = (FrameLayout) bindings[1];
        this.ivVideoBg = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Stores this binding against the root view so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind rather than running it, so repeated invalidation before the next pass
        // ends in one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Non-zero from construction until the first executeBindings, then zero unless
                // invalidateAll runs again.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is pushed to the views. Clearing the flags is what makes hasPendingBindings false
     * after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVideoPlayBinding>inflate(inflater, R.layout.fragment_video_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_video_play, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of fragment_video_play passes. The constructor clears this tag, so
        // a second bind on the same view throws.
        if (!"layout/fragment_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoPlayBinding(bindingComponent, view);
    }
}
