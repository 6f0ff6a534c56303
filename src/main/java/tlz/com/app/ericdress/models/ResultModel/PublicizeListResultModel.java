/*
 * Holds one list entry made up of id, type and position numbers, an image source, a title, a link,
 * text, flags, two JSON text fields, an end time and a list of strings, all with getters and
 * setters. The fields carry no access modifier, so classes in the same package can read and write
 * them directly as well as through the accessors. Every field is a reference type and is null
 * until assigned.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class PublicizeListResultModel {
    Integer ID;

    Integer LeiMuID;

    Integer AdType;

    Integer PositionID;

    String Src;

    String Title;

    String Href;

    String Text;

    /**
     * IsCountDown and PageType are Integers rather than booleans and are returned as stored; no
     * number is mapped to a meaning here.
     */
    Integer IsCountDown;

    Integer PageType;

    /**
     * UserTypeJSON and PlatformJSON keep JSON as unparsed strings, so reading what they contain
     * needs a separate parse step.
     */
    String UserTypeJSON;

    String TrackCode;

    String PlatformJSON;

    /**
     * EndTime is a plain string, so this class makes no time comparison.
     */
    String EndTime;

    List<String> HotAreaList;

    public Integer getLeiMuID() {
        return LeiMuID;
    }

    public void setLeiMuID(Integer leiMuID) {
        LeiMuID = leiMuID;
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

    public String getTrackCode() {
        return TrackCode;
    }

    public void setTrackCode(String trackCode) {
        TrackCode = trackCode;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Returns the stored list reference itself, and the setter stores the caller's reference.
     * Changes made through either side are therefore seen by this object, and null comes back when
     * no list was set.
     */
    public List<String> getHotAreaList() {
        return HotAreaList;
    }

    public void setHotAreaList(List<String> hotAreaList) {
        HotAreaList = hotAreaList;
    }
}
