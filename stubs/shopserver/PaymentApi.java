// Stand-in for the shop's web API, on loopback: payment (PayPal and card payment pages, card
// payments through Worldpay or Adyen with client-side encrypted card data, saved cards, the billing
// address, the 3-D Secure directory server's key from the ACS stand-in, the paid order's summary).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.Address;
import shopserver.store.Card;
import shopserver.store.Currency;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class PaymentApi implements ShopServer.Area {
    /** The payment routes' codes (CheckGoodActivity, CreditCardViewModel...). */
    static final int ERROR_PAID = -101;
    static final int ERROR_ORDER_CANCEL = -102;
    static final int ERROR_PAY = -103;
    /** The directory server the key belongs to (Visa's registered application provider id). */
    private static final String DIRECTORY_SERVER_ID = "A000000003";

    private ShopServer server;
    private Store store;

    @Override
    public void register(ShopServer server) {
        this.server = server;
        store = server.store();
        server.post("/api/shopcart/paypal", this::payPal);
        server.post("/api/ShopCart/GetCardMUrl", this::cardPage);
        server.post("/api/shopcart/WorldPay", this::worldPay);
        server.post("/api/ShopCart/Adyen", this::adyen);
        server.post("/api/ShopCart/AdyenCacheKeys", this::threeDsKeys);
        server.post("/api/ShopCart/GetWorldPayCardInfoList", this::checkoutCards);
        server.post("/api/UserCenter/GetWorldPayCardInfoList", this::accountCards);
        server.post("/api/UserCenter/DeleteWorldPayCard", this::deleteCard);
        server.post("/api/shopcart/GetBillingAddress", this::billingAddress);
        server.post("/api/shopcart/GetOrderInfo", this::orderInfo);
        server.get("/pay/paypal", req -> page(req, "PayPal"));
        server.get("/pay/card", req -> page(req, "Card payment"));
        server.get("/pay/return_succ.html", this::pagePaid);
        server.get("/pay/return_error.html", req -> Answer.html("<html><body><p>The payment failed.</p></body></html>"));
        server.get("/pay/cancel.html", req -> Answer.html("<html><body><p>Payment cancelled.</p></body></html>"));
    }

    /** The web page that pays an order: <base>/pay/<kind>?order=<id>. */
    static String payPage(Req req, String kind, Order o) {
        return req.baseUrl + "/pay/" + kind + "?order=" + o.id + "&payment=" + o.paymentId;
    }

    /** The order a payment request names (OrderID / orderID), checked as the payment routes do. */
    private Answer check(Req req, Order o) {
        if (store.user(req.userId()) == null) {
            return Answer.notSignedIn();
        }
        if (o == null || o.userId != req.userId()) {
            return Answer.fail(ERROR_PAY, "No such order.");
        }
        if (o.status == Order.CANCELLED) {
            return Answer.fail(ERROR_ORDER_CANCEL, "This order has been cancelled.");
        }
        if (o.status != Order.AWAITING_PAYMENT) {
            return Answer.fail(ERROR_PAID, "This order has been paid.");
        }
        return null;
    }

    private Order orderOf(Req req) {
        return store.order(req.integer("OrderID", 0));
    }

    /** The PayPal page of an order (GetOrderInfoRequestModel): its URL in Message. */
    private Answer payPal(Req req) {
        Order o = orderOf(req);
        Answer problem = check(req, o);
        if (problem != null) {
            return problem;
        }
        o.paymentId = Order.PAYPAL;
        return Answer.ok(null, payPage(req, "paypal", o));
    }

    /** The card payment page of an order (GetOrderInfoRequestModel: OrderID, paymentID): its URL in Message. */
    private Answer cardPage(Req req) {
        Order o = orderOf(req);
        Answer problem = check(req, o);
        if (problem != null) {
            return problem;
        }
        o.paymentId = req.integer("paymentID", Order.CARD);
        return Answer.ok(null, payPage(req, "card", o));
    }

    /** A payment page: pay, fail or cancel (the app's WebView watches for these page names). */
    private Answer page(Req req, String title) {
        String q = "?order=" + req.query.getOrDefault("order", "") + "&payment=" + req.query.getOrDefault("payment", "");
        return Answer.html("<html><body><h1>" + title + "</h1>"
                + "<p><a href=\"/pay/return_succ.html" + q + "\">Pay now</a></p>"
                + "<p><a href=\"/pay/return_error.html" + q + "\">Decline</a></p>"
                + "<p><a href=\"/pay/cancel.html" + q + "\">Cancel</a></p></body></html>");
    }

    /** The page a successful payment ends on: the order is paid. */
    private Answer pagePaid(Req req) {
        Order o;
        try {
            o = store.order(Integer.parseInt(req.query.getOrDefault("order", "0")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || o.status != Order.AWAITING_PAYMENT) {
            return Answer.html("<html><body><p>This order cannot be paid.</p></body></html>");
        }
        try {
            paid(o, Integer.parseInt(req.query.getOrDefault("payment", "0")));
        } catch (NumberFormatException e) {
            paid(o, o.paymentId);
        }
        return Answer.html("<html><body><p>Thank you, order " + o.number + " is paid.</p></body></html>");
    }

    private void paid(Order o, int paymentId) {
        o.status = Order.AWAITING_SHIPMENT;
        o.paymentId = paymentId == 0 ? o.paymentId : paymentId;
        o.paidTime = System.currentTimeMillis();
    }

    /**
     * Pays an order by card through Worldpay (WorldPayRequestModel: orderID, billingAddressID, and
     * either CardInfoID of a saved card or EncryptedData; IsSaveCardInfo keeps the card):
     * WorldPayResultModel (read with plain Gson: Code, Success).
     */
    private Answer worldPay(Req req) {
        Order o = store.order(req.integer("orderID", 0));
        Answer problem = check(req, o);
        if (problem != null) {
            return problem;
        }
        int cardId = req.integer("CardInfoID", 0);
        String encrypted = req.str("EncryptedData");
        if (cardId != 0) {
            Card card = card(req.userId(), cardId);
            if (card == null) {
                return Answer.fail(ERROR_PAY, "This card is not saved.");
            }
        } else if (encrypted == null || encrypted.isEmpty()) {
            return Answer.fail(ERROR_PAY, "The card was declined.");
        } else if (req.bool("IsSaveCardInfo")) {
            saveCard(req.userId(), "CARD");
        }
        Address billing = store.address(req.integer("billingAddressID", 0));
        if (billing != null && billing.userId == req.userId()) {
            o.billingAddressId = billing.id;
            o.billTo = Store.copy(billing);
        }
        paid(o, Order.CARD);
        return Answer.ok(o.id, "Payment successful.");
    }

    /**
     * Pays an order by card through Adyen (AdyenRequestModel: orderID, encryptedData, cartType):
     * WorldPayResultModel.
     */
    private Answer adyen(Req req) {
        Order o = store.order(req.integer("orderID", 0));
        Answer problem = check(req, o);
        if (problem != null) {
            return problem;
        }
        String encrypted = req.str("encryptedData");
        if (encrypted == null || encrypted.isEmpty()) {
            return Answer.fail(ERROR_PAY, "The card was declined.");
        }
        paid(o, Order.ADYEN_CARD);
        return Answer.ok(o.id, "Payment successful.");
    }

    private Card card(int userId, int id) {
        for (Card c : store.cards) {
            if (c.id == id && c.userId == userId) {
                return c;
            }
        }
        return null;
    }

    /**
     * Keeps a card the buyer paid with. The card data arrives encrypted for the payment provider, so
     * only its brand (when the app names it) and a token are known here.
     */
    private void saveCard(int userId, String brand) {
        int id = store.newId();
        store.cards.add(new Card(id, userId, "tok-" + id, brand, "**** **** **** ****", System.currentTimeMillis()));
    }

    /**
     * What the app's 3-D Secure 2 SDK needs before a card payment: AdyenKeyResultModel, whose
     * dsPublicKeys[0].publicKey is the directory server's key of the ACS stand-in (started on the
     * first request; ShopServer.acs()).
     */
    private Answer threeDsKeys(Req req) {
        String key = server.acs().getDirectoryServerKey();
        return Answer.ok(obj(
                "threeDS1Supported", false,
                "threeDS2supported", true,
                "dsPublicKeys", Json.list(obj("directoryServerId", DIRECTORY_SERVER_ID, "brand", "visa", "publicKey", key)),
                "threeDS2CardRangeDetails", Json.list(obj("startRange", "4000000000000000", "endRange", "4999999999999999",
                        "brandCode", "visa", "threeDS2Version", "2.1.0", "threeDSMethodURL", server.acs().getUrl()))));
    }

    private List<Object> cards(int userId) {
        List<Object> out = new ArrayList<>();
        User u = store.user(userId);
        for (Card c : store.cards) {
            if (c.userId == userId) {
                out.add(obj(
                        "ID", c.id,
                        "TokenID", c.token,
                        "ShopperID", "shopper-" + userId,
                        "ShopperEmailAddress", u == null ? "" : u.email,
                        "Cardbrand", c.brand,
                        "Cardsubbrand", c.brand,
                        "IssuerCountryCode", c.issuerCountry,
                        "ObfuscatedPAN", c.maskedNumber,
                        "CreateTime", Json.date(c.createTime),
                        "UpdateTime", Json.date(c.createTime),
                        "Status", 1));
            }
        }
        return out;
    }

    /** The saved cards at checkout: GetCardListResultModel (plain Gson, Data a list). */
    private Answer checkoutCards(Req req) {
        if (store.user(req.userId()) == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(cards(req.userId()));
    }

    /** The saved cards in the account: GetCenterCardListResultModel (Data.cardInfoList). */
    private Answer accountCards(Req req) {
        if (store.user(req.userId()) == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(obj("cardInfoList", cards(req.userId())));
    }

    /** Forgets a saved card (DeleteCardRequestModel.iD). */
    private Answer deleteCard(Req req) {
        Card c = card(req.userId(), req.integer("iD", 0));
        if (c == null) {
            return Answer.fail(Answer.NOT_FOUND, "This card is not saved.");
        }
        store.cards.remove(c);
        return Answer.ok(true);
    }

    /**
     * The billing address for a card payment (GetBillingAddressRequestModel.ShippingAddressID): the
     * default billing address, else the shipping address: AddressModel.
     */
    private Answer billingAddress(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Address chosen = null;
        for (Address a : store.addressesOf(u.id, Address.BILLING)) {
            if (chosen == null || a.isDefault) {
                chosen = a;
            }
        }
        if (chosen == null) {
            Address shipping = store.address(req.integer("ShippingAddressID", 0));
            chosen = shipping != null && shipping.userId == u.id ? shipping : null;
        }
        if (chosen == null) {
            return Answer.fail(Answer.NOT_FOUND, "Please add a billing address.");
        }
        return Answer.ok(Views.address(store, chosen));
    }

    /** The summary the pay status page shows (GetOrderInfoRequestModel.OrderID): GetOrderInfoResultModel. */
    private Answer orderInfo(Req req) {
        Order o = orderOf(req);
        if (o == null || o.userId != req.userId()) {
            return Answer.fail(Answer.NOT_FOUND, "No such order.");
        }
        Currency cur = store.currency(o.currency);
        double total = Json.money(o.total() * o.currencyRate);
        Map<String, Object> out = obj(
                "OrderNo", o.number,
                "orderID", o.id,
                "shortSymbol", cur.symbol,
                "currencyName", cur.code,
                "realCurrentPayPrice", total,
                "Total", cur.symbol + Views.money(cur, total),
                "intoOrderTime", Json.date(o.createTime),
                "Date", Json.date(o.createTime));
        return Answer.ok(out);
    }
}
