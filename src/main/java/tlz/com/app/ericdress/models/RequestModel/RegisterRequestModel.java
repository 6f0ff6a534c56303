/*
 * Keeps every field that register, login and third-party login may need in one flat holder, with
 * accessors that only store and return. Any field a caller leaves unset stays null. The one
 * exception is subscribeEmail, a primitive boolean, which is false unless set.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * Body for register, login and third-party login; each caller fills only its own fields. Platform,
 * user type, sex and culture ID are sent as text.
 */
public class RegisterRequestModel extends BaseRequestModel {
    private String cultureId;
    private String platform;
    private String userType;
    private String email;
    private String password;
    /**
     * Stored separately from password. Nothing here checks that the two match.
     */
    private String comfirmPassword;
    private String name;
    /**
     * birthday is plain text here, unlike the Date BirthDay of UserInfoExtendRequestModel, so its
     * format is whatever the caller writes.
     */
    private String birthday;
    private String sex;
    /**
     * Stored exactly as the caller supplies it. Nothing in this class fills in the address.
     */
    private String userIp;
    /**
     * As a primitive, this cannot be null, so a caller that never sets it sends false rather than
     * no choice.
     */
    private boolean subscribeEmail;
    /**
     * thirdPartyId and headImg stay null unless a caller sets them, so a plain register or login
     * leaves both empty.
     */
    private String thirdPartyId;
    private String headImg;

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getComfirmPassword() {
        return comfirmPassword;
    }

    public void setComfirmPassword(String comfirmPassword) {
        this.comfirmPassword = comfirmPassword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    /**
     * A boolean getter uses the is prefix, so bean-style tools see the property as subscribeEmail.
     */
    public boolean isSubscribeEmail() {
        return subscribeEmail;
    }

    public void setSubscribeEmail(boolean subscribeEmail) {
        this.subscribeEmail = subscribeEmail;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
