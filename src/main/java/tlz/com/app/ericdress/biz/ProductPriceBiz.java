/*
 * Data-binding adapters and static helpers that turn a product's images, videos and price data
 * into banner content and price strings for the product page. bingBanner fills a CtrlBanner with
 * image URLs and handles taps: when the product has a video, slide 0 opens an inline web player
 * and later slides map back to image indexes shifted by one. setBannerProportion resizes the same
 * banner after layout to a 1:1 or 4:3 shape, picked by category id. SPUMarketPrice and SPUPrice
 * reduce per-SKU prices to one price or a min-max range string prefixed with the currency symbol.
 */
package tlz.com.app.ericdress.biz;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SortUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnBannerListener;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnLoadImageListener;
import tlz.com.app.ericdress.models.PMS.Image;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.mvvm.frame.utils.ArrayUtils;
import tlz.com.app.ericdress.mvvm.model.ScaleImagesNeedDataModel;
import tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 连接产品详情接口与底层 UI
 */
public class ProductPriceBiz {
    /**
     * Binding adapter for the banner_img attribute. When a video exists, the first image's URL is
     * added twice to the slide list, so slide 0 acts as the video cover and every image sits one
     * slide later than its index in spu.getImages().
     */
    @BindingAdapter({"banner_img"})
    public static void bingBanner(final CtrlBanner banner, final SPU spu) {
        if (spu != null) {
            List<Image> listImage = spu.getImages();
            // One title slot per image, passed to setBannerTitle with every entry left null.
            String[] titles = new String[listImage.size()];

            // Auto-play is stopped before style, listener and images are reset, since the adapter
            // can run again on the same banner.
            banner.stopAutoPlay();
            banner.setBannerStyle(5);
            if (spu.getVideos() != null && spu.getVideos().size() > 0) {
                // Only turns the play marker on; nothing here turns it back off for a product
                // without videos.
                banner.setShowPaly(true);
            }

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Video path: only slide 0, and only when the product has at least one video;
                    // only the first video is played.
                    if(spu.getVideos() != null && spu.getVideos().size() > 0 && position == 0) {
                        final Activity activity = (Activity) banner.getContext();
                        // The player is attached to the second child of the decor view's first
                        // child, so it floats over the activity content without leaving the
                        // screen.
                        final ViewGroup container = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0)).getChildAt(1);
                        final View view = LayoutInflater.from(activity).inflate(R.layout.float_web_video, container, false);
                        // The inflated player is added to the container here and removed only by
                        // its close button.
                        container.addView(view);
                        container.invalidate();
                        final WebView webView = (WebView)view.findViewById(R.id.web_view);
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing detaches the player first and then destroys the WebView,
                                // so a destroyed view is never left in the hierarchy.
                                container.removeView(view);
                                webView.destroy();
                                container.invalidate();
                            }
                        });
                        WebSettings webSettings = webView.getSettings();
                        //支持视频播放需要js交互
                        webSettings.setJavaScriptEnabled(true);
                        //设置网站支持达到媒体效果
                        webSettings.setUseWideViewPort(true);
                        // A plain WebViewClient keeps navigation inside this WebView.
                        webView.setWebViewClient(new WebViewClient());
                        webView.setWebChromeClient(new WebChromeClient(){
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                super.onProgressChanged(view, newProgress);
                                // The view is made fully opaque only when loading reports 100
                                // percent.
                                if (newProgress == 100) {
                                    webView.setAlpha(1);
                                }
                            }
                        });

                        // The video source is wrapped into player HTML by StringUtil and loaded as
                        // inline data, not from a URL.
                        String html = StringUtil.getPlayUrl(spu.getVideos().get(0).getSrc());
                        webView.loadData(html, "text/html", "utf-8");
                    } else {
                        // Maps the slide to an image index. Example: a video plus 3 images gives 4
                        // slides, and tapping slide 2 opens image index 1; without a video the
                        // slide number is the index.
                        int position1 = position;
                        if(spu.getVideos() != null && spu.getVideos().size() > 0) {
                            position1 = position - 1;
                        }
                        ScaleImagesNeedDataModel scaleImagesNeedData = new ScaleImagesNeedDataModel();
                        // The whole image list goes to the viewer, which opens at the computed
                        // index.
                        scaleImagesNeedData.setImages(spu.getImages());

                        Intent intent = new Intent(banner.getContext(), ScaleImagesActivity.class);
                        intent.putExtra("IMAGE_LIST_DATA_POSITION", position1);
                        intent.putExtra("ScaleImagesNeedDataModel", scaleImagesNeedData);

                        //特定类目添加裁剪参数
                        if (spu != null && spu.getLeiMuIds() != null) {
                            int [] leidrIds= spu.getLeiMuIds();
                            for (int id:leidrIds) {
                                if (id == 7611
                                        || id == 4349) {
                                    intent.putExtra("cut", true);
                                    break;
                                }
                            }
                        }
                        banner.getContext().startActivity(intent);
                    }
                }
            });

            // setBannerTitle and the URL list below must be set before the banner starts showing
            // slides.
            banner.setBannerTitle(titles);
            List<String> images = new ArrayList<>();
            // The duplicated first image is the cover for the video slide and lines up with the
            // index shift in the tap handler.
            if(spu.getVideos() != null && spu.getVideos().size() > 0) {
                images.add(listImage.get(0).getSrc());
            }
            for (Image image:listImage
                 ) {
                images.add(image.getSrc());
            }
            banner.setImages(images, new OnLoadImageListener() {
                @Override
                public void OnLoadImage(ImageView view, Object object) {
                    // Loader for each slide. It skips the load when the hosting activity is
                    // already destroyed, since Glide will not start a request for a destroyed
                    // activity.
                    if(view != null) {
                        if (view.getContext() instanceof Activity) {
                            Activity activity = (Activity) view.getContext();
                            if (activity.isDestroyed()) {
                                return;
                            }
                        }
                        view.setAdjustViewBounds(true);
                        String url = (String) object;
                        // A small 270 by 360 version of the same URL is requested as a thumbnail,
                        // shown until the full image arrives.
                        DrawableRequestBuilder<String> thumnailBuilder = Glide
                                .with(view.getContext())
                                .load(StringUtil.updateImageUrl(url, 270, 360))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Category ids in the 1:1 or 4:3 lists go through the first two branches
                        // and all others through the last; all three load the same way. Within
                        // each, ids in TERMINAL_BANNER_LIMIT_SIZE_ID get waterMarkImageUrl, the
                        // rest get onlyWaterMarkImageUrl.
                        if (spu.getCategoryID() != null && ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_PROPORTION_1_1, spu.getCategoryID().intValue())) {
                            url = ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_LIMIT_SIZE_ID,spu.getCategoryID().intValue())? StringUtil.waterMarkImageUrl(url):StringUtil.onlyWaterMarkImageUrl(url);
                            Glide.with(view.getContext())
                                    .load(url)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            // Returning false in both callbacks leaves Glide's
                                            // default handling in place: it still sets the
                                            // drawable or shows the error state.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .thumbnail(thumnailBuilder)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .dontAnimate()
                                    .into(view);
                        } else if (spu.getCategoryID() != null && ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_PROPORTION_4_3, spu.getCategoryID().intValue())) {
                            url = ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_LIMIT_SIZE_ID,spu.getCategoryID().intValue())? StringUtil.waterMarkImageUrl(url):StringUtil.onlyWaterMarkImageUrl(url);
                            Glide.with(view.getContext())
                                    .load(url)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .thumbnail(thumnailBuilder)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .dontAnimate()
                                    .into(view);
                        } else {
                            // The null check is repeated here because this branch is also reached
                            // when getCategoryID() is null.
                            url = spu.getCategoryID() != null && ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_LIMIT_SIZE_ID,spu.getCategoryID().intValue())? StringUtil.waterMarkImageUrl(url):StringUtil.onlyWaterMarkImageUrl(url);
                            Glide.with(view.getContext())
                                    .load(url)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .thumbnail(thumnailBuilder)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .dontAnimate()
                                    .into(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Binding adapter for banner_proportion. Categories in neither list keep the height given in
     * the layout.
     */
    @BindingAdapter({"banner_proportion"})
    public static void setBannerProportion(final CtrlBanner view, SPU spu) {
        if (spu != null && spu.getCategoryID() != null) {
            if (ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_PROPORTION_1_1, spu.getCategoryID().intValue())) {
                // Width is only known after layout, so the height is set from a global layout
                // listener.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Makes the banner square: height equals measured width.
                        params.height = (int)(view.getMeasuredWidth() * 1.f);
                        view.setLayoutParams(params);
                        // The listener removes itself after one pass; otherwise the layout
                        // triggered by setLayoutParams would call it again every time.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else if (ArrayUtils.contains(SelectAieaData.TERMINAL_BANNER_PROPORTION_4_3, spu.getCategoryID().intValue())) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Integer 4:3 height, for example a width of 1080 gives 810.
                        params.height = view.getMeasuredWidth() * 3 / 4;
                        view.setLayoutParams(params);
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Returns the highest positive market price across SKUs, formatted with the currency symbol,
     * or "" when the model is null or no SKU has a market price above zero.
     */
    public static String SPUMarketPrice(AjaxPriceRateModel SPUPriceRate) {
        if(SPUPriceRate != null) {
            List<Double> listDouble = new ArrayList<>();
            List<SKUPriceModel> prices = SPUPriceRate.getPrice();
            if(prices.size() > 0) {
                for (SKUPriceModel sku : prices) {
                    // Zero or negative market prices are left out, so one SKU without a market
                    // price does not lower or blank the result.
                    if(sku.getMarketPrice() > 0)
                        listDouble.add(sku.getMarketPrice());
                }
                //转为数组并排序，取最大值
                Object[] list = listDouble.toArray();
                if (list.length == 0) {
                    return "";
                }
                // After sorting, the last element is the largest. Example: 59.99 and 79.5 give
                // 79.5, and a 0 from a third SKU is already filtered out.
                SortUtil.sort(list);
                // The Double is turned into a string before PriceUtil formats it for display.
                return PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(String.valueOf(list[list.length - 1]));
            }
        }
        return "";
    }

    /**
     * Picks the first price tier whose lowest and highest values are both nonzero, in the order
     * promotion, active, sell. It returns one formatted price when the two ends are equal and
     * "min-max" with a currency symbol on each side when they differ. It returns "" for a null
     * model, an empty list, or when every tier has a zero at either end.
     */
    public static String SPUPrice(AjaxPriceRateModel SPUPriceRate) {
        if(SPUPriceRate != null) {
            if(SPUPriceRate.getPrice() != null && SPUPriceRate.getPrice().size() > 0) {
                // For the promotion tier, SKUPriceModel itself serves as the comparator, so which
                // SKU counts as the max and which as the min is set by that class.
                SKUPriceModel PromotionPrice_max_model = Collections.max(SPUPriceRate.getPrice(), new SKUPriceModel());
                SKUPriceModel PromotionPrice_min_model = Collections.min(SPUPriceRate.getPrice(), new SKUPriceModel());
                // A zero at either end disqualifies the whole tier. Example: promotion prices 0
                // and 25 move on to active prices, even though one SKU is discounted.
                if(PromotionPrice_max_model.getPromotionPriceApp().doubleValue() != 0 && PromotionPrice_min_model.getPromotionPriceApp().doubleValue() != 0) {
                    // Example: promotion prices 19.99 and 29.99 give symbol+19.99 + "-" +
                    // symbol+29.99, and two SKUs both at 19.99 give one price.
                    return PromotionPrice_max_model.getPromotionPriceApp().doubleValue() == PromotionPrice_min_model.getPromotionPriceApp().doubleValue() ? PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(PromotionPrice_max_model.getPromotionPriceApp().doubleValue()) :
                            PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(PromotionPrice_min_model.getPromotionPriceApp().doubleValue()) + "-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(PromotionPrice_max_model.getPromotionPriceApp().doubleValue());
                }else{
                    // The active tier orders SKUs by getActivePriceApp in ascending order; max and
                    // min are then the SKUs with the highest and lowest active price.
                    SKUPriceModel ActivePrice_max_model = Collections.max(SPUPriceRate.getPrice(), new Comparator<SKUPriceModel>() {
                        @Override
                        public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                            return o1.getActivePriceApp().doubleValue() - o2.getActivePriceApp().doubleValue() > 0 ? 1 : -1;
                        }
                    });
                    SKUPriceModel ActivePrice_min_model = Collections.min(SPUPriceRate.getPrice(), new Comparator<SKUPriceModel>() {
                        @Override
                        public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                            return o1.getActivePriceApp().doubleValue() - o2.getActivePriceApp().doubleValue() > 0 ? 1 : -1;
                        }
                    });
                    // Same nonzero test as the promotion tier. When it fails, selling prices are
                    // the last fallback.
                    if(ActivePrice_max_model.getActivePriceApp().doubleValue() != 0 && ActivePrice_min_model.getActivePriceApp().doubleValue() != 0) {
                        return ActivePrice_max_model.getActivePriceApp().doubleValue() == ActivePrice_min_model.getActivePriceApp().doubleValue() ? PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(ActivePrice_max_model.getActivePriceApp().doubleValue()) :
                                PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(ActivePrice_min_model.getActivePriceApp().doubleValue()) + "-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(PriceUtil.getDisplayPrice(ActivePrice_max_model.getActivePriceApp().doubleValue()));
                    }else{
                        // The sell tier is ranked by getSellPriceApp in the same way as the active
                        // tier.
                        SKUPriceModel SellPrice_max_model = Collections.max(SPUPriceRate.getPrice(), new Comparator<SKUPriceModel>() {
                            @Override
                            public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                                return o1.getSellPriceApp().doubleValue() - o2.getSellPriceApp().doubleValue() > 0 ? 1 : -1;
                            }
                        });
                        SKUPriceModel SellPrice_min_model = Collections.min(SPUPriceRate.getPrice(), new Comparator<SKUPriceModel>() {
                            @Override
                            public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                                return o1.getSellPriceApp().doubleValue() - o2.getSellPriceApp().doubleValue() > 0 ? 1 : -1;
                            }
                        });
                        // When even the selling price is zero at either end, nothing is shown
                        // rather than a partial range.
                        if(SellPrice_max_model.getSellPriceApp().doubleValue() != 0 && SellPrice_min_model.getSellPriceApp().doubleValue() != 0) {
                            return SellPrice_max_model.getSellPriceApp().doubleValue() == SellPrice_min_model.getSellPriceApp().doubleValue() ? PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(SellPrice_max_model.getSellPriceApp().doubleValue()) :
                                    PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(SellPrice_min_model.getSellPriceApp().doubleValue()) + "-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(SellPrice_max_model.getSellPriceApp().doubleValue());
                        }else{
                            return  "";
                        }
                    }
                }
            }
        }
        return "";
    }

    public static Spanned marketPrice() {
        return Html.fromHtml("<font color='red' size='24'><strike>"+90+"</strike></font>");
    }

}
