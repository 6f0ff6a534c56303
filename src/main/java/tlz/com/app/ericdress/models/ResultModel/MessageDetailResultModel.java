/*
 * Carries a list of User_message_website entries beside the BaseResultModel fields. The list is
 * public, starts null and stays null until something assigns it.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class MessageDetailResultModel extends BaseResultModel {
    public List<User_message_website> userMessageWebsiteList = null;

    public List<User_message_website> getUserMessageWebsiteList() {
        return userMessageWebsiteList;
    }

    public void setUserMessageWebsiteList(List<User_message_website> userMessageWebsiteList) {
        this.userMessageWebsiteList = userMessageWebsiteList;
    }
}
