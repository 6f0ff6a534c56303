// Stand-in for the shop's web API, on loopback: a coupon (offered to all, or held by one user), in
// its in-memory store.
package shopserver.store;

public final class Coupon {
    /** What the coupon is for. */
    public enum Kind { GENERAL, REGISTER, INVITE, APP_FIRST_ORDER }

    public static final int MONEY_OFF = 1;
    public static final int PERCENT_OFF = 2;

    public final int id;
    public final String code;
    public final Kind kind;
    public String description = "";
    /** MONEY_OFF (value in the base currency) or PERCENT_OFF (value in percent). */
    public int discountType = MONEY_OFF;
    public double value;
    /** Smallest goods total the coupon applies to, in the base currency. */
    public double minAmount;
    public long beginTime;
    public long endTime;
    /** The user holding the coupon, 0 for a coupon anyone may use. */
    public int userId;
    /** 1 when only signed-in users may use it (a push coupon's CouponType). */
    public int couponType;
    public boolean used;
    public int orderId;

    public Coupon(int id, String code, Kind kind, double value) {
        this.id = id;
        this.code = code;
        this.kind = kind;
        this.value = value;
    }

    public boolean validAt(long now) {
        return !used && beginTime <= now && (endTime == 0 || endTime > now);
    }
}
