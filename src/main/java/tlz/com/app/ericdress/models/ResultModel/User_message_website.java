/*
 * One entry of a message thread, kept serializable so it can be passed whole. The int fields fall
 * back to 0 when never set, which for AdminID reads as the user's own text and for MessageStatus
 * as anything but read.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

/**
 * One message or reply. AdminID 0 marks the user's own text, 1 a reply of the service;
 * MessageStatus 2 means read. CreateTimeStr is the time as the server formats it.
 */
public class User_message_website implements Serializable {
    private int ID;
    /**
     * Compared as a number, with 0 and 1 the two values given a meaning.
     */
    private int AdminID;
    private String Title;
    private String Content;
    private String AttachURL;
    /**
     * Only the value 2 counts as read, so any other number means the message is still unread.
     */
    private int MessageStatus;
    /**
     * Kept as text and never parsed here, so it is shown just as it arrived.
     */
    private String CreateTimeStr;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getAdminID() {
        return AdminID;
    }

    public void setAdminID(int adminID) {
        AdminID = adminID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAttachURL() {
        return AttachURL;
    }

    public void setAttachURL(String attachURL) {
        AttachURL = attachURL;
    }

    public int getMessageStatus() {
        return MessageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        MessageStatus = messageStatus;
    }

    public String getCreateTimeStr() {
        return CreateTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        CreateTimeStr = createTimeStr;
    }
}
