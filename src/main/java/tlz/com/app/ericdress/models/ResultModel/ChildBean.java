/*
 * Holds one record as a set of text, number and flag properties, each reached through a plain
 * getter and setter, plus one payload whose type is chosen by the type parameter T. Its only logic
 * is ordering. compareTo turns the Sort text of both records into ints through parseSort and ranks
 * larger numbers first. Sorting a list of these records therefore puts the highest Sort values at
 * the front.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.support.annotation.NonNull;

/**
 * Comparable is declared against the raw ChildBean type, so records with different type arguments
 * can be compared. Only Sort takes part in the comparison.
 */
public class ChildBean<T> implements Comparable<ChildBean> {

    private String APPRedirctUrl;
    private String CategoryIDJSON;
    private String CreateTime;
    private String CreateUserName;
    private String CultureDescription;
    private int CultureID;
    private String CultureName;
    /**
     * ID is boxed and can stay null, while the int fields such as CultureID and ShowStyle default
     * to 0 when never set.
     */
    private Integer ID;
    private String ImageJSON;
    /**
     * The accessors for this flag are named isHaveSon and setHaveSon, not after the field itself.
     */
    private boolean IsHaveSon;
    private String IsShow;
    private String LeiMuID;
    /**
     * This is the only field that uses T, so the type argument fixes what getLeiMuIDJSON returns.
     * compareTo never looks at it.
     */
    private T LeiMuIDJSON;
    private String Name;
    private Integer NewInUrlFlag;
    private String ParentID;
    private String PlatformJSON;
    private String PriceRangeJSON;
    private String ScopeType;
    private int ShowStyle;
    /**
     * Sort is stored as text and parsed again on every compareTo call. A value that is not a plain
     * base-10 int, such as "3.5" or " 3", ranks lowest.
     */
    private String Sort;
    private String State;
    private String Status;
    private String TopicID;
    private Integer Type;
    private String URL;
    private String UpdateTime;
    private String UpdateUserName;
    private String UrlName;
    private String _id;
    private int level;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getCategoryIDJSON() {
        return CategoryIDJSON;
    }

    public void setCategoryIDJSON(String CategoryIDJSON) {
        this.CategoryIDJSON = CategoryIDJSON;
    }

    public T getLeiMuIDJSON() {
        return LeiMuIDJSON;
    }

    public void setLeiMuIDJSON(T LeiMuIDJSON) {
        this.LeiMuIDJSON = LeiMuIDJSON;
    }

    public String getScopeType() {
        return ScopeType;
    }

    public void setScopeType(String ScopeType) {
        this.ScopeType = ScopeType;
    }

    public Integer getNewInUrlFlag() {
        return NewInUrlFlag;
    }

    public void setNewInUrlFlag(Integer NewInUrlFlag) {
        this.NewInUrlFlag = NewInUrlFlag;
    }

    public String getTopicID() {
        return TopicID;
    }

    public void setTopicID(String TopicID) {
        this.TopicID = TopicID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getLeiMuID() {
        return LeiMuID;
    }

    public void setLeiMuID(String LeiMuID) {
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

    public int getShowStyle() {
        return ShowStyle;
    }

    public void setShowStyle(int ShowStyle) {
        this.ShowStyle = ShowStyle;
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

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public String getImageJSON() {
        return ImageJSON;
    }

    public void setImageJSON(String ImageJSON) {
        this.ImageJSON = ImageJSON;
    }

    public String getIsShow() {
        return IsShow;
    }

    public void setIsShow(String IsShow) {
        this.IsShow = IsShow;
    }

    public String getPriceRangeJSON() {
        return PriceRangeJSON;
    }

    public void setPriceRangeJSON(String PriceRangeJSON) {
        this.PriceRangeJSON = PriceRangeJSON;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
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

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isHaveSon() {
        return IsHaveSon;
    }

    public void setHaveSon(boolean haveSon) {
        IsHaveSon = haveSon;
    }

    public String getAPPRedirctUrl() {
        return APPRedirctUrl;
    }

    public void setAPPRedirctUrl(String APPRedirctUrl) {
        this.APPRedirctUrl = APPRedirctUrl;
    }

    /**
     * Sorts in descending order of Sort. With this at "3" and the other at "5", the result is
     * positive, so this element goes after the other one. If a Sort is null or not an integer, it
     * is treated as the lowest value, so such elements go after all others. A null argument ends
     * in 0, because the NullPointerException is caught by the block.
     */
    @Override
    public int compareTo(@NonNull ChildBean o) {
        // Starting at 0 means an exception anywhere in the block makes the two records tie instead
        // of failing the sort.
        int dif = 0;
        try {
            int thisSort = parseSort(Sort);
            int otherSort = parseSort(o.Sort);
            // The comparison is written out instead of subtracting, because parseSort can return
            // Integer.MIN_VALUE. For example, 5 minus MIN_VALUE would overflow to a negative
            // number and flip the order. With this at "7" and the other at "abc", otherSort is
            // MIN_VALUE, which is less than 7, so the result is -1 and this record comes first.
            // Two unparsable values give 0.
            dif = otherSort < thisSort ? -1 : (otherSort == thisSort ? 0 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dif;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and text
     * outside the int range does the same. Each of these cases maps to Integer.MIN_VALUE, so such
     * records sort after every parsable value in descending order.
     */
    private static int parseSort(String sort) {
        try {
            return Integer.parseInt(sort);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
