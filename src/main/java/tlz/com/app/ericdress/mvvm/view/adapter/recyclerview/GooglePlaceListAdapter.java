/*
 * Shows Google place suggestions as rows of description text, and marks each occurrence of the
 * current search key in bold through HTML. Tapping a row's name view passes the place bean and its
 * position to an optional listener. setList and setSearchKey only replace fields, so the caller
 * has to refresh the adapter afterwards.
 */
package tlz.com.app.ericdress.mvvm.view.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ItemAddressPlaceBinding;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.bean.GooglePlaceBean;

public class GooglePlaceListAdapter extends RecyclerView.Adapter<GooglePlaceListAdapter.PlaceViewHoder> {
    private Context context;
    private List<GooglePlaceBean> list;
    private IOnItemClickListener listener;
    private String searchKey;

    public GooglePlaceListAdapter(Context context, List<GooglePlaceBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference without notifying the adapter.
     */
    public void setList(List<GooglePlaceBean> list) {
        this.list = list;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PlaceViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddressPlaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_address_place, parent, false);
        // The holder's constructor takes only a view, so the binding is attached right after it is
        // built.
        PlaceViewHoder hoder = new PlaceViewHoder(binding.getRoot());
        hoder.binding = binding;
        return hoder;
    }

    @Override
    public void onBindViewHolder(PlaceViewHoder holder, final int position) {
        // The listener sits on the name text view, not on the whole row. At tap time it reads list
        // at the position captured during binding.
        holder.binding.ftvPlaceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(list.get(position), position);
                }
            }
        });
        // With an empty or null search key the plain description is shown.
        if(!TextUtils.isEmpty(searchKey)){
            // Example: the key "Main" in "12 Main St" becomes "12 <font><b>Main</b></font> St",
            // which Html.fromHtml renders with "Main" in bold. String.replace matches literally
            // and with case.
            String searchKeyBold = String.format("<font><b>%s</b></font>", searchKey);
            String content = list.get(position).getDescription().replace(searchKey,searchKeyBold);
            holder.binding.ftvPlaceName.setText(Html.fromHtml(content));
        }else{
            holder.binding.ftvPlaceName.setText(list.get(position).getDescription());
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class PlaceViewHoder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction, and read on each bind.
         */
        private ItemAddressPlaceBinding binding;

        public PlaceViewHoder(View itemView) {
            super(itemView);
        }
    }
}
