/*
 * Lists products in a RecyclerView using the item_list_product data-binding layout, with the
 * product image height set from a show type chosen by the caller. ListPageProductListModel items
 * get view type TYPE_NORMAL and have the model bound to the listProductModel variable; items of
 * any other class get type 999 and are inflated the same way but receive no model.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemListProductBinding;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;

public class ListProductRecyAdapter extends BaseMvvmAdapter {
    private final int TYPE_NORMAL = 1;
    /**
     * Read only when a holder is created, so it must be set before the list is laid out; holders
     * that already exist keep their old image height.
     */
    private int showType = 2;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public ListProductRecyAdapter(Context ctx, List list) {
        super(ctx, list);
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        RecyclerHolder holder = null;
        // image height in dp depends on the show type
        int imgHeight = 220;
        if (showType == 1) {
            imgHeight = 165;
        } else if (showType == 3) {
            imgHeight = 124;
        }

        if (viewType == TYPE_NORMAL) {
            ItemListProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_product, parent, false);
            binding.productImg.getLayoutParams().height = DensityUtil.dp2px(mContext, imgHeight);
            holder = new RecyclerHolder(binding);
        } else {
            ItemListProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_product, parent, false);
            binding.productImg.getLayoutParams().height = DensityUtil.dp2px(mContext, imgHeight);
            holder = new RecyclerHolder(binding);
        }
        return holder;
    }

    @Override
    public int getContentViewType(int position, Object data) {
        if (data instanceof ListPageProductListModel) {
            return TYPE_NORMAL;
        }
        return 999;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, Object data, int position) {
        if (getContentViewType(position, data) == TYPE_NORMAL) {
            ListPageProductListModel model = (ListPageProductListModel) data;
            holder.getDataBinding().setVariable(BR.listProductModel, model); //设置数据
        }

        // Runs for every item, including non-model ones, so the binding is flushed even when no
        // variable was set.
        holder.getDataBinding().executePendingBindings();
    }
}
