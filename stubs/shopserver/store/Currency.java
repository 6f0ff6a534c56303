// Stand-in for the shop's web API, on loopback: a currency with its rate against the base
// currency, in its in-memory store.
package shopserver.store;

public final class Currency {
    public final int id;
    /** e.g. USD. */
    public final String code;
    /** The symbol the app stores and compares, e.g. US$. */
    public final String symbol;
    public final String name;
    /** Units of this currency for one unit of the base currency. */
    public double rate;

    public Currency(int id, String code, String symbol, String name, double rate) {
        this.id = id;
        this.code = code;
        this.symbol = symbol;
        this.name = name;
        this.rate = rate;
    }
}
