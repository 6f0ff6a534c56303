/*
 * Robolectric tests that drive the app's order screens against an in-process shop server. Each
 * test seeds orders straight into the server's store while holding its lock, signs a fresh user
 * in, then taps through the Me tab. It then checks the texts on screen together with the requests
 * the server logged. Every seeded order gets a shipping fee of 5, so shown totals can be checked
 * as the sum of the lines plus shipping. Screens load asynchronously, so each check first waits,
 * bounded by WAIT, until the expected text appears.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static shopapp.BagTest.list;
import static shopapp.BagTest.log;
import static shopapp.BagTest.newUser;
import static shopapp.BagTest.startSignedIn;
import static shopapp.BagTest.texts;
import static shopapp.BagTest.withText;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.activity.ApplyDataActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrderTrackActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * Orders. The list by state from the Me tab, an order's details, cancelling an unpaid order,
 * a parcel's tracking, and the application about the user's data with its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Upper bound in milliseconds for each wait on a screen or text; 15000 is fifteen seconds.
     */
    private static final long WAIT = 15000;
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000, used to date seeded orders and tracking
     * events.
     */
    private static final long DAY = 86400000L;

    @Test
    public void myOrdersListsTheOrdersByStateAndOpensOne() throws Exception {
        User user = newUser("orders-list");
        addOrders(user);
        TabMainActivity main = startSignedIn(user);
        // Two rows are expected: the unpaid order and the shipped one seeded by addOrders.
        OrdersActivity all = openOrders(main, "My Orders", 2);
        List<String> shown = texts(all.getWindow().getDecorView());
        // Totals are lines plus shipping: 2 × 12.99 + 5.00 = 30.98 for the unpaid order, and 89.00
        // + 5.00 = 94.00 for the shipped one.
        assertTrue(shown.containsAll(Arrays.asList("Awaiting Payment", "Total:  US$30.98", "Shipped", "Total:  US$94.00")));

        // The Payment entry filters by state, so only the order awaiting payment may show.
        OrdersActivity unpaid = openOrders(main, "Payment", 1);
        assertTrue(texts(unpaid.getWindow().getDecorView()).contains("Awaiting Payment"));
        assertFalse(texts(unpaid.getWindow().getDecorView()).contains("Shipped"));

        // Row 0 is expected to be the unpaid order, created an hour ago; the shipped one, five
        // days old, is row 1.
        list(all.getWindow().getDecorView()).getChildAt(0).performClick();
        OrderDetailsActivity details = AppRun.follow(OrderDetailsActivity.class, WAIT);
        View screen = details.getWindow().getDecorView();
        // The details load after the screen opens, so the line text is awaited before the summary
        // amounts are read.
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Basic Cotton Tee\nColor: White  Size: S\nUS$12.99 x 2"), WAIT));
        // Subtotal 25.98, shipping 5.00 and total 30.98 for the two tees at 12.99.
        assertTrue(texts(screen).containsAll(Arrays.asList("US$25.98", "US$5.00", "US$30.98")));
    }

    /** A shipped order of two lines with a tracking number shows its lines and total. */
    @Test
    public void aShippedOrderOfTwoLinesShowsItsDetails() throws Exception {
        User user = newUser("orders-two-lines");
        Store store = AppRun.server().store();
        // The store is shared with the server thread, so it is changed only while holding its
        // lock.
        synchronized (store) {
            Order shipped = order(store, user, Order.SHIPPED, System.currentTimeMillis() - 5 * DAY, 103, 10302, 1);
            // A second line is added to the order that order() made, so the details must list both
            // lines.
            shipped.lines.add(new Order.Line(105, 10501, 2, store.product(105).price()));
            shipped.trackingNumber = "TRK" + shipped.id;
        }
        OrdersActivity orders = openOrders(startSignedIn(user), "My Orders", 1);
        list(orders.getWindow().getDecorView()).getChildAt(0).performClick();
        View screen = AppRun.follow(OrderDetailsActivity.class, WAIT).getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Basic Cotton Tee\nColor: White  Size: S\nUS$12.99 x 2"), WAIT));
        // Total with both lines: 12.99 × 2 + 89.00 + 5.00 = 119.98.
        assertTrue(texts(screen).containsAll(Arrays.asList("Sequin Party Dress\nColor: Gold  Size: M\nUS$89.00 x 1", "US$119.98")));
    }

    /** An order line whose product is sold out shows the out-of-stock mark. */
    @Test
    public void aSoldOutLineIsMarkedOutOfStock() throws Exception {
        User user = newUser("orders-sold-out");
        synchronized (AppRun.server().store()) {
            // An unpaid order from an hour ago whose single line is expected to be marked as sold
            // out on screen.
            order(AppRun.server().store(), user, Order.AWAITING_PAYMENT, System.currentTimeMillis() - 3600000L, 106, 10601, 1);
        }
        OrdersActivity orders = openOrders(startSignedIn(user), "My Orders", 1);
        list(orders.getWindow().getDecorView()).getChildAt(0).performClick();
        View screen = AppRun.follow(OrderDetailsActivity.class, WAIT).getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Graphic Print Tee\nColor: Grey  Size: S\nUS$16.99 x 1"), WAIT));
        assertTrue(texts(screen).contains("Out of Stock"));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirst() throws Exception {
        User user = newUser("orders-cancel");
        // addOrders returns the unpaid order first; its id is matched against the logged cancel
        // request.
        Order unpaid = addOrders(user)[0];
        OrdersActivity orders = openOrders(startSignedIn(user), "My Orders", 2);
        list(orders.getWindow().getDecorView()).getChildAt(0).performClick();
        OrderDetailsActivity details = AppRun.follow(OrderDetailsActivity.class, WAIT);
        View screen = details.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Cancel Order"), WAIT));

        withText(screen, "Cancel Order").performClick();
        // The first dialog is dismissed with its cancel button. The order must stay as it was,
        // which the single logged request below confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        withText(screen, "Cancel Order").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel this order?", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();

        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Canceled"), WAIT));
        // Exactly one CancelOrder request for this order id, so dismissing the first dialog sent
        // nothing.
        assertEquals(1, log().find("/api/UserCenter/CancelOrder").stream().filter(e -> e.body.get("orderId").getAsInt() == unpaid.id).count());
        // The status is read under the store's lock because the server thread writes it.
        synchronized (AppRun.server().store()) {
            assertEquals(Order.CANCELLED, unpaid.status);
        }
        // Once the order is cancelled, the bottom menu and its Cancel Order button are gone.
        assertFalse(details.findViewById(R.id.ll_bottom_menu).isShown());
        assertFalse(texts(screen).contains("Cancel Order"));
    }

    @Test
    public void trackingShowsEachParcelEventOnceNewestFirst() throws Exception {
        User user = newUser("orders-track");
        addOrders(user);
        OrdersActivity orders = openOrders(startSignedIn(user), "My Orders", 2);
        // Row 1 is the shipped order, the only one with a tracking number; the Track button is
        // looked up inside that row.
        withText(list(orders.getWindow().getDecorView()).getChildAt(1), "Track").performClick();
        OrderTrackActivity track = AppRun.follow(OrderTrackActivity.class, WAIT);
        View screen = track.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("In Transit"), WAIT));

        List<String> shown = texts(screen);
        int arrived = shown.indexOf("Parcel arrived at the destination country");
        int handed = shown.indexOf("Parcel handed to the carrier");
        // Events were added oldest first, so showing the newer arrival above the handover proves
        // the screen reorders them.
        assertTrue(arrived >= 0 && arrived < handed);
        // A count of one for each event rules out duplicated rows.
        assertEquals(1, Collections.frequency(shown, "Parcel arrived at the destination country"));
        assertEquals(1, Collections.frequency(shown, "Parcel handed to the carrier"));
    }

    @Test
    public void noOrdersShowsTheEmptyView() throws Exception {
        TabMainActivity main = startSignedIn(newUser("orders-none"));
        // The entry is tapped directly here and the empty text is awaited, instead of a row count.
        BagTest.tab(main, "ME");
        ((View) withText(main.getWindow().getDecorView(), "My Orders").getParent()).performClick();
        OrdersActivity orders = AppRun.follow(OrdersActivity.class, WAIT);
        View screen = orders.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("You have no orders yet."), WAIT));
    }

    @Test
    public void aDataApplicationNeedsAMessageAndAValidEmail() throws Exception {
        User user = newUser("orders-data");
        TabMainActivity main = startSignedIn(user);
        // As the profile screen opens it once the e-mail address is confirmed.
        ApplyDataActivity apply = (ApplyDataActivity) AppRun.start(new Intent(main, ApplyDataActivity.class).putExtra("fromType", 1));
        EditText message = apply.findViewById(R.id.message);
        EditText email = apply.findViewById(R.id.email_container);
        View submit = apply.findViewById(R.id.tv_data_apply_submit);
        // Requests logged before this point are counted, so later checks compare only what this
        // test sends.
        int before = log().find("/api/usercenter/PostGDPRContent").size();

        submit.performClick();
        // Submitting with an empty message shows the hint.
        assertTrue(apply.findViewById(R.id.content_tips).isShown());

        message.setText("Please send me a copy of my data.");
        // Typing a message hides the hint again without another submit.
        assertFalse(apply.findViewById(R.id.content_tips).isShown());
        apply.findViewById(R.id.check_box).performClick();
        email.setText("not-an-address");
        submit.performClick();
        // The condition never holds, so this only idles for 300 ms, letting any request go out
        // before the log is counted.
        AppRun.idleUntil(() -> false, 300);
        assertEquals(before, log().find("/api/usercenter/PostGDPRContent").size());

        email.setText("copy@example.com");
        submit.performClick();
        // The message field is cleared after a successful submit, which is taken as the sign that
        // the request finished.
        assertTrue(AppRun.idleUntil(() -> message.getText().length() == 0, WAIT));
        synchronized (AppRun.server().store()) {
            // The server recorded exactly one request for this user.
            assertEquals(Collections.singletonList("4"), user.dataRequests);
        }
        // The last logged request carries the corrected address, not the malformed one.
        assertEquals("copy@example.com", log().last("/api/usercenter/PostGDPRContent").body.get("email").getAsString());
    }

    // ---- the way there

    /** An order awaiting payment (two tees) and a shipped one with two parcel events. */
    static Order[] addOrders(User user) {
        Store store = AppRun.server().store();
        long now = System.currentTimeMillis();
        synchronized (store) {
            // Created an hour (3600000 ms) ago, with two units of one item.
            Order unpaid = order(store, user, Order.AWAITING_PAYMENT, now - 3600000L, 105, 10501, 2);
            Order shipped = order(store, user, Order.SHIPPED, now - 5 * DAY, 103, 10302, 1);
            // Paid ten minutes (600000 ms) after it was placed.
            shipped.paidTime = now - 5 * DAY + 600000L;
            // Tracking number built from the store id; for example, id 42 gives TRK42.
            shipped.trackingNumber = "TRK" + shipped.id;
            // Events are added oldest first, and the tracking screen is expected to show them
            // newest first.
            shipped.tracking.add(new Order.Track(now - 4 * DAY, "Parcel handed to the carrier"));
            shipped.tracking.add(new Order.Track(now - 2 * DAY, "Parcel arrived at the destination country"));
            // Unpaid first, shipped second; callers index into this order.
            return new Order[]{unpaid, shipped};
        }
    }

    private static Order order(Store store, User user, int status, long time, int spuId, int skuId, int count) {
        // The order number is "SO" plus the creation time, so orders made with different times get
        // different numbers; the id comes from the store.
        Order o = new Order(store.newId(), "SO" + time, user.id, status, time);
        o.lines.add(new Order.Line(spuId, skuId, count, store.product(spuId).price()));
        // Fixed shipping fee of 5 that every seeded order's total includes.
        o.shipping = 5;
        o.paymentId = Order.PAYPAL;
        o.shipTo = Store.copy(store.address(551));
        // Callers hold the store's lock, since the order list is shared with the server.
        store.orders.add(o);
        return o;
    }

    /** Taps an order entry of the Me tab and waits for the list to show that many orders. */
    static OrdersActivity openOrders(TabMainActivity main, String entry, int orders) throws Exception {
        BagTest.tab(main, "ME");
        ((View) withText(main.getWindow().getDecorView(), entry).getParent()).performClick();
        OrdersActivity list = AppRun.follow(OrdersActivity.class, WAIT);
        View screen = list.getWindow().getDecorView();
        // Waits until the list exists and shows exactly the expected number of rows starting with
        // "Order No."; for example, 1 for the Payment entry when one order is unpaid.
        assertTrue(AppRun.idleUntil(() -> list(screen) != null && texts(screen).stream().filter(t -> t.startsWith("Order No.")).count() == orders, WAIT));
        return list;
    }
}
