/*
 * RecyclerView that asks a listener for more data as scrolling nears the end of the adapter's
 * items. onScrolled reads the last visible position from the layout manager. When that position
 * sits a set distance from the end and no load is pending, it sets a loading flag and calls
 * onLoadMore, and the caller must call finishLoadMore when the load ends or no further requests
 * fire. A total count is cached and passed to a BaseMvvmAdapter when one is attached and whenever
 * the count changes.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;

/**
 * recyclerview 滑动自动加载
 */

public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    private BaseMvvmAdapter mAdapter;
    private int totalCount = 0;
    private int autoLoadMorePositon = 8;
    private boolean isLoading = false;
    private int spanCount = 0;

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof BaseMvvmAdapter) {
            mAdapter = (BaseMvvmAdapter) adapter;
            // A count of 0 is treated as unset and is not pushed to the adapter; setTotalCount
            // pushes any value.
            if (totalCount != 0) {
                mAdapter.setTotalCount(totalCount);
            }
        }
        super.setAdapter(adapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int lastVisibleItemPosition = 0;
        LayoutManager layoutManager = getLayoutManager();
        // Grid is tested before Linear because GridLayoutManager is a subclass of
        // LinearLayoutManager; any other layout manager leaves the position at 0.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            spanCount = gridManager.getSpanCount();
            lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
            mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager SGLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisiblePositions = new int[SGLayoutManager.getSpanCount()];
            SGLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
            // Staggered grids report one last position per span, and the largest one is used.
            lastVisibleItemPosition = findMax(lastVisiblePositions);
        }
        // With the default distance of 8, a load fires only when the last visible position is
        // exactly 8, 9 or 10 short of the item count; for 40 items that means position 32, 31 or
        // 30. Lists of 8 or fewer items never trigger a load.
        if (mAdapter != null) {
            //距末尾 autoLoadMorePositon 附近时触发加载更多
            if (!isLoading
                    && mAdapter.getItemCount() > autoLoadMorePositon
                    && (lastVisibleItemPosition == (mAdapter.getItemCount() - autoLoadMorePositon)
                    || lastVisibleItemPosition == (mAdapter.getItemCount() - autoLoadMorePositon - 1)
                    || lastVisibleItemPosition == (mAdapter.getItemCount() - autoLoadMorePositon - 2))) {
                if (loadMoreListener != null) {
                    // The flag is set only when a listener exists, and it stays set until
                    // finishLoadMore is called.
                    isLoading = true;
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        if (mAdapter != null) {
            mAdapter.setTotalCount(totalCount);
        }
    }

    private int findMax(int... nums) {
        // The scan starts at 0, so a null or empty array, or spans that report -1 for no visible
        // item, give 0.
        int max = 0;
        if (nums != null) {
            for (int num : nums) {
                if (num > max) max = num;
            }
        }
        return max;
    }

    public void finishLoadMore() {
        isLoading = false;
    }

    /**
     * Changes the distance from the end that onScrolled checks; it applies from the next scroll
     * event.
     */
    public void setAutoLoadMorePositon(int positon) {
        this.autoLoadMorePositon = positon;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(@NonNull LoadMoreRecyclerView recyclerView);
    }

}
