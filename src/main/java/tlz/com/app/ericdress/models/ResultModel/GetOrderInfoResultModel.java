/*
 * Holds order-info result data and builds display strings from it. getTotal, getOrderNo and
 * getDate each put a localized label from StringUtil.getString in front of a value from other
 * fields, rather than returning the backing fields of the same name. setShortSymbol,
 * setRealCurrentPayPrice, setOrderID and setIntoOrderTime feed these getters, so they must be
 * called before the matching getter.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.text.SimpleDateFormat;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class GetOrderInfoResultModel extends BaseResultModel    {
    private String OrderNo;

    public String getShortSymbol() {
        return shortSymbol;
    }

    public void setShortSymbol(String shortSymbol) {
        this.shortSymbol = shortSymbol;
    }

    String shortSymbol;


    Integer orderID=0;

    Double realCurrentPayPrice=0.0;

    public Integer getOrderID() {
        return orderID;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public Double getRealCurrentPayPrice() {
        return realCurrentPayPrice;
    }

    public void setRealCurrentPayPrice(Double realCurrentPayPrice) {
        this.realCurrentPayPrice = realCurrentPayPrice;
    }

    private String Date;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    String currencyName;

    public String getIntoOrderTime() {
        return intoOrderTime;
    }

    public void setIntoOrderTime(String intoOrderTime) {
        this.intoOrderTime = intoOrderTime;
    }

    String intoOrderTime;

    private String Total;

    public String getTotal() {
        // Builds the label, then shortSymbol, then PriceUtil.getDisplayPrice of
        // realCurrentPayPrice; with the defaults the price part is whatever that helper makes of
        // 0.0.
        String total= StringUtil.getString(R.string._total)+shortSymbol+ PriceUtil.getDisplayPrice(realCurrentPayPrice);
        return total;
    }

    public String getOrderNo() {
        // Uses orderID, which starts at 0, so an unset order reads as the label followed by 0.
        String orderNo= StringUtil.getString(R.string.order_no)+orderID;
        return orderNo;
    }

    public String getDate() {
        // The java.util.Date(String) constructor parses intoOrderTime with Date.parse rules and
        // throws IllegalArgumentException on text it can't read; the result is then formatted as
        // month/day/year with 24-hour time in the default time zone.
        java.util.Date date = new java.util.Date(intoOrderTime);
        String formate = "MM/dd/yyyy HH:mm:ss";
        SimpleDateFormat dateFormater = new SimpleDateFormat(formate);
        String dateStr= StringUtil.getString(R.string.date_)+dateFormater.format(date);
        return dateStr;
    }

    public String getCurrentDate(){
        java.util.Date date = new java.util.Date();
        String formate = "MM/dd/yyyy HH:mm:ss";
        SimpleDateFormat dateFormater = new SimpleDateFormat(formate);
        // Takes the current time and formats the date part with StringUtil.getMDY.
        String dateStr= StringUtil.getString(R.string.date_)+ StringUtil.getMDY(date);
        return dateStr;
    }
}
