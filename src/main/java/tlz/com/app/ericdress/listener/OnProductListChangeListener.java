/*
 * Callbacks a product list uses for paired show and hide calls, up and down scroll calls, and a
 * three-number count update.
 */
package tlz.com.app.ericdress.listener;

public interface OnProductListChangeListener
{
    void showdobber();
    void hidedobber();
    void scrollDown();
    void scrollUp();
    void setCount(int pager, int bought, int selected);
}
