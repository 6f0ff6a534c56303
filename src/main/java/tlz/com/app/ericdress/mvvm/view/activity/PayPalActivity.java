/*
 * Runs a web payment for one order in a WebView and turns the page's navigation into a result.
 * onCreate reads the order model and id from the intent, stops with an error toast when the id is
 * missing, records the payment method for the order, and loads the model's payment URL, keeping a
 * loading dialog up until the page is nearly loaded. shouldOverrideUrlLoading closes the screen on
 * a cancel page and passes other URLs to checkUrl, which opens PayStatusActivity on a success or
 * error return page.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.models.ResultModel.CreateOrderResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * PayPalActivity
 * PayPal支付
 */
public class PayPalActivity extends BaseActivity {

    WebView PayPalWebView;
    String paypalURL;
    /**
     * Passed through unchanged to PayStatusActivity as "mOrder".
     */
    CreateOrderResultModel createOrderResultModel;
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PayPalActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pal);
        LoadDialog.show(PayPalActivity.this);
        createOrderResultModel = (CreateOrderResultModel) getIntent().getSerializableExtra("mOrder");
        orderId = getIntent().getIntExtra("orderId", 0);
        // getIntExtra yields 0 when "orderId" is absent, so 0 means no order; the return skips all
        // WebView set-up on the finishing activity.
        if (orderId == 0) {
            ToastUtils.showToast(R.string.error);
            finish();
            return;
        }
        //保存本次支付方式
        SharedPreferencesUtil.saveData(Application.getContext(), String.valueOf(orderId), 2);
        paypalURL = createOrderResultModel.getPayPalUrl();
        LogUtils.e("paypalURL---" + paypalURL);
        PayPalWebView = (WebView) findViewById(R.id.PayPalWebView);
        PayPalWebView.getSettings().setBuiltInZoomControls(true);
        PayPalWebView.getSettings().setJavaScriptEnabled(true);
        PayPalWebView.loadUrl(paypalURL);
        PayPalWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returning true stops the WebView from loading the cancel page; other URLs are
                // checked and then left to the default handling, which lets the WebView load them.
                boolean isOverride = false;
                LogUtil.d("mytag", "PayPal---" + url);
                if (url.contains("cancel.html")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PayPalWebView.destroy();
                            finish();
                        }
                    });
                    isOverride = true;
                } else {
                    checkUrl(url);
                    isOverride = super.shouldOverrideUrlLoading(view, url);
                }
                return isOverride;
            }
        });
        PayPalWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Several progress values can pass 95, e.g. 95 then 100, so dismiss may be posted
                // more than once.
                if (newProgress >= 95) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.dismiss(PayPalActivity.this);
                        }
                    });
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        EventUtil.pushScreenEvent("paypal");
        EventUtil.pushEvent("paypal_payment_enter");
    }

    /**
     * Posting defers the check until the current callback returns, so the return page has already
     * begun loading; URLs that match neither page are ignored.
     */
    private void checkUrl(final String url) {
        PayPalWebView.post(new Runnable() {
            @Override
            public void run() {
                if (url.contains("return_succ.html")) {
                    // EVENT_501 is posted before the result screen opens with PayStatus true.
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(RxInfo.EVENT_501);
                    RxBus.post(rxInfo);
                    Intent intent = new Intent(PayPalActivity.this, PayStatusActivity.class);
                    intent.putExtra("PayStatus", true);
                    intent.putExtra("mOrder", createOrderResultModel);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    //成功支付后保存本次的支付方式
                    SharedPreferencesUtil.saveData(Application.getContext(), "paymentType", 2);
                    // Finishing drops the payment page from the back stack, so it is not shown
                    // again behind the result screen.
                    finish();
                } else if (url.contains("return_error.html")) {
                    Intent intent = new Intent(PayPalActivity.this, PayStatusActivity.class);
                    intent.putExtra("PayStatus", false);
                    intent.putExtra("mOrder", createOrderResultModel);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PayPalActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PayPalActivity");
        super.onStart();
    }
}
