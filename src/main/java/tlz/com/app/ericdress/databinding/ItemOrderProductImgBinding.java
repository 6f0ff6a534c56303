/*
 * Binds a compact order product tile (an image, a status frame and a quantity label) to an
 * OrderDetailModel. It uses a dirty-bit scheme: setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears those bits under the instance lock before
 * redrawing. The quantity text is worked out in stages, and extra bits 0x8 and 0x10 record which
 * branch applies. Those two bits are added only to the local copy of the flags during one pass. A
 * MongoDBSpuListModel can also be stored and read back, and it has a field-change hook. Instances
 * come from the static inflate and bind methods, which check the root's layout tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemOrderProductImgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftv_sold_out, 4);
    }

    public final FontTextView ftvSoldOut;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final FrameLayout mboundView2;
    private final FontTextView mboundView3;
    private UserCenterOrderMasterDetailModel.OrderDetailModel mViewModel;
    private MongoDBSpuListModel mMongoDBSpuListModel;
    /**
     * Bit 0x1 is set by onChangeMongoDBSpuListModel, 0x2 by setViewModel and 0x4 by invalidateAll;
     * 0x8 and 0x10 appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemOrderProductImgBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observable field slot, local field id 0, which onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Five slots: 0 to 3 hold the expression-bound views and 4 the sold-out text view located
        // by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ftvSoldOut = (FontTextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-refresh bit 0x4, which the 0x6 mask in
            // executeBindings catches alongside the model bit 0x2.
            mDirtyFlags = 0x4L;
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
     * Id 15 goes to setMongoDBSpuListModel and id 117 to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15:
                setMongoDBSpuListModel((MongoDBSpuListModel) variable);
                break;
            case 117:
                setViewModel((UserCenterOrderMasterDetailModel.OrderDetailModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMongoDBSpuListModel(@Nullable MongoDBSpuListModel mongoDBSpuListModel) {
        this.mMongoDBSpuListModel = mongoDBSpuListModel;
    }

    @Nullable
    public MongoDBSpuListModel getMongoDBSpuListModel() {
        return mMongoDBSpuListModel;
    }

    public void setViewModel(@Nullable UserCenterOrderMasterDetailModel.OrderDetailModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Only local field 0 is handled; for it, a change with field id 0 sets bit 0x1 and returns
        // true, and every other combination returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMongoDBSpuListModel((MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProductSameImageUrl = null;
        boolean viewModelBuyCountInt1 = false;
        String viewModelBuyCountInt1JavaLangStringXViewModelBuyCountJavaLangString = null;
        Integer viewModelBuyCount1 = null;
        String javaLangStringXViewModelBuyCount = null;
        UserCenterOrderMasterDetailModel.OrderDetailModel viewModel = mViewModel;

        // Mask 0x6 means a new model or a full refresh; bit 0x1 alone does not enter this block.
        if ((dirtyFlags & 0x6L) != 0) {


            // With no model, both the URL and the count stay null; the safeUnbox below then turns
            // the null count into 0, so the quantity test is false.
            if (viewModel != null) {
                // read viewModel.productSameImageUrl
                viewModelProductSameImageUrl = viewModel.getProductSameImageUrl();
                // read viewModel.buyCount
                viewModelBuyCount1 = viewModel.getBuyCount();
            }


            // read viewModel.buyCount > 1
            viewModelBuyCountInt1 = (DynamicUtil.safeUnbox(viewModelBuyCount1)) > (1);
            // Records the branch so the string is built only when it will be shown: for buyCount 3
            // bit 0x10 is set; for 1, 0 or null bit 0x8 is set.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelBuyCountInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // This runs only when the count exceeded 1, so the concatenation always sees a real
        // number, e.g. 3 gives "x3".
        if ((dirtyFlags & 0x10L) != 0) {

                    // read ("x") + (viewModel.buyCount)
                    javaLangStringXViewModelBuyCount = ("x") + (viewModelBuyCount1);
        }
        // Picks the built "x" text or the empty string, so a single item or a missing count leaves
        // the label blank.
        if ((dirtyFlags & 0x6L) != 0) {

            // read viewModel.buyCount > 1 ? "x"+viewModel.buyCount : ""
            viewModelBuyCountInt1JavaLangStringXViewModelBuyCountJavaLangString = viewModelBuyCountInt1 ? javaLangStringXViewModelBuyCount : "";
        }
        // All three views are updated together; the status frame receives the whole model, which
        // may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewModel.orderImage(this.mboundView1, viewModelProductSameImageUrl);
            BindingConfig.setOrderStatus(this.mboundView2, viewModel);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBuyCountInt1JavaLangStringXViewModelBuyCountJavaLangString);
        }
    }

    @NonNull
    public static ItemOrderProductImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderProductImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderProductImgBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_product_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderProductImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderProductImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_product_img, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderProductImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderProductImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the found tag
        // is thrown.
        if (!"layout/item_order_product_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderProductImgBinding(bindingComponent, view);
    }
}
