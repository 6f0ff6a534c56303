package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * A page of pre-sale products. The lists and TotalCount are read directly as fields.
 */
public class PreSaleResultModel extends BaseResultModel {
    public List<MongoDBSpuListModel> ProductList;
    public int TotalCount;
    public List<View_product_leimu_culture> LeimuList;
    /**
     * The products of the page that the user has praised.
     */
    public List<Presale_product_praise_mapping> UserPraiseMappingList;

    public List<MongoDBSpuListModel> getProductList() {
        return ProductList;
    }

    public void setProductList(List<MongoDBSpuListModel> productList) {
        ProductList = productList;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<View_product_leimu_culture> getLeimuList() {
        return LeimuList;
    }

    public void setLeimuList(List<View_product_leimu_culture> leimuList) {
        LeimuList = leimuList;
    }

    public List<Presale_product_praise_mapping> getUserPraiseMappingList() {
        return UserPraiseMappingList;
    }

    public void setUserPraiseMappingList(List<Presale_product_praise_mapping> userPraiseMappingList) {
        UserPraiseMappingList = userPraiseMappingList;
    }

    /**
     * PID is an int so that comparing it with a product's PID compares values.
     */
    public static class Presale_product_praise_mapping {
        private int PID;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }
    }
}
