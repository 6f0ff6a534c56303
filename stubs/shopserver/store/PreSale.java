// Stand-in for the shop's web API, on loopback: a pre-sale of a product whose price falls in steps
// as more pieces are ordered (or as more people like it), in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PreSale {
    /** PreSaleType: what moves the price. */
    public static final int BY_SOLD = 0;
    public static final int BY_LIKES = 1;

    public static final class Step {
        /** The step applies from this count (inclusive) to endValue (exclusive). */
        public final int beginValue;
        public final int endValue;
        public final double price;

        public Step(int beginValue, int endValue, double price) {
            this.beginValue = beginValue;
            this.endValue = endValue;
            this.price = price;
        }
    }

    public final int id;
    public final int spuId;
    public final int type;
    public final List<Step> steps = new ArrayList<>();
    /** Pieces ordered so far (BY_SOLD). */
    public int sold;
    /** Owner keys of those who liked it (BY_LIKES). */
    public final Set<String> likedBy = new LinkedHashSet<>();
    /** Likes counted before the stand-in started. */
    public int baseLikes;
    public long endTime;
    /** When the pre-sold pieces ship. */
    public long shipTime;

    public PreSale(int id, int spuId, int type) {
        this.id = id;
        this.spuId = spuId;
        this.type = type;
    }

    public int likes() {
        return baseLikes + likedBy.size();
    }

    /** The count the steps are measured against: pieces sold or likes. */
    public int progress() {
        return type == BY_LIKES ? likes() : sold;
    }

    /** The price of the step the progress has reached (the first step's before any). */
    public double price() {
        double price = steps.isEmpty() ? 0 : steps.get(0).price;
        for (Step s : steps) {
            if (progress() >= s.beginValue) {
                price = s.price;
            }
        }
        return price;
    }
}
