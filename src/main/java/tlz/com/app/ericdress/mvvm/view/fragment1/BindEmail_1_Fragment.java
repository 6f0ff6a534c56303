/*
 * Collects an email address, checks it on the device, and posts it to the server to bind it to the
 * account. onViewCreated finds the views and wires the submit button. A tap on submit runs two
 * checks in onClick, and only an address that passes both reaches http_postBindEmail. That method
 * shows a loading dialog, sends the address with the default culture id through Retrofit, and
 * dismisses the dialog in both callbacks. The host activity must implement
 * OnBindEmailResultListener, or attaching fails.
 */
package tlz.com.app.ericdress.mvvm.view.fragment1;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.VerificationUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.FontCheckBox;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.BindEmailRequestModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;

/**
 * 绑定电子邮箱
 */

public class BindEmail_1_Fragment extends BaseFragment implements View.OnClickListener {


    private FontEditText fet_email_bindEmailActivity;
    private FontCheckBox fcb_send_update_bindEmailActivity;//接受订单更新提示
    private FontCheckBox fcb_send_advice_bindEmailActivity;//接收活动优惠信息
    /**
     * The submit button is the only view this fragment registers a click listener on.
     */
    private FontTextView ftv_submit_bindEmailActivity;
    @Override
    public String getTAG() {
        // Returns null, so this fragment supplies no tag to whatever reads getTAG.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_email_1_, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first because initEvent uses the submit button that initView finds.
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        fet_email_bindEmailActivity = (FontEditText) view.findViewById(R.id.fet_email_bindEmailActivity);
        fcb_send_update_bindEmailActivity = (FontCheckBox) view.findViewById(R.id.fcb_send_update_bindEmailActivity);
        fcb_send_advice_bindEmailActivity = (FontCheckBox) view.findViewById(R.id.fcb_send_advice_bindEmailActivity);
        ftv_submit_bindEmailActivity = (FontTextView) view.findViewById(R.id.ftv_submit_bindEmailActivity);
    }

    private void initEvent() {
        ftv_submit_bindEmailActivity.setOnClickListener(this);

    }

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is not attached.
     */
    private OnBindEmailResultListener mListener;

    public interface OnBindEmailResultListener {
        void onError(String title, String message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface makes attaching throw a RuntimeException.
        if (context instanceof OnBindEmailResultListener) {
            mListener = (OnBindEmailResultListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBindEmailResultListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ftv_submit_bindEmailActivity:
                // An empty address or one longer than 30 characters is rejected here, before the
                // format check. For example, a 31-character address stops at this line.
                if (fet_email_bindEmailActivity.getText().length() == 0 || fet_email_bindEmailActivity.getText().length()>30){
                    ToastUtils.showToast(R.string.sorry_email_incorrect);
                    return;
                }
                if (!VerificationUtils.isEmail(fet_email_bindEmailActivity.getText().toString()) || fet_email_bindEmailActivity.getText().toString().contains("@facebook.com")) {
                    ToastUtils.showToast(R.string.sorry_email_incorrect);
                    return;
                }
                http_postBindEmail(fet_email_bindEmailActivity.getText().toString());
                break;
            default:break;
        }

    }

    /***
     * 绑定邮箱
     */
    private void http_postBindEmail(String email) {
        // The dialog is shown before the request and is dismissed in both onResponse and
        // onFailure.
        LoadDialog.show(mActivity);
        BindEmailRequestModel requestModel = new BindEmailRequestModel();
        requestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        requestModel.setEmail(email);

        // The model is turned into a request body and the call is enqueued, so the result arrives
        // later in the callback.
        Call<String> stringCall = RetrofitUtils.getInstance().create(ShowApi.class).postBindEmial(RetrofitUtils.getRequestBody(requestModel));
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The body is read as JSON with a boolean Success and a string Message. Only a
                    // failure produces a toast; success causes no UI change here.
                    if (!jsonObject.getBoolean("Success")){
                        ToastUtils.showToast(""+jsonObject.getString("Message"),1);
                    }
                } catch (JSONException e) {
                    // If Success or Message is missing, the exception is printed and control still
                    // falls through to dismiss the dialog.
                    e.printStackTrace();
                }
                LoadDialog.dismiss(mActivity);
            }

            @Override
            public void onFailure(Call<String> call ,Throwable t) {
                // Network failures are only logged, so the user sees no message beyond the dialog
                // closing.
                Log.d("BindEmail_1_Fragment",""+t.getLocalizedMessage());
                LoadDialog.dismiss(mActivity);
            }
        });

    }
}
