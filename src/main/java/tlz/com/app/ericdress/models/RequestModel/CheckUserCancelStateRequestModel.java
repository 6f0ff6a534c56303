package tlz.com.app.ericdress.models.RequestModel;

/**
 * fromId tells the server which screen asks for the account-cancel state.
 */
public class CheckUserCancelStateRequestModel extends BaseRequestModel {
    private int fromId;

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }
}
