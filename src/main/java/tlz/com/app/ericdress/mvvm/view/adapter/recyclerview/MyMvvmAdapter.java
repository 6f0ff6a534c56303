package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One bound layout for every row, with the row's item set as the given binding variable;
 * subclasses add to a row by overriding {@link #onInjectView} and calling super first.
 */
public class MyMvvmAdapter<T> extends BaseMvvmAdapter<T> {

    private final int mLayoutId;
    private final int mVariableId;

    public MyMvvmAdapter(Context context, List<T> list, int layoutId, int variableId) {
        super(context, list);
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new RecyclerHolder(binding);
    }

    @Override
    public int getContentViewType(int position, T data) {
        return 0;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, T data, int position) {
        holder.getDataBinding().setVariable(mVariableId, data);
        holder.getDataBinding().executePendingBindings();
    }
}
