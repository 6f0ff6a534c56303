package shopapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import facebookserver.FacebookServer;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import shopserver.ShopServer;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.helper.ServerSetting;

/**
 * Runs the app as Android would under Robolectric, against the shop stand-in server (and the
 * Facebook stand-in on its port): the manifest's Application is made by Robolectric, the launcher
 * activity is started from the manifest, and the activities the app starts are started in turn.
 * Where a host would act (a sign-in provider's web page, Play services), it does that part.
 */
public final class AppRun {

    /** The push token that Play services issued to this install (made up). */
    public static final String PUSH_TOKEN = "fAkEiNsTaLl:APA91bMadeUpPushTokenForThisInstall";

    private static ShopServer server;
    private static FacebookServer facebook;

    private AppRun() {
    }

    /**
     * The stand-in server, started on first use with the Facebook stand-in on its port; the app's
     * requests and the Facebook SDK's go to it.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start();
            facebook = new FacebookServer();
            String domain = FacebookSdk.getFacebookDomain();
            server.serve(facebook, "graph." + domain, "m." + domain);
            routeFacebook(domain);
        }
        System.setProperty(ServerSetting.PROPERTY, server.url());
        return server;
    }

    /** The Facebook stand-in (its accounts), started with the shop stand-in. */
    public static FacebookServer facebook() {
        server();
        return facebook;
    }

    /**
     * Points the Facebook SDK's requests (to its Graph API and login dialog hosts, which it opens
     * through java.net.URL) at the server that the setting names, as ServerSetting does for the
     * app's OkHttp clients: path and query kept, the SDK's host in X-Original-Host. They go through
     * OkHttp's URL connection, as on Android (the JVM's own can't send the SDK's GET requests,
     * for which it sets a chunked streaming mode). Other https URLs, and all without the setting, go
     * out unchanged. A JVM takes one handler factory: the first sandbox sets it, and as it reads
     * only the setting it serves the later ones too.
     */
    @SuppressWarnings("deprecation")
    private static void routeFacebook(String domain) {
        OkUrlFactory android = new OkUrlFactory(new OkHttpClient());
        try {
            URL https = new URL("https://example.invalid/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String setting = System.getProperty(ServerSetting.PROPERTY);
                    if (setting == null || !u.getHost().equals("graph." + domain) && !u.getHost().equals("m." + domain)) {
                        return new URL(https, u.toExternalForm()).openConnection();
                    }
                    URLConnection connection = android.open(new URL(setting + u.getFile()));
                    connection.setRequestProperty("X-Original-Host", u.getHost());
                    return connection;
                }
            });
        } catch (IOException | Error alreadySet) {
            // set by an earlier sandbox
        }
    }

    /**
     * The provider's web page in the Facebook SDK's login dialog, which Robolectric can't show (the
     * host's part): the page at the dialog's address, signed in to as the account with the e-mail
     * address, ends in a redirect from the stand-in, which goes to the dialog's WebView client as
     * the WebView would hand it.
     */
    public static void facebookPage(String email) throws Exception {
        WebView[] web = new WebView[1];
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && (web[0] = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class)) != null, 5000);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web[0]).getLastLoadedUrl()
                + "&email=" + URLEncoder.encode(email, "UTF-8")).openConnection();
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        if (redirect == null) {
            throw new AssertionError("the page did not sign in " + email);
        }
        shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], redirect);
    }

    /**
     * Play services' part of a Google sign-in, which is not here: the signed-in account, handed to
     * the screen as the SDK's sign-in hub that it started returns it.
     */
    public static void googleSignIn(Activity screen, Intent hub, String id, String email, String name) throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", id).put("email", email)
                .put("displayName", name).put("photoUrl", "https://pictures.example/" + id + ".png")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", "o" + id).put("grantedScopes", new JSONArray().put("email").put("profile")).toString());
        shadowOf(screen).receiveResult(hub, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    /**
     * Play services' part of the push token, which is not here: its answer, where it lands on a
     * device for the instance id library (its token store under the default sender id, and the
     * marker that the store was not restored from a backup), so that
     * FirebaseInstanceId.getToken() returns it through the library's own code.
     */
    private static void issuePushToken() throws Exception {
        new File(app().getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        int version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
        app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app().getString(R.string.gcm_defaultSenderId) + "|*", new JSONObject()
                        .put("token", PUSH_TOKEN).put("appVersion", String.valueOf(version))
                        .put("timestamp", System.currentTimeMillis()).toString())
                .commit();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the launcher activity that the manifest names, on a device that holds a push token.
     */
    public static Activity launch() throws Exception {
        server();
        issuePushToken();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    /**
     * Creates, starts and resumes the activity that the intent names.
     */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, letting the app's background requests
     * answer; false when it does not hold within the time.
     */
    public static boolean idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    /**
     * True once the app's requests have all been answered and their answers handled.
     */
    public static boolean settled() {
        OkHttpClient client = (OkHttpClient) RetrofitUtils.getInstance().callFactory();
        if (client.dispatcher().runningCallsCount() > 0) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return client.dispatcher().runningCallsCount() == 0;
    }

    /**
     * Ends a test: lets the app's requests be answered and their answers handled while this
     * test's app still stands (an answer that came later would land in the next test's app and
     * find its activity gone), then closes the loading indicator, which a static field keeps.
     */
    public static void finish() throws Exception {
        int[] seen = {-1};
        long[] since = {0};
        idleUntil(() -> {
            int requests = server().log().all().size();
            if (requests != seen[0] || !settled()) {
                seen[0] = requests;
                since[0] = System.currentTimeMillis();
                return false;
            }
            return System.currentTimeMillis() - since[0] >= 200;
        }, 10000);
        LoadDialog.dismiss(app());
    }

    /**
     * Waits for the app to start an activity of the given class and returns the intent it used.
     */
    public static Intent started(Class<? extends Activity> type, long millis) throws Exception {
        final Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, millis);
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return found[0];
    }

    /**
     * Waits for the app to start an activity of the given class and starts it.
     */
    public static <T extends Activity> T follow(Class<T> type, long millis) throws Exception {
        return type.cast(start(started(type, millis)));
    }

    /**
     * The texts the visible text views under the view show, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The shown text view under the view whose text is the given one, or null.
     */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The views of the type under the view, the view itself included, in layout order.
     */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * The first view of the type under the view, or null.
     */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view after the half second that the app's guards against double taps ask for,
     * once the app's requests have been answered (screens read an answer by the kind of request
     * they sent last).
     */
    public static void tap(View view) throws Exception {
        long start = System.currentTimeMillis();
        idleUntil(() -> System.currentTimeMillis() - start >= 600 && settled(), 10000);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger put down and lifted in the middle of the view.
     */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the activity's window into a PNG file.
     */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
