// Stand-in for the shop's web API, on loopback: the home tab's routes (home content, a home tab's
// products, the sign-up coupon total, the "my like" advert).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import shopserver.store.Ad;
import shopserver.store.ArticleTopic;
import shopserver.store.Coupon;
import shopserver.store.GalleryItem;
import shopserver.store.HomeTab;
import shopserver.store.Product;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class HomeApi implements ShopServer.Area {
    /** Products each home tab carries in the home content; the tab's page loads the rest. */
    private static final int TAB_PREVIEW = 6;
    private static final int HOME_GALLERY = 12;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/Index/GetIndexPublicize", this::index);
        server.post("/api/Index/GetProductList", this::tabProducts);
        server.get("/api/Login/GetCouponTotalMoney", this::couponTotalMoney);
        server.post("/api/Publicize/GetMyLikePublicize", this::myLikePublicize);
    }

    /** The home page: IndexResultModel (banners, middle adverts, tabs, gallery, article topics). */
    private Answer index(Req req) {
        long now = System.currentTimeMillis();
        List<HomeTab> tabs = new ArrayList<>(store.homeTabs);
        tabs.sort(Comparator.comparingInt(t -> -t.sort));
        List<Object> tagList = new ArrayList<>();
        for (HomeTab t : tabs) {
            List<Product> preview = tabProducts(t);
            tagList.add(obj(
                    "ID", t.id,
                    "Name", t.name,
                    "TopicID", 0,
                    "NewInUrlFlag", t.flag,
                    "ScopeType", 0,
                    "URL", "",
                    "State", 1,
                    "Sort", t.sort,
                    "MongoDBSpuList", Views.products(req, store,
                            preview.subList(0, Math.min(TAB_PREVIEW, preview.size())))));
        }
        List<GalleryItem> photos = new ArrayList<>(store.gallery);
        photos.sort(Comparator.comparingInt(g -> -g.sort));
        List<Object> gallery = new ArrayList<>();
        for (GalleryItem g : photos.subList(0, Math.min(HOME_GALLERY, photos.size()))) {
            gallery.add(Views.galleryItem(req, g));
        }
        List<ArticleTopic> topics = new ArrayList<>(store.articles);
        topics.sort(Comparator.comparingInt(a -> -a.sort));
        List<Object> articles = new ArrayList<>();
        for (ArticleTopic a : topics) {
            articles.add(Views.article(req, a));
        }
        return Answer.ok(obj(
                "bannerAdList", Views.ads(req, store.ads(Ad.Position.HOME_BANNER, 0, now)),
                "middleAdList", Views.ads(req, store.ads(Ad.Position.HOME_MIDDLE, 0, now)),
                "TagList", tagList,
                "galleryList", gallery,
                "articleTopicList", articles));
    }

    /** One page of a home tab's products (LabelProductRequestModel): LabelProductResultBean. */
    private Answer tabProducts(Req req) {
        HomeTab t = store.homeTab(req.integer("labelId", 0));
        if (t == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such label.");
        }
        List<Product> all = tabProducts(t);
        int size = Math.max(1, req.integer("pageSize", 20));
        int page = Math.max(1, req.integer("pageIndex", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Answer.ok(obj("TotalCount", all.size(),
                "MongoDBSpuModelList", Views.products(req, store, all.subList(from, to))));
    }

    /** The tab's products; one taken off the shelf stays listed (the app marks it sold out). */
    private List<Product> tabProducts(HomeTab t) {
        List<Product> out = new ArrayList<>();
        for (int id : t.spuIds) {
            Product p = store.product(id);
            if (p != null && p.status != Product.DELETED) {
                out.add(p);
            }
        }
        return out;
    }

    /** What a new member gets: CouponMoneyBean (money off of the sign-up coupons, and the rates). */
    private Answer couponTotalMoney(Req req) {
        long now = System.currentTimeMillis();
        double total = 0;
        for (Coupon c : store.coupons(Coupon.Kind.REGISTER, 0)) {
            if (c.discountType == Coupon.MONEY_OFF && c.beginTime <= now && (c.endTime == 0 || c.endTime > now)) {
                total += c.value;
            }
        }
        Map<String, Object> rates = Views.rates(store);
        return Answer.ok(obj("totalCouponMoney", Json.money(total), "rate", rates));
    }

    /** The advert over the "my like" list: PubliczeListModel. */
    private Answer myLikePublicize(Req req) {
        return Answer.ok(Views.publicizeList(req, store.ads(Ad.Position.MY_LIKE, 0, System.currentTimeMillis())));
    }
}
