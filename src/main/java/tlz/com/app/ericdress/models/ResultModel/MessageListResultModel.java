package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * A page of the user's messages, under the key messageList. Its entries are the
 * User_message_website rows that MessageDetailResultModel lists under userMessageWebsiteList.
 */
public class MessageListResultModel extends BaseResultModel {
    private List<User_message_website> messageList;

    public List<User_message_website> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<User_message_website> messageList) {
        this.messageList = messageList;
    }
}
