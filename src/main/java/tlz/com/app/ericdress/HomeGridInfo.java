/*
 * Maps the inflated root and its two views with ids into three final fields. Its dirty-flag cycle
 * (invalidateAll, then requestRebind, then executeBindings) runs as usual but has no values to
 * write.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

/**
 * Binding for fragment_gridview. It has no variables and writes nothing during binding; the
 * fragments that inflate it give the grid its layout manager and adapter themselves, and use the
 * root (container) to lay the no-network view over the grid.
 */
public class HomeGridInfo extends ViewDataBinding {

    /**
     * There are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.none_text, 2);
    }
    public final FrameLayout container;
    public final TextView noneText;
    public final LoadMoreRecyclerView recyclerView;

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1, so hasPendingBindings
     * is true from the start until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public HomeGridInfo(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 3 covers the root plus two views with ids, and the slots must match
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, so a later bind on this same root sees null and
        // throws.
        this.container.setTag(null);
        this.noneText = (TextView) bindings[2];
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one flag bit marks the whole binding as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a pass is still pending, and only executeBindings resets it.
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
        // The binding observes no fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidateAll that comes
        // afterwards sets the flag again for a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }

    public static HomeGridInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeGridInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing root lets its layout params apply, and attachToRoot set to true also adds the
        // view to it.
        return (HomeGridInfo) DataBindingUtil.inflate(inflater, R.layout.fragment_gridview, root, attachToRoot, bindingComponent);
    }

    public static HomeGridInfo inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeGridInfo inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the XML layout_ attributes of the root are not applied until the caller
        // adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_gridview, null, false), bindingComponent);
    }

    public static HomeGridInfo bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeGridInfo bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_gridview is accepted.
        if (!"layout/fragment_gridview_0".equals(view.getTag())) {
            // For example, a root inflated from a different layout carries a different tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGridInfo(bindingComponent, view);
    }
}
