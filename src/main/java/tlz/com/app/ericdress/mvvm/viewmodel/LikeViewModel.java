/*
 * Drives a three-tab product screen: favorites, recommendations and browsing history. It also runs
 * a horizontal promotional list inherited from the recycler base class. getJustForYou requests a
 * page of 20 recommended products, and onJustForYouGet rebuilds all tab data from local greenDAO
 * tables through initdata. getPrice then prices every product, and onPriceGet either builds the
 * pager and fragments the first time or updates the existing fragments. Selecting tab 0 or 2
 * re-reads favorites or history and prices them separately. The pager, tab layout, header layout,
 * container, fragment manager and context setters must run before the first price response,
 * because bindingView and the failure handlers use them.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.gen.MongoDBSpuListModelDao;
import tlz.com.app.ericdress.gen.MongoDBSpuListModelHisDao;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.IndexRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelHis;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRecyclerViewModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.ContentAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.GridViewFragment;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class LikeViewModel<T> extends BaseRecyclerViewModel {
    /**
     * 默认显示第几页
     */
    private int defaultPage = 1;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    FrameLayout container;
    private CtrlSlidingTabLayout ctrlSlidingTabLayout;
    private CtrlHeaderViewPager scrollableLayout;
    private Context context;
    /**
     * One GridViewFragment per tagList entry, in the same order. bindingView fills it once and
     * later calls reuse it, so an empty list means the pager has not been built yet.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab data rebuilt by initdata on each recommendation response: index 0 is favorites, 1 is
     * recommendations and 2 is history. The fragments and the page-switch cases rely on this
     * order.
     */
    List<Topic_newin_Ext> tagList;

    /**
     * Makes the inherited list horizontal and starts its refresh straight away, before any setter
     * of this class has run.
     */
    public LikeViewModel(int itemLayoutId) {
        super(itemLayoutId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLinearLayoutManager(linearLayoutManager);
        onListRefresh();
    }


    /**
     * Index of the tab shown once the pager is built; -1 selects the last tab, which is index 2
     * with the three tabs from initdata. It is read only in bindingView, so set it before the
     * first price response.
     */
    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setContainer(FrameLayout container){
        this.container =container;
    }


    public void setCtrlSlidingTabLayout(CtrlSlidingTabLayout ctrlSlidingTabLayout) {
        this.ctrlSlidingTabLayout = ctrlSlidingTabLayout;
    }


    public void setScrollableLayout(CtrlHeaderViewPager scrollableLayout) {
        this.scrollableLayout = scrollableLayout;
    }

    public void setContext(Context context){
        this.context=context;
    }

    /**
     * Starts the main load chain: the result goes to recommendedcallBack, then through
     * onJustForYouGet, getPrice and onPriceGet. notifyDataSetChanged and the reload buttons call
     * it again.
     */
    public void getJustForYou() {

        RecommendProductListRequestModel requestModel = new RecommendProductListRequestModel();
        requestModel.setPageSize(20);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        requestModel.setPlatform(AppContext.Platform);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).GetRecommendProductList(
                RetrofitUtils.getRequestBody(requestModel)).enqueue(recommendedcallBack);
    }


    /**
     * Shared callback for the recommendation request. setClazz picks the model the response is
     * parsed into, and onHttpSuccess checks that same class before casting.
     */
    private HttpServiceCallBack recommendedcallBack = new HttpServiceCallBack<T>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            // Both error flags are cleared on any successful response, even one whose data is
            // null.
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                if (recommendedcallBack.getClazz() == MongoDBSpuListModelResultModel.class) {
                    MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel = (MongoDBSpuListModelResultModel) resultData;
                    onJustForYouGet(mongoDBSpuListModelResultModel.getProductList());
                }
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {

            // Hides the loading dialog and shows the no-network view inside container. Its reload
            // action repeats the recommendation request and shows the dialog again.
            LoadDialog.dismiss(context);
            NoNetUtil.showNoNet(container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    getJustForYou();
                    LoadDialog.show(context);
                }
            });
        }

        @Override
        public void onNetWorkError() {
            // Unlike onHttpFail, this also sets the network-error status flag before showing the
            // same reload view.
            setStatusNetworkError(true);
            LoadDialog.dismiss(context);
            NoNetUtil.showNoNet(container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    getJustForYou();
                    LoadDialog.show(context);
                }
            });
        }

        @Override
        public void onHttpComplete() {

        }
    }.setClazz(MongoDBSpuListModelResultModel.class);


    /**
     * Rebuilds all three tabs from the database on every call, then appends the recommended
     * products to tab 1. initdata always creates tab 1 empty, so recommendations do not pile up
     * across reloads.
     */
    private void onJustForYouGet(List<MongoDBSpuListModel> data) {
        tagList = initdata();
        tagList.get(1).getMongoDBSpuList().addAll(data);
        // Products of all three tabs are priced in a single request.
        getPrice();
    }

    /**
     * Joins every SPU id of all tabs into one comma-separated string with a trailing comma, so ids
     * 12 and 34 give "12,34,". With no products the string stays empty and is sent as it is.
     */
    private void getPrice() {
        String mids = "";
        for (Topic_newin_Ext topic_newin_ext : tagList) {
            for (MongoDBSpuListModel product : topic_newin_ext.getMongoDBSpuList()) {
                mids += String.format("%s,", product.getSPUID());
            }
        }

        final ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();
        listProductPriceRequestModel.setPlatform(AppContext.Platform);
        listProductPriceRequestModel.setSpuIds(mids);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class)
                .pstGetPromotionPriceList(
                        RetrofitUtils.getRequestBody(listProductPriceRequestModel))
                .enqueue(priceCallBack);
    }


    /**
     * Writes the returned prices into the products of every tab. It then picks first display or
     * update according to whether any fragments exist yet.
     */
    private void onPriceGet(ListAjaxPriceRateModel result) {

        for (Topic_newin_Ext topic_newin_ext : tagList) {
            PassportModel.initMongoDbSKU(topic_newin_ext.getMongoDBSpuList(), result.getPrice());
        }
        // Only bindingView fills fragments, so a non-empty list means the pager already exists and
        // only its data needs updating.
        if (fragments != null && fragments.size() != 0) {
            showData();
        } else {
            bindingView();
            // Sets the empty-state text of the favorites tab (0) and the history tab (2); tab 1
            // keeps the fragment's default text.
            for (int i = 0; i < fragments.size(); i++) {
                GridViewFragment gridViewFragment = (GridViewFragment) fragments.get(i);
                if (i == 0) {
                    gridViewFragment.initEmptyText("You have no favorited item now,the favorites can only be update when you login and favorite from other devices.");
                } else if (i == 2) {
                    gridViewFragment.initEmptyText("You have no recently viewed item now,please go ahead to view.");
                }
            }

        }

    }

    /**
     * Callback for the all-tabs price request. Its onHttpComplete hides the loading dialog, so the
     * success path does not dismiss the dialog itself.
     */
    private HttpServiceCallBack priceCallBack = new HttpServiceCallBack<T>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            if (resultData != null) {
                if (priceCallBack.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel result = (ListAjaxPriceRateModel) resultData;
                    PriceUtil.formatListAjaxCurrencyPrice(result);
                    onPriceGet(result);
                }
            }
        }


        @Override
        public void onHttpFail(int code, String msg) {
            // This reload repeats only the price request and reuses the current tagList.
            NoNetUtil.showNoNet(container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    LoadDialog.show(context);
                    getPrice();
                }
            });
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
            // After a network error, the reload restarts the whole chain from the recommendation
            // request, which rebuilds tagList.
            NoNetUtil.showNoNet(container, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    getJustForYou();
                    LoadDialog.show(context);
                }
            });
        }


        @Override
        public void onHttpComplete() {
            LoadDialog.dismiss(context);
        }


    }.setClazz(ListAjaxPriceRateModel.class);

    /**
     * Failure path for the inherited list request. The reload takes the dialog's context from
     * container rather than from the context field, then runs the list refresh again.
     */
    @Override
    public void onNetError() {
        super.onNetError();
        NoNetUtil.showNoNet(container, new NoNetUtil.OnReloadListener() {
            @Override
            public void onReload() {
                LoadDialog.show(container.getContext());
                onListRefresh();
            }
        });
    }


    /**
     * tabLayout的数据
     */
    public static List<Topic_newin_Ext> initdata() {
        // Static, so it reads only the database. Favorites are rows with MYFAVORITESTYPE true,
        // newest id first; recommendations start as an empty list; history is the 50 newest
        // history rows converted with toMongo. The order of the three adds fixes the tab indexes
        // used elsewhere.
        List<Topic_newin_Ext> tagList = new ArrayList<>();
        Topic_newin_Ext mayFavoritesEnt = new Topic_newin_Ext();
        Query<MongoDBSpuListModel> nQuery = GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelDao

                ().queryBuilder().orderDesc(MongoDBSpuListModelDao.Properties.Id).where(MongoDBSpuListModelDao.Properties.MYFAVORITESTYPE.eq(true)).build();
        List<MongoDBSpuListModel> mayFavoritesData = nQuery.list();
        mayFavoritesEnt.setMongoDBSpuList(mayFavoritesData);
        mayFavoritesEnt.setName("FAVORITES");
        tagList.add(mayFavoritesEnt);

        Topic_newin_Ext justForYouEnt = new Topic_newin_Ext();
        justForYouEnt.setMongoDBSpuList(new ArrayList<MongoDBSpuListModel>());
        justForYouEnt.setName("JUST FOR YOU");
        tagList.add(justForYouEnt);

        // 浏览历史
        Topic_newin_Ext browsingHistoryEnt = new Topic_newin_Ext();
        Query<MongoDBSpuListModelHis> nQuery2 = GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelHisDao().queryBuilder().orderDesc            (MongoDBSpuListModelHisDao.Properties.Id).limit(50).build();
        List<MongoDBSpuListModelHis> browsingHistoryData = nQuery2.list();
        List<MongoDBSpuListModel> mongoDBSpuListModels=new ArrayList<>();
        for (MongoDBSpuListModelHis mongoDBSpuListModelHis:browsingHistoryData ) {
            mongoDBSpuListModels.add(mongoDBSpuListModelHis.toMongo());
        }
        browsingHistoryEnt.setMongoDBSpuList(mongoDBSpuListModels);
        browsingHistoryEnt.setName("BROWSED");
        tagList.add(browsingHistoryEnt);
        return tagList;
    }

    /**
     * Builds one GridViewFragment per tab and hands them, with tagList, to a ContentAdapter on the
     * pager. It then links the tab strip. It must run once only, because each call appends to
     * fragments and adds another page listener.
     */
    public void bindingView() {
        final ContentAdapter contentAdapter = new ContentAdapter(fragmentManager);
        for (Topic_newin_Ext topic_newin_ext : tagList) {
            GridViewFragment gridViewFragment = GridViewFragment.newInstance();
            gridViewFragment.setTopic_newin_ext(topic_newin_ext);
            fragments.add(gridViewFragment);
            // Each pass replaces the header's scroll target; the call after the loop sets it to
            // the recommendation tab.
            scrollableLayout.setCurrentScrollableContainer(gridViewFragment);
        }
        contentAdapter.setFragments(fragments);
        contentAdapter.setTagList(tagList);
        viewPager.setAdapter(contentAdapter);
        // Tab 1 is the header's scroll target at start, whatever defaultPage selects, until a page
        // selection moves it.
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(1));
        // On each page change, logs the tab name through EventUtil and points the header at the
        // selected fragment's list. For tabs 0 and 2 it also reloads favorites or history.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventUtil.pushTabSwitchEvent(tagList.get(position).getName());
                scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));


                if ("JUST FOR YOU".equals(((GridViewFragment) contentAdapter.getItem(position)).getTopic_newin_ext().getName())) {

                } else if ("".equals(((GridViewFragment) contentAdapter.getItem(position)).getTopic_newin_ext().getName())) {
                } else if (!"".equals(((GridViewFragment) contentAdapter.getItem(position)).getTopic_newin_ext().getName())) {
                }

                switch (position) {
                    case 0:
                        refreshLike();
                        break;
                    case 2:
                        refreshRecord();
                        break;
                    default:
                        break;
                }
            }
        });

        ctrlSlidingTabLayout.setViewPager(viewPager);
        // -1 maps to fragments.size() - 1, the last tab. Any other value is used directly as the
        // index, so the default 1 opens recommendations.
        viewPager.setCurrentItem(defaultPage == -1 ? fragments.size() - 1 : defaultPage);

    }

    /**
     * Update path for an existing pager. Tab 1 always takes the new tagList entry, while tabs 0
     * and 2 take it only if they have no data yet, because refreshLike and refreshRecord refresh
     * their contents.
     */
    protected void showData() {

        for (int i = 0; i < fragments.size(); i++) {
           GridViewFragment fragment = (GridViewFragment) fragments.get(i);
            if (i == 1) {
                //just for you starts from blank,here is not the first time,we just update it's data,
                //then it fragment will show data
                fragment.setTopic_newin_ext(tagList.get(i));
            } else {
                if (fragment.getTopic_newin_ext() == null) {
                    fragment.setTopic_newin_ext(tagList.get(i));
                }
            }
        }
        // ViewPager does not report a selection for the page already shown, so the current tab 0
        // or 2 is refreshed here directly.
        switch (viewPager.getCurrentItem()) {
            case 0:
                refreshLike();
                break;
            case 2:
                refreshRecord();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog and restarts the full load chain. The price callback or a failure
     * handler closes the dialog.
     */
    public void notifyDataSetChanged() {
        LoadDialog.show(context);
        this.getJustForYou();
    }

    /**
     * Reloads tab 0. With no logged-in user it reads favorites from the local table; with one it
     * fetches them from the server, stores them locally and prices them. Each exit that does not
     * reach getLikePrice dismisses the dialog shown here.
     */
    public void refreshLike() {
        LoadDialog.show(context);
        // A null result from getLoginUser is treated as logged out.
        if (SharedPreferencesUtil.getLoginUser() == null) {
            Query<MongoDBSpuListModel> nQuery = GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelDao
                    ().queryBuilder().orderDesc(MongoDBSpuListModelDao.Properties.Id).where(MongoDBSpuListModelDao.Properties.MYFAVORITESTYPE.eq(true)).build();

            List<MongoDBSpuListModel> mayFavoritesData = nQuery.list();
            getLikePrice(mayFavoritesData);
        } else {
            PassportModel.getFavorite(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Only an HTTP 200 with a body is parsed; any other response just closes the
                    // dialog.
                    if (response.code() == 200 && response.body() != null) {
                        final JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), GetFavoriteResultModel.class);
                        final GetFavoriteResultModel getFavoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();
                        if (getFavoriteResultModel != null && getFavoriteResultModel.getMongoDBSpuListModelList() != null) {


                            final List<MongoDBSpuListModel> datas = getFavoriteResultModel.getMongoDBSpuListModelList();
                            if (datas == null) {
                                LoadDialog.dismiss(context);
                            } else {

                                // The fetched list goes through removeDelete before it is stored
                                // with the true flag and priced.
                                PassportModel.removeDelete(datas);
                                PassportModel.storeMongoDB(true, datas.toArray(new MongoDBSpuListModel[datas.size()]));
                                getLikePrice(datas);


                            }
                        } else {
                            LoadDialog.dismiss(context);
                        }
                    } else {
                        LoadDialog.dismiss(context);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    LoadDialog.dismiss(context);
                }


            });
        }

    }


    /**
     * Prices one list and installs it as tab 0's data, in a new Topic_newin_Ext that has no name.
     * The id string is built as in getPrice, e.g. "12,34,".
     */
    private void getLikePrice(final List<MongoDBSpuListModel> datas) {
        String mids = "";
        for (final MongoDBSpuListModel product : datas) {
            mids += String.format("%s,", product.getSPUID());
        }

        final ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();
        listProductPriceRequestModel.setPlatform(AppContext.Platform);
        listProductPriceRequestModel.setSpuIds(mids);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class)
                .pstGetPromotionPriceList(
                        RetrofitUtils.getRequestBody(listProductPriceRequestModel))
                .enqueue(new HttpServiceCallBack<T>() {
                    @Override
                    public void onHttpSuccess(T resultData, String msg) {
                        if (resultData != null) {
                            LoadDialog.dismiss(context);

                            // The class check reads the shared priceCallBack, whose class is fixed
                            // to ListAjaxPriceRateModel, so it passes whenever resultData is not
                            // null.
                            if (priceCallBack.getClazz() == ListAjaxPriceRateModel.class) {
                                ListAjaxPriceRateModel listAjaxPriceRateModel = (ListAjaxPriceRateModel) resultData;
                                PriceUtil.formatListAjaxCurrencyPrice(listAjaxPriceRateModel);

                                PassportModel.initMongoDbSKU(datas, listAjaxPriceRateModel.getPrice());
                                Topic_newin_Ext mayFavoritesEnt = new Topic_newin_Ext();
                                mayFavoritesEnt.setMongoDBSpuList(datas);
                                ((GridViewFragment) fragments.get(0)).setTopic_newin_ext(mayFavoritesEnt);

                            }

                        }
                    }

                    @Override
                    public void onHttpFail(int code, String msg) {

                        LoadDialog.dismiss(context);
                    }

                    @Override
                    public void onNetWorkError() {
                        LoadDialog.dismiss(context);
                        setStatusNetworkError(true);
                    }

                    @Override
                    public void onHttpComplete() {
                        LoadDialog.dismiss(context);


                    }
                }.setClazz(ListAjaxPriceRateModel.class));
    }


    /**
     * Reloads tab 2 from the 50 newest history rows. With no rows it only closes the dialog and
     * leaves the tab's current data as it is.
     */
    private void refreshRecord() {
        LoadDialog.show(context);
        // 获取浏览历史数据
        Query<MongoDBSpuListModelHis> historyDao = GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelHisDao().queryBuilder().orderDesc
                (MongoDBSpuListModelHisDao.Properties.Id).limit(50).build();
        List<MongoDBSpuListModelHis> histories = historyDao.list();
        if (histories!=null&&histories.size()!=0) {
            List<MongoDBSpuListModel> mongoDBSpuListModels = new ArrayList<>();
            for (MongoDBSpuListModelHis mongoDBSpuListModelHis : histories) {
                mongoDBSpuListModels.add(mongoDBSpuListModelHis.toMongo());
            }

            PassportModel.removeDelete(mongoDBSpuListModels);


            getRecordPrice(mongoDBSpuListModels);
        } else {
            LoadDialog.dismiss(context);
        }
    }

    /**
     * Mirrors getLikePrice for tab 2. onHttpFail does nothing here, and the dialog is closed only
     * in onHttpComplete.
     */
    private void getRecordPrice(final List<MongoDBSpuListModel> datas) {
        String mids = "";
        for (final MongoDBSpuListModel product : datas) {
            mids += String.format("%s,", product.getSPUID());
        }

        final ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();
        listProductPriceRequestModel.setPlatform(AppContext.Platform);
        listProductPriceRequestModel.setSpuIds(mids);
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class)
                .pstGetPromotionPriceList(
                        RetrofitUtils.getRequestBody(listProductPriceRequestModel))
                .enqueue(new HttpServiceCallBack<T>() {
                    @Override
                    public void onHttpSuccess(T resultData, String msg) {
                        if (resultData != null) {

                            if (priceCallBack.getClazz() == ListAjaxPriceRateModel.class) {
                                ListAjaxPriceRateModel listAjaxPriceRateModel = (ListAjaxPriceRateModel) resultData;
                                PriceUtil.formatListAjaxCurrencyPrice(listAjaxPriceRateModel);

                                PassportModel.initMongoDbSKU(datas, listAjaxPriceRateModel.getPrice());
                                Topic_newin_Ext mayFavoritesEnt = new Topic_newin_Ext();
                                mayFavoritesEnt.setMongoDBSpuList(datas);
                                ((GridViewFragment) fragments.get(2)).setTopic_newin_ext(mayFavoritesEnt);

                            }

                        }
                    }

                    @Override
                    public void onHttpFail(int code, String msg) {

                    }

                    @Override
                    public void onNetWorkError() {
                        setStatusNetworkError(true);
                    }

                    @Override
                    public void onHttpComplete() {
                        LoadDialog.dismiss(context);


                    }
                }.setClazz(ListAjaxPriceRateModel.class));
    }

    /**
     * Appends one product to the favorites tab without a reload. It does nothing before the pager
     * is built, or when the product or its market price is missing.
     */
    public void addLike(MongoDBSpuListModel mongoDBSpuListModel) {
        if (fragments == null || fragments.size() == 0) return;
        if (mongoDBSpuListModel == null || TextUtils.isEmpty(mongoDBSpuListModel.getMarketPrice()))
            return;
        GridViewFragment grideViewFragment = (GridViewFragment) fragments.get(0);
        grideViewFragment.addData(mongoDBSpuListModel);
    }


    /**
     * Request for the inherited horizontal list. It sets the base class's shared callBack to parse
     * PubliczeListModel before returning the call.
     */
    @Override
    public Call<String> onLoadListHttpRequest() {
        callBack.setClazz(PubliczeListModel.class);
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).postGetMyLikePublicize(
                RetrofitUtils.getRequestBody(new IndexRequestModel()));
    }

    /**
     * Reads the clicked item from mView's tag. When the item has a non-empty href, posts that href
     * on RxBus as an EVENT_1031 message.
     */
    @Override
    public void onItemClick(View v, int position, View mView, Object itemView) {
        PublicizeListResultModel publicizeListResultModel = (PublicizeListResultModel) mView.getTag();
        if (publicizeListResultModel != null && !TextUtils.isEmpty(publicizeListResultModel.getHref())) {
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_1031);
            rxInfo.setData(publicizeListResultModel.getHref());
            RxBus.post(rxInfo);
        }
    }

    /**
     * 首字母大写
     */
    public String toUpperCaseFirstOne(String s) {
        // s must be non-null and non-empty, because its first char is read unconditionally.
        // "dress" becomes "Dress", while a string that already starts with a capital is returned
        // unchanged.
        if (Character.isUpperCase(s.charAt(0)))
            return s;
        else
            return (new StringBuilder()).append(Character.toUpperCase(s.charAt(0))).append(s.substring(1)).toString();
    }
}
