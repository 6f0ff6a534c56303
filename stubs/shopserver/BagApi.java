// Stand-in for the shop's web API, on loopback: the bag's routes (piece count, the bag's contents
// in the chosen currency, adding from a product page, changing amounts, deleting lines, moving
// lines to the favourites, the address check before checkout, the first-order app coupon shown
// over the bag).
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
        server.post("/api/shopcart/AddToShopCart", this::add);
        server.post("/api/ShopCart/GetShopCartBuyCount", this::countsOfSkus);
        server.post("/api/shopcart/ChangeAmount", this::changeAmount);
        server.post("/api/shopcart/DeleteShopCart", this::delete);
        server.post("/api/shopcart/EditFavorite", this::moveToFavourites);
        server.post("/api/shopcart/IsExistAddress", this::hasAddress);
    }

    /**
     * Adds a SKU to the bag (AddToShopCartRequestModel: SkuId or SpecificationCode, SPUID,
     * ShopCount); the same SKU again raises the line's amount. Data is the bag's new piece count.
     */
    private Answer add(Req req) {
        Product p = store.product(req.integer("SPUID", 0));
        if (p == null) {
            p = store.productByPid(req.integer("PID", 0));
        }
        if (p == null || !p.onSale()) {
            return Answer.fail(Answer.NOT_FOUND, "This product is no longer sold.");
        }
        Product.Sku sku = p.sku(req.integer("SkuId", 0));
        if (sku == null) {
            sku = Catalog.skuOf(store, p, req.str("SpecificationCode"));
        }
        if (sku == null) {
            return Answer.fail(Answer.INVALID, "Please choose a color and a size.");
        }
        int count = Math.max(1, req.integer("ShopCount", 1));
        String owner = req.ownerKey();
        int inBag = store.inBag(owner, sku.skuId);
        if (inBag + count > Math.min(MAX_BUY, sku.stock)) {
            return Answer.fail(Answer.INVALID, sku.stock == 0 ? "Sold out." : "Only " + sku.stock + " left.");
        }
        BagLine line = null;
        for (BagLine l : store.bagOf(owner)) {
            if (l.skuId == sku.skuId) {
                line = l;
            }
        }
        if (line == null) {
            line = new BagLine(store.newId(), owner, p.spuId, sku.skuId, 0, System.currentTimeMillis());
            store.bag.add(line);
        }
        line.count += count;
        line.chosen = true;
        return Answer.ok(String.valueOf(store.bagCount(owner)));
    }

    /** How many of each SKU named in skuIds ("1,2") the bag holds: Data is a map SKU id -> pieces. */
    private Answer countsOfSkus(Req req) {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (int skuId : req.ids("skuIds")) {
            out.put(String.valueOf(skuId), store.inBag(req.ownerKey(), skuId));
        }
        return Answer.ok(out);
    }

    /**
     * Sets the amounts of bag lines (ChangeAmountRequestModel: ShopCartIDList with BuyCountList; 0
     * removes the line): the bag as ShopCartResultModel.
     */
    private Answer changeAmount(Req req) {
        List<Integer> ids = req.ids("ShopCartIDList");
        List<Integer> counts = req.ids("BuyCountList");
        if (ids.size() != counts.size()) {
            return Answer.fail(Answer.INVALID, "Each bag line needs an amount.");
        }
        for (int i = 0; i < ids.size(); i++) {
            BagLine l = ownLine(req, ids.get(i));
            if (l == null) {
                return Answer.fail(Answer.NOT_FOUND, "This item is no longer in your bag.");
            }
            Product.Sku sku = store.product(l.spuId).sku(l.skuId);
            int stock = sku == null ? 0 : sku.stock;
            if (counts.get(i) > Math.min(MAX_BUY, stock)) {
                return Answer.fail(Answer.INVALID, "Only " + stock + " left.");
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            BagLine l = ownLine(req, ids.get(i));
            if (counts.get(i) <= 0) {
                store.bag.remove(l);
            } else {
                l.count = counts.get(i);
            }
        }
        return bag(req);
    }

    private BagLine ownLine(Req req, int id) {
        BagLine l = store.bagLine(id);
        return l != null && l.owner.equals(req.ownerKey()) ? l : null;
    }

    /** Removes bag lines (ShopCarOperationRequestModel.ShopCartIDList): the bag as ShopCartResultModel. */
    private Answer delete(Req req) {
        for (int id : req.ids("ShopCartIDList")) {
            BagLine l = ownLine(req, id);
            if (l != null) {
                store.bag.remove(l);
            }
        }
        return bag(req);
    }

    /**
     * Adds the products of bag lines to the signed-in user's favourites (ShopCartIDList); the lines
     * stay in the bag: the bag as ShopCartResultModel.
     */
    private Answer moveToFavourites(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        for (int id : req.ids("ShopCartIDList")) {
            BagLine l = ownLine(req, id);
            if (l != null) {
                u.favourites.add(l.spuId);
            }
        }
        return bag(req);
    }

    /** Whether the signed-in user has a shipping address: Data "true" or "false" (read as text). */
    private Answer hasAddress(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(String.valueOf(!store.addressesOf(u.id, shopserver.store.Address.SHIPPING).isEmpty()));
    }

    /** Pieces in the bag; the app reads Data as text (JsonMSGModel.getData) and parses it. */
    private Answer count(Req req) {
        return Answer.ok(String.valueOf(store.bagCount(req.ownerKey())));
    }

    /** The bag in the requested currency (ShopCartRequestModel.CurrencyName): ShopCartResultModel. */
    Answer bag(Req req) {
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
            double unit = convert(store.priceNow(p, System.currentTimeMillis()), cur);
            shopserver.store.FlashSale flash = store.runningFlashSale(p.spuId, System.currentTimeMillis());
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
                    "ProductSameImageUrl", image,
                    "UnitPrice", unit,
                    "MarketPrice", market,
                    "ShowUnitPrice", show(unit, cur),
                    "ShowMarketPrice", show(market, cur),
                    "BuyCount", l.count,
                    "LastPrice", last,
                    "ShowLastPrice", show(last, cur),
                    "Amount", last,
                    "SpecificationCode", String.valueOf(l.skuId),
                    "SpecificationText", sku == null ? "" : "Color=" + sku.colour + "&Size=" + sku.size,
                    "ItemType", flash != null ? "flash_buy" : store.preSaleOf(p.spuId) != null ? "presale" : "normal",
                    "CultureID", req.cultureId(),
                    "MaxBuyCount", Math.max(1, Math.min(MAX_BUY, stock)),
                    "MinBuyCount", 1,
                    "IsValidSku", valid,
                    "IsValid", valid,
                    "IsFavorite", user != null && user.favourites.contains(p.spuId) ? 1 : 0,
                    "PromotionProductStock", flash == null ? 0 : flash.item(p.spuId).stock,
                    "StockTip", valid && stock <= LOW_STOCK ? "Only " + stock + " left" : valid ? "" : "Sold out",
                    "CategoryID", p.categoryId,
                    "LeiMuIds", leiMu.toString(),
                    "LeiMuLeafIds", String.valueOf(p.categoryId),
                    "UserId", req.userId()));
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
                "ManualCouponValue", (int) c.appValue(),
                "LandUrl", "",
                "ContentID", 0,
                "IsUse", c.used,
                "IsHaveCouponInfo", true,
                "BaseCurrency", rates));
    }
}
