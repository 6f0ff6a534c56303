/*
 * Shows the user's usable coupons in a paged list and links to the invalid-coupon and invite
 * screens. onCreate binds the layout, shows a loading dialog, builds the adapter and listeners in
 * init, then requests page 1 with flag "unused". The activity itself is the Retrofit callback for
 * every page request. onResponse parses the body and hands the data to initDate, which appends it
 * to the shared list. Load-more raises pageIndex before requesting, and onFailure lowers it again.
 * A footer link appears once every coupon is loaded and expired ones exist, and an empty first
 * page swaps in the empty-state view.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityMycouponBinding;
import tlz.com.app.ericdress.databinding.CouponItemBinding;
import tlz.com.app.ericdress.databinding.ItemInvaildTextBinding;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultBean;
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
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity implements retrofit2.Callback {

    private ActivityMycouponBinding binding;

    private MyMvvmAdapter<PersonCenterCouponModel> mAdapter;

    private List<PersonCenterCouponModel> mList = new ArrayList<>();

    /**
     * One-based page number. The load-more listener raises it before each request and onFailure
     * lowers it, so a failed page is requested again next time.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    private int expiredCount = 0; //只要大于0则显示失效优惠券

    /**
     * Inflated once in init but attached as the adapter footer only in initDate, after the last
     * page arrives.
     */
    private View footView;

    /**
     * Sent as the list filter on every request. The invalid-coupon screen uses "usedexpired"
     * instead.
     */
    private String flag = "unused";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycoupon);
        // Both onResponse and onFailure dismiss this dialog, so it closes whether the first
        // request succeeds or fails.
        LoadDialog.show(this);
        init();
        // Called after init so the adapter and list exist before the callback can append to them.
        PassportModel.getMyCouponList(this, flag, pageIndex, pageSize, this);
        EventUtil.pushScreenEvent("my_coupons");
    }


    public void init() {
        mAdapter = new MyMvvmAdapter<PersonCenterCouponModel>(mActivity, mList, R.layout.coupon_item, 8) {

            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final PersonCenterCouponModel model, int position) {
                super.onInjectView(holder, model, position);
                final CouponItemBinding binding = (CouponItemBinding) holder.getDataBinding();
                String moneyText = "";
                // Discount type 1 is shown as a percentage: 100 minus value, truncated to int. For
                // example, value 85 gives "15" followed by the _off_ string, and 85.5 gives 14.5,
                // which becomes 14.
                if (model.getDiscountType() == 1) {
                    int money = (int) (100.0 - model.getValue());
                    moneyText = money + getString(R.string._off_);
                } else {
                    moneyText = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getValue());
                }
                binding.tvCouponMoney.setText(moneyText);
                // Coupon kind 1 shows the freight label. Every other kind shows "over" plus the
                // formatted minimum cart amount.
                if (model.getCouponKind() == 1) {
                    binding.tvCouponMinmoney.setText(getString(R.string.freight_coupon));
                } else {
                    binding.tvCouponMinmoney.setText(getString(R.string.over) + " " + PriceUtil.getCurrencySymbol() +
                            PriceUtil.getDisplayPrice(model.getMinShopCartMoney()));
                }
                binding.tvCouponMinmoney.setTextShadeColor(new int[] { Color.parseColor("#FD4FFF") , Color.parseColor("#8600FF")});

                // The listener is replaced on each bind. It uses the final model of this position,
                // so recycled rows open the product list for their current coupon.
                binding.ftvApplyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialProductListActivity.start(mActivity,model);
                    }
                });
            }
        };

        mAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(mAdapter);
        // Inflated with the RecyclerView as parent so layout params resolve, but not attached. It
        // is kept as a footer for later.
        ItemInvaildTextBinding invaildBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_invaild_text,
                binding.recyclerView, false);
        footView = invaildBinding.getRoot();

        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // Raised before the request so the callback's initDate sees the new page.
                // onFailure undoes this if the call fails.
                pageIndex++;
                PassportModel.getMyCouponList(mActivity, flag, pageIndex, pageSize, MyCouponActivity.this);
            }
        });

        binding.includeEmptyCoupon.ftvInvaildCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MyCouponsInVaildActivity.class));
            }
        });

        binding.includeEmptyCoupon.ftvInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, InviteFriendsActivity.class));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {

        // The body is turned into a string and parsed again by Gson, so its toString must yield
        // the JSON. A null body becomes "null" here, which is why the check below guards the
        // parse.
        String resultStr = String.valueOf(response.body());
        Log.e("===========", resultStr);
        // Stops the load-more indicator whatever the outcome, before any parsing.
        binding.recyclerView.finishLoadMore();
        if (response.body() != null) {
            ResultBean<MyCouponListUserModel> resultBean = new Gson().fromJson(resultStr, new TypeToken<ResultBean<MyCouponListUserModel>>() {
            }.getType());
            if (resultBean != null) {
                MyCouponListUserModel mMyCouponListUserModel = resultBean.getData();
                if (mMyCouponListUserModel != null) {
                    PriceUtil.formatCouponCurrencyPrice(mMyCouponListUserModel);
                    initDate(mMyCouponListUserModel);
                }
            }

        }
        LoadDialog.dismiss(this);
    }

    public void initDate(MyCouponListUserModel resultModel) {
        // Pages are only appended, never cleared, so the list grows with each page.
        mList.addAll(resultModel.getCouponList());
        expiredCount = resultModel.getExpiredCount();
        mAdapter.setTotalCount(resultModel.getTotalCount());
        // The footer is added only on the page that completes the list. For example, with
        // totalCount 23 and pageSize 10, sizes 10 and 20 add nothing, and size 23 adds it, but
        // only if expiredCount is above 0.
        if (expiredCount > 0 && mList.size() == resultModel.getTotalCount()) { //需要加载footView
            mAdapter.setFooterView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, MyCouponsInVaildActivity.class));
                }
            });
        }
        mAdapter.notifyDataSetChanged();
        // The empty state applies only when page 1 returns nothing. The invite block shows when
        // inviteUserCount is below 6: 5 shows it, 6 hides it.
        if (pageIndex == 1 && mList.size() <= 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyCoupon.flEmptyCoupon.setVisibility(View.VISIBLE);
            if (resultModel.getInviteUserCount() < 6) {
                binding.includeEmptyCoupon.flInviteFriend.setVisibility(View.VISIBLE);
            } else {
                binding.includeEmptyCoupon.flInviteFriend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        binding.recyclerView.finishLoadMore();
        // Only pages above 1 are rolled back, so the index never drops below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        LoadDialog.dismiss(this);

    }

    @Override
    protected void onResume() {
        // The start trace records the resume time before the superclass work runs, as onCreate and
        // onStart also do.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity");
        super.onResume();

    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity");
        super.onStart();
    }
}
