/*
 * Shows a grid of presale products that pages in more items as the user scrolls. onCreateView
 * fills the grid with 24 blank placeholder items, and onActivityCreated asks the view model for
 * page 1. Each response is parsed into a PreSaleResultModel and priced through
 * PassportModel.initPrice; the priced list then replaces the grid contents on the first page or is
 * appended on later pages. After every update, the favourite status of all listed products is
 * fetched and matching items are flagged. The data list, pageIndex and totalCount are shared by
 * the callbacks, and RxBus registration lasts from onCreateView to onDestroyView.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.HomeGridInfo;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PreSaleResultModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.mvvm.viewmodel.fragment.HomePresaleFragmentViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class HomePreSaleFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer{


    /**
     * Products requested per page; it equals the literal 24 used for placeholders and the initial
     * total count in onCreateView.
     */
    private static final int PAGE_SIZE = 24;
    /**
     * Set only by the first-page response; until then it is 0, so the load-more check fails and no
     * further page is requested.
     */
    int totalCount;
    MyMvvmAdapter mAdapter;

    @Override
    public String getTAG() {
        return "";
    }

    HomePresaleFragmentViewModel viewModel = new HomePresaleFragmentViewModel();


    HomeGridInfo dataBing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so onEvent only runs while the view exists.
        RxBus.register(this);
        dataBing = (HomeGridInfo) DataBindingUtil.inflate(inflater, R.layout.fragment_gridview, container, false);
        dataBing.recyclerView.setLayoutManager(getLayoutManager());
        // placeholder items shown until the first page arrives
        for (int i = 0; i < 24; i++) {
            data.add(new MongoDBSpuListModel());
        }
        // The adapter wraps the same data list object, so every later change to data must be
        // followed by notifyDataSetChanged.
        createAdapter();
        dataBing.recyclerView.setAdapter(mAdapter);
        dataBing.recyclerView.setTotalCount(24);
        return dataBing.getRoot();
    }



    /**
     * Page number of the last request, starting at 1; it is raised before a load-more request and
     * lowered again when that request fails, so the next scroll asks for the same page.
     */
    private int pageIndex = 1;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageIndex = 1;
        viewModel.getData(1, PAGE_SIZE, callback);
        initView();
    }
    private void initView() {

        // Example with totalCount 60: 24 items leads to a request for page 2, 48 items to page 3,
        // and at 60 no request is made.
        dataBing.recyclerView.setOnLoadMoreListener(refreshLayout -> {
            if (data.size() < totalCount) {
                pageIndex++;
                viewModel.getData(pageIndex, PAGE_SIZE, loadMoreCallback);
            }
        });
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo){
        // Updates favourite flags on the shared list and refreshes the adapter in place.
        PassportModel.notifyFavoriteStatusChanged(rxInfo, data, mAdapter);
    }

    Callback<String> callback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {
                // Any exception here, such as a missing body or data, is caught below and printed,
                // and the grid keeps its placeholders.
                String json = response.body().toString();
                JsonModel resultModel = JsonManager.fromJson(json, PreSaleResultModel.class);
                PreSaleResultModel preSaleResultModel = (PreSaleResultModel) resultModel.getData();
                // The total count is stored before pricing finishes, so load-more can begin even
                // if the priced list never arrives.
                totalCount = preSaleResultModel.TotalCount;
                dataBing.recyclerView.setTotalCount(totalCount);
                dataBing.recyclerView.finishLoadMore();
                //更新数据
                PassportModel.initPrice("PRESALE", preSaleResultModel.ProductList, new MongoDBSpuListModel.MongoReciver() {
                    @Override
                    public void onPriceGet(List<MongoDBSpuListModel> listData) {

                        // A null or empty priced list leaves the current contents, including
                        // placeholders, untouched.
                        if (listData == null || listData.size() == 0) return;
                        // Clearing first replaces the placeholders instead of appending after
                        // them.
                        data.clear();
                        data.addAll(listData);
                        mAdapter.notifyDataSetChanged();
                        // Favourite lookup covers the whole list.
                        initFavoriteList(data);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }
    };

    /**
     * Handles pages after the first: it appends to data and never changes totalCount.
     */
    Callback<String> loadMoreCallback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {
                String json = response.body().toString();
                JsonModel resultModel = JsonManager.fromJson(json, PreSaleResultModel.class);
                dataBing.recyclerView.finishLoadMore();
                //更新数据
                PassportModel.initPrice("PRESALE", ((PreSaleResultModel) resultModel.getData()).ProductList, new MongoDBSpuListModel.MongoReciver() {
                    @Override
                    public void onPriceGet(List<MongoDBSpuListModel> listData) {

                        if (listData == null || listData.size() == 0) return;
                        data.addAll(listData);
                        mAdapter.notifyDataSetChanged();
                        // This re-requests favourite status for every loaded product, not only the
                        // new page.
                        initFavoriteList(data);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Undoes the increment made in the load-more listener so that page can be
                // requested again.
                pageIndex--;
                dataBing.recyclerView.finishLoadMore();
            }

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            pageIndex--;
            dataBing.recyclerView.finishLoadMore();
        }
    };


    /**
     * Backing list shared by the adapter, both paging callbacks and the favourite callback.
     */
    protected List<MongoDBSpuListModel> data = new ArrayList<>();

    private MyMvvmAdapter createAdapter(){
        mAdapter = new MyMvvmAdapter(mActivity, data, R.layout.item_main_product, BR.MongoDBSpuListModel);
        mAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        return mAdapter;
    }

    /**
     * Column count depends on screen size: 7.0 inches gives 4, 5.0 gives 3 and 4.5 gives 2.
     */
    private GridLayoutManager getLayoutManager(){
        int column = 2;
        double inch = UIUtil.getScreenInch(mActivity);
        if (inch > 6.5) column = 4;
        else if (inch >= 4.6) column = 3;

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, column);
        return layoutManager;
    }

    @Override
    public View getScrollableView() {
        // Returns null before onCreateView has created the binding.
        return dataBing !=null? dataBing.recyclerView : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(this);
    }




    /**
     * Builds one comma-joined SPU id string, so ids 11 and 12 become "11,12," with a trailing
     * comma; an empty list gives an empty string and no request.
     */
    private void initFavoriteList(List<MongoDBSpuListModel> data) {

        if (data != null) {
            String spuid = "";
            for (int i = 0; i < data.size(); i++) {
                spuid += data.get(i).getSPUID() + ",";
            }

            if (!TextUtils.isEmpty(spuid)) {
                PassportModel.getProductFavoriteStatus(spuid, favoriteCallBack);
            }
        }
    }

    private Callback favoriteCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {

            // Only an HTTP 200 response with a body is processed; other responses leave the flags
            // unchanged.
            if (response.code() == 200 && response.body() != null) {
                String dataStr = response.body().toString();

                JsonModel jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);

                GetFavoriteResultModel favoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();

                if (favoriteResultModel != null && favoriteResultModel.getSpuUserFavoriteList() != null) {
                    List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();

                    if (datas.size() > 0) {
                        try {
                            // mark every listed product that appears in the user's favorites
                            for (MongoDBSpuListModel productListModel : data) {
                                // Stops at the first favourite whose SPUID matches, and products
                                // without a match keep their current flag.
                                for (MongoDBSpuListModel favoriteModel : datas) {
                                    int spuID = productListModel.getSPUID();
                                    if (spuID == favoriteModel.getSPUID()) {
                                        productListModel.setFavorite(true);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        // Runs even if marking threw part-way, so flags already set are still
                        // shown.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };
}
