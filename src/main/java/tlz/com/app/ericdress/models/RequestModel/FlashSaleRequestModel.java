/*
 * Holds culture, platform and flash sale ID values plus an upcoming flag, beside the base request
 * data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class FlashSaleRequestModel extends BaseRequestModel{
    /**
     * The boxed fields start at 0 or false rather than null, and CultureID is separate from the
     * base class's culture value.
     */
    private Integer CultureID = 0;

    private Integer Platform = 0;

    private Integer FlashSaleId = 0;

    private Boolean isUpComing = false;

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public Integer getPlatform() {
        return Platform;
    }

    public void setPlatform(Integer platform) {
        Platform = platform;
    }

    public Integer getFlashSaleId() {
        return FlashSaleId;
    }

    public void setFlashSaleId(Integer flashSaleId) {
        FlashSaleId = flashSaleId;
    }

    public Boolean getUpComing() {
        return isUpComing;
    }

    public void setUpComing(Boolean upComing) {
        isUpComing = upComing;
    }

}
