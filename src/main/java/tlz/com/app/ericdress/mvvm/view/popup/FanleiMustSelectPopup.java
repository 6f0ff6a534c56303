/*
 * Shows a full-screen popup where the shopper picks one value for each required product option,
 * sees the matching price and picture, and adds the resulting SKU to the bag. Construction first
 * reshapes the shared product model: hair options are split by surcharge, unused values are
 * dropped and a custom-size value is inserted. It then builds one tag row per Required, adds an
 * amount row and auto-checks rows that have a single value. Every tag change goes through
 * onItemSelected, which updates the selection list stored as the summary view's tag, the titles,
 * image, price, quantity limit and disabled values. addToShopCar validates that list, matches a
 * SKU, checks the cart count and hands a request to the listener.
 */
package tlz.com.app.ericdress.mvvm.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.biz.ProductPriceBiz;
import tlz.com.app.ericdress.common.utils.AnimationUtil;
import tlz.com.app.ericdress.common.utils.DoubleNumberUtils;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlAmountView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout.CtrlFlowTagLayout;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.ActivityProductTerminalBinding;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Image;
import tlz.com.app.ericdress.models.PMS.Property;
import tlz.com.app.ericdress.models.PMS.PropertyValue;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SKU;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.AddTestProductSubscriptionRequestModel;
import tlz.com.app.ericdress.models.RequestModel.AddToShopCartRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetShopCartBuyCountRequestModel;
import tlz.com.app.ericdress.models.RequestModel.IsSubscriptionRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.GetShopCartBuyCountResultModel;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.models.bean.RaiseKeyBean;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.frame.utils.ArrayUtils;
import tlz.com.app.ericdress.mvvm.view.activity.BagActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CustomSizeActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductColorDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SpeciFicationAcitivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.SingleConfirmDialog;
import tlz.com.app.ericdress.mvvm.viewbiz.ProductBiz;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.NotificationsUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * The popup is its own listener for tag selection in every option row, for quantity changes in the
 * amount row and for clicks on the dismiss, bag, details and add-to-bag views, so all user input
 * ends up in the methods below.
 */
public class FanleiMustSelectPopup extends PopupWindow implements CtrlFlowTagLayout.OnEnhanceTagSelectListener, CtrlAmountView.OnAmountChangeListener, View.OnClickListener {

    // popup contentView
    private View contentView;
    // context
    private Context mContext;
    // last add-to-bag click time
    private long last_click_time = 0;


    /**
     * Shared with the caller and changed in place: its SPU's requireds are split, reordered,
     * filtered and extended, and its defaultSelected map and hair-split flag are written during
     * construction.
     */
    private ProductResultModel productResultModel;
    /**
     * Captured from the SPU at construction and not refreshed by onActivityResult; index 0 is used
     * as the fallback top image and as the picture for the "同图片色" value, so it must not be empty
     * when those paths run.
     */
    private List<Image> productImageList;
    /**
     * Besides showing the summary text, this view's tag holds the MustSelectContainerModel, which
     * is the single record of what is selected; pricing, SKU lookup, validation and subscription
     * all read it from here.
     */
    private FontTextView ftv_user_selected_popup;
    private FrameLayout click_to_dismiss;
    private ImageView iv_goods_img_popup;
    private FontTextView ftv_price_popup;
    private ImageView iv_dismiss_popup;
    private LinearLayout ll_container_popup;
    private ImageView iv_goto_bag_popup;
    private TextView iv_shopCar_count_popup;
    private FontTextView ftv_addToBag_popup;
    /**
     * Filled by createHairColorDataNew with the text of each Required that has at least one value
     * with a non-zero IncreasePrice, always with the value 1; rows named here get the basic/custom
     * title and are not auto-selected.
     */
    private Map<String, Integer> defaultSelected = new HashMap<>();
    /**
     * Row views in display order, one per Required built in initData, followed by the amount row;
     * the amount row carries no Required tag, which is why loops over this list skip views whose
     * tag is null.
     */
    private List<View> item_views = new ArrayList<>();
    private CtrlAmountView amountView;
    private FontTextView limitText;
    private List<Required> custom_size_data = new ArrayList<>();
    /**
     * Text of the value sortByDefaultColor moves to the front, recorded only the first time it is
     * empty; sent as the "default_color" extra when the colour details screen opens.
     */
    private String default_color_text = null;
    /**
     * Set while rows are built in initData; once true, onItemSelected takes a shorter path that
     * updates selection and image but skips pricing, buy limits and disabled-state updates.
     */
    private boolean isPregnant_women_product = false;
    /**
     * Starts as the SPU of productResultModel and is replaced by onActivityResult; it is the
     * object posted on RxBus before the custom size screen opens.
     */
    private SPU mSpu;

    public int getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(int unitSize) {
        this.unitSize = unitSize;
    }

    /**
     * Passed unchanged into the add-to-cart request built by AddToShopCartRequestModel; it stays 0
     * unless the host calls setUnitSize.
     */
    private int unitSize;
    /**
     * Without a listener addToShopCart does nothing at all, so no request, animation or bag badge
     * update happens after the cart-count check.
     */
    private OnAddToBagClickListener mListener;

    public void setOnAddToBagClickListener(OnAddToBagClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The tag layout last passed to onItemSelected; onActivityResult checks, clears and retitles
     * this layout, so it must be the size row that opened the custom size screen.
     */
    private CtrlFlowTagLayout currentCtrlFlowTagLayout;
    /**
     * Upper bound applied by onAmountChange; it starts at 999 and setBuyCount replaces it with the
     * selected SKU's buy maximum, or the flash-sale stock when that is lower.
     */
    private int selectBuyCount = 999;

    /**
     * productResultModel.getSpu() must be non-null because the images and mSpu are read from it,
     * and init runs last so that initData already sees productResultModel, the image list and
     * ajaxPriceRateModel.
     */
    public FanleiMustSelectPopup(Context context, ProductResultModel productResultModel, AjaxPriceRateModel ajaxPriceRateModel) {
        super(context);
        this.mContext = context;
        this.productResultModel = productResultModel;
        new Gson().toJson(productResultModel);
        this.productImageList = productResultModel.getSpu().getImages();
        this.ajaxPriceRateModel = ajaxPriceRateModel;
        new Gson().toJson(ajaxPriceRateModel);
        mSpu = productResultModel.getSpu();
        init(context);
    }

    /**
     * Sent as the "path" parameter of the add_to_cart analytics event, written as a string; it
     * stays 0 unless the host sets it.
     */
    public int pathType;


    /**
     * The steps depend on each other: initView binds ll_container_popup before initData adds rows
     * to it, and initDefaultSelectedItem walks item_views, which initData fills.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.fanlei_must_select_layout, null);
        setContentView(contentView);
        // Both dimensions are MATCH_PARENT with a transparent background, so the click_to_dismiss
        // area can fill the screen around the panel and close the popup when tapped.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key and touch input itself, which the quantity EditText in
        // the amount row needs for typing.
        setFocusable(true);
        this.update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupAnimaFade);
        initView(contentView);
        initData();
        initDefaultSelectedItem();
    }

    /**
     * Looks up every view the popup uses once, wires click handling to this class, shows the bag
     * badge and the initial price, and loads the SPU main image.
     */
    private void initView(View contentView) {


        ftv_user_selected_popup = contentView.findViewById(R.id.ftv_user_selected_popup);

        click_to_dismiss = contentView.findViewById(R.id.click_to_dismiss);
        click_to_dismiss.setOnClickListener(this);

        iv_goods_img_popup = contentView.findViewById(R.id.iv_goods_img_popup);

        ftv_price_popup = contentView.findViewById(R.id.ftv_price_popup);

        iv_dismiss_popup = contentView.findViewById(R.id.iv_dismiss_popup);
        iv_dismiss_popup.setOnClickListener(this);

        ll_container_popup = contentView.findViewById(R.id.ll_container_popup);

        iv_shopCar_count_popup = contentView.findViewById(R.id.iv_shopCar_count_popup);

        iv_goto_bag_popup = contentView.findViewById(R.id.iv_goto_bag_popup);
        iv_goto_bag_popup.setOnClickListener(this);

        ftv_addToBag_popup = contentView.findViewById(R.id.ftv_addToBag_popup);
        ftv_addToBag_popup.setOnClickListener(this);

        // The badge reads the app-wide Application.instance.BagCount, which addToShopCart also
        // increments after each add.
        UnreadMsgUtils.show(iv_shopCar_count_popup, Application.instance.BagCount);

        // Called before any tag is chosen, so the header first shows the overall promotion range
        // or the SPU price string.
        setFtvPriceStyle();

        // The image URL is rewritten by StringUtil.updateImageUrl for 270 by 360, and the
        // placeholder colour is shown both while loading and when loading fails.
        Glide.with(contentView.getContext()).load(StringUtil.updateImageUrl(productResultModel.getSpu().getImageUrl(), 270, 360))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter().dontAnimate()
                .placeholder(R.color.common_image_placeholder).crossFade()
                .error(R.color.common_image_placeholder)
                .into(iv_goods_img_popup);
    }


    /**
     * 显示购物车角标
     */


    public void changeBagNum() {
        // Public so the host can refresh the badge after the global bag count has changed outside
        // this popup.
        UnreadMsgUtils.show(iv_shopCar_count_popup, Application.instance.BagCount);
    }


    /**
     * Auto-checks rows that offer exactly one value, as if the shopper had tapped it; rows whose
     * Required text appears in either defaultSelected map are left alone. For example, a size row
     * holding only "M" gets position 0 and onItemSelected(layout, [0], true), so the selection
     * list and price follow.
     */
    private void initDefaultSelectedItem() {
        // This local map comes from the model and may be null for products that never went through
        // the hair split, which is why the inner check tests for null before using it.
        Map<String, Integer> defaultSelected = productResultModel.getDefaultSelected();
        for (View item_view : item_views) {
            CtrlFlowTagLayout ftl_select_item_popup = item_view.findViewById(R.id.ftl_select_item_popup);
            if (ftl_select_item_popup != null) {
                TagAdapter tagAdapter = (TagAdapter) ftl_select_item_popup.getAdapter();
                if (tagAdapter != null) {
                    // The amount row has no ftl_select_item_popup and is filtered by the null
                    // check above; only option rows whose adapter holds a single value reach this
                    // branch.
                    if (tagAdapter.getCount() == 1) {
                        if (tagAdapter.getmRequired() != null) {
                            if (!this.defaultSelected.containsKey(tagAdapter.getmRequired().getText())) {
                                if (defaultSelected == null || !defaultSelected.containsKey(tagAdapter.getmRequired().getText())) {
                                    // Setting the checked position and refreshing the adapter only
                                    // redraws the tag; onItemSelected is then called directly so
                                    // the selection model, titles and price are updated too.
                                    ftl_select_item_popup.setPosition(0);
                                    ((TagAdapter) ftl_select_item_popup.getAdapter()).notifyDataSetChanged();

                                    onItemSelected(ftl_select_item_popup, Collections.singletonList(0), true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after the loop, so the header price shown when the popup opens is the overall range
        // or SPU price string, replacing any per-SKU price set during the auto-selection.
        setFtvPriceStyle();
    }

    /**
     * Builds the option rows from the SPU requireds in list order, then appends the amount row;
     * hair data is reshaped and unusable values are removed first, so the rows see the final
     * lists.
     */
    private void initData() {

        // createHairColorDataNew sets a flag on the model, so a second popup built from the same
        // model does not split the hair requireds again.
        if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
            createHairColorDataNew();
        }

        // Holds requireds that are used, hidden on the general page and shown on the customize
        // page; these get no row of their own and are filled through the custom size screen
        // instead.
        List<Required> temp_requrids = filterOrCreateData();
        new Gson().toJson(productResultModel);
        // The size of the requireds list is read on every pass, so it reflects the list after the
        // hair split and value filtering.
        for (int i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
            //额外处理孕妇
            if (ArrayUtils.contains(productResultModel.getSpu().getLeiMuIds(), SelectAieaData.CategoryID_Pregnant_women) &&
                    productResultModel.getSpu().getRequireds().get(i).getCategoryID() == 141) {
                // When the product's LeiMuIds include the pregnant-women category and this
                // Required has CategoryID 141, the row is still built even if it is in
                // temp_requrids, and the flag switches onItemSelected to its short path.
                isPregnant_women_product = true;
            } else if (temp_requrids.contains(productResultModel.getSpu().getRequireds().get(i))) {
                // Customize-only requireds are skipped here; they are still added to the selection
                // later by onActivityResult.
                continue;
            }


            // Each row is inflated from its own layout and added to both the container and
            // item_views, so view order matches requireds order.
            View view = LayoutInflater.from(getContentView().getContext()).inflate(R.layout.fanlei_must_select_item, null);
            // The Required stored as the row's tag is how every later loop maps a row back to its
            // data, and addToShopCar groups these tags by KeyID to validate the selection.
            view.setTag(productResultModel.getSpu().getRequireds().get(i));

            FontTextView ftv_title_item_popup = view.findViewById(R.id.ftv_title_item_popup);
            setSmailTitle(ftv_title_item_popup, productResultModel.getSpu().getRequireds().get(i));
            CtrlFlowTagLayout ftl_select_item_popup = view.findViewById(R.id.ftl_select_item_popup);
            // Position -1 leaves the row with no tag checked; the same call with -1 is used
            // elsewhere to clear a rejected or cancelled choice.
            ftl_select_item_popup.setTagCheckedMode(1);
            ftl_select_item_popup.setPosition(-1);
            // Called once per row, and each call may move the default colour value to the front of
            // its list again; the returned flag goes to both the details link and the tag adapter.
            boolean isHaveSameColor = sortByDefaultColor(productResultModel);
            showOrHideDetailsText(view, productResultModel.getSpu().getRequireds().get(i), isHaveSameColor);
            // The adapter receives the pregnant flag as it stands on this pass, so rows built
            // before the flagged Required get false and later rows get true.
            TagAdapter adapter = new TagAdapter(getContentView().getContext(),
                    productResultModel.getSpu().getRequireds().get(i), productResultModel, isHaveSameColor, isPregnant_women_product);
            ftl_select_item_popup.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // All rows report to this popup, so onItemSelected receives the layout that fired and
            // finds its Required through the layout's adapter.
            ftl_select_item_popup.setOnEnhanceTagSelectListener(this);

            ll_container_popup.addView(view);
            item_views.add(view);
        }

        View amount_view_container = LayoutInflater.from(getContentView().getContext()).inflate(R.layout.fanlei_must_select_amount_item, null);
        amountView = amount_view_container.findViewById(R.id.cav_count_popup);

        limitText = amount_view_container.findViewById(R.id.num_limit);


        // The storage value is only a large ceiling; the limits that actually apply come from
        // setBuyCount and from selectBuyCount in onAmountChange.
        amountView.setGoods_storage(99999);
        amountView.setOnAmountChangeListener(this);

        ll_container_popup.addView(amount_view_container);
        // Added to item_views so it is found by lookups such as the etAmount search, while its
        // null tag keeps it out of selection checks.
        item_views.add(amount_view_container);
    }

    /**
     * Sets a row title. Hair rows named in defaultSelected show the basic text when the first
     * value has no surcharge, otherwise the custom text plus the surcharge, in 14 regular type;
     * other hair rows show the plain name in 16 semibold. Example: first value IncreasePrice 20
     * gives the custom text, the row text, " + ", the currency symbol, PriceUtil's display of 20
     * and "：".
     */
    private void setSmailTitle(FontTextView ftv_title_item_popup, Required required) {
        if (SelectAieaData.CategoryID_hair.contains(required.getCategoryID())) {
            String string = required.getText();
            String textViewStr = null;
            // Only the split copies and headers made by createHairColorDataNew have their text in
            // defaultSelected, and a row needs at least one value to decide between basic and
            // custom.
            if (required.getValues() != null && required.getValues().size() > 0 && this.defaultSelected.containsKey(required.getText())) {

                ftv_title_item_popup.setTextSize(14);
                ftv_title_item_popup.setCustomFont(ftv_title_item_popup.getContext(), FontTextView.TextFont.Text_Regular);

                if (required.getValues().get(0).getIncreasePrice() == 0) {

                    textViewStr = ftv_title_item_popup.getContext().getString(R.string.basic) + " " + required.getText() + "：";
                } else {

                    textViewStr = ftv_title_item_popup.getContext().getString(R.string.custom) + " " +
                            required.getText() + " + " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(required.getValues().get(0).getIncreasePrice().doubleValue()) + "：";
                }
            } else {

                textViewStr = required.getText() + "：";

                ftv_title_item_popup.setTextSize(16);
                ftv_title_item_popup.setCustomFont(ftv_title_item_popup.getContext(), FontTextView.TextFont.Text_Semibold);
            }

            ftv_title_item_popup.setText(textViewStr);
        } else {
            // Non-hair rows always show just the Required text followed by the full-width colon
            // that setPriceWithHairPiece later splits on.
            ftv_title_item_popup.setText(required.getText() + "：");
        }
    }

    /**
     * Shows or hides the view with id relativeLayout2; showing is delayed by 300 ms while hiding
     * happens at once, and the quantity field's cursor is hidden whenever that view is shown.
     */
    public void setAddBagButtonShow(boolean isShow) {

        View view = contentView.findViewById(R.id.relativeLayout2);
        if (view != null) {
            if (isShow) {
                // The view is looked up again on every call and captured by the Runnable, which
                // runs on the content view's message queue.
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                    }
                }, 300);

            } else {
                view.setVisibility(View.GONE);
            }
        }

        // The quantity field lives in the amount row inside ll_container_popup; the lookup returns
        // null if initData has not added that row.
        EditText editText = ll_container_popup.findViewById(R.id.etAmount);
        if (editText != null) {
            editText.setCursorVisible(!isShow);
            // Moves the cursor to the end of the current quantity text so typing continues after
            // the existing digits.
            editText.setSelection(editText.getText().length());


        }


    }

    private void createHairColorData() {
        Required colorRequired = null;
        List<RequiredValue> parity_requireValueList = new ArrayList<>();
        Map<Double, ArrayList<RequiredValue>> fare_requireValueMap = new TreeMap<>();
        if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {

            //取出Color
            aa:
            for (Required required : productResultModel.getSpu().getRequireds()) {
                if (!required.getText().equals("Color")) {
                    continue;
                }
                colorRequired = required;
                List<RequiredValue> requiredValueList = required.getValues();


                for (RequiredValue requiredValue : requiredValueList) {
                    if (requiredValue.getIncreasePrice() == 0) {
                        parity_requireValueList.add(requiredValue);
                    } else {
                        if (fare_requireValueMap.containsKey(requiredValue.getIncreasePrice())) {
                            ArrayList<RequiredValue> temp_fare_requireValueList = fare_requireValueMap.get(requiredValue.getIncreasePrice());
                            temp_fare_requireValueList.add(requiredValue);
                        } else {
                            ArrayList<RequiredValue> temp_fare_requireValueList = new ArrayList<>();
                            temp_fare_requireValueList.add(requiredValue);
                            fare_requireValueMap.put(requiredValue.getIncreasePrice(), temp_fare_requireValueList);
                        }
                    }
                }
                break aa;


            }
            int index = 1;
            if (colorRequired != null) {
                colorRequired.getValues().clear();
                if (parity_requireValueList.size() > 0) {
                    String json_colorRequired = new Gson().toJson(colorRequired);
                    Required parity_requird = new Gson().fromJson(json_colorRequired, Required.class);
                    parity_requird.setText(contentView.getContext().getString(R.string.colors_text));
                    parity_requird.setValues(parity_requireValueList);
                    productResultModel.getSpu().getRequireds().add(index, parity_requird);
                    index = index + 1;
                }
                //判断添加到requireds

                if (fare_requireValueMap.size() > 0) {
                    for (Map.Entry<Double, ArrayList<RequiredValue>> doubleArrayListEntry : fare_requireValueMap.entrySet()) {
                        ArrayList<RequiredValue> fare_requireValueList = doubleArrayListEntry.getValue();
                        if (fare_requireValueList.size() > 0) {
                            String json_colorRequired = new Gson().toJson(colorRequired);
                            Required fare_requird = new Gson().fromJson(json_colorRequired, Required.class);
                            fare_requird.setText(contentView.getContext().getString(R.string.colors_text));
                            fare_requird.setValues(fare_requireValueList);

                            productResultModel.getSpu().getRequireds().add(index, fare_requird);
                            index = index + 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * For hair products, each Required that has both surcharge-free and surcharged values is
     * replaced by itself with an empty value list, one copy holding the surcharge-free values and
     * one copy per surcharge key. Example: Color with A(0), B(0), C(10), D(25) becomes an empty
     * Color header, Color{A,B}, Color{C} and Color{D}, with the surcharge copies in the TreeMap's
     * key order.
     */
    private void createHairColorDataNew() {

        // The flag is set at the end of a successful split, so reopening the popup on the same
        // model leaves the already split list untouched.
        if (productResultModel.isCreateHairRequiredValue()) {
            return;
        }
        // Keyed by Required text, so surcharge-free values of requireds that share the same text
        // end up in one list.
        Map<String, ArrayList<RequiredValue>> parity_requireValueMap = new TreeMap<>();
        // Grouping and ordering follow RaiseKeyBean's equality and ordering over the Required text
        // and surcharge; values whose keys compare equal share one list.
        TreeMap<RaiseKeyBean, ArrayList<RequiredValue>> fare_requireValueMap = new TreeMap<>();
        if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {

            for (Required required : productResultModel.getSpu().getRequireds()) {
                List<RequiredValue> requiredValueList = required.getValues();
                RequiredValue sameAsFirstPicture = null;
                for (RequiredValue requiredValue : requiredValueList) {
                    // Only the first value with this literal text is taken; it gets the first
                    // product image as icon and image and is moved to the front of its list.
                    if (requiredValue.getValue().equals("同图片色")) {
                        sameAsFirstPicture = requiredValue;
                        break;
                    }
                }
                if (sameAsFirstPicture != null) {
                    sameAsFirstPicture.setIcon(productImageList.get(0).getSrc());
                    sameAsFirstPicture.setImage(productImageList.get(0).getSrc());

                    requiredValueList.remove(sameAsFirstPicture);
                    requiredValueList.add(0, sameAsFirstPicture);
                }
                // Iterates after the move, so the "同图片色" value, when present, is the first value
                // placed in its group.
                for (RequiredValue requiredValue : requiredValueList) {
                    if (requiredValue.getIncreasePrice() == 0) {
                        if (parity_requireValueMap.containsKey(required.getText())) {
                            parity_requireValueMap.get(required.getText()).add(requiredValue);
                        } else {
                            ArrayList<RequiredValue> parity_requireValueList = new ArrayList<>();
                            parity_requireValueList.add(requiredValue);
                            parity_requireValueMap.put(required.getText(), parity_requireValueList);
                        }
                    } else {
                        // Any surcharged value marks its Required text, which later drives both
                        // the split below and the basic/custom titles.
                        defaultSelected.put(required.getText(), 1);
                        RaiseKeyBean keyBean = new RaiseKeyBean();
                        keyBean.setKeyName(required.getText());
                        keyBean.setKeyPrice(requiredValue.getIncreasePrice());


                        // Values with an equal key join the existing list, so one copy row is
                        // created per distinct key, not per value.
                        if (fare_requireValueMap.containsKey(keyBean)) {
                            ArrayList<RequiredValue> temp_fare_requireValueList = fare_requireValueMap.get(keyBean);
                            temp_fare_requireValueList.add(requiredValue);
                        } else {
                            ArrayList<RequiredValue> temp_fare_requireValueList = new ArrayList<>();
                            temp_fare_requireValueList.add(requiredValue);
                            fare_requireValueMap.put(keyBean, temp_fare_requireValueList);
                        }
                    }
                }
            }
            List<Required> requiredList = new ArrayList<>();
            for (int i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
                Required required = productResultModel.getSpu().getRequireds().get(i);
                // Requireds lacking either side are kept unchanged; for example a Required whose
                // values all carry a surcharge is still listed whole.
                if (parity_requireValueMap.containsKey(required.getText()) &&
                        defaultSelected.containsKey(required.getText())) {
                    // The values are cleared before serialising, so each copy starts empty and
                    // receives only its own group; the emptied original stays in the list and
                    // becomes a title-only header row that setCurrentItemText fills with the
                    // chosen value.
                    required.getValues().clear();
                    // A JSON round trip through Gson gives each copy its own Required object with
                    // the same KeyID, text and sort as the original.
                    String json_colorRequired = new Gson().toJson(required);
                    requiredList.add(required);
                    List<RequiredValue> parity_requireValueList = parity_requireValueMap.get(required.getText());
                    Required parity_requird = new Gson().fromJson(json_colorRequired, Required.class);
                    parity_requird.setValues(parity_requireValueList);
                    // Marked copies are excluded from the colour details link in
                    // showOrHideDetailsText.
                    parity_requird.setHaveRaisePrice(true);
                    requiredList.add(parity_requird);

                    for (RaiseKeyBean keyBean : fare_requireValueMap.keySet()) {
                        if (keyBean.getKeyName().equals(required.getText())) {
                            Required fare_required = new Gson().fromJson(json_colorRequired, Required.class);
                            fare_required.setValues(fare_requireValueMap.get(keyBean));
                            fare_required.setHaveRaisePrice(true);
                            requiredList.add(fare_required);
                        }
                    }

                } else {
                    // Requireds not split keep their original position, so the resulting order is
                    // the original order with copies following their header.
                    requiredList.add(required);
                }
            }
            // The marks and the new list are written back to the model so initDefaultSelectedItem
            // and setSmailTitle see them.
            productResultModel.setDefaultSelected(defaultSelected);
            productResultModel.getSpu().setRequireds(requiredList);
            productResultModel.setCreateHairRequiredValue(true);
        }
    }


    /**
     * Removes every value whose isUsed is false from each Required, changing the model's lists in
     * place; running it again removes nothing more.
     */
    private void filterUnavailableData() {
        for (Required required : productResultModel.getSpu().getRequireds()) {
            List<RequiredValue> filter = new ArrayList<>();
            for (RequiredValue requiredValue : required.getValues()) {
                if (requiredValue.getIsUsed() == false) {
                    filter.add(requiredValue);
                }
            }
            required.getValues().removeAll(filter);
        }

    }

    /**
     * Filters unusable values, and for customizable non-hair products puts a custom-size value
     * with KeyID and ValueID -1 at the front of the "尺寸" Required. Returns the customize-only
     * requireds in list order, or an empty list when the SPU cannot be customized.
     */
    private List<Required> filterOrCreateData() {


        filterUnavailableData();

        List<Required> temp_requrids = new ArrayList<>();

        if (productResultModel.getSpu().getCanCustomize()) {

            int i = 0;
            // Hair products never get the custom-size value, although their customize-only
            // requireds are still collected below.
            if (!SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {


                for (i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
                    if (productResultModel.getSpu().getRequireds().get(i).getName().equals("尺寸")) {
                        // The KeyID -1 test on the first value keeps repeated calls from inserting
                        // a second custom-size value, since this method also runs from selection
                        // and activity-result handling; the Required must have at least one value
                        // here.
                        if (productResultModel.getSpu().getRequireds().get(i).getValues().get(0).getKeyID() != -1) {
                            RequiredValue requirdValue = new RequiredValue();
                            requirdValue.setText(mContext.getString(R.string.custom_size));
                            requirdValue.setKeyID(-1);
                            requirdValue.setValueID(-1);
                            // Put at index 0 so it is always the first tag of the size row, which
                            // onActivityResult relies on when it checks position 0.
                            productResultModel.getSpu().getRequireds().get(i).getValues().add(0, requirdValue);

                        }

                        break;
                    }
                }
            }
            for (i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
                Required requied = productResultModel.getSpu().getRequireds().get(i);
                // A Required qualifies only when it is used, hidden on the general page and shown
                // on the customize page.
                if (requied.getIsUsed() && !requied.getIsDisplayOnGeneral() && requied.getIsDisplayOnCustomize()) {
                    temp_requrids.add(requied);
                }
            }
            custom_size_data.clear();
            custom_size_data.addAll(temp_requrids);
        }
        // Callers that handle custom size drop the first element of this list before using the
        // rest.
        return temp_requrids;
    }

    /**
     * Keeps the selection list and summary text in step with a row change. Selecting removes any
     * entry with the same KeyID and adds the Required; deselecting removes it and clears its
     * selected text and code. The list is then sorted by Sort and the summary rebuilt.
     */
    private void setUserSelectedUIAndTag(Required required, RequiredValue requiredValue, boolean isSelected, FontTextView currentItemTextView) {
        MustSelectContainerModel modelModel = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
        // The model is created lazily on the first selection and reused afterwards, because it
        // lives on the summary view's tag.
        if (modelModel == null) {
            modelModel = new MustSelectContainerModel();
        }
        if (isSelected) {
            Required remove_temp = null;
            // Walking backwards and overwriting ends on the first matching entry; only that one is
            // removed, which keeps at most one entry per KeyID when entries are added through this
            // method.
            for (int k = modelModel.getList().size() - 1; k >= 0; k--) {
                if (required.getKeyID() == modelModel.getList().get(k).getKeyID()) {
                    remove_temp = modelModel.getList().get(k);
                }
            }
            if (remove_temp != null) {
                modelModel.getList().remove(remove_temp);
            }

            // A custom-size pick adds nothing here; the customize requireds and title are added
            // later by onActivityResult when the custom size screen returns.
            if (requiredValue != null && requiredValue.getKeyID() == -1) {
                //自定义尺寸仅仅需要 set tag text

            } else {
                // This holds only for the size row of a customizable product, whose first value is
                // the inserted custom-size value; choosing a normal size there drops any
                // customize-only requireds chosen earlier.
                if (required.getValues().get(0).getKeyID() == -1) {
                    List<Required> custom_list_required = filterOrCreateData();
                    custom_list_required.remove(0);
                    List<String> custom_name = new ArrayList<>();
                    for (Required temp : custom_list_required) {
                        custom_name.add(temp.getText());
                    }
                    // Entries are removed by name and their selected code and text cleared, so
                    // later code strings no longer include the custom measurements.
                    for (int i = modelModel.getList().size() - 1; i >= 0; i--) {
                        Required temp = null;
                        if (custom_name.contains(modelModel.getList().get(i).getText())) {
                            temp = modelModel.getList().get(i);
                            modelModel.getList().remove(i);
                        }
                        if (temp != null) {
                            temp.setSelectRequiredcode("");
                            temp.setSelectRequiredText("");
                        }
                    }


                }
                modelModel.getList().add(required);
            }

        } else {
            // Removing by object also means a Required that was never added is left as is, but its
            // selected text and code are still cleared.
            modelModel.getList().remove(required);
            required.setSelectRequiredText("");
            required.setSelectRequiredcode("");
        }
        // Sorting by Sort fixes the order of segments in every specification code built later.
        // Example: Color with Sort 1 and Size with Sort 2 give the summary "Color：Red" then
        // "Size：M" on separate lines.
        Collections.sort(modelModel.getList(), new Comparator<Required>() {
            @Override
            public int compare(Required o1, Required o2) {
                return o1.getSort().intValue() - o2.getSort().intValue();
            }
        });
        // The same model instance is put back on the tag, so all readers see one shared list.
        ftv_user_selected_popup.setTag(modelModel);
        ftv_user_selected_popup.setText("");
        for (int i = 0; i < modelModel.getList().size(); i++) {
            Required temp = modelModel.getList().get(i);
            ftv_user_selected_popup.append(temp.getText() + "：");
            ftv_user_selected_popup.append(temp.getSelectRequiredText());
            if (i != modelModel.getList().size() - 1) {
                ftv_user_selected_popup.append("\n");
            }
        }
        // INVISIBLE rather than GONE keeps the summary's space in the layout when nothing is
        // selected.
        ftv_user_selected_popup.setVisibility(modelModel.getList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Writes a row's title and the title's tag. The tag holds the chosen value or null, and
     * determineFailureRequired treats a null title tag as "this row has no choice".
     */
    private void setCurrentItemText(Required required, RequiredValue requiredValue, FontTextView currentItemTextView, boolean isSelected) {

        // Hair rows show basic or custom with the surcharge based on the clicked value, so a row's
        // prefix follows the value just picked.
        if (SelectAieaData.CategoryID_hair.contains(required.getCategoryID())) {
            if (requiredValue.getIncreasePrice() == 0) {

                currentItemTextView.setText(mContext.getString(R.string.basic) + " " + required.getText() + "：");
            } else {
                currentItemTextView.setText(mContext.getString(R.string.custom) + " " + required.getText() + " + " + PriceUtil.getCurrencySymbol() +
                        PriceUtil.getDisplayPrice(requiredValue.getIncreasePrice().doubleValue()) + "：");
            }
            if (isSelected) {
                currentItemTextView.setTag(requiredValue);

                // The header row left empty by the hair split has the same text; its title is
                // updated to "text：value" so the choice is visible under the header.
                for (View item_view : item_views) {
                    Required temp_required = (Required) item_view.getTag();
                    if (temp_required != null && temp_required.getValues() != null && temp_required.getValues().size() == 0) {
                        if (required.getText().equals(temp_required.getText())) {
                            FontTextView item_title = item_view.findViewById(R.id.ftv_title_item_popup);
                            item_title.setText(required.getText() + "：");
                            item_title.append(requiredValue != null ? requiredValue.getText() : "");
                            break;
                        }
                    }
                }
            } else {
                // On deselect the header row is reset to its plain "text：" title.
                currentItemTextView.setTag(null);
                for (View item_view : item_views) {
                    Required temp_required = (Required) item_view.getTag();
                    if (temp_required != null && temp_required.getValues() != null && temp_required.getValues().size() == 0) {
                        if (required.getText().equals(temp_required.getText())) {
                            FontTextView item_title = item_view.findViewById(R.id.ftv_title_item_popup);
                            item_title.setText(required.getText() + "：");

                            break;
                        }
                    }
                }
            }
        } else {
            // Non-hair rows always start from "text：" so an old value is never left in the title.
            currentItemTextView.setText(required.getText() + "：");
            if (isSelected) {
                if (requiredValue.getKeyID() != -1) {
                    currentItemTextView.append(requiredValue != null ? requiredValue.getText() : "");
                    currentItemTextView.setTag(requiredValue);
                } else {
                    // The custom-size value leaves the title without a value and the tag null;
                    // onActivityResult writes the title and tag when the custom size screen
                    // returns.
                    currentItemTextView.setTag(null);
                }
            } else {
                currentItemTextView.setTag(null);
            }
        }
    }


    /**
     * Applies a clicked value to every row whose Required contains a value with the same ValueID:
     * it stores the selected code, text and value on the Required, then refreshes the selection
     * list and that row's title.
     */
    private void showOrHideColorOrSize(RequiredValue requiredValue, boolean isSelected) {
        for (int i = 0; i < item_views.size(); i++) {
            View view = item_views.get(i);
            Required required = (Required) view.getTag();
            // Rows without a Required tag, such as the amount row, are skipped.
            if (required != null) {
                for (RequiredValue value : required.getValues()) {
                    if (requiredValue.getValueID().intValue() == value.getValueID().intValue()) {
                        // Code and text are stored even on deselect, because
                        // setUserSelectedUIAndTag runs next and blanks them in that case; the
                        // order of these calls matters.
                        required.setSelectRequiredcode(String.valueOf(requiredValue.getValueID()));
                        required.setSelectRequiredText(requiredValue.getText());
                        // The stored value is null when deselecting, which makes
                        // MosaicSelectedCodeString fall back to the Required's own KeyID.
                        required.setSelectValue(isSelected ? requiredValue : null);
                        setUserSelectedUIAndTag(required, requiredValue, isSelected, view.findViewById(R.id.ftv_title_item_popup));
                        setCurrentItemText(required, requiredValue, view.findViewById(R.id.ftv_title_item_popup), isSelected);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the first Required named "颜色" and the first value whose ValueID text is found in the
     * model's DefalutColorCode, then moves that value to the front according to the Required's
     * display mode. Returns whether such a value was found. Example: ValueIDs 5 and 12 with a
     * default code containing "12" moves the value with ID 12 to index 0.
     */
    private boolean sortByDefaultColor(ProductResultModel productResultModel) {
        int position_Required = 0, position_Value = 0;
        boolean isHaveSameColor = false;
        aa:
        for (int i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
            Required required = productResultModel.getSpu().getRequireds().get(i);
            position_Required = i;
            // Only the first "颜色" Required is searched; the labelled break ends both loops after
            // it whether or not a value matched.
            if (required.getName().equals("颜色")) {
                for (int j = 0; j < required.getValues().size(); j++) {
                    if (productResultModel.getDefalutColorCode().contains(required.getValues().get(j).getValueID().toString())) {
                        position_Value = j;
                        isHaveSameColor = true;
                        break aa;
                    }
                }
                break aa;
            }
        }

        // If no Required is named "颜色", position_Required is left at the last index, so the last
        // Required is the one reordered below.
        Required mRequired = productResultModel.getSpu().getRequireds().get(position_Required);


        // Modes 0 and 1 reorder only when a default colour was found; modes 2 and 3 always move
        // the value at position_Value, which is index 0 when nothing matched.
        switch (mRequired.getDisplayMode().getType()) {
            case 0:
            case 1:
                // Hair requireds hand over to sortHairList, whose result replaces the flag found
                // above.
                if (SelectAieaData.CategoryID_hair.contains(mRequired.getCategoryID())) {

                    isHaveSameColor = sortHairList(productResultModel);
                    return isHaveSameColor;
                }
                if (isHaveSameColor == true) {
                    // For text-list categories the matching value is moved first, then
                    // ProductBiz.isdrawable is run on the reordered list, and the first value's
                    // text is recorded before it may be renamed.
                    if (SelectAieaData.CategoryID_text_list.contains(mRequired.getCategoryID() )) {

                        if (mRequired.getValues().size() > 0) {
                            RequiredValue requiredValue_image = mRequired.getValues().get(position_Value);
                            if (TextUtils.isEmpty(default_color_text)) {
                                default_color_text = requiredValue_image.getText();
                            }
                            mRequired.getValues().remove(requiredValue_image);
                            mRequired.getValues().add(0, requiredValue_image);
                        }

                        ProductBiz.isdrawable(mRequired.getValues(), productResultModel.getSpu().getProperties(), isHaveSameColor);
                        RequiredValue requiredValue_image = mRequired.getValues().get(0);
                        if (TextUtils.isEmpty(default_color_text)) {
                            default_color_text = requiredValue_image.getText();
                        }
                        // For categories in CategoryID_modify_name the value now at the front is
                        // shown with the same_as_picture text; later calls still find it by
                        // ValueID, not by text.
                        if (SelectAieaData.CategoryID_modify_name.contains(mRequired.getCategoryID())) {
                            requiredValue_image.setText(mContext.getString(R.string.same_as_picture));
                        }
                    } else {
                        // Other categories record the original text before the rename and before
                        // reinserting the value at index 0.
                        if (mRequired.getValues().size() > 0) {
                            RequiredValue requiredValue = mRequired.getValues().get(position_Value);
                            if (TextUtils.isEmpty(default_color_text)) {
                                default_color_text = requiredValue.getText();
                            }
                            mRequired.getValues().remove(requiredValue);
                            if (SelectAieaData.CategoryID_modify_name.contains(mRequired.getCategoryID())) {
                                requiredValue.setText(mContext.getString(R.string.same_as_picture));
                            }
                            mRequired.getValues().add(0, requiredValue);

                        }
                    }
                }
                break;
            // Image display modes record the moved value's text and place it first without
            // renaming it.
            case 2:
            case 3:
                if (SelectAieaData.CategoryID_hair.contains(mRequired.getCategoryID())) {
                    isHaveSameColor = sortHairList(productResultModel);
                    return isHaveSameColor;
                }
                if (mRequired.getValues().size() > 0) {
                    RequiredValue requiredValue_image = mRequired.getValues().get(position_Value);
                    if (TextUtils.isEmpty(default_color_text)) {
                        default_color_text = requiredValue_image.getText();
                    }
                    mRequired.getValues().remove(requiredValue_image);
                    mRequired.getValues().add(0, requiredValue_image);
                }
                break;

            default:
                break;

        }
        // The flag is true only when a default colour matched in modes 0 and 1, since modes 2 and
        // 3 hair rows return early with sortHairList's result.
        return isHaveSameColor;
    }


    //排序 发色
    private boolean sortHairList(ProductResultModel productResultModel) {
        // Finds the first Required named "颜色" or whose text starts with the basic string, takes
        // the last value whose text equals the same_as_picture string, and moves it to the front;
        // with no match the value at index 0 stays in place.
        int position_Required = 0, position_Value = 0;
        boolean isHaveSameColor = false;
        aa:
        for (int i = 0; i < productResultModel.getSpu().getRequireds().size(); i++) {
            Required required = productResultModel.getSpu().getRequireds().get(i);
            position_Required = i;
            if (required.getName().equals("颜色") || required.getText().startsWith(mContext.getString(R.string.basic))) {

                // All values are scanned without breaking, so the last matching position wins.
                for (int j = 0; j < required.getValues().size(); j++) {
                    //由于先添加了 默认选择 所以会有多个  排序 需要提取出 从后面提取
                    if (required.getValues().get(j).getText().equals(mContext.getString(R.string.same_as_picture))) {
                        position_Value = j;
                        isHaveSameColor = true;
                    }
                }

                break aa;
            }
        }


        // If no Required matched, position_Required is the last index, so that Required's list is
        // the one touched.
        if (productResultModel.getSpu().getRequireds().get(position_Required).getValues().size() > 0) {
            RequiredValue requiredValue_image = productResultModel.getSpu().getRequireds().get(position_Required).getValues().get(position_Value);
            productResultModel.getSpu().getRequireds().get(position_Required).getValues().remove(requiredValue_image);
            productResultModel.getSpu().getRequireds().get(position_Required).getValues().add(0, requiredValue_image);
        }
        return isHaveSameColor;
    }

    /**
     * Rejects a disabled value: the row is cleared and redrawn and false is returned so
     * onItemSelected skips its pricing chain.
     */
    private boolean judgeTagCanSelected(CtrlFlowTagLayout parent, List<Integer> selectedList, int i) {
        if (((RequiredValue) parent.getAdapter().getItem(selectedList.get(i))).getDisable()) {
            parent.setPosition(-1);
            ((TagAdapter) parent.getAdapter()).notifyDataSetChanged();
            return false;
        }
        return true;
    }


    /**
     * Decides whether a row shows its details link and sets the link's tag to "Color", "Measure",
     * "Size" or "Verse", which colorOrSizeDetailsClick dispatches on. Rows matching no branch keep
     * the link as the layout defines it.
     */
    private void showOrHideDetailsText(View view, Required required, boolean isHaveSameColor) {

        // Split hair copies carry the raise-price mark and get no colour link, so only the
        // original "颜色" Required can show one.
        if (required.getName().equals("颜色") && required.getValues() != null && !required.isHaveRaisePrice()) {

            if (required.getDisplayMode().getType() == 0 || required.getDisplayMode().getType() == 1) {

                LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                boolean isHaveProperty = false;
                // Only the first "材质" property is inspected; the labelled break leaves both loops
                // after it even when none of its values are in Propertie_list_name.
                aaa1:
                for (Property property : productResultModel.getSpu().getProperties()) {
                    if (property.getName().equals("材质")) {
                        for (PropertyValue propertyValue : property.getValues()) {

                            if (SelectAieaData.Propertie_list_name.contains(propertyValue.getValue())) {
                                isHaveProperty = true;


                                break aaa1;
                            }
                        }
                        break aaa1;
                    }
                }
                // The colour link needs a text-list category, a listed material value and a true
                // result from ProductBiz.isdrawable; the last call runs only when the first two
                // hold.
                if (SelectAieaData.CategoryID_text_list.contains(required.getCategoryID()) && isHaveProperty && ProductBiz.isdrawable(required.getValues(), productResultModel.getSpu().getProperties(), isHaveSameColor)) {
                    ftv_details_container_popup.setVisibility(View.VISIBLE);
                    ftv_details_container_popup.setOnClickListener(this);
                    ftv_details_container_popup.setTag("Color");
                    FontTextView ftv_msg_item_popup = ftv_details_container_popup.findViewById(R.id.ftv_msg_item_popup);
                    ftv_msg_item_popup.setText(view.getContext().getString(R.string.color_details));

                } else if ((productResultModel.getLeafLeimuID() == 3573 &&
                        productResultModel.getSpu().getCategoryID() == 141) || productResultModel.getSpu().getCategoryID() == 48) {

                    // These leaf and category ID combinations show the measure link instead of the
                    // colour link.
                    ftv_details_container_popup.setVisibility(View.VISIBLE);
                    ftv_details_container_popup.setOnClickListener(this);
                    ftv_details_container_popup.setTag("Measure");
                    FontTextView ftv_msg_item_popup = ftv_details_container_popup.findViewById(R.id.ftv_msg_item_popup);
                    ftv_msg_item_popup.setText(view.getContext().getString(R.string.Measure));

                } else {
                    ftv_details_container_popup.setVisibility(View.GONE);
                }
            }

            // Image display modes show the colour link only for hair categories whose first "发丝材质"
            // property has a value in Propertie_hair_list_value.
            if (required.getDisplayMode().getType() == 2 || required.getDisplayMode().getType() == 3) {
                boolean isHaveHairPropertie = false;
                aaa2:
                for (Property property : productResultModel.getSpu().getProperties()) {
                    if (property.getName().equals("发丝材质")) {
                        for (PropertyValue propertyValue : property.getValues()) {

                            if (SelectAieaData.Propertie_hair_list_value.contains(propertyValue.getValue())) {
                                isHaveHairPropertie = true;

                                break aaa2;
                            }
                        }
                        break aaa2;
                    }
                }
                if (SelectAieaData.CategoryID_hair.contains(required.getCategoryID()) && isHaveHairPropertie) {
                    LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                    ftv_details_container_popup.setVisibility(View.VISIBLE);
                    ftv_details_container_popup.setOnClickListener(this);
                    ftv_details_container_popup.setTag("Color");
                    FontTextView ftv_msg_item_popup = ftv_details_container_popup.findViewById(R.id.ftv_msg_item_popup);
                    ftv_msg_item_popup.setText(view.getContext().getString(R.string.color_details));
                } else {
                    LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                    ftv_details_container_popup.setVisibility(View.GONE);
                }
            }

            //对尺寸说明添加监听
        } else if (required.getName().equals("尺寸")) {
            // The size link appears when the SPU has size charts or its category is in either
            // size-details list; no message text is set here, and otherwise visibility is left as
            // the layout defines it.
            if ((productResultModel.getSpu().getSizeCharts() != null && productResultModel.getSpu().getSizeCharts().size() > 0)
                    || ArrayUtils.contains(SelectAieaData.SIZE_DETAILS_URL_CATEGORYIDS, productResultModel.getSpu().getCategoryID().intValue())
                    || ArrayUtils.contains(SelectAieaData.SIZE_DETAILS_LOCAL_CATEGORYIDS, productResultModel.getSpu().getCategoryID().intValue())) {
                LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                ftv_details_container_popup.setVisibility(View.VISIBLE);
                ftv_details_container_popup.setOnClickListener(this);
                ftv_details_container_popup.setTag("Size");
            }

        } else if (required.getName().equals("样式")) {
            // Only category 294 gets the verse link on the "样式" row; other categories hide the
            // link.
            if (productResultModel.getSpu().getCategoryID() == 294) {

                LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                ftv_details_container_popup.setVisibility(View.VISIBLE);
                ftv_details_container_popup.setOnClickListener(this);
                ftv_details_container_popup.setTag("Verse");
                FontTextView ftv_msg_item_popup = ftv_details_container_popup.findViewById(R.id.ftv_msg_item_popup);
                ftv_msg_item_popup.setText(view.getContext().getString(R.string.verse_details));

            } else {
                LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
                ftv_details_container_popup.setVisibility(View.GONE);
            }

        } else if ((productResultModel.getLeafLeimuID() == 3573 &&
                productResultModel.getSpu().getCategoryID() == 141) || productResultModel.getSpu().getCategoryID() == 48) {
            // Rows with any other name still get the measure link for these leaf and category ID
            // combinations.
            LinearLayout ftv_details_container_popup = view.findViewById(R.id.ftv_details_container_popup);
            ftv_details_container_popup.setVisibility(View.VISIBLE);
            ftv_details_container_popup.setOnClickListener(this);
            ftv_details_container_popup.setTag("Measure");
            FontTextView ftv_msg_item_popup = ftv_details_container_popup.findViewById(R.id.ftv_msg_item_popup);
            ftv_msg_item_popup.setText(view.getContext().getString(R.string.Measure));
        }
    }

    /**
     * Per-SKU price rows from the caller. setFtvPriceStyle checks for an empty list, but the
     * selection pricing paths call get(0) or Collections.max/min on it and need at least one row.
     */
    private AjaxPriceRateModel ajaxPriceRateModel;

    /**
     * Chooses the header price before any per-SKU choice. When the first row has a non-zero
     * promotion price, it shows the promotion range in red, ordered by SKUPriceModel's own
     * comparator; otherwise it shows the SPU's PriceSKU string. Example: promotion prices 19.99
     * and 24.99 give symbol 19.99, " - ", symbol 24.99; equal prices give one value.
     */
    private void setFtvPriceStyle() {
        if (ajaxPriceRateModel.getPrice() != null && ajaxPriceRateModel.getPrice().size() > 0) {
            // Only the first row's promotion price decides whether the promotion range is used for
            // all rows.
            if (ajaxPriceRateModel.getPrice().get(0).getPromotionPriceApp() != 0) {

                // A fresh SKUPriceModel is passed as the comparator, so SKUPriceModel itself
                // defines the ordering used for min and max.
                SKUPriceModel max_model = Collections.max(ajaxPriceRateModel.getPrice(), new SKUPriceModel());
                SKUPriceModel min_model = Collections.min(ajaxPriceRateModel.getPrice(), new SKUPriceModel());
                if (max_model.getPromotionPriceApp().doubleValue() == min_model.getPromotionPriceApp().doubleValue()) {
                    ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(max_model.getPromotionPriceApp().doubleValue()));
                } else {
                    ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(min_model.getPromotionPriceApp().doubleValue()) + " - " + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(max_model.getPromotionPriceApp().doubleValue()));
                }
                // Promotion pricing also sets the text colour and drawable padding, and neither is
                // reset when later calls show a non-promotion price.
                ftv_price_popup.setTextColor(Color.parseColor("#f45b5b"));
                ftv_price_popup.setCompoundDrawablePadding(20);
                // The icon also comes from the first row only: the lightning drawable for a flash
                // sale, otherwise the bell for a presale; with neither, no icon is set.
                if (ajaxPriceRateModel.getPrice().get(0).getFlashSaleID() > 0) {
                    ftv_price_popup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lightning, 0, 0, 0);
                } else if (ajaxPriceRateModel.getPrice().get(0).getPreSaleID() > 0) {
                    ftv_price_popup.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pre_bell, 0, 0, 0);
                }
            } else {
                // A zero promotion price on the first row means the server's formatted PriceSKU
                // string is shown as it is.
                ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
            }
        } else {
            ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
        }

    }

    /**
     * Updates the header picture, and sometimes the host activity's banner, when a tag is picked
     * in the "颜色" row. Selecting shows the value's image; deselecting reloads the first product
     * image. Rows not named "颜色" whose text contains "Custom Colors" take the second branch.
     */
    private void replacePopopTopImage(CtrlFlowTagLayout parent, List<Integer> selectedList, int i, boolean isSelected) {
        TagAdapter adapter = (TagAdapter) parent.getAdapter();
        if (adapter.getmRequired().getName().equals("颜色")) {
            RequiredValue requiredValue = (RequiredValue) parent.getAdapter().getItem(selectedList.get(i));
            String selectUrl = "";

            List<Image> imageList = new ArrayList<>();
            // The URL prefers the value's icon, then its image, and skips values whose URLs are
            // empty or contain "/empty-small" or that are backed by a drawable; example: empty
            // icon and image ".../a.jpg" with drawable 0 gives ".../a.jpg".
            if (isSelected) {
                adapter.displayImageWithRequireValue(requiredValue, iv_goods_img_popup, 90, 120);
                if (TextUtils.isEmpty(requiredValue.getIcon()) || requiredValue.getIcon().contains("/empty-small")) {
                    if (TextUtils.isEmpty(requiredValue.getImage()) || requiredValue.getImage().contains("/empty-small") || requiredValue.getDrawable() != 0) {

                    } else {
                        selectUrl = requiredValue.getImage();
                    }
                } else {
                    selectUrl = requiredValue.getIcon();
                }
                // StringUtil.isSamePic decides whether the picture already appears among the SPU
                // images; only when it does not is the value's first own image put at the front of
                // the banner list.
                boolean isContain = false;
                for (Image image : productResultModel.getSpu().getImages()) {
                    if (StringUtil.isSamePic(image.getSrc(), selectUrl)) {
                        isContain = true;
                        break;
                    }
                }
                List<String> images = requiredValue.getImages();
                if (!isContain && images != null && images.size() > 0) {
                    Image image = new Image();
                    image.setSrc(images.get(0));
                    imageList.add(image);
                }

            } else {
                // Deselecting returns the header to the first product image at 270 by 360, the
                // same size initView used.
                Glide.with(mContext).load(StringUtil.updateImageUrl(productImageList.get(0).getSrc(), 270, 360))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter().dontAnimate()
                        .dontTransform()
                        .error(R.color.common_image_placeholder)
                        .placeholder(R.color.common_image_placeholder)

                        .into(iv_goods_img_popup);
            }

            // The banner is rebuilt only when the clicked ValueID belongs to a Required in a
            // text-list category; the first Required containing that ValueID decides.
            boolean isNeedShowBigPic = false;
            for (Required required : productResultModel.getSpu().getRequireds()) {
                for (RequiredValue value : required.getValues()) {
                    if (value.getValueID().intValue() == requiredValue.getValueID().intValue()) {
                        if (SelectAieaData.CategoryID_text_list.contains(required.getCategoryID())) {
                            isNeedShowBigPic = true;
                        }
                        break;
                    }
                }
            }
            if (isNeedShowBigPic) {
                imageList.addAll(productImageList);
                // A cloned SPU carries the new image list, so the model's own SPU images stay
                // unchanged.
                SPU spu = productResultModel.getSpu().myClone();
                spu.setImages(imageList);
                // This cast requires the popup to have been created with a ProductTerminalActivity
                // context whenever this branch runs.
                ProductTerminalActivity activity = (ProductTerminalActivity) mContext;
                ActivityProductTerminalBinding binding = activity.getBinding();
                if (binding != null) {
                    ProductPriceBiz.bingBanner(binding.terminalBanner, spu);
                }
            }
        } else if (adapter.getmRequired().getName().equals("颜色") || adapter.getmRequired().getText().contains("Custom Colors")) {

            // Here the header shows the main SPU image for the same_as_picture value, an image for
            // values without a drawable, and a colour card for drawable-backed values.
            RequiredValue value = (RequiredValue) parent.getAdapter().getItem(selectedList.get(i));
            if (value.getText().equals(mContext.getString(R.string.same_as_picture))) {

                adapter.displayDefaultImg(productResultModel.getSpu().getImageUrl(), iv_goods_img_popup, 90, 120);


            } else {
                if (value.getDrawable() == 0) {
                    adapter.displayImageWithRequireValue((RequiredValue) parent.getAdapter().getItem(selectedList.get(i)), iv_goods_img_popup, 90, 120);
                } else {
                    adapter.displayColorCardRequireValue((RequiredValue) parent.getAdapter().getItem(selectedList.get(i)), iv_goods_img_popup, 90, 120);
                }
            }

        }

    }


    /**
     * Prices hair choices made in the split rows. Picking a value clears every other row with the
     * same text whose first value has a different surcharge, so only one surcharge tier per option
     * stays selected. Example: picking C in Color{C} (10) clears Color{A,B} (0). Then the SKU
     * price plus all selected surcharges is shown.
     */
    private void setPriceWithHairPiece(CtrlFlowTagLayout parent, List<Integer> selectedList, int i, boolean isSelect) {
        TagAdapter adapter = (TagAdapter) parent.getAdapter();
        if (SelectAieaData.CategoryID_hair.contains(adapter.getmRequired().getCategoryID())) {
            // onItemSelected has already run showOrHideColorOrSize, so the selection model exists
            // on the summary view's tag before this reads it.
            MustSelectContainerModel user_select_model = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
            for (View item_view : item_views) {
                CtrlFlowTagLayout tagLayout = item_view.findViewById(R.id.ftl_select_item_popup);
                if (tagLayout != null) {
                    TagAdapter tagAdapter = (TagAdapter) tagLayout.getAdapter();
                    // Matching by text finds the sibling copies made from the same Required,
                    // including the clicked row itself, which has the same surcharge and is kept.
                    if (adapter.getmRequired().getText().equals(tagAdapter.getmRequired().getText())) {

                        if (tagAdapter.getmRequired().getValues() != null && tagAdapter.getmRequired().getValues().size() > 0) {
                            // Only the first value's surcharge is compared; every value in a split
                            // copy shares one surcharge group, so the first one stands for the
                            // row.
                            if (adapter.getmRequired().getValues().get(0).getIncreasePrice().doubleValue() != tagAdapter.getmRequired().getValues().get(0).getIncreasePrice().doubleValue()) {
                                user_select_model.getList().remove(tagAdapter.getmRequired());
                                FontTextView fontTextView = (FontTextView) item_view.findViewById(R.id.ftv_title_item_popup);
                                // The title keeps only the part before the full-width colon, so
                                // "Color：Red" becomes "Color："; the null tag marks the row as
                                // unchosen for determineFailureRequired.
                                fontTextView.setText(fontTextView.getText().toString().split("：")[0] + "：");
                                fontTextView.setTag(null);
                                tagLayout.setPosition(-1);
                                tagAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }


            // Sorting by Sort gives the same segment order as the SKU specification codes.
            Collections.sort(user_select_model.getList(), new Comparator<Required>() {
                @Override
                public int compare(Required o1, Required o2) {
                    return o1.getSort().intValue() - o2.getSort().intValue();
                }
            });

            String SpecificationCode = "";

            for (Required required : user_select_model.getList()) {
                // Each segment uses RelationKeyID, or KeyID when RelationKeyID is 0, followed by
                // the selected code. Example: KeyID 3 with code 17 and KeyID 5 with code 42 give
                // "3=17&5=42&" before the trailing "&" is cut.
                SpecificationCode += (required.getRelationKeyID() == 0 ? required.getKeyID() : required.getRelationKeyID()) + "=" + required.getSelectRequiredcode() + "&";
            }
            // The trim is guarded because the list can be empty here, giving an empty code string.
            if (SpecificationCode.contains("&")) {
                SpecificationCode = SpecificationCode.substring(0, SpecificationCode.length() - 1);
            }
            // Only an exact string match on the full specification code finds a SKU; a partial
            // selection matches nothing and falls through to the PriceSKU-based display below.
            for (SKU sku : productResultModel.getSpu().getSKU()) {
                if (!sku.getSpecificationCode().equals(SpecificationCode)) {
                    continue;
                }
                for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                    if (model.getSKUID().intValue() == sku.getSKUID()) {
                        ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getActivePriceApp(), 2)));
                        if (user_select_model.getList() != null && user_select_model.getList().size() > 0) {
                            // Surcharges are summed over all selected requireds; example: active
                            // price 50 with surcharges 10 and 5 shows 65, rounded to two decimals.
                            double raisePrice = 0;
                            for (Required required : user_select_model.getList()) {
                                if (required.getValues() != null && required.getValues().size() > 0) {
                                    if (required.getValues().get(0).getIncreasePrice() > 0) {
                                        raisePrice += required.getValues().get(0).getIncreasePrice();
                                    }
                                }
                            }

                            if (raisePrice > 0) {
                                ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round((model.getActivePriceApp() + raisePrice), 2)));
                            }
                        }
                        return;
                    }
                }
            }


            // Without a SKU match, only the first selected Required decides: a surcharge returns
            // after showing PriceSKU plus that surcharge, otherwise the loop shows PriceSKU and
            // moves on to the next entry.
            if (user_select_model.getList() != null && user_select_model.getList().size() > 0) {
                for (Required required : user_select_model.getList()) {
                    RequiredValue requiredValue = required.getValues().get(0);
                    if (requiredValue.getIncreasePrice() > 0) {
                        // The currency symbol is stripped so the remaining numbers can be parsed;
                        // a range such as "30-40" with surcharge 10 is shown as symbol 40, "-",
                        // symbol 50.
                        String priceSKU = productResultModel.getSpu().getPriceSKU().replace(PriceUtil.getCurrencySymbol(), "").trim();
                        String priceStr = "";
                        if (priceSKU.contains("-")) {
                            String[] priceRange = priceSKU.split("-");
                            for (String s : priceRange) {
                                if (TextUtils.isEmpty(priceStr)) {
                                    priceStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(Double.parseDouble(s) + requiredValue.getIncreasePrice());
                                } else {
                                    priceStr += "-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(Double.parseDouble(s) + requiredValue.getIncreasePrice());
                                }
                            }
                        } else {
                            priceStr = PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(Double.parseDouble(productResultModel.getSpu().getPriceSKU().replace(PriceUtil.getCurrencySymbol(), "")) + requiredValue.getIncreasePrice(), 2));
                        }
                        ftv_price_popup.setText(priceStr);
                        return;
                    } else {
                        ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
                    }
                }
            } else {
                ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
            }
        }
    }

    /**
     * Prices non-hair and hair choices from active prices. With a selection and every option group
     * chosen, it shows the exact SKU's active price (sell price when active is 0), or the "-1=-1"
     * SKU's price when no exact match exists; a partial selection shows PriceSKU; no selection
     * shows the active-price range.
     */
    private void setActivePrice(CtrlFlowTagLayout parent, RequiredValue requiredValue, boolean isSelected) {
        MustSelectContainerModel user_select_model = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
        // The comparator never returns 0, which is enough for Collections.max and min to pick an
        // extreme value.
        SKUPriceModel max_sku_price = Collections.max(ajaxPriceRateModel.getPrice(), new Comparator<SKUPriceModel>() {
            @Override
            public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                return o1.getActivePriceApp() - o2.getActivePriceApp() > 0 ? 1 : -1;
            }
        });
        SKUPriceModel min_sku_price = Collections.min(ajaxPriceRateModel.getPrice(), new Comparator<SKUPriceModel>() {
            @Override
            public int compare(SKUPriceModel o1, SKUPriceModel o2) {
                return o1.getActivePriceApp() - o2.getActivePriceApp() > 0 ? 1 : -1;
            }
        });

        // The tag check comes first because the model is created only on the first selection.
        if (ftv_user_selected_popup.getTag() != null && user_select_model.getList().size() >= 1) {

            Collections.sort(user_select_model.getList(), new Comparator<Required>() {
                @Override
                public int compare(Required o1, Required o2) {
                    return o1.getSort().intValue() - o2.getSort().intValue();
                }
            });

            String SpecificationCode = "";

            for (Required required : user_select_model.getList()) {
                SpecificationCode += (required.getRelationKeyID() == 0 ? required.getKeyID() : required.getRelationKeyID()) + "=" + required.getSelectRequiredcode() + "&";
            }


            // The list has at least one entry here, so the string ends in "&" and cutting the last
            // character leaves a valid code.
            SpecificationCode = SpecificationCode.substring(0, SpecificationCode.length() - 1);

            if (isSelectAll()) {

                for (SKU sku : productResultModel.getSpu().getSKU()) {
                    if (!sku.getSpecificationCode().equals(SpecificationCode)) {
                        continue;
                    }
                    for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {

                        if (model.getSKUID().intValue() == sku.getSKUID()) {

                            // A zero active price means no active price applies, so the sell price
                            // is used.
                            ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getActivePriceApp() == 0 ? model.getSellPriceApp() : model.getActivePriceApp(), 2)));
                            if (user_select_model.getList() != null && user_select_model.getList().size() > 0) {

                                // Each selected Required with a positive first-value surcharge
                                // replaces the text, so the figure shown is the base price plus
                                // the surcharge of the last such Required in sort order.
                                for (Required required : user_select_model.getList()) {
                                    if (required.getValues() != null && required.getValues().size() > 0) {
                                        if (required.getValues().get(0).getIncreasePrice() > 0) {

                                            ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(
                                                    DoubleNumberUtils.round((model.getActivePriceApp() == 0 ? model.getSellPriceApp() : model.getActivePriceApp()) + required.getValues().get(0).getIncreasePrice(), 2)));
                                        }
                                    }
                                }
                            }

                            return;
                        }
                    }
                }
                // "-1=-1" is the specification code of the catch-all SKU used when the chosen
                // combination has no SKU of its own.
                for (SKU sku : productResultModel.getSpu().getSKU()) {
                    if (sku.getSpecificationCode().equals("-1=-1")) {

                        for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                            if (model.getSKUID().intValue() == sku.getSKUID().intValue()) {
                                ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getActivePriceApp() == 0 ? model.getSellPriceApp() : model.getActivePriceApp(), 2)));
                            }
                        }
                        return;
                    }
                }

            } else {

                // While some option group is still unchosen, the server's PriceSKU string is
                // shown.
                ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
            }


        } else {


            // A range is shown only when both extremes have an active price; example: 30 and 45
            // give symbol 30, "-", symbol 45.
            if (min_sku_price.getActivePriceApp() != 0 && max_sku_price.getActivePriceApp() != 0) {

                if (min_sku_price.getActivePriceApp().doubleValue() == max_sku_price.getActivePriceApp().doubleValue()) {
                    ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(min_sku_price.getActivePriceApp().doubleValue()));

                } else {
                    ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(min_sku_price.getActivePriceApp().doubleValue()) + "-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(max_sku_price.getActivePriceApp().doubleValue()));

                }

            } else {
                // Otherwise one price is shown: the maximum row's active price, or its sell price
                // when that is 0.
                ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice((max_sku_price.getActivePriceApp() == 0 ? max_sku_price.getSellPriceApp() : max_sku_price.getActivePriceApp()).doubleValue()));

            }


        }
    }

    /**
     * Returns the SKU for the current choice once every option group is chosen, built from the
     * list in its current order (kept sorted by the callers), or the "-1=-1" SKU seen before an
     * exact match; returns null while the choice is incomplete.
     */
    private SKU getSelectSKU() {
        if (isSelectAll()) {
            MustSelectContainerModel user_select_model = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
            String SpecificationCode = "";

            for (Required required : user_select_model.getList()) {
                SpecificationCode += (required.getRelationKeyID() == 0 ? required.getKeyID() : required.getRelationKeyID()) + "=" + required.getSelectRequiredcode() + "&";
            }
            SpecificationCode = SpecificationCode.substring(0, SpecificationCode.length() - 1);
            SKU customSKU = null;
            // An exact match returns at once, so a "-1=-1" SKU listed after it is never preferred.
            for (SKU sku : productResultModel.getSpu().getSKU()) {
                if (sku.getSpecificationCode().equals(SpecificationCode)) {
                    return sku;
                }
                if (sku.getSpecificationCode().equals("-1=-1")) {
                    customSKU = sku;
                }
            }
            return customSKU;
        }
        return null;
    }

    /**
     * Prices from promotion prices and runs only when the first price row has a positive promotion
     * price; it is called after the other pricing methods in onItemSelected, so for promotion
     * products its text is the one left on screen.
     */
    private void setPriceWithFlashPrice(CtrlFlowTagLayout parent, RequiredValue selectedValue, boolean isSelected) {

        if (ajaxPriceRateModel.getPrice().get(0).getPromotionPriceApp() > 0) {
            TagAdapter adapter = (TagAdapter) parent.getAdapter();
            // Hair products are priced like setPriceWithHairPiece but from promotion prices; a
            // surcharge replaces the text, so the last positive surcharge in sort order is the one
            // added.
            if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
                MustSelectContainerModel user_select_model = (MustSelectContainerModel) ftv_user_selected_popup.getTag();

                Collections.sort(user_select_model.getList(), new Comparator<Required>() {
                    @Override
                    public int compare(Required o1, Required o2) {
                        return o1.getSort().intValue() - o2.getSort().intValue();
                    }
                });

                String SpecificationCode = "";

                for (Required required : user_select_model.getList()) {
                    SpecificationCode += (required.getRelationKeyID() == 0 ? required.getKeyID() : required.getRelationKeyID()) + "=" + required.getSelectRequiredcode() + "&";
                }

                if (SpecificationCode.contains("&")) {
                    SpecificationCode = SpecificationCode.substring(0, SpecificationCode.length() - 1);
                }
                // Only an exact code match prices from the SKU; otherwise the fallback below uses
                // PriceSKU.
                for (SKU sku : productResultModel.getSpu().getSKU()) {
                    if (!sku.getSpecificationCode().equals(SpecificationCode)) {
                        continue;
                    }
                    for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                        if (model.getSKUID().intValue() == sku.getSKUID().intValue()) {
                            ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getPromotionPriceApp(), 2)));
                            if (user_select_model.getList() != null && user_select_model.getList().size() > 0) {

                                for (Required required : user_select_model.getList()) {
                                    if (required.getValues() != null && required.getValues().size() > 0) {
                                        if (required.getValues().get(0).getIncreasePrice() > 0) {

                                            ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getPromotionPriceApp() + required.getValues().get(0).getIncreasePrice(), 2)));

                                        }
                                    }
                                }
                            }

                            return;
                        }
                    }
                }

                // The first selected Required with a surcharge returns PriceSKU plus that
                // surcharge; entries without a surcharge show PriceSKU and the loop continues.
                for (Required required : user_select_model.getList()) {
                    RequiredValue requiredValue = required.getValues().get(0);
                    if (requiredValue.getIncreasePrice() > 0) {
                        ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(Double.parseDouble(productResultModel.getSpu().getPriceSKU().replace(PriceUtil.getCurrencySymbol(), "")) + requiredValue.getIncreasePrice(), 2)));
                        return;
                    } else {
                        ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());

                    }
                }
                // With nothing selected, the loop above does not run, so PriceSKU is set here.
                if (user_select_model.getList().size() == 0) {
                    ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
                }


            } else {
                // Non-hair products follow the same order as setActivePrice: exact SKU, then the
                // "-1=-1" SKU, then PriceSKU for a partial choice and a range when nothing is
                // chosen.
                MustSelectContainerModel user_select_model = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
                if (ftv_user_selected_popup.getTag() != null && user_select_model.getList().size() >= 1) {

                    String SpecificationCode = "";

                    for (Required required : user_select_model.getList()) {
                        SpecificationCode += (required.getRelationKeyID() == 0 ? required.getKeyID() : required.getRelationKeyID()) + "=" + required.getSelectRequiredcode() + "&";
                    }


                    SpecificationCode = SpecificationCode.substring(0, SpecificationCode.length() - 1);

                    // Without every group chosen, the code built above is not used and the
                    // PriceSKU string is shown.
                    if (isSelectAll()) {
                        for (SKU sku : productResultModel.getSpu().getSKU()) {
                            if (!sku.getSpecificationCode().equals(SpecificationCode)) {
                                continue;
                            }
                            for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                                if (model.getSKUID().intValue() == sku.getSKUID().intValue()) {

                                    ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getPromotionPriceApp(), 2)));
                                    return;
                                }
                            }
                        }
                        for (SKU sku : productResultModel.getSpu().getSKU()) {
                            if (sku.getSpecificationCode().equals("-1=-1")) {

                                for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                                    if (model.getSKUID().intValue() == sku.getSKUID()) {
                                        ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(DoubleNumberUtils.round(model.getPromotionPriceApp(), 2)));
                                    }
                                }
                                return;
                            }
                        }


                    } else {
                        ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());
                    }


                } else {

                    // The range uses SKUPriceModel's own comparator, as setFtvPriceStyle does.
                    SKUPriceModel max_sku_price = Collections.max(ajaxPriceRateModel.getPrice(), new SKUPriceModel());
                    SKUPriceModel min_sku_price = Collections.min(ajaxPriceRateModel.getPrice(), new SKUPriceModel());
                    if (min_sku_price.getPromotionPriceApp().doubleValue() == max_sku_price.getPromotionPriceApp().doubleValue()) {
                        ftv_price_popup.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(min_sku_price.getPromotionPriceApp().doubleValue()));
                    } else {
                        ftv_price_popup.setText(PriceUtil.getCurrencySymbol() +
                                PriceUtil.getDisplayPrice(min_sku_price.getPromotionPriceApp() + "-" + max_sku_price.getPromotionPriceApp()));
                    }

                }
            }

        }
    }


    /**
     * Receives the result of CustomSizeActivity, which onItemSelected starts with request code 1;
     * the request code is not checked, and only RESULT_OK changes anything. It works on
     * currentCtrlFlowTagLayout, which must still be the size row that opened the screen.
     */
    public void onActivityResult(int requestCode, int resultCode, SPU result) {
        switch (resultCode) {
            case Activity.RESULT_OK:

                // A returned SPU means the custom size was confirmed; a null SPU with RESULT_OK is
                // treated as cancelling the custom size.
                if (result != null) {
                    // The model and mSpu now point to the returned SPU, while the rows built in
                    // initData keep their original Required tags.
                    this.productResultModel.setSpu(result);
                    mSpu = result;
                    // Customize-only requireds are collected from the returned SPU, and the first
                    // one is dropped before each remaining one is added to the selection list.
                    List<Required> select = filterOrCreateData();
                    select.remove(0);
                    for (Required required : select) {
                        setUserSelectedUIAndTag(required, null, true, ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup));
                    }

                    // Position 0 is the custom-size value that filterOrCreateData keeps at the
                    // front of the size row.
                    currentCtrlFlowTagLayout.setPosition(0);
                    ((TagAdapter) currentCtrlFlowTagLayout.getAdapter()).notifyDataSetChanged();

                    ((FontTextView) ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup)).setText(mContext.getString(R.string.size_));


                    // A new value is made only to carry the custom_size text; it becomes the
                    // title's tag, so determineFailureRequired sees the size row as chosen.
                    RequiredValue requirdValue = new RequiredValue();
                    requirdValue.setText(mContext.getString(R.string.custom_size));
                    ((FontTextView) ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup)).append(requirdValue.getText());
                    ((FontTextView) ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup)).setTag(requirdValue);
                    // The size row's Required gets each customize-only code and text appended with
                    // a trailing comma; example: codes "10" and "11" appended to an empty code
                    // give "10,11,".
                    Required custopm_required = ((Required) ((View) currentCtrlFlowTagLayout.getParent()).getTag());

                    for (Required required : select) {
                        if (!TextUtils.isEmpty(required.getSelectRequiredText()) && !TextUtils.isEmpty(required.getSelectRequiredcode())) {
                            custopm_required.setSelectRequiredcode(custopm_required.getSelectRequiredcode() + required.getSelectRequiredcode() + ",");
                            custopm_required.setSelectRequiredText(custopm_required.getSelectRequiredText() + required.getSelectRequiredText() + ",");
                        }
                    }

                } else {
                    // Cancelling removes from the selection both every Required that holds a
                    // custom-size value and the customize-only requireds, then clears the size
                    // row's check, title and tag.
                    List<Required> select = filterOrCreateData();
                    select.remove(0);
                    for (Required required : productResultModel.getSpu().getRequireds()) {
                        for (RequiredValue requiredValue : required.getValues()) {
                            if (requiredValue.getKeyID() == -1) {
                                setUserSelectedUIAndTag(required, null, false, ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup));

                            }
                        }
                    }
                    for (Required required : select) {
                        setUserSelectedUIAndTag(required, null, false, ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup));
                    }
                    currentCtrlFlowTagLayout.setPosition(-1);
                    ((TagAdapter) currentCtrlFlowTagLayout.getAdapter()).notifyDataSetChanged();
                    ((FontTextView) ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup)).setText(mContext.getString(R.string.size_));
                    ((FontTextView) ((View) currentCtrlFlowTagLayout.getParent()).findViewById(R.id.ftv_title_item_popup)).setTag(null);
                    // The header goes back to the SPU's price string because no complete selection
                    // remains.
                    ftv_price_popup.setText(productResultModel.getSpu().getPriceSKU());

                }


                break;

            default:
                break;

        }

    }


    /****************SPEED ADD TO BAG*****************/

    private void openNotificationDialog() {
        // Asks the shopper to allow notifications; confirming calls
        // NotificationsUtil.requestPermission, cancelling does nothing.
        ConfirmDialog dialog = new ConfirmDialog(getContentView().getContext());
        dialog.withTitle(mContext.getString(R.string.would_send_notification)).withContent(mContext.getString(R.string.open_notication_setting)).setListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void onSure() {
                //启动通知权限授权
                NotificationsUtil.requestPermission(getContentView().getContext());
            }

            @Override
            public void onCancle() {
            }
        }).show();
    }

    /**
     * Entry point of the add-to-bag button after the click debounce. Test products lead to the
     * notification or subscription dialogs. Other products must have a choice in every option
     * group, are matched to a SKU and checked against the server's cart count before addToShopCart
     * runs.
     */
    public void addToShopCar() {
        EventUtil.pushClickEvent("add_cart");
        // Test products are never added to the bag; the popup closes and the listener is told
        // through isProductText(true).
        if (productResultModel.getTestProduct()) {
            // Without notification permission the shopper is asked to enable it first, and no
            // stock dialog is shown.
            if (!NotificationsUtil.isNotificationEnabled(getContentView().getContext())) {
                openNotificationDialog();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(getContentView().getContext());
                dialog.withTitle(mContext.getString(R.string.out_of_stock)).
                        withContent(mContext.getString(R.string.this_item_is_out_of_stock)).setCancleBtnText(mContext.getString(R.string.no_thanks)).
                        setSureBtnText(mContext.getString(R.string.ok)).setCanceledOnCilckOutside(false).setListener(new ConfirmDialog.OnSelectListener() {
                    @Override
                    public void onSure() {
                        if (!NotificationsUtil.isNotificationEnabled(getContentView().getContext())) {
                            openNotificationDialog();
                        } else {
                            //启动网络订阅
                            SubScriptTextProduct(productResultModel.getSpu());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancle() {
                        dialog.dismiss();
                    }
                }).setCancelable(true);
                dialog.show();
                // The popup closes right after the dialog is shown, and the dialog's buttons keep
                // working on their own.
                dismiss();
                if (mListener != null) {
                    mListener.isProductText(true);
                }
            }
        } else {
            final MustSelectContainerModel[] mustSelectContainerModel = new MustSelectContainerModel[1];
            // A product without requireds cannot be added, and the shopper sees a toast instead.
            if (productResultModel.getSpu().getRequireds() == null || productResultModel.getSpu().getRequireds().size() == 0) {
                ToastUtils.showToast(R.string.there_are_no_required_area);
            } else {
                boolean isUserHaveSelected = false;
                // Rows are grouped by KeyID in a TreeMap, so groups are checked in ascending KeyID
                // order and the toast names the first unchosen group's text. Split hair copies
                // share a KeyID, so a choice in any copy satisfies the group.
                Map<Integer, List<Required>> select_map = new TreeMap<>();
                for (View view : item_views) {
                    Required required = (Required) view.getTag();
                    if (required != null) {
                        if (select_map.containsKey(required.getKeyID())) {
                            select_map.get(required.getKeyID()).add(required);
                        } else {
                            List<Required> list = new ArrayList<>();
                            list.add(required);
                            select_map.put(required.getKeyID(), list);
                        }
                    }
                }

                mustSelectContainerModel[0] = (MustSelectContainerModel) ftv_user_selected_popup.getTag();

                for (Map.Entry<Integer, List<Required>> entry : select_map.entrySet()) {
                    isUserHaveSelected = false;
                    for (Required required : entry.getValue()) {
                        // For hair products a Required counts only if it is also in the selection
                        // list, since setPriceWithHairPiece removes cleared sibling copies from
                        // that list.
                        if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
                            if (!TextUtils.isEmpty(required.getSelectRequiredText()) && !TextUtils.isEmpty(required.getSelectRequiredcode())
                                    && mustSelectContainerModel[0].getList().contains(required)) {
                                isUserHaveSelected = true;
                            }
                        } else {
                            if (!TextUtils.isEmpty(required.getSelectRequiredText()) && !TextUtils.isEmpty(required.getSelectRequiredcode())) {
                                isUserHaveSelected = true;
                            }
                        }
                    }
                    if (isUserHaveSelected == false) {
                        ToastUtils.showToast(String.format(mContext.getString(R.string.null_is_not_allowed), entry.getValue().get(0).getText()));
                        return;
                    }
                }
                // SKU matching is by segments, ignoring order: selected ["3=17","5=42"] matches a
                // SKU whose code is "5=42&3=17", and also one with further segments.
                List<String> matching_list = MosaicSelectedCodeStringList("", mustSelectContainerModel[0]);
                SKU temp_sku = null;
                aa:
                for (SKU sku : productResultModel.getSpu().getSKU()) {
                    List<String> temp_list = Arrays.asList(sku.getSpecificationCode().split("&"));
                    if (temp_list.containsAll(matching_list)) {
                        temp_sku = sku;
                        break aa;
                    }
                }
                // With no segment match, the "-1=-1" SKU is used as the fallback.
                if (temp_sku == null) {
                    bb:
                    for (SKU sku : productResultModel.getSpu().getSKU()) {
                        if (sku.getSpecificationCode().equals("-1=-1")) {
                            temp_sku = sku;
                            break bb;
                        }
                    }
                }


                if (temp_sku == null) {
                    ToastUtils.showToast(R.string.invalid_parameter);
                    return;
                }

                SKUPriceModel temp_SKUPriceModel = null;
                // The loop does not break, so if several price rows share the SKU ID, the last one
                // is used.
                for (SKUPriceModel skuPriceModel : ajaxPriceRateModel.getPrice()) {
                    if (skuPriceModel.getSKUID().intValue() == temp_sku.getSKUID()) {
                        temp_SKUPriceModel = skuPriceModel;
                    }
                }

                // Without a price row for the chosen SKU the method ends with no message.
                if (temp_SKUPriceModel != null) {
                    SKUPriceModel skuPriceModel = temp_SKUPriceModel;
                    // The code and text stored on the SPU are what AddToShopCartRequestModel
                    // copies into the request.
                    productResultModel.getSpu().setSpecificationCode(MosaicSelectedCodeString("", mustSelectContainerModel[0]));
                    productResultModel.getSpu().setSpecificationText(MosaicSelectedTextString("", mustSelectContainerModel[0]));

                    GetShopCartBuyCountRequestModel requestModel = new GetShopCartBuyCountRequestModel();
                    requestModel.setSkuIds(temp_sku.getSKUID() + "");
                    // The loading dialog is dismissed in both onFailure and onSuccess.
                    LoadDialog.show(contentView.getContext());
                    SKU finalTemp_sku = temp_sku;
                    RetrofitUtils.getInstance()
                            .create(ShowApi.class).getShopCartCount(RetrofitUtils.getRequestBody(requestModel)).enqueue(new MyCallBack<GetShopCartBuyCountResultModel>(GetShopCartBuyCountResultModel.class) {
                        @Override
                        public void onResponse(Call call, Response response) {
                            super.onResponse(call, response);
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LoadDialog.dismiss(contentView.getContext());
                            LogUtil.d(t);
                        }


                        @Override
                        public void onSuccess(GetShopCartBuyCountResultModel getShopCartBuyCountResultModel) {
                            LoadDialog.dismiss(contentView.getContext());
                            // The response maps SKU IDs as strings to counts already in the cart;
                            // a missing map or entry counts as 0.
                            Map<String, Integer> data = getShopCartBuyCountResultModel.getData();
                            int shopCarCount = 0;
                            if (data == null) {
                                shopCarCount = 0;
                            } else if (null == data.get(String.valueOf(finalTemp_sku.getSKUID()))) {
                                shopCarCount = 0;
                            } else {
                                shopCarCount = data.get(String.valueOf(finalTemp_sku.getSKUID()));
                            }
                            // The maximum comes from the amount view, which setBuyCount adjusts
                            // whenever a selection resolves to a SKU.
                            int maxNum = amountView.getMaxValue();
                            int editCount = amountView.getNum();

                            // With the cart already at the limit, nothing is added; the dialog
                            // only offers to open the bag.
                            if (shopCarCount >= maxNum) {
                                //购物车 单个商品 数量 >= 最大购买量

                                new SingleConfirmDialog(amountView.getContext()).withContent(String.format(mContext.getString(R.string.this_product_has), amountView.getMaxValue(), shopCarCount)).
                                        withSureText(mContext.getString(R.string.view_bag)).setListener(new SingleConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        amountView.getContext().startActivity(new Intent(amountView.getContext(), BagActivity.class));

                                    }
                                }).show();
                            } else if (shopCarCount + editCount > maxNum) {
                                // Example: limit 5, 3 in the cart and 4 requested; the dialog
                                // offers to add the remaining 2.
                                LogUtil.d("mytag", "购物车数量+当前选择数》最大购买量");
                                String content = String.format(mContext.getString(R.string.this_product_shopping), maxNum, shopCarCount, maxNum - shopCarCount);
                                int cartCount = shopCarCount;
                                new ConfirmDialog(amountView.getContext()).withContent(content).
                                        setSureBtnText(mContext.getString(R.string.add_en)).
                                        setCancleBtnText(mContext.getString(R.string.repurchase)).setListener(new ConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        // Adds exactly the amount still allowed, computed from the
                                        // cart count captured when the response arrived.
                                        addToShopCart(maxNum - cartCount, skuPriceModel);
                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                }).show();

                            } else if (shopCarCount + editCount <= maxNum) {


                                // Within the limit, the typed quantity is added unchanged.
                                addToShopCart(editCount, skuPriceModel);

                            }

                        }

                    });
                }
            }
        }
    }

    /**
     * Hands the request to the listener and then updates the local UI: the fly-to-bag animation,
     * the global bag count increased by the added quantity, the badge and an add_to_cart analytics
     * event with path and product id.
     */
    private void addToShopCart(int num, SKUPriceModel skuPriceModel) {
        if (null != mListener) {
            productResultModel.getSpu().setShopCount(num);
            mListener.onAddToBagClick(AddToShopCartRequestModel(skuPriceModel, productResultModel.getSpu()));

            AnimationUtil.AddToShopingCart(ftv_addToBag_popup, iv_goto_bag_popup, getContentView().getContext(), click_to_dismiss, iv_goods_img_popup.getDrawable());
            // The count is raised locally by the quantity just sent, not read back from the
            // server.
            Application.instance.BagCount = Application.instance.BagCount + productResultModel.getSpu().getShopCount();
            UnreadMsgUtils.show(iv_shopCar_count_popup, Application.instance.BagCount);
            Bundle bundle = new Bundle();
            bundle.putString("path", "" + pathType);
            bundle.putString("product_id", "" + productResultModel.getSpu().getPID());
            EventUtil.pushEventHasParam("add_to_cart", bundle);


        }
    }

    /**
     * Returns true only when every KeyID group of option rows has a Required with a selected text
     * and code; hair products also need that Required in the selection list. Stops at the first
     * group that fails, and returns false when no row carries a Required.
     */
    private boolean isSelectAll() {
        boolean isUserHaveSelected = false;
        Map<Integer, List<Required>> select_map = new TreeMap<>();
        for (View view : item_views) {
            Required required = (Required) view.getTag();
            if (required != null) {
                if (select_map.containsKey(required.getKeyID())) {
                    select_map.get(required.getKeyID()).add(required);
                } else {
                    List<Required> list = new ArrayList<>();
                    list.add(required);
                    select_map.put(required.getKeyID(), list);
                }
            }
        }


        // For hair products this model is only read after a row has a selected text and code,
        // which means a selection has already created it.
        MustSelectContainerModel mustSelectContainerModel = (MustSelectContainerModel) ftv_user_selected_popup.getTag();
        aa:
        for (Map.Entry<Integer, List<Required>> entry : select_map.entrySet()) {
            for (Required required : entry.getValue()) {
                if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
                    if (!TextUtils.isEmpty(required.getSelectRequiredText()) && !TextUtils.isEmpty(required.getSelectRequiredcode())) {
                        if (mustSelectContainerModel.getList().contains(required)) {
                            isUserHaveSelected = true;
                            break;
                        } else {
                            isUserHaveSelected = false;
                            continue;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(required.getSelectRequiredText()) && !TextUtils.isEmpty(required.getSelectRequiredcode())) {
                        isUserHaveSelected = true;
                        break;
                    }
                }
                // Reaching here means this Required did not qualify, so the flag is reset before
                // the next one in the same group is tried.
                isUserHaveSelected = false;
            }
            if (isUserHaveSelected == false) {
                break aa;
            }
        }
        return isUserHaveSelected;
    }


    /**
     * Handles a tap on a row's details link, using the tag set by showOrHideDetailsText to choose
     * which screen to open.
     */
    public void colorOrSizeDetailsClick(View v) {
        if (v.getTag().toString().equals("Size")|| v.getTag().toString().equals("Measure")) {
            Bundle bundle = new Bundle();
            RxInfo rxInfo = new RxInfo();
            rxInfo.setData(productResultModel.getSpu());
            rxInfo.setType(RxInfo.EVENT_2000);
            // The SPU reaches the next screen through RxBus with EVENT_2000; the intent's bundle
            // stays empty for the size and measure screens.
            RxBus.postDelay(rxInfo);

            v.getContext().startActivity(new Intent(v.getContext(), SpeciFicationAcitivity.class).putExtras(bundle));
        } else if (v.getTag().toString().equals("Color")) {
            Bundle bundle = new Bundle();
            // Hair products send the label of the first listed "发丝材质" value; other products send
            // the label of the first listed "材质" value, or an empty string when there is none.
            if (SelectAieaData.CategoryID_hair.contains(productResultModel.getSpu().getCategoryID())) {
                String hair_Propertie = "";
                aaa1:
                for (Property property : productResultModel.getSpu().getProperties()) {
                    if (property.getName().equals("发丝材质")) {
                        for (PropertyValue propertyValue : property.getValues()) {
                            if (SelectAieaData.Propertie_hair_list_value.contains(propertyValue.getValue())) {
                                hair_Propertie = propertyValue.getLabel();
                                break aaa1;
                            }
                        }
                        break aaa1;
                    }
                }
                bundle.putString("Propertie", hair_Propertie);
            } else {
                String putong_Property = "";
                aaa1:
                for (Property property : productResultModel.getSpu().getProperties()) {
                    if (property.getName().equals("材质")) {
                        for (PropertyValue propertyValue : property.getValues()) {
                            if (SelectAieaData.Propertie_list_name.contains(propertyValue.getValue())) {
                                putong_Property = propertyValue.getLabel();
                                break aaa1;
                            }
                        }
                        break aaa1;
                    }
                }
                bundle.putString("Propertie", putong_Property);
            }
            RxInfo rxInfo = new RxInfo();
            rxInfo.setData(productResultModel.getSpu());
            rxInfo.setType(RxInfo.EVENT_2000);
            RxBus.postDelay(rxInfo);

            // The default colour text recorded by sortByDefaultColor goes along so the details
            // screen knows which colour the product shows by default.
            bundle.putString("default_color", default_color_text);
            v.getContext().startActivity(new Intent(v.getContext(), ProductColorDetailsActivity.class).putExtras(bundle));
        } else if (v.getTag().toString().equals("Verse")) {

            // The verse screen is opened with no extras.
            Intent intent = new Intent(getContentView().getContext(), ChooseVerseActivity.class);

            getContentView().getContext().startActivity(intent);

        }
    }

    /************************* Judge *************************/

    private void determineFailureRequired(CtrlFlowTagLayout currentCtrlFlowTagLayout, RequiredValue click_requiredValue, boolean isSelected) {

        // Recomputes which values in other rows are disabled. Flags are first reset, then every
        // SKU with a false status whose code contains the current key marks the values it contains
        // as disabled. Example: clicking "3=17" with SKU "3=17&5=42" false disables value 5=42 in
        // the other rows.
        for (View item_view : item_views) {
            Required required = (Required) item_view.getTag();
            if (required != null && required.getValues() != null && required.getValues().size() > 0) {
                CtrlFlowTagLayout flowTagLayout = item_view.findViewById(R.id.ftl_select_item_popup);
                FontTextView item_title = item_view.findViewById(R.id.ftv_title_item_popup);
                // On select, every row except the clicked one is reset; on deselect, only rows
                // whose title tag is null, meaning rows without a choice, are reset.
                if (isSelected) {
                    if (!flowTagLayout.equals(currentCtrlFlowTagLayout)) {
                        TagAdapter other_tagAdapter = (TagAdapter) flowTagLayout.getAdapter();
                        for (RequiredValue requiredValue : other_tagAdapter.getmRequired().getValues()) {
                            requiredValue.setDisable(false);
                        }
                    }
                } else {
                    if (item_title.getTag() == null) {
                        TagAdapter other_tagAdapter = (TagAdapter) flowTagLayout.getAdapter();
                        for (RequiredValue requiredValue : other_tagAdapter.getmRequired().getValues()) {
                            requiredValue.setDisable(false);
                        }
                    }
                }
            }
        }

        MustSelectContainerModel mustSelectContainerModel = (MustSelectContainerModel) ftv_user_selected_popup.getTag();

        List<String> Composite_String_list = null;
        // On select the key is the clicked value alone; on deselect it is the whole remaining
        // selection code.
        if (isSelected) {

            Composite_String_list = Arrays.asList((click_requiredValue.getKeyID() + "=" + click_requiredValue.getValueID()).split("&"));
        } else {
            Composite_String_list = Arrays.asList(MosaicSelectedCodeString("", mustSelectContainerModel).split("&"));
        }
        for (SKU sku : productResultModel.getSpu().getSKU()) {
            List<String> sku_SpecificationCode_list = Arrays.asList(sku.getSpecificationCode().split("&"));
            // SKUs with a true status are skipped, so only SKUs with a false status can disable
            // values.
            if (sku.getStatus()) {
                //为可用库存
                continue;
            }
            // containsAll makes this a subset test, so a SKU matches whatever order its segments
            // are in.
            if (sku_SpecificationCode_list.containsAll(Composite_String_list)) {
                for (View item_view : item_views) {
                    Required required = (Required) item_view.getTag();
                    if (required != null && required.getValues() != null && required.getValues().size() > 0) {
                        CtrlFlowTagLayout flowTagLayout = item_view.findViewById(R.id.ftl_select_item_popup);
                        FontTextView item_title = item_view.findViewById(R.id.ftv_title_item_popup);

                        if (isSelected) {
                            if (!flowTagLayout.equals(currentCtrlFlowTagLayout)) {
                                TagAdapter other_tagAdapter = (TagAdapter) flowTagLayout.getAdapter();
                                for (RequiredValue requiredValue : other_tagAdapter.getmRequired().getValues()) {
                                    // Each value is checked as its own "KeyID=ValueID" segment
                                    // against the SKU's segments.
                                    String temp_fail_required = requiredValue.getKeyID() + "=" + requiredValue.getValueID();
                                    List<String> temp_fail_required_array = Arrays.asList(temp_fail_required.split("&"));
                                    if (sku_SpecificationCode_list.containsAll(temp_fail_required_array)) {
                                        //不可用库存
                                        requiredValue.setDisable(true);
                                    }
                                }
                            }
                        } else {
                            if (item_title.getTag() == null) {
                                TagAdapter other_tagAdapter = (TagAdapter) flowTagLayout.getAdapter();
                                for (RequiredValue requiredValue : other_tagAdapter.getmRequired().getValues()) {
                                    String temp_fail_required = requiredValue.getKeyID() + "=" + requiredValue.getValueID();
                                    List<String> temp_fail_required_array = Arrays.asList(temp_fail_required.split("&"));
                                    if (sku_SpecificationCode_list.containsAll(temp_fail_required_array)) {
                                        //不可用库存
                                        requiredValue.setDisable(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every tag change, from taps and from initDefaultSelectedItem. Disabled values are
     * rejected and the row cleared; the custom-size value opens CustomSizeActivity. Otherwise it
     * updates the selection, then image, then each pricing pass (later ones overwrite the price
     * text), then the buy limit, and finally refreshes disabled values.
     */
    @Override
    public void onItemSelected(final CtrlFlowTagLayout parent, List<Integer> selectedList, boolean isSelected) {
        // Recorded before anything else so onActivityResult can find the size row even when the
        // click only opened the custom size screen.
        currentCtrlFlowTagLayout = parent;
        for (int i = 0; i < selectedList.size(); i++) {
            // Items that are not RequiredValue are ignored.
            if (parent.getAdapter().getItem(selectedList.get(i)) instanceof RequiredValue) {
                RequiredValue requiredValue = (RequiredValue) parent.getAdapter().getItem(selectedList.get(i));

                // The pregnant-women path updates only the selection and picture, and returns
                // after the first selected item.
                if (isPregnant_women_product) {
                    if (requiredValue.getDisable()) {
                        ToastUtils.showToast(mContext.getString(R.string.option_not_optional));
                        parent.setPosition(-1);
                        ((TagAdapter) parent.getAdapter()).notifyDataSetChanged();
                        return;
                    }

                    showOrHideColorOrSize(requiredValue, isSelected);
                    replacePopopTopImage(parent, selectedList, i, isSelected);
                    return;

                } else {
                    if (requiredValue.getDisable()) {
                        ToastUtils.showToast(mContext.getString(R.string.option_not_optional));
                        parent.setPosition(-1);
                        ((TagAdapter) parent.getAdapter()).notifyDataSetChanged();
                        return;
                    }
                    // The custom-size value opens the custom size screen for a result and its
                    // check is cleared, so the real choice arrives later in onActivityResult.
                    if (requiredValue.getKeyID() == -1) {
                        Bundle bundle = new Bundle();
                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setData(mSpu);
                        rxInfo.setType(RxInfo.EVENT_2000);
                        // mSpu is posted on RxBus before the screen starts, and the bundle passed
                        // with the intent is empty.
                        RxBus.postDelay(rxInfo);
                        ((Activity) getContentView().getContext()).startActivityForResult(new Intent(getContentView().getContext(), CustomSizeActivity.class).putExtras(bundle), 1);
                        parent.setPosition(-1);
                        ((TagAdapter) parent.getAdapter()).notifyDataSetChanged();
                    }
                    // The selection must be recorded first because every pricing method reads the
                    // selection model from the summary view's tag.
                    if (judgeTagCanSelected(parent, selectedList, i)) {
                        showOrHideColorOrSize(requiredValue, isSelected);
                        replacePopopTopImage(parent, selectedList, i, isSelected);
                        setActivePrice(parent, requiredValue, isSelected);
                        setPriceWithHairPiece(parent, selectedList, i, isSelected);
                        // Runs again after setPriceWithHairPiece may have removed sibling copies
                        // from the selection list, so the summary text is rebuilt from the reduced
                        // list.
                        showOrHideColorOrSize(requiredValue, isSelected);
                        setPriceWithFlashPrice(parent, requiredValue, isSelected);
                        // The quantity limits follow the SKU only once every group is chosen;
                        // until then the previous limits stay.
                        setBuyCount();
                    }
                    // Runs even when the value was rejected, so disabled flags are refreshed for
                    // both selecting and deselecting.
                    determineFailureRequired(parent, requiredValue, isSelected);
                }
            }
        }
    }

    /**
     * Sets the quantity range for the chosen SKU. A buy maximum of 0 means 999, and a flash-sale
     * SKU caps it at its stock. Example: BuyMax 0 and flash stock 7 give selectBuyCount 7 and a
     * maximum of 7. Nothing changes while getSelectSKU returns null.
     */
    private void setBuyCount() {
        SKU sku = getSelectSKU();
        if (sku != null) {
            int max = sku.getBuyMax();
            if (max == 0) {
                max = 999;
            }
            SKUPriceModel priceModel = null;
            for (SKUPriceModel model : ajaxPriceRateModel.getPrice()) {
                if (model.getSKUID().intValue() == sku.getSKUID().intValue()) {
                    priceModel = model;
                    break;
                }
            }
            selectBuyCount = max;
            if (priceModel != null) {
                // Only flash-sale rows are limited by stock; other SKUs keep the buy maximum.
                if (priceModel.getFlashSaleID() > 0) {//掠购
                    if (priceModel.getStock() < max) {
                        selectBuyCount = priceModel.getStock();
                    }
                }
            }
            // The amount view's maximum is the smaller of the buy maximum and selectBuyCount.
            if (max > selectBuyCount) {
                max = selectBuyCount;
            }
            amountView.setMaxValue(max);
            // The minimum comes from the SKU's BuyMin.
            amountView.setMinValue(sku.getBuyMin());
        }
    }

    /**
     * Clamps the typed quantity to selectBuyCount, where 0 means no clamp, stores it on the SPU
     * for the add request and shows the limit text once the quantity reaches a limit. Example:
     * limit 7 and 10 typed gives 7 and the limit text.
     */
    @Override
    public void onAmountChange(View view, int amount) {
        CtrlAmountView ctrlAmountView = (CtrlAmountView) view;
        if (amount > selectBuyCount && selectBuyCount != 0) {
            amount = selectBuyCount;
            ctrlAmountView.setAmount(amount);
        }
        // The SPU's shop count is what AddToShopCartRequestModel sends, and addToShopCart
        // overwrites it when a smaller allowed count is added.
        productResultModel.getSpu().setShopCount(amount);
        if (amount >= ctrlAmountView.getMaxValue()) {
            limitText.setVisibility(View.VISIBLE);
            limitText.setText(String.format(StringUtil.getString(R.string._limited), ctrlAmountView.getMaxValue()));
        } else if (amount >= selectBuyCount) {
            limitText.setVisibility(View.VISIBLE);
            limitText.setText(String.format(StringUtil.getString(R.string._limited), selectBuyCount));
        } else {
            limitText.setVisibility(View.GONE);
        }
    }


    /************************* Click事件 *************************/


    @Override
    public void onClick(View v) {
        // Each clickable view registered in initView or showOrHideDetailsText is dispatched by id.
        switch (v.getId()) {
            case R.id.iv_goto_bag_popup:


                Intent intent = new Intent(Application.instance.getApplicationContext(), BagActivity.class);
                // The bag is started from the application context, which is not an activity, so
                // Android requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Application.instance.getApplicationContext().startActivity(intent);

                break;
            case R.id.ftv_details_container_popup:
                colorOrSizeDetailsClick(v);
                break;
            case R.id.click_to_dismiss:
                if (isShowing()) {
                    this.dismiss();
                }
                break;

            case R.id.iv_dismiss_popup:
                if (isShowing()) {
                    this.dismiss();
                }

                break;
            case R.id.ftv_addToBag_popup:
                // Clicks within 1500 ms of the previous accepted one are ignored; the time is
                // stored after addToShopCar returns, so the window starts after its synchronous
                // work.
                if (System.currentTimeMillis() - last_click_time > 1500) {
                    addToShopCar();
                    last_click_time = System.currentTimeMillis();
                }
                break;

        }

    }

    /**
     * Asks the server whether this device is subscribed to the current selection of a test
     * product. Code 0 leads to startSubScriptTextProduct; code 500 shows the subscribed message
     * without a second request; other codes and JSON errors show nothing.
     */
    private void SubScriptTextProduct(SPU mSpu) {
        IsSubscriptionRequestModel model = new IsSubscriptionRequestModel();
        // The request identifies the device by type 1 and the Firebase instance token, together
        // with the SPU and the current selection's code and text.
        model.setDeviceType(1);
        model.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        model.setSPUID(mSpu.getSPUID());
        model.setSpecificationText(this.MosaicSelectedTextString("", (MustSelectContainerModel) ftv_user_selected_popup.getTag()));
        model.setSpecificationCode(this.MosaicSelectedCodeString("", (MustSelectContainerModel) ftv_user_selected_popup.getTag()));
        RetrofitUtils.getInstance(Application.getContext(), "https://testapi.shop.example/api/Product/IsSubscription/").create(ShowApi.class).
                isTextProductSubscript(RetrofitUtils.getRequestBody(model)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("Code") == 0) {
                        startSubScriptTextProduct(mSpu);
                    } else if (jsonObject.getInt("Code") == 500) {
                        ToastUtils.showToastWithTitleAndMsg(Application.instance, mContext.getString(R.string.subscribe_successfully), mContext.getString(R.string.we_will_send), 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("FanleiMustSelectPopup", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Registers the device for the current selection of a test product and shows the success
     * message on code 0; any other code, unreadable JSON or a network failure shows the
     * subscription-failed toast.
     */
    private void startSubScriptTextProduct(SPU mSpu) {
        AddTestProductSubscriptionRequestModel model = new AddTestProductSubscriptionRequestModel();
        model.setSPUID(mSpu.getSPUID());
        model.setSpecificationCode(MosaicSelectedCodeString("", (MustSelectContainerModel) ftv_user_selected_popup.getTag()));
        model.setSpecificationText(MosaicSelectedTextString("", (MustSelectContainerModel) ftv_user_selected_popup.getTag()));
        model.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        model.setDeviceType(1);
        RetrofitUtils.getInstance(Application.getContext(), "https://api.shop.example/api/Upload/SaveReviewsUpLoadFiles/").
                create(ShowApi.class).
                subscriptTextProduct(RetrofitUtils.getRequestBody(model)).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("Code") == 0) {
                                ToastUtils.showToastWithTitleAndMsg(Application.instance, mContext.getString(R.string.subscribe_successfully), mContext.getString(R.string.we_will_send), 1);

                            } else {
                                ToastUtils.showToast(R.string.sorry_subscript_failed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.sorry_subscript_failed);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(R.string.sorry_subscript_failed);
                    }
                });
    }

    /************************* toString *************************/

    private List<String> MosaicSelectedCodeStringList(String matching, MustSelectContainerModel select_required_container) {
        StringBuilder sb = new StringBuilder(matching);
        // Splits the full selection code into its "key=code" segments for the subset test in
        // addToShopCar.
        return Arrays.asList(MosaicSelectedCodeString(matching, select_required_container).split("&"));
    }

    /**
     * Joins the selection as "key=code" pairs with "&" in list order. The key is the selected
     * value's KeyID, else the Required's KeyID, or RelationKeyID when KeyID is 0. Example: value
     * KeyID 3 with code "17", then KeyID 0 with RelationKeyID 9 and code "4", gives "3=17&9=4". An
     * empty list returns matching unchanged.
     */
    private String MosaicSelectedCodeString(String matching, MustSelectContainerModel select_required_container) {
        StringBuilder sb = new StringBuilder(matching);
        for (Required required : select_required_container.getList()) {
            if (required.getSelectValue() != null) {
                sb.append(required.getSelectValue().getKeyID());
            } else {
                // This fallback prefers KeyID, while the pricing code builders prefer
                // RelationKeyID, so the two can produce different keys for the same Required.
                sb.append(required.getKeyID() == 0 ? required.getRelationKeyID() : required.getKeyID());
            }


            sb.append("=");
            sb.append(required.getSelectRequiredcode());
            sb.append("&");
        }
        // The length check keeps the trailing "&" cut from running on an empty builder.
        if (sb.toString().length() > 0) {
            matching = sb.toString().substring(0, sb.toString().length() - 1);
        }
        LogUtil.d("selectTagCode", matching);
        return matching;
    }

    /**
     * Builds the readable counterpart "text=selectedText" joined by "&", in list order, stored
     * with the add request and sent with subscriptions.
     */
    private String MosaicSelectedTextString(String matching, MustSelectContainerModel select_required_container) {
        StringBuilder sb = new StringBuilder(matching);
        for (Required required : select_required_container.getList()) {
            sb.append(required.getText());
            sb.append("=");
            sb.append(required.getSelectRequiredText());
            sb.append("&");
        }
        if (sb.toString().length() > 0) {
            matching = sb.toString().substring(0, sb.toString().length() - 1);
        }

        LogUtil.d("selectTagText", matching);
        return matching;
    }

    /**
     * Fills the add-to-cart request from the SPU, the chosen SKU's price row and the popup's unit
     * size; the specification code and text were set on the SPU by addToShopCar and the quantity
     * by addToShopCart.
     */
    private AddToShopCartRequestModel AddToShopCartRequestModel(SKUPriceModel skuPriceModel, SPU spu) {
        AddToShopCartRequestModel addToShopCartRequestModel = new AddToShopCartRequestModel();
        addToShopCartRequestModel.setPlatform(AppContext.Platform);
        addToShopCartRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
        addToShopCartRequestModel.setPID(spu.getPID());
        addToShopCartRequestModel.setSPUID(spu.getSPUID());
        addToShopCartRequestModel.setLeiMuIds(StringUtil.arrIntToString(spu.getLeiMuIds()));
        addToShopCartRequestModel.setLeiMuLeafIds(StringUtil.arrIntToString(spu.getLeiMuLeafIds()));
        addToShopCartRequestModel.setCategoryId(spu.getCategoryID());
        addToShopCartRequestModel.setSpecificationCode(spu.getSpecificationCode());
        addToShopCartRequestModel.setSpecificationText(spu.getSpecificationText());
        // Flash-sale and daily-special IDs come from the price row, so the cart entry is tied to
        // the offer of the chosen SKU.
        addToShopCartRequestModel.setFlashSaleId(skuPriceModel.getFlashSaleID());
        addToShopCartRequestModel.setDailySpecialId(skuPriceModel.getDailySpecialID());
        addToShopCartRequestModel.setSkuId(skuPriceModel.getSKUID());
        addToShopCartRequestModel.setDefaultColorCode(productResultModel.getDefalutColorCode());
        // Increase ID, leave message, fast PayPal flag and shop type are fixed values for every
        // request from this popup.
        addToShopCartRequestModel.setIncreaseId(0);
        addToShopCartRequestModel.setLeaveMessage("");
        addToShopCartRequestModel.setProductFastPaypal(false);
        addToShopCartRequestModel.setShopCount(spu.getShopCount());
        addToShopCartRequestModel.setShopType(1);
        addToShopCartRequestModel.setUnitSize(unitSize);

        return addToShopCartRequestModel;
    }


    /**
     * Only asks the runtime to collect garbage; views, listeners and the model are left as they
     * are.
     */
    public void clear() {
        System.gc();
    }

    /************************* 销毁 *************************/
    public void onDestroy() {
        System.gc();
    }

    /*******选择的model类*********/
    private class MustSelectContainerModel {
        /**
         * The selected requireds, kept sorted by Sort and with at most one entry per KeyID when
         * added through setUserSelectedUIAndTag; it is created non-null, so setList and the list
         * constructor append to it instead of replacing it.
         */
        private List<Required> list = new ArrayList<>();

        public MustSelectContainerModel() {

        }

        public MustSelectContainerModel(List<Required> list) {
            if (this.list == null) {
                this.list = list;
            } else {
                this.list.addAll(list);
            }
        }

        /**
         * Starts the selection with a single Required by appending it to the empty list.
         */
        public MustSelectContainerModel(Required required) {
            List<Required> temp = new ArrayList<>();
            temp.add(required);
            setList(temp);

        }

        public List<Required> getList() {
            return list;
        }

        public void setList(List<Required> list) {
            if (this.list == null) {
                this.list = list;
            } else {
                this.list.addAll(list);
            }
        }
    }

    /**
     * Implemented by the host: onAddToBagClick receives the built request for the actual add, and
     * isProductText(true) reports that a test product's out-of-stock dialog replaced the popup.
     */
    public interface OnAddToBagClickListener {
        void onAddToBagClick(AddToShopCartRequestModel model);

        void isProductText(boolean isTestProduct);
    }
}
