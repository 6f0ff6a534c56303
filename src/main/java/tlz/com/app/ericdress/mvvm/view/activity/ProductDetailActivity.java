/*
 * Hosts one product detail fragment chosen by the "type" intent extra, and shows a matching title
 * through data binding. onCreate picks the fragment through jugeFragment, which sets the title and
 * adds the fragment to the frame unless the activity is being recreated from saved state. All
 * intent extras are then passed to the fragment as arguments. Back presses close the whole
 * activity.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityProductDetailBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.DescriptionsFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.MoteInfoFragment;

public class ProductDetailActivity extends BaseActivity {
    /**
     * Type codes read from the "type" extra; jugeFragment handles only CODE_DESCRIPTIONS and
     * CODE_MODELINFO.
     */
    public static final int CODE_DESCRIPTIONS = 0;
    public static final int CODE_COLORDETAILS = 1;
    public static final int CODE_MODELINFO = 2; //a model info
    public static final int CODE_SIZEDETAILS = 3;
    public static final int CODE_CUSTOMSIZE = 4;

    private ActivityProductDetailBinding binding;
    private BaseFragment fragment = null;
    private String detailtitle = "";
    /**
     * True only while onCreate runs with saved state, so that loadTypeFragment skips the add.
     */
    private boolean restoring = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ProductDetailActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        int type = getIntent().getExtras().getInt("type");
        restoring = savedInstanceState != null;
        jugeFragment(type);
        restoring = false;
        // commit() only schedules the transaction, so arguments set here are in place before the
        // fragment is attached.
        fragment.setArguments(getIntent().getExtras());

    }

    public void jugeFragment(int type) {
        switch (type) {
            case CODE_DESCRIPTIONS:
                detailtitle = "Descriptions";
                fragment = new DescriptionsFragment();
                break;
            case CODE_MODELINFO: //a model info
                detailtitle = "Mote Info";
                fragment = new MoteInfoFragment();
                break;
        }
        binding.setDetailtitle(detailtitle);
        binding.executePendingBindings();
        loadTypeFragment(fragment);

    }

    private void loadTypeFragment(Fragment fragment) {
        // Begin Fragment transaction 获取fragment管理者
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the saved fragment itself, so adding another
        // here would stack a duplicate.
        if (restoring) {
            return;
        }
        // 开启事务
        FragmentTransaction beginTransaction = fragmentManager
                .beginTransaction();
        // 执行事务
        beginTransaction.add(R.id.id_frame, fragment);
        // The transaction goes on the back stack, but the back handlers below call finish, so back
        // closes the activity rather than popping the fragment.
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * 点击返回键时触发
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back key event (repeat count 0) finishes the activity; the event is
            // still passed to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 系统返回键
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ProductDetailActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ProductDetailActivity");
        super.onStart();
    }
}
