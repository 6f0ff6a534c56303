/*
 * Adds a list of cart entry ids to the culture and currency fields inherited from the cart request
 * base, and is Serializable.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车操作
 */
public class ShopCarOperationRequestModel extends ShopCartBaseRequestModel implements Serializable {

    /**
     * Null until set; the getter hands back the stored list itself, so a caller changing it
     * changes this request.
     */
    private List<String> ShopCartIDList = null;

    public List<String> getShopCartIDList() {
        return ShopCartIDList;
    }

    public void setShopCartIDList(List<String> shopCartIDList) {
        ShopCartIDList = shopCartIDList;
    }
}
