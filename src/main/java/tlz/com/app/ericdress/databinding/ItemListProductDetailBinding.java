/*
 * Binds a product-list item layout to one ListPageProductListModel. The constructor maps the
 * inflated views into fields and schedules a first pass, and setListProductModel stores the model
 * and marks it dirty. executeBindings then hands the model and its price sub-model to three
 * BindingConfig helpers. The only link between setters and that pass is mDirtyFlags, guarded by
 * the instance lock: bit 0x1 means the model was replaced, and bit 0x2 means everything was
 * invalidated.
 */
package tlz.com.app.ericdress.databinding;

import android.view.View;

public class ItemListProductDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the mapBindings
     * array (slots 3 to 6); the bound root and the two image views fill slots 0 to 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.tv_icon, 3);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.iv_app_only, 4);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.ftv_item_price, 5);
        sViewsWithIds.put(tlz.com.app.ericdress.R.id.ftv_item_last, 6);
    }
    // views
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvItemLast;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvItemPrice;
    public final android.widget.ImageView ivAppOnly;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView productImg;
    public final android.widget.ImageView productLike;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvIcon;
    // variables
    private tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel mListProductModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemListProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indexed 0 to 6; each cast below throws ClassCastException if the layout's
        // view at that slot is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ftvItemLast = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.ftvItemPrice = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.ivAppOnly = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImg = (android.widget.ImageView) bindings[1];
        this.productImg.setTag(null);
        this.productLike = (android.widget.ImageView) bindings[2];
        this.productLike.setTag(null);
        this.tvIcon = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        setRootTag(root);
        // Queues the first pass so the views show null-model defaults even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; both bits lie in the 0x3 mask,
                // so the next pass still rebinds every view.
                mDirtyFlags = 0x2L;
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
     * Accepts only id 82; any other id returns false so the caller knows nothing was set, and a
     * wrong object type for 82 fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 82 :
                setListProductModel((tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setListProductModel(tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel ListProductModel) {
        this.mListProductModel = ListProductModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel getListProductModel() {
        return mListProductModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered as an observable, so edits inside it do not mark this
        // binding dirty; only calling setListProductModel again refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel priceModel = null;
        tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel listProductModel = mListProductModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, priceModel stays null and all three helpers below receive
                // null.
                if (listProductModel != null) {
                    // read listProductModel.priceModel
                    priceModel = listProductModel.getPriceModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The discount goes onto the root LinearLayout and receives only the price sub-model;
            // the other two helpers get the whole list model.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setListProductDiscount(this.mboundView0, priceModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.loadListImage(this.productImg, listProductModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setListProductFavoriteStatus(this.productLike, listProductModel);
        }
    }

    public static ItemListProductDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListProductDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListProductDetailBinding)android.databinding.DataBindingUtil.<ItemListProductDetailBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_list_product_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemListProductDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListProductDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_list_product_detail, null, false), bindingComponent);
    }
    public static ItemListProductDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListProductDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including roots of other
        // layouts, with a RuntimeException that shows the tag found.
        if (!"layout/item_list_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListProductDetailBinding(bindingComponent, view);
    }
}
