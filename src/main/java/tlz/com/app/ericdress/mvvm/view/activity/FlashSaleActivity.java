/*
 * Shows a flash-sale screen: two banner images at the top and a list in which each row pairs an ad
 * banner with a horizontal strip of the products tied to that ad. onCreate sends two requests. The
 * ad data (FlashSaleModel) is handled by combinePublicizeCallback, and the product list
 * (FlashSalePubllicizeModel) by the activity's own onResponse. Whichever reply arrives second
 * finds the other model set and calls initDate, which groups products under ads and hands them to
 * MyBaseAdapter. Clicks on banners, rows and see-more footers open FlashSalePublicize or
 * FlashSaleStartActivity with the loaded models as extras.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.FlashSaleModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AdInfoListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePubllicizeModel;
import tlz.com.app.ericdress.mvvm.view.adapter.GridViewAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Acts as its own Retrofit callback for the product-list request, and as the scrollable container
 * for the header view pager.
 */
public class FlashSaleActivity extends BaseActivity implements View.OnClickListener, HeaderScrollHelper.ScrollableContainer, Callback {

    private ImageView mIvFlashPublicize;
    Intent intent;
    MyBaseAdapter myBaseAdapter;
    private ImageView mIvFlashDelete;
    /**
     * Names the request started last, so the shared onResponse knows how to parse the reply;
     * getFlashSalePublicize runs last in onCreate, which leaves it at STATLE_DATE.
     */
    private String STATLE = "";
    private final String STATLE_SALE = "sale", STATLE_DATE = "date";
    private ListView mLvFlashSale;
    GridViewAdapter mImagePayAdapter;
    List<FlashSalePublicProductListModel> mList;
    /**
     * Maps an ad image src to the products shown under that ad; initDate builds it once and
     * MyBaseAdapter's constructor then trims it.
     */
    private Map<String,List<FlashSalePublicProductListModel>> map;
    FlashSalePubllicizeModel mFlashSalePubllicizeModel;
    FlashSaleModel mFlashSaleModel;
    private ImageView mIvFlashFlashsale;
    CtrlHeaderViewPager mCtrlHeaderViewPager;
    private Iterator<String> iterator;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's onCreate time to Firebase Performance's app start trace; onStart
        // and onResume do the same for their own times.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_flash_sale);
        init();
        inintListener();
        // The ad request goes first with its own callback; the product request follows and sets
        // STATLE to STATLE_DATE, which onResponse checks.
        setSaleComBinePublicize();
        getFlashSalePublicize();
        // Pairs with the unregister call in onDestroy, so bus events can close this screen while
        // it exists.
        RxBus.register(this);
        EventUtil.pushScreenEvent("falsh_sale");
        EventUtil.pushEventHasParam("view_item_list","product_list_type","FLASH SALE");

    }

    @Subscribe
    public void onEvent(RxInfo info) {
        // Either of these two bus event types closes the screen; any other type is ignored.
        if (info.getType() == RxInfo.EVENT_701) {
            finish();
        }else if(info.getType()==RxInfo.EVENT_601 ){
            finish();
        }
    }


    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    public void getFlashSalePublicize() {
        STATLE = STATLE_DATE;
        SharedPreferencesUtil.getData(Application.getContext(), AppContext.UserKey, "");
        // Passing this activity as the callback routes the reply to onResponse below.
        PassportModel.getListProduct(this, this, 0, false);
    }

    private void setSaleComBinePublicize() {
        STATLE = STATLE_SALE;
        // Uses a separate callback object, so this reply never reaches the activity's onResponse
        // and does not depend on STATLE.
        PassportModel.getFlashSaleCombinePublicize(this, combinePublicizeCallback);
    }

    private Callback combinePublicizeCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // Only an HTTP 200 with a body is parsed; any other reply or a failure leaves
            // mFlashSaleModel null, so initDate is not called from here.
            if (response.code() == 200) {
                if (response.body() != null) {
                    JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), FlashSaleModel.class);
                        mFlashSaleModel = (FlashSaleModel) jsonModel.getData();
                        // The Glide calls go through mHandler, which belongs to the thread that
                        // created the activity, so the images load there.
                        mHandler.sendEmptyMessage(0);
                    // Both models are needed; if the product list has not arrived yet, onResponse
                    // calls initDate once it does.
                    if(mFlashSalePubllicizeModel!=null){
                        initDate(mFlashSaleModel, mFlashSalePubllicizeModel);
                    }
               }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };


    public void init() {
        mIvFlashPublicize = (ImageView) findViewById(R.id.iv_flash_publicize);
        mIvFlashFlashsale = (ImageView) findViewById(R.id.iv_flash_flashsale);
        mCtrlHeaderViewPager = (CtrlHeaderViewPager) findViewById(R.id.flash_headerViewpage);
        mLvFlashSale = (ListView) findViewById(R.id.lv_flash_sale);
    }

    public void inintListener() {
        mIvFlashPublicize.setOnClickListener(this);
        mIvFlashFlashsale.setOnClickListener(this);
        mCtrlHeaderViewPager.setCurrentScrollableContainer(this);
    }

    /**
     * Loads the two top banners; it reads mFlashSaleModel without a null check, so a message is
     * sent only after that field is set, and the message's what value is ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GlideUtil.loadIntoUseFitWidth(FlashSaleActivity.this, mFlashSaleModel.getFlashSaleImage().getSrc(), mIvFlashPublicize);
            GlideUtil.loadIntoUseFitWidth(FlashSaleActivity.this, mFlashSaleModel.getPreFlashSaleImage().getSrc(), mIvFlashFlashsale);
        }
    };


    @Override
    public void onClick(View v) {
        // The publicize banner always passes the product model, which is still null if its request
        // has not finished; src is added only once FlashSaleModel is loaded.
        switch (v.getId()) {
            case R.id.iv_flash_publicize:
                intent = new Intent(this, FlashSalePublicize.class);
                if (mFlashSaleModel != null) {
                    intent.putExtra("src", mFlashSaleModel.getFlashSaleImage().getSrc());
                }
                intent.putExtra("model", mFlashSalePubllicizeModel);
                startActivity(intent);
                break;
            case R.id.iv_flash_flashsale:
                intent = new Intent(this, FlashSaleStartActivity.class);
                if (mFlashSaleModel != null) {
                    intent.putExtra("src", mFlashSaleModel.getPreFlashSaleImage().getSrc());
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                // The sale branch is empty because the ad request replies through
                // combinePublicizeCallback instead.
                if (STATLE.equals(STATLE_DATE)) {
                    JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), FlashSalePubllicizeModel.class);
                        mFlashSalePubllicizeModel = (FlashSalePubllicizeModel) jsonModel.getData();
                    // Mirrors the check in combinePublicizeCallback: whichever reply lands second
                    // triggers initDate.
                    if (mFlashSaleModel != null) {
                        initDate(mFlashSaleModel, mFlashSalePubllicizeModel);
                    }
                } else if (STATLE.equals(STATLE_SALE)) {

                }
            }
        }
    }

/**
 * Groups products under ads. For example, an ad whose href ends in "-12/" yields the last '-'
 * segment "12/", which becomes "12" once '/' is stripped; every product whose getPriceFlashID() is
 * 12 then goes into the list stored under that ad's src.
 */
public     void initDate(FlashSaleModel mFlashSaleModel,FlashSalePubllicizeModel mFlashSalePubllicizeModel){
    LoadDialog.dismiss(this);
    // Everything below runs only on the first call; later calls only dismiss the dialog.
    if(map==null ){
        map = new HashMap<String,List<FlashSalePublicProductListModel>>();
        List<AdInfoListModel> ads = mFlashSaleModel.getPublicizeList();
        List<FlashSalePublicProductListModel> products = mFlashSalePubllicizeModel.getProductList() ;

        for (int i = 0 ;i<ads.size();i++){
            AdInfoListModel ad  = ads.get(i);
            // With null or empty products, no ad gets an entry and the map stays empty.
            if(products!=null&&products.size()>0){
                mList = new ArrayList<FlashSalePublicProductListModel>();
                String[] strs = ad.getHref().split("-");
                // Ends initDate at once, before any adapter is set.
                if(strs.length==0){
                    return;
                }
                String name = strs[strs.length - 1].replaceAll("/", "");
                for (int j =0;j< products.size();j++ ){
                    FlashSalePublicProductListModel product = products.get(j);
                    // The last href segment must parse as an int; otherwise parseInt throws
                    // NumberFormatException.
                    if(Integer.parseInt(name)==product.getPriceFlashID().intValue()){
                        mList.add(product);
                    }
                }
                // Two ads with the same src share one key, and the later ad's list replaces the
                // earlier one.
                map.put(ad.getSrc(),mList);

            }
        }

        // The keys are copied first because removing from a HashMap while walking its key set
        // would throw ConcurrentModificationException.
        List<String>  mTemplist =new ArrayList<String>();
        Set<String> set = map.keySet();
        iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            mTemplist.add(key);
        }
        for (String item : mTemplist){
            if(map.get(item)!=null&&map.get(item).size()==0){ //去到item为零的广告图
                map.remove(item);
            }
        }
        // The adapter is created once, and its constructor trims both the map and the ad list so
        // that rows and keys line up.
        if (myBaseAdapter == null) {
            if (map != null&&mFlashSaleModel.getPublicizeList()!=null) {
                myBaseAdapter = new MyBaseAdapter(map,mFlashSaleModel.getPublicizeList());
                mLvFlashSale.setAdapter(myBaseAdapter);
            }
        } else {
            myBaseAdapter.notifyDataSetChanged();
        }
    }
}

    /**
     * Each row is one ad banner followed by a horizontal strip of that ad's products; rows follow
     * the order of the ad list, and the map supplies each row's products.
     */
    private class MyBaseAdapter extends BaseAdapter {
        ViewHodler mViewHodler = null;
        Map<String,List<FlashSalePublicProductListModel>> map1;
        List<AdInfoListModel> key;
        public MyBaseAdapter(Map<String,List<FlashSalePublicProductListModel>> map,List<AdInfoListModel> key) {
            map1 = map;
            this.key = key ;
            // Walks backwards so that removing an ad does not shift ads still to be checked; ads
            // left without a product entry are dropped.
            for(int i =key.size()-1;i>=0;i--){
                if(map.get(key.get(i).getSrc())==null){
                    key.remove(i);
                }
            }
            // Keys are copied to an array before any removal, so the key set is not changed while
            // it is read. Keys matching no remaining ad src are removed, so afterwards each
            // remaining ad has an entry and each entry has an ad.
            String[] mapKeys = map.keySet().toArray(new String[map.size()]);
            String[] mapKeys2 = new String[map.size()];
            for (int i =0;i<mapKeys.length;i++){
                mapKeys2[i] = mapKeys[i];
            }
            for(int j=mapKeys2.length-1;j>=0;j--){
                boolean b = false;
                for(int i =0;i<key.size();i++){
                   if(mapKeys2[j].equals(key.get(i).getSrc())){
                       b= true ;
                       break;
                   }
                }
                if(!b)
                    map.remove(mapKeys2[j]);
            }
        }

        @Override
        public int getCount() {
            // Counts map entries while getView indexes the ad list by position; the constructor's
            // trimming keeps the two sizes equal as long as ad srcs are distinct.
            return map1.size();
        }

        @Override
        public Object getItem(int position) {
            return map1.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its views in the tag, so only new rows inflate the layout.
            if (convertView == null) {
                convertView = View.inflate(FlashSaleActivity.this, R.layout.item_flash_sale, null);
                mViewHodler = new ViewHodler();
                mViewHodler.iv = (ImageView) convertView.findViewById(R.id.iv_false_item);

                mViewHodler.recyclerView = (RecyclerView)convertView.findViewById(R.id.recycler_view);
                convertView.setTag(mViewHodler);

            } else {
                mViewHodler = (ViewHodler) convertView.getTag();
            }

            List<String> listFalseDatas = new ArrayList<String>();

            try {
                    List<FlashSalePublicProductListModel> madInfoListModels = map1.get(key.get(position).getSrc());
                    for (FlashSalePublicProductListModel model: madInfoListModels) {
                        listFalseDatas.add(model.getImage());
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int i = position;
            // The listener is set on every bind, replacing the one left from the row's previous
            // position.
            mViewHodler.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdInfoListModel adInfoListModel = key.get(i);
                    Intent mIntent = new Intent(FlashSaleActivity.this, FlashSalePublicize.class);
                    mIntent.putExtra("key", adInfoListModel);
                    mIntent.putExtra("model",mFlashSalePubllicizeModel);
                    mIntent.putExtra("src",mFlashSaleModel.getFlashSaleImage().getSrc());
                    startActivity(mIntent);
                }
            });
            // A new strip adapter is built each time the row is bound, so a recycled row shows the
            // products of its new position.
            setRecyclerView(mViewHodler.recyclerView,map1.get(key.get(position).getSrc()),position);

            GlideUtil.loadIntoUseFitWidth(FlashSaleActivity.this, key.get(position).getSrc(), mViewHodler.iv);

            return convertView;
        }

        class ViewHodler {
            ImageView iv;
            GridView mGv;
            RecyclerView recyclerView;
        }
    }

    @Override
    public View getScrollableView() {
        // The header view pager, given this container in inintListener, treats the returned
        // flash-sale list as the view that scrolls.
        return mLvFlashSale;
    }


    private void setRecyclerView(RecyclerView recyclerView, List<FlashSalePublicProductListModel> mData, final int i) {
        // Caps the strip's content count at 8; an ad with 12 matching products shows only the
        // first 8.
        MyMvvmAdapter<FlashSalePublicProductListModel> myMvvmAdapter = new MyMvvmAdapter<FlashSalePublicProductListModel>(mActivity, mData, R.layout.item_flash_sale_colect,63){
            @Override
            public int getContentItemCount() {
                int size = super.getContentItemCount();
                if (size>8){
                    size = 8;
                }
                return size;

            }
        };


        // Gives the density used to turn dp into pixels: the footer is 150 by 200 dp, so at
        // density 2.0 it is 300 by 400 px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;

        FontTextView textView = new FontTextView(mActivity);
        textView.setCustomFont(mActivity, "fonts/Avenir-Heavy.ttf");
        textView.setText(StringUtil.getString(R.string.see_more_));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(30);
        textView.setTextColor(0xFF9A929D);
        textView.setBackgroundColor(0xCCFDFDF9);


        textView.setLayoutParams(new RecyclerView.LayoutParams((int) (density * 150), (int) (density * 200)));

        myMvvmAdapter.setFooterView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position i indexes the publicize list from mFlashSaleModel to pick the ad passed
                // to the detail screen.
                AdInfoListModel adInfoListModel = mFlashSaleModel.getPublicizeList().get(i);
                Intent mIntent = new Intent(FlashSaleActivity.this, FlashSalePublicize.class);
                mIntent.putExtra("key", adInfoListModel);
                mIntent.putExtra("model",mFlashSalePubllicizeModel);
                mIntent.putExtra("src",mFlashSaleModel.getFlashSaleImage().getSrc());
                startActivity(mIntent);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Horizontal, so the products scroll sideways inside the vertical list row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myMvvmAdapter);

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    /**
     * Lays out a single-row GridView wide enough for every item. Width is size × 160 dp, so 3
     * images at density 2.0 give 960 px with 320 px columns, and NO_STRETCH keeps the columns at
     * that width. The adapter receives item sizes of 200 and 150 dp.
     */
    private void setGridView(Context mContext, GridView mGridView, List<String> mList, AdapterView.OnItemClickListener m) {
        //设置条目个数
        int size = mList.size();
        //设置条目之间的间隔，显示的宽高
        int length = 160;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);
        int itemWidth = (int) (length * density);
        //给gridview设置宽高,并设置条目宽高
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mGridView.setLayoutParams(Params);
        mGridView.setColumnWidth(itemWidth);
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(size); // 设置列数量=列表集合数
        mGridView.setOnItemClickListener(m);
        //设置适配器

        mImagePayAdapter = new GridViewAdapter(mContext, mList, (int) (density * 200), (int) (density * 150));

        mGridView.setAdapter(mImagePayAdapter);


    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.FlashSaleActivity");
        super.onStart();
    }
}
