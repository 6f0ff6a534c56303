package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView适配器基类: an optional header row, the content rows made by
 * {@link #createContentHolder} and filled by {@link #onInjectView}, an optional footer row, and a
 * load-more row shown while fewer rows than the total count are loaded.
 */
public abstract class BaseMvvmAdapter<T> extends RecyclerView.Adapter<BaseMvvmAdapter.RecyclerHolder> {

    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;
    private static final int TYPE_LOAD_MORE = -1003;
    private static final int TYPE_EMPTY = -1004;

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;

    private View headerView;
    private View footerView;
    private View loadMoreView;
    private int totalCount;
    private boolean loadFinished;
    /**
     * Set once a load has answered (a total count was given, or loading ended), so an empty list
     * can show the empty row.
     */
    private boolean loaded;

    /**
     * A row: its binding (none for a plain header, footer or load-more view) and shortcuts to the
     * views in it by id.
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public RecyclerHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RecyclerHolder(View view) {
            super(view);
            this.binding = null;
        }

        public ViewDataBinding getDataBinding() {
            return binding;
        }

        public <V extends View> V get(int viewId) {
            return (V) itemView.findViewById(viewId);
        }

        public RecyclerHolder setText(int viewId, CharSequence text) {
            TextView view = get(viewId);
            view.setText(text);
            return this;
        }

        public RecyclerHolder setImageResource(int viewId, int resId) {
            ImageView view = get(viewId);
            view.setImageResource(resId);
            return this;
        }

        public RecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            get(viewId).setOnClickListener(listener);
            return this;
        }
    }

    public BaseMvvmAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 空页面布局: the layout shown in place of the rows when the loaded list is empty; 0 for none.
     */
    protected int getEmptyId() {
        return 0;
    }

    /**
     * 空页面: the view shown in place of the rows when the loaded list is empty; by default the
     * getEmptyId layout, null for none.
     */
    protected View getEmptyView(ViewGroup parent) {
        int emptyId = getEmptyId();
        return emptyId == 0 ? null : mInflater.inflate(emptyId, parent, false);
    }

    /**
     * Makes a content row of the given view type.
     */
    public abstract RecyclerHolder createContentHolder(ViewGroup parent, int viewType);

    /**
     * The view type of the content row at a content position.
     */
    public abstract int getContentViewType(int position, T data);

    /**
     * Fills a content row from its item; position counts content rows only.
     */
    public abstract void onInjectView(RecyclerHolder holder, T data, int position);

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    /**
     * The number of rows there are in all, loaded or not; the load-more row shows while fewer are
     * loaded.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        loaded = true;
        notifyDataSetChanged();
    }

    /**
     * Loading has ended: the load-more row goes away.
     */
    public void loadSuccess() {
        loadFinished = true;
        loaded = true;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public int getContentItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private boolean showEmpty() {
        return loaded && getContentItemCount() == 0;
    }

    private boolean showLoadMore() {
        return loadMoreView != null && !loadFinished && getContentItemCount() < totalCount;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentItemCount() + (showEmpty() ? 1 : 0) + (footerView == null ? 0 : 1) + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        int content = position - getHeaderCount();
        if (content < getContentItemCount()) {
            return getContentViewType(content, mList.get(content));
        }
        if (showEmpty()) {
            if (content == 0) {
                return TYPE_EMPTY;
            }
            content--;
        }
        if (content == getContentItemCount() && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new RecyclerHolder(detach(headerView));
            case TYPE_FOOTER:
                return new RecyclerHolder(detach(footerView));
            case TYPE_LOAD_MORE:
                return new RecyclerHolder(detach(loadMoreView));
            case TYPE_EMPTY:
                View emptyView = getEmptyView(parent);
                return new RecyclerHolder(emptyView != null ? emptyView : new View(mContext));
            default:
                return createContentHolder(parent, viewType);
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        int content = position - getHeaderCount();
        if (position >= getHeaderCount() && content < getContentItemCount()) {
            onInjectView(holder, mList.get(content), content);
        }
    }
}
