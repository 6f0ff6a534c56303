/*
 * Wraps the empty_no_invited layout, whose only mapped view is its root LinearLayout, and binds no
 * data to it. bind checks that the view carries this layout's tag. The constructor finds the root
 * through mapBindings, stores the binding on it and marks the binding dirty, and executeBindings
 * later clears that flag without touching any view.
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

import tlz.com.app.ericdress.R;

/**
 * Binding for empty_no_invited, the row the invited-friends list shows while it is empty.
 */
public class EmptyNoInvitedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so only the root slot is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root is kept private, and callers reach it through getRoot().
     */
    private final LinearLayout mboundView0;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so a flag set by invalidateAll on another thread
        // can't fall between them and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public EmptyNoInvitedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, a second bind on this same view fails its tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag means the whole layout, and no expression reads it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 0x1 after construction gives true, and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change ever asks for a rebind.
        return false;
    }

    public static EmptyNoInvitedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyNoInvitedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EmptyNoInvitedBinding)DataBindingUtil.inflate(inflater, R.layout.empty_no_invited, root, attachToRoot, bindingComponent);
    }
    public static EmptyNoInvitedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyNoInvitedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout_ attributes have no parent
        // to resolve against.
        return bind(inflater.inflate(R.layout.empty_no_invited, null, false), bindingComponent);
    }
    public static EmptyNoInvitedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyNoInvitedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from empty_no_invited carries this tag. Any other view throws here.
        if (!"layout/empty_no_invited_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyNoInvitedBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, so the binding is pending from the moment its fields are
     * initialised.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
