/*
 * Lets a signed-in user change their password. onCreate reads the stored login user once and keeps
 * its email and stored password value in fields. The confirm button's listener checks the three
 * inputs locally against that value and, only if every check passes, posts a change request whose
 * reply comes back to onResponse or onFailure on this activity. onResume may cover the form with a
 * non-cancelable dialog that closes the screen. Each input field has a watcher that strips spaces
 * and caps the length.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.security.MessageDigest;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.ChangePasswordRequestModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.LoginUserModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ChangePasswordActivity extends BaseActivity implements retrofit2.Callback {

    private EditText et_old_password;
    private EditText et_new_password;
    private EditText et_confirm_password;
    private TextView tv_Confirm;
    /**
     * Taken from the stored login user in onCreate; password is the value that encodeMd5 of the
     * typed old password must equal.
     */
    private String email;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ChangePasswordActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        HideUtil.init(this);
        initView();
        // A login user must already be stored under UserKey, since getUserInfo is called on the
        // result directly.
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(ChangePasswordActivity.this, AppContext.UserKey,"");
        LoginUserModel userInfo;
        userInfo = loginUser.getUserInfo();

        email = userInfo.getEmail();
        password = userInfo.getPassword();
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mPsaaword = et_old_password.getText().toString();
                String new_password = et_new_password.getText().toString();
                String confirm_password = et_confirm_password.getText().toString();
                if (TextUtils.isEmpty(et_old_password.getText())||TextUtils.isEmpty(et_new_password.getText())|| TextUtils.isEmpty(et_confirm_password.getText())){
                    ToastUtils.showToast(R.string.please_enter_all_information);
                    return;
                }
                // The checks run in order and stop at the first failure: a new password of at
                // least 6 characters, an old password whose shortened MD5 matches the stored
                // value, new equal to confirm, then new different from old. With old, new and
                // confirm all "abc123" and a matching stored value, the first three pass and the
                // last fails.
                if (new_password.length() > 5){
                    if (password.equals(encodeMd5(mPsaaword))){
                        if (new_password.equals(confirm_password)){
                            if (!mPsaaword.equals(confirm_password)){
                                ChangePasswordRequestModel changePasswordRequestModel = new ChangePasswordRequestModel();
                                changePasswordRequestModel.setOldPassword(mPsaaword);
                                changePasswordRequestModel.setNewPassword(new_password);
                                changePasswordRequestModel.setConfirmPassword(confirm_password);
                                // The request sends the plain typed strings, and the reply comes
                                // back to onResponse or onFailure here.
                                RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                                        .create(ShowApi.class)
                                        .postChangePassword(RetrofitUtils.getRequestBody(changePasswordRequestModel))
                                        .enqueue(ChangePasswordActivity.this);
                            }else {
                                ToastUtils.showToast(R.string.password_not_match);
                            }

                        }else {
                            ToastUtils.showToast(R.string.password_not_match);
                        }
                    }else{
                        ToastUtils.showToast(R.string.password_not_match);
                    }
                }else{
                    ToastUtils.showToast(R.string.the_password_should);
                }
            }
        });
        EventUtil.pushScreenEvent("change_password");
    }

    private void initView() {
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        tv_Confirm = findViewById(R.id.tv_Confirm);

        setEditTextInhibitInputSpace(et_old_password);
        setEditTextInhibitInputSpace(et_new_password);
        setEditTextInhibitInputSpace(et_confirm_password);
    }

    /**
     * Hashes the string's bytes in the platform default charset. On any exception it returns null,
     * which never equals the stored password.
     */
    public static String encodeMd5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update((string).getBytes());
            return getEncode16(digest);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The 16 digest bytes become 32 lowercase hex digits, high nibble first, and the masks stop
     * sign extension of negative bytes. substring(8, 24) keeps the hex of bytes 4 to 11, so the
     * result is 16 characters.
     */
    private static String getEncode16(MessageDigest digest) {
        StringBuilder msg = new StringBuilder();
        for (byte bt : digest.digest()) {
            msg.append(Integer.toHexString((bt & 0x00f0) >> 4));
            msg.append(Integer.toHexString(bt & 0x000f));
        }
        return msg.substring(8, 24).toString();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An error status and an empty body both count as failure and keep the user on this
        // screen.
        if (!response.isSuccessful() || response.body() == null) {
            ToastUtils.showToast(R.string.failed_please_try_again);
            return;
        }
        LogUtils.e(response.body().toString());
        // Clearing the stored user signs the user out, so the login screen started next is needed
        // to sign in with the new password.
        SharedPreferencesUtil.saveData(ChangePasswordActivity.this,AppContext.UserKey,"");
        finish();
        Intent intent = new Intent(ChangePasswordActivity.this,LoginActivty.class);
        startActivity(intent);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ToastUtils.showToast(R.string.failed_please_try_again);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ChangePasswordActivity");
        super.onResume();
        // A stored type of 4 or 6 shows the blocking dialog naming FaceBook or Google, and other
        // values, including the default 0, leave the form usable. Because this runs in onResume,
        // it repeats whenever the screen returns to the foreground.
        int userType = (int) SharedPreferencesUtil.getData(Application.instance, AppContext.Key_userType, 0);
        Log.d("ChangePasswordActivity", "userType:" + userType);
        switch (userType) {
            case 4:
                showdialog("FaceBook");
                break;
            case 6:
                showdialog("Google");
                break;
            default:
                break;

        }
    }


    /**
     * The dialog ignores back presses and outside touches, so its OK button, which finishes the
     * activity, is the only way out.
     */
    private void showdialog(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.change_password_dialog, (ViewGroup) findViewById(R.id.change_password_dialog));
        TextView tv_dialog_msg = (TextView) dialogView.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_ok = (TextView) dialogView.findViewById(R.id.tv_dialog_ok);

        tv_dialog_msg.setText(String.format(getString(R.string.you_are_using), msg));
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        alertDialog.getWindow().setDimAmount(0);
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The view is set after show(), once the AlertDialog has built its own content, so this
        // view replaces that content instead of being overwritten by it.
        alertDialog.getWindow().setContentView(dialogView);
    }

    public void setEditTextInhibitInputSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Spaces are removed by joining the pieces between them, so "ab c" becomes "abc".
                // setText runs this listener again on text with no spaces, so the recursion goes
                // only one level deep.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    editText.setText(str1);
                    editText.setSelection(start);
                    ToastUtils.showToast(R.string.the_password_should);
                }
                // Text over 29 characters is cut to its first 29 with the cursor at the end; the
                // nested call from setText then sees 29 characters and does nothing.
                if (s.length() > 29) {
                    editText.setText(s.toString().substring(0, 29));
                    editText.setSelection(29);
                    ToastUtils.showToast(R.string.the_password_should);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ChangePasswordActivity");
        super.onStart();
    }
}
