package tlz.com.app.ericdress.models.ResultModel;

/**
 * Email state of the account, bound to activity_email_manager.
 */
public class CheckEmailAddressResultModel extends BaseResultModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * The accessors are isIsX and setIsX, as in CheckUserCancelStateResultModel; the fields keep
     * the names they map to.
     */
    public static class DataBean {
        private boolean isShowOption;
        private boolean isVerifyEmail;
        private boolean isSubscriptionEmail;

        public boolean isIsShowOption() {
            return isShowOption;
        }

        public void setIsShowOption(boolean isShowOption) {
            this.isShowOption = isShowOption;
        }

        public boolean isIsVerifyEmail() {
            return isVerifyEmail;
        }

        public void setIsVerifyEmail(boolean isVerifyEmail) {
            this.isVerifyEmail = isVerifyEmail;
        }

        public boolean isIsSubscriptionEmail() {
            return isSubscriptionEmail;
        }

        public void setIsSubscriptionEmail(boolean isSubscriptionEmail) {
            this.isSubscriptionEmail = isSubscriptionEmail;
        }
    }
}
