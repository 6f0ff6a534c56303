package tlz.com.app.ericdress.custom.ctrl.ctrlbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnBannerListener;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener.OnLoadImageListener;

/**
 * 轮播图
 * <p>
 * Pages through images in a loop, one page per element of the list given to setImages, which the
 * OnLoadImageListener loads into each page's ImageView. It turns to the next page every few
 * seconds while auto play is on (it starts with setImages) and not while a finger is down. A tap
 * reports the element's index to the OnBannerListener. Style 5 shows a dot per page and the
 * page's title inside the banner.
 */
public class CtrlBanner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Dots and, where the page has one, a title, both inside the banner.
     */
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView bannerTitle;
    private final View playMark;
    private final List<ImageView> imageViews = new ArrayList<>();
    private String[] titles;
    private int bannerStyle;
    private boolean showPlay;
    /**
     * Number of elements; with more than one, the pager holds count + 2 pages, the first and the
     * last repeating the last and the first element so that the loop has no seam.
     */
    private int count;
    private int currentItem;
    private boolean isAutoPlay;
    private OnBannerListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem);
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public CtrlBanner(Context context) {
        this(context, null);
    }

    public CtrlBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ctrl_banner, this, true);
        viewPager = (ViewPager) findViewById(R.id.ctrl_banner_pager);
        indicator = (LinearLayout) findViewById(R.id.ctrl_banner_indicator);
        bannerTitle = (TextView) findViewById(R.id.ctrl_banner_title);
        playMark = findViewById(R.id.ctrl_banner_play);
        viewPager.addOnPageChangeListener(this);
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        updateOverlay();
    }

    /**
     * One title per element; a null or empty title shows none.
     */
    public void setBannerTitle(String[] titles) {
        this.titles = titles;
        updateOverlay();
    }

    /**
     * Marks the first page as a video with a play sign.
     */
    public void setShowPaly(boolean showPlay) {
        this.showPlay = showPlay;
        updateOverlay();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Makes one page per element (each element goes to imageLoader as it is) and starts auto play.
     */
    public void setImages(List<?> imageUrls, OnLoadImageListener imageLoader) {
        stopAutoPlay();
        count = imageUrls == null ? 0 : imageUrls.size();
        imageViews.clear();
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = toRealPosition(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(imageView);
            if (imageLoader != null) {
                imageLoader.OnLoadImage(imageView, imageUrls.get(position));
            }
        }
        createIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        updateOverlay();
        startAutoPlay();
    }

    public void startAutoPlay() {
        isAutoPlay = true;
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        isAutoPlay = false;
        handler.removeCallbacks(task);
    }

    /**
     * Maps a pager page to the index of its element.
     */
    private int toRealPosition(int page) {
        if (count <= 1) {
            return 0;
        }
        int real = (page - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void createIndicator() {
        indicator.removeAllViews();
        if (count <= 1) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.ctrl_banner_dot_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.ctrl_banner_dot_margin);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
        }
    }

    private void updateOverlay() {
        int real = toRealPosition(currentItem);
        boolean inside = bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == real ? R.drawable.ctrl_banner_dot_selected : R.drawable.ctrl_banner_dot_normal);
        }
        indicator.setVisibility(inside && count > 1 ? VISIBLE : GONE);
        String title = titles != null && real < titles.length ? titles[real] : null;
        bannerTitle.setText(title);
        bannerTitle.setVisibility(inside && !TextUtils.isEmpty(title) ? VISIBLE : GONE);
        playMark.setVisibility(showPlay && count > 0 && real == 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play waits while the banner is touched.
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(task);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(task);
                handler.postDelayed(task, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoPlay) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(task);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        updateOverlay();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
            // Off the seam pages onto the pages they repeat.
            if (currentItem == 0) {
                currentItem = count;
                viewPager.setCurrentItem(currentItem, false);
            } else if (currentItem == count + 1) {
                currentItem = 1;
                viewPager.setCurrentItem(currentItem, false);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
