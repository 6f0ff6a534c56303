/*
 * Shows the signed-in user's profile (head image, name, gender, birthday, email and a size
 * summary) read from shared preferences, and opens an editing screen from each row. Edits come
 * back through onActivityResult, or a new head image through onEvent, and are written into one
 * request model that saveInfo posts to the server. A successful save stores the returned user in
 * preferences, replaces the cached userInfoExtend and posts an RxInfo event. The fields lastName,
 * sex and birthDay, plus the cached profile, carry the current values from one save to the next.
 * The data-apply row asks the server whether the email is verified, then opens the apply screen or
 * offers to send a verification email.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.Ex.CircleImageViewEx;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.BaseNoParamsRequestModel;
import tlz.com.app.ericdress.models.RequestModel.CheckEmailManagerRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserInfoExtendRequestModel;
import tlz.com.app.ericdress.models.ResultModel.CheckEmailAddressResultModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.LoginUserExtend;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.DoubleBtnDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.OneBtnDialogFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.UserUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Acts as the click listener for every row; onClick picks the action from the clicked view's id.
 */
public class MyProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; MY_PROFILE_NAME
     * is also the RxInfo type posted after a successful save.
     */
    public static final int MY_PROFILE_NAME = 1002;
    public static final int MY_PROFILE_GENDER = 1003;
    public static final int MY_PROFILE_BIRTHDAY = 1004;
    public static final int MY_PROFILE_SIZE = 1005;

    RelativeLayout rl_my_profile_head;
    CircleImageViewEx iv_my_profile_head;
    RelativeLayout rl_my_profile_name;
    RelativeLayout rl_my_profile_gender;
    RelativeLayout rl_my_profile_birthday;
    RelativeLayout rl_my_profile_size; // Height, weight, bust, daily size.
    RelativeLayout rl_my_profile_email_manager;
    RelativeLayout rl_settings_manage_shopping_address;
    RelativeLayout rl_settings_manage_billing_address;
    TextView tv_my_profile_email_manager;
    TextView tv_my_profile_name;
    TextView tv_my_profile_gender;
    TextView tv_my_profile_birthday;
    /**
     * Stays null until getData finds a stored user, and is replaced after each successful save;
     * onActivityResult and onEvent only copy sizes while it is set.
     */
    private LoginUserExtend userInfoExtend;
    /**
     * Set by getData or an EVENT_1001 event, handed to HeadActivity, and used in saveInfo as the
     * key for a local picture path.
     */
    private String headImage;
    /**
     * One instance is reused for every save, so a value set for one save stays in it until
     * something overwrites it.
     */
    UserInfoExtendRequestModel userInfoExtendRequestModel = new UserInfoExtendRequestModel();
    private String lastName;

    LoginUser user;
    Date birthDay;
    Integer sex;
    Integer bust;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // initView has to run before getData, because getData writes into the views that initView
        // looks up.
        initView();
        getData();
        RxBus.register(this);

        EventUtil.pushScreenEvent("my_profile");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        RxBus.unregister(this);
        super.onDestroy();
    }
    @Subscribe
    public void onEvent(RxInfo info){
        // An EVENT_1001 event carries the new head image URL as its data; the name, birthday and,
        // when cached, the sizes are set too, so the save still sends a full profile.
        if(info.getType()==RxInfo.EVENT_1001){
            headImage = (String) info.getData();
            userInfoExtendRequestModel.setName(lastName);
            userInfoExtendRequestModel.setBirthDay(birthDay);
            if (userInfoExtend != null) {
                putSizes();
            }
            userInfoExtendRequestModel.setHeadImage(headImage);
            // sex is not set here because saveInfo sets it itself.
            saveInfo();
        }
    }

    private void initView() {
        // Each id must exist in activity_my_profile; findViewById returns null otherwise, and the
        // setOnClickListener calls below would throw.
        iv_my_profile_head = (CircleImageViewEx) findViewById(R.id.iv_my_profile_head);
        rl_my_profile_head = (RelativeLayout) findViewById(R.id.rl_my_profile_head);
        rl_my_profile_name = (RelativeLayout) findViewById(R.id.rl_my_profile_name);
        rl_my_profile_gender = (RelativeLayout) findViewById(R.id.rl_my_profile_gender);
        rl_my_profile_birthday = (RelativeLayout) findViewById(R.id.rl_my_profile_birthday);
        rl_my_profile_size = (RelativeLayout) findViewById(R.id.rl_my_profile_size);
        tv_my_profile_gender = (TextView) findViewById(R.id.tv_my_profile_gender);
        tv_my_profile_name = (TextView) findViewById(R.id.tv_my_profile_name);
        tv_my_profile_birthday = (TextView) findViewById(R.id.tv_my_profile_birthday);
        tv_my_profile_email_manager = (TextView) findViewById(R.id.tv_my_profile_email_manager);
        rl_my_profile_email_manager = (RelativeLayout) findViewById(R.id.rl_my_profile_email_manager);
        rl_settings_manage_shopping_address = (RelativeLayout) findViewById(R.id.rl_settings_manage_shopping_address);
        rl_settings_manage_billing_address = (RelativeLayout) findViewById(R.id.rl_settings_manage_billing_address);
        // text_size is declared further down but is looked up here with the other views.
        text_size = (FontTextView) findViewById(R.id.text_size);
        rl_my_profile_head.setOnClickListener(this);
        rl_my_profile_name.setOnClickListener(this);
        rl_my_profile_gender.setOnClickListener(this);
        rl_my_profile_birthday.setOnClickListener(this);
        rl_my_profile_size.setOnClickListener(this);
        rl_my_profile_email_manager.setOnClickListener(this);
        rl_settings_manage_billing_address.setOnClickListener(this);
        rl_settings_manage_shopping_address.setOnClickListener(this);
        // The data-apply row is bound only by id, and it leads to initApply.
        findViewById(R.id.data_applay).setOnClickListener(this);

        findViewById(R.id.rl_settings_manage_shopping_address).setOnClickListener(this);
        findViewById(R.id.rl_settings_manage_billing_address).setOnClickListener(this);

    }

    @Override
    public void onClickFinish(View view) {
        // Title-bar back action; it goes through onBackPressed, so it behaves like the system back
        // key.
        onBackPressed();
    }

    private void saveInfo() {
        // sex is copied from the field on every save, so each path that calls this sends the
        // current gender.
        userInfoExtendRequestModel.setSex(sex);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .postUpateUserInfo(RetrofitUtils.getRequestBody(userInfoExtendRequestModel)).enqueue(new Callback<String>() {
            // Retrofit on Android runs this callback on the main thread. An unsuccessful reply or
            // a failure changes nothing, though the views may already show the edited values.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // The body is parsed with LoginUser as the data type; a null Success flag counts
                // as failure.
                JsonModel jsonModel = JsonManager.fromJson(response.body(), LoginUser.class);
                if (jsonModel.getSuccess() != null && jsonModel.getSuccess().booleanValue()) {
                    // Looks up the local path recorded for this head image URL, using an empty
                    // string when none is stored.
                    String path = Application.instance.pics.get(headImage);
                    if (TextUtils.isEmpty(path)) {
                        path = "";
                    }
                    File file = new File(path);
                    // Stores the raw reply under AppContext.UserKey, so the next getData reads the
                    // updated user.
                    SharedPreferencesUtil.saveData(Application.getContext(), AppContext.UserKey, response.body());
                    LoginUser tmpUser = (LoginUser) jsonModel.getData();
                    // Replacing the cache here means the next onActivityResult refills the request
                    // from the server's copy.
                    userInfoExtend = tmpUser.getUserInfoExtend();
                    RxInfo info = new RxInfo();
                    info.setType(MY_PROFILE_NAME);
                    // Tells other subscribers that the profile changed.
                    RxBus.post(info);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /** Copies the cached profile's sizes into the request, so a save keeps them. */
    private void putSizes() {
        userInfoExtendRequestModel.setHeight(userInfoExtend.getHeight());
        userInfoExtendRequestModel.setWeight(userInfoExtend.getWeight());
        userInfoExtendRequestModel.setBust(userInfoExtend.getBust());
        userInfoExtendRequestModel.setWaist(userInfoExtend.getWaist());
        userInfoExtendRequestModel.setHip(userInfoExtend.getHip());
        userInfoExtendRequestModel.setDailySize(userInfoExtend.getDailySize());
    }

    /**
     * Handles the results of the name, gender, birthday and size screens. A result with no intent,
     * or with no cached profile, is ignored and nothing is saved. Otherwise every field of the request model is first
     * refilled from the cached profile, and only then is the changed field overwritten. This way
     * each save sends a complete profile rather than just one field. userInfoExtend must already
     * be set, either by getData or by an earlier successful save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && userInfoExtend != null) {
            // Name, sex and birthday come from this activity's fields, and the head image from the
            // cached profile rather than the headImage field.
            userInfoExtendRequestModel.setName(lastName);
            userInfoExtendRequestModel.setSex(sex);
            userInfoExtendRequestModel.setBirthDay(birthDay);
            putSizes();
            userInfoExtendRequestModel.setHeadImage(userInfoExtend.getHeadImage());
            switch (requestCode) {
                case MY_PROFILE_NAME:
                    // Storing the name in lastName keeps it for later saves of other fields.
                    this.lastName = data.getStringExtra("name");
                    tv_my_profile_name.setText(data.getStringExtra("name"));
                    userInfoExtendRequestModel.setName(data.getStringExtra("name"));
                    break;
                case MY_PROFILE_GENDER:
                    // When no gender extra is present the value is -1, which sex2Str shows as an
                    // empty label.
                    int gender = data.getIntExtra("gender", -1);
                    Log.d("MyProfileActivity", gender + "");
                    sex = gender;
                    userInfoExtendRequestModel.setSex(sex);
                    String text = sex2Str(sex);
                    tv_my_profile_gender.setText(text);
                    break;
                case MY_PROFILE_BIRTHDAY:
                    // A missing extra gives 0, which is the epoch date.
                    Date birthday = new Date(data.getLongExtra("birthday", 0));
                    birthDay = birthday;
                    String birth = getTime(birthday);
                    // getTime formats as MM/dd/yyyy, so placeholder birthdays such as 01/01/1900
                    // are shown as blank instead of a date.
                    if (birth.contains("01/01/1900") || birth.contains("01/01/0001") || birth.contains("1/1/1900")) {
                        tv_my_profile_birthday.setText("");
                    } else {
                        // The formatted text is parsed back into a Date and shown through
                        // StringUtil.getMDY.
                        tv_my_profile_birthday.setText(StringUtil.getMDY(new Date(birth)));
                    }
                    userInfoExtendRequestModel.setBirthDay(birthday);
                    break;
                case MY_PROFILE_SIZE:
                    StringBuilder size = new StringBuilder();
                    // Each missing extra falls back to the cached value, so a partial result keeps
                    // the other sizes.
                    double height = data.getDoubleExtra("height", userInfoExtend.getHeight());
                    double weight = data.getDoubleExtra("weight", userInfoExtend.getWeight());
                    int bust = data.getIntExtra("bust", userInfoExtend.getBust());
                    int waist = data.getIntExtra("waist", userInfoExtend.getWaist());
                    int hips = data.getIntExtra("hips", userInfoExtend.getHip());
                    String dailySize = data.getStringExtra("dailySize");
                    if (TextUtils.isEmpty(dailySize)) {
                        dailySize = userInfoExtend.getDailySize();
                    }
                    // Units are fixed to in and lb here, and zero values are left out. With height
                    // 65.0, weight 0, bust 34 and daily size "M", the text is the height_ label,
                    // then 65.0in, the bust_ label, 34in, then M.
                    String h = height == 0 ? "" : getString(R.string.height_) + height + "in" + ", ";
                    String w = weight == 0 ? "" : getString(R.string.weight_) + weight + "lb" + ", ";
                    String b = bust == 0 ? "" : getString(R.string.bust_) + bust + "in" + ", ";
                    size.append(h).append(w).append(b).append(dailySize == null ? "" : dailySize);
                    // If nothing at all is known, the row shows the add_now prompt.
                    if (TextUtils.isEmpty(size.toString())) {
                        text_size.setText(getString(R.string.add_now));
                    } else {
                        text_size.setText(size.toString());
                    }

                    // Waist and hips are sent even though the summary does not show them.
                    userInfoExtendRequestModel.setHeight(height);
                    userInfoExtendRequestModel.setWeight(weight);
                    userInfoExtendRequestModel.setBust(bust);
                    userInfoExtendRequestModel.setWaist(waist);
                    userInfoExtendRequestModel.setHip(hips);
                    userInfoExtendRequestModel.setDailySize(dailySize);
                    break;
            }
            saveInfo();
        }
    }

    /**
     * Size summary row, looked up in initView.
     */
    private FontTextView text_size;

    public void getData() {
        // A null user means nobody is signed in. In that case the views keep their layout defaults
        // and userInfoExtend stays null, which turns off result handling.
        user = SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
        if (user != null) {
            // A stored user must carry an extended profile, since getLastName is called on it with
            // no check.
            userInfoExtend = user.getUserInfoExtend();
            lastName = userInfoExtend.getLastName();
            headImage = userInfoExtend.getHeadImage();
            if (headImage != null) {
                // The head image is loaded center-cropped into the round view, with the default
                // head image on error; when it is null, the layout's image stays.
                Glide.with(this).load(headImage).centerCrop().error(R.mipmap.default_headimg).into(iv_my_profile_head);
            }
            tv_my_profile_name.setText(lastName);
            sex = userInfoExtend.getSex();
            String textSex = sex2Str(sex);
            tv_my_profile_gender.setText(textSex);
            birthDay = userInfoExtend.getBirthDay();
            // TimeUtil.getBirthMDY is only used to spot the 01/01/1900 placeholder, which is shown
            // blank; the text that is shown comes from StringUtil.getMDY.
            String textBrith = TimeUtil.getBirthMDY(birthDay).contains("01/01/1900") ? "" : StringUtil.getMDY(birthDay);
            tv_my_profile_birthday.setText(textBrith);
            tv_my_profile_email_manager.setText(user.getUserInfo().getEmail());
            double height = userInfoExtend.getHeight();
            String.format("%.2f", height);
            userInfoExtend.getHeightUnit();
            double weight = userInfoExtend.getWeight();
            String.format("%.2f", weight);
            userInfoExtend.getWeightUnit();
            bust = userInfoExtend.getBust();
            userInfoExtend.getBustUnit();
            userInfoExtend.getDailySize();
            StringBuilder sb = new StringBuilder();
            int tmp = userInfoExtend.getBust();
            // Stored units are used when present, with in and lb as defaults; the bust unit is
            // appended as stored. For height 65.5 with no unit, weight 0 and daily size "M", the
            // text is the height_ label, 65.5in, then M.
            String h = height == 0 ? "" : getString(R.string.height_) + height + (TextUtils.isEmpty(userInfoExtend.getHeightUnit()) ? "in" : userInfoExtend.getHeightUnit()) + ", ";
            String w = weight == 0 ? "" : getString(R.string.weight_) + weight + (TextUtils.isEmpty(userInfoExtend.getWeightUnit()) ? "lb" : userInfoExtend.getWeightUnit()) + ", ";
            String b = tmp == 0 ? "" : getString(R.string.bust_) + tmp + userInfoExtend.getBustUnit() + ", ";
            sb.append(h).append(w).append(b).append(userInfoExtend.getDailySize() == null ? "" : userInfoExtend.getDailySize());
            if (TextUtils.isEmpty(sb.toString())) {
                text_size.setText(getString(R.string.add_now));
            } else {
                text_size.setText(sb.toString());
            }
        }
    }

    /**
     * Maps 0 to male, 1 to female and 2 to rather not say; any other code, -1 included, gives an
     * empty string.
     */
    private String sex2Str(int sex) {
        String textSex = "";
        switch (sex) {
            case 0:
                textSex = getString(R.string.male);
                break;
            case 1:
                textSex = getString(R.string.female);
                break;
            case 2:
                textSex = getString(R.string.rather_not_say);
                break;
        }
        return textSex;
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone; 1
     * January 1900 becomes "01/01/1900".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new  SimpleDateFormat("MM/dd/yyyy");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // Name, gender, birthday and size are opened for a result; the head image and email
        // screens are not, so in this class a new head image is applied only in onEvent.
        switch (v.getId()) {
            case R.id.rl_settings_manage_shopping_address:
                jumpActivity(ShippingActivity.class);
                break;
            case R.id.rl_settings_manage_billing_address:
                jumpActivity(BilingActivity.class);
                break;
            case R.id.rl_my_profile_head:
                Intent intentHead = new Intent(this, HeadActivity.class);
                intentHead.putExtra("headimage", headImage);
                startActivity(intentHead);
                break;
            case R.id.rl_my_profile_name:
                Intent intentName = new Intent(this, NameActivity.class);
                // The name that is shown is passed on as the starting value to edit.
                intentName.putExtra("name", tv_my_profile_name.getText().toString());
                startActivityForResult(intentName, MY_PROFILE_NAME);
                break;
            case R.id.rl_my_profile_gender:
                Intent intentGender = new Intent(this, GenderActivity.class);
                intentGender.putExtra("gender", sex);
                startActivityForResult(intentGender, MY_PROFILE_GENDER);
                break;
            case R.id.rl_my_profile_birthday:
                Intent intentBirthday = new Intent(this, BirthdayActivity.class);
                // birthDay is set by getData or a birthday result; with none, no extra is sent.
                if (birthDay != null) {
                    intentBirthday.putExtra("birthday", birthDay.getTime());
                }
                startActivityForResult(intentBirthday, MY_PROFILE_BIRTHDAY);
                break;
            case R.id.rl_my_profile_size:
                Intent intentSize = new Intent(this, SizeActivity.class);
                // No current sizes are sent; whatever SizeActivity leaves out is filled from the
                // cache in onActivityResult.
                startActivityForResult(intentSize, MY_PROFILE_SIZE);
                break;
            case R.id.rl_my_profile_email_manager:
                Intent intent = new Intent(this, EmailManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.data_applay:
                initApply();
                break;
            default:
                break;
        }
    }

    private void initApply() {
        // The loading dialog is shown before the request, and both callbacks dismiss it.
        LoadDialog.show(mActivity);
        // The check request carries an empty CheckEmailManagerRequestModel.
        CheckEmailManagerRequestModel checkEmailManagerRequestModel = new CheckEmailManagerRequestModel();
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).getCheckEmailAddress(RetrofitUtils.getRequestBody(checkEmailManagerRequestModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadDialog.dismiss(mActivity);
                try {
                    // A null body or missing data throws inside the try, is printed, and gives the
                    // user no message.
                    String result = response.body().toString();
                    CheckEmailAddressResultModel bindUserEmailResultModel = new Gson().fromJson(result, CheckEmailAddressResultModel.class);
                    if (bindUserEmailResultModel.getData().isIsVerifyEmail()) { // true:邮箱已验证，直接申请数据；false:需要重新发邮件验证
                        Intent intent = new Intent(mActivity, ApplyDataActivity.class);
                        // fromType 1 tells ApplyDataActivity which screen opened it.
                        intent.putExtra("fromType", 1);
                        startActivity(intent);
                    } else { // 校验不通过
                        verEmail();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mActivity);
            }
        });

    }

    private void verEmail() {
        // Two-button dialog; only the continue button sends a request, and the back button's
        // handler is empty.
        new DoubleBtnDialogFragment.Builder()
                .setTitle(getString(R.string.email_vertify))
                .setMessage(getString(R.string.verify_your_identity_first))
                .setOnDialogContinueBtnClickedListener(getString(R.string.verify), new DoubleBtnDialogFragment.OnDialogContinueBtnClickedListener() {
                    @Override
                    public void onDialogContinueBtnClick() {
                        BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
                        // The empty request model is turned into JSON, passed through
                        // Assistant.getBoxing, and sent as application/text.
                        String json = JsonHelper.convertJsonToStr(requestModel);
                        String jsonBoxString = Assistant.getBoxing(json);
                        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), jsonBoxString);
                        retrofit2.Call<String> call = RetrofitUtils.getInstance(mActivity, "http://192.168.7.206:4500/api/login/register/").create(ShowApi.class).getSendGDPRCheckEmail(body);
                        call.request().newBuilder().build();
                        // The loading dialog shown here is dismissed by mBindUserEmailListener.
                        LoadDialog.show(mActivity);
                        call.enqueue(mBindUserEmailListener);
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
     * Raw Callback for the verification-email request.
     */
    Callback mBindUserEmailListener = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {

            LoadDialog.dismiss(mActivity);
            try {
                JSONObject json = new JSONObject(response.body().toString());
                // Only a true Success field shows the confirmation with the signed-in user's
                // email; false or a parse error shows nothing.
                if (json.optBoolean("Success")) { // 验证邮件发送成功
                    new OneBtnDialogFragment.Builder()
                            .setTitle("Send Verification Email")
                            .setMessage("A link has been sent to " + UserUtil.getUser().getUserInfo().getEmail() + "\n Just click the link in the email we sent you!")
                            .setBtnText("OK")
                            .setOnDialogBtnClickedListener(new OneBtnDialogFragment.OnDialogBtnClickedListener() {
                                @Override
                                public void onDialogBtnClicked() {

                                }
                            }).show(mActivity.getSupportFragmentManager(), OneBtnDialogFragment.class.getSimpleName());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
        }
    };

    private void jumpActivity(Class clazz) {
        // With no LoginUser instance, the login screen opens instead of the requested one.
        if (LoginUser.getInstance() == null) {
            startActivity(new Intent(mActivity, LoginActivty.class));
        } else {
            Intent intent = new Intent(mActivity, clazz);
            // FLAG_ACTIVITY_NEW_TASK is added only to the target screen's intent, not to the login
            // intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        // Records this screen's resume time with the Firebase Performance start trace, keyed by
        // the full class name, as onCreate and onStart do.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity");
        super.onStart();
    }
}
