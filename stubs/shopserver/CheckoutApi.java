// Stand-in for the shop's web API, on loopback: checkout (the payment window with address, shipping
// methods, payment methods and totals; coupons at checkout; creating the order from bag lines).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.Address;
import shopserver.store.BagLine;
import shopserver.store.Coupon;
import shopserver.store.Currency;
import shopserver.store.Dispatcher;
import shopserver.store.FlashSale;
import shopserver.store.Order;
import shopserver.store.PreSale;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class CheckoutApi implements ShopServer.Area {
    /** CouponUseState of a coupon that applies to the bag now. */
    private static final int USABLE = 5;
    private static final int BELOW_MINIMUM = 2;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/shopcart/LoadPaymentWindow", this::paymentWindow);
        server.post("/api/shopcart/ReLoadPaymentWindow", this::orderPaymentWindow);
        server.post("/api/shopcart/UseCoupon", this::useCoupon);
        server.post("/api/shopcart/LoadCouponList", this::couponList);
        server.post("/api/shopcart/CreateOrder", this::createOrder);
    }

    /** What some bag lines cost with an address, a shipping method and a coupon (base currency). */
    private final class Quote {
        final List<BagLine> lines = new ArrayList<>();
        final List<BagLine> invalid = new ArrayList<>();
        double goods;
        double market;
        double shipping;
        Coupon coupon;
        String couponProblem = "";
        double couponReduction;
        Dispatcher dispatcher;

        Quote(Req req, List<Integer> shopCartIds, int dispatcherId, String couponCode, long now) {
            for (BagLine l : store.bagOf(req.ownerKey())) {
                if (!shopCartIds.isEmpty() ? !shopCartIds.contains(l.id) : !l.chosen) {
                    continue;
                }
                Product p = store.product(l.spuId);
                Product.Sku sku = p == null ? null : p.sku(l.skuId);
                if (p == null || !p.onSale() || sku == null || sku.stock < l.count) {
                    invalid.add(l);
                    continue;
                }
                lines.add(l);
                goods += store.priceNow(p, now) * l.count;
                market += p.marketPrice * l.count;
            }
            goods = Json.money(goods);
            market = Json.money(market);
            dispatcher = store.dispatcher(dispatcherId);
            shipping = dispatcher == null ? 0 : dispatcher.priceFor(goods);
            if (couponCode != null && !couponCode.trim().isEmpty()) {
                Coupon c = usableCoupon(req.userId(), couponCode.trim(), now);
                if (c == null) {
                    couponProblem = "This coupon code is invalid or has expired.";
                } else if (goods < c.minAmount) {
                    couponProblem = "This coupon needs a subtotal of US$" + Views.money(store.currency("USD"), c.minAmount) + ".";
                } else {
                    coupon = c;
                    couponReduction = c.reduction(goods);
                }
            }
        }

        double total() {
            return Json.money(goods + shipping - couponReduction);
        }
    }

    /**
     * A coupon the user may use now: one they hold by this code, else a code coupon of a topic page
     * (one anyone may type in).
     */
    private Coupon usableCoupon(int userId, String code, long now) {
        Coupon open = null;
        for (Coupon c : store.coupons) {
            if (!c.code.equalsIgnoreCase(code) || !c.validAt(now)) {
                continue;
            }
            if (c.userId == userId && userId != 0) {
                return c;
            }
            if (c.userId == 0 && c.couponType == 0 && c.kind == Coupon.Kind.TOPIC && userId != 0) {
                open = c;
            }
        }
        return open;
    }

    private static double in(Currency cur, double base) {
        return Json.money(base * cur.rate);
    }

    /**
     * The payment window for bag lines (AddressRequestModel: shopCartIDList, addressID, dispatcherID,
     * couponCode, currencyName): PaymentDetailsAddressModel in the named currency.
     */
    private Answer paymentWindow(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        long now = System.currentTimeMillis();
        Quote q = new Quote(req, req.ids("shopCartIDList"), req.integer("dispatcherID", 0), req.str("couponCode"), now);
        if (q.lines.isEmpty() && q.invalid.isEmpty()) {
            return Answer.fail(Answer.INVALID, "Your bag is empty.");
        }
        Address address = shippingAddress(u, req.integer("addressID", 0));
        return Answer.ok(window(req, u, q, address, Views.currencyOf(req, store), now, lastPayment(u)));
    }

    private Address shippingAddress(User u, int id) {
        Address a = store.address(id);
        if (a != null && a.userId == u.id) {
            return a;
        }
        List<Address> all = store.addressesOf(u.id, Address.SHIPPING);
        for (Address each : all) {
            if (each.isDefault) {
                return each;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private int lastPayment(User u) {
        int last = 0;
        long time = 0;
        for (Order o : store.ordersOf(u.id)) {
            if (o.paymentId != 0 && o.createTime > time) {
                last = o.paymentId;
                time = o.createTime;
            }
        }
        return last;
    }

    private Map<String, Object> window(Req req, User u, Quote q, Address address, Currency cur, long now, int lastPayment) {
        List<Object> dispatchers = new ArrayList<>();
        for (Dispatcher d : store.dispatchers) {
            double price = d.priceFor(q.goods);
            dispatchers.add(obj(
                    "dispatcherID", d.id,
                    "dispatcherName", d.name,
                    "minDay", String.valueOf(d.minDays),
                    "maxDay", String.valueOf(d.maxDays),
                    "shippingPrice", Views.money(cur, in(cur, d.price)),
                    "shippingDiscountPrice", in(cur, d.price - price),
                    "shippingTotalPrice", in(cur, price)));
        }
        List<Object> lines = new ArrayList<>();
        for (BagLine l : q.lines) {
            lines.add(line(req, l, false));
        }
        for (BagLine l : q.invalid) {
            lines.add(line(req, l, true));
        }
        int couponCount = 0;
        for (Coupon c : store.validCouponsOf(u.id, now)) {
            if (q.goods >= c.minAmount) {
                couponCount++;
            }
        }
        Map<String, Object> userAddress = address == null ? null : Views.address(store, address);
        return obj(
                "resultTime", Json.date(now),
                "shortSymbol", cur.symbol,
                "symbol", cur.code,
                "inToOrderTime", Json.date(now),
                "productTotalMoney", Views.money(cur, in(cur, q.goods)),
                "productDiscountMoney", Views.money(cur, in(cur, q.market - q.goods)),
                "cartTotalMoney", Views.money(cur, in(cur, q.total())),
                "userAddress", userAddress,
                "paymentList", payments(req),
                "dispatcherList", dispatchers,
                "shopCartListResultModel", lines,
                "lastPaymentType", lastPayment,
                "couponCount", couponCount,
                "couponDiscountMoney", in(cur, q.couponReduction),
                "couponDiscountValue", q.coupon != null && q.coupon.discountType == Coupon.PERCENT_OFF ? (int) q.coupon.value : 0);
    }

    private List<Object> payments(Req req) {
        return Json.list(
                obj("paymentID", Order.PAYPAL, "paymentName", "PayPal", "logoSrc", req.img("pay-paypal-48x24")),
                obj("paymentID", Order.CARD, "paymentName", "Credit Card", "logoSrc", req.img("pay-card-48x24")),
                obj("paymentID", Order.ADYEN_CARD, "paymentName", "Credit Card (Adyen)", "logoSrc", req.img("pay-adyen-48x24")));
    }

    /**
     * A bag line of the payment window. Its isInvalid and isInvalidSKU flags are true while the line
     * can be bought (the checkout lists lines with either flag false as not available).
     */
    private Map<String, Object> line(Req req, BagLine l, boolean invalid) {
        Product p = store.product(l.spuId);
        return obj(
                "shopCartID", String.valueOf(l.id),
                "spuID", String.valueOf(l.spuId),
                "skuID", String.valueOf(l.skuId),
                "buyCount", l.count,
                "isInvalidSKU", !invalid,
                "isInvalid", !invalid,
                "imgUrl", p == null || p.images.isEmpty() ? "" : req.img(p.images.get(0)));
    }

    /**
     * The payment window of an order not paid yet (GetOrderInfoRequestModel.OrderID):
     * PaymentDetailsAddressModel with the order's amounts.
     */
    private Answer orderPaymentWindow(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Order o = store.order(req.integer("OrderID", 0));
        if (o == null || o.userId != u.id) {
            return Answer.fail(Answer.NOT_FOUND, "No such order.");
        }
        Currency cur = store.currency(o.currency);
        double market = 0;
        List<Object> lines = new ArrayList<>();
        for (Order.Line l : o.lines) {
            Product p = store.product(l.spuId);
            market += (p == null ? l.unitPrice : p.marketPrice) * l.count;
            lines.add(obj("shopCartID", "0", "spuID", String.valueOf(l.spuId), "skuID", String.valueOf(l.skuId),
                    "buyCount", l.count, "isInvalidSKU", true, "isInvalid", true,
                    "imgUrl", p == null || p.images.isEmpty() ? "" : req.img(p.images.get(0))));
        }
        Dispatcher d = store.dispatcher(o.dispatcherId);
        Address address = o.shipTo;
        return Answer.ok(obj(
                "resultTime", Json.date(System.currentTimeMillis()),
                "shortSymbol", cur.symbol,
                "symbol", cur.code,
                "inToOrderTime", Json.date(o.createTime),
                "productTotalMoney", Views.money(cur, in(cur, o.goodsTotal())),
                "productDiscountMoney", Views.money(cur, in(cur, market - o.goodsTotal())),
                "cartTotalMoney", Views.money(cur, in(cur, o.total())),
                "userAddress", address == null ? null : Views.address(store, address),
                "paymentList", payments(req),
                "dispatcherList", Json.list(obj("dispatcherID", d.id, "dispatcherName", d.name,
                        "minDay", String.valueOf(d.minDays), "maxDay", String.valueOf(d.maxDays),
                        "shippingPrice", Views.money(cur, in(cur, o.shipping)), "shippingDiscountPrice", 0.0,
                        "shippingTotalPrice", in(cur, o.shipping))),
                "shopCartListResultModel", lines,
                "lastPaymentType", o.paymentId,
                "couponCount", 0,
                "couponDiscountMoney", in(cur, o.discount),
                "couponDiscountValue", 0));
    }

    /**
     * Tries a coupon code on bag lines (AddressRequestModel with couponCode): UseCouponResultModel.
     * A code that does not apply comes back with CouponMessageStatus 0 and the reason in
     * CouponMessage (the app shows it and drops the code); one that applies with status 1 and the
     * new totals in the named currency.
     */
    private Answer useCoupon(Req req) {
        if (store.user(req.userId()) == null) {
            return Answer.notSignedIn();
        }
        Currency cur = Views.currencyOf(req, store);
        Quote q = new Quote(req, req.ids("shopCartIDList"), req.integer("dispatcherID", 0), req.str("couponCode"),
                System.currentTimeMillis());
        boolean applied = q.coupon != null;
        String message = applied ? "The coupon is applied." : q.couponProblem.isEmpty() ? "Please enter a coupon code." : q.couponProblem;
        double shippingFull = q.dispatcher == null ? 0 : q.dispatcher.price;
        return Answer.ok(obj(
                "IsExistCouponActie", String.valueOf(applied),
                "ProductTotalMoney", Views.money(cur, in(cur, q.goods)),
                "ProductDiscountMoney", Views.money(cur, in(cur, q.market - q.goods)),
                "ShippingPriceMoney", Views.money(cur, in(cur, q.shipping)),
                "ShippingDiscountMoney", Views.money(cur, in(cur, shippingFull - q.shipping)),
                "ShippingShortMoney", Views.money(cur, in(cur, q.dispatcher == null || q.dispatcher.freeFrom == 0 ? 0
                        : Math.max(0, q.dispatcher.freeFrom - q.goods))),
                "ShowShippingPrice", cur.symbol + Views.money(cur, in(cur, q.shipping)),
                "CouponReductionMoney", Views.money(cur, in(cur, q.couponReduction)),
                "MemberReductionMoney", Views.money(cur, 0),
                "CartTotalMoney", Views.money(cur, in(cur, q.total())),
                "CouponMessage", message,
                "CouponMessageStatus", applied ? 1 : 0,
                "TotalDiscountMoney", Views.money(cur, in(cur, q.market - q.goods + q.couponReduction)),
                "DutyFreeDescription", "",
                "DutyFreePrice", Views.money(cur, 0),
                "ItemCount", String.valueOf(q.lines.size())));
    }

    /**
     * The coupons the user holds, each marked whether it applies to these bag lines
     * (ListRequestModel: shopCartIDList, currencyName): LoadCouponListModel, read with plain Gson.
     */
    private Answer couponList(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        long now = System.currentTimeMillis();
        Currency cur = Views.currencyOf(req, store);
        Quote q = new Quote(req, req.ids("shopCartIDList"), 0, null, now);
        List<Object> out = new ArrayList<>();
        for (Coupon c : store.validCouponsOf(u.id, now)) {
            boolean usable = q.goods >= c.minAmount;
            out.add(obj(
                    "CodeName", c.code,
                    "CouponTip", usable ? "" : "Spend US$" + Views.money(store.currency("USD"), c.minAmount - q.goods) + " more to use it.",
                    "DiscountType", c.discountType,
                    "Value", c.appValue(),
                    "DiscountValue", c.value,
                    "DiscountMoney", in(cur, c.reduction(q.goods)),
                    "MinShopCartMoney", in(cur, c.minAmount),
                    "MinShopCartMoneyUSD", c.minAmount,
                    "UseBeginTime", Json.date(c.beginTime),
                    "UseBeginTimeOriginal", Json.date(c.beginTime),
                    "UseEndTime", Json.date(c.endTime),
                    "UseEndTimeOriginal", Json.date(c.endTime),
                    "CouponUseState", usable ? USABLE : BELOW_MINIMUM,
                    "PlatformJSON", "[1,2,3]",
                    "UserLevelJSON", "[]",
                    "CouponKind", 0,
                    "Instruction", c.description));
        }
        return Answer.ok(out);
    }

    /**
     * Creates the order from bag lines (PaymentRequestModel: shopCartIDList, shippingAddressID,
     * dispatcherID, couponCode, paymentID, currencyName): the lines leave the bag, stock is taken,
     * the coupon is used. CreateOrderResultModel; a PayPal order carries its PayPal page.
     */
    private Answer createOrder(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        long now = System.currentTimeMillis();
        Address address = store.address(req.integer("shippingAddressID", 0));
        if (address == null || address.userId != u.id) {
            return Answer.fail(Answer.INVALID, "Please choose a shipping address.");
        }
        shopserver.store.Country country = store.country(address.countryId);
        if (country != null && !country.provinces.isEmpty() && address.province.isEmpty()) {
            return Answer.fail(Answer.INVALID, "Please choose a state or province.");
        }
        Quote q = new Quote(req, req.ids("shopCartIDList"), req.integer("dispatcherID", 0), req.str("couponCode"), now);
        if (q.lines.isEmpty()) {
            return Answer.fail(Answer.INVALID, "None of these items can be ordered now.");
        }
        if (!q.couponProblem.isEmpty()) {
            return Answer.fail(Answer.INVALID, q.couponProblem);
        }
        Currency cur = Views.currencyOf(req, store);
        int id = store.newId();
        Order placed = new Order(id, "SO" + id, u.id, Order.AWAITING_PAYMENT, now);
        for (BagLine l : q.lines) {
            Product p = store.product(l.spuId);
            placed.lines.add(new Order.Line(l.spuId, l.skuId, l.count, store.priceNow(p, now)));
            p.sku(l.skuId).stock -= l.count;
            p.sold += l.count;
            FlashSale flash = store.runningFlashSale(p.spuId, now);
            if (flash != null) {
                flash.item(p.spuId).stock = Math.max(0, flash.item(p.spuId).stock - l.count);
            }
            PreSale pre = store.preSaleOf(p.spuId);
            if (pre != null) {
                pre.sold += l.count;
            }
            store.bag.remove(l);
        }
        placed.addressId = address.id;
        placed.shipTo = Store.copy(address);
        placed.dispatcherId = q.dispatcher.id;
        placed.shipping = q.shipping;
        placed.paymentId = req.integer("paymentID", 0);
        placed.currency = cur.code;
        placed.currencyRate = cur.rate;
        if (q.coupon != null) {
            placed.discount = q.couponReduction;
            placed.couponCode = q.coupon.code;
            if (q.coupon.userId == u.id) {
                q.coupon.used = true;
                q.coupon.orderId = placed.id;
            }
        }
        store.orders.add(placed);
        Map<String, Object> master = obj(
                "ID", placed.id,
                "UserID", u.id,
                "UserGuid", req.deviceId(),
                "OriginalProductTotalPrice", in(cur, placed.goodsTotal()),
                "OriginalShippingTotalPrice", in(cur, placed.shipping),
                "RealCurrentPayPrice", in(cur, placed.total()),
                "RealUSDPayTotalPrice", Json.money(placed.total()),
                "RealCurrentShippingPayPrice", in(cur, placed.shipping),
                "RealUSDShippingPayPrice", placed.shipping,
                "OrderMasterState", OrderApi.appState(placed),
                "InToOrderTime", Json.date(now),
                "PaymentType", placed.paymentId,
                "DispatcherID", placed.dispatcherId,
                "DispatcherName", q.dispatcher.name,
                "CultureID", req.cultureId(),
                "CurrencyName", cur.code,
                "Platform", 3);
        return Answer.ok(obj(
                "orderMaster", master,
                "shippingAddress", Views.address(store, address),
                "billingAddress", "",
                "payPalUrl", placed.paymentId == Order.PAYPAL ? PaymentApi.payPage(req, "paypal", placed) : ""));
    }
}
