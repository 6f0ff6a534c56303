// Stand-in for the shop's web API, on loopback: a gallery (buyers' show) photo with its likes, in
// its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GalleryItem {
    public final int id;
    /** The gallery category (Store.galleryCategories). */
    public int categoryId;
    /** Image name on this server. */
    public String image;
    public int width;
    public int height;
    public String content = "";
    /** Products shown in the photo. */
    public final List<Integer> spuIds = new ArrayList<>();
    /** Likes given by the shop itself, added to the users' likes. */
    public int manualGoodCount;
    /** Owner keys (see Req.ownerKey) of those who liked the photo. */
    public final Set<String> likedBy = new LinkedHashSet<>();
    public long createTime;
    /** Higher sorts first. */
    public int sort;

    public GalleryItem(int id, int categoryId, String image, int width, int height) {
        this.id = id;
        this.categoryId = categoryId;
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public int goodCount() {
        return manualGoodCount + likedBy.size();
    }
}
