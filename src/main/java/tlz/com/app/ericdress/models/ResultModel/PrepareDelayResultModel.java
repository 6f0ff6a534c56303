package tlz.com.app.ericdress.models.ResultModel;

/**
 * Data is the preparing-delay tip to show; empty when there is none.
 */
public class PrepareDelayResultModel extends BaseResultModel {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
