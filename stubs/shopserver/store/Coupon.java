// Stand-in for the shop's web API, on loopback: a coupon (offered to all, or held by one user), in
// its in-memory store.
package shopserver.store;

public final class Coupon {
    /** What the coupon is for. */
    public enum Kind { GENERAL, REGISTER, INVITE, APP_FIRST_ORDER, TOPIC }

    /** The app's DiscountType codes: 1 a percentage, 2 money off. */
    public static final int PERCENT_OFF = 1;
    public static final int MONEY_OFF = 2;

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
    /** For a user's copy: the coupon it was claimed from (a TOPIC or push coupon), else 0. */
    public int templateId;
    /** For a claimable TOPIC coupon: where the page shows it (PositionID 341 or 342). */
    public int positionId;
    /** For a claimable coupon: how many copies may be claimed in all (0: no limit). */
    public int maxClaims;
    public int claims;
    public int orderId;

    public Coupon(int id, String code, Kind kind, double value) {
        this.id = id;
        this.code = code;
        this.kind = kind;
        this.value = value;
    }

    /**
     * The Value the app shows: for a percentage the share the buyer still pays (15% off -> 85,
     * shown as "15% off"), else the money off.
     */
    public double appValue() {
        return discountType == PERCENT_OFF ? 100 - value : value;
    }

    /** Money this coupon takes off a goods total (base currency); 0 below its minimum. */
    public double reduction(double goodsTotal) {
        if (goodsTotal < minAmount) {
            return 0;
        }
        double off = discountType == PERCENT_OFF ? goodsTotal * value / 100 : value;
        return Math.min(goodsTotal, Math.round(off * 100) / 100.0);
    }

    public boolean validAt(long now) {
        return !used && beginTime <= now && (endTime == 0 || endTime > now);
    }
}
