/*
 * Callback that receives the position of the banner item that was clicked.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrlbanner.listener;

/**
 * Banner 被点击的时候使用的监听器
 */

public interface OnBannerListener {
    void OnBannerClick(int position);
}
