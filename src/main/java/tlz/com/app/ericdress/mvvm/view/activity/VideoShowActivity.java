/*
 * Shows a tabbed pager of video lists, with an optional banner image above the tabs. onCreate
 * starts two requests through the view model: the banner reply goes to adCallback, and the
 * category reply goes to this activity, which is itself a Retrofit Callback. The first tab, the
 * "new" fragment, is created up front. Each category in the reply then appends a title and a
 * fragment at matching positions, and only after that are the pager adapter and the custom tab
 * views built. On failure the tabs are hidden and a reload view repeats both requests.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ScreenUtils;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ActivityVideoShowBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.ResultModel.ChildBean;
import tlz.com.app.ericdress.models.ResultModel.VideoListPublicizeResultModel;
import tlz.com.app.ericdress.models.ResultModel.VideoShowListResultModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.VideoShowFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.VideoShowActivityViewModel;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * Implements Callback so the category-list request reports straight to onResponse and onFailure
 * here; the banner request uses the separate adCallback field instead.
 */
public class VideoShowActivity extends BaseActivity implements View.OnClickListener, Callback {

    private ActivityVideoShowBinding binding;
    private VideoShowActivityViewModel viewModel;
    /**
     * fragments and titles are parallel lists: both are appended together, so index i in one
     * matches index i in the other, and the adapter and tab setup read both by position.
     */
    List<VideoShowFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private MyPageAdapter myAdapter;
    /**
     * Kept as a field so the category reply can also hand this first tab its data through setData.
     */
    private VideoShowFragment newFragment;
    /**
     * urlPath holds the banner image source and adURL the link opened on tap; adCallback sets both
     * from the first publicize entry.
     */
    private String urlPath;
    private String adURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_show);
        viewModel = new VideoShowActivityViewModel();
        initData();
        initEvent();
    }

    private void initData() {
        LoadDialog.show(this);
        viewModel.getVideoListPublicize(this, adCallback);
        // The reply arrives in onResponse, which appends the category tabs after the "new" tab
        // added below, so that tab always sits at position 0.
        viewModel.getLeiMuVideoList(mActivity, 0, true, 1, this);
        titles.add(getString(R.string.commont_new));
        newFragment = new VideoShowFragment();
        Bundle newBundle = new Bundle();
        newBundle.putInt("leiMuId", 0);
        newBundle.putBoolean("IsNew", true);
        newFragment.setArguments(newBundle);
        fragments.add(newFragment);
    }

    /**
     * Must run only once fragments and titles are filled, because the adapter count and the tab
     * views are taken from them here; onResponse calls it after its category loop.
     */
    private void initView() {
        myAdapter = new MyPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager creates one tab per adapter page, so tab i pairs with titles.get(i);
        // getTabAt can return null, hence the check.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                FontTextView view = (FontTextView) (LayoutInflater.from(mActivity).inflate(R.layout.item_tab_layout, null));
                view.setText(titles.get(i));
                tab.setCustomView(view);
            }
        }
        UIUtil.reflexTabLine(binding.tabLayout);
        UIUtil.setTablyoutFull(binding.tabLayout);
    }

    private void initEvent() {
        // Swaps the tab's custom text view between the semibold and the regular font as the
        // selection changes; a custom view that isn't a TextView is left alone.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v instanceof TextView) {
                    UIUtil.setTextFont(((TextView) v), "fonts/SourceSansPro-Semibold.otf");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v instanceof TextView) {
                    UIUtil.setTextFont(((TextView) v), "fonts/SourceSansPro-Regular.otf");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.ivAdBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_bg:
                // adURL is set by adCallback from the first publicize entry's href.
                JumpUtil.jump(mActivity, adURL);
                break;
        }
    }


    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(this);
        // A null body becomes an empty string, so the check below rejects it along with any
        // non-200 code.
        String resultStr = response.body() != null ? response.body().toString() : "";
        if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
            JsonModel jsonModel = JsonManager.fromJson(resultStr, VideoShowListResultModel.class);
            VideoShowListResultModel resultModel = (VideoShowListResultModel) jsonModel.getData();
            // Without a category list nothing is built and the pager stays without an adapter.
            if (resultModel != null && resultModel.getLeiMuList() != null) {
                newFragment.setData(resultModel);
                for (ChildBean bean : resultModel.getLeiMuList()) {
                    titles.add(bean.getCultureName());
                    // A category ID that is not a valid integer, or is null, falls back to 0: "12"
                    // gives 12, but "abc" gives 0.
                    int leiMuId = 0;
                    try {
                        leiMuId = Integer.parseInt(bean.getLeiMuID());
                    } catch (Exception e) {
                    }
                    VideoShowFragment fragment = new VideoShowFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("leiMuId", leiMuId);
                    bundle.putBoolean("IsNew", false);
                    // ShowStyle is passed only to category fragments; the "new" fragment's bundle
                    // has no such key.
                    bundle.putInt("ShowStyle", bean.getShowStyle());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                initView();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
        // Hides the tab strip while the no-network view fills the container; onReload shows it
        // again and repeats both requests issued in initData.
        binding.flTabLayout.setVisibility(View.GONE);
        NoNetUtil.showNoNet(binding.container, new NoNetUtil.OnReloadListener() {
            @Override
            public void onReload() {
                binding.flTabLayout.setVisibility(View.VISIBLE);
                LoadDialog.show(mActivity);
                viewModel.getVideoListPublicize(mActivity, adCallback);
                viewModel.getLeiMuVideoList(mActivity, 0, true, 1, VideoShowActivity.this);
            }
        });
    }

    /**
     * Handles the banner request. The banner stays visible only when the reply's first publicize
     * entry has a non-empty src; otherwise the image view is hidden.
     */
    private Callback adCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            String resultStr = response.body() != null ? response.body().toString() : "";
            if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
                JsonModel jsonModel = JsonManager.fromJson(resultStr, VideoListPublicizeResultModel.class);
                VideoListPublicizeResultModel resultModel = (VideoListPublicizeResultModel) jsonModel.getData();
                if (resultModel != null && resultModel.getPublicizeList() != null && resultModel.getPublicizeList().size() > 0) {
                    binding.ivAdBg.setVisibility(View.VISIBLE);
                    urlPath = resultModel.getPublicizeList().get(0).getSrc();
                    adURL = resultModel.getPublicizeList().get(0).getHref();
                    if (TextUtils.isEmpty(urlPath)) {
                        binding.ivAdBg.setVisibility(View.GONE);
                        return;
                    }
                    Glide.with(mActivity).load(urlPath).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int imWidth = resource.getWidth();
                            int imHeight = resource.getHeight();
                            int screenWidth = ScreenUtils.getScreenWidth(mActivity);
                            // The height keeps the image's aspect ratio at full screen width: a
                            // 750x300 image on a 1080-px-wide screen gives 1080*300/750 = 432 px.
                            // Multiplying before dividing keeps integer precision.
                            binding.ivAdBg.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * imHeight / imWidth));
                            binding.ivAdBg.setImageBitmap(resource);
                        }
                    });
                } else {
                    binding.ivAdBg.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // A banner failure only dismisses the loading dialog; whether the no-network view
            // appears depends on the category request.
            LoadDialog.dismiss(VideoShowActivity.this);
        }
    };

    /**
     * Serves the prebuilt fragments by position rather than creating new ones in getItem; page
     * titles come from the parallel titles list.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public VideoShowFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Takes a View visibility constant from callers, but keeps the banner hidden whenever no
     * banner source was received. It does nothing before onCreate has bound the layout.
     */
    public void isShowAd(int show) {
        if (binding != null) {
            if (TextUtils.isEmpty(urlPath)) {
                binding.ivAdBg.setVisibility(View.GONE);
            } else {
                binding.ivAdBg.setVisibility(show);
            }
        }
    }

}
