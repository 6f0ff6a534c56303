package tlz.com.app.ericdress.custom.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView adapter with an optional header row before the data rows and an optional footer
 * row after them. After loadEmpty(), a list without data rows shows the empty view from
 * getEmptyView in their place.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.RecyclerHolder> {

    private static final int TYPE_HEADER = 1001;
    private static final int TYPE_FOOTER = 1002;
    private static final int TYPE_EMPTY = 1003;
    private static final int TYPE_ITEM = 0;

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    private View mHeaderView;
    private View mFooterView;
    private boolean mShowEmpty;

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Number of data rows.
     */
    protected abstract int getDataCount();

    protected abstract View createItemView(ViewGroup parent);

    /**
     * Binds the data row at dataPosition (counted without the header).
     */
    protected abstract void onBindData(RecyclerHolder holder, int dataPosition);

    /**
     * The view shown after loadEmpty() while there are no data rows; blank unless overridden.
     */
    protected View getEmptyView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void loadEmpty() {
        mShowEmpty = true;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private boolean isShowingEmpty() {
        return mShowEmpty && getDataCount() == 0;
    }

    @Override
    public int getItemCount() {
        int rows = isShowingEmpty() ? 1 : getDataCount();
        return getHeaderCount() + rows + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        int rows = isShowingEmpty() ? 1 : getDataCount();
        if (position >= getHeaderCount() + rows) {
            return TYPE_FOOTER;
        }
        return isShowingEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = mHeaderView;
                break;
            case TYPE_FOOTER:
                view = mFooterView;
                break;
            case TYPE_EMPTY:
                view = getEmptyView(parent);
                break;
            default:
                view = createItemView(parent);
                break;
        }
        // A header or footer view can be handed to a new holder only once it has left its old
        // parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            onBindData(holder, position - getHeaderCount());
        }
    }

    /**
     * Holds a row's view and finds its child views by id, caching them.
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public RecyclerHolder(View itemView) {
            super(itemView);
        }

        public View get(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        public RecyclerHolder setText(int viewId, CharSequence text) {
            ((TextView) get(viewId)).setText(text);
            return this;
        }

        public RecyclerHolder setImageResource(int viewId, int resId) {
            ((ImageView) get(viewId)).setImageResource(resId);
            return this;
        }

        public RecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            get(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * A click anywhere on the row.
         */
        public RecyclerHolder setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
            return this;
        }
    }
}
