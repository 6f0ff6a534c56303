/*
 * Lists videos for one category ("leiMuId") in a two-column grid and pages through them. Results
 * arrive through this fragment's own Retrofit Callback methods or through setData. Either path
 * runs the products through PassportModel.initPrice and appends them to productList, which the
 * adapter shares. Pull-up load-more increments pageIndex and requests the next page, and isLoading
 * keeps the "position/total" badge from toggling while a request is pending. The root view is
 * cached, so view setup, arguments and the first request happen only on the first creation. On a
 * network failure, a no-network view offers a reload of the current page.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.CtrlSwipeRefreshLayout;
import tlz.com.app.ericdress.databinding.FragmentVideoShowBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.VideoShowListResultModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.activity.VideoShowActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.VideoShowAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.VideoShowViewModel;

public class VideoShowFragment extends BaseFragment implements Callback, CtrlSwipeRefreshLayout.OnPushLoadMoreListener {
    private FragmentVideoShowBinding binding;
    private List<MongoDBSpuListModel> productList = new ArrayList<>();
    private VideoShowAdapter adapter;
    private VideoShowViewModel viewModel;
    private VideoShowActivity videoShowActivity;
    /**
     * When true the list is the "new" list: no first page is requested in initData and load-more
     * is capped.
     */
    private boolean IsNew = false;
    /**
     * One-based page number; it is incremented before each load-more request, so a retry after
     * failure asks for the same page again.
     */
    private int pageIndex = 1;
    private int leiMuId;
    private int ShowStyle;
    private View rootView;
    /**
     * True from onLoadMore until a response or failure arrives; while set, the count badge is not
     * shown or hidden.
     */
    private boolean isLoading = false;
    private int totalCount;
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a VideoShowActivity; any other activity makes this cast throw.
        videoShowActivity = (VideoShowActivity) context;
    }

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated (for example a page coming back in a pager), the same root is
        // returned, so arguments are not re-read and the loaded list is kept.
        if (rootView != null) {
            return rootView;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_show, container, false);
        viewModel = new VideoShowViewModel();

        Bundle bundle = getArguments();
        if (bundle != null) {
            leiMuId = bundle.getInt("leiMuId");
            IsNew = bundle.getBoolean("IsNew");
            ShowStyle = bundle.getInt("ShowStyle");
        }
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created only in this block, so the setup and the first request run once
        // per fragment instance even if the activity is recreated.
        if (viewModel == null || adapter == null) {
            initData();

            binding.videoRefreshLayout.setFooterView(View.inflate(mActivity, R.layout.layout_footer, null));
            // Pull-down refresh is disabled; only push-up load-more is used.
            binding.videoRefreshLayout.setisUpRefresh(false);
            adapter = new VideoShowAdapter(mActivity, productList);
            adapter.setShowStyle(ShowStyle);
            // GridLayoutManager extends LinearLayoutManager, so the instanceof check in onScrolled
            // passes for this grid.
            binding.fragmentRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            binding.fragmentRecyclerView.setAdapter(adapter);

            initListener();
        }
    }

    private void initListener() {
        binding.videoRefreshLayout.setOnPushLoadMoreListener(this);

        binding.fragmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!isLoading) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding.count.setVisibility(View.VISIBLE);
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The badge is hidden 2000 ms after scrolling stops; the posted task is
                        // not cancelled when a new drag starts.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.count.setVisibility(View.GONE);
                            }
                        }, 2000L);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int position = linearLayoutManager.findLastVisibleItemPosition();
                    // Positions are zero-based, so with the 10th item last on screen (position 9)
                    // and totalCount 40 the badge reads "10/40".
                    int ShowPosition = position + 1;
                    binding.count.setText(ShowPosition + "/" + totalCount);
                }
            }
        });
    }

    private void initData() {
        if (!IsNew) {
            LoadDialog.show(mActivity);
            // For the new list nothing is requested here; the list is filled only through setData
            // or a later load-more.
            viewModel.getLeiMuVideoList(mActivity, leiMuId, IsNew, pageIndex, (retrofit2.Callback) this);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(mActivity);
        isLoading = false;
        // An empty body string counts as a failed load: nothing is parsed and the footer is left
        // as it is.
        String resultStr = response.body() != null ? response.body().toString() : "";
        if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
            JsonModel<VideoShowListResultModel> jsonModel = JsonManager.fromJson(resultStr, VideoShowListResultModel.class);
            VideoShowListResultModel result = jsonModel.getData();
            if (result != null) {
                totalCount = result.getTotalCount();
                if (result.getProductList() != null && result.getProductList().size() > 0) {
                    // Pages are appended rather than replaced, and only after initPrice has
                    // returned the priced items.
                    PassportModel.initPrice(result.getProductList(), new MongoDBSpuListModel.MongoReciver() {
                        @Override
                        public void onPriceGet(List<MongoDBSpuListModel> DataArray) {
                            productList.addAll(DataArray);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            // The load-more footer is cleared only after a 200 response with a body, even if that
            // page had no products.
            binding.videoRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        isLoading = false;
        LoadDialog.dismiss(mActivity);
        if (videoShowActivity != null) {
            // The ad is hidden while the no-network view is shown and restored when the user asks
            // to reload.
            videoShowActivity.isShowAd(View.GONE);
        }

        NoNetUtil.showNoNet(binding.flContainer, new NoNetUtil.OnReloadListener() {
            @Override
            public void onReload() {
                if (videoShowActivity != null) {
                    videoShowActivity.isShowAd(View.VISIBLE);
                }
                LoadDialog.show(mActivity);
                // The retry reuses the current pageIndex and this fragment as the callback, so its
                // result goes through onResponse again.
                viewModel.getLeiMuVideoList(mActivity, leiMuId, IsNew, pageIndex, VideoShowFragment.this);
            }
        });
    }

    public void setData(VideoShowListResultModel result) {
        // The result is not null-checked here, unlike in onResponse; the caller must pass a
        // non-null result.
        totalCount = result.getTotalCount();

        PassportModel.initPrice(result.getProductList(), new MongoDBSpuListModel.MongoReciver() {
            @Override
            public void onPriceGet(List<MongoDBSpuListModel> DataArray) {
                productList.addAll(DataArray);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        isLoading = true;
        pageIndex++;
        // The size check runs after pageIndex has already been incremented; once the new list
        // holds 60 or more items, e.g. three pages of 20, no request is sent and the footer is
        // cleared.
        if (IsNew && productList.size() >= 60) {//最新视频只展示60条
            binding.videoRefreshLayout.setLoadMore(false);
        } else {
            viewModel.getLeiMuVideoList(mActivity, leiMuId, IsNew, pageIndex, this);
            binding.videoRefreshLayout.setLoadMore(true);
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }
}
