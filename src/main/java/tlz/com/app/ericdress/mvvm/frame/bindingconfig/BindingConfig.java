package tlz.com.app.ericdress.mvvm.frame.bindingconfig;

import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport;

/**
 * 列表的DataBinding自定义属性: what a bound RecyclerView takes from its view model.
 */
public class BindingConfig {

    @BindingAdapter({"itemDecoration"})
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @BindingAdapter({"onItemClick"})
    public static void addOnItemClick(RecyclerView recyclerView, RecyclerViewItemClickSupport.OnItemClickListener listener) {
        if (listener != null) {
            RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
        }
    }

    @BindingAdapter({"onScrollListener"})
    public static void addOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        if (listener != null) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    @BindingAdapter({"linearLayoutManager"})
    public static void setLinearLayoutManager(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
