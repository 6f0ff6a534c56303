/*
 * Adds only a culture ID to the base request data, taking ConfigManager's default culture when
 * each instance is built.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class BaseNoParamsRequestModel extends BaseRequestModel {
    private int cultureId = ConfigManager.getDefaultCultureId();

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }
}
