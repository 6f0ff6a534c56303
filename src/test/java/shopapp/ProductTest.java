/*
 * Robolectric tests that drive the shop app's product screens against an in-process test server,
 * whose store they seed or change and whose request log they read to check what the app sent. Each
 * test launches the app to its main tab, opens a product the way a product tile does, then clicks
 * views and checks the shown texts, toasts and logged request bodies. Helpers find tags in the
 * add-to-bag popup, turn custom-size wheels, sign a new user in and pump the main looper until a
 * condition holds. Store changes are made while holding the store's monitor, and tests that change
 * a product undo it in a finally block.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopserver.RequestLog;
import shopserver.store.Product;
import shopserver.store.Review;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.WheelView;
import tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout.CtrlFlowTagLayout;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.PMS.SizeCharts;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.mvvm.view.activity.CustomSizeActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductDetailActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ReviewListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SizeActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SpeciFicationAcitivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ProductActiveDialogFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

/**
 * The product page and its screens (price in the chosen currency, colour and size choice,
 * custom size, descriptions, model info, size chart, colour cards, large images, promotions, like;
 * the chosen SKU goes to the bag), and the product's reviews, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Runs after each test, whether it passed or failed, so the next test's start() launches a
     * fresh app run.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Clearing the field makes the next EventBus.getDefault() call build a new bus, so no
     * subscriber carries over between tests.
     */
    @Before
    public void freshEventBus() {
        // The app's event bus is a static default instance; screens of earlier tests stay
        // registered on it and would take this test's sticky events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Test
    public void productPageShowsTheProductAndPutsTheChosenSkuInTheBag() throws Exception {
        // open returns only once the page's bottom buttons are visible, so the texts read below
        // are already bound.
        ProductTerminalActivity page = open(start(), 101);
        assertEquals("Linen Summer Dress", page.getBinding().producttitle.getText().toString());
        // The sale price and the market price are both shown with the default symbol and two
        // decimals.
        assertEquals("US$39.99", page.getBinding().productprice.getText().toString());
        assertEquals("US$59.99", page.getBinding().txtMarketPrice.getText().toString());
        // The product request names the tile's SPU as well as its PID.
        assertEquals("101", AppRun.server().log().last("/api/product/GetProductByPID").body.get("spuId").getAsString());

        // clickText finds the view showing the text and clicks it or its nearest clickable parent.
        clickText(page.getWindow().getDecorView(), "Model Info");
        ProductDetailActivity model = AppRun.follow(ProductDetailActivity.class, 5000);
        // until advances the main looper in 20 ms steps, so the detail screen's data can arrive
        // and bind.
        assertTrue(until(() -> AppRun.texts(model.getWindow().getDecorView()).contains("Lena")));
        assertTrue(AppRun.texts(model.getWindow().getDecorView()).containsAll(Arrays.asList("Wear Size:S", "HEIGHT", "175cm")));

        View popup = openPopup(page);
        // The second colour tag; the summary checked below shows that it is Sand.
        tag(popup, "Color", 1).performClick();
        RequestLog log = AppRun.server().log();
        // The request count before this step, so later checks only see requests this step causes.
        int adds = log.find("/api/shopcart/AddToShopCart").size();
        // Add to Bag while the popup shows sends the popup's choice; the size is still missing.
        page.getBinding().addtobag.performClick();
        assertEquals("Size cannot be empty", ShadowToast.getTextOfLatestToast());
        // The count is unchanged: a missing size stops the request before it is sent.
        assertEquals(adds, log.find("/api/shopcart/AddToShopCart").size());

        tag(popup, "Size", 1).performClick();
        // The summary uses a full-width colon and lists size before colour.
        assertTrue(AppRun.texts(popup).contains("Size：M\nColor：Sand"));
        popup.findViewById(R.id.ftv_addToBag_popup).performClick();
        assertTrue(AppRun.idleUntil(() -> log.find("/api/shopcart/AddToShopCart").size() > adds, 10000));
        RequestLog.Entry add = log.last("/api/shopcart/AddToShopCart");
        // The SKU is looked up in the store by colour and size, so the app must have sent the one
        // for Sand and M.
        int sku = AppRun.server().store().product(101).sku("Sand", "M").skuId;
        assertEquals(sku, add.body.get("SkuId").getAsInt());
        assertTrue(add.answer, add.answer.contains("\"Code\":0"));
        // A bag is keyed by "g" plus the deviceId the request carried; it now holds one unit of
        // the SKU.
        assertEquals(1, AppRun.server().store().inBag("g" + add.body.get("deviceId").getAsString(), sku));
    }

    @Test
    public void reviewListPagesThroughTheProductsReviewsUnderTheirStarAverage() throws Exception {
        Store store = AppRun.server().store();
        synchronized (store) {
            // nanoTime keeps the email unique across tests sharing the store.
            User reviewer = store.register("reviewer-" + System.nanoTime() + "@example.com", "secret789", System.currentTimeMillis());
            reviewer.firstName = "Cleo";
            long now = System.currentTimeMillis();
            // 13 five-star and 12 four-star reviews: 4.52 on average, shown as 4.5 stars.
            for (int i = 0; i < 25; i++) {
                // Review i is i minutes old, so Review 0 is the newest and Review 24 the oldest.
                store.reviews.add(new Review(store.newId(), 111, reviewer.id, i % 2 == 0 ? 5 : 4, "Review " + i, now - i * 60000L));
            }
        }
        ProductTerminalActivity page = open(start(), 111);
        // The rating bar stays at zero until the review summary arrives.
        assertTrue(AppRun.idleUntil(() -> page.getBinding().includeProductReview.rbItemMyreviews.getRating() > 0, 5000));
        // The 0.01 tolerance only absorbs float error; 4.52 must appear as exactly 4.5.
        assertEquals(4.5f, page.getBinding().includeProductReview.rbItemMyreviews.getRating(), 0.01);

        page.getBinding().includeViewAll.ftvViewMore.performClick();
        ReviewListActivity reviews = AppRun.follow(ReviewListActivity.class, 5000);
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // The first page is on screen once the newest review shows.
        assertTrue(until(() -> AppRun.texts(list).contains("Review 0")));
        RequestLog log = AppRun.server().log();
        // A user scrolls down; near the end of the first 20 the next page is asked for.
        for (int i = 0; i < 60 && !requested(log, 2); i++) {
            list.scrollBy(0, 150);
            AppRun.idleUntil(() -> requested(log, 2), 100);
        }
        assertTrue(requested(log, 2));
        // Each poll scrolls further, until the 25th review, which only page 2 holds, is bound.
        assertTrue(AppRun.idleUntil(() -> {
            list.scrollBy(0, 2000);
            return AppRun.texts(list).contains("Review 24");
        }, 5000));
    }

    @Test
    public void pricesShowInTheChosenCurrency() throws Exception {
        TabMainActivity main = start();
        // Saved before the page opens, so the page reads the currency when it shows the prices.
        SharedPreferencesUtil.saveData(main, AppContext.CURRENCY_NAME, "EUR");
        SharedPreferencesUtil.saveData(main, AppContext.CURRENCY_SYMBOL, "€");
        ProductTerminalActivity page = open(main, 101);
        // 39.99 and 59.99 US dollars at the server's rate of 0.92.
        assertEquals("€36.79", page.getBinding().productprice.getText().toString());
        assertEquals("€55.19", page.getBinding().txtMarketPrice.getText().toString());
        View popup = openPopup(page);
        // The popup repeats the converted sale price.
        assertEquals("€36.79", ((TextView) popup.findViewById(R.id.ftv_price_popup)).getText().toString());
    }

    @Test
    public void soldOutColourAndSizeCannotBeChosenAndASecondTapDeselects() throws Exception {
        // SKU 10601 (Grey, S) of product 106 is out of stock.
        ProductTerminalActivity page = open(start(), 106);
        View popup = openPopup(page);
        // Grey is chosen first, so the sold-out S is the size that cannot go with it.
        tag(popup, "Color", 0).performClick();
        assertTrue(AppRun.texts(popup).contains("Color：Grey"));
        // Lets the popup rebind its tags after the colour change.
        idle();

        tag(popup, "Size", 0).performClick();
        // Choosing S with Grey would make the sold-out SKU, so a toast shows and S stays
        // unselected.
        assertEquals("Please choose all the options", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(tag(popup, "Size", 0).isSelected());
        assertFalse(AppRun.texts(popup).contains("Size：S"));

        tag(popup, "Size", 1).performClick();
        assertTrue(tag(popup, "Size", 1).isSelected());
        // A second tap on the chosen Grey deselects it while M stays chosen.
        tag(popup, "Color", 0).performClick();
        assertFalse(tag(popup, "Color", 0).isSelected());
        assertTrue(AppRun.texts(popup).contains("Size：M"));
        assertFalse(AppRun.texts(popup).contains("Color：Grey"));
    }

    @Test
    public void customSizeIsPickedOnTheWheelInInchOrCm() throws Exception {
        ProductTerminalActivity page = open(start(), 103);
        View popup = openPopup(page);
        tag(popup, "Color", 0).performClick();
        clickText(popup, "Custom Size");
        CustomSizeActivity custom = AppRun.follow(CustomSizeActivity.class, 5000);
        View screen = custom.getWindow().getDecorView();
        assertTrue(until(() -> AppRun.find(screen, "Bust:") != null));
        View row = AppRun.find(screen, "Bust:");
        // Walks up from the Bust label to the ListView holding the size rows, whatever layouts
        // wrap the label.
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView rows = (ListView) row;

        custom.findViewById(R.id.custom_size_submit).performClick();
        // Submitting with no measurement chosen names the first missing one.
        assertEquals("Please choose Bust", ShadowToast.getTextOfLatestToast());

        // Inch first: the server's 76-120 cm of bust are offered as 29.0 to 47.0 inches.
        List<String> wheel = pick(custom, rows, 0, 4);
        // 29.0 to 47.0 in steps of 0.5 gives (47 − 29) / 0.5 + 1 = 37 items; index 4 is 31.0in.
        assertEquals(37, wheel.size());
        assertEquals("29.0in", wheel.get(0));
        assertTrue(until(() -> AppRun.texts(screen).contains("31.0in")));
        // Changing the unit drops what was chosen in the other unit.
        clickText(screen, "cm");
        // The chosen inch value disappears once cm is selected.
        assertTrue(until(() -> !AppRun.texts(screen).contains("31.0in")));
        wheel = pick(custom, rows, 0, 4);
        // 76.0 to 120.0 in steps of 1 gives 45 items; index 4 is 80.0cm.
        assertEquals(45, wheel.size());
        assertEquals("76.0cm", wheel.get(0));
        pick(custom, rows, 1, 10);
        pick(custom, rows, 2, 12);
        custom.findViewById(R.id.custom_size_submit).performClick();
        // A complete submit finishes the screen, handing the measurements back to the popup.
        assertTrue(AppRun.idleUntil(custom::isFinishing, 5000));

        // The summary lists the colour and then each measurement in the unit it was picked in.
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("Color：Gold\nBust：80.0cm\nWaist：66.0cm\nHips：92.0cm"));
        assertTrue(AppRun.texts(popup).contains("Size:Custom Size"));
    }

    /** Custom size: sizes picked in inches are sent as the nearest cm values (31.0in = 78.7cm, code 5079). */
    @Test
    public void customSizeInInchesIsSentAsTheNearestCm() throws Exception {
        Store store = AppRun.server().store();
        synchronized (store) {
            // A test product sends the chosen size when the shopper asks to hear when it sells.
            store.product(103).testProduct = true;
        }
        try {
            View popup = openPopup(open(start(), 103));
            tag(popup, "Color", 0).performClick();
            clickText(popup, "Custom Size");
            CustomSizeActivity custom = AppRun.follow(CustomSizeActivity.class, 5000);
            assertTrue(until(() -> AppRun.find(custom.getWindow().getDecorView(), "Bust:") != null));
            View row = AppRun.find(custom.getWindow().getDecorView(), "Bust:");
            while (!(row instanceof ListView)) {
                row = (View) row.getParent();
            }
            // Index 4 on each of the three rows, in inches, the unit the screen starts with.
            for (int i = 0; i < 3; i++) {
                pick(custom, (ListView) row, i, 4);
            }
            custom.findViewById(R.id.custom_size_submit).performClick();
            assertTrue(AppRun.idleUntil(custom::isFinishing, 5000));
            RequestLog log = AppRun.server().log();
            // Counted before the tap, so the wait below only passes on a new request.
            int sent = log.find("/api/Product/AddTestProductSubscription").size();
            popup.findViewById(R.id.ftv_addToBag_popup).performClick();
            idle();
            // For a test product, Add to Bag opens a dialog; its OK button sends the subscription.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            assertTrue(AppRun.idleUntil(() -> log.find("/api/Product/AddTestProductSubscription").size() > sent, 5000));
            // After the colour: bust, waist and hips (31.0, 24.0, 33.0in = 78.7, 61.0, 83.8cm).
            String text = log.last("/api/Product/AddTestProductSubscription").body.get("specificationText").getAsString();
            String code = log.last("/api/Product/AddTestProductSubscription").body.get("specificationCode").getAsString();
            // The text up to the first '&' is the colour; the rest holds the measurements as
            // picked.
            assertEquals("Bust=31.0in&Waist=24.0in&Hips=33.0in", text.substring(text.indexOf('&') + 1));
            // Each value ends in the whole cm rounded from the inches: 78.7 → 79, 61.0 → 61, 83.8
            // → 84.
            assertEquals("5=5079&6=6061&7=7084", code.substring(code.indexOf('&') + 1));
        } finally {
            synchronized (store) {
                store.product(103).testProduct = false;
            }
        }
    }

    @Test
    public void profileSizesArePickedOnTheWheelAndSaved() throws Exception {
        TabMainActivity main = start();
        User user = newUser();
        // Signs in through product 101's invite button, so the profile belongs to this user.
        signIn(open(main, 101), user);
        MyProfileActivity profile = (MyProfileActivity) AppRun.start(new Intent(main, MyProfileActivity.class));
        profile.findViewById(R.id.rl_my_profile_size).performClick();
        // The Robolectric shadow records activities started for a result instead of launching
        // them, so the test starts SizeActivity itself from the recorded intent.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        SizeActivity size = (SizeActivity) AppRun.start(request);

        size.findViewById(R.id.ll_bust_container).performClick();
        WheelView wheel = size.findViewById(R.id.options1);
        // The bust wheel holds 22 sizes and starts on 27.
        assertEquals(22, wheel.getAdapter().getItemsCount());
        assertEquals(27, wheel.getAdapter().getItem(wheel.getCurrentItem()));
        wheel.setCurrentItem(7);
        size.findViewById(R.id.ctrl_picker_submit).performClick();
        // The chosen size shows in inches once the picker is confirmed.
        assertTrue(AppRun.texts(size.getWindow().getDecorView()).contains("34in"));

        size.findViewById(R.id.iv_size_done).performClick();
        // The size screen's result is handed back by hand, as the shadow does not route results
        // between activities.
        shadowOf(profile).receiveResult(request, shadowOf(size).getResultCode(), shadowOf(size).getResultIntent());
        // lastBy only takes requests carrying this user's id, as other tests' users may post to
        // the same path.
        assertTrue(AppRun.idleUntil(() -> lastBy(AppRun.server().log(), "/api/UserCenter/SettingUserInfo", user) != null, 5000));
        assertEquals(34, lastBy(AppRun.server().log(), "/api/UserCenter/SettingUserInfo", user).body.get("Bust").getAsInt());
        // The server saved the new bust on the user.
        assertEquals(34, user.bust);
    }

    @Test
    public void likeIsKeptForTheSignedInUserAndUndone() throws Exception {
        User user = newUser();
        ProductTerminalActivity page = open(start(), 110);
        signIn(page, user);
        RequestLog log = AppRun.server().log();

        // The first tap adds the favourite, and the icon's tag turns true.
        page.getBinding().ivProductFavorite.performClick();
        assertTrue(AppRun.idleUntil(() -> lastBy(log, "/api/Product/AddFavorite", user) != null, 5000));
        assertTrue(user.favourites.contains(110));
        assertEquals(true, page.getBinding().ivProductFavorite.getTag());

        // The second tap removes it again through the delete endpoint.
        page.getBinding().ivProductFavorite.performClick();
        assertTrue(AppRun.idleUntil(() -> lastBy(log, "/api/Product/DeleteFavorite", user) != null, 5000));
        assertFalse(user.favourites.contains(110));
    }

    @Test
    public void descriptionsShowThePreparationTimeChangeAndTheSizeChartTheServersSizes() throws Exception {
        // Shoes take 8-12 days to prepare this week instead of the product's 3-5.
        ProductTerminalActivity page = open(start(), 109);
        clickText(page.getWindow().getDecorView(), "Descriptions");
        ProductDetailActivity descriptions = AppRun.follow(ProductDetailActivity.class, 5000);
        // The shipping text shows the changed 8-12 days once the data is bound.
        View text = descriptions.findViewById(R.id.ft_pro_ship);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(text).toString().contains("8-12"), 5000));
        assertTrue(AppRun.texts(descriptions.findViewById(R.id.Property)).get(0).contains("Item Code: 5109\nMaterial:Canvas"));

        // click walks up to the nearest clickable view, as a finger on the size details would.
        click(page.getBinding().sizeDetails);
        SpeciFicationAcitivity chart = AppRun.follow(SpeciFicationAcitivity.class, 5000);
        List<String> cells = AppRun.texts(chart.findViewById(R.id.sp_gvs));
        assertTrue(cells.toString(), cells.containsAll(Arrays.asList("Foot Length", "23.0", "23.5")));
        // The server's centimetres show under CM, and as inches (23.0 / 2.54) under Inch.
        chart.findViewById(R.id.rb_spcification_inch).performClick();
        assertTrue(until(() -> AppRun.texts(chart.findViewById(R.id.sp_gvs)).contains("9.1")));
        chart.findViewById(R.id.rb_spcification_cm).performClick();
        // Switching back shows the server's values unconverted.
        assertTrue(until(() -> AppRun.texts(chart.findViewById(R.id.sp_gvs)).contains("23.0")));
    }

    /**
     * A product whose size chart is for none of its choices, or that has no size chart, opens a
     * size guide without a table; its unit buttons then have nothing to switch.
     */
    @Test
    public void sizeGuideWithoutAChartForTheSizesOpensAndTakesTheUnitButtons() throws Exception {
        TabMainActivity main = start();
        // Both cases run on the same main activity: first a chart whose key matches no choice,
        // then no chart at all.
        for (boolean noChart : new boolean[]{false, true}) {
            ProductTerminalActivity page = open(main, 109);
            // Changes the SPU the open page holds, so the size guide is opened from the altered
            // model.
            SPU spu = ReflectionHelpers.<ProductResultModel>getField(page, "productResultModel").getSpu();
            if (noChart) {
                spu.setSizeCharts(new ArrayList<SizeCharts>());
            } else {
                spu.getSizeCharts().get(0).setRequiredKeyID(-1);
            }
            click(page.getBinding().sizeDetails);
            SpeciFicationAcitivity chart = AppRun.follow(SpeciFicationAcitivity.class, 5000);
            chart.findViewById(R.id.rb_spcification_inch).performClick();
            chart.findViewById(R.id.rb_spcification_cm).performClick();
            // Both unit taps go through and the table stays empty.
            assertTrue(AppRun.texts(chart.findViewById(R.id.sp_gvs)).isEmpty());
        }
    }

    @Test
    public void promotionsLargeImagesAndColourCardsOpenFromTheProductPage() throws Exception {
        TabMainActivity main = start();
        ProductTerminalActivity page = open(main, 105);
        page.getBinding().llActiveContainer.performClick();
        List<String> expected = Arrays.asList("Promotions (2)", "Buy 2, get 10% off", "Free shipping on this item");
        // Waits for the dialog fragment, its dialog and exactly these three texts in this order.
        assertTrue(until(() -> promotions(page) != null && promotions(page).getDialog() != null
                && expected.equals(AppRun.texts(promotions(page).getDialog().getWindow().getDecorView()))));
        ProductActiveDialogFragment promotions = promotions(page);
        promotions.dismiss();

        ViewGroup pager = page.findViewById(R.id.ctrl_banner_pager);
        // The first banner image opens the large images, two of them for product 105.
        pager.getChildAt(0).performClick();
        ScaleImagesActivity large = AppRun.follow(ScaleImagesActivity.class, 5000);
        assertEquals(2, ((ViewGroup) large.findViewById(R.id.scale_images_ll)).getChildCount());

        // The colour card page of a satin blouse, opened as the colour chart row opens it.
        ProductTerminalActivity blouse = open(main, 107);
        // Calls the page's colour chart handler directly, with no view, as the row's click does.
        blouse.onClickColorChart(null);
        ProductColorDetailsActivity cards = AppRun.follow(ProductColorDetailsActivity.class, 5000);
        View screen = cards.getWindow().getDecorView();
        assertTrue(until(() -> AppRun.texts(screen).containsAll(Arrays.asList("Light Blue", "Satin", "Pink"))));
    }

    // ---- helpers

    private static ProductActiveDialogFragment promotions(ProductTerminalActivity page) {
        // Returns the first promotions fragment the page's fragment manager holds, or null if
        // there is none yet.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductActiveDialogFragment) {
                return (ProductActiveDialogFragment) f;
            }
        }
        return null;
    }

    private static TabMainActivity start() throws Exception {
        // Launches the app and waits up to 20 s for its main tab screen.
        AppRun.launch();
        return AppRun.follow(TabMainActivity.class, 20000);
    }

    /** Opens a product as the app's product tiles do, and waits for its price. */
    private static ProductTerminalActivity open(Activity from, int spuId) throws Exception {
        // A tile with the SPU id and the store's PID for it, as a product list would bind it.
        MongoDBSpuListModel tile = new MongoDBSpuListModel();
        tile.setSPUID(spuId);
        tile.setPID(AppRun.server().store().product(spuId).pid);
        View view = new View(from);
        // Gives the bare view the product tiles' click behaviour, so the click opens the product
        // page as a tile would.
        BindingConfig.gotoProductDetail(view, tile);
        view.performClick();
        ProductTerminalActivity page = AppRun.follow(ProductTerminalActivity.class, 5000);
        // The bottom buttons only become visible once the product has loaded.
        assertTrue(AppRun.idleUntil(() -> page.getBinding().rlBottomBtnContainer.getVisibility() == View.VISIBLE, 10000));
        return page;
    }

    private static View openPopup(ProductTerminalActivity page) throws Exception {
        page.getBinding().addtobag.performClick();
        // The popup is taken from the application's shadow, as the latest popup window shown.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup is ready once its contents include the "S" size tag.
        assertTrue(until(() -> AppRun.texts(content).contains("S")));
        return content;
    }

    /** The index-th tag of the popup's row whose title starts with the text. */
    private static View tag(View popup, String row, int index) {
        // Each child of the container is one choice row with a title and a flow layout of tags.
        ViewGroup rows = popup.findViewById(R.id.ll_container_popup);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.ftv_title_item_popup);
            if (title != null && title.getText().toString().startsWith(row)) {
                CtrlFlowTagLayout tags = rows.getChildAt(i).findViewById(R.id.ftl_select_item_popup);
                // getChildAt returns null for an index past the last tag.
                return tags.getChildAt(index);
            }
        }
        // Fails the test at once when no row title starts with the text.
        throw new AssertionError("no row " + row);
    }

    /** Opens the wheel of a custom size row, turns it to the index and confirms; the wheel's items. */
    private static List<String> pick(CustomSizeActivity custom, ListView rows, int row, int index) throws Exception {
        // getChildAt counts visible rows, so the row index matches the list position only while
        // the list is not scrolled.
        rows.performItemClick(rows.getChildAt(row), row, row);
        WheelView wheel = custom.findViewById(R.id.options1);
        // The items are read before the wheel is turned, so the list shows the unit the row opened
        // in.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            items.add(String.valueOf(wheel.getAdapter().getItem(i)));
        }
        wheel.setCurrentItem(index);
        // Confirms the wheel; idle then lets the chosen value bind into the row.
        custom.findViewById(R.id.tv_finish).performClick();
        idle();
        return items;
    }

    private static User newUser() {
        Store store = AppRun.server().store();
        synchronized (store) {
            User u = store.register("product-" + System.nanoTime() + "@example.com", "secret789", System.currentTimeMillis());
            u.firstName = "Dora";
            // The user is marked as having agreed to the store's current privacy terms version.
            u.termsAgreed = store.privacyTermsVersion;
            return u;
        }
    }

    /** Signs in on the login screen that the product page's invite button opens for a visitor. */
    private static void signIn(ProductTerminalActivity page, User user) throws Exception {
        // For a visitor, the invite button opens the login screen.
        page.getBinding().invite.performClick();
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(user.email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(user.password);
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes only once the server accepts the email and password.
        assertTrue(AppRun.idleUntil(login::isFinishing, 15000));
    }

    private static RequestLog.Entry lastBy(RequestLog log, String path, User user) {
        RequestLog.Entry found = null;
        // Keeps overwriting found, so the last matching request in the log is returned, or null
        // when none matches.
        for (RequestLog.Entry e : log.find(path)) {
            // Requests with no body or no user object are skipped instead of failing the lookup.
            if (e.body != null && e.body.has("user") && e.body.getAsJsonObject("user").get("UserID").getAsInt() == user.id) {
                found = e;
            }
        }
        return found;
    }

    private static boolean requested(RequestLog log, int page) {
        for (RequestLog.Entry e : log.find("/api/ProductReview/GetProductReviewList")) {
            // Only review requests for product 111, the one the review test seeds.
            if (e.body.get("pageIndex").getAsInt() == page && e.body.get("spuId").getAsInt() == 111) {
                return true;
            }
        }
        return false;
    }

    private static void clickText(View root, String text) {
        View view = AppRun.find(root, text);
        // Fails with the missing text instead of a NullPointerException in click.
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    /** Clicks the view, or the nearest clickable view around it, as a finger would. */
    private static void click(View view) {
        // Climbs from the view toward the root until a clickable view is found.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Runs the main looper, moving its clock on frame by frame, until the condition holds. */
    private static boolean until(Callable<Boolean> condition) throws Exception {
        // Each poll moves the main looper's clock on 20 ms before checking, so delayed posts and
        // animations progress; gives up after 10000.
        return AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            return condition.call();
        }, 10000);
    }

    /** Lets pending frames (data binding, layout) and short delays run. */
    private static void idle() {
        // Half a second of looper time covers data binding, layout and short postDelayed calls.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
    }
}
