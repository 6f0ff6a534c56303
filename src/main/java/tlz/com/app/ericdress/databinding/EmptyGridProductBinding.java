/*
 * Wraps an inflated empty_grid_product view and exposes its one TextView. Each inflate and bind
 * path ends in the constructor, which maps the root and none_text into a two-slot array, stores
 * the binding on the root and marks it dirty. mDirtyFlags, read and written under the instance
 * lock, is its only state: invalidateAll sets it to one flag, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero.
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
import android.widget.TextView;

import tlz.com.app.ericdress.R;

/**
 * Binding for empty_grid_product, the row a product grid shows when it has nothing to list. It
 * has no variables; callers replace the text of noneText themselves.
 */
public class EmptyGridProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 1 is found by id. Slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.none_text, 1);
    }

    /**
     * All bits set (-1), so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView noneText;

    public EmptyGridProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and none_text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root carried its layout tag only for lookup; it is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.noneText = (TextView) bindings[1];
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing in the layout is bound to data.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings rather than running it now.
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
            // Read and cleared in one locked step, so an invalidateAll from another thread is
            // either seen now or sets the flag again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EmptyGridProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyGridProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for it.
        return (EmptyGridProductBinding) DataBindingUtil.inflate(inflater, R.layout.empty_grid_product, root, attachToRoot, bindingComponent);
    }
    public static EmptyGridProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyGridProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.empty_grid_product, null, false), bindingComponent);
    }
    public static EmptyGridProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyGridProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for empty_grid_product is accepted.
        if (!"layout/empty_grid_product_0".equals(view.getTag())) {
            // The message includes the actual tag, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyGridProductBinding(bindingComponent, view);
    }
}
