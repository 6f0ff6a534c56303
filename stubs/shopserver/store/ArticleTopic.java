// Stand-in for the shop's web API, on loopback: an article topic (editor's pick) in its in-memory
// store.
package shopserver.store;

public final class ArticleTopic {
    public final int id;
    public String title;
    /** Image name on this server. */
    public String image;
    /** The in-app link the topic opens. */
    public String url;
    /** Higher sorts first. */
    public int sort;

    public ArticleTopic(int id, String title, String image, String url, int sort) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.url = url;
        this.sort = sort;
    }
}
