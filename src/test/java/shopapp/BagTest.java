/*
 * Works the shopping bag under Robolectric against the shop server that AppRun.server() returns.
 * Each test makes a fresh user, or runs as a guest, and seeds bag lines straight into the server's
 * Store. It then starts the app, taps through the bag's views and checks two things: what the
 * screen shows, and what the Store or its RequestLog recorded. Every write to the Store here
 * happens while holding the Store's monitor, since the app's requests reach the same object. The
 * helpers at the end find views by text, position or id, and AppRun.idleUntil polls a condition
 * until it holds or the wait runs out.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shopserver.RequestLog;
import shopserver.store.BagLine;
import shopserver.store.Product;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout.CtrlFlowTagLayout;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.BagActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.BagFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * The bag. A product added on its page lands in the bag; the bag tab lists what the server
 * holds, changes amounts within their bounds, removes chosen lines and goes on to checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class BagTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so AppRun always gets its
     * teardown call.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Upper bound in milliseconds for each wait on server-driven UI; a condition still false by
     * then makes the surrounding assertTrue fail.
     */
    private static final long WAIT = 15000;

    @Test
    public void aProductAddedOnItsPageIsListedInTheBag() throws Exception {
        User user = newUser("bag-add");
        TabMainActivity main = startSignedIn(user);
        // The product page is started with this request for SPU 101, and the same SPU also goes in
        // as the int extra SPUID.
        ProductRequestModel request = new ProductRequestModel();
        request.setSpuId("101");
        request.setpId("5101");
        request.setCultureId("1");
        request.setPlatform("3");
        Intent intent = new Intent(main, ProductTerminalActivity.class).putExtra("productRequestModel", request).putExtra("SPUID", 101);
        ProductTerminalActivity product = (ProductTerminalActivity) AppRun.start(intent);
        View bottom = product.findViewById(R.id.rl_bottom_btn_container);
        // The tap on Add to Bag below needs the bottom button bar, so the test first waits until
        // that bar is visible.
        assertTrue(AppRun.idleUntil(() -> bottom.getVisibility() == View.VISIBLE, WAIT));

        withText(bottom, "Add to Bag").performClick();
        // Add to Bag opens a popup window; Robolectric's shadow application keeps the latest one,
        // and its content holds the option choosers.
        View popup = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        // Taps the second tag in every CtrlFlowTagLayout of the popup, one per option row, so that
        // a single SKU is chosen; the check below expects it to be Sand in size M.
        for (View tags : AppRun.all(popup, CtrlFlowTagLayout.class)) {
            ((ViewGroup) tags).getChildAt(1).performClick();
        }
        popup.findViewById(R.id.ftv_addToBag_popup).performClick();
        // Waits on the request log rather than the screen: the add counts as sent once the server
        // has logged an AddToShopCart request.
        assertTrue(AppRun.idleUntil(() -> log().last("/api/shopcart/AddToShopCart") != null, WAIT));

        // Read back from the Store, so the line must exist on the server and not only on screen; a
        // fresh user has exactly one.
        List<BagLine> lines = linesOf(user);
        assertEquals(1, lines.size());
        // Looks up the line's SKU id among product 101's SKUs to confirm which colour and size the
        // second tags picked.
        Product.Sku sku = AppRun.server().store().product(101).sku(lines.get(0).skuId);
        assertEquals("Sand/M", sku.colour + "/" + sku.size);

        // The bag icon on the product page leads to BagActivity, whose whole decor view is
        // searched for the line's texts.
        product.findViewById(R.id.terminal_bag_img).performClick();
        BagActivity bag = AppRun.follow(BagActivity.class, WAIT);
        View screen = bag.getWindow().getDecorView();
        // The option text has two spaces between colour and size; texts() has already turned
        // no-break spaces into plain ones, so the match is on plain text.
        assertTrue(AppRun.idleUntil(() -> texts(screen).contains("Color: Sand  Size: M"), WAIT));
        assertTrue(texts(screen).contains("Linen Summer Dress"));
        assertTrue(texts(screen).contains("US$39.99"));
    }

    @Test
    public void anAmountStopsAtItsBoundsAndDoneSavesIt() throws Exception {
        User user = newUser("bag-amount");
        // The flash-sale sneakers: 7 of this size in stock, 10 left in the sale, so 7 at most.
        synchronized (AppRun.server().store()) {
            Store store = AppRun.server().store();
            store.product(110).sku(11001).stock = 7;
            store.runningFlashSale(110, System.currentTimeMillis()).item(110).stock = 10;
        }
        // The last argument is added to the line's timestamp, giving the flash line the later one;
        // it is expected in row 0 and the dress in row 1.
        BagLine flash = addLine(user, 110, 11001, 6, 2);
        BagLine dress = addLine(user, 101, 10102, 1, 1);
        // openBagTab returns once both lines are rows of the list; edit then turns the rows into
        // amount controls.
        View bag = openBagTab(startSignedIn(user), 2);
        edit(bag);
        View flashAmount = row(bag, 0).findViewById(R.id.amount_view);
        View dressAmount = row(bag, 1).findViewById(R.id.amount_view);

        // Two taps on + would take the flash line from 6 to 8, but it must stop at the cap of 7;
        // one tap on − would take the dress from 1 to 0, but it must stay at 1.
        flashAmount.findViewById(R.id.ctrl_amount_increase).performClick();
        flashAmount.findViewById(R.id.ctrl_amount_increase).performClick();
        dressAmount.findViewById(R.id.ctrl_amount_decrease).performClick();

        assertEquals("7", ((TextView) flashAmount.findViewById(R.id.etAmount)).getText().toString());
        // At each bound the button that would pass it is disabled, and the capped row also names
        // its per-order limit.
        assertFalse(flashAmount.findViewById(R.id.ctrl_amount_increase).isEnabled());
        assertTrue(texts(row(bag, 0)).contains("Limited to 7 per order"));
        assertEquals("1", ((TextView) dressAmount.findViewById(R.id.etAmount)).getText().toString());
        assertFalse(dressAmount.findViewById(R.id.ctrl_amount_decrease).isEnabled());

        // Done (submitBag) saves the edited amounts; the total then reads 8 items (7 + 1), and the
        // Store's lines carry the new counts.
        bag.findViewById(R.id.submitBag).performClick();
        assertTrue(AppRun.idleUntil(() -> texts(bag).contains("8 items"), WAIT));
        // count reads the same BagLine objects that addLine put into the Store, so these checks
        // rely on the server changing its lines in place.
        assertEquals(7, count(flash));
        assertEquals(1, count(dress));
        assertTrue(texts(bag).contains("US$382.99"));
    }

    @Test
    public void removeDeletesTheChosenLinesOnly() throws Exception {
        User user = newUser("bag-remove");
        // Row 0 gets the later timestamp and is the line that will be removed; row 1 is the one
        // kept.
        addLine(user, 105, 10501, 2, 2);
        BagLine kept = addLine(user, 107, 10701, 1, 1);
        View bag = openBagTab(startSignedIn(user), 2);
        edit(bag);

        // With nothing chosen, Remove asks nothing and sends nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        bag.findViewById(R.id.Remove).performClick();
        // assertSame on the latest dialog shows that the tap created no new one.
        assertSame(before, ShadowDialog.getLatestDialog());

        // Marks only the first row; choice() reaches the mark by fixed child positions inside the
        // row.
        choice(row(bag, 0)).performClick();
        bag.findViewById(R.id.Remove).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        // ftv_sure is the dialog's confirm button; only this tap sends the removal.
        sure.findViewById(R.id.ftv_sure).performClick();

        // Waits until the list is down to one row and the count reads 1 items, then checks by id
        // that the kept line is the one left in the Store.
        assertTrue(AppRun.idleUntil(() -> list(bag).getChildCount() == 1 && texts(bag).contains("1 items"), WAIT));
        assertEquals(1, linesOf(user).size());
        assertEquals(kept.id, linesOf(user).get(0).id);
        assertTrue(texts(bag).contains("Silk Button Blouse"));
    }

    @Test
    public void checkoutAsksForAnAddressFirstThenOpensTheOrderPage() throws Exception {
        User user = newUser("bag-checkout");
        addLine(user, 109, 10901, 1, 1);
        View bag = openBagTab(startSignedIn(user), 1);

        // With no address on file, checkout starts AddAddressActivity rather than the order page,
        // tagging the start with isBag 802; AppRun.started waits for that intent.
        bag.findViewById(R.id.chackOut).performClick();
        Intent address = AppRun.started(AddAddressActivity.class, WAIT);
        assertEquals(802, address.getIntExtra("isBag", 0));

        // Files a default address for this user, with line1, city and country taken from seeded
        // address 551, so the second checkout finds one.
        synchronized (AppRun.server().store()) {
            Store store = AppRun.server().store();
            shopserver.store.Address home = Store.copy(store.address(551));
            shopserver.store.Address mine = new shopserver.store.Address(store.newId(), user.id);
            mine.line1 = home.line1;
            mine.city = home.city;
            mine.countryId = home.countryId;
            mine.isDefault = true;
            store.addresses.add(mine);
        }
        // The checkout button lets one tap through in half a second.
        AppRun.idleUntil(() -> false, 600);
        // The wait just above never succeeds, so it only lets 600 ms pass, longer than the
        // button's half-second guard; this second tap is then taken.
        bag.findViewById(R.id.chackOut).performClick();
        Intent order = AppRun.started(CheckGoodActivity.class, WAIT);
        // The order page gets the bag result as a serializable extra and a defaultPayment of 2.
        assertNotNull(order.getSerializableExtra("shopCartResultModel"));
        assertEquals(2, order.getIntExtra("defaultPayment", 0));
    }

    @Test
    public void aGuestWithABagIsSentToSignInAtCheckout() throws Exception {
        // No sign-in in this test: the app runs as a guest.
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        synchronized (AppRun.server().store()) {
            Store store = AppRun.server().store();
            // A guest's lines are keyed by g plus the device id that PhoneUtil reports, where a
            // signed-in user's are keyed by u plus the user id, as addLine and linesOf do.
            store.bag.add(new BagLine(store.newId(), "g" + PhoneUtil.getDeviceId(main), 102, 10203, 1, System.currentTimeMillis()));
        }
        View bag = openBagTab(main, 1);
        assertTrue(texts(bag).contains("Striped Shirt Dress"));

        // Checkout without a signed-in user opens LoginActivty, with the extra bagcar set to
        // "bagcar".
        bag.findViewById(R.id.chackOut).performClick();
        Intent login = AppRun.started(LoginActivty.class, WAIT);
        assertEquals("bagcar", login.getStringExtra("bagcar"));
    }

    // ---- the way there

    static RequestLog log() {
        return AppRun.server().log();
    }

    /** A new account on the stand-in, with a unique e-mail. */
    static User newUser(String name) {
        Store store = AppRun.server().store();
        synchronized (store) {
            // The password given here is the one startSignedIn later sends along with the e-mail.
            return store.register(name + "-" + System.nanoTime() + "@example.com", "secret123", System.currentTimeMillis());
        }
    }

    /**
     * Seeds a line for owner "u" plus the user id; order is added to the current time in ms, so a
     * larger order gives a later timestamp, which the tests expect higher in the list.
     */
    static BagLine addLine(User user, int spuId, int skuId, int count, long order) {
        Store store = AppRun.server().store();
        synchronized (store) {
            BagLine line = new BagLine(store.newId(), "u" + user.id, spuId, skuId, count, System.currentTimeMillis() + order);
            store.bag.add(line);
            return line;
        }
    }

    /**
     * Takes the same lock the writers here take, so the count is read while nothing else holds the
     * Store.
     */
    static int count(BagLine line) {
        synchronized (AppRun.server().store()) {
            return line.count;
        }
    }

    static List<BagLine> linesOf(User user) {
        Store store = AppRun.server().store();
        synchronized (store) {
            // Returns what the Store's bagOf gives for the u-prefixed owner key, fetched under the
            // Store's lock.
            return store.bagOf("u" + user.id);
        }
    }

    /**
     * Starts the app, follows it to the main screen and signs the user in as the sign-in screen
     * does: the app's own login request, its answer stored as the signed-in user and the 1002
     * notice posted.
     */
    static TabMainActivity startSignedIn(User user) throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        // A one-element array lets the anonymous callback set a flag that the waiting lambda can
        // read, since captured locals must be effectively final.
        final boolean[] done = {false};
        PassportModel.initLogin(main, user.email, user.password, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Matches the sign-in screen's success path in its order: the answer body saved
                // under AppContext.UserKey, then type 1002 posted on RxBus, then the load dialog
                // closed.
                SharedPreferencesUtil.saveData(main, AppContext.UserKey, response.body());
                RxInfo info = new RxInfo();
                info.setType(1002);
                RxBus.post(info);
                LoadDialog.dismiss(main);
                done[0] = true;
            }

            // A failed login leaves done false, so the wait below runs out and its assertion
            // fails.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        assertTrue(AppRun.idleUntil(() -> done[0], WAIT));
        // Confirms the saved answer can be read back as the signed-in user before any bag step
        // runs.
        assertNotNull(SharedPreferencesUtil.getLoginUser());
        return main;
    }

    /** Taps a tab of the main screen by its title. */
    static void tab(Activity main, String title) {
        ((View) withText(main.findViewById(R.id.tl_2), title).getParent()).performClick();
    }

    /** Taps the bag tab and waits for its list to show the given number of lines. */
    static View openBagTab(TabMainActivity main, int lines) throws Exception {
        // Takes the view of a BagFragment among the activity's top-level fragments; if more than
        // one is there, the last one found wins.
        tab(main, "BAG");
        View bag = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BagFragment) {
                bag = f.getView();
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        View screen = bag;
        // list() is null until a RecyclerView is shown, so the null check keeps the wait from
        // throwing while the tab is still loading.
        assertTrue(AppRun.idleUntil(() -> list(screen) != null && list(screen).getChildCount() == lines, WAIT));
        return bag;
    }

    /** The pencil in the bag's title bar. */
    static void edit(View bag) throws Exception {
        ((ViewGroup) bag.findViewById(R.id.bag_title_bar)).getChildAt(1).performClick();
        // The result of this wait is not asserted; if the amount controls never show, the steps
        // that follow fail instead.
        AppRun.idleUntil(() -> row(bag, 0).findViewById(R.id.amount_view).isShown(), WAIT);
    }

    static View row(View bag, int index) {
        // Counts the list's current child views, so index is an on-screen row, not an adapter
        // position.
        return list(bag).getChildAt(index);
    }

    /** A bag line's choice mark in edit mode: the image left of its picture. */
    static View choice(View row) {
        // Walks fixed positions: llContent's second child, then that child's first child, then its
        // first child.
        ViewGroup line = (ViewGroup) ((ViewGroup) row.findViewById(R.id.llContent)).getChildAt(1);
        return ((ViewGroup) line.getChildAt(0)).getChildAt(0);
    }

    /** The shown texts, with no-break spaces as plain spaces. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (String text : AppRun.texts(view)) {
            out.add(text.replace('\u00a0', ' '));
        }
        return out;
    }

    static View withText(View view, String text) {
        // Fails at once with the missing text named, rather than with a null at the caller's tap.
        View found = AppRun.find(view, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    static RecyclerView list(View view) {
        // Returns the first RecyclerView that is actually shown, skipping those in hidden parts of
        // the layout; null when none is shown.
        for (View v : AppRun.all(view, RecyclerView.class)) {
            if (v.isShown()) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

}
