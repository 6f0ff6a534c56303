/*
 * Binds a product list model to a gallery product card inside a FrameLayout root: picture, sale
 * price, market price, title, off label, type label and an app-deals badge. setProductListBean
 * registers the model as an observable at slot 0. Because of that registration, both the setter
 * and a later change of the model's field 0 set dirty bit 0x1; invalidateAll sets 0x4.
 * executeBindings copies and clears those bits under the instance lock. If either bit is set, it
 * pushes the model into every view through static adapters, including passing the root to
 * BindingConfig.gotoProductDetail. A price model can also be stored, but setting it alone requests
 * no rebind.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;

public class ItemGalleryLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The price row is the only view looked up by its id. It holds slot 8 and keeps its own tag,
     * unlike the tagged views cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_same_product_price, 8);
    }
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvAppDeals;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvProductOff;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvProductType;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvSameProductMarketPrice;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvSameProductPrice;
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView ftvSameProductTitle;
    public final android.widget.ImageView ivSameProductPic;
    public final android.widget.LinearLayout llSameProductPrice;
    private final android.widget.FrameLayout mboundView0;
    private tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel mProductListBean;
    private tlz.com.app.ericdress.models.ResultModel.SKUPriceModel mPriceBean;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4. Bit 0x1 means
     * the product model or its field 0 changed, and 0x4 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ItemGalleryLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observable slots; slot 0 is filled by
        // setProductListBean.
        super(bindingComponent, root, 1);
        // Collects 9 views: indices 0 to 7 are found through binding tags and index 8 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ftvAppDeals = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.ftvAppDeals.setTag(null);
        this.ftvProductOff = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.ftvProductOff.setTag(null);
        this.ftvProductType = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.ftvProductType.setTag(null);
        this.ftvSameProductMarketPrice = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.ftvSameProductMarketPrice.setTag(null);
        this.ftvSameProductPrice = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.ftvSameProductPrice.setTag(null);
        this.ftvSameProductTitle = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[7];
        this.ftvSameProductTitle.setTag(null);
        this.ivSameProductPic = (android.widget.ImageView) bindings[1];
        this.ivSameProductPic.setTag(null);
        // No setTag(null) here, because this view was found by id rather than by a binding tag.
        this.llSameProductPrice = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask that executeBindings tests, so every view is
                // rebound.
                mDirtyFlags = 0x4L;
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
            // 94 selects the price model and 96 the product model; any other id returns false. A
            // value of the wrong type throws ClassCastException.
            case 94 :
                setPriceBean((tlz.com.app.ericdress.models.ResultModel.SKUPriceModel) variable);
                break;
            case 96 :
                setProductListBean((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setProductListBean(tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel ProductListBean) {
        // Registers the new model at slot 0 before storing it, replacing whatever was registered
        // there, so its later property changes arrive through onFieldChange. Passing null only
        // clears the registration.
        updateRegistration(0, ProductListBean);
        this.mProductListBean = ProductListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel getProductListBean() {
        return mProductListBean;
    }
    public void setPriceBean(tlz.com.app.ericdress.models.ResultModel.SKUPriceModel PriceBean) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mPriceBean = PriceBean;
    }
    public tlz.com.app.ericdress.models.ResultModel.SKUPriceModel getPriceBean() {
        return mPriceBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the product model registered in setProductListBean; no other slot exists, so
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProductListBean((tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductListBean(tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel ProductListBean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the product bit dirty, and returning true tells the base class
            // a rebind is needed. A change reported with any other field id is ignored and leaves
            // the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copy and clear under the lock, so a change that arrives mid-bind sets a new bit and
            // is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productListBeanAppOnlyViewVISIBLEViewGONE = 0;
        java.lang.String productListBeanTitle = null;
        boolean productListBeanAppOnly = false;
        tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel productListBean = mProductListBean;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the title stays null and appOnly stays false, so the badge is
                // GONE and every adapter below receives null.
                if (productListBean != null) {
                    // read productListBean.title
                    productListBeanTitle = productListBean.getTitle();
                    // read productListBean.appOnly
                    productListBeanAppOnly = productListBean.appOnly;
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Branch marker in the local copy only: 0x10 when appOnly is true, 0x8 otherwise.
                if(productListBeanAppOnly) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read productListBean.appOnly ? View.VISIBLE : View.GONE
                productListBeanAppOnlyViewVISIBLEViewGONE = ((productListBeanAppOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a model with appOnly true and a title makes the badge VISIBLE and sets that
        // title. With appOnly false, the badge is GONE and takes no space. Every other view,
        // including the root, is handed the whole model.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ftvAppDeals.setVisibility(productListBeanAppOnlyViewVISIBLEViewGONE);
            // The same model feeds every adapter in this block. A change to any value shown here
            // reaches the views only through a field-0 change, a new setter call or invalidateAll.
            tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel.setGalleryProductItemOff(this.ftvProductOff, productListBean);
            tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel.setGalleryProductItemTpye(this.ftvProductType, productListBean);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setItemMarketPrice(this.ftvSameProductMarketPrice, productListBean);
            tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel.setHomeItemPrice(this.ftvSameProductPrice, productListBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvSameProductTitle, productListBeanTitle);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setHomeItemImage(this.ivSameProductPic, productListBean);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.gotoProductDetail(this.mboundView0, productListBean);
        }
    }
    public static ItemGalleryLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Overloads without a component use DataBindingUtil's default one; this form lets the
        // library attach the root to the parent when attachToRoot is true.
        return (ItemGalleryLayoutBinding)DataBindingUtil.<ItemGalleryLayoutBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_gallery_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemGalleryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached, then hands the root to bind, which checks its tag.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_gallery_layout, null, false), bindingComponent);
    }
    public static ItemGalleryLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGalleryLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as the item_gallery_layout layout is accepted. Any other tag, or no
        // tag, throws a RuntimeException naming the tag it found.
        if (!"layout/item_gallery_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGalleryLayoutBinding(bindingComponent, view);
    }
}
