/*
 * Shows one order's details, taking either a full order model (opened from a list) or just an
 * order id from the intent. parserIntent inflates the layout, builds a fresh view model that
 * fetches the order, and binds both the view model and the order model. For orders in state 2 a
 * second request fills a delay-tip banner through the shared callback. An event-bus registration
 * in onCreate, dropped in onDestroy, closes the screen on an EVENT_601 message, and back
 * navigation reopens the orders list only when the screen was not opened from it.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityOrderDetailsBinding;
import tlz.com.app.ericdress.models.ResultModel.PrepareDelayResultModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.OrderDetailsViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class OrderDetailsActivity extends BaseActivity {

    private ActivityOrderDetailsBinding binding;
    /**
     * Set by parserIntent and read by onBackPressed; true only when the intent carried a full
     * model.
     */
    private boolean isFromList = false;

    public retrofit2.Callback callBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            String result = response.body();
            // A null or empty body leaves the banner untouched; only a parsed reply with empty
            // data hides it.
            if (!TextUtils.isEmpty(result)){
                PrepareDelayResultModel resultModel = new Gson().fromJson(result,PrepareDelayResultModel.class);
                if (resultModel != null && !TextUtils.isEmpty(resultModel.getData())) {
                    binding.ftvPrepareDelayTip.setVisibility(View.VISIBLE);
                    binding.ftvPrepareDelayTip.setText(resultModel.getData());
                    binding.ftvPrepareDelayTip.setBackgroundResource(R.drawable.shape_coupon_gradient_bg);
                }else {
                    binding.ftvPrepareDelayTip.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent also goes through parserIntent, so each new intent rebuilds the screen for
        // the new order.
        parserIntent(getIntent());
        RxBus.register(this);
        EventUtil.pushScreenEvent("order_detail");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parserIntent(intent);
    }

    private void parserIntent(Intent intent) {
        // Calling setContentView here replaces the whole view hierarchy and binding, so the
        // callback always writes to the latest banner.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel = (UserCenterOrderMasterDetailModel) intent.getExtras().getSerializable("model");
        int orderId;
        if (userCenterOrderMasterDetailModel != null) {
            orderId = userCenterOrderMasterDetailModel.getID();
            isFromList = true;
        } else {
            // Falls back to 0 when no orderId extra is present.
            orderId = intent.getIntExtra("orderId", 0);
            isFromList = false;
            // A bare model carrying only the ID keeps the binding's model in step with the order
            // requested above.
            userCenterOrderMasterDetailModel = new UserCenterOrderMasterDetailModel();
            userCenterOrderMasterDetailModel.setID(orderId);
        }
        OrderDetailsViewModel orderDetailsViewModel = new OrderDetailsViewModel();
        orderDetailsViewModel.setBinding(binding);
        orderDetailsViewModel.setContext(this);
        orderDetailsViewModel.postOrderDetail(orderId);
        // order state 2: ask for the preparing-delay tip
        if (userCenterOrderMasterDetailModel.getOrderState() == 2){
            orderDetailsViewModel.getProductPreparingDelayTip(callBack);
        }
        binding.setViewModel(orderDetailsViewModel);
        binding.setModel(userCenterOrderMasterDetailModel);
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        if (rxInfo.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate so the bus stops delivering events to this
        // finished screen.
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When opened by id alone, the orders list is started before this screen closes, so back
        // lands on the list.
        if (!isFromList) {
            Intent intent = new Intent(OrderDetailsActivity.this, OrdersActivity.class);
            intent.putExtra("flag", "");
            startActivity(intent);
        }
        super.onBackPressed();
    }

}
