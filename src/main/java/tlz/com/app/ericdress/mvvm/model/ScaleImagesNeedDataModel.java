package tlz.com.app.ericdress.mvvm.model;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.models.PMS.Image;

/**
 * Serializable wrapper that carries a product's images to ScaleImagesActivity, so every Image must
 * be serializable too.
 */
public class ScaleImagesNeedDataModel implements Serializable {
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
