/*
 * Carries a price response: per-SKU prices, a rate table keyed by string, and the server time.
 * getPrice hands the whole model to PriceUtil before returning the list, and isHandled is a public
 * flag on the same object, starting false, that outside code can read or set.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tlz.com.app.ericdress.utils.business.PriceUtil;

public class AjaxPriceRateModel implements Serializable {
    public boolean isHandled = false;
    private HashMap<String, List<String>> Rate = null;
    private List<SKUPriceModel> Price = null;
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    private Date ServerTime = null;

    /**
     * This is not a plain getter. Each call first passes this model to
     * PriceUtil.formatProductDetailCurrencyPrice, so whatever that utility does to Price is done
     * before the list is returned.
     */
    public List<SKUPriceModel> getPrice() {
        PriceUtil.formatProductDetailCurrencyPrice(this);
        return Price;
    }

    public void setPrice(List<SKUPriceModel> price) {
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
