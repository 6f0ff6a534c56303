/*
 * Mutable holder for one label record: IDs, a title, sort and status values, a platform string,
 * and create and update times and user names. Each accessor only reads or writes its own field,
 * with no validation or derived values.
 */
package tlz.com.app.ericdress.models.item;

public class TopicLabelBean {
    private int TopicID;
    private int ModuleID;
    /**
     * Url and UrlTitle are typed Object, so any value can be stored, and callers must check or
     * cast what they read back.
     */
    private Object Url;
    private Object UrlTitle;
    /**
     * Held as an unparsed string.
     */
    private String PlatformJSON;
    /**
     * Int IDs, Sort and Status read as 0 until set. Nothing here checks them against each other or
     * sorts by Sort.
     */
    private int ID;
    private int LabelID;
    private int CultureID;
    private String Title;
    private int Sort;
    private int Status;
    /**
     * Timestamps are plain strings, with no parsing and no check that UpdateTime follows
     * CreateTime.
     */
    private String CreateTime;
    private String UpdateTime;
    /**
     * User names are stored as given and may be null.
     */
    private String CreateUserName;
    private String UpdateUserName;

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int TopicID) {
        this.TopicID = TopicID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public void setModuleID(int ModuleID) {
        this.ModuleID = ModuleID;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object Url) {
        this.Url = Url;
    }

    public Object getUrlTitle() {
        return UrlTitle;
    }

    public void setUrlTitle(Object UrlTitle) {
        this.UrlTitle = UrlTitle;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String PlatformJSON) {
        this.PlatformJSON = PlatformJSON;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int LabelID) {
        this.LabelID = LabelID;
    }

    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int CultureID) {
        this.CultureID = CultureID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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
}
