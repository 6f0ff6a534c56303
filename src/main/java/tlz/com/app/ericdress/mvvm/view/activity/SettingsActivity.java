/*
 * A settings menu whose rows open the language and currency pickers, login-guarded account
 * screens, app sharing, the about and contact screens, and sign-out. onCreate registers with
 * RxBus, binds the rows, and reads an unused-coupon count that only affects the sign-out warning;
 * onDestroy unregisters. Picker results come back through onActivityResult, which refreshes the
 * displayed currency and language and, for a currency change, broadcasts EVENT_888. Sign-out
 * clears the stored user, resets the user type, announces the change on both EventBus and RxBus,
 * and replaces this screen with the login screen.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.UserSignOutEvent;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ShareUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rl_settings_language, rl_payment_setting;
    RelativeLayout rl_settings_currency;
    RelativeLayout rl_settings_change_password;
    RelativeLayout rl_settings_share_app;
    RelativeLayout rl_settings_about_app;
    RelativeLayout rl_settings_connect_us;
    TextView tv_settings_signout;
    TextView tv_setings_language;
    TextView tv_settings_currency;
    private RelativeLayout rl_settings_Binding_Email;
    public static final String SETTING = "Setting";
    /**
     * Passed in by the caller and 0 when absent. A value above 0 switches the sign-out dialog to
     * the coupon warning.
     */
    private int unUsedCouponCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity");
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; between the two, changeLanguage can
        // receive RxInfo events.
        RxBus.register(this);
        setContentView(R.layout.activity_settings);
        initView();
        if (getIntent() != null && getIntent().hasExtra("unUsedCouponCount")) {
            unUsedCouponCount = getIntent().getIntExtra("unUsedCouponCount", 0);
        }

        // Reports the screen view to analytics once per creation.
        EventUtil.pushScreenEvent("setting");

    }

    /**
     * Binds every row to this activity's onClick, then fills in the currency and language labels.
     */
    private void initView() {
        tv_setings_language = findViewById(R.id.tv_setings_language);
        rl_settings_language = findViewById(R.id.rl_settings_language);
        rl_settings_currency = findViewById(R.id.rl_settings_currency);
        rl_settings_change_password = findViewById(R.id.rl_settings_change_password);
        rl_payment_setting = findViewById(R.id.rl_payment_setting);
        rl_settings_share_app = findViewById(R.id.rl_settings_share_app);
        rl_settings_about_app = findViewById(R.id.rl_settings_about_app);
        rl_settings_connect_us = findViewById(R.id.rl_settings_connect_us);
        tv_settings_signout = findViewById(R.id.tv_settings_signout);
        tv_settings_currency = findViewById(R.id.tv_settings_currency);
        rl_settings_Binding_Email = findViewById(R.id.rl_settings_Binding_Email);

        rl_settings_language.setOnClickListener(this);
        rl_settings_currency.setOnClickListener(this);
        rl_settings_change_password.setOnClickListener(this);
        tv_settings_signout.setOnClickListener(this);
        rl_payment_setting.setOnClickListener(this);
        rl_settings_share_app.setOnClickListener(this);
        rl_settings_about_app.setOnClickListener(this);
        rl_settings_connect_us.setOnClickListener(this);
        rl_settings_Binding_Email.setOnClickListener(this);

        showCurrecny();
        // Without a login user or its user info, the payment settings, change password and
        // sign-out rows are hidden; the other rows stay visible.
        if (LoginUser.getInstance() == null || LoginUser.getInstance().getUserInfo() == null) {
            findViewById(R.id.rl_payment_setting).setVisibility(View.GONE);
            findViewById(R.id.rl_settings_change_password).setVisibility(View.GONE);
            findViewById(R.id.tv_settings_signout).setVisibility(View.GONE);
        }
    }

    /**
     * Marked for main-thread delivery. An RxInfo of type EVENT_999 closes this screen; other types
     * and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(RxInfo info) {

        if (info != null && info.getType() == RxInfo.EVENT_999) {
            finish();
        }

    }

    /**
     * Reads the stored currency name, currency symbol and language name, falling back to the
     * AppContext defaults when nothing was saved.
     */
    private void showCurrecny() {
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME,
                AppContext.CURRENCY_DEFAULT_NAME);
        String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_SYMBOL,
                AppContext.CURRENCY_DEFAULT_SYMBOL);
        // currency_symbol is formatted with the name as the first argument and the symbol as the
        // second.
        tv_settings_currency.setText(String.format(getString(R.string.currency_symbol), currencyName, currencySymbol));

        String languageName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.LanguageName,
                AppContext.DefaultLanguageName);

        tv_setings_language.setText(languageName);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_settings_language:
                // Both pickers use CurrencyActivity. The flag extra selects the language or the
                // currency list, and the request code tells onActivityResult which one returned.
                Intent languageIntent = new Intent(this, CurrencyActivity.class);
                languageIntent.putExtra("flag", "language");
                startActivityForResult(languageIntent, AppContext.ACTIVITY_CODE.CHOOSE_LANGUAGE_REQUEST_CODE);
                break;
            case R.id.rl_settings_currency:
                Intent intent = new Intent(this, CurrencyActivity.class);
                intent.putExtra("flag", "currency");
                startActivityForResult(intent, AppContext.ACTIVITY_CODE.CHOOSE_CURRENCY_REQUEST_CODE);
                break;
            case R.id.rl_payment_setting:
                // Account screens go through jumpActivity, which sends signed-out users to login
                // instead.
                jumpActivity(PaymentSettingActivity.class);
                break;
            case R.id.rl_settings_Binding_Email:
                jumpActivity(BindEmailActivity.class);
                break;
            case R.id.rl_settings_change_password:
                jumpActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_settings_share_app:
                // Shares a store link built from this app's package name.
                ShareUtil.nativeShare(this, "https://play.google.com/store/apps/details?id=" + AppUtil.getPackageName());
                EventUtil.pushClickEvent("share_app");
                break;
            case R.id.rl_settings_about_app:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.rl_settings_connect_us:
                startActivity(new Intent(this, ConnectUsActivity.class));
                break;
            case R.id.tv_settings_signout:
                signOut();
                break;
        }
    }

    private void signOut() {
        String tips = getString(R.string.confirm_sign_out);
        String content;
        // For example, a count of 3 is formatted into the coupon warning; a count of 0 or less
        // uses the plain confirmation text.
        if (unUsedCouponCount > 0) {
            content = String.format(getString(R.string.you_have_unused_coupons), unUsedCouponCount);
        } else {
            content = getString(R.string.confirm_sign_out);
        }
        ConfirmDialog dialog = new ConfirmDialog(this)
                .withContent(content)
                .setSureBtnText(getString(R.string._sign_out))
                .setSureBtnStyleSameAsCancelBtn();
        dialog.setListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void onSure() {
                // Preferences are cleared before the events are posted, so any handler that reads
                // the stored user or user type sees the signed-out values.
                SharedPreferencesUtil.saveData(SettingsActivity.this, AppContext.UserKey, "");
                EventUtil.pushClickEvent("sign_out");
                SharedPreferencesUtil.saveData(Application.instance, AppContext.Key_userType, 0);

                // The sign-out is announced on both buses: EventBus gets a UserSignOutEvent and
                // RxBus gets EVENT_886.
                EventBus.getDefault().post(new UserSignOutEvent());

                RxInfo info = new RxInfo();
                info.setType(RxInfo.EVENT_886);
                RxBus.post(info);

                // finish only marks this screen to close, so the login screen still starts
                // afterwards and Settings does not stay underneath it.
                finish();
                startActivity(new Intent(SettingsActivity.this, LoginActivty.class));

            }

            // Cancelling leaves the stored user and everything else unchanged.
            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so backing out of a picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppContext.ACTIVITY_CODE.CHOOSE_CURRENCY_REQUEST_CODE:
                    showCurrecny();

                    // Only a currency change is rebroadcast, as EVENT_888; a language change just
                    // refreshes the labels here.
                    RxInfo info = new RxInfo();
                    info.setType(RxInfo.EVENT_888);
                    RxBus.post(info);

                    break;
                case AppContext.ACTIVITY_CODE.CHOOSE_LANGUAGE_REQUEST_CODE:
                    showCurrecny();
                    break;
            }
        }
    }

    /**
     * Checks only that a LoginUser instance exists, unlike initView, which also checks its user
     * info. A null instance opens login instead of the target.
     */
    private void jumpActivity(Class clazz) {
        if (null == LoginUser.getInstance()) {
            Intent intent = new Intent(mActivity, LoginActivty.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, clazz);
            // Target screens are started with FLAG_ACTIVITY_NEW_TASK; the login fallback is
            // started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus delivery to this destroyed activity.
        RxBus.unregister(this);

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity");
        super.onStart();
    }
}
