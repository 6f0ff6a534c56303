/*
 * Wraps the cancel flag in a nested DataBean. getData() returns null until Data is set, and
 * calling isIsCancel on that null would throw a NullPointerException.
 */
package tlz.com.app.ericdress.models.ResultModel;

/**
 * Tells whether the account has been cancelled.
 */
public class EmailCancelStateResultModel extends BaseResultModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * False until set, so a missing value reads as not cancelled.
         */
        private boolean isCancel;

        public boolean isIsCancel() {
            return isCancel;
        }

        public void setIsCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }
    }
}
