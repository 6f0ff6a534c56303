/*
 * Shows a coupon promotion screen: on creation it requests the coupon topic data, then fills an ad
 * strip and two coupon grids from the reply, and it lets a logged-in user send an invite through
 * Messenger. The list objects singleList and otherList are created first and wrapped by the two
 * adapters in initView. The network callback then fills those same lists in place and calls
 * notifyDataSetChanged. Each coupon row's button is set up by the static getCouponStatus binding
 * adapter, which can post a claim request and re-apply itself to the row when the reply changes
 * the coupon's flags. An RxInfo event of type EVENT_666 makes both grids redraw.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ActivityCouponsBinding;
import tlz.com.app.ericdress.databinding.ItemGetCouponBinding;
import tlz.com.app.ericdress.databinding.ItemGetCouponOtherBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.CreateUserCouponRequestModel;
import tlz.com.app.ericdress.models.RequestModel.TopicCouponDataRequestModel;
import tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel;
import tlz.com.app.ericdress.models.ResultModel.CreateUserCouponResultModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.resultbean.TopicCouponResultModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.SplitImageView;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * Activity whose views come from ActivityCouponsBinding; it stays registered with RxBus from
 * onCreate until onDestroy.
 */
public class CouponsActivity extends BaseActivity {

    /**
     * Log tag used by the Messenger share callbacks in sendMessenger.
     */
    private static final String TAG = "CouponsActivity";
    private ActivityCouponsBinding binding;
    /**
     * Adapter for the two-column grid of coupons whose PositionID is 341. It wraps singleList, so
     * items the callback adds to that list appear after notifyDataSetChanged.
     */
    private MyMvvmAdapter<TopicCouponResultModel.TopicCouponListBean> singleAdapter;
    /**
     * Adapter for the grid of coupons whose PositionID is 342. Its rows also show the minimum cart
     * amount the coupon needs.
     */
    private MyMvvmAdapter<TopicCouponResultModel.TopicCouponListBean> otherAdapter;
    /**
     * Both lists are created in initData before initView hands them to the adapters, and only the
     * topic-data callback adds items to them.
     */
    private List<TopicCouponResultModel.TopicCouponListBean> singleList;
    private List<TopicCouponResultModel.TopicCouponListBean> otherList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Records the onCreate time of this activity with Firebase Performance before the base
        // class runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity");
        super.onCreate(savedInstanceState);
        // Registered before the views exist, so delete() checks the adapters for null.
        RxBus.register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons);
        // initData must run before initView, because the adapters are built over the list objects
        // that initData creates. The request it starts finishes later, and its callback notifies
        // whichever adapters exist by then.
        initData();
        initView();
    }

    private void initData() {
        singleList = new ArrayList<>();
        otherList = new ArrayList<>();
        // The loading dialog shown here is dismissed in both the success and the failure callback
        // of getTopicCouponData.
        LoadDialog.show(this);
        getTopicCouponData();
    }

    /**
     * Redraws both grids when an RxInfo of type EVENT_666 arrives, so each bound row runs
     * getCouponStatus again against the flags its bean now holds. Other event types are ignored.
     * Because notifyDataSetChanged touches views, this relies on the event being posted from the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void delete(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_666) {
            if (singleAdapter != null)
                singleAdapter.notifyDataSetChanged();
            if (otherAdapter != null)
                otherAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // The same string resource is read twice, so offsets found in get_free_shipping are valid
        // positions in spannableString.
        SpannableString spannableString = new SpannableString(getString(R.string.get_free_shipping));
        String get_free_shipping = getString(R.string.get_free_shipping);
        String free_shippping = getString(R.string._free_shipping_gold);
        // i is where the _free_shipping_gold text starts inside the sentence, and j is where the
        // literal "$45" starts.
        int i = get_free_shipping.indexOf(free_shippping);
        int j = get_free_shipping.indexOf("$45");
        // Both ranges get the same foreground colour. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from
        // growing over text inserted at its edges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F8E71C")), i, i + free_shippping.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F8E71C")), j, j + "$45".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.ftvCouponInfo.setText(spannableString);
        // LinkMovementMethod lets any clickable spans in the text react to taps.
        binding.ftvCouponInfo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ftvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user shares through Messenger, but only if the Messenger app package
                // is installed; otherwise a toast is shown. A logged-out user is sent to login
                // first.
                if (UserManager.isLogin()) {
                    String messengerPackage = "com.facebook.orca";
                    if (AppUtil.isApplicationAvilible(mActivity, messengerPackage)) {
                        sendMessenger();
                    } else {
                        Toast.makeText(mActivity,getString(R.string.messenger_not_install),Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intent intent = new Intent(CouponsActivity.this, LoginActivty.class);
                    // onActivityResult does not branch on request code 666. It only forwards
                    // results to callbackManager when a share has created one.
                    startActivityForResult(intent, 666);
                }
            }
        });
        // Two-column grid. Auto-measure lets the RecyclerView size itself to its content.
        GridLayoutManager singleManager = new GridLayoutManager(this, 2);
        singleManager.setSmoothScrollbarEnabled(true);
        singleManager.setAutoMeasureEnabled(true);
        binding.singleRecyclerView.setLayoutManager(singleManager);
        binding.singleRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off and the list cannot take focus, so the list does not
        // start scrolling on its own or pull the view toward itself when focus changes.
        binding.singleRecyclerView.setNestedScrollingEnabled(false);
        binding.singleRecyclerView.setFocusable(false);
        singleAdapter = new MyMvvmAdapter<TopicCouponResultModel.TopicCouponListBean>(this,
                singleList, R.layout.item_get_coupon, 26) {
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, TopicCouponResultModel
                    .TopicCouponListBean model, int position) {
                // The product image URL is rewritten by StringUtil.updateImageUrl with the values
                // 270 and 360 before Glide loads it. Tapping the image opens the coupon's URL
                // through JumpUtil.
                String imageUrl = StringUtil.updateImageUrl(model.getSrc(), 270, 360);
                ItemGetCouponBinding itemBinding = (ItemGetCouponBinding) holder.getDataBinding();
                GlideUtil.loadImage(itemBinding.ivCouponProduct, imageUrl);
                itemBinding.ivCouponProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jump(v.getContext(), model.getURL());
                    }
                });
                String str;
                // DiscountType 1 is shown as a percentage: with value 80, num is 100 - 80 = 20,
                // followed by the _off_ string. Any other type shows the value as a price with the
                // current currency symbol.
                if (model.getDiscountType() == 1) {
                    int num = (100 - model.getValue());
                    str = num + getString(R.string._off_);
                } else {
                    str = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getValue());
                }
                itemBinding.tvCouponMoney.setText(str);

                // The custom texts are set first, then the base adapter's onInjectView runs for
                // the same holder.
                super.onInjectView(holder, model, position);
            }
        };
        binding.singleRecyclerView.setAdapter(singleAdapter);
        GridLayoutManager otherManager = new GridLayoutManager(this, 2);
        otherManager.setSmoothScrollbarEnabled(true);
        otherManager.setAutoMeasureEnabled(true);
        binding.otherRecyclerView.setLayoutManager(otherManager);
        binding.otherRecyclerView.setHasFixedSize(true);
        binding.otherRecyclerView.setNestedScrollingEnabled(false);
        binding.otherRecyclerView.setFocusable(false);
        otherAdapter = new MyMvvmAdapter<TopicCouponResultModel.TopicCouponListBean>(this,
                otherList, R.layout.item_get_coupon_other, 26) {
            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, TopicCouponResultModel
                    .TopicCouponListBean model, int position) {
                ItemGetCouponOtherBinding itemBinding = (ItemGetCouponOtherBinding) holder.getDataBinding();
                String str;
                // Same discount text rule as the single grid: DiscountType 1 shows 100 minus the
                // value as a percentage off, and any other type shows a currency amount.
                if (model.getDiscountType() == 1) {
                    int num = (100 - model.getValue());
                    str = num + getString(R.string._off_);
                } else {
                    str = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getValue());
                }
                itemBinding.tvCouponMoney.setText(str);
                // Shows the minimum cart amount: the "over" string, a space, the currency symbol
                // and the display price of MinShopCartMoney.
                itemBinding.tvCouponMinmoney.setText(getString(R.string.over) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getMinShopCartMoney()));
                super.onInjectView(holder, model, position);
            }
        };
        binding.otherRecyclerView.setAdapter(otherAdapter);
    }

    /**
     * 获取优惠劵专题list
     */
    private void getTopicCouponData() {
        // The request carries only the default culture id.
        TopicCouponDataRequestModel requestModel = new TopicCouponDataRequestModel();
        requestModel.setCultureID(ConfigManager.getDefaultCultureId());
        // The call is queued asynchronously, and Retrofit on Android delivers its callbacks on the
        // main thread, which allows the direct view updates below.
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").
                create(ShowApi.class).getTopicCouponData(RetrofitUtils.getRequestBody(requestModel)).
                enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is closed before any checks, so an empty or failed body still
                        // removes it.
                        LoadDialog.dismiss(CouponsActivity.this);
                        if (response != null && response.body() != null) {
                            String str = response.body().toString();
                            // The raw string body is parsed by JsonManager into a JsonModel whose
                            // data is a TopicCouponResultModel. A null model or a false success
                            // flag leaves the screen unchanged.
                            JsonModel jsonModel = JsonManager.fromJson(str, TopicCouponResultModel.class);
                            if (jsonModel != null && jsonModel.getSuccess()) {
                                TopicCouponResultModel resultModel = (TopicCouponResultModel) jsonModel.getData();
                                if (resultModel != null) {
                                    // A non-empty ad list makes the ad container visible; a null
                                    // or empty list hides it.
                                    if (resultModel.getAdImgList() != null && resultModel.getAdImgList().size() > 0) {
                                        binding.llPublicizeList.setVisibility(View.VISIBLE);
                                        // Old ad views are removed first, so repeated responses do
                                        // not stack duplicate images.
                                        binding.llPublicizeList.removeAllViews();
                                        for (Ad_info_listViewModel adModel : resultModel.getAdImgList()) {
                                            SplitImageView imageViewEX = new SplitImageView(CouponsActivity.this);
                                            // Each ad gets one SplitImageView. If the ad has hot
                                            // areas they become the click targets; otherwise the
                                            // ad's single href is used.
                                            if (adModel.getHotAreaList() != null && adModel.getHotAreaList().size() > 0) {
                                                imageViewEX.setUrlList(adModel.getHotAreaList());
                                            } else {
                                                imageViewEX.setUrlList(adModel.getHref());
                                            }
                                            imageViewEX.setOnWhereClickListener(new SplitImageView.OnWhereClickListener() {
                                                @Override
                                                public void onClick(View v, String url) {
                                                    // The view reports which URL was tapped, and that
                                                    // URL is opened through JumpUtil.
                                                    JumpUtil.jump(CouponsActivity.this, url);
                                                }
                                            });
                                            // The image is loaded so that it fits the view's
                                            // width.
                                            GlideUtil.loadIntoUseFitWidth(CouponsActivity.this, adModel.getSrc(), imageViewEX);
                                            binding.llPublicizeList.addView(imageViewEX);
                                        }
                                    } else {
                                        binding.llPublicizeList.setVisibility(View.GONE);
                                    }


                                    if (resultModel.getTopicCouponList() != null && resultModel.getTopicCouponList().size() > 0) {
                                        for (TopicCouponResultModel.TopicCouponListBean topicBean : resultModel.getTopicCouponList()) {
                                            // Coupons are split by PositionID: 341 goes to the
                                            // single grid, 342 to the other grid, and any other id
                                            // is dropped.
                                            if (topicBean.getPositionID() == 341) {
                                                singleList.add(topicBean);
                                            } else if (topicBean.getPositionID() == 342) {
                                                otherList.add(topicBean);
                                            }
                                        }
                                        // Each section header is visible only when its list has at
                                        // least one coupon after the split.
                                        binding.ftvSingleText.setVisibility(singleList.size() > 0 ? View.VISIBLE : View.GONE);
                                        binding.ftvOtherText.setVisibility(otherList.size() > 0 ? View.VISIBLE : View.GONE);

                                        if (singleAdapter != null)
                                            singleAdapter.notifyDataSetChanged();
                                        if (otherAdapter != null)
                                            otherAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadDialog.dismiss(CouponsActivity.this);
                    }
                });
    }

    /**
     * Stays null until the first Messenger share, and is replaced on every share.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a Messenger generic template from one element: the app name as title, the invite text
     * as subtitle, the app logo image, and a button with the app name that opens the fixed link.
     * The result is shown in a MessageDialog. The caller has already checked login and that
     * Messenger is installed.
     */
    private void sendMessenger() {
        String subTitle = getString(R.string.invite_code);
        // The invite_code string is a format that takes the logged-in user's invite code. This
        // needs a user to be logged in, because getUserInfo() is dereferenced directly.
        subTitle = String.format(subTitle, LoginUser.getInstance().getUserInfo().getInviteCode());

        String fblinkUrl = "https://link.shop.example/link/4/158";

        ShareMessengerURLActionButton actionButton = new ShareMessengerURLActionButton.Builder()
                .setTitle(getString(R.string.app_name))
                .setUrl(Uri.parse(fblinkUrl))
                .build();

        ShareMessengerGenericTemplateElement genericTemplateElement = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(getString(R.string.app_name))
                .setSubtitle(subTitle)
                .setImageUrl(AppUtil.resourceIdToUri(mActivity, R.mipmap.logo_eric))
                .setButton(actionButton)
                .build();

        ShareMessengerGenericTemplateContent genericTemplateContent = new ShareMessengerGenericTemplateContent.Builder()
                .setPageId("Shop messenger share")
                .setGenericTemplateElement(genericTemplateElement)
                .build();

        MessageDialog messageDialog = new MessageDialog(this);
        // A fresh CallbackManager is stored in the field before the dialog opens, so
        // onActivityResult can pass the dialog's result to it.
        callbackManager = CallbackManager.Factory.create();
        // All three outcomes are only logged; success logs the returned post id.
        messageDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LogUtil.d(TAG, "success" + result.getPostId());
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.d(TAG, "onError");
            }
        });
        messageDialog.show(genericTemplateContent);
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the same invite text as the body and the app
     * name as the title, and starts it directly, without a chooser.
     */
    private void nativeShare() {
        String subTitle = getString(R.string.invite_code);
        subTitle = String.format(subTitle, LoginUser.getInstance().getUserInfo().getInviteCode());
        Intent it = new Intent();
        it.setAction(Intent.ACTION_SEND);
        it.setType("text/plain");//分享的内容格式
        it.putExtra(Intent.EXTRA_TEXT, subTitle);
        it.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
        startActivity(it);
    }

    /**
     * Sets up a coupon row's button area from its bean; a null bean leaves the row untouched.
     * Coupons with CouponType 1 are claimed in the app and show a received, expired or claimable
     * state. Every other type shows a copyable coupon code. Each branch resets the listeners,
     * background and text colour, because a row view is reused for different beans.
     */
    @BindingAdapter("getCouponStatus")
    public static void getCouponStatus(final LinearLayout layout, final TopicCouponResultModel.TopicCouponListBean couponBean) {
        if (couponBean != null) {
            // The bean is stored on the layout under the R.id.loading key, so an async reply can
            // later check that the row still shows this bean.
            layout.setTag(R.id.loading, couponBean);
            FontTextView textView = layout.findViewById(R.id.ftv_get_coupon);
            ProgressBar loading = layout.findViewById(R.id.loading);
            if (couponBean.getCouponType() == 1) {
                // For claimable types the text itself is not clickable; taps are handled by the
                // layout.
                textView.setOnClickListener(null);
                textView.setClickable(false);
                // Received: no background, dark underlined text, and tapping the row opens
                // MyCouponActivity.
                if (couponBean.isIsReceived()) {
                    layout.setBackground(null);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    textView.setText(R.string._received_check);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(layout.getContext(), MyCouponActivity.class);
                            layout.getContext().startActivity(intent);
                        }
                    });
                } else {
                    // Not yet received: white text, and the paint flags are cleared to 0 so an
                    // underline left from a reused received row disappears.
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.getPaint().setFlags(0);
                    // Invalid coupons get the white border and the _over text, and the row is made
                    // non-clickable.
                    if (couponBean.isIsInvalid()) {
                        layout.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_border_white));
                        layout.setClickable(false);
                        textView.setText(R.string._over);
                    } else {
                        textView.setText(R.string._get);
                        layout.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_border_get_coupon));
                        layout.setClickable(true);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logged-out users go to login. Starting it for a result with code
                                // 666 needs the row's context to be a CouponsActivity.
                                if (!UserManager.isLogin()) {
                                    // If the cast fails, the catch starts the login screen with a
                                    // plain startActivity, without a result.
                                    try {
                                        CouponsActivity activity = (CouponsActivity) layout.getContext();
                                        Intent intent = new Intent(activity, LoginActivty.class);
                                        activity.startActivityForResult(intent, 666);
                                    } catch (Exception e) {
                                        Intent intent = new Intent(layout.getContext(), LoginActivty.class);
                                        layout.getContext().startActivity(intent);
                                    }
                                } else {
                                    // The row's spinner stays visible until either callback hides
                                    // it.
                                    loading.setVisibility(View.VISIBLE);
                                    CreateUserCouponRequestModel requestModel = new CreateUserCouponRequestModel();
                                    requestModel.setCouponId(couponBean.getCouponID());
                                    requestModel.setCultureId(ConfigManager.getDefaultCultureId());
                                    // The claim request carries the coupon id, the default culture
                                    // id and SourceType 1.
                                    requestModel.setSourceType(1);
                                    RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").
                                            create(ShowApi.class).CreateUserCoupon(RetrofitUtils.getRequestBody
                                            (requestModel)).enqueue(new retrofit2.Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            loading.setVisibility(View.GONE);
                                            if (response != null && response.body() != null) {
                                                String str = response.body().toString();
                                                // This reply is parsed with Gson straight into
                                                // CreateUserCouponResultModel, not through
                                                // JsonManager.
                                                CreateUserCouponResultModel resultModel = new Gson().fromJson(str, CreateUserCouponResultModel.class);
                                                if (resultModel != null) {
                                                    // Code 0 and code -502 both mark the bean as
                                                    // received, and -501 marks it invalid. For example,
                                                    // a reply with code -502 turns the row into the
                                                    // received state. Any other code leaves the flags as
                                                    // they were, and the row is redrawn in its old
                                                    // state.
                                                    if (resultModel.getCode() == 0) {
                                                        couponBean.setIsReceived(true);
                                                    } else if (resultModel.getCode() == -502) {
                                                        couponBean.setIsReceived(true);
                                                    } else if (resultModel.getCode() == -501) {
                                                        couponBean.setIsInvalid(true);
                                                    }
                                                    // The row is redrawn only if its tag is still this
                                                    // exact bean. If the view has been reused for
                                                    // another coupon while the request was pending, the
                                                    // bean is updated but the view is left alone.
                                                    if (layout.getTag(R.id.loading) == couponBean) {
                                                        getCouponStatus(layout, couponBean);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {
                                            // On failure the flags stay unchanged, so the button
                                            // still offers _get.
                                            loading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            } else {
                // Code coupons: the row click is cleared and a stroked background is set. The text
                // shows the coupon_code format filled with CodeName.
                layout.setOnClickListener(null);
                layout.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_stroke_get_coupon));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(String.format(textView.getContext().getString(R.string.coupon_code), couponBean.getCodeName()));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the code shows a "copied" popup and puts CodeName on the
                        // clipboard.
                        UIUtil.showTopPopWindow(textView.getContext(), textView.getContext().getString(R.string.successfully_copied));
                        UIUtil.copyToShearPlate(textView.getContext(), couponBean.getCodeName());
                    }
                });
            }

        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EVENT_666 from reaching an activity that is
        // being destroyed.
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Records the onResume time of this activity before the base class runs; onStart below
        // does the same for its own callback.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity");
        super.onStart();
    }
}
