/*
 * Full-screen image viewer. onCreate reads a list of image URLs and a start position from the
 * Intent, gives them to a ViewPager whose pages are zoomable images, and builds a row of dot
 * indicators, one per image. currentIndex is shared between the page listener and updatePointUI,
 * which enlarges and recolours the dot at that index. Every touch that starts outside the pager's
 * on-screen bounds finishes the activity. The inner adapter inflates each page once, keeps it in a
 * cache by position, and loads its image with Glide, handing the loaded drawable to the zoom
 * helper so that it can size the image.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.Ex.photoviewEx.PhotoViewAttacherEx;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

/**
 * Description:message Activity中查看大图activity
 */

public class MessageShowImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * 装载图片的viewpager
     */
    private ViewPager viewPager;
    /**
     * 显示当页第几页的点组
     */
    private LinearLayout pointGroup;
    /**
     * 装载点布局的集合
     */
    private SparseArray<TextView> pointViews;

    /**
     * 图片链接集合
     */
    private ArrayList<String> mImageUrls;
    /**
     * 当前页
     */
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MessageShowImageActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_show_image);
        // findView must come first because getAttrData uses viewPager and pointGroup.
        findView();
        getAttrData();
        // Attached after the initial page is set; the dots for that page were already updated in
        // getAttrData.
        initListener();
    }

    /**
     * 寻找view并获得他们
     */
    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.show_images_vp);
        pointGroup = (LinearLayout) findViewById(R.id.show_images_ll);
    }

    /**
     * 获得Intent对象
     */
    public void getAttrData() {
        // "showimages" holds the URLs; a missing or empty list leaves the pager without an adapter
        // and builds no dots.
        mImageUrls = getIntent().getStringArrayListExtra("showimages");
        // Defaults to -1 when the Intent has no "position"; with -1, updatePointUI matches no
        // index, so every dot stays small and white.
        currentIndex = getIntent().getIntExtra("position", -1);

        // 提供数据给viewpager
        if (mImageUrls != null && mImageUrls.size() > 0) {
            ShowImagesViewPageAdapter adapter = new ShowImagesViewPageAdapter(this, mImageUrls);
            viewPager.setAdapter(adapter);
            // The dots must exist before updatePointUI, which reads pointViews.
            initCirclePointView();
            updatePointUI();
            // Jumps to the page named by the Intent, the same index the dots were just updated
            // for.
            viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * 初始化点布局
     */
    private void initCirclePointView() {
        // Clears any dots left from an earlier call so that the dot count equals the number of
        // URLs.
        pointGroup.removeAllViews();
        pointViews = new SparseArray<>();
        for (int i = 0; i < mImageUrls.size(); i++) {
            TextView point = new TextView(this);
            // Each dot starts 6dp square with 3dp margins on both sides, so neighbouring dots sit
            // 6dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolsUtil.dip2px(this, 6f),
                    ToolsUtil.dip2px(this, 6f));
            params.leftMargin = ToolsUtil.dip2px(this, 3f);
            params.rightMargin = ToolsUtil.dip2px(this, 3f);
            point.setLayoutParams(params);
            // Keyed by page index 0 to n-1 so that updatePointUI can look up each dot by position.
            pointViews.put(i, point);
            pointGroup.addView(point);
        }
    }

    /**
     * 添加监听
     */
    private void initListener() {
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 更新指示小圓点
     */
    private void updatePointUI() {
        LinearLayout.LayoutParams params;
        // The selected dot becomes 8dp with the pink drawable and every other dot is reset to 6dp
        // white, so only one stands out: with 4 images and currentIndex 2, dot 2 is 8dp pink and
        // dots 0, 1 and 3 are 6dp white.
        for (int i = 0; i < pointViews.size(); i++) {
            // The layout params are changed in place and then set again so that the new size takes
            // effect.
            params = (LinearLayout.LayoutParams) pointViews.get(i).getLayoutParams();
            if (i == currentIndex) {
                params.width = ToolsUtil.dip2px(this, 8f);
                params.height = ToolsUtil.dip2px(this, 8f);
                pointViews.get(i).setLayoutParams(params);
                pointViews.get(i).setBackgroundResource(R.drawable.img_circle_point_pink_6dp);
            } else {
                params.width = ToolsUtil.dip2px(this, 6f);
                params.height = ToolsUtil.dip2px(this, 6f);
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
        // Keeps currentIndex in step with the pager before the dots are redrawn.
        currentIndex = position;
        updatePointUI();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked; the event is still passed on below, so the
        // pager receives it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = viewPager;
            if (!inRangeOfView(view, ev)) {
                click();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断手指触点是否落在View范围内
     *
     * @param view 要判断的View
     * @param ev   手指触点位置
     * @return 判断结果
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        // Compares the touch coordinates with the rectangle the view occupies on screen, edges
        // included: a view at (0, 200) of size 1080×1200 covers y from 200 to 1400, so a touch at
        // y 150 is outside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight()));
    }

    /**
     * 单击图片
     */
    public void click() {
        // Reached from dispatchTouchEvent for touches outside the pager; it ends the viewer.
        System.gc();
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MessageShowImageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MessageShowImageActivity");
        super.onStart();
    }

    /**
     * 适配器
     */
    class ShowImagesViewPageAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<String> mImgUrls;
        private ViewGroup containerTemp;

        /**
         * Inflated pages by position. destroyItem only detaches a page from the container, so the
         * view stays here and is reused, image already loaded, when the pager needs that position
         * again.
         */
        private SparseArray<View> cacheView;

        public ShowImagesViewPageAdapter(Context context, ArrayList<String> mImgUrls) {
            this.context = context;
            this.mImgUrls = mImgUrls;
            cacheView = new SparseArray<>(mImgUrls.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page View itself as the key object, so an identity
            // comparison is enough.
            return view == o;
        }

        /**
         * Remove a page for the given position.
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position to be removed.
         * @param object    The same object that was returned by
         *                  {@link #instantiateItem(ViewGroup, int)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final View v = (View) object;
            container.removeView(v);
        }

        @Override
        public int getCount() {
            // The page count follows the URL list given to the constructor.
            return mImgUrls.size();
        }

        /**
         * Create the page for the given position, reusing a cached view if one exists.
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position to be instantiated.
         * @return Returns the view of the new page.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            if (containerTemp == null) {
                containerTemp = container;
            }
            // A cached view skips inflating and reloading; only positions not seen before build a
            // new page.
            View view = cacheView.get(position);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
                view.setTag(position);

                ImageView image = (ImageView) view.findViewById(R.id.image);
                // Attaches zoom handling to the ImageView; the maximum scale set below limits how
                // far a pinch can enlarge the image.
                final PhotoViewAttacherEx photoViewAttacherEx = new PhotoViewAttacherEx(image);
                // 这个参数可调,放大倍数
                photoViewAttacherEx.setMaximumScale(5.0f);
                GlideUtil.loadImage(context, mImgUrls.get(position), image, new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // 为了让Photoview计算该图的显示尺寸
                        photoViewAttacherEx.update(resource);
                        // Returning false lets Glide still place the drawable into the ImageView
                        // after the zoom helper has been updated with it.
                        return false;
                    }
                });

                photoViewAttacherEx.setOnPhotoTapListener(new PhotoViewAttacherEx.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {

                    }

                    @Override
                    public void onOutsidePhotoTap() {
                    }
                });
                // Cached only after the page is fully set up, so a reused page already has its
                // image request and listener.
                cacheView.put(position, view);
            }
            // The same View object is added each time its position comes back, which works because
            // destroyItem removed it from the container first.
            container.addView(view);
            return view;


        }
    }
}
