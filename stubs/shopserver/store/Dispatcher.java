// Stand-in for the shop's web API, on loopback: a shipping method offered at checkout, in its
// in-memory store.
package shopserver.store;

public final class Dispatcher {
    public final int id;
    public final String name;
    /** Price in the base currency. */
    public final double price;
    /** Goods totals from this amount ship free (0: never free). */
    public final double freeFrom;
    public final int minDays;
    public final int maxDays;

    public Dispatcher(int id, String name, double price, double freeFrom, int minDays, int maxDays) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.freeFrom = freeFrom;
        this.minDays = minDays;
        this.maxDays = maxDays;
    }

    /** The shipping price for a goods total. */
    public double priceFor(double goodsTotal) {
        return freeFrom > 0 && goodsTotal >= freeFrom ? 0 : price;
    }
}
