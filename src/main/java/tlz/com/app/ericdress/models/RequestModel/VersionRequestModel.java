/*
 * Carries a culture id and the app's version code, both read once at construction from
 * configuration and app utilities.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.utils.AppUtil;

public class VersionRequestModel extends BaseRequestModel {
    private int cultureID = ConfigManager.getDefaultCultureId();
    /**
     * Public with no accessors, so it is read or replaced only by direct field access.
     */
    public int versionCode = AppUtil.getVersionCode();

    public int getCultureID() {
        return cultureID;
    }

    public void setCultureID(int cultureID) {
        this.cultureID = cultureID;
    }
}
