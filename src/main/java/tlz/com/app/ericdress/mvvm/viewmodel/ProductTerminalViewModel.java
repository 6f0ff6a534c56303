/*
 * Supplies the requests and data-binding logic for a product detail screen. Each request method
 * fills a request model with values such as the SPU id, the platform or paging settings, and
 * returns a ShowApi Call without enqueuing it; only the add-to-cart request is queued here, on the
 * shared callBack. Both constructors set the result class and then start onLoad at once.
 * setCacheData builds a product holding only image URLs and ids for initCacheData. The static
 * binding adapters decide whether to show the presale block, the new and hot badges, and an app
 * savings label, which the three comparators help compute.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Image;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.AddToShopCartRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetUserFavoriteListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PriceSPURequestModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.RecommendProductListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.mvvm.view.widget.EricIntervalLayoutView;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 功能:商品终端
 */
public class ProductTerminalViewModel extends BaseProductTerminalViewModel<ProductResultModel> {

    /**
     * Request that onLoadProductDetailHttpRequest serializes; both constructors assign it before
     * onLoad runs.
     */
    private ProductRequestModel productRequestModel;

    public ProductTerminalViewModel(ProductRequestModel productRequestModel) {
        // The result class is set before onLoad so that it is already in place when the first load
        // starts.
        setClazz(ProductResultModel.class);
        this.productRequestModel = productRequestModel;
        this.onLoad();
    }

    public ProductTerminalViewModel(ProductRequestModel productRequestModel, OnLoadProductDetailsAndPriceListener mListener) {
        setClazz(ProductResultModel.class);
        this.productRequestModel = productRequestModel;
        // Also handed to the base class setter, while the private field keeps the reference used
        // by this class's detail request.
        this.setProductRequestModel(productRequestModel);
        // The listener is registered before onLoad so it is already in place when the first load
        // starts.
        this.setOnLoadProductDetailsAndPriceListener(mListener);
        this.onLoad();
    }

    //商品评论监听接口
    @Override
    public void setProductReviewListener(OnProductReviewListener productReviewListener) {
        this.productReviewListener = productReviewListener;
    }

    /**
     * 功能: 缓存数据
     *
     * @param url        url
     * @param spuid      spuid
     * @param categoryid categoryid
     */
    public void setCacheData(ArrayList<String> url, int spuid, int categoryid) {
        // A null list leaves the cache untouched, while an empty list still builds an SPU that has
        // no images.
        if (url != null) {
            ProductResultModel productResultModel = new ProductResultModel();
            SPU mSpu = new SPU();
            List<Image> listImage = new ArrayList<>();
            for (String aUrl : url) {
                Image image = new Image();
                image.setSrc(aUrl);
                listImage.add(image);
            }
            mSpu.setImages(listImage);
            mSpu.setSPUID(spuid);
            mSpu.setCategoryID(categoryid);
            // The cached SPU carries only images, ids and an empty title; every other SPU field
            // keeps its default.
            mSpu.setTitle("");
            productResultModel.setSpu(mSpu);
            // initCacheData receives a ProductResultModel whose only set field is this SPU.
            initCacheData(productResultModel);
        }
    }

    /**
     * 商品详情
     *
     * @return Call<String>
     */
    @Override
    public Call<String> onLoadProductDetailHttpRequest() {
        // The body is built from the model given to the constructor; the returned Call has not yet
        // been sent.
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postGetProductBypid(RetrofitUtils.getRequestBody(productRequestModel));
    }

    /**
     * 商品价格
     *
     * @return Call<String>
     */
    @Override
    public Call<String> onLoadPriceDetailHttpRequest(SPU mSPU) {
        PriceSPURequestModel priceSPURequestModel = new PriceSPURequestModel();
        // Prices are requested for this single SPU id, together with the platform from AppContext.
        priceSPURequestModel.setSpuIds(mSPU.getSPUID());
        priceSPURequestModel.setPlatform(AppContext.Platform);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postGetProductPrice(RetrofitUtils.getRequestBody(priceSPURequestModel));
    }

    /**
     * 是否收藏
     *
     * @return Call<String>
     */
    @Override
    public Call<String> postGetUserFavoriteList(SPU mSPU) {
        GetUserFavoriteListRequestModel getUserFavoriteListRequestModel = new GetUserFavoriteListRequestModel();
        // The id is sent as a string here, unlike the numeric id used by the price request.
        getUserFavoriteListRequestModel.setSpuIds(mSPU.getSPUID() + "");
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postGetUserFavoriteList(RetrofitUtils.getRequestBody(getUserFavoriteListRequestModel));
    }

    /**
     * 获取最近浏览
     *
     * @param mSPU mSPU
     * @return Call<String>
     */
    @Override
    public Call<String> onLoadAddRecentHistoryHttpRequest(SPU mSPU) {
        return null;
    }

    //商品详情：推荐商品列表
    @Override
    public Call<String> onLoadRecommendProductDetailHttpRequest(SPU mSPU) {
        RecommendProductListRequestModel recommendProductListRequestModel = new RecommendProductListRequestModel();
        // Asks for a page of 58 recommended items in the default culture and for the app platform.
        recommendProductListRequestModel.setPageSize(58);
        recommendProductListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        recommendProductListRequestModel.setPlatform(AppContext.Platform);
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).GetRecommendProductList(RetrofitUtils.getRequestBody(recommendProductListRequestModel));
    }

    /**
     * 加入购物车
     *
     * @param addToShopCartRequestModel AddToShopCartRequestModel
     */
    public void AddToBagHttpRequest(AddToShopCartRequestModel addToShopCartRequestModel) {
        // Unlike the request methods above, this one is queued here, on the shared callBack, with
        // the callback's result class set to null.
        callBack.setClazz(null);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postShopcartAddtoshopcart(RetrofitUtils.getRequestBody(addToShopCartRequestModel)).enqueue(callBack);
    }

    /**
     * 功能  获取商品review的个数
     *
     * @param mSPU SPU
     * @return Call<String>
     */
    @Override
    public Call<String> getReviewCount(SPU mSPU) {
        // 1.获得请求体
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setSpuId(mSPU.getSPUID());
        // A page size and page index of 1 request just one review for this SPU, which keeps the
        // reply small.
        listRequestModel.setPageSize(1);
        listRequestModel.setPageIndex(1);
        // 2.获得请求server
        return RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).postProductReviewGetProductReviewList(RetrofitUtils.getRequestBody(listRequestModel));

    }

    /**
     * All three attributes are bound together. The presale block is shown only when the price
     * model and the product are present, the price list is not empty, and the first entry's
     * PreSaleID converts to a number above zero; the pid comes from the product's SPU while the
     * lead time comes from the separately bound SPU.
     */
    @BindingAdapter(value = {"setAjaxPriceRate", "pid", "SPU"})
    public static void setAjaxPriceRate(EricIntervalLayoutView mEricIntervalLayoutView, AjaxPriceRateModel mAjaxPriceRateModel, ProductResultModel mProductResultModel, SPU mSPU) {
        if (mAjaxPriceRateModel != null && mProductResultModel != null && mAjaxPriceRateModel.getPrice() != null && mAjaxPriceRateModel.getPrice().size() > 0 && Integer.valueOf(mAjaxPriceRateModel.getPrice().get(0).getPreSaleID()) > 0) {
            mEricIntervalLayoutView.setVisibility(View.VISIBLE);
            //预售价格区
            mEricIntervalLayoutView.setPreSalePriceRangeModelList(mAjaxPriceRateModel.getPrice().get(0).getPreSalePriceRangeModelList());
            // 设置PID
            mEricIntervalLayoutView.setPid(mProductResultModel.getSpu().getPID());
            // 设置商品最大交期
            mEricIntervalLayoutView.setLeadTimeMax(mSPU.getLeadTimeMax());
            // 促销结束时间
            mEricIntervalLayoutView.setPromotionOverTime(""+mAjaxPriceRateModel.getPrice().get(0).getPromotionOverTime());
        } else {
            // If any of those checks fails, the whole block is hidden instead of keeping values
            // from an earlier binding.
            mEricIntervalLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否是新品,畅销
     *
     * @param mLinearLayout linearLayout
     * @param spu           SPU
     */
    @BindingAdapter(value = {"setProductChara"})
    public static void setProductChara(LinearLayout mLinearLayout, SPU spu) {
        // Views are cleared first because binding can run more than once on the same layout;
        // without this step the badges would pile up.
        mLinearLayout.removeAllViews();
        if (spu != null) {
            // Each flag adds its own icon, new before hot, so a product can show both badges, one
            // of them or none.
            if (spu.getNew()) {
                ImageView imageView = new ImageView(mLinearLayout.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.mipmap.product_new_icon);
                mLinearLayout.addView(imageView);
            }
            if (spu.isHot()) {
                ImageView imageView = new ImageView(mLinearLayout.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.mipmap.product_hot_icon);
                mLinearLayout.addView(imageView);
            }
        }
    }

    /**
     * Shows a savings label when the app price beats both other channels. The first SKU picks the
     * tier: a FlashSaleID above zero uses promotion prices, otherwise a positive app active price
     * uses active prices, otherwise a positive app sell price uses sell prices; if none applies,
     * the view is hidden. Within a tier the label appears only if the lowest app price is below
     * the lowest M and the lowest PC prices. The amount shown is the larger of the highest M minus
     * the lowest app price and the highest PC minus the lowest app price. A null or empty price
     * list leaves the visibility unchanged.
     */
    @BindingAdapter(value = {"setAppExclusivePrice"})
    public static void setAppExclusivePrice(View view, AjaxPriceRateModel model) {
        if (model != null && model.getPrice() != null && model.getPrice().size() > 0) {
            // Only the first SKU decides the tier, although the comparisons below range over every
            // SKU in the list.
            if (Integer.valueOf(model.getPrice().get(0).getFlashSaleID()) > 0) {
                //限时抢购
                SKUPriceModel appMin = Collections.min(model.getPrice(), new PromotionPriceComparator("APP"));
                SKUPriceModel mMin = Collections.min(model.getPrice(), new PromotionPriceComparator("M"));
                SKUPriceModel pcMin = Collections.min(model.getPrice(), new PromotionPriceComparator("PC"));

                // The promotion tier also requires isPlatformActivePrice on the cheapest app SKU;
                // the other two tiers have no such check.
                if (appMin.isPlatformActivePrice() && appMin.getPromotionPriceApp() < mMin.getPromotionPriceM() && appMin.getPromotionPriceApp() < pcMin.getPromotionPrice()) {
                    SKUPriceModel mMax = Collections.max(model.getPrice(), new PromotionPriceComparator("M"));
                    SKUPriceModel pcMax = Collections.max(model.getPrice(), new PromotionPriceComparator("PC"));
                    // Example: a lowest app price of 80 with a highest M of 100 and a highest PC
                    // of 95 gives gaps of 20 and 15, so the label shows 20 after the currency
                    // symbol.
                    if ((mMax.getPromotionPriceM() - appMin.getPromotionPriceApp() > pcMax.getPromotionPrice() - appMin.getPromotionPriceApp())) {
                        // Text is set only on a FontTextView, but the visibility below changes for
                        // any kind of view.
                        if (view instanceof FontTextView) {
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), PriceUtil.getCurrencySymbol() +
                                    PriceUtil.getDisplayPrice(mMax.getPromotionPriceM() - appMin.getPromotionPriceApp())));
                        }
                    } else {
                        if (view instanceof FontTextView) {
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), PriceUtil.getCurrencySymbol() +
                                    PriceUtil.getDisplayPrice(pcMax.getPromotionPrice() - appMin.getPromotionPriceApp())));
                        }
                    }
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else if (model.getPrice().get(0).getActivePriceApp() > 0) {
                //app专属价
                SKUPriceModel appMin = Collections.min(model.getPrice(), new ActivePriceComparator("APP"));
                SKUPriceModel mMin = Collections.min(model.getPrice(), new ActivePriceComparator("M"));
                SKUPriceModel pcMin = Collections.min(model.getPrice(), new ActivePriceComparator("PC"));

                // Active-price tier. Example: an app minimum of 50 against an M minimum of 55 and
                // a PC minimum of 60 passes the check; if either channel's lowest price equals the
                // app's lowest, the label is hidden.
                if (appMin.getActivePriceApp() < mMin.getActivePriceM() && appMin.getActivePriceApp() < pcMin.getActivePrice()) {
                    SKUPriceModel mMax = Collections.max(model.getPrice(), new ActivePriceComparator("M"));
                    SKUPriceModel pcMax = Collections.max(model.getPrice(), new ActivePriceComparator("PC"));
                    String saveStr;
                    // When the M and PC gaps are equal, the else branch shows the PC gap.
                    if ((mMax.getActivePriceM() - appMin.getActivePriceApp() > pcMax.getActivePrice() - appMin.getActivePriceApp())) {
                        if (view instanceof FontTextView) {
                            saveStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(mMax.getActivePriceM() - appMin.getActivePriceApp());
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), saveStr));
                        }
                    } else {
                        if (view instanceof FontTextView) {
                            saveStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(pcMax.getActivePrice() - appMin.getActivePriceApp());
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), saveStr));
                        }
                    }
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else if (model.getPrice().get(0).getSellPriceApp() > 0) {
                //app销售价
                SKUPriceModel appMin = Collections.min(model.getPrice(), new SellPriceComparator("APP"));
                SKUPriceModel mMin = Collections.min(model.getPrice(), new SellPriceComparator("M"));
                SKUPriceModel pcMin = Collections.min(model.getPrice(), new SellPriceComparator("PC"));

                // Sell-price tier, reached only when the first SKU has neither a positive
                // FlashSaleID nor a positive app active price; it uses the same min and max steps
                // as the active tier.
                if (appMin.getSellPriceApp() < mMin.getSellPriceM() && appMin.getSellPriceApp() < pcMin.getSellPrice()) {
                    SKUPriceModel mMax = Collections.max(model.getPrice(), new SellPriceComparator("M"));
                    SKUPriceModel pcMax = Collections.max(model.getPrice(), new SellPriceComparator("PC"));
                    String saveStr;
                    if ((mMax.getSellPriceM() - appMin.getSellPriceApp() > pcMax.getSellPrice() - appMin.getSellPriceApp())) {
                        if (view instanceof FontTextView) {
                            saveStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(mMax.getSellPriceM() - appMin.getSellPriceApp());
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), saveStr));
                        }
                    } else {
                        if (view instanceof FontTextView) {
                            saveStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(pcMax.getSellPrice() - appMin.getSellPriceApp());
                            ((FontTextView) view).setText(String.format(view.getContext().getString(R.string.save_extra), saveStr));
                        }
                    }
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                // No tier applies to the first SKU, so the label is hidden.
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Orders SKUs by one channel's promotion price, chosen by the type string given at
     * construction: M, PC or APP.
     */
    private static class PromotionPriceComparator implements Comparator<SKUPriceModel> {
        private String type;

        public PromotionPriceComparator(String type) {
            this.type = type;
        }

        @Override
        public int compare(SKUPriceModel lhs, SKUPriceModel rhs) {
            switch (type) {
                case "M":
                    // Returns 1 when lhs is higher and -1 otherwise, equal prices included, so
                    // Collections.min and max still return an SKU holding the lowest or highest
                    // price. A type outside the three cases returns 0 for every pair.
                    return (lhs.getPromotionPriceM() - rhs.getPromotionPriceM() > 0) ? 1 : -1;
                case "PC":
                    return (lhs.getPromotionPrice() - rhs.getPromotionPrice() > 0) ? 1 : -1;
                case "APP":
                    return (lhs.getPromotionPriceApp() - rhs.getPromotionPriceApp() > 0) ? 1 : -1;
            }
            return 0;
        }
    }

    /**
     * Same ordering as the promotion comparator, applied to the active prices of the chosen
     * channel.
     */
    private static class ActivePriceComparator implements Comparator<SKUPriceModel> {
        private String type;

        public ActivePriceComparator(String type) {
            this.type = type;
        }

        @Override
        public int compare(SKUPriceModel lhs, SKUPriceModel rhs) {
            switch (type) {
                case "M":
                    return (lhs.getActivePriceM() - rhs.getActivePriceM() > 0) ? 1 : -1;
                case "PC":
                    return (lhs.getActivePrice() - rhs.getActivePrice() > 0) ? 1 : -1;
                case "APP":
                    return (lhs.getActivePriceApp() - rhs.getActivePriceApp() > 0) ? 1 : -1;
            }
            return 0;
        }
    }

    /**
     * Same ordering again, applied to sell prices; setAppExclusivePrice uses it for its last tier.
     */
    private static class SellPriceComparator implements Comparator<SKUPriceModel> {
        private String type;

        public SellPriceComparator(String type) {
            this.type = type;
        }

        @Override
        public int compare(SKUPriceModel lhs, SKUPriceModel rhs) {
            switch (type) {
                case "M":
                    return (lhs.getSellPriceM() - rhs.getSellPriceM() > 0) ? 1 : -1;
                case "PC":
                    return (lhs.getSellPrice() - rhs.getSellPrice() > 0) ? 1 : -1;
                case "APP":
                    return (lhs.getSellPriceApp() - rhs.getSellPriceApp() > 0) ? 1 : -1;
            }
            return 0;
        }
    }
}
