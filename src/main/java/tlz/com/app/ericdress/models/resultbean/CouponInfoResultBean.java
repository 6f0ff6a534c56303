/*
 * Plain data holder for one coupon record, made of ints and strings that are set and read through
 * accessors with no checks or conversion. The fields ending in JSON are plain Strings, so turning
 * them into collections is left to callers.
 */
package tlz.com.app.ericdress.models.resultbean;

public class CouponInfoResultBean {
    /**
     * Int fields start at 0 and String fields at null until set, so a record that is never filled
     * in reports ID 0 instead of failing.
     */
    private int ID;//记录ID
    private int CouponType;//促销优惠券类型
    private int CouponID; //优惠券ID
    private int CultureID; //语言文化
    private String CodeName; //编码名称
    private String Instruction; //使用说明
    private int UseScopeType; //使用范围类型
    private String UseScopeIDsJSON; //使用范围集合
    private String ScopeUserLevelJSON; //范围作用用户级别集合
    private String PlatformJSON; //平台集合

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCouponType() {
        return CouponType;
    }

    /**
     * Setters store the value as given, with no range or null check, so callers must keep
     * CouponType and the other numeric codes meaningful.
     */
    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public int getCouponID() {
        return CouponID;
    }

    public void setCouponID(int couponID) {
        CouponID = couponID;
    }

    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int cultureID) {
        CultureID = cultureID;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public int getUseScopeType() {
        return UseScopeType;
    }

    public void setUseScopeType(int useScopeType) {
        UseScopeType = useScopeType;
    }

    /**
     * Returned exactly as stored, without any parsing.
     */
    public String getUseScopeIDsJSON() {
        return UseScopeIDsJSON;
    }

    public void setUseScopeIDsJSON(String useScopeIDsJSON) {
        UseScopeIDsJSON = useScopeIDsJSON;
    }

    public String getScopeUserLevelJSON() {
        return ScopeUserLevelJSON;
    }

    public void setScopeUserLevelJSON(String scopeUserLevelJSON) {
        ScopeUserLevelJSON = scopeUserLevelJSON;
    }

    public String getPlatformJSON() {
        return PlatformJSON;
    }

    public void setPlatformJSON(String platformJSON) {
        PlatformJSON = platformJSON;
    }
}
