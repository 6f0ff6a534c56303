/*
 * Binds a MongoDBSpuListModel to a product card. It fills price, image, favourite icon and an icon
 * text through static helper methods, shows an app-deals label only for app-only items, and shows
 * the frame in slot 3 only when the model's status is 1. The model is registered as observed field
 * 0, so its property notifications reach onFieldChange and set dirty bits in the same way the
 * setter does. executeBindings takes and clears those bits under the lock, derives the two
 * visibility values, and updates each group of views only when its bits call for it.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

public class ItemProductLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FontTextView ftvAppDeals;
    public final FontTextView ftvSoldOut;
    public final FrameLayout imgContainer;
    public final FontTextView listpageItemMoney;
    private MongoDBSpuListModel mMongoDBSpuListModel;
    private final LinearLayout mBoundLayout0;
    private final FrameLayout mBoundFrame3;
    /**
     * Bit 1: the model was replaced or reported a whole-object change; bit 2: the model reported
     * property 111; bit 4: full refresh. In executeBindings, mask 5 selects bits 1 and 4, and mask
     * 7 selects any of the three.
     */
    private long mDirtyFlags = -1;
    public final ImageView productImg;
    public final ImageView productLike;
    public final FontTextView textView5;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are found by id; slots 0 through 6 are tagged views whose tags are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.img_container, 7);
        sViewsWithIds.put(R.id.ftv_sold_out, 8);
    }

    public ItemProductLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-field slot, which setMongoDBSpuListModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ftvAppDeals = (FontTextView) bindings[6];
        this.ftvAppDeals.setTag(null);
        this.ftvSoldOut = (FontTextView) bindings[8];
        this.imgContainer = (FrameLayout) bindings[7];
        this.listpageItemMoney = (FontTextView) bindings[4];
        this.listpageItemMoney.setTag(null);
        this.mBoundLayout0 = (LinearLayout) bindings[0];
        this.mBoundLayout0.setTag(null);
        this.mBoundFrame3 = (FrameLayout) bindings[3];
        this.mBoundFrame3.setTag(null);
        this.productImg = (ImageView) bindings[1];
        this.productImg.setTag(null);
        this.productLike = (ImageView) bindings[5];
        this.productLike.setTag(null);
        this.textView5 = (FontTextView) bindings[2];
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone refreshes every view group, since both masks 5 and 7 include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 15 is the only one accepted; a value that is not a MongoDBSpuListModel
            // fails the cast.
            case 15:
                setMongoDBSpuListModel((MongoDBSpuListModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMongoDBSpuListModel(MongoDBSpuListModel mongoDBSpuListModel) {
        // Puts the new model in observed slot 0 in place of whatever was registered there, so only
        // the current model's notifications reach onFieldChange.
        updateRegistration(0, mongoDBSpuListModel);
        this.mMongoDBSpuListModel = mongoDBSpuListModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public MongoDBSpuListModel getMongoDBSpuListModel() {
        return this.mMongoDBSpuListModel;
    }

    /**
     * Slot 0 is the only observed field; any other id returns false and causes no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMongoDBSpuListModel((MongoDBSpuListModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the base class to rebind. Field id 0 is treated like replacing the
     * model, while id 111 sets only bit 2, which refreshes the status frame but leaves price,
     * image and labels as they are.
     */
    private boolean onChangeMongoDBSpuListModel(MongoDBSpuListModel mongoDBSpuListModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 111:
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int statusVisibility = 0;
        MongoDBSpuListModel mongoDBSpuListModel = this.mMongoDBSpuListModel;
        int appDealsVisibility = 0;
        boolean appOnly = false;
        int status = 0;
        // Example: a model with appOnly true and status 1 passed to the setter gives flags 1. Both
        // masks match, and appDealsVisibility and statusVisibility both become 0, so the label and
        // the frame both show.
        if ((7 & dirtyFlags) != 0) {
            // appOnly is read only when bit 1 or 4 is set; a property-111 notification alone skips
            // it, and the label is not touched on that pass.
            if ((5 & dirtyFlags) != 0) {
                if (mongoDBSpuListModel != null) {
                    appOnly = mongoDBSpuListModel.appOnly;
                }
                if ((5 & dirtyFlags) != 0) {
                    if (appOnly) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (appOnly) {
                    appDealsVisibility = 0;
                } else {
                    appDealsVisibility = 8;
                }
            }
            // Status is read on every pass that reaches here; a null model leaves it 0, which is
            // not 1, so the frame is hidden.
            if (mongoDBSpuListModel != null) {
                status = mongoDBSpuListModel.getStatus();
            }
            boolean statusNotOne;
            if (status != 1) {
                statusNotOne = true;
            } else {
                statusNotOne = false;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags = statusNotOne ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the frame shows only for status 1.
            if (statusNotOne) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        }
        // The price, image, favourite and icon helpers receive the model even when it is null, and
        // they run only for bits 1 or 4.
        if ((5 & dirtyFlags) != 0) {
            this.ftvAppDeals.setVisibility(appDealsVisibility);
            MongoDBSpuListModel.setHomeItemPrice(this.listpageItemMoney, mongoDBSpuListModel);
            BindingConfig.setHomeItemImage(this.productImg, mongoDBSpuListModel);
            MongoDBSpuListModel.setFavorite(this.productLike, mongoDBSpuListModel);
            MongoDBSpuListModel.setHomeIcon(this.textView5, mongoDBSpuListModel);
        }
        // Example: if the model notifies property 111 while its status is 3, flags are 2, so mask
        // 5 fails and only this frame updates; 3 is not 1, so it becomes GONE.
        if ((7 & dirtyFlags) != 0) {
            this.mBoundFrame3.setVisibility(statusVisibility);
        }
    }

    public static ItemProductLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProductLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_layout, root, attachToRoot, bindingComponent);
    }

    public static ItemProductLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.item_product_layout, null, false), bindingComponent);
    }

    public static ItemProductLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // includes the tag found.
        if ("layout/item_product_layout_0".equals(view.getTag())) {
            return new ItemProductLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
