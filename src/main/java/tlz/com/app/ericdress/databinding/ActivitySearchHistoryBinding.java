/*
 * Holds typed references to the views of the activity_search_history layout, found once at
 * construction, and tracks whether a rebind is pending. Every static bind and inflate overload
 * ends in the constructor. The inflate overloads either hand this layout to DataBindingUtil, or
 * inflate it themselves and call bind, which checks the root's tag first. The constructor fills
 * the view fields from the mapped slots, clears the root's lookup tag and marks everything dirty.
 * No variables are accepted, and executeBindings only clears the dirty flags, so no view content
 * is set from here.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.widget.StackLabelView;

public class ActivitySearchHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which is located by its tag instead, so it has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSearchDelete;
    public final StackLabelView labelViewHistory;
    public final StackLabelView labelViewPopular;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 1. Every read and write is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    public final FontTextView searchBtnBack;
    public final FontEditText searchEtInputs;
    public final ImageView searchImg;
    public final TextView searchTvDelete;
    public final FontTextView textHistory;
    public final FontTextView textPopular;

    static {
        sViewsWithIds.put(R.id.search_img, 1);
        sViewsWithIds.put(R.id.search_et_inputs, 2);
        sViewsWithIds.put(R.id.search_tv_delete, 3);
        sViewsWithIds.put(R.id.search_btn_back, 4);
        sViewsWithIds.put(R.id.text_history, 5);
        sViewsWithIds.put(R.id.iv_search_delete, 6);
        sViewsWithIds.put(R.id.label_view_history, 7);
        sViewsWithIds.put(R.id.text_popular, 8);
        sViewsWithIds.put(R.id.label_view_popular, 9);
    }

    public static ActivitySearchHistoryBinding bind(View root, DataBindingComponent bindingComponent) {
        // The tag is compared with equals on the literal. A root with a null tag, or with another
        // layout's tag, falls through to the exception instead of producing a half-mapped binding.
        if ("layout/activity_search_history_0".equals(root.getTag())) {
            return new ActivitySearchHistoryBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public ActivitySearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 10 is one more than the highest slot, 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivSearchDelete = (ImageView) bindings[6];
        this.labelViewHistory = (StackLabelView) bindings[7];
        this.labelViewPopular = (StackLabelView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping; setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.searchBtnBack = (FontTextView) bindings[4];
        this.searchEtInputs = (FontEditText) bindings[2];
        this.searchImg = (ImageView) bindings[1];
        this.searchTvDelete = (TextView) bindings[3];
        this.textHistory = (FontTextView) bindings[5];
        this.textPopular = (FontTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings through the library's rebind mechanism instead of running it
        // at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read value is never used. Resetting to 0 is what makes hasPendingBindings return
            // false after a pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_history, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes
        // have no parent to apply to. The detached result still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_search_history, null, false), bindingComponent);
    }

    public static ActivitySearchHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
