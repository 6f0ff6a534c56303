/*
 * Shows the help article titles passed in the serializable "contentList" extra, and a tap opens
 * HelpsContentActivity with that article's title and content. The list is read in onCreate before
 * initView, so MyBaseAdapter, which reads the outer field directly, has data when the ListView
 * first asks for rows. Rows are recycled through a ViewHodler kept in the view tag, and each tap
 * also pushes a screen event named after the title.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.View_help_center_content_culture;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class HelpDetailListActivity extends BaseActivity {
    private List<View_help_center_content_culture> contentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailListActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail_list);
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; the adapter uses this list as is.
        contentList = (List<View_help_center_content_culture>) intent.getSerializableExtra("contentList");
        initView();
    }

    private void initView() {

        ListView lv_help_detail_list = (ListView) findViewById(R.id.lv_help_detail_list);
        lv_help_detail_list.setAdapter(new MyBaseAdapter());
    }

    class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per list entry; an empty list shows no rows.
            return contentList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are built from contentList by position in getView, not through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHodler mViewHodler;
            // A null convertView means a new row: inflate it and store its holder in the tag;
            // otherwise reuse the holder from a recycled row.
            if (convertView == null) {
                mViewHodler = new ViewHodler();
                convertView = View.inflate(HelpDetailListActivity.this, R.layout.item_lv_helps_detail, null);
                mViewHodler.tv_item_lv_helps_detail = (TextView) convertView.findViewById(R.id.tv_item_lv_helps_detail);
                convertView.setTag(mViewHodler);
            } else {
                mViewHodler = (ViewHodler) convertView.getTag();
            }
            mViewHodler.tv_item_lv_helps_detail.setText(contentList.get(position).getTitle());

            // A new listener is set on every bind, so a recycled row opens the article at its
            // current position, not the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HelpDetailListActivity.this, HelpsContentActivity.class);
                    intent.putExtra("title",contentList.get(position).getTitle());
                    intent.putExtra("content",contentList.get(position).getContent());
                    startActivity(intent);
                    // The event name is "Helps_" plus the title; a title of Returns gives
                    // "Helps_Returns".
                    EventUtil.pushScreenEvent("Helps_"+contentList.get(position).getTitle());
                }
            });
            return convertView;
        }

        class ViewHodler {
            TextView tv_item_lv_helps_detail;
        }
    }

    @Override
    protected void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailListActivity");
        super.onStart();
    }
}
