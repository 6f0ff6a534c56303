/*
 * Runs the signed-in user's e-mail settings screen through three Retrofit requests. On creation it
 * reads the stored login user, shows the user's address, and asks the server for that address's
 * status, which the activity itself receives and binds into the layout. One tap asks the server to
 * send a verification e-mail, with the reply handled by mSendCheckEmailListener. The other tap
 * first confirms a subscription in a two-button dialog, with the reply handled by
 * mBindUserEmailListener. Each request shows the shared loading dialog, and every callback closes
 * it before doing anything else.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.ActivityEmailManagerBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BaseNoParamsRequestModel;
import tlz.com.app.ericdress.models.RequestModel.CheckEmailManagerRequestModel;
import tlz.com.app.ericdress.models.ResultModel.BindUserEmailResultModel;
import tlz.com.app.ericdress.models.ResultModel.CheckEmailAddressResultModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.DoubleBtnDialogFragment;
import tlz.com.app.ericdress.mvvm.view.dialog.OneBtnDialogFragment;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * The activity is itself the callback only for the status request started in initData; the other
 * two requests have their own callback fields.
 */
public class EmailManagerActivity extends BaseActivity implements retrofit2.Callback ,View.OnClickListener {
    private ActivityEmailManagerBinding binding;
    private LoginUser loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.EmailManagerActivity");
        super.onCreate(savedInstanceState);
        // The binding returned here is used by initData and initEvent, so it must be set before
        // they run.
        binding = DataBindingUtil.setContentView( this,R.layout.activity_email_manager);
        initData();
        initEvent();

    }

    public void initData(){
        // Kept in a field because the verification reply reuses the user's e-mail in its dialog
        // message.
        loginUser=SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
        binding.tvEmailManagerEmail.setText(loginUser.getUserInfo().getEmail());
        // Closed by onResponse or onFailure below, whichever the enqueued call reaches.
        LoadDialog.show(this);
        CheckEmailManagerRequestModel requestModel = new CheckEmailManagerRequestModel();
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).
                getCheckEmailAddress(RetrofitUtils.getRequestBody(requestModel)).enqueue(this);

    }
    /**
     * Both views share onClick, which tells them apart by view id.
     */
    public void initEvent(){
           binding.tvVertifyEmailText.setOnClickListener(this);
           binding.tvSubscribeEmailText.setOnClickListener(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(this);
        // With an empty body, only the address set in initData is shown, and no status is bound.
        if (response.body() == null) {
            return;
        }
        String json = response.body().toString();
        CheckEmailAddressResultModel data = new Gson().fromJson(json, CheckEmailAddressResultModel.class);
        binding.setCheckEmailAddressResultModel(data);
        binding.executePendingBindings();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
    }


    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.tv_vertify_email_text:
                   // The "link sent" dialog opens from mSendCheckEmailListener once the server
                   // reports success.
                   BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
                   LoadDialog.show(this);
                   // The request body comes from a model with no parameters. The reply goes to
                   // mSendCheckEmailListener, not to this activity.
                   RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").
                           create(ShowApi.class).getSendGDPRCheckEmail(RetrofitUtils.getRequestBody(requestModel)).enqueue(mSendCheckEmailListener);
                   break;
               case R.id.tv_subscribe_email_text:
                     // Only the OK button sends the subscribe request. "DON'T ALLOW" just closes
                     // the dialog without a request.
                     new DoubleBtnDialogFragment.Builder()
                             .setTitle("Sign Up for Emails")
                             .setMessage("Email me when discounts and sales")
                             .setOnDialogContinueBtnClickedListener("OK", new DoubleBtnDialogFragment.OnDialogContinueBtnClickedListener() {
                                 @Override
                                 public void onDialogContinueBtnClick() {
                                     BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
                                     LoadDialog.show(EmailManagerActivity.this);
                                     RetrofitUtils.getInstance(Application.getContext(),"http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                                             .getBindUserSubEmail(RetrofitUtils.getRequestBody(requestModel)).enqueue(mBindUserEmailListener);
                                 }
                             })
                             .setOnDialogBackBtnClickedListener("DON'T ALLOW", new DoubleBtnDialogFragment.OnDialogBackBtnClickedListener() {
                                 @Override
                                 public void onDialogBaceBtnClick() {

                                 }
                             })
                             .show(getSupportFragmentManager(), DoubleBtnDialogFragment.class.getName());
                      break;
               default:break;

           }
    }

    /**
     * The loading dialog is closed here. A reply whose Success is true opens the "link sent"
     * dialog, and a failed request is reported.
     */
    retrofit2.Callback mSendCheckEmailListener = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(EmailManagerActivity.this);
            try {
                // Only the reply's Success flag is read. A missing or non-boolean flag gives false
                // through optBoolean, and malformed JSON lands in the catch, so in neither case is
                // a dialog shown.
                if (response.body() != null && new JSONObject(response.body().toString()).optBoolean("Success")) {
                    showMailDialog("A link has been sent to "+loginUser.getUserInfo().getEmail()
                            +"\n Just click the link in the email we sent you!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(EmailManagerActivity.this);
            // Unlike the other two requests, a failure here is reported to the user through the
            // same dialog.
            showMailDialog("The email could not be sent. Please try again.");
        }
    };

    /**
     * Shows the verification e-mail dialog with the given message; its button only closes it. The
     * reply can come after the user has left this screen, and showing then would throw, so
     * nothing is shown then.
     */
    private void showMailDialog(String message) {
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        new OneBtnDialogFragment.Builder()
                .setTitle("Send Verification Email")
                .setMessage(message)
                .setBtnText("OK")
                .setOnDialogBtnClickedListener(new OneBtnDialogFragment.OnDialogBtnClickedListener() {
                    @Override
                    public void onDialogBtnClicked() {

                    }
                })
                .show(mActivity.getSupportFragmentManager(), OneBtnDialogFragment.class.getSimpleName());
    }

    /**
     * Handles the subscribe reply. When the parsed model is non-null and reports success, the
     * subscribe button is hidden and the subscribed label shown in its place. Any other reply
     * leaves both views as they were.
     */
    retrofit2.Callback mBindUserEmailListener = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(EmailManagerActivity.this);
            if (response.body() == null) {
                return;
            }
            LogUtil.d("zsj","response"+response.body().toString());
            BindUserEmailResultModel data = new Gson().fromJson(response.body().toString(), BindUserEmailResultModel.class);
               if (data!=null&&data.isSuccess()){
                   binding.tvSubscribeEmailText.setVisibility(View.GONE);
                   binding.tvSubscribedEmailText.setVisibility(View.VISIBLE);
               }

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // The subscribe button stays visible, so the user can tap it again.
            LoadDialog.dismiss(EmailManagerActivity.this);
        }
    };

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.EmailManagerActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.EmailManagerActivity");
        super.onStart();
    }
}
