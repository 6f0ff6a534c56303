/*
 * Lists orders awaiting review, ten per page, in a vertical list with load-more. onActivityCreated
 * builds the adapter and then requests the first page. Each load-more raises pageIndex and posts
 * the same request with flag "eval". One callback handles every response: it parses the body
 * through JsonManager, converts the page data to order models and appends them to the list the
 * adapter shows. On failure a retry view calls initData again, using whatever pageIndex currently
 * holds.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.databinding.FragmentRecyclerViewBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.OrderListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.bean.AwaitingReviewBean;
import tlz.com.app.ericdress.models.bean.AwaitingReviewResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;

/**
 * 待评价界面
 */
public class AwaitingReviewFragment extends BaseFragment {
    private FragmentRecyclerViewBinding binding;
    /**
     * One-based page number, never reset; each load-more raises it before its request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyMvvmAdapter<UserCenterOrderMasterDetailModel> adapter;
    /**
     * Shared with the adapter and only appended to, so pages accumulate in arrival order.
     */
    private List<UserCenterOrderMasterDetailModel> list = new ArrayList<>();

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because the callback for initData's request uses the adapter.
        initView();
        initData();
    }

    /**
     * Sends the current pageIndex rather than page 1, so a retry after a failed load-more asks
     * again for the page that failed, since pageIndex was already raised.
     */
    private void initData() {
        LoadDialog.show(mActivity);
        OrderListRequestModel orderListRequestModel = new OrderListRequestModel();
        orderListRequestModel.setFlag("eval");
        orderListRequestModel.setPageIndex(pageIndex);
        orderListRequestModel.setPageSize(pageSize);
        RetrofitUtils.getInstance(Application.getContext() , "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .postGetAwaitingReview(RetrofitUtils.getRequestBody(orderListRequestModel)).enqueue(callback);
    }

    /**
     * Shared by the first request and every load-more request.
     */
    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // The dialog and load-more footer are stopped before the status check, so they also
            // stop on non-200 replies.
            LoadDialog.dismiss(mActivity);
            binding.recyclerView.finishLoadMore();
            // Only HTTP 200 is parsed; any other code leaves the list unchanged and shows no error
            // view.
            if (response != null && response.code() == 200) {
                String resultStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(resultStr, AwaitingReviewResultBean.class);
                AwaitingReviewResultBean model = (AwaitingReviewResultBean) jsonModel.getData();
                // Converts the page's raw data list into order models and appends them; the
                // server's total count then goes to the adapter before loadSuccess.
                list.addAll(AwaitingReviewBean.getUserCenterOrderMasterDetailModels(model.getPageDataList()));
                adapter.setTotalCount(model.getTotalCount());
                adapter.loadSuccess();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // No cancellation check is needed here because this fragment never cancels its calls.
            LoadDialog.dismiss(mActivity);
            binding.recyclerView.finishLoadMore();
            NoNetUtil.showNoNet(binding.rootContainer, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };

    private void initView() {
        // 117 is the generated data-binding variable id for the item layout
        adapter = new MyMvvmAdapter<UserCenterOrderMasterDetailModel>(mActivity, list, R.layout.item_orders, BR.viewModel) {
            @Override
            protected View getEmptyView(ViewGroup parent) {
                View view = mInflater.inflate(R.layout.empty_no_card, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(StringUtil.getString(R.string.you_hava_no_review_now));
                return view;
            }
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, UserCenterOrderMasterDetailModel data, int position) {
                super.onInjectView(holder, data, position);
            }
        };
        adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        // One order per row, top to bottom.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // After page 1 loads, this asks for page 2, which is items 11 to 20 at page size
                // 10.
                pageIndex++;
                OrderListRequestModel orderListRequestModel = new OrderListRequestModel();
                orderListRequestModel.setFlag("eval");
                orderListRequestModel.setPageIndex(pageIndex);
                orderListRequestModel.setPageSize(pageSize);
                RetrofitUtils.getInstance(Application.getContext() , "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                        .postGetAwaitingReview(RetrofitUtils.getRequestBody(orderListRequestModel)).enqueue(callback);
            }
        });
    }
}
