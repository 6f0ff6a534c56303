package tlz.com.app.ericdress.models.RequestModel;

/**
 * Binds an email address to the account. The culture ID is carried as a string, as its caller sets
 * it.
 */
public class BindEmailRequestModel extends BaseRequestModel {
    private String cultureId;
    private String email;

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
