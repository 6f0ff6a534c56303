/*
 * Shows a two-column grid of products for either a coupon or a promotion. It pages them in from
 * the server and then adds prices and favorite flags to each page. getInstance packs the ids into
 * the arguments, onViewCreated reads them and wires the adapter, load-more and sort click, and
 * initData sends the first request. mProductListListener appends each page, or replaces the list
 * after a sort, then calls getPromotionPriceList, whose two follow-up callbacks patch
 * couponProductList in place. pageIndex, sortName and isRefreshToSort are shared by load-more, the
 * sort popup and the callbacks, and a nonzero couponID takes precedence over activeId wherever
 * both are checked.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.databinding.FragmentCouponListBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.listener.OnProductListChangeListener;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.ActiveProductListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.CouponProductListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.SpecialProductListResultModel;
import tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.ListProductRecyAdapter;
import tlz.com.app.ericdress.mvvm.view.popup.TlzSortListPopupWindow;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public class SpecialProductListFragment extends NewInBaseFragment{

    /**
     * Set in initView; the other methods reach the recycler, sort label and container through it.
     */
    public FragmentCouponListBinding mBinding;
    /**
     * Bundle keys written by getInstance and read back by getArgumentsData.
     */
    private static final String COUPON_ID = "couponID";
    private static final String ACTIVE_ID = "activeID";
    private static final String LEIMU_ID = "leiMuID";
    private static final String COUPON_TYPE = "couponType";


    /**
     * Built once over couponProductList; the callbacks mutate that list and then call
     * notifyDataSetChanged on this adapter.
     */
    private ListProductRecyAdapter myAdapter;

    /**
     * Zero means "not given": a nonzero couponID selects the coupon endpoint, otherwise a nonzero
     * activeId selects the promotion endpoint.
     */
    private int couponID;
    private int leiMuID;
    private int activeId;
    private int couponType;

    /**
     * One entry of Constant.SORT_LIST, reset to the first entry in onViewCreated and replaced when
     * a sort item is picked.
     */
    private String sortName;

    private TlzSortListPopupWindow sortListPopupWindow;
    private SpecialProductListResultModel specialProductResultModel;
    /**
     * One-based page number, raised before each load-more request, reset to 1 by a sort and
     * lowered again when a load-more request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * All products loaded so far across pages; the favorite and price callbacks walk this whole
     * list, not just the newest page.
     */
    private List<ListPageProductListModel> couponProductList = new ArrayList<>();
    /**
     * True only while a sort request is outstanding, so its response clears the list instead of
     * appending to it.
     */
    private boolean isRefreshToSort = false;


   /**
    * Only applied when the adapter is created in onViewCreated, so setShowStyle must be called
    * before that.
    */
   private int showStyle;
    /**
     * Pass 0 for an id that does not apply; initData and load-more send no request when both
     * couponId and activeId are 0.
     */
    public static SpecialProductListFragment getInstance(int couponId,int typeCoupon,int activeId,int leiMuId) {
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_ID, couponId);
        bundle.putInt(ACTIVE_ID, activeId);
        bundle.putInt(LEIMU_ID, leiMuId);
        bundle.putInt(COUPON_TYPE, typeCoupon);

        SpecialProductListFragment fragment = new SpecialProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
  /**
   * Optional receiver of scroll direction, back-to-top visibility and count updates; while null,
   * the scroll handler reports nothing.
   */
  public void setSrcollListner(OnProductListChangeListener onProductListChangeListener){
        this.srcollListner=onProductListChangeListener;
    }
    private OnProductListChangeListener srcollListner;


    public void setShowStyle(int showstyle) {
        this.showStyle = showstyle;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the favorite-status events handled by onEvent; onDestroy unregisters.
        RxBus.register(this);
    }

    @Override
    public View initView() {
        // Inflated with no parent; the base class places the returned root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_coupon_list,null,false);
        return mBinding.getRoot();
    }
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ids must be read before any request model is built, because getConponListRequestModel
        // and getActiveListRequestModel read these fields.
        getArgumentsData();
        sortName = Constant.SORT_LIST.get(0);
        // The guard keeps a single adapter and its list when onViewCreated runs again.
        if (myAdapter == null) {
            myAdapter = new ListProductRecyAdapter(mContext, couponProductList);
            myAdapter.setLoadMoreView(new TlzRefreshHeadView(mContext));
            myAdapter.setShowType(showStyle);
            mBinding.recyclerCouponProduct.setLayoutManager(new GridLayoutManager(mContext,2));
            mBinding.recyclerCouponProduct.setAdapter(myAdapter);
        }
        mBinding.recyclerCouponProduct.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // The page is advanced before the request; on failure onFailure steps it back,
                // e.g. a failed page 3 returns pageIndex to 2, so the next scroll asks for 3
                // again.
                pageIndex = pageIndex + 1;
                isRefreshToSort = false;
                    //优惠券商品加载
                    if (couponID != 0) {
                        PassportModel.getCouponProductList(mContext, getConponListRequestModel(), mProductListListener);
                        //活动商品加载
                    }else if(activeId!=0){
                        PassportModel.getActiveProductList(mContext, getActiveListRequestModel(), mProductListListener);
                    }
            }
        });
        mBinding.llSortCouponProductList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPop();
            }
        });
    }
    /**
     * Missing keys default to 0, which the loaders treat as "no id".
     */
    public void getArgumentsData(){
        leiMuID=getArguments().getInt(LEIMU_ID,0);
        couponID = getArguments().getInt(COUPON_ID, 0);
        activeId=getArguments().getInt(ACTIVE_ID,0);
        couponType=getArguments().getInt(COUPON_TYPE,0);

    }


    @Override
    public void initData() {

        // Loads only while the list is empty, so a repeated initData after data has arrived does
        // not fetch page 1 again and duplicate items.
        if (couponID != 0&&couponProductList.size()==0) {
            isRefreshToSort = false;
            LoadDialog.show(mContext);
//            优惠券列表
            PassportModel.getCouponProductList(mContext, getConponListRequestModel(), mProductListListener);
//            活动列表
        }else if(activeId!=0&&couponProductList.size()==0){
            isRefreshToSort = false;
            LoadDialog.show(mContext);
            PassportModel.getActiveProductList(mContext, getActiveListRequestModel(), mProductListListener);
        }
        mBinding.recyclerCouponProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (srcollListner != null) {
                    // Positive dy means the content moved up; a zero dy also falls through to
                    // scrollDown.
                    if (dy > 0) {
                        srcollListner.scrollUp();
                    } else {
                        srcollListner.scrollDown();
                    }

                    GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last=layoutManager.findLastVisibleItemPosition();
                    LogUtils.d("zsj," + first);
                    // With two columns, a first visible position of 2 or more means the whole
                    // first row has scrolled off.
                    if (first >= 2) {
                        srcollListner.showdobber();
                    } else {
                        srcollListner.hidedobber();
                    }
// Waits for the first successful page; the count passed is last+1, e.g. last visible position 9
// reports 10 seen out of getTotalCount.
if(specialProductResultModel!=null) {
    srcollListner.setCount(getTabId(), specialProductResultModel.getTotalCount(),last+1);
}
                }


            }
        });
    }
    public int getTabId(){
        return  leiMuID;
    }
    /**
     * Shared by the first load, load-more and sort requests, which differ only in pageIndex and
     * isRefreshToSort.
     */
    Callback mProductListListener = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A null body or an unsuccessful reply closes the loading dialog here. Otherwise it
                // stays up until the price request for this page finishes or fails, or until
                // getPromotionPriceList finds no products to price.
                if (response.body() != null) {
                    String resultStr = response.body().toString();
                    JsonModel jsonModel = JsonManager.fromJson(resultStr, SpecialProductListResultModel.class);
                    if (jsonModel.getSuccess()) {
                        specialProductResultModel = (SpecialProductListResultModel) jsonModel.getData();
                        // The server's total goes to the recycler before the load-more state is
                        // finished.
                        mBinding.recyclerCouponProduct.setTotalCount(specialProductResultModel.getTotalCount());
                        mBinding.recyclerCouponProduct.finishLoadMore();
                        // The list is cleared only after a successful sort reply, so a failed sort
                        // leaves the old items on screen.
                        if (isRefreshToSort) {
                            couponProductList.clear();
                        }
                        mBinding.couponFragmentContainer.setVisibility(View.VISIBLE);
                        if (specialProductResultModel.getProductList() != null) {
                            couponProductList.addAll(specialProductResultModel.getProductList());
                        }
                        myAdapter.notifyDataSetChanged();
                        // Prices and favorites are requested only for the SPUs of the page just
                        // received.
                        getPromotionPriceList();

                    } else {
                        LoadDialog.dismiss(mContext);
                        mBinding.recyclerCouponProduct.finishLoadMore();
                    }
                } else {
                    LoadDialog.dismiss(mContext);
                    mBinding.recyclerCouponProduct.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LoadDialog.dismiss(mContext);
                mBinding.recyclerCouponProduct.finishLoadMore();
                // Rollback applies only to load-more; a sort already runs at page 1, and the first
                // page is never lowered below 1.
                if (!isRefreshToSort && pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }
        };

    /**
     * Joins this page's SPU ids into one comma-separated string, e.g. 12, 34 and 56 become
     * "12,34,56,", and the substring drops the trailing comma. The same string feeds both the
     * price and favorite requests, and an empty page only closes the dialog.
     */
    public void getPromotionPriceList() {
        String spuid = "";
        //获取促销信息
        if (specialProductResultModel.getProductList()!=null&&specialProductResultModel.getProductList().size()>0) {
            for (int i = 0; i < specialProductResultModel.getProductList().size(); i++) {
                spuid += specialProductResultModel.getProductList().get(i).getSPUID() + ",";
            }
            spuid = spuid.substring(0, spuid.length() - 1);
            PassportModel.getPromotionPriceList(mContext, spuid, mLoadPriceListener);
            PassportModel.getProductFavoriteStatus(spuid,favoriteCallBack);
            } else {
                LoadDialog.dismiss(mContext);
            }
        }

    /**
     * Only sets flags to true and never clears one; an HTTP error, a null body or a failed call
     * leaves the list unchanged.
     */
    private Callback favoriteCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // Requires HTTP 200 as well as a body, unlike the other callbacks, which check only
            // the body.
            if (response.code() == 200 && response.body() != null) {
                String dataStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel favoriteResultModel = (GetFavoriteResultModel) jsonModel.getData();
                if (favoriteResultModel == null || favoriteResultModel.getSpuUserFavoriteList() == null) {
                    return;
                }
                List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
                if (datas.size() > 0) {
                    try {
                        // The try wraps both loops, so one SPUID that fails to parse stops the
                        // marking of every product after it, without any report.
                        for (ListPageProductListModel productListModel : couponProductList) {
                            for (MongoDBSpuListModel favoriteModel : datas) {
                                // The product's SPUID is a string, while the favorite entry's is
                                // numeric, so it is parsed before the comparison; the inner break
                                // stops at the first match.
                                int spuID = Integer.parseInt(productListModel.getSPUID());
                                if (spuID == favoriteModel.getSPUID().intValue()) {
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

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    /**
     * Favorite changes made elsewhere arrive as event 9001 or 886, and PassportModel updates the
     * list and adapter from the event.
     */
    @Subscribe
        public void onEvent(RxInfo rxInfo) {
            //商品收藏状态刷新
                if (rxInfo.getType() == RxInfo.EVENT_9001||rxInfo.getType()== RxInfo.EVENT_886) {
                    PassportModel.notifyFavoriteStatusChanged(rxInfo, couponProductList, myAdapter);
                }
            }

            /**
             * Dismisses the loading dialog first, so the dialog closes on every outcome of the
             * price request.
             */
            Callback mLoadPriceListener = new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    LoadDialog.dismiss(mContext);
                    if (response.body() == null) {
                        return;
                    }
                    JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                    if (coupons.getSuccess()) {
                        ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                        // Prices are formatted for the current currency before they are attached
                        // to products.
                        PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageBin);
                        List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();
                        if (price != null) {
                            for (ListPageProductListModel productListBean : couponProductList) {
                                for (ListPageProductSpuIdsModel priceBean : price) {
                                    // Matches by string equality of SPUID, and the first price
                                    // entry with the same id is used.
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
                    LoadDialog.dismiss(mContext);
                }
            };

            /**
             * 获取优惠券商品列表请求数据
             */
            public CouponProductListRequestModel getConponListRequestModel() {
                // A fresh model is built on every call from the current pageIndex, sortName and
                // ids, so callers set those fields first; only coupon requests carry couponType.
                CouponProductListRequestModel requestModel = new CouponProductListRequestModel();
                requestModel.setPageIndex(pageIndex);
                requestModel.setPageSize(pageSize);
                requestModel.setCouponId(couponID);
                requestModel.setSort(sortName);
                requestModel.setLeiMuID(leiMuID);
                requestModel.setCouponType(couponType);
                requestModel.setCultureID(ConfigManager.getDefaultCultureId());
                return requestModel;
            }
    /**
     * 获取活动商品列表请求数据
     */
    public ActiveProductListRequestModel getActiveListRequestModel() {
        // Same inputs as the coupon request, but with activeId and no couponType.
        ActiveProductListRequestModel requestModel = new ActiveProductListRequestModel();
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);
        requestModel.setActiveId(activeId);
        requestModel.setSort(sortName);
        requestModel.setLeiMuID(leiMuID);
        requestModel.setCultureID(ConfigManager.getDefaultCultureId());
        return requestModel;
    }
    /**
     * Lets the host refresh the grid after changing shared product state; before onViewCreated
     * this does nothing.
     */
    public void notifyDataSetChanged() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

        private void showSortPop() {

            // Nothing opens until a first page has arrived; the popup and its listeners are
            // created once and reused.
            if (specialProductResultModel != null) {
                if (sortListPopupWindow == null) {
                    sortListPopupWindow = new TlzSortListPopupWindow(mContext);
                    sortListPopupWindow.setOnPopupItemClickListener(new TlzSortListPopupWindow.OnPopupItemClickListener() {
                        @Override
                        public void onPopupItemClick(int position, String msg) {
                            mBinding.tvCouponProductSort.setText(msg);
                            // The clicked position indexes Constant.SORT_LIST, so the popup's rows
                            // must follow that list's order.
                            int sortIndex = position;
                            sortName = Constant.SORT_LIST.get(sortIndex);
                            pageIndex = 1;
                            LoadDialog.show(mContext);
                            isRefreshToSort = true;
                            //优惠券商品加载
                            if (couponID != 0) {
                                PassportModel.getCouponProductList(mContext, getConponListRequestModel(), mProductListListener);
                                //活动商品加载
                            }else if(activeId!=0){
                                PassportModel.getActiveProductList(mContext, getActiveListRequestModel(), mProductListListener);
                            }
                        }
                    });
                    // Dismissing the popup restores the window to full opacity.
                    sortListPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                }

                sortListPopupWindow.show(mBinding.tvCouponProductSort);

                // Dims the host window to 40% opacity while the popup is open.
                backgroundAlpha(0.4f);
            }

        }
        /**
         * Casts mContext to SpecialProductListActivity, so the fragment must be hosted by that
         * activity or this throws ClassCastException.
         */
        public void backgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = ((SpecialProductListActivity) mContext).getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            ((SpecialProductListActivity) mContext).getWindow().setAttributes(lp);

        }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so events stop arriving after destruction.
        RxBus.unregister(this);
    }
}
