package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.RequestLog;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * J12-J14: signing in with e-mail, Facebook or Google, registering, passwords, the e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** J12: the me tab's SIGN IN opens the sign-in screen; the account comes back and the tab shows it. */
    @Test
    public void signInFromTheMeTab() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = openMeTab();
        main.findViewById(R.id.ftv_login).performClick();
        LoginActivty login = AppRun.follow(LoginActivty.class, 5000);

        signIn(login, "ada@example.com", "secret123");

        assertTrue(AppRun.idleUntil(login::isFinishing, 10000));
        assertEquals("ada@example.com", log.last("/api/login/login").body.get("email").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(SharedPreferencesUtil.getLoginUser());
        back(main, login);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE, 5000));
    }

    static TabMainActivity openMeTab() throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        View tab = tab(main, "ME");
        tab.performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.ll_no_login) != null, 5000);
        return main;
    }

    /** The tab of the main screen's tab bar that shows the title. */
    static View tab(TabMainActivity main, String title) {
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
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Hands the result that the finished activity set to the activity that started it. */
    static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
