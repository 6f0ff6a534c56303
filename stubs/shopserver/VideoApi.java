// Stand-in for the shop's web API, on loopback: product videos (the list by category or newest, the
// video page's advert, one product's videos with its like and share counts, liking and sharing).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import shopserver.store.Ad;
import shopserver.store.Category;
import shopserver.store.Product;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class VideoApi implements ShopServer.Area {
    /** VideoLikeShareRequestModel.postType: 0 a like, 1 a share. */
    private static final int LIKE = 0;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/list/GetProductVideoList", this::videos);
        server.post("/api/Publicize/GetVideoListPublicize", this::publicize);
        server.post("/api/product/GetVideoDetail", this::detail);
        server.post("/api/product/PostSpuShareOrGood", this::likeOrShare);
    }

    /**
     * One page of the products with videos (VideoShowRequestModel: leiMuId, isNew for the newest):
     * VideoShowListResultModel with the categories that have videos as tabs.
     */
    private Answer videos(Req req) {
        List<Product> all = new ArrayList<>();
        for (Product p : store.onSale()) {
            if (!p.videos.isEmpty()) {
                all.add(p);
            }
        }
        int leiMuId = req.integer("leiMuId", 0);
        List<Product> shown = new ArrayList<>();
        for (Product p : all) {
            if (leiMuId == 0 || store.subtree(leiMuId).contains(p.categoryId)) {
                shown.add(p);
            }
        }
        if (req.bool("isNew")) {
            shown.sort(Comparator.comparingLong((Product p) -> -p.upTime));
        }
        List<Object> tabs = new ArrayList<>();
        for (Category c : Catalog.topCategories(store, all)) {
            tabs.add(Views.category(req, store, c));
        }
        return Answer.ok(obj(
                "totalCount", shown.size(),
                "showStyle", 0,
                "leiMuList", tabs,
                "productList", Views.products(req, store, Views.page(shown, req))));
    }

    /** The video page's advert: VideoListPublicizeResultModel. */
    private Answer publicize(Req req) {
        return Answer.ok(obj("resultTime", Json.date(System.currentTimeMillis()),
                "publicizeList", Views.ads(req, store.ads(Ad.Position.VIDEO_LIST, 0, System.currentTimeMillis()))));
    }

    /**
     * One product's videos (VideoDetailRequestModel.spuId): VideoDetailResultModel, the product with
     * VideoSrc, its like and share counts and whether this user liked it.
     */
    private Answer detail(Req req) {
        Product p = store.product(req.integer("spuId", 0));
        if (p == null || p.videos.isEmpty()) {
            return Answer.fail(Answer.NOT_FOUND, "This product has no video.");
        }
        Map<String, Object> product = Views.product(req, store, p);
        return Answer.ok(obj("videoDetail", product, "shareCount", p.videoShares, "goodCount", p.videoLikedBy.size(),
                "postGoodState", p.videoLikedBy.contains(req.ownerKey())));
    }

    /**
     * Likes (postType 0, once per user or device) or shares (1) a product's video
     * (VideoLikeShareRequestModel: spuId): VideoLikeShareResultModel, Data the new count.
     */
    private Answer likeOrShare(Req req) {
        Product p = store.product(req.integer("spuId", 0));
        if (p == null) {
            p = store.productByPid(req.integer("pId", 0));
        }
        if (p == null || p.videos.isEmpty()) {
            return Answer.fail(Answer.NOT_FOUND, "This product has no video.");
        }
        if (req.integer("postType", LIKE) == LIKE) {
            p.videoLikedBy.add(req.ownerKey());
            return Answer.ok(p.videoLikedBy.size());
        }
        p.videoShares++;
        return Answer.ok(p.videoShares);
    }
}
