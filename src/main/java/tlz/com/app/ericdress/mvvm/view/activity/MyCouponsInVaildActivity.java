/*
 * Shows used and expired coupons in a paged, grey-styled list, opened from the usable-coupon
 * screen's footer and empty state. The flow matches that screen: onCreate shows a loading dialog,
 * runs init, and requests page 1 with flag "usedexpired", with this activity as the Retrofit
 * callback. onResponse parses the body with JsonManager and appends the page in initDate.
 * Load-more raises pageIndex, and onFailure lowers it. There is no footer or empty-state switch
 * here, and each row shows an icon chosen by the coupon's status.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityInvaildCouponBinding;
import tlz.com.app.ericdress.databinding.ItemInvaildCouponBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListUserModel;
import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 失效的所有优惠券中心
 */
public class MyCouponsInVaildActivity extends BaseActivity implements retrofit2.Callback {

    private ActivityInvaildCouponBinding binding;
    private MyMvvmAdapter<PersonCenterCouponModel> mAdapter;
    private List<PersonCenterCouponModel> mList = new ArrayList<>();
    /**
     * One-based page number. It is raised before each load-more request and lowered on failure so
     * the same page can be retried.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int expiredCount = 0;
    /**
     * Filter sent with every request, selecting used and expired coupons instead of "unused".
     */
    private String flag = "usedexpired";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponsInVaildActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_invaild_coupon);
        LoadDialog.show(this);
        init();
        // Runs after init so the adapter and list exist when the response arrives.
        PassportModel.getMyCouponList(this,flag,pageIndex,pageSize,this);
        EventUtil.pushScreenEvent("my_coupons");
    }


    public void init() {
        mAdapter=new MyMvvmAdapter<PersonCenterCouponModel>(mActivity,mList,R.layout.item_invaild_coupon, 8) {
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, PersonCenterCouponModel model, int position) {
                super.onInjectView(holder, model, position);
                ItemInvaildCouponBinding binding= (ItemInvaildCouponBinding) holder.getDataBinding();
                String moneyText="";
                if(model.getDiscountType()==1){
                    // Discount type 1 is a percentage of 100 minus value, truncated: value 70
                    // gives "30" plus the _off_ string.
                    int money=(int)(100.0-model.getValue());
                    moneyText=money+getString(R.string._off_);
                }else {
                    moneyText=PriceUtil.getCurrencySymbol()+PriceUtil.getDisplayPrice(model.getValue());
                }
                binding.tvCouponMoney.setText(moneyText);

                if(model.getCouponKind()==1){
                    binding.tvCouponMinmoney.setText(getString(R.string.freight_coupon));
                }else {
                    binding.tvCouponMinmoney.setText(getString(R.string.over)+" "+PriceUtil.getCurrencySymbol()+
                                PriceUtil.getDisplayPrice(model.getMinShopCartMoney()));
                }

                // Grey gradient for the condition text, in place of the purple one on the
                // usable-coupon screen.
                binding.tvCouponMinmoney.setTextShadeColor(new int[] { Color.parseColor("#E4E4E4") , Color.parseColor("#B7B7B7")});
                // Status 1 shows the expired icon. Any other status shows the used icon.
                if(model.getStatus()==1){
                    binding.ivStatus.setImageResource(R.mipmap.icon_coupon_expired);
                }else{
                    binding.ivStatus.setImageResource(R.mipmap.icon_coupon_used);
                }

            }

            // Delegates straight to the base adapter, so the empty view is the base adapter's
            // default.
            @Override
            protected View getEmptyView(ViewGroup parent) {
                return super.getEmptyView(parent);
            }
        };

        mAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                pageIndex++;
                PassportModel.getMyCouponList(mActivity,flag,pageIndex,pageSize,MyCouponsInVaildActivity.this);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.e("===========", "" + response.body());
        // Ends the load-more indicator before parsing, whether the body is present or not.
        binding.recyclerView.finishLoadMore();
        if (response.body() != null) {
            // JsonManager parses the body text using MyCouponListUserModel as the data type, and
            // getData is cast back to that type below.
            JsonModel jsonModel= JsonManager.fromJson(response.body().toString(),MyCouponListUserModel.class);
            MyCouponListUserModel mMyCouponListUserModel= (MyCouponListUserModel) jsonModel.getData();
            if(mMyCouponListUserModel!=null){
                PriceUtil.formatCouponCurrencyPrice(mMyCouponListUserModel);
                initDate(mMyCouponListUserModel);
            }
        }
        LoadDialog.dismiss(this);
    }

    public void initDate(MyCouponListUserModel resultModel){
        // Appends without clearing, so each successful page adds to the rows already shown.
        mList.addAll(resultModel.getCouponList());
        expiredCount=resultModel.getExpiredCount();
        mAdapter.setTotalCount(resultModel.getTotalCount());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        binding.recyclerView.finishLoadMore();
        // Rolls back only pages above 1, so a failed first request leaves the index at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        LoadDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponsInVaildActivity");
        super.onResume();

    }
    @Override
    protected void onStart() {
        // The start trace records the start time before the superclass work runs.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponsInVaildActivity");
        super.onStart();
    }
}
