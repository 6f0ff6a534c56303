// Stand-in for the shop's web API, on loopback: a product (SPU) with its SKUs, colours, sizes and
// prices (in the store's base currency) in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Product {
    public final int spuId;
    /** The product id that product links carry (product-<pid>.html). */
    public final int pid;
    public String title;
    public String slug;
    /** The (leaf) category the product is listed under. */
    public int categoryId;
    /** Image names on this server, the first one is the main image. */
    public final List<String> images = new ArrayList<>();
    public String description = "";
    public double marketPrice;
    public double sellPrice;
    /** A promotion price below sellPrice, or 0 when there is no promotion. */
    public double promotionPrice;
    /** 1 on sale, 0 off the shelf, -3 deleted. */
    public int status = 1;
    public int sort;
    public int viewCount;
    public long upTime;
    public final List<Sku> skus = new ArrayList<>();

    public static final class Sku {
        public final int skuId;
        public final String colour;
        public final String size;
        public int stock;

        public Sku(int skuId, String colour, String size, int stock) {
            this.skuId = skuId;
            this.colour = colour;
            this.size = size;
            this.stock = stock;
        }
    }

    public Product(int spuId, int pid, String title, int categoryId, double marketPrice, double sellPrice) {
        this.spuId = spuId;
        this.pid = pid;
        this.title = title;
        this.slug = title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        this.categoryId = categoryId;
        this.marketPrice = marketPrice;
        this.sellPrice = sellPrice;
    }

    /** The price a buyer pays now: the promotion price when there is one, else the sell price. */
    public double price() {
        return promotionPrice > 0 && promotionPrice < sellPrice ? promotionPrice : sellPrice;
    }

    public boolean onSale() {
        return status == 1;
    }

    public int stock() {
        int n = 0;
        for (Sku s : skus) {
            n += s.stock;
        }
        return n;
    }

    public Sku sku(int skuId) {
        for (Sku s : skus) {
            if (s.skuId == skuId) {
                return s;
            }
        }
        return null;
    }

    public Set<String> colours() {
        Set<String> out = new LinkedHashSet<>();
        for (Sku s : skus) {
            out.add(s.colour);
        }
        return out;
    }

    public Set<String> sizes() {
        Set<String> out = new LinkedHashSet<>();
        for (Sku s : skus) {
            out.add(s.size);
        }
        return out;
    }
}
