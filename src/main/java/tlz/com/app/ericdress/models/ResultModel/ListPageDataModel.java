/*
 * Holds one list-page result: a category display name, filter properties, products, a price range,
 * a result time and a total count. All are plain fields with accessors and no logic linking them.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class ListPageDataModel {
    private String leimuCultureName = null;


    public String getLeimuCultureName() {
        return leimuCultureName;
    }

    public void setLeimuCultureName(String leimuCultureName) {
        this.leimuCultureName = leimuCultureName;
    }



    private List<ListPagePropertyListModel> propertyList = null;

    public void setProductLists(List<ListPageProductListModel> products) {
        ProductList = products;
    }

    public List<ListPagePropertyListModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<ListPagePropertyListModel> propertyList) {
        this.propertyList = propertyList;
    }

    private String resultTime = null;

    public String getResultTime() {
        return resultTime;
    }

    /**
     * This public field is reached by getProductLists/setProductLists and is a separate list from
     * the private productList below. Setting one never changes the other, so readers must use the
     * same accessor pair the writer used.
     */
    public  List<ListPageProductListModel> ProductList = null;


    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public List<ListPageProductListModel> getProductList() {
        return productList;
    }

    public List<ListPageProductListModel> getProductLists() {
        return ProductList;
    }

    public void setProductList(List<ListPageProductListModel> productList) {
        this.productList = productList;
    }

    /**
     * Backs getProductList/setProductList only.
     */
    private List<ListPageProductListModel> productList = null;

    public PriceRangeJsonModel getPriceRangeJsonModel() {
        return priceRangeJsonModel;
    }

    public void setPriceRangeJsonModel(PriceRangeJsonModel priceRangeJsonModel) {
        this.priceRangeJsonModel = priceRangeJsonModel;
    }

    private PriceRangeJsonModel priceRangeJsonModel = null;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Primitive, so it reads 0 when no count has been set.
     */
    private int totalCount=0;

}
