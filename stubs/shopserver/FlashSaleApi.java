// Stand-in for the shop's web API, on loopback: the flash sale routes (the products of the running
// or coming flash sales, the flash sale adverts, reminders for a coming sale).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.Ad;
import shopserver.store.FlashSale;
import shopserver.store.Product;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class FlashSaleApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/flashsale/GetListProduct", this::products);
        server.post("/api/Publicize/GetFlashSaleCombinePublicize", this::combinePublicize);
        server.post("/api/Publicize/GetFlashSalePublicize", this::flashSalePublicize);
        server.post("/api/Publicize/GetPreFlashSalePublicize", this::preFlashSalePublicize);
        server.post("/api/FlashSale/GetSubscriptionInfo", this::subscriptions);
        server.post("/api/flashsale/Subscription", this::subscribe);
    }

    /**
     * The products of the running flash sales, or of those to come (FlashSaleRequestModel:
     * isUpComing, FlashSaleId 0 for all): FlashSalePubllicizeModel. Prices are in the base currency
     * with the rates; the money fields the model declares as text are sent as text.
     */
    private Answer products(Req req) {
        long now = System.currentTimeMillis();
        boolean upcoming = req.bool("isUpComing");
        int only = req.integer("FlashSaleId", 0);
        List<Object> sales = new ArrayList<>();
        List<Object> products = new ArrayList<>();
        for (FlashSale f : store.flashSales) {
            if ((upcoming ? !f.upcomingAt(now) : !f.runningAt(now)) || (only != 0 && f.id != only)) {
                continue;
            }
            sales.add(obj("ID", f.id, "Name", f.name));
            for (FlashSale.Item item : f.items) {
                Product p = store.product(item.spuId);
                if (p == null || !p.onSale()) {
                    continue;
                }
                Product.Sku sku = p.sku(item.skuId);
                String price = String.valueOf(item.price);
                products.add(obj(
                        "SPUID", String.valueOf(p.spuId),
                        "PID", p.pid,
                        "DetailId", f.id * 1000 + p.spuId,
                        "SKUID", item.skuId,
                        "ProductType", 5,
                        "PriceFlashID", f.id,
                        "Title", p.title,
                        "TitleURL", p.slug,
                        "MarketPrice", String.valueOf(p.marketPrice),
                        "ActivePrice", 0.0,
                        "ActivePriceM", "0",
                        "ActivePriceApp", "0",
                        "SellPrice", p.sellPrice,
                        "SellPriceM", p.sellPrice,
                        "SellPriceApp", p.sellPrice,
                        "PromotionPrice", price,
                        "PromotionPriceM", price,
                        "PromotionPriceApp", price,
                        "SpecificationText", sku == null ? "" : "Color: " + sku.colour + "; Size: " + sku.size,
                        "Stock", item.stock,
                        "Image", p.images.isEmpty() ? "" : req.img(p.images.get(0)),
                        "BeginTime", Json.date(f.beginTime),
                        "EndTime", Json.date(f.endTime)));
            }
        }
        return Answer.ok(obj("resultTime", Json.date(now), "falshSaleList", sales, "productList", products,
                "Rate", Views.rates(store)));
    }

    /**
     * The flash sale page's banners and one advert per running flash sale, whose link ends in
     * "-<flash sale id>/" (the app groups the products by it): FlashSaleModel.
     */
    private Answer combinePublicize(Req req) {
        long now = System.currentTimeMillis();
        List<Ad> banner = store.ads(Ad.Position.FLASH_SALE, 0, now);
        List<Ad> coming = store.ads(Ad.Position.PRE_FLASH_SALE, 0, now);
        List<Object> entries = new ArrayList<>();
        for (Ad a : store.ads(Ad.Position.FLASH_SALE_ENTRY, 0, now)) {
            FlashSale f = store.flashSale(flashSaleIdOf(a.href));
            if (f != null && f.runningAt(now)) {
                entries.add(publicize(req, a, f.endTime));
            }
        }
        return Answer.ok(obj(
                "flashSaleImage", banner.isEmpty() ? null : publicize(req, banner.get(0), 0),
                "preFlashSaleImage", coming.isEmpty() ? null : publicize(req, coming.get(0), 0),
                "publicizeList", entries));
    }

    private static int flashSaleIdOf(String href) {
        String[] parts = href.split("-");
        try {
            return Integer.parseInt(parts[parts.length - 1].replace("/", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> publicize(Req req, Ad a, long endTime) {
        Map<String, Object> m = Views.publicize(req, a);
        m.put("EndTime", endTime == 0 ? null : Json.date(endTime));
        return m;
    }

    /** The flash sale banner alone: PubliczeListModel. */
    private Answer flashSalePublicize(Req req) {
        return Answer.ok(Views.publicizeList(req, store.ads(Ad.Position.FLASH_SALE, 0, System.currentTimeMillis())));
    }

    /** The banner of the flash sales to come: PubliczeListModel. */
    private Answer preFlashSalePublicize(Req req) {
        return Answer.ok(Views.publicizeList(req, store.ads(Ad.Position.PRE_FLASH_SALE, 0, System.currentTimeMillis())));
    }

    /** The reminders this user (or device) asked for: GetSubscriptModel (read with plain Gson). */
    private Answer subscriptions(Req req) {
        List<Object> out = new ArrayList<>();
        for (FlashSale f : store.flashSales) {
            for (String s : f.subscriptions) {
                String[] parts = s.split("\\|");
                if (parts[0].equals(req.ownerKey())) {
                    Product p = store.product(Integer.parseInt(parts[1]));
                    out.add(obj("FlashId", f.id, "PID", p == null ? 0 : p.pid, "SPUID", Integer.parseInt(parts[1])));
                }
            }
        }
        return Answer.ok(out);
    }

    /**
     * Asks to be told when a coming flash sale starts (FlashSaleSubscriptionRequestModel: FlashID,
     * SPUID): FlashSaleSubscriptionResultModel (read with plain Gson, Success).
     */
    private Answer subscribe(Req req) {
        long now = System.currentTimeMillis();
        FlashSale f = store.flashSale(req.integer("FlashID", 0));
        int spuId = req.integer("SPUID", 0);
        if (f == null || f.item(spuId) == null) {
            return Answer.fail(Answer.NOT_FOUND, "This product is not in that flash sale.");
        }
        if (!f.upcomingAt(now)) {
            return Answer.fail(Answer.INVALID, "This flash sale has already started.");
        }
        String key = req.ownerKey() + "|" + spuId;
        if (!f.subscriptions.contains(key)) {
            f.subscriptions.add(key);
        }
        return Answer.ok(true);
    }
}
