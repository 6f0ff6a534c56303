/*
 * Shows one category's products as a two-column grid with paging, sorting and filtering, and fills
 * in each product's price and favorite flag through follow-up requests. A product-page reply leads
 * to a favorite-status request and a promotion-price request for the listed SPU ids. The price
 * reply attaches prices, converts the price filter to the user's currency and posts message 0 to
 * mHander, which builds or refreshes the grid adapter and then asks for the category banner. The
 * sort and filter popups both re-request page 1 with the filter tag, whose reply empties the
 * product list before appending, while load-more asks for the next page with the category tag and
 * appends. The products (list), filter groups (firstList), checked values (map, mPrice), sort
 * index (id) and page number (index) are fields that all these steps share.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.CustomTabEntity;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;
import tlz.com.app.ericdress.databinding.ActivityListpageBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.FirstClassItem;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageDataModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.ListPagePropertyListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PriceRange;
import tlz.com.app.ericdress.models.ResultModel.PriceRangeModel;
import tlz.com.app.ericdress.models.ResultModel.PropertyValueList;
import tlz.com.app.ericdress.models.ResultModel.PublicizeListResultModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.models.ResultModel.SecondClassItem;
import tlz.com.app.ericdress.mvvm.view.adapter.FirstClassAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.SecondClassAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.ListProductRecyAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Discription:列表页面
 */
public class ListPageActivity extends BaseActivity implements View.OnClickListener, Callback {
    /**
     * STYLE tag for promotion-price replies, which onResponse merges into mMoney and into the
     * matching products of list.
     */
    private final String money = "money";
    /**
     * STYLE tag for category-page replies, whose products are appended to list; the first load in
     * onCreate and load-more use it.
     */
    private final String leimu = "leimu";
    private final String favorite = "favorite";
    /**
     * Length in milliseconds of the top-bar show and hide animations.
     */
    private final int DURATION = 500;
    /**
     * STYLE tag for sort and filter requests; its reply clears list and mMoney before appending,
     * so page 1 replaces the grid instead of extending it.
     */
    private static final String filter = "filter";
    /**
     * onResponse reads a body according to the value STYLE holds when that body arrives. Each
     * request method therefore sets STYLE right before sending, and its reply sets it back
     * (styleCallback) before it is read.
     */
    private String STYLE = leimu;
    /**
     * STYLE tag for the category banner request sent by postLeiMuAdvertising after each grid
     * update.
     */
    private final String STYLE_SDVERTISING = "STYLE_SDVERTISING";
    /**
     * Set while the top-bar show or hide animation runs; showTop and hideTop return early while
     * either is set, and each animation's end runs the opposite one if isShowTop changed in the
     * meantime.
     */
    volatile boolean isShowing = false;
    volatile boolean isHidding = false;
    /**
     * Display mode read from the launching intent (default 0) and handed to the grid adapter
     * through setShowType.
     */
    int ShowStyle;
    View selecterView;
    /**
     * Overlay reading "last/total" while the grid scrolls; it is hidden two seconds after
     * scrolling stops.
     */
    TextView count;
    /**
     * Shown by showNoneView when a filter returns no products; any later successful reply hides it
     * again.
     */
    View noneInFilterView;
    /**
     * Width of the sort popup, computed by OnWindow as the screen width minus LEFT.
     */
    private int WIDTH = 0;
    /**
     * LEFT and TOP are the x and y pixel offsets of the sort popup from its anchor; LEFT also
     * narrows the popup's width.
     */
    private int LEFT = 50;
    private int TOP = 10;
    FirstClassAdapter firstAdapter;
    SecondClassAdapter secondAdapter;
    private LinearLayout listpage_popwindow_recommended;
    private LinearLayout listpage_popwindow_newarrival;
    private LinearLayout listpage_popwindow_bestselling;
    private LinearLayout listpage_popwindow_discount;
    private LinearLayout listpage_popwindow_lowprice;
    private LinearLayout listpage_popwindow_highprice;

    private ImageView listpagePopwindowHighpriceIamge;
    private ImageView listpagePopwindowRecommendedImage;
    private ImageView listpagePopwindowNewarrivalImage;
    private ImageView listpagePopwindowBestsellingImage;
    private ImageView listpagePopwindowDiscountImage;
    private ImageView listpagePopwindowLowpriceImage;
    View viewById;
    private String leimuName;
    private ImageView listpage_advertising;

    View inflate;
    private LinearLayout listpage_left_animaction;
    ListView leftLV;
    ListView rightLV;
    /**
     * 1-based page number sent with product requests; load-more raises it, and a new sort or an
     * applied filter sets it back to 1.
     */
    private int index = 1;
    private TextView iv_shopCar_count_popup;
    /**
     * Groups of the filter popup: when a reply carried price ranges, initView puts the price group
     * first, and initData appends one group per property. Each child's flag records whether it is
     * checked.
     */
    private List<FirstClassItem> firstList = new ArrayList<FirstClassItem>();
    /**
     * Children shown in the right-hand list of the filter popup. initPopup and
     * updateSecondListView fill it with references to the selected group's items, so checking a
     * row changes the item inside firstList too.
     */
    ArrayList<SecondClassItem> secondList = null;
    /**
     * Check marks of the sort popup, in the same order as leftName, so position id marks the
     * active sort.
     */
    List<ImageView> mImageView;
    /**
     * Price ranges checked in the filter popup, rebuilt by getCheckedInfo and sent with each sort,
     * filter and next-page request.
     */
    private List<PriceRangeModel> mPrice;
    /**
     * Price ranges from the latest category-page reply that carried them; initPriceRange converts
     * them once prices arrive.
     */
    private List<PriceRange> priceRange;
    /**
     * Products shown in the grid. The adapter is built over this same list, so clearing or
     * appending here and then notifying the adapter changes what is shown. getPromotionPriceList
     * allocates it together with mMoney.
     */
    List<ListPageProductListModel> list;
    /**
     * Property groups from a category-page reply; while it is non-null later replies do not
     * replace it, so initData adds the property groups once.
     */
    List<ListPagePropertyListModel> propertyList;
    /**
     * Page size sent with every product request.
     */
    private int contextItem = 20;
    ListProductRecyAdapter myAdapter = null;
    /**
     * Total product count from the latest page reply; it is shown after the slash in the scroll
     * counter and passed to the grid through setTotalCount.
     */
    int totalNum;
    /**
     * Checked property values keyed by property group id, each value a comma-separated list of
     * value ids; getCheckedInfo rebuilds it.
     */
    private Map<Integer, String> map;
    RelativeLayout listpage_head;
    /* 切换 */
    PopupWindow popupWindowleft;
    /**
     * The full-screen filter popup; initPopup rebuilds it on each open, and the close button sets
     * it to null.
     */
    PopupWindow popupWindowRight;
    View popupWindowRightview;
    private LinearLayout listpage_selector_fash;
    private LinearLayout listpage_selector_filter;
    /*title*/
    private String[] mTitles = {"HOME", "GATEGORY", "LIKE", "BAG", "ME"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private int[] mIconSelectIds = {
            R.mipmap.home_checked_icon, R.mipmap.category_selected_icon,
            R.mipmap.favorite_selected_icon, R.mipmap.cart_selected_icon,
            R.mipmap.personal_selected_icon
    };
    private int[] mIconUnselectIds = {
            R.mipmap.home_unchecked_icon, R.mipmap.category_unselected_icon,
            R.mipmap.favorite_unselected_icon, R.mipmap.cart_unselected_icon,
            R.mipmap.personal_unselected_icon
    };
    /**
     * Promotion-price entries gathered from price replies. While it is null, getPromotionPriceList
     * knows it must allocate both it and list.
     */
    private List mMoney;
    TextView mLieBiao;
    /**
     * Index into firstList of the group selected on the left of the filter popup; applying a
     * filter resets it to 0.
     */
    int location = 0;
    /**
     * Set once initPriceRange has converted the price filter to the user's currency, so later
     * price replies leave the first group of firstList alone.
     */
    private boolean isRealyPrice = false;
    /**
     * Main-thread handler used for the delayed hiding of the scroll counter; clearing its
     * callbacks cancels every pending hide.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /*点选的GA封装*/
    private Bundle bundle = new Bundle();

    /**
     * The binding must exist before init, which wires binding.shopCart and binding.recyclerView.
     * The first page request is sent before the loading dialog shows, and the event-bus
     * registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listpage);
        init();
        initDateResult();
        LoadDialog.show(this);
        RxBus.register(this);
        EventUtil.pushScreenEvent("product_list");
        // Reports the product list type together with the screen event.
        EventUtil.pushEventHasParam("view_item_list", "product_list_type", leimuName);
    }

    /**
     * Event-bus handler: 701 and 601 close the page, 901 redraws the grid, and 9001 or 886 hand
     * the event to PassportModel.notifyFavoriteStatusChanged along with list and the adapter.
     */
    @Subscribe
    public void onEvent(RxInfo info) {
        if (info.getType() == RxInfo.EVENT_701) {
            finish();
        } else if (info.getType() == RxInfo.EVENT_901) {
            // Events can arrive before the first price reply has built the adapter, hence the null
            // check.
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            }
        } else if (info.getType() == RxInfo.EVENT_601) {
            finish();
        } else if (info.getType() == RxInfo.EVENT_9001 || info.getType() == RxInfo.EVENT_886) {
            PassportModel.notifyFavoriteStatusChanged(info, list, myAdapter);
        }
    }

    private ActivityListpageBinding binding;

    /**
     * Loads page index (1 at start) sorted by leftName[id], with no price ranges and an empty
     * property map, under the category tag so the reply is appended.
     */
    public void initDateResult() {
        getListProduct(index, contextItem, leftName[id], null, new HashMap(), leimu);
    }

    /*排序*/
    String[] leftName = new String[]{"recommended", "bestselling", "newarrival", "discount", "lowprice", "highprice"};
    /**
     * Index into leftName of the active sort. It starts at 0 and is set by Options; positions 0 to
     * 5 match the sort buttons' indices in onClick and the order of mImageView.
     */
    private int id = 0;


    /**
     * Looks up the page's views and attaches the click, scroll and load-more listeners; all views
     * used later by onResponse and the popups are bound here.
     */
    public void init() {
        listpage_head = (RelativeLayout) findViewById(R.id.listpage_head);
        listpage_selector_filter = (LinearLayout) findViewById(R.id.listpage_selector_filter);
        listpage_selector_fash = (LinearLayout) findViewById(R.id.listpage_selector_fash);
        listpage_advertising = (ImageView) findViewById(R.id.listpage_advertising);
        iv_shopCar_count_popup = (TextView) findViewById(R.id.iv_shopCar_count_popup);
        binding.shopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), BagActivity.class);
                startActivity(intent);
            }
        });
        viewById = findViewById(R.id.listpage_head);
        listpage_selector_fash.setOnClickListener(this);
        mLieBiao = (FontTextView) findViewById(R.id.gate_liebiao_name);
        listpage_selector_filter.setOnClickListener(this);
        findViewById(R.id.listpage_image_back).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        leimuName = getIntent().getStringExtra(leimuName);
        ShowStyle = getIntent().getIntExtra("ShowStyle", 0);

        noneInFilterView = findViewById(R.id.none_in_filter);
        selecterView = findViewById(R.id.selecter);
        count = (TextView) findViewById(R.id.count);
        // Without a title from the intent, onResponse later sets one from the reply's category
        // name or a fixed fallback.
        if (!TextUtils.isEmpty(leimuName)) {
            mLieBiao.setText(leimuName);
        }

        // Drives the "last/total" counter shown over the grid while it scrolls.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Each scroll state change cancels every queued hide first, so only the latest
                // delay decides when the counter disappears.
                handler.removeCallbacksAndMessages(null);

                // State 0 is RecyclerView.SCROLL_STATE_IDLE: once scrolling stops, the counter
                // hides two seconds later.
                if (newState == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mHander sets a two-column GridLayoutManager together with the adapter, which
                // this cast and the getItemViewType call below rely on.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                manager.findFirstVisibleItemPosition();

                int last = manager.findLastVisibleItemPosition();
                int itemViewType = myAdapter.getItemViewType(last);
                // 1006 类型的条目不显示计数
                if (itemViewType != 1006) {
                    // Odd positions above zero are raised by one: last=5 becomes 6 and shows
                    // "6/120" when totalNum is 120, while last=4 and last=0 stay as they are.
                    if (last != 0 && (last % 2) != 0) {
                        last += 1;
                    }
                    count.setVisibility(View.VISIBLE);
                    count.setText(last + "/" + totalNum);
                    // Each scroll callback queues another hide; onScrollStateChanged removes the
                    // queued ones.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        });

        // The next page reuses the current sort, price ranges and property map, so later pages
        // follow the active filter, and the category tag makes the reply append to list.
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                count.setVisibility(View.GONE);
                index += 1;
                STYLE = leimu;
                getListProduct(index, contextItem, leftName[id], mPrice, map, leimu);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bag badge on each return to the page from the count held by Application.
        UnreadMsgUtils.show(iv_shopCar_count_popup, Application.instance.BagCount);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the activity is torn down.
        RxBus.unregister(this);
        super.onDestroy();
    }

    /**
     * 获取Money
     *
     * @param spuid
     */
    private void getPromotionPriceList(String spuid) {
        // On the first call mMoney and list are allocated together. Later calls find mMoney
        // non-null, so products appended on earlier pages are kept.
        if (mMoney == null) {
            mMoney = new ArrayList<ListPageProductMessageModel>();
            list = new ArrayList<ListPageProductListModel>();
        }
        STYLE = money;
        PassportModel.getPromotionPriceList(this, spuid, styleCallback(money));
    }

    /**
     * 获取新
     *
     * @param indext
     * @param size
     * @param sort
     * @param map
     * @param style
     */
    public void getListProduct(int indext, int size, String sort, List<PriceRangeModel> priceRangeModelList, Map<Integer, String> map, String style) {
        // style decides how the reply is parsed: leimu appends to the grid, filter replaces it.
        STYLE = style;
        PassportModel.getListProduct(this, indext, size, sort, priceRangeModelList, map, styleCallback(style));
    }

    /**
     * Restores the STYLE of the request a reply belongs to, so a reply that arrives after a later
     * request changed STYLE is still read with its own parser.
     */
    private Callback styleCallback(final String style) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                STYLE = style;
                ListPageActivity.this.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ListPageActivity.this.onFailure(call, t);
            }
        };
    }

    /**
     * 填充第一项数据
     *
     * @param priceRange
     */
    private void initView(List<PriceRange> priceRange) {
        // The price group is built only while firstList is empty, so it becomes group 0 and is
        // built once. Its labels are the server's display bounds joined as "begin - end", and
        // initPriceRange later relabels them with converted amounts.
        if (firstList.size() <= 0) {
            secondList = new ArrayList<SecondClassItem>();
            for (int i = 0; i < priceRange.size(); i++) {
                SecondClassItem secondClassItem = new SecondClassItem(priceRange.get(i).getPriceSort(), priceRange.get(i).getShowBegin() + " - " + priceRange.get(i).getShowEnd(), false);
                secondClassItem.setValue(priceRange.get(i).getShowBegin() + " - " + priceRange.get(i).getShowEnd());
                secondList.add(secondClassItem);
            }
            // Group id 1, with the label text exactly as shown to the user.
            firstList.add(new FirstClassItem(1, "Price Pange", secondList));
        }
    }

    /**
     * 初始化钱
     *
     * @param priceRange
     */
    private void initPriceRange(List<PriceRange> priceRange, ListPageProductMessageModel mListPageProductMessageBin) {

        // The conversion happens once: the first price reply that arrives with price ranges
        // present sets isRealyPrice, and later replies skip it.
        if (mListPageProductMessageBin != null && !isRealyPrice) {
            if (priceRange != null) {
                double rate = 1;
                // Currency name and symbol come from shared preferences, with the app's defaults
                // when none are stored.
                String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
                String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
                // The rate table maps a currency name to a list. An entry counts only when its
                // element 1 equals the stored symbol, and element 2 is then parsed as the
                // multiplier. With no match the rate stays 1 and the amounts are shown
                // unconverted.
                if (mListPageProductMessageBin.getRate().containsKey(currencyName) && mListPageProductMessageBin.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(mListPageProductMessageBin.getRate().get(currencyName).get(2));
                }

                secondList = new ArrayList<SecondClassItem>();
                for (int i = 0; i < priceRange.size(); i++) {
                    SecondClassItem secondClassItem = new SecondClassItem();
                    // Converted bounds are truncated, not rounded: a begin of "10.9" at rate 1.5
                    // gives 16.35, shown as the symbol followed by 16.
                    String begin = PriceUtil.getCurrencySymbol() + (int) (Double.parseDouble(priceRange.get(i).getPriceBegin()) * rate);
                    String end = PriceUtil.getCurrencySymbol() + (int) (Double.parseDouble(priceRange.get(i).getPriceEnd()) * rate);
                    // value keeps the server's display bounds, which getCheckedInfo sends in
                    // requests; name is only the label shown in the list.
                    secondClassItem.setValue(priceRange.get(i).getShowBegin() + " - " + priceRange.get(i).getShowEnd());
                    secondClassItem.setId(priceRange.get(i).getPriceSort());
                    secondClassItem.setName(begin + " - " + end);
                    secondClassItem.setFlag(false);
                    secondList.add(secondClassItem);
                }
                // Replaces group 0, which initView filled when a category reply carried price
                // ranges.
                firstList.set(0, new FirstClassItem(1, "Price Pange", secondList));
                isRealyPrice = true;
            }
        }
    }

    /**
     * 初始化数据
     *
     * @param propertyList
     */
    private void initData(List<ListPagePropertyListModel> propertyList) {
        // Appends one group per property after any price group; each child holds the value id, its
        // web name and an unchecked flag.
        if (propertyList != null) {
            for (int i = 0; i < propertyList.size(); i++) {
                ListPagePropertyListModel listPagePropertyListBin = propertyList.get(i);
                secondList = new ArrayList<SecondClassItem>();
                for (int j = 0; j < listPagePropertyListBin.getPropertyValueList().size(); j++) {
                    PropertyValueList propertyValueList = listPagePropertyListBin.getPropertyValueList().get(j);
                    secondList.add(new SecondClassItem(propertyValueList.getID(), propertyValueList.getWebValueName(), false));
                }
                firstList.add(new FirstClassItem(listPagePropertyListBin.getID(), listPagePropertyListBin.getText(), secondList));
            }
        }
    }

    /**
     * 初始化
     */
    private void initPopup() {
        // 获取自定义布局文件popupwindow.xml的视图
        popupWindowRightview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listpage_popwindow_right, null);
        // 创建PopupWindow实例,-1,-1即宽高都填满父窗体
        popupWindowRight = new PopupWindow(popupWindowRightview, -1, -1);

        // Builds a new filter popup over firstList on each open. The left list shows the groups,
        // and the right list shows the children of group location. With no groups yet, the right
        // list gets no adapter and neither list gets a click handler.
        leftLV = (ListView) popupWindowRightview.findViewById(R.id.pop_listview_left);
        popupWindowRightview.findViewById(R.id.listpage_back_btn).setOnClickListener(this);
        popupWindowRightview.findViewById(R.id.listpage_clear_btn).setOnClickListener(this);
        popupWindowRightview.findViewById(R.id.iv_filter).setOnClickListener(this);
        rightLV = (ListView) popupWindowRightview.findViewById(R.id.pop_listview_right);

        popupWindowRight.setContentView(popupWindowRightview);

        popupWindowRight.setBackgroundDrawable(new PaintDrawable());

        // 为动画设置播放动画XML
        popupWindowRight.setAnimationStyle(R.style.PopWinAnimationrght);

        // 点击其他空白地方让窗口消失
        popupWindowRight.setFocusable(true);
        // 1.构造数据
        firstAdapter = new FirstClassAdapter(this, firstList);
        leftLV.setAdapter(firstAdapter);// 加载adapter数据
        firstAdapter.notifyDataSetChanged();
        // The right list starts with references to group location's children, so flag changes made
        // through it land in firstList.
        secondList = new ArrayList<SecondClassItem>();
        if (firstList.size() > 0) {
            secondList.addAll(firstList.get(location).getSecondList());
            firstAdapter.setSelectedPosition(location);
            secondAdapter = new SecondClassAdapter(this, secondList);

            rightLV.setAdapter(secondAdapter);
            secondAdapter.notifyDataSetChanged();
            // 2.为左边的菜单选择条目设置监听时间
            leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // location is updated on every tap, and the right-hand click handler reads
                    // children from this group.
                    location = position;
                    List<SecondClassItem> list2 = firstList.get(position).getSecondList();
                    // A group without children closes the popup instead of switching; tapping the
                    // already selected group does nothing more.
                    if (list2 != null && list2.size() != 0) {
                        FirstClassAdapter adapter = (FirstClassAdapter) parent.getAdapter();
                        if (adapter.getSelectedPosition() != position) {
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();
                            updateSecondListView(list2, secondAdapter);
                        }
                    } else {
                        popupWindowRight.dismiss();
                    }
                }
            });

            // New empty collections on each open; getCheckedInfo fills them from the flags when
            // the filter is applied.
            map = new HashMap<Integer, String>();
            mPrice = new ArrayList<>();
            // 3.为右边条目增加点击事件
            rightLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The row's checkbox is toggled first and its state is then copied into the
                    // data item, because the adapters redraw rows from the item flags.
                    SecondClassAdapter.ViewHolder vh = (SecondClassAdapter.ViewHolder) view.getTag();
                    vh.right_itme_cb.toggle(); // 在每次获取点击的item时改变checkbox的状态

                    // Reads the item from firstList at location; this matches the tapped row
                    // because secondList holds that group's items in the same order.
                    SecondClassItem mSecondClassItem = firstList.get(location).getSecondList().get(position);// 再将次状态保存到data中
                    mSecondClassItem.setFlag(vh.right_itme_cb.isChecked());

                    firstAdapter.notifyDataSetChanged(); // 刷新adapter，根据数据源是否还有子数据来显示那个layout
                    secondAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * 字符串处理
     */
    private void getCheckedInfo() {
        // Turns the check flags in firstList into mPrice, map and the analytics bundle. Both
        // collections are emptied first, so unchecked values drop out.
        if (mPrice != null) {
            mPrice.clear();
        }
        if (map != null) {
            map.clear();
        }
        if (firstList != null && firstList.size() != 0) {
            FirstClassItem firstClassItem = firstList.get(0);
            int index = 0;
            // Group 0 is taken as the price group when propertyList is null or firstList has more
            // groups than propertyList; the property loop then starts at 1. This local index is
            // separate from the page-number field.
            if (propertyList == null || firstList.size() > propertyList.size()) {
                index++;
                String priceStr = "";
                for (SecondClassItem item : firstClassItem.getSecondList()) {
                    if (item.getFlag()) {
                        // Example: the value "10 - 20" splits into "10 " and " 20", which are
                        // trimmed to "10" and "20"; the last piece is always used as the upper
                        // bound.
                        String[] name = item.getValue().split("-");
                        String name1 = name[0];
                        String name2 = name[name.length - 1];

                        // Any currency symbol is removed from both bounds before they go into the
                        // request model.
                        name1 = name1.replace(PriceUtil.getCurrencySymbol(), "").trim();
                        name2 = name2.replace(PriceUtil.getCurrencySymbol(), "").trim();
                        PriceRangeModel priceRangeModel = new PriceRangeModel(item.getId(), name1, name2);
                        mPrice.add(priceRangeModel);
                        if (TextUtils.isEmpty(priceStr)) {
                            priceStr = item.getName();
                        } else {
                            priceStr = priceStr + "," + item.getName();
                        }
                    }
                }
                // The analytics key is the price group's name, and the value is the joined labels
                // of the checked ranges.
                bundle.putString(firstClassItem.getName(), priceStr);
            }

            String value = "";
            for (int i = index; i < firstList.size(); i++) {
                FirstClassItem firstClassItem1 = firstList.get(i);
                List<String> filters = new ArrayList<>();
                for (SecondClassItem secondClassItem : firstClassItem1.getSecondList()) {
                    if (secondClassItem.getFlag()) {
                        filters.add(secondClassItem.getId().toString());
                        if (TextUtils.isEmpty(value)) {
                            value = secondClassItem.getName();
                        } else {
                            value = value + "," + secondClassItem.getName();
                        }
                    }
                }
                // Example: checked ids 3 and 7 give "[3, 7]", which becomes "3, 7". A group with
                // nothing checked still gets an entry, with no ids in it.
                String filterInfo = filters.toString().replace("[", "").replace("]", "").trim();
                map.put(firstClassItem1.getId(), filterInfo);
                // Only groups with at least one checked value go into the analytics bundle.
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(firstClassItem1.getName(), value);
                }
                value = "";
            }
        }
    }

    // 当第一项菜单条目改变是，更改第二项的列表内容
    private void updateSecondListView(List<SecondClassItem> list2, SecondClassAdapter secondAdapter) {
        // Refills the shared secondList in place, because secondAdapter was built over that list
        // object.
        secondList.clear();
        secondList.addAll(list2);
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化左边的View
     *
     * @param inflate
     */
    private void init(View inflate) {
        // Binds the rows of a freshly inflated sort popup; each row's click goes to onClick, and
        // only the check mark at index id stays visible.
        listpage_left_animaction = (LinearLayout) inflate.findViewById(R.id.listpage_left_animaction);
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

        // The order here matches leftName, so index id and the sort key refer to the same option.
        mImageView = new ArrayList<ImageView>();
        mImageView.add(listpagePopwindowRecommendedImage);
        mImageView.add(listpagePopwindowBestsellingImage);
        mImageView.add(listpagePopwindowNewarrivalImage);
        mImageView.add(listpagePopwindowDiscountImage);
        mImageView.add(listpagePopwindowLowpriceImage);
        mImageView.add(listpagePopwindowHighpriceIamge);

        listpage_popwindow_recommended.setOnClickListener(this);
        listpage_popwindow_newarrival.setOnClickListener(this);
        listpage_popwindow_bestselling.setOnClickListener(this);
        listpage_popwindow_discount.setOnClickListener(this);
        listpage_popwindow_lowprice.setOnClickListener(this);
        listpage_popwindow_highprice.setOnClickListener(this);
        // Marks the active sort when the popup opens.
        for (int i = 0; i < mImageView.size(); i++) {
            if (i == id) {
                mImageView.get(i).setVisibility(View.VISIBLE);
            } else {
                mImageView.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * 显示左侧
     *
     * @param v
     */
    private void showPopUp(View v) {
        // Inflated anew on each open, so the popup reflects the current sort index.
        inflate = View.inflate(getApplicationContext(), R.layout.listpage_popwindow_left_item, null);
        init(inflate);
        Operation(v);

    }

    /**
     * 设置PopWindow
     */
    private void OnWindow() {
        // getDefaultDisplay().getWidth() is the screen width in pixels; for example, a width of
        // 1080 gives a popup width of 1030.
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth();
        WIDTH = xPos - LEFT;

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the activity window while a popup is open: 0.4 when the sort popup opens, and back
        // to 1 in PoponDismissListener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 阴影
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 打开popwindow
     *
     * @param v
     */
    private void Operation(View v) {
        // WIDTH must be computed before the PopupWindow is created with it.
        OnWindow();
        backgroundAlpha(0.4f);
        /**
         * popUpWidth - 显示宽度:LayoutParams.MATCH_PARENT填充父窗体，LayoutParams.WRAP_CONTENT自适应，
         *
         * PopUpHeight - 显示高度 focusable - 设置触摸或者单击事件有效性，
         */
        popupWindowleft = new PopupWindow(inflate, WIDTH, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow可触摸
        popupWindowleft.setFocusable(true);
        // 设置非PopupWindow区域可触摸
        popupWindowleft.setOutsideTouchable(true);// 当一个界面已经存在一个PopupWindow的时候，点击其他地方使这个PopupWindow消失

        // PopupWindow的背景设置成透明
        popupWindowleft.setBackgroundDrawable(new ColorDrawable(0));
        // 将popUpWin在指定位置显示
        popupWindowleft.showAsDropDown(v, LEFT, TOP);
        // The dismiss listener undoes the dimming set by backgroundAlpha(0.4f) above.
        popupWindowleft.setOnDismissListener(new PoponDismissListener());

    }

    /**
     * 取它的MONEY和收藏状态
     *
     * @param mListPageProductListBin
     */
    private void initMoneyAndFavorite(List<ListPageProductListModel> mListPageProductListBin) {
        // The products pass through PassportModel.removePDelete before their ids are joined with a
        // trailing comma, for example "101,102,".
        PassportModel.removePDelete(mListPageProductListBin);
        String spuid = "";
        for (int i = 0; i < mListPageProductListBin.size(); i++) {
            spuid += mListPageProductListBin.get(i).getSPUID() + ",";
        }
        // With no ids nothing more is requested, so the loading dialog is closed here.
        if (TextUtils.isEmpty(spuid)) {
            LoadDialog.dismiss(this);
        } else {
            // Favorite flags and prices are requested side by side, and each reply updates list on
            // its own.
            PassportModel.getProductFavoriteStatus(spuid, favoriteCallBack);
            getPromotionPriceList(spuid);
        }
    }

    /**
     * Marks the products in list whose SPU id appears in the user's favorite list. This callback
     * is not wrapped by styleCallback, so STYLE plays no part. Failures are ignored.
     */
    private Callback favoriteCallBack = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.code() == 200) {
                if (response.body() == null) return;
                String dataStr = response.body().toString();
                JsonModel<GetFavoriteResultModel> jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
                GetFavoriteResultModel favoriteResultModel = jsonModel.getData();

                if (favoriteResultModel == null) return;
                if (favoriteResultModel.getSpuUserFavoriteList() == null) return;
                List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
                if (datas.size() > 0) {
                    try {
                        // A product's SPUID is parsed as an int and compared with the favorite's
                        // id. Any exception stops the marking at that point and is dropped, but
                        // the grid is still redrawn.
                        for (ListPageProductListModel productListModel : list) {
                            for (MongoDBSpuListModel favoriteModel : datas) {
                                int spuID = Integer.parseInt(productListModel.getSPUID());

                                if (spuID != favoriteModel.getSPUID()) continue;
                                productListModel.setFavorite(true);
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

        }

        @Override
        public void onFailure(Call call, Throwable t) {
        }
    };

    /**
     * Parses the common envelope first; STYLE picks a branch only when it reports success. A
     * non-200 code, an empty body or an unsuccessful envelope just closes the loading dialog.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() != 200) {
            LoadDialog.dismiss(ListPageActivity.this);
        } else {
            if (response.body() == null) {
                LoadDialog.dismiss(ListPageActivity.this);
                return;
            }
            JsonModel<ListPageDataModel> coupon = JsonManager.fromJson(response.body().toString(), ListPageDataModel.class);
            if (coupon.getSuccess()) {
                if (STYLE.equals(leimu)) {
                    ListPageDataModel mListPageDataBin = coupon.getData();
                    List<ListPageProductListModel> productList = mListPageDataBin.getProductList();
                    // The total from every page reply feeds the scroll counter and the grid's
                    // load-more.
                    totalNum = mListPageDataBin.getTotalCount();
                    binding.recyclerView.setTotalCount(totalNum);

                    // With no title from the intent, the reply's category name is used, or
                    // "Fashion Clothing" when that is empty too.
                    if (TextUtils.isEmpty(leimuName) && !TextUtils.isEmpty(mListPageDataBin.getLeimuCultureName())) {
                        mLieBiao.setText(mListPageDataBin.getLeimuCultureName());
                    } else if (TextUtils.isEmpty(leimuName)) {
                        mLieBiao.setText("Fashion Clothing");
                    }
                    if (productList != null && productList.size() > 0) {
                        /*有数据显示List*/
                        binding.recyclerView.finishLoadMore();
                        binding.ablContainerActivity.setVisibility(View.VISIBLE);
                        // initMoneyAndFavorite must run before getPutAll. On the first page it
                        // allocates list through getPromotionPriceList, and getPutAll appends into
                        // that list. It also requests the prices, whose reply styleCallback has
                        // read as prices.
                        initMoneyAndFavorite(productList);
                        getPutAll(productList, list);
                    } else {
                        binding.recyclerView.finishLoadMore();
                        LoadDialog.dismiss(ListPageActivity.this);
                    }

                    // Price ranges from each reply that has them are stored, but initView builds
                    // the price group only once.
                    if (mListPageDataBin.getPriceRangeJsonModel() != null) {
                        priceRange = mListPageDataBin.getPriceRangeJsonModel().getPriceRange();
                        initView(priceRange);
                    }
                    // Property groups are taken while propertyList is still null.
                    if (propertyList == null) {
                        propertyList = mListPageDataBin.getPropertyList();
                        initData(propertyList);
                    }

                } else if (STYLE.equals(money)) {
                    // The price reply closes the loading dialog, formats display prices and may
                    // convert the price filter once. It then attaches each product's price and
                    // posts the grid refresh.
                    LoadDialog.dismiss(ListPageActivity.this);
                    JsonModel<ListPageProductMessageModel> coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                    if (!coupons.getSuccess()) {
                        LoadDialog.dismiss(ListPageActivity.this);
                        return;
                    }
                    ListPageProductMessageModel mListPageProductMessageBin = coupons.getData();
                    // 获取价
                    PriceUtil.formatListPageProductCurrencyPrice(mListPageProductMessageBin);
                    //初始化钱
                    initPriceRange(priceRange, mListPageProductMessageBin);

                    List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();
                    if (price != null) {
                        getPutAll(price, mMoney);
                    }

                    // Each product in list gets the first price entry with an equal SPUID string;
                    // products without one keep whatever price model they had.
                    if (mListPageProductMessageBin.getPrice() != null) {
                        for (ListPageProductListModel productListBean : list) {
                            for (ListPageProductSpuIdsModel priceBean : mListPageProductMessageBin.getPrice()) {
                                if (productListBean.getSPUID().equals(priceBean.getSPUID())) {
                                    productListBean.setPriceModel(priceBean);
                                    break;
                                }
                            }
                        }
                    }
                    // The grid is created or refreshed through mHander only after the prices are
                    // attached.
                    getHandler();
                } else if (STYLE.equals(filter)) {
                    // A sort or filter result replaces the current products and the gathered
                    // prices.
                    if (list != null && list.size() > 0) {
                        list.clear();
                        mMoney.clear();
                    }
                    ListPageDataModel mListPageDataBin = coupon.getData();
                    totalNum = mListPageDataBin.getTotalCount();
                    List<ListPageProductListModel> productList = mListPageDataBin.getProductList();
                    // An empty result shows the "nothing matches" view and returns before the
                    // selector bar is shown again.
                    if (productList == null || productList.size() == 0) {
                        showNoneView();
                        LoadDialog.dismiss(ListPageActivity.this);
                        return;
                    }
                    // Same order as in the category branch: follow-up requests first, then the
                    // products are appended to the emptied list.
                    initMoneyAndFavorite(productList);
                    getPutAll(productList, list);
                } else if (STYLE.equals(STYLE_SDVERTISING)) {
                    // The banner reply is parsed from the raw body by getImageViewAd.
                    getImageViewAd(response.body().toString(), listpage_advertising);
                }
                // Runs after each successful branch that does not return early, undoing a previous
                // showNoneView.
                noneInFilterView.setVisibility(View.GONE);
                selecterView.setVisibility(View.VISIBLE);
            } else {
                LoadDialog.dismiss(ListPageActivity.this);
            }
        }
    }

    /**
     * Empties list, redraws the grid, stops the load-more spinner and swaps the selector bar for
     * the "nothing matches" view.
     */
    private void showNoneView() {
        if (list != null) {
            list.clear();
        }

        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        LoadDialog.dismiss(ListPageActivity.this);
        binding.recyclerView.finishLoadMore();
        noneInFilterView.setVisibility(View.VISIBLE);
        selecterView.setVisibility(View.GONE);
    }

    /**
     * GetImageViewAd
     */
    public void getImageViewAd(String leimujson, final ImageView mImageViewAd) {
        // Parses the banner reply; when it has entries, the first entry's image is shown, scaled
        // to fit the view's width.
        if (!TextUtils.isEmpty(leimujson.toString())) {
            JsonModel<PubliczeListModel> jsonModel = JsonManager.fromJson(leimujson.toString(), PubliczeListModel.class);
            final PubliczeListModel mPubliczeListModel = jsonModel.getData();
            if (mPubliczeListModel != null && mPubliczeListModel.getPublicizeList() != null && mPubliczeListModel.getPublicizeList().size() > 0) {
                mImageViewAd.setVisibility(View.VISIBLE);
                GlideUtil.loadIntoUseFitWidth(Application.instance.getApplicationContext(),
                        mPubliczeListModel.getPublicizeList().get(0).getSrc().toString(), mImageViewAd, new GlideUtil.OnLoadFinishedListener() {
                            @Override
                            public void onFinished() {
                                mImageViewAd.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 100);
                            }
                        });
            }

            // A tap opens another ListPageActivity for the banner's category, passing its category
            // id under "leimu" and its title with the first letter capitalized.
            listpage_advertising.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (mPubliczeListModel != null
                            && mPubliczeListModel.getPublicizeList() != null && mPubliczeListModel.getPublicizeList().size() != 0) {
                        Intent intent = new Intent(mActivity, ListPageActivity.class);
                        // 方式一:联列表编号传递
                        intent.putExtra("leimu", mPubliczeListModel.getPublicizeList().get(0).getLeiMuID());
                        // 方式二:联列表名称传递
                        intent.putExtra(leimuName, StringUtil.toUpperCaseFirstOne(mPubliczeListModel.getPublicizeList().get(0).getTitle()));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Handler created with the activity on its thread. Every message closes the sort popup;
     * message 0 also creates the grid adapter over list on first use, or redraws it, and then
     * requests the category banner.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (popupWindowleft != null) {
                popupWindowleft.dismiss();
            }
            if (msg.what == 0) {
                if (myAdapter == null) {
                    // The adapter is built over list itself, so later changes to list appear after
                    // notifyDataSetChanged.
                    myAdapter = new ListProductRecyAdapter(ListPageActivity.this, list);
                    myAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
                    myAdapter.setShowType(ShowStyle);
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    binding.recyclerView.setAdapter(myAdapter);
                } else {
                    myAdapter.notifyDataSetChanged();
                }
                if (index==1 && list.size()>0) {
                }

                // The banner is requested after each grid update under the banner tag.
                postLeiMuAdvertising();
            }
        }
    };

    /**
     * The top bar's target state; showTop and hideTop set it, and an animation that ends while the
     * opposite is wanted starts the other one.
     */
    volatile boolean isShowTop = true;

    /**
     * Returns when the bar is already wanted and visible. Otherwise it records that showing is
     * wanted, and while an animation runs it leaves the change to that animation's end.
     */
    private void showTop() {
        if (isShowTop && findViewById(R.id.top).getVisibility() == View.VISIBLE) {
            return;
        }
        isShowTop = true;
        if (isHidding || isShowing) {
            return;
        }
        // The slide starts one own height above its place and ends in place, with a 0 to 1 fade
        // built alongside.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(DURATION);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowing = false;
                // A hide requested while showing runs as soon as the show ends.
                if (!isShowTop) {
                    hideTop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Mirror of showTop: records that hiding is wanted, and while an animation runs it leaves the
     * change to that animation's end.
     */
    private void hideTop() {
        LogUtil.d("hidetag");
        if (!isShowTop) {
            return;
        }
        isShowTop = false;
        if (isShowing || isHidding) {
            return;
        }
        // Slides the top bar up by its own height while the selector bar fades out over the same
        // duration.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isHidding = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHidding = false;
                // A show requested while hiding runs as soon as the hide ends.
                if (isShowTop) {
                    showTop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        findViewById(R.id.top).startAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(DURATION);
        findViewById(R.id.selecter).startAnimation(alphaAnimation);
    }

    /**
     * 通知刷新列表
     */
    private void getHandler() {
        // Message 0 makes mHander create or refresh the grid and request the banner.
        mHander.sendEmptyMessage(0);
    }

    /**
     * Empties the checked price ranges; map is left as it is.
     */
    public void getClear() {
        if (mPrice != null) {
            mPrice.clear();
        }
    }

    /**
     * 加入
     *
     * @param mlist
     */
    private void getPutAll(List<?> mlist, List m) {
        // Appends mlist's elements to m in order; m is a raw list, so both the product list and
        // the price list use this method.
        for (int i = 0; i < mlist.size(); i++) {
            m.add(mlist.get(i));
        }
    }

    /**
     * Shared failure path for the tagged requests: closes the loading dialog and stops the
     * load-more spinner.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        LogUtil.d(t);
        LoadDialog.dismiss(ListPageActivity.this);
        binding.recyclerView.finishLoadMore();

    }

    /**
     * Default back handling runs first, then back() finishes the page with the slide transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();

    }

    /**
     * Dispatches clicks from the page header, the sort popup rows and the filter popup buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listpage_image_back:
                back();
                break;
            case R.id.listpage_selector_fash:
                showPopUp(listpage_selector_fash);
                break;
            case R.id.listpage_selector_filter:
                // The filter popup is rebuilt from firstList before the toggle shows it.
                initPopup();
                tab1OnClick(listpage_head);
                break;
            case R.id.edit:
                initPopup();
                tab1OnClick(listpage_head);
                break;
            // Each sort row passes its check mark and its index into leftName.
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
            // Closes the filter popup without applying it; the checked flags stay in firstList.
            case R.id.iv_filter:
                if (popupWindowRight != null) {
                    popupWindowRight.dismiss();
                }
                popupWindowRight = null;
                break;
            // Unchecks every filter value without sending a request.
            case R.id.listpage_clear_btn:
                clearCheckBox();
                break;
            // Applies the filter: the group selection resets, the flags become map and mPrice,
            // page 1 is requested with the filter tag so the reply replaces list, and the choices
            // are logged.
            case R.id.listpage_back_btn:
                location = 0;
                getCheckedInfo();
                index = 1;
                getListProduct(index, contextItem, leftName[id], mPrice, map, filter);
                EventUtil.pushEventHasParam("list_filter_function", bundle);
                if (popupWindowRight != null) {
                    popupWindowRight.dismiss();
                }
                LoadDialog.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every child in every group and empties map; mPrice is rebuilt by getCheckedInfo on
     * the next apply. It redraws through the adapters that initPopup built.
     */
    private void clearCheckBox() {
        if (firstList != null) {
            for (int j = 0; j < firstList.size(); j++) {
                List<SecondClassItem> secondList = firstList.get(j).getSecondList();
                for (int i = 0; i < secondList.size(); i++) {
                    secondList.get(i).setFlag(false);
                }
                firstAdapter.notifyDataSetChanged(); // 刷新adapter，根据数据源是否还有子数据来显示那个layout
                secondAdapter.notifyDataSetChanged();
            }
            if (map != null) {
                map.clear();
            }
        }
    }

    /**
     * Toggles the filter popup, centered over the top view.
     */
    private void tab1OnClick(View v) {
        if (popupWindowRight.isShowing()) {
            popupWindowRight.dismiss(); // 关闭
        } else {
            popupWindowRight.showAtLocation((View) findViewById(R.id.top), Gravity.CENTER, 0, 0);// 显示
        }
    }

    /**
     * @param v
     * @param j
     */
    private void Options(View v, int j) {
        // Stores the new sort, resets to page 1 and sends a replacing request with the current
        // filters, then moves the check mark and closes the popup.
        id = j;
        index = 1;
        getListProduct(index, contextItem, leftName[j], mPrice, map, filter);
        for (int i = 0; i < mImageView.size(); i++) {
            // v is the tapped row's check mark, so matching by view id keeps only it visible.
            if (mImageView.get(i).getId() == v.getId()) {
                v.setVisibility(View.VISIBLE);
            } else {
                mImageView.get(i).setVisibility(View.GONE);
            }
        }

        // Any message other than 0 only closes the sort popup in mHander.
        mHander.sendEmptyMessage(11);
        LoadDialog.show(this);

    }

    /**
     * 将编号拼接成逗号分隔的字符串
     *
     * @param mNameID
     */
    private String getNameID(List<Integer> mNameID) {
        // Joins ids with a trailing comma: [3, 7] gives "3,7,", and a null or empty list gives an
        // empty string.
        String NameID = "";
        if (mNameID != null && mNameID.size() > 0) {
            for (int j = 0; j < mNameID.size(); j++) {
                NameID = NameID + String.valueOf(mNameID.get(j)) + ",";
            }
        }
        return NameID;
    }

    public void closePopupWindow(View v, int i) {
        // Sort rows go through Options with their check mark and sort index.
        Options(v, i);
    }

    /**
     * LeiMuAdvertising
     */
    public void postLeiMuAdvertising() {
        // The category id comes from the intent's "leimu" extra, with 0 when it is absent.
        STYLE = STYLE_SDVERTISING;
        int type = getIntent().getIntExtra("leimu", 0);
        PassportModel.getLeiMuAdvertising(Application.instance.getApplicationContext(), type, false, styleCallback(STYLE_SDVERTISING));
    }

    // 弹窗关闭时恢复背景透明度
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restores full window opacity when the sort popup closes.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Finishes the page with a left-in, right-out transition.
     */
    private void back() {
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
