/*
 * Shows or hides an error panel from the view model's observable statusError flag and hands the
 * reload button and view model to BindingConfig.setReload. setViewModel and changes to the flag
 * set dirty bits and request a rebind. executeBindings reads and clears the bits, registers an
 * observer on the current flag, and maps true to VISIBLE and false to GONE on both the root and
 * the inner layout. setReload runs only when the view model is replaced or everything is
 * invalidated. The static inflate and bind methods create instances after checking the layout's
 * root tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class IncludeStatusErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView2 has no binding expression, so it is found by id and placed at slot 3, and its
        // tag is left untouched.
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    public final android.widget.Button btReload;
    public final android.widget.ImageView imageView2;
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel mViewModel;
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public IncludeStatusErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are four slots: 0 is the root ScrollView, 1 the LinearLayout, 2 the reload button
        // and 3 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btReload = (android.widget.Button) bindings[2];
        this.btReload.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[3];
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
            // The invalidate-all bit lies inside both the 0x6 and 0x7 masks, so the next pass
            // redoes both setReload and visibility.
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
     * Only variable id 117 is accepted. Any other id returns false, and a wrong type throws
     * ClassCastException.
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
                return onChangeViewModelStatusError((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A flag change sets 0x1, which is inside 0x7 but not 0x6. For example, with dirtyFlags 0x1,
     * visibility is recomputed but 0x1 & 0x6 is 0, so setReload is skipped.
     */
    private boolean onChangeViewModelStatusError(android.databinding.ObservableBoolean ViewModelStatusError, int fieldId) {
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
        // The snapshot and reset share the lock with the setters, so bits set during the bind
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelStatusError = null;
        int viewModelStatusErrorViewVISIBLEViewGONE = 0;
        boolean viewModelStatusErrorBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.statusError
                    viewModelStatusError = viewModel.getStatusError();
                }
                // Re-registers local field 0 on the current flag, or clears it when null, so later
                // toggles reach onFieldChange.
                updateRegistration(0, viewModelStatusError);


                // A null view model or a null flag leaves the value false, which hides the panel.
                if (viewModelStatusError != null) {
                    // read ViewModel.statusError.get()
                    viewModelStatusErrorBoolean = viewModelStatusError.get();
                }
            // Bits 0x8 and 0x10 only record the branch taken and are tested by no later mask.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusErrorBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            if(viewModelStatusErrorBoolean) {
                    viewModelStatusErrorViewVISIBLEViewGONE = 0;
            } else {
                    viewModelStatusErrorViewVISIBLEViewGONE = 8;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives the view model even when it is null.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setReload(this.btReload, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The root and the inner layout always get the same visibility.
            this.mboundView0.setVisibility(viewModelStatusErrorViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelStatusErrorViewVISIBLEViewGONE);
        }
    }

    public static IncludeStatusErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeStatusErrorBinding) DataBindingUtil.inflate(inflater, R.layout.include_status_error, root, attachToRoot, bindingComponent);
    }
    public static IncludeStatusErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_status_error, null, false), bindingComponent);
    }
    public static IncludeStatusErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeStatusErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's root tag makes this throw instead of
        // binding.
        if (!"layout/include_status_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeStatusErrorBinding(bindingComponent, view);
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with the invalidate-all
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.statusError
        0x2L: viewModel
        0x4L: invalidate all
    */
}
