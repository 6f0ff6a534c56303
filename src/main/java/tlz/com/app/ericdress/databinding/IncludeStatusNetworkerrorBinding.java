/*
 * Shows a network-error panel and wires its reload button from a BaseViewModel. setViewModel, or a
 * change to the view model's statusNetworkError, sets a dirty bit and requests a rebind.
 * executeBindings then takes the flags once, re-registers a listener on the current
 * ObservableBoolean and sets both panel views VISIBLE or GONE together. The reload button goes to
 * BindingConfig.setReload only when the view model itself changes or everything is invalidated.
 * Every read and write of mDirtyFlags is synchronized, so the setters' updates and the clear in
 * executeBindings do not interleave.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

/**
 * Binding for include_status_networkerror. The ScrollView and its inner layout are shown only while
 * viewModel.statusNetworkError is true, and the reload button receives the view model.
 */
public class IncludeStatusNetworkerrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view the binding keeps carries a binding tag, so none is looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.Button btReload;
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel mViewModel;
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public IncludeStatusNetworkerrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local observable slot: updateRegistration(0, ...) fills it with statusNetworkError,
        // and onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1);
        // Three slots are found by binding tags: the ScrollView root at 0, the inner LinearLayout
        // at 1 and the reload button at 2. Each tag is cleared right after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btReload = (android.widget.Button) bindings[2];
        this.btReload.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x4, which both masks in executeBindings include,
            // so the first pass applies visibility and calls setReload.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 117 is the id mapped to setViewModel, and any other id returns false. A value of
            // another type fails the cast here with ClassCastException.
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
        // The field is written outside the lock, and only bit 0x2 is set inside it. Listeners on
        // this binding then hear id 117, and a pass is scheduled.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
                // A true result makes the base class schedule a rebind. Slot 0 is the only
                // registered slot, so any other localFieldId falls through to false.
                return onChangeViewModelStatusNetworkError((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks statusNetworkError as dirty and requests a rebind.
     */
    private boolean onChangeViewModelStatusNetworkError(android.databinding.ObservableBoolean ViewModelStatusNetworkError, int fieldId) {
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
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one view model even
        // if setViewModel runs meanwhile.
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelStatusNetworkError = null;
        int viewModelStatusNetworkErrorViewVISIBLEViewGONE = 0;
        boolean viewModelStatusNetworkErrorBoolean = false;

        // Example: after setViewModel only 0x2 is set, and 0x2 & 0x7 is nonzero, so the flag is
        // read again here.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.statusNetworkError
                    viewModelStatusNetworkError = viewModel.getStatusNetworkError();
                }
                // Slot 0 follows the current statusNetworkError. Passing null unregisters the
                // previous one, so a replaced view model stops driving visibility.
                updateRegistration(0, viewModelStatusNetworkError);


                // A null viewModel or a null statusNetworkError leaves the flag false, so both
                // views become GONE.
                if (viewModelStatusNetworkError != null) {
                    // read ViewModel.statusNetworkError.get()
                    viewModelStatusNetworkErrorBoolean = viewModelStatusNetworkError.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusNetworkErrorBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // True gives 0 (View.VISIBLE) and false gives 8 (View.GONE). Example:
            // statusNetworkError.set(true) sets 0x1 through onFieldChange, this block yields 0,
            // and both views appear.
            if(viewModelStatusNetworkErrorBoolean) {
                    viewModelStatusNetworkErrorViewVISIBLEViewGONE = 0;
            } else {
                    viewModelStatusNetworkErrorViewVISIBLEViewGONE = 8;
                }
        }
        // 0x6 covers only viewModel (0x2) and invalidate-all (0x4). Flipping statusNetworkError
        // does not call setReload again, and a null viewModel is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setReload(this.btReload, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ScrollView and its inner layout are given the same value, so they appear and
            // vanish together.
            this.mboundView0.setVisibility(viewModelStatusNetworkErrorViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelStatusNetworkErrorViewVISIBLEViewGONE);
        }
    }

    public static IncludeStatusNetworkerrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusNetworkerrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeStatusNetworkerrorBinding) DataBindingUtil.inflate(inflater, R.layout.include_status_networkerror, root, attachToRoot, bindingComponent);
    }
    public static IncludeStatusNetworkerrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusNetworkerrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_status_networkerror, null, false), bindingComponent);
    }
    public static IncludeStatusNetworkerrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusNetworkerrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged view,
        // because equals(null) is false.
        if (!"layout/include_status_networkerror_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeStatusNetworkerrorBinding(bindingComponent, view);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.statusNetworkError
        0x2L: viewModel
        0x4L: invalidate all
    */
}
