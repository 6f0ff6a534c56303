/*
 * Holds an SPU id, 0 by default, and a culture code that an instance initializer fills from the
 * configured default culture code.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class VideoDetailRequestModel extends BaseRequestModel {
    private int spuId;

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getCultureCode() {
        return cultureCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    private String cultureCode;

    {
        // Instance initializers run in source order after the field declarations above, so this
        // assignment is the value every new instance starts with.
        cultureCode = ConfigManager.getDefaultCultureCode();
    }



}
