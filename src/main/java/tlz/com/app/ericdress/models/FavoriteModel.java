/*
 * Plain holder of three Integer IDs and three text fields with getters and setters. It is neither
 * Serializable nor observable. The IDs start at 0 rather than null, so an ID that was never set
 * reads as 0.
 */
package tlz.com.app.ericdress.models;

public class FavoriteModel {
    Integer SPUID = 0;
    Integer PID = 0;
    Integer SkuId = 0;

    /**
     * These three strings have no initializer, so they stay null until a setter assigns them.
     */
    String LeaveMessage;
    String SpecificationCode;
    String SpecificationText;

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    public Integer getSkuId() {
        return SkuId;
    }

    public void setSkuId(Integer skuId) {
        SkuId = skuId;
    }

    public String getLeaveMessage() {
        return LeaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        LeaveMessage = leaveMessage;
    }

    public String getSpecificationCode() {
        return SpecificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        SpecificationCode = specificationCode;
    }

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }
}
