/*
 * Binds one order row of the item_orders layout to a UserCenterOrderMasterDetailModel. Its order
 * number, state text, product count, pay-now text and price go into text views, and the model
 * itself goes to BindingConfig and OrdersViewModel helpers for the pay and detail clicks, the
 * product image list and logistics. Setting the model, or a change event from it, ORs bits into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask matches. Instances come from the static
 * inflate and bind methods, which require the root view to carry this layout's tag.
 */
package tlz.com.app.ericdress.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel;

public class ItemOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FontTextView fontTextView6;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FontTextView mboundView1;
    @NonNull
    private final FontTextView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final FontTextView mboundView5;
    @NonNull
    private final FontTextView mboundView6;
    @NonNull
    private final FontTextView mboundView8;
    /**
     * Pending-change bits: 1 for a new model or its field 0, 2 for field 92, 4 for field 89, and 8
     * set by invalidateAll. The starting value -1 has every bit set, so nothing can be skipped
     * before the first full bind.
     */
    private long mDirtyFlags = -1L;
    private UserCenterOrderMasterDetailModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed-object slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the layout's nine tagged views into an array indexed by their tag number; slot
        // 7 becomes the public fontTextView6, the others stay private.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fontTextView6 = (FontTextView) bindings[7];
        // Clears the tag that marked each view for binding once the reference is held.
        this.fontTextView6.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (FontTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside every mask tested in executeBindings (15, 9, 13, 11), so it forces
            // a full refresh.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    /**
     * Id 117 is the only variable this layout accepts; any other id returns false so the caller
     * knows it was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 117:
                setViewModel((UserCenterOrderMasterDetailModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable UserCenterOrderMasterDetailModel ViewModel) {
        // Moves the change listener from the previous model to this one, so later events from it
        // reach onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is inside every mask, so a new model refreshes all views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        // requestRebind only schedules executeBindings; the views change on that later pass, not
        // during this call.
        super.requestRebind();
    }

    @Nullable
    public UserCenterOrderMasterDetailModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserCenterOrderMasterDetailModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id reported by the model to the dirty bit of the views it affects; false for
     * other ids means no rebind. Worked example: an event with id 89 sets bit 4; in
     * executeBindings 15&4 and 13&4 are non-zero but 9&4 and 11&4 are zero, so only the
     * product-count text in mboundView5 is rebuilt.
     */
    private boolean onChangeViewModel(UserCenterOrderMasterDetailModel UserCenterOrderMasterDetailModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 89:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 92:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelGetDoContent = null;
        int viewModelIsShowPayNowViewVISIBLEViewGONE = 0;
        String stringUtilOrderNOStringViewModelID = null;
        Integer viewModelID = null;
        int viewModelOrderDetailProductTotalCount = 0;
        String viewModelOrderDetailProductTotalCountMboundView5AndroidStringProducts = null;
        String viewModelOrderStateShowStr = null;
        Boolean viewModelIsShowPayNow = null;
        String viewModelGetShowPayListPrice = null;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserCenterOrderMasterDetailModel viewModel = this.mViewModel;
        // 15 is the union of all four bits; when none is set, no value is read.
        if ((15 & dirtyFlags) != 0) {
            // Mask 9 (bits 1 and 8) covers the values that refresh only when the model is
            // replaced, its field 0 changes, or everything is invalidated.
            if ((9 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetDoContent = viewModel.getDoContent();
                    viewModelID = viewModel.getID();
                    viewModelIsShowPayNow = viewModel.getIsShowPayNow();
                    viewModelGetShowPayListPrice = viewModel.getShowPayListPrice();
                }
                // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a null
                // model still yields the order-number string for id 0 and a hidden pay view.
                int androidDatabindingDynamicUtilSafeUnboxViewModelID = DynamicUtil.safeUnbox(viewModelID);
                boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsShowPayNow = DynamicUtil.safeUnbox(viewModelIsShowPayNow);
                if ((9 & dirtyFlags) != 0) {
                    if (androidDatabindingDynamicUtilSafeUnboxViewModelIsShowPayNow) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                stringUtilOrderNOStringViewModelID = StringUtil.orderNOString(androidDatabindingDynamicUtilSafeUnboxViewModelID);
                // 0 and 8 are View.VISIBLE and View.GONE: fontTextView6 is shown only when
                // getIsShowPayNow is true.
                if (androidDatabindingDynamicUtilSafeUnboxViewModelIsShowPayNow) {
                    viewModelIsShowPayNowViewVISIBLEViewGONE = 0;
                } else {
                    viewModelIsShowPayNowViewVISIBLEViewGONE = 8;
                }
            }
            // Mask 13 adds bit 4, so a field-89 event also refreshes the count; with a null model
            // the count stays 0.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelOrderDetailProductTotalCount = viewModel.getOrderDetailProductTotalCount();
                }
                StringBuilder append = new StringBuilder().append(viewModelOrderDetailProductTotalCount);
                Resources resources = this.mboundView5.getResources();
                int string;
                string = R.string.products;
                // The label is the count followed directly by the products string resource, with
                // nothing between them; a count of 3 gives "3" plus that resource text.
                viewModelOrderDetailProductTotalCountMboundView5AndroidStringProducts = append.append(resources.getString(string)).toString();
            }
            // Mask 11 adds bit 2, so a field-92 event refreshes only the state text in
            // mboundView2.
            if ((11 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelOrderStateShowStr = viewModel.getOrderStateShowStr();
                }
            }
        }
        // The BindingConfig and OrdersViewModel helpers get the whole model, which may be null,
        // rather than a derived value.
        if ((9 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fontTextView6, viewModelGetDoContent);
            this.fontTextView6.setVisibility(viewModelIsShowPayNowViewVISIBLEViewGONE);
            BindingConfig.setProceedToPayOnClick(this.fontTextView6, viewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringUtilOrderNOStringViewModelID);
            BindingConfig.setOrderProductImg(this.mboundView3, viewModel);
            BindingConfig.toOrderDetail(this.mboundView4, viewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGetShowPayListPrice);
            OrdersViewModel.setOrdersCheckLogistics(this.mboundView8, viewModel);
        }
        if ((11 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderStateShowStr);
        }
        if ((13 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderDetailProductTotalCountMboundView5AndroidStringProducts);
        }
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for item_orders; the cast
        // relies on that layout mapping to this class.
        return (ItemOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.item_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are not applied before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.item_orders, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_orders_0" is accepted; any other view, including an
        // untagged one, throws a RuntimeException naming the tag found.
        if ("layout/item_orders_0".equals(view.getTag())) {
            return new ItemOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
