/*
 * Carries culture, platform and SPU/pId strings for a product-list data request. Culture and
 * platform start from ConfigManager's default and AppContext.Platform, read when the object is
 * built. The fields are package-private, so code outside the package goes through the getters and
 * setters.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;

public class ProductListDataRequestModel extends BaseRequestModel {

    /**
     * 文化ID
     */
    int cultureId = ConfigManager.getDefaultCultureId();

    int platform= AppContext.Platform;

    String spuIds;

    String pIds;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public String getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(String spuIds) {
        this.spuIds = spuIds;
    }

    public String getpIds() {
        return pIds;
    }

    public void setpIds(String pIds) {
        this.pIds = pIds;
    }
}
