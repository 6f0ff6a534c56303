// Stand-in for the shop's web API, on loopback: a promotion (an "active rule" such as buy two, save
// more) and the products it covers, in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class Promotion {
    public final int id;
    /** The text the product page shows. */
    public String tips;
    /** The kind of saving, as the app's DiscountTypeUse: 1-2 free shipping, 3-5 money off, 6 a gift. */
    public int discountType = 4;
    public final List<Integer> spuIds = new ArrayList<>();

    public Promotion(int id, String tips) {
        this.id = id;
        this.tips = tips;
    }
}
