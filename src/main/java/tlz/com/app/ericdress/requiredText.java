/*
 * Binds an adapter to the grid of the required_text layout through the data binding lifecycle.
 * setAdapter and invalidateAll set dirty bits under this object's lock and ask for a rebind;
 * executeBindings later takes and clears those bits and, when either is set, hands the current
 * adapter to the grid. Instances come from the inflate and bind factories, which check the root's
 * layout tag before constructing.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds a BaseAdapter to the GridViewEx that forms the whole required_text layout: the text
 * counterpart of required_pictures (colorGrid).
 */
public class requiredText extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra views with ids, so mapBindings finds only the tagged
        // grid.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final tlz.com.app.ericdress.custom.Ex.GridViewEx colorgrid;
    // variables
    @Nullable
    private android.widget.BaseAdapter mAdapter;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a setAdapter arriving during this pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.BaseAdapter adapter = mAdapter;


        // 0x1 comes from setAdapter and 0x2 from invalidateAll; after construction the flags are
        // 0x2, so the grid gets the adapter, null until setAdapter runs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.colorgrid.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public requiredText(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One binding slot is mapped, and index 0 is the root view itself, the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.colorgrid = (tlz.com.app.ericdress.custom.Ex.GridViewEx) bindings[0];
        this.colorgrid.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the next executeBindings, which clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31, the same id setAdapter notifies with, belongs to this layout; any other id
        // returns false so the caller knows it was not taken.
        if (31 == variableId) {
            setAdapter((android.widget.BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable android.widget.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is set after mAdapter is written, so the next pass reads the new adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public android.widget.BaseAdapter getAdapter() {
        return mAdapter;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The layout observes no fields, so no field change ever causes a rebind.
        return false;
    }

    @NonNull
    public static requiredText inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static requiredText inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (requiredText)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.required_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static requiredText inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static requiredText inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check still applies.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.required_text, null, false), bindingComponent);
    }
    @NonNull
    public static requiredText bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static requiredText bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/required_text_0 is accepted. The constructor clears the
        // grid's tag, so binding the same view twice throws.
        if (!"layout/required_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new requiredText(bindingComponent, view);
    }
}
