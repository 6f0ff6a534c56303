/*
 * Pairs a key name with a price and orders such pairs by name first, then by price from low to
 * high. equals and hashCode compare the same two fields, so instances can be sorted and also used
 * in hashed collections.
 */
package tlz.com.app.ericdress.models.bean;

import android.support.annotation.NonNull;

public class RaiseKeyBean implements Comparable<RaiseKeyBean> {

    private String keyName;
    private double keyPrice;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public double getKeyPrice() {
        return keyPrice;
    }

    public void setKeyPrice(double keyPrice) {
        this.keyPrice = keyPrice;
    }

    /**
     * 先按名称排列，名称相同时按价格从小到大排列
     *
     * @param o
     * @return
     */
    @Override
    public int compareTo(@NonNull RaiseKeyBean o) {
        // String order of keyName decides first, and a null keyName on this side throws
        // NullPointerException. When the names are equal, Double.compare decides, so "a" at 5.0
        // sorts before "a" at 9.5.
        int result = this.keyName.compareTo(o.keyName);
        if (result == 0) {
            result = Double.compare(this.keyPrice, o.keyPrice);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The price is cut to an int before multiplying, so 9.5 and 9.9 give the same hash, and
        // any price from 0 up to but not including 1 gives 0. Beans that are equal still hash
        // alike.
        return this.keyName.hashCode() * (int) this.keyPrice;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof RaiseKeyBean)) {
                result = false;
            } else {
                RaiseKeyBean raiseKeyBean = (RaiseKeyBean) obj;
                // Both the name and the exact price must match for two distinct beans to count as
                // equal.
                if (!this.keyName.equals(raiseKeyBean.keyName) || this.keyPrice != raiseKeyBean.keyPrice) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "keyName" + keyName + "keyPrice" + this.keyPrice;
    }
}
