/*
 * Callback that is asked to load the given image source into a banner's ImageView.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener;

import android.widget.ImageView;

/**
 * Banner 加载图像的时候用的监听器
 */

public interface OnLoadImageListener {
    void OnLoadImage(ImageView view, Object url);
}
