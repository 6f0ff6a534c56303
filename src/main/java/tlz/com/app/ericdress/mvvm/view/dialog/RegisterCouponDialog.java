/*
 * Shows a sign-up coupon amount prefixed with the saved currency symbol. Close dismisses the
 * dialog, and the other button opens the login screen with isRegister set to true, then dismisses.
 * setMoney must be called before the view is created, because the amount is read once in
 * onCreateView.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.DialogRegisterCouponBinding;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class RegisterCouponDialog extends BaseDialogFragment {

    private DialogRegisterCouponBinding binding;
    /**
     * The amount is a whole number shown with only a symbol prefix; no rate conversion is applied.
     */
    private int money;

    public void setMoney(int money){
        this.money=money;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_register_coupon, container, false);
        // The symbol falls back to "US $" when none is stored, so a money value of 20 displays "US
        // $20".
        String symbol= (String) SharedPreferencesUtil.getData(mActivity,AppContext.CURRENCY_SYMBOL,"US $");
        binding.amount.setText(symbol + money);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        binding.getIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, LoginActivty.class);
                intent.putExtra("isRegister",true);
                startActivity(intent);
                // The dialog is dismissed right after the activity is launched, so it is not still
                // showing when the user comes back.
                dismissAllowingStateLoss();
            }
        });
        return binding.getRoot();
    }
}
