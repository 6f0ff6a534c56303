/*
 * Describes one advertisement as returned in a result: numeric ids and type, image source, title,
 * link, text, countdown and page-type numbers, height and width, two raw strings for platform and
 * user type, an end time, a tracking code and a list of hot areas. The Integer fields start at 0,
 * while the strings, the date and the list start as null, so readers must check those before use.
 * The annotation on EndTime gives fastjson the date pattern it uses for that field.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

/**
 * 广告信息获取返回对象
 */
public class AdInfoListModel extends BaseResultModel {

    /**
     * Fields have no access modifier, so classes in this package can read and write them directly
     * as well as through the accessors.
     */
    Integer ID = 0;
    Integer AdType = 0;
    Integer LeiMuID = 0;
    Integer PositionID = 0;
    String Src;
    String Title;
    String Href;
    String Text;
    /**
     * Stored as an Integer rather than a boolean, so the model accepts any number here and does
     * not restrict it to 0 or 1.
     */
    Integer IsCountDown = 0;
    Integer PageType  = 0;
    /**
     * Height and Width start at 0, so data that omits a size leaves 0 here instead of null.
     */
    Integer Height = 0 ;
    Integer Width = 0 ;

    public Integer getWidth() {
        return Width;
    }

    public void setWidth(Integer width) {
        Width = width;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getAdType() {
        return AdType;
    }

    public void setAdType(Integer adType) {
        AdType = adType;
    }

    public Integer getLeiMuID() {
        return LeiMuID;
    }

    public void setLeiMuID(Integer leiMuID) {
        LeiMuID = leiMuID;
    }

    public Integer getPositionID() {
        return PositionID;
    }

    public void setPositionID(Integer positionID) {
        PositionID = positionID;
    }

    public String getSrc() {
        return Src;
    }

    public void setSrc(String src) {
        Src = src;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHref() {
        return Href;
    }

    public void setHref(String href) {
        Href = href;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public Integer getIsCountDown() {
        return IsCountDown;
    }

    public void setIsCountDown(Integer isCountDown) {
        IsCountDown = isCountDown;
    }

    public Integer getPageType() {
        return PageType;
    }

    public void setPageType(Integer pageType) {
        PageType = pageType;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String platformJSON) {
        PlatformJSON = platformJSON;
    }

    public String getUserTypeJSON() {
        return UserTypeJSON;
    }

    public void setUserTypeJSON(String userTypeJSON) {
        UserTypeJSON = userTypeJSON;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public String getTrackCode() {
        return TrackCode;
    }

    public void setTrackCode(String trackCode) {
        TrackCode = trackCode;
    }

    /**
     * Kept as plain strings; nothing in this class parses or checks their contents.
     */
    String PlatformJSON;
    String UserTypeJSON;

    /**
     * Fastjson reads and writes EndTime as year/month/day separated by slashes, then 24-hour time
     * with seconds; a value in another layout does not match this pattern.
     */
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    Date EndTime;
    String TrackCode;
    /**
     * Elements are AdInfoHotarea, a different type from the Ad_info_hotarea entries used by
     * Ad_info_listViewModel; the list stays null when the data carries none.
     */
    List<AdInfoHotarea> HotAreaList;

    public List<AdInfoHotarea> getHotAreaList() {
        return HotAreaList;
    }

    public void setHotAreaList(List<AdInfoHotarea> hotAreaList) {
        HotAreaList = hotAreaList;
    }

    public Integer getHeight() {
        return Height;
    }

    public void setHeight(Integer height) {
        Height = height;
    }
}
