/*
 * Drives the app under Robolectric through sign-in and checkout against an in-process shop server,
 * whose Store the tests seed and then read back. Each test builds a buyer with newBuyer and
 * address while holding the store's lock, signs in from the Me tab, and reaches CheckGoodActivity
 * through checkOut. It then taps views and uses await, which idles the app until a condition holds
 * and fails the test if idleUntil gives up. Assertions compare shown text with numbers derived
 * from the seeded data, then check the store's orders, bag and addresses to confirm the server
 * recorded what the UI did.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.store.Address;
import shopserver.store.BagLine;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.BilingActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CouponActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.PayPalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ShippingSelectActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * A user signed in through the login screen checks the bag out: the checkout shows the
 * address, shipping methods, coupons and payment methods the shop answers, and places the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * JUnit runs this after every test, including failed ones, so AppRun's run is ended either
     * way.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Every account newBuyer registers gets this password, and signIn types it back on the login
     * screen.
     */
    static final String PASSWORD = "secret789";

    @Test
    public void bagCheckoutPlacesTheOrder() throws Exception {
        User buyer = newBuyer();
        CheckGoodActivity check = checkOut(signIn(buyer));
        // The address line is built from newBuyer's default address: names, phone, line1, then
        // city, province, the country shown for id 1, and zip.
        assertEquals("Cy Buyer,+1 5550100 \n1 Main St \nAustin,Texas,United States,73301", text(check, R.id.tv_checkgood_address));
        // 44.98 is the seeded 39.99 bag line plus 4.99; choosing the second delivery method below
        // raises it by 10.00 to 54.98.
        assertEquals("US$44.98", text(check, R.id.tv_total_money));

        // Tapping the delivery title opens the method list, which must be shown before an item can
        // be clicked.
        AppRun.tap(check.findViewById(R.id.tv__check_good_delivery));
        ListView methods = check.findViewById(R.id.lv_check_good_delivery);
        // Builds the row at position 1 from the adapter and clicks it with id 1, as a user
        // choosing the second method would.
        methods.performItemClick(methods.getAdapter().getView(1, null, methods), 1, 1);
        // The total is reloaded from the server after the method changes, so it is awaited rather
        // than read at once.
        await(() -> text(check, R.id.tv_total_money).equals("US$54.98"));
        assertEquals("Express Shipping\n(Normally 3 - 5 business days)", text(check, R.id.check_good_delivery));

        choosePayment(check, R.id.rb_check_good_pay);
        AppRun.tap(viewWithText(check, "Place Order"));
        // Placing the order ends on the PayPal screen, which is given up to 20000 to appear.
        PayPalActivity payPal = AppRun.follow(PayPalActivity.class, 20000);

        Order order = lastOrderOf(buyer);
        // The screen's orderId extra defaults to 0, so a missing extra fails this unless the
        // order's id is 0.
        assertEquals(payPal.getIntent().getIntExtra("orderId", 0), order.id);
        assertEquals(Order.AWAITING_PAYMENT, order.status);
        // Position 1 in the delivery list is stored as dispatcher 2.
        assertEquals(2, order.dispatcherId);
        assertEquals(Order.PAYPAL, order.paymentId);
        // The server's total matches the 54.98 shown after the method change.
        assertEquals(54.98, order.total(), 0.001);
        // 10102 is the SKU of the single bag line newBuyer seeds.
        assertEquals(10102, order.lines.get(0).skuId);
        assertEquals("Austin", order.shipTo.city);
        // The bag is keyed by "u" plus the user id, the same owner string newBuyer writes; placing
        // the order empties it.
        assertTrue(AppRun.server().store().bagOf("u" + buyer.id).isEmpty());
    }

    /**
     * A code the bag does not reach the minimum of is refused with the shop's reason; a code that
     * applies takes its amount off the total.
     */
    @Test
    public void couponCodeIsRefusedOrApplied() throws Exception {
        CheckGoodActivity check = checkOut(signIn(newBuyer()));
        // The coupon row is the parent of the review title; the title alone is not what receives
        // the tap.
        AppRun.tap((View) check.findViewById(R.id.review_title).getParent());
        CouponActivity coupons = AppRun.follow(CouponActivity.class, 5000);
        EditText code = coupons.findViewById(R.id.et_coupon_text);

        code.setText("WELCOME10");
        AppRun.tap(coupons.findViewById(R.id.btn_coupon_search));
        // WELCOME10 is refused because the 44.98 subtotal is below its 80.00 minimum; the coupon
        // screen stays open.
        await(() -> "This coupon needs a subtotal of US$80.00.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(coupons.isFinishing());

        code.setText("WELCOME5");
        AppRun.tap(coupons.findViewById(R.id.btn_coupon_search));
        // An accepted code closes the coupon screen, which is why finishing is the signal here.
        await(coupons::isFinishing);
        // 44.98 minus WELCOME5's 5.00 gives 39.98.
        await(() -> text(check, R.id.tv_total_money).equals("US$39.98"));
        // the coupon's answer shows the total at once and then reloads the payment window with the code
        await(() -> "\"WELCOME5\"".equals(String.valueOf(AppRun.server().log().last("/api/shopcart/LoadPaymentWindow").body.get("couponCode"))));
    }

    /**
     * Choosing another shipping address reloads the checkout for it; one without the state its
     * country needs sends the user to the address form.
     */
    @Test
    public void addressWithoutStateIsSentToTheForm() throws Exception {
        User buyer = newBuyer();
        // Country 2 with an empty province is the case that needs a state, unlike the Texas
        // addresses.
        Address noState = address(buyer, "Toronto", "", 2);
        CheckGoodActivity check = checkOut(signIn(buyer));
        // The tappable address block is two levels above the address text.
        AppRun.tap((View) check.findViewById(R.id.tv_checkgood_address).getParent().getParent());
        ShippingSelectActivity select = AppRun.follow(ShippingSelectActivity.class, 5000);
        ListView list = select.findViewById(R.id.lv_shipping_address);
        // The list holds the default Austin address and this one; it is filled asynchronously, so
        // the count is awaited.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tv_address_first_name)).getText().toString().contains("Toronto"));
        // The save control on a row picks that address for the checkout.
        AppRun.tap(row.findViewById(R.id.ftv_shipooing_save));

        AddAddressActivity form = AppRun.follow(AddAddressActivity.class, 20000);
        // The form is opened with the chosen address as its AddressModel extra, so the user edits
        // that same record.
        assertEquals(noState.id, (int) ((AddressModel) form.getIntent().getSerializableExtra("AddressModel")).getID());
        // The checkout already shows the chosen address even though the form was opened to
        // complete it.
        assertTrue(text(check, R.id.tv_checkgood_address).contains("Toronto"));
        assertEquals(check.getString(R.string.please_select_state), String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The shipping address book makes another address the default and deletes one after asking;
     * the billing list shows the billing addresses only.
     */
    @Test
    public void addressBookSetsTheDefaultAndDeletes() throws Exception {
        User buyer = newBuyer();
        Address second = address(buyer, "Dallas", "Texas", 1);
        Address billing = address(buyer, "Houston", "Texas", 1);
        // Changed after creation so the Houston address is kept out of the shipping lists; the
        // store holds this same object.
        billing.type = Address.BILLING;
        TabMainActivity main = signIn(buyer);
        ShippingActivity book = (ShippingActivity) AppRun.start(new Intent(main, ShippingActivity.class));
        ListView list = book.findViewById(R.id.lv_shipping_address);
        // Two rows: the default Austin address and Dallas; Houston is billing-only.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // The save control on row 1 makes Dallas the default on the server, checked in the store
        // rather than on screen.
        AppRun.tap(list.getAdapter().getView(1, null, list).findViewById(R.id.ftv_shipooing_save));
        Store store = AppRun.server().store();
        await(() -> store.address(second.id).isDefault);
        // the book reloads after the change; the user deletes once the list is back
        await(AppRun::settled);
        // Row 0 is deleted; since only Dallas remains afterwards, row 0 is the address that lost
        // the default.
        AppRun.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.ftv_date_address));
        // Deleting asks first; the dialog's ok button confirms.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        await(() -> list.getAdapter().getCount() == 1);
        List<Address> left = store.addressesOf(buyer.id, Address.SHIPPING);
        assertEquals(1, left.size());
        assertEquals(second.id, left.get(0).id);

        // The billing screen uses the same list id as the shipping book but shows only the one
        // billing address.
        BilingActivity bills = (BilingActivity) AppRun.start(new Intent(main, BilingActivity.class));
        ListView billList = bills.findViewById(R.id.lv_shipping_address);
        await(() -> billList.getAdapter() != null && billList.getAdapter().getCount() == 1);
        assertTrue(((TextView) billList.getAdapter().getView(0, null, billList).findViewById(R.id.tv_address_first_name)).getText().toString().contains("Houston"));
    }

    // ---- the way there, shared with PaymentTest ----

    /**
     * A new account that agreed to the current privacy terms, with a default shipping address in
     * Texas and one line in the bag (SPU 101, 39.99).
     */
    static User newBuyer() {
        // Holding the store while the account is built keeps the server from answering the app
        // with a half-made user.
        Store store = AppRun.server().store();
        synchronized (store) {
            long now = System.currentTimeMillis();
            // newId makes each email unique, so tests can create buyers repeatedly in the same
            // store.
            User u = store.register("buyer" + store.newId() + "@example.com", PASSWORD, now);
            // Setting termsAgreed to the store's current version counts the account as agreed to
            // the present terms.
            u.termsAgreed = store.privacyTermsVersion;
            store.bag.add(new BagLine(store.newId(), "u" + u.id, 101, 10102, 1, now));
            // The Austin address is made default, which is what the checkout shows first.
            address(u, "Austin", "Texas", 1).isDefault = true;
            return u;
        }
    }

    /**
     * Only city, province and country vary; names, phone, street and zip are fixed, which fixes
     * the address text checked at checkout. The returned object is the one stored, so callers can
     * change it afterwards.
     */
    static Address address(User u, String city, String province, int countryId) {
        Store store = AppRun.server().store();
        synchronized (store) {
            Address a = new Address(store.newId(), u.id);
            a.firstName = "Cy";
            a.lastName = "Buyer";
            a.phone = "5550100";
            a.line1 = "1 Main St";
            a.city = city;
            a.province = province;
            a.zip = "73301";
            a.countryId = countryId;
            store.addresses.add(a);
            return a;
        }
    }

    /**
     * Starts the app and signs the user in on the login screen opened from the Me tab.
     */
    static TabMainActivity signIn(User u) throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        // Tab index 4 is the Me tab, where the login entry lives.
        tab(main, 4);
        View login = main.findViewById(R.id.ftv_login);
        // The login entry is shown only after the tab has loaded, so it is awaited before tapping.
        await(login::isShown);
        AppRun.tap(login);
        LoginActivty screen = AppRun.follow(LoginActivty.class, 5000);
        ((EditText) screen.findViewById(R.id.et_login_account)).setText(u.email);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(PASSWORD);
        AppRun.tap(screen.findViewById(R.id.btn_login));
        // The login screen finishing marks a successful sign-in; a rejected one keeps it open and
        // the await fails.
        await(screen::isFinishing);
        return main;
    }

    /**
     * Opens the bag tab and checks out; the checkout screen once its payment window is shown.
     */
    static CheckGoodActivity checkOut(TabMainActivity main) throws Exception {
        // Tab index 3 is the bag.
        tab(main, 3);
        View checkout = main.findViewById(R.id.chackOut);
        // The checkout button is waited on until shown and enabled, since the bag loads before it
        // can be used.
        await(() -> checkout.isShown() && checkout.isEnabled());
        AppRun.tap(checkout);
        CheckGoodActivity check = AppRun.follow(CheckGoodActivity.class, 20000);
        // A non-empty total shows the payment window has loaded, so callers can read prices at
        // once.
        await(() -> !text(check, R.id.tv_total_money).isEmpty());
        return check;
    }

    /**
     * The payment section is opened by its title before the given button can be tapped.
     */
    static void choosePayment(CheckGoodActivity check, int button) throws Exception {
        AppRun.tap(check.findViewById(R.id.pay_title));
        AppRun.tap(check.findViewById(button));
    }

    /**
     * The store is locked while reading so the list does not change mid-read; with no orders,
     * get(-1) throws.
     */
    static Order lastOrderOf(User u) {
        Store store = AppRun.server().store();
        synchronized (store) {
            List<Order> orders = store.ordersOf(u.id);
            return orders.get(orders.size() - 1);
        }
    }

    /**
     * Clicks the tab layout's child at index, so the indices track the tab order (3 bag, 4 Me).
     */
    static void tab(TabMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(index).performClick();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // A false result from idleUntil becomes an assertion failure with a limit of 20000.
        assertTrue(AppRun.idleUntil(condition, 20000));
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView; any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The shown view under the activity's window whose text is this one.
     */
    static View viewWithText(Activity activity, String text) {
        // Matches exact text on shown views only, so a hidden view with the same label is skipped.
        return textView(activity, v -> v.isShown() && text.equals(v.getText().toString()));
    }

    /**
     * The first text view under the activity's window that matches.
     */
    static TextView textView(Activity activity, Predicate<TextView> match) {
        // Searches from the window's decor view so views outside the content layout are found too.
        TextView found = find(activity.getWindow().getDecorView(), match);
        if (found == null) {
            // An AssertionError reports a missing view as a test failure rather than a null
            // pointer later.
            throw new AssertionError("no such view");
        }
        return found;
    }

    /**
     * A depth-first, pre-order search: each view is tested before its children, so the first match
     * in layout order wins.
     */
    private static TextView find(View view, Predicate<TextView> match) {
        if (view instanceof TextView && match.test((TextView) view)) {
            return (TextView) view;
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop and
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
