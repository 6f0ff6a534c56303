/*
 * Binds one product tile in a list to a ListPageProductListModel. The setter stores the model,
 * sets flag 1 and requests a rebind. executeBindings reads the model's price model and hands it,
 * along with the model itself, to three static BindingConfig helpers: one styles the root layout,
 * and the others fill the product image and the favorite icon. The price, icon-text, last-text and
 * app-only views are exposed to callers and are not written here.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

public class ItemListProductBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the four views that have no expressions slots 3 to 6 in the bindings array, found by
     * view id; slots 0 to 2 hold the root, the image and the favorite icon, found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final FontTextView ftvItemLast;
    @NonNull
    public final FontTextView ftvItemPrice;
    @NonNull
    public final ImageView ivAppOnly;
    /**
     * Written only by the setter; null is allowed and is passed through to the helpers.
     */
    private ListPageProductListModel mListProductModel;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView productImg;
    @NonNull
    public final ImageView productLike;
    @NonNull
    public final FontTextView tvIcon;

    static {
        sViewsWithIds.put(R.id.tv_icon, 3);
        sViewsWithIds.put(R.id.iv_app_only, 4);
        sViewsWithIds.put(R.id.ftv_item_price, 5);
        sViewsWithIds.put(R.id.ftv_item_last, 6);
    }

    public ItemListProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots, 0 to 6, matching the three tagged views and the four id-mapped ones.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ftvItemLast = (FontTextView) bindings[6];
        this.ftvItemPrice = (FontTextView) bindings[5];
        this.ivAppOnly = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImg = (ImageView) bindings[1];
        // Tags are cleared only on the three views that carry bindings; the id-mapped views are
        // left as they are.
        this.productImg.setTag(null);
        this.productLike = (ImageView) bindings[2];
        this.productLike.setTag(null);
        this.tvIcon = (FontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 forces a full pass; both this flag and the setter's flag 1 pass the mask 3
            // test.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // The value is cast to ListPageProductListModel without a type check, so an object of
            // another type throws ClassCastException; every other id returns false.
            case 82:
                setListProductModel((ListPageProductListModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setListProductModel(@Nullable ListPageProductListModel ListProductModel) {
        this.mListProductModel = ListProductModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Nullable
    public ListPageProductListModel getListProductModel() {
        return this.mListProductModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ListPageProductSpuIdsModel listPageProductSpuIdsModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListPageProductListModel listProductModel = this.mListProductModel;
        // The price model is fetched only when a pass is due and the model exists; otherwise null
        // is passed to the discount helper.
        if ((dirtyFlags & 3) == 0 || listProductModel == null) {
            listPageProductSpuIdsModel = null;
        } else {
            listPageProductSpuIdsModel = listProductModel.getPriceModel();
        }
        if ((dirtyFlags & 3) != 0) {
            // The discount helper styles the root layout from the price model alone, while the
            // image and favorite helpers take the whole model, null included.
            BindingConfig.setListProductDiscount(this.mboundView0, listPageProductSpuIdsModel);
            BindingConfig.loadListImage(this.productImg, listProductModel);
            BindingConfig.setListProductFavoriteStatus(this.productLike, listProductModel);
        }
    }

    public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemListProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_product, root, attachToRoot, bindingComponent);
    }

    public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind, so the result follows the same tag
        // rule as the bind path.
        return bind(inflater.inflate(R.layout.item_list_product, null, false), bindingComponent);
    }

    public static ItemListProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one whose tag an earlier binding already cleared, fails
        // here and throws a RuntimeException.
        if ("layout/item_list_product_0".equals(view.getTag())) {
            return new ItemListProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
