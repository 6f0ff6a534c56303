/*
 * Binds a home-page product item to a MongoDBSpuListModel: price text, image, favorite icon and a
 * label come from helpers, and one FrameLayout is shown or hidden by the model's status. Unlike
 * the list item, the model is registered as an observable in local slot 0, so its own change
 * notifications reach onChangeMongoDBSpuListModel and set dirty bits without a new setter call.
 * Dirty bits: 0x1 means the model was replaced or fully changed, 0x4 means field id 111 changed,
 * and 0x8 means invalidateAll. executeBindings reads those bits once, under the lock, to decide
 * which views to touch. The ImageViewModel variable is stored but takes no part in that cycle.
 */
package tlz.com.app.ericdress.databinding;

import android.view.View;

public class ItemMainProductBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take slots 6 and 7; slots 0 to 5 hold the bound views assigned in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.img_container, 6);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.ftv_sold_out, 7);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvSoldOut;
    public final android.widget.FrameLayout imgContainer;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView listpageItemMoney;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView3;
    public final android.widget.ImageView productImg;
    public final android.widget.ImageView productLike;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView textView5;
    // variables
    private tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel mImageViewModel;
    private tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel mMongoDBSpuListModel;

    private long mDirtyFlags = -1L;
    public ItemMainProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, used by updateRegistration(0, ...) in
        // setMongoDBSpuListModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ftvSoldOut = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.imgContainer = (android.widget.FrameLayout) bindings[6];
        this.listpageItemMoney = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.listpageItemMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.productImg = (android.widget.ImageView) bindings[1];
        this.productImg.setTag(null);
        this.productLike = (android.widget.ImageView) bindings[5];
        this.productLike.setTag(null);
        this.textView5 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0x9 and 0xd masks, so a full invalidation refreshes the
                // helper-bound views and the status visibility.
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

    /**
     * Id 71 routes to the image view model and id 15 to the spu model; other ids return false, and
     * a mismatched object type fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 71 :
                setImageViewModel((tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel) variable);
                break;
            case 15 :
                setMongoDBSpuListModel((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setImageViewModel(tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel ImageViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read this field, so calling it alone leaves every view
        // unchanged.
        this.mImageViewModel = ImageViewModel;
    }
    public tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel getImageViewModel() {
        return mImageViewModel;
    }

    public void setMongoDBSpuListModel(tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel MongoDBSpuListModel) {
        // Moves the change listener from the previous model to this one in slot 0; passing null
        // only unregisters.
        updateRegistration(0, MongoDBSpuListModel);
        this.mMongoDBSpuListModel = MongoDBSpuListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel getMongoDBSpuListModel() {
        return mMongoDBSpuListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through to
                // false, meaning no rebind.
                return onChangeMongoDBSpuListModel((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMongoDBSpuListModel(tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        // Field id 0 signals that all properties may have changed, so it is treated like replacing
        // the model (bit 0x1) and every view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        int statusVisibility = 0;
        tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel MongoDBSpuListModel = mMongoDBSpuListModel;
        boolean statusNotOne = false;
        int statusInt = 0;

        // 0xd is 0x1, 0x4 and 0x8 together: replacement, field 111 or full invalidation all
        // recompute the status-based visibility.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null model leaves statusInt at 0, which is not 1, so the FrameLayout becomes
                // GONE.
                if (MongoDBSpuListModel != null) {
                    // read MongoDBSpuListModel.status
                    statusInt = MongoDBSpuListModel.getStatus();
                }


                // read MongoDBSpuListModel.status != 1
                statusNotOne = statusInt != 1;
            if((dirtyFlags & 0xdL) != 0) {
                if(statusNotOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read MongoDBSpuListModel.status != 1 ? View.GONE : View.VISIBLE
                statusVisibility = statusNotOne ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Price and label use static helpers on the model class itself, while image and
            // favorite use BindingConfig; all four receive the whole model, possibly null.
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeItemPrice(this.listpageItemMoney, MongoDBSpuListModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeItemImage(this.productImg, MongoDBSpuListModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setMongoFavoriteStatus(this.productLike, MongoDBSpuListModel);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeIconMain(this.textView5, MongoDBSpuListModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on the same mask that computed statusVisibility, so the value set here always
            // comes from this pass.
            this.mboundView3.setVisibility(statusVisibility);
        }
    }

    public static ItemMainProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMainProductBinding)android.databinding.DataBindingUtil.<ItemMainProductBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_main_product, root, attachToRoot, bindingComponent);
    }
    public static ItemMainProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainProductBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root tag in bind.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_main_product, null, false), bindingComponent);
    }
    public static ItemMainProductBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException instead of building a binding
        // over the wrong views.
        if (!"layout/item_main_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainProductBinding(bindingComponent, view);
    }
}
