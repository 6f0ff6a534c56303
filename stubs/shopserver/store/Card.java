// Stand-in for the shop's web API, on loopback: a payment card a user saved at checkout (only its
// token, brand and last digits), in its in-memory store.
package shopserver.store;

public final class Card {
    public final int id;
    public final int userId;
    public final String token;
    public String brand;
    /** The card number as shown, e.g. **** **** **** 1111. */
    public String maskedNumber;
    public String issuerCountry = "";
    public long createTime;

    public Card(int id, int userId, String token, String brand, String maskedNumber, long createTime) {
        this.id = id;
        this.userId = userId;
        this.token = token;
        this.brand = brand;
        this.maskedNumber = maskedNumber;
        this.createTime = createTime;
    }
}
