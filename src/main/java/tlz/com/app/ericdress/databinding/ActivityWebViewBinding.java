/*
 * Holds typed handles to the title text, progress bar and WebView of activity_web_view, read from
 * one walk of the inflated tree. Any inflate or bind path reaches the constructor, which fills
 * four slots, links the root to the binding and calls invalidateAll to queue a pass. That pass
 * only zeroes the flags; nothing here loads a page, moves the progress bar or sets the title.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;

import tlz.com.app.ericdress.R;

/**
 * Binding for activity_web_view: the page title, the loading progress and the web view.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view carries an expression, so every view other than the root is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_web_title, 1);
        sViewsWithIds.put(R.id.pb_progress_bar, 2);
        // web_view takes slot 3, the highest; another id would need slot 4 and a count of 5 in the
        // constructor.
        sViewsWithIds.put(R.id.web_view, 3);
    }

    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbProgressBar;
    @NonNull
    public final FontTextView tvWebTitle;
    @NonNull
    public final WebView webView;

    public ActivityWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the title, 2 the progress bar and 3 the WebView.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.mboundView0.setTag(null);
        // Each cast must match the view type at its slot; a layout change that swaps types makes
        // this throw ClassCastException.
        this.pbProgressBar = (ProgressBar) bindings[2];
        this.tvWebTitle = (FontTextView) bindings[1];
        this.webView = (WebView) bindings[3];
        // Links the root back to this binding so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 observed-field slots, so no field change marks this binding dirty.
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
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null parent lets the root's layout params apply; attachToRoot true also adds the
        // root to it.
        return DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, so XML layout params on the root are dropped; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_web_view has this tag; binding the same root twice
        // throws, since its tag was cleared.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
