/*
 * Describes one gallery category entry with ids, names, culture text, display settings, JSON
 * strings, timestamps and per-platform redirect URLs, and can travel between Android components as
 * a Parcelable. writeToParcel flattens every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Getters and setters are plain field
 * access.
 */
package tlz.com.app.ericdress.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added here must be written in writeToParcel and read in the Parcel constructor at the
 * same position, or every later value is read from the wrong offset.
 */
public class GalleryLeiMuListBean implements Parcelable {

    /**
     * Stored as a boolean but sent through a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean IsHaveSon;
    private int LeiMuID;
    private String Name;
    private int CultureID;
    private String CultureName;
    private String CultureDescription;
    private String UrlName;
    private int ParentID;
    private String ImageJSON;
    private int Sort;
    /**
     * IsShow is an int, not a boolean like IsHaveSon, so it is parceled with writeInt and readInt.
     */
    private int IsShow;
    private String PriceRangeJSON;
    private int Status;
    private int Type;
    private String URL;
    private int ShowStyle;
    private String PlatformJSON;
    private String CreateTime;
    private String UpdateTime;
    private String CreateUserName;
    private String UpdateUserName;
    private String PCRedirectUrl;
    private String MRedirectUrl;
    private String APPRedirctUrl;

    /**
     * Leaves ints at 0, IsHaveSon false and every String null until setters run.
     */
    public GalleryLeiMuListBean() {
    }

    /**
     * Restores a bean by reading values in exactly the order writeToParcel wrote them. Swapping
     * two reads of the same type would silently mix up values, and a type mismatch would misread
     * the rest of the stream.
     */
    protected GalleryLeiMuListBean(Parcel in) {
        // Any nonzero byte becomes true, so the 1 written for true reads back as true and 0 as
        // false.
        IsHaveSon = in.readByte() != 0;
        LeiMuID = in.readInt();
        // readString returns null where writeString was given null, so null names and URLs survive
        // the round trip.
        Name = in.readString();
        CultureID = in.readInt();
        CultureName = in.readString();
        CultureDescription = in.readString();
        UrlName = in.readString();
        ParentID = in.readInt();
        ImageJSON = in.readString();
        Sort = in.readInt();
        IsShow = in.readInt();
        PriceRangeJSON = in.readString();
        Status = in.readInt();
        Type = in.readInt();
        URL = in.readString();
        ShowStyle = in.readInt();
        PlatformJSON = in.readString();
        CreateTime = in.readString();
        UpdateTime = in.readString();
        CreateUserName = in.readString();
        UpdateUserName = in.readString();
        PCRedirectUrl = in.readString();
        MRedirectUrl = in.readString();
        APPRedirctUrl = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so it
     * must keep that name and type.
     */
    public static final Creator<GalleryLeiMuListBean> CREATOR = new Creator<GalleryLeiMuListBean>() {
        @Override
        public GalleryLeiMuListBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // Parcel's current position.
            return new GalleryLeiMuListBean(in);
        }

        @Override
        public GalleryLeiMuListBean[] newArray(int size) {
            // Returns an array of the given size filled with null entries, used when Android
            // unparcels arrays of this type.
            return new GalleryLeiMuListBean[size];
        }
    };

    public boolean isIsHaveSon() {
        return IsHaveSon;
    }

    public void setIsHaveSon(boolean IsHaveSon) {
        this.IsHaveSon = IsHaveSon;
    }

    public int getLeiMuID() {
        return LeiMuID;
    }

    public void setLeiMuID(int LeiMuID) {
        this.LeiMuID = LeiMuID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int CultureID) {
        this.CultureID = CultureID;
    }

    public String getCultureName() {
        return CultureName;
    }

    public void setCultureName(String CultureName) {
        this.CultureName = CultureName;
    }

    public String getCultureDescription() {
        return CultureDescription;
    }

    public void setCultureDescription(String CultureDescription) {
        this.CultureDescription = CultureDescription;
    }

    public String getUrlName() {
        return UrlName;
    }

    public void setUrlName(String UrlName) {
        this.UrlName = UrlName;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public String getImageJSON() {
        return ImageJSON;
    }

    public void setImageJSON(String ImageJSON) {
        this.ImageJSON = ImageJSON;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int IsShow) {
        this.IsShow = IsShow;
    }

    public String getPriceRangeJSON() {
        return PriceRangeJSON;
    }

    public void setPriceRangeJSON(String PriceRangeJSON) {
        this.PriceRangeJSON = PriceRangeJSON;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getShowStyle() {
        return ShowStyle;
    }

    public void setShowStyle(int ShowStyle) {
        this.ShowStyle = ShowStyle;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String PlatformJSON) {
        this.PlatformJSON = PlatformJSON;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public String getPCRedirectUrl() {
        return PCRedirectUrl;
    }

    public void setPCRedirectUrl(String PCRedirectUrl) {
        this.PCRedirectUrl = PCRedirectUrl;
    }

    public String getMRedirectUrl() {
        return MRedirectUrl;
    }

    public void setMRedirectUrl(String MRedirectUrl) {
        this.MRedirectUrl = MRedirectUrl;
    }

    public String getAPPRedirctUrl() {
        return APPRedirctUrl;
    }

    public void setAPPRedirctUrl(String APPRedirctUrl) {
        this.APPRedirctUrl = APPRedirctUrl;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is encoded as a byte to match the readByte(...) != 0 check in the Parcel
        // constructor.
        dest.writeByte((byte) (IsHaveSon ? 1 : 0));
        // Each following write must stay aligned with the matching read in the Parcel constructor,
        // ints with readInt and Strings with readString.
        dest.writeInt(LeiMuID);
        dest.writeString(Name);
        dest.writeInt(CultureID);
        dest.writeString(CultureName);
        dest.writeString(CultureDescription);
        dest.writeString(UrlName);
        dest.writeInt(ParentID);
        dest.writeString(ImageJSON);
        dest.writeInt(Sort);
        dest.writeInt(IsShow);
        dest.writeString(PriceRangeJSON);
        dest.writeInt(Status);
        dest.writeInt(Type);
        dest.writeString(URL);
        dest.writeInt(ShowStyle);
        dest.writeString(PlatformJSON);
        dest.writeString(CreateTime);
        dest.writeString(UpdateTime);
        dest.writeString(CreateUserName);
        dest.writeString(UpdateUserName);
        dest.writeString(PCRedirectUrl);
        dest.writeString(MRedirectUrl);
        dest.writeString(APPRedirctUrl);
    }
}
