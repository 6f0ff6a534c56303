package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;
import java.util.Map;

/**
 * Exchange rates: each currency name maps to a list whose element 1 is the symbol and element 2
 * the rate.
 */
public class RateResultModel extends BaseResultModel {
    private Map<String, List<String>> Data;

    public Map<String, List<String>> getData() {
        return Data;
    }

    public void setData(Map<String, List<String>> data) {
        Data = data;
    }
}
