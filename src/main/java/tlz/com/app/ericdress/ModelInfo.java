/*
 * Binds a layout made of a LinearLayout holding a ListView, with the adapter as the only bound
 * value. setAdapter marks a dirty bit and requests a rebind, and executeBindings then hands the
 * stored adapter to the ListView. The fragment variable is stored but never bound.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import tlz.com.app.ericdress.mvvm.view.fragment.MoteInfoFragment;

public class ModelInfo extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * No views are reached by id only; both views are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout mboundView0;
    private final ListView mboundView1;
    private MoteInfoFragment mFrag;
    private BaseAdapter mAdapter;
    
    /**
     * 0x2 marks a new adapter and 0x4 a full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    
    public ModelInfo(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 64 is the fragment and 31 the adapter; any other id returns false.
        switch (variableId) {
            case 64:
                setFrag((MoteInfoFragment) variable);
                break;
            case 31:
                setAdapter((BaseAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Only stores the fragment, without marking anything dirty.
     */
    public void setFrag(MoteInfoFragment Frag) {
        this.mFrag = Frag;
    }
    
    public MoteInfoFragment getFrag() {
        return mFrag;
    }
    
    public void setAdapter(BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        // The ListView's adapter is not changed here; the change reaches the ListView on the
        // scheduled rebind through executeBindings.
        super.requestRebind();
    }
    
    public BaseAdapter getAdapter() {
        return mAdapter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so an adapter set during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter Adapter = mAdapter;
        
        // Either bit triggers the call, so the first pass hands the ListView a null adapter if
        // none has been set yet.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setAdapter(Adapter);
        }
    }
    
    public static ModelInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ModelInfo inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ModelInfo) DataBindingUtil.inflate(inflater, R.layout.fragment_modelinfo, root, attachToRoot, bindingComponent);
    }
    
    public static ModelInfo inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ModelInfo inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_modelinfo, null, false), bindingComponent);
    }
    
    public static ModelInfo bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ModelInfo bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's binding tag by throwing a RuntimeException.
        if (!"layout/fragment_modelinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModelInfo(bindingComponent, view);
    }
}
