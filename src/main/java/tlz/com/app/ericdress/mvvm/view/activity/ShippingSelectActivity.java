/*
 * Lets the user pick one shipping address from the list loaded through PassportModel, with a check
 * mark on the address whose ID came in the addressId extra. Picking a row posts an RxInfo of type
 * RxInfo.EVENT_202 carrying that address's ID on RxBus and closes the screen; an incoming RxInfo
 * of type 203 closes it as well. Loading follows the same route as in ShippingActivity: STATLE
 * marks the request, onResponse parses the body, and mHandler creates or refreshes ShiAdapter and
 * dismisses the loading dialog. Adding or editing opens AddAddressActivity with the extra use set
 * to true, and a result code of 1002 reloads the list.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.models.RequestModel.CheckGoodAdapterViewHdle;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.ShppingAddressModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ShippingSelectActivity extends BaseActivity implements Callback, View.OnClickListener, HeaderScrollHelper.ScrollableContainer {

    ListView mLvShippingAddress;
    List<AddressModel> mAddressModel;
    ShiAdapter adapter;
    private int STATLE = 0;
    private final int STATLE_DATE = 0x0001;
    private final int STATLE_DELETE = 0x0002;
    private final int STATLE_SEV_DEFAULT = 0x0003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingSelectActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        init();
        postGetLoadAddressList(this, this);
        // Defaults to 0 when the extra is absent; it is compared with each row's ID only when
        // getView binds rows.
        addressID = getIntent().getIntExtra("addressId", 0);
        RxBus.register(this);
        EventUtil.pushScreenEvent("select_shipping_address");
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, so no bus event reaches the activity while
        // it is being torn down.
        RxBus.unregister(this);
        super.onDestroy();
    }

    Integer addressID;

    @Subscribe
    public void onEvent(RxInfo info) {
        // An RxInfo of type 203 closes this screen.
        if (203 == info.getType()) {
            finish();
        }
    }

    private void init() {
        findViewById(R.id.btn_wrea_review).setOnClickListener(ShippingSelectActivity.this);
        mLvShippingAddress = (ListView) findViewById(R.id.lv_shipping_address);
        CtrlHeaderViewPager mCtrlHeaderViewPager = (CtrlHeaderViewPager) findViewById(R.id.address_headerViewpage);
        mCtrlHeaderViewPager.setCurrentScrollableContainer(ShippingSelectActivity.this);
        mLvShippingAddress.setSelector(new ColorDrawable(0));
    }

    @Override
    public void onClickFinish(View view) {
        finish();
    }

    public void postGetLoadAddressList(Context context, Callback callback) {
        STATLE = STATLE_DATE;
        LoadDialog.show(this);
        PassportModel.postGetLoadAddressList(context, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        android.util.Log.e("==========1", "==========" + response.body());
        if (response.code() == 200) {
            // Replies are routed by STATLE, and in this activity only postGetLoadAddressList sets
            // it, to STATLE_DATE.
            if (2 == STATLE) {
                postGetLoadAddressList(this, this);
            } else if (STATLE == STATLE_DATE) {
                Gson gson = new Gson();
                // The body's string form is parsed as JSON, and the list is handed to mHandler
                // only when getSuccess is true.
                ShppingAddressModel mShppingAddressModel = gson.fromJson(response.body().toString(), ShppingAddressModel.class);
                if (mShppingAddressModel.getSuccess()) {
                    mAddressModel = mShppingAddressModel.getData();
                    mHandler.sendEmptyMessage(0);
                }
            } else if (STATLE == STATLE_SEV_DEFAULT) {
                LoadDialog.dismiss(this);
            }
        } else {
            LoadDialog.dismiss(this);
        }
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first load creates and attaches the adapter; later loads replace its list and
            // redraw.
            if (adapter == null) {
                adapter = new ShiAdapter(ShippingSelectActivity.this, mAddressModel);
                mLvShippingAddress.setAdapter(adapter);
            } else {
                adapter.setRefresh(mAddressModel);
            }
            LoadDialog.dismiss(ShippingSelectActivity.this);
        }
    };

    private final int REULT_CODE_NEW = 1001;

    private final int REULT_CODE_UPDATE = 1002;

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
        // Besides closing the dialog, a failed request shows a short toast.
        Toast.makeText(this, "Network error", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wrea_review://添加
                Intent intent = new Intent(ShippingSelectActivity.this, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("type", 0);
                // The extra use is sent as true for both adding and editing from this picker.
                intent.putExtra("use", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, REULT_CODE_NEW);
                break;
            default:
                break;
        }
    }

    public class ShiAdapter extends BaseAdapter {
        /**
         * Keys are row positions as strings; a row is stored with true only while flag is still
         * set.
         */
        HashMap<String, Boolean> states = new HashMap<String, Boolean>();
        CheckGoodAdapterViewHdle listItemView = null;
        private LayoutInflater listContainer;
        List<AddressModel> listItem;
        private Context context;

        public ShiAdapter(Context context, List<AddressModel> mAddressModels) {
            listContainer =
                    LayoutInflater.from(context);
            this.context
                    = context;
            listItem = mAddressModels;
        }

        public void setRefresh(List<AddressModel> mAddressModels) {
            listItem = mAddressModels;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                listItemView = new CheckGoodAdapterViewHdle();
                convertView = listContainer.inflate(R.layout.shipping_address_item_selecter, null);/*加载布局*/
                listItemView.mTvAddressFirstName = (TextView) convertView.findViewById(R.id.tv_address_first_name);
                convertView.setTag(listItemView);
            } else {
                listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();
            }
            setTextView(listItemView.mTvAddressFirstName, listItem.get(position).getShowContent());
            // flag belongs to the activity and starts true, so only the first default row that
            // gets rendered is recorded: if row 3 is default, "3" maps to true and flag turns
            // false, and later binds or refreshes record nothing more.
            if (flag) {
                if (listItem.get(position).getIsDefault().equals(1)) {
                    states.put(String.valueOf(position), true);
                    flag = !flag;
                }
            }

            // Listeners are set again on each bind because recycled rows change position; each one
            // captures this bind's position.
            convertView.findViewById(R.id.shipping_address_item_edit_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.shipping_address_item_edit_image:
                            Intent intent = new Intent(ShippingSelectActivity.this, AddAddressActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("AddressModel", listItem.get(position));
                            intent.putExtra("type", 1);
                            intent.putExtra("use", true);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REULT_CODE_UPDATE);
                            break;
                    }
                }
            });
            // Picking a row reads the ID from the activity's mAddressModel, the same list that
            // mHandler gives the adapter on each load.
            convertView.findViewById(R.id.ftv_shipooing_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxInfo info = new RxInfo();
                    info.setType(RxInfo.EVENT_202);
                    info.setData(mAddressModel.get(position).getID());
                    RxBus.post(info);
                    // The screen closes right after the choice is posted, so whoever subscribes to
                    // EVENT_202 receives the ID.
                    finish();
                }
            });
            // Both IDs are compared with equals by value; INVISIBLE rather than GONE keeps the
            // check mark's space, so rows stay aligned.
            if (listItem.get(position).getID().equals(addressID)) {
                convertView.findViewById(R.id.cb_shipping_item).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.cb_shipping_item).setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    @Override
    public View getScrollableView() {
        return mLvShippingAddress;
    }

    public void setTextView(TextView text, String str) {
        text.setText(str);
    }

    private boolean flag = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for a 1002 result code whichever request code started the child activity.
        if (resultCode == REULT_CODE_UPDATE) {
            postGetLoadAddressList(this, this);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingSelectActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingSelectActivity");
        super.onStart();
    }

}
