/*
 * Holds a total coupon amount and a rate map from string keys to string lists.
 */
package tlz.com.app.ericdress.models.bean;

import java.util.HashMap;
import java.util.List;

public class CouponMoneyBean {
    private double totalCouponMoney;
    private  HashMap<String, List<String>> rate;

    public double getTotalCouponMoney() {
        return totalCouponMoney;
    }

    public void setTotalCouponMoney(double totalCouponMoney) {
        this.totalCouponMoney = totalCouponMoney;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this bean.
     */
    public  HashMap<String, List<String>> getRate() {
        return rate;
    }

    public void setRate( HashMap<String, List<String>> rate) {
        this.rate = rate;
    }
}
