/*
 * Shows a full-screen pager of images taken from the launching Intent, with a row of dots that
 * marks the current page. onCreate fills mImageUrls from a serialized ScaleImagesNeedDataModel
 * extra and/or a string list under IMAGES. getAttrData then builds the adapter, creates one dot
 * per URL, highlights the starting dot and jumps to the requested position. After that,
 * onPageSelected updates currentIndex and redraws the dots. If no URLs were collected, an error
 * toast is shown and no adapter or dots are created.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.models.PMS.Image;
import tlz.com.app.ericdress.mvvm.model.ScaleImagesNeedDataModel;
import tlz.com.app.ericdress.mvvm.view.adapter.ScaleImagesViewPageAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

public class ScaleImagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * viewpager相关
     */
    private ViewPager viewPager;
    private LinearLayout pointGroup;
    /**
     * Dot views keyed by page index; initCirclePointView rebuilds them and updatePointUI restyles
     * them.
     */
    private SparseArray<TextView> pointViews;
    private int currentIndex; // 当前页面
    /**
     * Image URLs keyed by page index, starting at 0 in list order.
     */
    private SparseArray<String> mImageUrls;// 存放图片URL
    //放大图片的数据
    public final static String IMAGE_LIST_DATA = "IMAGE_LIST_DATA";
    public final static String IMAGE_LIST_DATA_POSITION = "IMAGE_LIST_DATA_POSITION";

    //图片列表
    public static final String IMAGES = "images";

    /**
     * Read from the "cut" extra and passed to the adapter in getAttrData.
     */
    boolean cut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_images);
        mImageUrls = new SparseArray<>();
        findView();
        ScaleImagesNeedDataModel images = (ScaleImagesNeedDataModel) getIntent().getExtras().getSerializable("ScaleImagesNeedDataModel");

        if (images != null) {

            // Keeps every page loaded by allowing as many offscreen pages as there are images.
            viewPager.setOffscreenPageLimit(images.getImages().size());


            int index = 0;
            for (Image image : images.getImages()
                    ) {
                mImageUrls.append(index, image.getSrc());
                index = index + 1;
            }


        }
        // If both extras are present, these entries use the same keys from 0 and replace the
        // model's URLs at those indices.
        List<String> imagesExtra = getIntent().getStringArrayListExtra(IMAGES);
        if (imagesExtra != null) {

            viewPager.setOffscreenPageLimit(imagesExtra.size());
            for (int i = 0; i < imagesExtra.size(); i = i + 1) {
                mImageUrls.append(i, imagesExtra.get(i));

            }


        }

        // Must be read before getAttrData, which hands it to the adapter.
        cut = getIntent().getBooleanExtra("cut", false);
        initListener();
        getAttrData();
    }

    /**
     * 初始化控件
     */
    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.scale_images_vp);
        pointGroup = (LinearLayout) findViewById(R.id.scale_images_ll);
    }

    /**
     * 设置显示圆形点
     */
    private void initCirclePointView() {
        pointGroup.removeAllViews();// 清空
        pointViews = new SparseArray<>();
        LinearLayout.LayoutParams params;//设置属性
        // 创建控件
        TextView pointView;
        for (int i = 0; i < mImageUrls.size(); i++) {
            pointView = new TextView(this);
            // Each dot starts 6dp square, with 3dp on each side, so it takes 12dp of row width.
            params = new LinearLayout.LayoutParams(ToolsUtil.dip2px(this, 6), ToolsUtil.dip2px(this, 6));
            params.leftMargin = ToolsUtil.dip2px(this, 3);
            params.rightMargin = ToolsUtil.dip2px(this, 3);
            pointView.setLayoutParams(params);
            pointViews.put(i, pointView);
            pointGroup.addView(pointView);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        viewPager.setOnPageChangeListener(this); // 注册页面切换事件监听
        findViewById(R.id.scale_images_exit_btn).setOnClickListener(this); // 关闭按钮注册事件监听
    }


    /**
     * 获取显示的图片属性值
     */
    private void getAttrData() {
        currentIndex = getIntent().getIntExtra(IMAGE_LIST_DATA_POSITION, 0);
        if (mImageUrls != null && mImageUrls.size() > 0) {
            ScaleImagesViewPageAdapter adapter = new ScaleImagesViewPageAdapter(this, mImageUrls);
            adapter.setHasPadding(getIntent().getBooleanExtra("hasPadding", false));
            adapter.setCut(cut);
            viewPager.setAdapter(adapter); // 添加适配器
            // The dots must exist before updatePointUI, which reads pointViews for every index.
            initCirclePointView(); // 添加数据后初始化圆形点
            updatePointUI(); // 更新圆形点UI
            viewPager.setCurrentItem(currentIndex); // 设置跳转到当前页
        } else {
            ToastUtils.showShort(getString(R.string.error));
        }
    }

    /**
     * 更新圆形点UI
     */
    private void updatePointUI() {
        LinearLayout.LayoutParams params; // 设置属性

        // The selected dot becomes 8dp and pink, and all others 6dp and white. For example, with 3
        // images and currentIndex 1 the sizes are 6, 8, 6.
        for (int i = 0; i < pointViews.size(); i++) { // 更新每个点属性
            params = (LinearLayout.LayoutParams) pointViews.get(i).getLayoutParams();

            if (i == currentIndex) { // 切换至该页
                params.width = ToolsUtil.dip2px(this, 8);
                params.height = ToolsUtil.dip2px(this, 8);
                pointViews.get(i).setLayoutParams(params);
                pointViews.get(i).setBackgroundResource(R.drawable.img_circle_point_pink_6dp);
            } else { // 非目标页
                params.width = ToolsUtil.dip2px(this, 6);
                params.height = ToolsUtil.dip2px(this, 6);
                pointViews.get(i).setLayoutParams(params);
                pointViews.get(i).setBackgroundResource(R.drawable.img_circle_point_white_6dp);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        updatePointUI();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only the exit button registers this listener, so any click here leaves the screen.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClickFinish(View view) {
        super.onClickFinish(view);
        this.finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ScaleImagesActivity");
        super.onStart();
    }
}
