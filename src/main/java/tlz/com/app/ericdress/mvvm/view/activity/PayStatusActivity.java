/*
 * Shows the outcome of a payment and routes the user onward. onCreate reads the "PayStatus" flag
 * and orderId from the intent and hands the flag to PayStatusViewModel; only on success does it
 * ask the model for the order's info and broadcast to the home receiver. orderId is static because
 * the static binding adapters have no activity instance and read it from there. Buttons close the
 * screen, open OrderDetailsActivity, or broadcast a home destination and post EVENT_601; the
 * adapters ignore clicks that come too soon after the last one.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityPayStatusBinding;
import tlz.com.app.ericdress.models.RequestModel.GetOrderInfoRequestModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.PayStatusViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * PayStatusActivity
 * 支付状态
 */
public class PayStatusActivity extends BaseActivity {

    /**
     * Each onCreate overwrites it with the newest intent's id, or 0 if the extra is absent.
     */
    static int orderId;
    /**
     * Last accepted click of toMylike or ContinueShopping; starting at 0 lets the first click
     * through, and since both share it, a click on one blocks the other for a second.
     */
    private static long last_click_time = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity");
        super.onCreate(savedInstanceState);
        boolean isPayStatus = (Boolean) getIntent().getSerializableExtra("PayStatus");
        orderId = getIntent().getIntExtra("orderId", 0);
        ActivityPayStatusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_status);
        PayStatusViewModel payStatusViewModel = new PayStatusViewModel();
        payStatusViewModel.setPayStatus(isPayStatus);
        if (isPayStatus) {
            GetOrderInfoRequestModel getOrderInfoRequestModel = new GetOrderInfoRequestModel();
            getOrderInfoRequestModel.setOrderID(orderId);
            // A failed payment only shows its status; order info is fetched on success alone.
            payStatusViewModel.postgetOrderInfo(getOrderInfoRequestModel);
            //通知首页
            Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
            intent.putExtra("msg", "me");
            mActivity.sendBroadcast(intent);
        }
        // executePendingBindings applies the bindings, adapters included, at once; the listeners
        // set after it would replace an adapter's listener on the same view.
        binding.setPayStatusViewModel(payStatusViewModel);
        binding.executePendingBindings();
        // Closes without a broadcast and without opening order details.
        binding.getRoot().findViewById(R.id.textView16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.getRoot().findViewById(R.id.view_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed and viewOrder, this opens order details without the
                // "afterPay" extra.
                Intent intent = new Intent(PayStatusActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            }
        });
        RxBus.register(this);
        EventUtil.pushScreenEvent(isPayStatus ? "payment_success" : "payment_failed");
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        switch (rxInfo.getType()) {
            case RxInfo.EVENT_601: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens order details with "afterPay" true, then super finishes this screen.
        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("afterPay", true);
        mActivity.startActivity(intent);
        super.onBackPressed();
    }

    @BindingAdapter({"viewOrder"})
    public static void viewOrder(final View view, PayStatusViewModel viewModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - Application.lastClickTime) >= 500) {
                    Application.lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(view.getContext(), OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("afterPay", true);
                    view.getContext().startActivity(intent);
                    ((Activity) view.getContext()).finish();
                }
            }
        });
    }

    @BindingAdapter({"toMylike"})
    public static void toMylike(final View view, final Object viewModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - last_click_time) > 1000) {
                    last_click_time = System.currentTimeMillis();
                    Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                    intent.putExtra("msg", "my_favorites_2");
                    view.getContext().sendBroadcast(intent);
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(RxInfo.EVENT_601);
                    RxBus.post(rxInfo);
                }
            }
        });
    }

    @BindingAdapter({"ContinueShopping"})
    public static void ContinueShopping(final View view, final Object viewModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - last_click_time) > 1000) {
                    last_click_time = System.currentTimeMillis();
                    Intent intent2 = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                    intent2.putExtra("msg", "home");
                    view.getContext().sendBroadcast(intent2);
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(RxInfo.EVENT_601);
                    RxBus.post(rxInfo);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity");
        super.onStart();
    }
}
