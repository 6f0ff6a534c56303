/*
 * Shows a coupon pushed to the device: it chooses whether the coupon-code and bound-user lines are
 * visible, sets the value text's top margin to match, and formats the value as a percentage off or
 * as a currency amount. Fixed amounts are scaled by a rate taken from the payload's per-currency
 * table. setPushExtraBean must be called before the view is created, because init does nothing
 * while the payload is null. The payload is held only in a field, not in the fragment's arguments.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.DialogPushCouponBinding;
import tlz.com.app.ericdress.models.resultbean.PushExtraBean;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class PushCouponDialog extends BaseDialogFragment{
    private DialogPushCouponBinding binding;
    PushExtraBean pushBean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // The binding is assigned before init runs because init returns without doing anything
         // while binding is null.
         binding = DataBindingUtil.inflate(inflater,R.layout.dialog_push_coupon, container, false);
        // A ColorDrawable with color 0 is fully transparent, so only what the layout itself draws
        // is visible around the dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
         init();
        return binding.getRoot();
    }


    /**
     * Both branches of each visibility choice set the view explicitly, so the result does not
     * depend on the layout's default visibility.
     */
    private void init() {
        if(pushBean==null||binding==null){
           return;
        }
        //是否是个人版优惠券
        if(pushBean.isBindUser()){
            binding.ftvDialogCouponCode.setVisibility(View.GONE);
        }else{
            binding.ftvDialogCouponCode.setVisibility(View.VISIBLE);
            binding.ftvDialogCouponCode.setText(String.format(getString(R.string.coupon_code),pushBean.getManualCouponName()));
        }
        // This is the view's live params object, and the topMargin assignments below change it in
        // place.
        LinearLayout.LayoutParams  params= (LinearLayout.LayoutParams)binding.ftvDialogCouponValue.getLayoutParams();
        //个人版且不是当前用户时显示绑定用户，并调整边距
        if(pushBean.isBindUser()&& !UserManager.getUserEmail().equals(pushBean.getBindUser())){
            binding.ftvBindUser.setVisibility(View.VISIBLE);
            binding.ftvBindUser.setText(String.format(getString(R.string.dialog_bind_user),pushBean.getBindUser() ));
            // The three margins depend on which lines sit above the value: 10dp when the
            // bound-user line shows, 50dp when neither that line nor the code line shows, and 30dp
            // when only the code line shows.
            params.topMargin= DensityUtil.dp2px(mActivity,10);
        }else{
            binding.ftvBindUser.setVisibility(View.GONE);
            if(binding.ftvDialogCouponCode.getVisibility()==View.GONE){
                params.topMargin= DensityUtil.dp2px(mActivity,50);
            }else{
                params.topMargin= DensityUtil.dp2px(mActivity,30);
            }

        }
        // The rate stays 1.0, so amounts are shown unscaled, unless the payload's table has a
        // matching entry.
        double rate=1.0;
        String currency_name = (String)SharedPreferencesUtil.getData(Application.instance,AppContext. CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        String currency_symbol = (String)SharedPreferencesUtil.getData(Application.instance,AppContext. CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);

        HashMap<String , List<String> >  BaseCurrency=pushBean.getBaseCurrency();
        // An entry counts only if it is keyed by the stored currency name and its element 1 equals
        // the stored symbol. Element 2 is then parsed as the rate. For example, a rate string
        // "0.9" turns a coupon value of 20 into 18 before formatting.
        if((BaseCurrency!=null)&&(BaseCurrency.containsKey(currency_name)&&(BaseCurrency.get(currency_name).get(1).equals(currency_symbol)))) {
            rate=Double.parseDouble(BaseCurrency.get(currency_name).get(2));
        }

        String tag="";
        if(pushBean.isBindUser()){
            //个人版百分比折扣
            if(pushBean.getSystemCouponDiscountType()==1){
                // The shown percentage is 100 minus the value, so a value of 85 displays "15%
                // OFF".
                tag=(100-pushBean.getSystemCouponValue())+"% OFF";
            }else{
              //复杂币种的字体大小
                if(Constant.COMPLEX_CURRENCY.contains(PriceUtil.getCurrencySymbolName())){
                    // Symbols listed in COMPLEX_CURRENCY get 40sp instead of 60sp.
                    binding.ftvDialogCouponValue.setTextSize(40);
                }else{
                    binding.ftvDialogCouponValue.setTextSize(60);
                }
                // The scaled amount goes to PriceUtil for display formatting, with PriceUtil's
                // current symbol in front of it.
                tag=PriceUtil.getCurrencySymbol()+ PriceUtil.getDisplayPrice(pushBean.getSystemCouponValue()*rate);
            }
        }else{
            if(pushBean.getManualCouponDiscountType()==1){
                tag=(100-pushBean.getManualCouponValue())+"% OFF";
            }else{
                if(Constant.COMPLEX_CURRENCY.contains(PriceUtil.getCurrencySymbolName())){
                    binding.ftvDialogCouponValue.setTextSize(40);
                }else{
                    binding.ftvDialogCouponValue.setTextSize(60);
                }
                tag=PriceUtil.getCurrencySymbol()+PriceUtil.getDisplayPrice(pushBean.getManualCouponValue()*rate);
            }
        }

        binding.ftvDialogCouponValue.setText(tag);

        // dismissAllowingStateLoss lets the tap close the dialog without throwing if the host's
        // state has already been saved.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }
    /**
     * This must be called before the dialog is shown. A later call does not refresh views that are
     * already built.
     */
    public void setPushExtraBean(PushExtraBean pushBean){
        this.pushBean=pushBean;
    }
}
