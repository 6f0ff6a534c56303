/*
 * Shows a product's size information, choosing by the product's category ID between a size chart
 * web page, a size table drawn from the product's own chart data, and a fixed international size
 * grid with a size image fetched from a server. The product (SPU) arrives through the sticky
 * RxInfo event handled in onEvent. onCreate picks a display only if mSPU is already set right
 * after RxBus.register. createLocalTable flattens the chart into a list that MyAdapter hands to
 * MatrixTransposeUtils.transpose and shows in a GridView sized by setGridView, and the cm and inch
 * radio buttons make that same adapter redraw its values in the chosen unit. createWebTable loads
 * the page into a WebView with a progress bar, and showSurveyChart fetches an image URL
 * asynchronously and loads it with Glide.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.DoubleNumberUtils;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.MatrixTransposeUtils;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.CtrlSpeciFicationGridView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.PMS.SizeChartCell;
import tlz.com.app.ericdress.models.PMS.SizeChartColumn;
import tlz.com.app.ericdress.models.PMS.SizeChartRow;
import tlz.com.app.ericdress.models.PMS.SizeCharts;
import tlz.com.app.ericdress.models.RequestModel.SurveyChartRequestModel;
import tlz.com.app.ericdress.models.ResultModel.FirstClassItem;
import tlz.com.app.ericdress.models.ResultModel.SecondClassItem;
import tlz.com.app.ericdress.mvvm.frame.utils.ArrayUtils;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Implements OnClickListener itself, so onClick dispatches by view ID for both unit radio buttons.
 */
public class SpeciFicationAcitivity extends BaseActivity implements View.OnClickListener {
    public MyAdapter myAdapter;
    /**
     * Grid that shows the product's own size table; setGridView sets its column count and width.
     */
    private CtrlSpeciFicationGridView mGridView;
    private List<Map<String, Object>> list;
    private RadioButton mRadioButtonInch, mRadioButtonCm;
    private TextView spclification_title_name;
    private ScrollView sv_local_size_list_speciFicationActivity;
    private FrameLayout wv_container_speciFicationActivity;
    private WebView wv_show_chima_speciFicationActivity;
    private ProgressBar pb_loading_size_speciFicationActivity;
    /**
     * Flat row-major list built by createLocalTable and then handed to MyAdapter.
     */
    private List<String> mValueFirst;
    private Map<String, List<String>> mDateFirst;
    /**
     * Entries per table row, which is the corner cell plus one per column; 0 means no chart
     * matched.
     */
    private int mList = 0;
    private TextView tv_specification;
    private HorizontalScrollView hScrollview;
    private LinearLayout ll_chart;
    /**
     * Assigned only in onEvent; while it is null onCreate shows no size content.
     */
    private SPU mSPU;
    //添加接口图片
    private ImageView custom_dress_image;
    /**
     * Image URL taken from the survey chart response.
     */
    private String SurveyUrl;
    private List<FirstClassItem> mFirstClassItem;
    //展示国际尺码
    private LinearLayout ll_inter_chart;
    private TextView measure_guide;

    //本地绘制尺码表并展示国际尺码的类别id
    private int[] local_ids = {
            71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82,
            84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95,
            96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
            658, 906, 905,
            811, 2222, 2223,
            661, 662, 1011
    };
    //尺码表以网页展示的类别id
    private int[] url_ids = {
            1013, 141, 142, 61, 143, 282, 32, 5, 6, 7, 8, 27,
            776, 777, 778, 779, 780, 781, 782,
            48
    };
    //有接口尺码图片的类别id
    private int[] survey_chart_ids = {
            1413573, 482, 484, 1145, 1013, 2151, 84,
            71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81,
            82, 658, 906, 86, 88, 89, 90,
            85, 87, 106,
            5, 6, 7, 8, 27,
            649, 663, 664, 665, 687, 680, 681, 682, 683,
            684, 685, 677, 678, 679,
            660, 650, 667, 668,
            776, 777, 778, 779, 780, 781, 782, 32,
            428, 429, 430, 480, 481, 483,
            426, 427, 485
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reports the onCreate time to Firebase Performance under this class's fully qualified
        // name; onStart and onResume report under the same name.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.SpeciFicationAcitivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_details);
        init();
        // Registration must come before the mSPU check below, because onEvent is the only code
        // that assigns mSPU; if onEvent has not run by the end of this call, no size content is
        // chosen.
        RxBus.register(this);
        if (mSPU != null) {
            // Categories listed in SelectAieaData.SHOW_MEASURE get the Measure title; later
            // branches can set it again for category 141 with leaf 3573 and for category 48.
            if (ArrayUtils.contains(SelectAieaData.SHOW_MEASURE, (int) mSPU.getCategoryID())) {
                spclification_title_name.setText(getString(R.string.Measure));
            }
            // The web page check comes first, so a category that is in both url_ids and
            // survey_chart_ids, such as 5 or 1013, gets the web page and never requests the survey
            // image.
            if (MatrixTransposeUtils.isContainer(url_ids, mSPU.getCategoryID())) {
                String SpeciFicationUrl = "https://m.shop.example/app/size-%d/";
                if (mSPU.getCategoryID() == 141) {
                    // Category 141 is split by its first leaf category: when leaf ID 3573 comes
                    // first, both IDs fill the URL; a missing, empty or different leaf list uses
                    // the plain 141 page. The null and length checks keep an empty array from
                    // throwing on [0].
                    if (mSPU.getLeiMuLeafIds() != null && mSPU.getLeiMuLeafIds().length > 0 && mSPU.getLeiMuLeafIds()[0] == 3573) {
                        String baseUrl = "https://m.shop.example/app/size-%d/%d";
                        String special_url = String.format(baseUrl, 141, 3573);
                        //请求尺码表的url
                        wv_container_speciFicationActivity.setVisibility(View.VISIBLE);
                        spclification_title_name.setText(getString(R.string.Measure));
                        createWebTable(special_url);
                    } else {
                        SpeciFicationUrl = String.format(SpeciFicationUrl, 141);
                        sv_local_size_list_speciFicationActivity.setVisibility(View.GONE);
                        wv_container_speciFicationActivity.setVisibility(View.VISIBLE);
                        createWebTable(SpeciFicationUrl);
                    }
                } else {
                    SpeciFicationUrl = String.format(SpeciFicationUrl, mSPU.getCategoryID());
                    wv_container_speciFicationActivity.setVisibility(View.VISIBLE);
                    if (mSPU.getCategoryID() == 48) {
                        spclification_title_name.setText(getString(R.string.Measure));
                    }
                    createWebTable(SpeciFicationUrl);
                }
            } else if (MatrixTransposeUtils.isContainer(local_ids, mSPU.getCategoryID())) {
                //绘制表格
                sv_local_size_list_speciFicationActivity.setVisibility(View.VISIBLE);
                // Categories in local_ids get the fixed international grid in addition to the
                // product's own table.
                showInternationChart();
                // Without size charts the heading, scroller and chart container are hidden, so no
                // empty table frame remains.
                if (mSPU.getSizeCharts() != null && mSPU.getSizeCharts().size() > 0) {
                    createLocalTable(mSPU);
                } else {
                    tv_specification.setVisibility(View.GONE);
                    hScrollview.setVisibility(View.GONE);
                    ll_chart.setVisibility(View.GONE);
                }
                //判断是否有接口图片
                if (MatrixTransposeUtils.isContainer(survey_chart_ids, mSPU.getCategoryID())) {
                    // The image view and measure guide become visible before the request
                    // completes, so they stay visible even if it fails.
                    custom_dress_image.setVisibility(View.VISIBLE);
                    measure_guide.setVisibility(View.VISIBLE);
                    showSurveyChart(mSPU.getCategoryID());
                }
            } else {
                //绘制表格
                sv_local_size_list_speciFicationActivity.setVisibility(View.VISIBLE);
                // Other categories show only the product's own table; the international grid is
                // hidden.
                ll_inter_chart.setVisibility(View.GONE);
                if (mSPU.getSizeCharts() != null && mSPU.getSizeCharts().size() > 0) {
                    createLocalTable(mSPU);
                } else {
                    tv_specification.setVisibility(View.GONE);
                    hScrollview.setVisibility(View.GONE);
                    ll_chart.setVisibility(View.GONE);
                }
                //判断是否有接口图片
                if (MatrixTransposeUtils.isContainer(survey_chart_ids, mSPU.getCategoryID())) {
                    custom_dress_image.setVisibility(View.VISIBLE);
                    measure_guide.setVisibility(View.VISIBLE);
                    showSurveyChart(mSPU.getCategoryID());
                }
            }
        }
        // Recorded on every open, including when mSPU is null.
        EventUtil.pushScreenEvent("size_detail");
    }

    /**
     * Declared sticky so EventBus can deliver a product posted before this subscriber registered;
     * it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RxInfo info) {
        try {
            // Reads the sticky event from the default EventBus rather than the info parameter,
            // then removes it so the same product is not delivered again. A missing sticky event
            // or non-SPU data throws, is printed, and leaves mSPU unchanged.
            RxInfo sticky = EventBus.getDefault().getStickyEvent(RxInfo.class);
            mSPU = (SPU) sticky.getData();
            EventBus.getDefault().removeStickyEvent(sticky);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view used later; it must run before the mSPU branch in onCreate, which uses
     * these fields directly.
     */
    private void init() {
        tv_specification = (FontTextView) findViewById(R.id.tv_specification);
        hScrollview = (HorizontalScrollView) findViewById(R.id.hScrollview);
        ll_chart = (LinearLayout) findViewById(R.id.ll_chart);
        mRadioButtonInch = (RadioButton) findViewById(R.id.rb_spcification_inch);
        mRadioButtonCm = (RadioButton) findViewById(R.id.rb_spcification_cm);
        mRadioButtonCm.setOnClickListener(this);
        mRadioButtonInch.setOnClickListener(this);
        mGridView = (CtrlSpeciFicationGridView) findViewById(R.id.sp_gvs);
        sv_local_size_list_speciFicationActivity = (ScrollView) findViewById(R.id.sv_local_size_list_speciFicationActivity);
        wv_container_speciFicationActivity = (FrameLayout) findViewById(R.id.wv_container_speciFicationActivity);
        wv_show_chima_speciFicationActivity = (WebView) findViewById(R.id.wv_show_chima_speciFicationActivity);
        pb_loading_size_speciFicationActivity = (ProgressBar) findViewById(R.id.pb_loading_size_speciFicationActivity);
        custom_dress_image = (ImageView) findViewById(R.id.custom_dress_image);
        spclification_title_name = (FontTextView) findViewById(R.id.speclification_title_name);
        measure_guide = (FontTextView) findViewById(R.id.measure_guide);
        ll_inter_chart = (LinearLayout) findViewById(R.id.ll_inter_chart);
    }

    /**
     * For each Required whose key ID matches a chart, an empty corner cell and the column titles
     * form the header row, then each required value that matches a chart row adds its own text
     * followed by that row's cells. Values and rows without a matching ID are skipped. Example:
     * columns Bust and Waist give "", Bust, Waist and set mList to 3; a value S with cells 84 and
     * 66 then appends S, 84, 66.
     */
    private void createLocalTable(SPU mSPU) {
        List<SizeCharts> sizeCharts = mSPU.getSizeCharts();
        List<Required> requireds = mSPU.getRequireds();
        mValueFirst = new ArrayList<>();
        mDateFirst = new HashMap<>();
        for (Required mRequired : requireds) {
            for (SizeCharts sizeChart : sizeCharts) {
                if (mRequired.getKeyID().equals(sizeChart.getRequiredKeyID())) {
                    mValueFirst.add("");
                    for (SizeChartColumn mSizeChartColumn : sizeChart.getColumns()) {
                        String text = mSizeChartColumn.getText();
                        mValueFirst.add(text);
                    }
                    // Read after the header is added and before any data rows, so it is exactly
                    // the length of one table row.
                    mList = mValueFirst.size();
                    for (RequiredValue mRequiredValues : mRequired.getValues()) {
                        for (SizeChartRow mSizeChartRow : sizeChart.getRows()) {
                            if (mRequiredValues.getValueID().equals(mSizeChartRow.getRequiredValueID())) {
                                mValueFirst.add(mRequiredValues.getText());
                                for (SizeChartCell mSizeChartCell : mSizeChartRow.getCells()) {
                                    mValueFirst.add(mSizeChartCell.getValueFirst());
                                }
                            }
                        }
                    }
                }
            }
        }
        // When no Required key matches a size chart, mList is still 0 and there is no table to draw.
        if (mList == 0) {
            return;
        }
        // The quotient is the number of table rows including the header. With 3 columns mList is
        // 4, and two matched rows make 12 entries, so 12 / 4 = 3. That count becomes the grid's
        // column count, so each table row is drawn as one grid column.
        setGridView(mValueFirst.size() / mList, mGridView);
        // The first call creates the adapter with the activity's flag, false, which shows
        // centimetres; a later call keeps the existing adapter and only redraws it in inches,
        // without passing the new list.
        if (myAdapter == null) {
            myAdapter = new MyAdapter(mValueFirst, mValueFirst.size() / mList, flag);
            mGridView.setAdapter(myAdapter);
        } else {
            myAdapter.setRefresh(true, false);
        }
    }

    /**
     * 展示国际尺码
     */

    public void showInternationChart() {
        // Builds a fixed 48-label grid read six at a time: the first six labels are the header,
        // and each following group of six begins with a letter size. Letter labels are padded with
        // a newline above and below, and number pairs put a blank line between the two values, so
        // each cell spans three lines and the letter sits level with the middle line.
        ll_inter_chart.setVisibility(View.VISIBLE);
        // The same list of six empty items is shared by every entry; only each entry's name is
        // used below.
        List<SecondClassItem> mSecondClassItem = new ArrayList<>();
        mSecondClassItem.add(new SecondClassItem());
        mSecondClassItem.add(new SecondClassItem());
        mSecondClassItem.add(new SecondClassItem());
        mSecondClassItem.add(new SecondClassItem());
        mSecondClassItem.add(new SecondClassItem());
        mSecondClassItem.add(new SecondClassItem());
        mFirstClassItem = new ArrayList<>();
        mFirstClassItem.add(new FirstClassItem("XXS", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("2", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("0", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("30", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("34", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("2", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nXS\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("4\n\n6", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("0\n\n2", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("32\n\n34", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("36\n\n38", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("4\n\n6", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nS\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("8\n\n10", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("4\n\n6", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("36\n\n38", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("40\n\n42", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("8\n\n10", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nM\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("12\n\n14", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("8\n\n10", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("40\n\n42", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("42\n\n44", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("12\n\n14", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nL\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("16\n\n18", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("12\n\n14", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("44\n\n46", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("46\n\n48", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("16\n\n18", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nXL\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("20\n\n22", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("16\n\n18", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("48\n\n50", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("50\n\n52", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("20\n\n22", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\nXXL\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("24\n\n26", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("20\n\n22", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("52\n\n54", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("56\n\n58", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("24\n\n26", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("\n3XL\n", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("28\n\n30", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("24\n\n26", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("56\n\n58", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("60\n\n62", mSecondClassItem));
        mFirstClassItem.add(new FirstClassItem("28\n\n30", mSecondClassItem));
        // SimpleAdapter binds each map's "title" to the sf_tv_item TextView of sp_activity_item.
        List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < mFirstClassItem.size(); i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("title", mFirstClassItem.get(i).getName());
            mData.add(item);
        }
        // type true selects the six-per-row striping in SpecialAdapter.getView.
        SpecialAdapter adapter = new SpecialAdapter(this, mData, R.layout.sp_activity_item,
                new String[]{"title"}, new int[]{R.id.sf_tv_item}, true);
        //获取国际尺码表布局并绑定数据
        GridView sp_gv = (GridView) findViewById(R.id.sp_gv);
        sp_gv.setAdapter(adapter);
    }

    /**
     * Adds row striping to SimpleAdapter's binding. flags holds the current stripe and flips each
     * time getView produces the first cell of a six-cell row, so the stripes follow the order in
     * which getView is called.
     */
    public class SpecialAdapter extends SimpleAdapter {
        boolean flags = false;
        boolean type;
        /**
         * 0xfff4f4ee is an opaque light grey; 0xfff has zero alpha in ARGB, so that stripe is
         * fully transparent and shows whatever is behind the cell.
         */
        private int[] colors = new int[]{0xfff4f4ee, 0xfff};

        public SpecialAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, boolean type) {
            super(context, data, resource, from, to);
            this.type = type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            if (type) {
                // position % 6 is 0 for the first cell of each row, such as 0, 6 and 12; that cell
                // flips the stripe and gets grey text.
                int number = (position % 6);
                boolean flag = number == 0;
                TextView sf_tv_item = (TextView) view.findViewById(R.id.sf_tv_item);
                if (flag) {
                    flags = !flags;
                    if (number == 0) {
                        sf_tv_item.setTextColor(0xff999999);
                    }
                }
                if (flags) {
                    view.setBackgroundColor(colors[0]);
                } else {
                    view.setBackgroundColor(colors[1]);
                }
            } else {
                // With type false the shade depends on the last decimal digit of position: digits
                // 5 to 9 use colors[0], 0 to 4 use colors[1]. For position 17 the digit is 7, so
                // the cell is shaded; position 12 is not.
                String leng = "" + position;
                if (Integer.parseInt(leng.substring(leng.length() - 1, leng.length())) > 4) {
                    view.setBackgroundColor(colors[0]);
                } else {
                    view.setBackgroundColor(colors[1]);
                }
            }

            return view;
        }
    }

    /**
     * 展示自定义尺码图片
     *
     * @param categoryID 类别id
     */
    public void showSurveyChart(int categoryID) {

        // Asks the server for this category's size image in the default culture; the request body
        // is the serialized model.
        SurveyChartRequestModel requestModel = new SurveyChartRequestModel();

        requestModel.CultureID = ConfigManager.getDefaultCultureId();
        requestModel.CategoryID = categoryID;
        // The call is queued asynchronously, so onCreate returns before the image arrives and
        // custom_dress_image stays empty until Glide loads the URL.
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class).getSurveyChart(RetrofitUtils.getRequestBody(requestModel)).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // The body must be an object whose Data object holds Url; getJSONObject
                        // and getString throw JSONException when either is absent, which is
                        // printed and leaves the image empty.
                        JSONObject object = new JSONObject(response.body().toString());
                        JSONObject data = object.getJSONObject("Data");
                        SurveyUrl = data.getString("Url");
                        if (SurveyUrl != null) {
                            // GlideUtil loads the image scaled to the view's width, with the
                            // activity as the context.
                            GlideUtil.loadIntoUseFitWidth(SpeciFicationAcitivity.this, SurveyUrl, custom_dress_image);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code or a null body is routed to onFailure with a null Throwable,
                    // so onFailure must not dereference t.
                    onFailure(call, null);
                }
            }

            // Failures show no message and are not retried; the image view stays visible but
            // empty.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void createWebTable(String SpeciFicationUrl) {
        // JavaScript is on for the chart page; LOAD_NO_CACHE fetches the page from the network on
        // every load instead of using a cached copy.
        wv_show_chima_speciFicationActivity.getSettings().setJavaScriptEnabled(true);
        wv_show_chima_speciFicationActivity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport with overview mode scales the page to fit the WebView width when it
        // first loads.
        wv_show_chima_speciFicationActivity.getSettings().setUseWideViewPort(true);
        wv_show_chima_speciFicationActivity.getSettings().setLoadWithOverviewMode(true);
        // Pinch zoom is enabled while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        wv_show_chima_speciFicationActivity.getSettings().setBuiltInZoomControls(true);
        wv_show_chima_speciFicationActivity.getSettings().setSupportZoom(true);
        wv_show_chima_speciFicationActivity.getSettings().setBuiltInZoomControls(true);
        wv_show_chima_speciFicationActivity.getSettings().setDisplayZoomControls(false);
        wv_show_chima_speciFicationActivity.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load followed links itself instead of handing
                // them to another app; this overload is only called on API 24 and later.
                return false;
            }

        });
        //设置WebChromeClient用于显示加载进度
        wv_show_chima_speciFicationActivity.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and nothing here shows it again; below that, API 24 and
                // later animate the change, because setProgress(int, boolean) exists only from API
                // 24.
                if (newProgress == 100)
                    pb_loading_size_speciFicationActivity.setVisibility(View.GONE);
                else {
                    if (Build.VERSION.SDK_INT >= 24) {
                        pb_loading_size_speciFicationActivity.setProgress(newProgress, true);
                    } else {
                        pb_loading_size_speciFicationActivity.setProgress(newProgress);
                    }
                }
            }
        });
        wv_show_chima_speciFicationActivity.loadUrl(SpeciFicationUrl);
    }

    /**
     * Shows the flattened size table in the GridView, one string per cell, and converts numeric
     * values to inches when type is true. postion is the number of table rows from
     * createLocalTable, which is also the grid's column count, so position % postion gives the
     * grid column and position < postion marks the first grid row.
     */
    private class MyAdapter extends BaseAdapter {
        List<String> mDateFirst;
        public int postion;
        boolean type;
        public boolean flags = false;
        boolean flag = false;
        TextView mText;

        public MyAdapter(List<String> mValueFirst, int position, boolean type) {
            this.mDateFirst = mValueFirst;
            this.postion = position;
            this.type = type;
            // The list goes to MatrixTransposeUtils.transpose with postion and size / postion, for
            // example 3 and 3 for a nine-entry table; the adapter then reads mDateFirst by grid
            // position.
            MatrixTransposeUtils.transpose(mDateFirst, postion, mDateFirst.size() / postion);
        }

        @Override
        public int getCount() {
            return mDateFirst.size();
        }

        /**
         * Sets the unit and resets the stripe flag before redrawing, so the stripes restart from
         * the same state on every redraw; type true shows inches.
         */
        public void setRefresh(boolean type, boolean flag) {
            this.type = type;
            this.flags = flag;
            notifyDataSetChanged();
        }


        @Override
        public Object getItem(int position) {
            return mDateFirst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The reverse of SpecialAdapter's order: colors[0] is the transparent 0xfff and colors[1]
         * the light grey.
         */
        private int[] colors = new int[]{0xfff, 0xfff4f4ee};

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // number is this cell's grid column; 0 means the first column.
            int number = position % postion;
            if (convertView == null) {
                // An inflated view keeps its TextView as the tag, so a recycled view skips
                // findViewById.
                convertView = View.inflate(SpeciFicationAcitivity.this, R.layout.sp_activity_items, null);
                mText = (TextView) convertView.findViewById(R.id.sf_tv_items);
                convertView.setTag(mText);
            } else {
                mText = (TextView) convertView.getTag();
            }

            flag = number == 0 ? true : false;
            if (number == 0) {
                mText.setTextColor(0xff999999);
            }
            // Cells in the first grid row get grey, single-line, end-ellipsized text and never
            // flip the stripe; from the second grid row on, each first-column cell flips flags, so
            // grid rows alternate colours in the order getView is called.
            if (position < postion) {
                mText.setTextColor(0xff999999);
                mText.setSingleLine(true);
                mText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                if (flag) {
                    flags = !flags;
                }
            }
            if (flags) {
                convertView.setBackgroundColor(colors[0]);
            } else {
                convertView.setBackgroundColor(colors[1]);
            }
            // In inch mode only strings that match isNumericzidai are converted; labels and the
            // empty corner cell show unchanged. For "86", 86 / 2.54 is about 33.86 before it goes
            // to DoubleNumberUtils.round with 1.
            if (type) {
                if (isNumericzidai(mDateFirst.get(position))) {
                    double inch = Double.parseDouble(mDateFirst.get(position)) / 2.54;

                    mText.setText(DoubleNumberUtils.round(inch, 1) + "");
                } else {
                    mText.setText(mDateFirst.get(position));
                }
            } else {
                mText.setText(mDateFirst.get(position));
            }

            return convertView;
        }

        public double changeDouble(Double dou) {
            // Formats to one decimal with English symbols, so the separator is a dot whatever the
            // device locale, then parses it back; for 33.858 the text is "33.9" and the result
            // 33.9.
            NumberFormat nf = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
            String result = nf.format(dou);
            Double df = Double.parseDouble(result);
            return df;
        }

        /**
         * 判断字符串是否是数字
         */
        public boolean isNumericzidai(String str) {
            // Null or empty strings, such as the header's corner cell, are not numbers.
            if (TextUtils.isEmpty(str)) {
                return false;
            }

            // The pattern needs at least two digits, with an optional leading minus and an
            // optional dot between digits: "86", "86.5" and "-3.5" match, while "5", ".5" and
            // "86-90" do not and are shown as text.
            Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]+");
            Matcher isNum = pattern.matcher(str);
            if (isNum.matches()) {
                return true;
            } else {
                return false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each unit button colours itself with login_clo, turns the other black and redraws the
        // table; the back-button case closes the activity.
        switch (v.getId()) {
            case R.id.rb_spcification_cm:
                mRadioButtonCm.setTextColor(getResources().getColor(R.color.login_clo));
                mRadioButtonInch.setTextColor(getResources().getColor(R.color.color_black));
                notifdDateetChanged(false);
                break;
            case R.id.rb_spcification_inch:
                mRadioButtonCm.setTextColor(getResources().getColor(R.color.color_black));
                mRadioButtonInch.setTextColor(getResources().getColor(R.color.login_clo));
                notifdDateetChanged(true);
                break;
            case R.id.listpage_image_back:
                finish();
                break;
        }
    }


    /**
     * Initial unit passed to MyAdapter, where false means centimetres; nothing in this class
     * changes it.
     */
    private boolean flag = false;


    private void setGridView(int size, GridView gridView) {
        // Each grid column is 81 dp, converted to pixels with the display density. With density
        // 2.0 and 3 columns, itemWidth is 162 px and the grid is 486 px wide.
        int length = 81;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        float density = dm.density;
        int gridviewWidth = (int) (size * length * density);
        int itemWidth = (int) (length * density);
        // A fixed width with NO_STRETCH keeps every column at exactly itemWidth even when the
        // total is wider than the screen, rather than squeezing them; the height fills the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        gridView.setHorizontalSpacing(0);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size);
    }

    /**
     * 点击CM或inch的！
     */
    private void notifdDateetChanged(boolean falg) {
        // myAdapter exists only once createLocalTable has drawn a table. For web-table categories,
        // or products without a matching size chart, there is no table to switch.
        if (myAdapter != null) {
            // Passing false for the stripe flag restarts the striping from the same state.
            myAdapter.setRefresh(falg, false);
        }
    }

    /**
     * Overrides the BaseActivity handler to close the screen.
     */
    @Override
    public void onClickFinish(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching this instance while it is being
        // destroyed; this field's reference to the WebView is cleared after super.onDestroy().
        RxBus.unregister(this);
        super.onDestroy();
        wv_show_chima_speciFicationActivity = null;
    }

    @Override
    protected void onResume() {
        // Same Firebase Performance call as in onCreate, here recording the resume time.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.SpeciFicationAcitivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time under the same class name.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.SpeciFicationAcitivity");
        super.onStart();
    }

}
