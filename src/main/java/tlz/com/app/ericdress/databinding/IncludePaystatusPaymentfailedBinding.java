/*
 * Binds the payment-failed status layout to a PayStatusViewModel. The view model's payStatus
 * ObservableBoolean hides the root when true and shows it when false. The view model is also
 * handed to PayStatusActivity.viewOrder together with the viewOrder text view. Two further text
 * views are found by id and exposed as fields without any binding. Dirty bits set by
 * invalidateAll, setViewModel and the boolean's callback are consumed by executeBindings in one
 * locked read-and-clear. The static inflate and bind overloads all reach the constructor after
 * checking the root tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel;

public class IncludePaystatusPaymentfailedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are collected by resource id into array slots 2 and 3. They carry no
        // binding expression, so their tags are left as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fontTextView, 2);
        sViewsWithIds.put(R.id.textView16, 3);
    }

    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView fontTextView;
    private final android.widget.LinearLayout mboundView0;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView textView16;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView viewOrder;
    // variables
    private PayStatusViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = -1;

    public IncludePaystatusPaymentfailedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observer slot, used for payStatus at localFieldId 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 is viewOrder, and 2 and 3 are the id-mapped views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fontTextView = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView16 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.viewOrder = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.viewOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set in both masks 0x7 and 0x6, so the initial pass sets the visibility and
            // calls viewOrder.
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
        switch (variableId) {
            // Only variable id 117 is handled. The return value tells the caller whether this
            // binding took the variable.
            case 117:
                setViewModel((PayStatusViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PayStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls in 0x7 and 0x6, so a new view model re-reads payStatus and calls
            // viewOrder again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public PayStatusViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 refers to the ObservableBoolean registered in executeBindings
                // through updateRegistration(0, ...).
                return onChangeViewModelPayStatus((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPayStatus(android.databinding.ObservableBoolean ViewModelPayStatus, int fieldId) {
        switch (fieldId) {
            // A whole-value change (fieldId 0) sets bit 0x1 and returns true so that a rebind is
            // scheduled. Other field ids are ignored.
            case 0: {
                synchronized (this) {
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
        // The copy and the reset happen together under the lock, so a bit set by a concurrent
        // callback survives into the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelPayStatus = null;
        boolean viewModelPayStatusGet = false;
        int viewModelPayStatusViewGONEViewVISIBLE = 0;
        tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel viewModel = mViewModel;

        // Runs when payStatus fired (0x1), the view model changed (0x2) or invalidateAll ran
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.payStatus
                viewModelPayStatus = viewModel.getPayStatus();
            }
            // Moves the slot 0 listener to the current payStatus. A null argument detaches the
            // previous listener.
            updateRegistration(0, viewModelPayStatus);


            if (viewModelPayStatus != null) {
                // read viewModel.payStatus.get()
                viewModelPayStatusGet = viewModelPayStatus.get();
            }
            // 0x10 and 0x8 merely mark the true and false branches. Neither bit is read after this
            // point.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelPayStatusGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.payStatus.get() ? View.GONE : View.VISIBLE
            viewModelPayStatusViewGONEViewVISIBLE = ((viewModelPayStatusGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The mapping is inverted. For example, payStatus true gives View.GONE, while false or
            // an absent view model or boolean gives View.VISIBLE, so the layout shows by default.
            this.mboundView0.setVisibility(viewModelPayStatusViewGONEViewVISIBLE);
        }
        // 0x6 leaves out 0x1, so a change of payStatus alone updates visibility but does not call
        // viewOrder again.
        if ((dirtyFlags & 0x6L) != 0) {

            // viewModel may be null here when no view model has been set, since this branch also
            // runs after invalidateAll.
            tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity.viewOrder(this.viewOrder, viewModel);
        }
    }

    public static IncludePaystatusPaymentfailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaystatusPaymentfailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludePaystatusPaymentfailedBinding) DataBindingUtil.inflate(inflater, R.layout.include_paystatus_paymentfailed, root, attachToRoot, bindingComponent);
    }

    public static IncludePaystatusPaymentfailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaystatusPaymentfailedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_paystatus_paymentfailed, null, false), bindingComponent);
    }

    public static IncludePaystatusPaymentfailedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePaystatusPaymentfailedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's root tag is accepted. Any other view throws a
        // RuntimeException.
        if (!"layout/include_paystatus_paymentfailed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePaystatusPaymentfailedBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.payStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
