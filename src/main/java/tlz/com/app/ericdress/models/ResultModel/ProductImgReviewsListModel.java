/*
 * Holds one review shown on a photo wall: who wrote it, its text, an optional reply, a star level,
 * helpful and unhelpful vote counts, and image URLs. The class has only getters and setters with
 * no logic, and every field is set independently.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * 照片墙评论model
 */

public class ProductImgReviewsListModel {

    private int ID;
    private String StarClassName;
    private String UserName;
    private String HeadImage;
    private int UserID;
    private String Content;

    /**
     * The ReviewDate accessors come before the field itself, which is declared further down with
     * the other fields.
     */
    public String getReviewDate() {
        return ReviewDate;
    }

    public void setReviewDate(String reviewDate) {
        ReviewDate = reviewDate;
    }

    /**
     * IsShowReply and IsShowImage are exposed through isShowReply and isShowImage, so bean
     * introspection sees the properties showReply and showImage, not the field names.
     */
    private boolean IsShowReply;
    private String ReplyContent;
    private String ReplyUserName;
    private String ReviewDate;
    private boolean IsShowImage;
    /**
     * Level is a double here, so a fractional star value such as 4.5 is kept as it is.
     */
    private double Level;
    private String ReplyDate;
    /**
     * The vote counts are stored exactly as given, and nothing checks that they are non-negative.
     */
    private int UseFulCount;
    private int UseLessCount;
    private int UserEvaluationStatus;
    /**
     * Images may be null. getImages returns the stored list itself, so any change the caller makes
     * to it also changes this model.
     */
    private List<String> Images;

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

    public boolean isShowReply() {
        return IsShowReply;
    }

    public void setShowReply(boolean showReply) {
        IsShowReply = showReply;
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


    public boolean isShowImage() {
        return IsShowImage;
    }

    public void setShowImage(boolean showImage) {
        IsShowImage = showImage;
    }

    public double getLevel() {
        return Level;
    }

    public void setLevel(double Level) {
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

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }
}
