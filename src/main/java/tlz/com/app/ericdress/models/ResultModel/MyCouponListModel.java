/*
 * Holds one coupon for display: discount amounts, cart minimums, validity times as text, a usage
 * state, a kind, and platform and user-level rules as JSON strings. It extends BaseObservable
 * directly. Only the checked flag is a bound property, and every other setter just stores its
 * value without notifying views. Bound layouts therefore show changes to those fields only after a
 * rebind or another notification.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import tlz.com.app.ericdress.BR;

public class MyCouponListModel extends BaseObservable {

    private String CodeName;
    private String CouponTip;
    private double DiscountValue;
    private double Value;
    private double DiscountMoney;
    private int DiscountType;
    /**
     * The cart minimum is kept twice, once here and once in USD below. The two setters are
     * independent, and nothing in this class keeps the two values in step.
     */
    private double MinShopCartMoney;
    private double MinShopCartMoneyUSD;
    /**
     * Begin and end times each have a display string and an Original string. Each is set
     * separately, so updating one leaves its partner unchanged.
     */
    private String UseBeginTime;
    private String UseBeginTimeOriginal;
    private String UseEndTime;
    private String UseEndTimeOriginal;
    private int CouponUseState;
    /**
     * PlatformJSON and UserLevelJSON stay raw JSON text; this class never parses them.
     */
    private String PlatformJSON;
    private String UserLevelJSON;
    private int CouponKind;
    private String Instruction;
    /**
     * PriceConverted starts false and changes only through setPriceConverted. The class does no
     * conversion itself, so the flag records only what callers set.
     */
    private boolean PriceConverted = false;
    private boolean isChecked = false;//购物车中选中优惠券后显示

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getCouponTip() {
        return CouponTip;
    }

    public void setCouponTip(String couponTip) {
        CouponTip = couponTip;
    }

    public double getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(double discountValue) {
        DiscountValue = discountValue;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    public int getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(int discountType) {
        DiscountType = discountType;
    }

    public double getMinShopCartMoney() {
        return MinShopCartMoney;
    }

    public void setMinShopCartMoney(double minShopCartMoney) {
        MinShopCartMoney = minShopCartMoney;
    }

    public double getMinShopCartMoneyUSD() {
        return MinShopCartMoneyUSD;
    }

    public void setMinShopCartMoneyUSD(double minShopCartMoneyUSD) {
        MinShopCartMoneyUSD = minShopCartMoneyUSD;
    }

    public String getUseBeginTime() {
        return UseBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        UseBeginTime = useBeginTime;
    }

    public String getUseBeginTimeOriginal() {
        return UseBeginTimeOriginal;
    }

    public void setUseBeginTimeOriginal(String useBeginTimeOriginal) {
        UseBeginTimeOriginal = useBeginTimeOriginal;
    }

    public String getUseEndTime() {
        return UseEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        UseEndTime = useEndTime;
    }

    public String getUseEndTimeOriginal() {
        return UseEndTimeOriginal;
    }

    public void setUseEndTimeOriginal(String useEndTimeOriginal) {
        UseEndTimeOriginal = useEndTimeOriginal;
    }

    public int getCouponUseState() {
        return CouponUseState;
    }

    public void setCouponUseState(int couponUseState) {
        CouponUseState = couponUseState;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String platformJSON) {
        PlatformJSON = platformJSON;
    }

    public String getUserLevelJSON() {
        return UserLevelJSON;
    }

    public void setUserLevelJSON(String userLevelJSON) {
        UserLevelJSON = userLevelJSON;
    }

    public int getCouponKind() {
        return CouponKind;
    }

    public void setCouponKind(int couponKind) {
        CouponKind = couponKind;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;

    }

    public boolean isPriceConverted() {
        return PriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        PriceConverted = priceConverted;
    }

    /**
     * The is-prefixed boolean getter gives the data-binding property the name checked, which
     * matches the BR.checked id raised by the setter.
     */
    @Bindable
    public boolean isChecked() {
        return isChecked;
    }

    @Bindable
    public void setChecked(boolean checked) {
        isChecked = checked;
        // Without this event, a coupon item bound to checked keeps showing its old state after the
        // selection changes.
        notifyPropertyChanged(BR.checked);
    }
}
