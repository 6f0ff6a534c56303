/*
 * Holds one review entry (ids, text, reply fields, dates, a numeric Level and vote counts) as
 * plain fields behind getters and setters, and lets it cross Android component or process
 * boundaries through Parcelable. writeToParcel flattens the seventeen fields into a Parcel in a
 * fixed order. CREATOR rebuilds an object by handing that Parcel to the protected constructor,
 * which reads the fields back in the same order. Instances share no state, and each object owns
 * its own values. Any field that is added or moved must change both the write and the read
 * sequence together, or every later value is read from the wrong slot.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSingleImgReviewsListModel implements Parcelable {

    /**
     * ID : 2916
     * StarClassName : h5
     * HeadImage :
     * UserID : 52911
     * Content : perfect fit&nbsp;
     * IsShowReply : false
     * ReplyContent :
     * ReplyUserName :
     * ReviewDate : 2016-01-11 06:10
     * IsShowImage : false
     * Image :
     * Level : 0.5
     * ReplyDate : 1900-01-01 00:00
     * UseFulCount : 0
     * UseLessCount : 0
     * UserEvaluationStatus : 0
     */

    private int ID;
    private String StarClassName;
    /**
     * UserName is carried like the other fields and sits third in the Parcel order, between
     * StarClassName and HeadImage.
     */
    private String UserName;
    private String HeadImage;
    private int UserID;
    private String Content;
    /**
     * IsShowReply and IsShowImage each travel as a single byte in the Parcel, because the code
     * writes 1 or 0 rather than a boolean.
     */
    private boolean IsShowReply;
    private String ReplyContent;
    private String ReplyUserName;
    private String ReviewDate;
    private boolean IsShowImage;
    /**
     * Level is a double, so a fractional value such as 0.5 keeps its fraction, and it is moved
     * with writeDouble and readDouble.
     */
    private double Level;
    private String ReplyDate;
    private int UseFulCount;
    private int UseLessCount;
    private int UserEvaluationStatus;
    private String Image;

    /**
     * Leaves every field at its Java default (0, 0.0, false or null), so the object can be built
     * empty and then filled through the setters.
     */
    public ProductSingleImgReviewsListModel() {
    }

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
     * The accessors drop the Is prefix of the field, so callers use isShowReply and setShowReply;
     * the same holds for isShowImage and setShowImage.
     */
    public boolean isShowReply() {
        return IsShowReply;
    }

    public void setShowReply(boolean IsShowReply) {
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

    public boolean isShowImage() {
        return IsShowImage;
    }

    public void setShowImage(boolean IsShowImage) {
        this.IsShowImage = IsShowImage;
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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading a string where an int was written would shift every later field. Because the
     * constructor is protected, code outside the package and its subclasses reaches it through
     * CREATOR.
     */
    protected ProductSingleImgReviewsListModel(Parcel in) {
        ID = in.readInt();
        StarClassName = in.readString();
        UserName = in.readString();
        HeadImage = in.readString();
        UserID = in.readInt();
        Content = in.readString();
        // Any nonzero byte becomes true, and writeToParcel only ever writes 1 or 0, so a round
        // trip keeps the value.
        IsShowReply = in.readByte() != 0;
        ReplyContent = in.readString();
        ReplyUserName = in.readString();
        ReviewDate = in.readString();
        IsShowImage = in.readByte() != 0;
        Level = in.readDouble();
        ReplyDate = in.readString();
        UseFulCount = in.readInt();
        UseLessCount = in.readInt();
        UserEvaluationStatus = in.readInt();
        Image = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field to recreate objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<ProductSingleImgReviewsListModel> CREATOR = new Creator<ProductSingleImgReviewsListModel>() {
        @Override
        public ProductSingleImgReviewsListModel createFromParcel(Parcel in) {
            return new ProductSingleImgReviewsListModel(in);
        }

        @Override
        public ProductSingleImgReviewsListModel[] newArray(int size) {
            return new ProductSingleImgReviewsListModel[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor mirrors, and ignores flags.
     * For example, an IsShowReply of true is written as byte 1 after Content and before
     * ReplyContent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(StarClassName);
        dest.writeString(UserName);
        dest.writeString(HeadImage);
        dest.writeInt(UserID);
        dest.writeString(Content);
        dest.writeByte((byte) (IsShowReply ? 1 : 0));
        dest.writeString(ReplyContent);
        dest.writeString(ReplyUserName);
        dest.writeString(ReviewDate);
        dest.writeByte((byte) (IsShowImage ? 1 : 0));
        dest.writeDouble(Level);
        dest.writeString(ReplyDate);
        dest.writeInt(UseFulCount);
        dest.writeInt(UseLessCount);
        dest.writeInt(UserEvaluationStatus);
        dest.writeString(Image);
    }
}
