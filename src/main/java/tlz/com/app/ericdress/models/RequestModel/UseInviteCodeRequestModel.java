/*
 * Carries one invite code as text, beside what BaseRequestModel adds, with no check on its value.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class UseInviteCodeRequestModel extends BaseRequestModel {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
