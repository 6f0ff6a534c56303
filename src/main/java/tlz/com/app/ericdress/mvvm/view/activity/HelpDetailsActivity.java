/*
 * Shows the help subcategories passed in the serializable "sonHelpCategorylist" extra in a
 * ListView backed by HelpDetailAdapter. setContentView must run before initView so the ListView
 * exists to be found, and initView must run before setAdapter because the adapter is attached to
 * the field it binds.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.View_help_center_category_culturePart;
import tlz.com.app.ericdress.mvvm.view.adapter.HelpDetailAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

public class HelpDetailsActivity extends BaseActivity  {

    ListView lv_help_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailsActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details);
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; the list goes to the adapter unchanged.
        List<View_help_center_category_culturePart> sonHelpCategorylist = (List<View_help_center_category_culturePart>) intent.getSerializableExtra("sonHelpCategorylist");

        initView();

        lv_help_details.setAdapter(new HelpDetailAdapter(this,sonHelpCategorylist));
    }

    private void initView() {
        lv_help_details = (ListView) findViewById(R.id.lv_help_details);
    }

    @Override
    protected void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.HelpDetailsActivity");
        super.onStart();
    }
}
