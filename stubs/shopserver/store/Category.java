// Stand-in for the shop's web API, on loopback: a product category (or a gallery category) in its
// in-memory store.
package shopserver.store;

public final class Category {
    public final int id;
    /** 0 for a top-level category. */
    public final int parentId;
    public String name;
    /** 0 to 2 list pages; 3 a link (redirectUrl) instead of a list. */
    public int type;
    /** Higher sorts first. */
    public int sort;
    public int showStyle;
    /** Image name on this server, empty for none. */
    public String image = "";
    public String redirectUrl = "";

    public Category(int id, int parentId, String name, int sort) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.sort = sort;
    }

    public String slug() {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }
}
