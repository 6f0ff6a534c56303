/*
 * Loads the home-page index from the server and turns its tag list into a ViewPager with one
 * LabelProductFragment per tag, a presale page and a restyled TabLayout. The view must first
 * inject the FragmentManager, ViewPager, TabLayout and CtrlHeaderViewPager through the setters,
 * because bindingView uses all four without null checks. A load runs onLoad → onLoadDatail → the
 * shared callBack, which branches on the class set on it. An IndexResultModel result is stored in
 * Homedetail and the pages are rebuilt. A ListAjaxPriceRateModel result rewrites prices inside the
 * stored index and rebuilds the pages. Results are reported through the status flags, an optional
 * OnLoadDataStatusListener and onViewModelNotify codes to HomeFragment.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.ObservableField;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.IndexRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.adapter.ContentAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.HomeFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.HomePreSaleFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.LabelProductFragment;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * 首页ViewModel
 */

public class HomeViewModel<T> extends BaseViewModel {

    public CtrlHeaderViewPager getScrollableLayout() {
        return scrollableLayout;
    }

    public void setScrollableLayout(CtrlHeaderViewPager scrollableLayout) {
        this.scrollableLayout = scrollableLayout;
    }

    /**
     * Header pager whose current scrollable container is kept in step with the selected page.
     */
    CtrlHeaderViewPager scrollableLayout;

    /**
     * Used only when bindingView first creates the ContentAdapter.
     */
    FragmentManager fm;

    public FragmentManager getFm() {
        return fm;

    }

    public void setFm(FragmentManager fm) {
        this.fm = fm;
    }


    TabLayout tabLayout;

    ViewPager viewPager;

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public HomeViewModel() {
        // Defaults the result class to the index model, so a plain onLoad parses into the
        // IndexResultModel branch of onHttpSuccess.
        setClazz(IndexResultModel.class);
    }

    /**
     * Only exposed through its getter and setter; no code in this class writes prices here.
     */
    private ObservableField<T> priceDetail = new ObservableField<T>();

    public ObservableField<T> getHomedetail() {
        return Homedetail;
    }

    public void setHomedetail(ObservableField<T> homedetail) {
        Homedetail = homedetail;
    }

    /**
     * Last index result, also the source for the price branch. onHttpComplete reports the empty
     * state when it is still null.
     */
    private ObservableField<T> Homedetail = new ObservableField<T>();

    public ObservableField<T> getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(ObservableField<T> priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    private Class clazz;


    /**
     * Set by onLoadRefresh or setmListener, and told success() or onFail() for each result.
     */
    private OnLoadDataStatusListener mListener;
    /**
     * False until the first request completes. After that, reloads show only the refreshing
     * indicator, not the full loading state.
     */
    private boolean once = false;

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    public void onLoadDatail() {
        setRefreshing(true);
        if (!once)
            setStatusLoading(true);
        // callBack is shared, so the class must be copied onto it before each enqueue.
        // callBack.getClazz() decides which branch onHttpSuccess takes.
        callBack.setClazz(clazz);
        onLoadHomeDetailHttpRequest().enqueue(callBack);
    }

    /**
     * Sends a default IndexRequestModel and returns the Call without enqueuing it.
     */
    public Call<String> onLoadHomeDetailHttpRequest() {
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postGetIndexNew(RetrofitUtils.getRequestBody(new IndexRequestModel()));
    }

    /**
     * SpuIds is passed through as one string together with the platform from AppContext. The
     * caller enqueues the returned Call.
     */
    public Call<String> onLoadPriceDetailHttpRequest(String SpuIds) {
        ListProductPriceRequestModel rq = new ListProductPriceRequestModel();
        rq.setPlatform(AppContext.Platform);
        rq.setSpuIds(SpuIds);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).pstGetPromotionPriceList(RetrofitUtils.getRequestBody(rq));
    }

    /**
     * Tells the fragment that a load has ended; onHttpComplete calls this after every request.
     */
    public void onLoadDatailComplete() {onViewModelNotify(null, HomeFragment.HOME_VIEW_LOAD_COMPLETE);}

    public void onLoadDatailError() {
        // Reached from both onHttpFail and onNetWorkError.
        onViewModelNotify(null, HomeFragment.HOME_VIEW_LOAD_ERROR);
    }

    public void onLoadRefresh(OnLoadDataStatusListener listener) {
        // The load is enqueued first, then the listener replaces any earlier one and receives this
        // load's outcome.
        onLoad();
        mListener = listener;
    }


    /**
     * Null until the first bindingView call creates it; every later call reuses it.
     */
    private ContentAdapter contentAdapter;

    public void testadapter() {
        // Requires bindingView to have run, since contentAdapter is null until then.
        contentAdapter.getFragments().remove(0);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by the index load and any load whose class is set to ListAjaxPriceRateModel. Its
     * clazz must match the request that was enqueued.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                // An index result replaces the stored model and rebuilds every page from its tag
                // list.
                if (callBack.getClazz() == IndexResultModel.class) {
                    indexResultModel = (IndexResultModel) resultData;
                    Homedetail.set((T) indexResultModel);
                    bindingView(indexResultModel.getTagList());
                    if (mListener != null)
                        mListener.success();
                } else if (callBack.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel priceRateModels = (ListAjaxPriceRateModel) resultData;
                    PriceUtil.formatListAjaxCurrencyPrice(priceRateModels);
                    // Needs an index result already stored: Homedetail.get() is cast and its tag
                    // list walked. Each product of each tag is matched against every price row by
                    // SPU id.
                    for (Topic_newin_Ext topic_newin_ext : ((IndexResultModel) Homedetail.get()).getTagList()) {
                        for (MongoDBSpuListModel mongoDBSpuListModel : topic_newin_ext.getMongoDBSpuList()) {
                            // Reset for each product, so a product with no matching row ends with
                            // a price of "0.0".
                            double price = 0;
                            double marketprice = 0;
                            for (ListSKUPriceModel listSKUPriceModel : priceRateModels.getPrice()) {
                                if (mongoDBSpuListModel.getSPUID().equals(listSKUPriceModel.getSpuId())) {
                                    // Only positive values count. Promotion beats active, which
                                    // beats sell. For example, sell 30, active 25 and promotion 0
                                    // give 25. A later matching row overwrites an earlier one.
                                    if (listSKUPriceModel.getMarketPrice() > 0) {
                                        marketprice = listSKUPriceModel.getMarketPrice();
                                    }
                                    if (listSKUPriceModel.getSellPriceApp() > 0) {
                                        price = listSKUPriceModel.getSellPriceApp();
                                    }

                                    if (listSKUPriceModel.getActivePriceApp() > 0) {
                                        price = listSKUPriceModel.getActivePriceApp();
                                    }

                                    if (listSKUPriceModel.getPromotionPriceApp() > 0) {
                                        price = listSKUPriceModel.getPromotionPriceApp();
                                    }
                                    // These fields copy the raw row values even when they are
                                    // zero, unlike the chosen price above.
                                    mongoDBSpuListModel.appOnly = listSKUPriceModel.isPlatformActivePrice();
                                    mongoDBSpuListModel.setMarketPrice(listSKUPriceModel.getMarketPrice() + "");
                                    mongoDBSpuListModel.setPromotionPrice(listSKUPriceModel.getPromotionPriceApp() + "");
                                    mongoDBSpuListModel.setSellPriceApp(listSKUPriceModel.getSellPriceApp() + "");
                                    mongoDBSpuListModel.setPreSaleID(listSKUPriceModel.getPreSaleID());
                                }
                            }
                            mongoDBSpuListModel.setSpuPrice(String.valueOf(price));
                            // The discount mark is worked out from the chosen price against the
                            // market price, such as 25 against 50.
                            mongoDBSpuListModel.setDiscountMark(StringUtil.myPercent(price, marketprice));
                        }
                    }
                    // The prices were changed in place inside the stored index, so rebuilding the
                    // pages from it shows the new values.
                    bindingView(indexResultModel.getTagList());
                    if (mListener != null)
                        mListener.success();
                } else {
                    // A result of any other class counts as a failure for the listener.
                    if (mListener != null)
                        mListener.onFail();
                }
            } else {
                // A null result leaves both error flags cleared but still reports failure to the
                // listener.
                if (mListener != null)
                    mListener.onFail();
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            // The base gettoken() runs first, then the error flag is raised, and both the listener
            // and the fragment are told.
            gettoken();
            setStatusError(true);
            if (mListener != null)
                mListener.onFail();
            onLoadDatailError();
        }

        @Override
        public void onNetWorkError() {
            // Only the network flag is raised here; the error flag keeps its earlier value.
            setStatusNetworkError(true);
            if (mListener != null)
                mListener.onFail();
            onLoadDatailError();
        }

        @Override
        public void onHttpComplete() {
            // Marks the first load as done, whatever its outcome.
            once = true;
            setStatusLoading(false);
            // Empty is judged only when neither error flag is set: a completed load with no stored
            // index counts as empty.
            if (!getStatusError().get() && !getStatusNetworkError().get())
                setStatusEmpty(Homedetail.get() == null ? true : false);
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };

    /**
     * One list is handed to the adapter once. bindingView clears and refills this same list, so
     * the adapter sees each new page set.
     */
    final List<BaseFragment> fragments = new ArrayList<>();

    public void initJson(String json) {
        setStatusError(false);
        setStatusNetworkError(false);
        // Builds the pages from a JSON string without a request. getData() is used unchecked, so
        // the JSON must carry a data object.
        ResultBean<IndexResultModel> resultModel = JsonHelper.deserializeAny(json, new TypeToken<ResultBean<IndexResultModel>>() {
        }.getType());
        bindingView(resultModel.getData().getTagList());
        indexResultModel = resultModel.getData();
        Homedetail.set((T) indexResultModel);
        if (mListener != null)
            mListener.success();
    }

    IndexResultModel indexResultModel;

    /**
     * Kept so the previous listener is removed before a new one is added; otherwise each rebind
     * would stack another tab-switch logger.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public void bindingView(List<Topic_newin_Ext> tagList) {
        // Cleared before the adapter is given the new tag list, so stale fragments never pair with
        // new tags.
        fragments.clear();
        Topic_newin_Ext presaleTipic = null;
        // The last topic with flag 47 wins. It is then removed from tagList itself, so the
        // caller's model loses that topic too.
        for (Topic_newin_Ext topic_newin_ext : tagList) {
            if (47 == topic_newin_ext.getNewInUrlFlag()) {
                presaleTipic = topic_newin_ext;
            }
        }
        boolean needAdd = true;
        if (presaleTipic != null) {
            tagList.remove(presaleTipic);
        }
        // The first call attaches a new adapter to the pager; later calls only swap its tag list.
        if (contentAdapter == null) {
            contentAdapter = new ContentAdapter(fm);
            contentAdapter.setFragments(fragments);
            contentAdapter.setTagList(tagList);
            viewPager.setAdapter(contentAdapter);
        } else {
            contentAdapter.setTagList(tagList);
            contentAdapter.notifyDataSetChanged();
        }
        for (Topic_newin_Ext topic_newin_ext : tagList) {
            if (47 == topic_newin_ext.getNewInUrlFlag())
                needAdd = false;
            LabelProductFragment labelProductFragment = new LabelProductFragment();
            labelProductFragment.setLableName(topic_newin_ext.getName());
            labelProductFragment.setTopic_newin_ext(topic_newin_ext);
            // Each new page becomes the current container in turn; the first page replaces it
            // afterwards.
            scrollableLayout.setCurrentScrollableContainer(labelProductFragment);
            fragments.add(labelProductFragment);
        }
        // The presale page is inserted at index 2 only when there are at least two tag pages. For
        // tags A, B and C, the pages become A, B, presale, C.
        if (needAdd && fragments.size() >= 2) {
            fragments.add(2, new HomePreSaleFragment());
            contentAdapter.addPresale();
        }
        contentAdapter.notifyDataSetChanged();
        // tagList must yield at least one page, because page 0 is read unchecked.
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) contentAdapter.getFragments().get(0));
        final boolean finalNeedAdd = needAdd;
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) contentAdapter.getFragments().get(position));
                Topic_newin_Ext topic_newin_ext = null;
                // Pages after the presale page shift back by one to find their tag. With presale
                // at 2, page 3 maps to tag 2 and page 2, the presale page, has no tag: its tab
                // title is logged, as the server may send no flag-47 topic for it.
                if (position == 2 && finalNeedAdd) {
                    EventUtil.pushTabSwitchEvent(String.valueOf(contentAdapter.getPageTitle(position)));
                    return;
                }
                int index = (position >= 2 && finalNeedAdd) ? position - 1 : position;
                // Reads the tagList passed to this call, which is the one the listener was built
                // for.
                topic_newin_ext = tagList.get(index);
                EventUtil.pushTabSwitchEvent(topic_newin_ext.getName());
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Each rebind starts again on the first page.
        viewPager.setCurrentItem(0);
        // Run after the adapter is filled, so the tabs are built from the final page list, presale
        // included.
        tabLayout.setupWithViewPager(viewPager);
        UIUtil.ChangeTextFont(tabLayout, "fonts/SourceSansPro-Semibold.otf");
        //调整每个tab的宽度与左右间距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp10 = ToolsUtil.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // The value is in sp, the unit TextView.setTextSize(float) uses.
                        mTextView.setTextSize(15);
                        mTextView.getPaint().setFakeBoldText(true);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量文字宽度，tab宽度与文字宽度一致

                        int width = mTextView.getWidth();
                        // Before layout the width is 0. measure(0, 0) asks for an unspecified size
                        // and gives the natural width of the text.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab is exactly as wide as its text, with 10dp on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        UIUtil.setTablyoutFull(tabLayout);
    }

    /**
     * Result callback for a home load: success() after a bound result, onFail() on null, unknown
     * class, HTTP or network failure.
     */
    public interface OnLoadDataStatusListener {
        void onFail();

        void success();
    }

    public void setmListener(OnLoadDataStatusListener mListener) {
        this.mListener = mListener;
    }
}
