package tlz.com.app.ericdress.mvvm.view.adapter;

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

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.Ex.photoviewEx.PhotoViewAttacherEx;

/**
 * Pages of ScaleImagesActivity: one zoomable image per URL, in the order of the SparseArray's
 * keys. setHasPadding and setCut must be called before the pager asks for its first page.
 */
public class ScaleImagesViewPageAdapter extends PagerAdapter {

    private Context context;
    private SparseArray<String> mImageUrls;
    private SparseArray<View> cacheView;
    /**
     * Leaves a 15dp margin around each image.
     */
    private boolean hasPadding = false;
    /**
     * Loads each image cut to the screen's width instead of at its own size.
     */
    private boolean cut = false;

    public ScaleImagesViewPageAdapter(Context context, SparseArray<String> mImageUrls) {
        this.context = context;
        this.mImageUrls = mImageUrls;
        cacheView = new SparseArray<>(mImageUrls.size());
    }

    public void setHasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A page is built once and cached, so paging back shows it without loading it again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = cacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            if (hasPadding) {
                int padding = ToolsUtil.dip2px(context, 15);
                image.setPadding(padding, padding, padding, padding);
            }
            final PhotoViewAttacherEx photoViewAttacherEx = new PhotoViewAttacherEx(image);
            photoViewAttacherEx.setMaximumScale(5.0f);
            String url = mImageUrls.valueAt(position);
            if (cut) {
                url = StringUtil.updateImageUrl(url);
            }
            GlideUtil.loadImage(context, url, image, new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The loaded size is needed to fit the image into the view before zooming.
                    photoViewAttacherEx.update(resource);
                    return false;
                }
            });
            cacheView.put(position, view);
        }
        container.addView(view);
        return view;
    }
}
