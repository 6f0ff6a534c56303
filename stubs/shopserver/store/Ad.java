// Stand-in for the shop's web API, on loopback: an advert (publicize entry) at one place in the app,
// in its in-memory store.
package shopserver.store;

public final class Ad {
    /** Where the ad shows. */
    public enum Position {
        START, HOME_BANNER, HOME_MIDDLE, CATEGORY_NAV, MY_LIKE,
        /** Over a list page (a category's, or the merged list page's with leiMuId 0). */
        LIST,
        NEW_IN, VIDEO_LIST,
        /** The flash sale page's banner, the banner of the flash sales to come, one per flash sale. */
        FLASH_SALE, PRE_FLASH_SALE, FLASH_SALE_ENTRY,
        /** The coupon topic page's adverts. */
        TOPIC_COUPON
    }

    public final int id;
    public final Position position;
    /** The category a CATEGORY_NAV ad belongs to; 0 otherwise. */
    public int leiMuId;
    /** Image name on this server. */
    public String image;
    public int width;
    public int height;
    public String title = "";
    /** The in-app link the ad opens (read by the app's JumpUtil). */
    public String href = "";
    public String text = "";
    /** When the ad stops showing, 0 for never. */
    public long endTime;
    /** Higher sorts first. */
    public int sort;

    public Ad(int id, Position position, String image, int width, int height, String href) {
        this.id = id;
        this.position = position;
        this.image = image;
        this.width = width;
        this.height = height;
        this.href = href;
    }

    public boolean activeAt(long now) {
        return endTime == 0 || endTime > now;
    }
}
