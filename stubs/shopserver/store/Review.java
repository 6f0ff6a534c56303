// Stand-in for the shop's web API, on loopback: a product review in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class Review {
    public final int id;
    public final int spuId;
    public final int userId;
    public int orderId;
    public int skuId;
    /** How the product fits: an item of Store.fitItems (0 none). */
    public int fitItemId;
    /** Whether the reviewer's sizes are shown with the review. */
    public boolean showSize;
    /** 1 to 5 stars. */
    public int level;
    public String content = "";
    /** Image names on this server. */
    public final List<String> images = new ArrayList<>();
    public long time;
    /** The shop's reply, empty for none. */
    public String reply = "";
    /** Set while the reviewer has not seen the shop's reply. */
    public boolean replyUnread;

    public Review(int id, int spuId, int userId, int level, String content, long time) {
        this.id = id;
        this.spuId = spuId;
        this.userId = userId;
        this.level = level;
        this.content = content;
        this.time = time;
    }
}
