/*
 * Hosts the shopping bag: on every resume a new bag fragment replaces whatever sits in the
 * layout's fragment slot, and the activity closes itself when an event of type 601 arrives on the
 * bus. Bus registration in onCreate pairs with unregistration in onDestroy.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.google.firebase.perf.metrics.AppStartTrace;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.BagSpecialFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 我的购物袋界面
 */
public class BagActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.BagActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bag);
        EventUtil.pushScreenEvent("bag");
        RxBus.register(this);

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.BagActivity");
        super.onResume();
        // A fresh fragment per resume rebuilds the bag view each time the screen returns;
        // commitAllowingStateLoss avoids an exception after state is saved, at the cost of
        // possibly losing this transaction.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        BagSpecialFragment specialFragment = new BagSpecialFragment();
        ft.replace(R.id.fragment, specialFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RxInfo mRxInfo) {
        if (mRxInfo.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.BagActivity");
        super.onStart();
    }


}
