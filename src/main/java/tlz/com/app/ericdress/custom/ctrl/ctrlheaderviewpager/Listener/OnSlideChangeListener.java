package tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.Listener;

/**
 * The header pager's name for the slide listener of TlzHeadScrollLayoutConfig, which holds its
 * methods: upSlide() when the finger moves up, downSlide() when it moves down.
 */
public interface OnSlideChangeListener extends tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig.OnSlideChangeListener {
}
