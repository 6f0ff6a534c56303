package tlz.com.app.ericdress.models.ResultModel;

/**
 * The address on the payment details. It is an AddressModel whose ID arrives as AddressID.
 */
public class UserAddressModel extends AddressModel {
    private Integer AddressID;

    public Integer getAddressID() {
        return AddressID;
    }

    public void setAddressID(Integer addressID) {
        AddressID = addressID;
    }
}
