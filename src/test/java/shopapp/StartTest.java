/*
 * Launches the app from its launcher activity and checks the start-up path through to the tabbed
 * main screen. The server's request log is captured before launch. After the main screen opens,
 * the test checks the five tab labels, the device registration request (waiting up to 5000 for
 * it), the token request and a stored token beginning "Bearer ".
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.RequestLog;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.mvvm.view.activity.SplashActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * The launcher splash gets a token and registers for push, then opens the tabbed main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, failing ones included, so the AppRun cleanup always happens.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    @Test
    public void splashOpensTheMainScreenWithItsTabs() throws Exception {
        RequestLog log = AppRun.server().log();
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);

        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);

        // The labels are compared exactly as the app shows them, "GATEGORY" included.
        assertEquals(Arrays.asList("HOME", "GATEGORY", "LIKE", "BAG", "ME"), AppRun.texts(main.findViewById(R.id.tl_2)));
        // Device registration is waited for because it may be sent after the main screen has
        // already opened.
        assertTrue(AppRun.idleUntil(() -> log.last("/api/device/CollectAndroid") != null, 5000));
        assertNotNull(log.last("/OAuth/Token"));
        assertTrue(((String) SharedPreferencesUtil.getData("token", "")).startsWith("Bearer "));
    }
}
