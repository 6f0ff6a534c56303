/*
 * Binds the empty-bag layout to a BagSpecialViewModel. The constructor takes the root
 * LinearLayout, a FontTextView and a grid view from the inflated tree, then marks everything dirty
 * and requests a rebind. Setters and observable callbacks OR bits into mDirtyFlags under a lock,
 * and executeBindings takes and clears those bits in one step. It then passes the view model's
 * recommended product detail to the grid and the view model itself to the text view, both through
 * BindingConfig. Every static inflate and bind overload ends in the constructor, and bind rejects
 * a view whose tag does not name this layout.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel;

public class IncludeBagSpecialEmptyBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings collects only the three tagged
     * views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final FontTextView mboundView1;
    // variables
    private ShopCartResultModel mShopCartResultModel;
    private BagSpecialViewModel mViewModel;

    public final tlz.com.app.ericdress.custom.Ex.GridViewEx gridView;
    // dirty flag
    private long mDirtyFlags = -1;
    public IncludeBagSpecialEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Array index 0 is the root LinearLayout, 1 the FontTextView and 2 the grid. Each
        // setTag(null) below clears the binding tag once the view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridView = (tlz.com.app.ericdress.custom.Ex.GridViewEx) bindings[2];
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which falls inside both masks 0xd and 0xc, so the first
        // executeBindings runs every step.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already enables every branch of
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 107 or 117 returns false, so the caller knows this binding has no
            // such variable.
            case 107 :
                setShopCartResultModel((ShopCartResultModel) variable);
                break;
            case 117 :
                setViewModel((BagSpecialViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. It sets no dirty bit, sends no notification and requests no
     * rebind.
     */
    public void setShopCartResultModel(ShopCartResultModel ShopCartResultModel) {
        this.mShopCartResultModel = ShopCartResultModel;
    }
    public ShopCartResultModel getShopCartResultModel() {
        return mShopCartResultModel;
    }

    public void setViewModel(BagSpecialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xc, so a new view model refreshes the grid and the
            // text view on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public BagSpecialViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField registered through updateRegistration(0, ...) in
        // executeBindings. Slot 1 maps to the ShopCartResultModel handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecommendedproductdetail((ObservableField) object, fieldId);
            case 1 :
                return onChangeShopCartResultModel((ShopCartResultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendedproductdetail(ObservableField ViewModelRecommendedproductdetail, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which means the whole observable changed, sets a bit. Returning true
            // tells the base class to schedule a rebind.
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
                    // Bit 0x2 lies outside both 0xd and 0xc, so it makes hasPendingBindings return
                    // true but neither binding step runs for it.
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
        // The flags are read and cleared under one lock, so a change arriving during binding sets
        // a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField viewModelRecommendedproductdetail = null;
        MongoDBSpuListModelResultModel ViewModelRecommendedproductdetailGet = null;
        tlz.com.app.ericdress.mvvm.viewmodel.BagSpecialViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, so this runs when the observed field fired, when the view model
        // was replaced, or after invalidateAll.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recommendedproductdetail
                    viewModelRecommendedproductdetail = viewModel.getRecommendedproductdetail();
                }
                // Slot 0's listener moves to the current ObservableField. Passing null detaches
                // the old one, so a field from a replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelRecommendedproductdetail);


                // If the view model or its field is null, the value stays null and setBagRecommend
                // receives null.
                if (viewModelRecommendedproductdetail != null) {
                    // read viewModel.recommendedproductdetail.get()
                    ViewModelRecommendedproductdetailGet = (MongoDBSpuListModelResultModel) viewModelRecommendedproductdetail.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setBagRecommend(this.gridView, ViewModelRecommendedproductdetailGet);
        }
        // 0xc is 0x4 | 0x8. For example, with only 0x1 set, 0x1 & 0xc is 0, so a change in the
        // product detail alone does not redo the continue-shopping binding.
        if ((dirtyFlags & 0xcL) != 0) {

            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setSpecialContinueShopping(this.mboundView1, viewModel);
        }
    }

    public static IncludeBagSpecialEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagSpecialEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeBagSpecialEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.include_bag_special_empty, root, attachToRoot, bindingComponent);
    }

    public static IncludeBagSpecialEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagSpecialEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then goes through bind, so the tag check below
        // applies to it as well.
        return bind(inflater.inflate(R.layout.include_bag_special_empty, null, false), bindingComponent);
    }

    public static IncludeBagSpecialEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBagSpecialEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag until setRootTag in the constructor
        // replaces it. Any other view throws a RuntimeException instead of being bound.
        if (!"layout/include_bag_special_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBagSpecialEmptyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recommendedproductdetail
        flag 1 (0x2L): shopCartResultModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
