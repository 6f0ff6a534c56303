/*
 * Describes one advertisement slot in a list with the same field names as AdInfoListModel, but
 * every field is private, strings start empty instead of null, and hot areas are Ad_info_hotarea
 * entries. It does not extend a base result class. The annotation on EndTime gives fastjson its
 * slash-separated date pattern.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

/**
 * 广告位 列表
 */
public class Ad_info_listViewModel {

	private Integer ID = 0;
	private Integer AdType = 0;
	private Integer LeiMuID = 0;
	private Integer PositionID = 0;
	/**
	 * Strings start as "" rather than null, so code reading an unset field gets an empty string it
	 * can call string methods on.
	 */
	private String Src ="";
	private String Title ="";
	private String Href  ="";
	private String Text  ="";
	private Integer IsCountDown =0;
	private Integer PageType =0;
	private String PlatformJSON ="";
	private String UserTypeJSON ="";

	/**
	 * Same slash pattern as EndTime in AdInfoListModel, year/month/day then 24-hour time with
	 * seconds; the hot-area dates use dashes instead.
	 */
	@JSONField(format = "yyyy/MM/dd HH:mm:ss")
	private Date EndTime =null;
	private String TrackCode ="";
	/**
	 * Together with EndTime, one of only two fields that start as null, so check it before
	 * iterating.
	 */
	private List<Ad_info_hotarea> HotAreaList = null;
	/**
	 * Declared after the other fields but, like every Integer here, set to 0 when the object is
	 * built.
	 */
	private Integer Height = 0;
	private Integer Width = 0;

	public Integer getWidth() {
		return Width;
	}

	public void setWidth(Integer width) {
		Width = width;
	}

	public Integer getHeight() {
		return Height;
	}

	public void setHeight(Integer height) {
		Height = height;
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

	public List<Ad_info_hotarea> getHotAreaList() {
		return HotAreaList;
	}

	public void setHotAreaList(List<Ad_info_hotarea> hotAreaList) {
		HotAreaList = hotAreaList;
	}
}
