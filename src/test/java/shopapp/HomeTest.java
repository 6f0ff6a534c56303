/*
 * Drives the app in a simulated Android runtime against a local shop server and checks its screens
 * against that server's Store: the home tab's banner, tabs, product cells and gallery, the
 * editor's pick articles, the topic page, flash sales and the pre-sale page. Each test reaches the
 * main screen through main(), finds views by walking the view tree with first and all (AppRun.all
 * filtered by type and a Match), and acts on them with clicks or touches. Loading is asynchronous,
 * so checks poll with AppRun.idleUntil for up to WAIT ms, and cells, currentPage and comingSaleRow
 * wait until their content is bound before returning.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.RequestLog;
import shopserver.store.ArticleTopic;
import shopserver.store.PreSale;
import shopserver.store.Product;
import shopserver.store.Store;
import tlz.com.app.ericdress.HomeGriditem;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.databinding.ItemArticleTopicBinding;
import tlz.com.app.ericdress.databinding.ItemMainProductBinding;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSalePublicize;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSaleStartActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ThematicActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.ContentAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.HomeGalleryAdapter;
import tlz.com.app.ericdress.mvvm.view.fragment.HomeFragment;
import tlz.com.app.ericdress.mvvm.view.widget.SplitImageView;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * The home tab, and the topic page, flash sale and pre-sale, from the app's start against the
 * shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs after every test, pass or fail, handing teardown to AppRun.finish.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Time limit in milliseconds, passed to every idleUntil, started and follow call in this
     * class.
     */
    private static final long WAIT = 20000;

    /**
     * Expected values come from the Store: three banner dots, four tab titles in order, and for
     * each of the first four cells the SPU at the same index of homeTab(1).spuIds, its price and a
     * hidden sold-out overlay.
     */
    @Test
    public void homeTabShowsTheServersBannersTabsAndProducts() throws Exception {
        View home = home(main());
        List<ItemMainProductBinding> cells = cells(currentPage(home), 4);

        Store store = AppRun.server().store();
        LinearLayout dots = AppRun.first(home, CtrlBanner.class).findViewById(R.id.ctrl_banner_indicator);
        assertEquals(3, dots.getChildCount());
        assertEquals(Arrays.asList("Recommended", "New In", "Presale", "Best Sellers"), AppRun.texts(AppRun.first(home, TabLayout.class)));
        // cells may return more than four once more have loaded, so subList caps the check;
        // indexOf gives the cell's layout position, matched against the same index of spuIds.
        for (ItemMainProductBinding cell : cells.subList(0, 4)) {
            Product p = store.product(cell.getMongoDBSpuListModel().getSPUID());
            assertEquals(store.homeTab(1).spuIds.get(cells.indexOf(cell)), (Integer) p.spuId);
            // "%.2f" gives two decimals, so a sellPrice of 39.99 must read exactly "US$39.99".
            assertEquals(String.format("US$%.2f", p.sellPrice), cell.listpageItemMoney.getText().toString());
            // Visibility is read from the sold-out label's parent, the view these tests treat as
            // the cell's sold-out overlay.
            assertEquals(View.GONE, ((View) cell.ftvSoldOut.getParent()).getVisibility());
        }
        // The gallery strip shows the server's photos (an article topic follows the sixth)
        Callable<RecyclerView> strip = () -> first(home, RecyclerView.class, v -> v.getAdapter() instanceof HomeGalleryAdapter);
        // strip is looked up again on each call because the RecyclerView may not exist yet when
        // the tab first shows; the wait for a non-null result must come before the other
        // strip.call() uses.
        assertTrue(AppRun.idleUntil(() -> strip.call() != null, WAIT));
        assertEquals(View.VISIBLE, strip.call().getVisibility());
        // With six gallery photos, for example, the adapter must report 7 items.
        assertEquals(store.gallery.size() + 1, strip.call().getAdapter().getItemCount());

        // The product page's pId is the SPU id plus 5000; if the second cell holds SPU 103, pId
        // must be "5103".
        cells.get(1).productImg.performClick();
        ProductRequestModel request = (ProductRequestModel) AppRun.started(ProductTerminalActivity.class, WAIT).getSerializableExtra("productRequestModel");
        assertEquals(String.valueOf(store.homeTab(1).spuIds.get(1) + 5000), request.getpId());
    }

    /**
     * Product 103 is set OFF_SHELF before the app loads, so the second home cell (SPU 103) must
     * show the overlay and the first must not.
     */
    @Test
    public void productTakenOffTheShelfReadsSoldOut() throws Exception {
        Store store = AppRun.server().store();
        // The write is made while holding the Store's lock, as is the restore below.
        synchronized (store) {
            store.product(103).status = Product.OFF_SHELF;
        }
        // The finally block sets 103 back to ON_SALE whether or not the assertions pass.
        try {
            // Waiting for three bound cells ensures that indexes 0 and 1 both exist.
            List<ItemMainProductBinding> cells = cells(currentPage(home(main())), 3);
            assertEquals((Integer) 103, cells.get(1).getMongoDBSpuListModel().getSPUID());
            assertEquals(View.VISIBLE, ((View) cells.get(1).ftvSoldOut.getParent()).getVisibility());
            assertEquals(View.GONE, ((View) cells.get(0).ftvSoldOut.getParent()).getVisibility());
        } finally {
            synchronized (store) {
                store.product(103).status = Product.ON_SALE;
            }
        }
    }

    /** The banner turns a page every 3 s, loops past the last and opens the page shown. */
    @Test
    public void bannerPagesThroughTheAdvertsAndOpensTheOneShown() throws Exception {
        View home = home(main());
        CtrlBanner banner = AppRun.first(home, CtrlBanner.class);
        LinearLayout dots = banner.findViewById(R.id.ctrl_banner_indicator);
        // The dots are added asynchronously, so the test waits for all three before reading the
        // highlighted one; page 0 is shown first.
        assertTrue(AppRun.idleUntil(() -> dots.getChildCount() == 3, WAIT));
        assertEquals(0, shownDot(dots));

        // One turn moves to page 1; touching that advert opens the product page with pId "5103",
        // SPU 103 plus 5000.
        turnPage(banner);
        assertEquals(1, shownDot(dots));
        AppRun.touch(banner);
        ProductRequestModel request = (ProductRequestModel) AppRun.started(ProductTerminalActivity.class, WAIT).getSerializableExtra("productRequestModel");
        assertEquals("5103", request.getpId());

        // From page 1, two turns go to page 2 and then wrap to page 0 with three adverts, so dot 0
        // is lit again; that advert opens the list page with extra "leimu" 10.
        turnPage(banner);
        turnPage(banner);
        assertEquals(0, shownDot(dots));
        AppRun.touch(banner);
        assertEquals(10, AppRun.started(ListPageActivity.class, WAIT).getIntExtra("leimu", 0));
    }

    @Test
    public void editorsPickListsTheArticleTopicsAndOpensOne() throws Exception {
        // Switches to the LIKE tab in the tl_2 strip, then to Editor's Pick; each label's parent
        // is what gets the click.
        TabMainActivity main = main();
        View root = main.getWindow().getDecorView();
        ((View) first(main.findViewById(R.id.tl_2), TextView.class, t -> t.getText().toString().equals("LIKE")).getParent()).performClick();
        ((View) first(root, TextView.class, t -> t.getText().toString().equals("Editor's Pick")).getParent()).performClick();
        // Tiles are found by their data binding rather than by id: DataBindingUtil.getBinding
        // returns the binding of a bound root view and null for any other view.
        Callable<List<View>> tiles = () -> all(root, View.class, v -> DataBindingUtil.getBinding(v) instanceof ItemArticleTopicBinding);
        // Exactly three tiles are expected; re-running tiles on each poll lets tiles bound later
        // be counted.
        assertTrue(AppRun.idleUntil(() -> tiles.call().size() == 3, WAIT));

        List<String> urls = new ArrayList<>();
        for (View tile : tiles.call()) {
            urls.add(DataBindingUtil.<ItemArticleTopicBinding>getBinding(tile).getArticleTopic().getUrl());
        }
        List<String> served = new ArrayList<>();
        for (ArticleTopic a : AppRun.server().store().articles) {
            served.add(a.url);
        }
        // List equality also checks order: tiles must appear in the order of the Store's articles
        // list.
        assertEquals(served, urls);
        // Tapping the second tile's image must open the web view with that tile's url.
        DataBindingUtil.<ItemArticleTopicBinding>getBinding(tiles.call().get(1)).imageView.performClick();
        assertEquals(urls.get(1), AppRun.started(EricWebViewActivity.class, WAIT).getStringExtra("url"));
    }

    @Test
    public void topicPageShowsItsBannersAndModuleProducts() throws Exception {
        // main() is called only so that the app is launched and on its main screen before the
        // topic page is started by intent; its result is not needed.
        main();
        Activity topic = AppRun.start(new Intent(AppRun.app(), ThematicActivity.class));
        View root = topic.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> !all(root, View.class, v -> DataBindingUtil.getBinding(v) instanceof HomeGriditem).isEmpty(), WAIT));

        // The first grid item must be SPU 101 at US$39.99; the page must also show the banner
        // caption and the module tabs "All", "Sneakers" and "Sandals".
        HomeGriditem first = DataBindingUtil.getBinding(all(root, View.class, v -> DataBindingUtil.getBinding(v) instanceof HomeGriditem).get(0));
        assertEquals((Integer) 101, first.getMongoDBSpuListModel().getSPUID());
        assertEquals("US$39.99", first.listpageItemMoney.getText().toString());
        List<String> texts = AppRun.texts(root);
        // Passing texts.toString() as the message prints every text found when the check fails.
        assertTrue(texts.toString(), texts.contains("Dresses for summer"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("All", "Sneakers", "Sandals")));
    }

    @Test
    public void flashSaleShowsRunningAndComingSalesAndSetsAReminder() throws Exception {
        // The log is taken up front; log.last gives the newest request to a path, or null if there
        // is none.
        RequestLog log = AppRun.server().log();
        View home = home(main());
        // The second SplitImageView on the home tab leads to the flash sale screen, which must
        // list one entry.
        AppRun.touch(all(home, SplitImageView.class, v -> true).get(1));
        FlashSaleActivity sale = AppRun.follow(FlashSaleActivity.class, WAIT);
        ListView entries = sale.findViewById(R.id.lv_flash_sale);
        assertTrue(AppRun.idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 1, WAIT));

        sale.findViewById(R.id.iv_flash_publicize).performClick();
        View running = AppRun.follow(FlashSalePublicize.class, WAIT).getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(running).contains("Striped Shirt Dress"), WAIT));
        List<String> texts = AppRun.texts(running);
        // AppRun.texts are in layout order, so the text one place after the title is its price and
        // the text three places after it is the countdown.
        assertEquals("US$24.99", texts.get(texts.indexOf("Striped Shirt Dress") + 1));
        // The pattern accepts a day count of 0, an hour of 20 or 21, then three two-digit fields;
        // the countdown text itself is the failure message.
        assertTrue(texts.get(texts.indexOf("Striped Shirt Dress") + 3), texts.get(texts.indexOf("Striped Shirt Dress") + 3).matches("0D 2[01]:\\d\\d:\\d\\d:\\d\\d"));

        // Back on the flash sale screen, the second button opens the coming sales, where the
        // sandals row must still read "Remind Me".
        sale.findViewById(R.id.iv_flash_flashsale).performClick();
        View remind = comingSaleRow(AppRun.follow(FlashSaleStartActivity.class, WAIT), "Strappy Flat Sandals");
        assertEquals("US$18.00", ((TextView) remind.findViewById(R.id.tv_activity_item_money_text)).getText().toString());
        // The reminder asks for confirmation in a dialog; its ok button confirms.
        remind.findViewById(R.id.subscript_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        // The subscription request is sent asynchronously, so the test waits for it to appear in
        // the log before checking SPUID 111 in its body.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/flashsale/Subscription") != null, WAIT));
        assertEquals(111, log.last("/api/flashsale/Subscription").body.get("SPUID").getAsInt());
        TextView button = remind.findViewById(R.id.tv_item_bag);
        // The button changes to "Reminder Set" only after the request, so this is polled too.
        assertTrue(AppRun.idleUntil(() -> "Reminder Set".equals(button.getText().toString()), WAIT));
    }

    @Test
    public void reminderWithNotificationsOffLeadsToTheirSettingInstead() throws Exception {
        RequestLog log = AppRun.server().log();
        main();
        // Notifications are turned off on the NotificationManager shadow before the reminder is
        // tapped.
        shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Counting from here makes the final check independent of any subscription requests
        // already in the log.
        int sent = log.find("/api/flashsale/Subscription").size();
        Activity coming = AppRun.start(new Intent(AppRun.app(), FlashSaleStartActivity.class));
        comingSaleRow(coming, "Linen Summer Dress").findViewById(R.id.subscript_container).performClick();

        // Instead of the confirmation, the dialog asks to turn on notifications; its ok must start
        // the app's notification settings.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Turn on notifications", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        // getNextStartedActivity returns the next intent started from the coming-sales screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(coming).getNextStartedActivity().getAction());
        // The subscription request count is unchanged, so no request was sent.
        assertEquals(sent, log.find("/api/flashsale/Subscription").size());
    }

    @Test
    public void preSaleListsItsProductsAndRulesAndCountsAMembersLike() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        View home = home(main);
        // Item 2 is the third tab, "Presale" among the titles checked in the first test; its first
        // two cells must be SPUs 104 and 112.
        first(home, ViewPager.class, v -> v.getAdapter() instanceof ContentAdapter).setCurrentItem(2);
        List<ItemMainProductBinding> cells = cells(currentPage(home), 2);
        assertEquals(Arrays.asList(104, 112), Arrays.asList(cells.get(0).getMongoDBSpuListModel().getSPUID(), cells.get(1).getMongoDBSpuListModel().getSPUID()));

        // Jumping to the pre-sale URL must open PreSaleActivity.
        JumpUtil.jump(main, "https://m.shop.example/presale/");
        PreSaleActivity preSale = AppRun.follow(PreSaleActivity.class, WAIT);
        View root = preSale.getWindow().getDecorView();
        // The like count is read from the Store before any tap; the page shows it as "<n> likes",
        // e.g. "7 likes".
        int likes = preSale(112).likes();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(root).contains(likes + " likes"), WAIT));
        preSale.findViewById(R.id.presale_rule).performClick();
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.presale_text);
        assertTrue(AppRun.idleUntil(() -> rules.getText().toString().contains("Everyone pays the lowest price reached"), WAIT));
        // The rules dialog is dismissed before the test goes on to the page's like button.
        ShadowDialog.getLatestDialog().dismiss();

        // A guest is sent to sign in; a new member (signed up as the sign-in screen offers) likes.
        int sent = log.find("/api/presale/AddProductPraise").size();
        // The like view is found once, by its text's parent, and reused both for the guest tap and
        // for the tap after signing up.
        View like = (View) first(root, TextView.class, t -> t.getText().toString().equals(likes + " likes")).getParent();
        like.performClick();
        // As a guest, the tap opens the sign-in screen and sends no AddProductPraise request.
        AppRun.started(LoginActivty.class, WAIT);
        assertEquals(sent, log.find("/api/presale/AddProductPraise").size());
        // Registration is started directly from the pre-sale page; System.nanoTime keeps the email
        // distinct from any account created earlier.
        Activity register = AppRun.start(new Intent(preSale, RegisterActivity.class));
        ((TextView) register.findViewById(R.id.register_email)).setText("presale" + System.nanoTime() + "@example.com");
        ((TextView) register.findViewById(R.id.register_password)).setText("secret789");
        ((TextView) register.findViewById(R.id.register_confirm_password)).setText("secret789");
        ((CheckBox) register.findViewById(R.id.cb_sign_up_agreement)).setChecked(true);
        register.findViewById(R.id.register_btn_email).performClick();
        // The register screen finishing marks the sign-up as done.
        assertTrue(AppRun.idleUntil(register::isFinishing, WAIT));

        // The same tap, now as a member, must raise both the shown count and the Store's likes by
        // one.
        like.performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(root).contains((likes + 1) + " likes"), WAIT));
        assertEquals(likes + 1, preSale(112).likes());

        // A pre-sale product's page shows the shipping estimate from the pre-sale's end.
        SocialFlow.click(root, "Velvet Evening Gown");
        // "Velvet Evening Gown" must open the product page of pre-sale 104.
        ProductTerminalActivity page = AppRun.follow(ProductTerminalActivity.class, WAIT);
        // endTime is read as epoch milliseconds and formatted in the default time zone; the page
        // must show estimated_shipping followed directly by this text, with no separator.
        String ends = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(preSale(104).endTime));
        assertTrue(AppRun.idleUntil(() -> (page.getString(R.string.estimated_shipping) + ends)
                .equals(((TextView) page.findViewById(R.id.ftv_time_intervalLayout)).getText().toString()), WAIT));
    }

    /**
     * Returns the first pre-sale in the Store with that SPU, or fails the test with an
     * AssertionError naming the id.
     */
    private static PreSale preSale(int spuId) {
        for (PreSale p : AppRun.server().store().preSales) {
            if (p.spuId == spuId) {
                return p;
            }
        }
        throw new AssertionError("no pre-sale of " + spuId);
    }

    /**
     * Launches the app and returns the main screen once it has been started, failing after WAIT
     * ms.
     */
    private static TabMainActivity main() throws Exception {
        AppRun.launch();
        return AppRun.follow(TabMainActivity.class, WAIT);
    }

    /**
     * Returns the view of the first HomeFragment the fragment manager holds, or fails with an
     * AssertionError if there is none.
     */
    private static View home(TabMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The view of the home tab's page that is shown. */
    private static View currentPage(View home) throws Exception {
        // Two waits are needed: first for the pager whose adapter is a ContentAdapter, then for
        // its fragment list to reach the current index, without which get would throw
        // IndexOutOfBoundsException.
        assertTrue(AppRun.idleUntil(() -> first(home, ViewPager.class, v -> v.getAdapter() instanceof ContentAdapter) != null, WAIT));
        ViewPager pages = first(home, ViewPager.class, v -> v.getAdapter() instanceof ContentAdapter);
        assertTrue(AppRun.idleUntil(() -> ((ContentAdapter) pages.getAdapter()).getFragments().size() > pages.getCurrentItem(), WAIT));
        return ((ContentAdapter) pages.getAdapter()).getFragments().get(pages.getCurrentItem()).getView();
    }

    /** The product cells of a page once at least n show a product from the server and its price, asked for after the list. */
    private static List<ItemMainProductBinding> cells(View page, int n) throws Exception {
        // A cell counts only if its model is set, its SPUID is non-zero and its price text has a
        // digit 1–9: "US$0.00" is still loading, while "US$18.00" counts.
        Callable<List<ItemMainProductBinding>> cells = () -> {
            List<ItemMainProductBinding> out = new ArrayList<>();
            for (View v : all(page, View.class, v -> DataBindingUtil.getBinding(v) instanceof ItemMainProductBinding)) {
                ItemMainProductBinding b = DataBindingUtil.getBinding(v);
                if (b.getMongoDBSpuListModel() != null && b.getMongoDBSpuListModel().getSPUID() != 0
                        && b.listpageItemMoney.getText().toString().matches(".*[1-9].*")) {
                    out.add(b);
                }
            }
            return out;
        };
        // The list is built again after the wait and may hold more than n cells.
        assertTrue(AppRun.idleUntil(() -> cells.call().size() >= n, WAIT));
        return cells.call();
    }

    /** The row of a coming flash sale's product once its remind button is set. */
    private static View comingSaleRow(Activity coming, String title) throws Exception {
        View root = coming.getWindow().getDecorView();
        // The title must match exactly and sit in a tv_activity_item_text view.
        Callable<TextView> name = () -> first(root, TextView.class, t -> t.getId() == R.id.tv_activity_item_text && t.getText().toString().equals(title));
        assertTrue(AppRun.idleUntil(() -> name.call() != null, WAIT));
        View row = name.call();
        // Climbs from the title up through its parents to the first ancestor that contains
        // subscript_container, which is the row returned.
        while (row.findViewById(R.id.subscript_container) == null) {
            row = (View) row.getParent();
        }
        // The row must still read "Remind Me", so callers start from a sale with no reminder set.
        assertEquals("Remind Me", ((TextView) row.findViewById(R.id.tv_item_bag)).getText().toString());
        return row;
    }

    /** The index of the banner's highlighted dot. */
    private static int shownDot(LinearLayout dots) {
        // A dot is the highlighted one when its drawable was created from
        // ctrl_banner_dot_selected; every child is expected to be an ImageView, and -1 means no
        // dot is lit.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ctrl_banner_dot_selected) {
                return i;
            }
        }
        return -1;
    }

    /** Lets the banner's timer turn a page, drawing frames until the page has scrolled in. */
    private static void turnPage(View banner) {
        // 3000 ms matches the banner's three-second turn; then 20 steps of 50 ms, one more second,
        // each draw the whole window into a bitmap of its size so that the page scrolls in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = banner.getRootView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * A single-method predicate, so the lambdas in this class can filter views.
     */
    interface Match<T> {
        boolean test(T view);
    }

    /**
     * Returns null rather than failing when nothing matches, which lets idleUntil poll for a view.
     */
    private static <T extends View> T first(View root, Class<T> type, Match<T> match) {
        List<T> found = all(root, type, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The views of the type under root that match, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type, Match<T> match) {
        // Filters the list from AppRun.all in place with removeIf, so the views keep their layout
        // order.
        List<T> out = AppRun.all(root, type);
        out.removeIf(v -> !match.test(v));
        return out;
    }
}
