/*
 * Maps a server response that wraps card-security settings in a common envelope of code, success
 * flag, error, message and response ticks. The payload is a DataBean with two support flags and
 * two lists of nested entries: key records and card-range records. Every member is a plain holder,
 * and nothing here validates, sorts or looks up entries. The class also extends BaseResultModel,
 * so it carries an inherited resultTime next to its own fields.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class AdyenKeyResultModel extends BaseResultModel {

    /**
     * These six envelope fields are declared again here, not inherited, and
     * CheckVersionResultModel repeats the same layout. Error and Message are typed Object, so
     * their runtime type depends on what the JSON parser builds for that key. Code and
     * ResponseTicks are 0 and Success is false when the keys are absent.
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

    /**
     * The two booleans default to false. The two lists stay null, not empty, when the response
     * omits them, so callers iterating them must check for null first.
     */
    public static class DataBean {

        private boolean threeDS1Supported;
        /**
         * This field and its accessors spell "supported" with a lowercase s, unlike
         * threeDS1Supported. Renaming either one changes the property name that the JSON binding
         * looks for.
         */
        private boolean threeDS2supported;
        private List<DsPublicKeysBean> dsPublicKeys;
        private List<ThreeDS2CardRangeDetailsBean> threeDS2CardRangeDetails;

        public boolean isThreeDS1Supported() {
            return threeDS1Supported;
        }

        public void setThreeDS1Supported(boolean threeDS1Supported) {
            this.threeDS1Supported = threeDS1Supported;
        }

        public boolean isThreeDS2supported() {
            return threeDS2supported;
        }

        public void setThreeDS2supported(boolean threeDS2supported) {
            this.threeDS2supported = threeDS2supported;
        }

        public List<DsPublicKeysBean> getDsPublicKeys() {
            return dsPublicKeys;
        }

        public void setDsPublicKeys(List<DsPublicKeysBean> dsPublicKeys) {
            this.dsPublicKeys = dsPublicKeys;
        }

        public List<ThreeDS2CardRangeDetailsBean> getThreeDS2CardRangeDetails() {
            return threeDS2CardRangeDetails;
        }

        public void setThreeDS2CardRangeDetails(List<ThreeDS2CardRangeDetailsBean> threeDS2CardRangeDetails) {
            this.threeDS2CardRangeDetails = threeDS2CardRangeDetails;
        }

        /**
         * Each entry pairs a brand and a directory server id with a key string. The key is stored
         * exactly as received, with no decoding or checking.
         */
        public static class DsPublicKeysBean {

            private String directoryServerId;
            private String brand;
            private String publicKey;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getDirectoryServerId() {
                return directoryServerId;
            }

            public void setDirectoryServerId(String directoryServerId) {
                this.directoryServerId = directoryServerId;
            }

            public String getPublicKey() {
                return publicKey;
            }

            public void setPublicKey(String publicKey) {
                this.publicKey = publicKey;
            }
        }

        /**
         * startRange and endRange are kept as strings, and this class does no numeric conversion
         * or comparison on them. The version and the method URL are also held as raw strings for
         * each range entry.
         */
        public static class ThreeDS2CardRangeDetailsBean {

            private String startRange;
            private String endRange;
            private String brandCode;
            private String threeDS2Version;
            private String threeDSMethodURL;

            public String getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getEndRange() {
                return endRange;
            }

            public void setEndRange(String endRange) {
                this.endRange = endRange;
            }

            public String getStartRange() {
                return startRange;
            }

            public void setStartRange(String startRange) {
                this.startRange = startRange;
            }

            public String getThreeDS2Version() {
                return threeDS2Version;
            }

            public void setThreeDS2Version(String threeDS2Version) {
                this.threeDS2Version = threeDS2Version;
            }

            public String getThreeDSMethodURL() {
                return threeDSMethodURL;
            }

            public void setThreeDSMethodURL(String threeDSMethodURL) {
                this.threeDSMethodURL = threeDSMethodURL;
            }
        }
    }
}
