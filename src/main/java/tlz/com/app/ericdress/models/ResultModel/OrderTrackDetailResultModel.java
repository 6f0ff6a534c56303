/*
 * Wraps a tracking response: a success flag, a result string, a time, an untyped exception value,
 * and a list of DataBean entries, each holding one express number with its origin, destination,
 * status and detail rows. All members are plain getters and setters; nothing is parsed or checked
 * here.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;

public class OrderTrackDetailResultModel {
    private boolean IsSuccess;
    private String Result;
    private String Time;
    private Object Exception;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public Object getException() {
        return Exception;
    }

    public void setException(Object Exception) {
        this.Exception = Exception;
    }

    /**
     * Returns null until setData is called, since Data has no initializer; it is declared below
     * its accessors, which Java allows.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    private List<DataBean> Data;

    /**
     * Declared static, so a DataBean can be created without an enclosing
     * OrderTrackDetailResultModel instance.
     */
    public static class DataBean {
        private String ExpressNo;
        /**
         * OriginAddress is typed Object while DestinationAddress is a String, so a caller must
         * check the runtime type before using it as text.
         */
        private Object OriginAddress;
        private String DestinationAddress;
        private String TrackStatus;
        /**
         * Details has no initializer and stays null until setDetails is called.
         */
        private List<OrderTrackDetailBean> Details;

        public String getExpressNo() {
            return ExpressNo;
        }

        public void setExpressNo(String ExpressNo) {
            this.ExpressNo = ExpressNo;
        }

        public Object getOriginAddress() {
            return OriginAddress;
        }

        public void setOriginAddress(Object OriginAddress) {
            this.OriginAddress = OriginAddress;
        }

        public String getDestinationAddress() {
            return DestinationAddress;
        }

        public void setDestinationAddress(String DestinationAddress) {
            this.DestinationAddress = DestinationAddress;
        }

        public String getTrackStatus() {
            return TrackStatus;
        }

        public void setTrackStatus(String TrackStatus) {
            this.TrackStatus = TrackStatus;
        }

        public List<OrderTrackDetailBean> getDetails() {
            return Details;
        }

        public void setDetails(List<OrderTrackDetailBean> Details) {
            this.Details = Details;
        }
    }
}
