/*
 * Describes one area of an advertisement: a string _id and a numeric ID, a culture id, a title and
 * link, a shape number with a coordinate string, a state, and who created and last updated it and
 * when. All fields are private behind accessors; strings start empty, integers at 0 and the two
 * dates at null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class Ad_info_hotarea {

	/**
	 * Separate from the numeric ID, has no initializer and so starts null, and is reached through
	 * get_id and set_id.
	 */
	private String _id;
	private Integer ID =0;
	private Integer InfoCultureID =0;
	private String Title ="";
	private String Href="";
	private Integer Shape=0;
	/**
	 * Kept as one plain string; this class does not parse it or check it against Shape.
	 */
	private String Coords="";
	private Integer State=0;
	private String  CreateUserName="";
	/**
	 * Both timestamps use dashes, year-month-day then 24-hour time, unlike the slash pattern on
	 * the advertisement EndTime fields, so values from one cannot be fed to the other unchanged.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date    CreateTime =null;
	private String  UpdateUserName="";
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date    UpdateTime=null;




	public Integer getID() {
		return ID;
	}

	public void setID(Integer ID) {
		this.ID = ID;
	}

	public Integer getInfoCultureID() {
		return InfoCultureID;
	}

	public void setInfoCultureID(Integer infoCultureID) {
		InfoCultureID = infoCultureID;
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

	public Integer getShape() {
		return Shape;
	}

	public void setShape(Integer shape) {
		Shape = shape;
	}

	public String getCoords() {
		return Coords;
	}

	public void setCoords(String coords) {
		Coords = coords;
	}

	public Integer getState() {
		return State;
	}

	public void setState(Integer state) {
		State = state;
	}

	public String getCreateUserName() {
		return CreateUserName;
	}

	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public String getUpdateUserName() {
		return UpdateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		UpdateUserName = updateUserName;
	}

	public Date getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(Date updateTime) {
		UpdateTime = updateTime;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
