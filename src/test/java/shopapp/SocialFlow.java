package shopapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * Steps the coupon, invite, review and favourite tests share: the main screen reached from the
 * launcher, its Me tab, signing in through the app's login screen and handing its result back.
 */
final class SocialFlow {

    private SocialFlow() {
    }

    /** The launcher followed to the tabbed main screen, on its Me tab. */
    static TabMainActivity meTab() throws Exception {
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        click(main.findViewById(R.id.tl_2), "ME");
        return main;
    }

    /**
     * A new account on the stand-in (agreed to the current privacy terms), for tests that change
     * what an account holds; password "secret789".
     */
    static User newUser(String name) {
        Store store = AppRun.server().store();
        synchronized (store) {
            User u = store.register(name + "." + System.nanoTime() + "@example.com", "secret789", System.currentTimeMillis());
            u.termsAgreed = store.privacyTermsVersion;
            return u;
        }
    }

    /** The fragment of the type among those the activity's screen holds, at any depth, or null. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f != null && f.getHost() != null) {
                T inner = fragment(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Signs in on the login screen that the host started for a result, and hands the login
     * screen's result back to the host.
     */
    static void signIn(Activity host, String email, String password) throws Exception {
        Intent request = AppRun.started(LoginActivty.class, 5000);
        LoginActivty login = (LoginActivty) AppRun.start(request);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        if (!AppRun.idleUntil(login::isFinishing, 15000)) {
            throw new AssertionError("the login screen did not close");
        }
        shadowOf(host).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** The text of the last toast shown, after letting the main thread run. */
    static String toast() throws Exception {
        AppRun.idleUntil(() -> true, 0);
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts the fragment's view shows now; none while it has no view. */
    static java.util.List<String> texts(Fragment fragment) {
        View view = fragment.getView();
        return view == null ? java.util.Collections.<String>emptyList() : AppRun.texts(view);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view under root that shows the text (or the nearest clickable parent). */
    static void click(View root, String text) {
        View view = AppRun.find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

}
