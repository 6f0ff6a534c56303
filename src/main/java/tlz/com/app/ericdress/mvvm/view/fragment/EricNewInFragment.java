/*
 * Shows a two-column product grid for one category, sorted by the key in leftName that is picked
 * by EricNewInActivity.sortID. The first lazy load shows a preloaded result if setData gave one;
 * otherwise it requests page 1 from PassportModel, with the fragment itself as the callback. When
 * each page arrives, the whole product list goes to getPromotionPriceList, which sends two more
 * requests keyed by comma-joined SPU ids. One fills in prices and the other marks favorites, and
 * both update the list items in place before refreshing the adapter. Becoming visible with a
 * different activity sort restarts from page 1, and favorite events arrive through RxBus while the
 * view exists.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.FragmentNewInBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.NewInResultModelModel;
import tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.ListProductRecyAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class EricNewInFragment extends BaseFragment implements Callback {
    private FragmentNewInBinding binding;
    private ListProductRecyAdapter myAdapter;
    private int leimuID;
    /**
     * The adapter holds this same list, so changes to it show up after notifyDataSetChanged.
     */
    private List<ListPageProductListModel> productList = new ArrayList<>();
    /**
     * 1-based page number; onLoadMore raises it and onFailure lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private NewInResultModelModel mNewInResultModelModel;
    /**
     * Copied into the adapter in onViewCreated, so setShowStyle has an effect only if it is called
     * before the view is created.
     */
    private int ShowStyle;

    public void setLeimuID(int leimuID) {
        this.leimuID = leimuID;
    }

    public int getLeimuID() {
        return leimuID;
    }

    /**
     * Passed through unchanged to every getNewIn request.
     */
    private boolean type;
    /**
     * Index into leftName of the sort that is currently loaded; it is compared with the activity's
     * sortID to detect a change.
     */
    private int sortId;
    /**
     * Sort keys sent to the server; sortID is used as an index, so it must be between 0 and 5.
     */
    public String[] leftName = {"recommended", "bestselling", "newarrival", "discount", "lowprice", "highprice",};

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A non-null binding means the view exists; the reload happens only when the
            // activity's sort differs from the one loaded.
            if (binding != null && sortId != EricNewInActivity.sortID) {
                pageIndex = 1;
                productList.clear();
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                LoadDialog.show(mActivity);
                sortId = EricNewInActivity.sortID;
                PassportModel.getNewIn(mActivity, pageIndex, pageSize, leimuID, leftName[sortId], this, type);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so there is one registration for each
        // view lifetime.
        RxBus.register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_in, container, false);
        return binding.getRoot();
    }

    public void setData(NewInResultModelModel mNewInResultModelModel) {
        this.mNewInResultModelModel = mNewInResultModelModel;
    }

    public void setShowStyle(int showStyle) {
        ShowStyle = showStyle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        myAdapter = new ListProductRecyAdapter(mActivity, productList);
        myAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        myAdapter.setShowType(ShowStyle);
        binding.recyclerView.setAdapter(myAdapter);
        // The page number is raised before the request; if the request fails, onFailure lowers it
        // so the same page is asked for again.
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                pageIndex++;
                PassportModel.getNewIn(mActivity, pageIndex, pageSize, leimuID, leftName[sortId], EricNewInFragment.this, type);
            }
        });
    }

    private void initData() {
        pageIndex = 1;
        productList.clear();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        // Taken from the activity so that setUserVisibleHint can tell when the sort has changed
        // since this load.
        sortId = EricNewInActivity.sortID;
        // A preloaded page is shown as it is; notifyDataChanged drops it, so a new sort asks the
        // server.
        if (mNewInResultModelModel == null) {
            LoadDialog.show(mActivity);
            PassportModel.getNewIn(mActivity, pageIndex, pageSize, leimuID, leftName[sortId], this, type);
        } else {
            // The preloaded branch sends no page request, so no dialog is shown for it.
            binding.recyclerView.setTotalCount(mNewInResultModelModel.getTotalCount());
            productList.addAll(mNewInResultModelModel.getProductList());
            getPromotionPriceList(productList);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        initData();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        // The event, the list and the adapter are handed to PassportModel, which applies the
        // favorite change.
        PassportModel.notifyFavoriteStatusChanged(rxInfo, productList, myAdapter);
    }

    /**
     * Every loaded product is sent each time, not only the latest page, so prices and favorites
     * are requested again for all earlier pages. Example: SPUIDs "12" and "34" build "12,34,", and
     * the substring drops the trailing comma to give "12,34".
     */
    public void getPromotionPriceList(final List<ListPageProductListModel> productList) {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        String spuid = "";
        if (productList != null) {
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    spuid += productList.get(i).getSPUID() + ",";
                }
                spuid = spuid.substring(0, spuid.length() - 1);
                PassportModel.getPromotionPriceList(mActivity, spuid, new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // The loading dialog shown for a page request closes only once this price
                        // reply or its failure arrives.
                        LoadDialog.dismiss(mActivity);
                        if (response.body() == null) {
                            return;
                        }
                        JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                        if (coupons.getSuccess()) {
                            ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                            PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageBin);
                            List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();
                            if (price != null) {
                                for (ListPageProductListModel productListBean : productList) {
                                    for (ListPageProductSpuIdsModel priceBean : price) {
                                        // Products are matched by exact SPUID string; the first
                                        // match wins, and a product with no match keeps whatever
                                        // price model it already had.
                                        if (productListBean.getSPUID().equals(priceBean.getSPUID())) {
                                            productListBean.setPriceModel(priceBean);
                                            break;
                                        }
                                    }
                                }
                                if (myAdapter != null) {
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        LoadDialog.dismiss(mActivity);
                    }
                });
                // Sent along with the price request and using the same id string; the replies may
                // arrive in either order.
                PassportModel.getProductFavoriteStatus(spuid, favoriteCallBack);
            }
        }
    }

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
                            for (ListPageProductListModel productListModel : productList) {
                                for (MongoDBSpuListModel favoriteModel : datas) {
                                    // The SPUID string is parsed to compare it with the numeric
                                    // favorite id; a non-numeric id throws, the catch ends the
                                    // loop, and items already marked stay marked.
                                    int spuID = Integer.parseInt(productListModel.getSPUID());
                                    if (spuID == favoriteModel.getSPUID()) {
                                        // Favorites are only ever set to true here; nothing clears
                                        // a flag.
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

    public void setType(boolean type) {
        this.type = type;
    }

    /**
     * Callback for page requests; a reply that is not 200 or has no body goes to onFailure with a
     * null throwable.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() != null && response.code() == 200) {
            binding.recyclerView.finishLoadMore();
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), NewInResultModelModel.class);
            if (jsonModel.getSuccess()) {
                NewInResultModelModel mNewInResultModelModel = (NewInResultModelModel) jsonModel.getData();
                // The server's total count is passed to the recycler view along with the new page.
                binding.recyclerView.setTotalCount(mNewInResultModelModel.getTotalCount());
                productList.addAll(mNewInResultModelModel.getProductList());
                getPromotionPriceList(productList);
            }
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        binding.recyclerView.finishLoadMore();
        LoadDialog.dismiss(mActivity);
        // Undoes the increment from onLoadMore so the next load asks for the same page; page 1
        // never goes below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(this);
    }

    /**
     * Clears any preloaded result and restarts from page 1 using the activity's current sort.
     */
    public void notifyDataChanged() {
        mNewInResultModelModel = null;
        initData();
    }
}
