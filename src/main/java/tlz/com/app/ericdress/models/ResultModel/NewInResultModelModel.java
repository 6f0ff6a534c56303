/*
 * Carries product list entries, a list of ChildBean items and an overall count, each with a plain
 * getter and setter.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class NewInResultModelModel {

    private List<ListPageProductListModel> productList;
    private List<ChildBean> newInList;
    /**
     * totalCount is a primitive int, so it reads 0 rather than null when never set.
     */
    private int totalCount;

    public List<ListPageProductListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ListPageProductListModel> productList) {
        this.productList = productList;
    }

    public List<ChildBean> getNewInList() {
        return newInList;
    }

    public void setNewInList(List<ChildBean> newInList) {
        this.newInList = newInList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
