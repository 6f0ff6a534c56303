// Stand-in for the shop's web API, on loopback: one line of a shopping bag in its in-memory store.
package shopserver.store;

public final class BagLine {
    /** The ShopCartID the app sends back to change or delete the line. */
    public final int id;
    /** Whose bag: "u<userId>" or "g<device>" (see Req.ownerKey). */
    public String owner;
    public final int spuId;
    public final int skuId;
    public int count;
    /** Whether the line is ticked for checkout. */
    public boolean chosen = true;
    public long addedAt;

    public BagLine(int id, String owner, int spuId, int skuId, int count, long addedAt) {
        this.id = id;
        this.owner = owner;
        this.spuId = spuId;
        this.skuId = skuId;
        this.count = count;
        this.addedAt = addedAt;
    }
}
