/*
 * Shows the products that one coupon or one promotion applies to, split into one tab per product
 * category. A static start method puts either a coupon model or an activity bean into the intent.
 * onCreate then sets the header text from it, asks the server for the category list, and shows a
 * loading dialog until the reply comes back. A successful reply builds matching tab titles and
 * fragments in initData. initView then links them to the view pager, tab layout and header-scroll
 * container. The fragments report scroll position and item counts back through a shared listener,
 * which drives the floating count badge.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.ActivityCouponListBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.listener.OnProductListChangeListener;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.ActiveProductListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.CouponProductListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.SpecialProductListResultModel;
import tlz.com.app.ericdress.models.bean.GalleryLeiMuListBean;
import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;
import tlz.com.app.ericdress.mvvm.view.adapter.CouponListPageAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.SpecialProductListFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig.HeaderScrollHelper;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * <p>
 * 优惠券列表(此处展示的列表是将优惠券锁适用的商品)
 */
public class SpecialProductListActivity extends BaseActivity {
    /**
     * Intent extra keys. Each start overload fills only one of them, and getIntentData reads both.
     */
    private static final String PERSON_COUPON_MODEL = "couponModel";
    private static final String ACTIVE_INFO_BEAN = "activeInfoBean";

    private ActivityCouponListBinding mBinding;
    private CouponListPageAdapter adapter;
    private List<String> tabLists = new ArrayList<>();
    private List<SpecialProductListFragment> fragmentList = new ArrayList<>();
    private SpecialProductListResultModel specialProductResultModel;
    private  ActiveInfoBean activeInfoBean;
    /**
     * pageIndex, pageSize, sortName and leimuId are not changed after the first request. So the
     * category request always asks for page 1 of 20 items across all categories (category id 0).
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String sortName;
    /**
     * couponId, couponType and activeId are copied from the intent model in onCreate. They are
     * passed on to every fragment, so the id for the mode not in use stays 0.
     */
    private int couponId;
    private int couponType;
    private int activeId;
    private PersonCenterCouponModel couponModel;
    private int leimuId = 0;


    public static void start(Context context, PersonCenterCouponModel couponModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PERSON_COUPON_MODEL, couponModel);
        context.startActivity(new Intent(context, SpecialProductListActivity.class).putExtras(bundle));
    }
    public static void start(Context context, ActiveInfoBean activeInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ACTIVE_INFO_BEAN, activeInfoBean);
        context.startActivity(new Intent(context, SpecialProductListActivity.class).putExtras(bundle));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity");
        super.onCreate(savedInstanceState);
        // The binding must exist before getIntentData, which writes the header views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_list);
        getIntentData();

        initEvent();
        // Both request builders read sortName, so it has to be set before either request is sent.
        sortName=Constant.SORT_LIST.get(0);
        // The coupon check comes first, so an intent carrying both extras is treated as a coupon
        // list. With neither extra, or an id of 0, no request is sent and no tabs are built.
        if (couponModel!=null&&couponModel.getCouponID()!=0){
            couponId = couponModel.getCouponID();
            couponType = couponModel.getCouponType();
            LoadDialog.show(mActivity);
            PassportModel.getCouponProductList(mActivity, getConponListRequestModel(), mCouponProductListListener);
        }else if (activeInfoBean!=null&&activeInfoBean.getID() != 0){
            activeId = activeInfoBean.getID();
            LoadDialog.show(mActivity);
            PassportModel.getActiveProductList(mActivity, getActiveListRequestModel(), mCouponProductListListener);
        }
        // Shows the bag count kept on the Application, independent of the product request.
        UnreadMsgUtils.show(mBinding.tvShopCarCount, Application.instance.BagCount);
    }

    public void getIntentData() {
        couponModel = getIntent().getParcelableExtra(PERSON_COUPON_MODEL);
        activeInfoBean = getIntent().getParcelableExtra(ACTIVE_INFO_BEAN);
        if(couponModel!=null){
            String headerTitle;
            // Discount type 1 is a percentage. For a value of 85, 100 - 85 gives 15, shown before
            // the "off" text. The int cast drops any fraction, so 85.5 gives 14. Other types show
            // the value as a price with the currency symbol.
            if (couponModel.getDiscountType() == 1) {
                int num = (int) (100 - couponModel.getValue());
                headerTitle = num + getString(R.string._off_);
            } else {
                headerTitle = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(couponModel.getValue());

            }
            mBinding.tvHeaderTitle.setText(headerTitle + " " + StringUtil.getString(R.string._coupon));

            String headerDes;
            // Coupon kind 1 uses the freight-coupon text. Other kinds show the minimum spend as
            // "over" plus the price. The coupon's instruction text is added after either one.
            if (couponModel.getCouponKind() == 1) {
                headerDes = getString(R.string.freight_coupon);
            } else {
                headerDes = getString(R.string.over) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(couponModel.getMinShopCartMoney());

            }
            mBinding.tvHeaderDes.setText(headerDes + " , " + couponModel.getInstruction());
            mBinding.tvSepecialProductTitle.setText(StringUtil.getString(R.string.my_coupon));
        }
        // This runs after the coupon block, so if both extras are present the promotion's tips and
        // title replace the coupon text, and the headline is hidden.
        if(activeInfoBean!=null){
            mBinding.tvHeaderTitle.setVisibility(View.GONE);
            mBinding.tvHeaderDes.setText(activeInfoBean.getTips());
            mBinding.tvSepecialProductTitle.setText(StringUtil.getString(R.string.promotion));
        }

    }

    public void initEvent() {
        mBinding.ivCouponListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rlShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), BagActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Raw callback shared by the coupon and promotion requests. Both paths dismiss the loading
     * dialog. Tabs are built only when the body parses to a successful JsonModel, so a failure or
     * an unsuccessful reply leaves the pager empty.
     */
    Callback mCouponProductListListener = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mActivity);
            if (response.body() != null) {
                String resultStr = response.body().toString();
                JsonModel<SpecialProductListResultModel> jsonModel = JsonManager.fromJson(resultStr, SpecialProductListResultModel.class);
                if (jsonModel.getSuccess()) {
                    specialProductResultModel = jsonModel.getData();
                    initData(specialProductResultModel.getLeiMuList());
                }

            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
        }
    };

    /**
     * Index i of tabLists and index i of fragmentList describe the same page. The adapter and the
     * scroll helpers depend on this. Example: three categories give an "All" tab (category id 0)
     * followed by three category tabs, four pages in all. One category gives a single tab with no
     * "All". An empty list gives no pages.
     */
    public void initData(List<GalleryLeiMuListBean> leimuList) {
        if (leimuList.size() > 1) {
            tabLists.add(StringUtil.getString(R.string.all));
            SpecialProductListFragment specialProductListFragment = SpecialProductListFragment.getInstance(couponId, couponType, activeId, 0);
            specialProductListFragment.setSrcollListner(mScrollListener);
            fragmentList.add(specialProductListFragment);
        }

        for (GalleryLeiMuListBean leiMuListBean : leimuList) {
            tabLists.add(leiMuListBean.getCultureName());
            SpecialProductListFragment specialProductListFragment = SpecialProductListFragment.getInstance(couponId, couponType, activeId, leiMuListBean.getLeiMuID());
            // Only category fragments receive a show style. The "All" fragment keeps its default.
            specialProductListFragment.setShowStyle(leiMuListBean.getShowStyle());
            specialProductListFragment.setSrcollListner(mScrollListener);
            fragmentList.add(specialProductListFragment);
        }
        initView();
    }

    public void initView() {
        // The tab bar is hidden only when there is exactly one category. With zero categories it
        // stays visible over an empty pager.
        if (specialProductResultModel.getLeiMuList().size() == 1) {
            mBinding.tablayoutCouponList.setVisibility(View.GONE);
        } else {
            mBinding.tablayoutCouponList.setVisibility(View.VISIBLE);
        }
        adapter = new CouponListPageAdapter(getSupportFragmentManager(), fragmentList, tabLists);
        mBinding.viewpagerCouponList.setCurrentItem(0);
        mBinding.viewpagerCouponList.setAdapter(adapter);
        mBinding.tablayoutCouponList.setViewPager(mBinding.viewpagerCouponList);

        // While pages are swiped, the count badge is hidden and the page at the left edge of the
        // swipe is refreshed.
        mBinding.viewpagerCouponList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mBinding.count.setVisibility(View.GONE);
                fragmentList.get(position).notifyDataSetChanged();
            }
        });
        // The header-scroll layout asks for the current page's RecyclerView, so that collapsing
        // the header follows whichever list is showing. It gets null before any fragment exists.
        mBinding.srcollCouponList.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return fragmentList.size() == 0 ? null : fragmentList.get(mBinding.viewpagerCouponList.getCurrentItem()).mBinding.recyclerCouponProduct;
            }
        });


    }


    OnProductListChangeListener mScrollListener = new OnProductListChangeListener() {
        @Override
        public void showdobber() {
            mBinding.count.setVisibility(View.VISIBLE);
        }

        @Override
        public void hidedobber() {
            mBinding.count.setVisibility(View.GONE);
        }

        // Fragments other than the visible one may still report counts. Only the current tab's
        // report updates the badge. Odd counts are also skipped, so a report of 20 of 57 shows
        // "20/57" and a report of 21 leaves the text alone.
        @Override
        public void setCount(int tabId, int totalCount, int nowCount) {
            int nowTab = fragmentList.get(mBinding.viewpagerCouponList.getCurrentItem()).getTabId();
            if (nowTab == tabId && nowCount % 2 == 0) {
                mBinding.count.setText(nowCount + "/" + totalCount);
            }
        }

        @Override
        public void scrollUp() {
            LogUtils.d("zsjscrollUp");

        }

        @Override
        public void scrollDown() {
            LogUtils.d("zsjscrollDown");

        }
    };


    /**
     * Builds the coupon request from the fields above. It is the only one of the two builders that
     * carries the coupon type.
     */
    public CouponProductListRequestModel getConponListRequestModel() {
        CouponProductListRequestModel requestModel = new CouponProductListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        requestModel.setCouponId(couponId);
        requestModel.setSort(sortName);
        requestModel.setLeiMuID(leimuId);
        requestModel.setCouponType(couponType);
        requestModel.setCultureID(ConfigManager.getDefaultCultureId());
        return requestModel;
    }
    /**
     * Builds the promotion request with the same paging, sort and category as the coupon request,
     * keyed by the activity id instead.
     */
    public ActiveProductListRequestModel getActiveListRequestModel() {
        ActiveProductListRequestModel requestModel = new ActiveProductListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        requestModel.setActiveId(activeId);
        requestModel.setSort(sortName);
        requestModel.setLeiMuID(leimuId);
        requestModel.setCultureID(ConfigManager.getDefaultCultureId());
        return requestModel;
    }

    @Override
    protected void onResume() {
        // The Firebase Performance start-trace timestamp is recorded before super runs.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity");
        super.onStart();
    }

}
