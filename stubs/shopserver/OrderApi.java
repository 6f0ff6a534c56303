// Stand-in for the shop's web API, on loopback: the orders in the account (list by state, the
// lines awaiting a review, an order's detail, cancelling, the preparation-delay note, the
// warehouse's parcel tracking).
package shopserver;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.store.Address;
import shopserver.store.Category;
import shopserver.store.Coupon;
import shopserver.store.Currency;
import shopserver.store.Dispatcher;
import shopserver.store.LeadTimeChange;
import shopserver.store.Order;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class OrderApi implements ShopServer.Area {
    /** The app's OrderState codes. */
    static final int APP_AWAITING_PAYMENT = 1;
    static final int APP_PAID = 2;
    static final int APP_SHIPPED = 16;
    static final int APP_COMPLETED = 32;
    static final int APP_CANCELLED = 20;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/UserCenter/GetOrderList", this::orders);
        server.post("/api/UserCenter/GetUnReviewOrderList", this::awaitingReview);
        server.post("/api/UserCenter/GetOrderDetail", this::detail);
        server.post("/api/UserCenter/CancelOrder", this::cancel);
        server.post("/api/UserCenter/CheckHolidayTip", this::delayTip);
        server.post("/api/LogisticsExpress/GetTrackInfo", this::tracking);
    }

    static int appState(Order o) {
        switch (o.status) {
            case Order.AWAITING_PAYMENT:
                return APP_AWAITING_PAYMENT;
            case Order.AWAITING_SHIPMENT:
                return APP_PAID;
            case Order.SHIPPED:
                return APP_SHIPPED;
            case Order.DELIVERED:
                return APP_COMPLETED;
            default:
                return APP_CANCELLED;
        }
    }

    private static String stateText(Order o) {
        switch (o.status) {
            case Order.AWAITING_PAYMENT:
                return "Awaiting Payment";
            case Order.AWAITING_SHIPMENT:
                return "Paid, Awaiting Shipment";
            case Order.SHIPPED:
                return "Shipped";
            case Order.DELIVERED:
                return "Completed";
            default:
                return "Cancelled";
        }
    }

    /** The app's name of a payment method. */
    static String paymentName(int paymentId) {
        switch (paymentId) {
            case Order.PAYPAL:
                return "PayPal";
            case Order.CARD:
            case Order.ADYEN_CARD:
                return "Credit Card";
            default:
                return "";
        }
    }

    /** The id of an order's line as the app sends it back (OrderDetailId). */
    static int lineId(Order o, int index) {
        return o.id * 100 + index;
    }

    /**
     * One page of the user's orders, newest first (OrderListRequestModel.flag: "" all, "pay",
     * "awaitship", "awaitreceipt", "cancel"): OrderListResultModel with the counts per state.
     */
    private Answer orders(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        String flag = req.str("flag") == null ? "" : req.str("flag");
        List<Order> mine = store.ordersOf(u.id);
        mine.sort(Comparator.comparingLong((Order o) -> -o.createTime));
        List<Order> shown = new ArrayList<>();
        long awaiting = 0, receipt = 0, cancelled = 0, evaluation = 0;
        for (Order o : mine) {
            awaiting += o.status == Order.AWAITING_PAYMENT ? 1 : 0;
            receipt += o.status == Order.SHIPPED ? 1 : 0;
            cancelled += o.status == Order.CANCELLED ? 1 : 0;
            evaluation += o.status == Order.DELIVERED && unreviewed(o) ? 1 : 0;
            if (flag.isEmpty() || flag.equals("all")
                    || flag.equals("pay") && o.status == Order.AWAITING_PAYMENT
                    || flag.equals("awaitship") && o.status == Order.AWAITING_SHIPMENT
                    || flag.equals("awaitreceipt") && o.status == Order.SHIPPED
                    || flag.equals("cancel") && o.status == Order.CANCELLED) {
                shown.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Order o : Views.page(shown, req)) {
            list.add(view(req, o));
        }
        return Answer.ok(obj(
                "awaitingCount", awaiting,
                "receiptCount", receipt,
                "cancelCount", cancelled,
                "evaluationCount", evaluation,
                "totalCount", shown.size(),
                "orderTotalCount", mine.size(),
                "userOrderList", list));
    }

    private static boolean unreviewed(Order o) {
        for (Order.Line l : o.lines) {
            if (!l.reviewed) {
                return true;
            }
        }
        return false;
    }

    /**
     * An order as the order pages read it: models/ResultModel/UserCenterOrderMasterDetailModel, its
     * amounts in the order's currency as text, the buttons it offers, its lines, address and
     * tracking.
     */
    Map<String, Object> view(Req req, Order o) {
        Currency cur = store.currency(o.currency);
        double rate = o.currencyRate;
        Dispatcher d = store.dispatcher(o.dispatcherId);
        boolean awaitingPayment = o.status == Order.AWAITING_PAYMENT;
        // A parcel with a tracking number has its events from the warehouse's route (tracking),
        // which the app adds to the order's own; they come with the order only for a parcel
        // without one.
        List<Order.Track> orderTracks = o.trackingNumber.isEmpty() ? o.tracking : new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < o.lines.size(); i++) {
            Order.Line l = o.lines.get(i);
            Product p = store.product(l.spuId);
            Product.Sku sku = p == null ? null : p.sku(l.skuId);
            count += l.count;
            List<Object> tracks = new ArrayList<>();
            for (Order.Track t : orderTracks) {
                tracks.add(obj("TimeForOperation", trackTime(t.time), "Information", t.text, "Operator", "Warehouse",
                        "OrderDetailID", lineId(o, i)));
            }
            lines.add(obj(
                    "ID", lineId(o, i),
                    "OrderID", o.id,
                    "PID", p == null ? 0 : p.pid,
                    "SPUID", l.spuId,
                    "SKUID", l.skuId,
                    "ImageUrl", p == null || p.images.isEmpty() ? "" : req.img(p.images.get(0)),
                    "ProductSameImageUrl", p == null || p.images.isEmpty() ? "" : req.img(p.images.get(0)),
                    "Specifications", sku == null ? "" : "Color=" + sku.colour + "&Size=" + sku.size,
                    "SpecificationCode", sku == null ? "" : Catalog.specificationCode(store, sku),
                    "UnitSize", 1,
                    "SPUTitle", p == null ? "" : p.title,
                    "SPUTitleURL", p == null ? "" : p.slug,
                    "UnitPrice", Views.money(cur, l.unitPrice * rate),
                    "BuyCount", l.count,
                    "TotalPrice", Views.money(cur, l.unitPrice * l.count * rate),
                    "CultureID", req.cultureId(),
                    "DetailStateStr", stateText(o),
                    "OrderDetailState", appState(o),
                    "OrderDetailSkuState", p != null && p.onSale() ? 1 : 0,
                    "IsShowSoldOut", sku == null || sku.stock == 0,
                    "IsShowOutOfStock", false,
                    "IsDisputed", false,
                    "IsShowGift", false,
                    "IsShowLeaveMessage", false,
                    "IsShowMakeReview", o.status == Order.DELIVERED && !l.reviewed,
                    "IsShowReceiptConfirmration", false,
                    "IsShowEditMessage", false,
                    "IsShowDispute", false,
                    "ExpressNo", o.trackingNumber,
                    "OrderTracks", tracks,
                    "ItemType", 1,
                    "LeiMuIds", p == null ? "" : joined(store.lineage(p.categoryId)),
                    "_LeiMuLeafIds", p == null ? "" : String.valueOf(p.categoryId)));
        }
        List<Object> tracks = new ArrayList<>();
        for (Order.Track t : orderTracks) {
            tracks.add(obj("OrderDetailID", lineId(o, 0), "TimeForOperation", trackTime(t.time), "Information", t.text,
                    "ExpressNo", o.trackingNumber, "Operator", "Warehouse"));
        }
        return obj(
                "ID", o.id,
                "OrderID", o.number,
                "UserID", o.userId,
                "InToOrderTime", Json.date(o.createTime),
                "OrderPayTime", o.paidTime == 0 ? "" : Json.date(o.paidTime),
                "CurrencyName", cur.code,
                "CurrencySign", cur.symbol,
                "shortSymbol", cur.symbol,
                "CurrencyRate", (long) rate,
                "TaxReturnPrice", Views.money(cur, 0),
                "RealCurrentPayPrice", Views.money(cur, o.total() * rate),
                "OriginalProductTotalPrice", Views.money(cur, o.goodsTotal() * rate),
                "Discount", Views.money(cur, o.discount * rate),
                "RealCurrentShippingPayPrice", Views.money(cur, o.shipping * rate),
                "DispatcherName", d == null ? "" : d.name,
                "PaymentName", paymentName(o.paymentId),
                "OrderState", appState(o),
                "OrderStateShowStr", stateText(o),
                "OrderSKUState", 1,
                "PayBtnShowText", awaitingPayment ? "Pay Now" : "",
                "Culture", "en",
                "IsDisputed", false,
                "IsShowContinueBuy", o.status == Order.CANCELLED,
                "IsShowViewDetail", true,
                "IsShowCancelOrder", awaitingPayment,
                "IsShowPayNow", awaitingPayment,
                "IsShowReceiptConfirmration", false,
                "IsShowOperationTr", awaitingPayment,
                "IsShowEditAddress", false,
                "IsShowDispute", false,
                "IsShowDutyDrawBack", false,
                "IsFastPaypal", false,
                "IsPromotionPriceOverdue", false,
                "OrderDetailProductTotalCount", count,
                "OrderDetails", lines,
                "OrderAddressInfo", addressInfo(o),
                "OrderTracks", tracks);
    }

    private static String joined(List<Integer> ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }

    /** The tracking time form the order pages read: MM-dd-yyyy HH:mm:ss. */
    private static String trackTime(long millis) {
        return new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private Map<String, Object> addressInfo(Order o) {
        Address ship = o.shipTo;
        Address bill = o.billTo == null ? o.shipTo : o.billTo;
        if (ship == null) {
            return null;
        }
        Map<String, Object> out = obj("OrderID", o.id, "UserID", o.userId);
        put(out, "Ship", ship);
        if (bill != null) {
            put(out, "Bill", bill);
        }
        return out;
    }

    private void put(Map<String, Object> out, String prefix, Address a) {
        shopserver.store.Country c = store.country(a.countryId);
        out.put(prefix + "ID", a.id);
        out.put(prefix + "FullName", a.fullName());
        out.put(prefix + "FirstName", a.firstName);
        out.put(prefix + "LastName", a.lastName);
        out.put(prefix + "CountryID", a.countryId);
        out.put(prefix + "CountryName", c == null ? "" : c.name);
        out.put(prefix + "CountryAreaCode", c == null ? "" : c.areaCode);
        out.put(prefix + "Phone", a.phone);
        out.put(prefix + "TaxID", a.taxId);
        out.put(prefix + "Province", a.province);
        out.put(prefix + "City", a.city);
        out.put(prefix + "Address1", a.line1);
        out.put(prefix + "Address2", a.line2);
        out.put(prefix + "PostCode", a.zip);
    }

    /**
     * One page of the order lines delivered and not reviewed yet (OrderListRequestModel):
     * AwaitingReviewResultBean.
     */
    private Answer awaitingReview(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        List<Object> all = new ArrayList<>();
        List<Order> mine = store.ordersOf(u.id);
        mine.sort(Comparator.comparingLong((Order o) -> -o.createTime));
        for (Order o : mine) {
            if (o.status != Order.DELIVERED) {
                continue;
            }
            Currency cur = store.currency(o.currency);
            for (int i = 0; i < o.lines.size(); i++) {
                Order.Line l = o.lines.get(i);
                Product p = store.product(l.spuId);
                if (l.reviewed || p == null) {
                    continue;
                }
                Product.Sku sku = p.sku(l.skuId);
                String image = p.images.isEmpty() ? "" : req.img(p.images.get(0));
                all.add(obj(
                        "ID", lineId(o, i),
                        "OrderMasterId", o.id,
                        "OrderDetailId", lineId(o, i),
                        "PID", p.pid,
                        "SpuID", p.spuId,
                        "SkuID", l.skuId,
                        "SpuTitle", p.title,
                        "SpuImageUrl", image,
                        "ProductSameImageUrl", image,
                        "RequiredText", sku == null ? "" : "Color: " + sku.colour + "; Size: " + sku.size,
                        "BuyCount", l.count,
                        "Price", Json.money(l.unitPrice * o.currencyRate),
                        "CurrencyName", cur.code,
                        "CurrencySign", cur.symbol,
                        "ShortSymbol", cur.symbol,
                        "OrderDetailSkuState", p.onSale() ? 1 : 0,
                        "IsShowSoldOut", sku == null || sku.stock == 0,
                        "IntoTime", Json.date(o.createTime),
                        "IsShowReplayContent", false,
                        "ReviewLevel", 0));
            }
        }
        return Answer.ok(obj("resultTime", Json.date(System.currentTimeMillis()), "totalCount", all.size(),
                "pageDataList", Views.page(all, req)));
    }

    /** One order (GetOrderInfoRequestModel.OrderID): OrderDetailResultModel.orderMasterDetailModel. */
    private Answer detail(Req req) {
        Order o = store.order(req.integer("OrderID", 0));
        if (o == null || o.userId != req.userId()) {
            return req.userId() == 0 ? Answer.notSignedIn() : Answer.fail(Answer.NOT_FOUND, "No such order.");
        }
        return Answer.ok(obj("orderMasterDetailModel", view(req, o)));
    }

    /**
     * Cancels an order not paid yet (CancelOrderRequestModel.orderId): its pieces go back to stock
     * and its coupon back to the user.
     */
    private Answer cancel(Req req) {
        Order o = store.order(req.integer("orderId", 0));
        if (o == null || o.userId != req.userId()) {
            return req.userId() == 0 ? Answer.notSignedIn() : Answer.fail(Answer.NOT_FOUND, "No such order.");
        }
        if (o.status != Order.AWAITING_PAYMENT) {
            return Answer.fail(Answer.INVALID, o.status == Order.CANCELLED ? "This order is already cancelled."
                    : "A paid order cannot be cancelled here; please write to us.");
        }
        o.status = Order.CANCELLED;
        o.cancelTime = System.currentTimeMillis();
        for (Order.Line l : o.lines) {
            Product p = store.product(l.spuId);
            if (p != null && p.sku(l.skuId) != null) {
                p.sku(l.skuId).stock += l.count;
            }
        }
        for (Coupon c : store.coupons) {
            if (c.orderId == o.id) {
                c.used = false;
                c.orderId = 0;
            }
        }
        return Answer.ok(true, "The order is cancelled.");
    }

    /**
     * The note on longer preparation times the order and message pages show (PrepareDelayRequestModel):
     * PrepareDelayResultModel, Data the text (empty for none; read with plain Gson).
     */
    private Answer delayTip(Req req) {
        long now = System.currentTimeMillis();
        StringBuilder text = new StringBuilder(store.delayTip);
        for (LeadTimeChange c : store.leadTimeChanges) {
            if (c.beginTime <= now && now < c.endTime) {
                List<String> names = new ArrayList<>();
                for (int id : c.categoryIds) {
                    Category cat = store.category(id);
                    names.add(cat == null ? String.valueOf(id) : cat.name.toLowerCase(Locale.ENGLISH));
                }
                text.append(text.length() == 0 ? "" : " ").append("Orders with ").append(String.join(", ", names))
                        .append(" take ").append(c.leadTimeMin).append("-").append(c.leadTimeMax)
                        .append(" days to prepare until ").append(new SimpleDateFormat("MMM d", Locale.US).format(new Date(c.endTime)))
                        .append(".");
            }
        }
        return Answer.ok(text.toString());
    }

    /**
     * The warehouse's tracking of parcels (OrderTrackListRequestModel.TrackInfos[].ExpressNumber,
     * plain JSON, host apiwms): OrderTrackDetailResultModel, which has its own envelope (IsSuccess,
     * Data) and reads HandleTime as yyyy-MM-dd HH:mm:ss.
     */
    private Answer tracking(Req req) {
        List<Object> data = new ArrayList<>();
        JsonElement infos = req.get("TrackInfos");
        if (infos != null && infos.isJsonArray()) {
            for (JsonElement info : infos.getAsJsonArray()) {
                JsonElement number = info.isJsonObject() ? Req.field(info.getAsJsonObject(), "ExpressNumber") : null;
                String no = number == null || number.isJsonNull() ? "" : number.getAsString();
                Order o = null;
                for (Order each : store.orders) {
                    if (!no.isEmpty() && no.equals(each.trackingNumber)) {
                        o = each;
                    }
                }
                List<Object> details = new ArrayList<>();
                String status = "NotFound";
                String destination = "";
                if (o != null) {
                    for (Order.Track t : o.tracking) {
                        details.add(obj("Desciption", t.text, "HandleTime", Json.dashDate(t.time)));
                    }
                    status = o.status == Order.DELIVERED ? "Delivered" : o.tracking.isEmpty() ? "Picked" : "InTransit";
                    Address a = o.shipTo;
                    shopserver.store.Country c = a == null ? null : store.country(a.countryId);
                    destination = a == null ? "" : a.city + (c == null ? "" : ", " + c.name);
                }
                data.add(obj("ExpressNo", no, "DestinationAddress", destination, "TrackStatus", status, "Details", details));
            }
        }
        return Answer.json(200, obj("IsSuccess", true, "Result", "OK", "Time", Json.dashDate(System.currentTimeMillis()),
                "Data", data));
    }
}
