/*
 * Holds one gallery entry (an image or video item with its size, like counts, texts and
 * timestamps) and binds it to views. Data binding calls setGalleryItemImage to load the thumbnail
 * and to set a tap that sends the whole bean to BuyersShowActivity. It calls moreGallery to set a
 * tap that opens GalleryMainActivity with only a path type. Both taps log an analytics event
 * chosen by that path type. The bean moves between activities as a Parcelable, so writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order.
 */
package tlz.com.app.ericdress.models.bean;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class GalleryListBean implements Parcelable {

    /**
     * Width and Height feed getImageRatio. A Width of 0 is not divided by; it makes the ratio fall
     * back to a fixed default.
     */
    private int Width;
    private int Height;
    private int ID;
    private int ProductReviewID;
    private String SameStyleSPUIDs;
    private String SimilarStyleSPUIDs;
    private int StyleType;
    private int UrlPathType;
    private String UrlPath;
    private int RealGoodCount;
    private int ManualGoodCount;
    private String LeiMuIDJSON;
    private int Sort;
    private int Status;
    private int GallerySourceType;
    private String ReviewContent;
    private String CreateUserName;
    private String CreateTime;
    private String UpdateUserName;
    private String UpdateTime;
    /**
     * Stored apart from RealGoodCount and ManualGoodCount. Nothing here sums them, so whoever
     * fills the bean must set this value.
     */
    private int allGoodCount;
    /**
     * Decides which analytics event a thumbnail tap logs: 2 and 4 each have one event, and any
     * other value logs none. It is also passed to BuyersShowActivity as its own extra.
     */
    private int pathType;
    /**
     * 是否收藏
     */
    private boolean isLike;
    /**
     * image高度与宽度的比例；
     */
    private double imageRatio;

    /**
     * Has no accessor here but is still written to and read from the parcel, so its slot in that
     * order must be kept.
     */
    private int sorceType;

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getProductReviewID() {
        return ProductReviewID;
    }

    public void setProductReviewID(int ProductReviewID) {
        this.ProductReviewID = ProductReviewID;
    }

    public String getSameStyleSPUIDs() {
        return SameStyleSPUIDs;
    }

    public void setSameStyleSPUIDs(String SameStyleSPUIDs) {
        this.SameStyleSPUIDs = SameStyleSPUIDs;
    }

    public String getSimilarStyleSPUIDs() {
        return SimilarStyleSPUIDs;
    }

    public void setSimilarStyleSPUIDs(String SimilarStyleSPUIDs) {
        this.SimilarStyleSPUIDs = SimilarStyleSPUIDs;
    }

    public int getStyleType() {
        return StyleType;
    }

    public void setStyleType(int StyleType) {
        this.StyleType = StyleType;
    }

    public int getUrlPathType() {
        return UrlPathType;
    }

    public void setUrlPathType(int UrlPathType) {
        this.UrlPathType = UrlPathType;
    }

    public String getUrlPath() {
        return UrlPath;
    }

    public void setUrlPath(String UrlPath) {
        this.UrlPath = UrlPath;
    }

    public int getRealGoodCount() {
        return RealGoodCount;
    }

    public void setRealGoodCount(int RealGoodCount) {
        this.RealGoodCount = RealGoodCount;
    }

    public int getManualGoodCount() {
        return ManualGoodCount;
    }

    public void setManualGoodCount(int ManualGoodCount) {
        this.ManualGoodCount = ManualGoodCount;
    }

    public String getLeiMuIDJSON() {
        return LeiMuIDJSON;
    }

    public void setLeiMuIDJSON(String LeiMuIDJSON) {
        this.LeiMuIDJSON = LeiMuIDJSON;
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

    public int getGallerySourceType() {
        return GallerySourceType;
    }

    public void setGallerySourceType(int GallerySourceType) {
        this.GallerySourceType = GallerySourceType;
    }

    public String getReviewContent() {
        return ReviewContent;
    }

    public void setReviewContent(String ReviewContent) {
        this.ReviewContent = ReviewContent;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getAllGoodCount() {
        return allGoodCount;
    }

    public void setAllGoodCount(int allGoodCount) {
        this.allGoodCount = allGoodCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getPathType() {
        return pathType;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    /**
     * Computes the ratio again on every call from Height / Width, which overwrites any value given
     * to setImageRatio or read from a parcel. For example, 600 wide by 900 high gives 1.5, and a
     * Width of 0 falls back to 4/3, about 1.333.
     */
    public double getImageRatio() {
        if (Width == 0) {
            imageRatio = 4.0 / 3.0;
        } else {
            // The cast to double avoids integer division, which would turn 900 / 600 into 1.
            imageRatio = Height / (double) Width;
        }
        return imageRatio;
    }

    /**
     * The stored value lasts only until the next getImageRatio call recomputes it.
     */
    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    /**
     * No-arg constructor for code that builds the bean field by field through the setters.
     */
    public GalleryListBean() {
    }

    /**
     * Binding adapter for the setGalleryItemImage attribute. It does nothing when the bean is
     * null, its ID is 0 or its UrlPath is null. In those cases the view keeps whatever image and
     * click listener it had before.
     */
    @BindingAdapter("setGalleryItemImage")
    public static void setGalleryItemImage(ImageView imageView, GalleryListBean galleryListBean) {
        if (galleryListBean != null && galleryListBean.getID() != 0) {
            if (galleryListBean.getUrlPath() != null) {
                // UrlPathType 0 means UrlPath is an image address and is loaded as it is. Any
                // other value treats UrlPath as a video link: its ID is pulled out and put into
                // the thumbnail URL pattern below.
                if (galleryListBean.getUrlPathType() == 0) {
                    GlideUtil.loadImage(imageView, galleryListBean.getUrlPath());
                } else {
                    // 视频图集使用YouTube缩略图
                    String galleryString = "https://i.ytimg.com/vi/%s/hqdefault.jpg";
                    String videoId = StringUtil.getYouToBeVideoId(galleryListBean.getUrlPath());
                    GlideUtil.loadImage(imageView, String.format(galleryString, videoId));
                }
                // The listener is attached only after a thumbnail was requested, so skipped
                // entries get no new tap action.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), BuyersShowActivity.class);
                        // The bean is passed whole as a Parcelable extra, which depends on
                        // writeToParcel and the Parcel constructor below.
                        intent.putExtra("galleryListBean", galleryListBean);
                        intent.putExtra("pathType", galleryListBean.getPathType());
                        if (galleryListBean.getPathType() == 2) { // 主页图集
                            EventUtil.pushEventHasParam("gallery_home_to_detail", "gallery_id", galleryListBean.getID());
                        } else if (galleryListBean.getPathType() == 4) { // SPU图集
                            EventUtil.pushEventHasParam("gallery_product_to_detail", "gallery_id", galleryListBean.getID());
                        }
                        v.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Binding adapter for the moreGallery attribute. A tap opens GalleryMainActivity with the
     * given pathType. A pathType of 1 or 3 also logs a list event, and any other value only
     * navigates. These codes differ from the detail codes 2 and 4 used in setGalleryItemImage.
     */
    @BindingAdapter("moreGallery")
    public static void moreGallery(View v, final int pathType) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GalleryMainActivity.class);
                intent.putExtra("pathType", pathType);
                if (pathType == 1) {
                    EventUtil.pushEvent("gallery_home_to_list");
                } else if (pathType == 3) {
                    EventUtil.pushEvent("gallery_product_to_list");
                }
                v.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a field here without the same change there shifts every later
     * value into the wrong field. isLike is written as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allGoodCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.imageRatio);
        dest.writeInt(this.sorceType);
        dest.writeInt(this.Width);
        dest.writeInt(this.Height);
        dest.writeInt(this.ID);
        dest.writeInt(this.ProductReviewID);
        dest.writeString(this.SameStyleSPUIDs);
        dest.writeString(this.SimilarStyleSPUIDs);
        dest.writeInt(this.StyleType);
        dest.writeInt(this.UrlPathType);
        dest.writeString(this.UrlPath);
        dest.writeInt(this.RealGoodCount);
        dest.writeInt(this.ManualGoodCount);
        dest.writeString(this.LeiMuIDJSON);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Status);
        dest.writeInt(this.GallerySourceType);
        dest.writeInt(this.pathType);
        dest.writeString(this.ReviewContent);
        dest.writeString(this.CreateUserName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.UpdateUserName);
        dest.writeString(this.UpdateTime);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any byte other than 0
     * becomes isLike true.
     */
    protected GalleryListBean(Parcel in) {
        this.allGoodCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.imageRatio = in.readDouble();
        this.sorceType = in.readInt();
        this.Width = in.readInt();
        this.Height = in.readInt();
        this.ID = in.readInt();
        this.ProductReviewID = in.readInt();
        this.SameStyleSPUIDs = in.readString();
        this.SimilarStyleSPUIDs = in.readString();
        this.StyleType = in.readInt();
        this.UrlPathType = in.readInt();
        this.UrlPath = in.readString();
        this.RealGoodCount = in.readInt();
        this.ManualGoodCount = in.readInt();
        this.LeiMuIDJSON = in.readString();
        this.Sort = in.readInt();
        this.Status = in.readInt();
        this.GallerySourceType = in.readInt();
        this.pathType = in.readInt();
        this.ReviewContent = in.readString();
        this.CreateUserName = in.readString();
        this.CreateTime = in.readString();
        this.UpdateUserName = in.readString();
        this.UpdateTime = in.readString();
    }

    /**
     * Lets Android rebuild the bean from a Parcel, such as the extra put in the thumbnail tap's
     * Intent, and create arrays of a requested size.
     */
    public static final Parcelable.Creator<GalleryListBean> CREATOR = new Parcelable.Creator<GalleryListBean>() {
        @Override
        public GalleryListBean createFromParcel(Parcel source) {
            return new GalleryListBean(source);
        }

        @Override
        public GalleryListBean[] newArray(int size) {
            return new GalleryListBean[size];
        }
    };
}
