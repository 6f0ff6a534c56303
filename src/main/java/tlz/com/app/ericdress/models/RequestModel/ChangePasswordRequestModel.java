/*
 * Carries the three password strings of a change-password form. Nothing here compares newPassword
 * with confirmPassword or checks oldPassword. Each setter stores its string as given, null
 * included.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class ChangePasswordRequestModel extends BaseRequestModel {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
