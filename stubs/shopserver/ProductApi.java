// Stand-in for the shop's web API, on loopback: product routes several screens share (recommended
// products, list prices with currency rates).
package shopserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.store.BagLine;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.User;

final class ProductApi implements ShopServer.Area {
    /** ERecommend_Product_Type: where the recommendation shows (the app sends the name or the number). */
    private static final int PRODUCT_PAGE = 1, BAG = 2, ME = 3;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/product/GetRecommendProductList", this::recommend);
        server.post("/api/price/GetPlatformPromotionPriceList", this::prices);
    }

    /**
     * Recommended products (RecommendProductListRequestModel): MongoDBSpuListModelResultModel. On a
     * product page: others of its category first; in the bag: none already in the bag; on the me
     * tab: none already a favourite. A leiMuId keeps to that category.
     */
    private Answer recommend(Req req) {
        int type = recommendType(req.get("Type"));
        int size = req.integer("pageSize", 0);
        int leiMuId = req.integer("leiMuId", 0);
        Set<Integer> exclude = new HashSet<>();
        Set<Integer> preferred = new HashSet<>();
        if (type == PRODUCT_PAGE) {
            Product shown = store.productByPid(req.integer("pId", 0));
            if (shown != null) {
                exclude.add(shown.spuId);
                preferred.add(shown.categoryId);
            }
        } else if (type == BAG) {
            for (BagLine l : store.bagOf(req.ownerKey())) {
                exclude.add(l.spuId);
            }
        } else if (type == ME) {
            User u = store.user(req.userId());
            if (u != null) {
                exclude.addAll(u.favourites);
            }
        }
        Collection<Integer> within = leiMuId > 0 ? store.subtree(leiMuId) : null;
        List<Product> first = new ArrayList<>();
        List<Product> rest = new ArrayList<>();
        for (Product p : store.onSale()) {
            if (exclude.contains(p.spuId) || (within != null && !within.contains(p.categoryId))) {
                continue;
            }
            (preferred.contains(p.categoryId) ? first : rest).add(p);
        }
        first.addAll(rest);
        List<Product> page = size > 0 && first.size() > size ? first.subList(0, size) : first;
        return Answer.ok(Json.obj("ProductList", Views.products(req, store, page)));
    }

    private static int recommendType(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        String v = e.getAsString();
        switch (v) {
            case "终端页":
                return PRODUCT_PAGE;
            case "购物车":
                return BAG;
            case "个人中心":
                return ME;
            case "搜索页":
                return 4;
            default:
                try {
                    return Integer.parseInt(v);
                } catch (NumberFormatException ex) {
                    return 0;
                }
        }
    }

    /**
     * Prices of the products named in spuIds ("12,34,"), in the base currency, with the currency
     * rates: ListAjaxPriceRateModel (and ListPageProductMessageModel, which reads the same keys).
     */
    private Answer prices(Req req) {
        List<Product> found = new ArrayList<>();
        for (int id : req.ids("spuIds")) {
            Product p = store.product(id);
            if (p != null) {
                found.add(p);
            }
        }
        return Answer.ok(Views.priceList(store, found, System.currentTimeMillis()));
    }
}
