/*
 * Drives the app under Robolectric from its launch into the gallery, buyers' show, videos,
 * messages, web pages and developer screens, and checks three things: what the views show, which
 * requests the server log records, and what the server's store holds. Each test reaches the main
 * tab screen through main(), then moves between screens with taps, JumpUtil links or direct
 * starts, and AppRun.follow turns each started intent into an activity. Screens fill
 * asynchronously, so the helpers poll the main looper through AppRun.idleUntil until a view or
 * condition appears, or fail after a timeout. One test changes a store value under the store's
 * lock and restores it in a finally block.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.RequestLog;
import shopserver.store.GalleryItem;
import shopserver.store.Product;
import shopserver.store.Store;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.YEditText;
import tlz.com.app.ericdress.databinding.ItemVideoShowBinding;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity;
import tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity;
import tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LiveMessageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MessageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MessageDialogBoxActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MessageShowImageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TestActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.WebActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryListAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.VideoShowAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.GalleryInfoAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.EricGalleryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.GalleryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.TestFragment;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Gallery and buyers' show, videos, messages, web pages, developer screens:
 * from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Runs after every test, passed or failed, so each test's launch begins after AppRun's
     * teardown of the previous one.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    // ---- shared by SettingsTest

    static TabMainActivity main() throws Exception {
        // The launch has to come first, because fromSplash only waits for whatever activity the
        // launched splash starts next.
        AppRun.launch();
        return fromSplash();
    }

    /**
     * Once a token is stored, the splash shows the start advert for 3 s before the main screen:
     * the looper's clock is moved on until the splash starts it, however late the advert came.
     */
    static TabMainActivity fromSplash() throws Exception {
        // Each poll advances the main looper's clock by 500 ms and then peeks, without consuming,
        // at the queue of started activities. A 3 s advert therefore needs about six polls after
        // it appears, and a late advert simply takes more polls within the 20000 limit.
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(AppRun.app()).peekNextStartedActivity() != null;
        }, 20000);
        // The main screen is taken from the start the poll saw, so the peek above must leave that
        // start in the queue.
        return AppRun.follow(TabMainActivity.class, 20000);
    }

    /**
     * The index is a child position in the tab layout; the tests use 2 for the like tab and 4 for
     * the me tab.
     */
    static void tab(TabMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(index).performClick();
    }

    /**
     * found.call() runs on every poll and returns null until the view exists. The one-element
     * array carries the last non-null value out of the lambda, because a lambda can only capture
     * effectively final locals. After 10 s the assertion fails with "not shown in time".
     */
    static <T> T await(Callable<T> found) throws Exception {
        Object[] out = new Object[1];
        assertTrue("not shown in time", AppRun.idleUntil(() -> (out[0] = found.call()) != null, 10000));
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /**
     * Same 10 s limit as await, but for a yes/no condition instead of a found value.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue("not shown in time", AppRun.idleUntil(condition, 10000));
    }

    /**
     * The decor view covers the whole window, so searches from it also reach fragments added to
     * android.R.id.content.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown list whose adapter is of the type, once it has rows. */
    static RecyclerView list(View root, Class<?> adapter) {
        // Lists that have the right adapter but no laid-out rows yet are skipped, so callers
        // polling through await get null and try again. Among several matches, the first in
        // AppRun.all's order wins.
        for (RecyclerView r : AppRun.all(root, RecyclerView.class)) {
            if (adapter.isInstance(r.getAdapter()) && r.getChildCount() > 0) {
                return r;
            }
        }
        return null;
    }

    /** The visible text view showing exactly this text. */
    static TextView text(View root, String text) {
        // The cast throws if the view that matched the text is not a TextView.
        return (TextView) AppRun.find(root, text);
    }

    /** The view whose content description this is (the Me tab's icons). */
    static View described(View root, String description) {
        ArrayList<View> out = new ArrayList<>();
        // Matches on content description rather than on text, and returns the first match or null
        // so that await can keep polling.
        root.findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out.isEmpty() ? null : out.get(0);
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String shown) throws Exception {
        // The click listener usually sits on the row's root rather than on the text, so the loop
        // walks up to the nearest ancestor that has one. If no ancestor has a listener, getParent
        // eventually yields a non-View parent and the cast throws.
        View row = await(() -> text(root, shown));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    static void click(View view) {
        // A lookup that returned null fails here as an assertion rather than as a
        // NullPointerException.
        assertNotNull(view);
        view.performClick();
    }

    /** The next activity started that the test accepts, skipping others. */
    static Intent started(Predicate<Intent> wanted) {
        Intent next;
        // getNextStartedActivity consumes the queue, so any skipped intent is gone for later calls
        // as well.
        while ((next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
            if (wanted.test(next)) {
                return next;
            }
        }
        throw new AssertionError("not started");
    }

    /** Taps the me tab's sign-in button and sends the e-mail and password. */
    static LoginActivty sendSignIn(TabMainActivity main, String email, String password) throws Exception {
        tab(main, 4);
        // The button only appears once the me tab has drawn, hence the wait.
        click(await(() -> text(root(main), "SIGN IN")));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // Returns without waiting for the sign-in to finish; signIn waits, and other callers can
        // inspect the screen as it is.
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Signs in from the me tab and hands the sign-in screen's result back to it. */
    static void signIn(TabMainActivity main, String email, String password) throws Exception {
        LoginActivty login = sendSignIn(main, email, password);
        // A non-null LoginUser instance marks the sign-in as done. The login screen's result is
        // then handed to the main screen by hand, because Robolectric does not deliver results
        // between activities on its own.
        await(() -> LoginUser.getInstance());
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    // ---- gallery and buyers' show

    @Test
    public void likeTabListsBuyersPhotosAndTheBuyersShowTakesOneLike() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        tab(main, 2);
        RecyclerView grid = await(() -> list(root(main), GalleryListAdapter.class));
        assertNotNull(text(root(main), "Party Looks"));

        Store store = AppRun.server().store();
        // The item with the highest sort is taken as the grid's first row. For example, with sorts
        // 3 and 7 the comparator ranks the item with sort 7 highest.
        GalleryItem first = store.gallery.stream().max((a, b) -> a.sort - b.sort).get();
        // Row 0 may not exist yet, so the lookup returns null until it does.
        TextView likes = await(() -> grid.getChildCount() == 0 ? null : (TextView) grid.getChildAt(0).findViewById(R.id.like));
        waitFor(() -> likes.getText().toString().equals(String.valueOf(first.goodCount())));
        click(grid.getChildAt(0).findViewById(R.id.image));
        BuyersShowActivity show = AppRun.follow(BuyersShowActivity.class, 5000);
        RecyclerView products = await(() -> list(root(show), GalleryInfoAdapter.class));
        // header, the product worn, the "similar" row, its similar products, "view all"
        waitFor(() -> products.getAdapter().getItemCount() > 3);
        assertNotNull(text(products, first.content));
        CheckBox like = products.findViewById(R.id.cb_gallery_like);
        int before = first.goodCount();
        // Counting requests before the first tap lets the later check prove that the second tap
        // sent nothing.
        int sent = log.find("/api/gallery/PostGoodCount").size();
        click(like);
        waitFor(() -> like.getText().toString().equals(String.valueOf(before + 1)));
        // The most recent like request must name the item shown, through its galleryInfoId field.
        assertEquals(first.id, log.last("/api/gallery/PostGoodCount").body.get("galleryInfoId").getAsInt());

        // a like cannot be taken back: the second tap leaves it checked and sends nothing
        click(like);
        // The condition never holds, so this simply idles the whole 500 ms, giving any request
        // from the second tap time to reach the log.
        AppRun.idleUntil(() -> false, 500);
        assertTrue(like.isChecked());
        assertEquals(sent + 1, log.find("/api/gallery/PostGoodCount").size());

        // Position 1 is the worn product, which must show the title of the item's first SPU id.
        products.scrollToPosition(1);
        assertNotNull(await(() -> text(products, store.product(first.spuIds.get(0)).title)));
    }

    @Test
    public void galleryScreenAndStaggeredPagesShowThePhotosAndCountLikesInThousands() throws Exception {
        Store store = AppRun.server().store();
        GalleryItem first = store.gallery.stream().max((a, b) -> a.sort - b.sort).get();
        int manual = first.manualGoodCount;
        // The store is locked because the server's thread may read it at the same time; the
        // restore below uses the same lock.
        synchronized (store) {
            // Subtracting the likes already recorded aims the shown count at 1234, which the grid
            // abbreviates to "1.2k".
            first.manualGoodCount = 1234 - first.likedBy.size();
        }
        try {
            TabMainActivity main = main();
            // Starts the gallery screen directly, passing pathType 2 as an intent extra.
            GalleryMainActivity gallery = (GalleryMainActivity) AppRun.start(new Intent(main, GalleryMainActivity.class).putExtra("pathType", 2));
            RecyclerView grid = await(() -> list(root(gallery), GalleryListAdapter.class));
            TextView likes = await(() -> grid.getChildCount() == 0 ? null : (TextView) grid.getChildAt(0).findViewById(R.id.like));
            waitFor(() -> likes.getText().toString().equals("1.2k"));

            // no screen of the app holds these two pages: they are put on the gallery screen
            List<View> photos = new ArrayList<>();
            for (BaseFragment page : new BaseFragment[] {new EricGalleryFragment(), new GalleryFragment()}) {
                // The public pathType field is set by reflection before the page is added; the
                // photo's intent is later expected to carry this 3.
                page.getClass().getField("pathType").setInt(page, 3);
                // commitNow runs the transaction at once, so the page's view exists by the time
                // await looks for its image.
                gallery.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                photos.add(await(() -> page.getView().findViewById(R.id.image)));
            }
            for (View photo : photos) {
                click(photo);
                // Each click's intent is taken from the queue, so the two photos are checked in
                // order without mixing their starts.
                Intent shown = shadowOf(AppRun.app()).getNextStartedActivity();
                assertEquals(BuyersShowActivity.class.getName(), shown.getComponent().getClassName());
                assertEquals(first.id, ((GalleryListBean) shown.getParcelableExtra("galleryListBean")).getID());
                assertEquals(3, shown.getIntExtra("pathType", 0));
            }
        } finally {
            synchronized (store) {
                first.manualGoodCount = manual;
            }
        }
    }

    // ---- videos

    @Test
    public void videosOpenADetailWhosePlayerGetsTheVideoAndWhoseLikesAndSharesReachTheServer() throws Exception {
        Store store = AppRun.server().store();
        TabMainActivity main = main();
        // Opens the video list the way a link inside the app would.
        JumpUtil.jump(main, "https://m.shop.example/video-show/");
        VideoShowActivity videos = AppRun.follow(VideoShowActivity.class, 5000);
        RecyclerView grid = await(() -> list(root(videos), VideoShowAdapter.class));
        assertNotNull(text(root(videos), "Dresses"));
        click(((ViewGroup) grid.getChildAt(0).findViewById(R.id.image_container)).getChildAt(0));

        VideoDetailActivity detail = AppRun.follow(VideoDetailActivity.class, 5000);
        // The product is looked up from the SPU id in the intent, so the checks hold whichever
        // product came first in the grid.
        Product p = store.product(((MongoDBSpuListModel) detail.getIntent().getSerializableExtra("MongoDBSpuListModel")).getSPUID());
        WebView player = await(() -> detail.findViewById(R.id.youtubePlayerView));
        // The player page's HTML, loaded with loadDataWithBaseURL, must embed the product's first
        // video id.
        assertTrue(shadowOf(player).getLastLoadDataWithBaseURL().data.contains("videoId:'" + p.videos.get(0) + "'"));

        CheckBox like = detail.findViewById(R.id.cb_video_like);
        TextView share = detail.findViewById(R.id.iv_video_share);
        // Counts are read before tapping so the expected values are the starting counts plus one.
        int likes = p.videoLikedBy.size();
        int shares = p.videoShares;
        waitFor(() -> like.getText().toString().equals(String.valueOf(likes)));
        click(like);
        waitFor(() -> like.getText().toString().equals(String.valueOf(likes + 1)));
        click(share);
        waitFor(() -> share.getText().toString().equals(String.valueOf(shares + 1)));
        // Sharing starts a chooser; the wrapped intent's text must end with the video id.
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(p.videos.get(0)));
        // The like must also be recorded in the server's store, not only shown on the screen.
        assertEquals(likes + 1, p.videoLikedBy.size());
    }

    @Test
    public void theCoverHidesWhenTheVideoPlaysAndTheNextVideoFollowsWhenItEnds() throws Exception {
        TabMainActivity main = main();
        JumpUtil.jump(main, "https://m.shop.example/video-show/");
        VideoShowActivity videos = AppRun.follow(VideoShowActivity.class, 5000);
        RecyclerView grid = await(() -> list(root(videos), VideoShowAdapter.class));
        // the product with two videos
        View row = await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ItemVideoShowBinding b = DataBindingUtil.getBinding(grid.getChildAt(i));
                // A video source containing a comma marks a product with more than one video,
                // which the title then shows as "1/2".
                if (b != null && b.getVideoBean().getVideoSrc().contains(",")) {
                    return grid.getChildAt(i);
                }
            }
            return null;
        });
        click(((ViewGroup) row.findViewById(R.id.image_container)).getChildAt(0));
        VideoDetailActivity detail = AppRun.follow(VideoDetailActivity.class, 5000);
        TextView title = detail.findViewById(R.id.ftv_title);
        assertEquals("1/2", title.getText().toString());
        WebView player = await(() -> detail.findViewById(R.id.youtubePlayerView));
        // The cover image is looked up from the player's grandparent view.
        View cover = ((View) player.getParent().getParent()).findViewById(R.id.iv_video_bg);

        // State 1 means playing, which must hide the cover.
        report(player, 1);
        waitFor(() -> cover.getVisibility() == View.GONE);
        // The shown video keeps playing, the player is not told to stop it
        assertNotEquals("javascript:stopVideo()", shadowOf(player).getLastLoadedUrl());
        // State 0 means ended, which must move on to the second video and show "2/2".
        report(player, 0);
        waitFor(() -> title.getText().toString().equals("2/2"));
    }

    /** The player page reports a state of the IFrame API (1 playing, 0 ended) to the app. */
    private static void report(WebView player, int state) throws Exception {
        // Finds the object the app registered under this name. Its class is unknown here, so the
        // method is found and called by reflection, and setAccessible allows the call even if that
        // class is not public.
        Object bridge = shadowOf(player).getJavascriptInterface("PlayerBridge");
        Method change = bridge.getClass().getMethod("onStateChange", int.class);
        change.setAccessible(true);
        change.invoke(bridge, state);
    }

    // ---- messages

    /** Opens the leave-a-message screen from the me tab's messages, signed in as Ada. */
    private static LiveMessageActivity writeAMessage(TabMainActivity main, MessageActivity[] list) throws Exception {
        // Messages belong to an account, so the sign-in has to happen first.
        signIn(main, "ada@example.com", "secret123");
        click(await(() -> described(root(main), "Messages")));
        MessageActivity messages = AppRun.follow(MessageActivity.class, 5000);
        // Waits for an existing message so the list has loaded before the write screen opens. The
        // list activity goes out through list[0] because the method already returns the write
        // screen.
        await(() -> text(root(messages), "Where is my parcel?"));
        list[0] = messages;
        click(messages.findViewById(R.id.tv_live_message));
        return AppRun.follow(LiveMessageActivity.class, 5000);
    }

    /**
     * The three fields are set through YEditText's setYDText.
     */
    private static void fill(Activity write, String title, String order, String message) {
        ((YEditText) write.findViewById(R.id.et_live_message_title)).setYDText(title);
        ((YEditText) write.findViewById(R.id.et_live_message_order)).setYDText(order);
        ((YEditText) write.findViewById(R.id.et_live_message_message)).setYDText(message);
    }

    @Test
    public void aMessageWithAPhotoIsSentAndItsConversationShowsThePhotoLarge() throws Exception {
        RequestLog log = AppRun.server().log();
        Store store = AppRun.server().store();
        MessageActivity[] list = new MessageActivity[1];
        LiveMessageActivity write = writeAMessage(main(), list);
        fill(write, "Wrong size", "602", "The dress is too small.");

        // the add-a-photo cell opens the picture picker; the picked file comes back
        shadowOf((GridView) write.findViewById(R.id.gv_live_message)).performItemClick(0);
        // Skips any other starts to find the picker request.
        Intent pick = started(i -> Intent.ACTION_GET_CONTENT.equals(i.getAction()));
        File photo = new File(AppRun.app().getFilesDir(), "parcel.png");
        // A real 40×30 PNG is written so the app can read the file it gets back.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The picked file is delivered by hand as the picker's result.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(write.findViewById(R.id.tv_live_message_submit));

        // A successful send closes the write screen.
        waitFor(write::isFinishing);
        String attached = log.last("/api/UserCenter/SendMessage").body.get("attachURL").getAsString();
        assertTrue(attached.contains("/img/"));
        // The stored message must keep the title, the order number 602 and the same attachment URL
        // that was sent.
        assertTrue(store.messages.stream().anyMatch(m -> m.title.equals("Wrong size") && m.orderId == 602 && m.attachUrl.equals(attached)));

        // The messages list opened in writeAMessage is still alive and now lists the new message.
        tapRow(root(list[0]), "Wrong size");
        MessageDialogBoxActivity conversation = AppRun.follow(MessageDialogBoxActivity.class, 5000);
        await(() -> text(root(conversation), "The dress is too small."));
        // The first GridView that is actually shown, since hidden grids can exist in the
        // conversation's other rows.
        GridView images = await(() -> AppRun.all(root(conversation), GridView.class).stream().filter(View::isShown).findFirst().orElse(null));
        shadowOf(images).performItemClick(0);
        MessageShowImageActivity large = AppRun.follow(MessageShowImageActivity.class, 5000);
        assertEquals(attached, large.getIntent().getStringArrayListExtra("showimages").get(0));
        // The large view pages through exactly the one attached photo.
        assertEquals(1, ((ViewPager) large.findViewById(R.id.show_images_vp)).getAdapter().getCount());
    }

    @Test
    public void aMessageNeedsATitleAndAnOrderOfTheAccount() throws Exception {
        RequestLog log = AppRun.server().log();
        LiveMessageActivity write = writeAMessage(main(), new MessageActivity[1]);
        // Counted before the empty submit; the later wait for sent + 1 shows that the empty submit
        // sent nothing.
        int sent = log.find("/api/UserCenter/SendMessage").size();
        click(write.findViewById(R.id.tv_live_message_submit));
        assertEquals("Title cannot be empty", ShadowToast.getTextOfLatestToast());

        fill(write, "Lost parcel", "999999", "Where is it?");
        click(write.findViewById(R.id.tv_live_message_submit));
        // Order 999999 is not one of the account's orders. The request is sent, the app shows the
        // failure toast, stays open, and the store gains no message.
        waitFor(() -> log.find("/api/UserCenter/SendMessage").size() == sent + 1);
        waitFor(() -> "Failed, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        assertTrue(AppRun.server().store().messages.stream().noneMatch(m -> m.title.equals("Lost parcel")));
    }

    // ---- web pages

    @Test
    public void aShopPageLinkOpensWithTheDeviceCultureAndCurrencyAndLinksInItKeepThem() throws Exception {
        TabMainActivity main = main();
        // as a banner, a push message or an article topic opens it
        JumpUtil.jump(main, "https://m.shop.example/app/sales/linen-guide/");
        EricWebViewActivity page = AppRun.follow(EricWebViewActivity.class, 5000);
        WebView web = page.findViewById(R.id.web_view);
        // The device id comes from PhoneUtil, as the app computes it.
        String device = PhoneUtil.getDeviceId(AppRun.app());
        // The app appends ug, platform, cultureId and currency, in that order, to the shop URL.
        assertEquals("https://m.shop.example/app/sales/linen-guide/?ug=" + device + "&platform=3&cultureId=1&currency=USD",
                shadowOf(web).getLastLoadedUrl());

        // a link to another page of the shop's site gets the same parameters
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/h5-summer/?from=app"));
        assertEquals("https://m.shop.example/h5-summer/?ug=" + device + "&platform=3&cultureId=1&currency=USD&from=app",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theLuckyWheelPageCarriesTheSignedInAccount() throws Exception {
        TabMainActivity main = main();
        signIn(main, "ada@example.com", "secret123");
        JumpUtil.jump(main, "https://m.shop.example/sales/anniversary-lucky-wheel-1.html");
        WebActivity page = AppRun.follow(WebActivity.class, 5000);
        // The uid value and the device id are appended to the page URL in this order.
        assertEquals("https://m.shop.example/sales/anniversary-lucky-wheel-1.html?uid=MQ=="
                + "&ug=" + PhoneUtil.getDeviceId(AppRun.app()), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // ---- developer screens

    @Test
    public void theDeveloperScreensOpen() throws Exception {
        TabMainActivity main = main();
        // Started directly; the developer screen must show the text "title2".
        TestActivity test = (TestActivity) AppRun.start(new Intent(main, TestActivity.class));
        assertNotNull(text(root(test), "title2"));
        TestFragment fragment = new TestFragment();
        // Added with its tag but with no container; commitNow brings it to resumed along with the
        // resumed activity.
        test.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTAG()).commitNow();
        assertTrue(fragment.isResumed());

        // as the product page's "Choose Verse" opens it
        Activity verse = AppRun.start(new Intent(main, ChooseVerseActivity.class));
        assertNotNull(text(root(verse), "Verses"));
        // The screen's first ImageView closes it.
        click(AppRun.all(root(verse), ImageView.class).get(0));
        assertTrue(verse.isFinishing());
    }
}
