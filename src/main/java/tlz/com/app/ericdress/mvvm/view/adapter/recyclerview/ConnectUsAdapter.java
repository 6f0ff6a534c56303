/*
 * Lists contact channels, and each row shows a bean's icon resource, channel name and contact name
 * through an ItemConnectUsBinding. A tap on a row passes the bean and its position to an optional
 * listener. The list given to the constructor is stored as-is and read on every bind and count.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemConnectUsBinding;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.bean.ConnectUsBean;

public class ConnectUsAdapter extends RecyclerView.Adapter<ConnectUsAdapter.ConnectViewHolder> {
    private IOnItemClickListener<ConnectUsBean> onItemClickListener;
    private List<ConnectUsBean> list;
    private Context mContext;

    public ConnectUsAdapter(List<ConnectUsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(IOnItemClickListener<ConnectUsBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ConnectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout is inflated against viewGroup without being attached to it, because
        // RecyclerView adds the view itself.
        ItemConnectUsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_connect_us, viewGroup, false);
        ConnectViewHolder holder = new ConnectViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectViewHolder connectViewHolder, final int position) {
        final ItemConnectUsBinding itemBinding = connectViewHolder.getBinding();
        final ConnectUsBean bean = list.get(position);
        // getIconConnectUs is used as a drawable resource id.
        itemBinding.iconConnect.setImageResource(bean.getIconConnectUs());
        itemBinding.connectChannelName.setText(bean.getConnectChannelName());
        itemBinding.connectName.setText(bean.getConnectUsEricName());
        // The listener is replaced on every bind. Its bean and position are those of this bind.
        connectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public static class ConnectViewHolder extends RecyclerView.ViewHolder {
        private ItemConnectUsBinding binding;

        public ItemConnectUsBinding getBinding() {
            return binding;
        }

        /**
         * This constructor leaves binding null, so getBinding returns null for holders built this
         * way. onCreateViewHolder only uses the binding constructor.
         */
        public ConnectViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ConnectViewHolder(ItemConnectUsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
