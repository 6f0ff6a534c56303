/*
 * Fetches one page of videos for a category and binds a video item's picture and tap action in
 * data-bound layouts. getLeiMuVideoList packs its arguments into a request with a fixed page size
 * and hands it to VideoShowFragmentModel, which reports back through the supplied Retrofit
 * callback. The view model keeps no results itself. setVideoImage is static so the data-binding
 * framework can call it for any ImageView that carries the setVideoImage attribute, without a view
 * model instance.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import retrofit2.Callback;

import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.models.RequestModel.VideoShowRequestModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.model.fragment.VideoShowFragmentModel;
import tlz.com.app.ericdress.mvvm.view.activity.VideoDetailActivity;

public class VideoShowViewModel extends BaseViewModel {
    /**
     * Page size sent with every request; callers choose only the page index.
     */
    private int pageSize = 20;
    private VideoShowFragmentModel model;
    public VideoShowViewModel() {
        super();
        model = new VideoShowFragmentModel();
    }


    /**
     * 请求类目视频列表
     */
    public void getLeiMuVideoList(Context context, int leiMuId, boolean isNew, int pageIndex, Callback callback) {
        VideoShowRequestModel requestModel = new VideoShowRequestModel();
        requestModel.setLeiMuId(leiMuId);
        requestModel.setNew(isNew);
        requestModel.setPageIndex(pageIndex);
        requestModel.setPageSize(pageSize);

        // No response handling happens here; success and failure both reach the caller's callback.
        model.getLeiMuVideoList(context, requestModel, callback);
    }

    @BindingAdapter("setVideoImage")
    public static void setVideoImage(ImageView imageView, final MongoDBSpuListModel mongoDBSpuListModel) {
        // With a null item nothing is loaded and no listener is set, so a recycled ImageView keeps
        // its previous picture and click target.
        if (mongoDBSpuListModel != null) {
            if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                // A non-empty images array takes precedence over the single image field. All three
                // branches request the image at 270x360.
                GlideUtil.loadProductImage(imageView.getContext(), mongoDBSpuListModel.getImages()[0], GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, imageView);
            } else if (!TextUtils.isEmpty(mongoDBSpuListModel.getImage())) {
                GlideUtil.loadProductImage(imageView.getContext(), mongoDBSpuListModel.getImage(), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, imageView);
            } else {
                // Neither field has a value, so an empty URL is passed and the outcome is left to
                // GlideUtil.
                GlideUtil.loadProductImage(imageView.getContext(), "", GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, imageView);
            }
            // The listener captures this item, so each rebinding replaces it with one that opens
            // the detail screen for the newly bound item.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(view.getContext(), VideoDetailActivity.class);
                    // The whole item travels under this key, and any reader of the extra must use
                    // the same string.
                    i.putExtra("MongoDBSpuListModel", mongoDBSpuListModel);
                    view.getContext().startActivity(i);
                }
            });
        }
    }
}
