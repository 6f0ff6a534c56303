/*
 * Lists help subcategories by name. A tap opens HelpDetailListActivity with that subcategory's
 * content list and reports a screen event named after it. Rows are recycled through a holder kept
 * in the view's tag.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.View_help_center_category_culturePart;
import tlz.com.app.ericdress.models.ResultModel.View_help_center_content_culture;
import tlz.com.app.ericdress.mvvm.view.activity.HelpDetailListActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class HelpDetailAdapter extends BaseAdapter {
    Context context;
    List<View_help_center_category_culturePart> sonHelpCategorylist;

    public HelpDetailAdapter(Context context, List<View_help_center_category_culturePart> sonHelpCategorylist) {
        this.context = context;
        this.sonHelpCategorylist = sonHelpCategorylist;
    }

    @Override
    public int getCount() {
        return sonHelpCategorylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound straight from sonHelpCategorylist by position, so getItem and getItemId
        // return fixed values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHodler mViewHodler;
        if (null == convertView) {
            mViewHodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_lv_helps, null);
            mViewHodler.tv_item_lv_helps_detail = (TextView) convertView.findViewById(R.id.tv_item_lv_helps);
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHodler) convertView.getTag();
        }
        mViewHodler.tv_item_lv_helps_detail.setText(sonHelpCategorylist.get(position).getDefaultCulureName());
        // A new listener is set on every bind, so a recycled row opens the subcategory now at its
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<View_help_center_content_culture> contentList =sonHelpCategorylist.get(position).getContentList();

                Intent intent = new Intent(context, HelpDetailListActivity.class);
                // The cast requires the content list to be Serializable; otherwise the tap throws
                // ClassCastException.
                intent.putExtra("contentList", (Serializable) contentList);
                // No new-task flag is added, so context is expected to be an Activity.
                context.startActivity(intent);

                // The event name joins "Helps_" with the subcategory name, so a category named
                // Shipping logs "Helps_Shipping".
                EventUtil.pushScreenEvent("Helps_"+sonHelpCategorylist.get(position).getDefaultCulureName());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's one text view, so rebinding skips findViewById.
     */
    class ViewHodler {

        TextView tv_item_lv_helps_detail;
    }
}
