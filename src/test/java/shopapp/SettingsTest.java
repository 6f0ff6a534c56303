/*
 * Drives the settings, help-centre and contact screens from a normal app start and checks what
 * they show and which requests reach the server. Each test starts the main screen through
 * MediaTest.main(), moves between activities with AppRun.follow, and asserts on views, on stored
 * preferences and on the server's RequestLog. Activity results are handed back by hand through
 * receiveResult. The version test changes the shared server Store under its lock and puts the
 * installed version back in a finally block. AppRun.finish runs after every test.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopapp.MediaTest.await;
import static shopapp.MediaTest.click;
import static shopapp.MediaTest.described;
import static shopapp.MediaTest.main;
import static shopapp.MediaTest.root;
import static shopapp.MediaTest.tab;
import static shopapp.MediaTest.tapRow;
import static shopapp.MediaTest.text;
import static shopapp.MediaTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import shopserver.RequestLog;
import shopserver.store.AppVersion;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.activity.AboutAppActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ConnectUsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CurrencyActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ForcedUpdateActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HelpDetailListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HelpDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HelpsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HelpsContentActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.SecurityPrivacyActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SplashActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoShowActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.NotificationDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.VersionUpdateDialog;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Settings (currency and language, version check, sign out, the privacy terms dialog) and
 * help centre and contact, from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit runs this after every test, failing ones included, so the AppRun cleanup happens
     * whatever the test left open.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    private static SettingsActivity settings(TabMainActivity main) throws Exception {
        // Settings is reached from tab 4 of the main screen, which is where the row described
        // "Settings" is expected.
        tab(main, 4);
        // await retries the lookup, so the click waits until the tab has built the row.
        click(await(() -> described(root(main), "Settings")));
        // Each follow call waits up to the given timeout for the named activity to be started, and
        // returns it for the next step.
        return AppRun.follow(SettingsActivity.class, 5000);
    }

    /** Picks a row on the currency or language screen the settings row opens, and hands back its result. */
    private static void choose(SettingsActivity settings, int row, String choice) throws Exception {
        // Currency and language both open CurrencyActivity, so one helper serves any settings row
        // that leads to that list.
        click(settings.findViewById(row));
        CurrencyActivity list = AppRun.follow(CurrencyActivity.class, 5000);
        tapRow(root(list), choice);
        // Tapping a choice must close the list. Otherwise the result below would be delivered
        // while the list is still open.
        assertTrue(list.isFinishing());
        // Robolectric does not pass one activity's result to another, so the list's result code is
        // given to settings by hand. The data is null, so only the code reaches settings.
        shadowOf(settings).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), null);
    }

    private static String firstVideoPrice(TabMainActivity main) throws Exception {
        // The video-show link is opened through the app's own URL routing, so its price follows
        // whatever currency setting is current.
        JumpUtil.jump(main, "https://m.shop.example/video-show/");
        VideoShowActivity videos = AppRun.follow(VideoShowActivity.class, 5000);
        // The first text matching "non-digits, digits, optional decimals" is taken as a price:
        // "US$39.99", "€36.79" and "J￥5998" all match, while a bare "39.99" does not. It is null
        // until one appears.
        return await(() -> AppRun.all(root(videos), TextView.class).stream()
                .map(t -> t.getText().toString()).filter(t -> t.matches("\\D+\\d+(\\.\\d+)?")).findFirst().orElse(null));
    }

    // ---- settings

    @Test
    public void aCurrencyChosenInSettingsIsShownThereAndPricesFollowIt() throws Exception {
        TabMainActivity main = main();
        // The default currency is checked first, so the later values are known to come from the
        // choice.
        assertEquals("US$39.99", firstVideoPrice(main));
        SettingsActivity settings = settings(main);
        choose(settings, R.id.rl_settings_currency, "EUR");
        // The settings row shows the chosen code with its symbol, here "EUR(€)".
        assertEquals("EUR(€)", ((TextView) settings.findViewById(R.id.tv_settings_currency)).getText().toString());
        // A new video screen is opened, so the price is drawn again. The expected values imply
        // about 0.92 euro to the dollar (39.99 becomes 36.79).
        assertEquals("€36.79", firstVideoPrice(main));
        // yen has no decimals
        choose(settings, R.id.rl_settings_currency, "JPY");
        // Here 39.99 becomes 5998, about 150 yen to the dollar, with no decimal part. The optional
        // decimals in the price pattern allow for this.
        assertEquals("J￥5998", firstVideoPrice(main));
    }

    @Test
    public void onlyEnglishAndFrenchAreOfferedAndChoosingOneRestartsTheAppInIt() throws Exception {
        // The log is taken before the app starts, so the request sent after the restart is in it.
        RequestLog log = AppRun.server().log();
        SettingsActivity settings = settings(main());
        click(settings.findViewById(R.id.rl_settings_language));
        CurrencyActivity languages = AppRun.follow(CurrencyActivity.class, 5000);
        // French is waited for first. Without that, a missing "Deutsch" could only mean the list
        // had not loaded yet.
        await(() -> text(root(languages), "Français"));
        assertNull(text(root(languages), "Deutsch"));
        // Unlike the currency choice, no result is passed back. Choosing a language is expected to
        // close settings and start again from the splash screen.
        tapRow(root(languages), "Français");
        assertTrue(settings.isFinishing());
        AppRun.follow(SplashActivity.class, 5000);
        // The start-up requests are sent again here, now carrying the chosen language.
        MediaTest.fromSplash();
        // The test expects CultureID 2 in the start-up request after French is chosen.
        assertEquals(2, log.last("/api/Publicize/GetStartPublicize").body.get("CultureID").getAsInt());
    }

    @Test
    public void aNewerVersionBringsTheUpdateDialogAndOneBelowTheMinimumForcesTheUpdate() throws Exception {
        Store store = AppRun.server().store();
        // The installed version is kept so the finally block can restore it, and later tests see
        // an unchanged store.
        AppVersion installed = store.version;
        try {
            // the installed version: no dialog, and About offers no update
            TabMainActivity main = main();
            // The app's check is taken as done once the VERSION preference reads false. The
            // default of true means a value that is not yet stored does not pass.
            waitFor(() -> Boolean.FALSE.equals(SharedPreferencesUtil.getData(AppRun.app(), AboutAppActivity.VERSION, true)));
            assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof VersionUpdateDialog));
            click(settings(main).findViewById(R.id.rl_settings_about_app));
            AboutAppActivity about = AppRun.follow(AboutAppActivity.class, 5000);
            assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_app_version_name)).getText().toString());
            // While the server reports the installed version, About shows no update link.
            assertFalse(about.findViewById(R.id.tv_update_app).isShown());

            // Changes to the store are made under its lock, as SocialFlow.newUser also does.
            synchronized (store) {
                store.version = new AppVersion(2, "1.1");
                store.version.title = "Version 1.1";
                // The log holds a backslash followed by n, not a line break. The assertion on the
                // dialog below expects the app to turn it into a real newline.
                store.version.log = "Faster checkout.\\nFixes.";
            }
            // A fresh main screen runs the version check again and now gets the newer version.
            TabMainActivity next = main();
            Fragment dialog = await(() -> next.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof VersionUpdateDialog).findFirst().orElse(null));
            assertEquals("Version 1.1", ((TextView) dialog.getView().findViewById(R.id.ftv_new_version_title)).getText().toString());
            assertEquals("Faster checkout.\nFixes.", ((TextView) dialog.getView().findViewById(R.id.ftv_version_content)).getText().toString());
            click(dialog.getView().findViewById(R.id.ftv_update));
            // The update button is expected to open the store app for this package, using a market
            // link.
            Intent store1 = MediaTest.started(i -> "com.android.vending".equals(i.getPackage()));
            assertEquals("market://details?id=tlz.com.app.ericdress", store1.getDataString());

            synchronized (store) {
                // With forceBelowCode set to 2, the test expects the installed build to be forced
                // to update, not just offered the update.
                store.version.forceBelowCode = 2;
            }
            TabMainActivity forcedFrom = main();
            // The timeout is longer here because the forced screen comes only after the main
            // screen has started and checked the version.
            ForcedUpdateActivity forced = AppRun.follow(ForcedUpdateActivity.class, 10000);
            // The main screen finishes, so the user cannot get back past the forced update.
            assertTrue(forcedFrom.isFinishing());
            assertEquals("Version 1.1", ((TextView) forced.findViewById(R.id.ftv_new_version_title)).getText().toString());
            click(forced.findViewById(R.id.ftv_update));
            assertTrue(forced.isFinishing());
        } finally {
            synchronized (store) {
                store.version = installed;
            }
        }
    }

    @Test
    public void signingOutWarnsOfUnusedCouponsAndForgetsTheAccount() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = main();
        MediaTest.signIn(main, "ada@example.com", "secret123");
        await(() -> text(root(main), "Lovelace"));
        tab(main, 4);
        // The coupon count on the Me tab is waited for, so the user-centre answer is already in
        // the log when it is read below.
        TextView shown = root(main).findViewById(R.id.coupons);
        waitFor(() -> shown.getText().length() > 0);
        SettingsActivity settings = settings(main);
        click(settings.findViewById(R.id.tv_settings_signout));
        // The sign-out click opens a plain dialog, and Robolectric's shadow keeps the most recent
        // one.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The expected count is read from the answer the app itself received, so the message is
        // checked against the same number. "vaildCouponCount" is spelled as the server sends it.
        int coupons = new com.google.gson.JsonParser().parse(log.last("/api/UserCenter/GetUserCenter").answer)
                .getAsJsonObject().getAsJsonObject("Data").get("vaildCouponCount").getAsInt();
        // The count must be above zero so that the coupon warning is what gets checked.
        assertTrue(coupons > 0);
        assertEquals("You have " + coupons + " unused coupons. Are you sure you want to sign out?",
                ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        // Confirming is expected to clear the in-memory user and the stored one, close settings,
        // open the login screen and show the signed-out view on the main screen.
        click(confirm.findViewById(R.id.ok));
        assertNull(LoginUser.getInstance());
        assertTrue(settings.isFinishing());
        AppRun.follow(LoginActivty.class, 5000);
        assertNull(SharedPreferencesUtil.getLoginUser());
        waitFor(() -> main.findViewById(R.id.ll_no_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changedPrivacyTermsAtSignInLinkToThePolicyAndCanBeLeftForLater() throws Exception {
        RequestLog log = AppRun.server().log();
        Store store = AppRun.server().store();
        // This account's agreed terms version is below the store's current one (checked at the
        // end), so signing in brings up the terms dialog.
        User ben = store.userByEmail("ben@example.com");
        // Agreement requests made before this test are counted, so the final comparison shows that
        // "later" sent none.
        int agreements = log.find("/api/usercenter/PostGDPRSecondTime").size();
        LoginActivty login = MediaTest.sendSignIn(main(), ben.email, ben.password);
        Fragment dialog = await(() -> login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationDialogFragment).findFirst().orElse(null));
        TextView terms = dialog.getView().findViewById(R.id.ftv_desc_dialog);
        assertTrue(terms.getText().toString().contains(store.privacyTermsChange));

        Spanned text = (Spanned) terms.getText();
        // The first clickable span in the terms text is fired directly, as tapping its link would
        // do, and should open the policy page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        SecurityPrivacyActivity policy = AppRun.follow(SecurityPrivacyActivity.class, 5000);
        assertNotNull(await(() -> text(root(policy), store.privacyTermsText)));
        // While the dialog is open, the sign-in is still held back.
        assertNull(LoginUser.getInstance());

        // "Later" is expected to finish the sign-in without agreeing. The account is signed in,
        // the login screen closes, no agreement is posted and the stored version stays old.
        click(dialog.getView().findViewById(R.id.tv_later));
        assertEquals(ben.email, LoginUser.getInstance().getUserInfo().getEmail());
        assertTrue(login.isFinishing());
        assertEquals(agreements, log.find("/api/usercenter/PostGDPRSecondTime").size());
        assertTrue(ben.termsAgreed < store.privacyTermsVersion);
    }

    // ---- help centre and contact

    private static HelpsActivity help(TabMainActivity main) throws Exception {
        tab(main, 4);
        // The help icon is waited for because the tab builds its views after it opens.
        View icon = await(() -> main.findViewById(R.id.help));
        // The click goes to the icon's parent, which is the view expected to handle the tap.
        click((View) icon.getParent());
        return AppRun.follow(HelpsActivity.class, 5000);
    }

    @Test
    public void helpCentreLeadsFromTopicsThroughContentsToAnArticle() throws Exception {
        HelpsActivity help = help(main());
        // Each row opens the next level: topic, then contents list, then the article.
        tapRow(root(help), "Shipping");
        HelpDetailsActivity topics = AppRun.follow(HelpDetailsActivity.class, 5000);
        tapRow(root(topics), "Delivery");
        HelpDetailListActivity contents = AppRun.follow(HelpDetailListActivity.class, 5000);
        tapRow(root(contents), "Tracking your parcel");
        HelpsContentActivity article = AppRun.follow(HelpsContentActivity.class, 5000);
        assertEquals("Tracking your parcel", ((TextView) article.findViewById(R.id.tv_helps_content_title)).getText().toString());
        // The article body is passed to the WebView as data, which Robolectric's shadow records as
        // the last load.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadData().data.contains("Open the order and tap Track."));
    }

    @Test
    public void privacyAndTermsOpenTheirPagesAndContactUsOpensTheChannel() throws Exception {
        Store store = AppRun.server().store();
        TabMainActivity main = main();
        HelpsActivity help = help(main);
        tapRow(root(help), "Security & Privacy");
        SecurityPrivacyActivity privacy = AppRun.follow(SecurityPrivacyActivity.class, 5000);
        assertNotNull(await(() -> text(root(privacy), store.privacyTermsText)));
        // Robolectric keeps the help screen's views in place under the opened page, so its next
        // row can still be tapped.
        tapRow(root(help), "Terms & Conditions");
        // Both rows open the same activity, told apart here only by the text each one shows.
        SecurityPrivacyActivity terms = AppRun.follow(SecurityPrivacyActivity.class, 5000);
        assertNotNull(await(() -> text(root(terms), "By using the app you agree to these terms.")));

        click(settings(main).findViewById(R.id.rl_settings_connect_us));
        ConnectUsActivity connect = AppRun.follow(ConnectUsActivity.class, 5000);
        tapRow(root(connect), "Facebook");
        assertEquals("https://www.facebook.com/examplestore.shop",
                MediaTest.started(i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());
    }

    @Test
    public void theCardTermsAreAgreedToOnTheirPageWhileTheReturnPolicyIsOnlyShown() throws Exception {
        TabMainActivity main = main();
        // as the card page and the product page open them
        HelpsContentActivity terms = (HelpsContentActivity) AppRun.start(new Intent(main, HelpsContentActivity.class).putExtra("id", 22));
        // The agreement page is opened as the card page would open it, with id 22. waitFor keeps
        // polling until the WebView has loaded the terms.
        waitFor(() -> loaded(terms).contains("Your card is charged when the order is placed."));
        click(terms.findViewById(R.id.btn_agree));
        assertTrue(terms.isFinishing());
        // Agreeing is expected to close the page with isAgree true in its result. The default of
        // false makes a missing extra fail.
        assertTrue(shadowOf(terms).getResultIntent().getBooleanExtra("isAgree", false));

        HelpsContentActivity policy = (HelpsContentActivity) AppRun.start(new Intent(main, HelpsContentActivity.class).putExtra("id", 15));
        waitFor(() -> loaded(policy).contains("Write to us within 30 days of delivery"));
        // The page opened with id 15 shows the policy without the agreement area.
        assertFalse(policy.findViewById(R.id.ll_container_agreement).isShown());
    }

    private static String loaded(Activity page) {
        ShadowWebView.LoadData data = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadData();
        // Before the WebView has loaded anything, the shadow gives null, so an empty string is
        // returned. That lets contains simply fail until the page loads.
        return data == null ? "" : data.data;
    }
}
