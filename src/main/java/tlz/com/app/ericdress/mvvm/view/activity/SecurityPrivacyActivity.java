/*
 * Shows the privacy text returned by a user-cancel-state request and, for eligible signed-in
 * users, a clickable link that starts the cancel-authorization flow. onCreate reads the fromId and
 * title extras, then initData posts the state request with this activity as the Retrofit callback.
 * onResponse stores the parsed result in resultModel, renders the HTML message, and decides
 * whether the link section is shown. Clicking the link walks a fixed chain: the email verification
 * dialog, then the unfinished-order dialog, then ApplyDataActivity, whose OK result turns the link
 * into a plain awaiting-inspection notice. Links inside the rendered message are rewritten so
 * contact-us links reopen this activity with fromId 39 instead of going to an external viewer.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.ActivitySecurityBinding;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseNoParamsRequestModel;
import tlz.com.app.ericdress.models.RequestModel.CheckUserCancelStateRequestModel;
import tlz.com.app.ericdress.models.ResultModel.CheckUserCancelStateResultModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.DoubleBtnDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.OneBtnDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.TlzMoreBtnDialogFragment;
import tlz.com.app.ericdress.utils.LogUtil;

public class SecurityPrivacyActivity extends BaseActivity implements Callback<String> {
    private ActivitySecurityBinding binding;
    /**
     * Sent as the request's fromId; it stays 0 when the extra is absent, and the value 39, which
     * contact-us links pass, hides the cancel-authorization section in onResponse.
     */
    private int fromId;
    private String title;
    private LoginUser user;
    /**
     * Null until onResponse parses a 200 reply. TextClickSpan reads it on click, and in this class
     * the span is attached only from onResponse, so it is set by the time the link can be tapped.
     */
    private CheckUserCancelStateResultModel resultModel;
    /**
     * Any URL containing the contact-us path opens a new instance of this activity with fromId 39
     * and a title extra, and returns true so the WebView does not load it. Other URLs fall through
     * to the default WebViewClient decision.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isDealIntercept = false;
            Uri jump_target = Uri.parse(url);
            url.toUpperCase();
            if (url.contains("/help/contact-us")) {
                Intent it = new Intent(SecurityPrivacyActivity.this, SecurityPrivacyActivity.class);
                it.putExtra("fromId", 39);
                it.putExtra("titleName", "Contact Us");
                startActivity(it);
                isDealIntercept = true;
            } else {
                isDealIntercept = super.shouldOverrideUrlLoading(view, url);
            }
            return isDealIntercept;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle callback reports its time to Firebase Performance before calling super.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SecurityPrivacyActivity");
        super.onCreate(savedInstanceState);
        //data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security);
        // Extras must be read before initData, because the request body carries fromId.
        getIntentData();
        initData();
        // Without a titleName extra the title view keeps its layout text.
        if (!TextUtils.isEmpty(title)) {
            binding.tvSecurityTitle.setText(title);
        }
    }

    /**
     * A null intent or missing extras leave fromId at 0 and title at null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("fromId")) {
            fromId = intent.getIntExtra("fromId", 0);
        }
        if (intent != null && intent.hasExtra("titleName")) {
            title = intent.getStringExtra("titleName");
        }

    }

    private void initData() {
        //通过model类转字符串
        CheckUserCancelStateRequestModel requestModel = new CheckUserCancelStateRequestModel();
        requestModel.setFromId(fromId);
        // The request model is serialised to JSON, passed through Assistant.getBoxing, and sent as
        // a UTF-8 text body.
        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(requestModel));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/text; charset=utf-8"),
                reqStr);
        //Retrofit封装一个ShowApi接口,获取一个Call接口实例
        Call<String> call = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/login/register/").create(ShowApi.class).postCheckUserCancelState(body);
        call.request().newBuilder().build();
        //发起请求
        LoadDialog.show(this);
        // The activity itself is the callback, so its onResponse and onFailure handle this state
        // request.
        call.enqueue(this);
    }

    // 注销授权文本
    public void setCancelAuthorization() {
        // The clickable word is appended after the explanatory text, so the line reads as the
        // prefix followed by the link.
        String cancelAuthorization = getString(R.string.cancel_authorization);
        String agreementStr = getString(R.string.cancel_authorization_text) + cancelAuthorization;
        // indexOf returns the first occurrence. For example, a 40-character prefix and a
        // 6-character link give a span over 40..46, but if the prefix already contains the link
        // word the span lands on that earlier copy.
        int start = agreementStr.indexOf(cancelAuthorization);
        SpannableString strAll = new SpannableString(agreementStr);
        strAll.setSpan(new SecurityPrivacyActivity.TextClickSpan(SecurityPrivacyActivity.this), start, start + cancelAuthorization.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCancelAuthorization.setText(strAll);
        // LinkMovementMethod routes taps on the TextView to ClickableSpan.onClick; without it the
        // span only changes the text's appearance.
        binding.tvCancelAuthorization.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks the user to verify by email. Verify posts the send-verification-email request, and the
     * other button has an empty handler.
     */
    public void vertifyEmail() {
        new DoubleBtnDialogFragment.Builder()
                .setTitle(getString(R.string.email_vertify))
                .setMessage(getString(R.string.verify_your_identity_first))
                .setOnDialogContinueBtnClickedListener(getString(R.string.verify), new DoubleBtnDialogFragment.OnDialogContinueBtnClickedListener() {
                    @Override
                    public void onDialogContinueBtnClick() {
                        //邮箱验证接口
                        BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
                        // An empty-parameter model is boxed the same way as the state request.
                        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(requestModel));
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/text; charset=utf-8"),
                                reqStr);
                        Call<String> call = RetrofitUtils.getInstance(SecurityPrivacyActivity.this, "http://192.168.7.206:4500/api/login/register/").create(ShowApi.class).getSendGDPRCheckEmail(body);
                        call.request().newBuilder().build();
                        //发起请求
                        LoadDialog.show(SecurityPrivacyActivity.this);
                        // The reply goes to mSendGDPRCheckEmailListener rather than to the
                        // activity's own callback, so it does not re-run the state handling in
                        // onResponse.
                        call.enqueue(mSendGDPRCheckEmailListener);
                    }
                })
                .setOnDialogBackBtnClickedListener(getString(R.string.dont_allow), new DoubleBtnDialogFragment.OnDialogBackBtnClickedListener() {
                    @Override
                    public void onDialogBaceBtnClick() {

                    }
                })
                .show(getSupportFragmentManager(), DoubleBtnDialogFragment.class.getName());
    }

    /**
     * 发送邮箱验证接口
     */
    private Callback<String> mSendGDPRCheckEmailListener = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            LoadDialog.dismiss(SecurityPrivacyActivity.this);
            // Only an HTTP 200 is examined; any other code just closes the loading dialog.
            if (response.code() == 200) {
                String resultStr = response.body().toString();
                LogUtil.d("onResponse: ", resultStr);
                try {
                    // The reply can come after the screen was left; showing a dialog then throws.
                    if (new JSONObject(resultStr).optBoolean("Success")
                            && !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                        checkEmail();
                    }
                } catch (Exception e) {
                    // Any exception from parsing the body or from checkEmail is caught and only
                    // printed, so the user sees no dialog.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // A network failure only closes the loading dialog; no error is shown.
            LoadDialog.dismiss(SecurityPrivacyActivity.this);
        }
    };

    // 检查邮箱
    public void checkEmail() {
        // The message embeds the email of the user field, which onResponse loads from preferences.
        new OneBtnDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.send_verification_email))
                .setMessage(getResources().getString(R.string.check_email_text_one)
                        + " " + user.getUserInfo().getEmail()
                        + " " + getResources().getString(R.string.check_email_text_two))
                .setBtnText(getResources().getString(R.string.ok))
                .setOnDialogBtnClickedListener(new OneBtnDialogFragment.OnDialogBtnClickedListener() {
                    @Override
                    public void onDialogBtnClicked() {
                    }
                }).show(mActivity.getSupportFragmentManager(), OneBtnDialogFragment.class.getSimpleName());
    }

    // 未完成的订单
    public void setUnCompleteOrder() {
        // Button order defines the positions passed to setUnCompleteOrderBtnClick: 0 is view
        // orders, 1 is contact service, 2 is cancel application.
        List<String> btnLists = new ArrayList<>();
        btnLists.add(getString(R.string.view_orders));
        btnLists.add(getString(R.string.contact_service_dep));
        btnLists.add(getString(R.string.cancel_application));
        new TlzMoreBtnDialogFragment.Builder()
                .setTitle(getString(R.string.process_unfinished_orders))
                .setMessage(getString(R.string.there_is_unfinished_order_in_your_account))
                .setBtnText(btnLists)
                .setOnDialogBtnClickedListener(new TlzMoreBtnDialogFragment.OnDialogBtnClickedListener() {

                    @Override
                    public void onDialogBtnClicked(int btnPosition) {
                        setUnCompleteOrderBtnClick(btnPosition);
                    }

                })
                .show(mActivity.getSupportFragmentManager(), TlzMoreBtnDialogFragment.class.getSimpleName());
    }

    // 未完成订单按钮点击事件
    public void setUnCompleteOrderBtnClick(int btnFlag) {
        // Position 0 opens all orders and 1 opens messages. Any other position, including 2,
        // matches no case and starts nothing.
        switch (btnFlag) {
            case 0:
                Intent intent_order = new Intent(mActivity, OrdersActivity.class);
                intent_order.putExtra("flag", "all");
                startActivity(intent_order);
                break;
            case 1:
                Intent intent_send_message = new Intent(mActivity, MessageActivity.class);
                startActivity(intent_send_message);
                break;
        }
    }

    // 开启调整到申请页面
    public class TextClickSpan extends ClickableSpan {
        /**
         * Used only to resolve the link colour in updateDrawState.
         */
        private Context context;

        public TextClickSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // The checks run in a fixed order: an unverified email comes first, then unfinished
            // orders. The application screen opens only when both flags pass.
            if (!resultModel.getData().isIsVerifyEmail()) {
                vertifyEmail();
            } else if (!resultModel.getData().isIsVerifyOrder()) {
                setUnCompleteOrder();
            } else {
                Intent intent = new Intent(SecurityPrivacyActivity.this, ApplyDataActivity.class);
                intent.putExtra("fromType", 2);
                // onActivityResult matches request code 666 to lock the link after a successful
                // application.
                startActivityForResult(intent, 666);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Super applies the link colour and the underline. The colour is then replaced with
            // c333333, and the underline is kept.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.c333333));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Replaces each URLSpan that Html.fromHtml created with a MyURLSpan over the same range, so
     * taps go through MyURLSpan.onClick. Text that is not Spannable is left unchanged.
     */
    private void dealLinkText(TextView tv) {
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                style.removeSpan(url);// should clear old link spans
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), this);
                // Start and end are read from the original Spannable, because the span was just
                // removed from the copy and would report -1 there.
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Setting the copy back replaces the text, and the movement method set earlier in
            // onResponse keeps the new spans clickable.
            tv.setText(style);
        }
    }

    /**
     * A static nested class: it reaches the activity only through the Context passed in.
     */
    private static class MyURLSpan extends ClickableSpan {
        private Context mContext;
        private String mUrl;

        MyURLSpan(String url, Context context) {
            mContext = context;
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // Contact-us links open a new instance of this screen with fromId 39, the same as
            // mWebViewClient; all other URLs go to an ACTION_VIEW handler.
            if (mUrl.contains("/help/contact-us")) {
                Intent it = new Intent(mContext, SecurityPrivacyActivity.class);
                it.putExtra("fromId", 39);
                it.putExtra("titleName", "Contact Us");
                mContext.startActivity(it);
            } else {
                // If no app can handle the URL, the exception is printed and the tap does nothing
                // else.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 666 changes the view. The link is replaced by the
        // awaiting-inspection text and made unclickable, the same state onResponse shows when the
        // server reports a pending cancellation.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            binding.tvCancelAuthorization.setText(getString(R.string.your_application_is_awaiting_inspection));
            binding.tvCancelAuthorization.setClickable(false);
        }
    }

    /**
     * Handles the state request. On HTTP 200 the body is parsed with Gson, the HTML message is
     * rendered, and the cancel-authorization section is shown or hidden; other codes only close
     * the loading dialog.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LoadDialog.dismiss(this);
        if (response.code() == 200) {
            String resultStr = response.body().toString();
            CheckUserCancelStateResultModel resultModel = new Gson().fromJson(resultStr, CheckUserCancelStateResultModel.class);
            // Stored so that TextClickSpan can read the verify-email and verify-order flags later.
            this.resultModel = resultModel;
            if (resultModel.getData().getGDPRUpdateMessage() != null) {
                String content = resultModel.getData().getGDPRUpdateMessage().getAllContent();
                binding.aboutAppContent.setMovementMethod(LinkMovementMethod.getInstance());
                // Html.fromHtml must run before dealLinkText, because dealLinkText rewrites the
                // URLSpans that fromHtml creates.
                binding.aboutAppContent.setText(Html.fromHtml(content));
                dealLinkText(binding.aboutAppContent);
            }

            // The user is loaded only here, after the response, and checkEmail later relies on it
            // for the email address.
            user = SharedPreferencesUtil.getLoginUser(mActivity, AppContext.UserKey, "");
            int userType = (int) SharedPreferencesUtil.getData(Application.instance, AppContext.Key_userType, 0);
            // A signed-out user, or a screen opened from a contact-us link with fromId 39, never
            // sees the section, even when the user is signed in.
            if (user == null || fromId == 39) {
                binding.llCancelAuthorization.setVisibility(View.GONE);
            } else {
                // Only user type 0 shows the section; for other types its visibility stays as the
                // layout sets it.
                if (userType == 0) {
                    binding.llCancelAuthorization.setVisibility(View.VISIBLE);
                    // If a cancellation is already pending, the static notice replaces the link;
                    // otherwise the clickable link is built.
                    if (resultModel.getData().isIsCancelAgreeTerms()) {
                        binding.tvCancelAuthorization.setText(getString(R.string.your_application_is_awaiting_inspection));
                        binding.tvCancelAuthorization.setClickable(false);
                    } else {
                        setCancelAuthorization();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure resultModel stays null and the section stays as laid out; only the loading
        // dialog is closed.
        LoadDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SecurityPrivacyActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SecurityPrivacyActivity");
        super.onStart();
    }
}
