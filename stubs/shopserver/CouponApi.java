// Stand-in for the shop's web API, on loopback: the coupons in the account (usable, used or
// expired), coupons collected from a push message, and invitations (the friends invited, entering
// a friend's invite code).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.store.Coupon;
import shopserver.store.Device;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class CouponApi implements ShopServer.Area {
    /** The coupon an inviter earns for each friend who enters the code. */
    private static final double INVITE_VALUE = 8;
    private static final double INVITE_MIN = 40;
    private static final long INVITE_DAYS = 60;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/usercenter/getcouponlist", this::coupons);
        server.post("/api/device/CollectAppCouponMapping", this::collectPushCoupon);
        server.post("/api/UserCenter/GetInviteUser", this::invitedFriends);
        server.post("/api/UserCenter/UseInviteCode", this::useInviteCode);
    }

    /**
     * One page of the user's coupons (ListRequestModel.Flag "unused": usable now; "usedexpired":
     * used or expired): MyCouponListUserModel (read with plain Gson on the usable page).
     */
    private Answer coupons(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        long now = System.currentTimeMillis();
        boolean unused = !"usedexpired".equalsIgnoreCase(req.str("Flag"));
        List<Coupon> shown = new ArrayList<>();
        int expired = 0;
        for (Coupon c : store.coupons) {
            if (c.userId != u.id) {
                continue;
            }
            boolean valid = c.validAt(now);
            if (!valid && (c.used || c.endTime <= now)) {
                expired++;
            }
            if (valid == unused && (valid || c.used || c.endTime <= now)) {
                shown.add(c);
            }
        }
        shown.sort(Comparator.comparingLong(c -> c.endTime));
        List<Object> list = new ArrayList<>();
        for (Coupon c : Views.page(shown, req)) {
            list.add(obj(
                    "ID", c.id,
                    "CouponID", c.templateId > 0 ? c.templateId : c.id,
                    "CodeName", c.code,
                    "Instruction", c.description,
                    "Value", c.appValue(),
                    "DiscountValue", c.value,
                    "DiscountType", c.discountType,
                    "MinShopCartMoney", c.minAmount,
                    "CouponKind", 0,
                    "CouponType", c.couponType,
                    "UseBeginTime", Json.date(c.beginTime),
                    "UseEndTime", Json.date(c.endTime),
                    "OrderID", c.orderId,
                    "UserID", u.id,
                    "CultureID", u.cultureId,
                    "Status", c.used ? 1 : 0,
                    "IsUseScopeAll", true,
                    "UseScopeType", 0));
        }
        int invited = 0;
        for (User other : store.users) {
            invited += other.invitedBy == u.id ? 1 : 0;
        }
        return Answer.ok(obj("couponList", list, "totalCount", shown.size(), "expiredCount", expired,
                "inviteUserCount", invited, "rate", Views.rates(store)));
    }

    /**
     * Collects the coupon a push message offered (PushCouponRequestModel: CouponID, CouponType 1 for a
     * signed-in user, who gets a copy; 0 for a guest device, which keeps it for its first order).
     */
    private Answer collectPushCoupon(Req req) {
        long now = System.currentTimeMillis();
        Coupon c = store.coupon(req.integer("CouponID", 0));
        if (c == null || c.userId != 0 || !c.validAt(now)) {
            return Answer.fail(Answer.NOT_FOUND, "This coupon is no longer offered.");
        }
        User u = store.user(req.userId());
        if (req.integer("CouponType", 0) == 1 && u != null) {
            for (Coupon held : store.coupons) {
                if (held.userId == u.id && held.templateId == c.id) {
                    return Answer.fail(Answer.INVALID, "You already have this coupon.");
                }
            }
            Coupon copy = new Coupon(store.newId(), c.code, c.kind, c.value);
            copy.description = c.description;
            copy.discountType = c.discountType;
            copy.minAmount = c.minAmount;
            copy.beginTime = now;
            copy.endTime = c.endTime;
            copy.userId = u.id;
            copy.templateId = c.id;
            store.coupons.add(copy);
            return Answer.ok(copy.id);
        }
        Device d = store.device(req.deviceId());
        d.appCouponId = c.id;
        d.appCouponIssuedAt = now;
        return Answer.ok(c.id);
    }

    /**
     * The friends who entered the user's invite code: a list of InvitedUserBean (plain Gson); a
     * friend without a name goes by the e-mail address (InvitedUserBean.getUserName cuts it at @).
     */
    private Answer invitedFriends(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        List<Object> out = new ArrayList<>();
        for (User other : store.users) {
            if (other.invitedBy != u.id) {
                continue;
            }
            Map<String, Object> friend = obj(
                    "ID", other.id,
                    "UserID", other.id,
                    "FirstName", other.firstName.isEmpty() ? other.email : other.firstName,
                    "LastName", other.lastName,
                    "Sex", other.sex,
                    "JobType", 0,
                    "BirthDay", other.birthday,
                    "HeadImage", Views.headUrl(req, other),
                    "InviteSendTimes", 1,
                    "InviteUserID", u.id,
                    "UseInviteCodeDateTime", Json.date(other.invitedTime));
            out.add(friend);
        }
        return Answer.ok(out);
    }

    /**
     * Enters a friend's invite code (UseInviteCodeRequestModel.inviteCode): the friend earns a
     * coupon. Refused with the codes InviteFriendsActivity tells apart: -500 for an unknown code,
     * -501 for the user's own code, -502 for a user already invited.
     */
    private Answer useInviteCode(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        String code = req.str("inviteCode") == null ? "" : req.str("inviteCode").trim().toUpperCase(Locale.ROOT);
        User inviter = null;
        for (User other : store.users) {
            if (other.inviteCode != null && other.inviteCode.equalsIgnoreCase(code)) {
                inviter = other;
            }
        }
        if (inviter == null) {
            return Answer.fail(-500, "The invitation code does not exist.");
        }
        if (inviter == u) {
            return Answer.fail(-501, "The invitation code is invalid.");
        }
        if (u.invitedBy != 0) {
            return Answer.fail(-502, "You have already entered an invitation code.");
        }
        long now = System.currentTimeMillis();
        u.invitedBy = inviter.id;
        u.invitedTime = now;
        Coupon earned = new Coupon(store.newId(), "INVITE" + (int) INVITE_VALUE + "-" + u.id, Coupon.Kind.INVITE, INVITE_VALUE);
        earned.description = "US$" + (int) INVITE_VALUE + " off for inviting a friend";
        earned.minAmount = INVITE_MIN;
        earned.beginTime = now;
        earned.endTime = now + INVITE_DAYS * 24 * 3600 * 1000;
        earned.userId = inviter.id;
        store.coupons.add(earned);
        return Answer.ok(true, "Thank you!");
    }
}
