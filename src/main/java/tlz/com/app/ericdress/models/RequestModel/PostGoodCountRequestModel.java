/*
 * Holds a single int gallery-info ID, starting at 0, for the good-count request.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class PostGoodCountRequestModel extends BaseRequestModel {

    private int galleryInfoId;

    public int getGalleryInfoId() {
        return galleryInfoId;
    }

    public void setGalleryInfoId(int galleryInfoId) {
        this.galleryInfoId = galleryInfoId;
    }
}
