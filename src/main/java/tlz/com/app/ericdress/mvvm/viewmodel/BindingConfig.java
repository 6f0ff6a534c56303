/*
 * Static data-binding adapters that layout XML reaches by attribute name. Each one either fills a
 * view from a model or attaches a listener that writes user input back into that model, posts an
 * event, or starts another screen. Cart rows flow to EventBus events, to a throwaway
 * BagOperationViewModel, or to fields on ShopCartInnerProductModel. Credit card fields write into
 * the paydetail of a CreditCardViewModel and flip its card layout on focus. Product taps build a
 * ProductRequestModel plus extras for ProductTerminalActivity. Shared state is the static
 * shouldStopChange guard and Application.lastClickTime, which debounces several click handlers
 * together.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.AppManager;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.IsFastClickUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.Ex.BandCardEditTextEx;
import tlz.com.app.ericdress.custom.Ex.GridViewWithHeaderAndFooterEx;
import tlz.com.app.ericdress.custom.Ex.ImageViewEX;
import tlz.com.app.ericdress.custom.Ex.ListViewEx;
import tlz.com.app.ericdress.custom.Ex.SwipeMenuLayoutEx;
import tlz.com.app.ericdress.custom.ctrl.CtrlAmountView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnBannerListener;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnLoadImageListener;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.ItemProductDetailActiveBinding;
import tlz.com.app.ericdress.enums.EOrder_Shopcart_ItemType;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ShopCarOperationRequestModel;
import tlz.com.app.ericdress.models.ResultModel.Ad_info_listViewModel;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.IndexResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelHis;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarDeleteRequestEvent;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LiveMessageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SpecialProductListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.ListAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.HomeGalleryAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ProductActiveDialogFragment;
import tlz.com.app.ericdress.mvvm.view.widget.SplitImageView;
import tlz.com.app.ericdress.mvvm.viewbiz.HomeBiz;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Holder for binding adapters only: every member is static, so no instance is ever needed, and the
 * data binding compiler calls these methods whenever a bound attribute value changes. A View keeps
 * only one click, focus-change or similar listener, so each rebind replaces the listener set by
 * the previous bind. Text watchers are the exception, because addTextChangedListener adds another
 * watcher instead of replacing one.
 */
public class BindingConfig implements Serializable {
    /**
     * 重新加载点击事件
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setReload"})
    public static void setReload(View view, final BaseViewModel viewModel) {

        // The listener captures the view model passed at bind time, so a click re-runs onLoad on
        // that same instance. If the layout later binds a different model, this adapter runs again
        // and the new listener replaces the old one.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onLoad();
            }
        });

    }

    /**
     * 登录绑定click事件
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setSignInClick"})
    public static void setSignInClick(View view, final BagViewModel viewModel) {

        // Login is started through the bag fragment, not its activity, so LoginActivty's result
        // comes back to the fragment's onActivityResult with request code 3. The "bagcar" extra
        // marks which entry point launched the login. The special-bag variant below sends
        // "specialbagcar" under the same key.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(viewModel.getBagFragment().getContext(), LoginActivty.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("bagcar", "bagcar");
                intent.putExtras(mBundle);
                viewModel.getBagFragment().startActivityForResult(intent, 3);
            }
        });

    }

    /**
     * 登录绑定click事件
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setSpecialSignInClick"})
    public static void setSpecialSignInClick(View view, final BagSpecialViewModel viewModel) {

        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike setSignInClick, the intent context here comes from getmActivity() instead
                // of getContext(). The launch still goes through the fragment, so the result
                // returns to it with request code 3.
                Intent intent = new Intent(viewModel.getBagFragment().getmActivity(), LoginActivty.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("bagcar", "specialbagcar");
                intent.putExtras(mBundle);
                viewModel.getBagFragment().startActivityForResult(intent, 3);
            }
        });

    }

    /**
     * 修改购物车页面勾选
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setChoice"})
    public static void setChoice(View view, final ShopCartInnerProductModel viewModel) {
        // The view's selected state is synced to getChoice() on every bind, so a recycled row
        // shows this item's choice instead of the one left over from the item it showed before.
        if (viewModel.getChoice()) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the model rather than the view, so the model stays the source
                // of truth. The view and the model are flipped together in each branch, so this
                // path can't leave them disagreeing.
                if (viewModel.getChoice()) {
                    v.setSelected(false);
                    viewModel.setChoice(false);
                } else {
                    v.setSelected(true);
                    viewModel.setChoice(true);
                }
            }
        });

    }

    /**
     * 购物车商品收藏
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setFavorite"})
    public static void setFavorite(View view, final ShopCartInnerProductModel viewModel) {
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request model takes a list of string IDs, so this single item's ShopCartID
                // is turned into a string and wrapped in a one-element list. For example, ID 42
                // becomes ["42"].
                ShopCarOperationRequestModel shopCarDeleteRequestModel = new ShopCarOperationRequestModel();
                List<String> ShopCartIDList = new ArrayList<>();

                ShopCartIDList.add(viewModel.getShopCartID()+"");
                shopCarDeleteRequestModel.setShopCartIDList(ShopCartIDList);
                // A new BagOperationViewModel is created for each click and is separate from the
                // screen's BagViewModel. Whatever it does after bagAddFavorite is handled inside
                // that instance, not by the fragment's view model.
                BagOperationViewModel bagOperationViewModel = new BagOperationViewModel<>();
                bagOperationViewModel.bagAddFavorite(shopCarDeleteRequestModel);
            }
        });

    }


    /**
     * 购物车删除商品
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setDel"})
    public static void setDel(View view, final ShopCartInnerProductModel viewModel) {

        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here removes the item. A ShopCarDeleteRequestEvent wrapping the row's
                // model is posted on the default EventBus, and a registered subscriber does the
                // deletion. Without a subscriber, the click has no visible effect.
                EventBus.getDefault().post(new ShopCarDeleteRequestEvent(viewModel));
            }
        });

    }


    /**
     * 添加收藏
     *
     * @param view
     * @param shopCartInnerProductModel
     */
    @BindingAdapter({"addFravorite"})
    public static void addFravoriteViewOnClick(View view, final ShopCartInnerProductModel shopCartInnerProductModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post happens only when IsFastClickUtil.isFastClick() returns true. The cart
                // model itself is posted as the event, so subscribers must listen for
                // ShopCartInnerProductModel rather than a dedicated event class.
                if (IsFastClickUtil.isFastClick()) {
                    EventBus.getDefault().post(shopCartInnerProductModel);
                }
            }
        });

    }


    /**
     * 结算点击，已登录时进入配送页面
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setChackOutClick"})
    public static void setChackOutClick(View view, final BagViewModel viewModel) {
        // The view model's login flag is read at click time, not at bind time, so the same
        // listener behaves differently after the user signs in.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login flag is false the click does nothing. When it is true,
                // ShippingActivity is started through the bag fragment with request code 3, the
                // same code used by the login launches above.
                if (viewModel.getStatusLogin().get()){
                    viewModel.getBagFragment().startActivityForResult(new Intent(viewModel.getBagFragment().getContext(), ShippingActivity.class), 3);
                }

            }
        });

    }

    /**
     * 设置侧滑菜单开关
     *
     * @param view
     */
    @BindingAdapter(value = {"isswipeEnable"})
    public static void isswipeEnable(View view, boolean isenable) {
        ((SwipeMenuLayoutEx) view).setSwipeEnable(!isenable);
    }

    /**
     * 关闭侧滑
     *
     * @param view
     */
    @BindingAdapter(value = {"smoothClose"})
    public static void smoothClose(View view, boolean isenable) {
        // Only a true value closes the menu. False does nothing, and it does not open the menu.
        if (isenable) {
            ((SwipeMenuLayoutEx) view).smoothClose();

        }
    }

    /**
     * 设置购物车数量控件,
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setAmountView"})
    public static void setAmountView(View view, final ShopCartInnerProductModel viewModel) {
        ((CtrlAmountView) view).setGoods_storage(99);
        ((CtrlAmountView) view).getEtAmount().setTextSize(12);
        ((CtrlAmountView) view).setAmount(viewModel.getBuyCount());
        ((CtrlAmountView) view).setOnAmountChangeListener(new CtrlAmountView.OnAmountChangeListener() {
            // Fired by CtrlAmountView after the user changes the quantity within the limits set
            // above, including the storage cap of 99.
            @Override
            public void onAmountChange(View view, int amount) {
                // The count and the line total are written back to the model together, so other
                // bindings on this row read matching values. The total is amount times unit price,
                // for example 3 × 12.5 = 37.5.
                viewModel.setBuyCount(amount);
                viewModel.setLastPrice((amount * viewModel.getUnitPrice()));
            }
        });

    }

    /**
     * 设置购物车数量控件,
     *
     * @param view
     * @param viewModel
     */
    @BindingAdapter(value = {"setCarAmountView"})
    public static void setCarAmountView(View view,
                                        final ShopCartInnerProductModel viewModel) {
        // 初始化控件
        ((CtrlAmountView) view).setGoods_storage(999);
        ((CtrlAmountView) view).getEtAmount().setTextSize(12);
        ((CtrlAmountView) view).setAmount(viewModel.getBuyCount());
        // The minimum always comes from the model. The maximum is applied below only for flash_buy
        // items with stock, so other item types keep the limit set by setGoods_storage(999).
        int max = viewModel.getMaxBuyCount();
        int min = viewModel.getMinBuyCount();

        final CtrlAmountView amountView = (CtrlAmountView) view;

        // The minimum is applied on every bind, so a recycled view never keeps the previous item's
        // minimum.
        amountView.setMinValue(min);
        // The promotion stock must be a positive value, and the item must be a flash_buy type.
        // Otherwise setMaxValue is never called here.
        if (viewModel.getItemType() == EOrder_Shopcart_ItemType.flash_buy

                && viewModel.getPromotionProductStock().intValue() > 0) {

            // The cap is the smaller of promotion stock and MaxBuyCount. With stock 5 and max 10
            // the limit is 5; with stock 20 and max 10 it is 10. The two branches together cover
            // every value, so the else-if acts like a plain else.
            int maxbag = viewModel.getPromotionProductStock();

            // 如果大于最大限制 改为 最大限制量
            if (maxbag <= max) {
                amountView.setMaxValue(maxbag);
            } else if (maxbag > max) {
                amountView.setMaxValue(max);
            }
        }
    }

    /**
     * Keeps paydetail's CVC equal to the field text and turns the card layout when the field gains
     * focus. Each call adds one more TextWatcher to the EditText.
     */
    @BindingAdapter(value = {"setCardCVCEditText"})
    public static void setCardCVCEditText(View view, CreditCardViewModel creditCardViewModel) {

        // The raw parameter is assigned to a typed, final local so the anonymous listeners can
        // capture it and paydetail.get() returns the typed payment model.
        final CreditCardViewModel<tlz.com.app.ericdress.models.WorldPayModel> credit = creditCardViewModel;


        ((EditText) view).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Partial CVC text of one or two characters is skipped here. afterTextChanged runs
                // after this method for the same edit and stores the text without a length check,
                // so the stored CVC always ends up equal to the field, including an empty one.
                if (((EditText) view).getText().toString().length() > 2) {
                    credit.paydetail.get().setCvc(((EditText) view).getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                credit.paydetail.get().setCvc(((EditText) view).getText().toString());
            }
        });

        ((EditText) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // This field flips the layout only when getFrontVisibility() is false, while
                    // the date, name and number fields flip only when it is true. Because
                    // toggleDown switches sides, focusing the CVC field and focusing the other
                    // fields drive the card to opposite faces.
                    if (!credit.getCtrlFlipLayout().getFrontVisibility()) {
                        credit.getCtrlFlipLayout().toggleDown();
                    }
                }
            }
        });
    }

    /**
     * Static re-entry guard for the date watcher. Calling setText inside afterTextChanged fires
     * afterTextChanged again, and the flag makes that nested call return at once. Being static, it
     * is shared by every date field bound through this class.
     */
    public static boolean shouldStopChange = false;

    @BindingAdapter(value = {"setCardDateEditText"})
    public static void setCardDateEditText(View view, CreditCardViewModel creditCardViewModel) {

        final CreditCardViewModel<tlz.com.app.ericdress.models.WorldPayModel> credit = creditCardViewModel;

        ((EditText) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order for one keystroke: the flag is false, so the outer call sets it to true
                // and reformats. setText then triggers the nested call, which sees true, resets it
                // to false and returns. Control then goes back to the outer call, and the flag is
                // false again for the next keystroke.
                if (shouldStopChange) {
                    shouldStopChange = false;
                    return;
                }
                shouldStopChange = true;
                // All slashes are removed first, so the slash is put back in one fixed place no
                // matter where the user typed or deleted one. For example, "1/22" and "12/2" both
                // become "122".
                String valueStr = s.toString().trim().replaceAll("/", "");
                int len = valueStr.length();
                StringBuilder sb = new StringBuilder();


                // A slash is added after the second digit only when more digits follow. "122"
                // becomes "12/2", "1225" becomes "12/25" and "122025" becomes "12/2025". "12"
                // stays "12", so backspacing over the slash doesn't have it put straight back.
                for (int i = 0; i < len; i++) {
                    sb.append(valueStr.charAt(i));
                    if (i == 1 && i != len - 1) {
                        sb.append("/");
                    }
                }
                //要先获取最新EditText的长度字符串否则光标位置不对
                int courPos = sb.length();

                ((EditText) view).setText(sb.toString());
                //设置光标显示在字符串最后
                ((EditText) view).setSelection(courPos);
                // The reformatted text is tested against both expiry formats through TimeUtil. The
                // single | evaluates both checks, and either match counts as valid.
                boolean istimeone = TimeUtil.isTimeMMyy(((EditText) view).getText().toString());
                boolean istimyear = TimeUtil.isTimeMMyyyy(((EditText) view).getText().toString());

                // Only a valid date is copied into paydetail. Invalid text just gets the error
                // border, so paydetail keeps the last valid expiry date.
                if (istimeone | istimyear) {

                    ((EditText) view).setBackgroundResource(R.drawable.textview_card_border);
                    credit.paydetail.get().setExpiryMonthYear(((EditText) view).getText().toString());
                } else {

                    ((EditText) view).setBackgroundResource(R.drawable.textview_error_border);

                }

            }
        });

        ((EditText) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On gaining focus the card is turned only if its front is showing, and the normal
                // border replaces any error border so the user isn't shown a stale error while
                // editing.
                if (hasFocus) {
                    if (credit.getCtrlFlipLayout().getFrontVisibility()) {
                        credit.getCtrlFlipLayout().toggleDown();
                    }
                    ((EditText) view).setBackgroundResource(R.drawable.textview_card_border);
                } else {

                    // On losing focus, text of four characters or fewer is marked as an error
                    // without calling TimeUtil. Since the watcher inserts a slash, "12/25" has
                    // length 5, so the shortest complete MM/yy form passes this length gate.
                    if (((EditText) view).getText().toString().length() > 4) {

                        boolean istimeone = TimeUtil.isTimeMMyy(((EditText) view).getText().toString());
                        boolean istimyear = TimeUtil.isTimeMMyyyy(((EditText) view).getText().toString());

                        if (istimeone | istimyear) {
                            ((EditText) view).setBackgroundResource(R.drawable.textview_card_border);
                            credit.paydetail.get().setExpiryMonthYear(((EditText) view).getText().toString());
                        } else {
                            ((EditText) view).setBackgroundResource(R.drawable.textview_error_border);
                        }
                    } else {
                        ((EditText) view).setBackgroundResource(R.drawable.textview_error_border);
                    }
                }
            }
        });
    }

    /**
     * Copies the cardholder name into paydetail with no validation, both on every edit and again
     * when the field loses focus, and turns the card layout on focus.
     */
    @BindingAdapter(value = {"setCardNameEditText"})
    public static void setCardNameEditText(View view, CreditCardViewModel creditCardViewModel) {

        final CreditCardViewModel<tlz.com.app.ericdress.models.WorldPayModel> credit = creditCardViewModel;

        ((EditText) view).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                credit.paydetail.get().setCardHolderName(((EditText) view).getText().toString());

            }
        });

        ((EditText) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule as the date and number fields: the layout is toggled only while
                // its front is visible.
                if (hasFocus) {
                    if (credit.getCtrlFlipLayout().getFrontVisibility()) {
                        credit.getCtrlFlipLayout().toggleDown();
                    }
                } else {
                    // Storing the name again on focus loss repeats what afterTextChanged already
                    // did, so paydetail holds the current text even if the two paths run in either
                    // order.
                    credit.paydetail.get().setCardHolderName(((EditText) view).getText().toString());
                }
            }
        });
    }

    /**
     * Card-number input is handled by BandCardEditTextEx's own listener instead of a TextWatcher.
     * This adapter only stores what that listener reports and turns the card layout on focus.
     */
    @BindingAdapter(value = {"setBandCardEditText"})
    public static void setBandCardEditText(View view, CreditCardViewModel creditCardViewModel) {

        final CreditCardViewModel<tlz.com.app.ericdress.models.WorldPayModel> credit = creditCardViewModel;

        ((BandCardEditTextEx) view).setBankCardListener(new BandCardEditTextEx.BankCardListener() {

            @Override
            public void success(String type) {
                // The detected card type string is stored as reported. failure() below is empty,
                // so a later failed detection leaves the previously stored type unchanged.
                credit.paydetail.get().setCreditCardType(type);
            }

            @Override
            public void failure() {

            }

            @Override
            public void changetext(String s) {
                // The number stored is exactly the string passed by BandCardEditTextEx, which may
                // be formatted differently from the raw keystrokes.
                credit.paydetail.get().setCardNumber(s);
            }
        });
        ((BandCardEditTextEx) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule as the name and date fields: the layout is toggled only while
                // its front is visible.
                if (hasFocus) {
                    if (credit.getCtrlFlipLayout().getFrontVisibility()) {
                        credit.getCtrlFlipLayout().toggleDown();
                    }
                }
            }
        });
    }

    /**
     * Sets the left padding in dp from the length of the number string, after dip2px converts dp
     * to pixels. Lengths outside 14 to 23 match no case, so the padding from the previous bind or
     * the layout stays.
     */
    @BindingAdapter(value = {"setCreditMarginText"})
    public static void setCreditMarginText(View view, String num) {


        // Examples: lengths 14, 15, 16 and 18 give 20 dp, 17 gives 22 dp, 19 and 20 give 16 dp,
        // and 21 to 23 give 5 dp. A null num would fail on length(), so callers must bind a
        // string.
        switch (num.length()) {
            case 14:
            case 15:
            case 16:
            case 18:


                ((TextView) view).setPadding(ToolsUtil.dip2px(view.getContext(), 20), 0, 0, 0);
                break;
            case 17:
                ((TextView) view).setPadding(ToolsUtil.dip2px(view.getContext(), 22), 0, 0, 0);
                break;
            case 19:
            case 20:
                ((TextView) view).setPadding(ToolsUtil.dip2px(view.getContext(), 16), 0, 0, 0);
                break;
            case 21:
            case 22:
            case 23:
                ((TextView) view).setPadding(ToolsUtil.dip2px(view.getContext(), 5), 0, 0, 0);
                break;

        }
    }

    /**
     * Applies the card-number font and picks a text size from the string length. The typeface is
     * created from assets on every bind.
     */
    @BindingAdapter(value = {"setCreditTextSize"})
    public static void setCreditTextSize(View view, String num) {


        // createFromAsset throws if the asset path is not packaged under assets, so the font file
        // must ship with the app.
        Typeface typeFace =
                Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OCRAEXT.ttf");

        ((TextView) view).setTypeface(typeFace);

        // TextView.setTextSize(float) uses sp units. Lengths 14 to 16 give 30 sp, 17 to 20 give 24
        // sp, and 21 to 23 give 22 sp. Any other length, including the short partial input while
        // typing, falls to the default of 24 sp.
        switch (num.length()) {
            case 14:
            case 15:
            case 16:
                ((TextView) view).setTextSize(30);
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                ((TextView) view).setTextSize(24);
                break;
            case 21:
            case 22:
            case 23:
                ((TextView) view).setTextSize(22);
                break;
            default:
                ((TextView) view).setTextSize(24);
                break;
        }
    }

    /**
     * Maps the card type string reported by the number field to a brand image. Matching is exact
     * and case-sensitive.
     */
    @BindingAdapter({"setCardImageView"})
    public static void setCardImageView(View view, String type) {
        ImageView headView = (ImageView) view;
        // Empty, null or unrecognised types hide the image with GONE rather than INVISIBLE, so the
        // surrounding layout collapses the space.
        if (!TextUtils.isEmpty(type)) {
            headView.setVisibility(View.VISIBLE);
            if ("VISA".equals(type)) {
                headView.setImageResource(R.mipmap.visa_light);
            } else if ("MASTER".equals(type)) {
                headView.setImageResource(R.mipmap.master_card_light);
            } else if ("AMERICAN_EXPRESS".equals(type)) {
                headView.setImageResource(R.mipmap.american_express_light);
            } else if ("JCB".equals(type)) {
                headView.setImageResource(R.mipmap.card_jcb);
            } else if ("DINERS_CLUB".equals(type)) {
                headView.setImageResource(R.mipmap.diners_club_light);
            } else if ("MAESTRO".equals(type)) {
                headView.setImageResource(R.mipmap.maestro_light);
            } else {
                headView.setVisibility(View.GONE);
            }
        } else {
            headView.setVisibility(View.GONE);
        }

    }


    /**
     * Shows the view only while the flag is true. GONE, not INVISIBLE, is used for false, so the
     * view takes no layout space.
     */
    @BindingAdapter({"setAnimImg"})
    public static void setAnimImg(View view, boolean onClickAddToBag) {
        if (onClickAddToBag) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds a vertical stack of ad images from scratch on each bind. Views that are not
     * LinearLayouts are ignored, and a null or empty list leaves the layout cleared.
     */
    @BindingAdapter(value = {"setAdImg"})
    public static void setAdImg(View view, List<Ad_info_listViewModel> middleadList) {
        if (view instanceof LinearLayout) {
            LinearLayout group = (LinearLayout) view;
            //清除已经存在的图
            group.removeAllViews();
            // The layout was cleared just above, so a null or empty list leaves it empty rather
            // than showing the previous ads.
            if (middleadList != null&&middleadList.size()>0) {
                for (Ad_info_listViewModel adModel : middleadList) {
                    // One SplitImageView is created per ad, in list order. Its image is loaded to
                    // fit the width, and it is added to the group before its URLs and listener are
                    // set.
                    SplitImageView imageViewEX = new SplitImageView(group.getContext());
                    GlideUtil.loadIntoUseFitWidth(view.getContext(),adModel.getSrc(), imageViewEX);
                    group.addView(imageViewEX);

                // A non-empty hot-area list takes precedence over the single href. setUrlList is
                // given either the list or the one link, and SplitImageView decides which URL a
                // tap resolves to.
                if (adModel.getHotAreaList()!=null&&adModel.getHotAreaList().size()>0){
                    imageViewEX.setUrlList(adModel.getHotAreaList());
                }else {
                    imageViewEX.setUrlList(adModel.getHref());
                }
                    // The listener receives the URL that SplitImageView picked for the tapped spot
                    // and hands it to HomeBiz.adJump together with the tapped view.
                    imageViewEX.setOnWhereClickListener(new SplitImageView.OnWhereClickListener() {
                        @Override
                        public void onClick(View view, String Url) {
                            HomeBiz.adJump(view, Url);
                        }
                    });

                }
            }

        }
    }


    /**
     * Shows a horizontal gallery strip, or hides the RecyclerView when the list is null or empty.
     */
    @BindingAdapter(value = {"setGalleryList"})
    public static void setGalleryList(final RecyclerView recyclerView, final List<GalleryListBean> galleryList) {
        // A new layout manager and adapter are created on every non-empty bind, so scroll position
        // and adapter state do not survive a rebind.
        if (galleryList != null&&galleryList.size()!=0) {
            recyclerView.setVisibility(View.VISIBLE);
            Context context = recyclerView.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Each bean is bound into item_gallery_home through the BR.galleryBean variable. That
            // layout must declare a variable with that name.
            MyMvvmAdapter<GalleryListBean> adapter = new MyMvvmAdapter<>(context, galleryList, R.layout.item_gallery_home,BR.galleryBean);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Promotion block on the product page. It shows at most two activities that have tips; a tap
     * opens either the single activity's product list or a dialog listing every activity with
     * tips.
     */
    @BindingAdapter(value = {"setProductActiveList"})
    public static void setProductActiveList(final LinearLayout view, final List<ActiveInfoBean> activeList) {
        if (activeList != null&&activeList.size()!=0) {
            TextView textView = view.findViewById(R.id.ftv_active_title);
            ImageView iv_active_detail = view.findViewById(R.id.iv_active_detail);
            // The title count comes from the full activeList, including entries without tips. The
            // title can therefore say 3 while only two rows are shown.
            textView.setText(String.format(view.getContext().getString(R.string._promotion_),activeList.size()+""));

            final List<ActiveInfoBean> mDataList = new ArrayList<>();
            final List<Integer> mutexList = new ArrayList<>();
            // One pass builds two lists. mDataList keeps only entries with non-empty tips.
            // mutexList collects every integer parsed from each entry's DiscountTypeExcludeJSON.
            for (ActiveInfoBean bean : activeList) {
                if (!TextUtils.isEmpty(bean.getTips())) {
                    mDataList.add(bean);
                }
                //mutex
                try {
                    // Each entry is parsed in its own try, so one bad JSON string doesn't stop the
                    // loop. For a null or empty string Gson returns null, and addAll(null) then
                    // throws; the same catch swallows that, so such an entry adds nothing.
                    List<Integer> list = new Gson().fromJson(bean.getDiscountTypeExcludeJSON(),
                            new TypeToken<List<Integer>>() {
                    }.getType());
                    mutexList.addAll(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Entries without tips don't count here. If none of the activities has tips, the whole
            // block is hidden even though activeList is non-empty.
            if (mDataList.size()>0){
                view.setVisibility(View.VISIBLE);
                // At most the first two entries with tips are shown. With five, the rows show the
                // first two and the dialog below lists all five.
                final List<ActiveInfoBean> recyclerList = new ArrayList<>();
                recyclerList.add(mDataList.get(0));
                if(mDataList.size()>=2){
                    recyclerList.add(mDataList.get(1));
                }

                // The flag becomes true when any entry that has its own exclude JSON uses a
                // discount type that appears in the combined exclude list. For example, A excludes
                // [3] and B uses type 3 with a non-empty JSON, so the flag is true. Entries with
                // empty JSON are skipped even if their type is listed.
                boolean isHaveMutexActive = false;
                for (ActiveInfoBean activeBean : activeList) {
                    if (TextUtils.isEmpty(activeBean.getDiscountTypeExcludeJSON())) {
                        continue;
                    }
                    if (mutexList.contains(activeBean.getDiscountTypeUse())) {
                        isHaveMutexActive = true;
                        break;
                    }
                }
                // Copied into a final local so the anonymous click listeners can capture it.
                final boolean isHaveMutex = isHaveMutexActive;
                // The detail arrow appears only when there are two rows, which matches the click
                // behaviour: a single row opens its list directly rather than a dialog.
                if (recyclerList.size() == 1) {
                    iv_active_detail.setVisibility(View.GONE);
                } else {
                    iv_active_detail.setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView = view.findViewById(R.id.active_recycler_view);
                Context context = recyclerView.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Anonymous adapter over the one- or two-item list. super.onInjectView binds
                // BR.ActiveBean, and the override then adjusts line count, icon and click for each
                // row.
                MyMvvmAdapter<ActiveInfoBean> activeAdapter = new MyMvvmAdapter<ActiveInfoBean>(view.getContext(), recyclerList, R.layout.item_product_detail_active,BR.ActiveBean) {
                    @Override
                    public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final ActiveInfoBean data, int position) {
                        super.onInjectView(holder, data, position);

                        ItemProductDetailActiveBinding binding = (ItemProductDetailActiveBinding) holder.getDataBinding();
                        // A lone row shows its tips in full, with effectively no line limit at
                        // 999. With two rows each is cut to one line so both fit.
                        if (recyclerList.size() == 1) {
                            binding.ftvActiveTips.setMaxLines(999);
                        } else {
                            binding.ftvActiveTips.setMaxLines(1);
                        }
                        // The icon is chosen by discount type: 3 to 5 use the sale icon, 6 the
                        // gift icon, 1 and 2 the shipping icon, and 7 the get icon. Any other
                        // value sets no icon, so a recycled holder keeps whatever icon it had.
                        switch (data.getDiscountTypeUse()) {
                            case 3:
                            case 4:
                            case 5:
                                binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_sale);
                                break;
                            case 6:
                                binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_gift);
                                break;
                            case 1:
                            case 2:
                                binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_shipping);
                                break;
                            case 7:
                                binding.ivActiveIcon.setImageResource(R.mipmap.icon_active_get);
                                break;
                        }

                        // A row tap and a tap on the container do the same thing. A single row
                        // opens SpecialProductListActivity for that activity; otherwise the dialog
                        // gets all entries with tips, not just the two shown.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (recyclerList.size() == 1) {
                                    SpecialProductListActivity.start(v.getContext(), recyclerList.get(0));
                                } else {
                                    ProductActiveDialogFragment dialogFragment = new ProductActiveDialogFragment();
                                    dialogFragment.setActiveList(mDataList);
                                    // setHaveMutexActive is called only with true, so when there
                                    // is no mutex the dialog keeps its own default.
                                    if (isHaveMutex) {
                                        dialogFragment.setHaveMutexActive(isHaveMutex);
                                    }
                                    // The view's context must be a BaseActivity to reach its
                                    // support FragmentManager. Any other context throws
                                    // ClassCastException here.
                                    dialogFragment.show(((BaseActivity) v.getContext()).getSupportFragmentManager(), "");
                                }
                            }
                        });

                    }

                };
                recyclerView.setAdapter(activeAdapter);

                // The same choice is repeated on the container, so taps outside the rows, such as
                // on the title or arrow, behave like a row tap.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recyclerList.size() == 1) {
                            SpecialProductListActivity.start(v.getContext(), recyclerList.get(0));
                        } else {
                            ProductActiveDialogFragment dialogFragment = new ProductActiveDialogFragment();
                            dialogFragment.setActiveList(mDataList);
                            if (isHaveMutex) {
                                dialogFragment.setHaveMutexActive(isHaveMutex);
                            }
                            dialogFragment.show(((BaseActivity) v.getContext()).getSupportFragmentManager(), "");
                        }
                    }
                });

            }else {
                // The block is hidden when no entry has tips; the outer else below hides it for a
                // null or empty activeList.
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Like setGalleryList, but it reads the whole index result so article topics can be mixed into
     * the gallery strip through transformData.
     */
    @BindingAdapter(value = {"setTransformGalleryList"})
    public static void setTransformGalleryList(final RecyclerView recyclerView, IndexResultModel indexResultModel) {
        // The strip is hidden when the model, its gallery list, or that list's contents are
        // missing. Topics alone never make it visible.
        if (indexResultModel != null&&
                indexResultModel.getGalleryList() != null&&indexResultModel.getGalleryList().size()!=0) {
            recyclerView.setVisibility(View.VISIBLE);
            Context context = recyclerView.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // HomeGalleryAdapter receives a mixed list of GalleryListBean and ArticleTopicBean, so
            // it must tell the two item types apart.
            HomeGalleryAdapter adapter = new HomeGalleryAdapter(context, transformData(indexResultModel));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts one topic after every sixth gallery item, as long as topics remain. With 13 gallery
     * items and 2 topics the result is g1 to g6, t1, g7 to g12, t2, g13. With one topic, only t1
     * is inserted after g6. With no topics, the gallery items are copied unchanged, and a null
     * model gives an empty list.
     */
    private static List<Object> transformData(IndexResultModel indexResultModel) {
        List<Object> newList = new ArrayList<>();
        List<GalleryListBean> galleryListBeanList = new ArrayList<>();
        if (indexResultModel != null && indexResultModel.getGalleryList() != null) {
            galleryListBeanList.addAll(indexResultModel.getGalleryList());
            List<ArticleTopicBean> topicList = indexResultModel.getArticleTopicList();
            if (topicList != null && topicList.size() > 0) {
                for (int i = 1; i <= galleryListBeanList.size(); i++) {
                    newList.add(galleryListBeanList.get(i - 1));
                    // The counter starts at 1 so that i % 6 == 0 lands right after the sixth,
                    // twelfth and later items. i / 6 - 1 maps 6 to topic 0 and 12 to topic 1, and
                    // the size check stops once topics run out.
                    if ((i > 0 && i % 6 == 0) && topicList.size() > (i / 6 - 1)) {
                        newList.add(topicList.get(i / 6 - 1));
                    }
                }
            } else {
                newList.addAll(galleryListBeanList);
            }

        }
        return newList;
    }

    /**
     * Loads a single ad image and opens its href on tap. The view must be an ImageViewEX. A null
     * model leaves the image and listener from the previous bind in place.
     */
    @BindingAdapter(value = {"setGridAd"})
    public static void setGridAd(final View view, final Ad_info_listViewModel ad_info_listViewModel) {
        if (ad_info_listViewModel != null) {
            GlideUtil.loadImage(view.getContext(), ad_info_listViewModel.getSrc(), (ImageViewEX) view);
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeBiz.adJump(view, ad_info_listViewModel.getHref());
                }
            });
        }
    }

    /**
     * Configures the home banner from the ad list. Only null is checked, so an empty list still
     * makes the banner visible.
     */
    @BindingAdapter(value = {"setHomeBanner"})
    public static void setHomeBanner(final CtrlBanner banner, final List<Ad_info_listViewModel> BannerAdList) {
        if (BannerAdList != null) {
            banner.setVisibility(View.VISIBLE);
            // The title array has one null entry per ad, so titles match the image count without
            // supplying any text.
            String[] titles = new String[BannerAdList.size()];
            //设置样式
            banner.setBannerStyle(5);
            //设置广告图片点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes BannerAdList directly, so the banner must report positions
                    // 0 to size-1 in the same order as the list given to setImages. The ad's ID
                    // goes into the click event as an int.
                    String Url = BannerAdList.get(position).getHref();
                    HomeBiz.adJump(banner, Url);
                    EventUtil.pushEventHasParam("home_banner_click", "ad_id", BannerAdList.get(position).getID().intValue());
                }
            });
            //轮播图的标题集合
            banner.setBannerTitle(titles);
            // The ad models themselves are passed as images, and the loader casts each Object back
            // to Ad_info_listViewModel to read its src. Passing any other type would fail that
            // cast.
            banner.setImages(BannerAdList, new OnLoadImageListener() {
                @Override
                public void OnLoadImage(ImageView view, Object url) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.loadImage(banner.getContext(), ((Ad_info_listViewModel) url).getSrc(), view);
                }
            });
        }

    }

    @BindingAdapter(value = {"setViewPager"})
    public static void setViewPager(final View view, final IndexResultModel indexResultModel) {
    }

    /**
     * Loads a product thumbnail and, on tap, opens the product page with debouncing and click
     * events. A null model leaves the previous image and listener.
     */
    @BindingAdapter(value = {"setHomeItemImage"})
    public static void setHomeItemImage(final View view, final MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel != null) {

            if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                // A non-empty images array takes precedence, and only index 0 is
                // read. The same holds in every click handler below that reads getImages()[0].
                GlideUtil.loadProductImage(view.getContext(), mongoDBSpuListModel.getImages()[0], GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, (ImageView) view);
            } else if (!TextUtils.isEmpty(mongoDBSpuListModel.getImage())) {
                GlideUtil.loadProductImage(view.getContext(), mongoDBSpuListModel.getImage(), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, (ImageView) view);
            } else {
                GlideUtil.loadProductImage(view.getContext(), "", GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, (ImageView) view);
            }


            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Debounce shared through Application.lastClickTime: a tap within 500 ms of
                    // the last accepted tap is ignored. The same field is used by setOrderStatus
                    // and setOrderStatusDetail, so a tap accepted there also blocks this one
                    // during the window.
                    if ((System.currentTimeMillis() - Application.lastClickTime) >= 500) {
                        // 记录最近一次操作时间
                        Application.lastClickTime = System.currentTimeMillis();
                        // A PID of 0 means no navigation and no events, though the tap still
                        // resets the debounce time.
                        if (mongoDBSpuListModel.getPID() != 0) {
                            if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                                // Copies the first image into the single image field of the shared
                                // model, so anything else bound to this model sees that image
                                // afterwards.
                                mongoDBSpuListModel.setImage(mongoDBSpuListModel.getImages()[0]);
                            }
                            Bundle bundle_firebase = new Bundle();
                            bundle_firebase.putInt("product_id", mongoDBSpuListModel.getPID());
                            // Click event carrying only the product ID. It is sent before the
                            // intent is built, so it fires even if the launch later fails.
                            EventUtil.pushEventHasParam("home_items_click", bundle_firebase);

                            // The request model carries SPUID, default culture, platform "3" and
                            // PID as strings. It goes in the bundle under "productRequestModel",
                            // while IMAGES, SPUID and CATEGORYID are also added as separate extras
                            // for ProductTerminalActivity.
                            ProductRequestModel productRequestModel = new ProductRequestModel();
                            Bundle bundle = new Bundle();
                            productRequestModel.setSpuId(String.valueOf(mongoDBSpuListModel.getSPUID()));
                            productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                            productRequestModel.setPlatform("3");
                            productRequestModel.setpId(String.valueOf(mongoDBSpuListModel.getPID()));
                            bundle.putSerializable("productRequestModel", productRequestModel);
                            Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
                            if (mongoDBSpuListModel.getImages() != null) {
                                ArrayList<String> images = new ArrayList<>
                                        (Arrays.asList(mongoDBSpuListModel.getImages()));
                                intent.putExtra("IMAGES", images);
                            }
                            intent.putExtra("SPUID", mongoDBSpuListModel.getSPUID());
                            intent.putExtra("CATEGORYID", mongoDBSpuListModel.getCategoryID());
                            intent.putExtras(bundle);
                            // NEW_TASK lets startActivity work even when the view's context is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A positive pathType adds path and gallery extras and pushes an
                            // "add_to_cart" event whose three values are all sent as strings.
                            if (mongoDBSpuListModel.pathType > 0) {
                                intent.putExtra("pathType", mongoDBSpuListModel.pathType);
                                intent.putExtra("galleryId", mongoDBSpuListModel.galleryId);

                                // 统计添加
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("path", mongoDBSpuListModel.pathType+"");
                                bundle1.putString("gallery_id", mongoDBSpuListModel.galleryId+"");
                                bundle1.putString("product_id", mongoDBSpuListModel.getPID()+"");
                                EventUtil.pushEventHasParam("add_to_cart", bundle1);
                            }

                            // A non-empty label name sends a second "home_items_click" event with
                            // tab_name. A labelled tap therefore emits that event twice, once with
                            // only product_id and once with both.
                            if (!TextUtils.isEmpty(mongoDBSpuListModel.getLabelName())) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("tab_name", mongoDBSpuListModel.getLabelName());
                                bundle1.putInt("product_id", mongoDBSpuListModel.getPID());
                                EventUtil.pushEventHasParam("home_items_click", bundle1);
                            }
                            view.getContext().startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    /**
     * Same product launch as the tap in setHomeItemImage, but with no debounce, no image loading,
     * and no path or label extras or events.
     */
    @BindingAdapter(value = {"gotoProductDetail"})
    public static void gotoProductDetail(final View view, final MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A PID of 0 makes the tap do nothing.
                    if (mongoDBSpuListModel.getPID() != 0) {
                        if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                            mongoDBSpuListModel.setImage(mongoDBSpuListModel.getImages()[0]);
                        }
                        Bundle bundle_firebase = new Bundle();
                        bundle_firebase.putInt("product_id", mongoDBSpuListModel.getPID());
                        EventUtil.pushEventHasParam("home_items_click", bundle_firebase);
                        ProductRequestModel productRequestModel = new ProductRequestModel();
                        Bundle bundle = new Bundle();
                        productRequestModel.setSpuId(String.valueOf(mongoDBSpuListModel.getSPUID()));
                        productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                        productRequestModel.setPlatform("3");
                        productRequestModel.setpId(String.valueOf(mongoDBSpuListModel.getPID()));
                        bundle.putSerializable("productRequestModel", productRequestModel);
                        Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
                        intent.putExtras(bundle);
                        if (mongoDBSpuListModel.getImages() != null) {
                            ArrayList<String> images = new ArrayList<>
                                    (Arrays.asList(mongoDBSpuListModel.getImages()));
                            intent.putExtra("IMAGES", images);
                        }
                        intent.putExtra("SPUID", mongoDBSpuListModel.getSPUID());
                        intent.putExtra("CATEGORYID", mongoDBSpuListModel.getCategoryID());

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    }
                }
            });

        }
    }


    /**
     * Opens the product page and first records the item in browsing history. Unlike the two
     * adapters above, it has no PID check and no debounce.
     */
    @BindingAdapter(value = {"setProductClick"})
    public static void setProductClick(View view, final MongoDBSpuListModel mongoDBSpuListModel) {

        if (mongoDBSpuListModel != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                        mongoDBSpuListModel.setImage(mongoDBSpuListModel.getImages()[0]);
                    }
                    // The history flag is set before the history record is built from the model,
                    // and insertOrReplace overwrites any existing row with the same key instead of
                    // failing on a duplicate.
                    mongoDBSpuListModel.setBROWSINGHISTORYTYPE(true);
                    // 写入浏览记录
                    GreenDaoManager.getInstance().getSession().
                            getMongoDBSpuListModelHisDao().insertOrReplace(MongoDBSpuListModelHis.getInstance(mongoDBSpuListModel));
                    ProductRequestModel productRequestModel = new ProductRequestModel();
                    Bundle bundle = new Bundle();
                    productRequestModel.setSpuId(String.valueOf(mongoDBSpuListModel.getSPUID()));
                    productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                    productRequestModel.setPlatform("3");
                    productRequestModel.setpId(String.valueOf(mongoDBSpuListModel.getPID()));
                    bundle.putSerializable("productRequestModel", productRequestModel);
                    Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
                    intent.putExtras(bundle);
                    if (mongoDBSpuListModel.getImages() != null) {
                        ArrayList<String> images = new ArrayList<>
                                (Arrays.asList(mongoDBSpuListModel.getImages()));
                        intent.putExtra("IMAGES", images);
                    }
                    intent.putExtra("SPUID", mongoDBSpuListModel.getSPUID());
                    intent.putExtra("CATEGORYID", mongoDBSpuListModel.getCategoryID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills the bag's recommendation grid with home product items. The adapter is built with the
     * application context rather than the view's.
     */
    @BindingAdapter(value = {"setBagRecommend"})
    public static void setBagRecommend(View view, final MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel) {
        if (mongoDBSpuListModelResultModel != null) {
            ListAdapter<MongoDBSpuListModel> adapter = new ListAdapter<>(Application.getContext(), mongoDBSpuListModelResultModel.getProductList(), R.layout.item_home_product,BR.MongoDBSpuListModel);

            ((GridViewWithHeaderAndFooterEx) view).setAdapter(adapter);

        }
    }

    /**
     * Broadcasts "home" on the home receiver action. Whatever receiver is registered for that
     * action switches the screen; this listener itself opens nothing.
     */
    @BindingAdapter(value = {"setContinueShopping"})
    public static void setContinueShopping(View view, final BagViewModel bagViewModel) {

        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                intent.putExtra("msg", "home");
                view.getContext().sendBroadcast(intent);

            }
        });
    }

    @BindingAdapter(value = {"setSpecialContinueShopping"})
    public static void setSpecialContinueShopping(View view, final BagSpecialViewModel bagViewModel) {

        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: the main tab activity is brought forward first, then the "home"
                // broadcast is sent, then an RxInfo of type EVENT_701 is posted on RxBus for its
                // own subscribers.
                AppManager.getAppManager().gotoTabMainActivity();
                Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");
                intent.putExtra("msg", "home");
                view.getContext().sendBroadcast(intent);
                RxInfo info = new RxInfo();
                info.setType(RxInfo.EVENT_701);
                RxBus.post(info);
            }
        });
    }

    /**
     * The text comes from StringUtil.BagSumSize applied to the current bag detail. A null view
     * model leaves the previous text.
     */
    @BindingAdapter(value = {"setBagSumSize"})
    public static void setBagSumSize(final View view, final BagViewModel bagViewModel) {

        if (bagViewModel != null) {
            ((TextView) view).setText(StringUtil.BagSumSize(bagViewModel.getBagdetail().get()));
        }
    }

    /**
     * Opens the product page for a cart row, using the same request model and extras as the home
     * product taps. It has no debounce or PID check.
     */
    @BindingAdapter(value = {"setBagToProduct"})
    public static void setBagToProduct(final View view, final ShopCartInnerProductModel shopCartInnerProductModel) {

        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductRequestModel productRequestModel = new ProductRequestModel();
                Bundle bundle = new Bundle();
                productRequestModel.setSpuId(String.valueOf(shopCartInnerProductModel.getSPUID()));
                productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                productRequestModel.setPlatform("3");
                productRequestModel.setpId(String.valueOf(shopCartInnerProductModel.getPID()));
                bundle.putSerializable("productRequestModel", productRequestModel);
                Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
                intent.putExtras(bundle);
                // The IMAGES extra is added only when an image URL exists, so
                // ProductTerminalActivity must handle a missing extra.
                if (shopCartInnerProductModel.getImgUrl() != null) {
                    ArrayList<String> images = new ArrayList<>
                            (Arrays.asList(shopCartInnerProductModel.getImgUrl()));
                    intent.putExtra("IMAGES", images);
                }
                intent.putExtra("SPUID", shopCartInnerProductModel.getSPUID());
                intent.putExtra("CATEGORYID", shopCartInnerProductModel.getCategoryID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Shows up to the first 8 recommended products in one horizontal row. The grid's width is set
     * explicitly, so all columns fit without wrapping.
     */
    @BindingAdapter(value = {"setTerminalRecommendedOne"})
    public static void setTerminalRecommendedOne(View view, final MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel) {
        if (mongoDBSpuListModelResultModel != null) {
            List<MongoDBSpuListModel> mongoDBSpuListModels = new ArrayList<>();
            // More than 8 items are cut to the first 8. Eight or fewer are all kept.
            if (mongoDBSpuListModelResultModel.getProductList().size() > 8) {
                for (int i = 0; i < 8; i++) {
                    mongoDBSpuListModels.add(mongoDBSpuListModelResultModel.getProductList().get(i));
                }
            } else {
                mongoDBSpuListModels.addAll(mongoDBSpuListModelResultModel.getProductList());
            }

            GridView gridview = ((GridView) view);

            final int size = mongoDBSpuListModels.size();
            final int genxing = 2;
            final int columnWidth = 165;
            final int stretchMode = GridView.NO_STRETCH;
            final int horizontalSpacing = 4;
            final int paddingw = 10;
            final int itemwidth = 169;
            // Width in dp is size × 169 + 10, converted to pixels. Each slot of 169 equals the 165
            // dp column plus the 4 dp spacing. For 8 items that is 8 × 169 + 10 = 1362 dp.
            int gridviewWidth = ToolsUtil.dip2px(gridview.getContext(), (size * itemwidth) + paddingw);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            gridview.setLayoutParams(params); // 重点

            int imageWidth = ToolsUtil.dip2px(view.getContext(), columnWidth); // 子Item的宽

            gridview.setColumnWidth(imageWidth); // 设置列表项宽
            gridview.setHorizontalSpacing(ToolsUtil.dip2px(gridview.getContext(), horizontalSpacing)); // 设置列表项水平间距
            gridview.setStretchMode(stretchMode); // 设置为不拉伸
            // Setting the column count to the item count, with no stretching, puts every item in a
            // single row as wide as computed above.
            gridview.setNumColumns(size); // 设置列数量=列表集合数

            ListAdapter<MongoDBSpuListModel> adapter = new ListAdapter<>(Application.getContext(), mongoDBSpuListModels, R.layout.item_home_product,BR.MongoDBSpuListModel);
            adapter.setColumnNum(genxing);
            gridview.setAdapter(adapter);

        }
    }

    /**
     * Second recommendation row. When exactly 58 products arrive it shows items 8 to 57, the 50
     * after the first row's 8. Any other size shows the whole list.
     */
    @BindingAdapter(value = {"setTerminalRecommendedTwo"})
    public static void setTerminalRecommendedTwo(View view, final MongoDBSpuListModelResultModel mongoDBSpuListModelResultModel) {
        if (mongoDBSpuListModelResultModel != null) {
            List<MongoDBSpuListModel> mongoDBSpuListModels = new ArrayList<>();
            // With any size other than 58, the first eight products that setTerminalRecommendedOne
            // also shows appear here again.
            if (mongoDBSpuListModelResultModel.getProductList().size() == 58) {
                for (int i = 8; i < 58; i++) {
                    mongoDBSpuListModels.add(mongoDBSpuListModelResultModel.getProductList().get(i));
                }
            } else {
                mongoDBSpuListModels.addAll(mongoDBSpuListModelResultModel.getProductList());
            }
            GridView gridview = ((GridView) view);

            final int size = mongoDBSpuListModels.size();
            final int genxing = 2;
            final int columnWidth = 165;
            final int stretchMode = GridView.NO_STRETCH;
            final int horizontalSpacing = 4;
            final int paddingw = 10;
            final int itemwidth = 169;
            // Same width formula as the first row. For the 50-item case that is 50 × 169 + 10 =
            // 8460 dp before conversion.
            int gridviewWidth = ToolsUtil.dip2px(gridview.getContext(), (size * itemwidth) + paddingw);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            gridview.setLayoutParams(params); // 重点

            int imageWidth = ToolsUtil.dip2px(view.getContext(), columnWidth); // 子Item的宽

            gridview.setColumnWidth(imageWidth); // 设置列表项宽
            gridview.setHorizontalSpacing(ToolsUtil.dip2px(gridview.getContext(), horizontalSpacing)); // 设置列表项水平间距
            gridview.setStretchMode(stretchMode); // 设置为不拉伸
            gridview.setNumColumns(size); // 设置列数量=列表集合数

            ListAdapter<MongoDBSpuListModel> adapter = new ListAdapter<>(Application.getContext(), mongoDBSpuListModels, R.layout.item_home_product,BR.MongoDBSpuListModel);
            adapter.setColumnNum(genxing);
            gridview.setAdapter(adapter);

        }
    }

    /**
     * 订单商品图片列表，最多显示3个
     *
     * @param view
     * @param detailModel
     */
    @BindingAdapter(value = {"setOrderProductImg"})
    public static void setOrderProductImg(View view, UserCenterOrderMasterDetailModel detailModel) {
        // Shows at most three product thumbnails of an order in a horizontal list. An empty detail
        // list leaves the RecyclerView's previous adapter as it was.
        if (detailModel != null) {
            List<UserCenterOrderMasterDetailModel.OrderDetailModel> OrderDetails = detailModel.getOrderDetails();

            if (OrderDetails.size() > 0) {
                RecyclerView recyclerView = (RecyclerView) view;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                List<UserCenterOrderMasterDetailModel.OrderDetailModel> modelList = new ArrayList<>();

                // Orders with more than three items are cut to the first three; three or fewer are
                // shown in full.
                if (OrderDetails.size() > 3) {

                    for (int i = 0; i < 3; i++) {
                        modelList.add(OrderDetails.get(i));
                    }
                } else {
                    modelList.addAll(OrderDetails);
                }
                modelList.size();
                MyMvvmAdapter adapter = new MyMvvmAdapter<>(view.getContext(), modelList, R.layout.item_order_product_img,BR.viewModel);
                recyclerView.setAdapter(adapter);
            }

        }
    }

    /**
     * Only ever sets VISIBLE when the first price entry has a positive app promotion price, and
     * never hides the view. The view's hidden state must therefore come from the layout.
     */
    @BindingAdapter(value = {"setFlashVisibility"})
    public static void setFlashVisibility(View view, AjaxPriceRateModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null && ajaxPriceRateModel.getPrice() != null && ajaxPriceRateModel.getPrice().size() > 0) {
            if (ajaxPriceRateModel.getPrice().get(0).getPromotionPriceApp() > 0) {

                view.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Only the first price entry is read. A PreSaleID of 0 picks the flash-sale icon, and anything
     * else picks the pre-sale icon.
     */
    @BindingAdapter(value = {"setFlashIcon"})
    public static void setFlashIcon(ImageView imageView, AjaxPriceRateModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null && ajaxPriceRateModel.getPrice() != null && ajaxPriceRateModel.getPrice().size() != 0) {
            if (ajaxPriceRateModel.getPrice().get(0).getPreSaleID() == 0) {

                imageView.setImageResource(R.mipmap.terminal_flash);
            } else {
                imageView.setImageResource(R.mipmap.pre_bell);
            }
        }
    }

    /**
     * Text counterpart of setFlashIcon, with the same first-entry rule and the same PreSaleID
     * switch.
     */
    @BindingAdapter(value = {"setFlashText"})
    public static void setFlashText(TextView textView, AjaxPriceRateModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null && ajaxPriceRateModel.getPrice() != null && ajaxPriceRateModel.getPrice().size() != 0) {
            if (ajaxPriceRateModel.getPrice().get(0).getPreSaleID() == 0) {

                textView.setText(textView.getContext().getString(R.string.flash_sale_l));
            } else {
                textView.setText(textView.getContext().getString(R.string.presale_low));
            }
        }
    }

    /**
     * Java overload of setFlashIcon taking a TextView, bound through the separate attribute
     * setFlashLeft.
     */
    @BindingAdapter(value = {"setFlashLeft"})
    public static void setFlashIcon(TextView textView, AjaxPriceRateModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null && ajaxPriceRateModel.getPrice() != null && ajaxPriceRateModel.getPrice().size() != 0) {
            if (ajaxPriceRateModel.getPrice().get(0).getPreSaleID() == 0) {

                // The view shows only for non-presale items with stock from 1 to 500 inclusive.
                // Stock 500 shows it, while 501 and 0 hide it.
                if (ajaxPriceRateModel.getPrice().get(0).getStock() > 0
                        && ajaxPriceRateModel.getPrice().get(0).getStock() <= 500) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    // 消息 未读 红点
    @BindingAdapter(value = {"setMessageUnread"})
    public static void setMessageUnread(TextView textView, long count) {
        // The long count is narrowed to int before UnreadMsgUtils decides how to draw the badge.
        UnreadMsgUtils.shows(textView, (int) count);
    }

    // 优惠券图标与数量
    @BindingAdapter(value = {"setCouponImageRes"})
    public static void setCouponImageRes(TextView textView, long count) {

        // Zero shows the plain coupon icon and no text. Any other count, including a negative one,
        // shows the count background with the number as text.
        if (count == 0) {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.mipmap.icon_coupon));
            textView.setText("");
        } else {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.mipmap.bg_coupon_count));
            textView.setText(String.valueOf(count));
        }
    }

    /**
     * 加载订单列表中具体商品
     *
     * @param listViewEx
     * @param orderDetailModelList
     */
    @BindingAdapter(value = {"setOrderItems"})
    public static void setOrderItemss(ListViewEx listViewEx, List<UserCenterOrderMasterDetailModel.OrderDetailModel> orderDetailModelList) {
        // Binds order line items into item_order_product through BR.viewModel. A null list leaves
        // the previous adapter.
        if (orderDetailModelList != null) {
            ListAdapter<UserCenterOrderMasterDetailModel.OrderDetailModel> adapter =
                    new ListAdapter<>(Application.getContext(), orderDetailModelList, R.layout.item_order_product,BR.viewModel);

            listViewEx.setAdapter(adapter);
        }
    }

    /**
     * 订单中cart SKU是否失效
     */
    @BindingAdapter(value = {"setOrderStatus"})
    public static void setOrderStatus(final FrameLayout imageView, final UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel) {
        // Overlay on an order line. "Out of stock" takes precedence over "expired", where expired
        // means SkuState 0. When neither applies the container is hidden.
        if (orderDetailModel != null) {
            FontTextView textView = (FontTextView) imageView.findViewById(R.id.ftv_sold_out);
            // The view is made visible first and hidden only in the final branch, so a recycled
            // row can't keep a hidden state from an earlier item.
            imageView.setVisibility(View.VISIBLE);
            if (orderDetailModel.getIsShowSoldOut()) {
                textView.setText(R.string.out_of_stock);
            } else if (orderDetailModel.OrderDetailSkuState == 0) {
                textView.setText(R.string._expired);
            } else {
                imageView.setVisibility(View.GONE);
            }

            // The tap opens the product page whether or not the overlay is shown. It is debounced
            // through the shared lastClickTime.
            imageView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((System.currentTimeMillis() - Application.lastClickTime) >= 500) {
                        // 记录最近一次操作时间
                        Application.lastClickTime = System.currentTimeMillis();
                        ProductRequestModel productRequestModel = new ProductRequestModel();
                        Bundle bundle = new Bundle();
                        productRequestModel.setSpuId(orderDetailModel.getSPUID() + "");
                        productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                        productRequestModel.setPlatform("3");
                        productRequestModel.setpId(String.valueOf(orderDetailModel.getPID()));
                        bundle.putSerializable("productRequestModel", productRequestModel);
                        Intent intent = new Intent(imageView.getContext(), ProductTerminalActivity.class);
                        intent.putExtras(bundle);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        imageView.getContext().startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * 订单中cart SKU是否失效
     */
    @BindingAdapter(value = {"setOrderTrackStatus"})
    public static void setOrderTrackStatus(View imageView, UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel) {
        // Same overlay rule as setOrderStatus, for track screens, with no tap listener attached.
        if (orderDetailModel != null) {
            FontTextView textView = (FontTextView) imageView.findViewById(R.id.ftv_sold_out);
            imageView.setVisibility(View.VISIBLE);
            if (orderDetailModel.getIsShowSoldOut()) {
                textView.setText(R.string.out_of_stock);
            } else if (orderDetailModel.OrderDetailSkuState == 0) {
                textView.setText(R.string._expired);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 订单中cart SKU是否失效
     */
    @BindingAdapter(value = {"setOrderStatusDetail"})
    public static void setOrderStatusDetail(final FrameLayout frameLayout, final UserCenterOrderMasterDetailModel.OrderDetailModel orderDetailModel) {
        // Detail-screen variant in which the overlay is a child container, so the frame stays
        // visible and stays tappable.
        if (orderDetailModel != null) {
            FontTextView textView = (FontTextView) frameLayout.findViewById(R.id.ftv_sold_out);
            FrameLayout  fl_sold_out_container = (FrameLayout) frameLayout.findViewById(R.id.fl_sold_out_container);
            if (orderDetailModel.getIsShowSoldOut()) {
                textView.setText(R.string.out_of_stock);
                fl_sold_out_container.setVisibility(View.VISIBLE);
            }else if (orderDetailModel.OrderDetailSkuState == 0) {
                textView.setText(R.string._expired);
                fl_sold_out_container.setVisibility(View.VISIBLE);
            } else {
                fl_sold_out_container.setVisibility(View.GONE);
            }

            frameLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((System.currentTimeMillis() - Application.lastClickTime) >= 500) {
                        // 记录最近一次操作时间
                        Application.lastClickTime = System.currentTimeMillis();
                        boolean status = orderDetailModel.getIsShowOutOfStock();
                        boolean soldStatus = orderDetailModel.getIsShowSoldOut();
                        // The product opens unless the item is out of stock but not sold out.
                        // Out-of-stock false opens it, both flags true opens it, and out-of-stock
                        // true with sold-out false does nothing.
                        if (!status || soldStatus) {
                            ProductRequestModel productRequestModel = new ProductRequestModel();
                            Bundle bundle = new Bundle();
                            productRequestModel.setSpuId(orderDetailModel.getSPUID() + "");
                            productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                            productRequestModel.setPlatform("3");
                            productRequestModel.setpId(String.valueOf(orderDetailModel.getPID()));
                            bundle.putSerializable("productRequestModel", productRequestModel);
                            Intent intent = new Intent(frameLayout.getContext(), ProductTerminalActivity.class);
                            intent.putExtras(bundle);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            frameLayout.getContext().startActivity(intent);
                        }
                    }

                }
            });
        }

    }

    /**
     * 加载订单物流跟踪列表
     *
     * @param listView
     * @param orderTrackModels
     */
    @BindingAdapter(value = {"setOrderTrackItems"})
    public static void setOrderTrackItems(ListView listView, List<UserCenterOrderMasterDetailModel.OrderTrackModel> orderTrackModels) {
        // Requires a non-empty list, because the first entry is read at once to mark the start of
        // the timeline; an empty list throws on get(0).
        if (orderTrackModels != null) {
            // This mutates the shared track model, so the first-entry flag stays set on that
            // object across rebinds.
            orderTrackModels.get(0).setFirst(true);
            // 取消分割线
            listView.setDivider(null);
            listView.setCacheColorHint(Color.TRANSPARENT);
            listView.setDivider(null);
            // A ColorDrawable with no color is transparent, which removes the pressed highlight on
            // track rows.
            listView.setSelector(new ColorDrawable());
            ListAdapter<UserCenterOrderMasterDetailModel.OrderTrackModel> adapter =
                    new ListAdapter<UserCenterOrderMasterDetailModel.OrderTrackModel>(Application.getContext(), orderTrackModels, R.layout.item_order_track,BR.viewModel);

            listView.setAdapter(adapter);
        }
    }

    /**
     * Passes the whole order model to OrderDetailsActivity under "model". The model type must be
     * one that an Intent extra can carry.
     */
    @BindingAdapter(value = {"toOrderDetail"})
    public static void toOrderDetail(final View view, final UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(view.getContext(), OrderDetailsActivity.class);
                intent.putExtra("model", userCenterOrderMasterDetailModel);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The listener is chosen once, when the adapter binds. Review mode opens WriteAReviewActivity
     * for the order's first line only; otherwise CheckGoodActivity gets the order ID.
     */
    @BindingAdapter(value = {"setProceedToPayOnClick"})
    public static void setProceedToPayOnClick(final View view, final UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {
        if (userCenterOrderMasterDetailModel.isReview) {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), WriteAReviewActivity.class);
                    SPU spu = new SPU();
                    // Only the first order detail is read, so the order must have at least one
                    // detail, and multi-item orders review their first product.
                    spu.setPID(userCenterOrderMasterDetailModel.getOrderDetails().get(0).getPID());
                    spu.setSPUID(userCenterOrderMasterDetailModel.getOrderDetails().get(0).getSPUID());
                    spu.setImageUrl(userCenterOrderMasterDetailModel.getOrderDetails().get(0).getProductSameImageUrl());
                    intent.putExtra("model", spu);
                    intent.putExtra("SkuID", userCenterOrderMasterDetailModel.getSpecificationSkuId());
                    // These two launches add no NEW_TASK flag, so the view's context must be able
                    // to start activities on its own.
                    view.getContext().startActivity(intent);
                }
            });
        } else {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), CheckGoodActivity.class);
                    intent.putExtra("orderID", userCenterOrderMasterDetailModel.getID());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    @BindingAdapter(value = {"setLiveMessageOnClick"})
    public static void setLiveMessageOnClick(final View view, final UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel) {
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), LiveMessageActivity.class);
                // A null order model makes the tap do nothing; the intent is built but never
                // started.
                if (null != userCenterOrderMasterDetailModel) {
                    intent.putExtra("orderID", userCenterOrderMasterDetailModel.getID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * 设置列表商品价格与折扣标签
     */
    @BindingAdapter(value = {"setListProductDiscount"})
    public static void setListProductDiscount(final LinearLayout linearLayout, ListPageProductSpuIdsModel priceModel) {
        // Fills a list item's price, strike price, discount label and app-only badge. The child
        // views are looked up before the null check, so the layout must contain all four IDs.
        FontTextView tlzFontTextView = linearLayout.findViewById(R.id.tv_icon);
        FontTextView ftv_item_price = linearLayout.findViewById(R.id.ftv_item_price);
        FontTextView ftv_item_last = linearLayout.findViewById(R.id.ftv_item_last);
        ImageView iv_app_only = linearLayout.findViewById(R.id.iv_app_only);
        if (priceModel != null) {
            String symbol = PriceUtil.getCurrencySymbol();
            String priceContent = "";

            // The market price always fills the secondary price text. The branches below decide
            // only whether it is visible.
            ftv_item_last.setText(symbol + PriceUtil.getDisplayPrice(String.valueOf(priceModel.getMarketPrice())));

            iv_app_only.setVisibility(priceModel.isPlatformActivePrice() ? View.VISIBLE : View.GONE);
            // A positive app promotion price wins. The label becomes pre-sale or flash sale by
            // PreSaleID, the promotion price is shown, and the market price stays visible for
            // comparison.
            if (priceModel.getPromotionPriceApp() > 0) {
                if (priceModel.getPreSaleID() != 0) {
                    tlzFontTextView.setText(tlzFontTextView.getContext().getString(R.string.presale));
                } else {
                    tlzFontTextView.setText(tlzFontTextView.getContext().getString(R.string._flashsale));
                }
                tlzFontTextView.setVisibility(View.VISIBLE);
                // The anniversary check picks a drawable background during the event and a plain
                // color resource otherwise. The same pattern repeats in the discount branch below.
                if (TimeUtil.isAnniversaryNow()) {
                    tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.bg_promotion));
                } else {
                    tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.color.bg_promotion));
                }

                priceContent = symbol + PriceUtil.getDisplayPrice(String.valueOf(priceModel.getPromotionPriceApp()));
                ftv_item_price.setText(priceContent);

                ftv_item_price.setTextColor(Color.parseColor("#FF4600"));
                ftv_item_last.setVisibility(View.VISIBLE);
            } else {
                // Reached only when the promotion price is not positive, so the first ratio branch
                // never applies here. The ratio uses the active price if positive, then the sell
                // price, and otherwise compares the market price with itself, giving 0.
                int ratio;
                if (priceModel.getPromotionPriceApp() > 0) {
                    // Adding 0.5 before the int cast rounds to the nearest percent. Market 100
                    // with active 35 gives 65.5, which becomes 65. Market 50 with sell 49.9 gives
                    // 0.7, which becomes 0, and the label is hidden.
                    ratio = (int) (((priceModel.getMarketPrice() - priceModel.getPromotionPriceApp()) /
                            priceModel.getMarketPrice()) * 100 + 0.5);
                } else if (priceModel.getActivePriceApp() > 0) {
                    ratio = (int) (((priceModel.getMarketPrice() - priceModel.getActivePriceApp()) /
                            priceModel.getMarketPrice()) * 100 + 0.5);
                } else if (priceModel.getSellPriceApp() > 0) {
                    ratio = (int) (((priceModel.getMarketPrice() - priceModel.getSellPriceApp()) /
                            priceModel.getMarketPrice()) * 100 + 0.5);
                } else {
                    ratio = (int) (((priceModel.getMarketPrice() - priceModel.getMarketPrice()) /
                            priceModel.getMarketPrice()) * 100 + 0.5);
                }

                // A zero ratio hides the label and clears its text, so a recycled row shows no
                // stale percentage.
                if (ratio == 0) {
                    tlzFontTextView.setVisibility(View.GONE);
                    tlzFontTextView.setText("");
                } else {
                    tlzFontTextView.setVisibility(View.VISIBLE);
                    // Above 70 percent the promotion style is used and the market price is shown.
                    // At 70 or below the market style is used with a darker price and the market
                    // price hidden. For example, 71 is styled as a promotion and 70 is not.
                    if (ratio > 70) {
                        if (TimeUtil.isAnniversaryNow()) {
                            tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.bg_promotion));
                        } else {
                            tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.color.bg_promotion));
                        }

                        ftv_item_price.setTextColor(Color.parseColor("#FF4600"));
                        ftv_item_last.setVisibility(View.VISIBLE);
                    } else {
                        if (TimeUtil.isAnniversaryNow()) {
                            tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.bg_market));
                        } else {
                            tlzFontTextView.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.color.bg_market));
                        }
                        ftv_item_price.setTextColor(Color.parseColor("#333333"));
                        ftv_item_last.setVisibility(View.GONE);
                    }
                    // The label reads as a negative percent, for example "-65%".
                    tlzFontTextView.setText("-" + String.valueOf(ratio) + "%");
                }
                // The price shown is the sell price when both the promotion and active prices are
                // 0, and the active price when only the promotion price is 0. If the promotion
                // price is negative, neither matches and the price text is cleared.
                if (priceModel.getPromotionPriceApp() == 0 && priceModel.getActivePriceApp() == 0) {
                    priceContent = symbol + PriceUtil.getDisplayPrice(priceModel.getSellPriceApp().doubleValue());
                } else if (priceModel.getPromotionPriceApp() == 0) {
                    priceContent = symbol + PriceUtil.getDisplayPrice(priceModel.getActivePriceApp().doubleValue());
                }
                ftv_item_price.setText(priceContent);
            }
        }
    }

    /**
     * 设置图片
     *
     * @param imageView
     * @param mListPageProductListBin
     */
    @BindingAdapter(value = {"loadListImage"})
    public static void loadListImage(final ImageView imageView, final ListPageProductListModel mListPageProductListBin) {

        // Sets the tap to open the product page and loads the first image. A null model leaves the
        // view's previous listener and image.
        if (mListPageProductListBin != null) {

            imageView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开产品详情
                    ProductRequestModel productRequestModel = new ProductRequestModel();
                    Bundle bundle = new Bundle();
                    productRequestModel.setSpuId(mListPageProductListBin.getSPUID());
                    productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                    productRequestModel.setPlatform("3");
                    productRequestModel.setpId(mListPageProductListBin.getPID());
                    bundle.putSerializable("productRequestModel", productRequestModel);
                    Intent intent = new Intent(imageView.getContext(), ProductTerminalActivity.class);
                    intent.putExtras(bundle);
                    // The image list is cast to ArrayList, so getImages() must return an ArrayList
                    // or null; any other List type throws ClassCastException on tap.
                    ArrayList<String> images = (ArrayList<String>) mListPageProductListBin.getImages();
                    intent.putExtra("IMAGES", images);
                    intent.putExtra("SPUID", mListPageProductListBin.getSPUID());
                    intent.putExtra("CATEGORYID", mListPageProductListBin.getCategoryID());
                    imageView.getContext().startActivity(intent);
                }
            });
            // With no images, nothing is loaded, and the view keeps whatever image it held before.
            if ( mListPageProductListBin.getImages() != null && mListPageProductListBin.getImages().size() > 0) {
                GlideUtil.loadProductImage(imageView.getContext(), mListPageProductListBin.getImages().get(0), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, imageView);
            }
        }
    }

    /**
     * 设置参品是否被收藏
     *
     * @param imageView
     * @param productModel
     */
    @BindingAdapter(value = {"setListProductFavoriteStatus"})
    public static void setListProductFavoriteStatus(final ImageView imageView, final ListPageProductListModel productModel) {
        // Delegates to PassportModel.setListProductFavoriteStatus with the favorite flag and the
        // SPUID and PID strings. That method decides the icon and any tap behaviour.
        if (productModel != null) {
            PassportModel.setListProductFavoriteStatus(imageView,productModel.isFavorite(),productModel.getSPUID(),productModel.getPID());
        }
    }
    /**
     * 设置参品是否被收藏
     *
     * @param imageView
     * @param MongoDBSpuListModel
     */
    @BindingAdapter(value = {"setMongoFavoriteStatus"})
    public static void setMongoFavoriteStatus(final ImageView imageView, final MongoDBSpuListModel MongoDBSpuListModel) {
        // Same delegation for home products, whose numeric SPUID and PID are converted to strings
        // to match the list-page signature.
        if (MongoDBSpuListModel != null) {
            PassportModel.setListProductFavoriteStatus(imageView,MongoDBSpuListModel.getFavorite(),String.valueOf(MongoDBSpuListModel.getSPUID()),String.valueOf(MongoDBSpuListModel.getPID()));
        }
    }
}
