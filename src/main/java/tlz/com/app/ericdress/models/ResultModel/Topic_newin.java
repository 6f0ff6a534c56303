/*
 * Represents one topic new-in record as two parallel sets of state: private underscore fields used
 * through get_x/set_x, and public capitalized fields used through getX/setX. Nothing ever copies
 * values between the two sets. The constructors put defaults into the public set, and the long
 * form loads its arguments into the underscore set only. Equality and hashing look only at the
 * public ID, so two records with the same ID are the same key in hash-based collections whatever
 * else they hold.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class Topic_newin {
    /**
     * These are final but not static, so they are read through an instance. After the first value,
     * topic_newin, each holds the name of the capitalized field it is named after.
     */
    public  final String _TOPIC_NEWIN_="topic_newin",
    _ID_="ID",
    _NAME_="Name",
    _TOPICID_="TopicID",
    _NEWINURLFLAG_="NewInUrlFlag",
    _SCOPETYPE_="ScopeType",
    _LEIMUIDJSON_="LeiMuIDJSON",
    _CATEGORYIDJSON_="CategoryIDJSON",
    _URL_="URL",
    _STATE_="State",
    _REMARK_="Remark",
    _SORT_="Sort",
    _CREATETIME_="CreateTime",
    _UPDATETIME_="UpdateTime",
    _CREATEUSERNAME_="CreateUserName",
    _UPDATEUSERNAME_="UpdateUserName";
    /**
     * The underscore fields get their starting values from initializers, not from constructor
     * code: zero for numbers and an empty string for text. They are null only if a setter or the
     * long constructor passes null.
     */
    private  Integer 
    _iD = 0;
    private  String 
    _name = "";
    private  Integer 
    _topicID = 0;
    private  Integer 
    _newInUrlFlag = 0;
    private  Integer 
    _scopeType = 0;
    private  String 
    _leiMuIDJSON = "";
    private  String 
    _categoryIDJSON = "";
    private  String 
    _uRL = "";
    private  Integer 
    _state =0;
    private  String 
    _remark = "";
    private  Integer 
    _sort = 0;
    /**
     * The fastjson format applies only to the two underscore dates. new Date(0,0,1) uses the
     * deprecated year-offset form, so year 0 means 1900 and month 0 means January, giving 1
     * January 1900 in the local time zone.
     */
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private  Date 
    _createTime = new Date(0,0,1);
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private  Date 
    _updateTime = new Date(0,0,1);
    private  String 
    _createUserName = "";
    private  String 
    _updateUserName = "";
    /**
     * Sets the public fields to defaults, with CreateTime and UpdateTime null, while the
     * underscore fields keep their initializers. ID becomes 0, so two objects built here compare
     * equal until one ID changes.
     */
    public Topic_newin(){
    ID = 0;
    Name = "";
    TopicID = 0;
    NewInUrlFlag = 0;
    ScopeType = 0;
    LeiMuIDJSON = "";
    CategoryIDJSON = "";
    URL = "";
    State = 0;
    Remark = "";
    Sort = 0;
    CreateTime = null;
    UpdateTime = null;
    CreateUserName = "";
    UpdateUserName = "";
    }

    /**
     * The int arguments are boxed into Integer fields, so none of those are null after this
     * constructor. Neither ID nor _iD is a parameter, and both end at 0.
     */
    public Topic_newin(
    String name, 
    int topicID, 
    int newInUrlFlag, 
    int scopeType, 
    String leiMuIDJSON, 
    String categoryIDJSON, 
    String uRL, 
    int state, 
    String remark, 
    int sort, 
    Date createTime, 
    Date updateTime, 
    String createUserName, 
    String updateUserName
    ){
    ID = 0;
    Name = "";
    TopicID = 0;
    NewInUrlFlag = 0;
    ScopeType = 0;
    LeiMuIDJSON = "";
    CategoryIDJSON = "";
    URL = "";
    State = 0;
    Remark = "";
    Sort = 0;
    CreateTime = null;
    UpdateTime = null;
    CreateUserName = "";
    UpdateUserName = "";
    // The arguments go only into the underscore fields. After new Topic_newin("A", 5, ...),
    // get_name() returns "A" and get_topicID() returns 5, while getName() returns "" and
    // getTopicID() returns 0 from the defaults set just above.
    _name = name;
    _topicID = topicID;
    _newInUrlFlag = newInUrlFlag;
    _scopeType = scopeType;
    _leiMuIDJSON = leiMuIDJSON;
    _categoryIDJSON = categoryIDJSON;
    _uRL = uRL;
    _state = state;
    _remark = remark;
    _sort = sort;
    _createTime = createTime;
    _updateTime = updateTime;
    _createUserName = createUserName;
    _updateUserName = updateUserName;
    }
    public Integer get_iD() {
        return _iD;
    }
    public void set_iD(Integer ID) {
        _iD = ID;
    }
    public String get_name() {
        return _name;
    }
    public void set_name(String name) {
        _name = name;
    }
    public Integer get_topicID() {
        return _topicID;
    }
    public void set_topicID(Integer topicID) {
        _topicID = topicID;
    }
    public Integer get_newInUrlFlag() {
        return _newInUrlFlag;
    }
    public void set_newInUrlFlag(Integer newInUrlFlag) {
        _newInUrlFlag = newInUrlFlag;
    }
    public Integer get_scopeType() {
        return _scopeType;
    }
    public void set_scopeType(Integer scopeType) {
        _scopeType = scopeType;
    }
    public String get_leiMuIDJSON() {
        return _leiMuIDJSON;
    }
    public void set_leiMuIDJSON(String leiMuIDJSON) {
        _leiMuIDJSON = leiMuIDJSON;
    }
    public String get_categoryIDJSON() {
        return _categoryIDJSON;
    }
    public void set_categoryIDJSON(String categoryIDJSON) {
        _categoryIDJSON = categoryIDJSON;
    }
    public String get_uRL() {
        return _uRL;
    }
    public void set_uRL(String uRL) {
        _uRL = uRL;
    }
    public Integer get_state() {
        return _state;
    }
    public void set_state(Integer state) {
        _state = state;
    }
    public String get_remark() {
        return _remark;
    }
    public void set_remark(String remark) {
        _remark = remark;
    }
    public Integer get_sort() {
        return _sort;
    }
    public void set_sort(Integer sort) {
        _sort = sort;
    }
    public Date get_createTime() {
        return _createTime;
    }
    public void set_createTime(Date createTime) {
        _createTime = createTime;
    }
    public Date get_updateTime() {
        return _updateTime;
    }
    public void set_updateTime(Date updateTime) {
        _updateTime = updateTime;
    }
    public String get_createUserName() {
        return _createUserName;
    }
    public void set_createUserName(String createUserName) {
        _createUserName = createUserName;
    }
    public String get_updateUserName() {
        return _updateUserName;
    }
    public void set_updateUserName(String updateUserName) {
        _updateUserName = updateUserName;
    }
    /**
     * The capitalized accessors work on the public fields that equals and hashCode use. Calling
     * setID on an object already in a HashSet or used as a HashMap key leaves it filed under its
     * old hash.
     */
    public Integer getID() {
        return ID;
    }

    public void setID(Integer id) {
        ID = id;
    }

    /**
     * Because this field is public, code can assign ID directly and bypass setID. The same holds
     * for every capitalized field below.
     */
    public  Integer 
            ID;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public  String 
            Name;

    public Integer getTopicID() {
        return TopicID;
    }

    public void setTopicID(Integer topicID) {
        TopicID = topicID;
    }

    public  Integer 
            TopicID;

    public Integer getNewInUrlFlag() {
        return NewInUrlFlag;
    }

    public void setNewInUrlFlag(Integer newInUrlFlag) {
        NewInUrlFlag = newInUrlFlag;
    }

    public  Integer 
            NewInUrlFlag;

    public Integer getScopeType() {
        return ScopeType;
    }

    public void setScopeType(Integer scopeType) {
        ScopeType = scopeType;
    }

    public  Integer 
            ScopeType;

    public String getLeiMuIDJSON() {
        return LeiMuIDJSON;
    }

    public void setLeiMuIDJSON(String leiMuIDJSON) {
        LeiMuIDJSON = leiMuIDJSON;
    }

    public  String 
            LeiMuIDJSON;

    public String getCategoryIDJSON() {
        return CategoryIDJSON;
    }

    public void setCategoryIDJSON(String categoryIDJSON) {
        CategoryIDJSON = categoryIDJSON;
    }

    public  String 
            CategoryIDJSON;

    public String getURL() {
        return URL;
    }

    public void setURL(String uRL) {
        URL = uRL;
    }

    public  String 
            URL;

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public  Integer 
            State;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public  String 
            Remark;

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public  Integer 
            Sort;

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public  Date 
            CreateTime;

    public Date getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Date updateTime) {
        UpdateTime = updateTime;
    }

    public  Date 
            UpdateTime;

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public  String 
            CreateUserName;

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        UpdateUserName = updateUserName;
    }

    public  String 
            UpdateUserName;
    /**
     * Compares only the public ID, never _iD or any other field. Because the check uses
     * instanceof, a Topic_newin_Ext can equal a plain Topic_newin with the same ID, and null or
     * unrelated objects give false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result=false;
        if(obj instanceof Topic_newin){
            Integer otherID=((Topic_newin)obj).ID;
            // Two null IDs count as equal. Otherwise Integer.equals compares values, so IDs 7 and
            // 7 match even when they are separate boxed objects.
            if(otherID==null ? this.ID==null : otherID.equals(this.ID))
                result=true;
            else
                result=false;
        }
        return result;
    }

    /**
     * Matches equals: a null ID hashes to 0 and any other ID hashes to its int value. ID 42 gives
     * 42, and the default ID 0 also gives 0.
     */
    @Override
    public int hashCode() {
        return ID==null ? 0 : ID.hashCode();
    }

    
}
