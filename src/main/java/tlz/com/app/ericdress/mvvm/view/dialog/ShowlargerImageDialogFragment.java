/*
 * Shows review images full screen in a pager. A caption panel gives the current page's review
 * text, user name and avatar, along with a position counter. newInstance puts the list and the
 * starting image URL in the arguments, and onCreate reads them back. onCreateView makes the window
 * draw behind the system bars. onActivityCreated sets up the adapter, fills the caption for the
 * first page, and then moves to the page whose image URL matches. The adapter reports taps, which
 * show or hide the caption panel.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.databinding.FragmentShowlargerImageDialogBinding;
import tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel;
import tlz.com.app.ericdress.mvvm.view.adapter.viewpager.ShowLargeImageViewPagerAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

//全屏展示评论图片
@SuppressLint("ValidFragment")
public class ShowlargerImageDialogFragment extends BaseDialogFragment {

    private FragmentShowlargerImageDialogBinding binding;
    private ShowLargeImageViewPagerAdapter adapter;
    /**
     * initEvent reads element 0 directly, so the list needs at least one entry.
     */
    private ArrayList<ProductSingleImgReviewsListModel> singleImageModelList;
    /**
     * The URL is compared with each model's getImage value to pick the starting page.
     */
    private String currentUrl;
    /**
     * Public so the framework can recreate the fragment; create instances with newInstance. Its
     * arguments Bundle is what survives the fragment being recreated.
     */
    public ShowlargerImageDialogFragment() {
    }

    /**
     * The list is stored under its model class's name and the URL under "currentUrl". Both are
     * read back in getArgumentData.
     */
    public static ShowlargerImageDialogFragment newInstance(ArrayList<ProductSingleImgReviewsListModel> model,String url) {
        ShowlargerImageDialogFragment fragment = new ShowlargerImageDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ProductSingleImgReviewsListModel.class.getName(),model);
        args.putString("currentUrl",url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE combined with a no-title light theme gives a dialog that fills the screen
        // with no title area.
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Light_NoTitleBar);//无标题全屏显示
        getArgumentData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The translucent flags are cleared because on Lollipop and later a window with
        // FLAG_TRANSLUCENT_STATUS ignores setStatusBarColor, so the transparent colors below would
        // not apply.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // These layout flags let the content extend under the status and navigation bars while the
        // bars stay visible.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_showlarger_image_dialog,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the adapter must be set before pages are selected, and the page
        // listener must be registered before calculationAndScroll so that its page changes update
        // the caption.
        initData();
        initEvent();
        calculationAndScroll();
    }

    private void getArgumentData(){
        Bundle bundle=getArguments();
        if(bundle!=null){
            if(bundle.containsKey(ProductSingleImgReviewsListModel.class.getName())){
                singleImageModelList=bundle.getParcelableArrayList(ProductSingleImgReviewsListModel.class.getName());
            }
            if(bundle.containsKey("currentUrl")){
                // A stored null is returned as an empty string.
                currentUrl=bundle.getString("currentUrl","");
            }
        }
    }

    private void initData(){
        adapter=new ShowLargeImageViewPagerAdapter(mActivity,singleImageModelList);
        binding.vpContainerDialog.setAdapter(adapter);
        adapter.setOnLargeImageClickListener(new ShowLargeImageViewPagerAdapter.OnLargeImageClickListener() {
            @Override
            public void setShowDescription(boolean isShow) {
                //点击下面滑动大图的文字显示或者隐藏
                if(isShow){
                    binding.llShowLargeImgDes.setVisibility(View.VISIBLE);

                }else{
                    binding.llShowLargeImgDes.setVisibility(View.GONE);
                }
                // Pending bindings are executed so the visibility change is applied immediately.
                binding.executePendingBindings();
            }
        });
        binding.ivFragmentShowLargeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initEvent(){

        //滑动大图的文字可以上下滑动
        binding.ftvShowLargeImgContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The first page's caption is set here because the listener below is only called on later
        // page changes.
        binding.ftvPositionCountDialog.setText("1/"+singleImageModelList.size());
        binding.ftvShowLargeImgContent.setText(singleImageModelList.get(0).getContent());
        binding.ftvShowLargeImgUsername.setText(singleImageModelList.get(0).getUserName());
        GlideUtil.loadUserImage(mActivity,singleImageModelList.get(0).getHeadImage(),binding.ftvShowLargeImgUserHeader);
        binding.vpContainerDialog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: index 2 of 5 images shows "3/5".
                binding.ftvPositionCountDialog.setText((position+1)+"/"+singleImageModelList.size());
                binding.ftvShowLargeImgContent.setText(singleImageModelList.get(position).getContent());
                binding.ftvShowLargeImgUsername.setText(singleImageModelList.get(position).getUserName());
                if(singleImageModelList.size()>position) {
                    GlideUtil.loadUserImage(mActivity, singleImageModelList.get(position).getHeadImage(), binding.ftvShowLargeImgUserHeader);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    //先切换到最后一页，再切到当前图片所在的页
    private void calculationAndScroll(){
        // The URLs are collected in list order, so a URL's index equals its page index.
        List<String> tempImageUrls=new ArrayList<>();
        for (ProductSingleImgReviewsListModel m:singleImageModelList
                ) {
            tempImageUrls.add(m.getImage());
        }
        // indexOf gives the first match, or -1 when no URL matches; ViewPager clamps -1 to page 0.
        int position=tempImageUrls.indexOf(currentUrl);
        // Moving to the last page first means the second call is a real page change whenever there
        // are two or more images, so onPageSelected refreshes the caption for the target page.
        binding.vpContainerDialog.setCurrentItem(tempImageUrls.size()-1,false);
        binding.vpContainerDialog.setCurrentItem(position,false);
    }
}
