package tlz.com.app.ericdress.models;

import java.util.List;

import tlz.com.app.ericdress.models.bean.GooglePlaceBean;

/**
 * Answer of the place autocomplete service; the field keeps the service's lower-case name.
 */
public class PlaceCompleteModel {
    private List<GooglePlaceBean> predictions;

    public List<GooglePlaceBean> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<GooglePlaceBean> predictions) {
        this.predictions = predictions;
    }
}
