/*
 * Describes one product category entry, extending the shared result base. It holds identifiers,
 * per-culture names and descriptions, a parent number, sort and visibility codes, several raw JSON
 * strings, and audit times and user names. fastjson maps its two Date fields with a fixed text
 * pattern; every other field is stored and returned unchanged.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public class View_product_leimu_culture extends BaseResultModel implements Serializable {
    /**
     * The numeric fields use boxed Integer initialised to 0, so getters return 0 rather than null
     * until a setter is called. A setter may still store null, and unboxing that into an int then
     * throws NullPointerException.
     */
    private Integer LeiMuID=0;
    private String Name=null;
    private Integer CultureID=0;
    private String CultureName=null;
    private String CultureDescription=null;
    private String UrlName=null;
    /**
     * ParentID is just a number; nothing here resolves or validates it.
     */
    private Integer ParentID=0;
    /**
     * ImageJSON, PriceRangeJSON and PlatformJSON hold JSON as raw strings. Nothing here parses
     * them, so each caller must decode them itself.
     */
    private String ImageJSON=null;
    private Integer Sort=0;
    private Integer IsShow=0;
    private String PriceRangeJSON=null;
    private  Integer Status=0;
    private Integer Type=0;
    private String URL=null;
    private String PlatformJSON=null;
    /**
     * With fastjson, this pattern (four-digit year, slash-separated month and day, then 24-hour
     * time with colons) is used to parse incoming text and to format outgoing text for this field.
     */
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private Date CreateTime=null;
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private Date UpdateTime=null;
    private String CreateUserName=null;
    private String UpdateUserName=null;

    public Integer getLeiMuID() {
        return LeiMuID;
    }

    public void setLeiMuID(Integer leiMuID) {
        LeiMuID = leiMuID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getCultureName() {
        return CultureName;
    }

    public void setCultureName(String cultureName) {
        CultureName = cultureName;
    }

    public String getCultureDescription() {
        return CultureDescription;
    }

    public void setCultureDescription(String cultureDescription) {
        CultureDescription = cultureDescription;
    }

    public String getUrlName() {
        return UrlName;
    }

    public void setUrlName(String urlName) {
        UrlName = urlName;
    }

    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

    public String getImageJSON() {
        return ImageJSON;
    }

    public void setImageJSON(String imageJSON) {
        ImageJSON = imageJSON;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public Integer getIsShow() {
        return IsShow;
    }

    public void setIsShow(Integer isShow) {
        IsShow = isShow;
    }

    public String getPriceRangeJSON() {
        return PriceRangeJSON;
    }

    public void setPriceRangeJSON(String priceRangeJSON) {
        PriceRangeJSON = priceRangeJSON;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String platformJSON) {
        PlatformJSON = platformJSON;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * The setters store the given Date object itself, so later changes made to that object through
     * the caller's reference also change this entry.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public Date getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Date updateTime) {
        UpdateTime = updateTime;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        UpdateUserName = updateUserName;
    }
}
