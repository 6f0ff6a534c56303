/*
 * Shows a paged gallery for the category id given to setLeimuId in a staggered grid, whose adapter
 * reads the same list that every request appends to. The first page is requested when the view is
 * first set up and the list is still empty. Later pages are requested from the scroll listener
 * once the last row is on screen and the server's record count is larger than the grid's item
 * count. Pull-to-refresh and the reload button both go through initData, which clears the list and
 * starts again at page 1. A single callback handles every reply: it appends the items, stores the
 * record count and clears the load-more guard.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.FragmentGalleryBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.GalleryListResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.GalleryStaggerAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.view.widget.staggered.DynamicHeightImageView;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.GalleryMainFragmentViewModel;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class EricGalleryFragment extends BaseFragment {
    private int leimuId;
    /**
     * The adapter is built on this same list instance, so adding to it or clearing it changes the
     * grid once notifyDataSetChanged is called.
     */
    private List<Object> mTransformGalleryLists = new ArrayList<>();
    private FragmentGalleryBinding binding;
    private GalleryStaggerAdapter mAdapter;
    private GalleryMainFragmentViewModel viewModel;
    public static final int PAGESIZE = 18;
    /**
     * 1-based page number sent with each request; it is raised by one for each load-more request.
     */
    private int index = 1;
    public int pathType;
    /**
     * Guard that stops repeated scroll events from sending overlapping page requests; only
     * onResponse clears it.
     */
    private boolean mHasRequestedMore = false;
    /**
     * Record count reported by the server; more pages are requested only while it exceeds the
     * grid's item count.
     */
    private int totalCount = 0;
    private View footerView;

    public void setLeimuId(int leimuId) {
        this.leimuId = leimuId;
    }


    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Appends rather than replaces; a non-empty list before initView runs means the first-page
     * request is skipped.
     */
    public void setTransformGalleryLists(List<Object> mGalleryLists) {
        if (mTransformGalleryLists != null && mGalleryLists != null) {
            mTransformGalleryLists.addAll(mGalleryLists);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated once per fragment instance, so a recreated view gets the same
        // root back.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRefreshLayoutHead();
    }

    private void initRefreshLayoutHead() {
        binding.ptr.setHeaderView(new TlzRefreshHeadView(mActivity));
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when none is already running and the content is scrolled
                // to its top.
                return !binding.ptr.isRefreshing() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }

    private void initView() {
        // Setup runs once, so a view recreated with the kept binding does not get a second footer
        // or listener.
        if (mAdapter == null) {
            viewModel = new GalleryMainFragmentViewModel();
            mAdapter = new GalleryStaggerAdapter(mActivity, mTransformGalleryLists);
            footerView = new TlzRefreshHeadView(mActivity);
            // The footer is added before setAdapter, which older Android list views require.
            binding.staGridView.addFooterView(footerView);
            binding.staGridView.setAdapter(mAdapter);
            mAdapter.setGalleryItemClickListener(new GalleryStaggerAdapter.GalleryItemClickListener() {
                @Override
                public void onItemClick(DynamicHeightImageView imageView, GalleryListBean galleryListBean) {
                    Intent intent = new Intent(mActivity, BuyersShowActivity.class);
                    intent.putExtra("galleryListBean", galleryListBean);
                    intent.putExtra("pathType", pathType);
                    Pair<View, String> pair1 = new Pair<>(imageView, getString(R.string.transition_name_gallery_image));
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(mActivity, pair1);
                    ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                    Bundle bundle = new Bundle();
                    // The ids are stored as strings by concatenating them with an empty string.
                    bundle.putString("path",  "" + (galleryListBean.getPathType()));
                    bundle.putString("gallery_id", "" + galleryListBean.getID());
                    EventUtil.pushEventHasParam("gallery_list_to_detail", bundle);
                }
            });
            if (mTransformGalleryLists.size() == 0) {
                index = 1;
                viewModel.getGalleryList(leimuId, index, PAGESIZE, callback);
            }
            setLoadMore();
        }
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
                    // Example: firstVisibleItem 30 and visibleItemCount 7 give lastInScreen 37;
                    // with totalItemCount 37 and totalCount 40, page index+1 is requested.
                    boolean isReachedEnd = (totalItemCount > 0) && (lastInScreen >= totalItemCount) && totalCount > totalItemCount;
                    if (isReachedEnd) {
                        mHasRequestedMore = true;
                        index++;
                        viewModel.getGalleryList(leimuId, index, PAGESIZE, callback);
                    }
                    // The grid counts the footer as one item, so with totalCount 40 a count of 41
                    // means every record is loaded and the footer is removed.
                    if (totalCount + 1 == totalItemCount) {
                        binding.staGridView.removeFooterView(footerView);
                    }
                }
            }
        });
    }

    /**
     * The list is emptied at once and the adapter is notified, then refilled when the response
     * arrives.
     */
    private void initData() {
        // The dialog is dismissed again in both branches of the shared callback.
        LoadDialog.show(mActivity);
        mTransformGalleryLists.clear();
        mAdapter.notifyDataSetChanged();
        index = 1;
        viewModel.getGalleryList(leimuId, index, PAGESIZE, callback);
    }

    /**
     * Shared by the first load, load-more and refresh; the raw body is turned back into a string
     * and parsed with JsonManager.
     */
    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mActivity);
            binding.ptr.refreshComplete();
            // The guard is cleared before the status is checked, so even an error reply lets later
            // scrolling send another request.
            mHasRequestedMore = false;
            if (response.body() != null && response.code() == 200) {
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), GalleryListResultBean.class);
                if (jsonModel.getSuccess()) {
                    GalleryListResultBean galleryList = (GalleryListResultBean) jsonModel.getData();
                    if (galleryList.getGalleryList() != null) {
                        mTransformGalleryLists.addAll(galleryList.getGalleryList());
                    }
                    // This count drives both tests in the scroll listener.
                    totalCount = galleryList.getRecordCount();
                    LoadDialog.dismiss(mActivity);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
            // On failure a no-network view is shown, and its reload button restarts from page 1.
            NoNetUtil.showNoNet(binding.rootContainer, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };
}
