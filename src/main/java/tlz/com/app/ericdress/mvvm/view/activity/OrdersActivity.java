/*
 * Shows the user's order list, optionally narrowed by a "flag" intent extra, and connects
 * pull-to-refresh to OrdersViewModel. onCreate builds the view model with the flag and binds it,
 * then initView sets the title and refresh header and initEvent attaches the refresh callbacks;
 * initEvent must follow initView because it uses the frame found there. Each onResume reloads
 * through the view model. The activity finishes on EVENT_601 and also posts that event on back
 * press.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityOrdersBinding;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseListViewModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.viewmodel.OrdersViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 我的訂單
 */

public class OrdersActivity extends BaseActivity {

    private OrdersViewModel ordersViewModel;
    private ActivityOrdersBinding binding;
    private PtrFrameLayout store_house_ptr_frame;
    /**
     * Null or empty means all orders; "pay", "awaitship", "awaitreceipt" and "eval" pick a status,
     * and any other value gets the all-orders title and no screen event.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity");
        super.onCreate(savedInstanceState);
        flag = getIntent().getExtras().getString("flag");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        ordersViewModel = new OrdersViewModel(flag, this);
        binding.setViewModel(ordersViewModel);
        initView();
        initEvent();
        // Lets onEvent receive posted RxInfo; undone in onDestroy.
        RxBus.register(this);
        // The screen event follows the flag, e.g. "eval" sends "awaiting_review_orders" and a null
        // flag sends "all_orders".
        if (TextUtils.isEmpty(flag)) {
            EventUtil.pushScreenEvent("all_orders");
        } else {
            if (flag.equals("pay")) {
                EventUtil.pushScreenEvent("awaiting_payment_orders");
            } else if (flag.equals("awaitship")) {
                EventUtil.pushScreenEvent("awaiting_shipped_orders");
            } else if (flag.equals("awaitreceipt")) {
                EventUtil.pushScreenEvent("awaiting_receipt_orders");
            } else if (flag.equals("eval")) {
                EventUtil.pushScreenEvent("awaiting_review_orders");
            }
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity");
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the list.
        ordersViewModel.onLoad();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        switch (rxInfo.getType()) {
            // Posted by this activity's onBackPressed and by PayStatusActivity's toMylike and
            // ContinueShopping; every registered instance finishes on it.
            case RxInfo.EVENT_601: {
                finish();
                break;
            }
        }
    }

    private void initView() {
        String mOrderTitle = getString(R.string.my_orders);
        if ("pay".equals(flag)) {
            // Line breaks in the status strings become spaces so the title stays on one line.
            mOrderTitle = getString(R.string.awaiting_payment).replace("\n", " ");
        } else if ("awaitreceipt".equals(flag)) {
            mOrderTitle = getString(R.string.awaiting_receipt).replace("\n", " ");
        } else if ("awaitship".equals(flag)) {
            mOrderTitle = getString(R.string.awaiting_shipped).replace("\n", " ");
        } else if ("eval".equals(flag)) {
            mOrderTitle = getString(R.string.awaiting_review).replace("\n", " ");
        }
        binding.tvOrdersTitle.setText(mOrderTitle);
        //初始化下拉刷新
        store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
        TlzRefreshHeadView tlzRefreshHeadView = new TlzRefreshHeadView(this);
        store_house_ptr_frame.setHeaderView(tlzRefreshHeadView);
        // Starts a refresh as if pulled; the handler that calls onListRefresh is attached by
        // initEvent right after.
        store_house_ptr_frame.autoRefresh();
    }

    private void initEvent() {
        store_house_ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only when the content is at its top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ordersViewModel.onListRefresh();
            }
        });
        // Success and failure both end the refresh and dismiss the loading dialog, so a failed
        // load does not leave the header open.
        ordersViewModel.setOnRefreshResultListener(new BaseListViewModel.OnRefreshResultListener() {
            @Override
            public void onRefreshSuccess() {
                store_house_ptr_frame.refreshComplete();
                LoadDialog.dismiss(OrdersActivity.this);
            }

            @Override
            public void onRefreshFail() {
                store_house_ptr_frame.refreshComplete();
                LoadDialog.dismiss(OrdersActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //返回时通知首页
        Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
        intent.putExtra("msg", "me");
        sendBroadcast(intent);
        // EVENT_601 reaches this activity's own onEvent and any other registered screen, such as
        // PayStatusActivity, before super completes the back navigation.
        RxInfo rxInfo = new RxInfo();
        rxInfo.setType(RxInfo.EVENT_601);
        RxBus.post(rxInfo);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity");
        super.onStart();
    }
}
