/*
 * Shows the password form for binding an email address that has no account yet. initView finds the
 * views and registers this fragment as the click listener for the show/hide, clear and submit
 * controls. initDynamicEvent adds text watchers so that each clear icon appears only while its
 * field has text. onClick toggles masking for the password and confirmation fields, using each eye
 * icon's tag as its state. It clears fields on request and passes submit to the host
 * BindEmailActivity.
 */
package tlz.com.app.ericdress.mvvm.view.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.activity.BindEmailActivity;

/**
 * 未注册的邮箱绑定/修改密码
 */

public class BindEmail_Email_UnRegister_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the email text view; nothing in this class sets its text.
     */
    private FontTextView ftv_email_fragment;//emial 显示
    /**
     * Password field and confirmation field, each with its own eye icon and clear icon.
     */
    private FontEditText fet_pwd_fragment,fet_cfpwd_fragment;//密码
    /**
     * Eye and clear icons for the password field; the confirmation field has a matching pair
     * declared separately.
     */
    private ImageView iv_showOrHide_pwd_fragment,iv_clear_pwd_fragment;//显示隐藏密码
    private FontTextView ftv_submit_fragment;//提交

    private ImageView iv_showOrHide_cfpwd_fragment;
    private ImageView iv_clear_cfpwd_fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_email__email__un_register_, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initDynamicEvent();
    }

    private void initView(View view) {
        ftv_email_fragment = (FontTextView) view.findViewById(R.id.ftv_email_fragment);
        fet_pwd_fragment = (FontEditText) view.findViewById(R.id.fet_pwd_fragment);
        iv_showOrHide_pwd_fragment = (ImageView) view.findViewById(R.id.iv_showOrHide_pwd_fragment);
        iv_clear_pwd_fragment = (ImageView) view.findViewById(R.id.iv_clear_pwd_fragment);
        ftv_submit_fragment = (FontTextView) view.findViewById(R.id.ftv_submit_fragment);
        // All click listeners are registered in initView, so initDynamicEvent only needs to add
        // text watchers.
        iv_clear_pwd_fragment.setOnClickListener(this);
        iv_showOrHide_pwd_fragment.setOnClickListener(this);

        fet_cfpwd_fragment = (FontEditText) view.findViewById(R.id.fet_cfpwd_fragment);
        iv_showOrHide_cfpwd_fragment = (ImageView) view.findViewById(R.id.iv_showOrHide_cfpwd_fragment);
        iv_clear_cfpwd_fragment = (ImageView) view.findViewById(R.id.iv_clear_cfpwd_fragment);
        iv_clear_cfpwd_fragment.setOnClickListener(this);
        iv_showOrHide_cfpwd_fragment.setOnClickListener(this);

        ftv_submit_fragment.setOnClickListener(this);
    }

    private void initDynamicEvent() {
        fet_pwd_fragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text. Tapping it calls
                // setText(""), which fires this watcher with length 0 and hides the icon again.
                if (s.length()>0){
                    iv_clear_pwd_fragment.setVisibility(View.VISIBLE);
                }else {
                    iv_clear_pwd_fragment.setVisibility(View.GONE);
                }
            }
        });

        fet_cfpwd_fragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same visibility rule to the confirmation field's clear icon.
                if (s.length()>0){
                    iv_clear_cfpwd_fragment.setVisibility(View.VISIBLE);
                }else {
                    iv_clear_cfpwd_fragment.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_showOrHide_pwd_fragment://显示/隐藏 密码
                // The icon's tag holds the state: "hide" means the text is currently masked. Any
                // other value is treated as shown, so the next tap masks it. The tag must already
                // be set before the first tap, because getTag() is dereferenced directly.
                if (iv_showOrHide_pwd_fragment.getTag().equals("hide")) {
                    fet_pwd_fragment.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //显示密码
                    // Puts the cursor back at the end of the text after the display mode changes.
                    fet_pwd_fragment.setSelection(fet_pwd_fragment.getText().length());
                    iv_showOrHide_pwd_fragment.setTag("show");
                    // The image changes together with the tag, so the icon always matches the
                    // current state.
                    iv_showOrHide_pwd_fragment.setImageResource(R.mipmap.login_invisible_gone);
                } else {
                    fet_pwd_fragment.setTransformationMethod(PasswordTransformationMethod.getInstance());  //隐藏密码
                    fet_pwd_fragment.setSelection(fet_pwd_fragment.getText().length());
                    iv_showOrHide_pwd_fragment.setTag("hide");
                    iv_showOrHide_pwd_fragment.setImageResource(R.mipmap.login_invisible);
                }
                break;

            case R.id.iv_clear_pwd_fragment://清除密码输入内容
                // Emptying the field fires the text watcher, which hides this clear icon.
                fet_pwd_fragment.setText("");
                break;

            case R.id.iv_showOrHide_cfpwd_fragment://显示/隐藏 密码
                // Uses the same toggle logic as the password field, but keeps its state in the
                // confirmation icon's own tag.
                if (iv_showOrHide_cfpwd_fragment.getTag().equals("hide")) {
                    fet_cfpwd_fragment.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //显示密码
                    fet_cfpwd_fragment.setSelection(fet_cfpwd_fragment.getText().length());
                    iv_showOrHide_cfpwd_fragment.setTag("show");
                    iv_showOrHide_cfpwd_fragment.setImageResource(R.mipmap.login_invisible_gone);
                } else {
                    fet_cfpwd_fragment.setTransformationMethod(PasswordTransformationMethod.getInstance());  //隐藏密码
                    fet_cfpwd_fragment.setSelection(fet_cfpwd_fragment.getText().length());
                    iv_showOrHide_cfpwd_fragment.setTag("hide");
                    iv_showOrHide_cfpwd_fragment.setImageResource(R.mipmap.login_invisible);
                }
                break;

            case R.id.iv_clear_cfpwd_fragment://清除密码输入内容
                fet_cfpwd_fragment.setText("");
                break;

            case R.id.ftv_submit_fragment://提交
                ((BindEmailActivity) getActivity()).showBindEmailForm();
                break;

            default:break;
        }
    }
}
