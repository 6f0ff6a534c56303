/*
 * Loads a product's detail page and starts the follow-up requests that depend on it. A detail
 * request goes to callBack. When a ProductResultModel comes back, callBack stores it in
 * productdetail, then starts the price, favorite, recommendation, label-list and review-count
 * requests, each with its own callback, and extracts the subtitle prices. The two recommendation
 * callbacks each work in two stages: first they receive a product list, then they switch their own
 * clazz to ListAjaxPriceRateModel and reuse themselves for the price request, merging prices into
 * the cached list before publishing it. Views passed in through the setters are updated directly
 * from these callbacks, and the listener is told when loading starts, succeeds or fails.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.enums.ERecommend_Product_Type;
import tlz.com.app.ericdress.helper.ServerSetting;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonMSGModel;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductListDataRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.models.ResultModel.ProductidsResultModel;
import tlz.com.app.ericdress.models.ResultModel.ReviewListModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.viewbiz.ProductBiz;
import tlz.com.app.ericdress.utils.business.PriceUtil;

public abstract class BaseProductTerminalViewModel<T> extends BaseViewModel {
    /**
     * Holds the current product. priceCallBack, favoriteCallBack and the later steps of callBack
     * cast it to ProductResultModel, so it must hold one (from callBack or initCacheData) before
     * their replies arrive.
     */
    private ObservableField<T> productdetail = new ObservableField<>();
    private ObservableField<T> reviewdetail = new ObservableField<>();
    /**
     * Published by priceCallBack after currency formatting and subtitle rewriting, so observers
     * see prices that are already converted.
     */
    private ObservableField<AjaxPriceRateModel> priceDetail = new ObservableField<>();
    private ObservableField<T> recommendedproductdetail = new ObservableField<>();
    private ObservableField<T> recommendedproductdetail_2 = new ObservableField<>();
    private ProductRequestModel productRequestModel;
    /**
     * Starts false and becomes true in the first onHttpComplete of callBack. onLoadDatail sets the
     * loading status only while it is false, so later refreshes show only the refreshing state.
     */
    private boolean once = false;
    private OnLoadProductDetailsAndPriceListener mListener;
    protected OnProductReviewListener productReviewListener;
    /**
     * Handed to callBack before every detail request. callBack processes a reply only when this is
     * ProductResultModel.class; with any other class, only the completion handling runs.
     */
    private Class clazz;

    private ImageView favoriteIv;

    private TextView leftView;
    private CountTextView timeView;
    private TextView txtDiscount;
    private TextView subTitle;
    // Prices found in the subtitle, joined with "@"
    private String subTitlePrice;

    /**
     * List received in the first stage of recommendedcallBack. It is kept so the second stage can
     * write prices into the same objects and publish them; the _2 field plays the same role for
     * recommendedcallBack_2.
     */
    private MongoDBSpuListModelResultModel temp_mongoDBSpuListModelResultModel_1;
    private MongoDBSpuListModelResultModel temp_mongoDBSpuListModelResultModel_2;

    public void setLeftView(TextView leftView) {
        this.leftView = leftView;
    }

    public void setSubTitle(TextView subTitle) {
        this.subTitle = subTitle;
    }

    public void setTxtDiscount(TextView txtDiscount) {
        this.txtDiscount = txtDiscount;
    }

    public void setTimeView(CountTextView timeView) {
        this.timeView = timeView;
    }

    public void setProductRequestModel(ProductRequestModel productRequestModel) {
        this.productRequestModel = productRequestModel;
    }

    public ObservableField<T> getRecommendedproductdetail() {
        return recommendedproductdetail;
    }

    public ObservableField<T> getRecommendedproductdetail_2() {
        return recommendedproductdetail_2;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setFavoriteIv(ImageView favoriteIv) {
        this.favoriteIv = favoriteIv;
    }

    /**
     * onStartLoad fires after the detail request is enqueued and onDetailsLoadSuccess after
     * callBack has handled a product. onPriceLoadSuccess fires after priceCallBack. onLoadError
     * and onNetError come from callBack's failure handlers, which priceCallBack also forwards to.
     */
    public interface OnLoadProductDetailsAndPriceListener {
        void onDetailsLoadSuccess();

        void onPriceLoadSuccess();

        void onLoadError();

        void onNetError();

        void onStartLoad();
    }

    public void setProductReviewListener(OnProductReviewListener productReviewListener) {
        this.productReviewListener = productReviewListener;
    }

    /**
     * Called from myCallBack only when a 200 reply parses to a non-null ReviewListModel.
     */
    public interface OnProductReviewListener {
        void onProductReviewRecivie(ReviewListModel reviewListModel);
    }

    public void setOnLoadProductDetailsAndPriceListener(OnLoadProductDetailsAndPriceListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Two-stage handler behind recommendedproductdetail. Stage one takes the recommended product
     * list; stage two takes prices for those SPUs. Each success clears both error statuses first.
     */
    private HttpServiceCallBack recommendedcallBack = new HttpServiceCallBack<T>() {
        @Override
        public void onHttpSuccess(T resultData, String msg) {
            setStatusError(false);
            setStatusNetworkError(false);
            if (resultData != null) {
                // The stage is chosen from the callback's current clazz. clazz is switched before
                // the price request is enqueued because this same object receives that reply.
                if (recommendedcallBack.getClazz() == MongoDBSpuListModelResultModel.class) {
                    MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel = (MongoDBSpuListModelResultModel) resultData;
                    temp_mongoDBSpuListModelResultModel_1 = mongoDBSpuListModelResultModel;
                    String tempSpuId = "";
                    for (MongoDBSpuListModel mongoDBSpuListModel : mongoDBSpuListModelResultModel.getProductList()) {
                        // Every id is followed by a comma, so SPU ids 11 and 12 produce "11,12,"
                        // with a trailing comma.
                        tempSpuId += String.format("%s,", mongoDBSpuListModel.getSPUID());
                    }
                    recommendedcallBack.setClazz(ListAjaxPriceRateModel.class);
                    onLoadPriceDetailHttpRequest(tempSpuId).enqueue(recommendedcallBack);
                } else if (recommendedcallBack.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel ajaxPriceRateModel = (ListAjaxPriceRateModel) resultData;
                    PriceUtil.formatListAjaxCurrencyPrice(ajaxPriceRateModel);
                    // For each product, the price entries are scanned until one matches its SPUID.
                    // The first positive value among promotion, active, sell and market price
                    // wins. Example: promotion 0, active 20, sell 25, market 40 gives spuPrice
                    // "20.0" and a discount mark from myPercent(20.0, 40.0).
                    for (MongoDBSpuListModel mongoDBSpuListModel : temp_mongoDBSpuListModelResultModel_1.getProductList()) {
                        Double _marketPrice = 0.00;
                        Double _sellprice = 0.00;
                        for (ListSKUPriceModel skuPriceModel : ajaxPriceRateModel.getPrice()) {
                            if (mongoDBSpuListModel.getSPUID().equals(skuPriceModel.getSpuId())) {
                                mongoDBSpuListModel.setMarketPrice(skuPriceModel.getMarketPrice() + "");
                                mongoDBSpuListModel.setPromotionPrice(skuPriceModel.getPromotionPriceApp() + "");
                                mongoDBSpuListModel.setSellPriceApp(skuPriceModel.getSellPriceApp() + "");
                                mongoDBSpuListModel.setPreSaleID(skuPriceModel.getPreSaleID());
                                // A matching entry whose four prices are all zero still copies its
                                // raw market, promotion and sell prices and pre-sale id. The scan
                                // then continues, so a later matching entry can overwrite them.
                                if (skuPriceModel.getPromotionPriceApp() > 0) {
                                    _sellprice = skuPriceModel.getPromotionPriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getActivePriceApp() > 0) {
                                    _sellprice = skuPriceModel.getActivePriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getSellPriceApp() > 0) {
                                    _sellprice = skuPriceModel.getSellPriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getMarketPrice() > 0) {
                                    _sellprice = skuPriceModel.getMarketPrice();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                }
                            }
                        }
                        // With no match or no positive price, _sellprice stays 0.00 and
                        // String.format gives "0.0".
                        mongoDBSpuListModel.setSpuPrice(String.format("%s", _sellprice));
                        mongoDBSpuListModel.setDiscountMark(StringUtil.myPercent(_sellprice, _marketPrice));
                    }
                    // Publishes the same list object received in stage one, now holding the merged
                    // prices.
                    recommendedproductdetail.set((T) temp_mongoDBSpuListModelResultModel_1);
                }
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
            // A failure in either stage only calls gettoken(). Error statuses and the listener are
            // left alone.
            gettoken();
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
        }

        @Override
        public void onHttpComplete() {

        }
    };
    /**
     * Same two stages as recommendedcallBack, fed by onLoadGetProductListWithPids and publishing
     * to recommendedproductdetail_2 through temp_mongoDBSpuListModelResultModel_2. It does not
     * touch the status flags, and its failure handlers do nothing.
     */
    private HttpServiceCallBack recommendedcallBack_2 = new HttpServiceCallBack<T>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            if (resultData != null) {
                // The stage comes from clazz. onLoadGetProductListWithPids sets it to
                // MongoDBSpuListModelResultModel before stage one, and the next line switches it
                // before stage two.
                if (recommendedcallBack_2.getClazz() == MongoDBSpuListModelResultModel.class) {
                    MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel = (MongoDBSpuListModelResultModel) resultData;
                    temp_mongoDBSpuListModelResultModel_2 = mongoDBSpuListModelResultModel;
                    String tempSpuId = "";
                    for (MongoDBSpuListModel mongoDBSpuListModel : mongoDBSpuListModelResultModel.getProductList()) {
                        tempSpuId += String.format("%s,", mongoDBSpuListModel.getSPUID());
                    }
                    recommendedcallBack_2.setClazz(ListAjaxPriceRateModel.class);
                    onLoadPriceDetailHttpRequest(tempSpuId).enqueue(recommendedcallBack_2);
                } else if (recommendedcallBack_2.getClazz() == ListAjaxPriceRateModel.class) {
                    ListAjaxPriceRateModel ajaxPriceRateModel = (ListAjaxPriceRateModel) resultData;
                    PriceUtil.formatListAjaxCurrencyPrice(ajaxPriceRateModel);
                    for (MongoDBSpuListModel mongoDBSpuListModel : temp_mongoDBSpuListModelResultModel_2.getProductList()) {
                        Double _marketPrice = 0.00;
                        Double _sellprice = 0.00;
                        for (ListSKUPriceModel skuPriceModel : ajaxPriceRateModel.getPrice()) {
                            if (mongoDBSpuListModel.getSPUID().equals(skuPriceModel.getSpuId())) {
                                mongoDBSpuListModel.setMarketPrice(skuPriceModel.getMarketPrice() + "");
                                mongoDBSpuListModel.setPromotionPrice(skuPriceModel.getPromotionPriceApp() + "");
                                mongoDBSpuListModel.setSellPriceApp(skuPriceModel.getSellPriceApp() + "");
                                mongoDBSpuListModel.setPreSaleID(skuPriceModel.getPreSaleID());
                                if (skuPriceModel.getPromotionPriceApp() > 0) {
                                    _sellprice = skuPriceModel.getPromotionPriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getActivePriceApp() > 0) {
                                    _sellprice = skuPriceModel.getActivePriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getSellPriceApp() > 0) {
                                    _sellprice = skuPriceModel.getSellPriceApp();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                } else if (skuPriceModel.getMarketPrice() > 0) {
                                    _sellprice = skuPriceModel.getMarketPrice();
                                    _marketPrice = skuPriceModel.getMarketPrice();
                                    break;
                                }
                            }
                        }
                        mongoDBSpuListModel.setSpuPrice(String.format("%s", _sellprice));
                        mongoDBSpuListModel.setDiscountMark(StringUtil.myPercent(_sellprice, _marketPrice));
                    }
                    recommendedproductdetail_2.set((T) temp_mongoDBSpuListModelResultModel_2);
                }
            }
        }

        @Override
        public void onHttpFail(int code, String msg) {
        }

        @Override
        public void onNetWorkError() {
        }

        @Override
        public void onHttpComplete() {

        }
    };
    /**
     * Reply to postGetUserFavoriteList, a raw Retrofit callback that parses
     * response.body().toString() itself. It builds a MongoDBSpuListModel from the current
     * product's SPU. It reads productdetail before looking at the response, so it relies on
     * callBack having stored the product before enqueueing this.
     */
    public Callback favoriteCallBack = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            SPU spu = ((ProductResultModel) productdetail.get()).getSpu();
            MongoDBSpuListModel mongoDBSpuListModel = new MongoDBSpuListModel();
            mongoDBSpuListModel.setPID(spu.getPID());
            mongoDBSpuListModel.setSPUID(spu.getSPUID());
            mongoDBSpuListModel.setImage(spu.getImageUrl());
            if (response.code() == 200) {
                if (response.body() != null) {
                    String body = response.body().toString();
                    final JsonModel jsonModel = JsonManager.fromJson(body, GetFavoriteResultModel.class);
                    GetFavoriteResultModel result = (GetFavoriteResultModel) jsonModel.getData();
                    // A non-empty favorite list means the product is a favorite: the icon is
                    // switched and the ImageView's tag is set to true or false. Either way, the
                    // status is passed to PassportModel with the SPU and product ids.
                    if (result != null && result.getSpuUserFavoriteList() != null && favoriteIv != null) {
                        List<MongoDBSpuListModel> mongoDBSpuListModels = result.getSpuUserFavoriteList();
                        if (mongoDBSpuListModels.size() > 0) {
                            favoriteIv.setImageResource(R.mipmap.favorite_show_selected_icon);
                            favoriteIv.setTag(true);
                            mongoDBSpuListModel.setFavorite(true);
                        } else {
                            favoriteIv.setImageResource(R.mipmap.favorite_show_unselected_icon);
                            mongoDBSpuListModel.setFavorite(false);
                            favoriteIv.setTag(false);
                        }
                        PassportModel.setListProductFavoriteStatus(favoriteIv, mongoDBSpuListModel.getFavorite(), String.valueOf(mongoDBSpuListModel.getSPUID()), String.valueOf(mongoDBSpuListModel.getPID()));
                    } else {
                        PassportModel.setListProductFavoriteStatus(favoriteIv, mongoDBSpuListModel.getFavorite(), String.valueOf(mongoDBSpuListModel.getSPUID()), String.valueOf(mongoDBSpuListModel.getPID()));
                    }
                }
            }
        }


    };
    /**
     * Handles the product's price reply, apart from callBack, which handles the detail. It acts
     * only when its class is set to AjaxPriceRateModel.
     */
    public HttpServiceCallBack priceCallBack = new HttpServiceCallBack() {
        @Override
        public void onHttpSuccess(Object resultData, String msg) {
            if (resultData != null) {
                // Only the first entry of the price list is read here, so the reply must contain
                // at least one.
                if (priceCallBack.getClazz() == AjaxPriceRateModel.class) {
                    AjaxPriceRateModel ajaxPriceRateModel = (AjaxPriceRateModel) resultData;
                    ProductResultModel resultModel = (ProductResultModel) productdetail.get();
                    // Currency formatting on the SPU comes before the subtitle rewrite and before
                    // priceDetail is published, so observers never see raw prices.
                    PriceUtil.formatCurrency(resultModel.getSpu(), ajaxPriceRateModel);
                    dealSubTitle(ajaxPriceRateModel);
                    priceDetail.set(ajaxPriceRateModel);
                    Double _price = ajaxPriceRateModel.getPrice().get(0).getPromotionPriceApp();
                    Double _marketPrice = ajaxPriceRateModel.getPrice().get(0).getMarketPrice();
                    // Discount percent = (market − promotion) / market × 100, cut to an int.
                    // Example: market 80.0 and promotion 60.0 give 25.0, shown as "25% OFF". The
                    // text is set for any positive promotion price, but made visible only when a
                    // flash sale id is positive.
                    if ((ajaxPriceRateModel.getPrice().get(0).getPromotionPriceApp() > 0)) {
                        double discount = ((_marketPrice - _price) / _marketPrice) * 100;
                        int result =  (int)discount;
                        txtDiscount.setText(result + "% " + "OFF");
                        if (ajaxPriceRateModel.getPrice().get(0).getFlashSaleID() > 0) {
                            txtDiscount.setVisibility(View.VISIBLE);
                        }
                        Integer limiteQty = ajaxPriceRateModel.getPrice().get(0).getStock();
                        String promotionOverTime = ajaxPriceRateModel.getPrice().get(0).getPromotionOverTime();
                        // Dashes are replaced by slashes so Date(String) can parse the end time.
                        // Its epoch milliseconds drive the countdown, and the stock count fills
                        // the _left string resource.
                        Date dt = new Date(promotionOverTime.replaceAll("-", "/"));
                        leftView.setText(String.format(StringUtil.getString(R.string._left), limiteQty));
                        timeView.setShoutDownTime(dt.getTime());
                    }
                    if (mListener != null) {
                        mListener.onPriceLoadSuccess();
                    }
                }
            }
        }

        // A failed price load is reported through callBack: error state and the listener's error
        // views, which also dismiss the dialog.
        @Override
        public void onHttpFail(int code, String msg) {
            callBack.onHttpFail(code, msg);
        }

        @Override
        public void onNetWorkError() {
            callBack.onNetWorkError();
        }

        @Override
        public void onHttpComplete() {

        }
    };

    /**
     * Builds the recommendation request: page size 20, default culture, platform, the product's
     * PID and the first leaf category id. getLeiMuLeafIds() must therefore return at least one
     * element. The type is ERecommend_Product_Type.终端页.
     */
    public Call<String> onLoadRecommendedProductDetailHttpRequest(SPU spu) {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        recommendProductListRequestModel.setPageSize(20);
        recommendProductListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        recommendProductListRequestModel.setpId(spu.getPID());
        recommendProductListRequestModel.setLeiMuId(spu.getLeiMuLeafIds()[0]);
        recommendProductListRequestModel.setType(ERecommend_Product_Type.终端页);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel));
    }

    /**
     * Asks a label service for product ids matching brand and category, then loads those products
     * through recommendedcallBack_2. The brand is URI-encoded, so "A B" becomes "A%20B".
     * CategoryID is turned into a string with toString, so it must not be null.
     */
    public void onLoadGetProductListWithPids(String brand, Integer CategoryID) {
        String Url = "https://labels.example/api/Label/ProductList?siteId=11&sourceType=3&tag=label-home&size=20";
        String tag = "&categoryIds=";
        Url += "&brand=" + Uri.encode(brand) + tag + CategoryID.toString();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerSetting.INTERCEPTOR).build();
        final Request request = new Request.Builder().get().url(Url).build();
        okhttp3.Call call = client.newCall(request);
        // The call goes through FirebasePerfOkHttpClient.enqueue, which runs it asynchronously on
        // an OkHttp client that has ServerSetting.INTERCEPTOR. A failure is ignored.
        FirebasePerfOkHttpClient.enqueue(call, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read before the try block. Any parse or request-building exception
                // after that is caught and only printed, so the second list stays empty.
                String ss = response.body().string();
                try {
                    Gson gson = new Gson();
                    List<ProductidsResultModel> list_ids = gson.fromJson(ss, new TypeToken<List<ProductidsResultModel>>() {
                    }.getType());
                    StringBuilder Pids = new StringBuilder();
                    // Joins the returned pids with commas and no trailing comma, so pids 5 and 7
                    // give "5,7". An empty list gives an empty string, which is still posted.
                    for (int i = 0; i < list_ids.size(); i++) {
                        if (i == list_ids.size() - 1) {
                            Pids.append(list_ids.get(i).getPid());
                        } else {
                            Pids.append(list_ids.get(i).getPid());
                            Pids.append(",");
                        }
                    }
                    ProductListDataRequestModel productListDataRequestModel = new ProductListDataRequestModel();
                    productListDataRequestModel.setpIds(Pids.toString());
                    productListDataRequestModel.setPlatform(AppContext.Platform);
                    productListDataRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
                    // Sets the class before enqueueing so recommendedcallBack_2 takes its
                    // product-list stage.
                    recommendedcallBack_2.setClazz(MongoDBSpuListModelResultModel.class);
                    RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                            .create(ShowApi.class)
                            .postGetProductlist(RetrofitUtils.getRequestBody(productListDataRequestModel))
                            .enqueue(recommendedcallBack_2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts a detail load. Refreshing is always set, but loading only before the first completed
     * load. The listener is told after the request is enqueued.
     */
    public void onLoadDatail() {
        setRefreshing(true);
        if (!once) {
            setStatusLoading(true);
        }
        // callBack picks its branch from getClazz(), so it is set to the detail class before each
        // detail request.
        callBack.setClazz(clazz);
        onLoadProductDetailHttpRequest()
                .enqueue(callBack);

        if (mListener != null) {
            mListener.onStartLoad();
        }
    }

    /**
     * Price request for a comma-separated SPU id string, as built by the two recommendation
     * callbacks. The SPU overload below is supplied by subclasses and used for the main product.
     */
    public Call<String> onLoadPriceDetailHttpRequest(String spuIds) {
        ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();
        listProductPriceRequestModel.setPlatform(AppContext.Platform);
        listProductPriceRequestModel.setSpuIds(spuIds);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .pstGetPromotionPriceList(RetrofitUtils.getRequestBody(listProductPriceRequestModel));
    }

    /**
     * Called at the end of every detail request from callBack.onHttpComplete, after the status
     * flags are settled. It does nothing here, so subclasses can override it.
     */
    public void onLoadDatailComplete() {
    }

    /**
     * Lets views bind to a cached product before the network reply arrives. Because productdetail
     * is then non-null, a reply without a product does not mark the page empty.
     */
    public void initCacheData(ProductResultModel productResultModel) {
        productdetail.set((T) productResultModel);
    }

    /**
     * Converts the dollar amounts recorded in subTitlePrice into the saved currency and rewrites
     * them in the subtitle's current text. The rate stays 1 unless the rate map has an entry for
     * the saved currency name whose element 1 matches the saved symbol; the rate is then element 2
     * of that entry.
     */
    private void dealSubTitle(AjaxPriceRateModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null) {
            double currencyRate = 1;
            String defCurrencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String defCurrencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (ajaxPriceRateModel.getRate().containsKey(defCurrencyName)) {
                if (ajaxPriceRateModel.getRate().get(defCurrencyName).get(1).equals(defCurrencySymbol)) {
                    currencyRate = Double.parseDouble(ajaxPriceRateModel.getRate().get(defCurrencyName).get(2));
                }
            }
            if (subTitle != null) {
                String subStr = subTitle.getText().toString();
                // An empty subTitlePrice means the subtitle had no "$digits" token, so its text is
                // left unchanged.
                if (!TextUtils.isEmpty(subTitlePrice)) {
                    if (subTitlePrice.contains("@")) {
                        DecimalFormat df;
                        if (PriceUtil.isJapanCurrency()) {
                            df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
                        } else {
                            df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        }
                        // substring(1) drops the leading "$" before parsing the integer. Example:
                        // "$30@$50" with rate 0.9 gives "$30" → 27.0, formatted as the current
                        // symbol plus "27.00", or "27" for Japanese currency.
                        String strs[] = subTitlePrice.split("@");
                        for (int i = 0; i < strs.length; i++) {
                            String str = Integer.parseInt(strs[i].substring(1)) * currencyRate + "";
                            str = PriceUtil.getCurrencySymbol() + df.format(Double.parseDouble(str));
                            // The pattern is quoted and followed by (?!\d), so replacing "$30"
                            // leaves "$300" alone. quoteReplacement keeps a "$" in the new text
                            // from being read as a group reference.
                            subStr = subStr.replaceAll(Pattern.quote(strs[i]) + "(?!\\d)", Matcher.quoteReplacement(str));
                        }
                    } else {
                        // With a single token, the converted double is appended without
                        // DecimalFormat. For example, "$30" at rate 0.9 becomes the symbol plus
                        // "27.0", and the replacement is a plain literal replace.
                        int j = Integer.parseInt(subTitlePrice.substring(1));
                        double tmpPrice = j * currencyRate;
                        subStr = subStr.replace(subTitlePrice, PriceUtil.getCurrencySymbol() + tmpPrice);
                    }
                    subTitle.setText(subStr);
                }
            }
        }
    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }

    public ObservableField<T> getProductdetail() {
        return productdetail;
    }

    public ObservableField<T> getReviewdetail() {
        return reviewdetail;
    }

    public ObservableField<AjaxPriceRateModel> getPriceDetail() {
        return priceDetail;
    }

    /**
     * Detail request supplied by subclasses. Its reply is handled by callBack using the class set
     * through setClazz.
     */
    public abstract Call<String> onLoadProductDetailHttpRequest();

    /**
     * Its reply goes to myCallBack, which expects a ReviewListModel in the JSON body.
     */
    public abstract Call<String> getReviewCount(SPU spu);

    /**
     * Price request for the main product. Its reply is handled by priceCallBack once callBack has
     * set that callback's class to AjaxPriceRateModel.
     */
    public abstract Call<String> onLoadPriceDetailHttpRequest(SPU spu);

    public abstract Call<String> onLoadAddRecentHistoryHttpRequest(SPU spu);

    public abstract Call<String> onLoadRecommendProductDetailHttpRequest(SPU spu);

    /**
     * Its reply is handled by favoriteCallBack, which needs productdetail to be set already.
     */
    public abstract Call<String> postGetUserFavoriteList(SPU spu);


    /**
     * Handles the detail reply and starts every follow-up request once a product arrives. It also
     * owns the page's loading, error and empty states.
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
                // Only a ProductResultModel is processed. Any other non-null result is ignored
                // apart from the completion handling.
                if (callBack.getClazz() == ProductResultModel.class) {
                    ProductResultModel productResultModel = (ProductResultModel) resultData;
                    SPU spu = productResultModel.getSpu();
                    // If several requireds pass ProductBiz.isdrawable, each one overwrites the
                    // last, so the last match becomes the color-card required.
                    for (Required required : spu.getRequireds()) {
                        if (ProductBiz.isdrawable(required.getValues(), spu.getProperties())) {
                            spu.setColorCardRequired(required);
                        }
                    }
                    // Must come before the follow-up requests, because priceCallBack and
                    // favoriteCallBack read productdetail when their replies arrive.
                    productdetail.set((T) productResultModel);
                    // The price response is handled by priceCallBack, which keeps its own class.
                    priceCallBack.setClazz(AjaxPriceRateModel.class);
                    onLoadPriceDetailHttpRequest(((ProductResultModel) productdetail.get()).getSpu())
                            .enqueue(priceCallBack);
                    postGetUserFavoriteList(((ProductResultModel) productdetail.get()).getSpu()).enqueue(favoriteCallBack);
                    recommendedcallBack.setClazz(MongoDBSpuListModelResultModel.class);
                    onLoadRecommendedProductDetailHttpRequest(((ProductResultModel) productdetail.get()).getSpu()).enqueue(recommendedcallBack);
                    // The product's brand and category id feed the label-service lookup. A null
                    // category id would throw inside onLoadGetProductListWithPids.
                    onLoadGetProductListWithPids(((ProductResultModel) productdetail.get()).getSpu().getBrand(), ((ProductResultModel) productdetail.get()).getSpu().getCategoryID());
                    getReviewCount(spu)
                            .enqueue(myCallBack);
                    // Collects every "$digits" token in the subtitle, joined by "@". For example,
                    // "Buy $30 save $5" gives "$30@$5". dealSubTitle rewrites these tokens later,
                    // when the price reply brings exchange rates. An empty subtitle hides the view
                    // and leaves subTitlePrice as it was.
                    if (subTitle != null) {
                        if (TextUtils.isEmpty(productResultModel.getSubTitle().getSubTitle())) {
                            subTitle.setVisibility(View.GONE);
                        } else {
                            String text = productResultModel.getSubTitle().getSubTitle();
                            String regex = "\\$\\d+";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(text);
                            StringBuffer stringBuffer = new StringBuffer();
                            while (matcher.find()) {
                                if (TextUtils.isEmpty(stringBuffer.toString())) {
                                    stringBuffer.append(matcher.group());
                                } else {
                                    stringBuffer.append("@" + matcher.group());
                                }
                            }
                            subTitlePrice = stringBuffer.toString();
                            subTitle.setText(productResultModel.getSubTitle().getSubTitle());
                        }
                    }
                    if (mListener != null) {
                        mListener.onDetailsLoadSuccess();
                    }
                }
            } else {
                // With no data but a message, the message is parsed as JsonMSGModel. If it reports
                // success, an app-level broadcast carrying "bagcount" is sent. Any parse exception
                // is swallowed.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JsonMSGModel jsonMSGModel = JsonManager.fromJson(msg);
                        if (jsonMSGModel.getSuccess()) {
                            Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                            intent.putExtra("msg", "bagcount");
                            Application.getContext().sendBroadcast(intent);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // Calls gettoken(), sets the error status and notifies the listener. priceCallBack routes
        // its failures here too, so a price failure also marks the page as errored.
        @Override
        public void onHttpFail(int code, String msg) {
            gettoken();
            setStatusError(true);
            if (mListener != null)
                mListener.onLoadError();
        }

        // Network failures only set the network-error status and notify the listener. The loading
        // flags are cleared later in onHttpComplete.
        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
            if (mListener != null)
                mListener.onNetError();
        }

        // Ends the load. once becomes true so later loads skip the loading status. The page is
        // marked empty only if no error was flagged and no product (network or cached) is held.
        @Override
        public void onHttpComplete() {
            once = true;
            setStatusLoading(false);
            if (!getStatusError().get() && !getStatusNetworkError().get()) {
                setStatusEmpty(productdetail.get() == null);
            }
            setRefreshing(false);
            onLoadDatailComplete();
        }
    };
    /**
     * Raw Retrofit callback for the review count, parsing response.body().toString() into a
     * JsonModel of ReviewListModel. Results are published to reviewdetail and the review listener.
     * A non-200 reply is sent to onFailure, which does nothing.
     */
    Callback myCallBack = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {

        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    String body = response.body().toString();
                    final JsonModel jsonModel = JsonManager.fromJson(body, ReviewListModel.class);
                    ReviewListModel mReviewListModel = (ReviewListModel) jsonModel.getData();
                    if (mReviewListModel != null) {
                        reviewdetail.set((T) mReviewListModel);
                        if (productReviewListener != null) {
                            productReviewListener.onProductReviewRecivie(mReviewListModel);
                        }
                    }
                }
            } else {
                onFailure(call, null);
            }
        }
    };
}
