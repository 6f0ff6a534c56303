/*
 * Drives the shop app's account screens end to end under Robolectric, against local shop and
 * Facebook servers reached through AppRun. Each test starts at the main screen's me tab, taps
 * views, pumps the main looper with AppRun.idleUntil until the app has reacted, and then checks
 * both sides: activity results, toasts and the user kept by SharedPreferencesUtil in the app, and
 * the request log and store on the server. Activities the app starts are picked up with
 * AppRun.follow or AppRun.started, and a finished activity's result reaches its caller only when
 * back passes it on, so tests call back at each step where the caller must react. The static
 * helpers at the end are shared with other test classes.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import facebookserver.FacebookServer;
import shopserver.RequestLog;
import shopserver.store.Mail;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.mvvm.view.activity.BindEmailActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ChangePasswordActivity;
import tlz.com.app.ericdress.mvvm.view.activity.EmailManagerActivity;
import tlz.com.app.ericdress.mvvm.view.activity.FindPasswordActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity;
import tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.DoubleBtnDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteFriendDialog;

/**
 * Signing in with e-mail, Facebook or Google, registering, passwords, the e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void finish() throws Exception {
        // JUnit runs this after every test, passed or failed.
        AppRun.finish();
    }

    /** The me tab's SIGN IN opens the sign-in screen; the account comes back and the tab shows it. */
    @Test
    public void signInFromTheMeTab() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        // follow returns the LoginActivty that the tap started, allowing up to 5000 ms for it.
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);

        signIn(login, "ada@example.com", "secret123");

        // A successful sign-in shows as the sign-in screen finishing; only then are the request
        // body, the RESULT_OK and the stored user with ID 1 checked.
        assertTrue(AppRun.idleUntil(login::isFinishing, 10000));
        assertEquals("ada@example.com", log.last("/api/login/login").body.get("email").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, (int) SharedPreferencesUtil.getLoginUser().getUserInfo().getID());
        // The me tab switches to the signed-in block ll_login only once back hands it the sign-in
        // screen's result.
        back(main, login);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE, 5000));
    }

    /** A user whose privacy terms changed agrees to them in the sign-in dialog; the agreement is sent. */
    @Test
    public void signInAsksToAgreeToChangedTerms() throws Exception {
        RequestLog log = AppRun.server().log();
        // agreed false stores termsAgreed 0, which differs from the server's current privacy terms
        // version, so signing in must ask for agreement.
        String email = newUser("secret789", false);
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);

        signIn(login, email, "secret789");
        // The terms dialog is a fragment tagged "LoginActivty"; while it shows, the sign-in screen
        // stays open.
        assertTrue(AppRun.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivty") != null, 10000));
        assertTrue(!login.isFinishing());
        login.getSupportFragmentManager().findFragmentByTag("LoginActivty").getView().findViewById(R.id.ftv_dialog_submit).performClick();

        // Submitting the dialog sends PostGDPRSecondTime, after which the sign-in finishes and the
        // server records the current terms version for the user.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/usercenter/PostGDPRSecondTime") != null, 10000));
        assertTrue(login.isFinishing());
        assertEquals(AppRun.server().store().privacyTermsVersion, AppRun.server().store().userByEmail(email).termsAgreed);
    }

    /** What the sign-in screen refuses before asking, and the server's refusal of a wrong password. */
    @Test
    public void signInRefusesBadInput() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        // Counting earlier login requests lets the test prove that the next two refusals send
        // nothing.
        int sent = log.find("/api/login/login").size();

        // An address without "@" and a five-character password are each refused by a toast read at
        // once, without idling, so no server reply is involved.
        signIn(login, "ada.example.com", "secret123");
        assertEquals(login.getString(R.string.the_email_address_you_entered), toast());
        signIn(login, "ada@example.com", "12345");
        assertEquals(login.getString(R.string.the_password_should), toast());
        assertEquals(sent, log.find("/api/login/login").size());

        // A well-formed address with a wrong password reaches the server; its refusal comes back
        // as a toast, the screen stays open and no user is stored.
        signIn(login, "ada@example.com", "wrong-password");
        assertTrue(AppRun.idleUntil(() -> login.getString(R.string.your_email_address_not_exist).equals(toast()), 10000));
        assertTrue(!login.isFinishing());
        assertNull(SharedPreferencesUtil.getLoginUser());
    }

    /**
     * The me tab's REGISTER opens the register screen over the sign-in screen; the new account
     * is signed in. A birthday's day is kept within its month (31 becomes 28 in February 2001).
     */
    @Test
    public void registerFromTheMeTab() throws Exception {
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_register));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        // REGISTER opens the sign-in screen first, which then starts the register screen on top,
        // so both are followed in that order.
        RegisterActivity register = AppRun.follow(RegisterActivity.class, 5000);
        // System.nanoTime makes the address new on each run, as the server store is shared across
        // tests.
        String email = "new" + System.nanoTime() + "@example.com";

        fillRegister(register, email, "secret123", "secret123", true);
        // This radio button is what makes the server record sex 1 below.
        register.findViewById(R.id.rb_check_good_card).performClick();
        ((TextView) register.findViewById(R.id.register_name_optional)).setText("Grace");
        // The day is picked before the year and month on purpose: day 31, then a non-leap year,
        // then month 2 forces the screen to clamp the day to 28.
        pick(register, R.id.tv_register_day, "31");
        pick(register, R.id.tv_register_year, "2001");
        pick(register, R.id.tv_register_month, "2");
        assertEquals("28", ((TextView) register.findViewById(R.id.tv_register_day)).getText().toString());
        register.findViewById(R.id.register_btn_email).performClick();

        // Success finishes both the register screen and the sign-in screen beneath it.
        assertTrue(AppRun.idleUntil(() -> register.isFinishing() && login.isFinishing(), 10000));
        User user = AppRun.server().store().userByEmail(email);
        assertEquals("Grace", user.lastName);
        assertEquals(1, user.sex);
        assertEquals("2001/02/28", user.birthday);
        assertEquals(email, SharedPreferencesUtil.getLoginUser().getUserInfo().getEmail());
        // The newRegister extra tells the me tab that the account was just created.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("newRegister", false));
        back(main, login);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main.findViewById(R.id.ll_login)).contains("Grace"), 5000));
    }

    /** The register screen's checks: the terms, the two passwords, the address; the server's refusal (-500). */
    @Test
    public void registerRefusesWhatItChecks() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_register));
        AppRun.follow(LoginActivty.class, 5000);
        RegisterActivity register = AppRun.follow(RegisterActivity.class, 5000);
        // One send button serves all four attempts; each fillRegister call rewrites all four
        // fields so nothing from the previous attempt remains.
        View send = register.findViewById(R.id.register_btn_email);
        int sent = log.find("/api/login/register").size();

        // Terms unchecked, then passwords that differ, then an address with no dot after "@": each
        // is refused by its own toast, and the unchanged request count below proves none reached
        // the server.
        fillRegister(register, "eve@example.com", "secret123", "secret123", false);
        send.performClick();
        assertEquals(register.getString(R.string.sign_up_toast), toast());
        fillRegister(register, "eve@example.com", "secret123", "secret124", true);
        send.performClick();
        assertEquals(register.getString(R.string.password_not_match), toast());
        fillRegister(register, "eve@example", "secret123", "secret123", true);
        send.performClick();
        assertEquals(register.getString(R.string.the_email_address_you_entered), toast());
        assertEquals(sent, log.find("/api/login/register").size());

        // An address already registered on the server passes every local check and is refused by
        // the server's message, leaving the screen open.
        fillRegister(register, "ada@example.com", "secret123", "secret123", true);
        send.performClick();
        assertTrue(AppRun.idleUntil(() -> "This e-mail address is already registered.".equals(toast()), 10000));
        assertTrue(!register.isFinishing());
    }

    /** "Forgot your password?" sends the reset mail; an empty or unknown address is refused. */
    @Test
    public void forgottenPasswordSendsAMail() throws Exception {
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        login.findViewById(R.id.login_password_forgotten).performClick();
        FindPasswordActivity find = AppRun.follow(FindPasswordActivity.class, 5000);
        TextView field = find.findViewById(R.id.et_find_email_password);
        String email = newUser("secret123", true);

        // With the field still empty, the reset button is refused locally.
        find.findViewById(R.id.find_password_btn).performClick();
        assertEquals(find.getString(R.string.email_can_not_empty), toast());
        field.setText("nobody@example.com");
        find.findViewById(R.id.find_password_btn).performClick();
        // An address with no account reaches the server, whose refusal arrives as a toast.
        assertTrue(AppRun.idleUntil(() -> "There is no account with this e-mail address.".equals(toast()), 10000));

        field.setText(email);
        find.findViewById(R.id.find_password_btn).performClick();
        // Success formats the address into the_email_contain; the mail itself is then read back
        // from the server store.
        assertTrue(AppRun.idleUntil(() -> String.format(find.getString(R.string.the_email_contain), email).equals(toast()), 10000));
        // The reset mail is the newest entry in the store's mail list.
        Mail mail = AppRun.server().store().mails.get(AppRun.server().store().mails.size() - 1);
        assertEquals(email, mail.to);
        assertEquals("Reset your password", mail.subject);
    }

    /** Settings' change password sends the new one and signs out; a wrong current password is refused first. */
    @Test
    public void changePasswordFromSettings() throws Exception {
        String email = newUser("secret123", true);
        // signedIn returns only after the me tab has reloaded and stored the user, so settings
        // opens with the current account.
        TabMainActivity main = signedIn(email, "secret123");
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.rl_settings_change_password).performClick();
        ChangePasswordActivity change = AppRun.follow(ChangePasswordActivity.class, 5000);

        // Each refusal is read right after the tap without idling, so a wrong current password is
        // refused without waiting on a server reply, with the same toast as mismatched new
        // passwords.
        fillPasswords(change, "secret999", "newpass1", "newpass1");
        assertEquals(change.getString(R.string.password_not_match), toast());
        fillPasswords(change, "secret123", "newpass1", "newpass2");
        assertEquals(change.getString(R.string.password_not_match), toast());
        // Empty new passwords give please_enter_all_information instead, and the screen stays open
        // through all three refusals.
        fillPasswords(change, "secret123", "", "");
        assertEquals(change.getString(R.string.please_enter_all_information), toast());
        assertTrue(!change.isFinishing());

        // Success closes the screen, sends the user to a new sign-in screen, stores the new
        // password on the server and clears the stored user.
        fillPasswords(change, "secret123", "newpass1", "newpass1");
        assertTrue(AppRun.idleUntil(change::isFinishing, 10000));
        AppRun.follow(LoginActivty.class, 5000);
        assertTrue(AppRun.idleUntil(() -> "newpass1".equals(AppRun.server().store().userByEmail(email).password), 10000));
        assertNull(SharedPreferencesUtil.getLoginUser());
    }

    /**
     * Facebook sign-in with two of the provider stand-in's accounts. The SDK's login screen runs
     * its web dialog, which the provider's page ends by redirecting with a token; the app reads the
     * user from the Graph API and signs in to the shop with it (a new account each, user type 4),
     * which the me tab shows; a Facebook account has no shop password to change.
     */
    @Test
    public void signInWithFacebook() throws Exception {
        RequestLog log = AppRun.server().log();
        // Two accounts in one run check that signing out after the first leaves the app ready for
        // a second, separate Facebook sign-in.
        for (String name : new String[]{"Fay Booker", "Finn Bowman"}) {
            // Each account is registered with the Facebook server first, with a time-based address
            // so it never matches an earlier run's.
            FacebookServer.Account account = AppRun.facebook().add(name, "fb" + System.nanoTime() + "@example.com");
            TabMainActivity main = openMeTab();
            AppRun.tap(main.findViewById(R.id.ftv_login));
            LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
            // facebook returns the finished SDK login screen; back hands its token result to the
            // sign-in screen, which then asks the Graph API and signs in to the shop.
            back(login, facebook(login, account.email));

            assertTrue(AppRun.idleUntil(login::isFinishing, 15000));
            JsonObject sent = log.last("/api/login/thirdpartylogin").body;
            assertEquals(account.id, sent.get("thirdPartyId").getAsString());
            // Facebook accounts are sent as user type "4"; Google ones below as "6".
            assertEquals("4", sent.get("userType").getAsString());
            assertEquals(account.picture, sent.get("headImg").getAsString());
            User user = AppRun.server().store().userByEmail(account.email);
            assertEquals(account.id, user.thirdPartyId);
            assertEquals(account.email, SharedPreferencesUtil.getLoginUser().getUserInfo().getEmail());
            assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("newRegister", false));
            back(main, login);
            assertTrue(AppRun.idleUntil(() -> AppRun.texts(main.findViewById(R.id.ll_login)).contains(name), 5000));

            SettingsActivity settings = openSettings(main);
            AppRun.tap(settings.findViewById(R.id.rl_settings_change_password));
            ChangePasswordActivity change = AppRun.follow(ChangePasswordActivity.class, 5000);
            // For a Facebook account the change-password screen only shows a dialog naming
            // "FaceBook" as the sign-in used.
            assertEquals(String.format(change.getString(R.string.you_are_using), "FaceBook"),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
            // Signing out needs the confirm dialog's ok; it starts the sign-in screen and clears
            // the stored user, so the next loop pass starts signed out.
            AppRun.tap(settings.findViewById(R.id.tv_settings_signout));
            AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            AppRun.started(LoginActivty.class, 5000);
            assertNull(SharedPreferencesUtil.getLoginUser());
        }
    }

    /**
     * A first Facebook sign-in on the sign-in screen that the me tab's REGISTER opened: the new
     * account is reported to the me tab, which offers the invite.
     */
    @Test
    public void signUpWithFacebookFromRegisterOffersTheInvite() throws Exception {
        FacebookServer.Account account = AppRun.facebook().add("Faye Newman", "fb" + System.nanoTime() + "@example.com");
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_register));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        // Coming from REGISTER, the first Facebook sign-in reports newRegister, and the me tab
        // reacts to that result by showing InviteFriendDialog.
        back(login, facebook(login, account.email));

        assertTrue(AppRun.idleUntil(login::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("newRegister", false));
        back(main, login);
        assertTrue(AppRun.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InviteFriendDialog), 5000));
    }

    /**
     * An account that the Facebook stand-in no longer holds once its token is handed to the
     * app: the Graph API refuses the token, and the app signs out of Facebook without a shop
     * sign-in.
     */
    @Test
    public void facebookRefusalLeavesTheUserSignedOut() throws Exception {
        RequestLog log = AppRun.server().log();
        int sent = log.find("/api/login/thirdpartylogin").size();
        FacebookServer.Account account = AppRun.facebook().add("Gus Gone", "gone" + System.nanoTime() + "@example.com");
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        // Removing the account after the provider page has issued the token but before the app
        // uses it makes the Graph API refuse that token.
        FacebookActivity facebook = facebook(login, account.email);
        AppRun.facebook().remove(account.id);
        back(login, facebook);

        // After back, the latest dialog is the app's loading dialog; its closing marks the end of
        // the failed attempt.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.idleUntil(() -> !loading.isShowing(), 10000));
        // The app has logged out of Facebook, sent no third-party sign-in, stored no user and kept
        // the sign-in screen open.
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(sent, log.find("/api/login/thirdpartylogin").size());
        assertNull(SharedPreferencesUtil.getLoginUser());
        assertTrue(!login.isFinishing());
    }

    /**
     * Google sign-in. The tap opens the SDK's sign-in hub, which the manifest declares; the
     * account comes back as the hub returns it, and the app signs in to the shop with it (user
     * type 6). A cancelled sign-in only says so.
     */
    @Test
    public void signInWithGoogle() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);

        // checkActivities(true) makes starting an activity the manifest does not declare throw, so
        // this tap also proves the sign-in hub is declared.
        shadowOf(AppRun.app()).checkActivities(true);
        login.findViewById(R.id.login_google).performClick();
        // The Google tap must start SignInHubActivity for result with RC_SIGN_IN.
        ShadowActivity.IntentForResult toGoogle = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivty.RC_SIGN_IN, toGoogle.requestCode);
        assertEquals(SignInHubActivity.class.getName(), toGoogle.intent.getComponent().getClassName());
        // A hand-built cancel result carries a CANCELED Status under "googleSignInStatus"; the app
        // answers only with the google_login_cancel toast.
        shadowOf(login).receiveResult(toGoogle.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED)));
        assertEquals(login.getString(R.string.google_login_cancel), toast());

        String googleId = String.valueOf(System.nanoTime());
        String email = "g" + googleId + "@example.com";
        // googleSignIn delivers a successful account result for the same request intent.
        AppRun.googleSignIn(login, toGoogle.intent, googleId, email, "Gil Google");

        assertTrue(AppRun.idleUntil(login::isFinishing, 10000));
        JsonObject sent = log.last("/api/login/thirdpartylogin").body;
        assertEquals(googleId, sent.get("thirdPartyId").getAsString());
        assertEquals("6", sent.get("userType").getAsString());
        assertEquals("Gil Google", AppRun.server().store().userByEmail(email).lastName);
        // The user type 6 is also kept on the device under Key_userType.
        assertEquals(6, SharedPreferencesUtil.getData(AppContext.Key_userType, 0));
        assertEquals(email, SharedPreferencesUtil.getLoginUser().getUserInfo().getEmail());
    }

    /**
     * The profile's e-mail management shows the address's state from the server, sends the
     * check mail and subscribes the address.
     */
    @Test
    public void emailManagementFromTheProfile() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        // The store's own User object is changed before signing in, so the e-mail manager will
        // show the address as unverified.
        user.emailVerified = false;
        TabMainActivity main = signedIn(email, "secret123");
        AppRun.tap(main.findViewById(R.id.civ_head));
        MyProfileActivity profile = AppRun.follow(MyProfileActivity.class, 5000);
        profile.findViewById(R.id.rl_my_profile_email_manager).performClick();
        EmailManagerActivity manager = AppRun.follow(EmailManagerActivity.class, 5000);

        // The manager fills in from the server's answer: the verify link appears while the
        // subscribed label stays hidden.
        assertTrue(AppRun.idleUntil(() -> manager.findViewById(R.id.tv_vertify_email_text).getVisibility() == View.VISIBLE, 10000));
        assertEquals(email, ((TextView) manager.findViewById(R.id.tv_email_manager_email)).getText().toString());
        assertEquals(View.GONE, manager.findViewById(R.id.tv_subscribed_email_text).getVisibility());

        int mails = AppRun.server().store().mails.size();
        manager.findViewById(R.id.tv_vertify_email_text).performClick();
        // The new mail sits at the old list size as index, since mails are appended.
        assertTrue(AppRun.idleUntil(() -> AppRun.server().store().mails.size() > mails, 10000));
        assertEquals("Check your e-mail address", AppRun.server().store().mails.get(mails).subject);

        manager.findViewById(R.id.tv_subscribe_email_text).performClick();
        // A condition that is never true just pumps the looper for 100 ms, giving the confirm
        // dialog fragment time to attach.
        AppRun.idleUntil(() -> false, 100);
        // The confirm dialog is found by its tag, DoubleBtnDialogFragment's class name.
        DialogFragment ask = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag(DoubleBtnDialogFragment.class.getName());
        ask.getView().findViewById(R.id.ftv_sure_dialog).performClick();
        assertTrue(AppRun.idleUntil(() -> manager.findViewById(R.id.tv_subscribed_email_text).getVisibility() == View.VISIBLE, 10000));
        // user is the same store object fetched at the start, so the server's subscription shows
        // here without reading it again.
        assertTrue(user.subscribed);
    }

    /**
     * Binding an e-mail address (settings -> Bind Email, SUBMIT on to the e-mail form):
     * the checks before sending, the server's refusal of another account's address, the binding.
     */
    @Test
    public void bindEmail() throws Exception {
        RequestLog log = AppRun.server().log();
        String email = newUser("secret123", true);
        TabMainActivity main = signedIn(email, "secret123");
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.rl_settings_Binding_Email).performClick();
        BindEmailActivity bind = AppRun.follow(BindEmailActivity.class, 5000);
        // Bind Email first shows a fragment whose SUBMIT leads to the address form; idling once
        // lets the form come up before its views are looked up.
        bind.findViewById(R.id.ftv_submit_fragment).performClick();
        AppRun.idleUntil(() -> true, 0);
        TextView field = bind.findViewById(R.id.fet_email_bindEmailActivity);
        View submit = bind.findViewById(R.id.ftv_submit_bindEmailActivity);
        int sent = log.find("/api/Login/BindUserEmail").size();

        // Refused inputs: empty, no "@", a 20-letter local part, and a facebook.com address;
        // ShadowToast.reset keeps an earlier toast from passing, and the input names any failing
        // case.
        for (String bad : new String[]{"", "someone.example.com", "abcdefghijklmnopqrst@example.com", "me@facebook.com"}) {
            ShadowToast.reset();
            field.setText(bad);
            submit.performClick();
            assertEquals(bad, bind.getString(R.string.sorry_email_incorrect), toast());
        }
        assertEquals(sent, log.find("/api/Login/BindUserEmail").size());

        field.setText("ada@example.com");
        submit.performClick();
        assertTrue(AppRun.idleUntil(() -> "This e-mail address is already registered.".equals(toast()), 10000));

        // The modulo keeps the local part at most "bound" plus five digits, well below the
        // 20-letter part refused above.
        String other = "bound" + System.nanoTime() % 100000 + "@example.com";
        field.setText(other);
        submit.performClick();
        // The user is looked up by the signed-in ID, because binding replaces that account's
        // e-mail address on the server.
        User user = AppRun.server().store().user(SharedPreferencesUtil.getLoginUser().getUserInfo().getID());
        assertTrue(AppRun.idleUntil(() -> other.equals(user.email), 10000));
        assertTrue(!user.emailVerified);
    }

    /** A new account on the server, with the current privacy terms agreed or not; its e-mail address. */
    static String newUser(String password, boolean agreed) {
        // Holding the store's lock keeps newId and register together, so the generated address
        // stays unique.
        Store store = AppRun.server().store();
        synchronized (store) {
            // The address is built from a new store ID, so repeated calls never collide.
            User user = store.register("u" + store.newId() + "@example.com", password, System.currentTimeMillis());
            user.lastName = "Tess";
            // 0 stands for no terms agreed; otherwise the current privacy terms version is stored.
            user.termsAgreed = agreed ? store.privacyTermsVersion : 0;
            return user.email;
        }
    }

    /** Signs in from the me tab and returns to it. */
    static TabMainActivity signedIn(String email, String password) throws Exception {
        TabMainActivity main = openMeTab();
        AppRun.tap(main.findViewById(R.id.ftv_login));
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);
        // Requests for the user are counted before signing in so the reload that follows can be
        // recognised.
        int asked = AppRun.server().log().find("/api/UserCenter/GetUserInfo").size();
        signIn(login, email, password);
        assertTrue(AppRun.idleUntil(login::isFinishing, 10000));
        back(main, login);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE, 5000));
        // The me tab reloads the user; its answer is stored again, so let it arrive first.
        assertTrue(AppRun.idleUntil(() -> AppRun.server().log().find("/api/UserCenter/GetUserInfo").size() > asked, 10000));
        assertTrue(AppRun.idleUntil(AppRun::settled, 10000));
        return main;
    }

    /** The me tab's settings button. */
    static SettingsActivity openSettings(TabMainActivity main) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // The settings button is found by its content description "Settings"; the first match is
        // clicked.
        main.findViewById(R.id.ll_login).getRootView().findViewsWithText(found, "Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        return AppRun.follow(SettingsActivity.class, 5000);
    }

    /**
     * Fills all four register fields without submitting, so a test can change one field between
     * taps.
     */
    static void fillRegister(RegisterActivity register, String email, String password, String again, boolean terms) {
        ((TextView) register.findViewById(R.id.register_email)).setText(email);
        ((TextView) register.findViewById(R.id.register_password)).setText(password);
        ((TextView) register.findViewById(R.id.register_confirm_password)).setText(again);
        ((CheckBox) register.findViewById(R.id.cb_sign_up_agreement)).setChecked(terms);
    }

    /** Opens one of the register screen's birthday lists and picks the item. */
    static void pick(RegisterActivity register, int field, String item) throws Exception {
        // Tapping the field opens a dialog with a wheel; MeTest.select turns it to the item and
        // complete confirms the choice.
        register.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MeTest.select(dialog.findViewById(R.id.wheel), item);
        dialog.findViewById(R.id.complete).performClick();
    }

    /**
     * Unlike fillRegister, this also submits, by tapping tv_Confirm.
     */
    static void fillPasswords(ChangePasswordActivity change, String old, String password, String again) {
        ((TextView) change.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) change.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) change.findViewById(R.id.et_confirm_password)).setText(again);
        change.findViewById(R.id.tv_Confirm).performClick();
    }

    static TabMainActivity openMeTab() throws Exception {
        // MediaTest.main provides the main screen; after the ME tap the result of idleUntil is
        // ignored, so a slow tab does not fail here.
        TabMainActivity main = MediaTest.main();
        View tab = tab(main, "ME");
        tab.performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.ll_no_login) != null, 5000);
        return main;
    }

    /** The tab of the main screen's tab bar that shows the title. */
    static View tab(TabMainActivity main, String title) {
        // Searches tl_2's children for one whose texts include the title and returns the first
        // match; no match throws AssertionError.
        android.view.ViewGroup bar = main.findViewById(R.id.tl_2);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (AppRun.texts(bar.getChildAt(i)).contains(title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static void signIn(LoginActivty login, String email, String password) {
        ((TextView) login.findViewById(R.id.et_login_account)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        // Submits the e-mail form; callers wait on the result themselves.
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Hands the result that the finished activity set to the activity that started it. */
    static void back(Activity caller, Activity done) {
        // Robolectric finds the request code by matching done's intent among those caller started
        // for result, so done must have been started by caller.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Taps Facebook on the sign-in screen, starts the SDK's login screen for it and signs in on the
     * provider's page as the account (AppRun's part): the login screen, finished with its result.
     */
    static FacebookActivity facebook(LoginActivty login, String email) throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.INTERNET);
        login.findViewById(R.id.login_facebook).performClick();
        // The app's start of FacebookActivity is only recorded; the test builds the activity
        // itself from that intent.
        Intent toFacebook = AppRun.started(FacebookActivity.class, 5000);
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, toFacebook);
        // The calling activity is set before setup so the SDK's login screen returns its result to
        // the sign-in screen.
        shadowOf(facebook.get()).setCallingActivity(login.getComponentName());
        facebook.setup();
        // facebookPage signs in on the provider's page; the login screen finishes once the
        // redirect with the token arrives.
        AppRun.facebookPage(email);
        assertTrue(AppRun.idleUntil(facebook.get()::isFinishing, 5000));
        return facebook.get();
    }

    static String toast() {
        // Null when no toast has shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }
}
