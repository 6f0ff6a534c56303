// Stand-in for the shop's web API, on loopback: product reviews (a product's reviews with its fit
// summary, the review form's fit choices, writing a review of a product received, the user's own
// reviews with the shop's replies).
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;

import shopserver.store.Order;
import shopserver.store.Product;
import shopserver.store.Review;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class ReviewApi implements ShopServer.Area {
    private static final int MAX_IMAGES = 6;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/ProductReview/GetProductReviewList", this::productReviews);
        server.post("/api/ProductReview/InitProductReview", this::fitChoices);
        server.post("/api/ProductReview/AddProductReview", this::add);
        server.post("/api/UserCenter/GetReviewList", this::myReviews);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date(millis));
    }

    private String image(Req req, String name) {
        return name.startsWith("http") ? name : req.img(name);
    }

    /**
     * One page of a product's reviews, newest first (ListRequestModel: spuId, pageIndex, pageSize):
     * ReviewListModel with the reviews, those with photos, the count and average, and the fit summary.
     */
    private Answer productReviews(Req req) {
        int spuId = req.integer("spuId", 0);
        Product p = store.product(spuId);
        if (p == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such product.");
        }
        List<Review> all = store.reviewsOf(spuId);
        all.sort(Comparator.comparingLong((Review r) -> -r.time));
        List<Object> reviews = new ArrayList<>();
        List<Object> withImages = new ArrayList<>();
        for (Review r : Views.page(all, req)) {
            Map<String, Object> v = productReview(req, p, r);
            reviews.add(v);
            if (!r.images.isEmpty()) {
                withImages.add(v);
            }
        }
        return Answer.ok(obj(
                "totalCount", all.size(),
                "resultTime", Json.date(System.currentTimeMillis()),
                "productReviewsListModelList", reviews,
                "productImgReviewsListModelList", withImages,
                "productSpuReviewInfo", obj("SpuID", spuId, "ReviewsCount", all.size(), "Level", (int) Math.round(Views.averageLevel(store, p) * 10)),
                "productCategoryReviewList", Json.list(fitSummary(all))));
    }

    private Map<String, Object> productReview(Req req, Product p, Review r) {
        User u = store.user(r.userId);
        List<String> images = new ArrayList<>();
        for (String name : r.images) {
            images.add(image(req, name));
        }
        Product.Sku sku = p.sku(r.skuId);
        return obj(
                "ID", r.id,
                "CategoryReviewItemID", r.fitItemId,
                "StarClassName", "star" + r.level,
                "UserName", u == null ? "" : (u.firstName + " " + (u.lastName.isEmpty() ? "" : u.lastName.charAt(0) + ".")).trim(),
                "HeadImage", u == null ? "" : Views.headUrl(req, u),
                "UserID", r.userId,
                "Content", r.content,
                "IsShowReply", !r.reply.isEmpty(),
                "ReplyContent", r.reply,
                "ReplyUserName", r.reply.isEmpty() ? "" : "Customer Service",
                "ReviewDate", day(r.time),
                "ReplyDate", r.reply.isEmpty() ? "" : day(r.time),
                "IsShowImage", !images.isEmpty(),
                "Images", images,
                "Level", r.level,
                "UseFulCount", 0,
                "UseLessCount", 0,
                "UserEvaluationStatus", 0,
                "SkuSpecificationText", sku == null ? "" : "Color=" + sku.colour + "&Size=" + sku.size,
                "IsShowUserSize", r.showSize);
    }

    /** How the reviewers found the fit: ProductCategoryReviewModel with a percentage per choice. */
    private Map<String, Object> fitSummary(List<Review> reviews) {
        int rated = 0;
        for (Review r : reviews) {
            rated += r.fitItemId != 0 ? 1 : 0;
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, String> e : store.fitItems.entrySet()) {
            int n = 0;
            for (Review r : reviews) {
                n += r.fitItemId == e.getKey() ? 1 : 0;
            }
            items.add(obj("ID", e.getKey(), "Text", e.getValue(), "Percent", rated == 0 ? 0 : Math.round(100f * n / rated)));
        }
        return obj("Title", "Fit", "ReviewsItems", items);
    }

    /** The review form's fit choices for a product (ListRequestModel.spuId): InitProductReviewResultModel (plain Gson). */
    private Answer fitChoices(Req req) {
        return Answer.ok(Json.list(fitSummary(store.reviewsOf(req.integer("spuId", 0)))));
    }

    /**
     * A review of a product the user received (AddProductReviewRequestModel: SPUID, skuId, level,
     * Content, ImageUrlList from the photo upload, CategoryReviewItemID, IsShowUserSize): it marks
     * the order line reviewed and shows in the product's reviews. Refused without a delivered,
     * unreviewed line of that product.
     */
    private Answer add(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Product p = store.product(req.integer("SPUID", 0));
        if (p == null) {
            p = store.productByPid(req.integer("PID", 0));
        }
        int level = req.integer("level", 0);
        String content = req.str("Content") == null ? "" : req.str("Content").trim();
        if (p == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such product.");
        }
        if (level < 1 || level > 5) {
            return Answer.fail(Answer.INVALID, "Please rate the product with 1 to 5 stars.");
        }
        if (content.isEmpty()) {
            return Answer.fail(Answer.INVALID, "Please write a few words.");
        }
        int skuId = req.integer("skuId", 0);
        Order.Line line = null;
        Order from = null;
        for (Order o : store.ordersOf(u.id)) {
            for (Order.Line l : o.lines) {
                if (o.status == Order.DELIVERED && !l.reviewed && l.spuId == p.spuId && (skuId == 0 || l.skuId == skuId)
                        && line == null) {
                    line = l;
                    from = o;
                }
            }
        }
        if (line == null) {
            return Answer.fail(Answer.INVALID, "You can review the products you have received.");
        }
        Review r = new Review(store.newId(), p.spuId, u.id, level, content, System.currentTimeMillis());
        r.orderId = from.id;
        r.skuId = line.skuId;
        r.fitItemId = req.integer("CategoryReviewItemID", 0);
        r.showSize = req.bool("IsShowUserSize");
        JsonElement images = req.get("ImageUrlList");
        if (images != null && images.isJsonArray()) {
            String own = req.baseUrl + "/img/";
            for (JsonElement e : images.getAsJsonArray()) {
                if (e.isJsonPrimitive() && r.images.size() < MAX_IMAGES) {
                    String url = e.getAsString();
                    r.images.add(url.startsWith(own) ? url.substring(own.length()).replaceAll("\\.png$", "") : url);
                }
            }
        }
        store.reviews.add(r);
        line.reviewed = true;
        return Answer.ok(r.id, "Thank you for your review.");
    }

    /**
     * One page of the user's reviews with the shop's replies (ListRequestModel): ReviewListModel's
     * productReviewList (UserReviewResultModel). Replies shown count as read.
     */
    private Answer myReviews(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        List<Review> all = store.reviewsBy(u.id);
        all.sort(Comparator.comparingLong((Review r) -> -r.time));
        List<Object> out = new ArrayList<>();
        for (Review r : Views.page(all, req)) {
            Product p = store.product(r.spuId);
            List<String> images = new ArrayList<>();
            for (String name : r.images) {
                images.add(image(req, name));
            }
            Product.Sku sku = p == null ? null : p.sku(r.skuId);
            String fit = store.fitItems.getOrDefault(r.fitItemId, "");
            out.add(obj(
                    "ID", String.valueOf(r.id),
                    "PID", p == null ? "" : String.valueOf(p.pid),
                    "SpuID", String.valueOf(r.spuId),
                    "Price", p == null ? "" : String.valueOf(p.price()),
                    "SpuImageUrl", p == null || p.images.isEmpty() ? "" : req.img(p.images.get(0)),
                    "SpuTitle", p == null ? "" : p.title,
                    "SpuTitleURL", p == null ? "" : p.slug,
                    "IntoTime", Json.date(r.time),
                    "IntoTimeStr", day(r.time),
                    "Content", r.content,
                    "ReviewLevel", r.level,
                    "ReviewsImage", images,
                    "IsShowReplayContent", !r.reply.isEmpty(),
                    "ReplayName", r.reply.isEmpty() ? "" : "Customer Service",
                    "ReplayContent", r.reply,
                    "ReplayTime", r.reply.isEmpty() ? "" : Json.date(r.time),
                    "ReplayTimeStr", r.reply.isEmpty() ? "" : day(r.time),
                    "SpecificationText", sku == null ? "" : "Color=" + sku.colour + "&Size=" + sku.size,
                    "CategoryReviewItemText", fit));
            r.replyUnread = false;
        }
        return Answer.ok(obj("totalCount", all.size(), "resultTime", Json.date(System.currentTimeMillis()),
                "productReviewList", out));
    }
}
