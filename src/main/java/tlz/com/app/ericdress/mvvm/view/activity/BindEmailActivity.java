/*
 * Runs a one-container email-binding screen. onCreate inflates the layout, wires the close icon
 * and puts the unregistered-email fragment into the container; showBindEmailForm later swaps in
 * BindEmail_1_Fragment. Each fragment is created once and kept in a field, and every swap uses
 * replace, so the container holds one fragment at a time.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment1.BindEmail_1_Fragment;
import tlz.com.app.ericdress.mvvm.view.fragment1.BindEmail_Email_Register_Fragment;
import tlz.com.app.ericdress.mvvm.view.fragment1.BindEmail_Email_UnRegister_Fragment;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Hosts the email-binding flow in one container and always opens on the unregistered-email
 * fragment, whose SUBMIT goes on to BindEmail_1_Fragment. It also listens for results from
 * BindEmail_1_Fragment.
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener, BindEmail_1_Fragment.OnBindEmailResultListener {
    private ImageView iv_close_bindEmailActivity;
    private FrameLayout fl_fragment_container_bindEmailActivity;
    private FragmentTransaction ft;
    private BindEmail_Email_UnRegister_Fragment unRegister_fragment;
    private BindEmail_Email_Register_Fragment register_fragment;
    private BindEmail_1_Fragment bindEmail_1_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start-trace time is recorded under this class name ahead of super, as onStart and
        // onResume below also do.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.BindEmailActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        initView();
        initFirstView();

        EventUtil.pushScreenEvent("bind_email");
    }

    private void initView() {
        iv_close_bindEmailActivity = (ImageView) findViewById(R.id.iv_close_bindEmailActivity);
        iv_close_bindEmailActivity.setOnClickListener(this);
        fl_fragment_container_bindEmailActivity = (FrameLayout) findViewById(R.id.fl_fragment_container_bindEmailActivity);
    }

    /**
     * Runs on each onCreate. After the activity is recreated the fields are null again, so a fresh
     * fragment replaces whatever the fragment manager restored. commitAllowingStateLoss lets the
     * commit go through even after state has been saved, but that change is then not kept in the
     * saved state.
     */
    private void initFirstView(){
        ft = getSupportFragmentManager().beginTransaction();
        if(unRegister_fragment == null){
            unRegister_fragment = new BindEmail_Email_UnRegister_Fragment();
        }
        ft.replace(R.id.fl_fragment_container_bindEmailActivity,unRegister_fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the e-mail form, BindEmail_1_Fragment, in the container in place of the fragment there;
     * the unregistered-email fragment's SUBMIT goes on to it.
     */
    public void showBindEmailForm() {
        if (bindEmail_1_fragment == null) {
            bindEmail_1_fragment = new BindEmail_1_Fragment();
        }
        // There is no addToBackStack, so Back leaves the activity instead of returning to the
        // previous fragment; a second call reuses the same cached instance.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container_bindEmailActivity, bindEmail_1_fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled, and it finishes the activity without setting a result.
        switch (v.getId()){
            case R.id.iv_close_bindEmailActivity:
                this.finish();
                break;
        }
    }

    @Override
    public void onError(String code, String error) {

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.BindEmailActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.BindEmailActivity");
        super.onStart();
    }
}
