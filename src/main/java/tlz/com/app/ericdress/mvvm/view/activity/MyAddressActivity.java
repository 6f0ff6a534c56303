/*
 * Settings screen with two rows that open the shipping address and billing address screens; the
 * layout comes from data binding, and this activity handles the clicks on both rows.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityAddressBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Generated binding for activity_address; its fields give direct access to the two clickable
     * rows without findViewById.
     */
    private ActivityAddressBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MyAddressActivity");
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the layout and returns the binding, so it takes
        // the place of a plain setContentView call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        binding.rlSettingsManageShoppingAddress.setOnClickListener(this);
        binding.rlSettingsManageBillingAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to one target screen; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.rl_settings_manage_shopping_address:
                startActivity(new Intent(MyAddressActivity.this,ShippingActivity.class));
                break;
            case R.id.rl_settings_manage_billing_address:
                startActivity(new Intent(MyAddressActivity.this,BilingActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MyAddressActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MyAddressActivity");
        super.onStart();
    }
}
