package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Answer of the currency list.
 */
public class CurrencyResultModel extends BaseResultModel {
    private List<Currency> Data;

    public List<Currency> getData() {
        return Data;
    }

    public void setData(List<Currency> data) {
        Data = data;
    }

    /**
     * Name is the currency code (e.g. "USD") and ShortSymbol its sign.
     */
    public static class Currency {
        private String Name;
        private String ShortSymbol;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getShortSymbol() {
            return ShortSymbol;
        }

        public void setShortSymbol(String shortSymbol) {
            ShortSymbol = shortSymbol;
        }
    }
}
