/*
 * Groups one flash-sale announcement result: the list of sales, the products on sale, a rate table
 * and the time the result was produced. It only stores and returns what it is given.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * @查询即将开始和可用的闪购公示
 */

public class FlashSalePubllicizeModel implements Serializable {

    /**
     * The field and accessor spelling falshSaleList is kept as is, so any data keyed by this name
     * must use the same spelling.
     */
    List<FlashSaleListModel> falshSaleList;
    String resultTime;
    List<FlashSalePublicProductListModel> productList;
    /**
     * The map is typed as HashMap, not Map, which keeps the field's declared type Serializable.
     * Each key maps to a list of strings.
     */
    HashMap<String, List<String>> Rate;

    public List<FlashSaleListModel> getFalshSaleList() {
        return falshSaleList;
    }

    public void setFalshSaleList(List<FlashSaleListModel> falshSaleList) {
        this.falshSaleList = falshSaleList;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public List<FlashSalePublicProductListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<FlashSalePublicProductListModel> productList) {
        this.productList = productList;
    }

    public HashMap<String, List<String>> getRate() {
        return Rate;
    }

    public void setRate(HashMap<String, List<String>> rate) {
        Rate = rate;
    }
}
