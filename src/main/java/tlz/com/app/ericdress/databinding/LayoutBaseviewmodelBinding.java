/*
 * Binds a layout whose single view is its root to a BaseViewModel variable that the binding pass
 * never reads. The constructor, invalidateAll and hasPendingBindings follow the usual dirty-flag
 * cycle, but executeBindings only clears the flags and writes nothing to the view. setViewModel
 * stores the model without marking anything dirty.
 */
package tlz.com.app.ericdress.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutBaseviewmodelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; the only binding slot is the root.
        sViewsWithIds = null;
    }
    // views
    private final android.view.View rootView;
    // variables
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel mViewModel;

    public LayoutBaseviewmodelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots: no model is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Produces one entry, the root view at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, so hasPendingBindings reports true until the
                // next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // An object of the wrong type fails the cast; null is accepted.
            case 117 : // viewModel
                setViewModel((tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel) variable);
                return true;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel viewModel) {
        // Only stores the reference: there is no dirty bit, no notification and no rebind request,
        // so views and listeners see no change.
        this.mViewModel = viewModel;
    }
    @Nullable
    public tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field-change notice is ignored and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutBaseviewmodelBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.layout_baseviewmodel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then validates the tag through bind.
     */
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.layout_baseviewmodel, null, false), bindingComponent);
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with the layout_baseviewmodel marker is accepted; any other tag
        // throws a RuntimeException.
        if (!"layout/layout_baseviewmodel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new tlz.com.app.ericdress.databinding.LayoutBaseviewmodelBinding(bindingComponent, view);
    }
}
