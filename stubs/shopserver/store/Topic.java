// Stand-in for the shop's web API, on loopback: a thematic page (topic) with its banner adverts and
// its modules of labelled products, in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Topic {
    public static final class Module {
        public final int id;
        /** Label id -> title, in tab order. */
        public final Map<Integer, String> labels = new LinkedHashMap<>();
        /** SPU id -> the label it is shown under. */
        public final Map<Integer, Integer> products = new LinkedHashMap<>();

        public Module(int id) {
            this.id = id;
        }
    }

    public final int id;
    public String title;
    /** Banner adverts of the page. */
    public final List<Ad> banners = new ArrayList<>();
    public final List<Module> modules = new ArrayList<>();

    public Topic(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
