/*
 * Carries SPU IDs, a platform array and a culture ID for a product-price request; spuIds starts as
 * an empty string and cultureId at ConfigManager's default.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class ListProductPriceRequestModel extends BaseRequestModel{
    private String spuIds="";

    public String getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(String spuIds) {
        this.spuIds = spuIds;
    }

    /**
     * Returns the array itself, so changing its elements changes this request's platforms.
     */
    public Integer[] getPlatform() {
        return platform;
    }

    public void setPlatform(Integer[] platform) {
        this.platform = platform;
    }
    public void setPlatform(Integer platform){}
    private Integer[] platform={1,2,3};

    /**
     * 文化ID
     */
    private int cultureId= ConfigManager.getDefaultCultureId();

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

}
