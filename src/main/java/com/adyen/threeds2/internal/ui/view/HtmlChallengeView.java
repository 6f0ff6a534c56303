/*
 * Shows an HTML challenge in a WebView with JavaScript turned off and intercepts the page's
 * outgoing requests. The challenge HTML arrives URL-safe Base64 encoded and is decoded before
 * loading, and showError loads the refresh HTML the same way. Every request the page makes goes
 * through ChallengeWebViewClient, which always answers it locally. A request to the result URL
 * hands its query string to the registered HtmlChallengeListener. Any other URL gets a short
 * refusal page instead of being fetched.
 */
package com.adyen.threeds2.internal.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.HtmlChallenge;
import com.adyen.threeds2.internal.util.Base64Codec;
import com.adyen.threeds2.internal.ui.listener.HtmlChallengeListener;

import java.io.ByteArrayInputStream;

public final class HtmlChallengeView extends ChallengeView<HtmlChallenge, HtmlChallengeListener> {
    private static final String logTag = HtmlChallengeView.class.getSimpleName();

    private WebView webView;

    public HtmlChallengeView(Context context) {
        this(context, null);
    }

    public HtmlChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container layout must supply this id; otherwise findViewById returns null and the
        // settings call below throws.
        this.webView = this.findViewById(R.id.webView_challengeContainer);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(false);
        this.webView.setWebViewClient(new ChallengeWebViewClient());
    }

    private void loadHtml(String html) {
        // Null or empty HTML leaves the current page as it is.
        if (!TextUtils.isEmpty(html)) {
            String decodedHtml = Base64Codec.getDefault().decodeToString(html);
            this.webView.loadData(decodedHtml, "text/html; charset=utf-8", "UTF-8");
        }
    }

    public void showChallenge(HtmlChallenge challenge) {
        this.loadHtml(challenge.getHtml());
    }

    public void showError(HtmlChallenge challenge) {
        this.loadHtml(challenge.getHtmlRefresh());
    }

    @Override
    protected int getChallengeContainerLayoutId() {
        return R.layout.a3ds2_view_challenge_html_container;
    }

    private final class ChallengeWebViewClient extends WebViewClient {

        private WebResourceResponse handleUri(Uri uri) {
            if ("https".equalsIgnoreCase(uri.getScheme())
                    && "emv3ds".equalsIgnoreCase(uri.getHost())
                    && "/challenge".equalsIgnoreCase(uri.getPath())) {

                // Without a listener the result is logged, and the request falls through to the
                // refusal page below.
                if (HtmlChallengeView.this.getChallengeListener() != null) {
                    HtmlChallengeView.this.getChallengeListener().onResult(uri.getQuery());
                    return this.htmlResponse("");
                } else
                    Log.e(logTag,
                            HtmlChallengeListener.class.getName() + " is not registered.");
            }

            // The refusal page echoes the full requested URL back into the WebView.
            return this.htmlResponse("Sorry, external URI's are not allowed!\nURL: " + uri.toString());
        }

        private WebResourceResponse htmlResponse(String body) {
            // The body is wrapped in an in-memory stream, so the WebView receives it as if it had
            // been fetched.
            return new WebResourceResponse("text/html; charset=utf-8", "UTF-8", new ByteArrayInputStream(body.getBytes()));
        }

        /**
         * Variant called with a WebResourceRequest on platforms that have that type; the
         * suppression covers its newer API level.
         */
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return this.handleUri(request.getUrl());
        }

        /**
         * String-URL variant. A URL that fails to parse gets an error page naming it and is not
         * passed to handleUri.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String urlString) {
            WebResourceResponse result;

            try {
                Uri uri = Uri.parse(urlString);
                result = this.handleUri(uri);
            } catch (Exception exception) {
                Log.e(logTag, "onLoadResource: Could not parse url " + urlString, exception);
                result = this.htmlResponse("Could not parse URL:\n" + urlString);
            }

            return result;
        }
    }
}
