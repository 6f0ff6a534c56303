/*
 * Holds one product review for display. It carries the reviewed item's identifiers, price, image
 * and title link; the review text, level and picture list; an optional reply with its author and
 * times; two line counts; and two extra text fields. Every accessor is a plain store or read with
 * no checks.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class UserReviewResultModel  {
    /**
     * Most fields have no access modifier, so code in the same package can read or write them
     * directly and bypass the setters; the private fields further down can only be reached through
     * their accessors.
     */
    String ID;
    String PID;
    String SpuID;
    /**
     * Price is a String, so any arithmetic needs the caller to parse it first; formatting is kept
     * exactly as received.
     */
    String Price;
    String SpuImageUrl;
    String SpuTitle;
    String SpuTitleURL;
    /**
     * Time values come in raw and display pairs (IntoTime/IntoTimeStr, ReplayTime/ReplayTimeStr).
     * The class never derives one from the other, so both must be set.
     */
    String IntoTime;
    String IntoTimeStr;
    String ReplayTime;
    String Content;
    String ReplayName;
    String ReplayContent;

    /**
     * These accessors sit above the ReplayTimeStr declaration; Java allows this because field
     * order only matters for initializers.
     */
    public String getReplayTimeStr() {
        return ReplayTimeStr;
    }

    public void setReplayTimeStr(String replayTimeStr) {
        ReplayTimeStr = replayTimeStr;
    }

    String ReplayTimeStr;
    /**
     * ReviewLevel defaults to 0 when unset, and no range is enforced.
     */
    int ReviewLevel;
    /**
     * IsShowReplayContent is false unless set, and its getter uses a get prefix rather than is.
     */
    boolean IsShowReplayContent;

    /**
     * The setter stores the caller's list reference and the getter hands that same list back, so
     * changes made through either side show in the model; it is null until set.
     */
    List<String> ReviewsImage;

    //评论行数
    private int reviewLineCount;
    //回复评论行数
    private int replyContentLineCount;
    private String SpecificationText;
    private String CategoryReviewItemText;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getSpuID() {
        return SpuID;
    }

    public void setSpuID(String spuID) {
        SpuID = spuID;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSpuImageUrl() {
        return SpuImageUrl;
    }

    public void setSpuImageUrl(String spuImageUrl) {
        SpuImageUrl = spuImageUrl;
    }

    public String getSpuTitle() {
        return SpuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        SpuTitle = spuTitle;
    }

    public String getSpuTitleURL() {
        return SpuTitleURL;
    }

    public void setSpuTitleURL(String spuTitleURL) {
        SpuTitleURL = spuTitleURL;
    }

    public String getIntoTime() {
        return IntoTime;
    }

    public void setIntoTime(String intoTime) {
        IntoTime = intoTime;
    }

    public String getIntoTimeStr() {
        return IntoTimeStr;
    }

    public void setIntoTimeStr(String intoTimeStr) {
        IntoTimeStr = intoTimeStr;
    }

    public String getReplayTime() {
        return ReplayTime;
    }

    public void setReplayTime(String replayTime) {
        ReplayTime = replayTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getReplayName() {
        return ReplayName;
    }

    public void setReplayName(String replayName) {
        ReplayName = replayName;
    }

    public String getReplayContent() {
        return ReplayContent;
    }

    public void setReplayContent(String replayContent) {
        ReplayContent = replayContent;
    }

    public boolean getIsShowReplayContent() {
        return IsShowReplayContent;
    }

    public void setIsShowReplayContent(boolean isShowReplayContent) {
        IsShowReplayContent = isShowReplayContent;
    }

    public int getReviewLevel() {
        return ReviewLevel;
    }

    public void setReviewLevel(int reviewLevel) {
        ReviewLevel = reviewLevel;
    }

    public List<String> getReviewsImage() {
        return ReviewsImage;
    }

    public void setReviewsImage(List<String> reviewsImage) {
        ReviewsImage = reviewsImage;
    }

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

    public String getSpecificationText() {
        return SpecificationText;
    }

    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }

    public String getCategoryReviewItemText() {
        return CategoryReviewItemText;
    }

    public void setCategoryReviewItemText(String categoryReviewItemText) {
        CategoryReviewItemText = categoryReviewItemText;
    }
}
