/*
 * Holds three ints for a video like or share action: an SPU id, a post type and a product id, all
 * 0 by default, stored without any checks.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class VideoLikeShareRequestModel extends BaseRequestModel{
    private int spuId;
    private int postType;

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    /**
     * Declared below its accessors; field position does not affect its 0 default or the accessors'
     * use of it.
     */
    private int pId;
}
