/*
 * Holds the editable profile as one object. The wrapper types Integer, Double and Date stay null
 * when unset. Bust, Waist and Hip are ints, so they read 0 instead.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.Date;

/**
 * The whole editable profile; MyProfileActivity refills every field before each save. Measurements
 * are in inches and pounds.
 */
public class UserInfoExtendRequestModel extends BaseRequestModel {
    private String Name;
    /**
     * Sex is an Integer, so an unset value is null rather than 0.
     */
    private Integer Sex;
    /**
     * java.util.Date is mutable, and the setter stores the reference it is given. Changing that
     * Date afterwards changes this field too.
     */
    private Date BirthDay;
    /**
     * Height and Weight are Double and can hold fractions such as 5.5. Bust, Waist and Hip below
     * are ints, so a value like 33.5 must be rounded before setBust and the like.
     */
    private Double Height;
    private Double Weight;
    private int Bust;
    private int Waist;
    private int Hip;
    private String DailySize;
    private String HeadImage;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getSex() {
        return Sex;
    }

    public void setSex(Integer sex) {
        Sex = sex;
    }

    public Date getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(Date birthDay) {
        BirthDay = birthDay;
    }

    public Double getHeight() {
        return Height;
    }

    public void setHeight(Double height) {
        Height = height;
    }

    public Double getWeight() {
        return Weight;
    }

    public void setWeight(Double weight) {
        Weight = weight;
    }

    public int getBust() {
        return Bust;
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

    public int getHip() {
        return Hip;
    }

    public void setHip(int hip) {
        Hip = hip;
    }

    public String getDailySize() {
        return DailySize;
    }

    public void setDailySize(String dailySize) {
        DailySize = dailySize;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
