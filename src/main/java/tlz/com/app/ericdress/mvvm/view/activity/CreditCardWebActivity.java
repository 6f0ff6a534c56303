/*
 * Shows a card payment page for an order in a WebView and turns the page's navigation into a
 * payment result. The page URL comes from the order model in the intent. If that URL is null or
 * empty, the activity posts EVENT_1021 and requests a URL from the server. The reply either loads
 * the page or ends in a dialog or the order details screen. During loading, URLs containing
 * cancel.html close the screen, return_succ.html opens the success status screen, and
 * return_error.html opens the failure status screen.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.CreateOrderResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.SingleConfirmDialog;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class CreditCardWebActivity extends BaseActivity {
    /**
     * Server result codes matched in the callback switch; any other code falls to the default
     * branch.
     */
    private static final int ERROR_PAID           = -101;     /*order has been paid*/
    private static final int ERROR_ORDER_CANCEL   = -102;     /*order has been cancelled*/
    private static final int ERROR_PAY            = -103;     /*order error*/

    /**
     * The default callback branch replaces it with a model holding the fetched URL, and that model
     * is passed on to the status screen.
     */
    CreateOrderResultModel createOrderResultModel;
    WebView creditCardWebView;
    String creditCardURL;
    int orderId;
    int mPaymentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardWebActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_web);
        // The loading dialog stays up until page progress reaches 95 or the URL request returns.
        LoadDialog.show(this);
        initIntentExtras();
        EventUtil.pushScreenEvent("credit_card");
        EventUtil.pushEvent("credit_card_payment_enter");
    }
    /**
     * creditCardURL must be set before this runs. JavaScript is enabled so the payment page can
     * run its scripts.
     */
    private void initWebView() {
        creditCardWebView = (WebView) findViewById(R.id.creditCardWebView);
        creditCardWebView.getSettings().setBuiltInZoomControls(true);
        creditCardWebView.getSettings().setJavaScriptEnabled(true);
        creditCardWebView.loadUrl(creditCardURL);
        creditCardWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Cancel is checked first. Returning true stops the WebView from loading that URL.
                // The view is then destroyed and the activity closed on the UI thread.
                if (url.contains("cancel.html")) {
                    CreditCardWebActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            creditCardWebView.destroy();
                            finish();
                        }
                    });
                    return true;
                } else {
                    // Any other URL is inspected for a result page and still loads normally
                    // through the default handling.
                    checkUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        creditCardWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so the dismiss is posted on every update at or
                // above 95, not once.
                if(newProgress>=95){
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.dismiss(CreditCardWebActivity.this);
                        }
                    });
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    private void initIntentExtras() {
        // The order model must be present, because its URL is read below without a null check.
        createOrderResultModel = (CreateOrderResultModel) getIntent().getSerializableExtra("mOrder");

        orderId = getIntent().getIntExtra("orderId",0);
        mPaymentID = getIntent().getIntExtra("paymentID",0);

        // Saves the payment id under the order id as a string key; for example order 1234 stores
        // the payment id under "1234".
        SharedPreferencesUtil.saveData(Application.getContext(),String.valueOf(orderId),mPaymentID);
        creditCardURL = createOrderResultModel.getPayPalUrl();
        // With no URL, EVENT_1021 is posted with the payment id and a URL is requested; the dialog
        // from onCreate stays up until the reply.
        if (creditCardURL == null || creditCardURL.isEmpty()) {
            RxInfo info = new RxInfo();
            info.setType(RxInfo.EVENT_1021);
            info.setData(mPaymentID);
            RxBus.post(info);
            CreateCreditCardPayment(orderId,mPaymentID);
        } else {
            initWebView();
        }
    }
    // 页面跳转到成功或失败页时打开支付结果页
    private void checkUrl(final String url) {
        // Deferred with post, so the result screen opens after the WebViewClient callback has
        // returned.
        creditCardWebView.post(new Runnable() {
            @Override
            public void run() {
                 // Success is tested first, so a URL containing both markers counts as success.
                 // EVENT_501 makes CreditCardActivity finish.
                 if (url.contains("return_succ.html")) {
                     RxInfo info = new RxInfo();
                     info.setType(RxInfo.EVENT_501);
                     RxBus.post(info);
                     Intent payIntent = new Intent(CreditCardWebActivity.this, PayStatusActivity.class);
                     payIntent.putExtra("PayStatus", true);
                     payIntent.putExtra("mOrder",createOrderResultModel);
                     payIntent.putExtra("orderId",orderId);
                     startActivity(payIntent);
                     finish();
                } else if (url.contains("return_error.html")) {
                     // Failure opens the same status screen with PayStatus false, again passing
                     // the order and its id.
                     Intent payIntent = new Intent(CreditCardWebActivity.this, PayStatusActivity.class);
                     payIntent.putExtra("PayStatus", false);
                     payIntent.putExtra("mOrder",createOrderResultModel);
                     payIntent.putExtra("orderId",orderId);
                     startActivity(payIntent);
                     finish();
                }

            }
        });
    }

    public void CreateCreditCardPayment(int orderId,int paymentId) {
        // The reply arrives in mCallBackPayPalGetUrl.
        PassportModel.postShopCartCreditCard(mActivity, mCallBackPayPalGetUrl, orderId, paymentId);
    }

    private void showPayError() {
        // The reply can come after the user has left this screen; a dialog then has no window.
        if (isFinishing()) {
            return;
        }
        // The only action is confirming, which closes the payment screen.
        new SingleConfirmDialog(mActivity).withContent("Failed to load payment page, please try again !").setListener(new SingleConfirmDialog.OnSelectListener() {
            @Override
            public void onSure() {
                finish();
            }
        }).show();
    }

    retrofit2.Callback mCallBackPayPalGetUrl = new retrofit2.Callback() {

        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mActivity);
            // Retrofit gives a null body for non-success HTTP responses, which are treated like a
            // network failure.
            if (response.body() == null) {
                showPayError();
                return;
            }
            Gson gson = new Gson();
            // The body is turned back into a string and parsed as a JsonModel, whose code selects
            // the branch below.
            JsonModel jsonModel = gson.fromJson(response.body().toString(), JsonModel.class);
            switch (jsonModel.getCode()) {
                // Cancelled and already-paid orders both show a dialog and then open the order
                // details screen for this order.
                case ERROR_ORDER_CANCEL:
                    new SingleConfirmDialog(mActivity).withContent("This order has been cancelled !").setListener(new SingleConfirmDialog.OnSelectListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mActivity,OrderDetailsActivity.class);
                            intent.putExtra("orderId",orderId);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
                    break;
                case ERROR_PAID:{
                    new SingleConfirmDialog(mActivity).withContent("This order has been paid !").setListener(new SingleConfirmDialog.OnSelectListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mActivity,OrderDetailsActivity.class);
                            intent.putExtra("orderId",orderId);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
                }
                    break;
                case ERROR_PAY:{
                    // A payment error skips the dialog and opens order details at once, passing
                    // the server's success flag as PayStatus.
                    Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("PayStatus",jsonModel.getSuccess());
                    startActivity(intent);
                    finish();
                }
                    break;
                default:
                    // On success the message field holds the payment page URL, which then loads as
                    // if it had come with the order.
                    if (jsonModel.getSuccess()) {
                        CreateOrderResultModel mCreateOrderResultModel = new CreateOrderResultModel();
                        mCreateOrderResultModel.setPayPalUrl(jsonModel.getMessage());
                        createOrderResultModel = mCreateOrderResultModel;
                        creditCardURL = jsonModel.getMessage();
                        initWebView();
                    } else {
                        showPayError();
                    }
                    break;
            }

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // On any failed call the loading dialog is closed and the retry-later dialog is shown.
            LoadDialog.dismiss(mActivity);
            showPayError();
        }

    };

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardWebActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardWebActivity");
        super.onStart();
    }
}
