/*
 * Wraps an inflated fragment_category_right view and exposes its RecyclerView as a public field.
 * Every inflate and bind path ends in the constructor, which maps the root and recycler_view into
 * a two-slot array, casts them, stores the binding on the root and marks it dirty. mDirtyFlags,
 * guarded by the instance lock, is the only state: invalidateAll sets it to one flag,
 * executeBindings clears it and hasPendingBindings reports whether it is nonzero.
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
import android.widget.FrameLayout;

import tlz.com.app.ericdress.R;

/**
 * Binding for fragment_category_right, the page of one first-level category: a list of its
 * second-level groups under the category banner. It has no variables.
 */
public class FragmentCategoryRightBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;

    /**
     * -1 sets all bits, so a binding is pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentCategoryRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and recycler_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag served only to find it, so it is cleared once found.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if the view with this id is not a RecyclerView.
        this.recyclerView = (RecyclerView) bindings[1];
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing in the layout is bound to data.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings instead of running it now.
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
        // The super call registers zero observable fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step so a concurrent invalidateAll either is seen now
            // or sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCategoryRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for it.
        return (FragmentCategoryRightBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category_right, root, attachToRoot, bindingComponent);
    }

    public static FragmentCategoryRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryRightBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.fragment_category_right, null, false), bindingComponent);
    }

    public static FragmentCategoryRightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_category_right is accepted.
        if (!"layout/fragment_category_right_0".equals(view.getTag())) {
            // The message includes the actual tag, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryRightBinding(bindingComponent, view);
    }
}
