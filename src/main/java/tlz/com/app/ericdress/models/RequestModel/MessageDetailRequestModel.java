/*
 * Holds a single public message ID, starting at 0, for a message-detail request.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class MessageDetailRequestModel extends BaseRequestModel {
    public Integer iD=0;

    public Integer getiD() {
        return iD;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }


}
