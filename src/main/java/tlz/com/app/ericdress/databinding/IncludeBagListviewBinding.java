/*
 * Binds the include_bag_listview layout, a single ListView at its root, to one BaseAdapter
 * variable. setAdapter, or setVariable with id 31, stores the adapter, sets bit 0x1 and schedules
 * a rebind. executeBindings then hands the stored adapter to the ListView. No observables are
 * registered, so onFieldChange always reports nothing handled.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;

import tlz.com.app.ericdress.R;

public class IncludeBagListviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ListView listView;
    // variables
    @Nullable
    private BaseAdapter mAdapter;

    /**
     * 0x1 means the adapter was set and 0x2 means a full rebind. The initial -1 keeps both bits
     * set until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;
    public IncludeBagListviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since the adapter is a plain variable rather than an observable.
        super(bindingComponent, root, 0);
        // A single slot, because the ListView is both the root and the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id but 31 returns false, so the caller learns that the variable is not part of this
        // layout.
        boolean variableSet = true;
        switch(variableId) {
            case 31 :
                setAdapter((BaseAdapter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter Adapter) {
        // The field is written before the dirty bit is raised, so the scheduled pass reads the new
        // adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setAdapter that races with this
        // pass leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = mAdapter;
        // 0x3 covers both bits, so the adapter is pushed after setAdapter and after invalidateAll.
        // A null adapter is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                this.listView.setAdapter(adapter);
        }
    }
    @NonNull
    public static IncludeBagListviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagListviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (IncludeBagListviewBinding)DataBindingUtil.<IncludeBagListviewBinding>inflate(inflater, R.layout.include_bag_listview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeBagListviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagListviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_bag_listview, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeBagListviewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagListviewBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // A view that doesn't carry this layout's root tag is refused with a RuntimeException.
        if (!"layout/include_bag_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBagListviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
