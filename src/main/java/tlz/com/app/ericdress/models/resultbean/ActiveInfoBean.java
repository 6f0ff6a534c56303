/*
 * Holds one promotion activity's settings and lets it move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same fields in the same fixed
 * order. CREATOR is how the platform rebuilds an instance, or an array, from a parcel. Everything
 * else simply gets or sets a private field.
 */
package tlz.com.app.ericdress.models.resultbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveInfoBean implements Parcelable{

    private int ID; //活动ID
    private int ActiveNameID; //活动名称Id
    private String Tips; //活动描述
    private int DiscountTypeUse; //可以使用的折扣类型
    private String DiscountTypeExcludeJSON; //排除使用的折扣类型集合
    private int Priority; //优先级别
    private Object Href; //链接地址

    /**
     * The platform looks up this factory by the exact public static final name CREATOR. newArray
     * only allocates, so every slot of the returned array starts as null.
     */
    public static final Creator<ActiveInfoBean> CREATOR = new Creator<ActiveInfoBean>() {
        @Override
        public ActiveInfoBean createFromParcel(Parcel in) {
            return new ActiveInfoBean(in);
        }

        @Override
        public ActiveInfoBean[] newArray(int size) {
            return new ActiveInfoBean[size];
        }
    };

    /**
     * A Parcel carries no field names, so these reads must stay in exactly the order used by
     * writeToParcel. A new field needs its read and its write at the same position in both
     * methods.
     */
    protected ActiveInfoBean(Parcel in) {
        ID = in.readInt();
        ActiveNameID = in.readInt();
        Tips = in.readString();
        DiscountTypeUse = in.readInt();
        DiscountTypeExcludeJSON = in.readString();
        Priority = in.readInt();
    }

    public ActiveInfoBean() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getActiveNameID() {
        return ActiveNameID;
    }

    public void setActiveNameID(int ActiveNameID) {
        this.ActiveNameID = ActiveNameID;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public int getDiscountTypeUse() {
        return DiscountTypeUse;
    }

    public void setDiscountTypeUse(int DiscountTypeUse) {
        this.DiscountTypeUse = DiscountTypeUse;
    }

    public String getDiscountTypeExcludeJSON() {
        return DiscountTypeExcludeJSON;
    }

    public void setDiscountTypeExcludeJSON(String DiscountTypeExcludeJSON) {
        this.DiscountTypeExcludeJSON = DiscountTypeExcludeJSON;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int Priority) {
        this.Priority = Priority;
    }

    public Object getHref() {
        return Href;
    }

    public void setHref(Object Href) {
        this.Href = Href;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(ActiveNameID);
        dest.writeString(Tips);
        dest.writeInt(DiscountTypeUse);
        dest.writeString(DiscountTypeExcludeJSON);
        dest.writeInt(Priority);
    }
}
