// Stand-in for the shop's web API, on loopback: the gallery tab's routes (gallery photos by
// category, their likes, article topics, one photo of the buyers' show and liking it).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import shopserver.store.ArticleTopic;
import shopserver.store.Category;
import shopserver.store.GalleryItem;
import shopserver.store.Product;
import shopserver.store.Review;
import shopserver.store.User;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class GalleryApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/Gallery/GetGalleryList", this::galleryList);
        server.post("/api/Gallery/GetGoodListState", this::likes);
        server.post("/api/Gallery/GetTopicArticleList", this::articles);
        server.post("/api/gallery/GetGalleryInfo", this::photo);
        server.post("/api/gallery/PostGoodCount", this::like);
    }

    /**
     * One photo of the buyers' show (GetGalleryInfoRequestModel.galleryInfoId):
     * GalleryInfoResultModel.DataBean with the products worn (same) and others of their categories
     * (similar), whether this user liked it, and the reviewer.
     */
    private Answer photo(Req req) {
        GalleryItem g = store.galleryItem(req.integer("galleryInfoId", 0));
        if (g == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such photo.");
        }
        List<Product> same = new ArrayList<>();
        List<Product> similar = new ArrayList<>();
        for (int id : g.spuIds) {
            Product p = store.product(id);
            if (p != null && p.onSale()) {
                same.add(p);
            }
        }
        for (Product p : store.onSale()) {
            for (Product worn : same) {
                if (p != worn && !same.contains(p) && !similar.contains(p) && p.categoryId == worn.categoryId) {
                    similar.add(p);
                }
            }
        }
        Map<String, Object> reviewer = null;
        for (Review r : store.reviews) {
            if (g.spuIds.contains(r.spuId) && store.user(r.userId) != null && reviewer == null) {
                User u = store.user(r.userId);
                reviewer = obj("ID", u.id, "UserID", u.id, "FirstName", u.firstName, "LastName", u.lastName,
                        "Sex", u.sex, "HeadImage", Views.headUrl(req, u), "IsAuthMessage", u.isAuthMessage);
            }
        }
        return Answer.ok(obj(
                "reviewDate", new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new java.util.Date(g.createTime)),
                "existPostGood", g.likedBy.contains(req.ownerKey()),
                "resultTime", Json.date(System.currentTimeMillis()),
                "galerryInfoModel", Views.galleryItem(req, g),
                "leiMuId", g.categoryId,
                "sameSpuList", Views.products(req, store, same),
                "similarSpuList", Views.products(req, store, similar),
                "reviewUserExtend", reviewer));
    }

    /** Likes a photo once per user or device (PostGoodCountRequestModel.galleryInfoId): Data the new count. */
    private Answer like(Req req) {
        GalleryItem g = store.galleryItem(req.integer("galleryInfoId", 0));
        if (g == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such photo.");
        }
        g.likedBy.add(req.ownerKey());
        return Answer.ok(g.goodCount());
    }

    /**
     * One page of gallery photos, of one category or all (leiMuId 0), with the gallery categories
     * (GalleryListRequestModel): GalleryListResultBean, not yet written, which reads getLeiMuList,
     * getGalleryList and getRecordCount.
     */
    private Answer galleryList(Req req) {
        int leiMuId = req.integer("leiMuId", 0);
        List<GalleryItem> all = new ArrayList<>();
        for (GalleryItem g : store.gallery) {
            if (leiMuId == 0 || g.categoryId == leiMuId) {
                all.add(g);
            }
        }
        all.sort(Comparator.comparingInt(g -> -g.sort));
        List<Object> photos = new ArrayList<>();
        for (GalleryItem g : page(all, req)) {
            photos.add(Views.galleryItem(req, g));
        }
        List<Category> cats = new ArrayList<>(store.galleryCategories);
        cats.sort(Comparator.comparingInt(c -> -c.sort));
        List<Object> leiMu = new ArrayList<>();
        for (Category c : cats) {
            leiMu.add(obj(
                    "IsHaveSon", false,
                    "LeiMuID", c.id,
                    "Name", c.name,
                    "CultureID", req.cultureId(),
                    "CultureName", c.name,
                    "UrlName", c.slug(),
                    "ParentID", c.parentId,
                    "Sort", c.sort,
                    "IsShow", 1,
                    "Status", 1,
                    "Type", c.type,
                    "ShowStyle", c.showStyle));
        }
        return Answer.ok(obj("leiMuList", leiMu, "galleryList", photos, "recordCount", all.size()));
    }

    /**
     * Like counts of the photos named in galleryIdList, and which of them this user (or device)
     * liked: GalleryLikeResultBean.
     */
    private Answer likes(Req req) {
        List<Object> counts = new ArrayList<>();
        List<Integer> liked = new ArrayList<>();
        for (int id : req.ids("galleryIdList")) {
            GalleryItem g = store.galleryItem(id);
            if (g == null) {
                continue;
            }
            counts.add(obj("GalleryId", g.id, "GoodCount", g.goodCount()));
            if (g.likedBy.contains(req.ownerKey())) {
                liked.add(g.id);
            }
        }
        return Answer.ok(obj("goodCountList", counts, "postGoodCount", liked));
    }

    /**
     * One page of article topics (GalleryListRequestModel): ArticleTopicResultBean, not yet
     * written, which reads getArticleTopCacheList and getRecordCount.
     */
    private Answer articles(Req req) {
        List<ArticleTopic> all = new ArrayList<>(store.articles);
        all.sort(Comparator.comparingInt(a -> -a.sort));
        List<Object> out = new ArrayList<>();
        for (ArticleTopic a : page(all, req)) {
            out.add(Views.article(req, a));
        }
        return Answer.ok(obj("articleTopCacheList", out, "recordCount", all.size()));
    }

    private static <T> List<T> page(List<T> all, Req req) {
        int size = Math.max(1, req.integer("pageSize", 20));
        int index = Math.max(1, req.integer("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
