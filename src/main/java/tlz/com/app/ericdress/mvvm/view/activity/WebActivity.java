/*
 * Hosts a WebView that loads a fixed web page, appending the device ID and, when a login is
 * stored, an encoded user ID as query parameters. The title comes from the intent's "title" extra.
 * Links with the app's custom scheme are not loaded in the page but passed to JumpUtil, and share
 * and login paths get extra handling here. A login started from the page reloads it once the login
 * screen reports back with the matching code. The back key steps through web history before
 * leaving, and onDestroy tears the WebView down.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.ShareUtil;

public class WebActivity extends BaseActivity {
    WebView webView;
    /**
     * Rebuilt on each loadUrl call.
     */
    private String url = "";
    private String path;
    private String title;
    private FontTextView titleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.web_view);
        titleTv = (FontTextView) findViewById(R.id.title);
        path = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(webChromeClient);
        loadUrl();
    }

    private void loadUrl() {
        // A stored LoginUser decides the query: without one only ug (the device ID) is sent; with
        // one, uid is added, though its value is read from LoginUser.getInstance() and passed
        // through Assistant.Boxing, not from model.
        LoginUser model = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        if (model == null) {
            url = "https://m.shop.example/sales/anniversary-lucky-wheel-1.html?ug=" + PhoneUtil.getDeviceId(Application.getContext());
        } else {
            url = "https://m.shop.example/sales/anniversary-lucky-wheel-1.html?uid=" + Assistant.Boxing(LoginUser.getInstance().getUserInfo().getID() + "") + "&ug=" + PhoneUtil.getDeviceId(Application.getContext());
        }
        // Runs from onCreate and again after a successful login result, so the page reloads with
        // the user's ID.
        webView.loadUrl(url);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading custom-scheme links itself; all other
            // URLs get the default handling.
            boolean flag = true;
            Uri uri = Uri.parse(url);
            if (url.startsWith("shopapp://")) {
                JumpUtil.jump(WebActivity.this, url);
                // A share link shares everything after "content=" in the decoded query; 8 is the
                // length of "content=", so the query "content=Hello" yields "Hello".
                if (url.contains("/share?content")) {
                    String content = uri.getQuery();
                    String contentString = uri.getQuery().substring(content.indexOf("content=") + 8, content.length());
                    ShareUtil.nativeShare(WebActivity.this, contentString);
                } else if (url.contains("/login")) {
                    Intent intent = new Intent(WebActivity.this, LoginActivty.class);
                    intent.putExtra(WebActivity.class.getSimpleName(), true);
                    startActivityForResult(intent, LoginActivty.WEBACTIVITY_CODE);
                }
            } else {
                flag = super.shouldOverrideUrlLoading(view, url);
            }
            return flag;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page's own history first and leaves the activity only when there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            // 销毁该Activity的时候先将其从父布局中移除掉
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // After detaching, loading is stopped, JavaScript disabled and history cleared before
            // destroy(); the field is then nulled so the destroyed view is not reused.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes both equal WEBACTIVITY_CODE reloads the
        // page; other results leave it as it is.
        if (requestCode == LoginActivty.WEBACTIVITY_CODE && resultCode == LoginActivty.WEBACTIVITY_CODE) {
            loadUrl();
        }
    }
}
