/*
 * Shows a three-column product grid in one of three modes, set by setType before the view is
 * built: the user's favorites, recently browsed products, or a recommended list. Every reload goes
 * through initData. It resets to page 1, bumps a generation counter and sends the request with the
 * fragment itself as the Retrofit callback. Load-more requests go through a wrapper callback that
 * drops replies from an older generation. onResponse parses the body by mode and fills the list
 * the adapter reads from, then asks for favorite status and prices, each of which refreshes the
 * adapter when it returns. Reloads are triggered by visibility, resume, bus events and sign-out.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.RecyclerViewNoBugGridLayoutManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.EmptyGridProductBinding;
import tlz.com.app.ericdress.databinding.FragmentRecyclerViewBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.BrowsedFroductResultModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.UserSignOutEvent;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * 收藏、浏览记录及推荐商品列表
 */
public class BrowsedFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer,Callback {

    /**
     * Selects both the request made and the empty-view text. TYPE_RECOMMEND is loaded in
     * onActivityCreated, while the other two load whenever the page becomes visible.
     */
    public enum FRAGMENT_TYPE{
        TYPE_FAVORITE,TYPE_RECOMMEND,TYPE_BROWSED
    }

    /**
     * Set through setParentFragment. While it is null, the favorites reload in onResume never
     * runs.
     */
    private MeFragment meFragment;
    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }
    public void setParentFragment(MeFragment meFragment){
        this.meFragment=meFragment;
    }
    private FragmentRecyclerViewBinding binding;
    /**
     * pageIndex is 1-based: initData resets it to 1, load-more increments it before requesting,
     * and onFailure rolls it back. pageSize 24 is the page length for favorites and browsed.
     */
    private int pageIndex = 1, pageSize = 24;
    /**
     * Incremented by every initData call. Load-more callbacks capture it and ignore their reply
     * once it has moved on, so a page 2 requested before a refresh is not appended to the fresh
     * page 1.
     */
    private int loadGeneration = 0;
    private MyMvvmAdapter<MongoDBSpuListModel> mAdapter;
    /**
     * The adapter is built over this same list instance. It is cleared when page 1 arrives and
     * appended to for later pages.
     */
    private List<MongoDBSpuListModel> list= new ArrayList<>();
    private FRAGMENT_TYPE type;
    /**
     * Assigned only for favorites and browsed, so the recommend empty view keeps the layout's own
     * text.
     */
    private String noneStr="";
    public void setType(FRAGMENT_TYPE type) {
        this.type = type;
    }
    /**
     * Reloads favorites or browsed each time the page becomes visible, but only once binding
     * exists, that is, after onCreateView. Recommend is excluded because onActivityCreated loads
     * it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&binding!=null&&type!=null&&type!= FRAGMENT_TYPE.TYPE_RECOMMEND){
            initData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so subscriptions live only as long as the
        // view.
        RxBus.register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        if (type== FRAGMENT_TYPE.TYPE_RECOMMEND)
            initData();
    }

    @Override
    public View getScrollableView() {
        return binding.recyclerView;
    }
    /**
     * An RxInfo of type EVENT_888 triggers a full reload. Every event is then handed to
     * PassportModel together with the list and adapter so favorite flags can be updated.
     */
    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        if (rxInfo !=null&& rxInfo.getType()==RxInfo.EVENT_888)initData();
        PassportModel.notifyFavoriteStatusChanged(rxInfo,list,mAdapter);
    }

    /**
     * Reloads the current mode only when the event reports a sign-out; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void discussBagCounts(UserSignOutEvent userSignOutEvent) {
        if (userSignOutEvent.isSignOut()) {

            initData();
        }
    }
    /**
     * Refreshes favorites on each resume, but only when both this page and its parent report being
     * visible, so a resume of a hidden page sends no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (type== FRAGMENT_TYPE.TYPE_FAVORITE&& getUserVisibleHint()&&meFragment!=null &&meFragment.getUserVisibleHint())
            initData();
    }

    /**
     * Entry point for callers outside the fragment; it does nothing while the page is not visible.
     */
    public void notifyDataChanged(){
        if (getUserVisibleHint()){
            initData();
        }
    }

    /**
     * Starts a fresh load from page 1. Bumping loadGeneration first invalidates any pending
     * load-more reply. Favorites and browsed request one page of pageSize. Recommend requests 50
     * products and sets the recycler view's total to 50. The fragment itself receives this reply,
     * so no generation check applies to it.
     */
    private void initData() {
        pageIndex = 1;
        loadGeneration++;
        LoadDialog.show(mActivity);
        if (type== FRAGMENT_TYPE.TYPE_FAVORITE) {
            PassportModel.getFavorite(pageIndex,pageSize,this);
        }else if (type== FRAGMENT_TYPE.TYPE_BROWSED){
            PassportModel.getRecord(pageIndex,pageSize,this);
        }else {
            // Twenty-four blank models act as grid placeholders until the recommend reply arrives;
            // onResponse clears the list before adding the real products.
            for (int i = 0; i < 24; i++) {
                list.add(new MongoDBSpuListModel());
            }
            getJustForYou(50,this);
            binding.recyclerView.setTotalCount(50);
        }
    }

    /**
     * Must run before any reply arrives, because onResponse calls mAdapter without a null check in
     * several branches.
     */
    private void initView() {
        if (type== FRAGMENT_TYPE.TYPE_FAVORITE){
            noneStr=getString(R.string.you_have_no_favorite_product);
        }else if (type== FRAGMENT_TYPE.TYPE_BROWSED){
            noneStr=getString(R.string.no_recently_viewed);
        }
        binding.recyclerView.setLayoutManager(new RecyclerViewNoBugGridLayoutManager(mActivity, 3));
        mAdapter = new MyMvvmAdapter<MongoDBSpuListModel>(mActivity, list, R.layout.item_main_product, BR.MongoDBSpuListModel) {
            @Override //空页面 显示空页面图片及文字
            protected View getEmptyView(ViewGroup parent) {
                EmptyGridProductBinding emptyGridProductBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.empty_grid_product, parent, false);
                // An empty noneStr, as in recommend mode, leaves the layout's default text.
                if(!TextUtils.isEmpty(noneStr))emptyGridProductBinding.noneText.setText(noneStr);
                return emptyGridProductBinding.getRoot();
            }
        };
        mAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // The page is incremented before the request; onFailure decrements it again, so
                // the same page is requested on the next scroll.
                pageIndex++;
                // Example: page 2 is requested at generation 3, then a refresh raises
                // loadGeneration to 4, so the page-2 reply is discarded.
                final int generation = loadGeneration;
                Callback pageCallback = new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (generation == loadGeneration) BrowsedFragment.this.onResponse(call, response);
                    }
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (generation == loadGeneration) BrowsedFragment.this.onFailure(call, t);
                    }
                };
                // Only favorites and browsed are paged here; in recommend mode no request is made.
                if (type== FRAGMENT_TYPE.TYPE_FAVORITE){
                    PassportModel.getFavorite(pageIndex,pageSize,pageCallback);
                }else if (type== FRAGMENT_TYPE.TYPE_BROWSED){
                    PassportModel.getRecord(pageIndex,pageSize,pageCallback);
                }
            }
        });
    }
        /**
         * Builds a request with the given page size, the default culture id and the app platform.
         * RetrofitUtils turns it into a request body, and the reply goes to the supplied callback.
         */
        private void getJustForYou(int pageSize,Callback callback) {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        recommendProductListRequestModel.setPageSize(pageSize);
        recommendProductListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel)).enqueue(callback);

    }
    /**
     * Handles the favorite-status reply for browsed or recommended items. Each list item whose
     * SPUID appears in the returned favorites is flagged, then the adapter is refreshed. Items not
     * returned keep their flag. For example, 24 items against 3 favorites need at most 72
     * comparisons.
     */
    private Callback favoriteCallBack=new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if(response.code() == 200 && response.body() != null) {
                String dataStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel favoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();
                if(favoriteResultModel != null && favoriteResultModel.getSpuUserFavoriteList() != null) {
                    List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
                    if (datas.size()>0){
                        try {

                            for (MongoDBSpuListModel productListModel:list){
                                for (MongoDBSpuListModel favoriteModel:datas){
                                    int spuID = productListModel.getSPUID();
                                    if(spuID == favoriteModel.getSPUID()) {
                                        productListModel.setFavorite(true);
                                        break;
                                    }
                                }
                            }
                        }catch (Exception e){}

                        if (mAdapter!=null)
                            mAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
        @Override
        public void onFailure(Call call, Throwable t) {
        }
    };
    /**
     * Handles page replies for all modes. A non-200 status or null body is passed on to onFailure.
     * Favorites take the total from the reply and flag every item. Browsed and recommend collect
     * SPUIDs for a favorite-status lookup. A missing payload sets the total to the current list
     * size. Afterwards the adapter is told loading succeeded, prices are fetched and the load-more
     * footer is closed.
     */
    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(mActivity);
        if(response.code() == 200 && response.body() != null) {
            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) list.clear();
            String resultStr = response.body().toString();
            // Collects the new items' SPUIDs, separated by commas, for the favorite-status query.
            StringBuilder spuid = new StringBuilder();
            if (type== FRAGMENT_TYPE.TYPE_FAVORITE){
                JsonModel jsonModel = JsonManager.fromJson(resultStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel resultModel = (GetFavoriteResultModel) jsonModel.getData();
                if(resultModel != null && resultModel.getMongoDBSpuListModelList() != null) {
                    mAdapter.setTotalCount(resultModel.getTotalCount());
                    list.addAll(resultModel.getMongoDBSpuListModelList());
                    for (MongoDBSpuListModel model:resultModel.getMongoDBSpuListModelList()){
                        // Items from the favorites endpoint are flagged directly, so no status
                        // lookup is needed for them.
                        model.setFavorite(true);
                    }
                }else mAdapter.setTotalCount(list.size());
            }else if (type== FRAGMENT_TYPE.TYPE_BROWSED) {
                JsonModel jsonModel = JsonManager.fromJson(resultStr, BrowsedFroductResultModel.class);
                BrowsedFroductResultModel resultModel = (BrowsedFroductResultModel) jsonModel.getData();
                if(resultModel != null && resultModel.getProductList() != null) {
                    mAdapter.setTotalCount(resultModel.getTotalCount());
                    list.addAll(resultModel.getProductList());
                    for (int i = 0; i < resultModel.getProductList().size(); i++)
                        spuid.append(resultModel.getProductList().get(i).getSPUID()).append(",");
                    if (spuid.length() > 0) {
                        // Drops the trailing comma: for ids 12 and 34 the builder holds "12,34,"
                        // and becomes "12,34".
                        spuid = new StringBuilder(spuid.substring(0,spuid.length()-1));
                        PassportModel.getProductFavoriteStatus(spuid.toString(),favoriteCallBack);
                    }
                }else mAdapter.setTotalCount(list.size());
            }else {
                JsonModel jsonModel = JsonManager.fromJson(resultStr, MongoDBSpuListModelResultModel.class);
                MongoDBSpuListModelResultModel resultModel = (MongoDBSpuListModelResultModel) jsonModel.getData();
                if(resultModel != null && resultModel.getProductList() != null) {
                    // Recommend replaces the list regardless of pageIndex, which removes the
                    // placeholders; its total stays at the 50 set in initData.
                    list.clear();
                    list.addAll(resultModel.getProductList());
                    for (int i = 0; i < resultModel.getProductList().size(); i++)
                        spuid.append(resultModel.getProductList().get(i).getSPUID()).append(",");
                    if (spuid.length() > 0) {
                        spuid = new StringBuilder(spuid.substring(0,spuid.length()-1));
                        PassportModel.getProductFavoriteStatus(spuid.toString(),favoriteCallBack);
                    }
                }else mAdapter.setTotalCount(list.size());

            }
            if (mAdapter!=null)mAdapter.loadSuccess();
            // Prices are requested for the whole list, not just the new page, and the adapter
            // refreshes when they arrive.
            PassportModel.initPrice(list, new MongoDBSpuListModel.MongoReciver() {
                @Override
                public void onPriceGet(List<MongoDBSpuListModel> temps) {
                    if (mAdapter!=null)mAdapter.notifyDataSetChanged();
                }
            });
            binding.recyclerView.finishLoadMore();
        }else onFailure(call,null);
    }

    /**
     * Also reached from onResponse with t null for non-200 or empty replies. The page counter is
     * rolled back only above page 1, so it never drops below 1.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(mActivity);
        if (pageIndex > 1) pageIndex--;
        binding.recyclerView.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(this);
    }

}
