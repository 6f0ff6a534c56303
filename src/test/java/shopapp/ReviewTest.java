/*
 * Checks, under Robolectric and against the local shop server, writing a product review with an
 * album photo, replying to a message with a photo, and the Me tab's favourites and browsing
 * history, plus the local tables behind the Like page. SocialFlow helpers create users, open the
 * Me tab, sign in and click views by their text. AppRun starts the activities the app asks for and
 * waits on conditions. picture() writes a small PNG into the activity's cache directory, and that
 * file is returned as the result of the album-pick intent. The assertions read the server's
 * request log, its store under the store's monitor, and the app's GreenDao tables.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shopserver.RequestLog;
import shopserver.store.Message;
import shopserver.store.Order;
import shopserver.store.Review;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.gen.DaoSession;
import tlz.com.app.ericdress.gen.MongoDBSpuListModelDao;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.helper.ServerSetting;
import tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PublishedActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.LikeFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.MeFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.PreSaleFragment;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Reviews (writing one with a photo picked in the album and uploaded; the awaiting and the
 * published reviews; a message with a photo) and favourites and browsing history.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Runs after every test so that the next test starts its own run of the app.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * The Me tab's Review lists the received product awaiting a review; its review needs a
     * fit and some words, takes a rating and a photo from the album, uploads the photo and posts
     * the review, which My Reviews then shows.
     */
    @Test
    public void aReviewWithAPhotoIsUploadedPostedAndListed() throws Exception {
        User u = SocialFlow.newUser("reviewer");
        Store store = AppRun.server().store();
        TabMainActivity main = SocialFlow.meTab();
        // The Review entry's row is kept so it can be tapped again later to reopen the review list
        // once the review is posted.
        View review = (View) main.findViewById(R.id.awaitingReview).getParent();
        Activity reviews = awaitingReview(main, u);
        SocialFlow.click(reviews.getWindow().getDecorView(), "Write a Review");

        // started waits up to 5 s for the app to ask for WriteAReviewActivity, and start then
        // brings that activity up.
        WriteAReviewActivity write = (WriteAReviewActivity) AppRun.start(AppRun.started(WriteAReviewActivity.class, 5000));
        // Waits for the fit choices to load, which shows that "True to size" is on the form.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(write.getWindow().getDecorView()).contains("True to size"), 10000));
        EditText text = write.findViewById(R.id.et_user_write_content);
        View submit = write.findViewById(R.id.ftv_submit_reivews);
        text.setText("Lovely linen, fits well.");
        // Submitting with text but no fit is refused with the size-fit toast, so the fit is
        // checked before the text.
        submit.performClick();
        assertEquals(write.getString(R.string.please_choose_size_fit), SocialFlow.toast());
        SocialFlow.click(write.getWindow().getDecorView(), "True to size");
        // With a fit chosen, the short text "Nice" is refused with the fill-in-comment toast.
        text.setText("Nice");
        submit.performClick();
        assertEquals(write.getString(R.string.please_fill_in_comment), SocialFlow.toast());

        GridView photos = write.findViewById(R.id.reviewimg);
        // The grid was first measured while its add tile's picture was still loading: a later
        // frame lays it out again.
        photos.requestLayout();
        assertTrue(AppRun.idleUntil(() -> photos.getChildCount() == 1, 5000));
        // Tapping the grid's single add tile must open an ACTION_GET_CONTENT picker. The picked
        // file's Uri is then delivered as its OK result.
        photos.getChildAt(0).findViewById(R.id.iv_content_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(write))));
        // After one pick, the adapter holds 2 items: one more than the single tile the grid first
        // showed.
        assertEquals(2, photos.getAdapter().getCount());

        ((RatingBar) write.findViewById(R.id.framework_normal_ratingbar)).setRating(4);
        // The full text is entered again so that this submit passes both checks.
        text.setText("Lovely linen, fits well.");
        submit.performClick();
        assertTrue(AppRun.idleUntil(write::isFinishing, 10000));
        RequestLog log = AppRun.server().log();
        // The photo must be uploaded, and the review request must carry level 4 from the rating,
        // CategoryReviewItemID 1 and one image URL.
        assertTrue(log.last("/api/Upload/SaveReviewsUpLoadFiles").served);
        JsonObject sent = log.last("/api/ProductReview/AddProductReview").body;
        assertEquals(4, sent.get("level").getAsInt());
        assertEquals(1, sent.get("CategoryReviewItemID").getAsInt());
        assertEquals(1, sent.getAsJsonArray("ImageUrlList").size());
        synchronized (store) {
            // The user's first review on the server must hold the text and one image.
            Review written = store.reviewsBy(u.id).get(0);
            assertEquals("Lovely linen, fits well.", written.content);
            assertEquals(1, written.images.size());
        }

        review.performClick();
        Activity again = AppRun.start(AppRun.started(MyReviewsActivity.class, 5000));
        // The list opens on awaiting reviews, so the My Reviews tab is chosen before the new
        // review is looked for.
        SocialFlow.click(again.getWindow().getDecorView(), "My Reviews");
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(again.getWindow().getDecorView()).contains("Lovely linen, fits well."), 10000));
        // The row names the bought colour and size.
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.replace('\u00a0', ' ').replaceAll("\\s+", " ").contains("Color: White Size: M")));
    }

    /** The review form still shows when its fit choices cannot be fetched for a network failure. */
    @Test
    public void theReviewFormShowsWhenItsFitChoicesFailToLoad() throws Exception {
        // The awaiting review is set up while the real server URL is in force. The property is
        // switched only for opening the form.
        Activity reviews = awaitingReview(SocialFlow.meTab(), SocialFlow.newUser("unfetched"));
        // Nothing listens on port 1, so the fit choices' request fails to connect.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        try {
            SocialFlow.click(reviews.getWindow().getDecorView(), "Write a Review");
            Activity write = AppRun.start(AppRun.started(WriteAReviewActivity.class, 5000));
            assertTrue(AppRun.idleUntil(() -> write.findViewById(R.id.ftv_submit_reivews) != null, 10000));
        } finally {
            // Restores the server URL even when the test fails, so later requests in the run reach
            // the server again.
            System.setProperty(ServerSetting.PROPERTY, AppRun.server().url());
        }
    }

    /** The products a signed-in user opens are listed under the Me tab's Browsed, newest first. */
    @Test
    public void openedProductsAreListedUnderBrowsedNewestFirst() throws Exception {
        User u = SocialFlow.newUser("browser");
        TabMainActivity main = SocialFlow.meTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        // Browsing history is recorded for a signed-in user, so the user signs in before the
        // products are opened.
        SocialFlow.signIn(main, u.email, "secret789");
        // Each product screen is finished before the next link is opened, so the two openings come
        // in a known order.
        for (String product : new String[]{"sequin-party-dress/product-5103", "canvas-low-sneakers/product-5109"}) {
            JumpUtil.jump(main, "https://m.shop.example/" + product + ".html");
            AppRun.follow(ProductTerminalActivity.class, 5000);
            AppRun.finish();
        }
        SocialFlow.click(main.getWindow().getDecorView(), "Browsed");
        ViewPager pages = SocialFlow.fragment(main.getSupportFragmentManager(), MeFragment.class).getView().findViewById(R.id.view_pager);
        // Page 2 of the Me tab's pager holds the Browsed list.
        RecyclerView browsed = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(browsed).containsAll(Arrays.asList("US$32.00", "US$89.00")), 10000));
        // US$32.00 must be listed above US$89.00, the newest-first order this test checks.
        assertTrue(AppRun.texts(browsed).indexOf("US$32.00") < AppRun.texts(browsed).indexOf("US$89.00"));
    }

    /** A message sent on in a conversation, with a photo from the album, uploaded first. */
    @Test
    public void aMessageWithAPhotoIsUploadedAndSent() throws Exception {
        User u = SocialFlow.newUser("writer");
        Store store = AppRun.server().store();
        // The message the reply answers is added to the server store, and its id is passed to the
        // reply screen as "parentId".
        Message asked = new Message(store.newId(), u.id, "Where is my parcel?", "It has not come yet.", System.currentTimeMillis());
        synchronized (store) {
            store.messages.add(asked);
        }
        TabMainActivity main = SocialFlow.meTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        SocialFlow.signIn(main, u.email, "secret789");
        PublishedActivity publish = (PublishedActivity) AppRun.start(
                new Intent(main, PublishedActivity.class).putExtra("parentId", asked.id));
        GridView photos = publish.findViewById(R.id.noScrollgridview);
        assertTrue(AppRun.idleUntil(() -> photos.getChildCount() == 1, 5000));
        // Clicking the grid's only item opens the album picker, and the picked file comes back as
        // its OK result.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(publish))));
        // A photo without text is refused with the not-allowed toast for the message field.
        publish.findViewById(R.id.btn_submit).performClick();
        assertEquals(String.format(publish.getString(R.string.null_is_not_allowed), publish.getString(R.string.message)), SocialFlow.toast());

        ((EditText) publish.findViewById(R.id.editText)).append("It came today, thank you.");
        publish.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.idleUntil(publish::isFinishing, 10000));
        synchronized (store) {
            // The reply is the store's last message. It must point at the question, hold the text
            // and have an attach URL under the server's /img/ path, meaning the photo was uploaded
            // first.
            Message sent = store.messages.get(store.messages.size() - 1);
            assertEquals(asked.id, sent.parentId);
            assertEquals("It came today, thank you.", sent.content);
            assertTrue(sent.attachUrl, sent.attachUrl.startsWith(AppRun.server().url() + "/img/"));
        }
    }

    private static File picture(Activity activity) throws Exception {
        // nanoTime gives each picked file its own name in the cache directory.
        File file = new File(activity.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        // A small solid-colour 24 by 32 bitmap is enough for the pick and upload to have a real
        // image file.
        Bitmap bitmap = Bitmap.createBitmap(24, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The user's delivered order of product 101 awaits a review: the Me tab's Review, after
     * signing in, opens the list that offers to write it.
     */
    private static Activity awaitingReview(TabMainActivity main, User u) throws Exception {
        Store store = AppRun.server().store();
        synchronized (store) {
            // Adds a delivered order with one line: product 101, the second number 10102, quantity
            // 1, at the product's price. The order number is built from the user's id, so each
            // user gets their own.
            Order o = new Order(store.newId(), "SO-R" + u.id, u.id, Order.DELIVERED, System.currentTimeMillis());
            o.lines.add(new Order.Line(101, 10102, 1, store.product(101).price()));
            store.orders.add(o);
        }
        ((View) main.findViewById(R.id.awaitingReview).getParent()).performClick();
        SocialFlow.signIn(main, u.email, "secret789");
        Activity reviews = AppRun.start(AppRun.started(MyReviewsActivity.class, 10000));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(reviews.getWindow().getDecorView()).contains("Write a Review"), 10000));
        return reviews;
    }

    /** The Me tab's Favorites lists the account's favourites; the heart removes one on the server. */
    @Test
    public void favouritesAreListedAndRemovedOnTheServer() throws Exception {
        User u = SocialFlow.newUser("fan");
        Store store = AppRun.server().store();
        synchronized (store) {
            // The favourites are set on the server account before sign-in, so the Favorites page
            // must fetch them.
            u.favourites.add(103);
            u.favourites.add(107);
        }
        TabMainActivity main = SocialFlow.meTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        SocialFlow.signIn(main, u.email, "secret789");
        SocialFlow.click(main.getWindow().getDecorView(), "Favorites");
        ViewPager pages = SocialFlow.fragment(main.getSupportFragmentManager(), MeFragment.class).getView().findViewById(R.id.view_pager);
        // Page 0 of the Me tab's pager holds the Favorites list, which must show both prices and
        // exactly two rows.
        RecyclerView favourites = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(favourites).containsAll(Arrays.asList("US$89.00", "US$45.00")), 10000));
        assertEquals(2, favourites.getAdapter().getItemCount());

        ViewGroup first = (ViewGroup) favourites.getLayoutManager().findViewByPosition(0);
        ((ViewGroup) first.getChildAt(1)).getChildAt(1).performClick();
        RequestLog log = AppRun.server().log();
        // Waits for a delete request whose body names this user's email, so a request left by an
        // earlier test does not match.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/Product/DeleteFavorite") != null
                && log.last("/api/Product/DeleteFavorite").body.toString().contains(u.email), 10000));
        synchronized (store) {
            // Only 103 remains, so the first row, the one whose heart was tapped, was 107.
            assertEquals(Collections.singleton(103), u.favourites);
        }
    }

    /**
     * A product opened from a list is kept in the local browsing history; the Like page shows
     * that history and the account's favourites, which it keeps in the local favourites table.
     * No screen of this version hosts the Like page (LikeFragment): the test adds it to the main
     * screen and makes it visible, as the pager it was written for would.
     */
    @Test
    public void browsedAndFavouriteProductsAreKeptLocallyAndShownOnTheLikePage() throws Exception {
        User u = SocialFlow.newUser("liker");
        Store store = AppRun.server().store();
        synchronized (store) {
            // Product 105 is a server favourite that the Like page must store in the local
            // favourites table.
            u.favourites.add(105);
        }
        TabMainActivity main = SocialFlow.meTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        SocialFlow.signIn(main, u.email, "secret789");
        JumpUtil.jump(main, "https://m.shop.example/presale/");
        PreSaleActivity presale = (PreSaleActivity) AppRun.start(AppRun.started(PreSaleActivity.class, 5000));
        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(presale.getSupportFragmentManager(), PreSaleFragment.class) != null, 10000));
        RecyclerView products = SocialFlow.fragment(presale.getSupportFragmentManager(), PreSaleFragment.class)
                .getView().findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(products).contains("Velvet Evening Gown"), 10000));
        ((ViewGroup) products.getLayoutManager().findViewByPosition(0)).getChildAt(0).performClick();
        AppRun.started(ProductTerminalActivity.class, 5000);
        DaoSession tables = GreenDaoManager.getInstance().getSession();
        assertTrue(tables.getMongoDBSpuListModelHisDao().loadAll().stream().anyMatch(h -> h.getSPUID() == 104));

        LikeFragment like = new LikeFragment();
        // commitNow attaches the fragment at once, so its view exists for the calls below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, like).commitNow();
        // After setCurrentItemMax, the pager is expected on page 2, the history page, which must
        // show US$99.00.
        like.setCurrentItemMax();
        like.setUserVisibleHint(true);
        ViewPager pages = like.getView().findViewById(R.id.likeViewPager);
        assertTrue(AppRun.idleUntil(() -> pages.getAdapter() != null, 10000));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pages.getAdapter();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppRun.idleUntil(() -> SocialFlow.texts(tabs.getItem(2)).contains("US$99.00"), 10000));

        // Choosing FAVORITES must bring page 0, showing US$12.99, and the local favourites table
        // must hold product 105 marked as a favourite.
        SocialFlow.click(like.getView(), "FAVORITES");
        // The pager slides to the page over animation frames, which are not drawn here: a layout
        // pass stands in for them.
        pages.requestLayout();
        assertTrue(AppRun.idleUntil(() -> SocialFlow.texts(tabs.getItem(0)).contains("US$12.99"), 10000));
        assertTrue(tables.getMongoDBSpuListModelDao().queryBuilder()
                .where(MongoDBSpuListModelDao.Properties.SPUID.eq(105), MongoDBSpuListModelDao.Properties.MYFAVORITESTYPE.eq(true))
                .count() > 0);
    }
}
