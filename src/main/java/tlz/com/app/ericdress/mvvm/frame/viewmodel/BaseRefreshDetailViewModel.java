/*
 * Detail-page view-model base that adds pull-to-refresh. One listener is created with the object
 * and returned by getOnRefreshListener. That same instance calls onLoad each time
 * SwipeRefreshLayout reports a refresh.
 */
package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 详细页面ViewModel基类（下拉刷新）
 */

public abstract class BaseRefreshDetailViewModel extends BaseDetailViewModel {

    /**
     * DataBinding下拉刷新监听实例
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onLoad();
        }
    };

    /**
     * 实例化ViewModel基类
     *
     * @param clazz 对应View的Class
     */
    public BaseRefreshDetailViewModel(Class clazz) {
        super(clazz);
    }

    /**
     * 得到数据下拉刷新的事件回调函数
     */
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

}
