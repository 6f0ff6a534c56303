// Stand-in for the shop's web API, on loopback: the product list logic several areas share (the
// colour and size filter values, price ranges, filtering by them, the app's sort orders).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.store.Category;
import shopserver.store.Product;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class Catalog {
    /** Property keys of the filters and of the SKU choice (KeyID): colour and size. */
    static final int COLOUR_KEY = 1;
    static final int SIZE_KEY = 2;
    /** Price ranges of the filter (base currency): PriceSort -> {begin, end}. */
    static final double[][] PRICE_RANGES = {{0, 30}, {30, 60}, {60, 100}, {100, 200}};

    /** The shop's own colour names (RequiredValue.Value) of the colours the seed uses. */
    private static final Map<String, String> COLOUR_VALUES = new java.util.HashMap<>();

    static {
        String[][] pairs = {{"White", "白色"}, {"Ivory", "象牙色"}, {"Beige", "米色"}, {"Sand", "沙色"},
                {"Tan", "棕褐色"}, {"Brown", "棕色"}, {"Black", "黑色"}, {"Grey", "灰色"}, {"Silver", "银色"},
                {"Gold", "金色"}, {"Yellow", "黄色"}, {"Red", "红色"}, {"Wine", "葡萄酒色"}, {"Pink", "粉色"},
                {"Green", "绿色"}, {"Blue", "蓝色"}, {"Navy", "藏青色"}};
        for (String[] pair : pairs) {
            COLOUR_VALUES.put(pair[0], pair[1]);
        }
    }

    private Catalog() {
    }

    /** A colour's value as the app's colour table knows it (the English name when it has none). */
    static String colourValue(String colour) {
        return COLOUR_VALUES.getOrDefault(colour, colour);
    }

    /** The SKU's SpecificationCode: "<colour key>=<value id>&<size key>=<value id>". */
    static String specificationCode(Store store, Product.Sku sku) {
        return COLOUR_KEY + "=" + valueId(store, COLOUR_KEY, sku.colour) + "&" + SIZE_KEY + "=" + valueId(store, SIZE_KEY, sku.size);
    }

    /** The SKU a SpecificationCode names, or null. */
    static Product.Sku skuOf(Store store, Product p, String code) {
        if (code == null) {
            return null;
        }
        String colour = null, size = null;
        for (String pair : code.split("&")) {
            String[] kv = pair.split("=");
            if (kv.length != 2) {
                continue;
            }
            try {
                int key = Integer.parseInt(kv[0].trim());
                String name = valueName(store, key, Integer.parseInt(kv[1].trim()));
                if (key == COLOUR_KEY) {
                    colour = name;
                } else if (key == SIZE_KEY) {
                    size = name;
                }
            } catch (NumberFormatException ignored) {
                // not a pair of ids
            }
        }
        return colour == null || size == null ? null : p.sku(colour, size);
    }

    /** All colour (or size) names in the store, in order of first appearance. */
    static List<String> values(Store store, int key) {
        Set<String> out = new LinkedHashSet<>();
        for (Product p : store.products) {
            out.addAll(key == COLOUR_KEY ? p.colours() : p.sizes());
        }
        return new ArrayList<>(out);
    }

    /** The ValueID of a colour or size: 1000 + its position for colours, 2000 + for sizes. */
    static int valueId(Store store, int key, String name) {
        return key * 1000 + values(store, key).indexOf(name);
    }

    static String valueName(Store store, int key, int valueId) {
        List<String> names = values(store, key);
        int i = valueId - key * 1000;
        return i >= 0 && i < names.size() ? names.get(i) : null;
    }

    /** Products on sale in a category's subtree (all with leiMuId 0). */
    static List<Product> inCategory(Store store, int leiMuId) {
        Set<Integer> within = leiMuId > 0 ? store.subtree(leiMuId) : null;
        List<Product> out = new ArrayList<>();
        for (Product p : store.onSale()) {
            if (within == null || within.contains(p.categoryId)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Keeps the products that match the request's filters: propertyValueDict (key id -> "ids,
     * ...", a product matches when it has any of the chosen values of every key) and
     * priceRangeModelList (PriceSort, or PriceBegin/PriceEnd; any range).
     */
    static List<Product> filter(Store store, List<Product> in, Req req, long now) {
        List<Product> out = new ArrayList<>();
        JsonElement dict = req.get("propertyValueDict");
        JsonElement ranges = req.get("priceRangeModelList");
        for (Product p : in) {
            if (matchesProperties(store, p, dict) && matchesPrice(store.priceNow(p, now), ranges)) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean matchesProperties(Store store, Product p, JsonElement dict) {
        if (dict == null || !dict.isJsonObject()) {
            return true;
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) dict).entrySet()) {
            int key;
            try {
                key = Integer.parseInt(e.getKey());
            } catch (NumberFormatException notKey) {
                continue;
            }
            String chosen = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            boolean any = false, hit = false;
            for (String part : chosen.split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                any = true;
                String name = valueName(store, key, Integer.parseInt(part.trim()));
                if (name != null && (key == COLOUR_KEY ? p.colours() : p.sizes()).contains(name)) {
                    hit = true;
                }
            }
            if (any && !hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesPrice(double price, JsonElement ranges) {
        if (ranges == null || !ranges.isJsonArray() || ranges.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement r : ranges.getAsJsonArray()) {
            if (!r.isJsonObject()) {
                continue;
            }
            JsonObject o = r.getAsJsonObject();
            int sort = Req.asInt(Req.field(o, "PriceSort"), 0);
            double begin, end;
            if (sort >= 1 && sort <= PRICE_RANGES.length) {
                begin = PRICE_RANGES[sort - 1][0];
                end = PRICE_RANGES[sort - 1][1];
            } else {
                begin = number(Req.field(o, "PriceBegin"), 0);
                end = number(Req.field(o, "PriceEnd"), Double.MAX_VALUE);
            }
            if (price >= begin && price < end) {
                return true;
            }
        }
        return false;
    }

    private static double number(JsonElement e, double fallback) {
        try {
            return e == null || !e.isJsonPrimitive() ? fallback : Double.parseDouble(e.getAsString().replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    /**
     * Sorts by the app's sort names: recommended (placement), bestselling, newarrival, discount,
     * lowprice, highprice; the coupon and promotion lists name theirs Recommend, New, PriceAsc and
     * PriceDesc.
     */
    static List<Product> sort(Store store, List<Product> in, String sort, long now) {
        List<Product> out = new ArrayList<>(in);
        Comparator<Product> placement = Comparator.comparingInt((Product p) -> -p.sort).thenComparingInt(p -> -p.viewCount);
        if (sort == null) {
            sort = "";
        }
        switch (sort.toLowerCase()) {
            case "bestselling":
                out.sort(Comparator.comparingInt((Product p) -> -p.sold).thenComparing(placement));
                break;
            case "newarrival":
            case "new":
                out.sort(Comparator.comparingLong((Product p) -> -p.upTime));
                break;
            case "discount":
                out.sort(Comparator.comparingDouble((Product p) -> store.priceNow(p, now) / p.marketPrice).thenComparing(placement));
                break;
            case "lowprice":
            case "priceasc":
                out.sort(Comparator.comparingDouble((Product p) -> store.priceNow(p, now)));
                break;
            case "highprice":
            case "pricedesc":
                out.sort(Comparator.comparingDouble((Product p) -> -store.priceNow(p, now)));
                break;
            default:
                out.sort(placement);
        }
        return out;
    }

    /** The filter groups of a list page (ListPagePropertyListModel): colour and size with counts. */
    static List<Object> properties(Store store, List<Product> products) {
        List<Object> out = new ArrayList<>();
        for (int key : new int[]{COLOUR_KEY, SIZE_KEY}) {
            List<Object> values = new ArrayList<>();
            int sort = 0;
            for (String name : values(store, key)) {
                int count = 0;
                for (Product p : products) {
                    if ((key == COLOUR_KEY ? p.colours() : p.sizes()).contains(name)) {
                        count++;
                    }
                }
                if (count == 0) {
                    continue;
                }
                values.add(obj(
                        "ID", valueId(store, key, name),
                        "PropertyKeyID", String.valueOf(key),
                        "WebValueName", name,
                        "UrlText", name.toLowerCase().replace(' ', '-'),
                        "ProductCount", count,
                        "Status", "1",
                        "Sort", String.valueOf(sort++)));
            }
            out.add(obj("ID", key, "Text", key == COLOUR_KEY ? "Color" : "Size", "PropertyValueList", values));
        }
        return out;
    }

    /** The price filter's ranges: PriceRangeJsonModel. */
    static Map<String, Object> priceRanges() {
        List<Object> ranges = new ArrayList<>();
        for (int i = 0; i < PRICE_RANGES.length; i++) {
            ranges.add(obj("PriceSort", i + 1,
                    "PriceBegin", String.valueOf((int) PRICE_RANGES[i][0]),
                    "PriceEnd", String.valueOf((int) PRICE_RANGES[i][1])));
        }
        return obj("PriceRange", ranges);
    }

    /** A category as a list page tab: GalleryLeiMuListBean / View_product_leimu_culture. */
    static Map<String, Object> leiMu(Req req, Store store, Category c) {
        return obj(
                "LeiMuID", c.id,
                "Name", c.name,
                "CultureName", c.name,
                "CultureID", req.cultureId(),
                "UrlName", c.slug(),
                "ParentID", c.parentId,
                "IsHaveSon", !store.children(c.id).isEmpty(),
                "Sort", c.sort,
                "IsShow", 1,
                "Status", 1,
                "Type", c.type,
                "ShowStyle", c.showStyle,
                "URL", "/list/cheap-" + c.slug() + "-" + c.id + "/");
    }

    /** The top-level categories the products fall in, in category order. */
    static List<Category> topCategories(Store store, List<Product> products) {
        List<Category> out = new ArrayList<>();
        for (Category c : store.categories) {
            if (c.parentId != 0) {
                continue;
            }
            Set<Integer> sub = store.subtree(c.id);
            for (Product p : products) {
                if (sub.contains(p.categoryId)) {
                    out.add(c);
                    break;
                }
            }
        }
        out.sort(Comparator.comparingInt((Category c) -> -c.sort));
        return out;
    }
}
