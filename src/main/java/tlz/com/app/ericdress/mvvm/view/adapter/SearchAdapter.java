/*
 * Builds the search page list from groups of SearchBin, flattening them into one run of rows. Each
 * group's first row is a disabled header and the rest are enabled entries. getCount sums the group
 * sizes, and getItem and getItemViewType walk the groups with a running start offset to map a flat
 * position to a group and an index. getView inflates search_item for both kinds of row: headers
 * get large text and a delete icon wired to the supplied click listener, entries get small text.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.model.SearchBin;

/*搜索页面listview   builder & 数据更新，选择事件
* */
public class SearchAdapter extends BaseAdapter {
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private ArrayList<SearchBin> mListData;
    private LayoutInflater mInflater;
    private View.OnClickListener onclick;


    public SearchAdapter(Context context, ArrayList<SearchBin> pData, View.OnClickListener onclick) {
        mListData = pData;
        mInflater = LayoutInflater.from(context);
        this.onclick = onclick;
    }

    @Override
    public int getCount() {
        // Flat row count is the sum of each group's getItemCount; it is zero when there is no
        // data.
        int total = 0;
        if (mListData != null) {
            for (SearchBin category : mListData) {
                total += category.getItemCount();
            }
        }
        return total;
    }

    /**
     * Swaps in new groups and redraws the list from them.
     */
    public void setRefresh(ArrayList<SearchBin> data) {
        mListData = data;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        if (mListData == null || position < 0 || position > getCount()) { // 异常情况处理
            return null;
        }
        // Walks the groups with a running start offset. With sizes 3 and 2, the starts are 0 and
        // 3, so position 4 maps to index 1 of the second group.
        int categroyFirstIndex = 0;
        for (SearchBin category : mListData) {
            int size = category.getItemCount();
            int categoryIndex = position - categroyFirstIndex;
            // categoryIndex is never negative here, because any position before this group's start
            // would have matched an earlier group.
            if (categoryIndex < size) {
                return category.getItem(categoryIndex);
            }
            categroyFirstIndex += size;
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mListData == null || position < 0 || position > getCount()) { // 异常情况处理
            return TYPE_ITEM;
        }
        int categroyFirstIndex = 0;
        for (SearchBin category : mListData) {
            int size = category.getItemCount();
            int categoryIndex = position - categroyFirstIndex;
            // A position equal to a group's start offset is that group's header; with sizes 3 and
            // 2, positions 0 and 3 are headers.
            if (categoryIndex == 0) return TYPE_CATEGORY_ITEM;
            categroyFirstIndex += size;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list recycle header and entry rows separately, so a convertView
        // passed to getView came from a row of the same type.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.search_item, null);
                    // Header rows hide the divider line.
                    convertView.findViewById(R.id.view_line).setVisibility(View.GONE);
                    holder.content = convertView.findViewById(R.id.content);
                    holder.iv_delete=convertView.findViewById(R.id.iv_search_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.iv_delete.setVisibility(View.VISIBLE);
                String itemValue = (String) getItem(position);
                holder.content.setTextColor(Color.parseColor("#ff333333"));
                holder.content.setText(itemValue);
                // The TextView default unit is sp, so headers get 32sp text and entries 14sp.
                holder.content.setTextSize(32);
                holder.iv_delete.setOnClickListener(onclick);
                // The delete icon appears only when the first group has more than one row,
                // overriding the VISIBLE set just above.
                if(mListData!=null&&mListData.size()>0&&mListData.get(0).getItemCount()>1){
                    holder.iv_delete.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_delete.setVisibility(View.GONE);
                }

                break;
            case TYPE_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.search_item, null);
                    holder = new ViewHolder();
                    convertView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                    holder.mRelativeLayout = convertView.findViewById(R.id.search_item_rl);
                    holder.content = convertView.findViewById(R.id.content);
                    holder.iv_delete=convertView.findViewById(R.id.iv_search_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Entries reset the text size and hide the delete icon on every bind.
                holder.content.setTextSize(14);
                holder.iv_delete.setVisibility(View.GONE);
                holder.content.setText((String) getItem(position));
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        RelativeLayout mRelativeLayout;
        TextView content;
        ImageView iv_delete;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so taps on them are not treated as item clicks;
        // areAllItemsEnabled returns false so the list checks this per row.
        return getItemViewType(position) == TYPE_CATEGORY_ITEM ? false : true;
    }

}
