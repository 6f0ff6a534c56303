package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list that the subclass keeps sharing: count, items and ids come from the
 * list, so a subclass only writes getView. A null list shows no rows.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context mContext;

    public MyBaseAdapter(List<T> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
