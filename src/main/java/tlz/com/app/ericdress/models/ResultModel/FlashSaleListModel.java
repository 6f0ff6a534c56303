package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

/**
 * One flash sale; products belong to it when their PriceFlashID equals ID.
 */
public class FlashSaleListModel implements Serializable {
    private Integer ID;
    private String Name;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
