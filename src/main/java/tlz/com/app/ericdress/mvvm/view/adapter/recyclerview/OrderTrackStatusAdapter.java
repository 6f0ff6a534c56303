/*
 * Draws an order-tracking timeline of OrderTrackDetailBean entries with separate layouts for the
 * first, middle and last rows. getContentViewType picks the row kind from the position and list
 * size, createContentHolder inflates that layout, and onInjectView binds the bean to the
 * OrderTrackDetailBean variable. The top row's line and status icon are fixed when its holder is
 * created, from the list size and the status passed to setTrackStatus.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemOrderTrackStatusTopBinding;
import tlz.com.app.ericdress.models.resultbean.OrderTrackDetailBean;

public class OrderTrackStatusAdapter extends BaseMvvmAdapter<OrderTrackDetailBean> {

    private static int TYPE_TOP = 0;

    private static int TYPE_MIDDLE = 1;

    private static int TYPE_BOTTOM = 2;
    /**
     * Must be set before the top holder is created; changing it later does not restyle an existing
     * top row.
     */
    private String trackStatus;


    public OrderTrackStatusAdapter(Context ctx, List list) {
        super(ctx, list);
    }

    @Override
    public RecyclerHolder createContentHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (viewType == TYPE_TOP) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_track_status_top, parent, false);
            ItemOrderTrackStatusTopBinding topBinding = (ItemOrderTrackStatusTopBinding) binding;
            // With a single entry the top row's viewLine is hidden; with two or more it is shown.
            if (mList.size() == 1) {
                topBinding.viewLine.setVisibility(View.GONE);
            } else {
                topBinding.viewLine.setVisibility(View.VISIBLE);
            }

            // Only the exact string "Delivered" selects icon_yes_point; any other value, including
            // null, uses the black circle.
            if ("Delivered".equals(trackStatus)) {
                topBinding.ivStatus.setImageResource(R.mipmap.icon_yes_point);
            } else {
                topBinding.ivStatus.setImageResource(R.drawable.bg_circle_black);
            }
        } else if (viewType == TYPE_MIDDLE) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_track_status_middle, parent, false);

        } else if (viewType == TYPE_BOTTOM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_track_status_bottom, parent, false);

        }
        return new RecyclerHolder(binding);
    }

    @Override
    public int getContentViewType(int position, OrderTrackDetailBean data) {
        // Position 0 is always TYPE_TOP, even when it is also the last item; three items give top,
        // middle, bottom, and two give top, bottom.
        return position == 0 ? TYPE_TOP : position == mList.size() - 1 ? TYPE_BOTTOM : TYPE_MIDDLE;
    }

    @Override
    public void onInjectView(RecyclerHolder holder, OrderTrackDetailBean data, int position) {
        holder.getDataBinding().setVariable(BR.OrderTrackDetailBean, data); //设置数据
        holder.getDataBinding().executePendingBindings();
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }
}
