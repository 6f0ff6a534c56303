/*
 * Shows a tabbed product list whose tabs come from a server reply, together with a sort popup and
 * a banner image. onCreate reads the intent extras, starts the banner request, and calls
 * PassportModel.getNewIn with this activity as the callback. On a successful reply, onResponse
 * builds one EricNewInFragment per returned entry. It adds a leading "all" fragment unless there
 * is exactly one entry, and only then calls initView to attach the pager adapter, the tabs and the
 * sort button. listFragment and titles are parallel lists that MyPageAdapter reads by pager
 * position. The static sortID holds the chosen sort index, which the popup and Options share.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityNewInBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.NewInResultModelModel;
import tlz.com.app.ericdress.models.ResultModel.PubliczeListModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.EricNewInFragment;
import tlz.com.app.ericdress.utils.ga.EventUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * The activity is the callback only for the getNewIn request; the banner request in initDate uses
 * its own anonymous callback.
 */
public class EricNewInActivity extends BaseActivity implements retrofit2.Callback {
    private List<ListPageProductListModel> productList;
    private ActivityNewInBinding binding;
    private int leimuId;
    /**
     * true  左侧导航 New In
     * false 左侧导航 Best Selling
     */
    boolean type = false;
    // 控制 显示不同的fragment
    private List<EricNewInFragment> listFragment=new ArrayList<>();
    /**
     * Assigned in initView, so it stays null until a successful reply arrives.
     */
    PagerAdapter adapter;
    List<String> titles =new ArrayList<String>();


    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_in);
        // getIntentData writes the screen title into the binding, so it must run after
        // setContentView.
        getIntentData();
        initDate();
        LoadDialog.show(this);
        // The reply comes back to this activity's onResponse, which closes the loading dialog
        // shown just before.
        PassportModel.getNewIn(this, 1, 20, 0, "recommended", this, type);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // When the extra is absent, type stays false and the Best Selling title is used.
            type = getIntent().getBooleanExtra("type", false);
            String data = getIntent().getStringExtra("leimuId");
            // A missing or non-numeric leimuId makes parseInt throw. The exception is printed and
            // leimuId stays 0, which initView reads as no tab to preselect.
            try {
                leimuId = Integer.parseInt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (type){
                binding.newinName.setText(getString(R.string.new_in));
            }else {
                binding.newinName.setText(getString(R.string.best_selling));
            }
        }
    }

    private void initView() {
        // The adapter reads listFragment and titles as soon as it is attached, so onResponse calls
        // this only after both are filled.
        adapter = new MyPageAdapter( getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);//将TabLayout和ViewPager关联起来。
        UIUtil.reflexTabLine(binding.tabLayout);
        UIUtil.setTablyoutFull(binding.tabLayout);
        binding.tvSortNewin.setOnClickListener(mOnClick);

        // Preselects the tab whose fragment id equals the intent's leimuId. For ids [0, 12, 7] and
        // leimuId 7, position 2 is selected. The loop does not stop at a match, so with duplicate
        // ids the last one wins. The guard keeps the "all" fragment, which has id 0, from ever
        // matching.
        if (leimuId != 0) {
            for (int i = 0; i < listFragment.size(); i++) {
                if (listFragment.get(i).getLeimuID()==leimuId) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EricNewInFragment fragment=listFragment.get(position);
            }
        });
    }
    /**
     * Static, so the chosen sort is shared by every instance of this activity and persists while
     * the process lives. Indexes 0 to 5 mean Recommended, Best Selling, New Arrival, Discount, Low
     * Price and High Price, matching both the order of mImageView and the indexes the click cases
     * pass to Options.
     */
    public static int sortID=0;
    //保存排序图标
    ArrayList<ImageView> mImageView;

    /**
     * Sort
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {

            // One listener serves both the on-screen sort button and the six popup rows. A row
            // passes its own icon and index to Options, then logs an analytics event named after
            // that option's string resource.
            switch (v.getId()) {
                case R.id.tv_sort_newin:
                    // Each tap inflates a new content view and creates a new window; the previous
                    // popup is not reused.
                    showPopUp(v);
                    break;
                case R.id.listpage_popwindow_recommended: // Recommended
                    // 点击 排序 保存图标
                    Options(listpagePopwindowRecommendedImage, 0);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.recommend));
                    break;
                case R.id.listpage_popwindow_bestselling: // Best Selling
                    Options(listpagePopwindowBestsellingImage, 1);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.best_selling));
                    break;
                case R.id.listpage_popwindow_newarrival: // New Arrival
                    Options(listpagePopwindowNewarrivalImage, 2);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.new_arrival));
                    break;
                case R.id.listpage_popwindow_discount: // Discount
                    Options(listpagePopwindowDiscountImage, 3);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.discount));
                    break;
                case R.id.listpage_popwindow_lowprice: // Low Price
                    Options(listpagePopwindowLowpriceImage, 4);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.low_price));
                    break;
                case R.id.listpage_popwindow_highprice: // High Price
                    Options(listpagePopwindowHighpriceIamge, 5);
                    EventUtil.pushEventHasParam("list_sort_function", "sort_function",getString(R.string.high_price));
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * These row and icon views belong to the popup content and are looked up again in init every
     * time showPopUp runs.
     */
    private LinearLayout listpage_popwindow_recommended; // 筛选文字 Recommended
    private ImageView listpagePopwindowRecommendedImage;
    private LinearLayout listpage_popwindow_newarrival; // 筛选文字 New Arrival
    private ImageView listpagePopwindowNewarrivalImage;
    private LinearLayout listpage_popwindow_bestselling; // 筛选文字 Best Selling
    private ImageView listpagePopwindowBestsellingImage;
    private LinearLayout listpage_popwindow_discount; // 筛选文字 Discount
    private ImageView listpagePopwindowDiscountImage;
    private LinearLayout listpage_popwindow_lowprice; // 筛选文字 Low Price
    private ImageView listpagePopwindowLowpriceImage;
    private LinearLayout listpage_popwindow_highprice; // 筛选文字 High Price
    private ImageView listpagePopwindowHighpriceIamge;
    private LinearLayout listpage_left_animaction;
    PopupWindow popupWindowleft;
    /**
     * Set by OnWindow to the screen width minus LEFT. On a 1080-pixel-wide display the popup is
     * 1030 pixels wide, shown 50 pixels right of and 10 pixels below the anchor.
     */
    private int WIDTH=0;
    private int LEFT=50;//左距离 50
    private int TOP=10;//上面距离 10
    /**
     * init must run before Operation so the rows are wired and the icons marked before the window
     * appears.
     */
    private void showPopUp(View v) {
        View contentView = View.inflate(this, R.layout.listpage_popwindow_left_item, null);
        init(contentView);
        Operation(v, contentView);
    }

    /**
     * 适配屏幕
     */
    private void OnWindow() {
        WindowManager wm= (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width=wm.getDefaultDisplay().getWidth();
        WIDTH=width-LEFT;
    }

    /**
     * 显示排序弹窗
     */
    private void Operation(View v, View contentView) {
        // 获取屏幕宽度
        OnWindow();
        // The final true makes the window focusable. Together with setOutsideTouchable and the
        // fully transparent colour drawable set below, a touch outside the popup closes it.
        popupWindowleft = new PopupWindow(contentView,WIDTH,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindowleft.setFocusable(true);
        popupWindowleft.setOutsideTouchable(true);
        // 控件的背景图
        popupWindowleft.setBackgroundDrawable(new ColorDrawable(0x0));
        popupWindowleft.showAsDropDown(v, LEFT, TOP);//移动距离

        popupWindowleft.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 透明控制
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化控件
     *
     * @param contentView
     */
    @SuppressLint("ResourceAsColor")
    private void init(View contentView) {
        listpage_left_animaction = contentView.findViewById(R.id.listpage_left_animaction);
        listpage_left_animaction.setBackgroundResource(R.mipmap.new_in_bg);
        listpage_popwindow_recommended = contentView.findViewById(R.id.listpage_popwindow_recommended); // Recommended
        listpage_popwindow_newarrival = contentView.findViewById(R.id.listpage_popwindow_newarrival); // New Arrival
        listpage_popwindow_bestselling = contentView.findViewById(R.id.listpage_popwindow_bestselling); // Best Selling
        listpage_popwindow_discount = contentView.findViewById(R.id.listpage_popwindow_discount); // Discount
        listpage_popwindow_lowprice = contentView.findViewById(R.id.listpage_popwindow_lowprice); // Low Price
        listpage_popwindow_highprice = contentView.findViewById(R.id.listpage_popwindow_highprice); // High Price

        listpagePopwindowHighpriceIamge = contentView.findViewById(R.id.listpage_popwindow_highprice_iamge);
        listpagePopwindowRecommendedImage = contentView.findViewById(R.id.listpage_popwindow_recommended_image);
        listpagePopwindowNewarrivalImage = contentView.findViewById(R.id.listpage_popwindow_newarrival_image);
        listpagePopwindowBestsellingImage = contentView.findViewById(R.id.listpage_popwindow_bestselling_image);
        listpagePopwindowDiscountImage = contentView.findViewById(R.id.listpage_popwindow_discount_image);
        listpagePopwindowLowpriceImage = contentView.findViewById(R.id.listpage_popwindow_lowprice_image);
        mImageView=new ArrayList<ImageView>();
        mImageView.add(listpagePopwindowRecommendedImage);
        mImageView.add(listpagePopwindowBestsellingImage);
        mImageView.add(listpagePopwindowNewarrivalImage);
        mImageView.add(listpagePopwindowDiscountImage);
        mImageView.add(listpagePopwindowLowpriceImage);
        mImageView.add(listpagePopwindowHighpriceIamge);

        listpage_popwindow_recommended.setOnClickListener(mOnClick);
        listpage_popwindow_bestselling.setOnClickListener(mOnClick);
        listpage_popwindow_newarrival.setOnClickListener(mOnClick);
        listpage_popwindow_discount.setOnClickListener(mOnClick);
        listpage_popwindow_lowprice.setOnClickListener(mOnClick);
        listpage_popwindow_highprice.setOnClickListener(mOnClick);
        // Only the icon at sortID is shown, so a reopened popup marks the last choice; for
        // example, sortID 3 leaves only the Discount icon visible.
        for (int j=0;j<mImageView.size();j++){
            if (j==sortID){
                mImageView.get(j).setVisibility(View.VISIBLE);
            }else {
                mImageView.get(j).setVisibility(View.GONE);
            }

        }

    }

    /**
     * Stores the index in sortID, then shows the clicked icon and hides the rest by comparing view
     * ids. It then closes the popup and asks only the fragment on the current page to refresh. Any
     * exception from those two calls is printed and swallowed.
     */
    private void Options(View view, int index) {
        sortID=index;
        for (int j=0;j<mImageView.size();j++){
            if (mImageView.get(j).getId()==view.getId()){
                view.setVisibility(View.VISIBLE);
            }else {
                mImageView.get(j).setVisibility(View.GONE);
            }

        }
        try {
            popupWindowleft.dismiss();
            listFragment.get(binding.viewPager.getCurrentItem()).notifyDataChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initDate(){
        // Runs alongside getNewIn and needs only a non-null body with status 200. A failure is
        // ignored and the banner is left unchanged.
        PassportModel.getNewInPublicize(mActivity, new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.body() != null&&response.code()==200) {
                    try {
                    // Only IllegalArgumentException, which getImageViewAd declares, is caught
                    // here.
                    getImageViewAd(response.body().toString());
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
     * 加载顶部广告图
     *
     * @param json
     * @throws IllegalArgumentException
     */
    public void getImageViewAd(String json) throws IllegalArgumentException{
        // The body is parsed by JsonManager into a JsonModel whose data is a PubliczeListModel.
        // Only the first entry's image source is loaded into the banner; a null model or a null or
        // empty list leaves the banner as it was.
        JsonModel jsonObjectResultModel= JsonManager.fromJson(json
                .toString(), PubliczeListModel.class);
        PubliczeListModel mPubliczeListModel = (PubliczeListModel) jsonObjectResultModel
                .getData();
        if (mPubliczeListModel!=null&&mPubliczeListModel.getPublicizeList()!=null&&mPubliczeListModel.getPublicizeList().size()>0) {
            GlideUtil.loadImage(this,mPubliczeListModel.getPublicizeList().get(0).getSrc().toString(),binding.ivNewinAdvertising);
        }
    }

    @Override
        public void onResponse(Call call, Response response) {

        LoadDialog.dismiss(this);
        if (response.body()!=null&&response.code()==200){
            JsonModel jm =JsonManager.fromJson(response.body().toString(), NewInResultModelModel.class);
            // When success is false or newInList is null, initView is never called: the pager gets
            // no adapter and the sort button has no listener.
            if (jm.getSuccess()){
                NewInResultModelModel mNewInResultModelModel = (NewInResultModelModel) jm.getData();
                productList = mNewInResultModelModel.getProductList();
                List<ChildBean> newInList = mNewInResultModelModel.getNewInList();
                if (newInList!=null){
                    if (newInList.size()!=1){
                        EricNewInFragment all=new EricNewInFragment();
                        all.setData(mNewInResultModelModel);
                        // Only the "all" fragment receives the reply model through setData, and it
                        // uses id 0. The per-entry fragments get only an id, a show style and the
                        // type.
                        all.setLeimuID(0);
                        all.setType(type);
                        listFragment.add(all);
                        titles.add(getString(R.string.all));
                    }


                    if (newInList.size()<= 1) {
                        binding.tabLayout.setVisibility(View.GONE);
                    } else {
                        binding.tabLayout.setVisibility(View.VISIBLE);
                    }
                    for (ChildBean data : newInList) {
                        EricNewInFragment fragment=new EricNewInFragment();
                        // With type true the tab id comes from getNewInUrlFlag, otherwise from
                        // getID. initView compares leimuId against whichever one was used.
                        if (type){
                            fragment.setLeimuID(data.getNewInUrlFlag());
                        }else {
                            fragment.setLeimuID(data.getID());
                        }
                        fragment.setShowStyle(data.getShowStyle());
                        fragment.setType(type);
                        listFragment.add(fragment);
                        titles.add(data.getName());
                    }
                    initView();
                }

            }

        }

    }


    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed request only closes the loading dialog, and no tabs are built.
        LoadDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity");
        super.onStart();
    }

    /**
     * getItem returns the fragment instances already built in listFragment rather than creating
     * new ones. Page titles come from the same position in titles.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }//FragmentManager得到这个fragment父容器的管理器，用来管理fragment

        @Override
        public EricNewInFragment getItem(int position) {//得到相应位置的fragment
            return listFragment.get(position);
        }

        @Override
        public int getCount() { //得到fragment的个数
            return listFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
