/*
 * Mutable holder for one image advertisement entry, as listed in TopicBean's AdImgList. It has
 * seventeen fields, each with a getter and setter that only read or write it. Nothing is derived,
 * validated or shared between fields, so setters may be called in any order.
 */
package tlz.com.app.ericdress.models.item;

/**
 * Has the same fields and accessors as TextAdBean but no shared supertype, so a value of one
 * cannot be passed where the other is expected.
 */
public class ImgAdBean {
    /**
     * AdType, the IDs and Sort are plain ints that read as 0 until set, and this class applies no
     * ordering by Sort.
     */
    private int AdType;
    private int InfoID;
    private int LabelID;
    private int ModuleID;
    private int PositionID;
    private int Sort;
    /**
     * All times are strings. No parsing is done, and StartTime is not checked against EndTime.
     */
    private String CreateTime;
    private String Src;
    private String Title;
    private String Href;
    private String Text;
    /**
     * Kept as an int rather than a boolean, so any integer is stored and returned unchanged.
     */
    private int IsCountDown;
    /**
     * Both JSON fields are held as raw strings and are not parsed here.
     */
    private String PlatformJSON;
    private String UserTypeJSON;
    private String StartTime;
    private String EndTime;
    private String TrackCode;

    public int getAdType() {
        return AdType;
    }

    public void setAdType(int AdType) {
        this.AdType = AdType;
    }

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int InfoID) {
        this.InfoID = InfoID;
    }

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int LabelID) {
        this.LabelID = LabelID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public void setModuleID(int ModuleID) {
        this.ModuleID = ModuleID;
    }

    public int getPositionID() {
        return PositionID;
    }

    public void setPositionID(int PositionID) {
        this.PositionID = PositionID;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSrc() {
        return Src;
    }

    public void setSrc(String Src) {
        this.Src = Src;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getHref() {
        return Href;
    }

    public void setHref(String Href) {
        this.Href = Href;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public int getIsCountDown() {
        return IsCountDown;
    }

    public void setIsCountDown(int IsCountDown) {
        this.IsCountDown = IsCountDown;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String PlatformJSON) {
        this.PlatformJSON = PlatformJSON;
    }

    public String getUserTypeJSON() {
        return UserTypeJSON;
    }

    public void setUserTypeJSON(String UserTypeJSON) {
        this.UserTypeJSON = UserTypeJSON;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getTrackCode() {
        return TrackCode;
    }

    public void setTrackCode(String TrackCode) {
        this.TrackCode = TrackCode;
    }
}
