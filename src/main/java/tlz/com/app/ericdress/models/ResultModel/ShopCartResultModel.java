/*
 * Holds a cart response built on BaseResultModel, which supplies notifyPropertyChanged: the line
 * items plus product total, discount and cart total. The item count is mirrored in a separate
 * bindable field. setShopCartInnerProductModelList refreshes that field on every call, so bindings
 * that depend on the count follow each list replacement. IsShowPreSaleInfo scans the items for the
 * presale type.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.Bindable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType;

public class ShopCartResultModel extends BaseResultModel implements Serializable {

    @Bindable
    public Integer getShopCartInnerProductModelListSize() {
        return shopCartInnerProductModelListSize;
    }

    /**
     * setShopCartInnerProductModelList calls this setter; calling it directly can leave the count
     * out of step with the list.
     */
    @Bindable
    public void setShopCartInnerProductModelListSize(Integer shopCartInnerProductModelListSize) {
        this.shopCartInnerProductModelListSize = shopCartInnerProductModelListSize;
        this.notifyPropertyChanged(BR.shopCartInnerProductModelListSize);
    }

    private Integer shopCartInnerProductModelListSize = 0;//单独对商品集合数量进行处理，否则当商品长度为0时不会被触发onPropertyChange
    private List<ShopCartInnerProductModel> shopCartInnerProductModelList = null;
    /**
     * Package-private and not bindable, so changing these totals sends no notification to bound
     * views.
     */
    Double productTotalMoney = 0.00;
    Double productDiscountMoney = 0.00;
    Double cartTotalMoney = 0.00;

    /**
     * Returns true when at least one item's type is presale; a null or empty list gives false. For
     * example, with one normal item and one presale item, the collected types contain presale, so
     * the result is true. A null element in the list throws NullPointerException at getItemType.
     */
    public boolean IsShowPreSaleInfo() {
        boolean IsShow = false;
        List<EOrder_Shopcart_ItemType> itemTypes = new ArrayList<>();
        if (this.shopCartInnerProductModelList != null && this.shopCartInnerProductModelList.size() > 0) {
            for (ShopCartInnerProductModel model : this.shopCartInnerProductModelList) {
                itemTypes.add(model.getItemType());
            }
            if (itemTypes.contains(EOrder_Shopcart_ItemType.presale)) {
                IsShow = true;
            }
        }

        return IsShow;
    }


    public Double getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(Double productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    public Double getProductDiscountMoney() {
        return productDiscountMoney;
    }

    public void setProductDiscountMoney(Double productDiscountMoney) {
        this.productDiscountMoney = productDiscountMoney;
    }

    public Double getCartTotalMoney() {
        return cartTotalMoney;
    }

    public void setCartTotalMoney(Double cartTotalMoney) {
        this.cartTotalMoney = cartTotalMoney;
    }

    public List<ShopCartInnerProductModel> getShopCartInnerProductModelList() {
        return shopCartInnerProductModelList;
    }

    /**
     * Adding or removing items on the stored list later does not update the size field; only
     * another call to this setter does. A null list is stored as is and counted as size 0.
     */
    public void setShopCartInnerProductModelList(List<ShopCartInnerProductModel> shopCartInnerProductModelList) {
        this.shopCartInnerProductModelList = shopCartInnerProductModelList;
        if (shopCartInnerProductModelList != null) {
            this.setShopCartInnerProductModelListSize(shopCartInnerProductModelList.size());
        } else {
            this.setShopCartInnerProductModelListSize(0);
        }
    }
}
