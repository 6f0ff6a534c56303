/*
 * Static helpers that start a Glide load of a URL, a local file or a resource id into an
 * ImageView. Each one returns without starting a request when the view is null, and the String
 * overloads also return when the URL is null or empty. Some first rewrite the URL through
 * StringUtil, for a watermark or a size, and every request caches with DiskCacheStrategy.ALL. The
 * variants differ in placeholder, error image, scaling, animation and listener.
 * loadIntoUseFitWidth also resizes the view's height from the image once it has loaded.
 */
package tlz.com.app.ericdress.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.BgUtil;

public class GlideUtil {
	/**
	 * Paired with IMG_HEIGHT_MIDDLE, this gives a 270 by 360 size, which is a 3:4 portrait ratio.
	 */
	public static final int IMG_WIDTH_MIDDLE = 270;
	public static final int IMG_HEIGHT_MIDDLE = 360;

	/**
	 * The URL is rewritten by StringUtil.waterMarkImageUrl before loading. When the method returns
	 * early, no request is made, so the listener is never called.
	 */
	public static void loadWeddingImage(String url, ImageView view, RequestListener<String, GlideDrawable> listener) {
		if (TextUtils.isEmpty(url) || view == null) {
			return;
		}
		String updpateUrl = StringUtil.waterMarkImageUrl(url);
		Glide.with(view.getContext())
				.load(updpateUrl)
				.listener(listener)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.fitCenter()
				.into(view);
	}

	public static void loadWaterImage(String url, ImageView view, RequestListener<String, GlideDrawable> listener) {
		if (TextUtils.isEmpty(url) || view == null) {
			return;
		}
		String updpateUrl = url;
		// A URL that already contains "watermark/" is loaded as given. Any other URL is passed
		// through StringUtil.onlyWaterMarkImageUrl first.
		if (!url.contains("watermark/")) {
			updpateUrl = StringUtil.onlyWaterMarkImageUrl(url);
		}
		Glide.with(view.getContext())
				.load(updpateUrl)
				.listener(listener)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.fitCenter()
				.into(view);
	}

	/**
	 * The URL is rewritten by StringUtil.updateImageUrl for the requested width and height. A flat
	 * color placeholder shows while loading, and crossFade blends the image in.
	 */
	public static void loadProductImage(Context context, String url, int width, int height, ImageView view){
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		String updpateUrl = StringUtil.updateImageUrl(url, width, height);
		Glide.with(view.getContext()).
				load(updpateUrl).
				placeholder(R.color.f2f2f2).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				crossFade().
				into(view);
	}

	/**
	 * Unlike the overload above, the placeholder is chosen per list position by
	 * BgUtil.getBacRes(position), and dontAnimate swaps the image in without a fade.
	 */
	public static void loadProductImage(Context context, String url, int width, int height, ImageView view ,int position){
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		String updpateUrl = StringUtil.updateImageUrl(url, width, height);
		Glide.with(view.getContext()).
				load(updpateUrl).
				placeholder(BgUtil.getBacRes(position)).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				dontAnimate().
				into(view);
	}

	/**
	 * The URL is loaded unchanged, with a position-based placeholder.
	 */
	public static void loadWithBac(String url, ImageView view, int position ){
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.placeholder(BgUtil.getBacRes(position))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into(view);
	}

	/**
	 * Same as the position variant, but the placeholder comes from the no-argument
	 * BgUtil.getBacRes().
	 */
	public static void loadWithBac(String url, ImageView view){
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.placeholder(BgUtil.getBacRes())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into(view);
	}


	/**
	 * The URL is resized through StringUtil.updateImageUrl. No error drawable is set, so a failed
	 * load keeps Glide's default failure handling.
	 */
	public static void loadImage(Context context, String url, int width, int height, ImageView view) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		String updpateUrl =  StringUtil.updateImageUrl(url, width, height);
		Glide.with(view.getContext())
				.load(updpateUrl)
				.placeholder(BgUtil.getBacRes(0))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(view);
	}


	/**
	 * The URL is resized, and the listener sees success or failure. There is no placeholder, and
	 * fitCenter scales the image to fit inside the view.
	 */
	public static void loadImage(Context context, String url, int width, int height, ImageView view, RequestListener<String, GlideDrawable> listener) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		String updpateUrl =  StringUtil.updateImageUrl(url, width, height);
		Glide.with(view.getContext())
				.load(updpateUrl)
				.listener(listener)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.fitCenter()
				.into(view);
	}

	/**
	 * The URL is loaded unchanged, with a listener and fitCenter.
	 */
	public static void loadImage(Context context, String url,  ImageView view, RequestListener<String, GlideDrawable> listener) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.listener(listener)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.fitCenter()
				.into(view);
	}

	/**
	 * The same drawable serves as both placeholder and error image, so a failed load looks the
	 * same as one still in progress.
	 */
	public static void loadImage(Context context, String url, ImageView view) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.placeholder(BgUtil.getBacRes(0))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(BgUtil.getBacRes(0))
				.dontAnimate()
				.into(view);

	}

	public static void loadImage(ImageView view, String url) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.placeholder(BgUtil.getBacRes())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(BgUtil.getBacRes())
				.dontAnimate()
				.into(view);
	}


	/**
	 * Only view and file are checked for null. centerCrop fills the view and trims the overflow.
	 */
	public static void loadImage(Context context, File file, ImageView view) {
		if( view == null || file == null ){
			return;
		}
		Glide.with(view.getContext())
				.load(file)
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into(view);
	}

	/**
	 * The int argument goes to Glide's load(Integer) overload, which treats it as an Android
	 * resource id. An int cannot be empty, so only the view is checked.
	 */
	public static void loadImage(Context context, int url, ImageView view) {
		if(view == null ){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into(view);
	}

	/**
	 * default_headimg is shown both while loading and on failure, and the zoom_in animation plays
	 * when the image arrives.
	 */
	public static void loadUserImage(Context context, String url, ImageView view) {
		if(TextUtils.isEmpty(url) || view == null){
			return;
		}
		Glide.with(view.getContext())
				.load(url)
				.placeholder(R.mipmap.default_headimg)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.animate(R.anim.zoom_in)
				.error(R.mipmap.default_headimg)
				.into(view);
	}

	/**
	 * Sizes the view so that its height follows the image's aspect ratio at the view's current
	 * width. The load is skipped when a BaseActivity context reports isDestroyed, because Glide
	 * refuses to start a load for a destroyed activity.
	 */
	public static void loadIntoUseFitWidth(final Context context, final String imageUrl, final ImageView imageView) {
		if (TextUtils.isEmpty(imageUrl) || imageView == null || context == null) {
			return;
		}

		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
			if (baseActivity.isDestroyed()) {
				return;
			}
		}

		Glide.with(context).load(imageUrl)
				.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
						// Returning false lets Glide carry on with its own failure handling.
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						// FIT_XY stretches the drawable to the recomputed bounds exactly, so no
						// scaling letterboxes it.
						if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						}
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						// The view must already have been laid out. With a width of 0, the height
						// shrinks to just the vertical padding. Example: a width of 1080 with 20
						// px padding on each side gives vw = 1040. A 520×780 image then gives a
						// scale of 2.0 and vh = 1560, so params.height = 1560 plus the top and
						// bottom padding.
						int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
						float scale = (float) vw / (float) resource.getIntrinsicWidth();
						int vh = Math.round(resource.getIntrinsicHeight() * scale);
						params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
						imageView.setLayoutParams(params);
						// Returning false lets Glide still set the drawable into the view after
						// the height change.
						return false;
					}
				})
				.into(imageView);
	}

	/**
	 * Unlike the first overload, this one loads through the view's own context and has no
	 * destroyed-activity check. loadFinishedListener must be non-null. It is called only after a
	 * successful load and resize, never from onException.
	 */
	public static void loadIntoUseFitWidth(final Context context, final String imageUrl, final ImageView imageView, final OnLoadFinishedListener loadFinishedListener) {
		if(TextUtils.isEmpty(imageUrl) || imageView == null){
			return;
		}

		Glide.with(imageView.getContext()).load(imageUrl)
				.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						if (imageView != null) {

							if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
								imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							}
							ViewGroup.LayoutParams params = imageView.getLayoutParams();
							int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
							float scale = (float) vw / (float) resource.getIntrinsicWidth();
							int vh = Math.round(resource.getIntrinsicHeight() * scale);

							params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
							imageView.setLayoutParams(params);
							loadFinishedListener.onFinished();
						}
						return false;
					}
				})
				.into(imageView);
	}
	/**
	 * Callback that runs once the image is ready and the view height has been set.
	 */
	public interface OnLoadFinishedListener {
		public abstract void onFinished();
	}

}
