// Stand-in for the shop's web API, on loopback: the product list routes (category lists with
// filter and sort, search, new-in, best sellers, coupon and promotion lists, the list adverts, the
// label service's product ids and products by PID).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.store.Ad;
import shopserver.store.Category;
import shopserver.store.Coupon;
import shopserver.store.Product;
import shopserver.store.Promotion;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class ListApi implements ShopServer.Area {
    /** How far back a product counts as new in. */
    private static final long NEW_IN_DAYS = 30;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/list/getlistproduct", this::categoryList);
        server.post("/api/search/GetListProduct", this::search);
        server.post("/api/Search/GetSearchRecommend", this::searchWords);
        server.post("/api/newin/GetListProduct", this::newIn);
        server.post("/api/BestSeller/GetListProduct", this::bestSellers);
        server.post("/api/Publicize/GetListPublicize", this::listPublicize);
        server.post("/api/Publicize/GetNewInPublicize", this::newInPublicize);
        server.post("/api/List/GetCouponProductList", this::couponProducts);
        server.post("/api/List/GetActiveProductList", this::promotionProducts);
        server.get("/api/Label/ProductList", this::labelProductIds);
        server.post("/api/ProductListData/GetProductList", this::productsByPid);
    }

    /**
     * One page of a category (ListRequestModel: leiMuId, sort, propertyValueDict,
     * priceRangeModelList): ListPageDataModel with the filter groups and price ranges.
     */
    private Answer categoryList(Req req) {
        long now = System.currentTimeMillis();
        int leiMuId = req.integer("leiMuId", 0);
        List<Product> inCategory = Catalog.inCategory(store, leiMuId);
        List<Product> found = Catalog.sort(store, Catalog.filter(store, inCategory, req, now), req.str("sort"), now);
        Category c = store.category(leiMuId);
        return Answer.ok(obj(
                "leimuCultureName", c == null ? "" : c.name,
                "propertyList", Catalog.properties(store, inCategory),
                "priceRangeJsonModel", Catalog.priceRanges(),
                "totalCount", found.size(),
                "productList", Views.listProducts(req, store, Views.page(found, req))));
    }

    /**
     * Products whose title, description or category holds every word of searchKey: ListPageDataModel
     * (read with plain Gson by the search page).
     */
    private Answer search(Req req) {
        long now = System.currentTimeMillis();
        String key = req.str("searchKey") == null ? "" : req.str("searchKey").trim().toLowerCase(Locale.ROOT);
        List<Product> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Product p : store.onSale()) {
                if (matches(p, key)) {
                    found.add(p);
                }
            }
        }
        found = Catalog.sort(store, Catalog.filter(store, found, req, now), req.str("sort"), now);
        return Answer.ok(obj(
                "leimuCultureName", "",
                "totalCount", found.size(),
                "productList", Views.listProducts(req, store, Views.page(found, req))));
    }

    /** The search words the search page recommends: GetSearchRecommendResultModel (plain Gson), ENName and Url. */
    private Answer searchWords(Req req) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : store.searchWords.entrySet()) {
            out.add(obj("ENName", e.getKey(), "Url", e.getValue()));
        }
        return Answer.ok(out);
    }

    private boolean matches(Product p, String key) {
        StringBuilder text = new StringBuilder(p.title).append(' ').append(p.description);
        for (int id : store.lineage(p.categoryId)) {
            text.append(' ').append(store.category(id).name);
        }
        String hay = text.toString().toLowerCase(Locale.ROOT);
        for (String word : key.split("\\s+")) {
            String w = word.endsWith("es") && word.length() > 4 ? word.substring(0, word.length() - 2)
                    : word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word;
            if (!hay.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Products up in the last 30 days (ListRequestModel: NewInID or leiMuId narrows to a top
     * category, sort): NewInResultModelModel with the categories they fall in as tabs.
     */
    private Answer newIn(Req req) {
        long now = System.currentTimeMillis();
        List<Product> recent = new ArrayList<>();
        for (Product p : store.onSale()) {
            if (now - p.upTime <= NEW_IN_DAYS * 24 * 3600 * 1000) {
                recent.add(p);
            }
        }
        return groupList(req, recent, req.str("sort") == null ? "newarrival" : req.str("sort"), now);
    }

    /** The best-selling products (as new-in): NewInResultModelModel. */
    private Answer bestSellers(Req req) {
        long now = System.currentTimeMillis();
        List<Product> all = Catalog.sort(store, store.onSale(), "bestselling", now);
        List<Product> top = all.subList(0, Math.min(10, all.size()));
        return groupList(req, new ArrayList<>(top), req.str("sort") == null ? "bestselling" : req.str("sort"), now);
    }

    private Answer groupList(Req req, List<Product> all, String sort, long now) {
        int group = req.integer("NewInID", 0);
        if (group == 0) {
            group = req.integer("leiMuId", 0);
        }
        List<Product> shown = new ArrayList<>();
        for (Product p : all) {
            if (group == 0 || store.subtree(group).contains(p.categoryId)) {
                shown.add(p);
            }
        }
        shown = Catalog.sort(store, shown, sort, now);
        List<Object> tabs = new ArrayList<>();
        for (Category c : Catalog.topCategories(store, all)) {
            Map<String, Object> tab = Views.category(req, store, c);
            tab.put("NewInUrlFlag", c.id);
            tabs.add(tab);
        }
        return Answer.ok(obj(
                "totalCount", shown.size(),
                "newInList", tabs,
                "productList", Views.listProducts(req, store, Views.page(shown, req))));
    }

    /**
     * The advert over a list page (LeiMuRequestModel: leiMuID, else the merged list page):
     * PubliczeListModel. A category without its own advert shows its top category's.
     */
    private Answer listPublicize(Req req) {
        long now = System.currentTimeMillis();
        int leiMuId = req.integer("leiMuID", 0);
        List<Ad> ads = new ArrayList<>();
        for (int id : leiMuId > 0 ? store.lineage(leiMuId) : new ArrayList<Integer>()) {
            ads = adsAt(Ad.Position.LIST, id, now);
            if (!ads.isEmpty()) {
                break;
            }
        }
        if (ads.isEmpty()) {
            ads = adsAt(Ad.Position.LIST, 0, now);
        }
        return Answer.ok(Views.publicizeList(req, ads));
    }

    private List<Ad> adsAt(Ad.Position position, int leiMuId, long now) {
        List<Ad> out = new ArrayList<>();
        for (Ad a : store.ads(position, 0, now)) {
            if (a.leiMuId == leiMuId) {
                out.add(a);
            }
        }
        return out;
    }

    /** The new-in page's advert: PubliczeListModel. */
    private Answer newInPublicize(Req req) {
        return Answer.ok(Views.publicizeList(req, store.ads(Ad.Position.NEW_IN, 0, System.currentTimeMillis())));
    }

    /**
     * The products a coupon applies to (CouponProductListRequestModel: couponId, leiMuID, sort):
     * SpecialProductListResultModel with the coupon and the categories as tabs.
     */
    private Answer couponProducts(Req req) {
        Coupon c = store.coupon(req.integer("couponId", 0));
        if (c == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such coupon.");
        }
        Map<String, Object> info = obj(
                "ID", c.id,
                "CouponID", c.templateId > 0 ? c.templateId : c.id,
                "CouponType", c.couponType,
                "CultureID", req.cultureId(),
                "CodeName", c.code,
                "Instruction", c.description,
                "UseScopeType", 0,
                "UseScopeIDsJSON", "[]",
                "ScopeUserLevelJSON", "[]",
                "PlatformJSON", "[1,2,3]");
        return special(req, store.onSale(), info);
    }

    /** The products of a promotion (ActiveProductListRequestModel: activeId): SpecialProductListResultModel. */
    private Answer promotionProducts(Req req) {
        Promotion promotion = store.promotion(req.integer("activeId", 0));
        if (promotion == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such promotion.");
        }
        List<Product> products = new ArrayList<>();
        for (int id : promotion.spuIds) {
            Product p = store.product(id);
            if (p != null && p.onSale()) {
                products.add(p);
            }
        }
        return special(req, products, null);
    }

    private Answer special(Req req, List<Product> all, Map<String, Object> couponInfo) {
        long now = System.currentTimeMillis();
        int leiMuId = req.integer("leiMuID", 0);
        List<Product> shown = new ArrayList<>();
        for (Product p : all) {
            if (leiMuId == 0 || store.subtree(leiMuId).contains(p.categoryId)) {
                shown.add(p);
            }
        }
        shown = Catalog.sort(store, shown, req.str("sort"), now);
        List<Object> tabs = new ArrayList<>();
        for (Category c : Catalog.topCategories(store, all)) {
            tabs.add(Catalog.leiMu(req, store, c));
        }
        return Answer.ok(obj(
                "TotalCount", shown.size(),
                "LeiMuList", tabs,
                "CouponInfo", couponInfo,
                "ProductList", Views.listProducts(req, store, Views.page(shown, req))));
    }

    /**
     * The label service's product ids for a brand and categories (query categoryIds, size): a bare
     * JSON array of ProductidsResultModel, not the shop's envelope.
     */
    private Answer labelProductIds(Req req) {
        List<Integer> categories = new ArrayList<>();
        for (String part : req.query.getOrDefault("categoryIds", "").split(",")) {
            try {
                categories.addAll(store.subtree(Integer.parseInt(part.trim())));
            } catch (NumberFormatException ignored) {
                // no category: every product
            }
        }
        int size = 20;
        try {
            size = Integer.parseInt(req.query.getOrDefault("size", "20"));
        } catch (NumberFormatException ignored) {
            // the default size
        }
        String brand = req.query.get("brand");
        List<Object> out = new ArrayList<>();
        for (Product p : store.onSale()) {
            if ((categories.isEmpty() || categories.contains(p.categoryId))
                    && (brand == null || brand.isEmpty() || "null".equals(brand) || brand.equalsIgnoreCase(p.brand))
                    && out.size() < size) {
                out.add(obj("SiteId", 11, "Pid", p.pid, "SourceType", 3, "Brand", p.brand,
                        "CategoryId", p.categoryId, "RuleName", req.query.getOrDefault("tag", "")));
            }
        }
        return new Answer(200, "application/json; charset=utf-8",
                Json.toJson(out).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The products named in pIds ("1,2,3") or spuIds: MongoDBSpuListModelResultModel. */
    private Answer productsByPid(Req req) {
        List<Product> out = new ArrayList<>();
        for (int pid : req.ids("pIds")) {
            Product p = store.productByPid(pid);
            if (p != null && p.onSale()) {
                out.add(p);
            }
        }
        for (int spu : req.ids("spuIds")) {
            Product p = store.product(spu);
            if (p != null && p.onSale() && !out.contains(p)) {
                out.add(p);
            }
        }
        return Answer.ok(obj("ProductList", Views.products(req, store, out)));
    }
}
