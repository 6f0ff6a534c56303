package tlz.com.app.ericdress.models.ResultModel;

/**
 * Answer of the email subscription; only the outcome is read.
 */
public class BindUserEmailResultModel extends BaseResultModel {
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
