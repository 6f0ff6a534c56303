// Stand-in for the shop's web API, on loopback: a delivery address of a user, in its in-memory
// store.
package shopserver.store;

public final class Address {
    public final int id;
    public final int userId;
    public String firstName = "";
    public String lastName = "";
    public String phone = "";
    public String line1 = "";
    public String line2 = "";
    public String city = "";
    public String province = "";
    public String zip = "";
    public String country = "";
    public boolean isDefault;

    public Address(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }
}
