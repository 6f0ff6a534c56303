package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import retrofit2.Call;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.mvvm.frame.callback.HttpServiceCallBack;
import tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport;

/**
 * 列表ViewModel基类: the items a bound RecyclerView shows, each bound to the item layout as
 * "viewModel", followed by footer rows; the pages loaded through {@link #onLoadListHttpRequest()}
 * (page 1 first), and loading more when the list is scrolled to its end.
 */
public abstract class BaseRecyclerViewModel extends BaseViewModel {

    /**
     * 首页页码
     */
    public static final int FIRST_PAGE = 1;

    public final ObservableList<Object> items = new ObservableArrayList<>();
    protected final ObservableBoolean hasMore = new ObservableBoolean(false);
    protected int page = FIRST_PAGE;
    protected boolean loading;

    private final int itemLayoutId;
    private final List<Footer> footers = new ArrayList<>();
    private LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.ItemDecoration itemDecoration;

    private static final class Footer {
        final int layoutId;
        final Object data;

        Footer(int layoutId, Object data) {
            this.layoutId = layoutId;
            this.data = data;
        }
    }

    /**
     * Items use the item layout; footer rows use their own layout, bound to their data.
     */
    private final ItemViewSelector<Object> itemViews = new ItemViewSelector<Object>() {
        @Override
        public void select(ItemView itemView, int position, Object item) {
            for (Footer footer : footers) {
                if (footer.data == item) {
                    itemView.set(BR.viewModel, footer.layoutId);
                    return;
                }
            }
            itemView.set(BR.viewModel, itemLayoutId);
        }

        @Override
        public int viewTypeCount() {
            return footers.size() + 1;
        }
    };

    /**
     * A tap on a row other than a footer goes to {@link #onItemClick}.
     */
    public final RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            if (position >= 0 && position < getContentSize()) {
                onItemClick(recyclerView, position, v, items.get(position));
            }
        }
    };

    /**
     * Loads the next page when the last row comes into view and more pages remain.
     */
    public final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager && dy > 0) {
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last >= manager.getItemCount() - 1 && hasMore.get() && !loading) {
                    onLoadMore();
                }
            }
        }
    };

    /**
     * The list answer: its rows replace the list on the first page and are added after it on
     * later pages.
     */
    public HttpServiceCallBack callBack = new HttpServiceCallBack<Object>() {
        @Override
        public void onHttpSuccess(Object data, String message) {
            setStatusError(false);
            setStatusNetworkError(false);
            onLoadListSuccess(data);
        }

        @Override
        public void onHttpFail(int errorCode, String errorMessage) {
            setStatusError(true);
            onLoadListFail();
        }

        @Override
        public void onHttpComplete() {
            loading = false;
            setStatusLoading(false);
            setRefreshing(false);
            onLoadListComplete();
        }

        @Override
        public void onNetWorkError() {
            setStatusNetworkError(true);
            onLoadListFail();
            onNetError();
        }
    };

    public BaseRecyclerViewModel(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * The request for the current page, or null when the list is filled by other means.
     */
    public abstract Call<String> onLoadListHttpRequest();

    public abstract void onItemClick(View v, int position, View itemView, Object item);

    /**
     * 网络错误: the list request could not reach the server.
     */
    public void onNetError() {
    }

    /**
     * 加载第一页
     */
    @Override
    public void onLoad() {
        onListRefresh();
    }

    /**
     * 刷新: loads the first page again.
     */
    public void onListRefresh() {
        page = FIRST_PAGE;
        setRefreshing(true);
        loadPage();
    }

    /**
     * 加载更多: loads the page after the current one.
     */
    public void onLoadMore() {
        page++;
        loadPage();
    }

    private void loadPage() {
        Call<String> call = onLoadListHttpRequest();
        if (call == null) {
            setRefreshing(false);
            return;
        }
        loading = true;
        call.enqueue(callBack);
    }

    /**
     * Puts the answer's rows into the list: the answer itself when it is a list, else the list its
     * first list-valued getter returns.
     */
    protected void onLoadListSuccess(Object data) {
        List<?> rows = rowsOf(data);
        if (isFirstPage()) {
            items.clear();
            footers.clear();
        }
        int at = getContentSize();
        items.addAll(at, rows);
        hasMore.set(!rows.isEmpty());
        setStatusEmpty(getContentSize() == 0);
    }

    protected void onLoadListFail() {
        if (!isFirstPage()) {
            page--;
        }
    }

    /**
     * Runs after every answer: keeps a loading footer while more pages remain.
     */
    public void onLoadListComplete() {
    }

    static List<?> rowsOf(Object data) {
        if (data == null) {
            return new ArrayList<>();
        }
        if (data instanceof List) {
            return (List<?>) data;
        }
        for (Method method : data.getClass().getMethods()) {
            if (method.getParameterTypes().length == 0 && List.class.isAssignableFrom(method.getReturnType())
                    && method.getName().startsWith("get")) {
                try {
                    Object rows = method.invoke(data);
                    return rows == null ? new ArrayList<>() : (List<?>) rows;
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }
        }
        return new ArrayList<>();
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    public ObservableBoolean getHasMore() {
        return hasMore;
    }

    public ObservableList<Object> getItems() {
        return items;
    }

    public ItemViewSelector<Object> getItemViews() {
        return itemViews;
    }

    private int getContentSize() {
        return items.size() - footers.size();
    }

    public int getFooterSize() {
        return footers.size();
    }

    /**
     * Adds a footer row with its own layout, bound to data, after the items.
     */
    public void addFooter(int layoutId, Object data) {
        footers.add(new Footer(layoutId, data));
        items.add(data);
    }

    public void removeFooters() {
        for (Footer footer : footers) {
            items.remove(footer.data);
        }
        footers.clear();
    }

    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManagers.LayoutManagerFactory layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }
}
