/*
 * Adds two parallel lists to what ShopCartBaseRequestModel carries. The lists are stored and
 * returned as given, so nothing here makes their lengths match.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

/**
 * New buy counts for bag lines: BuyCountList[i] belongs to ShopCartIDList[i].
 */
public class ChangeAmountRequestModel extends ShopCartBaseRequestModel {
    /**
     * Pairing is by index: IDs [11, 12] with counts [2, 1] pair 11 with 2 and 12 with 1.
     */
    private List<Integer> ShopCartIDList;
    private List<Integer> BuyCountList;

    public List<Integer> getShopCartIDList() {
        return ShopCartIDList;
    }

    public void setShopCartIDList(List<Integer> shopCartIDList) {
        ShopCartIDList = shopCartIDList;
    }

    public List<Integer> getBuyCountList() {
        return BuyCountList;
    }

    public void setBuyCountList(List<Integer> buyCountList) {
        BuyCountList = buyCountList;
    }
}
