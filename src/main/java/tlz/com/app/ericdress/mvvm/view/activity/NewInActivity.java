/*
 * Shows a tabbed product list in New In or Best Seller mode, chosen by the boolean "type" extra,
 * with a banner image above it and a sort popup. Product data comes from two chained requests that
 * both use this activity as callback: a page of products, then the promotion prices for that
 * page's SPU IDs. The STATLE field tells onResponse which of the two replies it is handling. The
 * first price reply builds the tabs, one "All" tab plus one per category. Every price reply then
 * hands the gathered product and price lists to the current tab's fragment. Load-more, tab
 * switches and sort choices each restart the chain with a new page index, category ID or sort
 * name.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.custom.ctrl.CtrlSwipeRefreshLayout;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.NewInResultModelModel;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.mvvm.view.adapter.MyFragmentPagerAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.NewInBaseFragment;
import tlz.com.app.ericdress.mvvm.view.fragment.NewInFragment;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Acts as the Retrofit callback for product and price requests and implements the refresh layout's
 * load-more listener.
 */
public class NewInActivity extends BaseActivity implements Callback, CtrlSwipeRefreshLayout.OnPushLoadMoreListener {
    /**
     * Names the reply onResponse expects next: "item" for a product page to append, "money" for
     * prices, "addItem" for a page after a new sort, "newIn" for a banner list.
     */
    private String STATLE;
    /**
     * Popup width in pixels, set by OnWindow to the screen width minus LEFT; LEFT and TOP are also
     * the popup's x and y offsets from the sort button.
     */
    private int WIDTH = 0;
    private int LEFT = 50;
    private int TOP = 10;
    private final String STLET_NEWIN = "newIn";
    /**
     * The three tab lists run in parallel: index i holds a fragment, its title and the category ID
     * sent with its requests, with "All" and ID 0 at index 0.
     */
    private List<NewInBaseFragment> listFragment;
    private List<String> listTitle;
    private List<Integer> listTitleID;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ViewPager viewPager;
    private ImageView listpagePopwindowDiscountImage;
    private ImageView listpagePopwindowRecommendedImage;
    private ImageView listpagePopwindowNewarrivalImage;
    private ImageView listpagePopwindowHighpriceIamge;
    private ImageView listpagePopwindowLowpriceImage;
    private ImageView listpagePopwindowBestsellingImage;
    private LinearLayout listpage_popwindow_discount;
    private LinearLayout listpage_popwindow_recommended;
    private LinearLayout listpage_popwindow_newarrival;
    private LinearLayout listpage_popwindow_highprice;
    private LinearLayout listpage_left_animaction;
    private LinearLayout listpage_popwindow_bestselling;
    private LinearLayout listpage_popwindow_lowprice;
    /**
     * Prices and products gathered for the current tab across loaded pages; each reply appends to
     * them, and the whole lists are passed to the fragment.
     */
    private List mMoney;
    private List mSeach;
    public NewInResultModelModel mNewInResultModelModel;
    /**
     * Category ID parsed from the "leimuId" extra; it stays 0 if the extra is missing or not a
     * number, and a non-zero value selects the tab with the same ID once tabs are built.
     */
    int id = 0;
    private final int PageSize = 10;
    /**
     * true for New In, false for Best Seller; it picks the title, the screen event, the request
     * mode and which model field becomes a tab ID.
     */
    boolean type = false;
    /**
     * Selected sort, an index into leftName and mImageView; it is 0 (recommended) at start.
     */
    private int ids = 0;
    /**
     * Sort names sent with each request; their order matches the indices used in mOnClick and the
     * order of check images in mImageView.
     */
    String[] leftName = new String[]{"recommended", "bestselling", "newarrival", "discount", "lowprice", "highprice"};
    ImageView mImageViewNewInAd;

    CtrlHeaderViewPager mCtrlHeaderViewPager;

    CtrlSlidingTabLayout mCtrlSlidingTabLayout;
    View inflate;
    PopupWindow popupWindowleft;
    ArrayList<ImageView> mImageView;

    /**
     * Handles the sort button, which opens the popup, and the six sort rows, each of which reloads
     * with its leftName index and logs the localized sort label.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sort_newin:
                    showPopUp(v);
                    break;
                case R.id.listpage_popwindow_recommended:
                    closePopupWindow(listpagePopwindowRecommendedImage, 0);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.recommend));
                    break;
                case R.id.listpage_popwindow_bestselling:
                    closePopupWindow(listpagePopwindowBestsellingImage, 1);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.best_selling));
                    break;
                case R.id.listpage_popwindow_newarrival:
                    closePopupWindow(listpagePopwindowNewarrivalImage, 2);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.new_arrival));
                    break;
                case R.id.listpage_popwindow_discount:
                    closePopupWindow(listpagePopwindowDiscountImage, 3);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.discount));
                    break;
                case R.id.listpage_popwindow_lowprice:
                    closePopupWindow(listpagePopwindowLowpriceImage, 4);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.low_price));
                    break;
                case R.id.listpage_popwindow_highprice:
                    closePopupWindow(listpagePopwindowHighpriceIamge, 5);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function", getString(R.string.high_price));
                    break;
            }
        }
    };
    public Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Tab selected last, used by Options to pick the category ID for a re-sorted request.
     */
    private int mPosition;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int index = 1;
    private boolean flag = true;
    private String STLET_ADD = "addItem";
    private final String STLET_MONEY = "money";
    private final String STLET_TEXT = "item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's create time to the Firebase Performance app-start trace; onStart
        // and onResume do the same for their steps.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.NewInActivity");
        // Dropping the support library's saved fragment state keeps old pager fragments from being
        // restored; setTitleName rebuilds the tabs from the network reply instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newin_date);
        type = getIntent().getBooleanExtra("type", false);
        String data = getIntent().getStringExtra("leimuId");
        try {
            id = Integer.parseInt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        mMoney = new ArrayList();
        mSeach = new ArrayList();
        // The first reply is a product page, so the dispatch starts at "item".
        this.STATLE = STLET_TEXT;
        LoadDialog.show(this);
        // The banner and the first page of all categories (ID 0, recommended sort) are requested
        // together; the loading dialog stays until the price reply or a failure ends the chain.
        initDate();
        getNewIn(index, PageSize, 0, ids);
        EventUtil.pushEventHasParam("view_item_list","product_list_type","NEW IN");
    }

    /**
     * The load-more listener's push callbacks need no handling here.
     */
    @Override
    public void onPushEnable(boolean enable) {
    }

    @Override
    public void onPushDistance(int distance) {
    }

    /**
     * Closes this screen when an EventBus event of type EVENT_601 is posted.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        if (rxInfo.getType() == RxInfo.EVENT_601) {
            finish();
        }
    }

    private void initDate() {
        getIntent().getStringExtra("leimuId");
        // The banner request has its own callback, so its reply never goes through the STATLE
        // dispatch in onResponse.
        PassportModel.getNewInPublicize(mActivity, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    String responseJson = response.body().toString();
                    try {
                        getImageViewAd(responseJson);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Requests one page of PageSize products for category id with sort name leftName[ids], so ids
     * must be 0 to 5. The reply goes to onResponse, which reads it according to STATLE.
     */
    public void getNewIn(int index, int PageSize, Integer id, int ids) {
        PassportModel.getNewIn(this, index, PageSize, id, leftName[ids], this, type);

    }

    @Override
    public void onLoadMore() {
        // The request is delayed by one second on the main thread and only goes out when the
        // current tab's fragment already has an adapter.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets the dispatch so the reply is read as a product page to append.
                STATLE = STLET_TEXT;
                NewInFragment m = (NewInFragment) listFragment.get(viewPager.getCurrentItem());
                if (m!=null&&m.myAdapter != null){
                    // index moves on by one page per load. For example, with index 2 the next
                    // request uses index 3.
                    index = index + 1;
                    getNewIn(index, PageSize, listTitleID.get(viewPager.getCurrentItem()), ids);
                    // The spinner keeps running until setAdatpter turns it off after the price
                    // reply, or stopLoading does after a failure.
                    m.getCtrlSwipeRefreshLayout().setLoadMore(true);
                }
            }
        }, 1000);

    }

    /**
     * Must run after type is read in onCreate, since the title and screen event depend on it.
     */
    private void initView() {
        mCtrlSlidingTabLayout = (CtrlSlidingTabLayout) findViewById(R.id.newin_layout);
        viewPager = (ViewPager) findViewById(R.id.newinViewPager);
        mImageViewNewInAd = (ImageView) findViewById(R.id.iv_newin_advertising);
        mCtrlHeaderViewPager = (CtrlHeaderViewPager) findViewById(R.id.new_scrollableLayout);
        findViewById(R.id.tv_sort_newin).setOnClickListener(mOnClick);
        FontTextView mNewInName = (FontTextView) findViewById(R.id.newinName);
        if (type) {
            mNewInName.setText("New In");
            EventUtil.pushScreenEvent("new_in");
        } else {
            mNewInName.setText("Best Seller");
            EventUtil.pushScreenEvent("best_seller");
        }
    }

    /**
     * Starts a re-sort: it resets to page 1 and marks the reply "addItem", so onResponse closes
     * the popup and replaces the current lists instead of appending to them. Example: tapping Low
     * Price passes j = 4 and requests page 1 of the tab at mPosition with sort "lowprice".
     */
    private void Options(View v, int j) {
        ids = j;
        index = 1;
        STATLE = STLET_ADD;
        getNewIn(1, PageSize, listTitleID.get(mPosition), ids);
        // Only the tapped row's check image stays visible; the other images are hidden.
        for (int i = 0; i < mImageView.size(); i++) {
            if (mImageView.get(i).getId() == v.getId()) {
                v.setVisibility(View.VISIBLE);
            } else {
                mImageView.get(i).setVisibility(View.GONE);
            }
        }
        mHander.sendEmptyMessage(11);
    }

    public void closePopupWindow(View v, int i) {
        Options(v, i);
    }

    /**
     * 筛选弹窗
     */

    @SuppressLint("InflateParams")
    private void showPopUp(View v) {
        // A new popup view is inflated on each open, so init rebinds the row and image fields and
        // sets the check marks from ids.
        inflate = View.inflate(this, R.layout.listpage_popwindow_left_item, null);
        init(inflate);
        Operation(v);
    }

    @SuppressWarnings("deprecation")
    private void OnWindow() {
        // Example: on a screen 1080 pixels wide, WIDTH becomes 1080 - 50 = 1030.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 获取宽度
        @SuppressWarnings("deprecation") int xPos = windowManager.getDefaultDisplay().getWidth();
        WIDTH = xPos - LEFT;
    }

    /**
     * Restores full window opacity when a popup it is set on closes, undoing backgroundAlpha.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 给弹窗 添加背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @SuppressWarnings("deprecation")
    private void Operation(View v) {
        // WIDTH must be computed before the popup is built, since it fixes the popup's width.
        OnWindow();
        popupWindowleft = new PopupWindow(inflate, WIDTH, WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        // 点击空白处时，隐藏掉pop窗口
        popupWindowleft.setFocusable(true);
        //点击弹窗外边让popupwindow消失
        popupWindowleft.setOutsideTouchable(true);
        //设置popupwindow的背景
        popupWindowleft.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow的弹出位置
        popupWindowleft.showAsDropDown(v, LEFT, TOP);
    }

    private void init(View inflate) {
        listpage_left_animaction = (LinearLayout) inflate.findViewById(R.id.listpage_left_animaction);
        listpage_left_animaction.setBackgroundResource(R.mipmap.new_in_bg);
        listpage_popwindow_recommended = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_recommended);
        listpage_popwindow_newarrival = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_newarrival);
        listpage_popwindow_bestselling = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_bestselling);
        listpage_popwindow_discount = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_discount);
        listpage_popwindow_lowprice = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_lowprice);
        listpage_popwindow_highprice = (LinearLayout) inflate.findViewById(R.id.listpage_popwindow_highprice);
        listpagePopwindowHighpriceIamge = (ImageView) inflate.findViewById(R.id.listpage_popwindow_highprice_iamge);

        listpagePopwindowRecommendedImage = (ImageView) inflate.findViewById(R.id.listpage_popwindow_recommended_image);
        listpagePopwindowNewarrivalImage = (ImageView) inflate.findViewById(R.id.listpage_popwindow_newarrival_image);
        listpagePopwindowBestsellingImage = (ImageView) inflate.findViewById(R.id.listpage_popwindow_bestselling_image);
        listpagePopwindowDiscountImage = (ImageView) inflate.findViewById(R.id.listpage_popwindow_discount_image);
        listpagePopwindowLowpriceImage = (ImageView) inflate.findViewById(R.id.listpage_popwindow_lowprice_image);
        // Image order must match leftName and the mOnClick indices, because a position in this
        // list is compared with ids.
        mImageView = new ArrayList<ImageView>();
        mImageView.add(listpagePopwindowRecommendedImage);
        mImageView.add(listpagePopwindowBestsellingImage);
        mImageView.add(listpagePopwindowNewarrivalImage);
        mImageView.add(listpagePopwindowDiscountImage);
        mImageView.add(listpagePopwindowLowpriceImage);
        mImageView.add(listpagePopwindowHighpriceIamge);
        //  添加监听事件
        listpage_popwindow_recommended.setOnClickListener(mOnClick);
        listpage_popwindow_bestselling.setOnClickListener(mOnClick);
        listpage_popwindow_newarrival.setOnClickListener(mOnClick);
        listpage_popwindow_discount.setOnClickListener(mOnClick);
        listpage_popwindow_lowprice.setOnClickListener(mOnClick);
        listpage_popwindow_highprice.setOnClickListener(mOnClick);
        // Shows the check mark of the current sort; for example, ids 2 shows the new-arrival
        // image.
        for (int i = 0; i < mImageView.size(); i++) {
            if (i == ids) {
                mImageView.get(i).setVisibility(View.VISIBLE);
            } else {
                mImageView.get(i).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reads the banner list from a reply and loads the first entry's image; a null data object or
     * an empty list leaves the banner unchanged.
     */
    public void getImageViewAd(String response) throws IllegalArgumentException {
        JsonModel jsonModel = JsonManager.fromJson(response.toString(), PubliczeListModel.class);
        PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonModel.getData();
        List<PublicizeListResultModel> publicizeList;
        if (mPubliczeListModel != null)
            publicizeList = mPubliczeListModel.getPublicizeList();
        else
            return;
        if (publicizeList != null && publicizeList.size() > 0) {
            GlideUtil.loadImage(this, publicizeList.get(0).getSrc().toString(), mImageViewNewInAd);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Replies without a body or with a code other than 200 leave STATLE and the lists as they
        // are.
        if (response.body() != null && response.code() == 200) {
            if (STATLE.equals(STLET_NEWIN)) {
                String responseJson = response.body().toString();

                try {
                    getImageViewAd(responseJson);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            } else if (STATLE.equals(STLET_MONEY)) {
                // A successful price reply appends the formatted prices to mMoney, then
                // setTitleName builds the tabs if needed and refreshes the current fragment; a
                // failed one stops the spinner and the dialog.
                JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                if (coupons.getSuccess()) {
                    ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                    PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageBin);
                    List<ListPageProductSpuIdsModel> money = mListPageProductMessageBin.getPrice();
                    getPutAll(money, mMoney);
                    setTitleName(mNewInResultModelModel, money);
                }else {
                    if (listFragment != null && listFragment.size() > 0) {
                        NewInFragment m = (NewInFragment) listFragment.get(viewPager.getCurrentItem());
                        m.getCtrlSwipeRefreshLayout().setLoadMore(false);
                    }
                    LoadDialog.dismiss(this);
                }

                if (flag) {
                    flag = !flag ? true : false;
                }
            } else if (STATLE.equals(STLET_TEXT)) {
                // A product page is appended to mSeach, then getPromotionPriceList switches to
                // "money" and asks for that page's prices; a failed reply ends the chain.
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), NewInResultModelModel.class);

                if (jsonModel.getSuccess()) {
                    mNewInResultModelModel = (NewInResultModelModel) jsonModel.getData();
                    getPutAll(mNewInResultModelModel.getProductList(), mSeach);
                    getPromotionPriceList(mNewInResultModelModel.getProductList());
                } else {
                    stopLoading();
                }
            } else if (STATLE.equals(STLET_ADD)) {
                // The catch keeps a failed dismiss from stopping the reload; the field is cleared
                // so the next open builds a new popup.
                try {
                    popupWindowleft.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                popupWindowleft = null;
                JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), NewInResultModelModel.class);
                if (jsonModel.getSuccess()) {
                    // A re-sort starts over from page 1, so the lists are emptied before the new
                    // page is added.
                    mMoney.clear();
                    mSeach.clear();
                    mNewInResultModelModel = (NewInResultModelModel) jsonModel.getData();
                    getPutAll(mNewInResultModelModel.getProductList(), mSeach);
                    getPromotionPriceList(mNewInResultModelModel.getProductList());
                } else {
                    stopLoading();
                }
            }
        }
    }

    /**
     * Joins the page's SPU IDs with commas and requests their prices: for IDs 11 and 12 the loop
     * builds "11,12," and the substring drops the trailing comma to give "11,12". A null or empty
     * list sends no request and ends loading.
     */
    public void getPromotionPriceList(List<ListPageProductListModel> getProductList) {
        if (getProductList != null && getProductList.size() > 0) {
            String mSku = "";
            for (int i = 0; i < getProductList.size(); i++) {
                mSku += getProductList.get(i).getSPUID() + ",";
            }
            // STATLE must change before the request is sent so that its reply is read as prices.
            STATLE = STLET_MONEY;
            mSku = mSku.substring(0, mSku.length() - 1);
            PassportModel.getPromotionPriceList(this, mSku, this);

        } else {
            stopLoading();
        }
    }

    public synchronized void setTitleName(NewInResultModelModel mNewInResultModelModel, List<ListPageProductSpuIdsModel> money) {
        // The tabs are built only once, while no adapter exists, from the category list of the
        // first product reply.
        if (myFragmentPagerAdapter == null) {
            if (listTitle == null) {
                listTitle = new ArrayList<>();
                listTitleID = new ArrayList<>();
                listFragment = new ArrayList<>();
            }
            viewPager.setCurrentItem(0);
            listTitle.add("All");
            listTitleID.add(0);
            listFragment.add(NewInFragment.newInstance());
            for (int i = 0; i < mNewInResultModelModel.getNewInList().size(); i++) {
                listTitle.add(mNewInResultModelModel.getNewInList().get(i).getName());
                // In New In mode a category's tab ID is its NewInUrlFlag, otherwise its ID; that
                // value is sent as the category ID in later requests for the tab.
                if (type) {
                    listTitleID.add(mNewInResultModelModel.getNewInList().get(i).getNewInUrlFlag());
                } else {
                    listTitleID.add(mNewInResultModelModel.getNewInList().get(i).getID());
                }
                NewInFragment newInFragment = NewInFragment.newInstance();
                listFragment.add(newInFragment);
            }
            myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listFragment, listTitle);
            viewPager.setAdapter(myFragmentPagerAdapter);
            mCtrlSlidingTabLayout.setViewPager(viewPager);
            NewInFragment m = (NewInFragment) listFragment.get(viewPager.getCurrentItem());
            setCurrentScrollableContainer(m);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The modulo keeps the index within the titles; since position is below the
                    // tab count, it equals position.
                    EventUtil.pushTabSwitchEvent(listTitle.get(position % listTitle.size()));
                    NewInFragment m = (NewInFragment) listFragment.get(position);
                    mPosition = position;
                    // When the fragment reports 1, the tab starts with fresh lists rather than
                    // cleared ones and requests its first page; any other value reuses the lists
                    // the fragment holds.
                    index = m.getAdapterContent();
                    setCurrentScrollableContainer(m);
                    if (index == 1) {
                        mMoney = new ArrayList<>();
                        mSeach = new ArrayList<>();
                        STATLE = STLET_TEXT;
                        getNewIn(index, PageSize, listTitleID.get(position), ids);
                    } else {
                        // A tab loaded before takes back the lists that it shows, and its next
                        // page follows the pages that it holds.
                        mSeach = m.productList;
                        mMoney = m.mMoney;
                        // Page count rounds up: 25 products give (25 + 9) / 10 = 3, so the next
                        // load-more asks for page 4.
                        index = (mSeach.size() + PageSize - 1) / PageSize;
                    }
                }
            });
            // Selects the tab whose ID equals the one from the intent, which runs onPageSelected
            // for it because the listener is already added. With duplicate IDs the last match
            // wins, and with no match "All" stays selected.
            if (id != 0) {
                for (int i = 0; i < listTitleID.size(); i++) {
                    if (id == listTitleID.get(i)) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }

        }
        // Runs on every call and passes the gathered lists to the current tab's fragment.
        setAdatpter();
    }

    /**
     * Appends every item of the first list to the second, in order; a null or empty source adds
     * nothing.
     */
    private void getPutAll(List money, List m) {
        if (money != null && money.size() > 0) {
            for (int i = 0; i < money.size(); i++) {
                m.add(money.get(i));
            }
        }
    }

    /**
     * Any failed request, product or price, ends loading without changing STATLE.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        stopLoading();
    }

    /**
     * Stops the load-more spinner and the loading dialog when no price reply will follow.
     */
    private void stopLoading() {
        if (listFragment != null && listFragment.size() > 0) {
            setAdatpter();
        } else {
            LoadDialog.dismiss(this);
        }
    }

    /**
     * Needs listFragment to be built already. The dialog is dismissed even when the fragment's
     * refresh layout does not exist yet, and in that case the lists are not sent.
     */
    public void setAdatpter() {
        NewInFragment m = (NewInFragment) listFragment.get(viewPager.getCurrentItem());
        if (m.getCtrlSwipeRefreshLayout() != null) {
            m.getCtrlSwipeRefreshLayout().setLoadMore(false);
            m.sendMessage(mSeach, mMoney);
        }
        LoadDialog.dismiss(this);
    }

    /**
     * Tells the header pager which tab's scrollable content to follow; it is called when the tabs
     * are built and on each tab change.
     */
    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mCtrlHeaderViewPager.setCurrentScrollableContainer(scrollableContainer);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.NewInActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.NewInActivity");
        super.onStart();
    }
}
