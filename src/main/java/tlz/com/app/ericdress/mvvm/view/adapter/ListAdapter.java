/*
 * Generic data-binding adapter. The caller supplies the row layout id and the id of the binding
 * variable that receives each item. getView inflates that layout only when there is no view to
 * recycle. Otherwise it picks up the binding attached to the recycled view, so every row keeps one
 * binding for its whole life.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list or grid adapter that inflates one bound layout per row and binds the row's item to the
 * given binding variable.
 */
public class ListAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> list;
    private final int layoutId;
    private final int variableId;
    private int columnNum = 1;

    public ListAdapter(Context context, List<T> list, int layoutId, int variableId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    /**
     * The number of columns the list is shown in.
     */
    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setList(List<T> list) {
        // This only replaces the reference, so the caller must call notifyDataSetChanged for the
        // shown rows to follow the new list.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        } else {
            // A recycled view was inflated by this adapter through DataBindingUtil, so its binding
            // is found again instead of being inflated anew.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(variableId, list.get(position));
        // The binding runs now instead of on the next frame, so a recycled row shows its new item
        // before it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
