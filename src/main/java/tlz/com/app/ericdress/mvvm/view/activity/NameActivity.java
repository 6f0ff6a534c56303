/*
 * Lets the user edit a name passed in the "name" extra and sends it back to the caller. The caller
 * always receives result code MyProfileActivity.MY_PROFILE_NAME with a "name" extra. The done
 * button sends the edited text, but only if it is non-empty. The back key and onClickFinish send
 * the original value unchanged. onCreate prefills the field and focuses it, then opens the
 * keyboard after a short delay.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Timer;
import java.util.TimerTask;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class NameActivity extends BaseActivity {
    private FontEditText et_name;
    private ImageView iv_name_done;
    /**
     * The value received in the intent; every exit path except the done button returns this
     * unchanged.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.NameActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        HideUtil.init(this);
        initView();
        userName = getIntent().getStringExtra("name");
        et_name.setText(userName);
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        // A one-shot Timer fires after 200 ms, once the field has focus. It toggles the soft
        // keyboard, which opens it if hidden, then cancels itself so its thread stops after the
        // single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 200);
        iv_name_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backValue();
            }
        });

        EventUtil.pushScreenEvent("setting_name");
    }

    /**
     * Only an empty string is refused: "  " passes the isEmpty check and is returned as the name.
     */
    private void backValue() {
        String sName = et_name.getText().toString();
        if (!sName.isEmpty()) {
            Intent i = new Intent();
            i.putExtra("name", sName);
            // Uses the same result code as the cancel paths, so the caller tells an edit from a
            // cancel only by comparing the returned value.
            setResult(MyProfileActivity.MY_PROFILE_NAME, i);
            finish();
        } else {
            ToastUtils.showShort(getString(R.string.name_cannot_empty));
        }
    }

    private void initView() {
        et_name = findViewById(R.id.et_name);
        iv_name_done = findViewById(R.id.iv_name_done);
    }

    /**
     * The back key finishes with the original name and returns false; any other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean r = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            r = false;
            Intent i = new Intent();
            i.putExtra("name", userName);
            setResult(MyProfileActivity.MY_PROFILE_NAME, i);
            finish();
        } else {
            r = super.onKeyDown(keyCode, event);
        }
        return r;
    }

    /**
     * Overrides the base class's finish handler to return the original name, the same way the back
     * key does.
     */
    @Override
    public void onClickFinish(View view) {
        Intent i = new Intent();
        i.putExtra("name", userName);
        setResult(MyProfileActivity.MY_PROFILE_NAME, i);
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.NameActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.NameActivity");
        super.onStart();
    }
}
