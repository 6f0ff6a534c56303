/*
 * Holds one postal address as sent to or received from the server, and builds the multi-line text
 * shown for it. The accessors only copy values in and out. The two formatting methods read the
 * fields directly and call three private helpers that turn optional parts into either nothing or
 * the part plus its separator. It is Serializable, so an instance can be passed inside an Intent
 * or Bundle.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.text.TextUtils;

import java.io.Serializable;

public class AddressModel implements Serializable {
    /**
     * IsAddOrEdit and IsGuest are strings, not flags. ID and IsDefault are boxed Integers, so they
     * stay null when absent, while IsAuthMessage is a primitive that defaults to 0.
     */
    private String IsAddOrEdit;
    private Integer IsDefault;
    private String AddressType;
    private Integer ID;
    private String PostCode;//": "邮编",
    private String Address2;//": "小区，楼号，门牌号",
    private String Address1;//": "详细地址",
    private String City;//": "城市",
    private String Province;//": "省 / 州",
    private String TaxID;//": "CPF（选填）",
    private String Phone;//": "电话区号 + 号码",
    private String CountryID;
    private String CountryName;
    private String CountryAreaCode;
    private String LastName;//": "姓",
    private String FirstName;//": "字",
    private String FullName;//": "姓名（英语）",
    private String UserID;
    private String IsGuest;
    private int IsAuthMessage;

    public int getIsAuthMessage() {
        return IsAuthMessage;
    }

    public void setIsAuthMessage(int isAuthMessage) {
        IsAuthMessage = isAuthMessage;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getIsGuest() {
        return IsGuest;
    }

    public void setIsGuest(String isGuest) {
        IsGuest = isGuest;
    }

    public String getIsAddOrEdit() {
        return IsAddOrEdit;
    }

    public void setIsAddOrEdit(String isAddOrEdit) {
        IsAddOrEdit = isAddOrEdit;
    }

    public Integer getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(Integer isDefault) {
        IsDefault = isDefault;
    }

    public String getAddressType() {
        return AddressType;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getTaxID() {
        return TaxID;
    }

    public void setTaxID(String taxID) {
        TaxID = taxID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        CountryID = countryID;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCountryAreaCode() {
        return CountryAreaCode;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        CountryAreaCode = countryAreaCode;
    }

    /**
     * The pattern joins FullName and the phone on the first line, Address1 on the second, then the
     * optional Address2 line, then City, the optional province, CountryName, PostCode and an
     * optional tax line. The phone is "CountryAreaCode Phone", or Phone alone when the area code
     * is null or empty. For example, FullName "A B", area code "+1", Phone "555", Address1 "1 Main
     * St", empty Address2, City "Town", Province "CA", CountryName "US", PostCode "90000" and
     * empty TaxID give "A B,+1 555 \n1 Main St \nTown,CA,US,90000". Unchecked null fields print as
     * the text null.
     */
    public String getShowContent() {
        String address = String.format("%s,%s \n%s \n%s%s,%s%s,%s%s", FullName,
                TextUtils.isEmpty(CountryAreaCode) ? Phone : CountryAreaCode + " " + Phone,
                Address1, getShowAddress2(), City, getShownProvince(), CountryName, PostCode, getShowTaxID());
        return address;
    }

    /**
     * This builds the same text as getShowContent but never adds the tax line. It also has no
     * space before the first two line breaks, so the example above gives "A B,+1 555\n1 Main
     * St\nTown,CA,US,90000".
     */
    public String getNoTaxContent() {
        String address = String.format("%s,%s\n%s\n%s%s,%s%s,%s", FullName,
                TextUtils.isEmpty(CountryAreaCode) ? Phone : CountryAreaCode + " " + Phone,
                Address1, getShowAddress2(), City, getShownProvince(), CountryName, PostCode);
        return address;
    }

    /**
     * This returns an empty string for a null or empty Address2, so no blank line appears.
     * Otherwise it returns the value with its own trailing line break, which City then follows.
     */
    private String getShowAddress2() {
        return TextUtils.isEmpty(Address2) ? "" : Address2 + "\n";
    }

    /**
     * An empty province drops both the value and its comma, so the example becomes "Town,US,90000"
     * instead of leaving ",,".
     */
    private String getShownProvince() {
        return TextUtils.isEmpty(Province) ? "" : Province + ",";
    }

    /**
     * A non-empty TaxID "123" adds "\nCPF NO.(123)" on a new line at the end; a null or empty
     * TaxID adds nothing.
     */
    private String getShowTaxID() {
        return TextUtils.isEmpty(TaxID) ? "" : String.format("\nCPF NO.(%s)", TaxID);
    }
}
