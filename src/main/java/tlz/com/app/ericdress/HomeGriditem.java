/*
 * Binds the item_home_product layout to a MongoDBSpuListModel for one product cell. Price, market
 * price, image, favorite and icon views go to static binders along with the model, while the
 * appOnly flag and the status value drive two visibility changes. setMongoDBSpuListModel moves the
 * change listener to the new model and marks it dirty, and property changes arrive through
 * onFieldChange as further dirty bits. executeBindings takes and clears the bits and refreshes
 * only the views whose masks overlap them: 0x1 for a new model or a whole-model change, 0x4 for
 * one property, 0x8 for full invalidation.
 */
package tlz.com.app.ericdress;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class HomeGriditem extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps two ids to slots 8 and 9; slots 0 to 7 are located through view tags, which is why
        // those views get setTag(null) below.
        sViewsWithIds.put(R.id.linearLayout3, 8);
        sViewsWithIds.put(R.id.listpage_item_describe, 9);
    }
    // views
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.TextView listpageItemDescribe;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView listpageItemMoney;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView listpageItemOldMoney;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout statusLayout;
    private final android.widget.ImageView appOnlyIcon;
    public final android.widget.ImageView productImg;
    public final android.widget.ImageView productLike;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView textView5;
    // variables
    private ImageViewModel mImageViewModel;
    private MongoDBSpuListModel mMongoDBSpuListModel;

    public HomeGriditem(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Fills ten slots, one per tagged or id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.linearLayout3 = (android.widget.LinearLayout) bindings[8];
        this.listpageItemDescribe = (android.widget.TextView) bindings[9];
        this.listpageItemMoney = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.listpageItemMoney.setTag(null);
        this.listpageItemOldMoney = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.listpageItemOldMoney.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (android.widget.FrameLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.appOnlyIcon = (android.widget.ImageView) bindings[6];
        this.appOnlyIcon.setTag(null);
        this.productImg = (android.widget.ImageView) bindings[1];
        this.productImg.setTag(null);
        this.productLike = (android.widget.ImageView) bindings[7];
        this.productLike.setTag(null);
        this.textView5 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, which both refresh masks include, so one pass
                // updates every bound view.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Unknown variable ids return false and change nothing.
            case 71 :
                setImageViewModel((ImageViewModel) variable);
                break;
            case 15 :
                setMongoDBSpuListModel((MongoDBSpuListModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageViewModel(ImageViewModel ImageViewModel) {
        mImageViewModel = ImageViewModel;
    }
    public ImageViewModel getImageViewModel() {
        return mImageViewModel;
    }

    public void setMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel) {
        // Registers the new model under local id 0 before storing it, so the listener follows the
        // model, and changes on it reach onChangeMongoDBSpuListModel.
        updateRegistration(0, MongoDBSpuListModel);
        mMongoDBSpuListModel = MongoDBSpuListModel;
        synchronized(this) {
            // 0x1 falls in both masks, so assigning a model (or null) refreshes every bound view.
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
        // Only local id 0 is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMongoDBSpuListModel((MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMongoDBSpuListModel(MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        // Field 0 sets 0x1 and refreshes everything; field 111 sets 0x4, which is only in mask
        // 0xd, so it updates just the status overlay visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 111: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mongoDBSpuListModelStatusInt1ViewGONEViewVISIBLE = 0;
        tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel mongoDBSpuListModel = mMongoDBSpuListModel;
        int mongoDBSpuListModelAppOnlyViewVISIBLEViewGONE = 0;
        boolean mongoDBSpuListModelAppOnly = false;
        int mongoDBSpuListModelStatus = 0;

        // 0xd is 0x8, 0x4 and 0x1 together: any dirty bit leads to rereading the status.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 leaves out 0x4, so a pass caused only by field 111 skips reading appOnly and
            // leaves the app-only icon as it was.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (mongoDBSpuListModel != null) {
                        // read mongoDBSpuListModel.appOnly
                        mongoDBSpuListModelAppOnly = mongoDBSpuListModel.appOnly;
                    }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(mongoDBSpuListModelAppOnly) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read mongoDBSpuListModel.appOnly ? View.VISIBLE : View.GONE
                mongoDBSpuListModelAppOnlyViewVISIBLEViewGONE = ((mongoDBSpuListModelAppOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // With a null model the status stays 0, which is not 1, so the status overlay is
                // hidden.
                if (mongoDBSpuListModel != null) {
                    // read mongoDBSpuListModel.status
                    mongoDBSpuListModelStatus = mongoDBSpuListModel.getStatus();
                }
                // read mongoDBSpuListModel.status != 1
                boolean mongoDBSpuListModelStatusInt1 = mongoDBSpuListModelStatus != 1;
            if ((dirtyFlags & 0xdL) != 0) {
                if(mongoDBSpuListModelStatusInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read mongoDBSpuListModel.status != 1 ? View.GONE : View.VISIBLE
            mongoDBSpuListModelStatusInt1ViewGONEViewVISIBLE = ((mongoDBSpuListModelStatusInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These six binders run only when the model was replaced, changed as a whole, or fully
        // invalidated, and they receive the model even when it is null.
        if ((dirtyFlags & 0x9L) != 0) {
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeItemPrice(this.listpageItemMoney, mongoDBSpuListModel);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setItemMarketPrice(this.listpageItemOldMoney, mongoDBSpuListModel);
            this.appOnlyIcon.setVisibility(mongoDBSpuListModelAppOnlyViewVISIBLEViewGONE);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeItemImage(this.productImg, mongoDBSpuListModel);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setFavorite(this.productLike, mongoDBSpuListModel);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeIcon(this.textView5, mongoDBSpuListModel);
        }
        // Runs on all three bits, so a field-111 change refreshes this overlay alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusLayout.setVisibility(mongoDBSpuListModelStatusInt1ViewGONEViewVISIBLE);
        }

    }
        /**
         * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x8.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

    public static HomeGriditem inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeGriditem inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeGriditem>inflate(inflater, R.layout.item_home_product, root, attachToRoot, bindingComponent);
    }
    public static HomeGriditem inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeGriditem inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_product, null, false), bindingComponent);
    }
    public static HomeGriditem bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeGriditem bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation tags the root view with this layout's name; a different tag means the view
        // belongs to another layout, so binding is refused.
        if (!"layout/item_home_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGriditem(bindingComponent, view);
    }
}
