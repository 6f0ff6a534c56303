/*
 * Drives a credit-card payment screen: it loads the user's billing address, fills in its country
 * name, and then sends encrypted card data to either a Worldpay or an Adyen payment endpoint. The
 * address request returns through callBack. That handler sets billingAddressId and
 * billingAddressDetail, and looks up the country name either in SharedPreferences or through
 * getCountry. Card input lives in paydetail as a WorldPayModel, filled by the view and by the
 * expiry picker. Both commit methods encrypt that model on the device and send their result to
 * callBackPay, which routes by result code. The view must supply fullName, tvDate, savedBox and
 * the billing request model before loading or committing.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import adyen.com.adyencse.pojo.Card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.adyen.threeds2.ThreeDS2Service;
import com.adyen.threeds2.Transaction;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.SDKAlreadyInitializedException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.parameters.ConfigParameters;
import com.google.gson.Gson;
import com.worldpay.cse.WPCardData;
import com.worldpay.cse.WorldpayCSE;
import com.worldpay.cse.exception.WPCSEException;
import com.worldpay.cse.exception.WPCSEInvalidCardData;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.CustomListener;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.TimePickerView;
import tlz.com.app.ericdress.custom.ctrl.ctrlfliplayout.CtrlFlipLayout;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.AdyenRequestModel;
import tlz.com.app.ericdress.models.RequestModel.GetBillingAddressRequestModel;
import tlz.com.app.ericdress.models.RequestModel.WorldPayRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.AdyenKeyResultModel;
import tlz.com.app.ericdress.models.ResultModel.CountryModel;
import tlz.com.app.ericdress.models.ResultModel.WorldPayResultModel;
import tlz.com.app.ericdress.models.WorldPayModel;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PayStatusActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.SingleConfirmDialog;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * T is the type stored in the observable fields. The code casts paydetail to WorldPayModel and the
 * address result to AddressModel, so the values put in at runtime must be those classes.
 */
public class CreditCardViewModel<T> extends BaseViewModel {

    /**
     * Stays false until the first address request completes, so only the first load shows the full
     * loading state and later reloads only show refreshing.
     */
    private boolean once = false;

    /**
     * Read as a WorldPayModel by the picker, both encryption methods and commitAdyen, so it must
     * hold one before any of them runs.
     */
    public ObservableField<T> paydetail = new ObservableField<T>();
    /**
     * Set with the raw address result when it arrives, and set again by getCountry once the
     * country name has been resolved.
     */
    public ObservableField<T> billingAddressDetail = new ObservableField<T>();

    /**
     * Its checked state becomes payModel.IsSaveCardInfo in commitWorldPay, so the view must assign
     * it before a commit.
     */
    public CheckBox savedBox;

    /**
     * Built once by initPicker; later initPicker calls only move its selected date.
     */
    private TimePickerView pvCustomTime;
    private CtrlFlipLayout ctrlFlipLayout;

    private TextView address;
    private TextView fullName;
    /**
     * Public key given to WorldpayCSE before every encryption in getEncryData.
     */
    private final static String WORD_PAY_KEY = "<WORLDPAY_CSE_PUBLIC_KEY>";

    /**
     * Stays 0 until an address response arrives; commitWorldPay silently does nothing while it is
     * 0.
     */
    public int billingAddressId;
    /**
     * Shows the chosen expiry as MM/YY, and its window token is used to hide the soft keyboard.
     */
    public TextView tvDate;
    WorldPayRequestModel payModel;
    GetBillingAddressRequestModel getBillingAddressRequestModel;
    /**
     * Result codes that callBackPay handles specially; any other code goes to its default branch.
     */
    private static final int ERROR_PAID = -101;
    private static final int ERROR_ORDER_CANCEL = -102;
    private static final int ERROR_PAY = -103;

    /**
     * Records the paymentType passed to the most recent commit.
     */
    private int mPaymentID;
    /**
     * The 3DS2 fields are filled in by callbackAdyenCacheKey, partly on a background thread.
     */
    private ThreeDS2Service service;
    private String messageVersion;
    private ConfigParameters configParam;
    private UiCustomization uiConfig;
    private Transaction transaction;
    private String locale;


    /**
     * Starts as "1"; callbackAdyenCacheKey replaces it with the first public key in its response
     * and passes it to createTransaction.
     */
    private String paymentSystemId = "1";
    public static String TEST_ADYEN_API_KEY = "<ADYEN_TEST_CSE_PUBLIC_KEY>";
    public static String NOT_TEST_ADYEN_API_KEY = "<ADYEN_LIVE_CSE_PUBLIC_KEY>";
    /**
     * Selects which of the two static keys checkAdyenFormat uses. It is static and mutable, so
     * changing it affects every instance.
     */
    public static String ADYEN_API_KEY = NOT_TEST_ADYEN_API_KEY;
    /**
     * Kept so that callBackPay can pass the order id to the activities it opens.
     */
    int orderId;
    /**
     * The activity used for dialogs, intents, runOnUiThread and finish.
     */
    Activity mContext;

    public CtrlFlipLayout getCtrlFlipLayout() {
        return ctrlFlipLayout;
    }

    public void setCtrlFlipLayout(CtrlFlipLayout ctrlFlipLayout) {
        this.ctrlFlipLayout = ctrlFlipLayout;
    }

    public void setAddress(TextView address) {
        this.address = address;
    }

    public void setFullName(TextView fullName) {
        this.fullName = fullName;
    }

    @Override
    public void onLoad() {
        onLoadDatail();
    }


    /**
     * mContext is assigned before initPicker because the picker builder needs it. The current time
     * becomes both the picker's start date and the low end of its range.
     */
    public CreditCardViewModel(Activity context) {
        this.mContext = context;
        initPicker(Calendar.getInstance());
        initModel();
    }


    public GetBillingAddressRequestModel getGetBillingAddressRequestModel() {
        return getBillingAddressRequestModel;
    }

    public void setGetBillingAddressRequestModel(GetBillingAddressRequestModel model) {
        this.getBillingAddressRequestModel = model;
    }

    /**
     * Every reload sets refreshing, but the loading status is shown only until the first request
     * has completed.
     */
    public void onLoadDatail() {
        setRefreshing(true);
        if (!once)
            setStatusLoading(true);

        postBillingAddress();
    }

    /**
     * callBack is given AddressModel as its result class. The request body comes from
     * getBillingAddressRequestModel, so setGetBillingAddressRequestModel must be called first.
     */
    public void postBillingAddress() {
        callBack.setClazz(AddressModel.class);

        LoadDialog.showLoading(mContext);

        RetrofitUtils
                .getInstance(Application.getContext(),"http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class)
                .postGetBillingAddress(RetrofitUtils.getRequestBody(getBillingAddressRequestModel))
                .enqueue(callBack);
    }

    public AddressModel billingAddressModel;


    /**
     * Requires tvDate to be set, because its window token is used to hide the keyboard while the
     * picker is open.
     */
    public void showPicker() {
        pvCustomTime.show();
        HideUtil.hideSoftInput(mContext, tvDate.getWindowToken());
    }


    /**
     * The shared handler for postBillingAddress. It is also the place where the address result is
     * checked and forwarded.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<T>() {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            super.onResponse(call, response);
        }

        @Override
        public void onHttpSuccess(T resultData, String msg) {
            // Clears any earlier error state before the new result is shown.
            setStatusError(false);
            setStatusNetworkError(false);
            LoadDialog.dismiss(mContext);
            // The cast assumes the response was parsed as AddressModel, which postBillingAddress
            // sets up through setClazz.
            billingAddressModel = (AddressModel) resultData;
            billingAddressId = billingAddressModel.getID();

            // The preference read runs off the main thread, and the result is applied back on the
            // UI thread through runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Country names are cached under "CountryId:" plus the country id. The ""
                    // default marks a name that has not been cached yet.
                    final String countryName = (String)SharedPreferencesUtil.getData(Application.getContext(), "CountryId:" + billingAddressModel.getCountryID(), "");
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // country names are cached locally; load them when missing
                            if (TextUtils.isEmpty(countryName))
                                getCountry(resultData);
                            else
                                billingAddressModel.setCountryName(countryName);
                        }
                    });

                }
            }.start();

            // Announces the address id as EVENT_101 right away. getCountry posts the same event
            // again after the country name is filled in.
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_101);
            rxInfo.setData(billingAddressId);
            RxBus.post(rxInfo);

            // fullName must already be set through setFullName, or the response cannot be shown.
            fullName.setText(billingAddressModel.getFullName());
            billingAddressDetail.set(resultData);

            // When a required province is missing, this opens AddAddressActivity with type 2 and
            // the current address serialized in the extras, so it can be completed.
            if (!checkAddress(billingAddressModel)){
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AddressModel", billingAddressModel);
                intent.putExtra("type", 2);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }

        @Override
        public void onHttpFail(int code, String msg) {
            LoadDialog.dismiss(mContext);

            gettoken();
            setStatusError(true);
        }

        @Override
        public void onNetWorkError() {
            LoadDialog.dismiss(mContext);
            setStatusNetworkError(true);

        }

        // Marks the first load as done, clears both loading indicators and then runs the
        // completion hook.
        @Override
        public void onHttpComplete() {
            once = true;
            setStatusLoading(false);
            setRefreshing(false);
            onLoadDatailComplete();
        }

    };

    /**
     * Does nothing here; a subclass can override it to react after an address load completes.
     */
    public void onLoadDatailComplete() {
    }

    /**
     * Proceeds only once a billing address is known. Without a saved card it shows a red toast;
     * otherwise it fills payModel with the order, address and save-card flag and posts it to
     * callBackPay.
     */
    public void commitWorldPay(int paymentType, int orderID) {
        if (billingAddressId != 0) {
            orderId = orderID;
            mPaymentID = paymentType;
            payModel.setOrderID(orderID);
            payModel.setBillingAddressID(billingAddressId);
            payModel.IsSaveCardInfo = savedBox.isChecked();
            String encryDate = getEncryData();
            // TextUtils.isEmpty also treats null as empty, so an encryption that failed and
            // returned null lands on the toast.
            if (TextUtils.isEmpty(encryDate)) {
                ToastUtils.showRed(mContext.getString(R.string.please_confirm_card_message));
            } else {
                payModel.setEncryptedData(getEncryData());
                LoadDialog.show(mContext);
                RetrofitUtils
                        .getInstance(Application.getContext(),"http://testwebapi.example/api/ShopCart/WorldPay/")
                        .create(ShowApi.class)
                        .postWorldPpay(RetrofitUtils.getRequestBody(payModel))
                        .enqueue(callBackPay);
            }
        }
    }

    /**
     * Unlike commitWorldPay, this does not check for a billing address. The card type comes from
     * paydetail, and checkAdyenFormat returns "" on any exception, which triggers the toast.
     */
    public void commitAdyen(int paymentType, int orderID) {
        orderId = orderID;
        mPaymentID = paymentType;
        String encryDate = checkAdyenFormat();
        if (TextUtils.isEmpty(encryDate)) {
            ToastUtils.showRed(mContext.getString(R.string.please_confirm_card_message));
        } else {
            AdyenRequestModel requestModel = new AdyenRequestModel();
            requestModel.setOrderID(orderID);
            requestModel.setEncryptedData(encryDate);
            requestModel.setCartType(((WorldPayModel)paydetail.get()).getCreditCardType());
            LogUtil.d("dev",((WorldPayModel)paydetail.get()).getCreditCardType());
            LoadDialog.show(mContext);
            RetrofitUtils
                    .getInstance(Application.getContext(),"http://testwebapi.example/api/ShopCart/Adyen/")
                    .create(ShowApi.class)
                    .postAdyen(RetrofitUtils.getRequestBody(requestModel))
                    .enqueue(callBackPay);
        }
    }

    /**
     * Shared by both commit methods. A null body shows a warning and leaves the screen open.
     * Otherwise the body is parsed with Gson into WorldPayResultModel and routed by its code.
     */
    Callback callBackPay = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mContext);
            // Retrofit gives a null body for non-2xx responses, so those end here as well.
            if (response.body() == null) {
                ToastUtils.showRed("Payment status could not be confirmed, please check your order.");
                return;
            }
            Gson gson = new Gson();
            WorldPayResultModel rateResultModel = gson.fromJson(response.body().toString(), WorldPayResultModel.class);
            if (rateResultModel != null) {
                Intent intent;
                // For example, a code of -101 shows the "paid" dialog. Confirming it opens
                // OrderDetailsActivity with orderId and finishes this screen. Code -102 does the
                // same with the "cancelled" text.
                switch (rateResultModel.getCode()) {
                    case ERROR_PAID:
                        new SingleConfirmDialog(mContext)
                                .withContent("This order has been paid !")
                                .setListener(new SingleConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        mContext.startActivity(intent);
                                        mContext.finish();
                                    }

                                }).show();
                        break;
                    case ERROR_ORDER_CANCEL:
                        new SingleConfirmDialog(mContext)
                                .withContent("This order has been cancelled !")
                                .setListener(new SingleConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        mContext.startActivity(intent);
                                        mContext.finish();
                                    }

                                }).show();
                        break;
                    // This case opens PayStatusActivity without finishing, so going back returns
                    // to the card form.
                    case ERROR_PAY:
                        intent = new Intent(mContext, PayStatusActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("PayStatus", rateResultModel.getSuccess());
                        mContext.startActivity(intent);
                        break;
                    // Any other code opens PayStatusActivity with the success flag and finishes
                    // this screen. Only a successful result also stores 25 under "paymentType" and
                    // posts EVENT_501.
                    default:
                        if (rateResultModel.getSuccess()) {
                            SharedPreferencesUtil.saveData(Application.getContext(), "paymentType", 25);
                        }
                        intent = new Intent(mContext, PayStatusActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("PayStatus", rateResultModel.getSuccess());
                        mContext.startActivity(intent);
                        mContext.finish();
                        if (rateResultModel.getSuccess()) {
                            RxInfo rxInfo = new RxInfo();
                            rxInfo.setType(RxInfo.EVENT_501);
                            RxBus.post(rxInfo);
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mContext);
            ToastUtils.showRed("Payment status could not be confirmed, please check your order.");
        }
    };


    private void initPicker(Calendar calendar) {
        final Calendar endDate = Calendar.getInstance();

        // Date.getYear() is years since 1900, so this ends the range ten years ahead
        int endYear = new Date().getYear() + 1910;
        // Calendar months count from zero, so 11 sets the end of the range to the first of
        // December in that year.
        endDate.set(endYear, 11, 1);
        // Only the first call builds the picker; later calls just reset its selected date.
        if (pvCustomTime != null) {
            pvCustomTime.setDate(calendar);
        } else {
            pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // getMonth is zero-based, so month 2 becomes "03" and month 9 becomes "10". A
                    // getYear() of 131 gives 131 % 100, which is "31". The month, year and
                    // combined MM/YY are all written back into the model.
                    WorldPayModel worldPayModel = (WorldPayModel) paydetail.get();
                    int year = date.getYear();
                    int month = date.getMonth();
                    worldPayModel.setExpiryMonth(month < 9 ? "0" + (month + 1) : "" + (month + 1));
                    worldPayModel.setExpiryYear(year % 100 + "");
                    worldPayModel.setExpiryMonthYear(worldPayModel.getExpiryMonth() + "/" + worldPayModel.getExpiryYear());

                    tvDate.setText(worldPayModel.getExpiryMonth() + "/" + worldPayModel.getExpiryYear());
                }
            }).setDate(calendar).setRangDate(calendar, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // The finish button calls returnData, which fires onTimeSelect; the
                            // cancel button dismisses the picker without changing the model.
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                            TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);

                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    pvCustomTime.returnData();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomTime.dismiss();
                                }
                            });
                        }
                    }).setType(TimePickerView.Type.YEAR_MONTH)
                    .isCenterLabel(false)
                    .build();
        }
    }

    private void initModel() {
        payModel = new WorldPayRequestModel();
    }

    /**
     * Spaces are removed from the card number, so "1234 5678" becomes "12345678". The two-digit
     * year gets "20" in front to make four digits. Both Worldpay exceptions are caught, and in
     * that case the method returns null.
     */
    public String getEncryData() {
        String encryptedData = null;
        WorldPayModel worldPayModel = (WorldPayModel) paydetail.get();
        WorldpayCSE worldpayCSE = new WorldpayCSE();
        worldpayCSE.setPublicKey(WORD_PAY_KEY);
        WPCardData cardData = new WPCardData();
        cardData.setCardNumber(worldPayModel.getCardNumber().replaceAll(" ", ""));
        cardData.setCvc(worldPayModel.getCvc());
        cardData.setExpiryMonth(worldPayModel.getExpiryMonth());
        cardData.setExpiryYear("20" + worldPayModel.getExpiryYear());
        cardData.setCardHolderName(worldPayModel.getCardHolderName());
        try {
            encryptedData = worldpayCSE.encrypt(cardData);
        } catch (WPCSEInvalidCardData wpcseInvalidCardData) {
            wpcseInvalidCardData.printStackTrace();
        } catch (WPCSEException e) {
            e.printStackTrace();
        }
        return encryptedData;
    }


    /**
     * Builds an Adyen card from the same fields, with the generation time set to now, and
     * serializes it with ADYEN_API_KEY. Any exception, including one from a missing field, leaves
     * the result as "".
     */
    public String checkAdyenFormat() {
        String encryptedCard = "";
        try {
            WorldPayModel worldPayModel = (WorldPayModel) paydetail.get();
            Card card = new Card.Builder()
                    .setHolderName(worldPayModel.getCardHolderName())
                    .setCvc(worldPayModel.getCvc())
                    .setExpiryMonth(worldPayModel.getExpiryMonth())
                    .setExpiryYear("20" + worldPayModel.getExpiryYear())
                    .setGenerationTime(new Date())
                    .setNumber(worldPayModel.getCardNumber().replaceAll(" ", "")).build();
            encryptedCard = card.serialize(ADYEN_API_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedCard;
    }


    /**
     * Takes the first public key in the response, then sets up the 3DS2 service with new config
     * and UI objects. On a background thread it initializes the service, reads the SDK version and
     * creates a transaction. When a transaction exists it shows its progress dialog on the UI
     * thread. A failed request is ignored.
     */
    Callback callbackAdyenCacheKey = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LogUtils.d("devresponse.body().toString()"+response.body());
            if (response.body() == null) {
                return;
            }
            Gson gson = new Gson();
            AdyenKeyResultModel adyenKeyResultModel = gson.fromJson(response.body().toString(), AdyenKeyResultModel.class);
            if (adyenKeyResultModel != null) {
                paymentSystemId = adyenKeyResultModel.getData().getDsPublicKeys().get(0).getPublicKey();
                service = ThreeDS2Service.INSTANCE;
                configParam = new ConfigParameters();
                uiConfig = new UiCustomization();
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            service.initialize(mContext, configParam, locale, uiConfig);
                            messageVersion = service.getSDKVersion();
                            transaction = service.createTransaction(paymentSystemId, messageVersion);
                        } catch (SDKAlreadyInitializedException e) {
                            e.printStackTrace();
                        } catch (SDKNotInitializedException e) {
                            e.printStackTrace();
                        }
                        // transaction is still null here if initialize or createTransaction threw
                        // on the first run.
                        if (transaction == null) return;
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Dialog progressDialog = transaction.getProgressView(mContext);
                                progressDialog.show();
                            }
                        });
                    }
                }.start();


            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }

    };


    /**
     * Fetches the full country list and caches each English name under "CountryId:" plus its ID.
     * It then sets the billing address's country name, posts EVENT_101 again and refreshes the
     * bound views. resultData is the address result passed on from callBack.
     */
    private void getCountry( final T resultData) {

        LoadDialog.show(mContext);

        Call<String> call = RetrofitUtils.getInstance(Application.getContext(),"http://192.168.7.206:4500/api/country/GetAll/")
                .create(ShowApi.class)
                .postGetAll();
        // Builds a new request from the call but discards it, so the enqueued call is unchanged.
        call.request().newBuilder().build();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                LoadDialog.dismiss(mContext);
                // On a non-200 response or a failure, only the loading dialog is dismissed and the
                // country name stays unset.
                if (response == null || response.code() != 200) {
                    return;
                }

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The body is parsed twice: once as JsonModel for the success flag, then
                        // as CountryModel for the list. When the request did not succeed, the
                        // lookup below still runs and returns "" unless the name was already
                        // cached.
                        JsonModel mJsonModel = new Gson().fromJson(response.body().toString(), JsonModel.class);
                        if (mJsonModel.getSuccess()) {
                            CountryModel datas = new Gson().fromJson(response.body().toString(), CountryModel.class);
                            for (CountryModel.CountryListModel model : datas.getData()) {
                                SharedPreferencesUtil.saveData(Application.getContext(), "CountryId:" + model.getID(), model.getENName());
                            }
                        }

                        final String countryName = (String) SharedPreferencesUtil.getData(Application.getContext(), "CountryId:" + billingAddressModel.getCountryID(), "");
                        billingAddressModel.setCountryName(countryName);

                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setType(RxInfo.EVENT_101);
                        rxInfo.setData(billingAddressId);
                        RxBus.post(rxInfo);

                        // View and binding updates are moved back to the UI thread after the
                        // background parsing.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fullName.setText(billingAddressModel.getFullName());
                                if (resultData != null)
                                    billingAddressDetail.set(resultData);
                            }
                        });

                    }
                }.start();


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    /**
     * Returns false, with a toast, only when the province is empty and the country is listed in
     * Constant.provinceNames. For example, a country id of "5" with no province fails only if 5 is
     * in that list. A non-numeric country id makes parseInt throw NumberFormatException.
     */
    public boolean checkAddress(AddressModel addressModel) {
        String addressProvince = addressModel.getProvince();
        int mCountryID = Integer.parseInt(addressModel.getCountryID());

        if (TextUtils.isEmpty(addressProvince) && StringUtil.isContainer(Constant.provinceNames,mCountryID)) {
            ToastUtils.showToast(R.string.please_select_state);
            return false;
        }
        return true;
    }

}
