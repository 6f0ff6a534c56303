// Stand-in for the shop's web API, on loopback: the bag tab's routes (piece count, the bag's
// contents in the chosen currency, the first-order app coupon shown over the bag).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.store.BagLine;
import shopserver.store.Coupon;
import shopserver.store.Currency;
import shopserver.store.Device;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class BagApi implements ShopServer.Area {
    private static final int MAX_BUY = 99;
    private static final int LOW_STOCK = 3;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/shopcart/GetShopCartCount", this::count);
        server.post("/api/shopcart/LoadShopCartWindow", this::bag);
        server.post("/api/device/GetFirstOrderAppCouponInfo", this::firstOrderAppCoupon);
    }

    /** Pieces in the bag; the app reads Data as text (JsonMSGModel.getData) and parses it. */
    private Answer count(Req req) {
        return Answer.ok(String.valueOf(store.bagCount(req.ownerKey())));
    }

    /** The bag in the requested currency (ShopCartRequestModel.CurrencyName): ShopCartResultModel. */
    private Answer bag(Req req) {
        Currency cur = store.currency(req.str("CurrencyName") == null ? store.baseCurrency : req.str("CurrencyName"));
        if (cur == null) {
            cur = store.currency(store.baseCurrency);
        }
        User user = store.user(req.userId());
        List<BagLine> lines = store.bagOf(req.ownerKey());
        lines.sort(Comparator.comparingLong((BagLine l) -> -l.addedAt));
        List<Object> items = new ArrayList<>();
        double total = 0, discount = 0;
        for (BagLine l : lines) {
            Product p = store.product(l.spuId);
            if (p == null) {
                continue;
            }
            Product.Sku sku = p.sku(l.skuId);
            int stock = sku == null ? 0 : sku.stock;
            boolean valid = p.onSale() && stock > 0;
            double unit = convert(p.price(), cur);
            double market = convert(p.marketPrice, cur);
            double last = Json.money(unit * l.count);
            if (valid && l.chosen) {
                total += last;
                discount += Json.money((market - unit) * l.count);
            }
            StringBuilder leiMu = new StringBuilder();
            for (int id : store.lineage(p.categoryId)) {
                leiMu.append(leiMu.length() == 0 ? "" : ",").append(id);
            }
            String image = p.images.isEmpty() ? "" : req.img(p.images.get(0));
            items.add(obj(
                    "ShopCartID", l.id,
                    "SPUID", p.spuId,
                    "SKUID", l.skuId,
                    "PID", p.pid,
                    "Title", p.title,
                    "TitleURL", p.slug,
                    "ImgUrl", image,
                    "ImageUrl", image,
                    "UnitPrice", unit,
                    "MarketPrice", market,
                    "ShowUnitPrice", show(unit, cur),
                    "ShowMarketPrice", show(market, cur),
                    "BuyCount", l.count,
                    "LastPrice", last,
                    "ShowLastPrice", show(last, cur),
                    "Amount", last,
                    "SpecificationCode", String.valueOf(l.skuId),
                    "SpecificationText", sku == null ? "" : "Color: " + sku.colour + "; Size: " + sku.size,
                    "ItemType", "normal",
                    "CultureID", req.cultureId(),
                    "MaxBuyCount", Math.max(1, Math.min(MAX_BUY, stock)),
                    "MinBuyCount", 1,
                    "IsValidSku", valid,
                    "IsValid", valid,
                    "IsFavorite", user != null && user.favourites.contains(p.spuId) ? 1 : 0,
                    "PromotionProductStock", 0,
                    "StockTip", valid && stock <= LOW_STOCK ? "Only " + stock + " left" : valid ? "" : "Sold out",
                    "CategoryID", p.categoryId,
                    "LeiMuIds", leiMu.toString(),
                    "LeiMuLeafIds", String.valueOf(p.categoryId),
                    "UserId", req.userId(),
                    "isChoice", l.chosen));
        }
        return Answer.ok(obj(
                "shopCartInnerProductModelListSize", items.size(),
                "shopCartInnerProductModelList", items,
                "productTotalMoney", Json.money(total),
                "productDiscountMoney", Json.money(discount),
                "cartTotalMoney", Json.money(total)));
    }

    private static double convert(double base, Currency cur) {
        return Json.money(base * cur.rate);
    }

    private static String show(double amount, Currency cur) {
        return cur.symbol + String.format(Locale.ENGLISH, "JPY".equals(cur.code) ? "%.0f" : "%.2f", amount);
    }

    /**
     * The first-order coupon this device collected from a push, if any: PushExtraBean under Data
     * (SearchCouponResultModel, not yet written, reads getData()).
     */
    private Answer firstOrderAppCoupon(Req req) {
        Map<String, Object> rates = Views.rates(store);
        Device d = store.devices.get(req.deviceId());
        Coupon c = d == null || d.appCouponId == 0 ? null : store.coupon(d.appCouponId);
        if (c == null) {
            return Answer.ok(obj("OrderPushType", 0, "IsHaveCouponInfo", false, "IsUse", false, "BaseCurrency", rates));
        }
        User user = store.user(req.userId());
        return Answer.ok(obj(
                "CouponType", c.couponType,
                "OrderPushType", 1,
                "IsBindUser", user != null,
                "BindUser", user == null ? "" : user.email,
                "IssueTime", Json.dashDate(d.appCouponIssuedAt),
                "ManualCouponDesc", c.description,
                "ManualCouponID", c.id,
                "ManualCouponName", c.code,
                "ManualCouponDiscountType", c.discountType,
                "ManualCouponValue", (int) c.value,
                "LandUrl", "",
                "ContentID", 0,
                "IsUse", c.used,
                "IsHaveCouponInfo", true,
                "BaseCurrency", rates));
    }
}
