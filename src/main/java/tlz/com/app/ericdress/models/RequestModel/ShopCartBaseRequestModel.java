/*
 * Abstract base for cart-related requests, giving every subclass a public culture id that defaults
 * to 1 and a currency name taken from stored preferences when the object is built.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;

public abstract class ShopCartBaseRequestModel extends BaseRequestModel{

    //相关ID
    public Integer CultureID = 1;
    /**
     * Evaluated once per instance, so a currency changed in preferences afterwards is not seen by
     * existing objects; the cast assumes the stored value or the default is a String, and anything
     * else throws ClassCastException during construction.
     */
    public String CurrencyName =  (String)SharedPreferencesUtil.getData(Application.instance,AppContext.CURRENCY_NAME,AppContext.CURRENCY_DEFAULT_NAME);

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }
}
