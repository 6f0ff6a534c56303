/*
 * Carries one page of a video listing on top of the base result. It holds a total count, a display
 * style value, the product entries, a list of ChildBean items and several loosely typed extras.
 * The getters and setters only store and return values.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class VideoShowListResultModel extends BaseResultModel {

    /**
     * totalCount is stored on its own and is not computed from productList.size(), so the two can
     * differ.
     */
    private int totalCount;
    private int showStyle;
    /**
     * leimuCultureName, rate, priceRangeJsonModel, propertyList and styleName are typed Object, so
     * whatever a deserializer produces for them is kept as is; callers must check the runtime type
     * before casting.
     */
    private Object leimuCultureName;
    private Object rate;
    private Object priceRangeJsonModel;
    private Object propertyList;

    private List<MongoDBSpuListModel> productList;
    private List<ChildBean> leiMuList;

    public Object getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(Object propertyList) {
        this.propertyList = propertyList;
    }

    public Object getPriceRangeJsonModel() {
        return priceRangeJsonModel;
    }

    public void setPriceRangeJsonModel(Object priceRangeJsonModel) {
        this.priceRangeJsonModel = priceRangeJsonModel;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public Object getStyleName() {
        return styleName;
    }

    public void setStyleName(Object styleName) {
        this.styleName = styleName;
    }

    private Object styleName;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Object getLeimuCultureName() {
        return leimuCultureName;
    }

    public void setLeimuCultureName(Object leimuCultureName) {
        this.leimuCultureName = leimuCultureName;
    }

    public Object getRate() {
        return rate;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public List<MongoDBSpuListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<MongoDBSpuListModel> productList) {
        this.productList = productList;
    }

    public List<ChildBean> getLeiMuList() {
        return leiMuList;
    }

    public void setLeiMuList(List<ChildBean> leiMuList) {
        this.leiMuList = leiMuList;
    }


}
