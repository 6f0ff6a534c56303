/*
 * Carries a list of FavoriteModel entries and an optional list of shop cart IDs, on top of the
 * base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

import tlz.com.app.ericdress.models.FavoriteModel;

public class AddFavoriteRequestModel extends BaseRequestModel {
    private List<FavoriteModel> FavoriteModelList;
    /**
     * Starts null, so a caller that never sets it leaves the list absent rather than empty.
     */
    private List<Integer> ShopCartIDList = null;

    public List<Integer> getShopCartIDList() {
        return ShopCartIDList;
    }

    public void setShopCartIDList(List<Integer> shopCartIDList) {
        ShopCartIDList = shopCartIDList;
    }

    public List<FavoriteModel> getFavoriteModelList() {
        return FavoriteModelList;
    }

    public void setFavoriteModelList(List<FavoriteModel> favoriteModelList) {
        FavoriteModelList = favoriteModelList;
    }
}
