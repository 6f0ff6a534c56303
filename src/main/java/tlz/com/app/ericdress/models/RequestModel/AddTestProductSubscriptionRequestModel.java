/*
 * Holds an SPUID, a device token, specification text and code, and a device type for a
 * subscription request over the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class AddTestProductSubscriptionRequestModel extends BaseRequestModel {
    /**
     * Boxed Integer, so it stays null, not 0, until setSPUID is called; the same holds for
     * deviceType.
     */
    private Integer SPUID;
    private String deviceToken;
    private String specificationText;
    private String specificationCode;
    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getSpecificationText() {
        return specificationText;
    }

    public void setSpecificationText(String specificationText) {
        this.specificationText = specificationText;
    }

    public String getSpecificationCode() {
        return specificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        this.specificationCode = specificationCode;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Declared after its accessors, and its position in the source does not affect the getter and
     * setter above.
     */
    private Integer deviceType;
}
