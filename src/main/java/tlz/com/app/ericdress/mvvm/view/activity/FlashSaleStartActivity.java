/*
 * Shows the flash-sale screen that appears before a sale starts: a banner image on top and a list
 * of upcoming products, each with prices, a countdown and a remind button. onCreate loads the
 * banner and starts a chain of requests. The product list comes first, then promotion prices for
 * those products, then the user's existing subscriptions, and only then is the adapter built. Both
 * of the first two replies arrive at the one onResponse, so the STATLE field must be set before
 * each request to say which reply is expected. The adapter reads the activity's product and price
 * lists and its subscription list directly.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.FlashSaleGetSubscriptionInfoRequestModel;
import tlz.com.app.ericdress.models.RequestModel.FlashSaleModel;
import tlz.com.app.ericdress.models.RequestModel.FlashSaleSubscriptionRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePubllicizeModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSaleSubscriptionResultModel;
import tlz.com.app.ericdress.models.ResultModel.GetSubscriptModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.ConfirmDialog;
import tlz.com.app.ericdress.utils.NotificationsUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class FlashSaleStartActivity extends BaseActivity implements Callback, HeaderScrollHelper.ScrollableContainer {
    CtrlHeaderViewPager mCtrlHeaderViewPager;
    ListView mListView;
    MyAdapter mMyAdapter;
    ImageView mIvSaleStart;
    /**
     * Promotion price entries, appended in onResponse once prices arrive; the adapter holds this
     * same list object.
     */
    private List mMoney;
    /**
     * Product entries from the product-list reply; the adapter holds this same list object, so
     * appending here and notifying is enough to update the rows.
     */
    private List mSeach;
    /**
     * Tells the shared onResponse which request it is answering: STATLE_RESPONSE for the product
     * list, STATLE_MONEY for promotion prices.
     */
    private int STATLE;
    private final int STATLE_MONEY = 2;
    private final int STATLE_RESPONSE = 1;
    /**
     * Subscriptions the user already has, filled by getSubScriptInfo and checked by isSubscript to
     * grey out remind buttons.
     */
    List<GetSubscriptModel.Subscripted> listModels = new ArrayList<>();
    /**
     * Symbol read once when the activity is constructed and prefixed to both prices in every row.
     */
    private String currency = PriceUtil.getCurrencySymbol();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports activity lifecycle times to Firebase Performance start tracing; onStart and
        // onResume do the same for their stages.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleStartActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashsale_start);
        this.mSeach = new ArrayList();
        this.mMoney = new ArrayList();
        initView();
        // A banner URL passed in the intent is shown directly; without one, the banner is fetched
        // from the server.
        String src = getIntent().getStringExtra("src");
        if (TextUtils.isEmpty(src)) {
            PassportModel.getFlashSaleCombinePublicize(this, combinePublicizeCallback);
        } else {
            GlideUtil.loadIntoUseFitWidth(this, src, mIvSaleStart);
        }
        getListPublicize();
        // Registers for bus events so onEvent can close this screen; onDestroy undoes it.
        RxBus.register(this);
        EventUtil.pushScreenEvent("falsh_sale_un_start");
    }

    @Subscribe
    public void onEvent(RxInfo action) {
        // Either of the two event types finishes the activity; all other types are ignored.
        if (action.getType() == RxInfo.EVENT_701) {
            finish();
        } else if (action.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    private Callback combinePublicizeCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // Only a 200 reply with a body is parsed; a missing preview image leaves the banner
            // empty.
            if (response.code() == 200 && response.body() != null) {
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), FlashSaleModel.class);
                FlashSaleModel mFlashSaleModel = (FlashSaleModel) jsonModel.getData();
                if (mFlashSaleModel != null && mFlashSaleModel.getPreFlashSaleImage() != null) {
                    String src = mFlashSaleModel.getPreFlashSaleImage().getSrc();
                    GlideUtil.loadIntoUseFitWidth(FlashSaleStartActivity.this, src, mIvSaleStart);
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    /**
     * Starts the request chain; STATLE is set first because the reply is routed through this
     * activity's own onResponse.
     */
    public void getListPublicize() {
        this.STATLE = STATLE_RESPONSE;
        PassportModel.getListProduct(this,this,0, true);
    }

    public void initView() {
        this.mListView = (ListView) findViewById(R.id.lv_flashsale);
        mIvSaleStart = (ImageView) findViewById(R.id.iv_sale_start_advertising);
        mCtrlHeaderViewPager = (CtrlHeaderViewPager) findViewById(R.id.flash_scrollableLayout);
        // Lets the scrolling header layout treat the product list as the view whose scroll it
        // follows.
        mCtrlHeaderViewPager.setCurrentScrollableContainer(this);
    }

    /**
     * Handles both the product-list reply and the price reply, choosing by STATLE. Only HTTP 200
     * replies are acted on.
     */
    public void onResponse(Call call, Response response) {

        if (response.code() == 200) {
            if (this.STATLE == STATLE_RESPONSE) {
                JsonModel jsonModel = response.body() == null ? null : JsonManager.fromJson(response.body().toString(), FlashSalePubllicizeModel.class);
                FlashSalePubllicizeModel mFlashSalePubllicizeModel = jsonModel == null ? null : (FlashSalePubllicizeModel) jsonModel.getData();
                // With no body or no data, the loading dialog is closed and the chain stops, so no
                // prices or subscriptions are requested and the list stays unset.
                if (mFlashSalePubllicizeModel == null) {
                    LoadDialog.dismiss(this);
                    return;
                }
                // Prices are converted to the display currency before the products are copied into
                // mSeach.
                PriceUtil.formatFlashSaleProductCurrencyPrice(mFlashSalePubllicizeModel);
                getPutAll(mFlashSalePubllicizeModel.getProductList(), this.mSeach);
                // Sends the price request, which also switches STATLE to STATLE_MONEY.
                getPromotionPriceList(mFlashSalePubllicizeModel.getProductList());
            } else if (this.STATLE == STATLE_MONEY) {
                JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                ListPageProductMessageModel mListPageProductMessageModel = (ListPageProductMessageModel) coupons.getData();
                PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageModel);
                if (mListPageProductMessageModel != null) {
                    List<ListPageProductSpuIdsModel> price = mListPageProductMessageModel.getPrice();
                    getPutAll(price, mMoney);
                    // Subscription info is fetched only after prices arrive, so the adapter is
                    // first built with products, prices and subscriptions all present.
                    getSubScriptInfo();
                }
            }

        }


    }

    private void getSubScriptInfo() {
        FlashSaleGetSubscriptionInfoRequestModel model = new FlashSaleGetSubscriptionInfoRequestModel();
        // Posts a freshly constructed request model with no fields set; the reply lists the
        // subscriptions already made.
        RetrofitUtils.getInstance(Application.getContext(), "http://testwebapi.store.example/api/FlashSale/GetSubscriptionInfo/").create(ShowApi.class).getSubscript(RetrofitUtils.getRequestBody(model)).enqueue(new MyCallBack<GetSubscriptModel>(GetSubscriptModel.class) {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }

            @Override
            public void onSuccess(GetSubscriptModel data) {
                // Subscriptions are appended to listModels; a null reply adds nothing but still
                // builds the list.
                if (data != null && data.Data != null) {
                    listModels.addAll(data.Data);
                }
                initDate();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog when the request completes.
                LoadDialog.dismiss(FlashSaleStartActivity.this);
            }
        });
    }

    /**
     * The first call creates the adapter around mSeach and mMoney; later calls only notify it,
     * since it reads those same lists.
     */
    private void initDate() {
        if (mMyAdapter == null) {
            mMyAdapter = new MyAdapter(mSeach, mMoney);
            mListView.setAdapter(mMyAdapter);
        } else mMyAdapter.notifyDataSetChanged();
        LoadDialog.dismiss(this);
    }

    /**
     * Joins every SPUID with a trailing comma, e.g. SPUIDs 10 and 20 give "10,20,", and sends them
     * in one price request.
     */
    public void getPromotionPriceList(List<FlashSalePublicProductListModel> productList) {
        String spuid = "";
        for (int i = 0; i < productList.size(); i++) {
            spuid += productList.get(i).getSPUID() + ",";
        }
        // Must be set before the request so the reply is parsed as prices in onResponse.
        this.STATLE = STATLE_MONEY;
        PassportModel.getPromotionPriceList(this, spuid, this);
    }

    /**
     * Appends each element of mlist to m in order. Nothing is cleared first, so calling it twice
     * with the same data adds duplicates.
     */
    private void getPutAll(List<?> mlist, List m) {
        for (int i = 0; i < mlist.size(); i++) {
            m.add(mlist.get(i));
        }
    }


    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleStartActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleStartActivity");
        super.onStart();
    }


    /**
     * Builds one row per product in productList. The row count follows the products only, and
     * remind-button state comes from the activity's listModels.
     */
    public class MyAdapter extends BaseAdapter {
        List<FlashSalePublicProductListModel> productList;
        List<ListPageProductSpuIdsModel> list;

        public MyAdapter(List<FlashSalePublicProductListModel> productList, List<ListPageProductSpuIdsModel> list) {
            this.productList = productList;
            this.list = list;
        }

        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int i) {
            return productList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a new view is inflated only when none is passed in, and its child
            // views are cached in a holder stored as the view's tag.
            final ViewHodlers mViewHodler;
            if (view == null) {
                mViewHodler = new ViewHodlers();
                view = View.inflate(FlashSaleStartActivity.this, R.layout.activity_flashsale_item, null);
                mViewHodler.mImageView = (ImageView) view.findViewById(R.id.iv_activity_item);
                mViewHodler.mIcon = (ImageView) view.findViewById(R.id.icon);
                mViewHodler.mTextView = (TextView) view.findViewById(R.id.tv_activity_item_text);
                mViewHodler.mMoneyText = (TextView) view.findViewById(R.id.tv_activity_item_money_text);
                mViewHodler.mBag = (TextView) view.findViewById(R.id.tv_item_bag);
                mViewHodler.countTextView = (CountTextView) view.findViewById(R.id.count_view);
                mViewHodler.mMoney = (TextView) view.findViewById(R.id.tv_item_money);
                view.setTag(mViewHodler);
            } else mViewHodler = (ViewHodlers) view.getTag();

            final ViewHodlers hodlers = mViewHodler;

            // Shared by this row's subscribe request; on a successful reply the row's remind
            // button is greyed out and disabled.
            MyCallBack mCallBack = new MyCallBack<FlashSaleSubscriptionResultModel>(FlashSaleSubscriptionResultModel.class) {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onSuccess(FlashSaleSubscriptionResultModel data) {
                    if (data.getSuccess()) {
                        setRemindEnable(hodlers, false);


                    }
                }

                @Override
                public void onFinished() {
                    LoadDialog.dismiss(FlashSaleStartActivity.this);
                }
            };
            view.findViewById(R.id.subscript_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With notifications turned off, the user is first asked to open notification
                    // settings and no subscription is sent; only when they are on does the confirm
                    // dialog send the request.
                    if (!NotificationsUtil.isNotificationEnabled(mActivity)) {
                        new ConfirmDialog(mActivity).withTitle(getString(R.string.would_send_notification))
                                .withContent(getString(R.string.open_notication_setting))
                                .setListener(new ConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        NotificationsUtil.requestPermission(mActivity);
                                    }

                                    @Override
                                    public void onCancle() {
                                    }
                                }).show();

                    } else {
                        new ConfirmDialog(mActivity).withTitle(getString(R.string.flash_sale_notification))
                                .withContent(getString(R.string.we_will_send_you_notification))
                                .setListener(new ConfirmDialog.OnSelectListener() {
                                    @Override
                                    public void onSure() {
                                        LoadDialog.show(FlashSaleStartActivity.this);
                                        // The product is read by row position when the user
                                        // confirms, and its flash ID, PID and SPUID identify the
                                        // subscription.
                                        FlashSalePublicProductListModel data = productList.get(i);
                                        FlashSaleSubscriptionRequestModel model = new FlashSaleSubscriptionRequestModel();
                                        model.setFlashID(data.getPriceFlashID());
                                        model.setPID(data.getPID());
                                        model.setSPUID(data.getSPUID());
                                        RetrofitUtils.getInstance(FlashSaleStartActivity.this, "http://testwebapi.store.example/api/ShopCart/WorldPay/").create(ShowApi.class).flashSaleSubscript(RetrofitUtils.getRequestBody(model)).enqueue(mCallBack);
                                    }

                                    @Override
                                    public void onCancle() {
                                    }
                                }).show();
                    }
                }
            });


            // Tapping a row opens the product detail screen for that product, passing the request
            // model, the SPUID and, when present, its images.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlashSalePublicProductListModel flashSalePublicProductListModel = productList.get(i);

                    ProductRequestModel productRequestModel = new ProductRequestModel();
                    Bundle bundle = new Bundle();
                    productRequestModel.setSpuId(flashSalePublicProductListModel.getSPUID());
                    productRequestModel.setCultureId(ConfigManager.getDefaultCultureId() + "");
                    // The platform is sent as the fixed string "3", and the culture ID is the
                    // configured default turned into a string.
                    productRequestModel.setPlatform("3");
                    productRequestModel.setpId(flashSalePublicProductListModel.getPID().toString());
                    bundle.putSerializable("productRequestModel", productRequestModel);

                    Intent intent = new Intent(FlashSaleStartActivity.this, ProductTerminalActivity.class);
                    intent.putExtras(bundle);
                    if (flashSalePublicProductListModel.getImage() != null) {
                        ArrayList<String> images = new ArrayList<String>(Arrays
                                .asList(flashSalePublicProductListModel.getImage()));
                        intent.putExtra("IMAGES", images); // 图片集合
                    }
                    intent.putExtra("SPUID", flashSalePublicProductListModel.getSPUID());
                    startActivity(intent);

                    MongoDBSpuListModel model = new MongoDBSpuListModel();
                    model.setPID(flashSalePublicProductListModel.getPID());
                    // An SPUID that is not a plain integer makes parseInt throw
                    // NumberFormatException, which is caught so the click still completes.
                    try {
                        model.setSPUID(Integer.parseInt(flashSalePublicProductListModel.getSPUID()));
                    } catch (NumberFormatException e) {
                        // SPUID is missing or not a plain integer; leave it unset
                    }
                    model.setImage(flashSalePublicProductListModel.getImage());
                    model.setTitle(flashSalePublicProductListModel.getTitle());
                }
            });


            // The market price is drawn struck through, with the promotion price shown beside it.
            mViewHodler.mMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHodler.mMoney.setText(currency + PriceUtil.getDisplayPrice(productList.get(i).getMarketPrice()));
            mViewHodler.mMoneyText.setText(currency + PriceUtil.getDisplayPrice(productList.get(i).getPromotionPriceApp()));
            mViewHodler.mTextView.setText(productList.get(i).getTitle());
            // Loads the product image at 270 by 360, also passing the row position.
            GlideUtil.loadProductImage(FlashSaleStartActivity.this, productList.get(i).getImage(), 270, 360, mViewHodler.mImageView, i);
            //计算倒计时
            Date d1 = new Date(productList.get(i).getBeginTime());
            Date d2 = new Date(System.currentTimeMillis());
            // Milliseconds until the sale begins, negative once it has started. For example,
            // 90,061,000 ms gives 1 day, then 1 hour, then 1 minute from the remainders.
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long s = days + hours + minutes + diff;
            // The countdown view gets the absolute begin time in milliseconds, not the difference
            // computed above.
            mViewHodler.countTextView.setShoutDownTime(d1.getTime());
            // The remind button is set on every call because views are recycled and may still show
            // another row's state.
            setRemindEnable(mViewHodler, !isSubscript(productList.get(i)));
            return view;
        }

        /**
         * Returns true on the first subscription whose flash ID, PID and SPUID all equal this
         * product's. The numeric SPUID is compared as a string, and an entry that throws, such as
         * on a null flash ID, is logged and skipped.
         */
        boolean isSubscript(FlashSalePublicProductListModel data) {
            boolean result = false;
            for (GetSubscriptModel.Subscripted model : listModels) {
                try {
                    if (!data.getPriceFlashID().equals(model.getFlashId())) {
                        continue;
                    }
                    if (!data.getPID().equals(model.getPID())) {
                        continue;
                    }
                    if (!data.getSPUID().equals("" + model.getSPUID())) {
                        continue;
                    }
                    result = true;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        /**
         * Enabled shows the remind label with a black border, a bell icon and a clickable parent.
         * Disabled shows the subscribed label in light grey with a grey border, a grey bell and a
         * parent that does not take clicks.
         */
        void setRemindEnable(ViewHodlers viewHodler, boolean enable) {
            if (enable) {
                viewHodler.mBag.setText(getString(R.string._remind));
                viewHodler.mBag.setTextColor(0xff393940);
                ((ViewGroup) viewHodler.mBag.getParent()).setBackgroundResource(R.drawable.textview_border_black);
                ((ViewGroup) viewHodler.mBag.getParent()).setClickable(true);
                viewHodler.mIcon.setImageResource(R.mipmap.bell);
            } else {
                viewHodler.mBag.setText(getString(R.string._subscript));
                viewHodler.mBag.setTextColor(Color.LTGRAY);
                ((ViewGroup) viewHodler.mBag.getParent()).setBackgroundResource(R.drawable.textview_border_gray);
                ((ViewGroup) viewHodler.mBag.getParent()).setClickable(false);
                viewHodler.mIcon.setImageResource(R.mipmap.bell_grey);
            }
        }

        public class ViewHodlers {
            ImageView mImageView;
            ImageView mIcon;
            TextView mTextView, mMoneyText, mMoney;
            TextView mBag;
            CountTextView countTextView;

        }
    }
}
