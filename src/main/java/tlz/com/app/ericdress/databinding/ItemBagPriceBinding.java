/*
 * Binds a shopping-cart price row to a ShopCartResultModel. The row shows the bag count text, the
 * formatted total price and an optional discount line, and the whole row is hidden when the cart
 * list is empty. Setting the model registers it for change events, marks a dirty bit and asks for
 * a rebind, and property callbacks from the model add further bits. Later, executeBindings takes
 * and clears the bits under the lock and writes only the views those bits cover. The static
 * inflate and bind methods build the binding from the item_bag_price layout or from a view already
 * inflated from it.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;

public class ItemBagPriceBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * id, so mapBindings locates all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending work. 0x1 means the view model was replaced or reported a whole change,
     * 0x2 means field 106 changed, and 0x4 means full invalidation. It starts at -1 so every bit
     * is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    public final FontTextView ftvBagCount;
    private final LinearLayout rootLayout;
    private final FontTextView priceText;
    private final LinearLayout discountLayout;
    private final FontTextView discountPriceText;


    private ShopCartResultModel mViewModel;

    public ItemBagPriceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot. setViewModel registers the model in slot 0, and
        // onFieldChange maps that slot back to onChangeViewModel.
        super(bindingComponent, root, 1);
        // Returns an array of five views with the root at index 0. Each view's lookup tag is then
        // cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ftvBagCount = (FontTextView) bindings[1];
        this.ftvBagCount.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (FontTextView) bindings[2];
        this.priceText.setTag(null);
        this.discountLayout = (LinearLayout) bindings[3];
        this.discountLayout.setTag(null);
        this.discountPriceText = (FontTextView) bindings[4];
        this.discountPriceText.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views are filled even if setViewModel is never called. With a
        // null model, the list size unboxes to 0 and the row is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 lies inside both the 0x7 and 0x5 masks, so the next
            // executeBindings recomputes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings has taken and zeroed the flags.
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
            // Only id 117 is accepted. Any other id leaves the binding untouched and returns
            // false.
            case 117 :
                setViewModel((tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShopCartResultModel viewModel) {
        // Puts the new model in observed slot 0 so its property changes reach onChangeViewModel. A
        // model previously held in that slot stops being observed.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 falls inside both masks, so replacing the model refreshes the texts, the
            // discount visibility and the row visibility.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public ShopCartResultModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals a general change and sets 0x1. Field 106 sets only 0x2, which the 0x7
     * mask covers but 0x5 does not, so that change refreshes only the row visibility. Any other
     * field returns false and schedules nothing.
     */
    private boolean onChangeViewModel(ShopCartResultModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 106: {
                synchronized (this) {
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
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelShopCartInnerProductModelListSize = null;
        java.lang.String ViewModelDiscountPriceJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilDiscount_PricePriceText = null;
        int ViewModelDiscountLayoutVisibleViewGONE = 0;
        java.lang.String viewModelShopCarCount = null;
        java.lang.String ViewModelPriceTextJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilPriceUnit_PricePriceText = null;
        double viewModelDiscountPrice = 0.0;
        boolean viewModelDiscountPriceDoubleD0 = false;
        java.lang.Double viewModelDiscountPrice1 = null;
        int ViewModelBagLayoutVisibleViewGONEViewVISIBLE = 0;
        java.lang.Double viewModelProductTotalMoney1 = null;
        tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel ViewModel = mViewModel;

        // Mask 0x7 means any pending bit recomputes the row visibility from the list size.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.shopCartInnerProductModelListSize
                    ViewModelShopCartInnerProductModelListSize = ViewModel.getShopCartInnerProductModelListSize();
                }


                // read ViewModel.shopCartInnerProductModelListSize > 0
                boolean viewModelShopCartInnerProductModelListSize0 = (DynamicUtil.safeUnbox(ViewModelShopCartInnerProductModelListSize)) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShopCartInnerProductModelListSize0) {
                        // Bits 0x40 and 0x20 are set only on the local copy, recording which
                        // branch was taken. mDirtyFlags is not touched here.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewModel.shopCartInnerProductModelListSize > 0 ? View.VISIBLE : View.GONE
                ViewModelBagLayoutVisibleViewGONEViewVISIBLE = viewModelShopCartInnerProductModelListSize0 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x5 means only a model replacement (0x1) or full invalidation (0x4) reformats the
        // texts. A field-106 change alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.productDiscountMoney
                    viewModelDiscountPrice1 = ViewModel.getProductDiscountMoney();
                    // read ViewModel.productTotalMoney
                    viewModelProductTotalMoney1 = ViewModel.getProductTotalMoney();
                }


                // read StringUtil.getShopCarCount(ViewModel)
                viewModelShopCarCount = StringUtil.getShopCarCount(ViewModel);
                // read DynamicUtil.safeUnbox(ViewModel.productDiscountMoney)
                viewModelDiscountPrice = DynamicUtil.safeUnbox(viewModelDiscountPrice1);
                // read StringUtil.PriceUnit_price(DynamicUtil.safeUnbox(ViewModel.productTotalMoney))
                ViewModelPriceTextJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilPriceUnit_PricePriceText = StringUtil.PriceUnit_price(DynamicUtil.safeUnbox(viewModelProductTotalMoney1));
                // read DynamicUtil.safeUnbox(ViewModel.productDiscountMoney) > 0
                viewModelDiscountPriceDoubleD0 = (DynamicUtil.safeUnbox(viewModelDiscountPrice)) > (0f);
                // read StringUtil.Discount_price(DynamicUtil.safeUnbox(ViewModel.productDiscountMoney))
                ViewModelDiscountPriceJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilDiscount_PricePriceText = StringUtil.Discount_price(DynamicUtil.safeUnbox(viewModelDiscountPrice));
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelDiscountPriceDoubleD0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read DynamicUtil.safeUnbox(ViewModel.productDiscountMoney) > 0 ? View.VISIBLE : View.GONE
                ViewModelDiscountLayoutVisibleViewGONE = viewModelDiscountPriceDoubleD0 ? View.VISIBLE : View.GONE;
        }
        // Views are written only after all values are computed. Each group uses the same mask as
        // the block that computed its values, so no view receives a default left over from a
        // skipped block.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.ftvBagCount, viewModelShopCarCount);
            TextViewBindingAdapter.setText(this.priceText, ViewModelPriceTextJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilPriceUnit_PricePriceText);
            this.discountLayout.setVisibility(ViewModelDiscountLayoutVisibleViewGONE);
            TextViewBindingAdapter.setText(this.discountPriceText, ViewModelDiscountPriceJavaLangObjectNullNclTlzComAppEricdressUtilsStringUtilDiscount_PricePriceText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(ViewModelBagLayoutVisibleViewGONEViewVISIBLE);
        }
    }

    public static ItemBagPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil inflates item_bag_price and returns this binding.
     * attachToRoot decides whether the row is added to root.
     */
    public static ItemBagPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBagPriceBinding)DataBindingUtil.inflate(inflater, R.layout.item_bag_price, root, attachToRoot, bindingComponent);
    }
    public static ItemBagPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind so the layout tag is checked.
     */
    public static ItemBagPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bag_price, null, false), bindingComponent);
    }
    public static ItemBagPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBagPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from another layout, or a view with
        // no tag, fails here with its tag in the message.
        if (!"layout/item_bag_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBagPriceBinding(bindingComponent, view);
    }
}
