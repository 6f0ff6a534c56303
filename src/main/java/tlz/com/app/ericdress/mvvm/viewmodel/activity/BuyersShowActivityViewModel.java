/*
 * Backs the buyer's show detail screen: the activity injects its views and listeners, calls
 * http_getGalleryInfo, and passes the parsed result to showUI, which builds a two-column grid
 * whose header is bound through the static binding adapters below. showUI creates the adapter and
 * header view, so notifyFavoriteChanged, notifyDataSetChanged, onPause and onDestroy all depend on
 * it having run first. The remaining static methods are data-binding adapters for header content,
 * product labels and the like counter. The like counter posts to the server itself and rebinds
 * with the returned count.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.ScreenUtils;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ActivityBuyersShowBinding;
import tlz.com.app.ericdress.databinding.HeaderGalleryDetailBinding;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.GetGalleryInfoRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.PostGoodCountRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PostGoodCountResultModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.GalleryInfoAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.player.YoutubePlayerView;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ViewUtil;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class BuyersShowActivityViewModel extends BaseViewModel {
    /**
     * Both public ids are copied into the adapter inside showUI, so they must be set before that
     * call.
     */
    public int galleryId;
    public int pathType;
    private GridLayoutManager manager;
    private RecyclerView recyclerView;
    private GalleryInfoAdapter adapter;
    private View headView;
    private BuyersShowActivity.OnRecyclerViewScrollListener scrollListener;
    private BaseActivity activity;
    private ActivityBuyersShowBinding parentBinding;
    private ImageView miniGallery;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }


    public void setScrollListener(BuyersShowActivity.OnRecyclerViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setBinding(ActivityBuyersShowBinding binding) {
        parentBinding = binding;
    }

    /**
     * Builds a request with the gallery id and the default culture, serializes it to JSON, passes
     * the JSON through Assistant.getBoxing, and sends it as a text body. enqueue returns at once,
     * and the result reaches mCallback asynchronously.
     */
    public void http_getGalleryInfo(Context context, int id, Callback mCallback) {
        GetGalleryInfoRequestModel requestModel = new GetGalleryInfoRequestModel();
        requestModel.setGalleryInfoId(id);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(requestModel));
        RequestBody body =
                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call =
                RetrofitUtils.getInstance(context, "http://192.168.7.206:4500/api/login/thirdpartylogin/ ").create(ShowApi.class)
                        .getGalleryDetailInfo(body);
        Request request = call.request();
        request.newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Needs setActivity and setRecyclerView first, since it dereferences both. Calling it again
     * builds a new adapter and header and adds a further scroll listener on top of the earlier
     * ones.
     */
    public void showUI(GalleryInfoResultModel.DataBean dataBean) {
        manager = new GridLayoutManager(activity, 2);
        adapter = new GalleryInfoAdapter(activity, dataBean);
        adapter.pathType = pathType;
        adapter.galleryId = galleryId;
        recyclerView.setLayoutManager(manager);
        HeaderGalleryDetailBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_gallery_detail, recyclerView, false);
        binding.setGalerryInfoModel(dataBean);
        binding.executePendingBindings();
        headView = binding.getRoot();
        adapter.setHeadView(headView);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Once the header scrolls up, its top goes negative, so negating it gives the
                // scrolled distance as a positive number. For example, a top of -300 px on a
                // density-2 screen reports 150 dp.
                float top = DensityUtil.px2dp(activity, -headView.getTop());
                if (scrollListener != null) {
                    scrollListener.onRecyclerViewScroll(top);
                }
            }
        });
    }

    public void showVideoUI(GalleryListBean galerryInfoModel) {
        if (parentBinding != null) {
            // Clearing the container first stops a second call from stacking another player view.
            parentBinding.galleryVideoContainer.removeAllViews();
            parentBinding.galleryVideoContainer.setVisibility(View.VISIBLE);
            UIUtil.playYouTuBeVideo((BaseActivity) parentBinding.getRoot().getContext(), parentBinding.galleryVideoContainer, galerryInfoModel.getUrlPath(), true, false, 0.5625, false, null);
        }

    }

    /**
     * Throws if showUI has not created the adapter yet.
     */
    public void notifyFavoriteChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's data with the new result and redraws; like the method above, it needs
     * showUI to have run.
     */
    public void notifyDataSetChanged(GalleryInfoResultModel resultModel) {
        adapter.setDataBean(resultModel.getData());
        adapter.notifyDataSetChanged();
    }

    @BindingAdapter("setGalleryHead")
    public static void setGalleryHead(LinearLayout viewGroup, final GalleryInfoResultModel.DataBean dataBean) {
        if (dataBean != null) {
            LinearLayout fl_gallery_web_view = viewGroup.findViewById(R.id.fl_gallery_web_view);
            final FrameLayout rl_gallery_head_pic = viewGroup.findViewById(R.id.rl_gallery_head_pic);
            final ImageView iv_header_gallery = viewGroup.findViewById(R.id.iv_header_gallery);
            LinearLayout ll_gallery_desc = viewGroup.findViewById(R.id.ll_gallery_desc);

            LinearLayout ll_user_info = viewGroup.findViewById(R.id.ll_user_info);
            LinearLayout ll_gallery_sold_out = viewGroup.findViewById(R.id.ll_gallery_sold_out);

            ImageView iv_flower_cry = viewGroup.findViewById(R.id.iv_flower_cry);
            TextView ftv_user_info = viewGroup.findViewById(R.id.ftv_user_info);

            TextView userNameView = viewGroup.findViewById(R.id.ftv_user_name);
            TextView commentDateView = viewGroup.findViewById(R.id.ftv_comment_date);

            TextView ftv_header_comment = viewGroup.findViewById(R.id.ftv_header_comment);

            // The sold-out bar shows when there is no same-SPU list but the similar list has
            // items, or when the same-SPU list exists but is empty. A null same-SPU list with a
            // null or empty similar list keeps it hidden.
            if ((dataBean.getSameSpuList() == null && (dataBean.getSimilarSpuList() != null && dataBean.getSimilarSpuList().size() > 0)) || (dataBean.getSameSpuList() != null && dataBean.getSameSpuList().size() == 0)) {
                ll_gallery_sold_out.setVisibility(View.VISIBLE);
            } else {
                ll_gallery_sold_out.setVisibility(View.GONE);
            }

            // The review text is rendered as HTML. Without it, both the comment and the whole
            // description block are hidden.
            if (!TextUtils.isEmpty(dataBean.getGalerryInfoModel().getReviewContent())) {
                ftv_header_comment.setVisibility(View.VISIBLE);
                ftv_header_comment.setText(Html.fromHtml(dataBean.getGalerryInfoModel().getReviewContent()));
                if (dataBean.getReviewUserExtend() == null) {
                    ll_user_info.setVisibility(View.GONE);
                } else {
                    // A head image takes priority over a letter avatar. Without an image, the
                    // first name's first character is uppercased and given a background chosen by
                    // user id. An empty first name hides both avatar views.
                    if (TextUtils.isEmpty(dataBean.getReviewUserExtend().getHeadImage())) {
                        if (TextUtils.isEmpty(dataBean.getReviewUserExtend().getFirstName())) {
                            ftv_user_info.setVisibility(View.GONE);
                        } else {
                            ftv_user_info.setText(String.valueOf(dataBean.getReviewUserExtend().getFirstName().charAt(0)).toUpperCase());
                            ftv_user_info.setBackgroundResource(ViewUtil.getRandomShapeBackground(dataBean.getReviewUserExtend().getUserID()));
                            ftv_user_info.setVisibility(View.VISIBLE);
                        }
                        iv_flower_cry.setVisibility(View.GONE);
                    } else {
                        GlideUtil.loadImage(iv_flower_cry, dataBean.getReviewUserExtend().getHeadImage());
                        iv_flower_cry.setVisibility(View.VISIBLE);
                        ftv_user_info.setVisibility(View.GONE);
                    }
                    ll_user_info.setVisibility(View.VISIBLE);
                }
                ll_gallery_desc.setVisibility(View.VISIBLE);
            } else {
                ftv_header_comment.setVisibility(View.GONE);
                ll_gallery_desc.setVisibility(View.GONE);
            }

            // Type 0 is shown as an image. Type 1 only hides the picture frame, and any other
            // value leaves the header views unchanged.
            if (dataBean.getGalerryInfoModel().getUrlPathType() == 0) {
                fl_gallery_web_view.removeAllViews();
                fl_gallery_web_view.setVisibility(View.GONE);
                iv_header_gallery.setVisibility(View.VISIBLE);
                String urlPath = StringUtil.updateImageUrl(dataBean.getGalerryInfoModel().getUrlPath());
                int screenWidth = ScreenUtils.getScreenWidth(rl_gallery_head_pic.getContext());
                // A non-zero ratio sizes the frame at once as screen width times ratio. For
                // example, 1080 px × 1.5 gives 1620 px. Otherwise the size waits until the bitmap
                // has downloaded.
                if (dataBean.getGalerryInfoModel().getImageRatio() != 0) {
                    rl_gallery_head_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * dataBean.getGalerryInfoModel().getImageRatio())));
                } else {
                    Glide.with(iv_header_gallery.getContext()).load(urlPath).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int screenWidth = ScreenUtils.getScreenWidth(rl_gallery_head_pic.getContext());
                            // This is integer arithmetic, so the height truncates. For example, a
                            // 1080 px screen with a 600×900 bitmap gives 1080*900/600 = 1620 px.
                            rl_gallery_head_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * height / width));
                        }
                    });
                }
                GlideUtil.loadImage(iv_header_gallery, urlPath);
                iv_header_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full-screen viewer gets a single-item list holding the raw URL
                        // rather than the adjusted urlPath that was loaded.
                        Intent intent = new Intent(iv_header_gallery.getContext(), ScaleImagesActivity.class);
                        ArrayList<String> images = new ArrayList<>();
                        images.add(dataBean.getGalerryInfoModel().getUrlPath());
                        intent.putStringArrayListExtra("images", images);
                        // NEW_TASK lets startActivity work even when the view's context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        iv_header_gallery.getContext().startActivity(intent);
                    }
                });
            } else if (dataBean.getGalerryInfoModel().getUrlPathType() == 1) {
                rl_gallery_head_pic.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("setProductMarketPrice")
    public static void setProductMarketPrice(FontTextView tlzFontTextView, SKUPriceModel priceBean) {
        if (priceBean != null) {
            // Prefixes the currency symbol to the formatted market price. A null priceBean leaves
            // the text untouched, and a null market price would throw.
            String price = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(priceBean.getMarketPrice().doubleValue());
            tlzFontTextView.setText(price);
        }
    }

    @BindingAdapter("setGalleryProductItemTpye")
    public static void setGalleryProductItemTpye(FontTextView tlzFontTextView, MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel == null) {
            tlzFontTextView.setVisibility(View.GONE);
        } else {
            // A non-zero promotion price labels the item as a flash sale when it has no pre-sale
            // id (0) and as a pre-sale otherwise. With no promotion price, the label is hidden.
            if (PassportModel.getDouble(mongoDBSpuListModel.getPromotionPrice()) != 0) {
                if (mongoDBSpuListModel.getPreSaleID() == 0) {
                    tlzFontTextView.setText(tlzFontTextView.getContext().getString(R.string.flash_sale));
                    tlzFontTextView.setVisibility(View.VISIBLE);
                } else {
                    tlzFontTextView.setText(tlzFontTextView.getContext().getString(R.string.presale));
                    tlzFontTextView.setVisibility(View.VISIBLE);
                }
            } else {
                tlzFontTextView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("setGalleryProductItemOff")
    public static void setGalleryProductItemOff(FontTextView tlzFontTextView, MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel == null) {
            tlzFontTextView.setVisibility(View.GONE);
        } else {
            // The "off" badge only appears without a promotion price, so it never shows together
            // with the label above. Newlines are removed from the discount mark before the
            // localized "off" suffix is appended.
            if (PassportModel.getDouble(mongoDBSpuListModel.getPromotionPrice()) != 0) {
                tlzFontTextView.setVisibility(View.GONE);
            } else {
                String discountMark = mongoDBSpuListModel.getDiscountMark();
                if (TextUtils.isEmpty(discountMark)) {
                    tlzFontTextView.setVisibility(View.GONE);
                    return;
                }
                discountMark = discountMark.replace("\n", "");
                discountMark += tlzFontTextView.getContext().getString(R.string.off);
                tlzFontTextView.setText(discountMark);
                tlzFontTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    @BindingAdapter("setGalleryListCount")
    public static void setGalleryListCount(final CheckBox checkBox, final GalleryListBean galleryListBean) {
        if (galleryListBean != null) {
            // A zero total falls back to the real plus manual like counts.
            int allCount = galleryListBean.getAllGoodCount();
            if (allCount == 0) {
                allCount = galleryListBean.getRealGoodCount() + galleryListBean.getManualGoodCount();
            }
            if (allCount > 999) {
                String formate = "0.0";
                DecimalFormat df = new DecimalFormat(formate, new DecimalFormatSymbols(Locale.ENGLISH));
                // Integer division truncates before scaling, so the value is floored to one
                // decimal rather than rounded. For example, 1234 becomes 12, then 1.2, giving
                // "1.2k", and 1999 gives "1.9k".
                String format_count = df.format(allCount / 100 / 10.0f);
                checkBox.setText(format_count + "k");
            } else {
                checkBox.setText(String.valueOf(allCount));
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // CheckBox toggles its state before onClick runs. So unchecked here means the
                    // user tried to remove a like; it is re-checked and nothing is sent. Only a
                    // new check sends the like.
                    if (!checkBox.isChecked()) {
                        checkBox.setChecked(true);
                    } else {
                        PostGoodCountRequestModel requestModel = new PostGoodCountRequestModel();
                        requestModel.setGalleryInfoId(galleryListBean.getID());
                        String reqStr = Assistant.getBoxing(JsonHelper.convertJsonToStr(requestModel));
                        RequestBody body =
                                RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
                        Call<String> call =
                                RetrofitUtils.getInstance(v.getContext(), "http://192.168.7.206:4500/api/login/thirdpartylogin/ ").create(ShowApi.class)
                                        .postGalleryGoodCount(body);
                        Request request = call.request();
                        request.newBuilder().build();
                        call.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Any status other than 200 is reported as a network problem.
                                // Failures are reported the same way and the check is cleared.
                                if (response.code() != 200) {
                                    ToastUtils.showToast(R.string.no_network);
                                    checkBox.setChecked(false);
                                } else {
                                    // response.body() is assumed non-null on a 200. An empty body
                                    // skips both the event and the count update, and leaves the
                                    // box checked.
                                    String responseStr = response.body().toString();
                                    if (!TextUtils.isEmpty(responseStr)) {
                                        // Posts an event carrying the gallery id so other
                                        // listeners learn of the like before the new count is
                                        // applied.
                                        new RxInfo(RxInfo.EVENT_1061, Integer.valueOf(galleryListBean.getID())).post();
                                        Gson gson = new Gson();
                                        PostGoodCountResultModel postGoodCountResultModel = gson.fromJson(responseStr, PostGoodCountResultModel.class);
                                        galleryListBean.setAllGoodCount(postGoodCountResultModel.getData());
                                        // Rebinding with the server's count refreshes the text and
                                        // replaces the click listener with one bound to the same
                                        // bean.
                                        setGalleryListCount(checkBox, galleryListBean);
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtils.showToast(R.string.no_network);
                                checkBox.setChecked(false);
                            }
                        });
                    }
                }
            });
        }
    }

    public void setMiNiImage(ImageView imageView) {
        miniGallery = imageView;
    }

    public void onPause() {
        // headView is only set by showUI, so before that call this does nothing. Only a playing
        // video is paused and a buffering one is stopped; other player states are left as they
        // are.
        if (headView != null) {
            LinearLayout fl_gallery_web_view = headView.findViewById(R.id.fl_gallery_web_view);
            YoutubePlayerView youtubePlayerView = fl_gallery_web_view.findViewById(R.id.youtubePlayerView);
            if (youtubePlayerView != null) {
                if (youtubePlayerView.getPlayerState() == YoutubePlayerView.STATE.PLAYING) {
                    youtubePlayerView.pause();
                } else if (youtubePlayerView.getPlayerState() == YoutubePlayerView.STATE.BUFFERING) {
                    youtubePlayerView.stop();
                }
            }
        }
    }

    /**
     * Releases the header's YouTube player if one was added to the web-view container; it has no
     * effect before showUI has run.
     */
    public void onDestroy() {
        if (headView != null) {
            LinearLayout fl_gallery_web_view = headView.findViewById(R.id.fl_gallery_web_view);
            YoutubePlayerView youtubePlayerView = fl_gallery_web_view.findViewById(R.id.youtubePlayerView);
            if (youtubePlayerView != null) {
                youtubePlayerView.destroy();
            }
        }
    }
}
