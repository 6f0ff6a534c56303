/*
 * Shows a list of shipping addresses loaded through PassportModel and lets the user add, edit,
 * delete or mark one as default. The activity is the Retrofit Callback for every request, so
 * STATLE records which request was last sent and onResponse uses it to decide whether to parse a
 * list, reload after a delete, or only close the loading dialog. A parsed list goes through
 * mHandler, which creates ShiAdapter on the first load and swaps its data on later ones. Adding
 * and editing open AddAddressActivity for a result, and either a result code of 1002 or an RxInfo
 * of type 801 triggers a fresh load.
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

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.models.RequestModel.CheckGoodAdapterViewHdle;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.ShppingAddressModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ShippingActivity extends BaseActivity implements Callback, View.OnClickListener, HeaderScrollHelper.ScrollableContainer {

    ListView mLvShippingAddress;
    List<AddressModel> mAddressModel;
    ShiAdapter adapter;
    /**
     * Tells the shared onResponse which request it is answering; it takes one of the three STATLE_
     * values below and is set just before each request is sent, so only the most recent request's
     * kind is remembered.
     */
    private int STATLE = 0;
    private final int STATLE_DATE = 0x0001;
    private final int STATLE_DELETE = 0x0002;
    private final int STATLE_SEV_DEFAULT = 0x0003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        findViewById(R.id.btn_wrea_review).setOnClickListener(this);
       mLvShippingAddress = (ListView) findViewById(R.id.lv_shipping_address);
        CtrlHeaderViewPager mCtrlHeaderViewPager = (CtrlHeaderViewPager) findViewById(R.id.address_headerViewpage);
        // The header pager is given this activity as its scroll container, and getScrollableView
        // hands it the address list.
        mCtrlHeaderViewPager.setCurrentScrollableContainer(this);
        // A selector of color 0 (fully transparent) hides the list's default press highlight.
        mLvShippingAddress.setSelector(new ColorDrawable(0));
        postGetLoadAddressList(this, this);
        // Registration lets onEvent receive bus events; onDestroy unregisters so the bus stops
        // referring to the finished activity.
        RxBus.register(this);
        EventUtil.pushScreenEvent("shipping_dddress_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.unregister(this);
    }

    @Subscribe
    public void onEvent(RxInfo info) {
        // An RxInfo of type 801 reloads the list from the server.
        if (801 == info.getType()) {
            postGetLoadAddressList(this, this);
        }
    }

    @Override
    public void onClickFinish(View view) {
        finish();
    }

    /**
     * The loading dialog shown here is dismissed by mHandler once a 200 response whose body
     * reports success has been bound to the list, and at once on a non-200 response or a failure.
     */
    public void postGetLoadAddressList(Context context, Callback callback) {
        STATLE = STATLE_DATE;
        LoadDialog.show(this);
        PassportModel.postGetLoadAddressList(context, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        android.util.Log.e("==========1", "==========" + response.body());
        // Any code other than 200 skips the STATLE routing and only closes the loading dialog.
        if (response.code() == 200) {
            // 2 is STATLE_DELETE: after a delete succeeds, the list is fetched again, which shows
            // the dialog and sets STATLE back to STATLE_DATE.
            if (2 == STATLE) {
                postGetLoadAddressList(this, this);
            } else if (STATLE == STATLE_DATE) {
                Gson gson = new Gson();
                // The body's string form is parsed as JSON into ShppingAddressModel, and the list
                // is bound only when getSuccess is true.
                ShppingAddressModel mShppingAddressModel = gson.fromJson(response.body().toString(), ShppingAddressModel.class);
                if (mShppingAddressModel.getSuccess()) {
                    mAddressModel = mShppingAddressModel.getData();
                    // Binding is posted to mHandler instead of being done here; the message's what
                    // value of 0 is not read.
                    mHandler.sendEmptyMessage(0);
                }
            } else if (STATLE == STATLE_SEV_DEFAULT) {
                LoadDialog.dismiss(this);
            }
        } else {
            LoadDialog.dismiss(this);
        }
    }

    /**
     * Built without a Looper argument, this Handler runs on the Looper of the thread that
     * constructs the activity, so adapter creation and refresh run there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first load creates the adapter and attaches it to the list; later loads keep
            // that adapter and only replace its list, then redraw.
            if (adapter == null) {
                adapter = new ShiAdapter(ShippingActivity.this, mAddressModel);
                mLvShippingAddress.setAdapter(adapter);
            } else {
                adapter.setRefresh(mAddressModel);
            }
            LoadDialog.dismiss(ShippingActivity.this);
        }
    };

    /**
     * Request codes for AddAddressActivity; onActivityResult tests the result code against
     * REULT_CODE_UPDATE, not the request code.
     */
    private final int REULT_CODE_NEW = 1001;

    private final int REULT_CODE_UPDATE = 1002;

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wrea_review://添加
                Intent intent = new Intent(ShippingActivity.this, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                // Type 0 opens AddAddressActivity for a new address; the edit path sends type 1
                // together with the address.
                intent.putExtra("type", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, REULT_CODE_NEW);
                break;
            default:
                break;
        }
    }

    public class ShiAdapter extends BaseAdapter {
        // msg.what carries the position of the address to save as default
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                STATLE = STATLE_SEV_DEFAULT;
                PassportModel.postUpdateList(ShippingActivity.this, listItem.get(msg.what), 1, ShippingActivity.this);
            }
        };
        /**
         * Reassigned on every getView call, so it only refers to the row currently being bound.
         */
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

        public List<AddressModel> getAddress() {
            return listItem;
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
            AddressModel model = listItem.get(position);
            if (convertView == null) {
                listItemView = new CheckGoodAdapterViewHdle();
                convertView = listContainer.inflate(R.layout.shipping_address_item, null);/*加载布局*/
                listItemView.mTvAddressFirstName = (TextView) convertView.findViewById(R.id.tv_address_first_name);
                listItemView.mFontTrextSave = (FontTextView) convertView.findViewById(R.id.ftv_shipooing_save);
                convertView.setTag(listItemView);
            } else {
                listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();
            }
            setTextView(listItemView.mTvAddressFirstName, listItem.get(position).getShowContent());
            // Listeners are set again on each bind because a recycled row may now show a different
            // position; each listener captures the position and model of this bind.
            listItemView.mFontTrextSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getIsDefault is compared with equals against the boxed 1, so tapping the row
                    // that is already default does nothing.
                    if (!model.getIsDefault().equals(1)) {
                        // The change is shown locally first, then sent to the server: tapping row
                        // 2 of three sets its isDefault to 1 and the others to 0, redraws, then
                        // posts what=2 so the adapter's handler sends postUpdateList for
                        // listItem.get(2).
                        setDefault(model.getID());
                        mHandler.sendEmptyMessage(position);
                    }
                }
            });
            // The button text shows whether this row is the default or can be made so.
            if (!model.getIsDefault().equals(1)) {
                listItemView.mFontTrextSave.setText(getString(R.string.save_as_default));
            } else {
                listItemView.mFontTrextSave.setText(getString(R.string.save_default));
            }
            convertView.findViewById(R.id.shipping_address_item_edit_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.shipping_address_item_edit_image:
                            Intent intent = new Intent(ShippingActivity.this, AddAddressActivity.class);
                            Bundle bundle = new Bundle();
                            // The selected address travels as a Serializable extra, and type 1
                            // tells AddAddressActivity to edit it.
                            bundle.putSerializable("AddressModel", listItem.get(position));
                            intent.putExtra("type", 1);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REULT_CODE_UPDATE);
                            break;
                    }
                }
            });

            convertView.findViewById(R.id.ftv_date_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ftv_date_address:
                            // Deletion goes through a confirmation dialog first, using the ID of
                            // the address bound at this position.
                            addressDelete(listItem.get(position).getID());
                            break;
                    }
                }
            });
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

    /**
     * Rewrites isDefault across the adapter's whole list so that exactly the entries whose ID
     * equals id are 1 and all others 0; with no adapter yet, nothing happens.
     */
    private void setDefault(int id) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getAddress().size(); i++) {
                AddressModel model = adapter.getAddress().get(i);

                // The int id is boxed for equals, so IDs are compared by value.
                if (model.getID().equals(id)) {
                    model.setIsDefault(1);
                } else {
                    model.setIsDefault(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void addressDelete(final int id) {
        // Only onSure sends the delete; cancelling leaves the list untouched.
        final ConfirmDialog tipDetailDlg = new ConfirmDialog(this).withContent(getString(R.string.delete_address));
        tipDetailDlg.setListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void onSure() {
                onDeleteComfirm(id);
            }

            @Override
            public void onCancle() {
            }
        });
        tipDetailDlg.show();
    }

    private void onDeleteComfirm(int id) {
        // STATLE is set before the request so that a 200 reply is routed to the reload branch in
        // onResponse.
        STATLE = STATLE_DELETE;
        LoadDialog.show(this);
        PassportModel.postDateAddress(this, this, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for a 1002 result code whichever request code started the child activity.
        if (resultCode == REULT_CODE_UPDATE) {
            postGetLoadAddressList(this,this);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity");
        super.onStart();
    }

}
