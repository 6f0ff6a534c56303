// Stand-in for the shop's web API, on loopback: a delivery or billing address of a user, in its
// in-memory store.
package shopserver.store;

public final class Address {
    /** AddressType: where the address is used. */
    public static final int SHIPPING = 1;
    public static final int BILLING = 2;

    public final int id;
    public final int userId;
    public int type = SHIPPING;
    public String firstName = "";
    public String lastName = "";
    public String phone = "";
    public String line1 = "";
    public String line2 = "";
    public String city = "";
    public String province = "";
    public String zip = "";
    /** The country (Store.countries). */
    public int countryId;
    public String taxId = "";
    public boolean isDefault;
    /** 1 when the user agreed to the customs authorisation message of the country. */
    public int isAuthMessage;

    public Address(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }

    public String fullName() {
        return (firstName + " " + lastName).trim();
    }
}
