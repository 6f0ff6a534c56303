/*
 * Maps the response of a version check: the same envelope of code, success, error, message and
 * ticks as the other response models, plus a DataBean. The DataBean holds a result time string and
 * a VersionInfoBean that describes the available update and its message. All members are plain
 * holders, with no comparison or decision logic in this file.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResultModel extends BaseResultModel {

    /**
     * The envelope fields are declared here, not in BaseResultModel. Code and ResponseTicks
     * default to 0 and Success to false when the keys are absent, while Error and Message are
     * untyped Objects.
     */
    private int Code;
    private boolean Success;
    private Object Error;
    private Object Message;
    private DataBean Data;
    private long ResponseTicks;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getError() {
        return Error;
    }

    public void setError(Object Error) {
        this.Error = Error;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public long getResponseTicks() {
        return ResponseTicks;
    }

    public void setResponseTicks(long ResponseTicks) {
        this.ResponseTicks = ResponseTicks;
    }

    public static class DataBean {

        /**
         * Gson maps the JSON key resultTime onto this field. Other parsers ignore this annotation
         * and fall back to the accessor name resultTimeX. The value stays a string, unlike the
         * Date resultTime in BaseResultModel.
         */
        @SerializedName("resultTime")
        private String resultTimeX;
        private VersionInfoBean versionInfo;

        public String getResultTimeX() {
            return resultTimeX;
        }

        public void setResultTimeX(String resultTimeX) {
            this.resultTimeX = resultTimeX;
        }

        public VersionInfoBean getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(VersionInfoBean versionInfo) {
            this.versionInfo = versionInfo;
        }

        public static class VersionInfoBean {

            /**
             * AndroidVersionCode is an int, but VersionCode and ForceUpdateVersionCode are
             * strings, and nothing here converts between them. A caller comparing these values
             * with an integer app version must parse the strings itself.
             */
            private boolean IsUpdate;
            private int AndroidVersionCode;
            private String VersionCode;
            /**
             * VersionName, Url, Time and ForceUpdateVersionName are typed Object. Their runtime
             * class is whatever the parser produces for that key, often null when absent, so
             * callers must check the type before casting.
             */
            private Object VersionName;
            private Object Url;
            private String Log;
            private Object Time;
            private String ForceUpdateVersionCode;
            private Object ForceUpdateVersionName;
            private String Messagetitle;
            private String Messageimg;

            public boolean isIsUpdate() {
                return IsUpdate;
            }

            public void setIsUpdate(boolean IsUpdate) {
                this.IsUpdate = IsUpdate;
            }

            public int getAndroidVersionCode() {
                return AndroidVersionCode;
            }

            public void setAndroidVersionCode(int AndroidVersionCode) {
                this.AndroidVersionCode = AndroidVersionCode;
            }

            public String getVersionCode() {
                return VersionCode;
            }

            public void setVersionCode(String VersionCode) {
                this.VersionCode = VersionCode;
            }

            public Object getVersionName() {
                return VersionName;
            }

            public void setVersionName(Object VersionName) {
                this.VersionName = VersionName;
            }

            public Object getUrl() {
                return Url;
            }

            public void setUrl(Object Url) {
                this.Url = Url;
            }

            public String getLog() {
                return Log;
            }

            public void setLog(String Log) {
                this.Log = Log;
            }

            public Object getTime() {
                return Time;
            }

            public void setTime(Object Time) {
                this.Time = Time;
            }

            public String getForceUpdateVersionCode() {
                return ForceUpdateVersionCode;
            }

            public void setForceUpdateVersionCode(String ForceUpdateVersionCode) {
                this.ForceUpdateVersionCode = ForceUpdateVersionCode;
            }

            public Object getForceUpdateVersionName() {
                return ForceUpdateVersionName;
            }

            public void setForceUpdateVersionName(Object ForceUpdateVersionName) {
                this.ForceUpdateVersionName = ForceUpdateVersionName;
            }

            public String getMessagetitle() {
                return Messagetitle;
            }

            public void setMessagetitle(String Messagetitle) {
                this.Messagetitle = Messagetitle;
            }

            public String getMessageimg() {
                return Messageimg;
            }

            public void setMessageimg(String Messageimg) {
                this.Messageimg = Messageimg;
            }
        }
    }
}
