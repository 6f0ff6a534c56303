/*
 * Holds the user id, type, rank, email, device guid and optional invite code for a login. Unlike
 * most request models here it does not extend BaseRequestModel and implements Serializable
 * directly. Numeric fields start at 0 and the email at an empty string.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.Serializable;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.PhoneUtil;

/**
 * 用户登录
 */

public class UserLoginRequestModel implements Serializable {
    private Integer UserID = 0;
    private Integer UserType  = 0;
    private Integer UserRanks  = 0;
    private String Email = "";
    /**
     * Computed from the application context each time an instance is built, so every login model
     * carries the current device id unless setGuid replaces it.
     */
    private String Guid = PhoneUtil.getDeviceId(Application.getContext());
    /**
     * Has no initializer, so it stays null when no invite code is set, unlike the other fields,
     * which all start non-null.
     */
    private String inviteCode;

    public Integer getUserType() {
        return UserType;
    }

    public void setUserType(Integer userType) {
        UserType = userType;
    }

    public Integer getUserRanks() {
        return UserRanks;
    }

    public void setUserRanks(Integer userRanks) {
        UserRanks = userRanks;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
