/*
 * Lists the user's billing addresses with an edit button on each row, or shows an add-address
 * button when there are none. Loading starts in onCreate and again on each type-201 bus event; the
 * retrofit reply is parsed into mAddressModel, and a handler message then builds or refreshes the
 * adapter and swaps which of the list and the button is visible. Edits and the add button open the
 * address editor, with "type" 2 for an edit and 3 for a new address. The list also serves as the
 * scroll target of the header pager.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.CheckGoodAdapterViewHdle;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.BillingListAddressModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class BilingActivity extends BaseActivity implements retrofit2.Callback, View.OnClickListener, HeaderScrollHelper.ScrollableContainer {
    /*===========================
              变量  声明
     ===========================*/
    ListView mLvShippingAddress;    //自定义控件listview
    /**
     * Created by the handler on the first reply, then reused and given each new list.
     */
    ShiAdapter adapter;
    Button addNewAddress;
    /**
     * Replaced wholesale by each successful reply; the handler reads it, so it is set before the
     * message is sent.
     */
    List<AddressModel> mAddressModel;


    /*==========================
            变量  声明
     ==========================*/
    private int STATLE = 0;
    private final int STATLE_DATE = 1;
    private final int STATLE_DELETE = 2;

    /*======================
                Handler
     ======================*/
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is built with the activity on the main thread and so runs there; the
            // first message creates the adapter, later ones pass it the new list.
            if (adapter == null) {
                adapter = new ShiAdapter(BilingActivity.this, mAddressModel);
                mLvShippingAddress.setAdapter(adapter);
            } else {
                adapter.setRefresh(mAddressModel);
            }

            // A null or empty list hides the list and shows the add button; e.g. a reply with 0
            // addresses leaves only the button visible.
            if (mAddressModel != null && mAddressModel.size() != 0) {
                addNewAddress.setVisibility(View.GONE);
                mLvShippingAddress.setVisibility(View.VISIBLE);
            } else {
                addNewAddress.setVisibility(View.VISIBLE);
                mLvShippingAddress.setVisibility(View.GONE);
            }

        }
    };


    /*===========================
			常量  声明
	 ===========================*/
    private final int REULT_CODE_NEW = 1001;
    /**
     * Request code used when opening the editor for an existing row.
     */
    private final int REULT_CODE_UPDATE = 1002;

    private boolean flag = true;


    /*===================================
				Activity 生命周期
	 ===================================*/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.BilingActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_address);
        mLvShippingAddress = (ListView) findViewById(R.id.lv_shipping_address);
        addNewAddress = (Button) findViewById(R.id.btn_wrea_review);
        addNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewAddress();
            }
        });
        CtrlHeaderViewPager mCtrlHeaderViewPager = (CtrlHeaderViewPager) this.findViewById(R.id.address_headerViewpage);
        // Hands this activity to the pager as its scrollable container, which answers with the
        // address list.
        mCtrlHeaderViewPager.setCurrentScrollableContainer(this);

        mLvShippingAddress.setSelector(new ColorDrawable(0));   //设置listView  点击item背景色  透明


        //请求数据
        postGetLoadAddressList(this, this);
        // Registration follows the first request, so only events arriving after this point trigger
        // a reload.
        RxBus.register(this);
        EventUtil.pushScreenEvent("billing_address_list");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.unregister(this);
    }


    private void addNewAddress() {
        Intent intent = new Intent(BilingActivity.this, AddAddressActivity.class);
        // "type" 3 tells the editor to create an address; rows pass 2 for an edit.
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * activity界面 点击事件
     *
     * @param view
     */
    @Override
    public void onClickFinish(View view) {
        finish();
    }

    /*======================================
            		加载数据方法
     ======================================*/
    public void postGetLoadAddressList(Context context, retrofit2.Callback callback) {
        //打开加载动画
        LoadDialog.showLoading(this);
        //设置 目前状态为 请求数据
        STATLE = STATLE_DATE;
        //请求数据
        PassportModel.postGetAddressList(context, callback, 1, 10, 2);
    }


    /**
     * 请求 网络服务后 成功 方法
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The dialog closes before the status check, so non-200 replies and unsuccessful results
        // end silently with the list unchanged.
        LoadDialog.dismiss(this);
        if (response.code() == 200) {
            // The body is turned into a string and parsed into a BillingListAddressModel wrapper;
            // the address list is taken only when its success flag is true.
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), BillingListAddressModel.class);
            if (jsonModel.getSuccess()) {
                BillingListAddressModel mBillingListAddressModel = (BillingListAddressModel) jsonModel.getData();
                mAddressModel = mBillingListAddressModel.getAddressList();
                //改变数据源  handler更新ui
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Subscribe
    public void onEvent(RxInfo mRxInfo) {
        switch (mRxInfo.getType()) {
            case RxInfo.EVENT_201:
                // Only EVENT_201 reloads the list; other event types are ignored.
                postGetLoadAddressList(this, this);
        }

    }

    /**
     * 请求 网络服务后 失败 方法
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the dialog closes and the list already shown stays as it was.
        LoadDialog.dismiss(this);
    }

    /*======================================
            自定义控件点击事件
     =====================================*/
    @Override
    public void onClick(View v) {

    }


    @Override
    public View getScrollableView() {
        // The header pager checks this list when deciding how to scroll.
        return mLvShippingAddress;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*=================================
        ListView  Adapter
     =================================*/
    public class ShiAdapter extends BaseAdapter {

        HashMap<String, Boolean> states = new HashMap<String, Boolean>();
        /**
         * Holder of the row being bound, overwritten by each getView call.
         */
        CheckGoodAdapterViewHdle listItemView = null;
        private LayoutInflater listContainer;
        private Context context;
        List<AddressModel> listItem;

        public ShiAdapter(Context context, List<AddressModel> data) {
            this.listContainer = LayoutInflater.from(context);
            this.context = context;
            listItem = data;
        }

        /**
         * Stores the given list reference as is and redraws the rows.
         */
        public void setRefresh(List<AddressModel> data) {
            listItem = data;
            notifyDataSetChanged();
        }


        //返回数组条目的个数
        @Override
        public int getCount() {
            // A null list counts as empty, so the first handler pass without data still yields a
            // valid adapter.
            return listItem == null ? 0 : listItem.size();
        }

        //返回数组条目的object对象
        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        //返回数组条目的id
        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * 自定义控件集合
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are inflated only for a new row; recycled rows reuse the holder kept in their
            // tag.
            if (convertView == null) {
                listItemView = new CheckGoodAdapterViewHdle();
                //获取list_item布局文件的视图
                convertView = listContainer.inflate(R.layout.shipping_address_item, null);
                listItemView.mTvAddressFirstName = (TextView) convertView.findViewById(R.id.tv_address_first_name);
                listItemView.mBillingSave = (LinearLayout) convertView.findViewById(R.id.ll_address_save);
                listItemView.mBillingDelete = (LinearLayout) convertView.findViewById(R.id.ll_billing_delete);
                listItemView.mDelete = (TextView) convertView.findViewById(R.id.ftv_date_address);
                listItemView.mFontTrextSave = (FontTextView) convertView.findViewById(R.id.ftv_shipooing_save);
                //设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (CheckGoodAdapterViewHdle) convertView.getTag();

            }

            // Save and delete controls are hidden on every bind, so a recycled row shows only its
            // text and edit button, whatever it showed before.
            listItemView.mBillingSave.setVisibility(View.GONE);
            listItemView.mBillingDelete.setVisibility(View.GONE);
            listItemView.mDelete.setVisibility(View.GONE);
            listItemView.mFontTrextSave.setVisibility(View.GONE);
            // The row text is the address's no-tax content.
            setTextView(listItemView.mTvAddressFirstName, listItem.get(position).getNoTaxContent());


            /**
             * 控件数据的初始化
             */
            convertView.findViewById(R.id.shipping_address_item_edit_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener sits on the edit image alone, so only the first case is
                    // reached.
                    switch (v.getId()) {
                        case R.id.shipping_address_item_edit_image:
                            Intent intent = new Intent(BilingActivity.this, AddAddressActivity.class);
                            Bundle bundle = new Bundle();
                            // The chosen AddressModel is passed serialized under "AddressModel";
                            // position is captured at each bind, so a recycled row opens its
                            // current item.
                            bundle.putSerializable("AddressModel", listItem.get(position));
                            intent.putExtra("type", 2);//点击当前Item修改
                            intent.putExtras(bundle);
                            BilingActivity.this.startActivityForResult(intent, REULT_CODE_UPDATE);
                            break;
                        default:
                            break;

                    }
                }
            });
            return convertView;
        }
    }


    /*===================================
             自定义 方法
     =================================*/
    public void setTextView(TextView textView, String str) {
        textView.setText(str);
    }

    /*===================================
                 Activity 生命周期
     ===================================*/
    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.BilingActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.BilingActivity");
        super.onStart();
    }

}
