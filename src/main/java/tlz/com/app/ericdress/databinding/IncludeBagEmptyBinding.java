/*
 * Binds the include_bag_empty layout, a root container holding an empty-state text and a grid, to
 * a BagViewModel. setViewModel marks a dirty bit and schedules a rebind. executeBindings then
 * reads the view model's recommendedproductdetail ObservableField and registers on it in slot 0,
 * so later changes return through onFieldChange. It feeds the field's current value to
 * BindingConfig.setBagRecommend for the grid. The empty text gets
 * BindingConfig.setContinueShopping with the view model itself. A ShopCartResultModel can also be
 * set, but it is only stored.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BagViewModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

public class IncludeBagEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final tlz.com.app.ericdress.custom.Ex.GridViewEx gridView;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final tlz.com.app.ericdress.custom.ctrl.FontTextView emptyText;
    // variables
    @Nullable
    private BagViewModel mViewModel;
    @Nullable
    private ShopCartResultModel mShopCartResultModel;

    /**
     * Bit meanings are 0x1 for a change of the recommended field, 0x2 for a change of the cart
     * model, 0x4 for a replaced view model and 0x8 for a full rebind. The initial -1 keeps every
     * bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public IncludeBagEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the recommended-product field and 1 for the
        // cart model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // With no id map, all three views are found by their binding tags: slot 0 is the
        // container, slot 1 the text and slot 2 the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridView = (tlz.com.app.ericdress.custom.Ex.GridViewEx) bindings[2];
        this.gridView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is set false only by the default branch, so the result tells the caller
        // whether the id belongs to this layout.
        boolean variableSet = true;
        switch(variableId) {
            case 107 :
                setShopCartResultModel((ShopCartResultModel) variable);
                break;
            case 117 :
                // 117 is the same id that setViewModel passes to notifyPropertyChanged.
                setViewModel((BagViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setShopCartResultModel(@Nullable ShopCartResultModel ShopCartResultModel) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mShopCartResultModel = ShopCartResultModel;
    }
    @Nullable
    public ShopCartResultModel getShopCartResultModel() {
        return mShopCartResultModel;
    }

    public void setViewModel(@Nullable BagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners hear of the new view model before the rebind is scheduled. Because the bits
        // are ORed together, several setter calls before the next pass are handled by one
        // executeBindings.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public BagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration. Slot 0 is the
                // ObservableField taken from the view model.
                return onChangeViewModelRecommendedproductdetail((android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel>) object, fieldId);
            case 1 :
                return onChangeShopCartResultModel((ShopCartResultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendedproductdetail(android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel> ViewModelRecommendedproductdetail, int fieldId) {
        // Only fieldId 0 is handled. Any other id returns false, so no rebind follows.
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
    private boolean onChangeShopCartResultModel(ShopCartResultModel ShopCartResultModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel> viewModelRecommendedproductdetail = null;
        tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel recommendedproductdetail = null;
        java.lang.Object recommendedproductdetailGet = null;
        BagViewModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8, so the field is re-read when its value changed, the view model was
        // replaced or everything was invalidated. Example: setViewModel leaves 0x4, and 0x4 & 0xd
        // is nonzero, so the grid refreshes.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelRecommendedproductdetail = viewModel.getRecommendedproductdetail();
                }
                // Runs even when the field is null, so slot 0 follows whatever field the current
                // view model provides rather than one from an earlier view model.
                updateRegistration(0, viewModelRecommendedproductdetail);

                if (viewModelRecommendedproductdetail != null) {
                    recommendedproductdetailGet = viewModelRecommendedproductdetail.get();
                }
                // A null view model or a null field both leave recommendedproductdetail null, and
                // null is then what setBagRecommend receives.
                recommendedproductdetail = (tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel) recommendedproductdetailGet;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                BindingConfig.setBagRecommend(this.gridView, (recommendedproductdetail));
        }
        // 0xc is 0x4|0x8. A change of the recommended field alone (0x1) leaves the text's binding
        // untouched, and a cart change alone (0x2) matches neither mask.
        if ((dirtyFlags & 0xcL) != 0) {
                BindingConfig.setContinueShopping(this.emptyText, viewModel);
        }
    }
    @NonNull
    public static IncludeBagEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (IncludeBagEmptyBinding)DataBindingUtil.<IncludeBagEmptyBinding>inflate(inflater, R.layout.include_bag_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeBagEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_bag_empty, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeBagEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeBagEmptyBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // A view that doesn't carry this layout's root tag is refused with a RuntimeException
        // before any binding is built.
        if (!"layout/include_bag_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBagEmptyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recommendedproductdetail
        flag 1 (0x2L): shopCartResultModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
