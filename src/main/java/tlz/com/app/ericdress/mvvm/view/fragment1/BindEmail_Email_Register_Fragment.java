/*
 * Handles the password step of binding an e-mail that already has an account. It finds the e-mail
 * label, the password field and two icons. One icon clears the field, and the other switches it
 * between masked and plain text. A text watcher shows the clear icon only while the field holds
 * text.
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

/**
 * 已注册的邮箱绑定: the e-mail address and the password of its account.
 */

public class BindEmail_Email_Register_Fragment extends Fragment implements View.OnClickListener {

    private FontTextView ftv_email_fragment;//emial 显示
    private FontEditText fet_pwd_fragment;//密码
    private ImageView iv_showOrHide_pwd_fragment,iv_clear_pwd_fragment;//显示隐藏密码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_email__email__register_, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found first, because the watcher added next uses the password field
        // and the clear icon.
        initView(view);
        initDynamicEvent();
    }

    private void initView(View view) {
        ftv_email_fragment = (FontTextView) view.findViewById(R.id.ftv_email_fragment);
        fet_pwd_fragment = (FontEditText) view.findViewById(R.id.fet_pwd_fragment);
        iv_showOrHide_pwd_fragment = (ImageView) view.findViewById(R.id.iv_showOrHide_pwd_fragment);
        iv_clear_pwd_fragment = (ImageView) view.findViewById(R.id.iv_clear_pwd_fragment);
        // Both icons go to this fragment's onClick, which tells them apart by view id.
        iv_clear_pwd_fragment.setOnClickListener(this);
        iv_showOrHide_pwd_fragment.setOnClickListener(this);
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
                // The clear icon shows only while the field holds text.
                iv_clear_pwd_fragment.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_showOrHide_pwd_fragment://显示/隐藏 密码
                // The icon's tag holds the state, as in the unregistered-email fragment: "hide"
                // means the password is masked and this click shows it.
                if ("hide".equals(iv_showOrHide_pwd_fragment.getTag())) {
                    fet_pwd_fragment.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //显示密码
                    // Keeps the cursor at the end of the text after the transformation changes.
                    fet_pwd_fragment.setSelection(fet_pwd_fragment.getText().length());
                    iv_showOrHide_pwd_fragment.setTag("show");
                    iv_showOrHide_pwd_fragment.setImageResource(R.mipmap.login_invisible_gone);
                } else {
                    // Any tag other than "hide", including none, lands here. The field is masked
                    // and the tag is set to "hide", so the next click unmasks it.
                    fet_pwd_fragment.setTransformationMethod(PasswordTransformationMethod.getInstance());  //隐藏密码
                    fet_pwd_fragment.setSelection(fet_pwd_fragment.getText().length());
                    iv_showOrHide_pwd_fragment.setTag("hide");
                    iv_showOrHide_pwd_fragment.setImageResource(R.mipmap.login_invisible);
                }
                break;

            case R.id.iv_clear_pwd_fragment://清除密码输入内容
                // Emptying the field makes the watcher hide the clear icon.
                fet_pwd_fragment.setText("");
                break;

            default:break;
        }
    }
}
