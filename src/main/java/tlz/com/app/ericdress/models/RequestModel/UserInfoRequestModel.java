/*
 * Carries one user id as a boxed Integer that stays null until setUserID is called.
 */
package tlz.com.app.ericdress.models.RequestModel;

/***
 *获取用户个人信息
 */
public class UserInfoRequestModel extends BaseRequestModel{
    private Integer UserID;

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }
}
