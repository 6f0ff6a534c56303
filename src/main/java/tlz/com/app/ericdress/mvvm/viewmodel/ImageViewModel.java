/*
 * Data-binding adapters that load images into ImageViews with Glide from layout attributes. Remote
 * images show the BgUtil background resource while loading and on error. Two adapters share the
 * imageUrl attribute: data binding chooses the String or int version from the type of the bound
 * expression.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.utils.BgUtil;

/**
 * 图片ViewModel
 */

public class ImageViewModel {
    /**
     * 通过xml控制图片异步加载
     *
     * @param imageView
     * @param url
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The non-short-circuit | evaluates both checks but gives the same result as ||.
            if (url.contains("http://") | url.contains("https://")) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .placeholder(BgUtil.getBacRes())
                        .error(BgUtil.getBacRes())
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
            }
        } else {
            imageView.setImageResource(R.mipmap.default_headimg);
        }
    }

    /**
     * 订单图片
     *
     * @param imageView
     * @param url
     */
    @BindingAdapter(value = {"orderImage"})
    public static void orderImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Same checks as loadImage, but no disk cache strategy is set, so Glide's default
            // applies.
            if (url.contains("http://") | url.contains("https://")) {
                Glide.with(imageView.getContext())
                        .load(url).placeholder(BgUtil.getBacRes())
                        .dontAnimate()
                        .error(BgUtil.getBacRes())
                        .into(imageView);
            }
        } else {
            imageView.setImageResource(R.mipmap.default_headimg);
        }
    }
    /**
     * 加载资源图片
     *
     * @param imageView
     * @param res
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView imageView, int res) {
        // Any exception thrown while starting the load is swallowed, leaving the current image in
        // place.
        try {
            Glide.with(imageView.getContext())
                    .load(res)
                    .asBitmap().into(imageView);
        }catch (Exception e){}
    }

    /**
     * 商品列表图片
     */
    @BindingAdapter(value = {"productListImg"})
    public static void productListImg(ImageView imageView, String url) {
        // There is no empty or scheme check here. The url is passed with 270 and 360 to
        // StringUtil.updateImageUrl, and whatever it returns goes to Glide.
        String updateImageUrl = StringUtil.updateImageUrl(url, 270, 360);
        Glide.with(imageView.getContext())
                .load(updateImageUrl)
                .placeholder(BgUtil.getBacRes())
                .error(BgUtil.getBacRes())
                .fitCenter()
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }
}
