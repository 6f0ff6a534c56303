/*
 * Extends the cart request base with an order id, a stored card id, encrypted card data, a
 * save-card flag, a payment token and a billing address id for a card payment. Some fields are
 * public and some private; IsSaveCardInfo has no accessor, while the others can be reached both
 * ways or only through accessors.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * WorldPay 支付请求
 */
public class WorldPayRequestModel extends ShopCartBaseRequestModel {

    public Integer orderID = 0;//int# 订单ID
    private Integer CardInfoID = 0;  //int# 银行卡号 如果没有储存为0
    /**
     * Starts as an empty string rather than null, so a request sent without setting it carries ""
     * here.
     */
    private String EncryptedData = ""; //string# 加密的银行卡数据
    /**
     * Public with no accessor; it starts false and changes only by direct assignment, and as a
     * boxed Boolean it can also be set to null.
     */
    public Boolean IsSaveCardInfo = false;
    public String token = "";
    public Integer billingAddressID=0;

    public Integer getCardInfoID() {
        return CardInfoID;
    }

    public void setCardInfoID(Integer cardInfoID) {
        CardInfoID = cardInfoID;
    }

    public String getEncryptedData() {
        return EncryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        EncryptedData = encryptedData;
    }

    public Integer getOrderID() {
        return orderID;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getBillingAddressID() {
        return billingAddressID;
    }

    public void setBillingAddressID(Integer billingAddressID) {
        this.billingAddressID = billingAddressID;
    }
}
