// Stand-in for the shop's web API, on loopback: the thematic pages (a topic's banners and labelled
// product modules) and the coupon topic page with its claimable coupons.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.Ad;
import shopserver.store.Coupon;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.Topic;
import shopserver.store.User;

import static shopserver.Json.obj;

final class TopicApi implements ShopServer.Area {
    /** ModuleID of a topic's banner adverts (ThematicActivityViewModel shows these). */
    private static final int BANNER_MODULE = 101;
    /** CreateUserCoupon's codes: already claimed, none left. */
    private static final int ALREADY_CLAIMED = -502;
    private static final int NONE_LEFT = -501;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/Topic/GetActiveTempletData", this::topic);
        server.post("/api/Topic/GetTopicCouponData", this::couponTopic);
        server.post("/api/UserCenter/CreateUserCoupon", this::claimCoupon);
    }

    /**
     * A topic page (GetTopicRequestModel.topicId): TopicBean (read with plain Gson), its banners as
     * AdImgList and its modules with labels and products (each product's LableID names its label,
     * with its prices).
     */
    private Answer topic(Req req) {
        Topic t = store.topic(req.integer("topicId", 0));
        if (t == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such topic.");
        }
        List<Object> banners = new ArrayList<>();
        int sort = t.banners.size();
        for (Ad a : t.banners) {
            banners.add(obj("AdType", 1, "InfoID", t.id, "LabelID", 0, "ModuleID", BANNER_MODULE,
                    "PositionID", 1, "Sort", sort--, "Src", req.img(a.image), "Title", a.title,
                    "Href", a.href, "Text", a.text, "IsCountDown", 0, "PlatformJSON", "[3]",
                    "UserTypeJSON", "[]", "TrackCode", "topic-" + t.id));
        }
        List<Object> modules = new ArrayList<>();
        for (Topic.Module m : t.modules) {
            List<Object> labels = new ArrayList<>();
            int labelSort = m.labels.size();
            for (Map.Entry<Integer, String> e : m.labels.entrySet()) {
                labels.add(obj("TopicID", t.id, "ModuleID", m.id, "ID", e.getKey(), "LabelID", e.getKey(),
                        "CultureID", req.cultureId(), "Title", e.getValue(), "Sort", labelSort--, "Status", 1,
                        "PlatformJSON", "[3]"));
            }
            List<Object> products = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : m.products.entrySet()) {
                Product p = store.product(e.getKey());
                if (p != null && p.onSale()) {
                    Map<String, Object> item = Views.product(req, store, p);
                    item.put("LableID", e.getValue());
                    // The topic page asks for no prices: they come with the product, as the
                    // model's price fields (base currency).
                    item.put("spuPrice", String.valueOf(p.price()));
                    item.put("sellPriceApp", String.valueOf(p.sellPrice));
                    item.put("promotionPrice", String.valueOf(p.promotionPrice));
                    item.put("marketPrice", String.valueOf(p.marketPrice));
                    products.add(item);
                }
            }
            modules.add(obj("moduleID", m.id, "recordCount", products.size(), "labelList", labels,
                    "productList", products));
        }
        return Answer.ok(obj("AdImgList", banners, "ModuleList", modules));
    }

    /**
     * The coupon topic page (TopicCouponDataRequestModel): TopicCouponResultModel, its adverts and
     * the TOPIC coupons, each marked received when the user holds a copy and invalid when none are
     * left.
     */
    private Answer couponTopic(Req req) {
        long now = System.currentTimeMillis();
        List<Object> coupons = new ArrayList<>();
        int sort = 0;
        for (Coupon c : store.coupons) {
            if (c.kind != Coupon.Kind.TOPIC || c.userId != 0 || !c.validAt(now)) {
                continue;
            }
            coupons.add(obj(
                    "CouponID", c.id,
                    "CouponType", c.couponType,
                    "DiscountType", c.discountType,
                    "Value", (int) c.appValue(),
                    "DiscountValue", String.valueOf((int) c.value),
                    "MinShopCartMoney", c.minAmount,
                    "URL", "https://m.shop.example/list/cheap-dresses-10/",
                    "UseBeginTime", Json.date(c.beginTime),
                    "UseEndTime", Json.date(c.endTime),
                    "CultureID", req.cultureId(),
                    "CodeName", c.code,
                    "Instruction", c.description,
                    "ApplyMaxQuantity", c.maxClaims,
                    "Word", c.description,
                    "Src", req.img("coupon-" + c.id + "-96x32"),
                    "Sort", sort++,
                    "PositionID", c.positionId,
                    "IsInvalid", c.maxClaims > 0 && c.claims >= c.maxClaims,
                    "IsReceived", claimed(req.userId(), c.id)));
        }
        return Answer.ok(obj(
                "AdImgList", Views.ads(req, store.ads(Ad.Position.TOPIC_COUPON, 0, now)),
                "TopicCouponList", coupons));
    }

    private boolean claimed(int userId, int couponId) {
        for (Coupon c : store.coupons) {
            if (userId != 0 && c.userId == userId && c.templateId == couponId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Claims a coupon for the signed-in user (CreateUserCouponRequestModel.couponId): the user gets
     * a copy. Code 0, or -502 when already claimed, -501 when none are left (read with plain Gson).
     */
    private Answer claimCoupon(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Coupon c = store.coupon(req.integer("couponId", 0));
        long now = System.currentTimeMillis();
        if (c == null || c.userId != 0 || !c.validAt(now)) {
            return Answer.fail(Answer.NOT_FOUND, "This coupon is not offered.");
        }
        if (claimed(u.id, c.id)) {
            return Answer.fail(ALREADY_CLAIMED, "You already have this coupon.");
        }
        if (c.maxClaims > 0 && c.claims >= c.maxClaims) {
            return Answer.fail(NONE_LEFT, "All of these coupons have been claimed.");
        }
        c.claims++;
        Coupon copy = new Coupon(store.newId(), c.code, Coupon.Kind.GENERAL, c.value);
        copy.description = c.description;
        copy.discountType = c.discountType;
        copy.minAmount = c.minAmount;
        copy.beginTime = c.beginTime;
        copy.endTime = c.endTime;
        copy.userId = u.id;
        copy.templateId = c.id;
        store.coupons.add(copy);
        return Answer.ok(copy.id);
    }
}
