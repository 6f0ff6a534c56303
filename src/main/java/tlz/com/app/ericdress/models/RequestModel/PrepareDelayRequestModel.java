/*
 * Carries a page name and a culture ID for a delay-preparation request; culture starts from
 * ConfigManager's default, while pageName is null until set.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class PrepareDelayRequestModel extends BaseRequestModel {

    /**
     * 文化信息ID
     */
    private int cultureId = ConfigManager.getDefaultCultureId();

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private String pageName;
}
