/*
 * Wraps an inflated item_category_right tree and exposes its FontTextView rightName and its
 * RecyclerView rightRecycleView. Every inflate overload reaches either DataBindingUtil.inflate or
 * bind, and bind rejects any root without the layout tag before the constructor maps the three
 * views. Nothing is bound to the views, so mDirtyFlags only records whether a pass is pending:
 * invalidateAll sets one bit and executeBindings clears it under the same lock.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * Binding for item_category_right, one second-level group: its name over a grid of its
 * third-level categories. It has no variables; the adapter fills both views.
 */
public class ItemCategoryRightBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.right_name, 1);
        sViewsWithIds.put(R.id.right_recycle_view, 2);
    }
    private final LinearLayout mboundView0;
    public final FontTextView rightName;
    public final RecyclerView rightRecycleView;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings, even before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers root slot 0 and id slots 1 and 2, so a new entry in sViewsWithIds
        // needs this count raised, or its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, right after mapping; the tags of the two child views are
        // left as they are.
        this.mboundView0.setTag(null);
        this.rightName = (FontTextView) bindings[1];
        this.rightRecycleView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves the single bit set and queues a rebind, so the views count as pending until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This only queues the pass; executeBindings runs later and is what clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because this reset and invalidateAll take the same lock, an invalidate that lands
            // after the reset keeps its bit, and one that lands before it is cleared.
            mDirtyFlags = 0;
        }
    }

    public static ItemCategoryRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCategoryRightBinding) DataBindingUtil.inflate(inflater, R.layout.item_category_right, root, attachToRoot, bindingComponent);
    }

    public static ItemCategoryRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryRightBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no layout params from a container, and bind then
        // checks its tag as it does for any other view.
        return bind(inflater.inflate(R.layout.item_category_right, null, false), bindingComponent);
    }

    public static ItemCategoryRightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCategoryRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_category_right is accepted.
        if (!"layout/item_category_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryRightBinding(bindingComponent, view);
    }
}
