/*
 * Maps a response about the state of a user's cancellation. Its DataBean holds three booleans and
 * an optional nested message record. Missing boolean keys read as false, and a missing message
 * leaves the nested object null.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class CheckUserCancelStateResultModel extends BaseResultModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private boolean isVerifyOrder;
        private boolean isVerifyEmail;
        /**
         * The field is named gDPRUpdateMessage, but its accessors are getGDPRUpdateMessage and
         * setGDPRUpdateMessage. Which JSON key fills it therefore depends on whether the parser
         * binds by field name or by accessor name. The same split applies to the is-prefixed
         * booleans, whose getters read isIs….
         */
        private GDPRUpdateMessageBean gDPRUpdateMessage;
        private boolean isCancelAgreeTerms;

        public boolean isIsVerifyOrder() {
            return isVerifyOrder;
        }

        public void setIsVerifyOrder(boolean IsVerifyOrder) {
            this.isVerifyOrder = IsVerifyOrder;
        }

        public boolean isIsVerifyEmail() {
            return isVerifyEmail;
        }

        public void setIsVerifyEmail(boolean IsVerifyEmail) {
            this.isVerifyEmail = IsVerifyEmail;
        }

        public GDPRUpdateMessageBean getGDPRUpdateMessage() {
            return gDPRUpdateMessage;
        }

        public void setGDPRUpdateMessage(GDPRUpdateMessageBean GDPRUpdateMessage) {
            this.gDPRUpdateMessage = GDPRUpdateMessage;
        }

        public boolean isIsCancelAgreeTerms() {
            return isCancelAgreeTerms;
        }

        public void setIsCancelAgreeTerms(boolean IsCancelAgreeTerms) {
            this.isCancelAgreeTerms = IsCancelAgreeTerms;
        }

        /**
         * CultureId is a primitive that defaults to 0. ChangeTime is kept as an unparsed string,
         * so any date handling is left to the caller.
         */
        public static class GDPRUpdateMessageBean {

            private int CultureId;
            private String ChangeTime;
            private String ChangeContent;
            private String AllContent;

            public int getCultureId() {
                return CultureId;
            }

            public void setCultureId(int CultureId) {
                this.CultureId = CultureId;
            }

            public String getChangeTime() {
                return ChangeTime;
            }

            public void setChangeTime(String ChangeTime) {
                this.ChangeTime = ChangeTime;
            }

            public String getChangeContent() {
                return ChangeContent;
            }

            public void setChangeContent(String ChangeContent) {
                this.ChangeContent = ChangeContent;
            }

            public String getAllContent() {
                return AllContent;
            }

            public void setAllContent(String AllContent) {
                this.AllContent = AllContent;
            }
        }
    }
}
