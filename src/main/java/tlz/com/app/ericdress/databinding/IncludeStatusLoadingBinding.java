/*
 * Shows or hides a loading overlay from the view model's observable statusLoading flag.
 * setViewModel and changes to the flag set dirty bits and request a rebind. executeBindings reads
 * and clears the bits under the lock and re-registers an observer on the current flag. It then
 * sets the root FrameLayout and the inner FrameLayout to VISIBLE when the flag is true and to GONE
 * otherwise. The static inflate and bind methods build instances, and bind checks the layout's
 * root tag first.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class IncludeStatusLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The progress bar and the indicator view have no binding expressions, so they are found
        // by id at slots 2 and 3 and their tags are kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.av_loading_view, 3);
    }

    public final tlz.com.app.ericdress.mvvm.view.dialog.animationview.AVLoadingIndicatorView avLoadingView;
    public final android.widget.ProgressBar loading;
    public final android.widget.FrameLayout loadingDialog;
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel mViewModel;
    private final android.widget.FrameLayout mboundView1;

    public IncludeStatusLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root FrameLayout and slot 1 the inner FrameLayout, and these are the only
        // two views whose visibility is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avLoadingView = (tlz.com.app.ericdress.mvvm.view.dialog.animationview.AVLoadingIndicatorView) bindings[3];
        this.loading = (android.widget.ProgressBar) bindings[2];
        this.loadingDialog = (android.widget.FrameLayout) bindings[0];
        this.loadingDialog.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit falls inside the 0x7 mask, so the whole bind runs on the next pass.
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

    /**
     * Only variable id 117 is handled. Other ids return false and leave the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 117 :
                setViewModel((tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any of bits 0x1, 0x2 or 0x4 selects the same full recompute, so a new view model and
            // a flag toggle do identical work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the flag dirty. Returning true makes the base class schedule
     * executeBindings.
     */
    private boolean onChangeViewModelStatusLoading(android.databinding.ObservableBoolean ViewModelStatusLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps bits set mid-bind for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStatusLoadingBoolean = false;
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel viewModel = mViewModel;
        int viewModelStatusLoadingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelStatusLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.statusLoading
                    viewModelStatusLoading = viewModel.getStatusLoading();
                }
                // Moves the observer to the current flag, or removes it when the view model or its
                // flag is null, so stale flags stop triggering rebinds.
                updateRegistration(0, viewModelStatusLoading);


                // With no view model or no flag the value stays false, so the overlay is hidden.
                if (viewModelStatusLoading != null) {
                    // read ViewModel.statusLoading.get()
                    viewModelStatusLoadingBoolean = viewModelStatusLoading.get();
                }
            // Bits 0x8 and 0x10 note the branch taken and no later test uses them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: the flag turns true, so onChangeViewModelStatusLoading sets 0x1, and
                // this pass yields View.VISIBLE for both frames.
                if(viewModelStatusLoadingBoolean) {
                        viewModelStatusLoadingViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        viewModelStatusLoadingViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both frames always share one visibility value.
            this.loadingDialog.setVisibility(viewModelStatusLoadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelStatusLoadingViewVISIBLEViewGONE);
        }
    }

    public static IncludeStatusLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeStatusLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.include_status_loading, root, attachToRoot, bindingComponent);
    }
    public static IncludeStatusLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.include_status_loading, null, false), bindingComponent);
    }
    public static IncludeStatusLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not this layout's root.
        if (!"layout/include_status_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeStatusLoadingBinding(bindingComponent, view);
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.statusLoading
        0x2L: viewModel
        0x4L: invalidate all
    */
}
