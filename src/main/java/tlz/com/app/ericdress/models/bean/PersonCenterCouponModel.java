/*
 * Holds one coupon of a user, with its value, minimum cart amount, validity times, scope and state
 * flags, and lets it move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and that order differs from the order
 * the fields are declared in. DiscountValue is typed Object and is left out of the parcel, so a
 * copy rebuilt from a parcel has it null.
 */
package tlz.com.app.ericdress.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonCenterCouponModel implements Parcelable {
    private double MinShopCartMoney;
    private int ID;
    private int CouponID;
    private String CodeName;
    private String Instruction;
    private double Value;
    private int CouponKind;
    private int DiscountType;
    private String UseBeginTime;
    private String UseEndTime;
    private int OrderID;
    private int UserID;
    private int CultureID;
    private int Status;
    /**
     * Starts false in every new instance and goes through the parcel as one byte.
     */
    private boolean PriceConverted = false;

    private boolean IsUseScopeAll;

    private int UseScopeType;

    private int CouponType;

    /**
     * Typed Object, so callers must check its runtime type before using it. It is not written by
     * writeToParcel or read by the Parcel constructor.
     */
    private Object DiscountValue;

    public Object getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(Object DiscountValue) {
        this.DiscountValue = DiscountValue;
    }

    public double getMinShopCartMoney() {
        return MinShopCartMoney;
    }

    public void setMinShopCartMoney(double MinShopCartMoney) {
        this.MinShopCartMoney = MinShopCartMoney;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCouponID() {
        return CouponID;
    }

    public void setCouponID(int CouponID) {
        this.CouponID = CouponID;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String CodeName) {
        this.CodeName = CodeName;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String Instruction) {
        this.Instruction = Instruction;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double Value) {
        this.Value = Value;
    }

    public int getCouponKind() {
        return CouponKind;
    }

    public void setCouponKind(int CouponKind) {
        this.CouponKind = CouponKind;
    }

    public int getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(int DiscountType) {
        this.DiscountType = DiscountType;
    }

    public String getUseBeginTime() {
        return UseBeginTime;
    }

    public void setUseBeginTime(String UseBeginTime) {
        this.UseBeginTime = UseBeginTime;
    }

    public String getUseEndTime() {
        return UseEndTime;
    }

    public void setUseEndTime(String UseEndTime) {
        this.UseEndTime = UseEndTime;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int CultureID) {
        this.CultureID = CultureID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isPriceConverted() {
        return PriceConverted;
    }

    public void setPriceConverted(boolean priceConverted) {
        PriceConverted = priceConverted;
    }

    public boolean isUseScopeAll() {
        return IsUseScopeAll;
    }

    public void setUseScopeAll(boolean useScopeAll) {
        IsUseScopeAll = useScopeAll;
    }

    public int getUseScopeType() {
        return UseScopeType;
    }

    public void setUseScopeType(int useScopeType) {
        UseScopeType = useScopeType;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    /**
     * No-arg constructor for building the coupon through setters. Fields keep the Java defaults
     * (0, null, false), except that PriceConverted is explicitly false.
     */
    public PersonCenterCouponModel() {
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order in which UseScopeType comes right after CouponKind rather than where
     * it is declared, and both booleans go out as bytes 1 or 0. The constructor below must mirror
     * each position, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.MinShopCartMoney);
        dest.writeInt(this.ID);
        dest.writeInt(this.CouponID);
        dest.writeString(this.CodeName);
        dest.writeString(this.Instruction);
        dest.writeDouble(this.Value);
        dest.writeInt(this.CouponKind);
        // This slot is matched by the read right after CouponKind in the constructor.
        dest.writeInt(this.UseScopeType);
        dest.writeInt(this.DiscountType);
        dest.writeString(this.UseBeginTime);
        dest.writeString(this.UseEndTime);
        dest.writeInt(this.OrderID);
        dest.writeInt(this.UserID);
        dest.writeInt(this.CultureID);
        dest.writeInt(this.Status);
        dest.writeByte(this.PriceConverted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsUseScopeAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CouponType);
    }

    /**
     * Reads back in the same order writeToParcel used. Any non-zero byte becomes true for the two
     * flags.
     */
    protected PersonCenterCouponModel(Parcel in) {
        this.MinShopCartMoney = in.readDouble();
        this.ID = in.readInt();
        this.CouponID = in.readInt();
        this.CodeName = in.readString();
        this.Instruction = in.readString();
        this.Value = in.readDouble();
        this.CouponKind = in.readInt();
        this.UseScopeType = in.readInt();
        this.DiscountType = in.readInt();
        this.UseBeginTime = in.readString();
        this.UseEndTime = in.readString();
        this.OrderID = in.readInt();
        this.UserID = in.readInt();
        this.CultureID = in.readInt();
        this.Status = in.readInt();
        this.PriceConverted = in.readByte() != 0;
        this.IsUseScopeAll = in.readByte() != 0;
        this.CouponType = in.readInt();
    }

    /**
     * Used by Android to rebuild coupons from a Parcel, one at a time or into arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<PersonCenterCouponModel> CREATOR = new Parcelable.Creator<PersonCenterCouponModel>() {
        @Override
        public PersonCenterCouponModel createFromParcel(Parcel source) {
            return new PersonCenterCouponModel(source);
        }

        @Override
        public PersonCenterCouponModel[] newArray(int size) {
            return new PersonCenterCouponModel[size];
        }
    };
}
