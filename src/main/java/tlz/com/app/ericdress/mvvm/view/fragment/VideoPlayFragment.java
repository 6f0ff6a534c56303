/*
 * Shows one YouTube video inside a pager-style fragment: the comma-separated "VideoSrc" argument
 * is read in onCreateView, its first id becomes a thumbnail, and the whole string goes to
 * UIUtil.playYouTuBeVideo, which builds the player inside flVideoPlay. The player view found there
 * is then played or paused as the fragment's user-visible hint changes. It is torn down in
 * onDestroyView, and the nulled field turns the visibility and listener checks into no-ops. Player
 * state callbacks hide the thumbnail once playback starts, stop playback that starts while the
 * fragment is hidden, and report the end of a video to the host VideoDetailActivity.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.NetUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.databinding.FragmentVideoPlayBinding;
import tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.player.YoutubePlayerView;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class VideoPlayFragment extends BaseFragment {
    private FragmentVideoPlayBinding binding;
    private VideoDetailActivity videoDetailActivity;
    private String videoSrc;
    private YoutubePlayerView youtubePlayerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a VideoDetailActivity, otherwise this cast throws when the fragment
        // attaches.
        videoDetailActivity = (VideoDetailActivity) context;
    }

    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can change before onActivityCreated has found the player, and after
        // onDestroyView has nulled it; both cases are skipped here. The hint at creation time is
        // passed to playYouTuBeVideo instead.
        if (youtubePlayerView != null) {
            if (isVisibleToUser) {
                youtubePlayerView.play();
            } else {
                youtubePlayerView.pause();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields "", which later skips the thumbnail load.
            videoSrc = bundle.getString("VideoSrc", "");
            LogUtil.d("VideoPlayFragment", "videoSrc===" + videoSrc);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_play, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!TextUtils.isEmpty(videoSrc)) {
            // Only the first id drives the thumbnail, e.g. "abc,def" loads the image for "abc",
            // while the full string is still handed to the player below.
            String[] videoSrcs = videoSrc.split(",");
            GlideUtil.loadImage(mActivity, StringUtil.getYouTuBeImageUrl(videoSrcs[0]), binding.ivVideoBg);
        }

        if (!NetUtil.isWifi(mActivity)) {
            ToastUtils.showToastTop(mActivity, getString(R.string.no_wifi_connect), 3000);
        }
        // The visibility hint is passed as the start-playing flag, and 16d / 9d gives the player's
        // aspect ratio (about 1.78).
        UIUtil.playYouTuBeVideo(mActivity, binding.flVideoPlay,
                videoSrc, getUserVisibleHint(), true, 16d / 9d, false ,
                youTubeListener);

        // The lookup runs after playYouTuBeVideo has worked on flVideoPlay; if no view with this
        // id exists, the field stays null and play, pause and cleanup are all skipped.
        youtubePlayerView = (YoutubePlayerView) binding.flVideoPlay.findViewById(R.id.youtubePlayerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view is detached from its parent before loading is stopped, JavaScript is turned off
        // and it is destroyed, so no destroyed view stays in the hierarchy.
        if (youtubePlayerView != null) {
            youtubePlayerView.removeAllViews();
            ViewParent viewParent = youtubePlayerView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(youtubePlayerView);
            }

            youtubePlayerView.stopLoading();
            youtubePlayerView.getSettings().setJavaScriptEnabled(false);
            youtubePlayerView.setTag(null);
            youtubePlayerView.clearHistory();
            youtubePlayerView.destroy();
            youtubePlayerView = null;
        }
    }

    private YoutubePlayerView.YouTubeListener youTubeListener = new YoutubePlayerView.YouTubeListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onStateChange(YoutubePlayerView.STATE state) {
            if (state == YoutubePlayerView.STATE.PLAYING) {
                // The state callback is not assumed to arrive on the main thread, so the thumbnail
                // is hidden through runOnUiThread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.ivVideoBg.setVisibility(View.GONE);
                    }
                });
            }

            // A video that starts playing while the fragment is not visible (for example an
            // off-screen pager page) is stopped rather than paused.
            if (state == YoutubePlayerView.STATE.PLAYING && youtubePlayerView != null && !getUserVisibleHint()) {
                if (youtubePlayerView.getPlayerState() == YoutubePlayerView.STATE.PLAYING ||
                        youtubePlayerView.getPlayerState() == YoutubePlayerView.STATE.PAUSED) {
                    youtubePlayerView.stop();
                }
            } else if (state == YoutubePlayerView.STATE.ENDED && videoDetailActivity != null) {
                videoDetailActivity.currentVideoPlayEnd();
            }
        }

        @Override
        public void onPlaybackQualityChange(String arg) {

        }

        @Override
        public void onPlaybackRateChange(String arg) {

        }

        @Override
        public void onError(String arg) {
        }

        @Override
        public void onApiChange(String arg) {

        }

        @Override
        public void onCurrentSecond(double second) {

        }

        @Override
        public void onDuration(double duration) {

        }

        @Override
        public void logs(String log) {

        }
    };
}
