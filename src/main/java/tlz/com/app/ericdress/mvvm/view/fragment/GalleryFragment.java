/*
 * Shows the gallery items of one category (leimuId) in a staggered grid, with pull-to-refresh and
 * automatic loading of further pages on scroll. Tapping an item opens a detail screen with a
 * shared-image transition and logs an analytics event. The first page, a refresh and a reload
 * after an error all request page 1 through listener, which replaces the list and resets index to
 * 1. Later pages go through loadMoreListener, which appends the page and increments index.
 * mHasRequestedMore allows one load-more request at a time, and totalCount, the server's record
 * count, decides whether more pages remain.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.FragmentGalleryBinding;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.GalleryListResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryStaggerAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView;
import tlz.com.app.ericdress.mvvm.viewmodel.BaseVM;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.GalleryMainFragmentViewModel;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class GalleryFragment extends BaseFragment implements PtrHandler{
    private FragmentGalleryBinding binding;
    /**
     * Backing list given to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<Object> mTransformGalleryLists = new ArrayList<>();
    /**
     * Page size of every request, so page n covers items (n-1)*18+1 to n*18.
     */
    public static final int PAGESIZE = 18;
    private GalleryMainFragmentViewModel viewModel;
    // 请勿随意修改,请注意该参数的变化业务含义
    private int index = 1;
    /**
     * True while a load-more request is in flight; both load-more callbacks reset it.
     */
    private boolean mHasRequestedMore = false;
    private int totalCount = 0;
    private GalleryStaggerAdapter mAdapter;
    private int leimuId;
    private View footerView;
    /**
     * Stamped onto every received bean and sent to the detail screen, so items carry the path they
     * were opened from.
     */
    public int pathType;

    public void setLeimuId(int leimuId) {
        this.leimuId = leimuId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated only once and reused, so a recreated view keeps its grid,
        // adapter and loaded items.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates the adapter and view model that the refresh
        // handler later uses.
        initView();
        initRefreshLayoutHead();
    }

    @Override
    public String getTAG() {
        return null;
    }

    private void initRefreshLayoutHead() {
        binding.ptr.setHeaderView(new TlzRefreshHeadView(mActivity));
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(this);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The null-adapter guard makes setup run once per fragment instance even if the view is
        // created again.
        if (mAdapter == null) {
            viewModel = new GalleryMainFragmentViewModel();
            viewModel.setListener(listener);
            mAdapter = new GalleryStaggerAdapter(mActivity,mTransformGalleryLists);
            // A refresh-header view is added as a list footer to show loading at the bottom; the
            // scroll listener removes it once everything is loaded.
            footerView = new TlzRefreshHeadView(mActivity);
            binding.staGridView.addFooterView(footerView);
            binding.staGridView.setAdapter(mAdapter);
            mAdapter.setGalleryItemClickListener(new GalleryStaggerAdapter.GalleryItemClickListener() {
                @Override
                public void onItemClick(DynamicHeightImageView imageView, GalleryListBean galleryListBean) {
                    Intent intent = new Intent(mActivity, BuyersShowActivity.class);
                    intent.putExtra("galleryListBean", galleryListBean);
                    intent.putExtra("pathType", pathType);
                    // Pairs the tapped image with the shared transition name so the detail screen
                    // can animate it.
                    Pair<View, String> pair1 = new Pair<>(imageView, getString(R.string.transition_name_gallery_image));
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                            pair1);
                    ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                    Bundle bundle = new Bundle();
                    bundle.putString("path", ""+galleryListBean.getPathType());
                    bundle.putString("gallery_id", ""+galleryListBean.getID());
                    EventUtil.pushEventHasParam("gallery_list_to_detail", bundle);

                }
            });
            // The first page is requested only when nothing was pre-filled, for example through
            // setTransformGalleryLists.
            if (mTransformGalleryLists.size() == 0) {
                viewModel.getGalleryMain(leimuId, 1, PAGESIZE);
            }
            setLoadMore();
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    private void setLoadMore() {
        binding.staGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mHasRequestedMore) {
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    // totalItemCount includes the footer. Example: 18 items plus the footer give
                    // 19; with first=10 and visible=9, lastInScreen=19 >= 19, and totalCount=40 >
                    // 18, so page 2 is requested.
                    boolean isLoadFinished = (totalItemCount > 0 ) && ( lastInScreen >= totalItemCount) && (totalCount > mTransformGalleryLists.size());
                    if (isLoadFinished){
                        mHasRequestedMore = true;
                        viewModel.getGalleryMain(leimuId,index + 1, PAGESIZE, loadMoreListener);
                    }
                    // 全部数据加载完（只剩底部视图）时移除底部视图
                    if (totalCount + 1 == totalItemCount) {
                        binding.staGridView.removeFooterView(footerView);
                    }
                }
            }
        });
    }

    /**
     * Appends without notifying the adapter and ignores a null argument.
     */
    public void setTransformGalleryLists(List<Object> mGalleryLists) {
        if (mTransformGalleryLists != null && mGalleryLists != null) {
            mTransformGalleryLists.addAll(mGalleryLists);
        }

    }

    /**
     * Handles page-1 results: it ends the refresh, records totalCount, replaces the list and
     * resets index to 1.
     */
    BaseVM.BackListener<ResultBean<GalleryListResultBean>> listener = new BaseVM.BackListener<ResultBean<GalleryListResultBean>>() {

        @Override
        public void onDataReceive(ResultBean<GalleryListResultBean> data) {
            binding.ptr.refreshComplete();
            if (data.getData().getGalleryList() != null) {
                for (GalleryListBean galleryBean : data.getData().getGalleryList()) {
                    galleryBean.setPathType(pathType);
                }
            }
            totalCount = data.getData().getRecordCount();
            LoadDialog.dismiss(mActivity);
            mTransformGalleryLists.clear();
            mTransformGalleryLists.addAll(transformData(data));
            mAdapter.notifyDataSetChanged();
            index = 1;
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            binding.ptr.refreshComplete();
            LoadDialog.dismiss(mActivity);
            NoNetUtil.showNoNet(binding.rootContainer, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    mTransformGalleryLists.clear();
                    mAdapter.notifyDataSetChanged();
                    index = 1;
                    viewModel.getGalleryMain(leimuId, index, PAGESIZE);
                    LoadDialog.show(mActivity);
                }
            });
        }
    };
    /**
     * Handles load-more results: it clears the in-flight flag first, appends the page and then
     * increments index.
     */
    BaseVM.BackListener<ResultBean<GalleryListResultBean>> loadMoreListener = new BaseVM.BackListener<ResultBean<GalleryListResultBean>>() {

        @Override
        public void onDataReceive(ResultBean<GalleryListResultBean> data) {
            mHasRequestedMore = false;
            if (data.getData().getGalleryList() != null) {
                for (GalleryListBean galleryBean : data.getData().getGalleryList()) {
                    galleryBean.setPathType(pathType);
                }
            }
            mTransformGalleryLists.addAll(transformData(data));
            mAdapter.notifyDataSetChanged();
            index++;
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            // index stays unchanged, so the next qualifying scroll requests the same page again.
            mHasRequestedMore = false;
        }
    };

    /**
     * Copies the gallery beans into a new list of Objects and returns an empty list when the
     * result, its data or its gallery list is null.
     */
    private List<Object> transformData(ResultBean<GalleryListResultBean> resultModel) {
        List<Object> newList = new ArrayList<>();
        List<GalleryListBean> galleryListBeanList = new ArrayList<>();
        if (resultModel != null && resultModel.getData() != null && resultModel.getData().getGalleryList() != null) {
            galleryListBeanList.addAll(resultModel.getData().getGalleryList());
            resultModel.getData().getArticleTopCacheList();
            newList.addAll(galleryListBeanList);
        }
        return newList;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when none is running and the content is scrolled to the
        // top.
        return !binding.ptr.isRefreshing() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        LoadDialog.show(mActivity);
        // The list is cleared and the adapter notified before the request; the first page refills
        // it in listener.
        mTransformGalleryLists.clear();
        mAdapter.notifyDataSetChanged();
        index = 1;
        viewModel.getGalleryMain(leimuId, index, PAGESIZE);
    }
}
