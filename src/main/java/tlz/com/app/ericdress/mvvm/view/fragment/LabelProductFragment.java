/*
 * Shows a paged grid of products for one label and keeps each item's price and favorite flag
 * current. On view creation the list is filled with 24 empty placeholders, and page 1 is requested
 * only if topic_newin_ext is set. The first-page callback replaces the whole list once
 * PassportModel.initPrice hands back priced items. Scrolling to the end requests further pages
 * while fewer items than the server's total are loaded, and those results are appended. Each price
 * fill ends with one favorite-status request for every loaded SPU ID, and bus events registered in
 * onCreateView and unregistered in onDestroyView update favorites in between.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.bean.LabelProductResultBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.viewmodel.LabelProductViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * 标签下的商品集合
 */
public class LabelProductFragment extends GridViewFragment {

    private LabelProductViewModel viewModel;
    /**
     * The page number last requested. It is reset to 1 when the first page arrives, raised before
     * each load-more request and lowered again when that request fails, so the next scroll asks
     * for the same page.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 30;
    private String lableName;
    /**
     * This is the server's item total and stays 0 until page 1 is parsed. Until then the load-more
     * check is 24 < 0, which is false, so no extra page is fetched while only placeholders are
     * shown.
     */
    private int totalCount;

    public LabelProductFragment() {
        viewModel = new LabelProductViewModel();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach only a fragment whose
        // view exists.
        RxBus.register(this);
        // placeholder items shown until the first page arrives
        for (int i = 0; i < 24; i++) {
            data.add(new MongoDBSpuListModel());
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Without topic_newin_ext no request is made, and the placeholders stay on screen.
        if (topic_newin_ext != null) {
            viewModel.getData(1, PAGE_SIZE, topic_newin_ext.getID(), callBack);
        }
        initView();
        return v;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    private void initView() {
        dataBing.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // For example, with a total of 75 and pages of 30, 30 < 75 fetches page 2 and 60 <
                // 75 fetches page 3. At 75 the check fails and fetching stops.
                if (data.size() < totalCount) {
                    pageIndex++;
                    viewModel.getData(pageIndex, PAGE_SIZE, topic_newin_ext.getID(), loadMoreBack);
                }
            }
        });
    }

    Callback<String> callBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {
                // Any exception while parsing or reading the result goes to the catch, which shows
                // the no-network view instead of the list.
                ResultBean<LabelProductResultBean> resultModel = (ResultBean<LabelProductResultBean>)
                        JsonHelper.deserializeAny(response.body(), new TypeToken<ResultBean<LabelProductResultBean>>() {
                        }.getType());

                totalCount = resultModel.getData().getTotalCount();
                pageIndex = 1;
                // The total is handed to the recycler view and its loading state is ended before
                // prices are fetched. The list itself changes only inside onPriceGet.
                dataBing.recyclerView.setTotalCount(totalCount);
                dataBing.recyclerView.finishLoadMore();

                PassportModel.initPrice(lableName, resultModel.getData().getMongoDBSpuModelList(), new MongoDBSpuListModel.MongoReciver() {
                    @Override
                    public void onPriceGet(List<MongoDBSpuListModel> list) {
                        // A null list from the price step leaves the current contents, possibly
                        // still placeholders, unchanged.
                        if (list != null) {
                            data.clear();
                            data.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            initFavoriteList(data);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                // Reload repeats the page-1 request with this same callback, so a success replaces
                // the list as usual.
                NoNetUtil.showNoNet(dataBing.container, new NoNetUtil.OnReloadListener() {
                    @Override
                    public void onReload() {
                        viewModel.getData(1, PAGE_SIZE, topic_newin_ext.getID(), callBack);
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            t.printStackTrace();

            NoNetUtil.showNoNet(dataBing.container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    viewModel.getData(1, PAGE_SIZE, topic_newin_ext.getID(), callBack);
                }
            });
        }
    };

    Callback<String> loadMoreBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {
                ResultBean<LabelProductResultBean> resultModel = (ResultBean<LabelProductResultBean>)
                        JsonHelper.deserializeAny(response.body(), new TypeToken<ResultBean<LabelProductResultBean>>() {
                        }.getType());

                // Here new items are appended and drawn at once, before their prices arrive. When
                // prices come back, the list from onPriceGet is not added again. The adapter is
                // only redrawn and favorites are looked up for the whole list.
                dataBing.recyclerView.finishLoadMore();

                data.addAll(resultModel.getData().getMongoDBSpuModelList());

                mAdapter.notifyDataSetChanged();
                PassportModel.initPrice(lableName, resultModel.getData().getMongoDBSpuModelList(), new MongoDBSpuListModel.MongoReciver() {
                    @Override
                    public void onPriceGet(List<MongoDBSpuListModel> list) {
                        if (list != null) {
                            mAdapter.notifyDataSetChanged();
                            initFavoriteList(data);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Undo the increment made in onLoadMore so the failed page is requested again.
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
     * Joins every loaded SPU ID with a trailing comma, e.g. IDs 101 and 205 give "101,205,", and
     * sends them in one request. An empty list gives "" and no request is made.
     */
    private void initFavoriteList(List<MongoDBSpuListModel> list) {
        if (list != null) {
            String spuid = "";
            for (int i = 0; i < list.size(); i++) {
                spuid = spuid + list.get(i).getSPUID() + ",";
            }
            if (!TextUtils.isEmpty(spuid)) {
                PassportModel.getProductFavoriteStatus(spuid, favoriteCallBack);
            }
        }
    }

    private Callback favoriteCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // Only a 200 response with a body is parsed. Anything else, and any failure, leaves
            // the favorite flags as they are.
            if (response.code() == 200 && response.body() != null) {
                String dataStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel favoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();
                if (favoriteResultModel != null && favoriteResultModel.getSpuUserFavoriteList() != null) {
                    List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
                    if (datas.size() > 0) {
                        try {
                            // Each loaded product is compared with the favorites, and the inner
                            // loop stops at the first match. Flags are only ever set to true here,
                            // never cleared.
                            for (MongoDBSpuListModel productListModel : data) {
                                for (MongoDBSpuListModel favoriteModel : datas) {
                                    // IDs are unboxed for comparison. A null ID on either side
                                    // throws, which ends marking for the rest of the list, yet the
                                    // adapter below is still refreshed.
                                    int spuID = productListModel.getSPUID();
                                    if (spuID == favoriteModel.getSPUID().intValue()) {
                                        productListModel.setFavorite(true);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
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

    @Subscribe
    @Override
    public void onEvent(RxInfo rxInfo) {
        // Favorite changes from elsewhere are applied to this list and adapter by PassportModel.
        PassportModel.notifyFavoriteStatusChanged(rxInfo, data, mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(this);
    }
}
