/*
 * Holds direct references to the views of item_review_size so a caller can fill the option text,
 * bar and percentage itself, since the layout has no variables or expressions. The constructor
 * maps the views into slots, tags the root with this binding and marks one dirty flag. The rebind
 * that follows runs executeBindings, which only clears that flag. The static factories either go
 * through DataBindingUtil.inflate, or inflate without a parent and hand the root to bind, which
 * checks its layout tag before constructing.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Views of one size-fit percentage bar: the option's text, the bar and the percentage.
 */
public class ItemReviewSizeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot here must stay below the 4
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final ProgressBar progressSmall;
    public final FontTextView textSmall;
    public final FontTextView textSmallNum;
    /**
     * -1 sets every bit, so the binding reads as pending from the start; invalidateAll then
     * narrows it to flag 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.text_small, 1);
        sViewsWithIds.put(R.id.progress_small, 2);
        sViewsWithIds.put(R.id.text_small_num, 3);
    }

    public ItemReviewSizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by id and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is only needed to locate the root, so it is cleared once the root is
        // mapped.
        this.mboundView0.setTag(null);
        this.progressSmall = (ProgressBar) bindings[2];
        this.textSmall = (FontTextView) bindings[1];
        this.textSmallNum = (FontTextView) bindings[3];
        setRootTag(root);
        // Sets flag 1 and requests the first binding pass through requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flags: after construction the value is 1, and
            // it goes back to 1 after every invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so a field change never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset to 0 under the lock but drive no view writes; the reset
            // alone ends the pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemReviewSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds as long as DataBindingUtil maps item_review_size to this class; otherwise
        // it throws ClassCastException.
        return (ItemReviewSizeBinding) DataBindingUtil.inflate(inflater, R.layout.item_review_size, root, attachToRoot, bindingComponent);
    }

    public static ItemReviewSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReviewSizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_review_size, null, false), bindingComponent);
    }

    public static ItemReviewSizeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws.
     */
    public static ItemReviewSizeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a root inflated from item_review_size carries "layout/item_review_size_0" and
        // passes, while a null or foreign tag fails equals and reaches the throw.
        if ("layout/item_review_size_0".equals(view.getTag())) {
            return new ItemReviewSizeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
