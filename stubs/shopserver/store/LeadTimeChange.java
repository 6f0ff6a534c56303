// Stand-in for the shop's web API, on loopback: a change of the preparation time of some
// categories for a while (e.g. over a holiday), in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class LeadTimeChange {
    public final int id;
    /** Top-level or leaf categories it applies to. */
    public final List<Integer> categoryIds = new ArrayList<>();
    public long beginTime;
    public long endTime;
    /** Days to prepare an order meanwhile. */
    public int leadTimeMin;
    public int leadTimeMax;

    public LeadTimeChange(int id, long beginTime, long endTime, int leadTimeMin, int leadTimeMax) {
        this.id = id;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.leadTimeMin = leadTimeMin;
        this.leadTimeMax = leadTimeMax;
    }
}
