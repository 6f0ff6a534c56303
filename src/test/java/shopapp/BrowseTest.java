/*
 * Browses the shop from the app's start under Robolectric. It covers the category tab and its
 * pages, list pages with their filter and sort popups, paging, search and its history, the new-in
 * and best-seller screens, the home label page, and promotion and coupon product lists. The tests
 * start the app through main() and reach a screen by tapping, by JumpUtil.jump with a shop link,
 * or by starting an activity directly. They then wait with AppRun.idleUntil until the screen shows
 * what the server returned. Checks read both the views, mostly through prices(), which takes each
 * tile's first US$ price, and the request bodies in the server's RequestLog.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.RequestLog;
import shopserver.store.Product;
import shopserver.store.Store;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemListProductBinding;
import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.NewInActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SearchHistoryActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.CategoryFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.LabelProductFragment;
import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget.VerticalTabLayout;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Categories and product lists, and search, from the app's start against the shop
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BrowseTest {

    /**
     * JUnit runs this after every test, failed or not, so each test begins from a new AppRun
     * launch.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * Upper bound in milliseconds for each wait on server-driven UI; tests whose first screen
     * comes from main() allow that step 20000 instead.
     */
    private static final long WAIT = 15000;

    @Test
    public void categoryTabOpensTheChosenCategorysProducts() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        View category = categoryTab(main);
        VerticalTabLayout tabs = category.findViewById(R.id.tab_layout);
        // Waits for the three top-level category tabs before reading their titles, which come in
        // tab order.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(tabs).size() == 3, WAIT));
        assertEquals(Arrays.asList("Dresses", "Tops", "Shoes"), AppRun.texts(tabs));

        // The tab layout's selection follows a tap and a turn of the pager.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        ViewPager pager = category.findViewById(R.id.view_pager);
        // Tapping the second tab moves the pager to page 1; moving the pager to 2 then moves the
        // selection, checked both by index and by assertSelected's text colours.
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(strip, 1);
        pager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertSelected(strip, 2);
        // Back on Tops before opening one of its subcategories.
        strip.getChildAt(1).performClick();

        // pageAt reads the fragment view for position 1 from the pager adapter; the subcategory
        // names appear once the server's answer is shown.
        View tops = pageAt(pager, 1);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(tops).contains("T-Shirts"), WAIT));
        // Opens the T-Shirts list page: its getlistproduct request carries leiMuId 21, and it
        // shows two tiles.
        click(tops, "T-Shirts");
        ListPageActivity list = AppRun.follow(ListPageActivity.class, WAIT);
        RecyclerView products = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> prices(products).size() == 2, WAIT));

        assertEquals(21, log.last("/api/list/getlistproduct").body.get("leiMuId").getAsInt());
        assertEquals("T-Shirts", ((TextView) list.findViewById(R.id.gate_liebiao_name)).getText().toString());
        // Prices come back in list order: the two T-shirts at 12.99 and 16.99.
        assertEquals(Arrays.asList(12.99, 16.99), prices(products));
    }

    @Test
    public void categoryBannerOpensTheWholeCategoryAndItsAdvertOpensItsLink() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        View category = categoryTab(main);
        ViewPager pager = category.findViewById(R.id.view_pager);
        // pageAt stays null until the adapter has a first page with a view, so this wait covers
        // the pager's set-up.
        assertTrue(AppRun.idleUntil(() -> pageAt(pager, 0) != null, WAIT));
        RecyclerView dresses = pageAt(pager, 0).findViewById(R.id.recycler_view);
        // The header is the category's banner, the footer the category's adverts.
        assertTrue(AppRun.idleUntil(() -> footerAdvert(dresses) != null, WAIT));

        // Child 0 of the Dresses list is its banner header; tapping it opens the whole Dresses
        // category, four tiles.
        dresses.getChildAt(0).performClick();
        ListPageActivity list = AppRun.follow(ListPageActivity.class, WAIT);
        assertTrue(AppRun.idleUntil(() -> prices(list.findViewById(R.id.recycler_view)).size() == 4, WAIT));
        assertEquals("Dresses", ((TextView) list.findViewById(R.id.gate_liebiao_name)).getText().toString());

        // The advert found as the footer opens another list page, sent as leiMuId 11, with two
        // tiles.
        footerAdvert(dresses).performClick();
        ListPageActivity advertised = AppRun.follow(ListPageActivity.class, WAIT);
        assertTrue(AppRun.idleUntil(() -> prices(advertised.findViewById(R.id.recycler_view)).size() == 2, WAIT));
        assertEquals(11, log.last("/api/list/getlistproduct").body.get("leiMuId").getAsInt());
    }

    @Test
    public void listPageFiltersByPriceRangeAndColourAndShowsWhenNothingIsLeft() throws Exception {
        RequestLog log = AppRun.server().log();
        // openList follows the link through JumpUtil and returns once four tiles show and
        // AppRun.settled() holds.
        ListPageActivity list = openList(main(), "https://m.shop.example/list/cheap-dresses-10/", 4);
        RecyclerView products = list.findViewById(R.id.recycler_view);

        // The filter popup lists three groups on the left; the right-hand list shows the options
        // of the chosen group, the first group at the start.
        View filter = openFilter(list);
        assertEquals(Arrays.asList("Price Pange", "Color", "Size"), AppRun.texts(filter.findViewById(R.id.pop_listview_left)));
        choose(filter, R.id.pop_listview_right, "US$60 - US$100");
        // The back button closes the filter and reloads the list under it; only the two products
        // priced 89 and 99 are left.
        filter.findViewById(R.id.listpage_back_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> prices(products).equals(Arrays.asList(89.0, 99.0)) && AppRun.settled(), WAIT));
        // The chosen range reaches the server as PriceSort 3 in the first entry of
        // priceRangeModelList.
        assertEquals(3, log.last("/api/list/getlistproduct").body.getAsJsonArray("priceRangeModelList").get(0).getAsJsonObject().get("PriceSort").getAsInt());

        filter = openFilter(list);
        choose(filter, R.id.pop_listview_left, "Color");
        // Adding colour Gold on top of the price range leaves only the 89.0 tile, so the two
        // groups narrow the list together.
        choose(filter, R.id.pop_listview_right, "Gold");
        filter.findViewById(R.id.listpage_back_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> prices(products).equals(Collections.singletonList(89.0)) && AppRun.settled(), WAIT));

        filter = openFilter(list);
        choose(filter, R.id.pop_listview_left, "Price Pange");
        // After these two taps on the price options, no product matches: the list empties,
        // none_in_filter shows and the selector bar hides.
        choose(filter, R.id.pop_listview_right, "US$60 - US$100");
        choose(filter, R.id.pop_listview_right, "US$0 - US$30");
        filter.findViewById(R.id.listpage_back_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> list.findViewById(R.id.none_in_filter).getVisibility() == View.VISIBLE && AppRun.settled(), WAIT));
        assertEquals(View.GONE, list.findViewById(R.id.selecter).getVisibility());
        assertTrue(prices(products).isEmpty());

        filter = openFilter(list);
        // Clear drops every choice, bringing back all four tiles and the selector bar.
        filter.findViewById(R.id.listpage_clear_btn).performClick();
        filter.findViewById(R.id.listpage_back_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> prices(products).size() == 4, WAIT));
        assertEquals(View.VISIBLE, list.findViewById(R.id.selecter).getVisibility());
    }

    @Test
    public void listPageLoadsTheNextPageAtItsEnd() throws Exception {
        RequestLog log = AppRun.server().log();
        Store store = AppRun.server().store();
        List<Product> added = new ArrayList<>();
        // Adds 21 sandals to category 32, enough that a second page is asked for. Sort runs from
        // 20 down to 0, and prices rise by a hundredth from 20.01 (i = 0) to 20.21 (i = 20). SPU
        // ids run from 950 to 970, the last one the scroll looks for.
        for (int i = 0; i < 21; i++) {
            Product p = new Product(950 + i, 5950 + i, "Beach Sandal " + i, 32, 40, 20 + (i + 1) / 100.0);
            p.sort = 20 - i;
            p.images.add("spu-950-1");
            p.skus.add(new Product.Sku((950 + i) * 100 + 1, "Black", "38", 5));
            added.add(p);
        }
        // The extra products go in under the Store's lock and are taken out in finally, so later
        // tests see the seeded catalogue.
        synchronized (store) {
            store.products.addAll(added);
        }
        try {
            TabMainActivity main = main();
            // Counts earlier list requests so the ones made here can be picked out by index.
            int before = log.find("/api/list/getlistproduct").size();
            assertTrue(JumpUtil.jump(main, "https://m.shop.example/list/cheap-sandals-32/"));
            ListPageActivity list = AppRun.follow(ListPageActivity.class, WAIT);
            RecyclerView products = list.findViewById(R.id.recycler_view);
            // The first page and its prices are let in before the user scrolls.
            assertTrue(AppRun.idleUntil(() -> !prices(products).isEmpty() && AppRun.settled(), WAIT));
            // The list asks for the next page a few rows before its end, so it is scrolled in
            // steps, as a user scrolls it, each once the requests before it are answered, until
            // the last row shows the category's last product.
            assertTrue(AppRun.idleUntil(() -> {
                if (AppRun.settled()) {
                    // Scrolls 100 px only when AppRun.settled() holds, then reads the binding of
                    // the last row shown to see whether it is SPU 970.
                    products.scrollBy(0, 100);
                }
                ItemListProductBinding row = DataBindingUtil.getBinding(products.getChildAt(products.getChildCount() - 1));
                return row != null && row.getListProductModel() != null && "970".equals(row.getListProductModel().getSPUID());
            }, WAIT));
            List<RequestLog.Entry> pages = log.find("/api/list/getlistproduct");
            // The first request made here asks for page 1, and the next one for page 2 of the same
            // category 32.
            assertEquals(1, pages.get(before).body.get("pageIndex").getAsInt());
            assertEquals(2, pages.get(before + 1).body.get("pageIndex").getAsInt());
            assertEquals(32, pages.get(before + 1).body.get("leiMuId").getAsInt());
        } finally {
            synchronized (store) {
                store.products.removeAll(added);
            }
        }
    }

    @Test
    public void listPageSortsByPrice() throws Exception {
        RequestLog log = AppRun.server().log();
        ListPageActivity list = openList(main(), "https://m.shop.example/list/cheap-dresses-10/", 4);
        RecyclerView products = list.findViewById(R.id.recycler_view);

        list.findViewById(R.id.listpage_selector_fash).performClick();
        // The low-price choice must reach the server as sort lowprice before the tiles are checked
        // to ascend (direction 1) with all four present.
        popup().findViewById(R.id.listpage_popwindow_lowprice).performClick();
        assertTrue(AppRun.idleUntil(() -> "lowprice".equals(log.last("/api/list/getlistproduct").body.get("sort").getAsString()), WAIT));
        assertTrue(AppRun.idleUntil(() -> isSorted(prices(products), 1) && prices(products).size() == 4 && AppRun.settled(), WAIT));

        list.findViewById(R.id.listpage_selector_fash).performClick();
        // The high-price choice reverses the order: with -1, isSorted fails on any price that
        // rises.
        popup().findViewById(R.id.listpage_popwindow_highprice).performClick();
        assertTrue(AppRun.idleUntil(() -> isSorted(prices(products), -1) && prices(products).size() == 4, WAIT));
    }

    @Test
    public void searchShowsPopularWordsListsResultsAndKeepsHistoryUntilCleared() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        View category = categoryTab(main);
        SearchHistoryActivity search = openSearch(category);
        View popular = search.findViewById(R.id.label_view_popular);
        // Four popular words load from the server; the history starts empty and its delete icon is
        // hidden.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(popular).size() == 4, WAIT));
        assertEquals(Arrays.asList("linen dress", "party dress", "sneakers", "sandals"), AppRun.texts(popular));
        assertTrue(history(search).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.iv_search_delete).getVisibility());

        // search() types the term, presses enter and follows the start of ProductListActivity.
        ProductListActivity results = search(search, "dress");
        RecyclerView products = results.findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> prices(products).size() == 4, WAIT));
        assertEquals("dress", log.last("/api/search/GetListProduct").body.get("searchKey").getAsString());
        // The total line counts the four dress tiles found for the term sent as searchKey.
        assertEquals("4 styles found", ((TextView) results.findViewById(R.id.total_count)).getText().toString());

        search = openSearch(category);
        assertEquals(Collections.singletonList("dress"), history(search));
        // Reopening search shows the term just used; delete empties the history at once and hides
        // the icon, and a search screen opened afterwards still shows none.
        search.findViewById(R.id.iv_search_delete).performClick();
        assertTrue(history(search).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.iv_search_delete).getVisibility());
        search.finish();
        assertTrue(history(openSearch(category)).isEmpty());
    }

    @Test
    public void aTagLinkGivenInFullOpensTheSearchForItsWords() throws Exception {
        RequestLog log = AppRun.server().log();
        assertTrue(JumpUtil.jump(main(), "https://m.shop.example/tag/linen-dress/"));
        ProductListActivity results = AppRun.follow(ProductListActivity.class, WAIT);
        assertTrue(AppRun.idleUntil(() -> prices(results.findViewById(R.id.recycler_view)).size() > 0, WAIT));
        // The tag link's words reach the search request capitalised and followed by a space,
        // exactly as asserted.
        assertEquals("Linen Dress ", log.last("/api/search/GetListProduct").body.get("searchKey").getAsString());
    }

    @Test
    public void searchWithoutMatchesRecommendsAndAnEmptyTermIsNotSearched() throws Exception {
        RequestLog log = AppRun.server().log();
        View category = categoryTab(main());
        SearchHistoryActivity search = openSearch(category);
        int searches = log.find("/api/search/GetListProduct").size();
        // Enter on an empty term leaves the search screen open, starts no activity and sends no
        // search; the request count taken before must not change.
        pressEnter(search, "");
        assertFalse(search.isFinishing());
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
        assertEquals(searches, log.find("/api/search/GetListProduct").size());

        // A term with no match still opens the results screen, filled with more than four
        // recommended tiles: the result box shows, the count hides and the prompt quotes the term.
        ProductListActivity results = search(search, "xyzzy");
        RecyclerView products = results.findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> prices(products).size() > 4, WAIT));
        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_productlist_result).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.total_count).getVisibility());
        assertEquals("We couldn't find anything for\n\"xyzzy\"", ((TextView) results.findViewById(R.id.prompt)).getText().toString());
        // The recommendation request carries the Type string asserted here.
        assertEquals("搜索页", log.last("/api/product/GetRecommendProductList").body.get("Type").getAsString());
    }

    @Test
    public void searchHistoryKeepsTheTenLatestTermsWithoutRepeats() throws Exception {
        TabMainActivity main = main();
        List<String> earlier = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            earlier.add("t" + i);
        }
        // Seeds ten earlier terms, newest first, under the preference key the search screen reads
        // its history from.
        SharedPreferencesUtil.saveData(main, "seacrh", new Gson().toJson(earlier));
        View category = categoryTab(main);

        SearchHistoryActivity search = openSearch(category);
        assertEquals(earlier, history(search));
        View popular = search.findViewById(R.id.label_view_popular);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(popular).contains("sandals"), WAIT));
        // A popular word opens a category list (Sandals, two tiles), and it still enters the
        // history.
        click(popular, "sandals");
        ListPageActivity list = AppRun.follow(ListPageActivity.class, WAIT);
        assertTrue(AppRun.idleUntil(() -> prices(list.findViewById(R.id.recycler_view)).size() == 2, WAIT));
        assertEquals("Sandals", ((TextView) list.findViewById(R.id.gate_liebiao_name)).getText().toString());

        search = openSearch(category);
        // Adding to a full list of ten puts the new term first and drops the oldest, t10.
        assertEquals(Arrays.asList("sandals", "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9"), history(search));
        search(search, "t5");
        // Searching t5 again moves it to the front rather than adding a copy, so the list stays at
        // ten.
        assertEquals(Arrays.asList("t5", "sandals", "t1", "t2", "t3", "t4", "t6", "t7", "t8", "t9"), history(openSearch(category)));
    }

    @Test
    public void newInListsRecentProductsByCategoryAndSortsThem() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        assertTrue(JumpUtil.jump(main, "https://m.shop.example/new-in/"));
        EricNewInActivity newIn = AppRun.follow(EricNewInActivity.class, WAIT);
        ViewPager pager = newIn.findViewById(R.id.view_pager);
        // The All page of new-in shows nine tiles once AppRun.settled() holds.
        assertTrue(AppRun.idleUntil(() -> pagePrices(pager, 0, R.id.recycler_view).size() == 9 && AppRun.settled(), WAIT));
        assertEquals("New In", ((TextView) newIn.findViewById(R.id.newinName)).getText().toString());
        assertEquals(Arrays.asList("All", "Dresses", "Tops", "Shoes"), AppRun.texts(newIn.findViewById(R.id.tab_layout)));

        // sortID is a static field of EricNewInActivity, so a sort chosen here would carry into
        // later tests; finally sets it back to 0.
        try {
            // The sort chosen applies to the page shown and to the pages chosen after it.
            newIn.findViewById(R.id.tv_sort_newin).performClick();
            popup().findViewById(R.id.listpage_popwindow_lowprice).performClick();
            RecyclerView all = pageAt(pager, 0).findViewById(R.id.recycler_view);
            assertTrue(AppRun.idleUntil(() -> prices(all).size() == 9 && isSorted(prices(all), 1), WAIT));

            ((TabLayout) newIn.findViewById(R.id.tab_layout)).getTabAt(2).select();
            assertTrue(AppRun.idleUntil(() -> pagePrices(pager, 2, R.id.recycler_view).size() == 4, WAIT));
            assertTrue(isSorted(pagePrices(pager, 2, R.id.recycler_view), 1));
            assertEquals(20, log.last("/api/newin/GetListProduct").body.get("NewInID").getAsInt());
            assertEquals("lowprice", log.last("/api/newin/GetListProduct").body.get("sort").getAsString());
        } finally {
            EricNewInActivity.sortID = 0;
        }

        // The best-seller link opens the same activity, titled Best Selling and loading from the
        // BestSeller endpoint.
        assertTrue(JumpUtil.jump(main, "https://m.shop.example/bestseller/"));
        EricNewInActivity best = AppRun.follow(EricNewInActivity.class, WAIT);
        assertTrue(AppRun.idleUntil(() -> log.last("/api/BestSeller/GetListProduct") != null, WAIT));
        assertEquals("Best Selling", ((TextView) best.findViewById(R.id.newinName)).getText().toString());
    }

    @Test
    public void homeLabelPageReplacesItsPlaceholdersWithTheLabelsProducts() throws Exception {
        TabMainActivity main = main();
        assertTrue(AppRun.idleUntil(() -> label(main) != null, WAIT));
        RecyclerView products = label(main).findViewById(R.id.recycler_view);
        // The adapter starts with more items than the label's products; the wait holds until fewer
        // than 24 are left and eight real prices show.
        assertTrue(AppRun.idleUntil(() -> products.getAdapter().getItemCount() < 24 && prices(products).size() == 8, WAIT));
        assertEquals(Arrays.asList(39.99, 89.0, 12.99, 45.0, 32.0, 24.0, 24.99, 99.0), prices(products));
    }

    /** Nothing in the app opens this older new-in screen: it is opened with the extras the new-in link gives its successor. */
    @Test
    public void olderNewInScreenListsRecentProductsAndSortsThem() throws Exception {
        RequestLog log = AppRun.server().log();
        NewInActivity newIn = olderNewIn();
        ViewPager pager = newIn.findViewById(R.id.newinViewPager);
        assertEquals("New In", ((TextView) newIn.findViewById(R.id.newinName)).getText().toString());
        assertEquals(Arrays.asList("All", "Dresses", "Tops", "Shoes"), AppRun.texts(newIn.findViewById(R.id.newin_layout)));

        newIn.findViewById(R.id.tv_sort_newin).performClick();
        popup().findViewById(R.id.listpage_popwindow_highprice).performClick();
        // This screen lists tiles in a GridView rather than a RecyclerView; prices() reads either
        // one, since both are ViewGroups.
        GridView all = pageAt(pager, 0).findViewById(R.id.gridView);
        assertTrue(AppRun.idleUntil(() -> "highprice".equals(log.last("/api/newin/GetListProduct").body.get("sort").getAsString())
                && prices(all).size() == 9 && isSorted(prices(all), -1), WAIT));
    }

    /** Back on a tab after another tab was loaded, its next page joins its own list. */
    @Test
    public void olderNewInScreenLoadsMoreForTheTabShownAfterASwitch() throws Exception {
        RequestLog log = AppRun.server().log();
        NewInActivity newIn = olderNewIn();
        ViewPager pager = newIn.findViewById(R.id.newinViewPager);
        // The All page's prices before switching tabs, kept to compare after the load.
        List<Double> all = pagePrices(pager, 0, R.id.gridView);
        pager.setCurrentItem(1);
        assertTrue(AppRun.idleUntil(() -> !pagePrices(pager, 1, R.id.gridView).isEmpty() && AppRun.settled(), WAIT));
        pager.setCurrentItem(0);

        // onLoadMore is called directly, and the looper is then run one second ahead for anything
        // it posts with a delay.
        newIn.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AppRun.idleUntil(() -> log.last("/api/newin/GetListProduct").body.get("pageIndex").getAsInt() == 2
                && AppRun.settled(), WAIT));
        // Page 2 was asked for, and the All tab's tiles shown still match the ones read before the
        // switch.
        assertEquals(all, pagePrices(pager, 0, R.id.gridView));
    }

    @Test
    public void promotionListShowsItsProductsByCategoryAndSortsThem() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        // A product link opens the page of product 5106, whose promotion row reads Promotions (1).
        assertTrue(JumpUtil.jump(main, "https://m.shop.example/graphic-print-tee/product-5106.html"));
        ProductTerminalActivity product = AppRun.follow(ProductTerminalActivity.class, WAIT);
        View page = product.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(page).contains("Promotions (1)"), WAIT));
        click(page, "Promotions (1)");

        SpecialProductListActivity special = AppRun.follow(SpecialProductListActivity.class, WAIT);
        ViewPager pager = special.findViewById(R.id.viewpager_coupon_list);
        assertTrue(AppRun.idleUntil(() -> pagePrices(pager, 0, R.id.recycler_coupon_product).size() == 3 && AppRun.settled(), WAIT));
        // The promotion opened is activeId 1; its All page shows three tiles, and its tabs cover
        // only Tops and Shoes.
        assertEquals(1, log.last("/api/List/GetActiveProductList").body.get("activeId").getAsInt());
        assertEquals(Arrays.asList("All", "Tops", "Shoes"), AppRun.texts(special.findViewById(R.id.tablayout_coupon_list)));

        View all = pageAt(pager, 0);
        all.findViewById(R.id.ll_sort_coupon_product_list).performClick();
        idle();
        // The sort is chosen by its text in the popup; it is sent as PriceDesc and orders the
        // three prices from 32.0 down.
        click(popup(), "Price: High to Low");
        RecyclerView products = all.findViewById(R.id.recycler_coupon_product);
        assertTrue(AppRun.idleUntil(() -> "PriceDesc".equals(log.last("/api/List/GetActiveProductList").body.get("sort").getAsString()), WAIT));
        assertTrue(AppRun.idleUntil(() -> prices(products).equals(Arrays.asList(32.0, 16.99, 12.99)), WAIT));
        assertEquals("Price: High to Low", ((TextView) all.findViewById(R.id.tv_coupon_product_sort)).getText().toString());
    }

    @Test
    public void couponListShowsTheCouponAndTheProductsItAppliesTo() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        // The row of the user's coupon list for the seeded coupon ADA15OFF (15% off, over 40).
        PersonCenterCouponModel coupon = new PersonCenterCouponModel();
        coupon.setID(703);
        coupon.setCouponID(703);
        coupon.setDiscountType(1);
        // With discount type 1, value 85 is expected to read as 15% OFF in the header (100 − 85),
        // and the minimum of 40 as Over US$40.00.
        coupon.setValue(85);
        coupon.setMinShopCartMoney(40);
        coupon.setInstruction("On everything");
        SpecialProductListActivity.start(main, coupon);

        SpecialProductListActivity special = AppRun.follow(SpecialProductListActivity.class, WAIT);
        assertEquals("My Coupons", ((TextView) special.findViewById(R.id.tv_sepecial_product_title)).getText().toString());
        assertEquals("15% OFF Coupon", ((TextView) special.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("Over US$40.00 , On everything", ((TextView) special.findViewById(R.id.tv_header_des)).getText().toString());
        ViewPager pager = special.findViewById(R.id.viewpager_coupon_list);
        assertTrue(AppRun.idleUntil(() -> pagePrices(pager, 0, R.id.recycler_coupon_product).size() == 12, WAIT));
        // The product list is asked for by couponId 703, and its All page shows twelve tiles.
        assertEquals(703, log.last("/api/List/GetCouponProductList").body.get("couponId").getAsInt());
        assertEquals(Arrays.asList("All", "Dresses", "Tops", "Shoes"), AppRun.texts(special.findViewById(R.id.tablayout_coupon_list)));
    }

    // ---- helpers ----

    private static View footerAdvert(RecyclerView list) {
        // The last laid-out row counts as the advert footer only when it is a LinearLayout whose
        // first child is an ImageView; otherwise the result is null, which the waits read as not
        // loaded yet.
        View last = list.getChildAt(list.getChildCount() - 1);
        View first = last instanceof LinearLayout ? ((ViewGroup) last).getChildAt(0) : null;
        return first instanceof ImageView ? first : null;
    }

    /**
     * Every child of the strip is cast to TextView: only the one at position may be selected and
     * coloured 0xFF101010, and each other one must be unselected and 0xFF999999.
     */
    private static void assertSelected(ViewGroup strip, int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            assertEquals(i == position, tab.isSelected());
            assertEquals(i == position ? 0xFF101010 : 0xFF999999, tab.getCurrentTextColor());
        }
    }

    /** The view of the home screen's first label page, once it is there. */
    private static View label(TabMainActivity main) {
        // Searches the whole fragment tree, since the label page may sit under another fragment;
        // null until one is found.
        LabelProductFragment label = find(main.getSupportFragmentManager(), LabelProductFragment.class);
        return label == null ? null : label.getView();
    }

    private static TabMainActivity main() throws Exception {
        // Launches the app and waits up to 20000 ms for the main tab screen.
        AppRun.launch();
        return AppRun.follow(TabMainActivity.class, 20000);
    }

    /** The older new-in screen, opened with the extras the new-in link gives its successor, once its All tab shows. */
    private static NewInActivity olderNewIn() throws Exception {
        // The extras are an empty leimuId and type true; the screen is returned once its All grid
        // shows nine prices and AppRun.settled() holds.
        NewInActivity newIn = (NewInActivity) AppRun.start(new Intent(main(), NewInActivity.class).putExtra("leimuId", "").putExtra("type", true));
        ViewPager pager = newIn.findViewById(R.id.newinViewPager);
        assertTrue(AppRun.idleUntil(() -> pagePrices(pager, 0, R.id.gridView).size() == 9 && AppRun.settled(), WAIT));
        return newIn;
    }

    private static SearchHistoryActivity openSearch(View category) throws Exception {
        // The search box on the category page is tapped like a button, and that starts
        // SearchHistoryActivity.
        category.findViewById(R.id.search_et_input).performClick();
        return AppRun.follow(SearchHistoryActivity.class, WAIT);
    }

    private static List<String> history(SearchHistoryActivity search) {
        // The history words in the order the label view shows them.
        return AppRun.texts(search.findViewById(R.id.label_view_history));
    }

    /** Types the term and presses enter. */
    private static void pressEnter(SearchHistoryActivity search, String term) {
        EditText input = search.findViewById(R.id.search_et_inputs);
        input.setText(term);
        // Only a key-down is sent; idle() then runs what the enter handling posted on the main
        // looper.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static ProductListActivity search(SearchHistoryActivity search, String term) throws Exception {
        pressEnter(search, term);
        return AppRun.follow(ProductListActivity.class, WAIT);
    }

    /** Opens a list link as the app does and waits for its products. */
    private static ListPageActivity openList(Activity from, String href, int count) throws Exception {
        // The assertion requires JumpUtil to report the link as handled before the list activity
        // is followed.
        assertTrue(JumpUtil.jump(from, href));
        ListPageActivity list = AppRun.follow(ListPageActivity.class, WAIT);
        RecyclerView products = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.idleUntil(() -> prices(products).size() == count && AppRun.settled(), WAIT));
        return list;
    }

    private static View openFilter(ListPageActivity list) throws Exception {
        list.findViewById(R.id.listpage_selector_filter).performClick();
        // Runs the looper before reading the popup, so the window opened by the tap is the latest
        // one.
        idle();
        return popup();
    }

    private static View popup() {
        PopupWindow window = shadowOf(AppRun.app()).getLatestPopupWindow();
        // Requires the latest popup window to still be showing, so an earlier, closed one is never
        // used instead.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Taps the row of the list view that shows the text. */
    private static void choose(View root, int listId, String text) {
        ListView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                // Rows are matched among the laid-out children, so the adapter position adds
                // getFirstVisiblePosition: child 2 with first visible 5 is position 7, and its
                // item id comes from that position.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // Reached only when no laid-out row shows the text; the message lists the texts that are
        // there.
        throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(list));
    }

    private static boolean isSorted(List<Double> prices, int direction) {
        for (int i = 1; i < prices.size(); i++) {
            // direction 1 checks for non-decreasing prices and -1 for non-increasing: a pair fails
            // when the compare's sign times the direction is negative. For [12.99, 16.99] with -1,
            // compare gives 1, times -1 is -1, so false. Equal neighbours pass, and an empty or
            // one-price list counts as sorted.
            if (Double.compare(prices.get(i), prices.get(i - 1)) * direction < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when none of the app's requests is under way and the main looper has run what they
     * posted.
     */
    private static void idle() {
        // Runs the tasks already due on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first fragment of the type in the fragment tree. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: each fragment is tested before its own children, and only added fragments
        // have their child fragments searched.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the main screen's category tab: its view. */
    private static View categoryTab(TabMainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(1).performClick();
        // The category tab is the strip's second child; its fragment is looked up anywhere in the
        // tree right after the tap and must exist by then.
        return find(main.getSupportFragmentManager(), CategoryFragment.class).getView();
    }

    /** The view of the pager's page at the position (a fragment page), null until it is made. */
    private static View pageAt(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // null when the pager has no adapter yet or the position is past its count.
        if (adapter == null || position >= adapter.getCount()) {
            return null;
        }
        // getItem is called on whichever of the two support adapter types the pager holds, and the
        // fragment's view is returned, null until it is made.
        return (adapter instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) adapter).getItem(position)
                : ((FragmentStatePagerAdapter) adapter).getItem(position)).getView();
    }

    /** The prices the list of the pager's page shows. */
    private static List<Double> pagePrices(ViewPager pager, int position, int listId) {
        View page = pageAt(pager, position);
        // Empty rather than null while the page is not made, so waits that compare sizes just keep
        // polling.
        return page == null ? Collections.<Double>emptyList() : prices(page.findViewById(listId));
    }

    /** Clicks the view that handles a tap on the visible text. */
    private static void click(View root, String text) {
        View found = AppRun.find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(root));
        }
        // Climbs from the view that shows the text to the first one with a click listener, so a
        // label inside a clickable row taps the row.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The price each product tile of the list shows first, in order. */
    private static List<Double> prices(ViewGroup list) {
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : AppRun.texts(list.getChildAt(i))) {
                if (text.startsWith("US$")) {
                    // Only the first US$ text of each child is taken, read after the
                    // three-character prefix: US$39.99 gives 39.99. Children with no price add
                    // nothing, and only laid-out children are read.
                    out.add(Double.parseDouble(text.substring(3)));
                    break;
                }
            }
        }
        return out;
    }
}
