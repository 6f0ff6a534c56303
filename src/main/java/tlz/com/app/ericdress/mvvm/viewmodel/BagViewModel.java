/*
 * Loads the shopping bag and a list of recommended products, fetches prices for those
 * recommendations, and sends the user to checkout or to adding an address. The constructor starts
 * the recommendation request and then refreshes the bag list. recommendedcallBack works as a small
 * state machine keyed on its result class. A list reply is stored in recommendedproductdetail, the
 * class is switched to ListAjaxPriceRateModel, and a price request follows; the price reply then
 * fills prices into the stored products. A null result that carries a message is read as the
 * address check, which needs setBagFragment to have been called beforehand. setLimitListener is a
 * binding adapter that keeps each bag row's limit label, buy count and line price in step.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlAmountView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType;
import tlz.com.app.ericdress.enums.ERecommend_Product_Type;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ShopCartRequestModel;
import tlz.com.app.ericdress.models.RequestModel.VerifyAddressRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.BagFragment;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * T is the result type of recommendedcallBack and of recommendedproductdetail; the callback casts
 * it to MongoDBSpuListModelResultModel and ListAjaxPriceRateModel.
 */
public class BagViewModel<T> extends BaseRefreshRecyclerViewModel {
    public interface OnReloadDataListener {
        void onReLoad();
    }

    /**
     * Set by the list reply and read back by the price reply, which edits the same product
     * objects, so the list reply must arrive before any price reply.
     */
    private ObservableField<T> recommendedproductdetail = new ObservableField<>();
    RecommendedProductViewModel recommendedProductViewModel;

    public ObservableField<T> getRecommendedproductdetail() {
        return recommendedproductdetail;
    }

    public RecommendedProductViewModel getRecommendedProductViewModel() {
        return recommendedProductViewModel;
    }

    private OnReloadDataListener reloadDataListener;
    /**
     * Supplies the Context for both navigation paths in the address branch, so it must be set
     * before an address reply arrives.
     */
    private BagFragment bagFragment;

    public BagFragment getBagFragment() {
        return bagFragment;
    }

    public void setBagFragment(BagFragment bagFragment) {
        this.bagFragment = bagFragment;
    }

    public BagViewModel(int itemType) {
        super(itemType);
        setLayoutManager(LayoutManagers.grid(1));
        // The class is set before enqueueing because the callback picks its branch by comparing
        // this class when the reply comes in.
        recommendedcallBack.setClazz(MongoDBSpuListModelResultModel.class);
        onLoadRecommendedProductDetailHttpRequest().enqueue(recommendedcallBack);
        // The recommendation request is already queued when the bag list refresh starts, so the
        // two replies can arrive in either order.
        onListRefresh();
    }

    @Override
    public Call<String> onLoadListHttpRequest() {
        // Falls back to AppContext.CURRENCY_DEFAULT_NAME when no currency name has been saved in
        // preferences.
        String CurrencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        ShopCartRequestModel shopCartRequestModel = new ShopCartRequestModel();
        shopCartRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
        //设置币种名称
        shopCartRequestModel.setCurrencyName(CurrencyName);
        // Tags the inherited callBack with ShopCartResultModel so the cart reply is matched to
        // that class.
        callBack.setClazz(ShopCartResultModel.class);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postShopcartLoadShopCartWindow(RetrofitUtils.getRequestBody(shopCartRequestModel));
    }

    /**
     * Asks for up to 10 recommended products of type ERecommend_Product_Type.购物车 in the default
     * culture.
     */
    public Call<String> onLoadRecommendedProductDetailHttpRequest() {
        RecommendProductListRequestModel
                requestModel = new RecommendProductListRequestModel();
        requestModel.setType(ERecommend_Product_Type.购物车);
        requestModel.setPageSize(10);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        //获取或设置第三方哪来访问的平台
        requestModel.setPlatform(AppContext.Platform);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).GetRecommendProductList(RetrofitUtils.getRequestBody(requestModel));
    }

    /**
     * SpuIDs is the comma-joined string built in the list branch, for example "A1,B2," for two
     * products.
     */
    public Call<String> onLoadPriceDetailHttpRequest(String SpuIDs) {
        ListProductPriceRequestModel requestModel = new ListProductPriceRequestModel();
        requestModel.setPlatform(AppContext.Platform);
        requestModel.setSpuIds(SpuIDs);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).pstGetPromotionPriceList(RetrofitUtils.getRequestBody(requestModel));
    }


    /**
     * 验证用户是否存在收货地址
     */
    public void onLoadIsExistAddressHttpRequest() {
        // A callback of its own leaves the shared class of recommendedcallBack untouched, and with
        // no class set the address answer is read only from msg.
        RetrofitUtils.
                getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").
                create(ShowApi.class).
                postIsExistAddress(RetrofitUtils.getRequestBody(new VerifyAddressRequestModel())).enqueue(recommendedcallBack.withClazz(null));
    }

    /**
     * Taps on bag list items are not handled here.
     */
    @Override
    public void onItemClick(View v, int position, View itemView, Object item) {

    }

    public void setOnReloadDataListener(OnReloadDataListener reloadDataListener) {
        this.reloadDataListener = reloadDataListener;
    }


    /**
     * Hands reloading to the listener; with no listener set, nothing happens.
     */
    @Override
    public void onLoad() {
        if (reloadDataListener != null) {
            reloadDataListener.onReLoad();
        }
    }

    /**
     * view is the bag row container and must hold both amount_view and limit; car is the bound row
     * model.
     */
    @BindingAdapter("setLimitListener")
    public static void setLimitListener(final ViewGroup view, final ShopCartInnerProductModel car) {
        final CtrlAmountView amount_view = (CtrlAmountView) view.findViewById(R.id.amount_view);
        final FontTextView limit = (FontTextView) view.findViewById(R.id.limit);
        // The label is first set from the current count, so it is correct before the user changes
        // the amount.
        int num = amount_view.getNum();
        // Flash-buy items are checked against promotion stock first, and any item can still hit
        // its max buy count. Example: stock 3, count 3 shows the _left text with 3. With max 5 and
        // count 5, the _limited text is shown instead.
        if (car.getItemType() == EOrder_Shopcart_ItemType.flash_buy && num >= car.getPromotionProductStock()) {
            limit.setVisibility(View.VISIBLE);
            limit.setText(String.format(StringUtil.getString(limit.getContext(), R.string._left), num));
        } else if (num >= car.getMaxBuyCount()) {
            limit.setVisibility(View.VISIBLE);
            limit.setText(String.format(StringUtil.getString(limit.getContext(), R.string._limited), num));
        } else {
            limit.setVisibility(View.GONE);
        }
        // Repeats the same label rule on every change, then writes the new count and line price
        // back into the bound model.
        amount_view.setOnAmountChangeListener(new CtrlAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int num) {
                if (car.getItemType() == EOrder_Shopcart_ItemType.flash_buy && num >= car.getPromotionProductStock()) {
                    limit.setVisibility(View.VISIBLE);
                    limit.setText(String.format(StringUtil.getString(limit.getContext(), R.string._left), num));
                    // requestLayout after each visibility change makes the row remeasure when the
                    // label appears or disappears.
                    limit.requestLayout();
                } else if (num >= car.getMaxBuyCount()) {
                    limit.setVisibility(View.VISIBLE);
                    limit.setText(String.format(StringUtil.getString(limit.getContext(), R.string._limited), num));
                    limit.requestLayout();
                } else {
                    limit.setVisibility(View.GONE);
                    limit.requestLayout();
                }
                car.setBuyCount(num);
                // Line price is count times unit price: 2 × 10.5 gives 21.0.
                car.setLastPrice(num * car.getUnitPrice());
            }
        });


    }

    /**
     * One callback handles three replies: the recommended list, their prices and the address
     * check, which arrives through a callback of its own. The list and price branches depend on
     * the shared class at reply time.
     */
    public HttpServiceCallBack recommendedcallBack = new HttpServiceCallBack<T>() {
        // A non-null result is either the recommendation list or its prices, chosen by the current
        // class. A null result with a message is the address check.
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                setStatusNoLoginAndEmpty();
                setStatusLoginAndEmpty();
                // Classes are compared by identity, so the class set before each enqueue decides
                // the branch.
                if (recommendedcallBack.getClazz() == MongoDBSpuListModelResultModel.class) {
                    MongoDBSpuListModelResultModel spuModel = (MongoDBSpuListModelResultModel) resultData;
                    recommendedproductdetail.set((T) spuModel);
                    // Every SPU id is followed by a comma: ids A and B give "A,B,".
                    String spuIds = "";
                    for (MongoDBSpuListModel spu : spuModel.getProductList()) {
                        spuIds += String.format("%s,", spu.getSPUID());
                    }
                    // The class must be switched before the price request is queued, otherwise the
                    // price reply would be taken for the list branch.
                    recommendedcallBack.setClazz(ListAjaxPriceRateModel.class);
                    onLoadPriceDetailHttpRequest(spuIds).enqueue(recommendedcallBack);
                } else if (recommendedcallBack.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel dataModel = (ListAjaxPriceRateModel) resultData;
                    // PriceUtil.formatListAjaxCurrencyPrice runs on the price model before any of
                    // its prices are read.
                    PriceUtil.formatListAjaxCurrencyPrice(dataModel);
                    // Each stored product scans every price row. If no row matches its SPU id,
                    // price and spuprice stay 0.0 and its string price fields are left unchanged.
                    for (MongoDBSpuListModel spu : ((MongoDBSpuListModelResultModel) recommendedproductdetail.get()).getProductList()) {
                        double price = 0.0;
                        double marketprice = 0.0;
                        double spuprice = 0.0;
                        for (ListSKUPriceModel priceModel : dataModel.getPrice()) {
                            if (spu.getSPUID().equals(priceModel.getSpuId())) {
                                // A zero active and zero promotion price means the sell price is
                                // used. If only one of them is non-zero, that one wins. If both
                                // are non-zero, the smaller wins: active 20 and promotion 18 give
                                // 18.
                                if (priceModel.getActivePriceApp() == 0 && priceModel.getPromotionPriceApp() == 0) {
                                    price = priceModel.getSellPriceApp();
                                } else if (priceModel.getActivePriceApp() == 0 && priceModel.getPromotionPriceApp() != 0) {
                                    price = priceModel.getPromotionPriceApp();
                                } else if (priceModel.getActivePriceApp() != 0 && priceModel.getPromotionPriceApp() == 0) {
                                    price = priceModel.getActivePriceApp();
                                } else {
                                    price = priceModel.getPromotionPriceApp() < priceModel.getActivePriceApp() ? priceModel.getPromotionPriceApp() : priceModel.getActivePriceApp();
                                }
                                // spuprice, the base for the discount mark, is the active price
                                // when positive and the sell price otherwise. marketprice keeps
                                // the largest positive market price across matching rows.
                                if (priceModel.getActivePriceApp() > 0)
                                    spuprice = priceModel.getActivePriceApp();
                                else spuprice = priceModel.getSellPriceApp();
                                //更新市场价
                                if (priceModel.getMarketPrice() > 0)
                                    if (marketprice < priceModel.getMarketPrice())
                                        marketprice = priceModel.getMarketPrice();
                                // These fields are overwritten by each matching row, so the last
                                // matching row decides them.
                                spu.setMarketPrice("" + priceModel.getMarketPrice());
                                spu.setPromotionPrice("" + priceModel.getPromotionPriceApp());
                                spu.setSellPriceApp("" + priceModel.getSellPriceApp());
                                spu.setPreSaleID(priceModel.getPreSaleID());
                            }
                        }
                        // The double is written with %s, so 18 becomes "18.0".
                        spu.setSpuPrice(String.format("%s", price));
                        spu.setDiscountMark(StringUtil.myPercent(spuprice, marketprice));
                    }
                }
            } else if (!TextUtils.isEmpty(msg)) {
                // Any exception while parsing the message or navigating is only logged, and no
                // screen is opened.
                try {
                    //如果等于true就是拥有默认地址
                    if ("true".equals(JsonManager.fromJson(msg).getData())) {
                        // getBagdetail must already hold a ShopCartResultModel from the bag list
                        // load.
                        ShopCartResultModel model = (ShopCartResultModel) getBagdetail().get();
                        List<ShopCartInnerProductModel> shopCartInnerProductModelList = model.getShopCartInnerProductModelList();
                        // Removes rows whose getIsValidSku is false. Stepping i back rechecks the
                        // row that slid into the gap: with [valid, invalid, invalid], both invalid
                        // rows go. The list is edited in place, so the bag model loses them too.
                        for (int i = 0; i < shopCartInnerProductModelList.size(); i++) {
                            if (!shopCartInnerProductModelList.get(i).getIsValidSku()) {
                                shopCartInnerProductModelList.remove(i);
                                i--;
                            }
                        }
                        // The checkout screen receives the filtered bag model together with a
                        // defaultPayment extra.
                        Intent intent = new Intent(bagFragment.getContext(), CheckGoodActivity.class);
                        intent.putExtra("shopCartResultModel", model);
                        intent.putExtra("defaultPayment", 2);
                        ((Activity) bagFragment.getContext()).startActivity(intent);
                    } else {
                        //如果没有默认地址就跳转增加地址页面
                        Intent intent = new Intent(bagFragment.getContext(), AddAddressActivity.class);
                        // The host Activity receives the result of the address screen under
                        // request code 4.
                        intent.putExtra("isBag", 802);
                        ((Activity) bagFragment.getContext()).startActivityForResult(intent, 4);
                    }

                } catch (Exception e) {
                    LogUtils.e("Exception==>" + e.getMessage());
                }
            }
        }

        @Override
        public void onHttpFail(int responseCode, String msg) {
            // gettoken runs before the error flags are set; the COAD_COMPLETE notice lets the
            // fragment end its loading state.
            gettoken();
            setStatusError(true);
            setStatusNetworkError(true);
            onViewModelNotify(null, BagFragment.COAD_COMPLETE);

        }

        @Override
        public void onNetWorkError() {
            setStatusError(true);
            setStatusNetworkError(true);
            onViewModelNotify(null, BagFragment.COAD_COMPLETE);
        }

        @Override
        public void onHttpComplete() {
            // Runs after each reply handled by this callback, including the price and address
            // replies, so COAD_COMPLETE can be sent more than once per load.
            onViewModelNotify(null, BagFragment.COAD_COMPLETE);

        }
    };


}
