/*
 * Checks, under Robolectric and against a local shop server, how the app handles incoming pushes,
 * its wake-up job, analytics events and two GreenDao tables: the API cache and the user config
 * table. Pushes are fed straight into a freshly created messaging service. Each test then reads
 * notifications, fragments or logged events, and checks the server's RequestLog and store. Before
 * each wait, a test counts the matching requests or events already present, so that only those
 * from the step under test count. Reads and changes of the server store hold the store's monitor.
 * The helpers below start the app, build push bundles, find tabs, fragments and the home banner,
 * and query the local tables.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.RequestLog;
import shopserver.store.Ad;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.gen.ApiCacheEntityDao;
import tlz.com.app.ericdress.gen.UserConfigTableEntityDao;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.GateGoryModel;
import tlz.com.app.ericdress.models.dao.ApiCacheEntity;
import tlz.com.app.ericdress.models.dao.UserConfigTableEntity;
import tlz.com.app.ericdress.mvvm.view.activity.CurrencyActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SplashActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.PushCouponDialog;
import tlz.com.app.ericdress.mvvm.view.fragment.CategoryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.HomeFragment;
import tlz.com.app.ericdress.thirdlibs.fcmpush.service.FirebaseMessagingService;
import tlz.com.app.ericdress.thirdlibs.fcmpush.service.JobWakeUpService;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Push messages, analytics events, and the local caches (the API cache and the user config table),
 * from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Runs after every test, passed or failed, so that each test begins with its own launch of the
     * app.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Upper bound in milliseconds for every idleUntil and follow wait in this class, so each
     * waited step gets up to 20 s before its assertion fails.
     */
    private static final long WAIT = 20000;
    /**
     * The product id at the end of this link, 5103, is the pId that openedProduct and the
     * no-advert test expect the product screen to receive.
     */
    private static final String PRODUCT_URL = "https://m.shop.example/sequin-party-dress/product-5103.html";

    // ---- push

    /**
     * The start registers this install's push token; pushes become notifications, and each tap
     * opens the product its push names and marks the message read.
     */
    @Test
    public void pushNotificationsEachOpenTheProductTheirPushNames() throws Exception {
        // The count is taken before main(), so the wait below passes only on a registration sent
        // by this start. If two are already logged, a third must arrive.
        RequestLog log = AppRun.server().log();
        int registered = log.find("/api/device/CollectAndroid").size();
        main();
        assertTrue(AppRun.idleUntil(() -> log.find("/api/device/CollectAndroid").size() > registered, WAIT));
        synchronized (AppRun.server().store()) {
            // The server's device record is looked up by the id PhoneUtil reports and must hold
            // the token that AppRun's run supplies.
            assertEquals(AppRun.PUSH_TOKEN, AppRun.server().store().device(PhoneUtil.getDeviceId(AppRun.app())).pushToken);
        }
        // Pushes are sent only once the start has saved a splash advert image URL in shared
        // preferences.
        assertTrue(AppRun.idleUntil(() -> !TextUtils.isEmpty((String) SharedPreferencesUtil.getData("StartPublicizeImageUrl", "")), WAIT));
        // Two taps follow, so the wait further on needs more than read + 1 entries, meaning both
        // reports have arrived.
        int read = log.find("/api/Device/OpenMessage").size();

        // Two pushes that draw the same notification id (0-99) show as one: both are sent again.
        List<Notification> shown;
        // Each round clears every notification and sends both pushes again. A round that shows
        // only one, because both drew the same id, repeats until two different ids come up.
        do {
            notifications().cancelAll();
            service().onMessageReceived(push("Flash sale starts now", "Up to 50% off for 24 hours.", PRODUCT_URL, "903", null));
            service().onMessageReceived(push("Back in stock", "The velvet evening gown is back.", "https://m.shop.example/velvet-evening-gown/product-5104.html", "904", null));
            shown = shadowOf(notifications()).getAllNotifications();
        } while (shown.size() < 2);
        Notification sale = null;
        Notification gown = null;
        // The title picks out the sale notification, and the only other shown one must be the
        // gown's.
        for (Notification n : shown) {
            if (n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("Flash sale starts now")) {
                sale = n;
            } else {
                gown = n;
            }
        }
        assertEquals("Up to 50% off for 24 hours.", sale.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The gown is tapped before the sale, so the last OpenMessage report belongs to the sale,
        // whose contentId is 903.
        gown.contentIntent.send();
        assertEquals("5104", openedProduct());
        sale.contentIntent.send();
        assertEquals("5103", openedProduct());

        // Waits for two new OpenMessage reports, one per tap, before reading the last one.
        assertTrue(AppRun.idleUntil(() -> log.find("/api/Device/OpenMessage").size() > read + 1, WAIT));
        RequestLog.Entry opened = log.last("/api/Device/OpenMessage");
        assertEquals(903, opened.body.get("contentId").getAsInt());
        // The server's answer to the read report is checked as well, so a report the server
        // refused fails the test.
        assertTrue(opened.answer.contains("\"Success\":true"));
    }

    /** The product page that a tapped notification opens through the splash: its pId. */
    private static String openedProduct() throws Exception {
        // A tapped notification goes through the splash. fromSplash waits past the splash and its
        // advert, and the product screen's pId comes from the ProductRequestModel passed as the
        // "productRequestModel" extra.
        AppRun.follow(SplashActivity.class, WAIT);
        MediaTest.fromSplash();
        ProductTerminalActivity product = AppRun.follow(ProductTerminalActivity.class, WAIT);
        return ((ProductRequestModel) product.getIntent().getSerializableExtra("productRequestModel")).getpId();
    }

    /** On a device that holds a token and with no splash advert served, a tapped push still opens its screen. */
    @Test
    public void pushOpensItsScreenWithoutASplashAdvert() throws Exception {
        // Takes the start-position adverts active now, and the finally block puts the same objects
        // back so that later tests still get a splash advert.
        List<Ad> adverts = AppRun.server().store().ads(Ad.Position.START, 0, System.currentTimeMillis());
        synchronized (AppRun.server().store()) {
            AppRun.server().store().ads.removeAll(adverts);
        }
        try {
            main();
            service().onMessageReceived(push("New in", "Our sequin party dress is back.", PRODUCT_URL, "903", null));
            // The single push gives the only notification, so its content intent is at index 0.
            shadowOf(notifications()).getAllNotifications().get(0).contentIntent.send();
            // With no advert, the path goes splash, main screen, product. openedProduct is not
            // used here because it waits through an advert.
            AppRun.follow(SplashActivity.class, WAIT);
            AppRun.follow(TabMainActivity.class, WAIT);
            ProductTerminalActivity product = AppRun.follow(ProductTerminalActivity.class, WAIT);
            assertEquals("5103", ((ProductRequestModel) product.getIntent().getSerializableExtra("productRequestModel")).getpId());
        } finally {
            synchronized (AppRun.server().store()) {
                AppRun.server().store().ads.addAll(adverts);
            }
        }
    }

    /** A push that carries a coupon, while a screen is open, shows the coupon and collects it instead of a notification. */
    @Test
    public void couponPushShowsTheCouponOverTheOpenScreen() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        // Counted after main(), so only a coupon collection caused by this push passes the wait
        // below.
        int collected = log.find("/api/device/CollectAppCouponMapping").size();
        // The push's extraJsonStr carries coupon id 705, code APPFIRST12 and value 12. The dialog
        // shows these as "Code: APPFIRST12" and "US$12.00", and the collect request must send
        // CouponID 705 with CouponType 0.
        String extra = "{\"OrderPushType\":1,\"ContentID\":903,\"ManualCouponID\":705,\"ManualCouponName\":\"APPFIRST12\","
                + "\"ManualCouponDiscountType\":2,\"ManualCouponValue\":12}";

        service().onMessageReceived(push("A coupon for you", "US$12 off your first order.", PRODUCT_URL, "903", extra));

        // PushCouponDialog is looked up under the empty tag, so the test depends on the dialog
        // being shown with that tag.
        assertTrue(AppRun.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof PushCouponDialog, WAIT));
        View dialog = main.getSupportFragmentManager().findFragmentByTag("").getView();
        assertEquals("Code: APPFIRST12", ((TextView) dialog.findViewById(R.id.ftv_dialog_coupon_code)).getText().toString());
        assertEquals("US$12.00", ((TextView) dialog.findViewById(R.id.ftv_dialog_coupon_value)).getText().toString());
        // When the coupon dialog appears, no notification is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertTrue(AppRun.idleUntil(() -> log.find("/api/device/CollectAppCouponMapping").size() > collected, WAIT));
        assertEquals(705, log.last("/api/device/CollectAppCouponMapping").body.get("CouponID").getAsInt());
        assertEquals(0, log.last("/api/device/CollectAppCouponMapping").body.get("CouponType").getAsInt());
    }

    /** A data-only message (no notification payload) shows nothing. */
    @Test
    public void dataOnlyPushShowsNothing() throws Exception {
        // The bundle has a url and contentId but none of the gcm.notification keys that push()
        // adds, so the message carries no notification payload.
        Bundle data = new Bundle();
        data.putString("url", PRODUCT_URL);
        data.putString("contentId", "903");
        service().onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    /** The splash starts the wake-up service, which schedules its job 10 to 15 s ahead. */
    @Test
    public void wakeUpServiceSchedulesItsJob() throws Exception {
        main();
        Intent wakeUp = null;
        Intent next;
        // Pops the started-service queue until it is empty and keeps the last JobWakeUpService
        // intent found among the start's services.
        while ((next = shadowOf(AppRun.app()).getNextStartedService()) != null) {
            if (next.getComponent().getClassName().equals(JobWakeUpService.class.getName())) {
                wakeUp = next;
            }
        }
        assertNotNull(wakeUp);
        // Runs the service's start command with flags 0 and start id 1, which should schedule the
        // job.
        Robolectric.buildService(JobWakeUpService.class, wakeUp).create().startCommand(0, 1);

        // The job is expected under id 1. A 10000 ms minimum latency and a 15000 ms deadline give
        // the 10 to 15 s window, and the job must run once rather than periodically.
        JobInfo job = ((JobScheduler) AppRun.app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(JobWakeUpService.class.getName(), job.getService().getClassName());
        assertEquals(10000, job.getMinLatencyMillis());
        assertEquals(15000, job.getMaxExecutionDelayMillis());
        assertFalse(job.isPeriodic());
    }

    // ---- analytics

    /** The start logs the landing event; a home banner tap logs its ad id and the link it opens, without a user id. */
    @Test
    public void landingAndBannerTapAreLogged() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppRun.app());
        // Events logged before this mark belong to earlier steps, and event() searches only after
        // it.
        int mark = analytics.getLoggedEvents().size();
        TabMainActivity main = main();
        assertTrue(event(mark, "landing").params.isEmpty());

        AppRun.touch(banner(main));
        // The expected ad is the first home-banner advert the store serves at this moment, which
        // the tapped banner is taken to show.
        Ad ad = AppRun.server().store().ads(Ad.Position.HOME_BANNER, 0, System.currentTimeMillis()).get(0);
        FirebaseAnalytics.Event click = event(mark, "home_banner_click");
        assertEquals(ad.id, click.params.getInt("ad_id"));
        // Signed out, the banner event must carry no user_id key.
        assertFalse(click.params.containsKey("user_id"));
        assertEquals(ad.href, event(mark, "deep_link_source").params.getString("source"));
    }

    /** Once a user is signed in, the events carry the user's id. */
    @Test
    public void signedInEventsCarryTheUserId() throws Exception {
        TabMainActivity main = main();
        User user = signedUp(main);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppRun.app());
        // The mark is taken after sign-up, so only events from the banner tap below are searched.
        int mark = analytics.getLoggedEvents().size();

        // signedUp leaves the main screen on the ME tab, so HOME is selected again to bring the
        // banner into view.
        tab(main, "HOME").performClick();
        AppRun.touch(banner(main));

        assertEquals(String.valueOf(user.id), event(mark, "home_banner_click").params.getString("user_id"));
    }

    /** The main screen's tabs and an opened screen log their screen views, with the signed-in user's id. */
    @Test
    public void tabsAndOpenedScreensAreLogged() throws Exception {
        TabMainActivity main = main();
        User user = signedUp(main);
        // HOME is selected before the mark, so that ME, BAG and the presale screen each count as a
        // change of screen after it.
        tab(main, "HOME").performClick();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppRun.app());
        int mark = analytics.getLoggedEvents().size();

        tab(main, "ME").performClick();
        tab(main, "BAG").performClick();
        // The presale link opens PreSaleActivity, whose screen view must be logged as "presales".
        JumpUtil.jump(main, "https://m.shop.example/presale/");
        AppRun.follow(PreSaleActivity.class, WAIT);

        List<String> screens = new ArrayList<>();
        // Only screen_view events after the mark are collected. Each must carry the signed-in
        // user's id, and the list must be exactly me, bag, presales in that order.
        for (FirebaseAnalytics.Event e : analytics.getLoggedEvents().subList(mark, analytics.getLoggedEvents().size())) {
            if (e.name.equals("screen_view")) {
                screens.add(e.params.getString("screen_name"));
                assertEquals(String.valueOf(user.id), e.params.getString("user_id"));
            }
        }
        assertEquals(Arrays.asList("me", "bag", "presales"), screens);
    }

    // ---- local caches

    /** The category tab's answer is cached; the next start builds the tabs from it without asking. */
    @Test
    public void categoriesAreServedFromTheCacheOnTheNextStart() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        // Counted after the start, so the category tab's own fetch is the one that must follow.
        int asked = log.find("/api/leimu/getall").size();
        tab(main, "GATEGORY").performClick();
        assertTrue(AppRun.idleUntil(() -> log.find("/api/leimu/getall").size() > asked, WAIT));
        String answer = log.last("/api/leimu/getall").answer;
        // The cache row under key "Category" must hold the exact text the server answered.
        // cached() returns null unless there is exactly one such row.
        assertTrue(AppRun.idleUntil(() -> answer.equals(cached("Category")), WAIT));
        // Rebuilds the expected tab titles from that answer: categories in their natural sort
        // order, keeping top-level ones (parent id "0") whose type is below 4.
        List<ChildBean> categories = new Gson().fromJson(answer, GateGoryModel.class).getData();
        Collections.sort(categories);
        List<String> titles = new ArrayList<>();
        for (ChildBean c : categories) {
            if ("0".equals(c.getParentID()) && c.getType() < 4) {
                titles.add(c.getCultureName());
            }
        }

        // The second start must show the same titles. Only one category request in total, the
        // first start's, may appear in the log.
        TabMainActivity next = relaunch();
        assertTrue(AppRun.idleUntil(() -> titles.equals(categoryTitles(next)), WAIT));
        // At least two titles are required, so an empty or single-page match cannot pass by
        // chance.
        assertTrue(titles.size() > 1);
        assertEquals(asked + 1, log.find("/api/leimu/getall").size());
    }

    /** Picking a language blanks the cached categories (one row per key) and starts the app again. */
    @Test
    public void languagePickBlanksTheCachedCategories() throws Exception {
        TabMainActivity main = main();
        tab(main, "GATEGORY").performClick();
        assertTrue(AppRun.idleUntil(() -> !TextUtils.isEmpty(cached("Category")), WAIT));
        // CurrencyActivity with flag "language" lists the languages. The test waits for its two
        // rows and picks the second one.
        Activity languages = AppRun.start(new Intent(main, CurrencyActivity.class).putExtra("flag", "language"));
        ViewGroup rows = languages.findViewById(R.id.recycler_view_choose_currency);
        assertTrue(AppRun.idleUntil(() -> rows.getChildCount() == 2, WAIT));

        rows.getChildAt(1).findViewById(R.id.item_currency).performClick();

        // Waits for the category cache to be emptied: the row stays and holds "", rather than
        // being removed, which would make cached() return null. The splash then shows that the app
        // restarted.
        assertTrue(AppRun.idleUntil(() -> "".equals(cached("Category")), WAIT));
        AppRun.follow(SplashActivity.class, WAIT);
    }

    /** The user config table keeps the invite count once a friend has joined, and the app stops asking. */
    @Test
    public void inviteCountIsKeptAndNotAskedAgain() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        User user = signedUp(main);
        synchronized (AppRun.server().store()) {
            // A new server account invited by the user is registered, with an email built from the
            // user's id so it cannot clash with the user's own.
            AppRun.server().store().register("f" + user.id + "@example.com", "secret789", System.currentTimeMillis()).invitedBy = user.id;
        }
        int asked = log.find("/api/UserCenter/GetMyInviteInfo").size();

        tab(main, "HOME").performClick();
        // The count arrives as the string "1" in the user's row under default_invite_friend_count,
        // and exactly one invite request must have been made.
        assertTrue(AppRun.idleUntil(() -> "1".equals(inviteCount(user.id)), WAIT));
        assertEquals(asked + 1, log.find("/api/UserCenter/GetMyInviteInfo").size());

        int checked = log.find("/api/usercenter/GetEmailCancelState").size();
        tab(main, "ME").performClick();
        // The email-cancel check shows the ME tab has loaded. After that, a further 2 s must pass
        // with no second invite request.
        assertTrue(AppRun.idleUntil(() -> log.find("/api/usercenter/GetEmailCancelState").size() > checked, WAIT));
        assertFalse(AppRun.idleUntil(() -> log.find("/api/UserCenter/GetMyInviteInfo").size() > asked + 1, 2000));
        // The table must hold a single row for this user, so storing the count did not add
        // duplicates.
        assertEquals(1, GreenDaoManager.getInstance().getSession().getUserConfigTableEntityDao().queryBuilder()
                .where(UserConfigTableEntityDao.Properties.User_id.eq(user.id)).count());
    }

    // ---- helpers

    private static TabMainActivity main() throws Exception {
        // Launches the app and waits for the main screen that the start ends on.
        AppRun.launch();
        return AppRun.follow(TabMainActivity.class, WAIT);
    }

    /** Starts the app again; the splash shows its advert for 3 s when one was served. */
    private static TabMainActivity relaunch() throws Exception {
        AppRun.launch();
        // fromSplash waits out the splash, including any advert, and returns the main screen it
        // leads to.
        return MediaTest.fromSplash();
    }

    private static FirebaseMessagingService service() {
        // A new service instance each call, so that no state is kept between pushes.
        return Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }

    /** A message with a notification payload, as the messaging SDK hands it over. */
    private static RemoteMessage push(String title, String body, String url, String contentId, String extra) {
        // Builds the bundle form of a message with a notification payload. Title and body go under
        // the gcm.notification keys, and url and contentId are plain data entries.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", title);
        data.putString("gcm.notification.body", body);
        data.putString("url", url);
        data.putString("contentId", contentId);
        // extraJsonStr is added only when given, so plain pushes carry no coupon data.
        if (extra != null) {
            data.putString("extraJsonStr", extra);
        }
        return new RemoteMessage(data);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The first event of the name logged since mark, waiting for it. */
    private static FirebaseAnalytics.Event event(int mark, String name) throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppRun.app());
        // A one-element array lets the lambda store the match. idleUntil's result is ignored, and
        // the assertNotNull below reports the missing event by name when the wait times out.
        FirebaseAnalytics.Event[] found = new FirebaseAnalytics.Event[1];
        AppRun.idleUntil(() -> {
            List<FirebaseAnalytics.Event> events = analytics.getLoggedEvents();
            // Only events logged after mark are searched, and the first one with the name is
            // returned.
            for (FirebaseAnalytics.Event e : events.subList(mark, events.size())) {
                if (e.name.equals(name)) {
                    found[0] = e;
                    return true;
                }
            }
            return false;
        }, WAIT);
        assertNotNull("no event " + name, found[0]);
        return found[0];
    }

    /** The home tab's banner once its adverts are loaded. */
    private static CtrlBanner banner(TabMainActivity main) throws Exception {
        View home = fragment(main, HomeFragment.class).getView();
        CtrlBanner[] banner = new CtrlBanner[1];
        // The banner counts as loaded once it exists in the home fragment's view and its indicator
        // holds at least one dot.
        assertTrue(AppRun.idleUntil(() -> {
            banner[0] = AppRun.first(home, CtrlBanner.class);
            return banner[0] != null && ((ViewGroup) banner[0].findViewById(R.id.ctrl_banner_indicator)).getChildCount() > 0;
        }, WAIT));
        return banner[0];
    }

    /** The titles of the category tab's pages. */
    private static List<String> categoryTitles(TabMainActivity main) {
        ViewPager pages = fragment(main, CategoryFragment.class).getView().findViewById(R.id.view_pager);
        List<String> titles = new ArrayList<>();
        // An unset adapter gives an empty list, so a caller's wait keeps polling until the pager
        // has pages.
        for (int i = 0; pages.getAdapter() != null && i < pages.getAdapter().getCount(); i++) {
            titles.add(pages.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    private static String cached(String key) {
        List<ApiCacheEntity> rows = GreenDaoManager.getInstance().getSession().getApiCacheEntityDao().queryBuilder()
                .where(ApiCacheEntityDao.Properties.ApiKey.eq(key)).list();
        // Returns null when there are zero rows or more than one row for the key, so a duplicate
        // cache row also fails the callers' comparisons.
        return rows.size() == 1 ? rows.get(0).getResponse() : null;
    }

    private static String inviteCount(long userId) {
        List<UserConfigTableEntity> rows = GreenDaoManager.getInstance().getSession().getUserConfigTableEntityDao().queryBuilder()
                .where(UserConfigTableEntityDao.Properties.User_id.eq(userId),
                        UserConfigTableEntityDao.Properties.Config_key.eq("default_invite_friend_count")).list();
        // Matches on both the user id and the invite-count key, and returns null unless exactly
        // one row matches.
        return rows.size() == 1 ? rows.get(0).getConfig_value() : null;
    }

    /**
     * Starts the app and signs a new member up from the me tab, on the sign-up screen that the
     * sign-in screen offers; the member's account on the stand-in.
     */
    private static User signedUp(TabMainActivity main) throws Exception {
        tab(main, "ME").performClick();
        // The login tap must start LoginActivty. The test checks that, then opens RegisterActivity
        // itself instead of going through the login screen.
        AppRun.tap(main.findViewById(R.id.ftv_login));
        Intent login = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(LoginActivty.class.getName(), login.getComponent().getClassName());
        Activity register = AppRun.start(new Intent(AppRun.app(), RegisterActivity.class));
        // nanoTime makes the email unique, so each call creates a new account.
        String email = "push" + System.nanoTime() + "@example.com";
        ((TextView) register.findViewById(R.id.register_email)).setText(email);
        ((TextView) register.findViewById(R.id.register_password)).setText("secret789");
        ((TextView) register.findViewById(R.id.register_confirm_password)).setText("secret789");
        ((CheckBox) register.findViewById(R.id.cb_sign_up_agreement)).setChecked(true);
        register.findViewById(R.id.register_btn_email).performClick();
        // Registration counts as done when the register screen finishes, and a signed-in user must
        // then be saved in shared preferences.
        assertTrue(AppRun.idleUntil(register::isFinishing, WAIT));
        assertNotNull(SharedPreferencesUtil.getLoginUser());
        // The account is read back from the server store by the email just used.
        return AppRun.server().store().userByEmail(email);
    }

    /** The tab of the main screen's tab bar that shows the title. */
    private static View tab(TabMainActivity main, String title) {
        // A tab is matched when any text inside it contains the title. The first match in bar
        // order wins, and a missing tab fails with an AssertionError.
        ViewGroup bar = main.findViewById(R.id.tl_2);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (AppRun.texts(bar.getChildAt(i)).contains(title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static <T extends Fragment> T fragment(TabMainActivity main, Class<T> type) {
        // Returns the first fragment of the given type that the support fragment manager holds,
        // and fails with an AssertionError if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
