/*
 * Holds a gallery info ID and a culture ID beside the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class GetGalleryInfoRequestModel extends BaseRequestModel {
    private int galleryInfoId;
    /**
     * Filled from ConfigManager's default when the instance is built, unlike galleryInfoId, which
     * stays 0 until set.
     */
    private int cultureId = ConfigManager.getDefaultCultureId();

    public int getGalleryInfoId() {
        return galleryInfoId;
    }

    public void setGalleryInfoId(int galleryInfoId) {
        this.galleryInfoId = galleryInfoId;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }
}
