/*
 * Holds PID, SPUID and FlashID for a flash sale subscription, on top of
 * IncludeDeviceRequestModel's fields.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class FlashSaleSubscriptionRequestModel extends IncludeDeviceRequestModel{
    private int PID;
    private int SPUID;
    private int FlashID;

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getSPUID() {
        return SPUID;
    }

    public void setSPUID(int SPUID) {
        this.SPUID = SPUID;
    }
    /**
     * Parses the text with Integer.parseInt. For example, "42" sets 42. For null or "abc" the
     * parse throws, the stack trace is printed, and SPUID keeps its old value.
     */
    public void setSPUID(String SPUID) {
        try {
            this.SPUID = Integer.parseInt(SPUID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public int getFlashID() {
        return FlashID;
    }

    public void setFlashID(int flashID) {
        FlashID = flashID;
    }


}
