/*
 * Collects a data request or an authorization-cancellation reason from the signed-in user and
 * posts it with an optional contact email. The "fromType" extra picks the mode, 1 for a data
 * request and 2 for cancellation, and the screen closes at once when no user or user info is
 * stored. Submission checks the email and, in mode 1, a non-empty message, then hands off to the
 * view model with a callback that dismisses the load dialog and acts on the "Success" field of the
 * JSON reply.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.perf.metrics.AppStartTrace;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.VerificationUtils;
import tlz.com.app.ericdress.databinding.ActivityDataApplyBinding;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.ApplyDataViewModel;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.UserUtil;

public class ApplyDataActivity extends BaseActivity {
    private ActivityDataApplyBinding binding;
    private LoginUser user;
    /**
     * A default of 0 matches neither mode, so titles stay as laid out and an empty message may be
     * sent.
     */
    private int fromType;
    private ApplyDataViewModel viewModel = new ApplyDataViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ApplyDataActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_apply);
        fromType = getIntent().getIntExtra("fromType", 0);
        user = UserUtil.getUser();
        // The views need the user's email, so without a user or its info the activity finishes
        // before any listener is attached.
        if (user != null && user.getUserInfo() != null) {
            initView();
            initData();
        } else {
            finish();
        }
    }

    private void initView() {
        binding.accountEmail.setText(StringUtil.getString(R.string.account_) + user.getUserInfo().getEmail());
        if (fromType == 1) {
            binding.cancelAuthTips.setVisibility(View.GONE);
            binding.title.setText(StringUtil.getString(R.string.application_for_data));
        }
        if (fromType == 2) {
            binding.cancelAuthTips.setVisibility(View.VISIBLE);
            binding.title.setText(StringUtil.getString(R.string.cancellation_of_authorization));
            binding.contentName.setText(StringUtil.getString(R.string.reason_for_cancellation));
            binding.message.setHint(StringUtil.getString(R.string.please_describe_your_reason));
        }
    }

    private void initData() {
        // Checking the box hides it and shows the input area; there is no way back, since the box
        // itself is gone.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.checkBox.setVisibility(View.GONE);
                    binding.inputContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 2000, e.g. 57 characters reads "57/2000"; this
                // code only displays the limit.
                binding.messageSize.setText(s.toString().length() + "/2000");
                // The missing-content tip hides once text exists, and in cancellation mode on any
                // edit, because a reason is optional there.
                if (fromType == 2 || s.length() > 0) {
                    binding.contentTips.setVisibility(View.GONE);
                }
            }
        });
        binding.tvDataApplySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = binding.message.getText().toString();
                String email = binding.emailContainer.getText().toString();
                // An empty email passes; only a non-empty one must match the email format.
                if (!TextUtils.isEmpty(email) && !VerificationUtils.isEmail(email)) {
                    ToastUtils.showRed(StringUtil.getString(R.string.the_email_address_you_entered));
                    return;
                }
                if (fromType == 1 && message.length() == 0) {
                    binding.contentTips.setVisibility(View.VISIBLE);
                    return;
                }
                // The server request type is the mode plus 3, so mode 1 sends 4 and mode 2 sends
                // 5.
                viewModel.postGDPRContent(message, fromType + 3, email, mCallBack);
                LoadDialog.show(mActivity);
            }
        });
    }

    private retrofit2.Callback<String> mCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            LoadDialog.dismiss(mActivity);
            LogUtil.d(response.body());
            try {
                // A body that is not a JSON object ends in the catch and is only logged; a false
                // or missing "Success" shows nothing.
                boolean success = new JSONObject(response.body()).optBoolean("Success");
                if (success) {
                    ToastUtils.showLongToast(StringUtil.getString(R.string.we_will_handle_your_issue_within));
                    // Mode 1 clears the form for another request; mode 2 reports RESULT_OK to the
                    // caller and closes.
                    if (fromType == 1) {
                        binding.message.setText("");
                        binding.emailContainer.setText("");
                    } else if (fromType == 2) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // On a network failure only the dialog is dismissed, with no message to the user.
            LoadDialog.dismiss(mActivity);
        }
    };

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ApplyDataActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ApplyDataActivity");
        super.onStart();
    }
}
