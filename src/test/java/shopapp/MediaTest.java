package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.RequestLog;
import shopserver.store.GalleryItem;
import shopserver.store.Store;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryListAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.GalleryInfoAdapter;

/**
 * J22 gallery and buyers' show, J23 videos, J26 messages, J27 web pages, J32 developer screens:
 * from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    // ---- shared by SettingsTest

    static TabMainActivity main() throws Exception {
        AppRun.launch();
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

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    static String nextStarted() {
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction();
    }

    /** Signs in on the sign-in screen as the app does. */
    static void signIn(String email, String password) throws Exception {
        Activity login = AppRun.start(new Intent(AppRun.app(), LoginActivty.class));
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        await(() -> LoginUser.getInstance());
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
}
