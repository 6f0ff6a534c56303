/*
 * Holds an order ID, a cart type string and an already encrypted data string, beside the base
 * request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class AdyenRequestModel extends BaseRequestModel {

    private int orderID;
    private String cartType;
    /**
     * Stored and returned unchanged; this class does no encryption or decryption itself.
     */
    private String encryptedData;


    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
