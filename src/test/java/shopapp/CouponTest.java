/*
 * Exercises coupon and invite flows through the UI under Robolectric. SocialFlow creates users,
 * opens the Me tab and signs in, while AppRun starts the activities the app asked for, idles until
 * conditions hold and collects the texts on screen. Tests seed coupons or invite links into the
 * shared Store while holding its lock. They then check screens and read back the Store or the
 * server's RequestLog to see which requests the app sent and with what body. Push-coupon tests
 * build a RemoteMessage and pass it straight to the app's messaging service.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.RequestLog;
import shopserver.store.Coupon;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.activity.BagActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyCouponsInVaildActivity;
import tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteFriendDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteFriendSuccessDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteRulerDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.PushCouponDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.RegisterCouponDialog;
import tlz.com.app.ericdress.thirdlibs.fcmpush.service.FirebaseMessagingService;
import tlz.com.app.ericdress.utils.JumpUtil;

/**
 * Coupons (the account's coupons and its invalid ones, the coupon page's claim, the push and
 * sign-up coupon dialogs) and invite friends (code, rules, invited friends, entering a code).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Runs after every test, including failed ones, so each test ends its AppRun.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms; the L keeps the product and multiples such as 40 × DAY in
     * long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** The Me tab's Coupons, once signed in, lists the usable coupons, then the invalid ones. */
    @Test
    public void myCouponsListsTheUsableCouponsThenTheUsedAndExpiredOnes() throws Exception {
        // A fresh account per test keeps the coupons seeded below from mixing with other tests'
        // users.
        User u = SocialFlow.newUser("coupons");
        Store store = AppRun.server().store();
        long now = System.currentTimeMillis();
        synchronized (store) {
            // A 15 percent-off coupon, shown as "15% OFF", which stays valid.
            Coupon off = new Coupon(store.newId(), "TEST15P", Coupon.Kind.GENERAL, 15);
            off.discountType = Coupon.PERCENT_OFF;
            Coupon old = new Coupon(store.newId(), "TEST7OLD", Coupon.Kind.GENERAL, 7);
            for (Coupon c : new Coupon[] {off, old}) {
                c.userId = u.id;
                c.beginTime = now - 40 * DAY;
                // Both began 40 days ago; TEST7OLD ended a day ago and so belongs only in the
                // invalid list, while TEST15P runs ten more days.
                c.endTime = c == old ? now - DAY : now + 10 * DAY;
                store.coupons.add(c);
            }
        }
        TabMainActivity main = SocialFlow.meTab();
        ((View) main.findViewById(R.id.coupons).getParent()).performClick();
        // Opening Coupons as a guest leads to sign-in first; after it the coupon screen is
        // started.
        SocialFlow.signIn(main, u.email, "secret789");

        // started returns the intent the app asked for, and start creates that activity so the
        // test can read its views.
        Activity coupons = AppRun.start(AppRun.started(MyCouponActivity.class, 10000));
        View screen = coupons.getWindow().getDecorView();
        // The list loads asynchronously; its first expected row is awaited before all texts are
        // read.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Code: TEST15P"), 10000));
        List<String> shown = AppRun.texts(screen);
        assertTrue(shown.contains("15% OFF"));
        // WELCOME5 is listed though this test never seeds it.
        assertTrue(shown.contains("Code: WELCOME5"));
        // The minimum spend is shown as "Over US$30.00".
        assertTrue(shown.contains("Over US$30.00"));
        assertFalse(shown.contains("Code: TEST7OLD"));

        // the row that opens them is under the coupons, below the fold
        RecyclerView list = AppRun.first(screen, RecyclerView.class);
        // The invalid-coupons row only exists in the view tree once scrolled into place, since the
        // list recycles rows off screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.idleUntil(() -> AppRun.find(screen, "View invalid coupons") != null, 5000));
        SocialFlow.click(screen, "View invalid coupons");
        Activity invalid = AppRun.start(AppRun.started(MyCouponsInVaildActivity.class, 5000));
        View invalidScreen = invalid.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(invalidScreen).contains("Code: TEST7OLD"), 10000));
        // The invalid list holds the expired coupon and not the current one.
        assertFalse(AppRun.texts(invalidScreen).contains("Code: TEST15P"));
    }

    /**
     * Without coupons the list offers to invite friends; there a friend's invite code is
     * entered: an unknown code is refused, a friend's code earns the friend a coupon.
     */
    @Test
    public void withoutCouponsTheUserIsOfferedInvitesAndEntersAFriendsCode() throws Exception {
        User u = SocialFlow.newUser("invited");
        Store store = AppRun.server().store();
        synchronized (store) {
            // Removes every coupon the user has, under the lock, so the empty state is shown.
            store.coupons.removeIf(c -> c.userId == u.id);
        }
        TabMainActivity main = SocialFlow.meTab();
        ((View) main.findViewById(R.id.coupons).getParent()).performClick();
        SocialFlow.signIn(main, u.email, "secret789");
        Activity coupons = AppRun.start(AppRun.started(MyCouponActivity.class, 10000));
        // The empty view replaces the list, which is checked gone in the next step.
        assertTrue(AppRun.idleUntil(() -> coupons.findViewById(R.id.include_empty_coupon).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, coupons.findViewById(R.id.recycler_view).getVisibility());

        coupons.findViewById(R.id.ftv_invite_friend).performClick();
        InviteFriendsActivity invite = (InviteFriendsActivity) AppRun.start(AppRun.started(InviteFriendsActivity.class, 5000));
        // The invite screen's form is awaited before typing, since it appears after loading.
        assertTrue(AppRun.idleUntil(() -> invite.findViewById(R.id.submit) != null, 10000));
        EditText input = invite.findViewById(R.id.input);
        input.setText("NOSUCH1");
        invite.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.idleUntil(() -> invite.findViewById(R.id.tips).getVisibility() == View.VISIBLE, 10000));
        // An unknown code shows the not-exist string in the tips view, and the form stays.
        assertEquals(invite.getString(R.string.the_invitation_code_not_exist), SocialFlow.text(invite, R.id.tips));

        // Entered with a space, this still matches the inviter with id 1, and the form is hidden
        // once accepted.
        input.setText("ADA 100");
        invite.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.idleUntil(() -> invite.findViewById(R.id.input_container).getVisibility() == View.GONE, 10000));
        synchronized (store) {
            assertEquals(1, u.invitedBy);
            // The inviter, id 1, earns a coupon whose code is INVITE8- followed by the invitee's
            // id.
            assertTrue(store.coupons.stream().anyMatch(c -> c.userId == 1 && c.code.equals("INVITE8-" + u.id)));
        }
    }

    /**
     * The coupon page (a link ending in /coupon): a guest's Get opens the sign-in; signed in,
     * Get claims the coupon for the account; a coupon whose copies are all claimed is shown Over.
     */
    @Test
    public void theCouponPageLetsASignedInUserClaimACoupon() throws Exception {
        User u = SocialFlow.newUser("claims");
        TabMainActivity main = SocialFlow.meTab();
        // A link ending in /coupon/ is routed to the coupon page.
        JumpUtil.jump(main, "https://m.shop.example/summer-sale/coupon/");
        CouponsActivity page = (CouponsActivity) AppRun.start(AppRun.started(CouponsActivity.class, 5000));
        View screen = page.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Get"), 10000));
        // A coupon whose copies are all claimed shows Over instead of Get.
        assertTrue(AppRun.texts(screen).contains("Over"));

        // As a guest, Get opens the sign-in instead of claiming; the second Get, after signing in,
        // claims.
        SocialFlow.click(screen, "Get");
        SocialFlow.signIn(page, u.email, "secret789");
        SocialFlow.click(screen, "Get");
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Received, check it"), 10000));
        Store store = AppRun.server().store();
        synchronized (store) {
            // The claimed copy is stored for this user under template 706.
            assertTrue(store.coupons.stream().anyMatch(c -> c.userId == u.id && c.templateId == 706));
        }
        // The claimed button now leads to the account's coupon list.
        SocialFlow.click(screen, "Received, check it");
        AppRun.started(MyCouponActivity.class, 5000);
    }

    /** A push message offering a coupon shows it in a dialog and collects it for the device. */
    @Test
    public void aPushedCouponIsShownAndCollected() throws Exception {
        TabMainActivity main = SocialFlow.meTab();
        pushCoupon();

        // The dialog fragment is added asynchronously after the push, so it is polled for before
        // being read.
        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(main.getSupportFragmentManager(), PushCouponDialog.class) != null, 5000));
        PushCouponDialog dialog = SocialFlow.fragment(main.getSupportFragmentManager(), PushCouponDialog.class);
        List<String> shown = AppRun.texts(dialog.getView());
        // The shown texts are passed as the failure message, so a mismatch prints what was on
        // screen.
        assertTrue(shown.toString(), shown.contains("US$12.00"));
        assertTrue(shown.contains("Code: APPFIRST12"));
        RequestLog log = AppRun.server().log();
        // Collecting sends a mapping request; its logged body is what the last asserts read.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/device/CollectAppCouponMapping") != null, 5000));
        // CouponID echoes the 705 from the push's extraJsonStr.
        assertEquals(705, log.last("/api/device/CollectAppCouponMapping").body.get("CouponID").getAsInt());
        assertEquals(0, log.last("/api/device/CollectAppCouponMapping").body.get("CouponType").getAsInt());
    }

    /**
     * The collected push coupon shows in the bag. The bag screen puts a new bag page in place each
     * time it comes back, and a page put aside before its coupon answer came takes that answer too.
     */
    @Test
    public void theBagShowsTheCollectedPushCoupon() throws Exception {
        SocialFlow.meTab();
        pushCoupon();
        RequestLog log = AppRun.server().log();
        // Waits until the coupon is collected and the app is idle, so the bag asks after
        // collection.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/device/CollectAppCouponMapping") != null && AppRun.settled(), 5000));
        ActivityController<BagActivity> bag;
        // The server answers nobody while the store is held, so both pages' answers come after.
        synchronized (AppRun.server().store()) {
            // setup creates, starts and resumes the bag; pause then resume puts a second bag page
            // in place.
            bag = Robolectric.buildActivity(BagActivity.class).setup();
            bag.pause().resume();
        }
        View screen = bag.get().getWindow().getDecorView();
        // At least two coupon-info requests (one per page), and the code shown once both answers
        // are in.
        assertTrue(AppRun.idleUntil(() -> log.find("/api/device/GetFirstOrderAppCouponInfo").size() >= 2
                && AppRun.settled() && AppRun.texts(screen).contains("Code: APPFIRST12"), 10000));
    }

    /** A push message that offers the first-order coupon APPFIRST12 (705), as it reaches the app. */
    private static void pushCoupon() {
        // The bundle mimics how a push arrives: notification keys plus data fields the app reads.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "A gift for you");
        message.putString("gcm.n.body", "US$12 off your first order");
        message.putString("contentId", "903");
        // extraJsonStr carries the coupon id 705, the name APPFIRST12 and value 12, which the
        // dialog shows as US$12.00.
        message.putString("extraJsonStr", "{\"OrderPushType\":1,\"ContentID\":903,\"IsBindUser\":false,"
                + "\"ManualCouponID\":705,\"ManualCouponName\":\"APPFIRST12\",\"ManualCouponDiscountType\":2,"
                + "\"ManualCouponValue\":12}");
        // Builds the service through create and calls onMessageReceived directly, as the push
        // would.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }

    /** A guest is offered the sign-up coupons' total, and Get it opens the sign-up. */
    @Test
    public void guestsAreOfferedTheSignUpCoupons() throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(main.getSupportFragmentManager(), RegisterCouponDialog.class) != null, 10000));
        RegisterCouponDialog dialog = SocialFlow.fragment(main.getSupportFragmentManager(), RegisterCouponDialog.class);
        // The dialog's amount is the sign-up coupons' total, shown as "US $15".
        assertEquals("US $15", ((android.widget.TextView) dialog.getView().findViewById(R.id.amount)).getText().toString());
        dialog.getView().findViewById(R.id.get_it).performClick();
        Intent signUp = AppRun.started(LoginActivty.class, 5000);
        // Get it opens the login screen in sign-up mode, marked by isRegister true.
        assertTrue(signUp.getBooleanExtra("isRegister", false));
    }

    /** Invite friends shows the user's code, the friends who used it, and the rules. */
    @Test
    public void inviteFriendsShowsTheCodeTheInvitedFriendsAndTheRules() throws Exception {
        TabMainActivity main = SocialFlow.meTab();
        main.findViewById(R.id.invite_container).performClick();
        // Signs in an existing account whose invite code is ADA100 and who already has an invited
        // friend.
        SocialFlow.signIn(main, "ada@example.com", "secret123");
        InviteFriendsActivity invite = (InviteFriendsActivity) AppRun.start(AppRun.started(InviteFriendsActivity.class, 10000));
        assertTrue(AppRun.idleUntil(() -> invite.findViewById(R.id.invite_code) != null, 10000));
        assertEquals("ADA100", SocialFlow.text(invite, R.id.invite_code));
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        // The friends list is scrolled to its end so the friend's row is built and its text can be
        // found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(list).contains("Ben"), 5000));

        // The question button opens the rules dialog.
        invite.findViewById(R.id.question).performClick();
        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(invite.getSupportFragmentManager(), InviteRulerDialog.class) != null, 5000));
    }

    /** A member who has just signed up from the Me tab is shown their invite code. */
    @Test
    public void aNewMemberIsShownTheirInviteCode() throws Exception {
        TabMainActivity main = SocialFlow.meTab();
        main.findViewById(R.id.ftv_register).performClick();
        // The login request is kept so its result can be handed back to main below.
        Intent request = AppRun.started(LoginActivty.class, 5000);
        LoginActivty login = (LoginActivty) AppRun.start(request);
        RegisterActivity register = (RegisterActivity) AppRun.start(AppRun.started(RegisterActivity.class, 5000));
        // nanoTime makes each sign-up email unique across runs.
        String email = "new." + System.nanoTime() + "@example.com";
        ((EditText) register.findViewById(R.id.register_email)).setText(email);
        ((EditText) register.findViewById(R.id.register_password)).setText("secret789");
        ((EditText) register.findViewById(R.id.register_confirm_password)).setText("secret789");
        ((CheckBox) register.findViewById(R.id.cb_sign_up_agreement)).setChecked(true);
        register.findViewById(R.id.register_btn_email).performClick();
        assertTrue(AppRun.idleUntil(login::isFinishing, 10000));
        // Robolectric does not deliver activity results on its own, so the login screen's result
        // code and intent are given to main by hand.
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(main.getSupportFragmentManager(), InviteFriendDialog.class) != null, 5000));
        InviteFriendDialog dialog = SocialFlow.fragment(main.getSupportFragmentManager(), InviteFriendDialog.class);
        Store store = AppRun.server().store();
        synchronized (store) {
            // The dialog shows the invite code the server stored for the new email.
            assertEquals(store.userByEmail(email).inviteCode, ((TextView) dialog.getView().findViewById(R.id.ftv_invite_code)).getText().toString());
        }
        // Invite now opens the invite friends screen.
        dialog.getView().findViewById(R.id.ftv_invites_now).performClick();
        AppRun.started(InviteFriendsActivity.class, 5000);
    }

    /** Once a first friend has used the code, the member is told so, once. */
    @Test
    public void theFirstInvitedFriendIsAnnouncedOnce() throws Exception {
        User inviter = SocialFlow.newUser("inviter");
        User friend = SocialFlow.newUser("friend");
        Store store = AppRun.server().store();
        synchronized (store) {
            // Marks the friend as invited by the inviter, so the inviter has one invited friend
            // when signed in.
            friend.invitedBy = inviter.id;
            friend.invitedTime = System.currentTimeMillis();
        }
        TabMainActivity main = SocialFlow.meTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        SocialFlow.signIn(main, inviter.email, "secret789");
        // The announcement is made on the Home tab after sign-in.
        SocialFlow.click(main.findViewById(R.id.tl_2), "HOME");
        assertTrue(AppRun.idleUntil(() -> SocialFlow.fragment(main.getSupportFragmentManager(), InviteFriendSuccessDialog.class) != null, 10000));
        InviteFriendSuccessDialog dialog = SocialFlow.fragment(main.getSupportFragmentManager(), InviteFriendSuccessDialog.class);
        String told = ((TextView) dialog.getView().findViewById(R.id.ftv_invite_desc)).getText().toString();
        // The text must include the count 1; it is passed as the failure message.
        assertTrue(told, told.contains("1"));
        dialog.getView().findViewById(R.id.close).performClick();

        RequestLog log = AppRun.server().log();
        // Counts invite-info requests before leaving and returning, to show that coming back asks
        // nothing more.
        int asked = log.find("/api/UserCenter/GetMyInviteInfo").size();
        SocialFlow.click(main.findViewById(R.id.tl_2), "ME");
        SocialFlow.click(main.findViewById(R.id.tl_2), "HOME");
        // A condition that is never true makes idleUntil idle for the whole 1000 and return false,
        // which is ignored here.
        AppRun.idleUntil(() -> false, 1000);
        // No new invite-info request and no dialog: the announcement is shown once.
        assertEquals(asked, log.find("/api/UserCenter/GetMyInviteInfo").size());
        assertEquals(null, SocialFlow.fragment(main.getSupportFragmentManager(), InviteFriendSuccessDialog.class));
    }

    /** The verse page (invitation printing) lists the verses by language; a language button jumps to its group. */
    @Test
    public void theVersePageListsVersesByLanguage() throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        Activity verses = AppRun.start(new Intent(main, ChooseVerseActivity.class));
        ExpandableListView list = verses.findViewById(R.id.elv_invitation_printing);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(list).contains("Verse1"), 5000));
        // Group indices 0 and 11 are expanded, so at least twelve language groups are loaded and
        // open.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(11));
        verses.findViewById(R.id.ftv_Deutsch_invitation).performClick();
        // The Deutsch button selects the packed position of group 3, its language group.
        assertEquals(ExpandableListView.getPackedPositionForGroup(3), list.getExpandableListPosition(list.getSelectedItemPosition()));
    }
}
