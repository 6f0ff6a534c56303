/*
 * Holds one order's header record as plain mutable state: the buyer, product and shipping totals
 * in original, paid and USD terms, three separate state values, timestamps, dispatcher, currency,
 * client and admin details. Each field is paired with a getter and setter that read or write it
 * directly with no checks or conversion, so what is stored is exactly what is returned. Nothing is
 * computed or validated here, and every field starts null and stays null until set. Implementing
 * Serializable lets instances go through Java serialization, which works because every field is an
 * Integer, Double or String.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

/**
 * Fields have package access, so other classes in this package can read or write them without the
 * accessors; any rule later added to a setter would not cover those direct writes.
 */
public class OrderMasterModel implements Serializable{

    /**
     * ID and UserID are boxed Integers, so an order built without them returns null, and unboxing
     * that null into an int throws NullPointerException.
     */
    Integer ID;
    Integer UserID;
    String UserGuid;
    /**
     * The original, current-currency and USD price fields are independent Doubles that may be
     * null; none is derived from another here, so each total must be set on its own.
     */
    Double OriginalProductTotalPrice;
    Double OriginalShippingTotalPrice;
    Double RealCurrentPayPrice;
    Double RealUSDPayTotalPrice;
    Double RealCurrentShippingPayPrice;
    Double RealUSDShippingPayPrice;
    /**
     * OrderMasterState, BackgroundOrderMasterState and SyncOrderMasterState are three separate
     * values; setting one leaves the other two unchanged. The getter on this line reads
     * BackgroundOrderMasterState, which Java allows even though that field is declared further
     * down.
     */
    Integer OrderMasterState;public Integer getBackgroundOrderMasterState() {
        return BackgroundOrderMasterState;
    }

    public void setBackgroundOrderMasterState(Integer backgroundOrderMasterState) {
        BackgroundOrderMasterState = backgroundOrderMasterState;
    }

    Integer BackgroundOrderMasterState;
    Integer SyncOrderMasterState;
    /**
     * ChangePayPrice, ChangePayRate, TuoTouPrice and CurrencyRate are Integer rather than Double,
     * so they hold whole numbers only; a value such as 1.5 cannot be stored in them.
     */
    Integer ChangePayPrice;
    String ChangePayCurrency;
    Integer ChangePayRate;
    Integer TuoTouPrice;
    /**
     * The time fields (InToOrderTime, PaymentTime, CompletedTime, CancelOrderTime) are plain
     * Strings; no format is imposed or parsed, so comparing or sorting them depends on whatever
     * text was stored.
     */
    String InToOrderTime;
    String PaymentTime;
    Integer PaymentType;
    String CompletedTime;
    String CancelOrderLeaveMessage;
    String CancelOrderTime;
    Integer DispatcherID;
    String DispatcherName;
    /**
     * The Is* flags are Integer rather than Boolean, so null and any number are possible; this
     * class does not say which number means yes, and callers must agree on that themselves.
     */
    Integer IsDisputedOrder;
    Integer IsDangerOrder;
    Integer IsFastOrder;
    Integer IsFastPaypal;
    Integer IsNoRegister;
    Integer CultureID;
    String CurrencyName;
    Integer CurrencyRate;
    Integer Platform;
    Integer UserAgentType;
    String UserIP;
    Integer ExpressID;
    String ExpressName;
    String UserAgent;
    String TX;
    Integer AdminID;

    /**
     * AccountID is kept apart from UserID and AdminID; each has its own setter and none is copied
     * into another.
     */
    Integer AccountID;

    public Integer getAdminID() {
        return AdminID;
    }

    public void setAdminID(Integer adminID) {
        AdminID = adminID;
    }


    public Integer getID() {
        return ID;
    }

    /**
     * Uses this.ID because the parameter has the same name as the field and would otherwise shadow
     * it; setters with a lower-case parameter can assign the bare field name.
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getTX() {
        return TX;
    }

    /**
     * Same shadowing as setID: the parameter TX hides the field, so this.TX is needed for the
     * assignment to reach the field.
     */
    public void setTX(String TX) {
        this.TX = TX;
    }

    public Double getOriginalProductTotalPrice() {
        return OriginalProductTotalPrice;
    }

    public void setOriginalProductTotalPrice(Double originalProductTotalPrice) {
        OriginalProductTotalPrice = originalProductTotalPrice;
    }

    public Double getOriginalShippingTotalPrice() {
        return OriginalShippingTotalPrice;
    }

    public void setOriginalShippingTotalPrice(Double originalShippingTotalPrice) {
        OriginalShippingTotalPrice = originalShippingTotalPrice;
    }

    public Double getRealCurrentPayPrice() {
        return RealCurrentPayPrice;
    }

    public void setRealCurrentPayPrice(Double realCurrentPayPrice) {
        RealCurrentPayPrice = realCurrentPayPrice;
    }

    public Double getRealUSDPayTotalPrice() {
        return RealUSDPayTotalPrice;
    }

    public void setRealUSDPayTotalPrice(Double realUSDPayTotalPrice) {
        RealUSDPayTotalPrice = realUSDPayTotalPrice;
    }

    public Double getRealCurrentShippingPayPrice() {
        return RealCurrentShippingPayPrice;
    }

    public void setRealCurrentShippingPayPrice(Double realCurrentShippingPayPrice) {
        RealCurrentShippingPayPrice = realCurrentShippingPayPrice;
    }

    public Double getRealUSDShippingPayPrice() {
        return RealUSDShippingPayPrice;
    }

    public void setRealUSDShippingPayPrice(Double realUSDShippingPayPrice) {
        RealUSDShippingPayPrice = realUSDShippingPayPrice;
    }

    public Integer getChangePayPrice() {
        return ChangePayPrice;
    }

    public void setChangePayPrice(Integer changePayPrice) {
        ChangePayPrice = changePayPrice;
    }

    public String getChangePayCurrency() {
        return ChangePayCurrency;
    }

    public void setChangePayCurrency(String changePayCurrency) {
        ChangePayCurrency = changePayCurrency;
    }

    public Integer getChangePayRate() {
        return ChangePayRate;
    }

    public void setChangePayRate(Integer changePayRate) {
        ChangePayRate = changePayRate;
    }

    public Integer getTuoTouPrice() {
        return TuoTouPrice;
    }

    public void setTuoTouPrice(Integer tuoTouPrice) {
        TuoTouPrice = tuoTouPrice;
    }

    public String getInToOrderTime() {
        return InToOrderTime;
    }

    public void setInToOrderTime(String inToOrderTime) {
        InToOrderTime = inToOrderTime;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public Integer getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(Integer paymentType) {
        PaymentType = paymentType;
    }

    public String getCompletedTime() {
        return CompletedTime;
    }

    public void setCompletedTime(String completedTime) {
        CompletedTime = completedTime;
    }

    public String getCancelOrderLeaveMessage() {
        return CancelOrderLeaveMessage;
    }

    public void setCancelOrderLeaveMessage(String cancelOrderLeaveMessage) {
        CancelOrderLeaveMessage = cancelOrderLeaveMessage;
    }

    public String getCancelOrderTime() {
        return CancelOrderTime;
    }

    public void setCancelOrderTime(String cancelOrderTime) {
        CancelOrderTime = cancelOrderTime;
    }

    public Integer getDispatcherID() {
        return DispatcherID;
    }

    public void setDispatcherID(Integer dispatcherID) {
        DispatcherID = dispatcherID;
    }

    public String getDispatcherName() {
        return DispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        DispatcherName = dispatcherName;
    }

    public Integer getIsDisputedOrder() {
        return IsDisputedOrder;
    }

    public void setIsDisputedOrder(Integer isDisputedOrder) {
        IsDisputedOrder = isDisputedOrder;
    }

    public Integer getIsDangerOrder() {
        return IsDangerOrder;
    }

    public void setIsDangerOrder(Integer isDangerOrder) {
        IsDangerOrder = isDangerOrder;
    }

    public Integer getIsFastOrder() {
        return IsFastOrder;
    }

    public void setIsFastOrder(Integer isFastOrder) {
        IsFastOrder = isFastOrder;
    }

    public Integer getIsFastPaypal() {
        return IsFastPaypal;
    }

    public void setIsFastPaypal(Integer isFastPaypal) {
        IsFastPaypal = isFastPaypal;
    }

    public Integer getIsNoRegister() {
        return IsNoRegister;
    }

    public void setIsNoRegister(Integer isNoRegister) {
        IsNoRegister = isNoRegister;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public Integer getCurrencyRate() {
        return CurrencyRate;
    }

    public void setCurrencyRate(Integer currencyRate) {
        CurrencyRate = currencyRate;
    }

    public Integer getPlatform() {
        return Platform;
    }

    public void setPlatform(Integer platform) {
        Platform = platform;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public Integer getUserAgentType() {
        return UserAgentType;
    }

    public void setUserAgentType(Integer userAgentType) {
        UserAgentType = userAgentType;
    }

    public String getUserIP() {
        return UserIP;
    }

    public void setUserIP(String userIP) {
        UserIP = userIP;
    }

    public Integer getAccountID() {
        return AccountID;
    }

    public void setAccountID(Integer accountID) {
        AccountID = accountID;
    }

    public Integer getExpressID() {
        return ExpressID;
    }

    public void setExpressID(Integer expressID) {
        ExpressID = expressID;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    /**
     * Returns the raw stored number; no mapping to a named status happens here.
     */
    public Integer getOrderMasterState() {
        return OrderMasterState;
    }

    public void setOrderMasterState(Integer orderMasterState) {
        OrderMasterState = orderMasterState;
    }

    public Integer getSyncOrderMasterState() {
        return SyncOrderMasterState;
    }

    public void setSyncOrderMasterState(Integer syncOrderMasterState) {
        SyncOrderMasterState = syncOrderMasterState;
    }
}
