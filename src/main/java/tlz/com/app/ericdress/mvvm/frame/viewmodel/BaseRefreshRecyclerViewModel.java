/*
 * Exposes one pull-to-refresh listener to data binding on top of BaseListViewModel. Each pull
 * calls onListRefresh, so that method decides what a refresh loads.
 */
package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 列表ViewModel基类（下拉刷新）
 */
public abstract class BaseRefreshRecyclerViewModel extends BaseListViewModel {

    /**
     * DataBinding下拉刷新监听实例: a pull reloads the first page.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onListRefresh();
        }
    };

    public BaseRefreshRecyclerViewModel(int itemLayoutId) {
        // The row layout id goes to BaseListViewModel unchanged.
        super(itemLayoutId);
    }

    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }
}
