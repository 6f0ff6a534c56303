/*
 * Carries both new messages and replies in one holder whose setters only store values. Fields a
 * case does not use keep their defaults: null for title, phone, content and attachURL, and 0 for
 * orderID and parentId.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * A message to customer service: a new one carries title, order and phone; a reply carries the
 * parentId of the message it answers.
 */
public class UserMessageRequestModel extends BaseRequestModel {
    private String title;
    private int orderID;
    private String phone;
    private String content;
    /**
     * Null unless set, so a message with no attachment leaves it empty.
     */
    private String attachURL;
    /**
     * 0 is also the unset value, so a message built without setParentId reads parentId 0.
     */
    private int parentId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachURL() {
        return attachURL;
    }

    public void setAttachURL(String attachURL) {
        this.attachURL = attachURL;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
