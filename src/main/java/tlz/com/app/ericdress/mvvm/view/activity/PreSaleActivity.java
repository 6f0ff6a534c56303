/*
 * Shows presale products in a tabbed ViewPager. Tab 0 lists all products, and each later tab holds
 * one category from the response's LeimuList, each backed by a PreSaleFragment. Every load runs in
 * two steps: a list request for page 1 of 20 items, then a price request for the returned SPU ids,
 * and only after prices arrive is the fragment given its data. The initial load fills tab 0 and
 * builds the tabs. After that, selecting a tab, choosing a sort from the popup, or an EVENT_912
 * bus message reloads the visible tab the same way. preSaleResultModel is replaced by every list
 * response, and in sort and refreshCurrentItem pager page p maps to LeimuList index p-1.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.ActivityPreSaleBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.listener.OnPriceGetListener;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PresaleRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PreSaleResultModel;
import tlz.com.app.ericdress.models.ResultModel.View_product_leimu_culture;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.PresaleRuleDialog;
import tlz.com.app.ericdress.mvvm.view.fragment.PreSaleFragment;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.business.ProductUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class PreSaleActivity extends BaseActivity implements HeaderScrollHelper.ScrollableContainer, View.OnClickListener {
    private ActivityPreSaleBinding binding;
    /**
     * Created once by the first initPage call and reused after that; later calls only notify it.
     */
    PagerAdapter adapter;
    /**
     * Latest decoded list response, overwritten by initData, sort and refreshCurrentItem; its
     * LeimuList supplies the category id for each page when requests are built.
     */
    PreSaleResultModel preSaleResultModel;
    public static final int PRAISE_CODE = 1013;
    /**
     * Index into sorts of the order last applied through sort(); it starts at 0, the recommended
     * order, and tabs whose own sort differs are reloaded when selected.
     */
    private int nowSort;
    /**
     * Sort keys sent as the request's Sort, indexed by the popup choice: for example, sort(4)
     * sends lowprice and sort(1) sends bestselling.
     */
    String[] sorts = new String[]{"recommended","bestselling","newarrival","discount","lowprice","highprice"};
    /**
     * One fragment per tab: index 0 is the all-products tab and index i+1 is LeimuList entry i.
     * initPage only appends to it.
     */
    List<PreSaleFragment> listFragment = new ArrayList<>();
    /**
     * Tab titles; the adapter takes its page count from this list, so it must never hold more
     * entries than listFragment.
     */
    List<String> listTitle = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Firebase Performance start-trace hook keyed by this activity's class name; onStart and
        // onResume make the matching calls.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity");

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_sale);
        // Registers before any request is made so EVENT_912 and EVENT_601 reach onEvent; onDestroy
        // balances it with unregister.
        RxBus.register(this);
        EventUtil.pushScreenEvent("presales");
        EventUtil.pushEventHasParam("view_item_list", "product_list_type", "PRESALE");
        // Must run before initData, because initPage reads leiMuId to choose the starting tab.
        getIntentData();
        initViewAndListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);

        super.onDestroy();
    }

    /**
     * Loads the first page of all products; the loading dialog stays up until both the list
     * request and the price request have finished or failed.
     */
    protected void initData() {
        LoadDialog.show(mActivity);

        PresaleRequestModel paramModel = new PresaleRequestModel();
        paramModel.Sort = "recommended";
        paramModel.setPageIndex(1);
        paramModel.setPageSize(20);
        // Category 0 with the recommended order requests the unfiltered list that tab 0 shows.
        paramModel.setLeiMuId(0);

        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class).postPreSale(RetrofitUtils.getRequestBody(paramModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-200 status or a null body is routed to onFailure with a null Throwable,
                // which only closes the dialog.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        String json = response.body().toString();

                        JsonModel jm = JsonManager.fromJson(json, PreSaleResultModel.class);
                        preSaleResultModel = (PreSaleResultModel) jm.getData();

                        ProductUtil.initMongoLike(preSaleResultModel);
                        if (binding.productsNum != null && preSaleResultModel.ProductList != null) {
                            binding.productsNum.setText(preSaleResultModel.TotalCount + getString(R.string.products));
                        }
                        // Tabs are built before prices arrive, so the pager shows empty fragments
                        // until onPriceGet fills tab 0 through initPageData.
                        initPage(preSaleResultModel);
                        initPrice(preSaleResultModel.ProductList, new OnPriceGetListener() {
                            @Override
                            public void onPriceGet(List<MongoDBSpuListModel> listSpu) {
                                initPageData();
                                LoadDialog.dismiss(mActivity);
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                LoadDialog.dismiss(mActivity);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mActivity);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    protected void initViewAndListener() {
        // Lets the header scroll helper ask getScrollableView for the list of whichever tab is
        // current.
        binding.headerLinear.setCurrentScrollableContainer(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection updates the count label from the fragment's own number of
                // products, not from the latest response.
                binding.productsNum.setText(listFragment.get(position).getProductNum() + getString(R.string.products));
                // A tab is refetched when it has no data yet or was sorted differently from the
                // last sort() choice, and it takes nowSort before the reload.
                if (listFragment.get(position).getData().size() == 0||listFragment.get(position).sort!=nowSort) {
                    listFragment.get(position).sort=nowSort;
                    // Positions 0 and 1 both clamp to LeimuList index 0 here; for example,
                    // position 3 takes the id of LeimuList[2].
                    listFragment.get(position).setLeiMuID(preSaleResultModel.LeimuList.get(position - 1 < 0 ? 0 : position - 1).getLeiMuID());
                    refreshCurrentItem();
                }
                // Logs the tab switch using the title shown for that position.
                EventUtil.pushTabSwitchEvent(listTitle.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.sort.setOnClickListener(this);
        binding.presaleRule.setOnClickListener(this);
    }

    /**
     * Category id passed in by the caller; it stays 0 when the extra is absent or not a number,
     * and then the screen starts on tab 0.
     */
    int leiMuId;

    protected void getIntentData() {
        String lId = getIntent().getStringExtra("LeiMuId");
        if (!TextUtils.isEmpty(lId)) {
            // The id arrives as a string extra; a parse failure is swallowed and leaves leiMuId
            // unchanged.
            try {
                leiMuId = Integer.parseInt(lId);
            } catch (Exception e) {
            }
        }
    }

    /**
     * EVENT_912 reloads the visible tab with its stored sort; EVENT_601 closes this screen.
     */
    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_912) {
            refreshCurrentItem();
        } else if (info.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }

    /**
     * Rebuilds the titles from scratch on each call but keeps existing fragments, appending one
     * only when the list is too short.
     */
    private void initPage(PreSaleResultModel data) {
        listTitle.clear();
        listTitle.add(getString(R.string.all));

        // Fragment for the all-products tab, created only on the first call.
        if (listFragment.size() == 0) {
            PreSaleFragment fragment = new PreSaleFragment();
            listFragment.add(fragment);
        }
        for (int i = 0; i < data.LeimuList.size(); i++) {
            View_product_leimu_culture item = data.LeimuList.get(i);
            listTitle.add(item.getCultureName());

            // Category i needs i+2 fragments, counting the all tab. For example, with 3 categories
            // and 1 existing fragment, i=0, 1 and 2 each append one, ending with 4.
            if (i + 2 > listFragment.size()) {
                PreSaleFragment fragment = new PreSaleFragment();
                listFragment.add(fragment);
            }
        }
        // The first call attaches the adapter and links the TabLayout to the pager; later calls
        // only notify the adapter.
        if (adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager(), listFragment);
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Preselects the tab whose category id matches the caller's; LeimuList entry i sits at
        // page i+1, and with no match the pager stays where it is.
        if (leiMuId != 0) {
            for (int i = 0; i < data.LeimuList.size(); i++) {
                if (data.LeimuList.get(i).getLeiMuID().equals(leiMuId)) {
                    binding.viewPager.setCurrentItem(i + 1);
                    break;
                }
            }
        }

        UIUtil.ChangeTextFont(binding.tabLayout, "fonts/SourceSansPro-Semibold.otf");
        // Posted so it runs after the tabs are laid out. It reads the TabLayout's private
        // mTabStrip and each tab's mTextView by reflection, then sizes every tab to its text width
        // with 10dp margins on both sides.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStripField = binding.tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(binding.tabLayout);
                    int paddingLR = ToolsUtil.dip2px(getApplicationContext(), 10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width equals the width of its text.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports width 0, so an
                        // unspecified measure gives its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = paddingLR;
                        params.rightMargin = paddingLR;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        UIUtil.setTablyoutFull(binding.tabLayout);
    }

    /**
     * Fills only tab 0 from the initial response; the other tabs load when they are selected.
     */
    private void initPageData() {
        if (listFragment.size() == 0) {
            return;
        }
        listFragment.get(0).setTotalCount(preSaleResultModel.TotalCount);
        listFragment.get(0).setData(preSaleResultModel.ProductList);
    }

    /**
     * Collects the products whose category id list contains the id of LeimuList[position];
     * position here is a LeimuList index, not a pager page. A product that lists the same id twice
     * is added twice.
     */
    private List<MongoDBSpuListModel> getPositionData(PreSaleResultModel data, int position) {
        List<MongoDBSpuListModel> list = new ArrayList<>();
        List<MongoDBSpuListModel> spuList = data.ProductList;
        for (MongoDBSpuListModel dbSpu : spuList) {
            for (int leiMuid : dbSpu.getLeiMuIds()) {
                if (data.LeimuList.get(position).getLeiMuID().equals(leiMuid)) {
                    list.add(dbSpu);
                }
            }
        }

        return list;
    }

    @Override
    public View getScrollableView() {
        // Stays null when the current fragment or its scroll view cannot be fetched, for example
        // before listFragment has an entry for the current page; the exception is logged.
        View cv = null;
        try {
            cv = listFragment.get(binding.viewPager.getCurrentItem()).getScrollView();
        } catch (Exception e) {
            LogUtil.d(e);
            e.printStackTrace();
        }
        return cv;
    }

    /**
     * Reports to the listener on the network callback and passes on the same list reference that
     * was handed to PriceUtil.initMongoDbSKU with the price data.
     */
    private void initPrice(final List<MongoDBSpuListModel> list, final OnPriceGetListener listener) {
        String str = "";
        for (MongoDBSpuListModel sm : list) {
            // Joins the ids with a comma after each one, so ids 11 and 12 become "11,12,"
            // including the trailing comma.
            str += String.format("%s,",sm.getSPUID());
        }
        ListProductPriceRequestModel reqModel=new ListProductPriceRequestModel();
        reqModel.setPlatform(AppContext.Platform);
        reqModel.setSpuIds(str);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).pstGetPromotionPriceList(RetrofitUtils.getRequestBody(reqModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-200 status or a null body becomes an IllegalStateException sent to the
                // listener, not a thrown error.
                if (response.code() != 200 || response.body() == null) {
                    listener.onFailed(new IllegalStateException("response failed"));
                    return;
                }

                try {
                    JsonModel<ListAjaxPriceRateModel> jsonModel = JsonManager.fromJson(response.body(), ListAjaxPriceRateModel.class);

                    /*
                     * 设置外币汇率.
					 */
                    PriceUtil.formatListAjaxCurrencyPrice(jsonModel.getData());
                    PriceUtil.initMongoDbSKU(list, jsonModel.Data.getPrice());
                    listener.onPriceGet(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailed(e);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailed(t);
            }
        });
    }

    /**
     * Reloads the visible tab in the chosen order. page is captured at call time, so the response
     * fills the tab that was showing when the sort was picked.
     */
    private  void sort(final int sort){
        final int page=binding.viewPager.getCurrentItem();
        LoadDialog.show(mActivity);

        PresaleRequestModel paramModel = new PresaleRequestModel();
        paramModel.Sort =sorts[sort];
        paramModel.setPageIndex(1);
        paramModel.setPageSize(20);
        // Page 0 leaves LeiMuId unset; page p filters by LeimuList[p-1].
        if (page!=0){
            paramModel.setLeiMuId(preSaleResultModel.LeimuList.get(page-1).getLeiMuID());
        }

        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class).postPreSale(RetrofitUtils.getRequestBody(paramModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 && response.body() != null) {

                        String json = response.body().toString();

                        JsonModel jm = JsonManager.fromJson(json, PreSaleResultModel.class);
                        preSaleResultModel = (PreSaleResultModel) jm.getData();

                        ProductUtil.initMongoLike(preSaleResultModel);
                        if (preSaleResultModel.ProductList != null) {
                            binding.productsNum.setText(preSaleResultModel.TotalCount + getString(R.string.products));
                            // Updates the total on the captured page's fragment, which is the
                            // count the label shows again when that tab is reselected.
                            listFragment.get(page).setTotalCount(preSaleResultModel.TotalCount);
                        }
                        initPrice(preSaleResultModel.ProductList, new OnPriceGetListener() {
                            @Override
                            public void onPriceGet(List<MongoDBSpuListModel> listSpu) {
                                LoadDialog.dismiss(mActivity);
                                listFragment.get(page).setData(listSpu);
                                // The tab's sort and nowSort change only after prices succeed, so
                                // a failed reload leaves the previous order recorded.
                                listFragment.get(page).sort=sort;
                                nowSort=sort;
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                LoadDialog.dismiss(mActivity);
                                loadError();
                            }
                        });

                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mActivity);
            }
        });
    }

    private void loadError() {
    }

    /**
     * Follows the same list-then-price path as sort, but uses the current tab's stored sort index
     * and leaves nowSort unchanged.
     */
    private void refreshCurrentItem() {
        final int page=binding.viewPager.getCurrentItem();
        LoadDialog.show(mActivity);

        PresaleRequestModel paramModel = new PresaleRequestModel();
        // The tab's own sort index picks the key; for example, a stored sort of 2 sends
        // newarrival.
        paramModel.Sort = sorts[listFragment.get(page).sort];
        paramModel.setPageIndex(1);
        paramModel.setPageSize(20);
        if (page!=0){
            paramModel.setLeiMuId(preSaleResultModel.LeimuList.get(page-1).getLeiMuID());
        }

        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class).postPreSale(RetrofitUtils.getRequestBody(paramModel)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 && response.body() != null) {

                    String json = response.body().toString();

                    JsonModel jm = JsonManager.fromJson(json, PreSaleResultModel.class);
                    preSaleResultModel = (PreSaleResultModel) jm.getData();

                    ProductUtil.initMongoLike(preSaleResultModel);
                    if (preSaleResultModel.ProductList != null) {
                        binding.productsNum.setText(preSaleResultModel.TotalCount + getString(R.string.products));
                        listFragment.get(page).setTotalCount(preSaleResultModel.TotalCount);
                    }
                    initPrice(preSaleResultModel.ProductList, new OnPriceGetListener() {
                        @Override
                        public void onPriceGet(List<MongoDBSpuListModel> listSpu) {
                            LoadDialog.dismiss(mActivity);
                            listFragment.get(page).setData(listSpu);
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            LoadDialog.dismiss(mActivity);
                            loadError();
                        }
                    });

                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mActivity);
            }
        });
    }

    /**
     * Maps each popup entry to its sorts index in the same order as the array, then logs the
     * chosen label for analytics.
     */
    View.OnClickListener popClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.recommend://推荐
                    sort(0);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.recommend));
                    break;
                case R.id.best_selling://畅销
                    sort(1);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.best_selling));
                    break;
                case R.id.new_arrival://新品
                    sort(2);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString( R.string.new_arrival));
                    break;
                case R.id.discount://优惠力度
                    sort(3);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString( R.string.discount));
                    break;
                case R.id.low_price://价格从低到高
                    sort(4);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.low_price));
                    break;
                case R.id.high_price://价格从高到低
                    sort(5);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.high_price));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort:
                // Passes the current tab's stored sort index along with popClickListener, which
                // handles the entry the user picks.
                UIUtil.showSortPop(v,listFragment.get(binding.viewPager.getCurrentItem()).sort,popClickListener);
                break;
            case R.id.presale_rule:
                new PresaleRuleDialog(this).show();
                break;
        }
    }

    /**
     * Serves the fragments held in the shared listFragment; the page count comes from the outer
     * listTitle, so getItem would fail for any page whose title has no fragment.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<PreSaleFragment> listFragment;
        private int mChildCount = 0;

        public MyPagerAdapter(FragmentManager fm, List<PreSaleFragment> listFragment) {
            super(fm);
            this.listFragment = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listTitle == null ? 0 : listTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo leaves any position below getCount unchanged.
            return listTitle.get(position % listTitle.size());
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so pages and titles are rebuilt after initPage runs again.
            return POSITION_NONE;
        }

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity");

        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity");

        super.onStart();
    }
}
