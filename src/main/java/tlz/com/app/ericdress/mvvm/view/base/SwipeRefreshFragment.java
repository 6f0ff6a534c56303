/*
 * Abstract fragment base whose subclasses must supply a loadData routine.
 */
package tlz.com.app.ericdress.mvvm.view.base;

/**
 * 下拉刷新基础类
 */
public abstract class SwipeRefreshFragment extends BaseFragment {

    public abstract void loadData();
}
