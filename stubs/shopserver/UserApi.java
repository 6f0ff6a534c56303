// Stand-in for the shop's web API, on loopback: the me tab's routes (account counters, the
// account itself, invite state, favourites, recently viewed products).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.Coupon;
import shopserver.store.Message;
import shopserver.store.Order;
import shopserver.store.Product;
import shopserver.store.Review;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class UserApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/UserCenter/GetUserCenter", this::userCenter);
        server.post("/api/UserCenter/GetUserInfo", this::userInfo);
        server.post("/api/UserCenter/GetMyInviteInfo", this::inviteInfo);
        server.post("/api/UserCenter/GetUserFavoriteList", this::favouriteState);
        server.post("/api/usercenter/GetMyFavoriteList", this::favourites);
        server.post("/api/Product/SpuUserRecentHistory", this::recentlyViewed);
        server.post("/api/Product/AddFavorite", this::addFavourites);
        server.post("/api/Product/DeleteFavorite", this::deleteFavourites);
    }

    /** Adds products to the user's favourites (AddFavoriteRequestModel.FavoriteModelList[].SPUID / PID). */
    private Answer addFavourites(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        com.google.gson.JsonElement list = req.get("FavoriteModelList");
        if (list != null && list.isJsonArray()) {
            for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                Product p = store.product(Req.asInt(Req.field(e.getAsJsonObject(), "SPUID"), 0));
                if (p == null) {
                    p = store.productByPid(Req.asInt(Req.field(e.getAsJsonObject(), "PID"), 0));
                }
                if (p != null) {
                    u.favourites.add(p.spuId);
                }
            }
        }
        return Answer.ok(u.favourites.size());
    }

    /**
     * Removes products from the user's favourites, named by PID (DeleteFavoriteRequestModel.PIDList)
     * or by the bag lines that hold them (ShopCarOperationRequestModel.ShopCartIDList).
     */
    private Answer deleteFavourites(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        for (int pid : req.ids("PIDList")) {
            Product p = store.productByPid(pid);
            if (p != null) {
                u.favourites.remove(p.spuId);
            }
        }
        for (int lineId : req.ids("ShopCartIDList")) {
            shopserver.store.BagLine l = store.bagLine(lineId);
            if (l != null && l.owner.equals(req.ownerKey())) {
                u.favourites.remove(l.spuId);
            }
        }
        return Answer.ok(u.favourites.size());
    }

    /** Counters of the me tab: UserCenterResultModel. */
    private Answer userCenter(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        long awaiting = 0, shipping = 0, receipt = 0, evaluation = 0;
        for (Order o : store.ordersOf(u.id)) {
            if (o.status == Order.AWAITING_PAYMENT) {
                awaiting++;
            } else if (o.status == Order.AWAITING_SHIPMENT) {
                shipping++;
            } else if (o.status == Order.SHIPPED) {
                receipt++;
            } else if (o.status == Order.DELIVERED && hasUnreviewedLine(o)) {
                evaluation++;
            }
        }
        long unreadMessages = 0;
        for (Message m : store.messages) {
            if (m.userId == u.id && !m.read && !m.fromUser) {
                unreadMessages++;
            }
        }
        long unreadReviews = 0;
        for (Review r : store.reviewsBy(u.id)) {
            if (r.replyUnread) {
                unreadReviews++;
            }
        }
        return Answer.ok(obj(
                "awaitingCount", awaiting,
                "shippingCount", shipping,
                "receiptCount", receipt,
                "evaluationCount", evaluation,
                "messageUnReadCount", unreadMessages,
                "reviewsUnReadCount", unreadReviews,
                "vaildCouponCount", (long) store.validCouponsOf(u.id, System.currentTimeMillis()).size()));
    }

    private static boolean hasUnreviewedLine(Order o) {
        for (Order.Line l : o.lines) {
            if (!l.reviewed) {
                return true;
            }
        }
        return false;
    }

    /**
     * The signed-in account. Two models read this answer: UserInfoResultModel (Gson, exact names)
     * and LoginUser (fastjson); where their names differ (headImage, inviteCode) both are sent.
     */
    private Answer userInfo(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(Views.loginUser(req, store, u));
    }

    /** How many friends used the user's invite code, and the coupons that earned: GetMyInviteInfoResultModel. */
    private Answer inviteInfo(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        int invited = 0;
        for (User other : store.users) {
            if (other.invitedBy == u.id) {
                invited++;
            }
        }
        List<Object> coupons = new ArrayList<>();
        for (Coupon c : store.coupons(Coupon.Kind.INVITE, u.id)) {
            coupons.add(obj(
                    "ID", c.id,
                    "CouponID", c.id,
                    "CodeName", c.code,
                    "Instruction", c.description,
                    "Value", (int) c.appValue(),
                    "DiscountType", c.discountType,
                    "MinShopCartMoney", (int) c.minAmount,
                    "UseBeginTime", Json.date(c.beginTime),
                    "UseEndTime", Json.date(c.endTime),
                    "OrderID", c.orderId,
                    "UserID", u.id,
                    "CultureID", u.cultureId,
                    "Status", c.used ? 1 : 0));
        }
        return Answer.ok(obj("InviteUserCount", invited, "InviteCouponList", coupons));
    }

    /**
     * Which of the products named in SpuIds ("12,34,") the user has as favourites:
     * GetFavoriteResultModel.spuUserFavoriteList (empty for a guest, whose favourites stay on the device).
     */
    private Answer favouriteState(Req req) {
        User u = store.user(req.userId());
        List<Product> found = new ArrayList<>();
        if (u != null) {
            for (int id : req.ids("SpuIds")) {
                Product p = store.product(id);
                if (p != null && u.favourites.contains(id)) {
                    found.add(p);
                }
            }
        }
        return Answer.ok(obj("totalCount", found.size(), "spuUserFavoriteList", Views.products(req, store, found)));
    }

    /** One page of the user's favourites, newest first (ListRequestModel): GetFavoriteResultModel. */
    private Answer favourites(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        List<Product> all = new ArrayList<>();
        for (int id : u.favourites) {
            Product p = store.product(id);
            if (p != null) {
                all.add(0, p);
            }
        }
        return Answer.ok(obj("totalCount", all.size(),
                "mongoDBSpuListModelList", Views.products(req, store, page(all, req))));
    }

    /**
     * One page of the products the user (or this device) looked at, most recent first
     * (SpuUserRecentHistoryRequestModel): BrowsedFroductResultModel, not yet written, which reads
     * getProductList and getTotalCount.
     */
    private Answer recentlyViewed(Req req) {
        List<Product> all = new ArrayList<>();
        for (int id : store.history.getOrDefault(req.ownerKey(), new ArrayList<>())) {
            Product p = store.product(id);
            if (p != null) {
                all.add(p);
            }
        }
        return Answer.ok(obj("TotalCount", all.size(), "ProductList", Views.products(req, store, page(all, req))));
    }

    private static <T> List<T> page(List<T> all, Req req) {
        int size = Math.max(1, req.integer("pageSize", 20));
        int index = Math.max(1, req.integer("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
