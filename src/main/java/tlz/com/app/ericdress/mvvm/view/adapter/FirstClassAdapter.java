/*
 * Turns a list of filter groups into rows of listpage_popupwindow_left_item, and reuses row views
 * through a ViewHolder stored in each row's tag. getView styles one row as selected, using the
 * index held in selectedPosition. It shows a group's mark when hasChecked finds a flagged value
 * among that group's second-level items.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.FirstClassItem;
import tlz.com.app.ericdress.models.ResultModel.SecondClassItem;

/**
 * Adapter for the filter groups (left column). The selected group is highlighted, and a group
 * with at least one checked value shows a mark.
 */
public class FirstClassAdapter extends BaseAdapter {
    public static class ViewHolder {
        public FontTextView nameTV;
        public View checkedMark;
    }

    private Context context;
    private List<FirstClassItem> list;
    /**
     * Starts at 0, so the first group is styled as selected until setSelectedPosition is called.
     * The index is never checked against the list, so a position outside it leaves every row
     * unselected.
     */
    private int selectedPosition = 0;

    public FirstClassAdapter(Context context, List<FirstClassItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this needs a non-null list and an index within it.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index: rows already on screen keep their old style until getView runs for
     * them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first bind inflates the row and caches its two views in the tag. Recycled rows read
        // them back and skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listpage_popupwindow_left_item, parent, false);
            holder = new ViewHolder();
            holder.nameTV = (FontTextView) convertView.findViewById(R.id.left_item_name);
            holder.checkedMark = convertView.findViewById(R.id.left_item_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FirstClassItem item = list.get(position);
        holder.nameTV.setText(item.getName());

        // The selected group sits on the right column's white; the others on the column's gray.
        // Both cases are set on every bind so a recycled view does not keep the other state.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(0xFFFFFFFF);
            holder.nameTV.setCustomFont(context, "fonts/Avenir-Heavy.ttf");
            holder.nameTV.setTextColor(0xFF393940);
        } else {
            convertView.setBackgroundColor(0xFFF5F5F5);
            holder.nameTV.setCustomFont(context, "fonts/Avenir-Book.ttf");
            holder.nameTV.setTextColor(0xFF666666);
        }

        // Set both ways on every bind for the same reason as the colours. GONE lets an unmarked
        // row give up the mark's space.
        holder.checkedMark.setVisibility(hasChecked(item) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Returns at the first flagged value, so flags false then true give true at the second. A null
     * or empty second list counts as nothing checked.
     */
    private boolean hasChecked(FirstClassItem item) {
        if (item.getSecondList() != null) {
            for (SecondClassItem secondClassItem : item.getSecondList()) {
                if (secondClassItem.getFlag()) {
                    return true;
                }
            }
        }
        return false;
    }
}
