package tlz.com.app.ericdress.models.RequestModel;

/**
 * A data-protection request: messageType picks the kind of request, content is the user text and
 * email the reply address.
 */
public class PostGDPRContentRequestModel extends BaseRequestModel {
    private String content;
    private int messageType;
    private String email;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
