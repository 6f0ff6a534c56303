/*
 * Holds the data behind a checkout step: money amounts and currency symbols as Strings, the user's
 * address, the available payment methods, shipping dispatchers and cart lines, plus the last
 * payment type and coupon totals. Apart from getSymbol, which falls back to a default, every
 * getter returns its field as stored. DispatcherListModel also formats a dispatcher and its
 * delivery window into one display string using string resources. The three nested classes are
 * inner, non-static classes, so code that constructs one directly needs an enclosing
 * PaymentDetailsAddressModel instance.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.text.TextUtils;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;

public class PaymentDetailsAddressModel {

    /**
     * resultTime : string
     * paymentList : [{"paymentID":0,"paymentName":"string","logoSrc":"string"}]
     * dispatcherList : [{"dispatcherID":0,"dispatcherName":"string","minDay":"string","maxDay":"string","shippingDiscountPrice":0}]
     */

    private String resultTime;
    /**
     * shortSymbol and symbol are separate fields; only getSymbol applies a default, so
     * getShortSymbol can return null or an empty string.
     */
    private String shortSymbol;
    private String symbol;
    private String inToOrderTime;
    /**
     * The money amounts are kept as Strings exactly as received; nothing here parses them, so
     * arithmetic on them needs a parse that copes with null or non-numeric text.
     */
    private String cartTotalMoney;
    private String productTotalMoney;
    private String productDiscountMoney;

    public String getShortSymbol() {
        return shortSymbol;
    }

    public void setShortSymbol(String shortSymbol) {
        this.shortSymbol = shortSymbol;
    }

    public String getCartTotalMoney() {
        return cartTotalMoney;
    }

    public void setCartTotalMoney(String cartTotalMoney) {
        this.cartTotalMoney = cartTotalMoney;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    /**
     * Null until setUserAddress is called; no default address is supplied.
     */
    private UserAddressModel userAddress;

    public UserAddressModel getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressModel userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * paymentList, dispatcherList and shopCartListResultModel have no initializers, so their
     * getters return null, not an empty list, until set.
     */
    public List<PaymentLilstModel> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentLilstModel> paymentList) {
        this.paymentList = paymentList;
    }

    public List<DispatcherListModel> getDispatcherList() {
        return dispatcherList;
    }

    public void setDispatcherList(List<DispatcherListModel> dispatcherList) {
        this.dispatcherList = dispatcherList;
    }

    private List<PaymentLilstModel> paymentList;

    public List<ShopCartListResultModel> getShopCartListResultModel() {
        return shopCartListResultModel;
    }

    public void setShopCartListResultModel(List<ShopCartListResultModel> shopCartListResultModel) {
        this.shopCartListResultModel = shopCartListResultModel;
    }

    private List<DispatcherListModel> dispatcherList;
    private List<ShopCartListResultModel> shopCartListResultModel;

    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(String productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    public String getProductDiscountMoney() {
        return productDiscountMoney;
    }

    public void setProductDiscountMoney(String productDiscountMoney) {
        this.productDiscountMoney = productDiscountMoney;
    }

    public String getInToOrderTime() {
        return inToOrderTime;
    }

    public void setInToOrderTime(String inToOrderTime) {
        this.inToOrderTime = inToOrderTime;
    }

    public String getSymbol() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields "USD $"; any
        // other value, even a string of spaces, is returned unchanged.
        return TextUtils.isEmpty(symbol) ? "USD $" : symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Primitive int, so it reads 0 before any set call, and that default cannot be told apart from
     * an explicitly set 0.
     */
    private int lastPaymentType;

    public int getLastPaymentType() {
        return lastPaymentType;
    }

    public void setLastPaymentType(int lastPaymentType) {
        this.lastPaymentType = lastPaymentType;
    }

    /**
     * The coupon fields are primitives defaulting to 0 and 0.0; couponDiscountMoney is a double
     * while couponDiscountValue is an int, and neither is computed from the other.
     */
    private int couponCount;
    private double couponDiscountMoney;
    private int couponDiscountValue;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public double getCouponDiscountMoney() {
        return couponDiscountMoney;
    }

    public void setCouponDiscountMoney(double couponDiscountMoney) {
        this.couponDiscountMoney = couponDiscountMoney;
    }

    public int getCouponDiscountValue() {
        return couponDiscountValue;
    }

    public void setCouponDiscountValue(int couponDiscountValue) {
        this.couponDiscountValue = couponDiscountValue;
    }


    public class DispatcherListModel {
        /**
         * dispatcherID : 0
         * dispatcherName : string
         * minDay : string
         * maxDay : string
         * shippingDiscountPrice : 0
         */

        private Integer dispatcherID;
        private String dispatcherName;
        private String minDay;
        private String maxDay;
        /**
         * shippingDiscountPrice and shippingTotalPrice are nullable Doubles while shippingPrice is
         * a String; none is computed from the others.
         */
        private Double shippingDiscountPrice;
        private String shippingPrice;
        private Double shippingTotalPrice;

        public String getShippingPrice() {
            return shippingPrice;
        }

        public Double getShippingTotalPrice() {
            return shippingTotalPrice;
        }

        public void setShippingTotalPrice(Double shippingTotalPrice) {
            this.shippingTotalPrice = shippingTotalPrice;
        }

        public void setShippingPrice(String shippingPrice) {
            this.shippingPrice = shippingPrice;
        }

        public Integer getDispatcherID() {
            return dispatcherID;
        }

        public void setDispatcherID(Integer dispatcherID) {
            this.dispatcherID = dispatcherID;
        }

        public String getMinDay() {
            return minDay;
        }

        public void setMinDay(String minDay) {
            this.minDay = minDay;
        }

        public String getMaxDay() {
            return maxDay;
        }

        public void setMaxDay(String maxDay) {
            this.maxDay = maxDay;
        }

        public String getDispatcherName() {
            return dispatcherName;
        }

        public void setDispatcherName(String dispatcherName) {
            this.dispatcherName = dispatcherName;
        }

        public Double getShippingDiscountPrice() {
            return shippingDiscountPrice;
        }

        public void setShippingDiscountPrice(Double shippingDiscountPrice) {
            this.shippingDiscountPrice = shippingDiscountPrice;
        }

        /**
         * Builds two lines: the dispatcher name, then the delivery window in parentheses framed by
         * the texts of R.string.normally and R.string.business_days. For name "A", minDay "3" and
         * maxDay "7" it yields "A\n(" + normally + " 3 - 7 " + business_days + ")". A null name or
         * day is concatenated as the text "null".
         */
        public String getContent() {
            return getDispatcherName() + "\n(" + StringUtil.getString(R.string.normally) + " " + getMinDay() + " - " + getMaxDay() + " " + StringUtil.getString(R.string.business_days) + ")";
        }
    }

    public class PaymentLilstModel {
        /**
         * paymentID : 0
         * paymentName : string
         * logoSrc : string
         */

        Integer paymentID;
        /**
         * paymentID, paymentName and logoSrc have package access, so code in this package can set
         * them without going through the setters.
         */
        String paymentName;
        String logoSrc;

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }

        public Integer getPaymentID() {
            return paymentID;
        }

        public void setPaymentID(Integer paymentID) {
            this.paymentID = paymentID;
        }

        public String getLogoSrc() {
            return logoSrc;
        }

        public void setLogoSrc(String logoSrc) {
            this.logoSrc = logoSrc;
        }
    }

    public class ShopCartListResultModel {
        /**
         * shopCartID : 0
         * spuID : 0
         * skuID : 0
         * buyCount : 0
         * isInvalidSKU : true
         */

        private String shopCartID;
        /**
         * shopCartID, spuID and skuID are Strings, so comparing them is text comparison: "10" and
         * "010" are different values.
         */
        private String spuID;
        private String skuID;
        /**
         * setBuyCount stores any int as given, including 0 or a negative number.
         */
        private int buyCount;
        /**
         * isInvalidSKU and isInvalid are independent flags with their own setters; setting one
         * does not change the other, and both start false.
         */
        private boolean isInvalidSKU;
        private boolean isInvalid;
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getShopCartID() {
            return shopCartID;
        }

        public void setShopCartID(String shopCartID) {
            this.shopCartID = shopCartID;
        }

        public String getSpuID() {
            return spuID;
        }

        public void setSpuID(String spuID) {
            this.spuID = spuID;
        }

        public String getSkuID() {
            return skuID;
        }

        public void setSkuID(String skuID) {
            this.skuID = skuID;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public boolean isInvalidSKU() {
            return isInvalidSKU;
        }

        public void setInvalidSKU(boolean invalidSKU) {
            isInvalidSKU = invalidSKU;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        public void setInvalid(boolean invalid) {
            isInvalid = invalid;
        }
    }
}
