/*
 * Wraps fragment_new_in's root frame and its load-more recycler, both resolved in one mapBindings
 * pass in the constructor. The constructor then clears the root's layout tag, records the binding
 * on the root and calls invalidateAll. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and reset by executeBindings. The inflate overloads
 * either delegate to DataBindingUtil or inflate with no parent and pass the view to bind, which
 * checks the layout tag first.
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

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

/**
 * Binding for fragment_new_in, one category page of the new-in list: a product grid that loads
 * more as it scrolls. It has no variables.
 */
public class FragmentNewInBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is found by id. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * The root frame stays private; only the recycler is exposed.
     */
    private final FrameLayout mboundView0;
    public final LoadMoreRecyclerView recyclerView;

    /**
     * All bits set, so the instance counts as pending until the constructor's invalidateAll
     * narrows it to 0x1L.
     */
    private long mDirtyFlags = -1;

    public FragmentNewInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root in slot 0 plus the recycler in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag the root carried for the lookup.
        this.mboundView0.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed in, because the layout has only this one flag.
            mDirtyFlags = 0x1L;
        }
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
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero under the lock is what makes hasPendingBindings return false after
            // this pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentNewInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast must match the binding type DataBindingUtil creates for fragment_new_in.
        return (FragmentNewInBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_in, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewInBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_new_in, null, false), bindingComponent);
    }

    public static FragmentNewInBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_new_in is accepted.
        if (!"layout/fragment_new_in_0".equals(view.getTag())) {
            // The message includes the tag actually found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewInBinding(bindingComponent, view);
    }
}
