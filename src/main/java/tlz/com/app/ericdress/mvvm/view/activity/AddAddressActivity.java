/*
 * Screen for creating or editing a shipping or billing address. onCreate reads the "type" and
 * "use" extras, sets the title, and for edits fills the form from a passed AddressModel before
 * requesting the country list. Picking a country, either in a dialog or automatically for new
 * addresses, loads that country's province list (cached in provinceInfos), shows or hides the
 * tax-ID field and sets the phone prefix. The submit button validates the form and posts an add or
 * edit request. Requests that use this activity as their Callback share the STATLE field, which
 * tells onResponse how to read the reply; a successful save posts an RxBus event or sets a result,
 * then finishes.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.Constant;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.YEditText;
import tlz.com.app.ericdress.custom.widget.SingleSelectDialog;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.AddressCreateRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PickersRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserLoginRequestModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.CountryModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class AddAddressActivity extends BaseActivity implements Callback {

    /**
     * Values of the "type" intent extra. The two MOD types prefill the form from an AddressModel
     * extra, and the two ADD types auto-select a default country once the list arrives. Both
     * BILLING types hide the auth_message checkbox and the tax-ID field.
     */
    public final static int SHIPPING_ADD = 0;//发货地址新增
    public final static int SHIPPING_MOD = 1;//发货地址修改
    public final static int BILLING_MOD = 2;//帐单地址修改
    public final static int BILLING_ADD = 3;//帐单地址新增

    private final int STYPE_SHPPING_UPDATE = 2;//列表修改
    private final int STYPE_SHPPING_ADD = 1;//列表添加
    private final String STATLE_CTIY = "Ctiy";
    /**
     * Holds which activity-callback request was sent last: STATLE_CTIY from setCtiy,
     * STATLE_PRIOVINCE_LIST from setProvinCeList, and the literal "peview" (equal to
     * STATLE_REVIEW) from both save methods. onResponse branches on it when any reply arrives, so
     * only one such request should be in flight at a time.
     */
    private String STATLE;
    public final String STATLE_REVIEW = "peview";
    private final String STATLE_PRIOVINCE_LIST = "Priovince";

    /***Type****/
    int EditType = -1;
    /*保存并使用*/
    boolean use = false;

    /****国别ID***/
    String mCountryID = "";
    /****国家******/
    private String mCountryName = "";
    /***省市*******/
    private String mProvinceName = "";
    /***国别编号******/
    private String mCountryAreaCode = "";

    /********
     * 国家列表
     ********/
    List<CountryModel.CountryListModel> mCountryModels = new ArrayList<>();
    /*****
     * 省市列表
     ********/
    List<CountryModel.CountryListModel> mCountryModelItem;

    /**
     * Form fields. setEditextName reads them and returns "" for any field that is not visible.
     */
    public YEditText eTaddressFirstName;
    YEditText mEtAddressCnp;
    EditText mEtAddressEdit;
    public YEditText eTaddressAddress;
    public YEditText eTaddressAddressReserve;
    public YEditText eTaddressCity;
    public YEditText eTaddressCode;
    public YEditText eTaddressPhone;
    /**
     * Shows the chosen country's English name. setTextValue requires it to be non-empty before
     * submitting.
     */
    TextView mAddressCountry;
    LinearLayout mIvaddressCountry;
    TextView mTvAddressCreateCity;
    /**
     * Error labels. setEditextTextValue shows them in red beside empty fields at submit time and
     * hides them otherwise.
     */
    TextView mTvAddressCreateFireName;
    TextView mTvAddressCreatePhone;
    TextView mTvAddressCreateCode;
    TextView mTvAddressCreateAddress;
    Button mBtnAddresssCreate;
    LinearLayout mIvaddressProvince;
    TextView mAddressProvince;
    CheckBox defaultBox;
    CheckBox auth_message;
    /**
     * Divider shown and hidden together with the free-text province box mEtAddressEdit, just as
     * view_cnp follows the tax-ID field mEtAddressCnp.
     */
    View view;
    View view_cnp;
    TextView titleTv;

    /**
     * Address being edited. It is set only for the MOD types, and its ID is both the edit target
     * and the id posted after a "save and use" edit.
     */
    AddressModel mAddressModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start-trace timing hook. It is called with this class's name before super, as in onStart
        // and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        init();
        // A missing extra defaults to 0, so the screen then behaves as SHIPPING_ADD.
        EditType = getIntent().getIntExtra("type", 0);
        use = getIntent().getBooleanExtra("use",false);
        switch (EditType) {
            case SHIPPING_ADD:
                titleTv.setText(StringUtil.getString(R.string.new_shipping_address));
                EventUtil.pushScreenEvent("new_shipping_address");
                break;
            case SHIPPING_MOD:
                titleTv.setText(StringUtil.getString(R.string.shipping_address));
                EventUtil.pushScreenEvent("edit_shipping_address");
                break;
            case BILLING_MOD:
                titleTv.setText(StringUtil.getString(R.string.billing_address));
                auth_message.setVisibility(View.GONE);
                EventUtil.pushScreenEvent("edit_billing_address");
                break;
            case BILLING_ADD:
                titleTv.setText(StringUtil.getString(R.string.new_billing_address));
                auth_message.setVisibility(View.GONE);
                EventUtil.pushScreenEvent("new_billing_address");
                break;
        }
        // Runs after "use" is read, because it swaps the submit button text to "save and use" when
        // that flag is set.
        initLinstener();
        // Edit types expect a Serializable "AddressModel" in the extras. initView prefills the
        // fields and starts the province lookup before the country list is requested.
        if (EditType == BILLING_MOD || EditType == SHIPPING_MOD) {
            mAddressModel = (AddressModel) getIntent().getExtras().getSerializable(
                    "AddressModel");
            if (mAddressModel != null) {
                initView(mAddressModel);
            }
        }
        // Requested last so the country reply can auto-select a default for add types. STATLE ends
        // as STATLE_CTIY even after initView's province lookup changed it.
        setCtiy();
        EventUtil.pushEvent("address_page_enter");
    }

    /*************
     * 监听事件
     ************/
    private void initLinstener() {
        // The three clickable views share one listener that dispatches by view id.
        mIvaddressCountry.setOnClickListener(onClickListener);
        mBtnAddresssCreate.setOnClickListener(onClickListener);
        mIvaddressProvince.setOnClickListener(onClickListener);
        // Each field gets a left-aligned "Label:" prefix; onSelectCountry later replaces the phone
        // prefix with one that carries the dialing code.
        setEdittextStyle(eTaddressFirstName, getString(R.string.full_name) + ":");
        setEdittextStyle(eTaddressAddress, getString(R.string.address1) + ":");
        setEdittextStyle(eTaddressAddressReserve, getString(R.string.address2) + ":");
        setEdittextStyle(eTaddressCity, getString(R.string.city) + ":");
        setEdittextStyle(eTaddressCode, getString(R.string.postal_code) + ":");
        setEdittextStyle(eTaddressPhone, getString(R.string.phone_number) + ":");
        if (use) mBtnAddresssCreate.setText(StringUtil.getString(R.string.save_and_use));
    }

    /**********
     * 弹出国家选择
     *******/
    public void show(View v) {
        // Does nothing until the country list reply has filled mCountryModels.
        if (mCountryModels == null || mCountryModels.size() == 0) {
            return;
        }
        SingleSelectDialog<CountryModel.CountryListModel> dialog = new SingleSelectDialog<>(this);
        dialog.setTitle("Country");
        List<SingleSelectDialog.Item<CountryModel.CountryListModel>> data = new ArrayList<>();

        // Each item carries the country model as data and its English name as the label, so the
        // listener receives the model back directly.
        for (int i = 0; i < mCountryModels.size(); i++) {
            SingleSelectDialog.Item<CountryModel.CountryListModel> item = new SingleSelectDialog.Item<>();
            item.data = mCountryModels.get(i);
            item.name= item.data.getENName();
            data.add(item);
        }
        dialog.init(data);
        dialog.setListener(new SingleSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, SingleSelectDialog.Item item) {
                onSelectCountry((CountryModel.CountryListModel)item.data);
            }
        });
        // Scrolls to the top first, then after showing moves to the current country if one is set,
        // or, for new addresses only, to the device's country.
        dialog.scrollTo(0);
        dialog.show();
        if (!TextUtils.isEmpty(mCountryID)) {
            changeSelectToSelect(dialog);
        } else if (EditType == SHIPPING_ADD || EditType == BILLING_ADD) {
            changeSelectToDefault(dialog);
        }
    }

    /**
     * Only scrolls the open dialog and selects nothing. It takes the device country code from
     * PhoneUtil, falls back to "US" when that is empty, and matches ShortName case-insensitively,
     * so "gb" finds "GB".
     */
    private void changeSelectToDefault(SingleSelectDialog dialog){
        String shortName = PhoneUtil.getPhoneCountry(Application.getContext());
        if (TextUtils.isEmpty(shortName)) {
            shortName = "US";
        }

        for (int i = 0; i < mCountryModels.size(); i++) {
            if (mCountryModels.get(i).getShortName().equalsIgnoreCase(shortName)){
                dialog.scrollTo(i);
                break;
            }
        }
    }

    /**
     * Matches the stored ID by exact string equality; the caller runs this only when mCountryID is
     * non-empty.
     */
    private void changeSelectToSelect(SingleSelectDialog dialog){
        for (int i = 0; i < mCountryModels.size(); i++) {
            if (mCountryModels.get(i).getID().equals(mCountryID)){
                dialog.scrollTo(i);
                break;
            }
        }
    }

    /**
     * Actually selects a country after the list loads for new addresses. It tries the device
     * country, or the configured default culture code when the device gives none. If nothing
     * matches, it retries with "US", and if "US" is also missing no country is selected.
     */
    private void changeSelectToDefault(){
        String shortName = PhoneUtil.getPhoneCountry(Application.getContext());
        if (TextUtils.isEmpty(shortName)) {
            shortName = ConfigManager.getDefaultCultureCode();
        }

        for (int i = 0; i < mCountryModels.size(); i++) {
            if (mCountryModels.get(i).getShortName().equalsIgnoreCase(shortName)){
                onSelectCountry(mCountryModels.get(i));
                return;
            }
        }

        //如果没有找到默认us
        shortName = "US";
        for (int i = 0; i < mCountryModels.size(); i++) {
            if (mCountryModels.get(i).getShortName().equalsIgnoreCase(shortName)){
                onSelectCountry(mCountryModels.get(i));
                return;
            }

        }

    }

    /**
     * The order matters. The province lookup starts first, the country fields are stored, and the
     * province is reset to "", which hides the free-text box. isShowAuthMessage comes last because
     * it parses the just-stored mCountryID.
     */
    private void onSelectCountry(CountryModel.CountryListModel model){
        String countryName = model.ENName;
        setProvinCeList(countryName);
        initTax(countryName);
        mCountryName = countryName;
        mCountryID= model.getID();
        mAddressCountry.setText(mCountryName);
        mCountryAreaCode =  model.getAreaCode();
        // A non-empty code such as "44" gives the phone field the prefix label "…: +44 "; an empty
        // code gives just the label.
        if (TextUtils.isEmpty(model.AreaCode)) {
            setEdittextStyle(eTaddressPhone, getString(R.string.phone_number) + ": ");
        }else {
            setEdittextStyle(eTaddressPhone, getString(R.string.phone_number) + ": +" + model.AreaCode + " ");
        }
        onSelectProvience("");
        isShowAuthMessage();
    }

    /*********
     * Province
     *****/
    public void showProvince(View v) {
        // Items carry only a name, because selection stores just the province name.
        List<SingleSelectDialog.Item> data = new ArrayList<>();
        if (mCountryModelItem != null) {
            for (int i = 0; i < mCountryModelItem.size(); i++) {
                SingleSelectDialog.Item item = new SingleSelectDialog.Item<>();
                item.name = mCountryModelItem.get(i).getProvinceENName();
                data.add(item);
            }
        }
        // Countries listed in Constant.provinceNames must pick from the list; every other country
        // also gets an "Other" entry that opens free-text input. A province list exists only after
        // a country was chosen, so mCountryID is set here.
        if (!StringUtil.isContainer(Constant.provinceNames, Integer.parseInt(mCountryID))){
            SingleSelectDialog.Item item = new SingleSelectDialog.Item<>();
            item.name = "Other";
            data.add(item);
        }

        SingleSelectDialog dialog = new SingleSelectDialog<>(this);
        dialog.setTitle(getString(R.string.state));
        dialog.init(data);
        dialog.setListener(new SingleSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, SingleSelectDialog.Item item) {
                onSelectProvience(item.name);
            }
        });
        dialog.show();
    }

    /**
     * Selecting "Other" shows the free-text province box and its divider. Any other name,
     * including the "" used as a reset, hides them.
     */
    private void onSelectProvience(String provienceName){
        mProvinceName= provienceName;
        mAddressProvince.setText(provienceName);
        if (mProvinceName.equals("Other")) {
            mEtAddressEdit.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            mEtAddressEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Marker for free-text province mode. When the province equals it, the save methods send the
     * typed text instead.
     */
    private final String mOther = "Other";

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops clicks that come within 500 ms of the last one. The timestamp is kept in
            // Application.lastClickTime, so clicks recorded elsewhere through that field also
            // count.
            if (System.currentTimeMillis() - Application.lastClickTime < 500) {
                return;
            }
            Application.lastClickTime = System.currentTimeMillis();
            switch (v.getId()) {
                case R.id.iv_address_country:
                    show(v);
                    break;
                case R.id.iv_address_province:
                    // The province picker opens only when the current country's list has loaded
                    // and is non-empty.
                    if (mCountryModelItem==null || mCountryModelItem.size() == 0) {
                        return;
                    }
                    showProvince(v);
                    break;
                case R.id.btn_address_create:
                    int TYPE = getIntent().getIntExtra("type", 0);
                    // checkInfo toasts the first invalid field. The chain below then uses the
                    // non-short-circuit &, so every setEditextTextValue call runs and every empty
                    // field gets its red label, not just the first.
                    if (checkInfo()) {
                        EventUtil.pushEvent("address_submit");
                        // Edits send the existing address ID, and the tax ID is read inside
                        // setUpdateShopCart. New addresses pass the tax text and address type 1
                        // for SHIPPING_ADD, or 2 for any other add type.
                        if (TYPE == BILLING_MOD || SHIPPING_MOD == TYPE) {
                            if (setEditextTextValue(eTaddressFirstName, mTvAddressCreateFireName) & setEditextTextValue(eTaddressAddress, mTvAddressCreateAddress) & setEditextTextValue(eTaddressCity, mTvAddressCreateCity) & setEditextTextValue(eTaddressPhone, mTvAddressCreatePhone) & setEditextTextValue(eTaddressCode, mTvAddressCreateCode) & setTextValue(mAddressCountry)) {
                                setUpdateShopCart(mAddressModel.getID(),
                                    setEditextName(eTaddressFirstName),
                                    setEditextName(eTaddressAddress),
                                    setEditextName(eTaddressAddressReserve),
                                    setEditextName(eTaddressCity),
                                    mCountryID,
                                    mProvinceName,
                                    setEditextName(eTaddressCode),
                                    setEditextName(eTaddressPhone),
                                    mCountryAreaCode);
                            }
                        } else {
                            if (setEditextTextValue(eTaddressFirstName, mTvAddressCreateFireName) & setEditextTextValue(eTaddressAddress, mTvAddressCreateAddress) & setEditextTextValue(eTaddressCity, mTvAddressCreateCity) & setEditextTextValue(eTaddressPhone, mTvAddressCreatePhone) & setEditextTextValue(eTaddressCode, mTvAddressCreateCode) & setTextValue(mAddressCountry)) {
                                setShopcart(setEditextName(eTaddressFirstName),
                                    setEditextName(eTaddressAddress),
                                    setEditextName(eTaddressAddressReserve),
                                    setEditextName(eTaddressCity),
                                    mCountryID,
                                    mProvinceName,
                                    setEditextName(eTaddressCode),
                                    setEditextName(eTaddressPhone),
                                    setEditextName(mEtAddressCnp),
                                    EditType == SHIPPING_ADD ? 1 : 2,
                                    mCountryAreaCode);
                            }
                        }
                    }
                    break;
            }
        }

    };

    /*****
     * 根据国家显示税号输入框
     *****/
    private void initTax(String countryName) {
        // The tax-ID field is used only for shipping addresses. Its prefix label depends on the
        // exact English country name, and the same four names are mapped again in checkInfo for
        // the empty-field toast.
        if (!TextUtils.isEmpty(countryName) && EditType != BILLING_MOD && EditType != BILLING_ADD) {
            if (countryName.equals("Argentina")) {
                mEtAddressCnp.setFix("CUIL:");
                mEtAddressCnp.setVisibility(View.VISIBLE);
                view_cnp.setVisibility(View.VISIBLE);
            } else if (countryName.equals("Brazil")) {
                mEtAddressCnp.setFix("CPF NO. /  CNPJ NO.");
                mEtAddressCnp.setVisibility(View.VISIBLE);
                view_cnp.setVisibility(View.VISIBLE);
            } else if (countryName.equals("Chile")) {
                mEtAddressCnp.setFix("RUT:");
                mEtAddressCnp.setVisibility(View.VISIBLE);
                view_cnp.setVisibility(View.VISIBLE);
            } else if (countryName.equals("Dominican Republic")) {
                mEtAddressCnp.setFix("RNC:");
                mEtAddressCnp.setVisibility(View.VISIBLE);
                view_cnp.setVisibility(View.VISIBLE);
            } else {
                view_cnp.setVisibility(View.GONE);
                mEtAddressCnp.setVisibility(View.GONE);
            }
        } else {
            view_cnp.setVisibility(View.GONE);
            mEtAddressCnp.setVisibility(View.GONE);
        }

    }

    /*******
     * 更新地址
     *******/
    public void setUpdateShopCart(int addresssID, String firstname, String adress, String addressOption, String city, String country, String province, String code, String phone,String areaCode) {
        // Marks the reply as a save for onResponse. The loading dialog opens here and is closed in
        // onResponse or onFailure.
        STATLE = "peview";
        AddressCreateRequestModel listRequestModel = new AddressCreateRequestModel();
        LoadDialog.show(this);
        // In "Other" mode the province is the typed text, and the visible-box check below sets it
        // from that box again.
        if (mOther.equals(province)) {
            province = mEtAddressEdit.getEditableText().toString();
        }
        listRequestModel.setIsDefault(defaultBox.isChecked() ? 1 : 0);
        listRequestModel.setIsAuthMessage(auth_message.isChecked() ? 1 : 0);
        // The tax ID is sent only while its field is shown, that is, for the four countries chosen
        // in initTax.
        if (mEtAddressCnp.getVisibility() == View.VISIBLE) {
            listRequestModel.setTaxID(mEtAddressCnp.getYDText());
        }
        if (mEtAddressEdit.getVisibility() == View.VISIBLE) {
            listRequestModel.setProvince(mEtAddressEdit.getText().toString());
        } else {
            listRequestModel.setProvince(province);
        }
        listRequestModel.setFullName(firstname);
        listRequestModel.setPhone(phone);

        if (!TextUtils.isEmpty(this.mCountryAreaCode)) {
            listRequestModel.setCountryAreaCode("+" + this.mCountryAreaCode);
        }
        listRequestModel.setAddressID(addresssID);
        listRequestModel.setAddress1(adress);
        listRequestModel.setAddress2(addressOption);
        listRequestModel.setCity(city);
        listRequestModel.setPostCode(code);
        int TYPE = getIntent().getIntExtra("type", 0);
        // Edits always send address type 1, whatever EditType is.
        listRequestModel.seteAddressType(1);
        listRequestModel.setCountryID(country);
        UserLoginRequestModel loginUser = new UserLoginRequestModel();
        // The logged-in user is read from shared preferences under AppContext.UserKey, and the
        // device ID is sent as the Guid.
        LoginUser user = SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
        loginUser.setGuid(PhoneUtil.getDeviceId(this));
        loginUser.setEmail(user.getUserInfo().getEmail());
        loginUser.setUserID(user.getUserInfo().getID());
        loginUser.setUserType(1);
        listRequestModel.setUser(loginUser);
        String reqstr = JsonHelper.convertJsonToStr(listRequestModel);
        LogUtil.d("nettag","reqstr = " + reqstr);
        // The JSON text goes through Assistant.getBoxing and is sent as a text body. This activity
        // receives the reply.
        reqstr = Assistant.getBoxing(reqstr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqstr);
        Retrofit rc = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/shopcart/EditAddress/");
        ShowApi sc = rc.create(ShowApi.class);
        Call<String> repoCall = sc.postEditAddress(body);
        repoCall.request().newBuilder().build();
        repoCall.enqueue(this);
    }

    /**
     * Hidden fields yield "", so a hidden tax field sends an empty tax ID.
     */
    public String setEditextName(YEditText e) {

        if (e.getVisibility() == View.VISIBLE) {
            return e.getYDText().toString();
        }
        return "";
    }

    /**
     * 新添地址
     * **/
    public void setShopcart(String firstname, String adress, String addressOption, String city, String country, String province, String code, String phone, String taxID, int eAddressType, String areaCode) {
        // Same flow as setUpdateShopCart, but it posts to the add endpoint and the address type
        // comes from the caller. Its reply's "Data" value is read as the new address ID in the
        // "save and use" path.
        STATLE = "peview";
        LoadDialog.show(this);
        if (mOther.equals(province)) {
            province = mEtAddressEdit.getEditableText().toString();
        }
        AddressCreateRequestModel listRequestModel = new AddressCreateRequestModel();
        listRequestModel.setFullName(firstname);
        listRequestModel.setPhone(phone);
        listRequestModel.setIsDefault(defaultBox.isChecked() ? 1 : 0);
        listRequestModel.setIsAuthMessage(auth_message.isChecked() ? 1 : 0);
        if (mEtAddressCnp.getVisibility() == View.VISIBLE) {
            listRequestModel.setTaxID(mEtAddressCnp.getYDText());
        }
        if (mEtAddressEdit.getVisibility() == View.VISIBLE) {
            listRequestModel.setProvince(mEtAddressEdit.getText().toString());
        } else {
            listRequestModel.setProvince(province);
        }

        listRequestModel.setFullName(firstname);
        listRequestModel.setPhone(phone);
        if (!TextUtils.isEmpty(this.mCountryAreaCode)) {
            listRequestModel.setCountryAreaCode("+" + this.mCountryAreaCode);
        }
        listRequestModel.setAddress1(adress);
        listRequestModel.setAddress2(addressOption);
        listRequestModel.setCity(city);
        listRequestModel.setPostCode(code);
        // Overwrites the visibility-based tax ID set above with the caller's value, which
        // setEditextName has already made "" when the field is hidden.
        listRequestModel.setTaxID(taxID);
        int TYPE = getIntent().getIntExtra("type", 0);
        listRequestModel.seteAddressType(eAddressType);
        listRequestModel.setCountryID(country);
        UserLoginRequestModel loginUser = new UserLoginRequestModel();
        LoginUser user = SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
        loginUser.setGuid(PhoneUtil.getDeviceId(this));
        loginUser.setEmail(user.getUserInfo().getEmail());
        loginUser.setUserID(user.getUserInfo().getID());
        loginUser.setUserType(1);
        listRequestModel.setUser(loginUser);
        String reqstr = JsonHelper.convertJsonToStr(listRequestModel);
        LogUtil.d("nettag","reqStr = " + reqstr);
        reqstr = Assistant.getBoxing(reqstr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqstr);
        Retrofit rc = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/shopcart/AddAddress/");
        ShowApi sc = rc.create(ShowApi.class);
        Call<String> repoCall = sc.postGetShopcartAddAddress(body);
        repoCall.request().newBuilder().build();
        repoCall.enqueue(this);

    }
    /******
     * 创建时验证编辑框
     *****/
    public boolean setEditextTextValue(EditText e, TextView v) {
        boolean a = false;
        String textName = e.getText().toString();
        if (!TextUtils.isEmpty(textName)) {
            v.setVisibility(View.GONE);
            a = true;
        } else {
            v.setVisibility(View.VISIBLE);
            v.setTextColor(0xffCC0C0C);
        }
        return a;
    }

    public boolean setTextValue(TextView e) {
        if (!TextUtils.isEmpty(e.getText().toString())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public boolean setListBooelan(List<PickersRequestModel> list) {
        if (list != null) {
            if (list.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /*****
     * 创建或编辑时验证
     *******/
    private boolean checkInfo() {
        if (eTaddressFirstName.getYDText().length() == 0) {
            String fullNameEmpty = String.format(getString(R.string.can_not_empty), getString(R.string.full_name));
            ToastUtils.showToast(fullNameEmpty);
        } else if (mEtAddressCnp.getVisibility() == View.VISIBLE && mEtAddressCnp.getYDText().length() == 0) {
            // The toast names the tax label for the selected country; for example, "Chile" gives
            // "RUT: " and an unlisted country gives "".
            String postText = mAddressCountry.getText().toString();
            if (postText.equals("Argentina")) {
                postText = "CUIL: ";
            } else if (postText.equals("Brazil")) {
                postText = "CPF NO. /  CNPJ NO. ";
            } else if (postText.equals("Chile")) {
                postText = "RUT: ";
            } else if (postText.equals("Dominican Republic")) {
                postText = "RNC: ";
            } else {
                postText = "";
            }
            ToastUtils.showToast(String.format(getString(R.string.can_not_empty), postText));
        } else if (eTaddressAddress.getYDText().length() == 0) {
            ToastUtils.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.address1)));
        } else if (eTaddressCity.getYDText().length() == 0) {
            ToastUtils.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.city)));
        } else if (TextUtils.isEmpty(mCountryID)) {
            ToastUtils.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.country_region_name)));
        } else {
            if (StringUtil.isContainer(Constant.provinceNames, Integer.parseInt(mCountryID))) {
                // For a required province, either an empty picker label or a visible but empty
                // free-text box is rejected.
                if (mAddressProvince.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mAddressProvince.getText().toString()))) {
                    ToastUtils.showToast(getString(R.string.please_select_state));
                    return false;
                }
                if (mEtAddressEdit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtAddressEdit.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.please_select_state));
                    return false;
                }
            }
            // Minimum lengths: a postal code of "123" (3 characters) fails with the at_least
            // message and 4; a phone number needs 7 characters.
            if (eTaddressCode.getYDText().length() < 4) {
                ToastUtils.showToast(String.format(getString(R.string.at_least), getString(R.string.postal_code), 4));
            } else if (eTaddressPhone.getYDText().length() < 7) {
                ToastUtils.showToast(String.format(getString(R.string.at_least), getString(R.string.phone_number), 7));
            } else {
                return true;
            }
        }
        return false;
    }

    /*****
     * 获取省市列表
     *****/
    private void setProvinCeList(final String countryName) {

        // The cache is keyed by English country name. A cached empty list means free-text province
        // mode, and a cached non-empty list means picker mode.
        mCountryModelItem = provinceInfos.get(countryName);
        if (mCountryModelItem != null) {
            if (mCountryModelItem.size() == 0) {
                // Posted so that it runs after onSelectCountry's onSelectProvience("") call, which
                // would otherwise hide the free-text box right after it is shown.
                mAddressProvince.post(new Runnable() {
                    @Override
                    public void run() {
                        mAddressProvince.setText(mOther);
                        mEtAddressEdit.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        findViewById(R.id.province_container).setVisibility(View.GONE);
                    }
                });
            } else {
                mEtAddressEdit.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                findViewById(R.id.province_container).setVisibility(View.VISIBLE);
            }
        } else {
            // Not cached, so the list is fetched. This request has its own callback, so the
            // activity's onResponse never sees its reply even though STATLE is set.
            STATLE = STATLE_PRIOVINCE_LIST;
            LoginUser user = SharedPreferencesUtil.getLoginUser(this, AppContext.UserKey, "");
            ProductRequestModel listRequestModel = new ProductRequestModel();
            listRequestModel.setCountryName(countryName);
            listRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
            UserLoginRequestModel loginUser = new UserLoginRequestModel();
            loginUser.setGuid(PhoneUtil.getDeviceId(this));
            loginUser.setEmail(user.getUserInfo().getEmail());
            loginUser.setUserID(user.getUserInfo().getID());
            loginUser.setUserType(1);
            listRequestModel.setUser(loginUser);
            String reqstr = Assistant.getBoxing(JsonHelper.convertJsonToStr(listRequestModel));
            RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqstr);
            Retrofit rc = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/country/GetProvinceList/");
            ShowApi sc = rc.create(ShowApi.class);
            Call<String> repoCall = sc.postGetProvinceList(body);
            repoCall.request().newBuilder().build();
            LoadDialog.show(this);
            repoCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LoadDialog.dismiss(AddAddressActivity.this);
                            CountryModel datas = new Gson().fromJson(response.body().toString(), CountryModel.class);
                            mCountryModelItem = datas.getData();
                            // The result is cached under the captured country name even when it is
                            // empty, so countries without provinces are not requested again.
                            provinceInfos.put(countryName, mCountryModelItem);
                            if (mCountryModelItem == null || mCountryModelItem.size() == 0) {
                                mAddressProvince.setText(mOther);
                                mEtAddressEdit.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                findViewById(R.id.province_container).setVisibility(View.GONE);
                            } else {
                                mEtAddressEdit.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                                findViewById(R.id.province_container).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoadDialog.dismiss(AddAddressActivity.this);
                }
            });
        }
    }

    /**********
     * 获取国家列表
     ******/
    public void setCtiy() {
        // Requests all countries; onResponse fills mCountryModels when STATLE is still
        // STATLE_CTIY.
        STATLE = STATLE_CTIY;
        LoadDialog.show(this);
        Retrofit rc = RetrofitUtils.getInstance(this, "http://192.168.7.206:4500/api/country/GetAll/");
        ShowApi sc = rc.create(ShowApi.class);
        Call<String> repoCall = sc.postGetAll();
        repoCall.request().newBuilder().build();
        repoCall.enqueue(this);
    }

    /**
     * Province lists per country name for the lifetime of this activity.
     */
    Map<String, List<CountryModel.CountryListModel>> provinceInfos = new HashMap<>();

    /**
     * Prefills an existing address. The stored area code goes into the phone label as stored,
     * without the "+" that onSelectCountry adds.
     */
    public void initView(AddressModel mAddressModel) {
        defaultBox.setChecked(mAddressModel.getIsDefault().equals(1));
        auth_message.setChecked(mAddressModel.getIsAuthMessage()==1);
        setEditext(eTaddressAddress, mAddressModel.getAddress1());
        setEditext(eTaddressAddressReserve, mAddressModel.getAddress2());
        setEditext(eTaddressCity, mAddressModel.getCity());
        if (!TextUtils.isEmpty(mAddressModel.getCountryAreaCode())) {
            setEdittextStyle(eTaddressPhone, getString(R.string.phone_number) + ": " + mAddressModel.getCountryAreaCode() + " ");
        }
        setEditext(eTaddressPhone, mAddressModel.getPhone());
        setEditext(eTaddressFirstName, mAddressModel.getFullName());
        setEditext(eTaddressCode, mAddressModel.getPostCode());
        mCountryID = mAddressModel.getCountryID();
        mCountryName = mAddressModel.getCountryName();
        mProvinceName = mAddressModel.getProvince();
        initTax(mCountryName);
        mAddressCountry.setText(mCountryName);
        mAddressProvince.setText(mProvinceName);
        // The province is also copied into the free-text box, so a typed "Other" value stays if
        // setProvinCeList switches to free-text mode.
        mEtAddressEdit.setText(mProvinceName);
        mEtAddressCnp.setYDText(mAddressModel.getTaxID());
        // Decides picker or free-text mode from the cached or fetched list, then re-checks the
        // auth checkbox using the stored country ID.
        setProvinCeList(mAddressModel.getCountryName());
        isShowAuthMessage();

    }

    /**
     * The checkbox is shown only when the user has not already agreed, the address is for
     * shipping, and the country ID is in Constant.authMessageCountry. Any exception, such as
     * parsing an empty mCountryID, hides it.
     */
    private void isShowAuthMessage(){
        try {
            if (!UserManager.isAuthMessage() && (EditType == SHIPPING_MOD || EditType == SHIPPING_ADD ) && StringUtil.isContainer(Constant.authMessageCountry, Integer.parseInt(mCountryID))) {
                auth_message.setVisibility(View.VISIBLE);
            } else {
                auth_message.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            auth_message.setVisibility(View.GONE);
        }
    }

    public void setEditext(YEditText mEditeTex, String value) {
        mEditeTex.setYDText(value);
    }

    /**
     * Binds every view field, so it must run right after setContentView and before any other
     * method touches them.
     */
    public void init() {
        eTaddressFirstName = (YEditText) findViewById(R.id.et_address_firstName);
        mEtAddressCnp = (YEditText) findViewById(R.id.et_address_cnp);
        mEtAddressEdit = (EditText) findViewById(R.id.et_address_edit);
        eTaddressAddress = (YEditText) findViewById(R.id.et_address_address);
        eTaddressAddressReserve = (YEditText) findViewById(R.id.et_address_address_reserve);
        eTaddressCity = (YEditText) findViewById(R.id.et_address_city);
        eTaddressCode = (YEditText) findViewById(R.id.et_address_code);
        eTaddressPhone = (YEditText) findViewById(R.id.et_address_phone);
        mAddressCountry = (TextView) findViewById(R.id.tv_address_country);
        mIvaddressCountry = (LinearLayout) findViewById(R.id.iv_address_country);
        mTvAddressCreateCity = (TextView) findViewById(R.id.tv_address_create_city);
        mTvAddressCreateFireName = (TextView) findViewById(R.id.tv_address_create_name);
        mTvAddressCreatePhone = (TextView) findViewById(R.id.tv_address_create_phone);
        mTvAddressCreateCode = (TextView) findViewById(R.id.tv_address_create_code);
        mTvAddressCreateAddress = (TextView) findViewById(R.id.tv_address_create_address);
        mBtnAddresssCreate = (Button) findViewById(R.id.btn_address_create);
        mIvaddressProvince = (LinearLayout) findViewById(R.id.iv_address_province);
        mAddressProvince = (TextView) findViewById(R.id.tv_address_province);
        defaultBox = (CheckBox) findViewById(R.id.default_box);
        auth_message =  (CheckBox) findViewById(R.id.auth_message);
        view = findViewById(R.id.view);
        view_cnp = findViewById(R.id.view_cnp);
        titleTv = (TextView) findViewById(R.id.gate_back_name);
        // Returns true, consuming the action, for every IME action except IME_ACTION_NONE, so the
        // keyboard's action key on the postal-code field does nothing further.
        eTaddressCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NONE) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * Sets the prefix label and left alignment. Calling it again replaces the earlier label, which
     * is how the phone prefix follows the chosen country.
     */
    public void setEdittextStyle(YEditText mYEdittext, String name) {
        mYEdittext.setNameTitle(name);
        mYEdittext.setGravity(Gravity.LEFT);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closes the loading dialog whatever the outcome. Only a 200 reply with a body whose
        // JsonModel success flag is true goes further.
        LoadDialog.dismiss(this);
        if (response.code() == 200 && response.body() != null) {
            JsonModel mJsonModel = new Gson().fromJson(response.body().toString(), JsonModel.class);
            if (mJsonModel.getSuccess()) {
                if (STATLE.equals(STATLE_CTIY)) {
                    CountryModel users = new Gson().fromJson(response.body().toString(), CountryModel.class);
                    // Replaces the list in place, then auto-selects a default country only for new
                    // addresses.
                    mCountryModels.clear();
                    mCountryModels.addAll(users.getData());
                        if (EditType == AddAddressActivity.SHIPPING_ADD || EditType == AddAddressActivity.BILLING_ADD) {
                            changeSelectToDefault();
                        }
                } else if (STATLE.equals(STATLE_PRIOVINCE_LIST)) {
                    CountryModel users = new Gson().fromJson(response.body().toString(), CountryModel.class);
                    mCountryModelItem = users.getData();
                    new Message().what = STYPE_SHPPING_UPDATE;
                } else if (STATLE.equals(STATLE_REVIEW)) {
                    LoadDialog.dismiss(this);
                    // Billing saves post EVENT_201 and finish.
                    if (EditType == AddAddressActivity.BILLING_ADD || EditType == BILLING_MOD) {
                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setType(RxInfo.EVENT_201);
                        RxBus.post(rxInfo);
                    } else if (use) {
                        // In "save and use" mode the id is the edited address's ID, or for a new
                        // address the integer "Data" field of the reply. An id of 0 returns
                        // without finishing or saving the auth flag.
                        int id = 0;
                        if (mAddressModel != null) {
                            id = mAddressModel.getID();
                        } else {
                            try {
                                id = new JSONObject(response.body().toString()).optInt("Data", 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (id == 0) {
                            return;
                        }
                        RxInfo rxInfo = new RxInfo();
                        rxInfo.setType(RxInfo.EVENT_203);
                        rxInfo.setData(id);
                        RxBus.post(rxInfo);
                    }
                    else {
                        // Sets result code 1002 with the launching intent. An "isBag" extra of 802
                        // or 803 is re-posted on RxBus as an event of that type.
                        Intent intent = getIntent();
                        setResult(1002, intent);
                        int code = getIntent().getIntExtra("isBag",0);
                        if (code == 802 || code == 803) {
                            final RxInfo rxInfo = new RxInfo();
                            rxInfo.setType(code);
                            RxBus.post(rxInfo);
                        }
                    }
                    // Stores the checkbox state only while the user has not already agreed, then
                    // closes the screen.
                    if (!UserManager.isAuthMessage()) {
                        SharedPreferencesUtil.saveData(this, AppContext.isAuthMessage, auth_message.isChecked());
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only closes the loading dialog; the form stays as it was, so the user can submit again.
        LoadDialog.dismiss(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and the screen closes through onClickFinish without setting a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickFinish(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        // Resume and start timing hooks, each called with this class's name before super.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity");
        super.onStart();
    }


}
