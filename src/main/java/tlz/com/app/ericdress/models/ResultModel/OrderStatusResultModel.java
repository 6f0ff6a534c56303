/*
 * Carries an order's status flags, a result time and an untyped message, and turns the flags into
 * a user-facing sentence; OnStatusListener gives a caller separate paths for a received result and
 * a failure.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class OrderStatusResultModel {
    private String resultTime;
    private boolean isCanPay;
    private boolean isPaid;
    private boolean isCancelled;
    private boolean isInvalid;
    private Object  message;

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public boolean isIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(boolean isCanPay) {
        this.isCanPay = isCanPay;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public boolean isIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public boolean isIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Checks cancelled, then paid, then invalid and returns the first match, so with isPaid and
     * isCancelled both true the cancelled text wins; isCanPay is never read, and with none of the
     * three set the result is an empty string.
     */
    public String getContent() {
        return isCancelled ? "The order has been cancelled,please check the order details."
                : isPaid ? "The order has been paid successfully,please check the order details."
                : isInvalid ? "The order is invalid,please check the order details." : "";
    }

    public interface OnStatusListener {
        void onStatus(OrderStatusResultModel model);
        void onFailed(Throwable e);
    }
}
