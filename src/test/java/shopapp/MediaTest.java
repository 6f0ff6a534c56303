package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.RequestLog;
import shopserver.store.GalleryItem;
import shopserver.store.Product;
import shopserver.store.Store;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemVideoShowBinding;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoShowActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryListAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.VideoShowAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.GalleryInfoAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.EricGalleryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.GalleryFragment;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * J22 gallery and buyers' show, J23 videos, J26 messages, J27 web pages, J32 developer screens:
 * from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    // ---- shared by SettingsTest

    static TabMainActivity main() throws Exception {
        AppRun.launch();
        return fromSplash();
    }

    /** Once a token is stored, the splash shows the start advert for 3 s before the main screen. */
    static TabMainActivity fromSplash() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return AppRun.follow(TabMainActivity.class, 20000);
    }

    static void tab(TabMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(index).performClick();
    }

    static <T> T await(Callable<T> found) throws Exception {
        Object[] out = new Object[1];
        assertTrue("not shown in time", AppRun.idleUntil(() -> (out[0] = found.call()) != null, 10000));
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue("not shown in time", AppRun.idleUntil(condition, 10000));
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown list whose adapter is of the type, once it has rows. */
    static RecyclerView list(View root, Class<?> adapter) {
        for (RecyclerView r : views(root, RecyclerView.class)) {
            if (adapter.isInstance(r.getAdapter()) && r.getChildCount() > 0) {
                return r;
            }
        }
        return null;
    }

    /** The visible text view showing exactly this text. */
    static TextView text(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && text.equals(t.getText().toString().trim())) {
                return t;
            }
        }
        return null;
    }

    /** The view whose content description this is (the Me tab's icons). */
    static View described(View root, String description) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out.isEmpty() ? null : out.get(0);
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String shown) throws Exception {
        View row = await(() -> text(root, shown));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    static String nextStarted() {
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction();
    }

    /** The next activity started that the test accepts, skipping others. */
    static Intent started(Predicate<Intent> wanted) {
        Intent next;
        while ((next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
            if (wanted.test(next)) {
                return next;
            }
        }
        throw new AssertionError("not started");
    }

    static Predicate<Intent> screen(Class<? extends Activity> type) {
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
    }

    /** Taps the me tab's sign-in button and sends the e-mail and password. */
    static LoginActivty sendSignIn(TabMainActivity main, String email, String password) throws Exception {
        tab(main, 4);
        click(await(() -> text(root(main), "SIGN IN")));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Signs in from the me tab and hands the sign-in screen's result back to it. */
    static void signIn(TabMainActivity main, String email, String password) throws Exception {
        LoginActivty login = sendSignIn(main, email, password);
        await(() -> LoginUser.getInstance());
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    // ---- J22

    @Test
    public void likeTabListsBuyersPhotosAndTheBuyersShowTakesOneLike() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        tab(main, 2);
        RecyclerView grid = await(() -> list(root(main), GalleryListAdapter.class));
        assertNotNull(text(root(main), "Party Looks"));

        Store store = AppRun.server().store();
        GalleryItem first = store.gallery.stream().max((a, b) -> a.sort - b.sort).get();
        TextView likes = (TextView) grid.getChildAt(0).findViewById(R.id.like);
        waitFor(() -> likes.getText().toString().equals(String.valueOf(first.goodCount())));
        click(grid.getChildAt(0).findViewById(R.id.image));
        BuyersShowActivity show = AppRun.follow(BuyersShowActivity.class, 5000);
        RecyclerView products = await(() -> list(root(show), GalleryInfoAdapter.class));
        // header, the product worn, the "similar" row, its similar products, "view all"
        waitFor(() -> products.getAdapter().getItemCount() > 3);
        assertNotNull(text(products, first.content));
        CheckBox like = products.findViewById(R.id.cb_gallery_like);
        int before = first.goodCount();
        int sent = log.find("/api/gallery/PostGoodCount").size();
        click(like);
        waitFor(() -> like.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(first.id, log.last("/api/gallery/PostGoodCount").body.get("galleryInfoId").getAsInt());

        // a like cannot be taken back: the second tap leaves it checked and sends nothing
        click(like);
        AppRun.idleUntil(() -> false, 500);
        assertTrue(like.isChecked());
        assertEquals(sent + 1, log.find("/api/gallery/PostGoodCount").size());

        products.scrollToPosition(1);
        assertNotNull(await(() -> text(products, store.product(first.spuIds.get(0)).title)));
    }

    @Test
    public void galleryScreenAndStaggeredPagesShowThePhotosAndCountLikesInThousands() throws Exception {
        Store store = AppRun.server().store();
        GalleryItem first = store.gallery.stream().max((a, b) -> a.sort - b.sort).get();
        int manual = first.manualGoodCount;
        synchronized (store) {
            first.manualGoodCount = 1234 - first.likedBy.size();
        }
        try {
            TabMainActivity main = main();
            GalleryMainActivity gallery = (GalleryMainActivity) AppRun.start(new Intent(main, GalleryMainActivity.class).putExtra("pathType", 2));
            RecyclerView grid = await(() -> list(root(gallery), GalleryListAdapter.class));
            TextView likes = (TextView) grid.getChildAt(0).findViewById(R.id.like);
            waitFor(() -> likes.getText().toString().equals("1.2k"));

            // no screen of the app holds these two pages: they are put on the gallery screen
            List<View> photos = new ArrayList<>();
            for (BaseFragment page : new BaseFragment[] {new EricGalleryFragment(), new GalleryFragment()}) {
                page.getClass().getField("pathType").setInt(page, 3);
                gallery.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                photos.add(await(() -> page.getView().findViewById(R.id.image)));
            }
            for (View photo : photos) {
                click(photo);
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

    // ---- J23

    @Test
    public void videosOpenADetailWhosePlayerGetsTheVideoAndWhoseLikesAndSharesReachTheServer() throws Exception {
        Store store = AppRun.server().store();
        TabMainActivity main = main();
        JumpUtil.jump(main, "https://m.shop.example/video-show/");
        VideoShowActivity videos = AppRun.follow(VideoShowActivity.class, 5000);
        RecyclerView grid = await(() -> list(root(videos), VideoShowAdapter.class));
        assertNotNull(text(root(videos), "Dresses"));
        click(((ViewGroup) grid.getChildAt(0).findViewById(R.id.image_container)).getChildAt(0));

        VideoDetailActivity detail = AppRun.follow(VideoDetailActivity.class, 5000);
        Product p = store.product(((MongoDBSpuListModel) detail.getIntent().getSerializableExtra("MongoDBSpuListModel")).getSPUID());
        WebView player = await(() -> detail.findViewById(R.id.youtubePlayerView));
        assertTrue(shadowOf(player).getLastLoadDataWithBaseURL().data.contains("videoId:'" + p.videos.get(0) + "'"));

        CheckBox like = detail.findViewById(R.id.cb_video_like);
        TextView share = detail.findViewById(R.id.iv_video_share);
        int likes = p.videoLikedBy.size();
        int shares = p.videoShares;
        waitFor(() -> like.getText().toString().equals(String.valueOf(likes)));
        click(like);
        waitFor(() -> like.getText().toString().equals(String.valueOf(likes + 1)));
        click(share);
        waitFor(() -> share.getText().toString().equals(String.valueOf(shares + 1)));
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(p.videos.get(0)));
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
        View cover = ((View) player.getParent().getParent()).findViewById(R.id.iv_video_bg);

        report(player, 1);
        waitFor(() -> cover.getVisibility() == View.GONE);
        report(player, 0);
        waitFor(() -> title.getText().toString().equals("2/2"));
    }

    /** The player page reports a state of the IFrame API (1 playing, 0 ended) to the app. */
    private static void report(WebView player, int state) throws Exception {
        Object bridge = shadowOf(player).getJavascriptInterface("PlayerBridge");
        Method change = bridge.getClass().getMethod("onStateChange", int.class);
        change.setAccessible(true);
        change.invoke(bridge, state);
    }
}
