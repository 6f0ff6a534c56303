/*
 * Holds a price-and-rate response: a map from string keys to string lists, a list of SKU prices
 * and a server time, and implements Serializable. getPrice first passes the whole model to
 * PriceUtil.formatListAjaxCurrencyPrice, so every read runs that step before the list is returned.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tlz.com.app.ericdress.utils.business.PriceUtil;

public class ListAjaxPriceRateModel implements Serializable{

    /**
     * Public and starts false; no method in this class changes it.
     */
    public boolean isHandled=false;
    private HashMap<String, List<String>> Rate = null;
    private List<ListSKUPriceModel> Price = null;
    /**
     * fastjson reads and writes ServerTime with this year/month/day, 24-hour pattern.
     */
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    private Date ServerTime = null;

    public List<ListSKUPriceModel> getPrice() {
        PriceUtil.formatListAjaxCurrencyPrice(this);
        return Price;
    }


    public void setPrice(List<ListSKUPriceModel> price) {
        Price = price;
    }

    public Date getServerTime() {
        return ServerTime;
    }


    public void setServerTime(Date serverTime) {
        ServerTime = serverTime;
    }

    public HashMap<String, List<String>> getRate() {
        return Rate;
    }

    public void setRate(HashMap<String, List<String>> rate) {
        Rate = rate;
    }


}
