package tlz.com.app.ericdress.models.resultbean;

/**
 * A recommended search: ENName is the shown and saved keyword, Url the page it opens.
 */
public class GetSearchRecommendBean {
    private String ENName;
    private String Url;

    public String getENName() {
        return ENName;
    }

    public void setENName(String ENName) {
        this.ENName = ENName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
