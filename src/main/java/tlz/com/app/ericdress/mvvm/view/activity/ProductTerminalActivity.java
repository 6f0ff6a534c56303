/*
 * Shows one product's detail page. It reads the product request and cached gallery data from the
 * launching Intent, hands them to ProductTerminalViewModel, and reacts to that model's callbacks
 * for loading start, details, price, reviews and errors. onDetailsLoadSuccess stores the loaded
 * ProductResultModel, and the handlers for reviews, subtitle, color chart and add-to-bag then read
 * it, so they expect details to have arrived first. Add-to-bag goes through a
 * FanleiMustSelectPopup that is created on first use, reused while it exists, and destroyed and
 * nulled after a successful add. RxBus events let other screens feed selections back into the
 * popup, trigger a reload or close this page, and scrolling restyles the top icons over the
 * banner.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.biz.ProductPriceBiz;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ScreenUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StatusBarUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.MyScrollView;
import tlz.com.app.ericdress.custom.ctrl.ScrollViewListener;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.ActivityProductTerminalBinding;
import tlz.com.app.ericdress.databinding.ItemReviewSizeBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.listener.OnAddShoringCarSuccessListener;
import tlz.com.app.ericdress.models.PMS.Property;
import tlz.com.app.ericdress.models.PMS.PropertyValue;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.AddToShopCartRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserInfoRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.models.ResultModel.ProductReviewsListModel;
import tlz.com.app.ericdress.models.ResultModel.ReviewListModel;
import tlz.com.app.ericdress.models.ResultModel.UserInfoResultModel;
import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;
import tlz.com.app.ericdress.mvvm.model.DescriptionsNeedDataModel;
import tlz.com.app.ericdress.mvvm.model.MoteInfoNeedDataModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.popup.FanleiMustSelectPopup;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.mvvm.viewmodel.BaseProductTerminalViewModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ProductTerminalViewModel;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ShareUtil;
import tlz.com.app.ericdress.utils.ViewUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * 产品终端页详情
 */
public class ProductTerminalActivity extends BaseActivity implements ScrollViewListener, OnAddShoringCarSuccessListener, FanleiMustSelectPopup.OnAddToBagClickListener, BaseProductTerminalViewModel.OnLoadProductDetailsAndPriceListener, BaseProductTerminalViewModel.OnProductReviewListener {
    /**
     * Data-binding object for activity_product_terminal. Every view access in this class goes
     * through it, so onCreate must set it before any listener or callback runs.
     */
    private ActivityProductTerminalBinding binding;
    private ProductTerminalViewModel productTerminalViewModel;
    /**
     * Set in onScrollChanged: true once the header has scrolled past the banner and turned opaque
     * white, false while the banner still shows under it. Being static, it is shared by every
     * instance of this page.
     */
    public static boolean iconIsTop = false;
    /**
     * Network-error layout, inflated from its ViewStub on the first onNetError and reused
     * afterwards; null until then.
     */
    private View include_status_networkerror_without_databind_view;
    /**
     * Option-selection popup for add-to-bag. Created lazily in onClickOpenRequire and set back to
     * null in onSuccess so the next tap builds a fresh one; every use checks it for null first.
     */
    private volatile FanleiMustSelectPopup fanleiMustSelectPopup;
    /**
     * Product id copied from the request model in onCreate and used in analytics events and the
     * share link; it stays null if no request model was passed.
     */
    private String PID;
    /**
     * Snapshot of the view model's price data, taken each time add-to-bag is pressed.
     */
    private AjaxPriceRateModel ajaxPriceRateModel;
    /**
     * Loaded product; null until onDetailsLoadSuccess copies it from the view model.
     */
    private ProductResultModel productResultModel;
    /**
     * Filled by getIntentData and passed to the view model through setCacheData; images may be
     * null and the ids default to 0.
     */
    private ArrayList<String> images;
    private int spuid, categoryid;
    /**
     * pathType is copied into each new popup; both values default to 0 when the Intent lacks them.
     */
    public int pathType, galleryId;
    /**
     * Request code for the login screen started from the invite button; onActivityResult matches
     * on it.
     */
    public static final int LOGIN_FOR_INVITE = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Records this activity's create time in the Firebase Performance app-start trace before
        // the base class runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity");
        super.onCreate(savedInstanceState);
        // On API 19 and above the status bar is made translucent so the banner can draw behind it;
        // onScrollChanged uses the status-bar height for the same reason.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // getIntentData must run first because it fills spuid, which is written into the request
        // model's spuId just after.
        getIntentData();
        // Requires the Intent to carry extras; a missing productRequestModel entry only yields
        // null, in which case PID stays null and the view model receives null.
        ProductRequestModel productRequestModel = (ProductRequestModel) getIntent().getExtras().getSerializable("productRequestModel");
        if (null != productRequestModel) {
            // The request is rewritten before loading: culture id from ConfigManager, spuId from
            // the Intent's SPUID (so "0" when absent) and platform "3"; setting pId to its own
            // value leaves it unchanged.
            PID = productRequestModel.getpId();
            productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
            productRequestModel.setpId(PID);
            productRequestModel.setSpuId(spuid + "");
            productRequestModel.setPlatform("3");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_terminal);
        /**初始化语言包*/
        initLanguage();
        // Logs a view_item analytics event keyed by product_id with the PID, which may be null.
        EventUtil.pushEventHasParam("view_item", "product_id", PID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_terminal);
        // The view model receives the request and this activity; review results come back through
        // onProductReviewRecivie once setProductReviewListener registers this page.
        productTerminalViewModel = new ProductTerminalViewModel(productRequestModel, this);
        productTerminalViewModel.setProductReviewListener(this);
        productTerminalViewModel.setCacheData(images, spuid, categoryid);
        // The favorite icon's tag holds a Boolean favorite state; false is the starting value that
        // onScrollChanged reads to pick the selected or unselected icon.
        binding.ivProductFavorite.setTag(false);
        // The view model gets direct references to the favorite icon, countdown, stock text and
        // discount text so it can update them itself.
        productTerminalViewModel.setFavoriteIv(binding.ivProductFavorite);
        productTerminalViewModel.setTimeView(binding.ctrlCountdownView);
        productTerminalViewModel.setLeftView(binding.tvLeft);
        productTerminalViewModel.setTxtDiscount(binding.txtDiscount);
        binding.setProductTerminalViewModel(productTerminalViewModel);
        // Bag count comes from the shared Application instance; onResume and onSuccess refresh the
        // badge view from the same value.
        binding.setBagCount(Application.instance.BagCount);
        binding.txtMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // Applies the bindings immediately so the views hold model values before the scroll
        // listener and the Intent-driven texts below touch them.
        binding.executePendingBindings();
        binding.terminalScrollView.setScrollViewListener(this);
        // Countdown value from the Intent; -1 when absent, passed to the countdown view unchanged.
        long shoutDownTime = getIntent().getLongExtra("shoutDownTime", -1);
        binding.ctrlCountdownView.setShoutDownTime(shoutDownTime);
        // -1 marks that no stock was passed, so the remaining-stock text is set only when the
        // caller supplied a count; for example, stock 3 fills the _left format string with 3.
        int stock = getIntent().getIntExtra("stock", -1);
        if (stock > -1) {
            binding.tvLeft.setText(String.format(getString(R.string._left), stock));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Installs the back-arrow handler, which finishes this page.
        finishProductTActivity();
        binding.addtobag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickOpenRequire(view);
            }
        });
        // Registers for the events handled in onEvent; onDestroy unregisters.
        RxBus.register(this);
        EventUtil.pushScreenEvent("product_id_" + PID);
        initEvent();
    }

    public ActivityProductTerminalBinding getBinding() {
        return binding;
    }

    /**
     * Wires the invite button. A signed-out user is sent to login for a result, which
     * onActivityResult completes. A user with an invite code goes straight to
     * InviteFriendsActivity. A user without one has their info fetched from the server first.
     */
    private void initEvent() {

        binding.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUser.getInstance() == null) {
                    Intent intent = new Intent(mActivity, LoginActivty.class);
                    startActivityForResult(intent, LOGIN_FOR_INVITE);
                } else {
                    if (TextUtils.isEmpty(LoginUser.getInstance().getUserInfo().getInviteCode())) {

                        UserInfoRequestModel user = new UserInfoRequestModel();

                        user.setUserID(user.getUser().getUserID());
                        // Builds a Retrofit client for a fixed base address and posts the user
                        // request through ShowApi; the call runs asynchronously and reports to the
                        // callbacks below.
                        final retrofit2.Retrofit retrofitUtils = RetrofitUtils.getInstance(Application.getContext(), "https://203.0.113.10:4500/api/leimu/getall/");
                        ShowApi showApi = retrofitUtils.create(ShowApi.class);
                        Call<String> loginModelCall = showApi.postGetUserInfo(RetrofitUtils.getRequestBody(user));
                        loginModelCall.enqueue(new retrofit2.Callback<String>() {

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Only a non-empty body whose Code is 0 leads anywhere: the raw
                                // body is saved under AppContext.UserKey and the invite page
                                // opens. Any other code, an empty body or malformed JSON leaves
                                // the user on this page, and JSON errors are only printed.
                                if (!TextUtils.isEmpty(response.body())) {
                                    try {
                                        JSONObject mJsonObject = new JSONObject(response.body());
                                        if (mJsonObject.getInt("Code") == 0) {
                                            LoginUser loginUser = JSON.parseObject(mJsonObject.getJSONObject("Data").toString(), LoginUser.class);
                                            UserInfoResultModel userInfoResultModel = new Gson().fromJson(response.body(), UserInfoResultModel.class);
                                            // The full response text, not the parsed objects, is
                                            // what gets stored in shared preferences.
                                            SharedPreferencesUtil.saveData(ProductTerminalActivity.this.mActivity, AppContext.UserKey, response.body());
                                            startActivity(new Intent(mActivity, InviteFriendsActivity.class));

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }


                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {

                                // On network failure the error is only printed, and nothing is
                                // shown to the user.
                                t.printStackTrace();

                            }
                        });
                    } else {
                        startActivity(new Intent(mActivity, InviteFriendsActivity.class));
                    }

                }

            }
        });
    }


    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity");
        super.onResume();
        // The cart may have changed on another screen, so the badge and the popup's own bag
        // counter are refreshed each time the page returns to the front.
        UnreadMsgUtils.show(binding.bagCount, Application.instance.BagCount);
        if (fanleiMustSelectPopup != null) {
            fanleiMustSelectPopup.changeBagNum();
        }

    }

    private void finishProductTActivity() {
        binding.terminalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductTerminalActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity");
        super.onStart();
        // Banner auto-play runs only between onStart and onStop, so it pauses while the page is
        // hidden.
        binding.terminalBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.terminalBanner.stopAutoPlay();
    }

    /**
     * 处理底部按钮(AddBag)跟随软键盘：
     * 监听弹窗contentView的可见区域，屏幕高度大于可见区域底部时认为软键盘弹出，隐藏AddBag按钮。
     */
    private void initSoftKeyEvent() {
        if (fanleiMustSelectPopup != null) {
            fanleiMustSelectPopup.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    // The popup can be nulled in onSuccess while this listener stays attached to
                    // its old content view, so each layout pass checks the field again and does
                    // nothing once it is null.
                    if (ProductTerminalActivity.this.fanleiMustSelectPopup != null) {
                        fanleiMustSelectPopup.getContentView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = ScreenUtils.getScreenHeight(ProductTerminalActivity.this);
                        // Any gap between the screen height and the bottom of the visible frame
                        // counts as an open keyboard. Example: screen 1920 px with visible bottom
                        // 1200 gives 720, so the AddBag button hides; once the keyboard closes the
                        // bottom returns to 1920, giving 0, and the button shows again.
                        int keyboardHeight = screenHeight - r.bottom;
                        if (keyboardHeight > 0) {
                            fanleiMustSelectPopup.setAddBagButtonShow(false);
                        } else {
                            fanleiMustSelectPopup.setAddBagButtonShow(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches onEvent during or after
        // destruction; the popup is then told to release itself.
        RxBus.unregister(this);
        super.onDestroy();
        if (fanleiMustSelectPopup != null) {
            fanleiMustSelectPopup.onDestroy();
        }

        if (include_status_networkerror_without_databind_view != null) {
            // Drops the reference to the inflated error layout.
            include_status_networkerror_without_databind_view = null;
        }

    }

    /**
     * 详情点击实现
     *
     * @param view
     */
    public void onClickDescriptions(View view) {
        // Opens the description page only once product details with an SPU are loaded; otherwise
        // the tap does nothing. The SPU's properties, ids, title, supplier code and lead-time
        // range (as strings) go into a serializable model in the bundle.
        if (null != productTerminalViewModel.getProductdetail().get() && null != productTerminalViewModel.getProductdetail().get().getSpu()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ProductDetailActivity.CODE_DESCRIPTIONS);
            DescriptionsNeedDataModel descriptionsNeedDataModel = new DescriptionsNeedDataModel();
            descriptionsNeedDataModel.setPropertyList(productTerminalViewModel.getProductdetail().get().getSpu().getProperties());
            descriptionsNeedDataModel.setPid(productTerminalViewModel.getProductdetail().get().getSpu().getPID());
            descriptionsNeedDataModel.setSpuId(productTerminalViewModel.getProductdetail().get().getSpu().getSPUID());
            descriptionsNeedDataModel.setCategoryID(productTerminalViewModel.getProductdetail().get().getSpu().getCategoryID());
            descriptionsNeedDataModel.setTitle(productTerminalViewModel.getProductdetail().get().getSpu().getTitle());
            descriptionsNeedDataModel.setSupplierProductCode(productTerminalViewModel.getProductdetail().get().getSpu().getSupplierProductCode());
            descriptionsNeedDataModel.setLeadTimeMin(productTerminalViewModel.getProductdetail().get().getSpu().getLeadTimeMin()+"");
            descriptionsNeedDataModel.setLeadTimeMax(productTerminalViewModel.getProductdetail().get().getSpu().getLeadTimeMax()+"");
            // PromotionOverTime is taken from the first price entry only when that entry has a
            // nonzero PreSaleID and a positive PromotionPriceApp; every other case, including
            // missing price data, stores an empty string. The entry is read with get(0), so a
            // non-null price list must not be empty.
            if (null != productTerminalViewModel.getPriceDetail().get()) {
                if (null != productTerminalViewModel.getPriceDetail().get().getPrice() && productTerminalViewModel.getPriceDetail().get().getPrice().get(0).getPreSaleID() != 0) {
                    if (null != productTerminalViewModel.getPriceDetail().get() && productTerminalViewModel.getPriceDetail().get().getPrice().get(0).getPromotionPriceApp() > 0) {
                        String time = productTerminalViewModel.getPriceDetail().get().getPrice().get(0).getPromotionOverTime();
                        descriptionsNeedDataModel.setPromotionOverTime(time);
                    } else {
                        descriptionsNeedDataModel.setPromotionOverTime("");
                    }
                } else {
                    descriptionsNeedDataModel.setPromotionOverTime("");
                }

            } else {
                descriptionsNeedDataModel.setPromotionOverTime("");
            }

            bundle.putSerializable("DescriptionsNeedDataModel", descriptionsNeedDataModel);
            startActivity(new Intent(this, ProductDetailActivity.class).putExtras(bundle));
        }
    }

    /**
     * Model点击
     *
     * @param view
     */
    public void onClickModelInfo(View view) {
        // Uses the same guard as the descriptions handler and passes only the SPU's model list,
        // with type CODE_MODELINFO.
        if (null != productTerminalViewModel.getProductdetail().get() && null != productTerminalViewModel.getProductdetail().get().getSpu()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ProductDetailActivity.CODE_MODELINFO);
            MoteInfoNeedDataModel moteInfoNeedDataModel = new MoteInfoNeedDataModel();
            moteInfoNeedDataModel.setMoteInfoList(productTerminalViewModel.getProductdetail().get().getSpu().getSpuMoteList());
            bundle.putSerializable("MoteInfoNeedDataModel", moteInfoNeedDataModel);

            startActivity(new Intent(this, ProductDetailActivity.class).putExtras(bundle));
        }

    }

    /**
     * AddToBag 点击显示fanleiMustSelectPopup
     */
    public void onClickOpenRequire(View view) {
        // Needs price data, loaded details and a required-option list; if any of these is missing
        // the tap is ignored.
        this.ajaxPriceRateModel = productTerminalViewModel.getPriceDetail().get();
        if (this.ajaxPriceRateModel != null && productResultModel != null && productResultModel.getSpu() != null && productResultModel.getSpu().getRequireds() != null) {
            // The SPU's per-SKU prices are recomputed from the current price data by
            // ProductPriceBiz, and its image URL is set to the first image, before the popup reads
            // the model.
            productResultModel.getSpu().setPriceSKU(ProductPriceBiz.SPUPrice(ajaxPriceRateModel));
            if (productResultModel.getSpu().getImages() != null && productResultModel.getSpu().getImages().size() > 0) {
                productResultModel.getSpu().setImageUrl(productResultModel.getSpu().getImages().get(0).getSrc());
            }
            // The popup is built once, with the model and price data of that moment, and pathType
            // from the Intent is copied in.
            if (fanleiMustSelectPopup == null) {
                fanleiMustSelectPopup = new FanleiMustSelectPopup(this, productResultModel, ajaxPriceRateModel);
                fanleiMustSelectPopup.pathType = pathType;
            }
            // The first tap shows the popup anchored at the bottom of the button bar; a tap while
            // it is already showing asks the popup to add the current selection to the cart
            // instead.
            if (!fanleiMustSelectPopup.isShowing()) {
                fanleiMustSelectPopup.setOnAddToBagClickListener(this);
                fanleiMustSelectPopup.showAtLocation(binding.rlBottomBtnContainer, Gravity.BOTTOM, 0, 0);
            } else {
                fanleiMustSelectPopup.addToShopCar();
            }
            // Installs the keyboard watcher on the popup's content view.
            initSoftKeyEvent();
        }
    }

    /**
     * Subtitle点击
     *
     * @param view
     */
    public void onClickSubtitle(View view) {
        // Reads productResultModel without a null check, so this handler expects details to be
        // loaded. A non-empty subtitle URL is broadcast as EVENT_1031 to whichever subscriber
        // handles it.
        if (!TextUtils.isEmpty(productResultModel.getSubTitle().getURL())) {
            RxInfo info = new RxInfo();
            info.setType(RxInfo.EVENT_1031);
            info.setData(productResultModel.getSubTitle().getURL());
            RxBus.post(info);
        }
    }

    /**
     * goto bag 点击
     *
     * @param view
     */
    public void onClickGotoBag(View view) {
        Intent intent = new Intent(view.getContext(), BagActivity.class);
        startActivity(intent);
    }

    /**
     * Reviews 点击
     *
     * @param view
     */
    public void onClickReviews(View view) {
        // Builds a small SPU for the write-review page with PID, SPUID, images and one image URL.
        // That URL is the SPU's own image URL if set (onClickOpenRequire sets it); otherwise it is
        // the first image resized through StringUtil.updateImageUrl to 270 by 360.
        SPU spu = new SPU();
        spu.setPID(productResultModel.getSpu().getPID());
        spu.setSPUID(productResultModel.getSpu().getSPUID());
        if (!TextUtils.isEmpty(productResultModel.getSpu().getImageUrl())) {
            spu.setImageUrl(productResultModel.getSpu().getImageUrl());
        } else {
            if (productResultModel.getSpu().getImages() != null && productResultModel.getSpu().getImages().size() > 0) {
                String image = StringUtil.updateImageUrl(productResultModel.getSpu().getImages().get(0).getSrc(), 270, 360);
                spu.setImageUrl(image);
            }
        }
        spu.setImages(productResultModel.getSpu().getImages());

        WriteAReviewActivity.start(this, spu);
    }

    /**
     * 点击查看色环
     *
     * @param view
     */
    public void onClickColorChart(View view) {
        Bundle bundle = new Bundle();
        // Hair categories match the property named "发丝材质" against the hair value list; other
        // categories match "材质" against Propertie_list_name. Only the first property with that
        // name is searched, the first matching value's label wins, and "" is passed when nothing
        // matches.
        if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {

            String Propertie = "";
            for (Property property : productResultModel.getSpu().getProperties()) {
                if (property.getName().equals("发丝材质")) {
                    for (PropertyValue item : property.getValues()) {
                        if (SelectAieaData.Propertie_hair_list_value.contains(item.getValue())) {
                            Propertie = item.getLabel();//展销颜色描述
                            break;
                        }
                    }
                    break;
                }
            }
            bundle.putString("Propertie", Propertie);//展销颜色描述
        } else {

            String Propertie = "";
            for (Property property : productResultModel.getSpu().getProperties()) {
                if (property.getName().equals("材质")) {
                    for (PropertyValue item : property.getValues()) {
                        if (SelectAieaData.Propertie_list_name.contains(item.getValue())) {
                            Propertie = item.getLabel();//展销颜色描述
                            break;
                        }
                    }
                    break;
                }
            }
            bundle.putString("Propertie", Propertie);//展销颜色描述
        }
        String defaultColorCode = null;
        // default_color is always put as null.
        bundle.putString("default_color", defaultColorCode);
        // The SPU itself travels as an EVENT_2000 RxBus event rather than in the bundle, posted
        // through postDelay before the color page starts.
        RxInfo info = new RxInfo();
        info.setData(productResultModel.getSpu());
        info.setType(RxInfo.EVENT_2000);
        RxBus.postDelay(info);
        startActivity(new Intent(this, ProductColorDetailsActivity.class).putExtras(bundle));
    }

    /**
     * 点击查看尺码指南
     *
     * @param view
     */
    public void onClickSizeDetails(View view) {
        Bundle bundle = new Bundle();
        RxInfo info = new RxInfo();
        // Reads product details without a null check, so loaded details are required. The size
        // page receives an empty bundle and gets the SPU through EVENT_2000.
        SPU spu = productTerminalViewModel.getProductdetail().get().getSpu();
        info.setData(spu);
        info.setType(RxInfo.EVENT_2000);
        RxBus.postDelay(info);
        startActivity(new Intent(this, SpeciFicationAcitivity.class).putExtras(bundle));
    }

    /**
     * 点击查看退货政策
     *
     * @param view
     */
    public void onClickReturnPolicy(View view) {
        Intent intent = new Intent(mActivity, HelpsContentActivity.class);
        // The help page is opened with the fixed id 15.
        intent.putExtra("id", 15);
        startActivity(intent);
    }

    /**
     * 点击分享
     *
     * @param view
     */
    public void onClickShare(View view) {
        // The shared text is a product page link built from PID. The analytics click name is
        // "share_product" with the PID appended directly, with no separator.
        ShareUtil.nativeShare(this, "https://m.shop.example/product-" + PID + ".html?sharef=app");
        EventUtil.pushClickEvent("share_product" + PID);
    }

    public void onClickChooseVerse(View view) {
        Intent intent = new Intent(this, ChooseVerseActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login started from the invite button is handled; it opens the invite
        // page directly, without checking the invite code again.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_FOR_INVITE) {
                startActivity(new Intent(mActivity, InviteFriendsActivity.class));
            }
        }
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_1041) {
            SPU spu = (SPU) info.getData();
            if (fanleiMustSelectPopup != null) {
                fanleiMustSelectPopup.onActivityResult(0, -1, spu);
            }

        } else if (info.getType() == RxInfo.EVENT_1042) {
            if (fanleiMustSelectPopup != null) {
                // The event data must be an Integer, or the cast fails.
                fanleiMustSelectPopup.setUnitSize((Integer) info.getData());
            }
        } else if (info.getType() == RxInfo.EVENT_912) {
            productTerminalViewModel.onLoad();
        } else if (info.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }


    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        /** 根据产品图滚动位置修改顶部icon的位置和样式*/
        int[] location = new int[2];
        // location[1] is the banner's top on screen; it turns negative as the banner scrolls up,
        // so -location[1] grows with the scroll distance in pixels.
        binding.terminalBanner.getLocationOnScreen(location);

        int scrollviewMoveY = location[1];
        RelativeLayout.LayoutParams layoutParamsShare = (RelativeLayout.LayoutParams) binding.ivShareActivity.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsFavorite = (RelativeLayout.LayoutParams) binding.ivProductFavorite.getLayoutParams();
        // The scroll distance divided by 10 is used as dp and clamped to 10..80. The share icon's
        // right margin equals that value, and the favorite icon's top margin is 110 minus it.
        // Example: banner top at -300 gives 30, so right 30 dp and top 80 dp. At -50 the value 5
        // clamps to right 10 and top 100, and at -1000 it clamps to right 80 and top 30.
        if (-scrollviewMoveY / 10 >= 10 && -scrollviewMoveY / 10 <= 80) {
            layoutParamsShare.rightMargin = ToolsUtil.dip2px(this, -scrollviewMoveY / 10);
            layoutParamsFavorite.topMargin = ToolsUtil.dip2px(this, 110 - -scrollviewMoveY / 10);
        } else {
            if (-scrollviewMoveY / 10 < 10) {
                layoutParamsShare.rightMargin = ToolsUtil.dip2px(this, 10);
                layoutParamsFavorite.topMargin = ToolsUtil.dip2px(this, 100);
            } else {
                layoutParamsShare.rightMargin = ToolsUtil.dip2px(this, 80);
                layoutParamsFavorite.topMargin = ToolsUtil.dip2px(this, +30);
            }
        }
        binding.ivShareActivity.setLayoutParams(layoutParamsShare);
        binding.ivProductFavorite.setLayoutParams(layoutParamsFavorite);

        // The header turns opaque once the banner's visible height shrinks to twice the status-bar
        // height. Example: with a 60 px status bar and a 900 px banner, 120 - y >= 900 holds once
        // the banner top reaches -780 or further up. Both branches set the same icon resources;
        // only the background colour and iconIsTop differ.
        if ((StatusBarUtil.getStatusBarHeight(this) * 2 - scrollviewMoveY) >= binding.terminalBanner.getMeasuredHeight()) {

            iconIsTop = true;
            binding.rlContainerActivity.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            binding.terminalBack.setImageResource(R.mipmap.oval_2);
            binding.ivShareActivity.setImageResource(R.mipmap.share_product);
            // The favorite icon follows the Boolean tag on the view and treats a missing tag as
            // not favorited.
            binding.ivProductFavorite.setImageResource((binding.ivProductFavorite.getTag() != null && (boolean) binding.ivProductFavorite.getTag()) ? R.mipmap.favorite_show_selected_icon : R.mipmap.favorite_show_unselected_icon);
        } else {
            iconIsTop = false;
            binding.rlContainerActivity.setBackgroundColor(Color.parseColor("#00000000"));
            binding.terminalBack.setImageResource(R.mipmap.oval_2);
            binding.ivShareActivity.setImageResource(R.mipmap.share_product);
            binding.ivProductFavorite.setImageResource((binding.ivProductFavorite.getTag() != null && (boolean) binding.ivProductFavorite.getTag()) ? R.mipmap.favorite_show_selected_icon : R.mipmap.favorite_show_unselected_icon);
        }
    }

    @Override
    public void onSuccess() {
        UnreadMsgUtils.show(binding.bagCount, Application.instance.BagCount);
        if (fanleiMustSelectPopup != null && fanleiMustSelectPopup.isShowing()) {
            fanleiMustSelectPopup.dismiss();
            fanleiMustSelectPopup.clear();
            fanleiMustSelectPopup.onDestroy();
            for (Required required : productResultModel.getSpu().getRequireds()) {
                required.setSelectRequiredcode("");
                required.setSelectRequiredText("");
            }
            fanleiMustSelectPopup = null;
        }

        for (Required required : productResultModel.getSpu().getRequireds()) {
            for (RequiredValue requiredValue : required.getValues()) {
                requiredValue.setDisable(false);
            }
        }
    }

    @Override
    public void onAddToBagClick(AddToShopCartRequestModel mod) {
        new Gson().toJson(mod);
        productTerminalViewModel.AddToBagHttpRequest(mod);
    }

    @Override
    public void isProductText(boolean a) {
        binding.bagImg.setClickable(false);
        binding.bagImg.setImageResource(R.drawable.gray_bags_icon);
        binding.bagCount.setVisibility(View.GONE);

        binding.addtobag.setClickable(false);
        binding.addtobag.setBackgroundColor(getResources().getColor(R.color.product_terminal_addtobag_color_unclick));
        binding.ivGoodsAlreadyUndercarriage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartLoad() {
        // The loading dialog shown here is dismissed in onPriceLoadSuccess, onLoadError and
        // onNetError, not when details arrive.
        LoadDialog.show(this);
    }

    @Override
    public void onDetailsLoadSuccess() {

        // Stored here because the click handlers read productResultModel rather than the view
        // model; color-chart visibility is decided from it right away.
        productResultModel = productTerminalViewModel.getProductdetail().get();
        isShowColorChart();
        SPU spu = productResultModel.getSpu();

        /**
         * 修改产品详情界面的尺码指南尺码描述为 Measure：
         * categoryId=141 且第一个类目叶子为3573，或 categoryId=48
         */
        if (spu.getCategoryID() == 141) {
            if (spu.getLeiMuLeafIds() != null && spu.getLeiMuLeafIds().length > 0 && (spu.getLeiMuLeafIds()[0] == 3573)) {
                binding.sizeDetails.setText(getString(R.string.Measure));
            }
        } else if (spu.getCategoryID() == 48) {
            binding.sizeDetails.setText(getString(R.string.Measure));
        }
    }

    @Override
    public void onPriceLoadSuccess() {
        LoadDialog.dismiss(this);
        // Passing true hides both error layouts and, if the network layout exists, brings back the
        // share and favorite icons.
        setNetWorkErrorViewVisible(true);
        binding.line.setVisibility(View.VISIBLE);
        binding.rlBottomBtnContainer.setVisibility(View.VISIBLE);
        // The bottom bar slides from 100 px below its place to 0 over 500 ms with a decelerating
        // interpolator; it is made visible before the animation and again when it ends.
        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(binding.rlBottomBtnContainer, "translationY", new float[]{100.f, 0.0f});
        animatorShow.setInterpolator(new LinearOutSlowInInterpolator());
        animatorShow.setDuration(500);
        animatorShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.rlBottomBtnContainer.setVisibility(View.VISIBLE);
            }
        });
        animatorShow.start();
    }

    @Override
    public void onLoadError() {

        // Shows the generic load-error layout over the page and hides share and favorite. Its
        // reload button restarts loading through the view model and restores those icons.
        LogUtil.d("errtag");
        LoadDialog.dismiss(this);
        View v = findViewById(R.id.load_error);
        v.setVisibility(View.VISIBLE);
        // An empty click listener makes the error layout clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.iv_share_activity).setVisibility(View.GONE);
        findViewById(R.id.iv_product_favorite).setVisibility(View.GONE);
        v.findViewById(R.id.btReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                productTerminalViewModel.onLoad();
                v.setVisibility(View.GONE);
                findViewById(R.id.iv_share_activity).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_product_favorite).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onNetError() {
        LoadDialog.dismiss(this);
        setNetWorkErrorViewVisible(false);
    }

    /**
     * true means loading succeeded, so both error layouts are hidden. false shows the
     * network-error layout, hides share and favorite, and binds its reload button.
     */
    private void setNetWorkErrorViewVisible(boolean result) {
        findViewById(R.id.load_error).setVisibility(View.GONE);
        if (result) {
            if (null != include_status_networkerror_without_databind_view) {
                include_status_networkerror_without_databind_view.setVisibility(View.GONE);
                findViewById(R.id.iv_share_activity).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_product_favorite).setVisibility(View.VISIBLE);
            }
        } else {
            if (null == include_status_networkerror_without_databind_view) {
                // A ViewStub still attached to a parent has not been inflated yet, so it is
                // inflated once. After inflation the stub leaves the hierarchy, and the binding's
                // root view is used instead.
                if (binding.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getViewStub() != null && binding.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getViewStub().getParent() != null) {
                    include_status_networkerror_without_databind_view = binding.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getViewStub().inflate();
                } else {
                    include_status_networkerror_without_databind_view = binding.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getRoot();
                }
            }
            include_status_networkerror_without_databind_view.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_share_activity).setVisibility(View.GONE);
            findViewById(R.id.iv_product_favorite).setVisibility(View.GONE);
            // The reload listener is set again on each network error; reloading hides this layout
            // and restores the share and favorite icons.
            Button btReload = (Button) include_status_networkerror_without_databind_view.findViewById(R.id.btReload);
            btReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productTerminalViewModel.onLoad();
                    include_status_networkerror_without_databind_view.setVisibility(View.GONE);
                    findViewById(R.id.iv_share_activity).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_product_favorite).setVisibility(View.VISIBLE);

                }
            });
        }
    }


    /**
     * 是否显示色环chart
     */
    private void isShowColorChart() {
        // The chart shows when the category is in the text list and its "材质" property has a value
        // in Propertie_list_name, or when the category is in the hair list and "发丝材质" has a value
        // in the hair list. The labeled break leaves both loops at the first match, and the plain
        // break stops after the first property with that name. A category in neither list leaves
        // visibility unchanged, and the text list is checked first.
        if (SelectAieaData.CategoryID_text_list.contains(productResultModel.getSpu().getCategoryID())) {
            boolean isHaveProperty = false;
            loop:
            for (Property property : productResultModel.getSpu().getProperties()) {
                if (property.getName().equals("材质")) {
                    for (PropertyValue item : property.getValues()) {
                        if (SelectAieaData.Propertie_list_name.contains(item.getValue())) {
                            isHaveProperty = true;
                            break loop;
                        }
                    }
                    break;
                }
            }
            if (isHaveProperty) {
                binding.llColorChartContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llColorChartContainer.setVisibility(View.GONE);
            }
        } else if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
            boolean isHaveHairPropertie = false;
            loop:
            for (Property property : productResultModel.getSpu().getProperties()) {
                if (property.getName().equals("发丝材质")) {
                    for (PropertyValue item : property.getValues()) {
                        if (SelectAieaData.Propertie_hair_list_value.contains(item.getValue())) {
                            isHaveHairPropertie = true;
                            break loop;
                        }
                    }
                    break;
                }
            }
            if (isHaveHairPropertie) {
                binding.llColorChartContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llColorChartContainer.setVisibility(View.GONE);
            }
        }
    }

    public void getIntentData() {
        // Reads optional Intent extras; the numeric ones default to 0, and IMAGES is null when
        // absent.
        Intent intent = getIntent();
        pathType = intent.getIntExtra("pathType", 0);
        galleryId = intent.getIntExtra("galleryId", 0);
        images = intent.getStringArrayListExtra("IMAGES");
        spuid = intent.getIntExtra("SPUID", 0);
        categoryid = intent.getIntExtra("CATEGORYID", 0);
    }

    @Override
    public void onProductReviewRecivie(ReviewListModel reviewListModel) {

            try{
                if (reviewListModel.getTotalCount() > 0) {
                    binding.itemReviewContainer.setVisibility(View.VISIBLE);
                    binding.includeProductReview.llPercentContainer.setVisibility(View.GONE);
                    if (reviewListModel.getProductSpuReviewInfo() != null) {//设置综合评分
                        int level = reviewListModel.getProductSpuReviewInfo().getLevel();
                        // The SPU level is divided by 10, and any fraction is shown as half a
                        // star. Level 43 gives 4.3, shown as 4.5; level 47 gives 4.7, also shown
                        // as 4.5; level 40 stays 4.0.
                        float myRating = (float) level / 10;
                        if (myRating % 1 != 0) {
                            int bf = (int) (myRating / 1);
                            myRating = bf + 0.5f;
                        }
                        binding.includeProductReview.rbItemMyreviews.setRating(myRating);
                    }

                    // Only the first category review is used. Its title labels the size-fit block,
                    // and percentage rows appear only if at least one item has a percent above
                    // zero.
                    if (reviewListModel.getProductCategoryReviewList() != null && reviewListModel.getProductCategoryReviewList().size() > 0) {//设置Sizefit
                        ProductCategoryReviewModel productCategoryReviewModel = reviewListModel.getProductCategoryReviewList().get(0);
                        binding.includeProductReview.textSizeFit.setText(productCategoryReviewModel.getTitle());
                        boolean visiable = false;
                        for (ProductCategoryReviewModel.ReviewsItemsBean bean : productCategoryReviewModel.getReviewsItems()) {
                            if (bean.getPercent() > 0) {
                                visiable = true;
                                break;
                            }
                        }
                        if (visiable) {
                            binding.includeProductReview.llPercentContainer.setVisibility(View.VISIBLE);
                            for (ProductCategoryReviewModel.ReviewsItemsBean bean : productCategoryReviewModel.getReviewsItems()) {
                                // Inflates one row per item into the percent container, with its
                                // text, progress bar and a percent label; a percent of 62 shows
                                // "62%".
                                ItemReviewSizeBinding sizeBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_review_size, binding.includeProductReview.llPercentContainer, false);//listview item布局
                                sizeBinding.textSmall.setText(bean.getText());
                                sizeBinding.progressSmall.setProgress(bean.getPercent());
                                sizeBinding.textSmallNum.setText(bean.getPercent() + "%");
                                binding.includeProductReview.llPercentContainer.addView(sizeBinding.getRoot());
                            }
                        }
                    }
                    if (reviewListModel.getProductReviewsListModelList() != null && reviewListModel.getProductReviewsListModelList().size() > 0) {
                        final ProductReviewsListModel review = reviewListModel.getProductReviewsListModelList().get(0);
                        binding.includeItemReview.line.setVisibility(View.GONE);
                        binding.includeItemReview.viewContainer.setVisibility(View.VISIBLE);
                        //设置第一条评论头像，用户名，评论内容
                        if (TextUtils.isEmpty(review.getHeadImage())) {
                            binding.includeItemReview.ivHead.setVisibility(View.GONE);
                            binding.includeItemReview.userFirstName.setVisibility(View.VISIBLE);
                            binding.includeItemReview.userFirstName.setText(review.getUserName().substring(0, 1).toUpperCase());
                            binding.includeItemReview.userFirstName.setBackgroundResource(ViewUtil.getRandomShapeBackground(review.getUserID()));
                        } else {
                            binding.includeItemReview.ivHead.setVisibility(View.VISIBLE);
                            binding.includeItemReview.userFirstName.setVisibility(View.GONE);
                            GlideUtil.loadUserImage(mActivity, review.getHeadImage(), binding.includeItemReview.ivHead);
                        }
                        binding.includeItemReview.tvName.setText(StringUtil.getShortName(review.getUserName()));

                        // The star rating uses the review level as it is, and any dots in the
                        // review date are shown as spaces.
                        binding.includeItemReview.rbReview.setRating(Float.parseFloat(String.valueOf(review.getLevel())));
                        binding.includeItemReview.tvData.setText(review.getReviewDate().replace(".", " "));
                        binding.includeItemReview.tvReviewContext.setText(review.getContent());
                        // Line count is only known after layout, so a one-shot pre-draw listener
                        // checks it. More than 6 lines clamps the text to 6 and shows the more
                        // control, and the listener removes itself after the first pass.
                        binding.includeItemReview.tvReviewContext.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                int lineCount = binding.includeItemReview.tvReviewContext.getLineCount();
                                if (lineCount>6){
                                    binding.includeItemReview.reviewContentMore.setVisibility(View.VISIBLE);
                                    binding.includeItemReview.tvReviewContext.setMaxLines(6);
                                } else {
                                    binding.includeItemReview.reviewContentMore.setVisibility(View.GONE);
                                }
                                binding.includeItemReview.tvReviewContext.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                        // The more control switches between 6 lines and 999 lines, changing its
                        // label between view_more and fold.
                        binding.includeItemReview.reviewContentMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ( binding.includeItemReview.tvReviewContext.getMaxLines() == 6) {
                                    binding.includeItemReview.tvReviewContext.setMaxLines(999);
                                    binding.includeItemReview.reviewContentMore.setText(R.string.fold);
                                }else {
                                    binding.includeItemReview.tvReviewContext.setMaxLines(6);
                                    binding.includeItemReview.reviewContentMore.setText(R.string.view_more);

                                }
                            }
                        });
                        // The first review's images are laid into the grid by ReviewListActivity's
                        // static helper.
                        ReviewListActivity.setReviewImages(binding.includeItemReview.gvItemMyreviews, review);
                        binding.includeViewAll.ftvViewMore.setText(R.string.view_all);
                        if (reviewListModel.getTotalCount() >= 1) {
                            binding.includeViewAll.ftvViewMore.setVisibility(View.VISIBLE);
                        } else {
                            binding.includeViewAll.ftvViewMore.setVisibility(View.GONE);
                        }
                        // The view-all link opens ReviewListActivity. When details are loaded it
                        // passes a trimmed SPU with PID, SPUID and image URL under "model";
                        // otherwise it passes an empty bundle.
                        binding.includeViewAll.ftvViewMore.setOnClickListener(new View.OnClickListener() {//点击view more跳转到ReviewListActivity
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                if (productTerminalViewModel.getProductdetail().get() != null) {
                                    SPU spu = productTerminalViewModel.getProductdetail().get().getSpu();
                                    SPU checkSpu = new SPU();
                                    checkSpu.setPID(spu.getPID());
                                    checkSpu.setSPUID(spu.getSPUID());
                                    checkSpu.setImageUrl(spu.getImageUrl());
                                    bundle.putSerializable("model", checkSpu);
                                }
                                startActivity(new Intent(mActivity, ReviewListActivity.class).putExtras(bundle));
                            }
                        });
                    } else {
                        // When reviews are counted but no review entries come back, the
                        // single-review block is hidden.
                        binding.includeItemReview.viewContainer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
}
