/*
 * Callback receiving a MyScrollView's new and previous scroll offsets.
 */
package tlz.com.app.ericdress.custom.ctrl;

public interface ScrollViewListener {
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
}
