/*
 * Binds one recommended-product row: an observable product model drives a price text, a
 * discount-mark text, a product image and a favorite icon. Setting the model or receiving one of
 * its property-change callbacks sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step and refreshes only the views whose bits are
 * set. The static inflate and bind helpers create an instance, and the constructor marks a full
 * refresh so the first pass fills every bound view.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemRecommendProductBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slot in the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The description view goes to slot 5, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.listpage_item_describe, 5);
    }
    // views
    public final android.widget.TextView listpageItemDescribe;
    public final android.widget.TextView listpageItemMoney;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView productImg;
    public final android.widget.ImageView productLike;
    public final android.widget.TextView textView5;
    // variables
    private ImageViewModel mImageViewModel;
    private MongoDBSpuListModel mMongoDBSpuListModel;

    public ItemRecommendProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, which setMongoDBSpuListModel fills
        // as slot 0 through updateRegistration.
        super(bindingComponent, root, 1);
        // Six slots: indices 0 to 4 hold the tagged views and index 5 holds the description view
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listpageItemDescribe = (android.widget.TextView) bindings[5];
        this.listpageItemMoney = (android.widget.TextView) bindings[4];
        // Each tagged view has its tag cleared once it has been located; listpageItemDescribe,
        // found by id, is not touched.
        this.listpageItemMoney.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImg = (android.widget.ImageView) bindings[1];
        this.productImg.setTag(null);
        this.productLike = (android.widget.ImageView) bindings[2];
        this.productLike.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[3];
        this.textView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just the 0x10 bit, and every mask in
        // executeBindings includes that bit, so the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; assigning instead of OR-ing drops any narrower
                // bits, since they are covered anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 71 goes to the image view model and id 15 to the product model; any other id
        // returns false and changes nothing.
        if (71 == variableId) {
            setImageViewModel((ImageViewModel) variable);
        }
        else if (15 == variableId) {
            setMongoDBSpuListModel((MongoDBSpuListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageViewModel(ImageViewModel ImageViewModel) {
        this.mImageViewModel = ImageViewModel;
    }
    public ImageViewModel getImageViewModel() {
        return mImageViewModel;
    }

    public void setMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel) {
        // Moves observed slot 0 to the new model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MongoDBSpuListModel);
        this.mMongoDBSpuListModel = MongoDBSpuListModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so a new model refreshes all four bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public MongoDBSpuListModel getMongoDBSpuListModel() {
        return mMongoDBSpuListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field; any other slot falls through to false.
            case 0 :
                return onChangeMongoDBSpuListModel((MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        // Field id 0 is the library's all-properties id and dirties the whole model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false tells the caller that no rebind is needed for this property.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive while the
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mongoDBSpuListModelDiscountMark = null;
        java.lang.String mongoDBSpuListModelSpuPrice = null;
        MongoDBSpuListModel mMongoDBSpuListModel = this.mMongoDBSpuListModel;

        // 0x1d is model, discountMark, spuPrice and full refresh together; when none is set, no
        // model getter is called.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is 0x1, 0x4 and 0x10. For example, if only discountMark changed (flags 0x4),
            // then 0x4 & 0x15 reads the mark, 0x4 & 0x19 is 0 and skips the price, and 0x4 & 0x11
            // is 0 and leaves the image and favorite icon alone.
            if ((dirtyFlags & 0x15L) != 0) {

                // With a null model both locals stay null, so the two text views are cleared.
                if (mMongoDBSpuListModel != null) {
                    // read mongoDBSpuListModel.discountMark
                    mongoDBSpuListModelDiscountMark = mMongoDBSpuListModel.getDiscountMark();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (mMongoDBSpuListModel != null) {
                    // read mongoDBSpuListModel.spuPrice
                    mongoDBSpuListModelSpuPrice = mMongoDBSpuListModel.getSpuPrice();
                }
            }
        }
        // Same mask as the price read, so the price view is written only in passes where the price
        // was read.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.listpageItemMoney, mongoDBSpuListModelSpuPrice);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11 means only a new model or a full refresh redraws the image and favorite
            // icon. Both helpers get the model itself, which may be null.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeItemImage(this.productImg, mMongoDBSpuListModel);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setFavorite(this.productLike, mMongoDBSpuListModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, mongoDBSpuListModelDiscountMark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mongoDBSpuListModel
        flag 2 (0x4L): mongoDBSpuListModel.discountMark
        flag 3 (0x8L): mongoDBSpuListModel.spuPrice
        flag 4 (0x10L): null
    flag mapping end*/

    public static ItemRecommendProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_recommend_product layout and returns its binding.
        return DataBindingUtil.<ItemRecommendProductBinding>inflate(inflater, R.layout.item_recommend_product, root, attachToRoot, bindingComponent);
    }
    public static ItemRecommendProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.item_recommend_product, null, false), bindingComponent);
    }
    public static ItemRecommendProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; any other tag, including none, throws
        // before a binding is built.
        if (!"layout/item_recommend_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendProductBinding(bindingComponent, view);
    }
}
