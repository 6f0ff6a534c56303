// Stand-in for the shop's web API, on loopback: one tab of the home page (a label with its product
// list), in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class HomeTab {
    public final int id;
    public String name;
    /** NewInUrlFlag: 47 marks the pre-sale tab, 0 a plain product tab. */
    public int flag;
    /** Higher sorts first. */
    public int sort;
    /** SPU ids in the order the tab lists them. */
    public final List<Integer> spuIds = new ArrayList<>();

    public HomeTab(int id, String name, int sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }
}
