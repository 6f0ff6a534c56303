/*
 * Builds one full-screen page per review image. instantiateItem inflates a page the first time its
 * position is asked for: it attaches a zoomable controller to the image, routes taps to
 * toggleDescription, starts the image load, and caches the finished view by position. destroyItem
 * only takes the view out of the pager, so a later visit to the same position adds the cached view
 * back without inflating or loading again. Taps on any page flip one shared flag and pass the new
 * value to the registered listener, which shows or hides the text.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.custom.Ex.photoviewEx.PhotoViewAttacherEx;
import tlz.com.app.ericdress.models.ResultModel.ProductSingleImgReviewsListModel;

/**
 * Full-screen pages of review images, one zoomable image per review model. A tap on an image
 * hides the review text under it, the next tap shows it again.
 */
public class ShowLargeImageViewPagerAdapter extends PagerAdapter {

    public interface OnLargeImageClickListener {
        void setShowDescription(boolean isShow);
    }

    /**
     * Used for inflating pages and for the image loads.
     */
    private Context context;
    private List<ProductSingleImgReviewsListModel> models;
    /**
     * Pages by position, kept after destroyItem so that revisiting a page reuses its view and its
     * already loaded image.
     */
    private SparseArray<View> cacheView = new SparseArray<>();
    private OnLargeImageClickListener onLargeImageClickListener;
    /**
     * The text starts shown, and one flag serves every page.
     */
    private boolean isShowDescription = true;

    public ShowLargeImageViewPagerAdapter(Context context, List<ProductSingleImgReviewsListModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnLargeImageClickListener(OnLargeImageClickListener onLargeImageClickListener) {
        this.onLargeImageClickListener = onLargeImageClickListener;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = cacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            final PhotoViewAttacherEx photoViewAttacherEx = new PhotoViewAttacherEx(image);
            // Allows zooming in to five times the fitted size.
            photoViewAttacherEx.setMaximumScale(5.0f);
            PhotoViewAttacherEx.OnPhotoTapListener tapListener = new PhotoViewAttacherEx.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap on the image and a tap beside it both flip the text.
                    toggleDescription();
                }

                @Override
                public void onOutsidePhotoTap() {
                    toggleDescription();
                }
            };
            photoViewAttacherEx.setOnPhotoTapListener(tapListener);
            GlideUtil.loadImage(context, models.get(position).getImage(), image, new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false lets the loader handle the failure in its usual way.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Gives the zoom controller the loaded drawable so its scaling matches the new
                    // image; returning false still lets the loader set the drawable on the view.
                    photoViewAttacherEx.update(resource);
                    return false;
                }
            });
            cacheView.put(position, view);
        }
        container.addView(view);
        return view;
    }

    private void toggleDescription() {
        // The flag flips even with no listener set. Starting from true, the first tap sends false
        // and the next tap sends true.
        isShowDescription = !isShowDescription;
        if (onLargeImageClickListener != null) {
            onLargeImageClickListener.setShowDescription(isShowDescription);
        }
    }
}
