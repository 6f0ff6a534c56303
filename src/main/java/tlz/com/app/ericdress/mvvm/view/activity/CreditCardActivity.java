/*
 * Collects card payment details for an order and dispatches the payment. onCreate reads the
 * shipping address, payment and order ids from the launching intent. It wires layout views into
 * two view models: a new-card form and a saved-card list, which is loaded only for payment id 25.
 * It then starts the billing address load. RxBus events update the billing address id, reload the
 * address, close the screen, or deliver a newly created order id that re-enters payonClick.
 * payonClick either asks for an order to be created or picks a submit path from the payment id and
 * from whether the saved-card list is showing.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.firebase.perf.metrics.AppStartTrace;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.ActivityCreditCardBinding;
import tlz.com.app.ericdress.models.RequestModel.GetBillingAddressRequestModel;
import tlz.com.app.ericdress.models.WorldPayModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;
import tlz.com.app.ericdress.mvvm.viewmodel.ShowCardListModel;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Implements ScrollableContainer so the header pager can ask, through getScrollableView, which
 * inner view currently scrolls.
 */
public class CreditCardActivity extends BaseActivity implements HeaderScrollHelper.ScrollableContainer {
    ActivityCreditCardBinding binding;
    CreditCardViewModel<WorldPayModel> creditCardViewModel;
    ShowCardListModel showCardListModel;
    ScrollView       scrollView;
    RecyclerView     recyclerView;
    CtrlHeaderViewPager scrollableLayout;
    LinearLayout topLayout;

    private static final String WORD_PAY_KEY=  "YOUR_PAYMENT_PUBLIC_KEY";


    /**
     * Each of these ids is 0 when the launching intent lacks the extra.
     */
    int      shippingAddressId;
    private int      mPaymentID;
    /**
     * 0 means no order exists yet, which sends payonClick down the order-creation path; an
     * EVENT_1022 event replaces it.
     */
    int      orderId;
    /**
     * Request codes that let onActivityResult tell a card scan result from an agreement-screen
     * result.
     */
    public static final int MY_SCAN_REQUEST_CODE = 1023;
    public static final int READ_AGREEMENT = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardActivity");
        super.onCreate(savedInstanceState);
        // 键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The shipping address id is only used to build the billing address request below.
        shippingAddressId = getIntent().getIntExtra("shippingId", 0);
        mPaymentID = getIntent().getIntExtra("paymentID",0);
        LogUtil.d("zsj","paymentID"+mPaymentID);
        orderId = getIntent().getIntExtra("orderId",0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);
        creditCardViewModel = new CreditCardViewModel<>(this);

        showCardListModel = new ShowCardListModel(this);
        showCardListModel.setRecyclerView(binding.recyclerView);
        showCardListModel.setFlipLayout(binding.flipLayout);
        showCardListModel.setScrollView(binding.srollView);
        showCardListModel.setPayContainer(binding.payContainer);
        showCardListModel.orderId = orderId;
        // The saved-card list is loaded only for payment id 25; payonClick consults it only for
        // the same id.
        if (mPaymentID == 25) {
            showCardListModel.load();
        }


        // The request must be set on the view model before onLoad, which loads the billing address
        // for this shipping address.
        GetBillingAddressRequestModel getBillingAddressRequestModel = new GetBillingAddressRequestModel();
        getBillingAddressRequestModel.setShippingAddressID(shippingAddressId);
        creditCardViewModel.setGetBillingAddressRequestModel(getBillingAddressRequestModel);
        creditCardViewModel.onLoad();
        creditCardViewModel.setCtrlFlipLayout(binding.flipLayout);
        creditCardViewModel.setAddress(binding.address);
        creditCardViewModel.setFullName(binding.holderName);
        creditCardViewModel.paydetail.set(new WorldPayModel());
        creditCardViewModel.tvDate = binding.tvDate;
        creditCardViewModel.savedBox = binding.saved;
        scrollView = binding.srollView;
        recyclerView = binding.recyclerView;
        scrollableLayout = binding.scrollableLayout;
        binding.setCreditCardViewModel(creditCardViewModel);
        topLayout = binding.topLayout;
        binding.setMPaymentID(mPaymentID);
        // Applies the bindings now rather than on the next frame, so the views hold the view model
        // state before the scroll container is registered.
        binding.executePendingBindings();
        scrollableLayout.setCurrentScrollableContainer(this);
        // Registration receives the events handled in onEvent; onDestroy undoes it.
        RxBus.register(this);
        HideUtil.init(this, binding.keyboardRelativeLayout);
        EventUtil.pushScreenEvent("world_pay");
        EventUtil.pushEvent("payment_info_page");

        String user_agreement = getString(R.string.save_this_card);
        String clickWord = getString(R.string.activity_credit_card_click_word);
        // The click word must occur in the agreement text; otherwise indexOf returns -1 and
        // setSpan rejects the negative range.
        int clickWordStart = user_agreement.indexOf(clickWord);

        SpannableString strAll = new SpannableString(user_agreement);
        // The span covers exactly the click word; EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of it.
        strAll.setSpan(new CreditCardActivity.TextClickSpan(this), clickWordStart, clickWordStart + clickWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.ftvClickWord.setText(strAll);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
        binding.ftvClickWord.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap anywhere on the text also opens help page 22 for a result.
        binding.ftvClickWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreditCardActivity.this,HelpsContentActivity.class);
                intent.putExtra("id",22);
                startActivityForResult(intent, READ_AGREEMENT);
            }
        });

        // Checking the box does not stick. It opens the agreement page and unchecks the box again.
        // The box ends up checked only when that page returns isAgree true through
        // onActivityResult. Unchecking passes through untouched.
        binding.saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.saved.isChecked()) {
                    Intent intent = new Intent(CreditCardActivity.this,HelpsContentActivity.class);
                    intent.putExtra("id",22);
                    startActivityForResult(intent, READ_AGREEMENT);
                    binding.saved.setChecked(false);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no bus event reaches an activity that is being torn down.
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_101) {
            // The cast assumes EVENT_101 carries an Integer billing address id.
            showCardListModel.billingAddressId = (int) info.getData();
        } else if (info.getType() == RxInfo.EVENT_201) {
            creditCardViewModel.onLoad();
        } else if (info.getType() == RxInfo.EVENT_501){
            CreditCardActivity.this.finish();
        } else if (info.getType() == RxInfo.EVENT_1022) {
            // EVENT_1022 carries the new order id. The loading dialog shown by payonClick is
            // closed first. lastClickTime is then reset so the 500 ms guard cannot swallow the
            // re-entry. payonClick now takes its orderId != 0 branch.
            LoadDialog.dismiss(mActivity);
            orderId = (int)info.getData();
            Application.lastClickTime = 0;
            payonClick(null);
        }
    }

    /**
     * Opens the address editor with type 2 and the currently loaded billing address.
     */
    public void editAddress(View view){
        Intent intent = new Intent(this,AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AddressModel",creditCardViewModel.billingAddressModel);
        intent.putExtra("type",2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 去支付
     *
     * @param view
     */
    public void payonClick(View view) {

        // The guard uses a static timestamp shared across the app. For example, if the last
        // accepted tap was at 10,000 ms, a tap at 10,300 ms gives 300 < 500 and is ignored.
        if (System.currentTimeMillis() - Application.lastClickTime < 500) {
            return;
        }
        Application.lastClickTime = System.currentTimeMillis();
        // With no order, this posts EVENT_1021 with the payment id and leaves the loading dialog
        // up. onEvent handles an EVENT_1022 reply by storing its order id and calling back in.
        if (orderId == 0) {
            LoadDialog.show(mActivity);
            RxInfo info1 = new RxInfo();
            info1.setType(RxInfo.EVENT_1021);
            info1.setData(mPaymentID);
            RxBus.post(info1);
        } else {
            // Payment ids 58 and 91 share one commit path, and 25 goes through either the
            // saved-card list or the new-card form. Any other id does nothing here.
            if (mPaymentID == 58 || mPaymentID == 91) {
                creditCardViewModel.commitAdyen(mPaymentID, orderId);
            } else if (mPaymentID == 25){
                // orderId is copied again because an EVENT_1022 may have set it after onCreate.
                if (showCardListModel.isInList) {
                    showCardListModel.orderId = orderId;
                    showCardListModel.onSubmit();
                } else {
                    creditCardViewModel.commitWorldPay(mPaymentID, orderId);
                }
            }
        }
    }

    @Override
    public View getScrollableView () {
        // Returns whichever view is on screen, so header scrolling follows the saved-card list or
        // the new-card form.
        if (showCardListModel.isInList) {
            return recyclerView;
        } else {
            return scrollView;
        }
    }

    public void toCamera(View view) {
        // Starts the card.io scanner without requiring expiry, CVV or postal code, while keeping
        // the app theme.
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        // customize these values to suit your needs.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_SCAN_REQUEST_CODE) {
            // Only a result that carries EXTRA_SCAN_RESULT is read; anything else is ignored.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                // Never log a raw card number. Avoid displaying it, but if necessary use getFormattedCardNumber()
                String resultDisplayStr = "Card Number: " + scanResult.getRedactedCardNumber() + "\n";
                // Only the card number is written into the form; the other scanned fields go only
                // into the local display string.
                binding.cardNum.setText(scanResult.cardNumber);

                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
                }

                if (scanResult.cvv != null) {
                    // Never log or display a CVV
                    resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }

                if (scanResult.postalCode != null) {
                    resultDisplayStr += "Postal Code: " + scanResult.postalCode + "\n";
                }

            }
        } else if (requestCode == READ_AGREEMENT && data != null) {
            // A missing extra counts as not agreed, so the box stays unchecked.
            boolean isAgree = data.getBooleanExtra("isAgree",false);
            binding.saved.setChecked(isAgree);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CreditCardActivity");
        super.onStart();
    }

    /**
     * Inner class, so the click can start the agreement page for a result on this activity. It
     * opens the same help page 22 as the other entry points.
     */
    public class TextClickSpan extends ClickableSpan {
        private Context context;

        public TextClickSpan(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(CreditCardActivity.this,HelpsContentActivity.class);
            intent.putExtra("id",22);
            startActivityForResult(intent, READ_AGREEMENT);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after super so the fixed color and underline replace the default link styling.
            ds.setColor(ContextCompat.getColor(context, R.color.c333333));
            ds.setUnderlineText(true);
        }
    }
}
