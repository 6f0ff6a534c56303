// Stand-in for the shop's web API, on loopback: the pre-sale routes (the pre-sale products, the
// rules, likes that lower a like-priced pre-sale).
package shopserver;

import java.util.ArrayList;
import java.util.List;

import shopserver.store.Category;
import shopserver.store.PreSale;
import shopserver.store.Product;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class PreSaleApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/presale/GetPresaleProductList", this::products);
        server.post("/api/presale/GetPresaleRule", this::rules);
        server.post("/api/presale/GetUserProductPraise", this::mayLike);
        server.post("/api/presale/AddProductPraise", this::like);
    }

    /**
     * One page of the products on pre-sale (PresaleRequestModel: LeiMuId, Sort): PreSaleResultModel
     * with their categories as tabs and the products this user liked.
     */
    private Answer products(Req req) {
        long now = System.currentTimeMillis();
        List<Product> all = new ArrayList<>();
        for (PreSale pre : store.preSales) {
            Product p = store.product(pre.spuId);
            if (p != null && p.onSale() && pre.endTime > now) {
                all.add(p);
            }
        }
        int leiMuId = req.integer("LeiMuId", 0);
        List<Product> shown = new ArrayList<>();
        for (Product p : all) {
            if (leiMuId == 0 || store.subtree(leiMuId).contains(p.categoryId)) {
                shown.add(p);
            }
        }
        shown = Catalog.sort(store, shown, req.str("Sort"), now);
        List<Object> tabs = new ArrayList<>();
        for (Category c : Catalog.topCategories(store, all)) {
            tabs.add(Catalog.leiMu(req, store, c));
        }
        List<Object> liked = new ArrayList<>();
        for (PreSale pre : store.preSales) {
            if (pre.likedBy.contains(req.ownerKey())) {
                liked.add(obj("PID", store.product(pre.spuId).pid));
            }
        }
        return Answer.ok(obj(
                "TotalCount", shown.size(),
                "ProductList", Views.products(req, store, Views.page(shown, req)),
                "LeimuList", tabs,
                "UserPraiseMappingList", liked));
    }

    /** The pre-sale rules: Data is the list of lines (HTML). */
    private Answer rules(Req req) {
        return Answer.ok(new ArrayList<>(store.preSaleRules));
    }

    /** Whether this user may still like the pre-sale (AddPresalePraiseRequestModel): Data true or false. */
    private Answer mayLike(Req req) {
        PreSale pre = preSale(req);
        if (pre == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such pre-sale.");
        }
        return Answer.ok(pre.type == PreSale.BY_LIKES && !pre.likedBy.contains(req.ownerKey()));
    }

    /** Likes a like-priced pre-sale once: Data is the new like count. */
    private Answer like(Req req) {
        if (req.userId() == 0) {
            return Answer.notSignedIn();
        }
        PreSale pre = preSale(req);
        if (pre == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such pre-sale.");
        }
        if (pre.type != PreSale.BY_LIKES) {
            return Answer.fail(Answer.INVALID, "This pre-sale is priced by the pieces sold.");
        }
        if (!pre.likedBy.add(req.ownerKey())) {
            return Answer.fail(Answer.INVALID, "You already liked this product.");
        }
        return Answer.ok(pre.likes());
    }

    private PreSale preSale(Req req) {
        for (PreSale pre : store.preSales) {
            if (pre.id == req.integer("PresaleID", 0) || pre.spuId == req.integer("SPUID", 0)) {
                return pre;
            }
        }
        return null;
    }
}
