package tlz.com.app.ericdress.models.bean;

/**
 * One prediction of the place autocomplete service; the field keeps the service's lower-case name.
 */
public class GooglePlaceBean {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
