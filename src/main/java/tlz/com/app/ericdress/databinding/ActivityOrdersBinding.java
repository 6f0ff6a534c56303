/*
 * Binds an OrdersViewModel to the orders screen. Its FrameLayout holds four included layouts:
 * include_recyclerview_refresh, include_status_order_nodata_error, include_status_networkerror and
 * include_status_loading. This binding owns the four child bindings. Setting the view model marks
 * it dirty, and executeBindings hands that same view model to every child and then runs each
 * child's pending bindings. invalidateAll and hasPendingBindings also reach into all four
 * children, so the screen counts as settled only when neither the parent nor any child has dirty
 * bits.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ActivityOrdersBinding extends android.databinding.ViewDataBinding  {

    /**
     * 8 is the number of binding slots. The includes inside slot 2 take slots 3 to 6 in listed
     * order, and the id-only title view takes slot 7.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three arrays are parallel: layout names, binding slots and layout resources. Their
        // positions must line up, since slot 3 is cast to IncludeRecyclerviewRefreshBinding, slot
        // 4 to IncludeStatusOrderNodataErrorBinding, and so on.
        sIncludes.setIncludes(2,
            new String[] {"include_recyclerview_refresh", "include_status_order_nodata_error", "include_status_networkerror", "include_status_loading"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.include_recyclerview_refresh,
                    R.layout.include_status_order_nodata_error,
                    R.layout.include_status_networkerror,
                    R.layout.include_status_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_orders_title, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView2;
    private final tlz.com.app.ericdress.databinding.IncludeRecyclerviewRefreshBinding mboundView21;
    private final tlz.com.app.ericdress.databinding.IncludeStatusOrderNodataErrorBinding mboundView22;
    private final tlz.com.app.ericdress.databinding.IncludeStatusNetworkerrorBinding mboundView23;
    private final tlz.com.app.ericdress.databinding.IncludeStatusLoadingBinding mboundView24;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvOrdersTitle;
    // variables
    private tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel mViewModel;

    public ActivityOrdersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed objects: the view model is not watched, so only setViewModel and
        // invalidateAll make this binding dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (tlz.com.app.ericdress.databinding.IncludeRecyclerviewRefreshBinding) bindings[3];
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (tlz.com.app.ericdress.databinding.IncludeStatusOrderNodataErrorBinding) bindings[4];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (tlz.com.app.ericdress.databinding.IncludeStatusNetworkerrorBinding) bindings[5];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (tlz.com.app.ericdress.databinding.IncludeStatusLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView24);
        this.tvOrdersTitle = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2. It exists so the 0x3 mask in executeBindings passes the
                // view model to the children after a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, so their views are refreshed on the next pass even if
        // their variables did not change.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the method returns at the first one with pending
        // work.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 117 is accepted. Other ids return false, and a value of the wrong type fails
            // the cast.
            case 117 :
                setViewModel((tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * There is no updateRegistration here, matching the zero observed-object count, so changes
     * inside the view model do not mark this binding dirty.
     */
    public void setViewModel(tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with nothing observed, every call returns false.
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
        tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel viewModel = mViewModel;
        // Either bit passes the mask: 0x1 after setViewModel, 0x2 after invalidateAll. A null view
        // model is passed down to the children as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView23.setViewModel(viewModel);
            this.mboundView24.setViewModel(viewModel);
        }
        // These calls run on every pass, even when neither bit was set, so a child with its own
        // pending changes still has them executed.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrdersBinding>inflate(inflater, R.layout.activity_orders, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_orders, null, false), bindingComponent);
    }

    public static ActivityOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws RuntimeException before any cast of the
        // included bindings can fail.
        if (!"layout/activity_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrdersBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
