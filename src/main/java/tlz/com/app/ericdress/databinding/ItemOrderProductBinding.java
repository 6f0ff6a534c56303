/*
 * Connects an order-detail item layout to one OrderDetailModel. The constructor locates the views.
 * Each model change sets a dirty bit and asks for a rebind, which later runs executeBindings. That
 * method takes and clears the dirty bits under the instance lock, then reads the image URL and a
 * formatted Spanned from the model. It pushes those values, plus the model itself, to an image, a
 * text view and a frame. The static inflate and bind methods are the way to obtain an instance,
 * and bind refuses any view whose tag does not name this layout.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemOrderProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-bearing views exposed as public fields to slots 4 and 5 of the bindings
     * array; the expression-bound views without ids occupy slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_sold_out_container, 4);
        sViewsWithIds.put(R.id.ftv_sold_out, 5);
    }

    public final FrameLayout flSoldOutContainer;
    public final FontTextView ftvSoldOut;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView2;
    private final FontTextView mboundView3;
    private UserCenterOrderMasterDetailModel.OrderDetailModel mViewModel;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full refresh; starting at -1 (every bit set)
     * makes hasPendingBindings report true from construction until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    public ItemOrderProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 for the bound views and 4 and 5 from sViewsWithIds; the bound views'
        // tags are cleared below once the views have been located.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flSoldOutContainer = (FrameLayout) bindings[4];
        this.ftvSoldOut = (FontTextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced by the full-refresh bit 0x2;
     * executeBindings tests both through its 0x3 mask, so nothing is skipped.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 117 is accepted and routed to setViewModel; any other id returns false, and a value
     * of the wrong type for 117 fails with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 117:
                setViewModel((UserCenterOrderMasterDetailModel.OrderDetailModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed: executeBindings then leaves the URL null and passes null to
     * StringUtil.OrderDetailText and BindingConfig.setOrderStatusDetail. The bit is set before
     * requestRebind so the scheduled pass sees it.
     */
    public void setViewModel(@Nullable UserCenterOrderMasterDetailModel.OrderDetailModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Nullable
    public UserCenterOrderMasterDetailModel.OrderDetailModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setViewModel arriving during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProductSameImageUrl = null;
        Spanned stringUtilOrderDetailTextViewModel = null;
        UserCenterOrderMasterDetailModel.OrderDetailModel viewModel = mViewModel;

        // Mask 0x3 covers both the model bit and the full-refresh bit, so either a new model or
        // invalidateAll recomputes and reapplies all three views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.productSameImageUrl
                viewModelProductSameImageUrl = viewModel.getProductSameImageUrl();
            }
            // read StringUtil.OrderDetailText(viewModel)
            stringUtilOrderDetailTextViewModel = StringUtil.OrderDetailText(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingConfig.setOrderStatusDetail(this.mboundView1, viewModel);
            ImageViewModel.loadImage(this.mboundView2, viewModelProductSameImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, stringUtilOrderDetailTextViewModel);
        }
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the same tag
        // check applies.
        return bind(inflater.inflate(R.layout.item_order_product, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view inflated from any other layout fails
        // here with RuntimeException before construction starts.
        if (!"layout/item_order_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderProductBinding(bindingComponent, view);
    }
}
