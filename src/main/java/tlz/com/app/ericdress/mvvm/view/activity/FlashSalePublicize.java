/*
 * Shows a flash-sale promotion screen: a banner image above a tab strip and ViewPager, where the
 * first tab lists every product and each further tab lists the products of one flash sale. The
 * sale data comes either as a serialized model in the launching intent or from a network request,
 * and the banner source comes either from an intent extra or from a separate combined-publicize
 * request. The activity is itself the Retrofit callback for its product and price requests, and
 * the STATLE field tells onResponse which reply arrived. An optional jump URL from the intent
 * picks the tab shown first, and bus events 701 or 601 close the screen.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.FlashSaleModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AdInfoListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSaleListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePubllicizeModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.mvvm.view.adapter.MyFragmentPagerAdapter;
import tlz.com.app.ericdress.mvvm.view.fragment.FlashSaleFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.NewInBaseFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class FlashSalePublicize extends FragmentActivity implements retrofit2.Callback{

    CtrlSlidingTabLayout mCtrlSlidingTabLayout;

    ViewPager mFlashViewPager;

    ImageView mIvSaleAdverTising;

    MyFragmentPagerAdapter myFragmentPagerAdapter;

    private List<NewInBaseFragment> mFramgnt;
    private List<String> mTextView;

    /**
     * mSeach receives the products of the jumped-to sale, or all products when no sale matched;
     * mMoney receives the promotion prices from the price reply.
     */
    private List mSeach,mMoney;

    private String jumpUrl;
    /**
     * Tab selected after the tabs are built: 0 is the "all" tab, and n selects the sale at list
     * index n - 1.
     */
    private int nuber = 0;

    /**
     * Holds which request was sent last, because one onResponse serves every request that uses
     * this activity as its callback; only one such request should be in flight at a time.
     */
    private int STATLE = 1;
    private final int STATLE_RESPONSE = 2;
    private final int STATLE_MONEY = 3;
    /**
     * Equals STATLE_RESPONSE, so a reply received in this state is parsed as a
     * FlashSalePubllicizeModel.
     */
    private final int STATLE_SALE = STATLE_RESPONSE;
    FlashSalePubllicizeModel mFlashSalePubllicizeModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the onCreate time for Firebase Performance app-start tracing, before
        // super.onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSalePublicize");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashsale_palepublicize);
        mFramgnt = new ArrayList<NewInBaseFragment>();
        mTextView = new ArrayList<String>();
        mSeach  = new ArrayList();
        mMoney = new ArrayList();
        // May be null; getFlashSalePublicizeDate then requests the model from the network.
        mFlashSalePubllicizeModel = (FlashSalePubllicizeModel) getIntent().getSerializableExtra("model");
        getIntentData();
        init();
        String src = getIntent().getStringExtra("src");
        // With no banner source in the intent, it is fetched asynchronously and loaded once the
        // reply arrives.
        if(TextUtils.isEmpty(src)){
            PassportModel.getFlashSaleCombinePublicize(this, combinePublicizeCallback);
        }else {
            getPublicizeListSaleDate(src);
        }

        // Must run after init, because showData ends in initDate, which uses the pager and tab
        // views.
        getFlashSalePublicizeDate();
        RxBus.register(this);
        EventUtil.pushScreenEvent("falsh_sale_started");
    }

    private void getIntentData() {
        if(getIntent() != null){
            // A "key" extra takes precedence over "url"; with neither, jumpUrl stays null and the
            // "all" tab is shown.
            if(getIntent().hasExtra("key")){
                // intentKey从广告页面跳转而来
                AdInfoListModel key = (AdInfoListModel) getIntent().getSerializableExtra("key");
                jumpUrl = key.getHref();
            }else if(getIntent().hasExtra("url")){
                jumpUrl = getIntent().getStringExtra("url");
            }
        }
    }

    /**
     * 获取跳入fragment的位置
     */
    private int getFragmentIndex(String jumpUrl){
        int number = 0;
        if(!TextUtils.isEmpty(jumpUrl)){
            int flashId = 0;
            // 匹配的模式
            String regEx="(\\d+)";
            Pattern pattern;
            try {
                pattern = Pattern.compile(regEx);
                Matcher m = pattern.matcher(jumpUrl);
                while (m.find( )) {
                    int count = m.groupCount( );
                    for (int i = 1; i <= count; i++) {
                        // Later matches overwrite earlier ones, so the last digit run wins: for
                        // "a/12/b/34", flashId ends as 34. A run too large for an int throws, and
                        // flashId keeps the earlier value.
                        flashId = Integer.parseInt(m.group(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Requires mFlashSalePubllicizeModel to be set. If no ID matches, the method returns
            // 0. A URL with no digits leaves flashId at 0, which can still match a sale whose ID
            // is 0.
            for (int i = 0; i < mFlashSalePubllicizeModel.getFalshSaleList().size(); i++) {
                if(flashId == mFlashSalePubllicizeModel.getFalshSaleList().get(i).getID().intValue()){
                    // 此loop start at index 1;
                    number = i + 1;
                    return number;
                }

            }
        }
        return number;
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo){
        // Either event type closes the screen.
        if(rxInfo.getType() == RxInfo.EVENT_701){
            finish();
        }else if(rxInfo.getType() == RxInfo.EVENT_601){
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }
    private retrofit2.Callback combinePublicizeCallback = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // Non-200 replies, empty bodies and failures are ignored, so the banner simply stays
            // empty.
            if(response.code() == 200 && response.body() != null){
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), FlashSaleModel.class);
                FlashSaleModel mFlashSaleModel = (FlashSaleModel) jsonModel.getData();
                // 请求促销活动时，获得了图片地址
                if(mFlashSaleModel==null || mFlashSaleModel.getFlashSaleImage()==null){
                    return;
                }
                String src = mFlashSaleModel.getFlashSaleImage().getSrc();
                getPublicizeListSaleDate(src);
            }
        }
        @Override
        public void onFailure(Call call, Throwable t) { }
    };
    private void setSaleComBinePublicize() {
        STATLE = STATLE_SALE;
        PassportModel.getFlashSaleCombinePublicize(this, this);
    }

    public void init() {
        mCtrlSlidingTabLayout = (CtrlSlidingTabLayout) findViewById(R.id.cstl_publicize_layout);
        mFlashViewPager = (ViewPager) findViewById(R.id.flashViewPager);
        mIvSaleAdverTising = (ImageView) findViewById(R.id.iv_sale_advertising);
    }
    /**
     * Appends to mList, without clearing it, every product whose getPriceFlashID equals the ID of
     * the sale at index; index must be valid for mFlashSaleListModels.
     */
    public void getPutllProduct(List<FlashSaleListModel> mFlashSaleListModels, List<FlashSalePublicProductListModel> mFlashSaleList, List mList, int index) {

        for (int i = 0; i < mFlashSaleList.size(); i++) {
            if (mFlashSaleListModels.get(index).getID().equals(
                    mFlashSaleList.get(i).getPriceFlashID())) {
                mList.add(mFlashSaleList.get(i));
            }
        }

    }

    /**
     * Uses the same filter as getPutllProduct but into a fresh list, so the lists of different
     * tabs are built independently.
     */
    public List getFragmentProductList(List<FlashSaleListModel> mFlashSaleListModels, List<FlashSalePublicProductListModel> mFlashSaleList, int index) {

        List mList = new ArrayList();
        for (int i = 0; i < mFlashSaleList.size(); i++) {
            if (mFlashSaleListModels.get(index).getID().equals(mFlashSaleList.get(i).getPriceFlashID())) {
                mList.add(mFlashSaleList.get(i));
            }
        }
        return mList;
    }

    private void getPutAll(List<?> mlist, List m) {
        for (int i = 0; i < mlist.size(); i++) {
            m.add(mlist.get(i));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if(response.code() == 200 && response.body() != null){
            // Picks the parser by the request recorded in STATLE; a 200 reply in any other state
            // is dropped.
            if(STATLE == STATLE_RESPONSE){
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), FlashSalePubllicizeModel.class);
                mFlashSalePubllicizeModel = (FlashSalePubllicizeModel) jsonModel.getData();
                PriceUtil.formatFlashSaleProductCurrencyPrice(mFlashSalePubllicizeModel);
                showData();
            }else if(STATLE == STATLE_MONEY) {
                JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                ListPageProductMessageModel mListPageProductMessageModel = (ListPageProductMessageModel) coupons.getData();
                PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageModel);
                List<ListPageProductSpuIdsModel> price = mListPageProductMessageModel.getPrice();
                // Prices are appended to mMoney, then the tabs are built again from the current
                // model.
                getPutAll(price,mMoney);
                initDate(mFlashSalePubllicizeModel.getFalshSaleList());
            }
        }else{
            // Passes a null Throwable, so onFailure logs nothing for these replies.
            onFailure(call, null);
        }
    }

    private void showData() {
        nuber = getFragmentIndex(jumpUrl);
        if(nuber == 0){
            // With no matching sale, mSeach holds the whole product list.
            mSeach.addAll(mFlashSalePubllicizeModel.getProductList());
        }else{
            // nuber - 1 turns the tab index back into a sale-list index, skipping the "all" tab.
            getPutllProduct(mFlashSalePubllicizeModel.getFalshSaleList(), mFlashSalePubllicizeModel.getProductList(), mSeach, nuber - 1);
        }
        initDate(mFlashSalePubllicizeModel.getFalshSaleList());
    }

    public void getPublicizeListSaleDate(String Src) {
        GlideUtil.loadIntoUseFitWidth(this, Src, mIvSaleAdverTising);

    }

    public void getFlashSalePublicizeDate() {
        if(mFlashSalePubllicizeModel != null){
            PriceUtil.formatFlashSaleProductCurrencyPrice(mFlashSalePubllicizeModel);
            showData();
        }else{
            // Set before the request, because onResponse reads it to choose the parser.
            STATLE = STATLE_RESPONSE;
            PassportModel.getListProduct(this,this, 0,false);
        }

    }

    public void getPromotionPriceList(List<FlashSalePublicProductListModel> mList){
        String coupons = "";
        for (int i = 0; i <mList.size() ; i++) {
            // Every ID is followed by a comma, so SPUIDs 5 and 7 give "5,7,".
            coupons += mList.get(i).getSPUID() + ",";
        }
        STATLE = STATLE_MONEY;
        PassportModel.getPromotionPriceList(this,coupons, this);
    }

    private void initDate(List<FlashSaleListModel> list) {
        // Titles and fragments are appended to the existing lists, not replacing them, so each
        // call adds another "all" tab plus one tab per sale.
        mTextView.add(getString(R.string.all));
        FlashSaleFragment flashSaleFragment = new FlashSaleFragment();
        flashSaleFragment.setProductList(mFlashSalePubllicizeModel.getProductList());
        mFramgnt.add(flashSaleFragment);
        // Tab i + 1 holds the products of sale i, which matches the i + 1 index returned by
        // getFragmentIndex.
        for (int i = 0; i < list.size(); i++) {
            mTextView.add(list.get(i).getName());
            FlashSaleFragment mFlashSaleFragment = new FlashSaleFragment();
            List<FlashSalePublicProductListModel> fragmentProductList = getFragmentProductList(mFlashSalePubllicizeModel.getFalshSaleList(), mFlashSalePubllicizeModel.getProductList(), i);
            mFlashSaleFragment.setProductList(fragmentProductList);
            mFramgnt.add(mFlashSaleFragment);
        }
        // The adapter is created only on the first call; later calls only notify it of changes.
        if (myFragmentPagerAdapter == null) {
            myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                    getSupportFragmentManager(), mFramgnt, mTextView);
            mFlashViewPager.setAdapter(myFragmentPagerAdapter);
        } else {
            myFragmentPagerAdapter.notifyDataSetChanged();
        }

        LoadDialog.dismiss(this);
        // The tab layout is bound only after the pager has its adapter, and then the tab chosen
        // from jumpUrl is selected.
        mCtrlSlidingTabLayout.setViewPager(mFlashViewPager);
        mCtrlSlidingTabLayout.setCurrentTab(nuber);

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // onResponse passes null for non-200 responses
        if (t != null) {
            t.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        // Records the onResume time for the same app-start trace before the superclass call.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSalePublicize");
        super.onResume();}

    @Override
    protected void onStart() {
        // Records the onStart time for the same app-start trace before the superclass call.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSalePublicize");
        super.onStart();}
}
