package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * Answer of the country list and of the province list of one country; both come as
 * CountryListModel entries.
 */
public class CountryModel extends BaseResultModel {
    private List<CountryListModel> Data;

    public List<CountryListModel> getData() {
        return Data;
    }

    public void setData(List<CountryListModel> data) {
        Data = data;
    }

    /**
     * A country (ID, ENName, ShortName, AreaCode) or a province (ProvinceENName). ENName and
     * AreaCode are read directly as well as through their getters. ID is text, as the address
     * screen keeps it.
     */
    public static class CountryListModel {
        private String ID;
        public String ENName;
        private String ShortName;
        public String AreaCode;
        private String ProvinceENName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getENName() {
            return ENName;
        }

        public void setENName(String ENName) {
            this.ENName = ENName;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public String getProvinceENName() {
            return ProvinceENName;
        }

        public void setProvinceENName(String provinceENName) {
            ProvinceENName = provinceENName;
        }
    }
}
