/*
 * Holds one entry in a review list: the reviewer, the text, an optional reply, a star level, vote
 * counts, images, the purchased SKU text and optional body measurements. It also carries two line
 * counts for the review and reply text. These start at 0 and change only through their setters. No
 * accessor validates or derives anything.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Reviews列表model
 */
public class ProductReviewsListModel {
    /**
     * Nothing in this class computes these counts; they stay at whatever value was last set.
     */
    private int replyContentLineCount;
    private int reviewLineCount;

    /**
     * The category review item id and its accessors are placed before the other review fields.
     */
    private int CategoryReviewItemID;

    public int getCategoryReviewItemID() {
        return CategoryReviewItemID;
    }

    public void setCategoryReviewItemID(int categoryReviewItemID) {
        CategoryReviewItemID = categoryReviewItemID;
    }

    private int ID;
    private String StarClassName;
    private String UserName;
    private String HeadImage;
    private int UserID;
    private String Content;
    private boolean IsShowReply;
    private String ReplyContent;
    private String ReplyUserName;
    private String ReviewDate;
    private boolean IsShowImage;
    /**
     * Level is an int here, so it holds whole star values only, unlike the double used in the
     * photo-wall review model.
     */
    private int Level;
    private String ReplyDate;
    private int UseFulCount;
    private int UseLessCount;
    private int UserEvaluationStatus;

    private List<String> Images;

    /**
     * The purchased SKU's specification, stored as display text.
     */
    private String SkuSpecificationText;
    /**
     * IsShowUserSize sits alongside the measurement fields. Height and Weight are doubles, while
     * Hip, Waist and Bust are ints, and no units are defined here.
     */
    private boolean IsShowUserSize;
    private double Height;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getStarClassName() {
        return StarClassName;
    }

    public void setStarClassName(String StarClassName) {
        this.StarClassName = StarClassName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Because the names differ, bean introspection treats these as two separate properties:
     * showReply, which is read through the getter, and isShowReply, which is written through the
     * setter.
     */
    public boolean getShowReply() {
        return IsShowReply;
    }

    public void setIsShowReply(boolean IsShowReply) {
        this.IsShowReply = IsShowReply;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String ReplyContent) {
        this.ReplyContent = ReplyContent;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String ReplyUserName) {
        this.ReplyUserName = ReplyUserName;
    }

    public String getReviewDate() {
        return ReviewDate;
    }

    public void setReviewDate(String ReviewDate) {
        this.ReviewDate = ReviewDate;
    }

    /**
     * The doubled "Is" prefix makes bean introspection name this property isShowImage. The same
     * applies to isShowUserSize.
     */
    public boolean isIsShowImage() {
        return IsShowImage;
    }

    public void setIsShowImage(boolean IsShowImage) {
        this.IsShowImage = IsShowImage;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String ReplyDate) {
        this.ReplyDate = ReplyDate;
    }

    public int getUseFulCount() {
        return UseFulCount;
    }

    public void setUseFulCount(int UseFulCount) {
        this.UseFulCount = UseFulCount;
    }

    public int getUseLessCount() {
        return UseLessCount;
    }

    public void setUseLessCount(int UseLessCount) {
        this.UseLessCount = UseLessCount;
    }

    public int getUserEvaluationStatus() {
        return UserEvaluationStatus;
    }

    public void setUserEvaluationStatus(int UserEvaluationStatus) {
        this.UserEvaluationStatus = UserEvaluationStatus;
    }

    public String getSkuSpecificationText() {
        return SkuSpecificationText;
    }

    public void setSkuSpecificationText(String SkuSpecificationText) {
        this.SkuSpecificationText = SkuSpecificationText;
    }

    public boolean isIsShowUserSize() {
        return IsShowUserSize;
    }

    public void setIsShowUserSize(boolean IsShowUserSize) {
        this.IsShowUserSize = IsShowUserSize;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double Height) {
        this.Height = Height;
    }

    /**
     * The Weight, Hip, Waist, Bust and DailySize accessors come before their fields, which are
     * declared further down.
     */
    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public int getHip() {
        return Hip;
    }

    public void setHip(int Hip) {
        this.Hip = Hip;
    }

    public int getWaist() {
        return Waist;
    }

    public void setWaist(int Waist) {
        this.Waist = Waist;
    }

    public int getBust() {
        return Bust;
    }

    public void setBust(int Bust) {
        this.Bust = Bust;
    }

    public String getDailySize() {
        return DailySize;
    }

    public void setDailySize(String DailySize) {
        this.DailySize = DailySize;
    }

    /**
     * Every measurement reads 0 when unset, so a value that is really zero cannot be told apart
     * from one that was never provided.
     */
    private double Weight;
    private int Hip;
    private int Waist;
    private int Bust;
    private String DailySize;

    /**
     * Returns the stored list itself, which may be null. Any change the caller makes also changes
     * this model.
     */
    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }

    /**
     * reviewLineCount and replyContentLineCount are independent of the text they refer to.
     * Changing Content or ReplyContent does not update them.
     */
    public int getReviewLineCount() {
        return reviewLineCount;
    }

    public void setReviewLineCount(int reviewLineCount) {
        this.reviewLineCount = reviewLineCount;
    }

    public int getReplyContentLineCount() {
        return replyContentLineCount;
    }

    public void setReplyContentLineCount(int replyContentLineCount) {
        this.replyContentLineCount = replyContentLineCount;
    }
}
