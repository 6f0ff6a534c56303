/*
 * Plays one product's videos in a horizontal pager, one page per comma-separated source in the
 * product model passed through the intent, with an "n/total" counter and links to the product
 * page. onCreate must bind the layout before setStatusAndNavigation touches the title bar, and
 * read the intent before initData builds pages. initData also refreshes the price and requests the
 * video detail, whose callback binds it; like and share taps post counters whose callbacks update
 * the button text. currentPageIndex is shared by the page listener, the share action and
 * currentVideoPlayEnd, which moves to the next video.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.databinding.ActivityVideoDetailBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.VideoDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.VideoLikeShareResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.VideoPlayFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.VideoDetailActivityViewModel;
import tlz.com.app.ericdress.utils.ShareUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

/**
 * 视频详情 页
 * 当一个视频播放完毕之后,如果还有后续视频,则播放后续视频
 * 播放后续视频,根据下标+1,改变viewPager的 position
 */

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sources split from the model's video string; index i is the source of page i, and the share
     * action reads from it by the current page.
     */
    private String[] videoSrcs;
    /**
     * currentPageIndex is zero-based and updated by onPageSelected; totalCount is the number of
     * sources and of pages.
     */
    private int currentPageIndex, totalCount;

    private VideoDetailActivityViewModel viewModel;
    private ActivityVideoDetailBinding binding;
    private List<VideoPlayFragment> fragmentList = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no model, and is still sent to getVideoDetail in that case.
     */
    private int spuId;
    private MongoDBSpuListModel mongoDBSpuListModel;
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail);
        setStatusAndNavigation();
        viewModel = new VideoDetailActivityViewModel(this);
        getIntentData();
        initData();
    }

    /**
     * 设置沉浸式状态栏 4.4以下不需要设置
     */
    public void setStatusAndNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // A translucent status bar lets the layout draw beneath it, so the title bar is moved
            // down by the status bar height below; the cast throws, and is caught, if the bar's
            // parent gives non-margin params.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // 增加 状态栏 的高度
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.rlTitleBar.getLayoutParams();
                lp.topMargin = ToolsUtil.getStatusHeight(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without the extra, mongoDBSpuListModel stays null and initData builds no pages.
        if (intent != null && intent.hasExtra("MongoDBSpuListModel")) {
            mongoDBSpuListModel = (MongoDBSpuListModel) intent.getSerializableExtra("MongoDBSpuListModel");
            if (mongoDBSpuListModel != null) {
                spuId = mongoDBSpuListModel.getSPUID();
            }
        }
    }

    private void initData() {
        if (mongoDBSpuListModel != null) {
            List<MongoDBSpuListModel> datas = new ArrayList<>();
            datas.add(mongoDBSpuListModel);
            // Prices arrive asynchronously for a one-element list; the model is replaced and
            // rebound only when exactly one entry comes back.
            PassportModel.initPrice(datas, new MongoDBSpuListModel.MongoReciver() {
                @Override
                public void onPriceGet(List<MongoDBSpuListModel> list) {
                    if (list != null && list.size() == 1) {
                        mongoDBSpuListModel = list.get(0);
                        binding.setMongoDBSpuListModel(mongoDBSpuListModel);
                    }
                }
            });
            // String.split drops trailing empty parts: "a.mp4,b.mp4," gives two sources, and an
            // empty string gives one empty source.
            videoSrcs = mongoDBSpuListModel.getVideoSrc().split(",");

            totalCount = videoSrcs.length;
            // The counter is 1-based: with two sources it starts at "1/2".
            binding.ftvTitle.setText("1/" + totalCount);
            currentPageIndex = 0;
            for (int i = 0; i < videoSrcs.length; i++) {
                VideoPlayFragment fragment = new VideoPlayFragment();
                Bundle bundle = new Bundle();
                // Each page gets its own source under the "VideoSrc" argument key.
                bundle.putString("VideoSrc", videoSrcs[i]);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            initView();
        }

        // Runs whether or not a model was found, using spuId 0 in the latter case.
        viewModel.getVideoDetail(spuId, callback);
    }

    private void initView() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vpVideoList.setAdapter(mAdapter);
        // A limit equal to the page count keeps every video fragment alive while paging, e.g. all
        // three pages stay created whichever one is shown.
        binding.vpVideoList.setOffscreenPageLimit(totalCount);
        initListener();
    }

    private void initListener() {
        binding.vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the zero-based position to the 1-based counter: position 1 of 3 shows
                // "2/3".
                binding.ftvTitle.setText((position + 1) + "/" + totalCount);
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.flProductDetail.setOnClickListener(this);
        binding.ftvVideoDesc.setOnClickListener(this);
        binding.ftvVideoPrice.setOnClickListener(this);
        binding.cbVideoLike.setOnClickListener(this);
        binding.ivVideoShare.setOnClickListener(this);

    }

    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // The body's string form is parsed through JsonManager; responses other than 200 or
            // with an empty body are ignored, and failures are silent.
            String resultStr = response.body() == null ? null : response.body().toString();
            if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
                JsonModel jsonModel = JsonManager.fromJson(resultStr, VideoDetailResultModel.class);
                VideoDetailResultModel resultModel = (VideoDetailResultModel) jsonModel.getData();
                if (resultModel != null && resultModel.getVideoDetail() != null) {
                    binding.setVideoDetailBean(resultModel);
                    // Applies the bound detail right away instead of on the next frame.
                    binding.executePendingBindings();
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three product views open the same product page for the current model.
            case R.id.fl_product_detail:
            case R.id.ftv_video_price:
            case R.id.ftv_video_desc:
                UIUtil.gotoProductDetail(v, mongoDBSpuListModel);

                break;
            case R.id.cb_video_like:
                // The checkbox has already toggled when onClick runs, so unchecked here means it
                // was checked before; it is re-checked and no request is sent, so a like cannot be
                // withdrawn.
                if (!binding.cbVideoLike.isChecked()) {
                    binding.cbVideoLike.setChecked(true);
                    return;
                }

                // Type 0 posts a like; the share branch posts type 1 through the same call.
                viewModel.postSpuShareOrGood(mongoDBSpuListModel.getSPUID(), mongoDBSpuListModel.getPID(),
                        0, likeCallback);
                break;
            case R.id.iv_video_share:
                // Shares the source of the page shown now, e.g. the second source when
                // currentPageIndex is 1.
                String shareStr = videoSrcs[currentPageIndex];
                ShareUtil.nativeShare(this, shareStr);
                viewModel.postSpuShareOrGood(mongoDBSpuListModel.getSPUID(), mongoDBSpuListModel.getPID()
                        , 1, shareCallback);

                break;
        }
    }

    private Callback likeCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            String resultStr = response.body() == null ? null : response.body().toString();
            if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
                // Parsed with a plain Gson instance; the returned count is formatted by
                // StringUtil.dealShareCount and shown as the checkbox text.
                VideoLikeShareResultModel resultModel = new Gson().fromJson(resultStr, VideoLikeShareResultModel
                        .class);
                if (resultModel != null) {
                    binding.cbVideoLike.setText(StringUtil.dealShareCount(resultModel.getData()));
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    private Callback shareCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            String resultStr = response.body() == null ? null : response.body().toString();
            if (response.code() == 200 && !TextUtils.isEmpty(resultStr)) {
                VideoLikeShareResultModel resultModel = new Gson().fromJson(resultStr, VideoLikeShareResultModel
                        .class);
                if (resultModel != null) {
                    // Same handling as likeCallback, but the formatted count is written onto the
                    // share view.
                    binding.ivVideoShare.setText(StringUtil.dealShareCount(resultModel.getData()));
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

        }
    };

    /**
     * FragmentPagerAdapter keeps created fragments in the manager, which together with the
     * offscreen limit keeps every video page alive.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public VideoPlayFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Moves the pager one page on from currentPageIndex. The change is posted to the pager's queue
     * so it runs on the UI thread after current work, e.g. from page 0 of 3 to page 1, after which
     * onPageSelected updates the counter and index.
     */
    public void currentVideoPlayEnd() {
        if (currentPageIndex < totalCount) {
            binding.vpVideoList.post(new Runnable() {
                @Override
                public void run() {
                    binding.vpVideoList.setCurrentItem(currentPageIndex + 1);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity");
        super.onStart();
    }
}
