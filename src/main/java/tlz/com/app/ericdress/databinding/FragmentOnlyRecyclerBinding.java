/*
 * Wraps a layout whose only bound view is its root, a LoadMoreRecyclerView, and exposes it as
 * recyclerView. The inflate overloads and bind all reach the constructor, which finds the root by
 * its layout tag, clears that tag and requests a first rebind through invalidateAll. With no
 * variables or observables, executeBindings only resets mDirtyFlags, which hasPendingBindings
 * reads under the same lock.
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

import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;

import tlz.com.app.ericdress.R;

/**
 * Binding for fragment_only_recycler, whose root is the load-more list itself.
 */
public class FragmentOnlyRecyclerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child is looked up by id, so mapBindings records only the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until invalidateAll puts 0x1 here in the constructor. Both values count as
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    public FragmentOnlyRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root, which is also the list.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (LoadMoreRecyclerView) bindings[0];
        // Only the root carries a tag (its layout tag), which is cleared once it is found.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it now, so repeated invalidation before the next
        // pass ends in one executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns false.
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
    public static FragmentOnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOnlyRecyclerBinding>inflate(inflater, R.layout.fragment_only_recycler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_only_recycler, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOnlyRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlyRecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Holds only for a root inflated from fragment_only_recycler and not yet bound. The
        // constructor clears this tag, so binding the same view twice throws.
        if (!"layout/fragment_only_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlyRecyclerBinding(bindingComponent, view);
    }
}
