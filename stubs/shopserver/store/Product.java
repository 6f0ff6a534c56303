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
    /** When the promotion price ends. */
    public long promotionEnd;
    /** Days to prepare an order before it ships. */
    public int leadTimeMin = 3;
    public int leadTimeMax = 5;
    /** Status values, as the app's EProduct_SPU_Modify_Status has them. */
    public static final int ON_SALE = 2;
    public static final int OFF_SHELF = 1;
    public static final int DELETED = -3;

    /** ON_SALE, OFF_SHELF or DELETED. */
    public int status = ON_SALE;
    public int sort;
    public int viewCount;
    public long upTime;
    public String brand = "";
    /** The fabric or material (the 材质 property), e.g. 雪纺. */
    public String material = "";
    /** Pieces sold, for the best-selling order. */
    public int sold;
    /** Video names on this server (see ShopServer, /video/), empty for none. */
    public final List<String> videos = new ArrayList<>();
    /** Owner keys of those who liked its video. */
    public final Set<String> videoLikedBy = new LinkedHashSet<>();
    public int videoShares;
    /** A product offered to test before it is sold: buyers subscribe to hear when it is. */
    public boolean testProduct;
    /** Device tokens (or owner keys) subscribed to a test product, with the SpecificationCode. */
    public final Set<String> testSubscriptions = new LinkedHashSet<>();
    /** Also made to measure: the buyer may give bust, waist and hips instead of a size. */
    public boolean customizable;
    /** The models shown wearing it (the product page's model info). */
    public final List<Model> models = new ArrayList<>();
    public final List<Sku> skus = new ArrayList<>();

    /** A model who wears the product in the photos, with her measurements in cm. */
    public static final class Model {
        public final int id;
        public final String name;
        public final String image;
        /** The size she wears. */
        public final String wearSize;
        public final int height;
        public final int bust;
        public final int waist;
        public final int hips;

        public Model(int id, String name, String image, String wearSize, int height, int bust, int waist, int hips) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.wearSize = wearSize;
            this.height = height;
            this.bust = bust;
            this.waist = waist;
            this.hips = hips;
        }
    }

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
        return status == ON_SALE;
    }

    public int stock() {
        int n = 0;
        for (Sku s : skus) {
            n += s.stock;
        }
        return n;
    }

    /** The SKU with this colour and size, or null. */
    public Sku sku(String colour, String size) {
        for (Sku s : skus) {
            if (s.colour.equals(colour) && s.size.equals(size)) {
                return s;
            }
        }
        return null;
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
