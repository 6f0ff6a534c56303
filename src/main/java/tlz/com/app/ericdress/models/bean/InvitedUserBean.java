/*
 * Holds an invited user's profile as received, including name, body measurements, avatar address
 * and invite details. It also supplies two binding adapters that draw the user in a list. When
 * HeadImage is empty, the avatar ImageView shows a background from ViewUtil chosen by user ID. In
 * that case the TextView badge shows the upper-cased first letter of FirstName on a background
 * from the same ViewUtil call. When HeadImage is set, the picture is loaded and the badge is
 * hidden. getUserName trims an email-style FirstName down to a display name.
 */
package tlz.com.app.ericdress.models.bean;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.utils.ViewUtil;

public class InvitedUserBean {

    private int ID;
    private int UserID;
    private String FirstName;
    private String LastName;
    private int Sex;
    private int JobType;
    private String BirthDay;
    private int Height;
    private String HeightUnit;
    private int Weight;
    private String WeightUnit;
    private int Bust;
    private String BustUnit;
    private String DailySize;
    /**
     * Whether this is empty decides what the two adapters below show: the loaded picture or the
     * letter badge.
     */
    private String HeadImage;
    private String GdprAppToken;
    private String GdprAppAdid;
    private int InviteSendTimes;
    private int InviteUserID;
    private String UseInviteCodeDateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getJobType() {
        return JobType;
    }

    public void setJobType(int JobType) {
        this.JobType = JobType;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String BirthDay) {
        this.BirthDay = BirthDay;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public String getHeightUnit() {
        return HeightUnit;
    }

    public void setHeightUnit(String HeightUnit) {
        this.HeightUnit = HeightUnit;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }

    public String getWeightUnit() {
        return WeightUnit;
    }

    public void setWeightUnit(String WeightUnit) {
        this.WeightUnit = WeightUnit;
    }

    public int getBust() {
        return Bust;
    }

    public void setBust(int Bust) {
        this.Bust = Bust;
    }

    public String getBustUnit() {
        return BustUnit;
    }

    public void setBustUnit(String BustUnit) {
        this.BustUnit = BustUnit;
    }

    public String getDailySize() {
        return DailySize;
    }

    public void setDailySize(String DailySize) {
        this.DailySize = DailySize;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getGdprAppToken() {
        return GdprAppToken;
    }

    public void setGdprAppToken(String GdprAppToken) {
        this.GdprAppToken = GdprAppToken;
    }

    public String getGdprAppAdid() {
        return GdprAppAdid;
    }

    public void setGdprAppAdid(String GdprAppAdid) {
        this.GdprAppAdid = GdprAppAdid;
    }

    public int getInviteSendTimes() {
        return InviteSendTimes;
    }

    public void setInviteSendTimes(int InviteSendTimes) {
        this.InviteSendTimes = InviteSendTimes;
    }

    public int getInviteUserID() {
        return InviteUserID;
    }

    public void setInviteUserID(int InviteUserID) {
        this.InviteUserID = InviteUserID;
    }

    public String getUseInviteCodeDateTime() {
        return UseInviteCodeDateTime;
    }

    public void setUseInviteCodeDateTime(String UseInviteCodeDateTime) {
        this.UseInviteCodeDateTime = UseInviteCodeDateTime;
    }

    /**
     * 由于使用的邮箱作为名字，因此需要去除邮箱后缀名；
     * @return
     */
    public String getUserName() {
        return TextUtils.isEmpty(FirstName) ? "" : FirstName.split("@")[0];
    }

    /**
     * 设置头像
     * @param imageView
     * @param bean
     */
    @BindingAdapter("setInvitedUsetHeader")
    public static void setInvitedUserHeader(ImageView imageView, InvitedUserBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getHeadImage())) {
                // Glide loads the drawable resource ID returned by ViewUtil. UserID is passed, and
                // the badge adapter makes the same call with the same UserID.
                Glide.with(imageView.getContext()).load(ViewUtil.getRandomShapeBackground(bean.getUserID())).into(imageView);
            } else {
                GlideUtil.loadImage(imageView, bean.getHeadImage());
            }
        }
    }

    /**
     * 设置邀请背景
     * @param textView
     * @param bean
     */
    @BindingAdapter("setInvitedUserFirst")
    public static void setInvitedUserFirst(TextView textView, InvitedUserBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getHeadImage())) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(ViewUtil.getRandomShapeBackground(bean.getUserID()));
                String inviteUserFirst = "";
                // A null or empty FirstName leaves the badge text empty. The first character is
                // upper-cased, so "abc" shows "A".
                if (!TextUtils.isEmpty(bean.getFirstName())) {
                    inviteUserFirst += (bean.getFirstName().toUpperCase().charAt(0));
                }
                textView.setText(inviteUserFirst);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
