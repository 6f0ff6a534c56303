package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

/**
 * Binding for activity_pay_status. The root (slot 0) hosts the successful and the failed panels
 * as includes. The PayStatusViewModel set here is forwarded to both, and each panel shows or
 * hides itself from the view model's payStatus.
 */
public class ActivityPayStatusBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The root, slot 0, holds both includes, in slots 1 and 2. The names, slots and layout ids
        // line up by position.
        sIncludes.setIncludes(0,
            new String[] {"include_paystatus_successful", "include_paystatus_paymentfailed"},
            new int[] {1, 2},
            new int[] {R.layout.include_paystatus_successful,
                    R.layout.include_paystatus_paymentfailed});
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final tlz.com.app.ericdress.databinding.IncludePaystatusSuccessfulBinding mboundView01;
    private final tlz.com.app.ericdress.databinding.IncludePaystatusPaymentfailedBinding mboundView02;
    // variables
    private tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel mPayStatusViewModel;

    public ActivityPayStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-field slots: the includes observe payStatus themselves.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (tlz.com.app.ericdress.databinding.IncludePaystatusSuccessfulBinding) bindings[1];
        // Registering each include as contained makes it part of this binding's lifecycle.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (tlz.com.app.ericdress.databinding.IncludePaystatusPaymentfailedBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the host also invalidates both includes.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the host.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 20 (PayStatusViewModel) is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 20 :
                setPayStatusViewModel((tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPayStatusViewModel(tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel PayStatusViewModel) {
        this.mPayStatusViewModel = PayStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel getPayStatusViewModel() {
        return mPayStatusViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel payStatusViewModel = mPayStatusViewModel;
        // 0x3 is the view model or everything. The same instance, null included, goes to both
        // includes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setViewModel(payStatusViewModel);
            this.mboundView02.setViewModel(payStatusViewModel);
        }
        // These run on every pass, so changes pending only in an include are flushed here.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    public static ActivityPayStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayStatusBinding>inflate(inflater, R.layout.activity_pay_status, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_status, null, false), bindingComponent);
    }

    public static ActivityPayStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayStatusBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PayStatusViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
