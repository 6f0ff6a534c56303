/*
 * Runs the email sign-up screen: it collects an email, a password typed twice, an optional name, a
 * birthday picked through three list dialogs and a gender from a radio group, then posts them as
 * one JSON request. Tapping the email button with the agreement box checked runs the four-argument
 * init, which validates the input and enqueues the register call with this activity as its
 * Retrofit callback. onResponse or onFailure then closes the loading dialog; on success the
 * returned user data is saved and an RxBus event is posted before the screen finishes. At start a
 * separate request fetches the coupon total and shows it converted into the saved currency, and
 * the Facebook and Google buttons just return a result code to the caller.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.VerificationUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.widget.SingleSelectDialog;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.RegisterRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserLoginRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.bean.CouponMoneyBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.frame.listener.EditChangedListener;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements retrofit2.Callback {

    private TextView mTextYear;
    private TextView mTextMonTh;
    private TextView mTextDay;
    /**
     * Upper bound of the day list built by selectDay; starts at 31 and is recomputed by checkData
     * whenever a year or month is picked.
     */
    private int maxDay = 31;
    private CheckBox cb_sign_up_agreement;
    private CheckBox cb_subscibe_email;
    private TextView ftv_sign_up_agreement;
    //不能输入空格,且最多30个字符
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Spaces are stripped first, so a pasted "a b" is inserted as "ab".
            String s = source.subSequence(start, end).toString().replace(" ", "");
            // Room left for new text: the current length minus the part being replaced, subtracted
            // from 30. Example: 28 characters with nothing selected gives keep = 2, so typing
            // "abc" inserts only "ab".
            int keep = 30 - (dest.length() - (dend - dstart));
            // Math.max keeps substring from getting a negative end when the existing text already
            // exceeds 30, in which case nothing is inserted.
            if (s.length() > keep) s = s.substring(0, Math.max(keep, 0));
            // Stripping and cutting only ever shorten the text, so an unchanged length means
            // nothing was removed; null then tells the framework to accept the source as typed.
            return s.length() == end - start ? null : s;
        }
    };
    private ImageView mIvRegisterPassword;
    private TextView mTvRegisterPasswordconfirm;
    private TextView mTvRegisterPassword;
    private ImageView mIvRegisterPasswordconfirm;
    /**
     * Single click handler shared by every clickable view registered in init and initListener;
     * each case is picked by view id.
     */
    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.register_image_emil: //显示或隐藏邮箱注册区域
                    int visibility = register_include.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    register_include.setVisibility(visibility);
                    break;
                case R.id.tv_register_password: //清空密码
                    register_password.setText("");
                    break;
                case R.id.iv_register_password: //显示密码开关
                    // The flag is passed before it is flipped: it starts false, so the first tap
                    // switches to plain text and leaves the flag true for the next tap to mask it
                    // again.
                    setInputTypes(passsword, register_password, mIvRegisterPassword);
                    passsword = !passsword;
                    break;
                case R.id.tv_register_password_confirm: //清空确认密码
                    register_confirm_password.setText("");
                    break;
                case R.id.iv_register_password_confirm: //显示密码开关
                    // Same toggle as above, but for the confirm field, with its own flag eyeOpen
                    // so the two fields switch independently.
                    setInputType(eyeOpen, register_confirm_password, mIvRegisterPasswordconfirm);
                    eyeOpen = !eyeOpen;
                    break;
                case R.id.register_facebook://以结果码1998返回(Facebook)
                    // The caller's own intent is handed back unchanged; only the result code tells
                    // it which sign-in was chosen.
                    intent = getIntent();
                    setResult(1998, intent);
                    finish();
                    break;
                case R.id.register_google: //以结果码1999返回(Google)
                    intent = getIntent();
                    setResult(1999, intent);
                    finish();
                    break;
                case R.id.tv_register_year: //选择年
                    selectYear();
                    break;
                case R.id.tv_register_month: //选择月
                    selectMonth();
                    break;
                case R.id.tv_register_day: //选择日
                    selectDay();
                    break;
                case R.id.register_btn_email: //注册Email
                    // Without the agreement box checked no validation or request happens, only a
                    // toast.
                    if (cb_sign_up_agreement.isChecked()) {
                        init(register_email.getText().toString(), register_password.getText().toString(), register_confirm_password.getText().toString(), register_name_optional.getText().toString());
                    } else {
                        ToastUtils.showToast(getString(R.string.sign_up_toast));
                    }
                    break;
            }


        }
    };
    /**
     * Visibility flags for the two password eye toggles; false means the field is currently
     * masked.
     */
    private boolean passsword = false;
    private boolean eyeOpen = false;

    View register_include;
    EditText register_password;
    EditText register_confirm_password;
    EditText register_name_optional;
    EditText register_email;
    /**
     * Set to STATLE_REGST just before a register request is sent; onResponse only uses it in its
     * log line.
     */
    private String STATLE = "";
    private final String STATLE_REGST = "regte";
    private final String STATLE_GOOGLE = "google";
    private final String STATLE_FACEBOOK = "facebook";
    /**
     * Reused by the Facebook and Google cases to hold the intent passed to setResult.
     */
    Intent intent;
    TextView mRegister_Facebook;
    TextView mRegister_google;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // init must run first: it finds every view and the delete views that initListener passes
        // to its text listeners.
        init();
        initListener();
        // Starts the coupon request asynchronously; its result lands in couponCallBack after
        // onCreate has returned.
        initCoupon();
        EventUtil.pushScreenEvent("register");
        EventUtil.pushEvent("sign_up_page_enter");
    }

    @Override
    public void onClickFinish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back action first; the extra only adds an RxBus post of type
        // 12345 when the screen was opened with isFromPersonCenter set to true.
        super.onBackPressed();
        if (getIntent() != null) {
            if (getIntent().hasExtra("isFromPersonCenter")) {
                if (getIntent().getBooleanExtra("isFromPersonCenter", false)) {
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(12345);
                    RxBus.post(rxInfo);
                    finish();
                }


            }
        }
    }

    //初始化
    private void init() {
        // Only the email toggle and email button get the click listener here; the other clickable
        // views are wired in initListener after all of them are found.
        findViewById(R.id.register_image_emil).setOnClickListener(mOnclick);
        findViewById(R.id.register_btn_email).setOnClickListener(mOnclick);
        register_include = findViewById(R.id.register_include);
        mRegister_Facebook = (TextView) findViewById(R.id.register_facebook); //facebook
        mRegister_google = (TextView) findViewById(R.id.register_google); //google

        register_email = (EditText) findViewById(R.id.register_email);
        mTextMonTh = (TextView) findViewById(R.id.tv_register_month);
        RadioGroup mradioGroup = (RadioGroup) findViewById(R.id.rg_check_good);
        // Maps the checked button to the sex code sent with the request: "2", "1" or "0", and "-1"
        // for any other id.
        mradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_check_Rather:
                        sex = "2";
                        break;
                    case R.id.rb_check_good_card:
                        sex = "1";
                        break;
                    case R.id.rb_check_good_pay:
                        sex = "0";
                        break;
                    default:
                        sex = "-1";
                        break;
                }
            }
        });//选择性别
        mTextDay = (TextView) findViewById(R.id.tv_register_day);
        register_name_optional = (EditText) findViewById(R.id.register_name_optional);
        mTextYear = (TextView) findViewById(R.id.tv_register_year);

        mIvRegisterPasswordconfirm = (ImageView) findViewById(R.id.iv_register_password_confirm);//眼睛开关
        mIvRegisterPassword = (ImageView) findViewById(R.id.iv_register_password);//眼睛开关
        mTvRegisterPasswordconfirm = (TextView) findViewById(R.id.tv_register_password_confirm);//清空输入框
        mTvRegisterPassword = (TextView) findViewById(R.id.tv_register_password);//清空输入框
        register_confirm_password = (EditText) findViewById(R.id.register_confirm_password);
        //不能输入空格
        register_confirm_password.setFilters(new InputFilter[]{filter});
        register_password = (EditText) findViewById(R.id.register_password);
        //不能输入空格
        register_password.setFilters(new InputFilter[]{filter});
        emailDel = findViewById(R.id.email_del);
        pw1Del = findViewById(R.id.pw1_del);
        pw2Del = findViewById(R.id.pw2_del);
        nameDel = findViewById(R.id.name_del);

        // These three views are looked up inside the collapsible email block, not the whole
        // layout.
        cb_sign_up_agreement = (CheckBox) register_include.findViewById(R.id.cb_sign_up_agreement);
        cb_subscibe_email = (CheckBox) register_include.findViewById(R.id.cb_subscibe_email);
        ftv_sign_up_agreement = (TextView) register_include.findViewById(R.id.ftv_sign_up_agreement);

        String signUpTermUsage = getString(R.string.sing_up_term_usage);
        String securityPrivacyStr = getString(R.string.sing_up_term_security_privacy);
        String agreementStr = getString(R.string.sing_up_agreement)
                + signUpTermUsage
                + getString(R.string.sing_up_and)
                + securityPrivacyStr
                + getString(R.string.sing_up_tbdress);

        // indexOf returns the first match, so each link span covers the first place its text
        // appears in the joined agreement sentence.
        int i = agreementStr.indexOf(signUpTermUsage);
        int j = agreementStr.indexOf(securityPrivacyStr);
        SpannableString strAll = new SpannableString(agreementStr);
        strAll.setSpan(new TextClickSpan(this, "term_usage"),
                i,
                i + signUpTermUsage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strAll.setSpan(new TextClickSpan(this, "privacyPolicy"),
                j,
                j + securityPrivacyStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ftv_sign_up_agreement.setText(strAll);
        // LinkMovementMethod is what passes touches to the ClickableSpans; without it the links
        // are drawn but do nothing.
        ftv_sign_up_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 选择出生年份(最近81年)
     */
    private void selectYear() {
        SingleSelectDialog<String> dialog = new SingleSelectDialog<>(this);
        dialog.setTitle("YYYY");
        dialog.setListener(new SingleSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, SingleSelectDialog.Item entity) {
                mTextYear.setText(entity.name);
                checkData();
            }
        });

        // Builds 81 years, newest first: getYear counts from 1900, so adding 1900 gives the
        // calendar year Y and the list runs Y, Y-1, down to Y-80.
        List<SingleSelectDialog.Item<String>> list = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            SingleSelectDialog.Item item = new SingleSelectDialog.Item();
            item.id = new Date().getYear() - i + 1900;
            item.name = item.id + "";
            list.add(item);
        }
        dialog.init(list);
        dialog.show();
    }


    /**
     * 选择出生月份
     */
    private void selectMonth() {
        SingleSelectDialog<String> dialog = new SingleSelectDialog<>(this);
        dialog.setTitle("Month");
        dialog.setListener(new SingleSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, SingleSelectDialog.Item entity) {
                // After a month pick, checkData recomputes maxDay and may lower an already chosen
                // day.
                mTextMonTh.setText(entity.name);
                checkData();
            }

        });

        List<SingleSelectDialog.Item<String>> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            SingleSelectDialog.Item item = new SingleSelectDialog.Item();
            item.id = i;
            item.name = item.id + "";
            list.add(item);
        }
        dialog.init(list);
        dialog.show();
    }

    /**
     * 选择出生日期(天)
     */
    private void selectDay() {
        SingleSelectDialog<String> dialog = new SingleSelectDialog<>(this);
        dialog.setTitle("DD");
        dialog.setListener(new SingleSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, SingleSelectDialog.Item entity) {
                mTextDay.setText(entity.name);
            }
        });

        List<SingleSelectDialog.Item<String>> list = new ArrayList<>();
        // The day list length follows maxDay from the last checkData run, e.g. 30 items after
        // picking month 4.
        for (int i = 1; i <= maxDay; i++) {
            SingleSelectDialog.Item item = new SingleSelectDialog.Item<>();
            item.id = i;
            item.name = item.id + "";
            list.add(item);
        }
        dialog.init(list);
        dialog.show();
    }

    /**
     * 判断该月有多少天
     */
    public void checkData() {
        // Defaults stand in for fields not yet picked, so with no month chosen the month counts as
        // 1 and the limit is 31.
        int year = 1900;
        int month = 1;
        int day = 1;
        String yearStr = mTextYear.getText().toString();
        String monthStr = mTextMonTh.getText().toString();
        String dayStr = mTextDay.getText().toString();
        if (!TextUtils.isEmpty(yearStr)) {
            year = Integer.parseInt(yearStr);
        }
        if (!TextUtils.isEmpty(monthStr)) {
            month = Integer.parseInt(monthStr);
        }
        if (!TextUtils.isEmpty(dayStr)) {
            day = Integer.parseInt(dayStr);
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            // Month 2 lands here, and so would any other value. Leap rule: 2000 is divisible by
            // 400 and gets 29, 1900 is divisible by 100 but not 400 and gets 28, and 2004 is
            // divisible by 4 only and gets 29.
            default:
                //闰年2月29天,否则28天
                if (((year % 400) == 0)) {
                    maxDay = 29;
                } else if (year % 4 == 0 && !(year % 100 == 0)) {
                    maxDay = 29;
                } else {
                    maxDay = 28;
                }
                break;
        }
        // Clamps a chosen day that no longer fits, e.g. day 31 followed by picking month 4
        // rewrites the day to 30.
        if (day > maxDay) {
            mTextDay.setText(maxDay + "");
        }
    }

    //加入监听
    private void initListener() {
        // Year, month and day labels open their picker dialogs through the shared handler.
        mTextYear.setOnClickListener(mOnclick);
        mTextDay.setOnClickListener(mOnclick);
        mTextMonTh.setOnClickListener(mOnclick);
        mRegister_Facebook.setOnClickListener(mOnclick);
        mRegister_google.setOnClickListener(mOnclick);
        mIvRegisterPasswordconfirm.setOnClickListener(mOnclick);
        mIvRegisterPassword.setOnClickListener(mOnclick);
        mTvRegisterPassword.setOnClickListener(mOnclick);
        mTvRegisterPasswordconfirm.setOnClickListener(mOnclick);
        // Each text field is paired with its matching delete view found in init.
        register_password.addTextChangedListener(new EditChangedListener(register_password, pw1Del));
        register_confirm_password.addTextChangedListener(new EditChangedListener(register_confirm_password, pw2Del));
        register_email.addTextChangedListener(new EditChangedListener(register_email, emailDel));
        register_name_optional.addTextChangedListener(new EditChangedListener(register_name_optional, nameDel));
    }

    //切换密码的明文/密文显示
    private void setInputTypes(boolean isVisible, EditText register_password, ImageView mIvRegisterPassword) {
        // true means the text is currently shown, so it is masked and the closed-eye icon is set;
        // false does the reverse.
        if (isVisible) {
            register_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Drawable dravle = getResources().getDrawable(R.mipmap.login_invisible);
            mIvRegisterPassword.setImageDrawable(dravle);
        } else {
            register_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Drawable dravle = getResources().getDrawable(R.mipmap.login_invisible_gone);
            mIvRegisterPassword.setImageDrawable(dravle);
        }
        // After the input type changes, the cursor is placed at the end of the text so typing
        // continues after the last character.
        CharSequence text = register_password.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }


    }

    //切换确认密码的明文/密文显示
    private void setInputType(boolean isVisible, EditText register_confirm_password, ImageView mIvRegisterPasswordconfirm) {
        // Same switch as setInputTypes, applied to the confirm field and its own eye icon.
        if (isVisible) {
            register_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Drawable dravle = getResources().getDrawable(R.mipmap.login_invisible);
            mIvRegisterPasswordconfirm.setImageDrawable(dravle);
        } else {
            register_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Drawable dravle = getResources().getDrawable(R.mipmap.login_invisible_gone);
            mIvRegisterPasswordconfirm.setImageDrawable(dravle);
        }
        CharSequence text = register_confirm_password.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }


    }


    /**
     * Returns true when the given field holds at least one character.
     */
    public boolean getText(EditText register_name_optional) {

        return !TextUtils.isEmpty(register_name_optional.getText().toString());


    }

    /**
     * 生日,格式为 yyyy-MM-dd,未选择的部分用默认值
     */
    public String getDate() {
        // Values come straight from the three picker labels, which hold plain numbers such as "3".
        String year = mTextYear.getText().toString();
        String month = mTextMonTh.getText().toString();
        String day = mTextDay.getText().toString();
        // Single digits are zero-padded: year "1995", month "3" and no day give "1995-03-01".
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        String date = (TextUtils.isEmpty(year) ? "1900" : year) + "-" +
                (TextUtils.isEmpty(month) ? "01" : month) + "-" +
                (TextUtils.isEmpty(day) ? "01" : day);
        return date;
    }

    /**
     * Gender code sent with the request; stays "-1" if no radio button was ever checked.
     */
    private String sex = "-1";

    /**
     * 联网请求优惠券数据,显示顶部优惠券金额
     */
    private void initCoupon() {
        // Asks ShowApi for the total coupon money; the response is handled by couponCallBack.
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class)
                .getCouponTotalMoney()
                .enqueue(couponCallBack);
    }

    /**
     * The TypeToken passes the full generic type ResultBean<CouponMoneyBean> to MyCallBack, which
     * plain class literals cannot express.
     */
    MyCallBack<ResultBean<CouponMoneyBean>> couponCallBack = new MyCallBack<ResultBean<CouponMoneyBean>>(new TypeToken<ResultBean<CouponMoneyBean>>() {
    }.getType()) {
        @Override
        public void onResponse(Call call, Response response) {
            super.onResponse(call, response);

        }

        // On failure the coupon views keep whatever the layout shows by default.
        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }

        @Override
        public void onSuccess(ResultBean<CouponMoneyBean> data) {
            // Currency code saved in shared preferences, "USD" when none is stored; it selects the
            // rate entry and the layout below.
            String currencyName = (String) SharedPreferencesUtil.getData(mActivity,
                    AppContext.CURRENCY_NAME, "USD");
            double rate = 1.0;
            try {
                // Takes the item at index 2 of the list stored for the currency in the rate map. A
                // missing currency, a short list, a null or a non-numeric value all throw and land
                // in the catch.
                rate = Double.parseDouble(data.Data.getRate().get(currencyName).get(2));
            } catch (Exception e) {
                e.printStackTrace();
                // Without a rate only a USD amount can be shown correctly (rate 1.0).
                if (!PriceUtil.isUSDCurrency()) {
                    return;
                }
            }
            // Example: a total of 20 with rate 0.9 gives 18.0 in the display currency.
            double couponTotalMoney = data.Data.getTotalCouponMoney() * rate;
            String displayText = "";
            // USD drops the fraction by an int cast, so 25.7 is shown as the symbol followed by
            // 25; other currencies go through PriceUtil.getDisplayPrice.
            if (PriceUtil.isUSDCurrency()) {
                displayText = PriceUtil.getCurrencySymbol() + (int) couponTotalMoney;
            } else {
                displayText = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(couponTotalMoney);
            }
            TextView textView = (TextView) findViewById(R.id.coupon);
            // Currencies listed in CURRENCY_SINGLELINE get the coupon word appended to the amount
            // and the separate label hidden, with a smaller 32 text size; the rest keep the label
            // and use 40.
            if (Constant.CURRENCY_SINGLELINE.contains(currencyName)) {
                displayText += " " + getString(R.string._coupon);
                findViewById(R.id.coupon_text).setVisibility(View.GONE);
                textView.setTextSize(32);
            } else {
                findViewById(R.id.coupon_text).setVisibility(View.VISIBLE);
                textView.setTextSize(40);
            }
            textView.setText(displayText);


        }
    };


    /**
     * 将上面的值传递进来,并且判断是否合法
     *
     * @param email
     * @param password
     * @param comfirmpassword
     * @param name
     */
    private void init(String email, String password, String comfirmpassword, String name) {
        // The password match is checked before the email, so a mismatch toast shows even when the
        // email is also invalid; a null password always fails here.
        if (password != null && password.equals(comfirmpassword)) {
            // Only a well-formed email builds the request; otherwise the email error toast is
            // shown and nothing is sent.
            if (VerificationUtils.isEmail(email)) {
                EventUtil.pushClickEvent("register");
                STATLE = STATLE_REGST;
                RegisterRequestModel mRegisterRequestModel = new RegisterRequestModel(); //初始化
                // Besides the typed fields, the request carries the culture id, birthday from
                // getDate, the sex code, the device IP and the subscription checkbox.
                mRegisterRequestModel.setPlatform("3");
                mRegisterRequestModel.setCultureId(ConfigManager.getDefaultCultureId() + "");
                mRegisterRequestModel.setEmail(email);
                mRegisterRequestModel.setPassword(password);
                mRegisterRequestModel.setComfirmPassword(comfirmpassword);
                mRegisterRequestModel.setName(name);
                mRegisterRequestModel.setBirthday(getDate());
                mRegisterRequestModel.setSex(sex);
                mRegisterRequestModel.setUserIp(PhoneUtil.getIPAddress(Application.getContext()));
                mRegisterRequestModel.setSubscribeEmail(cb_subscibe_email.isChecked());


                // The device id is nested in the request as a user object rather than set as a
                // top-level field.
                UserLoginRequestModel mUserLoginRequestModel = new UserLoginRequestModel();
                mUserLoginRequestModel.setGuid(PhoneUtil.getDeviceId(this));
                mRegisterRequestModel.setUser(mUserLoginRequestModel);
                // The model is turned into JSON, passed through Assistant.getBoxing, and sent as a
                // UTF-8 text body rather than as JSON.
                String tring = Assistant.getBoxing(JsonHelper.convertJsonToStr(mRegisterRequestModel)); //转成JSON后封装
                RequestBody mBody = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), tring);
                Call<String> stringCall = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/login/register/").create(ShowApi.class).postGetRegisterUser(mBody);
                stringCall.request().newBuilder().build();
                // The loading dialog opens before the call is enqueued; both onResponse and
                // onFailure below close it.
                LoadDialog.show(this);
                stringCall.enqueue(this);
            } else {
                ToastUtils.showToast(getString(R.string.the_email_address_you_entered));
            }
        } else {
            ToastUtils.showToast(R.string.password_not_match);
        }

    }


    /**
     * Callback for the register call, since this activity is passed to enqueue; the coupon request
     * uses its own callback.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Log.e("==============", STATLE + response.code());
        LoadDialog.dismiss(this);
        // Only HTTP 200 is parsed; any other status shows the network error toast instead.
        if (response.code() == 200) {
            JsonModel mData = JsonManager.fromJson(response.body().toString(), LoginUser.class);
            // On success the raw response body is stored under UserKey, an EVENT_401 RxInfo is
            // posted on RxBus and the screen closes.
            if (mData.getSuccess()) {
                SharedPreferencesUtil.saveData(this, AppContext.UserKey, response.body()); //保存返回用户数据
                EventUtil.pushEvent("sign_up_successfully");
                RxInfo rxInfo = new RxInfo();
                rxInfo.setType(RxInfo.EVENT_401);
                RxBus.post(rxInfo);
                finish();

            } else {
                // A -500 code shows the server's own message; any other failure code shows the
                // generic registration-failed text.
                if (mData.getCode().intValue() == -500) {

                    ToastUtils.showToast("" + mData.getMessage());
                } else {
                    ToastUtils.showToast(R.string.register_failed);
                }
            }
        } else {
            ToastUtils.showToast(R.string.no_network);
        }

    }

    /**
     * Network or conversion failure: closes the loading dialog, logs the throwable and shows the
     * network error toast.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
        LogUtil.d(t);
        ToastUtils.showToast(R.string.no_network);
    }


    //协议文字中的可点击链接
    public class TextClickSpan extends ClickableSpan {
        private Context context;
        private String tag;

        public TextClickSpan(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            // The tag set in init picks the page: "term_usage" opens SecurityPrivacyActivity with
            // fromId 828 and "privacyPolicy" opens it with fromId 42, each with its own title.
            if ("term_usage".equals(tag)) {
                Intent intent = new Intent(context, SecurityPrivacyActivity.class);
                intent.putExtra("titleName", getString(R.string.sing_up_term_usage));
                intent.putExtra("fromId", 828);
                startActivity(intent);
            }
            if ("privacyPolicy".equals(tag)) {
                Intent intent = new Intent(context, SecurityPrivacyActivity.class);
                intent.putExtra("fromId", 42);

                intent.putExtra("titleName", getString(R.string.sing_up_term_security_privacy));
                startActivity(intent);
            }
        }

        /**
         * Draws both links underlined in the c333333 colour instead of the default link style.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.c333333));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Delete views found in init and passed to the text listeners in initListener, one per text
     * field.
     */
    View emailDel;
    View pw1Del;
    View pw2Del;
    View nameDel;

    @Override
    protected void onResume() {
        // The start-trace timestamp is recorded before super.onResume, with this class name as the
        // key.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Same pattern for onStart: the timestamp is recorded first, then the normal lifecycle
        // call runs.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.RegisterActivity");
        super.onStart();
    }
}
