/*
 * Shows the coupons available for a shopping cart and lets the user apply one. onCreate registers
 * on RxBus, reads the cart and current coupon name from the intent, and requests the list through
 * PassportModel with this activity as the Retrofit callback. onResponse then parses the body into
 * the list shown by AddressCouponsAdapter. Picking a coupon or searching a typed code posts an
 * EVENT_300 carrying the code and shows a loading dialog. onEvent takes the EVENT_301 outcome and
 * closes the screen on success.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.LoadCouponListModel;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.ResultModel.UseCouponResultModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.AddressCouponsAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class CouponActivity extends BaseActivity implements retrofit2.Callback {

    EditText mEtCouponText;
    RecyclerView gv_coupon;
    FontTextView mBtnCouponSearch;
    ImageView mRegisterPassword, mRegisterPasswordConfirm;
    LoadCouponListModel loadCouponListModel;
    private String couponName;
    AddressCouponsAdapter mSimpleAdapter;
    List<MyCouponListModel> data;
    /**
     * The search does nothing when the field is empty. Otherwise the typed code is posted exactly
     * as entered, and the loading dialog stays up until onEvent dismisses it.
     */
    private View.OnClickListener mOnclickenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_coupon_search:
                    if (mEtCouponText.getText().length() != 0) {
                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setType(RxInfo.EVENT_300);
                        rxInfo.setData(mEtCouponText.getText().toString());
                        RxBus.post(rxInfo);
                        LoadDialog.show(CouponActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.CouponActivity");
        super.onCreate(savedInstanceState);
        // Registered before any request starts and unregistered in onDestroy, so onEvent only
        // receives events while the activity exists.
        RxBus.register(this);
        setContentView(R.layout.activity_coupon);
        // couponName stays null when the extra is absent; it is handed to the adapter in
        // setAdapter.
        ShopCartResultModel mShopCartIDlist = (ShopCartResultModel) getIntent().getSerializableExtra("mShopCartIDlist");
        if (getIntent().hasExtra("couponName")) {
            couponName = getIntent().getStringExtra("couponName");
        }
        initView();
        inintLoadCouponList(mShopCartIDlist);
        EventUtil.pushScreenEvent("select_coupon");
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        switch (rxInfo.getType()) {
            case RxInfo.EVENT_301:
                LoadDialog.dismiss(this);
                UseCouponResultModel useCouponResultModel = (UseCouponResultModel) rxInfo.getData();
                // Only a status of 1 closes the screen; any other status keeps the list open and
                // shows the returned message in red.
                if (useCouponResultModel.getCouponMessageStatus() == 1) {
                    finish();
                } else {
                    ToastUtils.showRed(useCouponResultModel.getCouponMessage());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Holds the last state set by setInputType: true after the text was made visible, false after
     * it was hidden.
     */
    boolean eyeOpen = false;

    /**
     * A flag of true hides the text as a password and shows the login_invisible icon. A flag of
     * false shows it as visible password text with the login_invisible_gone icon.
     */
    private void setInputType(boolean flag, EditText mEtLoginPassword, ImageView mLoginPassowrdImage) {
        if (flag) {
            mEtLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            Drawable image = getResources().getDrawable(R.mipmap.login_invisible);
            mLoginPassowrdImage.setImageDrawable(image);
            eyeOpen = false;
        } else {
            mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Drawable image = getResources().getDrawable(R.mipmap.login_invisible_gone);
            mLoginPassowrdImage.setImageDrawable(image);
            eyeOpen = true;
        }
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = mEtLoginPassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());

        }

    }

    private void initView() {
        mEtCouponText = findViewById(R.id.et_coupon_text);
        gv_coupon = findViewById(R.id.recycler_view);
        mBtnCouponSearch = findViewById(R.id.btn_coupon_search);
        mRegisterPassword = findViewById(R.id.iv_register_password);
        mRegisterPasswordConfirm = findViewById(R.id.iv_register_password_confirm);

        mBtnCouponSearch.setOnClickListener(mOnclickenter);

    }

    public void inintLoadCouponList(ShopCartResultModel mShopCartIDlist) {
        // The loading dialog shown here is dismissed in onResponse or onFailure, whichever one
        // runs.
        LoadDialog.show(this);
        PassportModel.getPassPortCode(this, mShopCartIDlist, this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(this);
        // Retrofit gives a null body for error statuses, so the HTTP status message is shown
        // instead of parsing.
        if (response.body() == null) {
            ToastUtils.showRed(response.message());
            return;
        }
        // The body is turned back into a string with toString and parsed again with Gson, so this
        // relies on the body's toString producing JSON.
        String json = response.body().toString();
        loadCouponListModel = new Gson().fromJson(json, LoadCouponListModel.class);
        setAdapter(loadCouponListModel);
    }

    public void setAdapter(final LoadCouponListModel loadCouponListModel) {
        final List<MyCouponListModel> data = loadCouponListModel.getData();
        // The container is hidden when the list is null or empty and shown otherwise, each time a
        // response arrives.
        if (data == null || data.size() == 0) {
            findViewById(R.id.container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and click listener are set up only on the first response;
        // later responses only call notifyDataSetChanged on the existing adapter.
        if (mSimpleAdapter == null) {
            mSimpleAdapter = new AddressCouponsAdapter(mActivity, data);
            mSimpleAdapter.setRecyclerView(gv_coupon);
            gv_coupon.setLayoutManager(new LinearLayoutManager(mActivity));
            gv_coupon.setAdapter(mSimpleAdapter);
            mSimpleAdapter.setCouponName(couponName);
            mSimpleAdapter.setOnItemClickListener(new AddressCouponsAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClick(int position, MyCouponListModel myCouponListModel) {
                    RxInfo rxInfo = new RxInfo();
                    rxInfo.setType(RxInfo.EVENT_300);
                    // The code name is read from the loaded model by position and posted as the
                    // same payload the search button sends for a typed code.
                    rxInfo.setData(loadCouponListModel.getData().get(position).getCodeName());
                    RxBus.post(rxInfo);
                    LoadDialog.show(CouponActivity.this);
                }
            });
        } else {

            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
        // A failure with no message only closes the loading dialog and shows nothing to the user.
        if (t.getMessage() != null) {
            ToastUtils.showRed(t.getMessage());
        }
    }

    /**
     * Posts the same EVENT_300 for the tapped position as the adapter listener does. It reads the
     * code from loadCouponListModel, which must already have been loaded.
     */
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        RxInfo rxInfo = new RxInfo();
        rxInfo.setType(RxInfo.EVENT_300);
        rxInfo.setData(loadCouponListModel.getData().get(position).getCodeName());
        RxBus.post(rxInfo);
        LoadDialog.show(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.CouponActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.CouponActivity");
        super.onStart();
    }
}
