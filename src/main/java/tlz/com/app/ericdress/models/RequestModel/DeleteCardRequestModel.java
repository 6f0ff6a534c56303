package tlz.com.app.ericdress.models.RequestModel;

/**
 * The accessors are getiD and setiD, so the card ID travels as "iD".
 */
public class DeleteCardRequestModel extends BaseRequestModel {
    private int iD;

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
