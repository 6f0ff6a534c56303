/*
 * Takes an email address and asks the server to start password recovery for it. Tapping the button
 * or its container, or pressing Done on the keyboard, runs checkEmail, which saves a valid address
 * into the email field. getListProduct then shows a loading dialog and sends the address through
 * PassportModel, with this activity as the Retrofit callback. onResponse reads the JSON body: a
 * nonzero Code shows the server Message, while zero shows a confirmation naming the address and
 * closes the screen after two seconds. The back image closes the screen, and the underlined link
 * opens registration.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 找回密码
 *
 */

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, Callback {
    /**
     * Set only by a successful checkEmail, and used in the confirmation toast.
     */
    String email = "";
    EditText mEtFindEmailPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.FindPasswordActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        mEtFindEmailPassword = (EditText) findViewById(R.id.et_find_email_password);
        findViewById(R.id.find_password_btn).setOnClickListener(this);
        findViewById(R.id.find_container).setOnClickListener(this);
        findViewById(R.id.find_password_image).setOnClickListener(this);
        TextView tv = ((TextView) findViewById(R.id.find_password));
        // Draws the link text underlined.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.setOnClickListener(this);
        initEvent();
        EventUtil.pushScreenEvent("seek_password");
    }

    private void initEvent() {
        mEtFindEmailPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done triggers the same path as the button. Returning true marks every editor
                // action as handled, so other actions do nothing further here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(findViewById(R.id.find_password_btn));
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_password_image:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            // Tapping the container behaves exactly like the button.
            case R.id.find_container:
            case R.id.find_password_btn:
                if (checkEmail(mEtFindEmailPassword.getText().toString())) {
                    getListProduct();
                }
                break;
            case R.id.find_password:
                startActivity(new Intent(this, RegisterActivity.class));
                // Finishing after starting registration keeps this screen out of the back stack.
                finish();
                break;
            default:
                break;
        }
    }


    public void getListProduct() {
        LoadDialog.show(this);
        // Sends the field's current text, which checkEmail has just accepted.
        PassportModel.getListProduct(this, mEtFindEmailPassword.getText().toString(), this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed first, so it closes even when the body is null.
        LoadDialog.dismiss(this);
        if (response.body() == null) {
            return;
        }
        try {
            // The body's string form is parsed as JSON; Code 0 means success.
            JSONObject jsonObject = new JSONObject(response.body().toString());
            if (jsonObject.optInt("Code") != 0) {
                ToastUtils.showToast(jsonObject.optString("Message"));
                return;
            }
            ToastUtils.showToast(String.format(getString(R.string.the_email_contain), email), 0xFF393940);
            // Posting on the EditText runs finish on the main thread 2000 ms later, leaving time
            // to read the toast.
            mEtFindEmailPassword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed request only logs and closes the dialog; the user sees no message.
        LogUtil.d(t);
        LoadDialog.dismiss(this);
    }

    private boolean checkEmail(String email) {
        boolean isRight = false;
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(R.string.email_can_not_empty);
        } else if (!email.contains("@") || !email.contains(".")) {
            ToastUtils.showToast(R.string.the_email_address_you_entered);
        } else {
            this.email = email;
            isRight = true;
        }
        return isRight;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.FindPasswordActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.FindPasswordActivity");
        super.onStart();
    }
}
