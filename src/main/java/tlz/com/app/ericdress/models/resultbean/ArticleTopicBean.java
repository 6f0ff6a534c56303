package tlz.com.app.ericdress.models.resultbean;

/**
 * One article topic tile: ImageUrl is its picture and Url the page it opens.
 */
public class ArticleTopicBean {
    private String ImageUrl;
    private String Url;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
