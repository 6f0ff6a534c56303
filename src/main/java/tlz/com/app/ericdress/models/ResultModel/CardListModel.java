/*
 * Describes one saved card in a list, with public fields that also have accessors. getShownTime
 * derives a display string from CreateTime.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CardListModel {
    public int ID;
    public String TokenID;
    public String ShopperID;
    public String ShopperEmailAddress;
    public String Cardbrand;
    public String Cardsubbrand;
    public String IssuerCountryCode;
    public String ObfuscatedPAN;
    public String CreateTime;
    public String UpdateTime;
    public int Status;
    /**
     * isSelected has no accessor, and no method here sets it.
     */
    public boolean isSelected;

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setTokenID(String TokenID) {
        this.TokenID = TokenID;
    }

    public String getTokenID() {
        return TokenID;
    }

    public void setShopperID(String ShopperID) {
        this.ShopperID = ShopperID;
    }

    public String getShopperID() {
        return ShopperID;
    }

    public void setShopperEmailAddress(String ShopperEmailAddress) {
        this.ShopperEmailAddress = ShopperEmailAddress;
    }

    public String getShopperEmailAddress() {
        return ShopperEmailAddress;
    }

    public void setCardbrand(String Cardbrand) {
        this.Cardbrand = Cardbrand;
    }

    public String getCardbrand() {
        return Cardbrand;
    }

    public void setCardsubbrand(String Cardsubbrand) {
        this.Cardsubbrand = Cardsubbrand;
    }

    public String getCardsubbrand() {
        return Cardsubbrand;
    }

    public void setIssuerCountryCode(String IssuerCountryCode) {
        this.IssuerCountryCode = IssuerCountryCode;
    }

    public String getIssuerCountryCode() {
        return IssuerCountryCode;
    }

    public void setObfuscatedPAN(String ObfuscatedPAN) {
        this.ObfuscatedPAN = ObfuscatedPAN;
    }

    public String getObfuscatedPAN() {
        return ObfuscatedPAN;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * This parses CreateTime with the Date(String) constructor, which reads it in the default time
     * zone unless the text names one, then reformats it as month/day/year with a 24-hour time. If
     * CreateTime cannot be parsed, the exception is caught, its stack trace is printed, and the
     * method returns an empty string instead of throwing.
     */
    public String getShownTime() {
        String time = "";
        try {
            Date date = new Date(CreateTime);
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            time = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }
}
