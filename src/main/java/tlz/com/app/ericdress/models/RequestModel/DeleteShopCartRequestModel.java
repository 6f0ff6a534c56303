/*
 * Adds a list of shop cart IDs, null until set, to the fields of ShopCartBaseRequestModel.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class DeleteShopCartRequestModel extends ShopCartBaseRequestModel{
    private List<Integer> ShopCartIDList = null;

    public List<Integer> getShopCartIDList() {
        return ShopCartIDList;
    }

    public void setShopCartIDList(List<Integer> shopCartIDList) {
        ShopCartIDList = shopCartIDList;
    }
}
