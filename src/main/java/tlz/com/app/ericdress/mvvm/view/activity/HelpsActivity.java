/*
 * Shows the help-center category list for the default culture. onCreate looks up the ListView,
 * opens a loading dialog and posts a request carrying the default culture ID, with this activity
 * as the Retrofit callback. onResponse parses the body into a HelpCenterResultModel and binds its
 * category list to the ListView through HelpListAdapter, while onFailure only closes the dialog.
 * initView must run before the request is sent, because onResponse writes to the ListView it
 * finds.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.HelpCenterRequestModel;
import tlz.com.app.ericdress.models.ResultModel.HelpCenterResultModel;
import tlz.com.app.ericdress.models.ResultModel.View_help_center_category_culturePart;
import tlz.com.app.ericdress.mvvm.view.adapter.HelpListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Implements the raw Callback type, so the response body arrives as Object and is turned into text
 * with toString before parsing.
 */
public class HelpsActivity extends BaseActivity implements Callback {
    private ListView lv_helps;
    private List<View_help_center_category_culturePart> helpCenterCategoryList;
    private HelpCenterRequestModel helpCenterRequestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports its time to the Firebase start trace under this class
        // name before calling super.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helps);
        initView();
        // The dialog opened here is closed in both onResponse and onFailure, so every finished
        // request removes it.
        LoadDialog.show(this);

        //进入该Activity通知后台我请求的是默认语言环境下的文本
        helpCenterRequestModel = new HelpCenterRequestModel();
        helpCenterRequestModel.setCultureID(ConfigManager.getDefaultCultureId());

        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class)
                .postGetHelpCenterData(RetrofitUtils.getRequestBody(helpCenterRequestModel)
                ).enqueue(this);
        EventUtil.pushScreenEvent("helps");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        lv_helps = (ListView) findViewById(R.id.lv_helps);
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(this);
        // With no body the method returns right after closing the dialog, and the list is left
        // without an adapter.
        if (response.body() == null) {
            return;
        }
        String string = response.body().toString();
        JsonModel jsonModel = JsonManager.fromJson(string, HelpCenterResultModel.class);
        // The parsed data is cast to HelpCenterResultModel, the same class handed to fromJson on
        // the line above.
        HelpCenterResultModel resultModel = (HelpCenterResultModel) jsonModel.getData();
        helpCenterCategoryList = resultModel.getHelpCenterCategoryList();
        HelpListAdapter adapter = new HelpListAdapter(this, helpCenterCategoryList);
        lv_helps.setAdapter(adapter);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsActivity");
        super.onStart();
    }

}
