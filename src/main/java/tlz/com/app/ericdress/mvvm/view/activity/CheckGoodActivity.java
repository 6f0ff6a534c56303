/*
 * Runs the checkout screen: it loads a payment window for the bag's cart or for an existing order,
 * fills in the address, the product strip, the shipping options, the coupon, the prices and the
 * offered payment methods, then creates an order and sends the user to a payment activity. Most
 * requests go through PassportModel with Retrofit callbacks, and the shared createOrderCallBack
 * decides how to parse each reply by reading the STATEL_TYPE tag that the sending method set just
 * before the call. Once an order exists, setForbiden locks shipping and address changes and starts
 * a seven-day countdown. RxBus events bring back coupon codes, changed addresses, payment choices
 * and finish requests between registration in onCreate and unregistration in onDestroy. init must
 * run before any request, because every callback writes into the views it looks up.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ShopCarOperationRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.CreateOrderResultModel;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel.DispatcherListModel;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel.PaymentLilstModel;
import tlz.com.app.ericdress.models.ResultModel.PaymentDetailsAddressModel.ShopCartListResultModel;
import tlz.com.app.ericdress.models.ResultModel.ShippingAddressModle;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.ResultModel.UseCouponResultModel;
import tlz.com.app.ericdress.models.ResultModel.UserAddressModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.mvvm.view.adapter.GridViewAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.NotAvalibleDialog;
import tlz.com.app.ericdress.mvvm.view.dialog.SingleConfirmDialog;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Checkout activity that keeps all of its screen and order state in fields; the view fields stay
 * null until init runs after setContentView.
 */
public class CheckGoodActivity extends BaseActivity {

    /**
     * Shows the content text of the chosen dispatcher; creatOrder also sends this text as the
     * dispatcher name.
     */
    TextView mCheckGoodDelivery;
    /**
     * Arrow that toggles the shipping list; it is rotated 180 degrees while the list is open and 0
     * while it is closed.
     */
    TextView mTvCheckGoodDelivery;

    /**
     * Product image strip whose width, column width and column count setGridView sets from the
     * number of cart items.
     */
    GridView mGrid_check_good;
    /**
     * Collapsed shipping summary row; it and mLvCheckGoodDelivery are switched so that only one of
     * them is visible at a time.
     */
    LinearLayout mLlCheckGoodDelivery;
    TextView mTvcheckMoney;
    /**
     * Holds the dispatcher's ShippingTotalPrice in parentheses; it is shown only when the chosen
     * dispatcher has a nonzero shipping discount.
     */
    TextView totalPrice;
    TextView mTvCheckGoodAddress;
    private TextView savedMoney;
    private TextView itemMoney;
    private TextView shippingMoney;
    TextView mTvCheckGoodPay;
    TextView payName;
    ImageView payIcon;
    RadioButton mRbCheckGoodCard;
    RadioButton mRbCheckGoodAdyen;
    RadioButton mRbCheckGoodAdyenCard;
    RadioButton mRbCheckGoodAdyenCard92;
    RadioButton mRbCheckGoodAdyenCard94;
    RadioButton mRbCheckGoodPay;
    TextView mTvTotalMoeny;
    TextView mCouponOff;
    private TextView couponCount;
    /**
     * Full dispatcher list backed by TransLateAdapter; tapping a row goes to mOnItemClick.
     */
    ListView mLvCheckGoodDelivery;
    TransLateAdapter adapter;
    RadioGroup mRgCheckGood;
    private TextView IsShowPresaleInfo_tv;
    /**
     * Latest payment-window data from the server, replaced on each successful load;
     * setPaymentView, chooseDispatchMethod, goNext, onEvent and others read it without a null
     * check, so they may only run after a load has set it.
     */
    PaymentDetailsAddressModel mPaymentDetailsAddressModel;
    /**
     * totalSavePrice and couponSavePrice are set only by an accepted coupon reply; initPrice
     * subtracts couponSavePrice from cartTotalPrice to get the shown total.
     */
    double totalSavePrice, couponSavePrice;
    /**
     * Parsed from the money strings of each payment-window reply; Double.parseDouble throws on
     * null or non-numeric text.
     */
    double cartTotalPrice, goodsPrice, productSavePrice;
    /**
     * Dispatcher chosen by chooseDispatchMethod; goNext reads its name when creating an order, so
     * a dispatcher must have been chosen before checkout.
     */
    private PaymentDetailsAddressModel.DispatcherListModel model;
    /**
     * True while the shipping list is expanded; chooseDispatchMethod resets it to false when it
     * collapses the list.
     */
    private boolean isChooseDispatchMethod = false;
    /**
     * Tags that createOrderCallBack compares against STATEL_TYPE to pick a parsing branch: payment
     * window, order creation or coupon check.
     */
    final String STATEL_TYPE_PAYMENT = "Payment", STATEL_TYPE_ORDER = "Order", STATEL_CODE = "youhui";
    /**
     * Set by postGetLoadPaymentWindow, postReLoadPaymentWindow, initCrateOrder and inintPay just
     * before each request.
     */
    String STATEL_TYPE;
    /**
     * Dispatcher ID in use; it is 0 until chooseDispatchMethod runs and is sent with every
     * payment-window and order request.
     */
    Integer mID = 0;
    /**
     * Payment method ID sent with the order; it starts at 2 and is overwritten by onBuyItBtn from
     * the checked radio button or by an EVENT_1021 message.
     */
    private Integer mPaymentID = 2;
    /**
     * Address ID from the last payment-window reply or from an address-change event; it is passed
     * back on reloads.
     */
    int mAddressDetailsID = 0;
    /**
     * Coupon code in use; an empty string means none, and it is reset to empty when the server
     * reports coupon status 0.
     */
    String couponID = "";
    /**
     * Becomes true once an order exists, whether just created or reopened; it blocks the shipping
     * toggle and keeps the payment list expanded after a choice.
     */
    boolean forbiden = false;
    /**
     * Zero means a new checkout from the bag; any other value is an existing order that onResume
     * reloads and goNext pays instead of recreating.
     */
    int orderID;
    int defaultPaymentFromBag = -1;
    private static final int ERROR_PAID = -101;           // 已经付款了，无需再次支付
    private static final int ERROR_ORDER_CANCEL = -102;   // 订单已取消
    private static final int ERROR_PAY = -103;            // 提交支付数据的时候发生错误

    /**
     * Countdown whose deadline is an order time plus seven days; its listener hides it when the
     * countdown ends.
     */
    CountTextView countTextView;
    UserCenterOrderMasterDetailModel userCenterOrderMasterDetailModel;
    /**
     * Cart from the bag, taken from the intent; it is null when the screen is opened for an
     * existing order, and postGetLoadPaymentWindow then sends nothing.
     */
    ShopCartResultModel shopCartResultModel;
    GridViewAdapter mImagePayAdapter;
    /**
     * Same list instance handed to GridViewAdapter; refreshProduct clears and refills it in place
     * so that notifyDataSetChanged shows the new image URLs.
     */
    private List<String> productImages = new ArrayList<>();
    /**
     * Items flagged by checkVisiable while a NotAvalibleDialog is already open; they are merged
     * into the next check instead of opening a second dialog.
     */
    private List<ShopCartListResultModel> deleteInners = new ArrayList<>();
    /**
     * Updates the collapsed payment row's label and icon for the chosen method; initPaymentType
     * also calls it directly after restoring a previous choice.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The group collapses after a choice only when no order exists; setForbiden expanded
            // it with showCard, so a locked screen keeps the choices in view.
            if (!forbiden)
                hideCard();
            switch (checkedId) {
                case R.id.rb_check_good_pay:
                    payName.setText("  " + StringUtil.getString(R.string.paypal));
                    payIcon.setImageResource(R.mipmap.pay_icon);
                    break;
                case R.id.rb_check_good_card:
                    payName.setText("  " + StringUtil.getString(R.string.credit_card));
                    payIcon.setImageResource(R.mipmap.group_17);
                    break;
                case R.id.rb_check_good_adyen:
                    payName.setText("  " + StringUtil.getString(R.string.credit_card));
                    payIcon.setImageResource(R.mipmap.icon_check_out_adyen_visa);
                    break;
                case R.id.rb_check_good_adyen_card:
                    payName.setText("  " + StringUtil.getString(R.string.credit_card));
                    payIcon.setImageResource(R.mipmap.group_17);
                    break;
                case R.id.rb_check_good_adyen_card_92:
                    payName.setText("  " + StringUtil.getString(R.string.credit_card));
                    payIcon.setImageResource(R.mipmap.payment_credit_card_92_small);
                    break;
                case R.id.rb_check_good_adyen_card_94:
                    payName.setText("  " + StringUtil.getString(R.string.credit_card));
                    payIcon.setImageResource(R.mipmap.payment_credit_card_94_small);
                    break;
            }
        }
    };


    /**
     * Shared click handler for the payment and shipping toggles and for the radio buttons.
     */
    private View.OnClickListener mOnclick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Debounce: a tap that comes within 500 ms of the last recorded click, for example 300
            // ms later, is ignored. The timestamp lives on Application, so clicks in the other
            // handlers that use it also count.
            if (System.currentTimeMillis() - Application.lastClickTime < 500) {
                return;
            }
            Application.lastClickTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.tv_check_good_pay:
                case R.id.pay_title:
                case R.id.pay_show:
                    // The toggle decides by the radio group's visibility rather than by a flag, so
                    // showCard and hideCard are its only state.
                    if (mRgCheckGood.getVisibility() == View.GONE) {
                        showCard();
                    } else
                        hideCard();
                    break;
                case R.id.rb_check_good_pay:
                case R.id.rb_check_good_card:
                case R.id.rb_check_good_adyen:
                case R.id.rb_check_good_adyen_card:
                case R.id.rb_check_good_adyen_card_92:
                case R.id.rb_check_good_adyen_card_94:
                    // A radio button tap collapses the group the same way checkedChangeListener
                    // does, unless the screen is locked.
                    if (!forbiden)
                        hideCard();
                    break;

                case R.id.tv__check_good_delivery:
                case R.id.shipping_title:
                    // When an order exists, the shipping method can no longer change, so the
                    // toggle does nothing.
                    if (!forbiden) {
                        if (!isChooseDispatchMethod) {
                            isChooseDispatchMethod = !isChooseDispatchMethod;
                            // The adapter is built lazily the first time the list opens; later
                            // openings only refresh it, because it reads the live dispatcher list.
                            if (adapter == null) {
                                initTranslate();
                                mLvCheckGoodDelivery.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            Animation animation = AnimationUtils.loadAnimation(CheckGoodActivity.this, R.anim.push_top_in);
                            mLvCheckGoodDelivery.setAnimation(animation);
                            mLlCheckGoodDelivery.setVisibility(View.GONE);
                            mLvCheckGoodDelivery.setVisibility(View.VISIBLE);
                            mTvCheckGoodDelivery.setRotation(180);
                        } else {
                            isChooseDispatchMethod = !isChooseDispatchMethod;
                            mLlCheckGoodDelivery.setVisibility(View.VISIBLE);
                            mLvCheckGoodDelivery.setVisibility(View.GONE);
                            mTvCheckGoodDelivery.setRotation(0);
                        }
                    }
                    break;
            }
        }

    };
    /**
     * Tapping a dispatcher first stores its ID in mID through chooseDispatchMethod, then reloads
     * the payment window with that ID so that server prices include the new shipping; reversing
     * the two calls would send the old dispatcher.
     */
    public AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            chooseDispatchMethod(i);

            postGetLoadPaymentWindow(shopCartResultModel, mAddressDetailsID, mID, couponID);

        }
    };

    /**
     * Shared callback for three request kinds; the branch is chosen by STATEL_TYPE as read when
     * the reply arrives, so the tag of the most recent sender decides how this reply is parsed.
     */
    Callback createOrderCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // The loading dialog is dismissed first for every reply; a non-200 code or success
            // false then ends handling without any message.
            LoadDialog.dismiss(CheckGoodActivity.this);
            if (response.code() == 200) {
                JsonModel jsonModel = new Gson().fromJson(response.body().toString(), JsonModel.class);
                boolean isGoodResult = jsonModel.getSuccess();
                if (isGoodResult) {


                    // Order branch: lock the screen and count down from now plus 3600000 * 24 * 7
                    // = 604,800,000 ms (seven days), which still fits in an int before it is added
                    // to the long time.
                    if (STATEL_TYPE.equals(STATEL_TYPE_ORDER)) {
                        setForbiden();
                        countTextView.setShoutDownTime(System.currentTimeMillis() + 3600000 * 24 * 7);
                        // The reply is parsed a second time into the typed result so that the
                        // order master can be read.
                        jsonModel = JsonManager.fromJson(response.body().toString(), CreateOrderResultModel.class);
                        CreateOrderResultModel mCreateOrderResultModel = (CreateOrderResultModel) jsonModel.getData();
                        // Only an order master with a nonzero ID is stored in orderID and
                        // forwarded to setPayment; otherwise the locked screen stays without
                        // navigation.
                        if (mCreateOrderResultModel.getOrderMaster() != null
                                && mCreateOrderResultModel.getOrderMaster().getID() != 0) {
                            orderID = mCreateOrderResultModel.getOrderMaster().getID();
                            setPayment(mCreateOrderResultModel);
                        }

                    } else if (STATEL_TYPE.equals(STATEL_TYPE_PAYMENT)) {
                        String json = response.body().toString();
                        jsonModel = JsonManager.fromJson(json, PaymentDetailsAddressModel.class);
                        mPaymentDetailsAddressModel = (PaymentDetailsAddressModel) jsonModel.getData();
                        if (mPaymentDetailsAddressModel != null) {
                            // All three parts must be present to fill the screen; if any is
                            // missing, only the unavailable-items check runs.
                            if (mPaymentDetailsAddressModel.getUserAddress() != null && mPaymentDetailsAddressModel.getPaymentList() != null && mPaymentDetailsAddressModel.getDispatcherList() != null) {
                                String couponNumStr;
                                // Label example: a coupon count of 3 shows "3" plus the valid
                                // string; a count of 0 shows the enter-code prompt.
                                if (mPaymentDetailsAddressModel.getCouponCount() > 0) {
                                    couponNumStr = mPaymentDetailsAddressModel.getCouponCount() + " " + StringUtil.getString(R.string.valid);
                                } else {
                                    couponNumStr = StringUtil.getString(R.string.enter_code);
                                }
                                couponCount.setText(couponNumStr);
                                countTextView.setShoutDownListener(new CountTextView.OnShoutDownListener() {
                                    @Override
                                    public void onShoutDown() {
                                        countTextView.setVisibility(View.GONE);

                                    }
                                });
                                // A coupon discount shows as a percentage with the amount when
                                // CouponDiscountValue is positive, for example 10 giving the
                                // value, the off string and the currency amount in parentheses;
                                // otherwise it shows as a minus amount.
                                if (mPaymentDetailsAddressModel.getCouponDiscountMoney() > 0) {
                                    if (mPaymentDetailsAddressModel.getCouponDiscountValue() > 0) {
                                        mCouponOff.setText(mPaymentDetailsAddressModel.getCouponDiscountValue() + StringUtil.getString(R.string._off_) + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(mPaymentDetailsAddressModel.getCouponDiscountMoney()) + ")");
                                    } else {
                                        mCouponOff.setText("-" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(mPaymentDetailsAddressModel.getCouponDiscountMoney()));
                                    }
                                }
                                // The deadline is the order-entry time plus seven days; any
                                // exception is printed and the countdown keeps its previous
                                // deadline.
                                try {
                                    Date date = new Date(mPaymentDetailsAddressModel.getInToOrderTime());
                                    countTextView.setShoutDownTime(date.getTime() + 3600000 * 24 * 7);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // With exactly one payment method, only the first button is hidden
                                // and initPaymentType is skipped; with more, initPaymentType sets
                                // each button's visibility from the list.
                                if (mPaymentDetailsAddressModel.getPaymentList().size() == 1) {
                                    mRbCheckGoodPay.setVisibility(View.GONE);
                                } else {
                                    mRbCheckGoodPay.setVisibility(View.VISIBLE);
                                    initPaymentType();
                                }
                                // Fields are updated before inintView and setPaymentView because
                                // both read them and the model while rebuilding the screen.
                                mAddressDetailsID = mPaymentDetailsAddressModel.getUserAddress().getAddressID();
                                goodsPrice = Double.parseDouble(mPaymentDetailsAddressModel.getProductTotalMoney());
                                cartTotalPrice = Double.parseDouble(mPaymentDetailsAddressModel.getCartTotalMoney());
                                productSavePrice = Double.parseDouble(mPaymentDetailsAddressModel.getProductDiscountMoney());
                                inintView();
                                LoadDialog.dismiss(CheckGoodActivity.this);
                                setPaymentView();
                                checkVisiable(mPaymentDetailsAddressModel);
                                // If a state is required but missing, AddAddressActivity opens
                                // with the current address converted by transformAddressModel,
                                // type 1 and use set to true.
                                if (!checkAddress(mPaymentDetailsAddressModel)) {
                                    Intent intent = new Intent(CheckGoodActivity.this, AddAddressActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("AddressModel", transformAddressModel(mPaymentDetailsAddressModel));
                                    intent.putExtra("type", 1);
                                    intent.putExtra("use", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            } else {
                                checkVisiable(mPaymentDetailsAddressModel);
                            }
                        }
                    } else if (STATEL_TYPE.equals(STATEL_CODE)) {
                        jsonModel = JsonManager.fromJson(response.body().toString(), UseCouponResultModel.class);
                        UseCouponResultModel mUseCouponResultModel = (UseCouponResultModel) jsonModel.getData();
                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setType(RxInfo.EVENT_301);
                        rxInfo.setData(mUseCouponResultModel);
                        RxBus.post(rxInfo);
                        if (mUseCouponResultModel.getCouponMessageStatus() == 0) {
                            couponID = "";
                        } else {
                            // An applied coupon triggers a payment-window reload with the code and
                            // an immediate update of the total, the percentage and the savings
                            // from the coupon reply.
                            postGetLoadPaymentWindow(shopCartResultModel, mAddressDetailsID, mID, couponID);
                            mCouponOff.setVisibility(View.VISIBLE);
                            mTvTotalMoeny.setText(mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(Double.parseDouble(mUseCouponResultModel.getCartTotalMoney())));

                            // Percentage from getPercent; for example a reduction of 20 on a
                            // post-coupon total of 80 gives 20.
                            int savePercent = getPercent(mUseCouponResultModel);
                            mCouponOff.setText(savePercent + StringUtil.getString(R.string._off_) + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(mUseCouponResultModel.getCouponReductionMoney()) + ")");
                            couponSavePrice = Double.parseDouble(mUseCouponResultModel.getCouponReductionMoney());
                            totalSavePrice = Double.parseDouble(mUseCouponResultModel.getTotalDiscountMoney());
                            savedMoney.setText(StringUtil.getString(R.string.you_saved) + " " + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(mUseCouponResultModel.getTotalDiscountMoney()));
                            // The savings line is shown only when the coupon itself reduced the
                            // price, even though its text holds the total discount.
                            if (couponSavePrice == 0) {
                                savedMoney.setVisibility(View.GONE);
                            } else {
                                savedMoney.setVisibility(View.VISIBLE);
                            }
                            // Rewrites the total as cartTotalPrice minus couponSavePrice,
                            // overwriting the amount set a few lines above.
                            initPrice();
                        }
                    }

                }
            }
        }

        // A failed payment-window load closes the screen; for the other request kinds only the
        // dialog is dismissed.
        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(CheckGoodActivity.this);
            if (STATEL_TYPE == STATEL_TYPE_PAYMENT)
                finish();
        }
    };
    /**
     * Request code passed to CouponActivity through startActivityForResult.
     */
    private final int RESULT_CODE = 100;
    /**
     * Request code passed to ShippingSelectActivity through startActivityForResult.
     */
    private final int RESUTL_CODE_ADDRESS = 1001;
    /**
     * Callback for reopening an existing order; it fills the same fields as the payment branch of
     * createOrderCallBack but makes no null checks on the reply, runs no unavailable-items or
     * address check, and writes the coupon amount without getDisplayPrice.
     */
    private Callback<String> getOrderDetailCallBack = new Callback<String>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), PaymentDetailsAddressModel.class);
            mPaymentDetailsAddressModel = (PaymentDetailsAddressModel) jsonModel.getData();
            String couponNumStr;
            if (mPaymentDetailsAddressModel.getCouponCount() > 0) {
                couponNumStr = mPaymentDetailsAddressModel.getCouponCount() + " " + StringUtil.getString(R.string.valid);
            } else {
                couponNumStr = StringUtil.getString(R.string.enter_code);
            }
            couponCount.setText(couponNumStr);
            countTextView.setShoutDownListener(new CountTextView.OnShoutDownListener() {
                @Override
                public void onShoutDown() {
                    countTextView.setVisibility(View.GONE);
                }
            });
            if (mPaymentDetailsAddressModel.getCouponDiscountMoney() > 0) {
                // Unlike the new-checkout branch, this path makes the coupon line visible itself.
                mCouponOff.setVisibility(View.VISIBLE);
                if (mPaymentDetailsAddressModel.getCouponDiscountValue() > 0) {
                    mCouponOff.setText(mPaymentDetailsAddressModel.getCouponDiscountValue() + StringUtil.getString(R.string._off_) + "(" + PriceUtil.getCurrencySymbol() + mPaymentDetailsAddressModel.getCouponDiscountMoney() + ")");
                } else {
                    mCouponOff.setText("-" + PriceUtil.getCurrencySymbol() + mPaymentDetailsAddressModel.getCouponDiscountMoney());
                }
            }
            try {
                Date date = new Date(mPaymentDetailsAddressModel.getInToOrderTime());
                countTextView.setShoutDownTime(date.getTime() + 3600000 * 24 * 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mPaymentDetailsAddressModel.getPaymentList().size() == 1) {
                mRbCheckGoodPay.setVisibility(View.GONE);
            } else {
                mRbCheckGoodPay.setVisibility(View.VISIBLE);
                initPaymentType();
            }
            mAddressDetailsID = mPaymentDetailsAddressModel.getUserAddress().getAddressID();
            goodsPrice = Double.parseDouble(mPaymentDetailsAddressModel.getProductTotalMoney());
            cartTotalPrice = Double.parseDouble(mPaymentDetailsAddressModel.getCartTotalMoney());
            productSavePrice = Double.parseDouble(mPaymentDetailsAddressModel.getProductDiscountMoney());
            inintView();
            LoadDialog.dismiss(CheckGoodActivity.this);

            setPaymentView();

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // On failure the dialog is dismissed and the screen keeps whatever it showed before.
            LoadDialog.dismiss(mActivity);
        }
    };


    /**
     * Looks up every view and wires the listeners; it must run after setContentView and before any
     * request, since the callbacks write into these fields.
     */
    private void init() {
        IsShowPresaleInfo_tv = (TextView) findViewById(R.id.IsShowPresaleInfo_tv);
        mTvTotalMoeny = (TextView) findViewById(R.id.tv_total_money);
        mCouponOff = (TextView) findViewById(R.id.tv_coupon_off);

        mLlCheckGoodDelivery = (LinearLayout) findViewById(R.id.ll_check_good_delivery);
        mCheckGoodDelivery = (TextView) findViewById(R.id.check_good_delivery);

        mTvcheckMoney = (TextView) findViewById(R.id.tv_check_money);
        totalPrice = (TextView) findViewById(R.id.total_price);

        mTvCheckGoodPay = (TextView) findViewById(R.id.tv_check_good_pay);

        mGrid_check_good = (GridView) findViewById(R.id.list_check_good);
        mTvCheckGoodAddress = (TextView) findViewById(R.id.tv_checkgood_address);

        savedMoney = (TextView) findViewById(R.id.Hsaved_money);
        itemMoney = (TextView) findViewById(R.id.item_price);
        shippingMoney = (TextView) findViewById(R.id.shipping_price);

        mLvCheckGoodDelivery = (ListView) findViewById(R.id.lv_check_good_delivery);
        mTvCheckGoodDelivery = (TextView) findViewById(R.id.tv__check_good_delivery);
        mRgCheckGood = (RadioGroup) findViewById(R.id.rg_check_good);
        mRbCheckGoodCard = (RadioButton) findViewById(R.id.rb_check_good_card);
        mRbCheckGoodAdyen = (RadioButton) findViewById(R.id.rb_check_good_adyen);
        mRbCheckGoodAdyenCard = (RadioButton) findViewById(R.id.rb_check_good_adyen_card);
        mRbCheckGoodAdyenCard92 = (RadioButton) findViewById(R.id.rb_check_good_adyen_card_92);
        mRbCheckGoodAdyenCard94 = (RadioButton) findViewById(R.id.rb_check_good_adyen_card_94);
        mRbCheckGoodPay = (RadioButton) findViewById(R.id.rb_check_good_pay);

        mTvCheckGoodPay.setOnClickListener(mOnclick);

        mTvCheckGoodDelivery.setOnClickListener(mOnclick);
        findViewById(R.id.shipping_title).setOnClickListener(mOnclick);

        mLvCheckGoodDelivery.setOnItemClickListener(mOnItemClick);

        mRbCheckGoodCard.setOnClickListener(mOnclick);

        mRbCheckGoodPay.setOnClickListener(mOnclick);

        mRbCheckGoodAdyen.setOnClickListener(mOnclick);

        mRbCheckGoodAdyenCard.setOnClickListener(mOnclick);

        mRbCheckGoodAdyenCard92.setOnClickListener(mOnclick);

        mRbCheckGoodAdyenCard94.setOnClickListener(mOnclick);

        payName = (TextView) findViewById(R.id.pay_name);
        payIcon = (ImageView) findViewById(R.id.pay_icon);

        countTextView = (CountTextView) findViewById(R.id.count_view);
        couponCount = (TextView) findViewById(R.id.coupon_count);

        findViewById(R.id.pay_title).setOnClickListener(mOnclick);
        findViewById(R.id.pay_show).setOnClickListener(mOnclick);
        mRgCheckGood.setOnCheckedChangeListener(checkedChangeListener);
        // The presale notice shows if either the cart or the reopened order says so, with the cart
        // checked first; with neither model it stays hidden.
        if (shopCartResultModel != null && shopCartResultModel.IsShowPreSaleInfo() == true) {
            IsShowPresaleInfo_tv.setVisibility(View.VISIBLE);
        } else if (userCenterOrderMasterDetailModel != null && userCenterOrderMasterDetailModel.IsShowPresaleInfo()) {
            IsShowPresaleInfo_tv.setVisibility(View.VISIBLE);
        } else {
            IsShowPresaleInfo_tv.setVisibility(View.GONE);
        }
    }

    /**
     * With an order in place, going back also opens that order's details and broadcasts "me" to
     * the home receiver before the normal back handling finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (forbiden) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("orderId", orderID);
            startActivity(intent);
            Intent intent2 = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");

            intent2.putExtra("msg", "me");
            sendBroadcast(intent2);
        }
        super.onBackPressed();
    }

    /**
     * Sizes the grid so that every cart item sits in one row of 85 dp columns and 100 dp height.
     * Example: 4 items at density 2.0 give a width of 680 px, columns of 170 px and a height of
     * 200 px.
     */
    private void setGridView() {
        int size = mPaymentDetailsAddressModel.getShopCartListResultModel().size();
        int length = 85;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);
        int itemWidth = (int) (length * density);
        int height = (int) (100 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, height);
        mGrid_check_good.setLayoutParams(params); // 设置GirdView布局参数
        mGrid_check_good.setColumnWidth(itemWidth); // 设置列表项宽
        mGrid_check_good.setStretchMode(GridView.NO_STRETCH);
        mGrid_check_good.setNumColumns(size); // 设置列数量=列表集合数

        mPaymentDetailsAddressModel.getShopCartListResultModel();

        // The image list is refilled before the adapter is created, so the first adapter already
        // sees the URLs.
        refreshProduct();

        // The adapter and its cart list are set only once; later calls just refresh it against the
        // shared productImages list.
        if (mImagePayAdapter == null) {
            mImagePayAdapter = new GridViewAdapter(this, productImages, height, (int) (75 * density));
            mImagePayAdapter.setCatList(mPaymentDetailsAddressModel.getShopCartListResultModel());
            mGrid_check_good.setAdapter(mImagePayAdapter);
            mImagePayAdapter.notifyDataSetChanged();
        } else {
            mImagePayAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the order ID, the cart and the order detail from the intent, builds the views, then
     * requests the payment window; the request must follow init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_good);
        orderID = getIntent().getIntExtra("orderID", 0);
        shopCartResultModel = (ShopCartResultModel) getIntent().getSerializableExtra("shopCartResultModel");
        userCenterOrderMasterDetailModel = (UserCenterOrderMasterDetailModel) getIntent().getSerializableExtra("userCenterOrderMasterDetailModel");

        defaultPaymentFromBag = getIntent().getIntExtra("defaultPayment", -1);
        init();
        // The first load sends address 0, dispatcher 0 and an empty coupon code; for a reopened
        // order the cart is null, so this sends nothing and onResume loads the order instead.
        postGetLoadPaymentWindow(shopCartResultModel, 0, 0, "");


        // The shipping list starts expanded; setPaymentView's chooseDispatchMethod(0) collapses it
        // after the first successful load.
        Animation animation = AnimationUtils.loadAnimation(CheckGoodActivity.this, R.anim.push_top_in);
        mLvCheckGoodDelivery.setAnimation(animation);
        mLlCheckGoodDelivery.setVisibility(View.GONE);
        mLvCheckGoodDelivery.setVisibility(View.VISIBLE);
        RxBus.register(this);
        // The analytics screen name depends on whether this is a new checkout or an existing
        // order.
        EventUtil.pushScreenEvent(orderID == 0 ? "check_out" : "check_out_again");
        EventUtil.pushEvent("payment_enter");
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CheckGoodActivity");
        super.onResume();

        // An existing order is locked and reloaded on every resume, for example when coming back
        // from a payment page.
        if (orderID != 0) {
            setForbiden();
            postReLoadPaymentWindow(orderID);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus so events no longer reach a destroyed screen.
        RxBus.unregister(this);
        super.onDestroy();
    }


    /**
     * Handles bus events: EVENT_300 carries a coupon code, EVENT_501 closes the screen, EVENT_202
     * and EVENT_203 carry a new address ID, and EVENT_1021 carries a payment ID; the data casts
     * assume those types.
     */
    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        if (rxInfo.getType() == RxInfo.EVENT_300) {
            couponID = (String) rxInfo.getData();
            // Reads the address from the loaded model, so a coupon event before the first
            // successful load throws.
            inintPay(shopCartResultModel, mPaymentDetailsAddressModel.getUserAddress().getAddressID(), mID, couponID);
        } else if (rxInfo.getType() == RxInfo.EVENT_501) {
            finish();
        } else if (rxInfo.getType() == RxInfo.EVENT_202 || rxInfo.getType() == RxInfo.EVENT_203) {
            mAddressDetailsID = (Integer) rxInfo.getData();
            // The dispatcher is reset to 0 for the new address, and reloadAddress then picks the
            // first dispatcher in the reply.
            reloadAddress(shopCartResultModel, mAddressDetailsID, 0, couponID);

        } else if (rxInfo.getType() == RxInfo.EVENT_1021) {
            mPaymentID = (Integer) rxInfo.getData();
        }
    }

    /**
     * Expands the payment choices and hides the summary row; hideCard does the reverse, so exactly
     * one of them is visible.
     */
    private void showCard() {
        findViewById(R.id.pay_show).setVisibility(View.GONE);
        mRgCheckGood.setVisibility(View.VISIBLE);

        mTvCheckGoodPay.setRotation(180);
    }

    private void hideCard() {
        findViewById(R.id.pay_show).setVisibility(View.VISIBLE);
        mRgCheckGood.setVisibility(View.GONE);

        mTvCheckGoodPay.setRotation(0);
    }

    /**
     * Locks the screen once an order exists: it sets the flag, shows the countdown, expands the
     * payment choices, greys the labels and hides the coupon, edit and shipping-toggle controls.
     */
    private void setForbiden() {
        forbiden = true;

        countTextView.setVisibility(View.VISIBLE);
        showCard();
        TextView textView = (TextView) findViewById(R.id.textView6);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.tv_checkgood_address);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.shipping_title);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.check_good_delivery);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.tv_check_money);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.review_title);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.coupon_code);
        textView.setTextColor(0xff999999);
        textView = (TextView) findViewById(R.id.tv_coupon_off);
        textView.setTextColor(0xff999999);
        findViewById(R.id.coupon_count).setVisibility(View.GONE);
        // The coupon label keeps the same visibility as the coupon amount, so it stays only when a
        // discount is shown.
        findViewById(R.id.coupon_code).setVisibility(mCouponOff.getVisibility());
        findViewById(R.id.textView8).setVisibility(View.GONE);
        findViewById(R.id.tv_check_edit).setVisibility(View.GONE);
        findViewById(R.id.tv__check_good_delivery).setVisibility(View.GONE);
    }


    /**
     * Creates an order with its own callback and, on success, locks the screen, logs
     * order_generate as credit_card and posts the new order ID as EVENT_1022; it needs both the
     * cart and a loaded payment model.
     */
    private void creatOrder() {
        LoadDialog.show(mActivity);
        PassportModel.getCrateOrder(mActivity, couponID, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), mID,
                mCheckGoodDelivery.getText().toString(), mPaymentDetailsAddressModel.getUserAddress().getAddressID(), mPaymentID, new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.code() == 200) {
                            JsonModel jsonModel = new Gson().fromJson(response.body().toString(), JsonModel.class);
                            boolean isGoodResult = jsonModel.getSuccess();
                            if (isGoodResult) {
                                setForbiden();
                                countTextView.setShoutDownTime(System.currentTimeMillis() + 3600000 * 24 * 7);
                                jsonModel = JsonManager.fromJson(response.body().toString(), CreateOrderResultModel.class);
                                CreateOrderResultModel mCreateOrderResultModel = (CreateOrderResultModel) jsonModel.getData();
                                if (mCreateOrderResultModel.getOrderMaster() != null
                                        && mCreateOrderResultModel.getOrderMaster().getID() != 0) {
                                    orderID = mCreateOrderResultModel.getOrderMaster().getID();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_type", "credit_card");
                                    bundle.putInt("order_id", orderID);
                                    EventUtil.pushEventHasParam("order_generate", bundle);
                                    RxInfo rxInfo = new RxInfo();
                                    rxInfo.setType(RxInfo.EVENT_1022);
                                    rxInfo.setData(orderID);
                                    RxBus.post(rxInfo);
                                } else {
                                    LoadDialog.dismiss(mActivity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        LoadDialog.dismiss(mActivity);
                    }
                });
    }

    private void inintView() {
        setGridView();
    }

    public void setAnimation(View mView) {

        Animation animation = AnimationUtils.loadAnimation(CheckGoodActivity.this, R.anim.push_top_in);
        mView.setAnimation(animation);
        mView.setVisibility(View.VISIBLE);
    }


    /**
     * Maps cart items to their shop-cart IDs in the same order; a null list throws and an empty
     * list gives an empty result.
     */
    public List<Integer> getShopCart(List<ShopCartInnerProductModel> mShopCartInnerProductModel) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mShopCartInnerProductModel.size(); i++) {
            list.add(mShopCartInnerProductModel.get(i).getShopCartID());
        }

        return list;
    }

    /**
     * Sets the payment tag before sending, so createOrderCallBack parses the reply as a payment
     * window; with a null cart, neither a dialog nor a request is made.
     */
    private void postGetLoadPaymentWindow(ShopCartResultModel shopCartResultModel, int addressId, int dispatcherID, String code) {
        STATEL_TYPE = STATEL_TYPE_PAYMENT;
        if (shopCartResultModel != null) {
            LoadDialog.show(this);
            PassportModel.getLoadPaymentWindow(this, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), shopCartResultModel, addressId, dispatcherID, code, createOrderCallBack);
        }
    }

    /**
     * Reloads after an address change with its own callback, so STATEL_TYPE is neither read nor
     * changed; it selects the first dispatcher and, on failure, closes the screen.
     */
    private void reloadAddress(final ShopCartResultModel shopCartResultModel, final int addressId, final int dispatcherID, final String code) {
        LoadDialog.show(this);
        if (shopCartResultModel != null) {
            PassportModel.getLoadPaymentWindow(this, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), shopCartResultModel, addressId, dispatcherID, code, new Callback() {

                @Override
                public void onResponse(Call call, Response response) {
                    LoadDialog.dismiss(CheckGoodActivity.this);
                    JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), PaymentDetailsAddressModel.class);
                    mPaymentDetailsAddressModel = (PaymentDetailsAddressModel) jsonModel.getData();
                    if (mPaymentDetailsAddressModel != null) {
                        if (mPaymentDetailsAddressModel.getUserAddress() != null && mPaymentDetailsAddressModel.getPaymentList() != null && mPaymentDetailsAddressModel.getDispatcherList() != null) {

                            mAddressDetailsID = mPaymentDetailsAddressModel.getUserAddress().getAddressID();
                            goodsPrice = Double.parseDouble(mPaymentDetailsAddressModel.getProductTotalMoney());
                            cartTotalPrice = Double.parseDouble(mPaymentDetailsAddressModel.getCartTotalMoney());
                            inintView();
                            setPaymentView();
                            chooseDispatchMethod(0);
                            checkVisiable(mPaymentDetailsAddressModel);


                            if (!checkAddress(mPaymentDetailsAddressModel)) {
                                Intent intent = new Intent(CheckGoodActivity.this, AddAddressActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("AddressModel", transformAddressModel(mPaymentDetailsAddressModel));
                                intent.putExtra("type", 1);
                                intent.putExtra("use", true);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        } else {
                            checkVisiable(mPaymentDetailsAddressModel);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    finish();
                }

            });
        }
    }

    /**
     * Reopens an existing order; an order ID of 0 sends nothing.
     */
    private void postReLoadPaymentWindow(int orderid) {
        STATEL_TYPE = STATEL_TYPE_PAYMENT;
        if (orderid != 0) {
            PassportModel.getReLoadPaymentWindow(this, orderid, getOrderDetailCallBack);
        }
    }

    /**
     * Handles the PayPal URL request: a cancelled or already-paid order shows a one-button dialog
     * and then opens the order details, a payment error goes there directly, and success passes
     * the URL from the message to setPayment.
     */
    Callback mCallBackPayPalGetUrl = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mActivity);
            if (response.body() != null) {
                JsonModel jsonModel = new Gson().fromJson(response.body().toString(), JsonModel.class);
                switch (jsonModel.getCode()) {
                    case ERROR_ORDER_CANCEL:
                        new SingleConfirmDialog(mActivity)
                                .withContent("This order has been cancelled !")
                                .setListener(new SingleConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                        intent.putExtra("orderId", orderID);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                        break;
                    case ERROR_PAID:
                        new SingleConfirmDialog(mActivity)
                                .withContent("This order has been paid !")
                                .setListener(new SingleConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                        intent.putExtra("orderId", orderID);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                        break;
                    case ERROR_PAY: {
                        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                        intent.putExtra("orderId", orderID);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    default:
                        // The message becomes the PayPal URL, so setPayment routes to
                        // PayPalActivity whenever it is non-empty.
                        if (jsonModel.getSuccess()) {
                            CreateOrderResultModel mCreateOrderResultModel = new CreateOrderResultModel();
                            mCreateOrderResultModel.setPayPalUrl(jsonModel.getMessage());
                            setPayment(mCreateOrderResultModel);
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
        }
    };

    /**
     * Asks the server for the PayPal payment of an existing order; the reply goes to
     * mCallBackPayPalGetUrl.
     */
    public void CreatePayment(int orderid, int paymentid) {
        LoadDialog.show(this);
        PassportModel.postShopcartPaypal(this, mCallBackPayPalGetUrl, orderid, paymentid);
    }

    /**
     * Sets the order tag and sends the create-order request; createOrderCallBack then locks the
     * screen and forwards to payment.
     */
    public void initCrateOrder(String couponCode, List<Integer> mShopCarId, int mDispaCherID,
                               String DispaCherName, int ShppingAddressID, int paymentID) {
        LoadDialog.show(this);
        STATEL_TYPE = STATEL_TYPE_ORDER;
        PassportModel.getCrateOrder(this, couponCode, mShopCarId, mDispaCherID,
                DispaCherName, ShppingAddressID, paymentID, createOrderCallBack);
    }


    /**
     * Opens the coupon screen only for a bag checkout, after the same 500 ms debounce.
     */
    public void onCheckEdit(View v) {
        if (System.currentTimeMillis() - Application.lastClickTime < 500) {
            return;
        }
        Application.lastClickTime = System.currentTimeMillis();
        if (shopCartResultModel != null) {
            getIntents(CouponActivity.class, RESULT_CODE);
        }
    }

    /**
     * Turns the checked radio button into a payment ID and returns with a toast if none is
     * checked. With a valid address, a new checkout first re-checks item availability and an
     * existing order goes straight to payment.
     */
    public void onBuyItBtn(View v) {
        if (System.currentTimeMillis() - Application.lastClickTime < 500) {
            return;
        }
        Application.lastClickTime = System.currentTimeMillis();
        switch (mRgCheckGood.getCheckedRadioButtonId()) {
            case View.NO_ID:
                ToastUtils.showShort(getString(R.string.please_choose_payment));
                return;
            case R.id.rb_check_good_pay:
                mPaymentID = 2;
                break;
            case R.id.rb_check_good_card:
                mPaymentID = 25;
                break;
            case R.id.rb_check_good_adyen:
                mPaymentID = 58;
                break;
            case R.id.rb_check_good_adyen_card:
                mPaymentID = 91;
                break;
            case R.id.rb_check_good_adyen_card_92:
                mPaymentID = 92;
                break;
            case R.id.rb_check_good_adyen_card_94:
                mPaymentID = 94;
                break;
        }
        if (!checkAddress(mPaymentDetailsAddressModel)) {
            Intent intent = new Intent(CheckGoodActivity.this, AddAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddressModel", transformAddressModel(mPaymentDetailsAddressModel));
            intent.putExtra("type", 1);
            intent.putExtra("use", true);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            EventUtil.pushClickEvent(orderID == 0 ? "check_out" : "check_out_again");
            if (orderID == 0) {
                checkVisiable();

            } else {
                goNext();
            }
        }
    }


    /**
     * Payment ID 2 asks the server for a PayPal URL; any other ID builds a result holding only the
     * shipping address ID, which setPayment sends to CreditCardWebActivity because the URL is
     * empty.
     */
    private void goToPay(Integer mPaymentID) {
        if (mPaymentID == 2) {
            LoadDialog.show(mActivity);
            LogUtil.d("mytag", "(mPaymentID == 2");
            CreatePayment(orderID, mPaymentID);
        } else {
            Integer addressID = mPaymentDetailsAddressModel.getUserAddress().getAddressID();
            ShippingAddressModle m = new ShippingAddressModle();
            m.setID(addressID);
            CreateOrderResultModel mCreateOrderResultModel = new CreateOrderResultModel();
            mCreateOrderResultModel.setShippingAddress(m);
            setPayment(mCreateOrderResultModel);
        }
    }

    /**
     * Starts a payment activity with the order model, order ID, shipping address ID, payment ID
     * and the full user address as extras.
     */
    private void getIntents(Class mClass, CreateOrderResultModel mCreateOrderResultModel) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra("mOrder", mCreateOrderResultModel);
        intent.putExtra("orderId", orderID);
        intent.putExtra("shippingId", mPaymentDetailsAddressModel.getUserAddress().getAddressID());
        intent.putExtra("paymentID", mPaymentID);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressmodel", mPaymentDetailsAddressModel.getUserAddress());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Opens a screen for a result with the cart, the address ID if a model is loaded and the
     * coupon code if one is set.
     */
    private void getIntents(Class mClass, int code) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra("mShopCartIDlist", shopCartResultModel);
        if (mPaymentDetailsAddressModel != null) {
            intent.putExtra("addressId", mPaymentDetailsAddressModel.getUserAddress().getAddressID());
        }
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("couponName", couponID);
        }
        startActivityForResult(intent, code);
    }

    /**
     * Sets the coupon tag and checks the code; it requires a non-null cart.
     */
    public void inintPay(ShopCartResultModel shopCartResultModel, int addressId, int dispatcherID, String code) {
        STATEL_TYPE = STATEL_CODE;
        PassportModel.getPay(this, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), addressId, dispatcherID, code, createOrderCallBack);
    }

    /**
     * Opens address selection only for a new checkout; an existing order's address cannot change
     * here.
     */
    public void onClickAddress(View v) {
        if (System.currentTimeMillis() - Application.lastClickTime < 500) {
            return;
        }
        Application.lastClickTime = System.currentTimeMillis();
        if (orderID == 0) {
            getIntents(ShippingSelectActivity.class, RESUTL_CODE_ADDRESS);
        }
    }


    /**
     * Percentage = round(100 × reduction / (post-coupon total + reduction)). Example: a reduction
     * of 20 with a total of 80 gives round(2000 / 100) = 20. Parse errors return 0, and a 0/0 case
     * gives NaN, which Math.round turns into 0.
     */
    private int getPercent(UseCouponResultModel mUseCouponResultModel) {
        int percent = 0;
        try {
            double savedMoney = Double.parseDouble(mUseCouponResultModel.getCouponReductionMoney());
            double totalMoney = Double.parseDouble(mUseCouponResultModel.getCartTotalMoney()) + savedMoney;

            percent = (int) Math.round(100 * savedMoney / totalMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("mytag");
        return percent;
    }

    /**
     * Broadcasts BagRefresh, then opens PayPalActivity when a PayPal URL is present and
     * CreditCardWebActivity otherwise; nothing happens before a payment model is loaded.
     */
    public void setPayment(CreateOrderResultModel mCreateOrderResultModel) {

        if (mPaymentDetailsAddressModel != null) {
            Intent intent = new Intent("tlz.com.app.ericdress.receive.intent.action.HomeReceiver");

            intent.putExtra("msg", "BagRefresh");
            Application.getContext().sendBroadcast(intent);
            if (TextUtils.isEmpty(mCreateOrderResultModel.getPayPalUrl())) {
                getIntents(CreditCardWebActivity.class, mCreateOrderResultModel);
            } else {
                getIntents(PayPalActivity.class, mCreateOrderResultModel);
            }

        }

    }

    /**
     * Rebuilds the shared image list from the current cart items; without a model, it leaves the
     * list empty.
     */
    private void refreshProduct() {
        productImages.clear();
        if (mPaymentDetailsAddressModel != null) {
            for (int i = 0; i < mPaymentDetailsAddressModel.getShopCartListResultModel().size(); i++) {
                productImages.add(mPaymentDetailsAddressModel.getShopCartListResultModel().get(i).getImgUrl());
            }
        }
    }

    /**
     * Hides every payment button and then shows one for each ID the server lists; IDs outside the
     * six handled values are ignored.
     */
    private void initPaymentType() {

        mRbCheckGoodPay.setVisibility(View.GONE);
        mRbCheckGoodCard.setVisibility(View.GONE);
        mRbCheckGoodAdyen.setVisibility(View.GONE);
        mRbCheckGoodAdyenCard.setVisibility(View.GONE);
        mRbCheckGoodAdyenCard92.setVisibility(View.GONE);
        mRbCheckGoodAdyenCard94.setVisibility(View.GONE);
        List<PaymentLilstModel> paymentList = mPaymentDetailsAddressModel.getPaymentList();
        for (PaymentLilstModel paymentListBean : paymentList) {
            switch (paymentListBean.getPaymentID()) {
                case 2:
                    mRbCheckGoodPay.setVisibility(View.VISIBLE);
                    break;
                case 25:
                    mRbCheckGoodCard.setVisibility(View.VISIBLE);
                    break;
                case 58:
                    mRbCheckGoodAdyen.setVisibility(View.VISIBLE);
                    break;
                case 91:
                    mRbCheckGoodAdyenCard.setVisibility(View.VISIBLE);
                    break;
                case 92:
                    mRbCheckGoodAdyenCard92.setVisibility(View.VISIBLE);
                    break;
                case 94:
                    mRbCheckGoodAdyenCard94.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Restores a remembered choice stored under the order ID as a string key, for example "0"
        // for a new checkout, with 2 as the default; a choice is restored only if its button is
        // now visible.
        int 选择过的支付方法 = (int) SharedPreferencesUtil.getData(Application.getContext(), String.valueOf(orderID), 2);
        boolean 上次使用paypal = 2 == 选择过的支付方法 && mRbCheckGoodPay.getVisibility() == View.VISIBLE;
        boolean 上次使用worldpay = 25 == 选择过的支付方法 && mRbCheckGoodCard.getVisibility() == View.VISIBLE;
        boolean 上次使用adyen = 58 == 选择过的支付方法 && mRbCheckGoodAdyen.getVisibility() == View.VISIBLE;
        boolean 上次使用adyen_card = 91 == 选择过的支付方法 && mRbCheckGoodAdyenCard.getVisibility() == View.VISIBLE;
        boolean 上次使用adyen_card_92 = 92 == 选择过的支付方法 && mRbCheckGoodAdyenCard92.getVisibility() == View.VISIBLE;
        boolean 上次使用adyen_card_94 = 94 == 选择过的支付方法 && mRbCheckGoodAdyenCard94.getVisibility() == View.VISIBLE;
        if (上次使用paypal) {
            mRgCheckGood.check(R.id.rb_check_good_pay);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_pay);
        } else if (上次使用worldpay) {
            mRgCheckGood.check(R.id.rb_check_good_card);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_card);
        } else if (上次使用adyen) {
            mRgCheckGood.check(R.id.rb_check_good_adyen);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_adyen);
        } else if (上次使用adyen_card) {
            mRgCheckGood.check(R.id.rb_check_good_adyen_card);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_adyen_card);
        } else if (上次使用adyen_card_92) {
            mRgCheckGood.check(R.id.rb_check_good_adyen_card_92);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_adyen_card_92);
        } else if (上次使用adyen_card_94) {
            mRgCheckGood.check(R.id.rb_check_good_adyen_card_94);
            checkedChangeListener.onCheckedChanged(mRgCheckGood, R.id.rb_check_good_adyen_card_94);
        }
    }

    /**
     * Formats with English symbols so the decimal point is always "."; for example 100 − 12.5
     * gives "87.50" followed by the pattern's trailing space.
     */
    private void initPrice() {
        DecimalFormat df = new DecimalFormat("#####0.00 ", new DecimalFormatSymbols(Locale.ENGLISH));
        String totalMoney = df.format(cartTotalPrice - couponSavePrice);
        mTvTotalMoeny.setText(mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(totalMoney));
    }

    /**
     * Same two-decimal English format as initPrice, used for the savings line.
     */
    private String getShowMoney(double d) {
        DecimalFormat df = new DecimalFormat("#####0.00 ", new DecimalFormatSymbols(Locale.ENGLISH));
        return df.format(d);
    }

    /**
     * Fills the address, total and subtotal from the model; the savings line prefers
     * totalSavePrice and falls back to productSavePrice, and if both are 0 its visibility is left
     * as it was.
     */
    public void setPaymentView() {
        if (mPaymentDetailsAddressModel != null) {
            setText(mTvCheckGoodAddress, mPaymentDetailsAddressModel.getUserAddress().getShowContent());
            setText(mTvTotalMoeny, mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(mPaymentDetailsAddressModel.getCartTotalMoney()));
            setText(itemMoney, StringUtil.getString(R.string.item_subtotal_) + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(mPaymentDetailsAddressModel.getProductTotalMoney()));
            if (totalSavePrice != 0) {
                savedMoney.setText(StringUtil.getString(R.string.you_saved) + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(getShowMoney(totalSavePrice)));
                savedMoney.setVisibility(View.VISIBLE);
            } else {
                if (productSavePrice != 0) {
                    savedMoney.setText(StringUtil.getString(R.string.you_saved) + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(getShowMoney(productSavePrice)));
                    savedMoney.setVisibility(View.VISIBLE);
                }
            }
            // On an open checkout, the first call builds the adapter and selects dispatcher 0;
            // later calls only refresh the list and keep the current choice.
            if (!forbiden) {
                if (adapter == null) {
                    initTranslate();
                    mLvCheckGoodDelivery.setAdapter(adapter);
                    chooseDispatchMethod(0);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On a locked order, the first dispatcher in the reply is shown as fixed; an empty
                // list throws here.
                mLlCheckGoodDelivery.setVisibility(View.VISIBLE);
                DispatcherListModel dispatcherListModel = mPaymentDetailsAddressModel.getDispatcherList().get(0);
                setText(mTvcheckMoney, mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(dispatcherListModel.getShippingPrice()));
                setText(shippingMoney, StringUtil.getString(R.string.shipping_cost) + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(dispatcherListModel.getShippingPrice()));
                setText(mCheckGoodDelivery, dispatcherListModel.getDispatcherName());

            }
        }
    }

    private void initTranslate() {
        adapter = new TransLateAdapter();
    }

    public void setText(TextView id, String string) {
        id.setText(string);
    }

    /**
     * Collects every cart item except those with both invalid flags set, adds any deferred items
     * and shows one NotAvalibleDialog; if a dialog is already open, the items wait in
     * deleteInners.
     */
    private void checkVisiable(final PaymentDetailsAddressModel paymentModel) {
        final List<ShopCartListResultModel> inners = new ArrayList<>();
        if (paymentModel.getShopCartListResultModel() != null) {
            for (ShopCartListResultModel shopCartListResultModel : paymentModel.getShopCartListResultModel()) {
                if (shopCartListResultModel.isInvalid() && shopCartListResultModel.isInvalidSKU())
                    continue;
                inners.add(shopCartListResultModel);
            }
            inners.addAll(deleteInners);
            deleteInners.clear();
            if (inners.size() != 0) {
                if (NotAvalibleDialog.isShowing) {
                    deleteInners.addAll(inners);
                } else {
                    NotAvalibleDialog notAvalibleDialog = new NotAvalibleDialog();
                    notAvalibleDialog.setDatas(inners);
                    notAvalibleDialog.setSelectListener(new NotAvalibleDialog.onNotAcaliableSelectListener() {
                        @Override
                        public void onContinue() {

                            // If every cart item is in the list, nothing is left to buy and the
                            // screen closes; otherwise a delete request is sent for those items.
                            if (paymentModel.getShopCartListResultModel().size() == inners.size()) {
                                finish();
                            } else {
                                ShopCarOperationRequestModel shopCarOperationRequestModel = new ShopCarOperationRequestModel();
                                List<String> shopCartIDList = new ArrayList<>();
                                for (ShopCartListResultModel resultModel : inners) {
                                    shopCartIDList.add(resultModel.getShopCartID());
                                }
                                shopCarOperationRequestModel.setShopCartIDList(shopCartIDList);
                                // Fire-and-forget delete: both success and failure are ignored,
                                // and the screen is not reloaded.
                                RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/leimu/getall/")
                                        .create(ShowApi.class)
                                        .postDeleteShopCart(RetrofitUtils.getRequestBody(shopCarOperationRequestModel))
                                        .enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {

                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onEdit() {
                            finish();
                        }
                    });
                    notAvalibleDialog.show(getSupportFragmentManager(), "");
                }

            }
        }
    }

    /**
     * Before a new order, shows any deferred items first; with none, it loads the payment window
     * again and lets checkCallBack decide whether to proceed.
     */
    private void checkVisiable() {
        if (deleteInners.size() > 0) {
            NotAvalibleDialog notAvalibleDialog = new NotAvalibleDialog();
            notAvalibleDialog.setDatas(deleteInners);
            notAvalibleDialog.setSelectListener(new NotAvalibleDialog.onNotAcaliableSelectListener() {
                @Override
                public void onContinue() {
                    ShopCarOperationRequestModel shopCarOperationRequestModel = new ShopCarOperationRequestModel();
                    List<String> shopCartIDList = new ArrayList<>();
                    for (ShopCartListResultModel resultModel : deleteInners) {
                        shopCartIDList.add(resultModel.getShopCartID());
                    }
                    shopCarOperationRequestModel.setShopCartIDList(shopCartIDList);
                    RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.206:4500/api/leimu/getall/")
                            .create(ShowApi.class)
                            .postDeleteShopCart(RetrofitUtils.getRequestBody(shopCarOperationRequestModel))
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {

                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {

                                }
                            });
                    // The list is cleared before the recursive call, so the second pass takes the
                    // reload branch and the recursion ends.
                    deleteInners.clear();
                    checkVisiable();
                }

                @Override
                public void onEdit() {
                    deleteInners.clear();
                    finish();
                }
            });
            notAvalibleDialog.show(getSupportFragmentManager(), "");
        } else {
            LoadDialog.show(mActivity);
            PassportModel.getLoadPaymentWindow(this, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), shopCartResultModel, mAddressDetailsID, mID, couponID, checkCallBack);
        }
    }

    /**
     * Re-checks items before ordering: an empty list goes straight to goNext, otherwise a dialog
     * lets the user continue or edit, and continuing closes the screen if it would leave nothing
     * to buy.
     */
    private Callback<String> checkCallBack = new Callback<String>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            LoadDialog.dismiss(mActivity);
            // A null body returns right after the dialog is dismissed, and the order is not
            // created.
            if (response.body() == null) {
                return;
            }
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), PaymentDetailsAddressModel.class);
            final PaymentDetailsAddressModel model = (PaymentDetailsAddressModel) jsonModel.getData();
            if (model != null) {
                final List<ShopCartListResultModel> inners = new ArrayList<>();
                for (ShopCartListResultModel shopCartListResultModel : model.getShopCartListResultModel()) {
                    if (shopCartListResultModel.isInvalid() && shopCartListResultModel.isInvalidSKU())
                        continue;
                    inners.add(shopCartListResultModel);
                }
                if (inners.size() == 0) {
                    goNext();
                } else {
                    NotAvalibleDialog notAvalibleDialog = new NotAvalibleDialog();
                    notAvalibleDialog.setDatas(inners);
                    notAvalibleDialog.setSelectListener(new NotAvalibleDialog.onNotAcaliableSelectListener() {
                        @Override
                        public void onContinue() {

                            if (model.getShopCartListResultModel().size() == inners.size()) {
                                finish();
                                return;
                            }

                            goNext();
                        }

                        @Override
                        public void onEdit() {
                            finish();
                        }
                    });
                    notAvalibleDialog.show(getSupportFragmentManager(), "");
                }
            }
        }


        @Override
        public void onFailure(Call<String> call, Throwable t) {
            LogUtil.d(t);
            LoadDialog.dismiss(mActivity);
            // A failed check closes the checkout.
            finish();
        }


    };

    /**
     * Logs order_generate with a type from the payment ID (2 is paypal; 25, 58, 91, 92 or 94 is
     * credit_card; anything else is unknown), collapses the shipping list, then creates an order
     * for a new checkout or pays an existing one.
     */
    private void goNext() {
        Bundle bundle = new Bundle();
        bundle.putString("order_type", mPaymentID == 2 ? "paypal" : (mPaymentID == 25 || mPaymentID == 58 || mPaymentID == 91 || mPaymentID == 92 || mPaymentID == 94 ? "credit_card" : "unknown"));
        bundle.putInt("order_id", orderID);
        EventUtil.pushEventHasParam("order_generate", bundle);
        mLlCheckGoodDelivery.setVisibility(View.VISIBLE);
        mLvCheckGoodDelivery.setVisibility(View.GONE);
        mTvCheckGoodDelivery.setRotation(0);
        // Creating an order needs the cart, the chosen dispatcher in model and the loaded address.
        if (shopCartResultModel != null && orderID == 0) {
            initCrateOrder(couponID, getShopCart(shopCartResultModel.getShopCartInnerProductModelList()), mID, model.getDispatcherName(), mPaymentDetailsAddressModel.getUserAddress().getAddressID(), mPaymentID);
        } else {
            goToPay(mPaymentID);
        }
    }

    /* A missing state/province is rejected for countries listed in Constant.provinceNames */
    public boolean checkAddress(PaymentDetailsAddressModel paymentDetailsAddressModel) {
        // A null model counts as valid; otherwise the country ID is parsed as an int, which throws
        // on non-numeric text, and failing the check also shows a toast.
        if (paymentDetailsAddressModel == null) {
            return true;
        } else {
            UserAddressModel addressModel = paymentDetailsAddressModel.getUserAddress();
            String addressProvince = addressModel.getProvince();
            int mCountryID = Integer.parseInt(addressModel.getCountryID());
            if (TextUtils.isEmpty(addressProvince) && StringUtil.isContainer(Constant.provinceNames, mCountryID)) {
                ToastUtils.showToast(R.string.please_select_state);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Copies the user address into the form model used by AddAddressActivity, with address type
     * "1" and IsDefault 0; the source address must not be null.
     */
    public AddressModel transformAddressModel(PaymentDetailsAddressModel paymentDetailsAddressModel) {
        AddressModel addressModel = new AddressModel();
        UserAddressModel userAddressModel = paymentDetailsAddressModel.getUserAddress();
        addressModel.setAddress1(userAddressModel.getAddress1());
        addressModel.setAddress2(userAddressModel.getAddress2());
        addressModel.setAddressType("1");
        addressModel.setCity(userAddressModel.getCity());
        addressModel.setCountryID(userAddressModel.getCountryID());
        addressModel.setCountryName(userAddressModel.getCountryName());
        addressModel.setFirstName(userAddressModel.getFirstName());
        addressModel.setFullName(userAddressModel.getFullName());
        addressModel.setID(userAddressModel.getAddressID());
        addressModel.setCountryAreaCode(userAddressModel.getCountryAreaCode());
        addressModel.setIsDefault(0);
        addressModel.setPhone(userAddressModel.getPhone());
        addressModel.setPostCode(userAddressModel.getPostCode());
        addressModel.setProvince(userAddressModel.getProvince());
        addressModel.setTaxID(userAddressModel.getTaxID());
        addressModel.setLastName(userAddressModel.getLastName());

        return addressModel;
    }

    /**
     * Shipping-list adapter that reads the live dispatcher list on every call, so
     * notifyDataSetChanged after a reload shows the new options; each row is inflated new.
     */
    class TransLateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows before the first load, so the list can be attached early.
            return mPaymentDetailsAddressModel == null ? 0 : mPaymentDetailsAddressModel.getDispatcherList().size();
        }

        @Override
        public Object getItem(int position) {
            return mPaymentDetailsAddressModel.getDispatcherList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup paramViewGroup) {
            DispatcherListModel model = mPaymentDetailsAddressModel.getDispatcherList().get(position);
            View view1 = LayoutInflater.from(CheckGoodActivity.this).inflate(R.layout.check_item_delivery, paramViewGroup, false);

            TextView textView = (TextView) view1.findViewById(R.id.tv_check_item_delivery);
            textView.setText(model.getContent());

            TextView textView2 = (TextView) view1.findViewById(R.id.tv_check_item_money);
            TextView textView3 = (TextView) view1.findViewById(R.id.total_price);
            textView2.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getShippingPrice()));

            // A zero shipping discount shows the price in the normal colour with the total hidden;
            // otherwise the price changes colour and the total appears, for example 12.5 formatted
            // as "12.50" in parentheses.
            if (model.getShippingDiscountPrice() == 0D) {
                textView2.setTextColor(0xFF393940);
                textView3.setVisibility(View.GONE);
            } else {

                textView2.setTextColor(0xFFF73333);
                java.text.DecimalFormat df = new java.text.DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                Double temp = model.getShippingTotalPrice();
                String totalPrice = df.format(temp);
                textView3.setText("(" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(totalPrice) + ")");
                textView3.setVisibility(View.VISIBLE);
            }
            ImageView icon = (ImageView) view1.findViewById(R.id.icon);

            // Marks the row whose ID equals mID; equals compares the boxed values, and before any
            // choice mID is 0.
            if (model.getDispatcherID().equals(mID)) {
                icon.setImageResource(R.drawable.radio_checked);
            } else
                icon.setImageResource(R.drawable.radio_unchecked);

            return view1;
        }
    }

    /**
     * Selects dispatcher i from the list, which throws if i is out of range, collapses the list,
     * stores its ID in mID and updates the shipping price labels with the same discount display as
     * the adapter rows.
     */
    public void chooseDispatchMethod(int i) {
        model = mPaymentDetailsAddressModel.getDispatcherList().get(i);
        isChooseDispatchMethod = false;
        mLlCheckGoodDelivery.setVisibility(View.VISIBLE);
        mLvCheckGoodDelivery.setVisibility(View.GONE);
        mTvCheckGoodDelivery.setRotation(0);
        mCheckGoodDelivery.setText(model.getContent());
        mID = model.getDispatcherID();
        mTvcheckMoney.setText(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(model.getShippingPrice()));
        shippingMoney.setText(StringUtil.getString(R.string.shipping_cost) + " " + mPaymentDetailsAddressModel.getShortSymbol() + PriceUtil.getDisplayPrice(model.getShippingPrice()));
        if (model.getShippingDiscountPrice() == 0D) {
            mTvcheckMoney.setTextColor(0xFF393940);
            totalPrice.setVisibility(View.GONE);
        } else {
            mTvcheckMoney.setTextColor(0xFFF73333);
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            Double temp = model.getShippingTotalPrice();
            String totalPriceStr = df.format(temp);
            totalPrice.setText("(" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(totalPriceStr) + ")");
            totalPrice.setVisibility(View.VISIBLE);
        }
    }
}
