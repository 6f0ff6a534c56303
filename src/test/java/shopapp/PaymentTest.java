package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopapp.CheckoutTest.await;
import static shopapp.AppRun.tap;
import static shopapp.CheckoutTest.viewWithText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.adyen.threeds2.AuthenticationRequestParameters;
import com.adyen.threeds2.ChallengeParameters;
import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.CompletionEvent;
import com.adyen.threeds2.ProtocolErrorEvent;
import com.adyen.threeds2.RuntimeErrorEvent;
import com.adyen.threeds2.ThreeDS2Service;
import com.adyen.threeds2.Transaction;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.internal.ui.view.ChallengeActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import acs.AcsStandIn;
import retrofit2.Callback;
import shopserver.RequestLog;
import shopserver.store.Address;
import shopserver.store.Card;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseRequestModel;
import tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CreditCardActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CreditCardWebActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PayPalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PaymentSettingActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;

/**
 * Paying an order by PayPal or on the card page from the checkout, by card entry
 * (Worldpay with a saved card, Adyen client-side encryption), the saved cards in the settings, and
 * 3-D Secure 2 from the card screen's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * The order's PayPal page is opened from the checkout; paying there shows the paid order.
     */
    @Test
    public void payPalPagePaysTheOrder() throws Exception {
        User buyer = CheckoutTest.newBuyer();
        Order order = newOrder(buyer);
        CheckGoodActivity check = reopen(CheckoutTest.signIn(buyer), order);
        tap(viewWithText(check, "Place Order"));
        PayPalActivity payPal = AppRun.follow(PayPalActivity.class, 20000);

        followLink(payPal.findViewById(R.id.PayPalWebView), "Pay now");
        PayStatusActivity status = AppRun.follow(PayStatusActivity.class, 5000);
        await(() -> texts(status).contains("Order No.: " + order.id));
        assertTrue(texts(status).containsAll(Arrays.asList("Payment Successful", "Total: US$44.98")));
        assertEquals(Order.AWAITING_SHIPMENT, order.status);
        assertEquals(Order.PAYPAL, order.paymentId);
    }

    /**
     * The card page the checkout opens for a card: a declined payment shows the failure and
     * leaves the order unpaid.
     */
    @Test
    public void cardPageDeclineShowsTheFailure() throws Exception {
        User buyer = CheckoutTest.newBuyer();
        Order order = newOrder(buyer);
        CheckGoodActivity check = reopen(CheckoutTest.signIn(buyer), order);
        tap(check.findViewById(R.id.rb_check_good_card));
        tap(viewWithText(check, "Place Order"));
        CreditCardWebActivity card = AppRun.follow(CreditCardWebActivity.class, 5000);
        WebView web = card.findViewById(R.id.creditCardWebView);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(Order.CARD, AppRun.server().log().last("/api/ShopCart/GetCardMUrl").body.get("paymentID").getAsInt());

        followLink(web, "Decline");
        PayStatusActivity status = AppRun.follow(PayStatusActivity.class, 5000);
        await(() -> texts(status).contains("Payment Failed"));
        assertFalse(texts(status).contains("Payment Successful"));
        assertEquals(Order.AWAITING_PAYMENT, order.status);
    }

    /**
     * Card entry with Worldpay: the saved card is offered first and pays with the billing
     * address.
     */
    @Test
    public void savedCardPaysThroughWorldpay() throws Exception {
        User buyer = CheckoutTest.newBuyer();
        Order order = newOrder(buyer);
        Card saved = saveCard(buyer);
        CreditCardActivity screen = openCardScreen(CheckoutTest.signIn(buyer), order, Order.CARD);
        RecyclerView cards = screen.findViewById(R.id.recycler_view);
        await(() -> cards.isShown() && AppRun.texts(cards).contains(saved.maskedNumber));
        await(() -> String.join(" ", texts(screen)).contains("Austin"));

        tap(screen.findViewById(R.id.pay));
        PayStatusActivity status = AppRun.follow(PayStatusActivity.class, 20000);
        await(() -> texts(status).contains("Order No.: " + order.id));
        assertEquals(saved.id, AppRun.server().log().last("/api/shopcart/WorldPay").body.get("CardInfoID").getAsInt());
        assertEquals(Order.AWAITING_SHIPMENT, order.status);
        assertEquals(order.addressId, order.billingAddressId);
    }

    /**
     * Card entry with Adyen: the card typed in reaches the payment provider only encrypted for
     * its key, and the order is paid.
     */
    @Test
    public void enteredCardIsEncryptedForAdyen() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair provider = generator.generateKeyPair();
        RSAPublicKey key = (RSAPublicKey) provider.getPublic();
        String appKey = CreditCardViewModel.ADYEN_API_KEY;
        CreditCardViewModel.ADYEN_API_KEY = key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16);
        try {
            User buyer = CheckoutTest.newBuyer();
            Order order = newOrder(buyer);
            CreditCardActivity screen = openCardScreen(CheckoutTest.signIn(buyer), order, Order.ADYEN_CARD);
            await(() -> String.join(" ", texts(screen)).contains("Austin"));
            withHint(screen, "Card Number").setText("4111111111111111");
            withHint(screen, "Name on Card").setText("Cy Buyer");
            withHint(screen, "CVV").setText("737");
            TextView date = ((CreditCardViewModel<?>) field(screen, "creditCardViewModel")).tvDate;
            tap(date);
            tap(screen.findViewById(R.id.tv_finish));
            String expiry = date.getText().toString();
            tap(viewWithText(screen, "Pay Now"));

            PayStatusActivity status = AppRun.follow(PayStatusActivity.class, 20000);
            RequestLog.Entry payment = AppRun.server().log().last("/api/ShopCart/Adyen");
            JSONObject card = openAdyen(payment.body.get("encryptedData").getAsString(), provider);
            assertEquals("4111111111111111", card.getString("number"));
            assertEquals("Cy Buyer", card.getString("holderName"));
            assertEquals("737", card.getString("cvc"));
            assertEquals(expiry, card.getString("expiryMonth") + "/" + card.getString("expiryYear").substring(2));
            assertFalse(payment.rawBody.contains("4111"));
            await(() -> texts(status).contains("Order No.: " + order.id));
            assertEquals(Order.ADYEN_CARD, order.paymentId);
        } finally {
            CreditCardViewModel.ADYEN_API_KEY = appKey;
        }
    }

    /**
     * The payment settings list the saved cards; unbinding one asks first and forgets it.
     */
    @Test
    public void savedCardIsUnbound() throws Exception {
        User buyer = CheckoutTest.newBuyer();
        Card saved = saveCard(buyer);
        TabMainActivity main = CheckoutTest.signIn(buyer);
        PaymentSettingActivity settings = (PaymentSettingActivity) AppRun.start(new Intent(main, PaymentSettingActivity.class));
        RecyclerView cards = settings.findViewById(R.id.recycler_view);
        await(() -> AppRun.texts(cards).contains(saved.maskedNumber));

        tap(viewWithText(settings, "Unbind"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.do_you_unbind), ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        tap(confirm.findViewById(R.id.ok));
        await(() -> !AppRun.texts(cards).contains(saved.maskedNumber));
        assertFalse(AppRun.server().store().cards.contains(saved));
    }

    /**
     * The card screen's view model takes the directory server's key from the shop, sets up the
     * 3-D Secure 2 service and creates the transaction; its authentication goes to the ACS, whose
     * challenge of each kind runs and reports to the receiver, as do cancel, timeout and an error.
     * The app itself has no receiver and stops after the progress view, so the test carries on
     * from the transaction the view model created.
     */
    @Test
    public void threeDSecureChallengesReportToTheReceiver() throws Exception {
        User buyer = CheckoutTest.newBuyer();
        CreditCardActivity screen = openCardScreen(CheckoutTest.signIn(buyer), newOrder(buyer), Order.ADYEN_CARD);
        Object model = field(screen, "creditCardViewModel");
        AcsStandIn acs = AppRun.server().acs();
        Object[][] rounds = {
                {AcsStandIn.Kind.TEXT, "code", "completed Y"},
                {AcsStandIn.Kind.SINGLE_SELECT, "select 1", "completed Y"},
                {AcsStandIn.Kind.MULTI_SELECT, "select 0 2", "completed Y"},
                {AcsStandIn.Kind.OUT_OF_BAND, "confirm", "completed Y"},
                {AcsStandIn.Kind.HTML, "form", "completed Y"},
                {AcsStandIn.Kind.TEXT, "cancel", "cancelled"},
                {AcsStandIn.Kind.TEXT, "wait", "timedout"},
                {AcsStandIn.Kind.TEXT, "error", "protocolError 203"}};
        try {
            for (Object[] round : rounds) {
                Transaction transaction = newTransaction(model);
                JSONObject ares = acs.authenticate(areq(transaction.getAuthenticationRequestParameters()), (AcsStandIn.Kind) round[0]);
                String acsTransId = ares.getString("acsTransID");
                Receiver receiver = new Receiver();
                transaction.doChallenge(screen, challengeParameters(ares), receiver, 5);
                ChallengeActivity challenge = AppRun.follow(ChallengeActivity.class, 5000);
                answer(challenge, (String) round[1], acs, acsTransId);
                await(() -> receiver.outcome != null);
                assertEquals(round[0] + " " + round[1], round[2], receiver.outcome);
            }
        } finally {
            cleanUp();
        }
    }

    // ---- 3-D Secure: what the app's payment back end and the cardholder do ----

    /**
     * Runs the view model's handler of the shop's directory-server-key answer (no code of the app
     * sends that request yet) on a freshly cleaned-up service; the transaction it created.
     */
    private static Transaction newTransaction(Object model) throws Exception {
        cleanUp();
        Object before = field(model, "transaction");
        Callback<String> keys = field(model, "callbackAdyenCacheKey");
        RetrofitUtils.getInstance(AppRun.app(), "https://webapi.shop.example/").create(ShowApi.class)
                .postAdyenCacheKeys(RetrofitUtils.getRequestBody(new BaseRequestModel())).enqueue(keys);
        await(() -> field(model, "transaction") != before);
        return field(model, "transaction");
    }

    private static void cleanUp() {
        try {
            ThreeDS2Service.INSTANCE.cleanup(AppRun.app());
        } catch (SDKNotInitializedException ignored) {
        }
    }

    private static JSONObject areq(AuthenticationRequestParameters parameters) throws Exception {
        return new JSONObject()
                .put("sdkTransID", parameters.getSDKTransactionID())
                .put("sdkAppID", parameters.getSDKAppID())
                .put("sdkReferenceNumber", parameters.getSDKReferenceNumber())
                .put("sdkEphemPubKey", new JSONObject(parameters.getSDKEphemeralPublicKey()))
                .put("sdkEncData", parameters.getDeviceData())
                .put("messageVersion", parameters.getMessageVersion());
    }

    private static ChallengeParameters challengeParameters(JSONObject ares) throws Exception {
        ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(ares.getString("threeDSServerTransID"));
        parameters.setAcsTransactionID(ares.getString("acsTransID"));
        parameters.setAcsRefNumber(ares.getString("acsReferenceNumber"));
        parameters.setAcsSignedContent(ares.getString("acsSignedContent"));
        return parameters;
    }

    /**
     * What the cardholder does on the challenge screen: enters the code (also after the ACS was
     * set to answer with an error), picks options, confirms in the banking app, sends the HTML
     * form, cancels or lets the time run out.
     */
    private static void answer(ChallengeActivity challenge, String how, AcsStandIn acs, String id) throws Exception {
        String code = acs.getOneTimeCode(id);
        if (how.startsWith("select")) {
            ListView options = challengeView(challenge, com.adyen.threeds2.R.id.listView_selectInfoItems);
            for (String index : how.substring(7).split(" ")) {
                options.getAdapter().getView(Integer.parseInt(index), null, options).performClick();
            }
            challenge.findViewById(com.adyen.threeds2.R.id.button_next).performClick();
        } else if (how.equals("confirm")) {
            challengeView(challenge, com.adyen.threeds2.R.id.button_app).performClick();
            fetch(shadowOf(challenge).getNextStartedActivity().getDataString());
            challenge.findViewById(com.adyen.threeds2.R.id.button_continue).performClick();
        } else if (how.equals("form")) {
            WebView web = challengeView(challenge, com.adyen.threeds2.R.id.webView_challengeContainer);
            shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://emv3ds/challenge?otp=" + code);
        } else {
            EditText field = challengeView(challenge, com.adyen.threeds2.R.id.editText_text);
            if (how.equals("cancel")) {
                challenge.findViewById(com.adyen.threeds2.R.id.textView_cancel).performClick();
            } else if (how.equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            } else {
                if (how.equals("error")) {
                    acs.setFault(id, AcsStandIn.Fault.ERROR_MESSAGE);
                }
                field.setText(code);
                challenge.findViewById(com.adyen.threeds2.R.id.button_continue).performClick();
            }
        }
    }

    /**
     * The challenge's view once it is shown and no request is in flight.
     */
    private static <T extends View> T challengeView(ChallengeActivity challenge, int id) throws Exception {
        await(() -> challenge.findViewById(id) != null
                && challenge.findViewById(com.adyen.threeds2.R.id.progressBar_challenge).getVisibility() == View.GONE);
        return challenge.findViewById(id);
    }

    /**
     * Records the outcome the SDK reports, as an app's receiver would get it.
     */
    private static final class Receiver implements ChallengeStatusReceiver {
        volatile String outcome;

        public void completed(CompletionEvent e) {
            outcome = "completed " + e.getTransactionStatus();
        }

        public void cancelled() {
            outcome = "cancelled";
        }

        public void timedout() {
            outcome = "timedout";
        }

        public void protocolError(ProtocolErrorEvent e) {
            outcome = "protocolError " + e.getErrorMessage().getErrorCode();
        }

        public void runtimeError(RuntimeErrorEvent e) {
            outcome = "runtimeError " + e.getErrorCode();
        }
    }

    // ---- the way there ----

    /**
     * An order awaiting payment of one dress (39.99 + 4.99 shipping) to the buyer's address.
     */
    static Order newOrder(User u) {
        Store store = AppRun.server().store();
        synchronized (store) {
            Address a = store.addressesOf(u.id, Address.SHIPPING).get(0);
            int id = store.newId();
            Order o = new Order(id, "SO" + id, u.id, Order.AWAITING_PAYMENT, System.currentTimeMillis());
            o.lines.add(new Order.Line(101, 10102, 1, 39.99));
            o.shipping = 4.99;
            o.addressId = a.id;
            o.shipTo = Store.copy(a);
            store.orders.add(o);
            return o;
        }
    }

    static Card saveCard(User u) {
        Store store = AppRun.server().store();
        synchronized (store) {
            Card c = new Card(store.newId(), u.id, "tok-" + u.id, "VISA", "**** **** **** 4242", System.currentTimeMillis());
            store.cards.add(c);
            return c;
        }
    }

    /**
     * The checkout of an order awaiting payment, opened as the order list's "proceed to pay" does.
     */
    static CheckGoodActivity reopen(TabMainActivity main, Order order) throws Exception {
        CheckGoodActivity check = (CheckGoodActivity) AppRun.start(new Intent(main, CheckGoodActivity.class).putExtra("orderID", order.id));
        await(() -> !CheckoutTest.text(check, R.id.tv_total_money).isEmpty());
        return check;
    }

    /**
     * The card entry screen for an order, with the extras the checkout gives its payment screens
     * (no screen of the app opens this one now).
     */
    static CreditCardActivity openCardScreen(TabMainActivity main, Order order, int paymentId) throws Exception {
        return (CreditCardActivity) AppRun.start(new Intent(main, CreditCardActivity.class)
                .putExtra("orderId", order.id).putExtra("shippingId", order.addressId).putExtra("paymentID", paymentId));
    }

    /**
     * Follows the link of the page the web view shows, as a tap on it would: the web view asks its
     * client, then loads the page (here fetched from the stand-in, which pays or declines).
     */
    static void followLink(WebView web, String linkText) throws Exception {
        String page = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile("href=\"([^\"]+)\">" + linkText + "<").matcher(fetch(page));
        assertTrue(linkText, m.find());
        String link = new URL(new URL(page), m.group(1)).toString();
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link)) {
            fetch(link);
        }
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Adyen's client-side encrypted card, opened with the provider's private key: RSA wraps the
     * AES key, AES-CCM seals the card JSON after a 12-byte nonce.
     */
    private static JSONObject openAdyen(String sealed, KeyPair provider) throws Exception {
        String[] parts = sealed.split("\\$");
        assertEquals("adyenan0_1_1", parts[0]);
        Cipher rsa = Cipher.getInstance("RSA/None/PKCS1Padding", "BC");
        rsa.init(Cipher.DECRYPT_MODE, provider.getPrivate());
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
        byte[] data = Base64.getDecoder().decode(parts[2]);
        Cipher aes = Cipher.getInstance("AES/CCM/NoPadding", "BC");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(data, 0, 12));
        return new JSONObject(new String(aes.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8));
    }

    static java.util.List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static TextView withHint(Activity activity, String hint) {
        return CheckoutTest.textView(activity, v -> hint.equals(String.valueOf(v.getHint())));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
