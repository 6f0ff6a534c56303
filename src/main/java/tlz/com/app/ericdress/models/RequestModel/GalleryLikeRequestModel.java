/*
 * Carries one list of gallery IDs, null until set, beside the base request data. The setter keeps
 * the caller's list reference.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class GalleryLikeRequestModel extends BaseRequestModel {
    private List<Integer> galleryIdList;

    public List<Integer> getGalleryIdList() {
        return galleryIdList;
    }

    public void setGalleryIdList(List<Integer> galleryIdList) {
        this.galleryIdList = galleryIdList;
    }
}
