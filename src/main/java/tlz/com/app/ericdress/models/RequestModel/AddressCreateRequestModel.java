/*
 * Holds the fields of one address form for sending. The getters and setters only store and return
 * each value, with nothing checked or converted. Country ID, area code, phone, post code and tax
 * ID are kept as text, so a leading zero or a plus sign stays exactly as it was set.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * Body for adding or editing an address. addressID is null for a new address; eAddressType is the
 * address type (1 shipping).
 */
public class AddressCreateRequestModel extends BaseRequestModel {
    /**
     * This is an Integer rather than an int so that it can be null, which marks a new address. An
     * int would default to 0 instead.
     */
    private Integer addressID;
    private String fullName;
    private String phone;
    /**
     * The area code is kept apart from phone, so the two parts of a number are set and read
     * separately.
     */
    private String countryAreaCode;
    private String countryID;
    private String province;
    private String city;
    private String address1;
    private String address2;
    private String postCode;
    private String taxID;
    /**
     * These flags are ints rather than booleans, so each travels as a number. One left unset reads
     * 0.
     */
    private int isDefault;
    private int isAuthMessage;
    /**
     * The accessors are geteAddressType and seteAddressType, keeping the lower-case e. If it is
     * never set, the field reads 0, not the shipping value 1.
     */
    private int eAddressType;

    public Integer getAddressID() {
        return addressID;
    }

    public void setAddressID(Integer addressID) {
        this.addressID = addressID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        this.countryAreaCode = countryAreaCode;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTaxID() {
        return taxID;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsAuthMessage() {
        return isAuthMessage;
    }

    public void setIsAuthMessage(int isAuthMessage) {
        this.isAuthMessage = isAuthMessage;
    }

    public int geteAddressType() {
        return eAddressType;
    }

    public void seteAddressType(int eAddressType) {
        this.eAddressType = eAddressType;
    }
}
