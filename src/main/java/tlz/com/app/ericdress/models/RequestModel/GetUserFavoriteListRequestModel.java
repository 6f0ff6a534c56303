/*
 * Holds a single SPU-ID string for a favourites-list request, null until set.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class GetUserFavoriteListRequestModel extends BaseRequestModel {
    private String SpuIds;

    public String getSpuIds() {
        return SpuIds;
    }

    public void setSpuIds(String spuIds) {
        SpuIds = spuIds;
    }
}
