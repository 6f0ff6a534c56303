/*
 * Shows or hides a single LinearLayout from two ObservableBoolean fields of a BaseViewModel.
 * setViewModel, or setVariable with id 117, stores the view model, sets flag 0x4 and requests a
 * rebind. A change in either observed boolean comes through onFieldChange, which turns slot 0 into
 * flag 0x1 and slot 1 into flag 0x2. executeBindings takes and clears the flags, fetches both
 * fields again, re-registers them in slots 0 and 1 so later changes are heard, and sets the root
 * VISIBLE when either is true. After construction, mDirtyFlags is read and changed under
 * synchronized(this) on every path.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

/**
 * Binding for include_status_order_nodata_error, the orders screen's "no orders" panel. The
 * panel is shown while viewModel.statusEmpty or viewModel.statusError is true, and gone
 * otherwise.
 */
public class IncludeStatusOrderNodataErrorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view kept, and it is found by its binding tag, not by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel mViewModel;

    public IncludeStatusOrderNodataErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots: 0 for viewModel.statusEmpty and 1 for viewModel.statusError,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // A single slot, because the root panel is the only view this binding holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all flags so the first executeBindings pass reads the view model and sets
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means everything and lies inside the 0xf mask used in executeBindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Only id 117 (viewModel) is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 117 :
                // The cast throws ClassCastException if the value is not a BaseViewModel.
                setViewModel((tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding that variable 117 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indexes passed to updateRegistration in executeBindings: 0 for
        // statusEmpty, 1 for statusError.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStatusError((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, so no dirty flag is set.
        return false;
    }
    /**
     * Only fieldId 0 (the whole value) marks the slot dirty.
     */
    private boolean onChangeViewModelStatusEmpty(android.databinding.ObservableBoolean ViewModelStatusEmpty, int fieldId) {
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
    /**
     * Same as statusEmpty but for slot 1, setting flag 0x2; any fieldId other than 0 returns
     * false.
     */
    private boolean onChangeViewModelStatusError(android.databinding.ObservableBoolean ViewModelStatusError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a field change arriving during the pass sets a new
        // flag that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelStatusEmpty = null;
        android.databinding.ObservableBoolean viewModelStatusError = null;
        boolean viewModelStatusEmptyGet = false;
        boolean viewModelStatusErrorGet = false;
        // Starts at 0, the value of View.VISIBLE, but is always reassigned before use because both
        // blocks test the same 0xf mask.
        int viewModelStatusEmptyViewModelStatusErrorViewVISIBLEViewGONE = 0;

        // 0xf covers either status changing, a replaced view model and a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
                // With a null view model both fields stay null, so both registrations are dropped
                // and the panel becomes GONE.
                if (viewModel != null) {
                    // read viewModel.statusEmpty
                    viewModelStatusEmpty = viewModel.getStatusEmpty();
                    // read viewModel.statusError
                    viewModelStatusError = viewModel.getStatusError();
                }
                // Registering null drops the listeners of an earlier view model.
                updateRegistration(0, viewModelStatusEmpty);
                updateRegistration(1, viewModelStatusError);
                if (viewModelStatusEmpty != null) {
                    // read viewModel.statusEmpty.get()
                    viewModelStatusEmptyGet = viewModelStatusEmpty.get();
                }
                // Example: statusEmpty false and statusError true gives VISIBLE; both false, or
                // both fields null, gives GONE.
                if (viewModelStatusError != null) {
                    // read viewModel.statusError.get()
                    viewModelStatusErrorGet = viewModelStatusError.get();
                }
                // read viewModel.statusEmpty.get() || viewModel.statusError.get() ? View.VISIBLE : View.GONE
                viewModelStatusEmptyViewModelStatusErrorViewVISIBLEViewGONE = ((viewModelStatusEmptyGet || viewModelStatusErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: when statusError flips to true, onFieldChange(1, ..., 0) sets 0x2, and 0x2 &
        // 0xf is non-zero, so both blocks run and the panel is shown.
        if ((dirtyFlags & 0xfL) != 0) {
                this.mboundView0.setVisibility(viewModelStatusEmptyViewModelStatusErrorViewVISIBLEViewGONE);
        }
    }

    public static IncludeStatusOrderNodataErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeStatusOrderNodataErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A typed generic call, so no cast is needed; attachToRoot decides whether the layout is
        // added to root.
        return DataBindingUtil.<IncludeStatusOrderNodataErrorBinding>inflate(inflater, R.layout.include_status_order_nodata_error, root, attachToRoot, bindingComponent);
    }

    public static IncludeStatusOrderNodataErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeStatusOrderNodataErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached, and bind checks its root tag.
        return bind(inflater.inflate(R.layout.include_status_order_nodata_error, null, false), bindingComponent);
    }

    public static IncludeStatusOrderNodataErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeStatusOrderNodataErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including a view with no tag.
        if (!"layout/include_status_order_nodata_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeStatusOrderNodataErrorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusEmpty
        flag 1 (0x2L): viewModel.statusError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
