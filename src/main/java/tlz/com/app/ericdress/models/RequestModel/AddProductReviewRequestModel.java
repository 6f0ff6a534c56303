/*
 * Gathers one product review beside the base request data: the product identifiers, text, a level,
 * image URLs, a category review item, a size-display flag and a SKU.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class AddProductReviewRequestModel extends BaseRequestModel {
    private int PID;
    private int SPUID;
    private String Content;
    /**
     * An int, so it reads 0 if the caller never sets a level.
     */
    private int level;
    /**
     * Left null until setImageUrlList is called, and the setter stores the given list reference as
     * is.
     */
    private List<String> ImageUrlList;
    private int CategoryReviewItemID;
    /**
     * Exposed through isShowUserSize and setShowUserSize, and as a primitive boolean it reads
     * false until set.
     */
    private boolean IsShowUserSize ;
    private int skuId;
    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getSPUID() {
        return SPUID;
    }

    public void setSPUID(int SPUID) {
        this.SPUID = SPUID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getImageUrlList() {
        return ImageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        ImageUrlList = imageUrlList;
    }

    public int getCategoryReviewItemID() {
        return CategoryReviewItemID;
    }

    public void setCategoryReviewItemID(int categoryReviewItemID) {
        CategoryReviewItemID = categoryReviewItemID;
    }

    public boolean isShowUserSize() {
        return IsShowUserSize;
    }

    public void setShowUserSize(boolean showUserSize) {
        IsShowUserSize = showUserSize;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
