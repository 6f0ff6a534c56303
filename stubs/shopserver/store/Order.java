// Stand-in for the shop's web API, on loopback: an order with its lines and tracking, in its
// in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class Order {
    public static final int AWAITING_PAYMENT = 1;
    public static final int AWAITING_SHIPMENT = 2;
    public static final int SHIPPED = 3;
    public static final int DELIVERED = 4;
    public static final int CANCELLED = 5;

    /** PaymentID: PayPal, card through Worldpay, card through Adyen. */
    public static final int PAYPAL = 2;
    public static final int CARD = 25;
    public static final int ADYEN_CARD = 91;

    public static final class Line {
        public final int spuId;
        public final int skuId;
        public final int count;
        /** Price paid for one, in the base currency. */
        public final double unitPrice;
        public boolean reviewed;

        public Line(int spuId, int skuId, int count, double unitPrice) {
            this.spuId = spuId;
            this.skuId = skuId;
            this.count = count;
            this.unitPrice = unitPrice;
        }
    }

    public static final class Track {
        public final long time;
        public final String text;

        public Track(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public final int id;
    public final String number;
    public final int userId;
    public int status;
    public final List<Line> lines = new ArrayList<>();
    public double shipping;
    /** Money taken off by a coupon, in the base currency. */
    public double discount;
    public String couponCode = "";
    public int addressId;
    public int billingAddressId;
    /** Copies of the addresses as they were when the order was placed and paid. */
    public Address shipTo;
    public Address billTo;
    /** The shipping method (Store.dispatchers). */
    public int dispatcherId = 1;
    /** PaymentID the buyer chose; 0 before one is chosen. */
    public int paymentId;
    /** The currency the buyer saw, and its rate against the base currency then. */
    public String currency = "USD";
    public double currencyRate = 1.0;
    public long paidTime;
    public long cancelTime;
    public String cancelReason = "";
    public String trackingNumber = "";
    public final List<Track> tracking = new ArrayList<>();
    public long createTime;

    public Order(int id, String number, int userId, int status, long createTime) {
        this.id = id;
        this.number = number;
        this.userId = userId;
        this.status = status;
        this.createTime = createTime;
    }

    public double goodsTotal() {
        double t = 0;
        for (Line l : lines) {
            t += l.unitPrice * l.count;
        }
        return t;
    }

    public double total() {
        return goodsTotal() + shipping - discount;
    }
}
