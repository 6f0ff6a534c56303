/*
 * Shows a gallery detail page that holds either an image or a video, along with same and similar
 * SPU lists. onCreate reads either a GalleryListBean or a bare galleryId from the intent, renders
 * the bean at once if present, then asks BuyersShowActivityViewModel to fetch the full gallery
 * info through callback. The callback toggles the video area, loads the preview image, passes the
 * data to showUI and merges the SPU lists for price loading. A failed or unsuccessful response
 * shows a no-network overlay whose reload repeats the fetch. A scroll listener fades the title bar
 * in, and RxBus event 901 refreshes favorites.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.databinding.ActivityBuyersShowBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.GalleryInfoResultModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.player.YoutubePlayerView;
import tlz.com.app.ericdress.mvvm.viewmodel.activity.BuyersShowActivityViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * 图库详情
 */
public class BuyersShowActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBuyersShowBinding binding;
    private BuyersShowActivityViewModel viewModel;
    private int galleryId;
    private int pathType;
    private GalleryListBean galerryInfoModel;
    private OnRecyclerViewScrollListener scrollListener;
    /**
     * The loading dialog is dismissed first in both paths. A status other than 200 ends with a
     * toast, while a 200 that parses to a missing or unsuccessful JsonModel shows the reload
     * overlay instead.
     */
    private retrofit2.Callback callback = new retrofit2.Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(BuyersShowActivity.this);
            if (response.code() != 200) {
                ToastUtils.showToast(R.string.no_network);
                return;
            }

            // The body is turned back into a string and parsed into a JsonModel whose data is a
            // GalleryInfoResultModel.DataBean. An empty string ends here with nothing shown.
            String responseStr = response.body().toString();
            if (TextUtils.isEmpty(responseStr)) return;
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), GalleryInfoResultModel.DataBean.class);
            if (jsonModel != null && jsonModel.getSuccess()) {
                GalleryInfoResultModel.DataBean dataBean = (GalleryInfoResultModel.DataBean) jsonModel.getData();
                if (dataBean == null) return;
                String urlPath = "";
                galerryInfoModel = dataBean.getGalerryInfoModel();
                // 视频类型：显示视频区域
                if (galerryInfoModel != null && galerryInfoModel.getUrlPathType() == 1) {
                    // executePendingBindings applies the new variable to the views immediately, so
                    // they are updated before showVideoUI runs.
                    binding.flGalleryVideo.setVisibility(View.VISIBLE);
                    binding.setVariable(10, dataBean);
                    binding.executePendingBindings();
                    viewModel.showVideoUI(galerryInfoModel);
                } else {
                    binding.flGalleryVideo.setVisibility(View.GONE);
                }

                if (galerryInfoModel != null) {
                    // Type 0 passes the image URL through updateImageUrl, and type 1 fills the
                    // extracted video id into a thumbnail URL template. Any other type leaves
                    // urlPath empty before it is handed to GlideUtil.
                    if (galerryInfoModel.getUrlPathType() == 0) {
                        urlPath = StringUtil.updateImageUrl(galerryInfoModel.getUrlPath());
                    } else if (galerryInfoModel.getUrlPathType() == 1) {
                        String url = "https://i.ytimg.com/vi/%s/hqdefault.jpg";
                        String id = StringUtil.getYouToBeVideoId(dataBean.getGalerryInfoModel().getUrlPath());
                        urlPath = String.format(url, id);
                    }
                    GlideUtil.loadImage(binding.galleryMini, urlPath);
                }
                viewModel.showUI(dataBean);
                // Same-SPU items come first, then similar ones. A null list is skipped, so two
                // null lists give an empty list to initPrice.
                List<MongoDBSpuListModel> datas = new ArrayList<MongoDBSpuListModel>();
                if(dataBean.getSameSpuList() != null){
                    datas.addAll(dataBean.getSameSpuList());
                }
                if(dataBean.getSimilarSpuList() != null){
                    datas.addAll(dataBean.getSimilarSpuList());
                }
                PassportModel.initPrice(datas, new MongoDBSpuListModel.MongoReciver() {
                    @Override
                    public void onPriceGet(List<MongoDBSpuListModel> datas) {
                    }
                });
            } else {
                // Reload goes through initData, which shows the loading dialog again and reuses
                // this same callback.
                NoNetUtil.showNoNet(binding.flCollectionContainer, new NoNetUtil.OnReloadListener() {
                    @Override
                    public void onReload() {
                        initData();
                    }
                });
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(BuyersShowActivity.this);
            NoNetUtil.showNoNet(binding.flCollectionContainer, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity");
        super.onCreate(savedInstanceState);
        RxBus.register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buyers_show);
        viewModel = new BuyersShowActivityViewModel();
        getIntentData();
        initView();
        initData();
        initListener();
    }

    /**
     * This needs binding already set because it toggles flGalleryVideo, and it must run before
     * initData because it sets galleryId. A parcelled bean wins over the galleryId extra; with
     * neither, galleryId stays 0 and no request is sent.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            pathType = intent.getIntExtra("pathType", 0);
            viewModel.pathType = pathType;
            galerryInfoModel = intent.getParcelableExtra("galleryListBean");
            if (galerryInfoModel != null) {
                galleryId = galerryInfoModel.getID();
                if (galerryInfoModel.getUrlPathType() == 1) {
                    binding.flGalleryVideo.setVisibility(View.VISIBLE);
                }else {
                    binding.flGalleryVideo.setVisibility(View.GONE);
                }
            } else {
                galleryId = intent.getIntExtra("galleryId", 0);
            }
            viewModel.galleryId = galleryId;
        }
    }

    private void initView() {
        // The title bar starts invisible and is faded in by the scroll listener.
        binding.titleBar.setAlpha(0);
        viewModel.setActivity(this);
        viewModel.setRecyclerView(binding.recyclerView);
        viewModel.setMiNiImage(binding.tlzSquareImageView);
        viewModel.setBinding(binding);
        // A bean from the intent is shown at once with null SPU lists, so the page has content
        // while the full info loads.
        if (galerryInfoModel != null) {
            GalleryInfoResultModel.DataBean dataBean = new GalleryInfoResultModel.DataBean();
            dataBean.setGalerryInfoModel(galerryInfoModel);
            dataBean.setSameSpuList(null);
            dataBean.setSimilarSpuList(null);
            viewModel.showUI(dataBean);
        }
    }

    private void initData() {
        // A galleryId of 0 means there is nothing to look up, so no dialog is shown and no request
        // is made.
        if (viewModel != null && galleryId != 0) {
            LoadDialog.show(this);
            viewModel.http_getGalleryInfo(this, galleryId, callback);
        }
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(this);
        scrollListener = new OnRecyclerViewScrollListener() {
            @Override
            public void onRecyclerViewScroll(float percent) {
                // 视频类型的就不动了
                if (galerryInfoModel != null && galerryInfoModel.getUrlPathType() == 1) return;

                // percent is read on a 0–100 scale: 40 gives alpha 0.4, and anything over 100 is
                // clamped to 1. Video galleries return early above and leave the bar's alpha as it
                // was.
                if (percent > 100) {
                    binding.titleBar.setAlpha(1);
                } else {
                    binding.titleBar.setAlpha(percent / 100);
                }
            }
        };

        binding.titleBar.setOnClickListener(this);
        viewModel.setScrollListener(scrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * POSTING delivers on the thread that posted the event. Only EVENT_901 is acted on, by telling
     * the view model that favorites changed; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateFavoriteIcon(RxInfo rxInfo) {
        if (rxInfo.getType() == RxInfo.EVENT_901) {
            if (this.viewModel != null) this.viewModel.notifyFavoriteChanged();
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The player is looked up inside the video container and destroyed only when present. The
        // view model is torn down before super, and unregistering from RxBus comes last.
        this.callback = null;
        YoutubePlayerView youtubePlayerView = (YoutubePlayerView) binding.galleryVideoContainer.findViewById(R.id.youtubePlayerView);
        if (youtubePlayerView != null) {
            youtubePlayerView.destroy();
        }
        if(viewModel != null){
            viewModel.onDestroy();
        }
        super.onDestroy();
        RxBus.unregister(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.BuyersShowActivity");
        super.onStart();
    }

    /**
     * Implemented in initListener and handed to the view model through setScrollListener; a
     * percent of 100 or more gives a fully opaque title bar.
     */
    public static interface OnRecyclerViewScrollListener {
        public void onRecyclerViewScroll(float percent);
    }
}
