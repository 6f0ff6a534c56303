package tlz.com.app.ericdress.models.ResultModel;

/**
 * Answer of a card payment: Code tells paid, cancelled or failed orders apart, Success whether the
 * payment went through.
 */
public class WorldPayResultModel extends BaseResultModel {
    private int Code;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
