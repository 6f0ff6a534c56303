/*
 * Shows a web page in a WebView, built from the full URL passed as the "url" intent extra.
 * initView splits that URL into scheme, host, path and re-encoded query fields, configures the
 * WebView and calls loadUrl. loadUrl inserts a culture-code path segment when one is needed and
 * appends device, platform, culture, currency and, for a stored login, an encoded user id before
 * loading. The WebViewClient routes link taps: empty-path links open the main tab screen, login
 * links open the login screen and reload on success, and other links go to JumpUtil or are rebuilt
 * by dealLocalUrl. Back presses walk the history, skipping an entry whose path matches the current
 * page.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.ActivityWebViewBinding;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 普通的WebView界面 url传递全路径
 */
public class EricWebViewActivity extends BaseActivity {
    /**
     * Tag for the debug logs of each built URL.
     */
    private static final String TAG = "TbWebViewActivity";
    private ActivityWebViewBinding binding;
    private String intentUrl;
    /**
     * scheme, host, path and arguments are set once in initView and reused on every loadUrl call,
     * including the reload after login.
     */
    private String scheme;
    private String host;
    private String path;
    private String url = "";
    /**
     * Holds the intent URL's query as "&key=value" pairs and starts empty, so it can follow the
     * fixed "?ug=..." query directly.
     */
    private String arguments = "";
    private String languageCode;
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity");
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // With no "url" extra the activity closes without loading anything.
        intentUrl = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(intentUrl)) {
            finish();
            return;
        }
        Uri uri = Uri.parse(intentUrl);
        host = uri.getHost();
        path = uri.getPath();
        scheme = uri.getScheme();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path) || TextUtils.isEmpty(scheme)) {
            finish();
            return;
        }
        // The app's own "ericdress" scheme is loaded over https with the same host and path.
        if (scheme.equals("ericdress")) {
            //自定义scheme时改为https
            scheme = "https";
        }
        //参数拼接
        for (String key : uri.getQueryParameterNames()) {
            // getQueryParameterNames yields each key once and getQueryParameter returns its first
            // value, so a repeated key keeps only its first value; e.g. "?a=1&b=x y" becomes
            // "&a=1&b=x%20y".
            arguments = arguments + "&" + Uri.encode(key) + "=" + Uri.encode(uri.getQueryParameter(key));
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setBlockNetworkImage(false);
        binding.webView.setWebViewClient(mWebViewClient);
        binding.webView.setWebChromeClient(webChromeClient);

        // setMixedContentMode exists only from Lollipop; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        loadUrl();
    }


    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity");
        super.onResume();
    }

    private void loadUrl() {
        // Reset on each call, since loadUrl runs again after a successful login.
        languageCode = "";
        //判断路径中是否包含语言版本号
        if (isContainsLanguageCode(path)) {
            //包含，不拼接
            languageCode = "";
        } else {
            //不包含，进行拼接
            if (!TextUtils.isEmpty(ConfigManager.getDefaultCultureCode())) {
                //当前系统语言为英语，不拼接
                if ("en".equals(ConfigManager.getDefaultCultureCode().toLowerCase())) {
                    languageCode = "";
                } else {
                    languageCode = "/" + ConfigManager.getDefaultCultureCode().toLowerCase();
                }
            }
        }

        // Login here is judged by the stored LoginUser in shared preferences, while dealLocalUrl
        // uses UserManager.isLogin.
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        url = scheme + "://" + host + languageCode + path +
                "?ug=" + PhoneUtil.getDeviceId(this) +
                "&platform=" + 3 +
                "&cultureId=" + ConfigManager.getDefaultCultureId() +
                "&currency=" + PriceUtil.getCurrencySymbolName();
        if (loginUser != null) {
            // The Boxing result has newlines stripped and is then URL-encoded so it fits as a
            // single query value.
            String uid = Assistant.Boxing(UserManager.getUserId() + "");
            uid = uid.replace("\n", "");
            try {
                uid = URLEncoder.encode(uid, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = url + "&uid=" + uid;
        }
        //拼接参数
        url = url + arguments;

        LogUtil.d(TAG, "url===" + url);
        binding.webView.loadUrl(url);
    }

    /**
     * Repeats the initView and loadUrl construction for a link URL using only local variables, so
     * the fields used for reloads stay unchanged. If host, path or scheme is missing it finishes
     * the activity and returns an empty string.
     */
    private String dealLocalUrl(String localUrl) {
        String url = "";
        String languageCode = "";
        String arguments = "";
        Uri uri = Uri.parse(localUrl);
        String host = uri.getHost();
        String path = uri.getPath();
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path) || TextUtils.isEmpty(scheme)) {
            finish();
            return url;
        }
        if (scheme.equals("ericdress")) {
            //自定义scheme时改为https
            scheme = "https";
        }
        //参数拼接
        for (String key : uri.getQueryParameterNames()) {
            arguments = arguments + "&" + Uri.encode(key) + "=" + Uri.encode(uri.getQueryParameter(key));
        }

        //判断路径中是否包含语言版本号
        if (isContainsLanguageCode(path)) {
            //包含，不拼接
            languageCode = "";
        } else {
            //不包含，进行拼接
            if (!TextUtils.isEmpty(ConfigManager.getDefaultCultureCode())) {
                //当前系统语言为英语，不拼接
                if ("en".equals(ConfigManager.getDefaultCultureCode().toLowerCase())) {
                    languageCode = "";
                } else {
                    languageCode = "/" + ConfigManager.getDefaultCultureCode().toLowerCase();
                }
            }
        }

        url = scheme + "://" + host + languageCode + path +
                "?ug=" + PhoneUtil.getDeviceId(this) +
                "&platform=" + 3 +
                "&cultureId=" + ConfigManager.getDefaultCultureId() +
                "&currency=" + PriceUtil.getCurrencySymbolName();
        if (UserManager.isLogin()) {
            String uid = Assistant.Boxing(UserManager.getUserId() + "");
            uid = uid.replace("\n", "");
            try {
                uid = URLEncoder.encode(uid, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = url + "&uid=" + uid;
        }
        //拼接参数
        url = url + arguments;
        LogUtil.d(TAG, "newUrl===" + url);
        return url;
    }

    /**
     * 是否包含了语言版本号
     *
     * @param path
     * @return
     */
    private boolean isContainsLanguageCode(String path) {
        // Prefix test against each code in Constant.languageCode with a leading slash; e.g.
        // "/fr/x" with code "fr" returns true. A null or empty path returns false.
        boolean flag = false;
        if (!TextUtils.isEmpty(path)) {
            for (String code : Constant.languageCode) {
                if (path.startsWith("/" + code)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    private WebViewClient mWebViewClient = new WebViewClient() {
            /**
             * 防止加载网页时调起系统浏览器
             *
             * @param view
             * @param url
             *
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true means the WebView does not load the URL itself; only the final fallback
                // branch returns the default result.
                boolean result = true;
                Uri uri = Uri.parse(url);
                if (TextUtils.isEmpty(uri.getPath())) {
                    // A link with no path, such as a bare host, opens the main tab screen, and
                    // this page stays in place underneath.
                    startActivity(new Intent(EricWebViewActivity.this, TabMainActivity.class));
                } else if (url.contains("/login.html")) {
                    Intent intent = new Intent();
                    int position = Build.VERSION.SDK_INT;

                    intent.setClass(EricWebViewActivity.this, LoginActivty.class);
                    // Passes true as an extra keyed by this class's simple name.
                    intent.putExtra(EricWebViewActivity.class.getSimpleName(), true);

                    // Request code 123 is matched in onActivityResult.
                    startActivityForResult(intent, 123);
                } else {
                    // JumpUtil.jump returning true means it handled the link, and the WebView
                    // ignores it.
                    boolean isJump = JumpUtil.jump(EricWebViewActivity.this, url);
                    if (!isJump) {
                        // Only links containing "h5-" and not yet carrying the "?ug=" query this
                        // class adds are rebuilt with the app parameters, so an already-decorated
                        // URL is not decorated again.
                        if (!url.contains("?ug=") && url.contains("h5-")) {
                            url = dealLocalUrl(url);
                            binding.webView.loadUrl(url);
                        } else {
                            // The default WebViewClient result lets the WebView load the link
                            // itself.
                            result = super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                }
                return result;
        }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facvicon) {
                super.onPageStarted(view, url, facvicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is made visible each time a page finishes loading.
                binding.webView.setVisibility(View.VISIBLE);
            }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                // Keeps the text before the last '-'; e.g. "Red Dress - Shop" becomes "Red Dress "
                // with the trailing space. An empty title shows the app name instead.
                if (title.contains("-")) {
                    title = title.substring(0, title.lastIndexOf("-"));
                }
                binding.tvWebTitle.setText(title);
            } else {
                binding.tvWebTitle.setText(view.getContext().getString(R.string.app_name));
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.pbProgressBar.setProgress(newProgress);
            // The bar hides at 100 and shows again at any lower progress, such as when the next
            // page starts.
            if (newProgress == 100) {
                binding.pbProgressBar.setVisibility(View.GONE);
            } else {
                binding.pbProgressBar.setVisibility(View.VISIBLE);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen reloads, rebuilding the URL so that it
        // now carries the uid.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            loadUrl();
        }
    }

    /**
     * 得到上一个页面的地址
     * @return
     */
    private String myLastUrl() {
        // Returns the URL one step before the current history index, or an empty string for an
        // empty history or a missing item.
        WebBackForwardList backForwardList = binding.webView.copyBackForwardList();
        if (backForwardList != null) {
            if (backForwardList.getSize() == 0) { // 当前页是根
                return "";
            }
            int curIndex = backForwardList.getCurrentIndex(); // 当前页的位置
            WebHistoryItem historyItem = backForwardList.getItemAtIndex(curIndex - 1); // 上一个页面
            if (historyItem != null) {
                return historyItem.getUrl();
            }
        }
        return "";
    }

    /**
     * 覆写返回事件
     *
     * @param view
     */
    @Override
    public void onClickFinish(View view) {
        super.onClickFinish(view);
    }


    public void onBackPressed() {
        try {
            // Goes back one step unless the previous entry has the same path. In that case it
            // jumps two steps if possible; e.g. with history A, B, B2 (same path as B), back from
            // B2 lands on A. Otherwise the activity closes.
            if (binding.webView.canGoBack() && !isSameAsLast()) {
                binding.webView.goBack();
            } else if (binding.webView.canGoBackOrForward(-2)) {
                binding.webView.goBackOrForward(-2);
            } else {
                super.onBackPressed();
            }
        } catch (Exception _e) {
            _e.printStackTrace();
            finish();
        }

    }

    /**
     * 是否和前一个页面相同，相同则只调用一次返回事件回到上上个页面
     *
     * @return
     */
    private boolean isSameAsLast() {
        String lastUrl = myLastUrl();
        String url = binding.webView.getUrl();
        Uri curUri = Uri.parse(url);
        Uri lastUri = Uri.parse(lastUrl);
        return curUri.getPath().equals(lastUri.getPath());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, which Android requires, then
        // stopped, cleared of history and destroyed before the base class tears down.
        if (binding.webView != null) {
            binding.webView.removeAllViews();

            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }

            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.setTag(null);
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 清除WebView缓存
     */
    private void clearWebViewCache() {
        // Removes every cookie from the shared cookie manager; the sync manager singleton is
        // created first.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }


    /**
     * @param domain 链接
     * @param cookie 信息
     */
    public void synCookies(String domain, String cookie) {
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton cookie manager

        // Cookie acceptance is switched on before the cookie is set for the given URL, so it is
        // stored and sent with later requests there.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, cookie);

        CookieSyncManager.getInstance().sync(); // sync the cookie manager's in RAM copy to the persistent store.
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity");
        super.onStart();
    }

}
