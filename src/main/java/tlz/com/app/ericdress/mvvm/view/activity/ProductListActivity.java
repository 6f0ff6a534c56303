/*
 * Shows search results for the query passed in the launching Intent as a two-column grid, loading
 * the search endpoint page by page and falling back to a recommended list when nothing matches.
 * Each page is requested by getSeachListProduct and parsed in onResponse, which appends it to
 * mSeach. The page's SPU ids are then sent to the favorite and promotion-price lookups, and the
 * price reply is merged into mSeach before mHandler creates or refreshes the adapter. Every
 * shared-callback request goes through stateCallback, which stores its tag in STATLE so that the
 * one onResponse can tell which request answered. Events received through RxBus can close the
 * screen, redraw the grid or update favorite flags.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlSwipeRefreshLayout;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.GategoryReultBinding;
import tlz.com.app.ericdress.enums.ERecommend_Product_Type;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.ListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageDataModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.ListProductRecyAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ProductListActivity
        extends BaseActivity
        implements AdapterView.OnItemClickListener,
        HeaderScrollHelper.ScrollableContainer,
        View.OnClickListener, Callback,
        CtrlSwipeRefreshLayout.OnPushLoadMoreListener {
    private final String STATLE_SEACH_MONEY = "money";
    /**
     * STATLE holds the tag of the request being handled. The three send methods set it, and
     * stateCallback sets it again just before onResponse compares it, so the three tag values must
     * stay distinct.
     */
    private String STATLE = "seacrh";  //普通搜索
    private String STATLESEACH_RECOMMEND = "recommend";

    /**
     * Collects the price models from every successful price response, appended page after page.
     */
    private List mMoney;
    /**
     * Backing list shared with the adapter. Search pages and recommended products are appended to
     * it and never cleared, and favorite flags and price models are written into its items in
     * place.
     */
    private List<ListPageProductListModel> mSeach;
    private GategoryReultBinding binding;
    /**
     * Page size of the recommendation request; after recommendations load it also becomes the list
     * total and the counter denominator.
     */
    private int recommendCount = 50;
    /**
     * Denominator of the "shown/total" scroll counter, taken from the search total count or from
     * recommendCount.
     */
    int totalNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's lifecycle time with Firebase Performance before super runs;
        // onStart and onResume do the same for their stages.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ProductListActivity");

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.gategory_reult);
        RxBus.register(this);

        binding.productImageBack.setOnClickListener(this);
        binding.shopCart.setOnClickListener(this);
        // The header scroll helper uses getScrollableView, so the recycler view becomes the
        // scrollable part under the header.
        binding.productListHeaderViewpage.setCurrentScrollableContainer(this);

        mSeach = new ArrayList<>();
        mMoney = new ArrayList<>();
        //联网获取搜索列表
        getSeachListProduct(index, contextItem, true);
        // The first page has already been enqueued. This dialog is dismissed by mHandler once
        // prices arrive, by onFailure, by a failed or unparsable search or price reply, or when a
        // page yields no ids to price.
        LoadDialog.show(this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll-state change cancels any pending hide, so the counter stays visible
                // while scrolling and disappears one second after the list goes idle.
                handler.removeCallbacksAndMessages(null);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.count.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                if (myAdapter.getItemViewType(last) != 1006) {
                    // round up to a full row of the two-column grid
                    if (last != 0 && last % 2 != 0) {
                        last = last + 1;
                    }
                    // For example, with totalNum 40, last visible position 5 shows "6/40" and
                    // position 4 shows "4/40".
                    binding.count.setVisibility(View.VISIBLE);
                    binding.count.setText(last + "/" + totalNum);
                }
            }
        });
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                binding.count.setVisibility(View.GONE);
                // index moves on before the request is sent, and onFailure does not change it, so
                // the next load-more asks for the page after this one.
                index = index + 1;
                getSeachListProduct(index, contextItem, false);
            }
        });

        // The bag badge shows the count held in Application at creation time only.
        UnreadMsgUtils.show(binding.ivShopCarCountPopup, Application.instance.BagCount);
        EventUtil.pushScreenEvent("search");
    }

    Handler handler = new Handler(Looper.getMainLooper());

    @Subscribe
    public void onEvent(RxInfo event) {
        // EVENT_701 and EVENT_601 both close the screen, EVENT_901 redraws the existing grid, and
        // favorite-change events let PassportModel update mSeach and the adapter.
        if (event.getType() == RxInfo.EVENT_701){
            this.finish();
        }else if (event.getType() == RxInfo.EVENT_901){  //刷新搜索列表
            if (this.myAdapter != null){
                this.myAdapter.notifyDataSetChanged();
            }
        }else if(event.getType() == RxInfo.EVENT_601) {  //用来关闭自己
            this.finish();
        } else if(event.getType() == RxInfo.EVENT_9001 || event.getType() == RxInfo.EVENT_886) { //商品收藏状态改变
            PassportModel.notifyFavoriteStatusChanged(event, mSeach, myAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    /**
     * 1-based page number for the search request, advanced by the load-more listener; contextItem
     * is the page size of 20.
     */
    private int index = 1;
    private final int contextItem = 20;

    //联网获得搜索商品信息
    public void getSeachListProduct(int index, int contextItem, boolean check) {
        STATLE = "seacrh";
        ListRequestModel mProductListBin = new ListRequestModel();
        mProductListBin.setCultureId(ConfigManager.getDefaultCultureId());
        mProductListBin.setPageIndex(index);
        mProductListBin.setPageSize(contextItem);
        String seach = getIntent().getStringExtra("seacrh");
        //google analytics
        EventUtil.pushEventHasParam("view_search_results", "search_text", seach);
        binding.gateProductName.setText(seach);
        binding.prompt.setText(StringUtil.getString(R.string.we_couldn_find_anything_for) + "\n\"" + seach + "\"");
        mProductListBin.setSearchKey(seach);
        mProductListBin.setCultureCode("EN");
        //原生加密
        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(mProductListBin));
        // The boxed JSON string is sent as a UTF-8 text body.
        RequestBody body = RequestBody.create(MediaType.
                parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(this,
                "http://203.0.113.7:4500/api/search/GetListProduct/")
                .create(ShowApi.class).postGetSearchListProduct(body);
        call.request().newBuilder().build();
        // The "seacrh" tag makes onResponse parse this reply as a search page.
        call.enqueue(stateCallback("seacrh"));
    }

    /**
     * Wraps the activity's own onResponse and onFailure. A later request overwrites STATLE when it
     * is sent, for example a price request going out while a load-more page is still pending.
     * Restoring the tag captured here right before delegating makes onResponse take the branch of
     * the request that actually answered.
     */
    private Callback stateCallback(final String state) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                STATLE = state;
                ProductListActivity.this.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ProductListActivity.this.onFailure(call, t);
            }
        };
    }

    /**
     * Called when the search produced no products at all; tags the call so its reply is parsed as
     * recommendations.
     */
    public void setLoadRecommendedProductDetailHttpRequest() {
        STATLE = STATLESEACH_RECOMMEND;
        Call<String> stringCall = onLoadRecommendedProductDetailHttpRequest();
        stringCall.request().newBuilder().build();
        stringCall.enqueue(stateCallback(STATLESEACH_RECOMMEND));
    }

    /**
     * Asks for search-page recommendations, recommendCount of them, for the default culture and
     * app platform. It returns the Call without enqueueing it, and uses the application context
     * rather than the activity.
     */
    public Call<String> onLoadRecommendedProductDetailHttpRequest() {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        recommendProductListRequestModel.setType(ERecommend_Product_Type.搜索页);
        recommendProductListRequestModel.setPageSize(recommendCount);
        recommendProductListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        return RetrofitUtils.getInstance(Application.getContext(),
                "http://203.0.113.7:4500/api/leimu/getall/")
                .create(ShowApi.class).GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel));
    }

    @Override
    public View getScrollableView() {
        return binding.recyclerView;
    }

    @Override
    public void onClick(final View v) {
        // The cart button opens BagActivity, and the back button closes the screen with a
        // slide-out animation; any other id is ignored.
        switch (v.getId()) {
            case R.id.shop_cart:
                Intent intent = new Intent(ProductListActivity.this, BagActivity.class);
                startActivity(intent);
                break;
            case R.id.product_image_back:
                ProductListActivity.this.finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
        }
    }

    /**
     * Receives a comma-joined id string. If it is empty, there is nothing to price, so only the
     * dialog is dismissed. Otherwise the favorite lookup and the price lookup run side by side,
     * and only the price reply leads on to building the grid.
     */
    private void initMoney(String mListPageProductListBin) {
        if (TextUtils.isEmpty(mListPageProductListBin)) {
            LoadDialog.dismiss(this);
        } else {
            PassportModel.getProductFavoriteStatus(mListPageProductListBin, favoriteCallBack);
            getPromotionPriceList(mListPageProductListBin);
        }
    }


    /**
     * Sends the ids as built, with their trailing comma (for example "101,102,"), together with
     * platform 3 and the default culture id.
     */
    private void getPromotionPriceList(String spuid) {
        STATLE = STATLE_SEACH_MONEY;
        HashMap<String, String> map = new HashMap<>();
        map.put("Platform", 3 + "");
        map.put("spuIds", spuid);
        map.put("cultureId", ConfigManager.getDefaultCultureId() + "");
        String reqStr = JsonHelper.convertJsonToStr(map);
        LogUtil.d("price");
        //原生加密
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.
                parse("application/text; charset=utf-8"), reqStr);

        Call<String> stringCall = RetrofitUtils.getInstance(this,
                "http://203.0.113.7:4500/api/price/GetPromotionPriceList/")
                .create(ShowApi.class).pstGetPromotionPriceList(body);
        stringCall.request().newBuilder().build();
        stringCall.enqueue(stateCallback(STATLE_SEACH_MONEY));
    }

    /**
     * Appends every element of mlist to m in order, without removing duplicates; callers check
     * mlist for null first.
     */
    private void getPutAll(List mlist, List m) {
        for (int i = 0; i < mlist.size(); i++) {
            m.add(mlist.get(i));
        }
    }

    /**
     * Marks each product in mSeach as favorite when its SPU id appears in the user's favorite
     * list, then redraws the adapter if one exists. Non-200 replies and failures leave the flags
     * unchanged.
     */
    private Callback favoriteCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.code() == 200 && response.body() != null) {
                String dataStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel favoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();
                if (favoriteResultModel != null && favoriteResultModel.getSpuUserFavoriteList() != null) {
                    List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
                    if (datas.size() > 0) {
                        try {
                            for (ListPageProductListModel productListModel : mSeach) {
                                for (MongoDBSpuListModel favoriteModel : datas) {
                                    // The string id is parsed on each comparison, so "101" matches
                                    // favorite id 101. A non-numeric id throws, which ends the
                                    // whole loop but keeps the flags already set; the adapter is
                                    // still notified.
                                    int spuID = Integer.parseInt(productListModel.getSPUID());
                                    if (spuID == favoriteModel.getSPUID()) {
                                        productListModel.setFavorite(true);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
        }

    };
    @Override
    public void onResponse(Call call, Response response) {
        // In every branch, replies other than 200 or with no body are ignored.
        if (response.code() == 200 && response.body() != null) {
            if ("seacrh".equals(STATLE)) {  //设置返回普通搜索数据处理
                try {
                    Gson gson = new Gson();
                    TypeToken<JsonModel<ListPageDataModel>> typeToken = new TypeToken<JsonModel<ListPageDataModel>>() {
                    };
                    JsonModel<ListPageDataModel> JsonModel = gson.fromJson(response.body().toString(),
                            typeToken.getType());
                    ListPageDataModel mNewInResultModelBin = JsonModel.getData();
                    binding.totalCount.setText(mNewInResultModelBin.getTotalCount() + " " + getString(R.string.styles_found));
                    totalNum = mNewInResultModelBin.getTotalCount();
                    binding.count.setText("0/" + totalNum);
                    // The recycler view receives the server total, and finishLoadMore ends the
                    // loading state started by onLoadMore.
                    binding.recyclerView.setTotalCount(mNewInResultModelBin.getTotalCount());
                    binding.recyclerView.finishLoadMore();
                    List<ListPageProductListModel> productList = mNewInResultModelBin.getProductList();
                    if (productList != null && productList.size() > 0) {
                        getPutAll(productList, mSeach);
                    }
                    // Emptiness is checked on the accumulated mSeach, so recommendations are
                    // requested only when no search page has added any product yet.
                    if (mSeach == null || mSeach.size() <= 0) {
                        binding.llProductlistResult.setVisibility(View.VISIBLE); //提示信息
                        binding.totalCount.setVisibility(View.GONE);//搜索到多少件


                        setLoadRecommendedProductDetailHttpRequest();
                    } else {
                        // Ids come only from this page, so prices and favorites are fetched just
                        // for the newly added products; ids 101 and 102 give "101,102,".
                        String spuid = "";
                        for (int i = 0; productList != null && i < productList.size(); i++) {
                            spuid = spuid + productList.get(i).getSPUID() + ",";
                        }
                        initMoney(spuid);
                    }

                } catch (Exception e) {
                    // Any parse failure or missing data ends the loading state here, so the dialog
                    // and the load-more footer do not stay up.
                    e.printStackTrace();
                    LoadDialog.dismiss(this);
                    binding.recyclerView.finishLoadMore();
                }
            } else if (STATLE_SEACH_MONEY.equals(STATLE)) {//搜索商品获得商品对应的金额返回处理
                Log.e("========", response.body() + "");
                JsonModel JsonModel = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);

                // An unsuccessful price reply only dismisses the dialog; the grid is neither built
                // nor refreshed.
                if (!JsonModel.getSuccess()) {
                    LoadDialog.dismiss(this);
                } else {
                    ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) JsonModel.getData();
                    PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageBin);
                    List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();
                    if (price != null) {
                        getPutAll(price, mMoney);
                    }
                    if (mListPageProductMessageBin.getPrice() != null) {
                        // Prices are matched by SPU id string against all of mSeach, including
                        // products from earlier pages, and the first matching price wins.
                        for(ListPageProductListModel productListBean : mSeach) {
                            for(ListPageProductSpuIdsModel priceBean : mListPageProductMessageBin.getPrice()) {
                                if(productListBean.getSPUID().equals(priceBean.getSPUID())) {
                                    productListBean.setPriceModel(priceBean);
                                    break;
                                }
                            }
                        }
                    }
                    // Adapter work goes through mHandler, a Handler bound to the thread that
                    // constructed the activity.
                    mHandler.sendEmptyMessage(0);
                }
            } else if (STATLESEACH_RECOMMEND.equals(STATLE)) {  //设置返回推荐数据处理
                Log.e("=======", response.code() + " " + response.body());
                JsonModel JsonModel = JsonManager.fromJson(response.body().toString(), ListPageDataModel.class);
                ListPageDataModel mNewInResultModelBin = (ListPageDataModel) JsonModel.getData();
                // The recommendation reply is parsed with getProductLists, not the getProductList
                // used for search pages.
                List<ListPageProductListModel> mProductList = mNewInResultModelBin.getProductLists(); //临时对象
                if (mProductList != null && mProductList.size() > 0) {
                    getPutAll(mProductList, mSeach);  //拷贝数据
                    // Recommended products are appended to mSeach, and recommendCount (50) becomes
                    // both the list total and the counter denominator. The ids are then priced
                    // like a search page, and an empty recommendation list stops here.
                    binding.recyclerView.setTotalCount(recommendCount); //设置加载数量
                    totalNum = recommendCount;
                    String spuid = "";
                    for (int i = 0; i < mProductList.size(); i++) {
                        spuid = spuid + mProductList.get(i).getSPUID() + ",";
                    }
                    initMoney(spuid); //获取商品价格
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (myAdapter == null) {
                myAdapter = new ListProductRecyAdapter(ProductListActivity.this, mSeach);
                myAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
                binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                binding.recyclerView.setAdapter(myAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
            LoadDialog.dismiss(ProductListActivity.this);
        }
    };

    @Override
    public void onFailure(Call call, Throwable t) {
        LogUtil.d(t);
        LoadDialog.dismiss(this);
        binding.recyclerView.finishLoadMore();
    }

    /**
     * Stays null until the first successful price reply; onEvent and favoriteCallBack check it
     * before notifying.
     */
    ListProductRecyAdapter myAdapter = null;

    @Override
    public void onPushDistance(int distance) {
    }

    @Override
    public void onPushEnable(boolean enable) {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mSeach directly, so it must lie within the products currently in the
        // list.
        ListPageProductListModel mListPageProductListBin = mSeach.get(position);
        ProductRequestModel productRequestBin = new ProductRequestModel();
        Bundle bundle = new Bundle();
        productRequestBin.setSpuId(mListPageProductListBin.getSPUID());
        productRequestBin.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        // Opens the product screen with the item's SPU id, PID, default culture and platform "3"
        // in a serialized request model, plus its images, SPU id and category as extras.
        productRequestBin.setPlatform("3");
        productRequestBin.setpId(mListPageProductListBin.getPID());
        bundle.putSerializable("productRequestModel", productRequestBin);
        Intent intent = new Intent(ProductListActivity.this, ProductTerminalActivity.class);
        intent.putExtras(bundle);
        // The cast requires getImages to return an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<String> images = (ArrayList<String>) mListPageProductListBin.getImages();
        intent.putExtra("IMAGES", images);
        intent.putExtra("SPUID", mListPageProductListBin.getSPUID());
        intent.putExtra("CATEGORYID", mListPageProductListBin.getCategoryID());
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

        // PID and SPU id must be numeric strings, or parseInt throws here after the product screen
        // has already been started.
        MongoDBSpuListModel info = new MongoDBSpuListModel();
        info.setPID(Integer.parseInt(mListPageProductListBin.getPID()));
        info.setSPUID(Integer.parseInt(mListPageProductListBin.getSPUID()));
        info.setImage(mListPageProductListBin.getImages());
        info.setTitle(mListPageProductListBin.getTitle());
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ProductListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ProductListActivity");

        super.onStart();
    }
}
