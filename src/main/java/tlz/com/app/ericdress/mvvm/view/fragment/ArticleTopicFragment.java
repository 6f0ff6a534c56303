/*
 * Shows a two-column grid of article-topic images fetched page by page, with pull-to-refresh and
 * load-more. The first load comes from lazyLoadData and each refresh from onRefreshBegin; both go
 * through initData, which resets to page 1, cancels a pending load-more call, clears the shared
 * list and requests again. Load-more raises pageIndex and enqueues the same request. A single
 * callback serves all three paths: it appends each page to articleTopCacheList, which the adapter
 * reads directly, and stops both loading indicators. Tapping an image jumps to that item's URL.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.databinding.FragmentArticleTopicBinding;
import tlz.com.app.ericdress.databinding.ItemArticleTopicBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GalleryListRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.ArticleTopicResultBean;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.JumpUtil;

public class ArticleTopicFragment extends BaseFragment implements PtrHandler {
    private FragmentArticleTopicBinding binding;
    /**
     * One-based page number; set to 1 by initData and raised before each load-more request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean mHasRequestedMore = false;
    private View footerView;
    private MyMvvmAdapter<ArticleTopicBean> adapter;
    private int totalCount = 0;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place,
     * never replaced.
     */
    private List<ArticleTopicBean> articleTopCacheList = new ArrayList<>();
    /**
     * Only the latest load-more call is kept so initData can cancel it; the initial request is not
     * stored and cannot be cancelled.
     */
    private Call loadMoreCall;
    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_topic, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        footerView = new TlzRefreshHeadView(mActivity);
        initView();
        initRefreshLayoutHead();
    }

    private void initView() {
        binding.sgvArticleTopic.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // 33 is the generated data-binding variable id for the item layout
        adapter = new MyMvvmAdapter<ArticleTopicBean>(mActivity, articleTopCacheList ,R.layout.item_article_topic , 33) {
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final ArticleTopicBean data, int position) {
                // The adapter inflated R.layout.item_article_topic for this holder, so its binding
                // is that item's generated class.
                ItemArticleTopicBinding binding = (ItemArticleTopicBinding) holder.getDataBinding();
                GlideUtil.loadImage(binding.imageView, data.getImageUrl());
                binding.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        JumpUtil.jump(mContext, data.getUrl());
                    }
                });
                // The base adapter's injection still runs for the item after the image and click
                // listener are set.
                super.onInjectView(holder, data, position);
            }
        };
        adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.sgvArticleTopic.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        initData();
    }

    /**
     * Every full reload restarts at page 1 with an empty list, so refreshed pages never mix with
     * older ones.
     */
    private void initData() {
        pageIndex = 1;
        // Cancelling first keeps a late load-more page from being appended to the freshly cleared
        // list; onFailure ignores cancelled calls, so no error view appears for it.
        if (loadMoreCall != null) {
            loadMoreCall.cancel();
        }
        articleTopCacheList.clear();
        // Guarded because the adapter exists only once initView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        LoadDialog.show(mActivity);
        GalleryListRequestModel requestModel = new GalleryListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        requestModel.setLeiMuId(0);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        // The response arrives asynchronously on the shared callBack field below.
        RetrofitUtils.getInstance(Application.getContext() , "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .getArticleTopicList(RetrofitUtils.getRequestBody(requestModel)).enqueue(callBack);
    }

    /**
     * The TypeToken passes the full generic type, wrapper and payload, so the response can be
     * parsed into ResultBean<ArticleTopicResultBean>.
     */
    MyCallBack<ResultBean<ArticleTopicResultBean>> callBack = new MyCallBack<ResultBean<ArticleTopicResultBean>>(new TypeToken<ResultBean<ArticleTopicResultBean>>() {}.getType()) {
        @Override
        public void onResponse(Call call, Response response) {
            super.onResponse(call, response);
        }

        @Override
        public void onSuccess(ResultBean<ArticleTopicResultBean> data) {
            ArticleTopicResultBean mData = data.getData();
            binding.sgvArticleTopic.finishLoadMore();
            binding.ptrArticleFragment.refreshComplete();
            LoadDialog.dismiss(mActivity);
            // Items are appended only when both the payload and its list are present; the adapter
            // receives the server's record count with each page. With page size 20, a third page
            // arriving after 40 items brings the list to 60.
            if (mData != null && mData.getArticleTopCacheList() != null) {
                adapter.setTotalCount(mData.getRecordCount());
                articleTopCacheList.addAll(mData.getArticleTopCacheList());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Calls cancelled by initData return here, so they neither dismiss the dialog shown
            // for the new request nor show the no-network view.
            if (call.isCanceled()) {
                return;
            }
            LoadDialog.dismiss(mActivity);
            binding.sgvArticleTopic.finishLoadMore();
            binding.ptrArticleFragment.refreshComplete();
            // Retrying reloads from page 1 through initData.
            NoNetUtil.showNoNet(binding.container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };

    private void initRefreshLayoutHead() {
        binding.ptrArticleFragment.setHeaderView(new TlzRefreshHeadView(mActivity));
        // Mostly horizontal drags do not start a pull-to-refresh.
        binding.ptrArticleFragment.disableWhenHorizontalMove(true);
        binding.ptrArticleFragment.setPtrHandler(this);
        binding.sgvArticleTopic.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // The page number is raised before the request and not lowered on failure; after
                // the first page, index 2 asks for items 21 to 40.
                pageIndex++;
                GalleryListRequestModel requestModel = new GalleryListRequestModel();
                requestModel.setPageIndex(pageIndex);
                requestModel.setPageSize(pageSize);
                requestModel.setLeiMuId(0);
                requestModel.setCultureId(ConfigManager.getDefaultCultureId());
                // Stored so a refresh started meanwhile can cancel it.
                loadMoreCall = RetrofitUtils.getInstance(Application.getContext() , "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                        .getArticleTopicList(RetrofitUtils.getRequestBody(requestModel));
                loadMoreCall.enqueue(callBack);
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !binding.ptrArticleFragment.isRefreshing() && PtrDefaultHandler.checkContentCanBePulledDown(frame , content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        initData();
    }
}
