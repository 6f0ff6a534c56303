/*
 * Contract for a host that loads data, reports or changes whether it is refreshing, and dismisses
 * an animation.
 */
package tlz.com.app.ericdress.listener;

public interface ISwipeRefreshListener {
    void loadData();
    void setRefresh(boolean refreshing);
    boolean isRefreshing();
    void dismissAnimation();
}
