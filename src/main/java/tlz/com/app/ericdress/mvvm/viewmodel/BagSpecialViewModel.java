/*
 * Backs a shopping-bag screen: the constructor starts a recommended-products request and then
 * calls the base list refresh, while onLoadListHttpRequest builds the cart-window request. A
 * single callback, recommendedcallBack, serves three responses and decides how to read each one
 * from the class it currently holds. The recommended product list is stored in an observable
 * field. Its SPU ids are joined into a comma-separated string for a price request, and the price
 * response writes prices back into the stored products. The address check opens checkout or an
 * add-address screen through the attached fragment, so setBagSpecialFragment must be called before
 * that response arrives.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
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
import tlz.com.app.ericdress.mvvm.view.fragment.BagSpecialFragment;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 购物车ViewModel
 *
 */

public class BagSpecialViewModel<T> extends BaseRefreshRecyclerViewModel {
    /**
     * Holds the recommended product result; the price branch reads it back and changes its
     * products in place, so it must be filled before the price response is handled.
     */
    private ObservableField<T> recommendedproductdetail = new ObservableField<>();
    RecommendedProductViewModel recommendedProductViewModel;
    private BagSpecialFragment bagFragment;
    /**
     * Static, so the count is shared by every instance of this view model rather than reset with
     * each one.
     */
    static int requestCount = 0;

    public BagSpecialViewModel(int layOutRefreshHead) {

        super(layOutRefreshHead);
        // A one-column grid gives a single vertical list.
        setLayoutManager(LayoutManagers.grid(1));
        // The class is set before enqueueing, so the first response on this callback takes the
        // recommended-list branch, which then chains the price request.
        recommendedcallBack.setClazz(MongoDBSpuListModelResultModel.class);
        onLoadRecommendedProductDetailHttpRequest().enqueue(recommendedcallBack);
        // Runs after the recommended request is already enqueued, so that request is in flight
        // when the list refresh begins.
        onListRefresh();
    }

    public ObservableField<T> getRecommendedproductdetail() {
        return this.recommendedproductdetail;
    }

    public RecommendedProductViewModel getRecommendedProductViewModel() {
        return recommendedProductViewModel;
    }

    public BagSpecialFragment getBagFragment() {
        return bagFragment;
    }

    public void setBagSpecialFragment(BagSpecialFragment bagFragment) {
        this.bagFragment = bagFragment;
    }

    @Override
    public Call<String> onLoadListHttpRequest() {
        // Sends the culture id and the stored currency name, falling back to the default name when
        // none is saved; the returned call is not enqueued here.
        requestCount ++;
        ShopCartRequestModel shopCartRequestModel=new ShopCartRequestModel();
        shopCartRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        shopCartRequestModel.setCurrencyName(currencyName);
        // Tells the base callBack to parse the cart response as a ShopCartResultModel.
        callBack.setClazz(ShopCartResultModel.class);
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).postShopcartLoadShopCartWindow(RetrofitUtils.getRequestBody(shopCartRequestModel));
    }

    public Call<String> onLoadRecommendedProductDetailHttpRequest() {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        recommendProductListRequestModel.setType(ERecommend_Product_Type.购物车);
        // Asks for at most 10 recommended products of the 购物车 type.
        recommendProductListRequestModel.setPageSize(10);
        recommendProductListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel));
    }

    /**
     * str is the id string built in the callback; ids A1 and B2 arrive as "A1,B2," with the
     * trailing comma from the join.
     */
    public Call<String> onLoadPriceDetailHttpRequest(String str) {
        ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();
        listProductPriceRequestModel.setPlatform(AppContext.Platform);
        listProductPriceRequestModel.setSpuIds(str);
        return RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).pstGetPromotionPriceList(RetrofitUtils.getRequestBody(listProductPriceRequestModel));
    }

    public void onLoadIsExistAddressHttpRequest() {
        // Enqueued at once on the shared callback with a null class, and its reply is read in the
        // message branch of onHttpSuccess.
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class).postIsExistAddress(RetrofitUtils.getRequestBody(new VerifyAddressRequestModel())).enqueue(recommendedcallBack.withClazz(null));
    }

    @Override
    public void onItemClick(View view, int position, View itemView, Object attachment) {

    }

    private OnReloadDataListener reloadDataListener;

    public void setOnReloadDataListener(OnReloadDataListener listener) {
        reloadDataListener = listener;
    }

    @Override
    public void onLoad() {
        // Reloading is delegated entirely to the listener; with none set, onLoad does nothing.
        if (reloadDataListener != null) {
            reloadDataListener.onReLoad();
        }
    }

    public interface OnReloadDataListener {
        void onReLoad();
    }

    /**
     * Shared by all three requests; its current class is the only state telling which response is
     * being handled, so overlapping requests would be read with whichever class was set last.
     */
    public  HttpServiceCallBack recommendedcallBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(final T o, String msg) {
            // Any successful response clears both error flags before the body is examined.
            setStatusError(false);
            setStatusNetworkError(false);
            if (o != null) {
                setStatusNoLoginAndEmpty();
                setStatusLoginAndEmpty();
                if (recommendedcallBack.getClazz() == MongoDBSpuListModelResultModel.class) {
                    MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel = (MongoDBSpuListModelResultModel) o;
                    recommendedproductdetail.set((T) mongoDBSpuListModelResultModel);
                    String isbn = "";
                    for (MongoDBSpuListModel mongoDBSpuListModel : ((MongoDBSpuListModelResultModel) o).getProductList()) {
                        isbn = isbn + String.format("%s,", mongoDBSpuListModel.getSPUID());
                    }
                    // The class is switched before the price request is enqueued so that its
                    // response takes the price branch below.
                    recommendedcallBack.setClazz(ListAjaxPriceRateModel.class);
                    onLoadPriceDetailHttpRequest(isbn).enqueue(recommendedcallBack);
                } else if (recommendedcallBack.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel ajaxPriceRateModel = (ListAjaxPriceRateModel) o;
                    PriceUtil.formatListAjaxCurrencyPrice(ajaxPriceRateModel);
                    // Walks the products stored by the earlier branch, matching each against every
                    // returned price row by SPU id.
                    for (MongoDBSpuListModel mongoDBSpuListModel : ((MongoDBSpuListModelResultModel) recommendedproductdetail.get()).getProductList()) {
                        double sellPrice = 0;
                        double marketPrice = 0;
                        for (ListSKUPriceModel skuPriceAttributeApp : ajaxPriceRateModel.getPrice()) {
                            if (mongoDBSpuListModel.getSPUID().equals(skuPriceAttributeApp.getSpuId())) {
                                // Sell price rule: if active and promotion prices are both zero,
                                // use the plain sell price; if only one is non-zero, use it; if
                                // both are set, take the lower. Example: active 30, promotion 25
                                // gives 25; both zero with sell 40 gives 40.
                                if (skuPriceAttributeApp.getActivePriceApp()==0&&skuPriceAttributeApp.getPromotionPriceApp()==0){
                                    sellPrice = skuPriceAttributeApp.getSellPriceApp();
                                }else if (skuPriceAttributeApp.getActivePriceApp()==0&&skuPriceAttributeApp.getPromotionPriceApp()!=0){
                                    sellPrice = skuPriceAttributeApp.getPromotionPriceApp();
                                }else if (skuPriceAttributeApp.getActivePriceApp()!=0&&skuPriceAttributeApp.getPromotionPriceApp()==0) {
                                    sellPrice = skuPriceAttributeApp.getActivePriceApp();
                                }else {
                                    sellPrice = skuPriceAttributeApp.getPromotionPriceApp()<skuPriceAttributeApp.getActivePriceApp()?skuPriceAttributeApp.getPromotionPriceApp():skuPriceAttributeApp.getActivePriceApp();
                                }
                                // Keeps the highest positive market price among matching rows, so
                                // rows of 50 and 60 leave 60.
                                if (skuPriceAttributeApp.getMarketPrice()>0&&marketPrice<skuPriceAttributeApp.getMarketPrice()) {
                                    marketPrice = skuPriceAttributeApp.getMarketPrice();
                                }
                                // These string fields are overwritten by each matching row, so the
                                // last match wins, as it does for sellPrice.
                                mongoDBSpuListModel.setMarketPrice("" + skuPriceAttributeApp.getMarketPrice());
                                mongoDBSpuListModel.setPromotionPrice("" + skuPriceAttributeApp.getPromotionPriceApp());
                                mongoDBSpuListModel.setSellPriceApp("" + skuPriceAttributeApp.getSellPriceApp());
                                mongoDBSpuListModel.setPreSaleID(skuPriceAttributeApp.getPreSaleID());
                            }
                        }
                        // A product with no matching row keeps 0 for both prices.
                        mongoDBSpuListModel.setSpuPrice(String.format("%s", sellPrice));
                        mongoDBSpuListModel.setDiscountMark(StringUtil.myPercent(sellPrice, marketPrice));
                    }
                }
            } else if (!TextUtils.isEmpty(msg)) {
                try {
                    // A data value of exactly "true" leads to checkout; any other value opens the
                    // add-address screen.
                    if ("true".equals(JsonManager.fromJson(msg).getData())) {
                        // The cart result comes from the base class's bag detail, cast to the cart
                        // model.
                        ShopCartResultModel test = (ShopCartResultModel) getBagdetail().get();
                        List<ShopCartInnerProductModel> list = test.getShopCartInnerProductModelList();
                        // Removes items whose SKU is not valid from the cart list in place; i is
                        // stepped back after a removal so the item shifted into slot i is also
                        // checked, e.g. two invalid items in a row are both removed.
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).getIsValidSku()) {
                                list.remove(i);
                                i--;
                            }
                        }
                        Intent intent = new Intent(bagFragment.getmActivity(), CheckGoodActivity.class);
                        // The cart model is passed along after filtering, so checkout sees only
                        // valid items.
                        intent.putExtra("shopCartResultModel", test);
                        intent.putExtra("defaultPayment", 2);
                        bagFragment.getmActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(bagFragment.getmActivity(), AddAddressActivity.class);
                        intent.putExtra("isBag", 803);
                        // Started for a result with request code 4; the result is handled outside
                        // this class.
                        bagFragment.getmActivity().startActivityForResult(intent, 4);
                    }
                } catch (Exception ex) {
                    // A failure while parsing or navigating is only logged, and no screen opens.
                    LogUtils.e("Exception==>"+ex.getMessage());
                }
            }

        }



        @Override
        public void onHttpFail(int error, String msg) {
            // gettoken runs first, then the error flags are raised and the fragment is told
            // loading finished, so its refresh indicator stops.
            gettoken();
            setStatusError(true);
            setStatusNetworkError(true);
            onViewModelNotify(null, BagSpecialFragment.COAD_COMPLETE);
        }

        /**
         * 网络异常后回调
         */
        @Override
        public void onNetWorkError() {
            // Handled like an HTTP failure but without the token call.
            setStatusError(true);
            setStatusNetworkError(true);
            onViewModelNotify(null, BagSpecialFragment.COAD_COMPLETE);
        }

        @Override
        public void onHttpComplete() {
            // The fragment gets the completion notice after every request on this callback,
            // including the chained price request and the address check.
            onViewModelNotify(null, BagSpecialFragment.COAD_COMPLETE);
        }
    };
}
