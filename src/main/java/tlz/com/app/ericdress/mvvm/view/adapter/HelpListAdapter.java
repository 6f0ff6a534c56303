/*
 * Shows help-center categories in a ListView, one text row per category from the list given to the
 * constructor, and turns a tap on a row into an activity launch. Each row's click handler reads
 * the category at its position when tapped. Categories with ID 13 or 827 open
 * SecurityPrivacyActivity with a starting child id and a title. Every other category opens
 * HelpDetailsActivity with its child list and logs a screen event.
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
import tlz.com.app.ericdress.mvvm.view.activity.HelpDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SecurityPrivacyActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class HelpListAdapter extends BaseAdapter {
    Context        context;
    List<View_help_center_category_culturePart> helpCenterCategoryList;
    private List<View_help_center_category_culturePart> sonHelpCategorylist;

    public HelpListAdapter(Context context, List<View_help_center_category_culturePart> helpCenterCategoryList) {
        this.context               = context;
        this.helpCenterCategoryList = helpCenterCategoryList;
    }

    @Override
    public int getCount() {return helpCenterCategoryList.size();}

    @Override
    public Object getItem(int position) {return null;}

    @Override
    public long getItemId(int position) {return 0;}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler                      mViewHodler  = null;
        // New rows are inflated and their TextView is cached in the view's tag; recycled rows
        // reuse that holder, so the text must be set again on every call.
        if (convertView == null) {
            mViewHodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_lv_helps, null);
            mViewHodler.tv_item_lv_helps = (TextView) convertView.findViewById(R.id.tv_item_lv_helps);
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHodler) convertView.getTag();
        }

        mViewHodler.tv_item_lv_helps.setText(helpCenterCategoryList.get(position).getDefaultCulureName());
        // Each bind sets a new listener that replaces the previous one, so a recycled row opens
        // the category at its current position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<View_help_center_category_culturePart> sonHelpCategorylist = helpCenterCategoryList.get(position).getSonHelpCategorylist();
                Intent intent;
                if (helpCenterCategoryList.get(position).getID()==13) {
                    intent = new Intent(context, SecurityPrivacyActivity.class);
                    // fromId is the first child's ID when the category has children, otherwise a
                    // fixed 42; for example, children with IDs 50 and 51 send 50.
                    if (helpCenterCategoryList.get(position).getSonHelpCategorylist()!=null&&
                            helpCenterCategoryList.get(position).getSonHelpCategorylist().size()>0) {
                        intent.putExtra("fromId",helpCenterCategoryList.get(position).getSonHelpCategorylist().get(0).getID());
                    }else {
                        intent.putExtra("fromId",42);
                    }
                    intent.putExtra("titleName",helpCenterCategoryList.get(position).getDefaultCulureName());
                }else if (helpCenterCategoryList.get(position).getID()==827) {
                    intent = new Intent(context, SecurityPrivacyActivity.class);
                    if (helpCenterCategoryList.get(position).getSonHelpCategorylist()!=null&&
                            helpCenterCategoryList.get(position).getSonHelpCategorylist().size()>0) {
                        intent.putExtra("fromId",helpCenterCategoryList.get(position).getSonHelpCategorylist().get(0).getID());
                    }else {
                        intent.putExtra("fromId",828);
                    }
                    intent.putExtra("titleName",helpCenterCategoryList.get(position).getDefaultCulureName());
                }else {
                    intent = new Intent(context, HelpDetailsActivity.class);
                    // The child list must be a Serializable implementation such as ArrayList or
                    // this cast throws ClassCastException; a null list passes the cast and is sent
                    // as a null extra.
                    intent.putExtra("sonHelpCategorylist", ((Serializable) sonHelpCategorylist));
                    // Only this branch logs an event, named "Helps_" followed by the category's
                    // display name.
                    EventUtil.pushScreenEvent("Helps_" +
                            helpCenterCategoryList.get(position).getDefaultCulureName());
                }

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHodler {
        TextView tv_item_lv_helps;
    }
}
