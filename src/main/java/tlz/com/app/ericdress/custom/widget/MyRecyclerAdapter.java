package tlz.com.app.ericdress.custom.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * BaseAdapter over a list, one row per element, each row inflated from one layout and filled by
 * onInjectView. The list is read live, so changes to it show after a notify call.
 */
public abstract class MyRecyclerAdapter<T> extends BaseAdapter {

    protected final List<T> mDatas;
    private final int mLayoutId;

    public MyRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        super(context);
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Fills holder's row with data, the element at position in the list.
     */
    public abstract void onInjectView(RecyclerHolder holder, T data, int position);

    @Override
    protected int getDataCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        return mInflater.inflate(mLayoutId, parent, false);
    }

    @Override
    protected void onBindData(RecyclerHolder holder, int dataPosition) {
        onInjectView(holder, mDatas.get(dataPosition), dataPosition);
    }
}
