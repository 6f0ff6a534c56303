/*
 * Declares two callbacks, one for a downward slide and one for an upward slide.
 */
package tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig;

public interface OnSlideChangeListener {

    void downSlide();

    void upSlide();
}
