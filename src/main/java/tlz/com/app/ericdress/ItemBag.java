/*
 * Binds one shopping-bag row layout to a ShopCartInnerProductModel: the constructor finds the
 * row's views, and each change to the model becomes a bit in mDirtyFlags that executeBindings
 * later uses. setViewModel swaps the observed model and marks it dirty. onChangeViewModel turns
 * property-change ids from that model into narrower bits, and invalidateAll forces a full pass.
 * executeBindings takes and clears the pending bits under the lock, re-reads only the model
 * properties those bits cover, derives visibilities, colours, drawables and formatted strings, and
 * writes them to the views under the same masks. The static inflate and bind methods build an
 * instance from the item_bag layout.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.Ex.SwipeMenuLayoutEx;
import tlz.com.app.ericdress.custom.ctrl.CtrlAmountView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel;

public class ItemBag extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Only these five views are found
     * by id, and executeBindings never writes to any of them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 44 to 48 follow the tag-found slots 0 to 43, which is why the constructor asks
        // mapBindings for 49 entries.
        sViewsWithIds.put(R.id.llContent, 44);
        sViewsWithIds.put(R.id.ftv_sold_out, 45);
        sViewsWithIds.put(R.id.selectNumber, 46);
        sViewsWithIds.put(R.id.limit, 47);
        sViewsWithIds.put(R.id.textView17, 48);
    }
    // views
    public final SwipeMenuLayoutEx SwipeMenuLayoutEx;
    /**
     * Public views are open to callers of the binding. Each private mboundViewN field below is
     * named after its slot N in the bindings array, as the constructor's casts show.
     */
    public final LinearLayout activityLinearLayoutDelDemo;
    public final CtrlAmountView amountView;
    public final FontTextView ftvSoldOut;
    public final LinearLayout itemFavorite;
    public final FontTextView limit;
    public final LinearLayout llContent;
    private final FontTextView mboundView10;
    private final LinearLayout mboundView11;
    private final FontTextView mboundView12;
    private final FontTextView mboundView13;
    private final FontTextView mboundView14;
    private final FontTextView mboundView15;
    private final FontTextView mboundView16;
    private final RelativeLayout mboundView17;
    private final RelativeLayout mboundView18;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView20;
    private final TextView mboundView21;
    private final LinearLayout mboundView22;
    private final LinearLayout mboundView23;
    private final TextView mboundView24;
    private final LinearLayout mboundView25;
    private final TextView mboundView26;
    private final LinearLayout mboundView27;
    private final LinearLayout mboundView28;
    private final FontTextView mboundView29;
    private final ImageView mboundView3;
    private final FontTextView mboundView30;
    private final FontTextView mboundView31;
    private final FontTextView mboundView32;
    private final LinearLayout mboundView33;
    private final ImageView mboundView34;
    private final LinearLayout mboundView35;
    private final LinearLayout mboundView36;
    private final LinearLayout mboundView37;
    private final TextView mboundView38;
    private final FontTextView mboundView39;
    private final ImageView mboundView4;
    private final ImageView mboundView40;
    private final ImageView mboundView41;
    private final ImageView mboundView43;
    private final FrameLayout mboundView5;
    private final RelativeLayout mboundView6;
    private final ImageView mboundView7;
    private final LinearLayout mboundView8;
    private final FontTextView mboundView9;
    public final LinearLayout selectNumber;
    public final TextView textView17;
    // variables
    private ImageViewModel mImageViewModer;
    /**
     * The observed row model, held in observable slot 0, so property changes on it reach
     * onFieldChange with localFieldId 0.
     */
    private ShopCartInnerProductModel mViewModel;
    /**
     * Pending-work bits: 0x1 means the model was replaced or all of its properties changed, 0x4
     * edit, 0x8 isValidSku, 0x10 itemType, 0x20 isFavorite and 0x40 a full rebind. The field
     * starts with every bit set, but the constructor's invalidateAll call narrows it to 0x40
     * straight away.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over a root that is already inflated. bind calls this only after it has
     * checked the root's layout tag.
     */
    public ItemBag(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, index 0, which setViewModel registers and
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        // Fills slots 0 to 48 with the row's views, using tags for the bound views and
        // sViewsWithIds for the five id-only ones. Each cast below must match the view type at
        // that slot in the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Each bound view's tag is cleared once the view has been mapped into its field.
        this.SwipeMenuLayoutEx = (tlz.com.app.ericdress.custom.Ex.SwipeMenuLayoutEx) bindings[1];
        this.SwipeMenuLayoutEx.setTag(null);
        this.activityLinearLayoutDelDemo = (android.widget.LinearLayout) bindings[0];
        this.activityLinearLayoutDelDemo.setTag(null);
        this.amountView = (tlz.com.app.ericdress.custom.ctrl.CtrlAmountView) bindings[19];
        this.amountView.setTag(null);
        // Views found only by id, at slots 44 to 48, keep their tags because nothing in this class
        // binds to them.
        this.ftvSoldOut = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[45];
        this.itemFavorite = (android.widget.LinearLayout) bindings[42];
        this.itemFavorite.setTag(null);
        this.limit = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[47];
        this.llContent = (android.widget.LinearLayout) bindings[44];
        this.mboundView10 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.ImageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.ImageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.selectNumber = (android.widget.LinearLayout) bindings[46];
        this.textView17 = (android.widget.TextView) bindings[48];
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules a first full pass. If no model has been set by then, every read is skipped and
        // the views show the null-model defaults: count texts read "0", amountView is GONE and the
        // favourite icon is the unselected one.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding and asks for a pass. 0x40 is in every mask that
     * executeBindings tests, so all properties are re-read.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone already covers every group, and assigning
                // also clears the all-ones start value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit in mDirtyFlags is still waiting for executeBindings, which resets the
     * field to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 72 goes to setImageViewModer and 117 to setViewModel. Any other id
     * returns false, so the caller knows this layout lacks that variable. A value of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (72 == variableId) {
                setImageViewModer((ImageViewModel) variable);
            }
            else if (117 == variableId) {
                setViewModel((ShopCartInnerProductModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the reference. Unlike setViewModel, it sets no dirty bit and requests no rebind.
     */
    public void setImageViewModer(ImageViewModel ImageViewModer) {
        this.mImageViewModer = ImageViewModer;
    }
    public ImageViewModel getImageViewModer() {
        return mImageViewModer;
    }

    /**
     * Replaces the row model and schedules a rebind of everything derived from it.
     */
    public void setViewModel(ShopCartInnerProductModel ViewModel) {
        // Moves the slot-0 listener from the previous model to this one before the field changes.
        // Later property changes on the new model then reach onFieldChange, and the old model's
        // changes no longer do. A null model just removes the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so a new model re-reads all of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, using the same id
        // 117 that setVariable routes here.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public ShopCartInnerProductModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed object reports a change. Slot 0 is the only slot, so any other
     * localFieldId returns false. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopCartInnerProductModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into a dirty bit, so the next pass re-reads only that
     * property. Example: fieldId 77 sets 0x8, which only the 0x49 mask contains, so only
     * isValidSku and the views that depend on it are refreshed.
     */
    private boolean onChangeViewModel(ShopCartInnerProductModel ViewModel, int fieldId) {
        // Id 0 means all properties changed. It sets 0x1, the same bit as a new model, which
        // forces a full re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids leave the bits unchanged and return false. Title, buyCount and the
        // other values read only under 0x41 are refreshed only by a new model, fieldId 0 or
        // invalidateAll.
        return false;
    }

    /**
     * Applies pending changes in two stages. It first reads and derives values for each dirty
     * group, then writes them to views under the same masks, so a view is only written with inputs
     * computed in this same pass.
     */
    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them inside the lock. A change that arrives while
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below stand for a null model: false, 0 and null. The write stage only uses
        // values computed in this pass, because it tests the same masks as the read stage.
        boolean viewModelIsFirstForbiden = false;
        java.lang.Boolean viewModelIsValidSku = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelEditBooleanFalseBooleanTrue = false;
        int viewModelEditViewGONEViewVISIBLE = 0;
        tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType viewModelItemType = null;
        int viewModelIsValidSkuViewGONEViewVISIBLE = 0;
        java.lang.String stringUtilPriceUnitViewModelLastPrice = null;
        int viewModelEditViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProductSameImageUrl = null;
        int viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE = 0;
        java.lang.String viewModelItemTypeEOrderShopcartItemTypePresentStringUtilPriceUnitFloat000StringUtilPriceUnitViewModelLastPrice = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelEdit = false;
        java.lang.String stringUtilUpdateImageUrlViewModelProductSameImageUrlInt270Int360 = null;
        int viewModelIsFirstForbidenViewVISIBLEViewGONE = 0;
        int viewModelIsValidSkuMboundView9AndroidColorIsvalidTitleMboundView9AndroidColorIsnotvalidTitle = 0;
        java.lang.String stringUtilPriceUnitViewModelUnitPrice = null;
        java.lang.Integer viewModelPromotionProductStock = null;
        int viewModelBuyCountInt1ViewVISIBLEViewGONE = 0;
        java.lang.Double viewModelUnitPrice = null;
        int viewModelIsValidSkuMboundView31AndroidColorIsvalidTitleMboundView31AndroidColorIsnotvalidTitle = 0;
        boolean viewModelIsShowAppOnly = false;
        java.lang.Integer viewModelBuyCount = null;
        int viewModelIsShowAppOnlyViewVISIBLEViewGONE = 0;
        int viewModelItemTypeEOrderShopcartItemTypePresaleViewVISIBLEViewGONE = 0;
        boolean viewModelItemTypeEOrderShopcartItemTypePresent = false;
        int viewModelItemTypeEOrderShopcartItemTypeFlashBuyViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsFavoriteInt0MboundView43AndroidDrawableFavoriteUnselectedIconMboundView43AndroidDrawableFavoriteBag = null;
        java.lang.String stringValueOfViewModelBuyCount = null;
        android.text.Spanned stringUtilUpdateBagStringViewModelSpecificationText = null;
        int viewModelIsValidSkuViewVISIBLEViewGONE = 0;
        android.text.Spanned stringUtilUpdateNoValidBagStringViewModelSpecificationText = null;
        int stringUtilIsFreeShippingViewModelViewVISIBLEViewGONE = 0;
        int stringUtilIsShowFlashIconViewModelPromotionProductStockViewVISIBLEViewGONE = 0;
        java.lang.String stringUtilFlashStockStringViewModelPromotionProductStock = null;
        java.lang.String viewModelSpecificationText = null;
        java.lang.Integer viewModelIsFavorite = null;
        java.lang.Boolean viewModelEdit = null;
        java.lang.Double viewModelLastPrice = null;
        int viewModelIsValidSkuMboundView15AndroidColorIsvalidTitleMboundView15AndroidColorIsnotvalidTitle = 0;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel viewModel = mViewModel;
        int viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE = 0;

        // 0x7d joins the six group bits 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40. Each inner block
        // narrows it to one group plus 0x1 and 0x40.
        if ((dirtyFlags & 0x7dL) != 0) {
            // The 0x41 group covers values refreshed only for a new model or a full rebind: title,
            // image URL, promotion stock, unit price, buyCount, and the free-shipping, app-only
            // and first-forbidden flags.
            if ((dirtyFlags & 0x41L) != 0) {
                    // With a null model these reads are skipped, so the flags stay false and the
                    // boxed values stay null. safeUnbox later turns those nulls into 0 or 0.0.
                    if (viewModel != null) {
                        // read viewModel.isFirstForbiden
                        viewModelIsFirstForbiden = viewModel.isFirstForbiden;
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.productSameImageUrl
                        viewModelProductSameImageUrl = viewModel.getProductSameImageUrl();
                        // read viewModel.promotionProductStock
                        viewModelPromotionProductStock = viewModel.getPromotionProductStock();
                        // read viewModel.unitPrice
                        viewModelUnitPrice = viewModel.getUnitPrice();
                        // read viewModel.IsShowAppOnly
                        viewModelIsShowAppOnly = viewModel.IsShowAppOnly;
                        // read viewModel.buyCount
                        viewModelBuyCount = viewModel.getBuyCount();
                        // read viewModel.specificationText
                        viewModelSpecificationText = viewModel.getSpecificationText();
                    }
                // Bits above 0x40 record in the local dirtyFlags which side of each condition was
                // taken. In this method only 0x20000 is tested again later.
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelIsFirstForbiden) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelIsShowAppOnly) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                    // read StringUtil.isFreeShipping(viewModel)
                    boolean stringUtilIsFreeShippingViewModel = StringUtil.isFreeShipping(viewModel);
                // StringUtil.isFreeShipping is called with the model even when it is null, and its
                // result alone decides mboundView33's visibility.
                if((dirtyFlags & 0x41L) != 0) {
                    if(stringUtilIsFreeShippingViewModel) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModelIsFirstForbiden ? View.VISIBLE : View.GONE
                    viewModelIsFirstForbidenViewVISIBLEViewGONE = ((viewModelIsFirstForbiden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read StringUtil.updateImageUrl(viewModelProductSameImageUrl, 270, 360)
                    stringUtilUpdateImageUrlViewModelProductSameImageUrlInt270Int360 = StringUtil.updateImageUrl(viewModelProductSameImageUrl, 270, 360);
                    // read DynamicUtil.safeUnbox(viewModelPromotionProductStock)
                    int androidDatabindingDynamicUtilSafeUnboxViewModelPromotionProductStock = DynamicUtil.safeUnbox(viewModelPromotionProductStock);
                    // read DynamicUtil.safeUnbox(viewModelUnitPrice)
                    double androidDatabindingDynamicUtilSafeUnboxViewModelUnitPrice = DynamicUtil.safeUnbox(viewModelUnitPrice);
                    // read viewModelIsShowAppOnly ? View.VISIBLE : View.GONE
                    viewModelIsShowAppOnlyViewVISIBLEViewGONE = ((viewModelIsShowAppOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read DynamicUtil.safeUnbox(viewModelBuyCount)
                    int androidDatabindingDynamicUtilSafeUnboxViewModelBuyCount = DynamicUtil.safeUnbox(viewModelBuyCount);
                    // read StringUtil.updateBagString(viewModelSpecificationText)
                    stringUtilUpdateBagStringViewModelSpecificationText = StringUtil.updateBagString(viewModelSpecificationText);
                    // read StringUtil.updateNoValidBagString(viewModelSpecificationText)
                    stringUtilUpdateNoValidBagStringViewModelSpecificationText = StringUtil.updateNoValidBagString(viewModelSpecificationText);
                    // read stringUtilIsFreeShippingViewModel ? View.VISIBLE : View.GONE
                    stringUtilIsFreeShippingViewModelViewVISIBLEViewGONE = ((stringUtilIsFreeShippingViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read StringUtil.IsShowFlashIcon(DynamicUtil.safeUnbox(viewModelPromotionProductStock))
                    boolean stringUtilIsShowFlashIconViewModelPromotionProductStock = StringUtil.IsShowFlashIcon(androidDatabindingDynamicUtilSafeUnboxViewModelPromotionProductStock);
                    // read StringUtil.flashStockString(DynamicUtil.safeUnbox(viewModelPromotionProductStock))
                    stringUtilFlashStockStringViewModelPromotionProductStock = StringUtil.flashStockString(androidDatabindingDynamicUtilSafeUnboxViewModelPromotionProductStock);
                    // read StringUtil.PriceUnit(DynamicUtil.safeUnbox(viewModelUnitPrice))
                    stringUtilPriceUnitViewModelUnitPrice = StringUtil.PriceUnit(androidDatabindingDynamicUtilSafeUnboxViewModelUnitPrice);
                    // read (DynamicUtil.safeUnbox(viewModelBuyCount)) > (1)
                    boolean viewModelBuyCountInt1 = (androidDatabindingDynamicUtilSafeUnboxViewModelBuyCount) > (1);
                    // read String.valueOf(DynamicUtil.safeUnbox(viewModelBuyCount))
                    stringValueOfViewModelBuyCount = String.valueOf(androidDatabindingDynamicUtilSafeUnboxViewModelBuyCount);
                // The stock passed to IsShowFlashIcon and flashStockString is unboxed first, so a
                // null promotionProductStock arrives as 0. The boolean result shows or hides
                // mboundView38, which holds the stock string.
                if((dirtyFlags & 0x41L) != 0) {
                    if(stringUtilIsShowFlashIconViewModelPromotionProductStock) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // A buyCount above 1 shows mboundView29 and mboundView30, the latter holding the
                // formatted unitPrice. Example: buyCount 3 gives true, so both are VISIBLE and the
                // count texts read "3". A null buyCount unboxes to 0, which gives false, GONE and
                // "0".
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelBuyCountInt1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read stringUtilIsShowFlashIconViewModelPromotionProductStock ? View.VISIBLE : View.GONE
                    stringUtilIsShowFlashIconViewModelPromotionProductStockViewVISIBLEViewGONE = ((stringUtilIsShowFlashIconViewModelPromotionProductStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModelBuyCountInt1) ? (View.VISIBLE) : (View.GONE)
                    viewModelBuyCountInt1ViewVISIBLEViewGONE = ((viewModelBuyCountInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The 0x49 group is isValidSku, re-read on 0x8 as well as for a new model or a full
            // rebind.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isValidSku
                        viewModelIsValidSku = viewModel.getIsValidSku();
                    }


                    // read DynamicUtil.safeUnbox(viewModelIsValidSku)
                    boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku = DynamicUtil.safeUnbox(viewModelIsValidSku);
                // A null isValidSku unboxes to false, so an unset value takes the not-valid side.
                // amountView, mboundView12, mboundView23 and mboundView28 go GONE, while
                // mboundView5, mboundView13, mboundView25 and mboundView39 become VISIBLE. The
                // three title texts get @color/isnotvalid_title.
                if((dirtyFlags & 0x49L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku ? View.GONE : View.VISIBLE
                    viewModelIsValidSkuViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku ? @color/isvalid_title : @color/isnotvalid_title
                    viewModelIsValidSkuMboundView9AndroidColorIsvalidTitleMboundView9AndroidColorIsnotvalidTitle = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) ? (getColorFromResource(mboundView9, R.color.isvalid_title)) : (getColorFromResource(mboundView9, R.color.isnotvalid_title)));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku ? @color/isvalid_title : @color/isnotvalid_title
                    viewModelIsValidSkuMboundView31AndroidColorIsvalidTitleMboundView31AndroidColorIsnotvalidTitle = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) ? (getColorFromResource(mboundView31, R.color.isvalid_title)) : (getColorFromResource(mboundView31, R.color.isnotvalid_title)));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku ? View.VISIBLE : View.GONE
                    viewModelIsValidSkuViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku ? @color/isvalid_title : @color/isnotvalid_title
                    viewModelIsValidSkuMboundView15AndroidColorIsvalidTitleMboundView15AndroidColorIsnotvalidTitle = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsValidSku) ? (getColorFromResource(mboundView15, R.color.isvalid_title)) : (getColorFromResource(mboundView15, R.color.isnotvalid_title)));
            }
            // The 0x51 group is itemType, also re-read on 0x10. A null itemType, or a null model,
            // equals none of the constants, so it counts as none of flash_buy, presale or present.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemType
                        viewModelItemType = viewModel.getItemType();
                    }
                // flash_buy and presale are compared only when 0x1 or 0x40 is pending. This
                // matches the 0x41 write block, which is where mboundView35 and mboundView37 take
                // these values.
                if((dirtyFlags & 0x41L) != 0) {

                        // read viewModelItemType == (EOrder_Shopcart_ItemType.flash_buy)
                        boolean viewModelItemTypeEOrderShopcartItemTypeFlashBuy = (viewModelItemType) == (EOrder_Shopcart_ItemType.flash_buy);
                        // read viewModelItemType == (EOrder_Shopcart_ItemType.presale)
                        boolean viewModelItemTypeEOrderShopcartItemTypePresale = (viewModelItemType) == (EOrder_Shopcart_ItemType.presale);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelItemTypeEOrderShopcartItemTypeFlashBuy) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelItemTypeEOrderShopcartItemTypePresale) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                        // read (viewModelItemTypeEOrderShopcartItemTypeFlashBuy) ? (View.VISIBLE) : (View.GONE)
                        viewModelItemTypeEOrderShopcartItemTypeFlashBuyViewVISIBLEViewGONE = ((viewModelItemTypeEOrderShopcartItemTypeFlashBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewModelItemTypeEOrderShopcartItemTypePresale) ? (View.VISIBLE) : (View.GONE)
                        viewModelItemTypeEOrderShopcartItemTypePresaleViewVISIBLEViewGONE = ((viewModelItemTypeEOrderShopcartItemTypePresale) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                    // read viewModelItemType == (EOrder_Shopcart_ItemType.present)
                    viewModelItemTypeEOrderShopcartItemTypePresent = (viewModelItemType) == (EOrder_Shopcart_ItemType.present);
                // present is computed on every 0x51 pass, because both the 0x41 visibilities and
                // the 0x51 price text use it.
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelItemTypeEOrderShopcartItemTypePresent) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // 0x20000 means the item is not a present. The lastPrice block below runs only
                // when this bit is set, so lastPrice is not read for a present.
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelItemTypeEOrderShopcartItemTypePresent) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A present shows mboundView10, 14, 16, 24, 32, 34 and 40, and hides mboundView7,
                // 9, 11, 15, 18, 31 and 41. Any other item type does the reverse.
                if((dirtyFlags & 0x41L) != 0) {

                        // read (viewModelItemTypeEOrderShopcartItemTypePresent) ? (View.GONE) : (View.VISIBLE)
                        viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE = ((viewModelItemTypeEOrderShopcartItemTypePresent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewModelItemTypeEOrderShopcartItemTypePresent) ? (View.VISIBLE) : (View.GONE)
                        viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE = ((viewModelItemTypeEOrderShopcartItemTypePresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The 0x61 group is isFavorite, also re-read on 0x20.
            if ((dirtyFlags & 0x61L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.getIsFavorite();
                    }


                    // read DynamicUtil.safeUnbox(viewModelIsFavorite) == 0
                    boolean viewModelIsFavoriteInt0 = DynamicUtil.safeUnbox(viewModelIsFavorite) == 0;
                // Only 0 counts as not favourite, and a null value unboxes to 0. Example:
                // isFavorite 1 selects favorite_bag for mboundView43, while 0 or null selects
                // favorite_unselected_icon.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsFavoriteInt0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read DynamicUtil.safeUnbox(viewModelIsFavorite) == 0 ? @drawable/favorite_unselected_icon : @drawable/favorite_bag
                    viewModelIsFavoriteInt0MboundView43AndroidDrawableFavoriteUnselectedIconMboundView43AndroidDrawableFavoriteBag = ((viewModelIsFavoriteInt0) ? (getDrawableFromResource(mboundView43, R.drawable.favorite_unselected_icon)) : (getDrawableFromResource(mboundView43, R.drawable.favorite_bag)));
            }
            // The 0x45 group is edit, also re-read on 0x4. A null edit unboxes to false, which is
            // the non-editing state.
            if ((dirtyFlags & 0x45L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.edit
                        viewModelEdit = viewModel.getEdit();
                    }


                    // read DynamicUtil.safeUnbox(viewModelEdit)
                    androidDatabindingDynamicUtilSafeUnboxViewModelEdit = DynamicUtil.safeUnbox(viewModelEdit);
                // In edit mode mboundView3, 6, 17 and 22 become VISIBLE, mboundView4, 20 and 27 go
                // GONE, and mboundView3 stops being focusable. Outside edit mode each of these is
                // reversed.
                if((dirtyFlags & 0x45L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxViewModelEdit) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidDatabindingDynamicUtilSafeUnboxViewModelEdit ? false : true
                    viewModelEditBooleanFalseBooleanTrue = ((androidDatabindingDynamicUtilSafeUnboxViewModelEdit) ? (false) : (true));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelEdit ? View.GONE : View.VISIBLE
                    viewModelEditViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxViewModelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidDatabindingDynamicUtilSafeUnboxViewModelEdit ? View.VISIBLE : View.GONE
                    viewModelEditViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only for items that are not presents during a 0x51 pass. With a null model,
        // lastPrice stays null and is formatted as PriceUnit(0.0).
        if ((dirtyFlags & 0x20000L) != 0) {






                    if (viewModel != null) {
                        // read viewModel.lastPrice
                        viewModelLastPrice = viewModel.getLastPrice();
                    }


                    // read DynamicUtil.safeUnbox(viewModelLastPrice)
                    double androidDatabindingDynamicUtilSafeUnboxViewModelLastPrice = DynamicUtil.safeUnbox(viewModelLastPrice);


                    // read StringUtil.PriceUnit(DynamicUtil.safeUnbox(viewModelLastPrice))
                    stringUtilPriceUnitViewModelLastPrice = StringUtil.PriceUnit(androidDatabindingDynamicUtilSafeUnboxViewModelLastPrice);
        }
        // A present shows PriceUnit(0.0) whatever its lastPrice, and other items show their
        // formatted lastPrice. Example: a present with lastPrice 12.5 shows the same text as one
        // with lastPrice 0.
        if ((dirtyFlags & 0x51L) != 0) {



                    // read viewModelItemTypeEOrderShopcartItemTypePresent ? StringUtil.PriceUnit(0.0) : stringUtilPriceUnitViewModelLastPrice
                    viewModelItemTypeEOrderShopcartItemTypePresentStringUtilPriceUnitFloat000StringUtilPriceUnitViewModelLastPrice = ((viewModelItemTypeEOrderShopcartItemTypePresent) ? (StringUtil.PriceUnit(0.0)) : (stringUtilPriceUnitViewModelLastPrice));
        }
        // Edit-mode writes. They run only when the 0x45 block above has computed the edit values.
        if ((dirtyFlags & 0x45L) != 0) {

            // Both adapters receive the unboxed edit flag on the same swipe layout, isswipeEnable
            // first and smoothClose second.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.isswipeEnable(this.SwipeMenuLayoutEx, androidDatabindingDynamicUtilSafeUnboxViewModelEdit);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.smoothClose(this.SwipeMenuLayoutEx, androidDatabindingDynamicUtilSafeUnboxViewModelEdit);
            this.mboundView17.setVisibility(viewModelEditViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelEditViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(viewModelEditViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(viewModelEditViewGONEViewVISIBLE);
            // Focusability is the inverse of edit, so in edit mode mboundView3 cannot take focus.
            this.mboundView3.setFocusable(viewModelEditBooleanFalseBooleanTrue);
            this.mboundView3.setVisibility(viewModelEditViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelEditViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelEditViewVISIBLEViewGONE);
        }
        // isValidSku writes, paired with the 0x49 read block.
        if ((dirtyFlags & 0x49L) != 0) {

            this.amountView.setVisibility(viewModelIsValidSkuViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelIsValidSkuViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelIsValidSkuViewGONEViewVISIBLE);
            // Only the text colour of mboundView15, 31 and 9 changes here. Their text comes from
            // other groups.
            this.mboundView15.setTextColor(viewModelIsValidSkuMboundView15AndroidColorIsvalidTitleMboundView15AndroidColorIsnotvalidTitle);
            this.mboundView23.setVisibility(viewModelIsValidSkuViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(viewModelIsValidSkuViewGONEViewVISIBLE);
            this.mboundView28.setVisibility(viewModelIsValidSkuViewVISIBLEViewGONE);
            this.mboundView31.setTextColor(viewModelIsValidSkuMboundView31AndroidColorIsvalidTitleMboundView31AndroidColorIsnotvalidTitle);
            this.mboundView39.setVisibility(viewModelIsValidSkuViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsValidSkuViewGONEViewVISIBLE);
            this.mboundView9.setTextColor(viewModelIsValidSkuMboundView9AndroidColorIsvalidTitleMboundView9AndroidColorIsnotvalidTitle);
        }
        // Writes for the model as a whole, paired with the 0x41 reads. They also hand the model
        // itself to the BindingConfig, ImageViewModel and BagViewModel adapters for the row views.
        if ((dirtyFlags & 0x41L) != 0) {

            // Passes the model, which may be null, to the adapters for amountView and
            // itemFavorite.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setCarAmountView(this.amountView, viewModel);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.addFravoriteViewOnClick(this.itemFavorite, viewModel);
            // The title goes to both mboundView10 and mboundView9. The present visibilities below
            // show one of them and hide the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTitle);
            this.mboundView10.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            // mboundView12 gets the updateBagString text, while mboundView13 and mboundView14
            // share the updateNoValidBagString text. isValidSku decides whether 12 or 13 is shown,
            // and present decides whether 14 is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringUtilUpdateBagStringViewModelSpecificationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringUtilUpdateNoValidBagStringViewModelSpecificationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringUtilUpdateNoValidBagStringViewModelSpecificationText);
            this.mboundView14.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsFirstForbidenViewVISIBLEViewGONE);
            // The same count string feeds mboundView21, 24 and 26. mboundView24 is shown only for
            // presents.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, stringValueOfViewModelBuyCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, stringValueOfViewModelBuyCount);
            this.mboundView24.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, stringValueOfViewModelBuyCount);
            this.mboundView29.setVisibility(viewModelBuyCountInt1ViewVISIBLEViewGONE);
            // One URL, productSameImageUrl passed through updateImageUrl with 270 and 360, feeds
            // orderImage on mboundView3 and loadImage on mboundView4. Edit mode decides which of
            // the two is visible.
            tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel.orderImage(this.mboundView3, stringUtilUpdateImageUrlViewModelProductSameImageUrlInt270Int360);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, stringUtilPriceUnitViewModelUnitPrice);
            this.mboundView30.setVisibility(viewModelBuyCountInt1ViewVISIBLEViewGONE);
            this.mboundView31.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            this.mboundView32.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            // The free-shipping, presale, app-only and flash_buy flags each set the visibility of
            // their own container: mboundView33, 35, 36 and 37.
            this.mboundView33.setVisibility(stringUtilIsFreeShippingViewModelViewVISIBLEViewGONE);
            this.mboundView34.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            this.mboundView35.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresaleViewVISIBLEViewGONE);
            this.mboundView36.setVisibility(viewModelIsShowAppOnlyViewVISIBLEViewGONE);
            this.mboundView37.setVisibility(viewModelItemTypeEOrderShopcartItemTypeFlashBuyViewVISIBLEViewGONE);
            // The stock text is written even when IsShowFlashIcon hides mboundView38.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, stringUtilFlashStockStringViewModelPromotionProductStock);
            this.mboundView38.setVisibility(stringUtilIsShowFlashIconViewModelPromotionProductStockViewVISIBLEViewGONE);
            // setBagToProduct is applied to both mboundView39 and mboundView4 with the same model.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setBagToProduct(this.mboundView39, viewModel);
            tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel.loadImage(this.mboundView4, stringUtilUpdateImageUrlViewModelProductSameImageUrlInt270Int360);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setBagToProduct(this.mboundView4, viewModel);
            this.mboundView40.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewVISIBLEViewGONE);
            this.mboundView41.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            // mboundView41 is hidden for presents and also gets the setDel adapter. mboundView7
            // likewise gets setChoice.
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setDel(this.mboundView41, viewModel);
            this.mboundView7.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
            tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig.setChoice(this.mboundView7, viewModel);
            // mboundView8 goes to BagViewModel.setLimitListener rather than to a BindingConfig
            // adapter.
            tlz.com.app.ericdress.mvvm.viewmodel.BagViewModel.setLimitListener(this.mboundView8, viewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTitle);
            this.mboundView9.setVisibility(viewModelItemTypeEOrderShopcartItemTypePresentViewGONEViewVISIBLE);
        }
        // Price writes for the 0x51 group. Both price views get the same text, and present
        // visibility decides which of them is shown.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, viewModelItemTypeEOrderShopcartItemTypePresentStringUtilPriceUnitFloat000StringUtilPriceUnitViewModelLastPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelItemTypeEOrderShopcartItemTypePresentStringUtilPriceUnitFloat000StringUtilPriceUnitViewModelLastPrice);
        }
        // Favourite drawable write, paired with the 0x61 read block.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView43, viewModelIsFavoriteInt0MboundView43AndroidDrawableFavoriteUnselectedIconMboundView43AndroidDrawableFavoriteBag);
        }
    }

    /**
     * Inflates item_bag with the default binding component.
     */
    public static ItemBag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate, which inflates R.layout.item_bag and returns its
     * binding. The cast holds only while that layout's binding class is ItemBag.
     */
    public static ItemBag inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBag) DataBindingUtil.inflate(inflater, R.layout.item_bag, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the row is not attached to any container.
     */
    public static ItemBag inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout directly and then calls bind, so the tag check there also applies here.
     */
    public static ItemBag inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bag, null, false), bindingComponent);
    }
    public static ItemBag bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing item_bag root view after checking its layout tag.
     */
    public static ItemBag bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_bag_0". Any other tag, including null, throws a
        // RuntimeException naming that tag instead of mapping the wrong views.
        if (!"layout/item_bag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBag(bindingComponent, view);
    }
}
