/*
 * Holds extended profile data for a logged-in user: names, sex, job type, body measurements each
 * paired with a unit string, a daily size, a head image, invite data and a birthday. Fastjson
 * reads and writes BirthDay using the pattern on its JSONField annotation. The class only stores
 * and returns values. Fields without an access modifier are also visible to other classes in the
 * package.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class LoginUserExtend {
    /**
     * ID, UserID, Sex and JobType start at 0, so their getters return 0 until a setter passes
     * null.
     */
    Integer ID = 0;
    Integer UserID = 0;
    /**
     * Both name fields start empty rather than null.
     */
    String FirstName = "";
    String LastName = "";
    Integer Sex = 0;
    Integer JobType = 0;
    /**
     * Height and Weight have no initializer and stay null until set. Unboxing either one while
     * null throws a NullPointerException.
     */
    Double Height ;
    Double Weight;
    /**
     * A primitive with an explicit 0, so it can never be null.
     */
    int  InviteUserID = 0;
    private int IsAuthMessage;
    /**
     * Bust, Waist and Hip are ints defaulting to 0. Each has its own unit string, and the unit
     * strings default to null.
     */
    private int Bust;
    private String BustUnit;
    private int Waist;
    private int Hip;
    private String WaistUnit;
    private String HipUnit;
    /**
     * Fastjson formats and parses this field as year/month/day hour:minute:second with slashes and
     * colons. Text in any other layout does not match this pattern.
     */
    @JSONField(format="yyyy/MM/dd HH:mm:ss")
    private Date BirthDay;

    public Date getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(Date birthDay) {
        BirthDay = birthDay;
    }

    public int getIsAuthMessage() {
        return IsAuthMessage;
    }

    public void setIsAuthMessage(int isAuthMessage) {
        IsAuthMessage = isAuthMessage;
    }

    public String getBustUnit() {
        return BustUnit;
    }

    public void setBustUnit(String bustUnit) {
        BustUnit = bustUnit;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public Integer getSex() {
        return Sex;
    }

    public void setSex(Integer sex) {
        Sex = sex;
    }

    public Integer getJobType() {
        return JobType;
    }

    public void setJobType(Integer jobType) {
        JobType = jobType;
    }

    public Double getHeight() {
        return Height;
    }

    public void setHeight(Double height) {
        Height = height;
    }

    public String getHeightUnit() {
        return HeightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        HeightUnit = heightUnit;
    }
    /**
     * Declared after its accessors, which Java allows. It starts null.
     */
    String HeightUnit;

    public Double getWeight() {
        return Weight;
    }

    public void setWeight(Double weight) {
        Weight = weight;
    }

    public String getWeightUnit() {
        return WeightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        WeightUnit = weightUnit;
    }

    String WeightUnit;

    public int getBust() {
        return Bust;
    }

    /**
     * Stored as free text and null until set.
     */
    String DailySize;

    public String getDailySize() {
        return DailySize;
    }

    public void setDailySize(String dailySize) {
        DailySize = dailySize;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Lower-case like the headImage field in LoginUserModel, and null until set.
     */
    String  headImage;


    public int getInviteUserID() {
        return InviteUserID;
    }

    public void setInviteUserID(int inviteUserID) {
        InviteUserID = inviteUserID;
    }

    public void setBust(int bust) {
        Bust = bust;
    }

    public int getWaist() {
        return Waist;
    }

    public void setWaist(int waist) {
        Waist = waist;
    }

    public String getWaistUnit() {
        return WaistUnit;
    }

    public void setWaistUnit(String waistUnit) {
        WaistUnit = waistUnit;
    }

    public int getHip() {
        return Hip;
    }

    public void setHip(int hip) {
        Hip = hip;
    }

    public String getHipUnit() {
        return HipUnit;
    }

    public void setHipUnit(String hipUnit) {
        HipUnit = hipUnit;
    }
}
