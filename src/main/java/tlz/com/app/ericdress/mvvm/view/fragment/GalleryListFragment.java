/*
 * Shows one category's gallery items in a two-column staggered grid, loaded page by page. A
 * pull-to-refresh or the first lazy load runs initData, which resets to page one and clears list.
 * A load-more bumps pageIndex, and callback appends that page to the same list. After each page
 * arrives, likeCallBack fetches like data and writes like counts and liked flags into every item
 * held. The category id is read from the "leimuID" argument in onViewCreated, so arguments must be
 * set before the view is created.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.FragmentGalleryListBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.GalleryLikeResultBean;
import tlz.com.app.ericdress.models.resultbean.GalleryListResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.GalleryListFragmentVM;

public class GalleryListFragment extends BaseFragment{
    private FragmentGalleryListBinding binding;
    private GalleryListFragmentVM viewModel;
    /**
     * Category id sent with every page request; it stays 0 when no arguments are given.
     */
    private int leimuID;
    /**
     * 1-based page counter, reset by initData and raised once per load-more, so after two
     * load-mores it reads 3.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Value handed in by setTotalCount; it is applied only when initView builds the adapter and
     * the value is above 0.
     */
    private int totalCount;
    private StaggeredGridLayoutManager manager;
    private GalleryListAdapter adapter;
    /**
     * Backing list shared with the adapter; pages are appended in place, so the adapter sees them
     * after notifyDataSetChanged.
     */
    private List<GalleryListBean> list = new ArrayList<GalleryListBean>();

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives view recreation, so a returning fragment reuses the same views
        // instead of inflating again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_list, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new GalleryListFragmentVM();
        Bundle b = getArguments();
        if(b != null){
            leimuID = b.getInt("leimuID");
        }
        initView();
        initRefreshLayoutHead();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        initData();
    }

    private void initView(){
        // Setup runs once per fragment instance; because the binding is reused, the recycler keeps
        // its layout manager and adapter on later calls.
        if(adapter == null){
            manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAnimation(null);
            // The adapter takes whatever list is current at this point, including one set earlier
            // by setTransformGalleryLists.
            adapter = new GalleryListAdapter(mActivity, list);
            adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
            if(totalCount > 0){
                adapter.setTotalCount(totalCount);
            }
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Starts over from page one and redraws the emptied grid before the request, so old items do
     * not stay on screen while loading.
     */
    private void initData(){
        pageIndex = 1;
        list.clear();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        LoadDialog.show(mActivity);
        viewModel.getGalleryList(leimuID, pageIndex, pageSize, callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // The dialog and both the refresh and load-more indicators are stopped before the
            // result is checked, so they end even when the body is missing or not successful.
            LoadDialog.dismiss(mActivity);
            binding.ptr.refreshComplete();
            binding.recyclerView.finishLoadMore();
            if(response.body() != null && response.code() == 200){
                // The body's toString text is parsed as JSON into a GalleryListResultBean.
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), GalleryListResultBean.class);
                if(jsonModel.getSuccess()){
                    GalleryListResultBean resultBean = (GalleryListResultBean) jsonModel.getData();
                    // Like data is requested only for this page's items, but likeCallBack then
                    // walks the whole list.
                    viewModel.getGalleryLike(resultBean.getGalleryList(), likeCallBack);
                    list.addAll(resultBean.getGalleryList());
                    // The record count is taken from each response, replacing any total given
                    // earlier.
                    adapter.setTotalCount(resultBean.getRecordCount());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
            binding.ptr.refreshComplete();
            binding.recyclerView.finishLoadMore();
            // A no-network view is shown over rootContainer; its reload restarts from page one
            // through initData.
            NoNetUtil.showNoNet(binding.rootContainer,new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };

    private Callback likeCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if(response.body() != null && response.code() == 200){
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), GalleryLikeResultBean.class);
                if(jsonModel.getSuccess()){
                    GalleryLikeResultBean likeResultBean = (GalleryLikeResultBean) jsonModel.getData();
                    // For each item held, the first good-count entry with a matching ID sets its
                    // count, and the item is marked liked if its ID is in the posted-like id list;
                    // items with no match keep their current values.
                    for (GalleryListBean listBean : list){
                        for(GalleryLikeResultBean.GoodCountListBean bean : likeResultBean.getGoodCountList()){
                            if(listBean.getID() == bean.getGalleryId()){
                                listBean.setAllGoodCount(bean.getGoodCount());
                                break;
                            }
                        }
                        for(int id : likeResultBean.getPostGoodCount()){
                            if(id == listBean.getID()){
                                listBean.setLike(true);
                                break;
                            }
                        }
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    private void initRefreshLayoutHead(){
        binding.ptr.setHeaderView(new TlzRefreshHeadView(mActivity));
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when none is running and the content is scrolled to
                // its top.
                if (!binding.ptr.isRefreshing() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });

        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // Fetches the next page for the same category; the response is appended through
                // callback.
                pageIndex++;
                viewModel.getGalleryList(leimuID, pageIndex, pageSize, callback);
            }
        });
    }

    public void setLeimuId(int id) {
    }

    /**
     * Replaces the list reference; it reaches the adapter only if called before initView creates
     * the adapter.
     */
    public void setTransformGalleryLists(List<GalleryListBean> objects) {
        list = objects;
    }

    public void setTotalCount(int recordCount) {
        totalCount = recordCount;
    }
}
