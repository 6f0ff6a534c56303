/*
 * Binds the include_paystatus_successful layout to a PayStatusViewModel. Each change is a bit in
 * mDirtyFlags: 0x1 for the payStatus boolean, 0x2 for the payStatusData field, 0x4 for the order
 * model held in that field, 0x8 for the view model and 0x10 for a full invalidation. setViewModel
 * or setVariable stores the model and sets its bit, and observable changes arrive through
 * onFieldChange. executeBindings then copies and clears the bits and re-reads only the inputs
 * behind them. It updates root visibility, three text views and three click handlers. Static
 * inflate and bind methods build an instance from a LayoutInflater or from a tagged root view.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.GetOrderInfoResultModel;
import tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel;

public class IncludePaystatusSuccessfulBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView15, 7);
    }

    private PayStatusViewModel mViewModel;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces the value with
     * 0x10; every read and write of it synchronizes on this.
     */
    private long mDirtyFlags = -1;
    public final FontTextView fontTextView2;
    private final LinearLayout mboundView0;
    private final FontTextView mboundView1;
    private final FontTextView mboundView2;
    private final FontTextView mboundView3;
    private final FontTextView mboundView5;
    private final FontTextView mboundView6;
    public final FontTextView textView15;

    public IncludePaystatusSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots (0 to 2) that executeBindings registers through
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Collects the views under root into an 8-slot array: slot 0 is the root LinearLayout,
        // slots 1 to 6 are the bound text views and slot 7 is textView15.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fontTextView2 = (FontTextView) bindings[4];
        // Clears the view's tag now that the view is held in a field.
        this.fontTextView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        // textView15 is located by id through sViewsWithIds rather than by a tag, so its tag is
        // left unchanged.
        this.textView15 = (FontTextView) bindings[7];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every view even before a view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1e, 0x18), so
            // after this call every branch runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken and cleared all pending bits.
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
            // 117 is the only variable id this binding accepts; any other id returns false so the
            // caller knows the variable was not set here.
            case 117:
                setViewModel((PayStatusViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PayStatusViewModel viewModel) {
        // The field is written before bit 0x8 is set and a rebind is requested, so executeBindings
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public PayStatusViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observable registered through updateRegistration changes; localFieldId is
        // its slot (0 payStatus, 1 payStatusData, 2 the order model), and true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayStatus((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPayStatusData((ObservableField<GetOrderInfoResultModel>) object, fieldId);
            case 2 :
                return onChangeGetOrderInfoResultModelViewModelPayStatusData((GetOrderInfoResultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayStatus(ObservableBoolean ViewModelPayStatus, int fieldId) {
        switch (fieldId) {
            // Only property id 0 is handled; any other id returns false and sets no bit.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayStatusData(ObservableField<GetOrderInfoResultModel> ViewModelPayStatusData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeGetOrderInfoResultModelViewModelPayStatusData(GetOrderInfoResultModel GetOrderInfoResultModelViewModelPayStatusData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // For the order model, only a change reported with id 0 marks it dirty; a
                    // change reported under a specific property id is ignored here.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving while
            // views are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPayStatusGet = false;
        ObservableBoolean viewModelPayStatus = null;
        java.lang.String getOrderInfoResultModelViewModelPayStatusDataGetOrderNo = null;
        int viewModelPayStatusViewVISIBLEViewGONE = 0;
        ObservableField<GetOrderInfoResultModel> viewModelPayStatusData = null;
        java.lang.String getOrderInfoResultModelViewModelPayStatusDataGetTotal = null;
        java.lang.Object viewModelPayStatusDataGet = null;
        java.lang.String getOrderInfoResultModelViewModelPayStatusDataGetCurrentDate = null;
        PayStatusViewModel viewModel = mViewModel;

        // 0x1f covers all five change bits; the values below keep their defaults (false, null, 0)
        // when no read is needed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidation, view model or payStatus; only these can change the root
            // visibility.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.payStatus
                        viewModelPayStatus = viewModel.getPayStatus();
                    }
                // Moves slot 0's listener onto the current payStatus, or drops it when that is
                // null, so later changes reach onChangeViewModelPayStatus.
                updateRegistration(0, viewModelPayStatus);

                if (viewModelPayStatus != null) {
                    // read ViewModel.payStatus.get()
                    viewModelPayStatusGet = viewModelPayStatus.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPayStatusGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.payStatus.get() ? View.VISIBLE : View.GONE
                    viewModelPayStatusViewVISIBLEViewGONE = ((viewModelPayStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1e is invalidation, view model, payStatusData or the order model; a payStatus
            // change alone (0x1) skips these reads.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.payStatusData
                        viewModelPayStatusData = viewModel.payStatusData;
                    }
                updateRegistration(1, viewModelPayStatusData);


                    if (viewModelPayStatusData != null) {
                        // read ViewModel.payStatusData.get()
                        viewModelPayStatusDataGet = viewModelPayStatusData.get();
                    }

                // Slot 2 listens on the order model itself, so changes inside it also refresh the
                // three texts; registering null drops the previous listener.
                updateRegistration(2, (GetOrderInfoResultModel)viewModelPayStatusDataGet);


                // When the field holds no order, all three strings stay null and the text views
                // receive null text.
                if (viewModelPayStatusDataGet != null) {
                    // read ViewModel.payStatusData.get().orderNo
                    getOrderInfoResultModelViewModelPayStatusDataGetOrderNo = ((GetOrderInfoResultModel)viewModelPayStatusDataGet).getOrderNo();
                    // read ViewModel.payStatusData.get().total
                    getOrderInfoResultModelViewModelPayStatusDataGetTotal = ((GetOrderInfoResultModel)viewModelPayStatusDataGet).getTotal();
                    // read ViewModel.payStatusData.get().currentDate
                    getOrderInfoResultModelViewModelPayStatusDataGetCurrentDate = ((GetOrderInfoResultModel)viewModelPayStatusDataGet).getCurrentDate();
                }
            }
        }
        // 0x18: the click handlers are reattached only on full invalidation or a new view model,
        // not when observable data changes.
        if ((dirtyFlags & 0x18L) != 0) {

            // Each handler is set by a static PayStatusActivity method that gets the target view
            // and the current view model, which may be null.
            PayStatusActivity.viewOrder(this.fontTextView2, viewModel);
            PayStatusActivity.toMylike(this.mboundView5, viewModel);
            PayStatusActivity.ContinueShopping(this.mboundView6, viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(viewModelPayStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // mboundView1 shows the total, mboundView2 the order number and mboundView3 the
            // current date.
            TextViewBindingAdapter.setText(this.mboundView1, getOrderInfoResultModelViewModelPayStatusDataGetTotal);
            TextViewBindingAdapter.setText(this.mboundView2, getOrderInfoResultModelViewModelPayStatusDataGetOrderNo);
            TextViewBindingAdapter.setText(this.mboundView3, getOrderInfoResultModelViewModelPayStatusDataGetCurrentDate);
        }
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludePaystatusSuccessfulBinding)DataBindingUtil.<IncludePaystatusSuccessfulBinding>inflate(inflater, R.layout.include_paystatus_successful, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.include_paystatus_successful, null, false), bindingComponent);
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludePaystatusSuccessfulBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, so a
        // view from another layout cannot be bound.
        if (!"layout/include_paystatus_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePaystatusSuccessfulBinding(bindingComponent, view);
    }
}
