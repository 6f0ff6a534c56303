// Stand-in for the shop's web API, on loopback: a help centre category with its articles and
// sub-categories, in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class HelpCategory {
    public static final class Article {
        public final int id;
        public final String title;
        /** HTML. */
        public final String content;

        public Article(int id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }

    public final int id;
    public final String name;
    public final List<Article> articles = new ArrayList<>();
    public final List<HelpCategory> children = new ArrayList<>();

    public HelpCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
