// Stand-in for the shop's web API, on loopback: a flash sale (a time window in which some SKUs sell
// at a flash price), in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class FlashSale {
    public static final class Item {
        public final int spuId;
        public final int skuId;
        /** The flash price in the base currency. */
        public final double price;
        /** Pieces offered at the flash price. */
        public int stock;

        public Item(int spuId, int skuId, double price, int stock) {
            this.spuId = spuId;
            this.skuId = skuId;
            this.price = price;
            this.stock = stock;
        }
    }

    public final int id;
    public String name;
    public long beginTime;
    public long endTime;
    /** Image name on this server of its banner. */
    public String image = "";
    public final List<Item> items = new ArrayList<>();
    /** "owner key|SPU id" of those who asked to be told when the sale starts. */
    public final List<String> subscriptions = new ArrayList<>();

    public FlashSale(int id, String name, long beginTime, long endTime) {
        this.id = id;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public boolean runningAt(long now) {
        return beginTime <= now && now < endTime;
    }

    public boolean upcomingAt(long now) {
        return now < beginTime;
    }

    public Item item(int spuId) {
        for (Item i : items) {
            if (i.spuId == spuId) {
                return i;
            }
        }
        return null;
    }
}
