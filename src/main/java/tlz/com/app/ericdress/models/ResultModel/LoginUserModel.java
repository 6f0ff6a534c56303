/*
 * Holds the core account record for a user: email, identifiers, password, registration and
 * last-login details, culture, level, platform, status, head image and invite code. Fastjson
 * converts RegDate and LastLoginDate using the pattern on their JSONField annotations. The class
 * extends BaseResultModel and implements Serializable. Apart from that, it only stores and returns
 * values.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class LoginUserModel extends  BaseResultModel implements Serializable{


    /**
     * The inline notes mark Email as the field used for updates, and most fields below it as ones
     * filled when fetching.
     */
    private String  Email;// 更新用
    /**
     * ID, userID and _id are three separate fields with their own accessors, so setting one leaves
     * the others unchanged.
     */
    private Integer ID ;         // 获取用
    private String Password ;     // 获取用
    private String RegIP ;     // 获取用
    private Integer RegType;   // 获取用
    /**
     * Uses the same yyyy/MM/dd HH:mm:ss pattern as LastLoginDate below and as BirthDay in
     * LoginUserExtend.
     */
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private Date RegDate     ;       // 获取用
    private String LastLoginIP;     // 获取用
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private Date LastLoginDate   ;   // 获取用
    private Integer CultureID      ; // 获取用
    private Integer UserLevel      ; // 获取用
    private Integer Platform       ; // 获取用
    private Integer Status         ; // 获取用
    private String _id           ;   // 获取用
    private String headImage;
    /**
     * guid, userType and userID are public and also behind getters and setters, so both access
     * paths touch the same value.
     */
    public String  guid;
    public Integer userType;
    public Integer userID;
    private String inviteCode;

    public Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(Date regDate) {
        RegDate = regDate;
    }

    public Date getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(Date lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }


    /**
     * Returns the lower-case userID field, not ID.
     */
    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }


    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRegIP() {
        return RegIP;
    }

    public void setRegIP(String regIP) {
        RegIP = regIP;
    }

    public Integer getRegType() {
        return RegType;
    }

    public void setRegType(Integer regType) {
        RegType = regType;
    }

    public String getLastLoginIP() {
        return LastLoginIP;
    }

    public void setLastLoginIP(String lastLoginIP) {
        LastLoginIP = lastLoginIP;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public Integer getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(Integer userLevel) {
        UserLevel = userLevel;
    }

    public Integer getPlatform() {
        return Platform;
    }

    public void setPlatform(Integer platform) {
        Platform = platform;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
