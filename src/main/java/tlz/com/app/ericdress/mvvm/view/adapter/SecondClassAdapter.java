/*
 * Binds a list of named checkbox rows, each reflecting a SecondClassItem's flag. Checked rows get
 * a heavy font and darker color, unchecked rows a book font and grey. The checkbox state shown
 * comes only from getFlag on each bind, so a change must be made on the item and the list redrawn
 * to persist.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.SecondClassItem;

public class SecondClassAdapter extends BaseAdapter {
    public static class ViewHolder {
        public FontTextView nameTV;
        public CheckBox right_itme_cb;
    }

    private int number;
    private Context context;
    private List<SecondClassItem> list;

    public SecondClassAdapter(Context context, List<SecondClassItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater lInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            // With a null root, the attachToRoot flag is ignored and the inflated row itself is
            // returned.
            convertView = lInflater.inflate(R.layout.listpage_popupwindow_right_item, null, true);
            holder.nameTV = (FontTextView) convertView.findViewById(R.id.right_item_name);
            holder.right_itme_cb = (CheckBox) convertView.findViewById(R.id.right_itme_cb);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checkbox is set from the flag first so the font and color choice below can read
        // isChecked.
        holder.right_itme_cb.setChecked(list.get(position).getFlag());

        if(holder.right_itme_cb.isChecked()) {
            // Checked rows use the heavy font with opaque color 0xFF393940; unchecked rows use the
            // book font with 0xFF666666.
            holder.nameTV.setCustomFont(context, "fonts/Avenir-Heavy.ttf");
            holder.nameTV.setTextColor(0xFF393940);
        }else {
            holder.nameTV.setCustomFont(context, "fonts/Avenir-Book.ttf");
            holder.nameTV.setTextColor(0xFF666666);
        }

        holder.nameTV.setText(list.get(position).getName());
        holder.right_itme_cb.setChecked(list.get(position).getFlag());


        return convertView;
    }



}
