/*
 * Renders one help-center article in a WebView. The text comes either from the 'title' and
 * 'content' intent extras or, when no content is passed, from a request for the help-center data
 * with the 'id' extra, from which one entry is picked. Both paths end in initView, which fills the
 * htmlHead template, escapes the result and loads it. For id 22, initView also shows agree and
 * disagree buttons that return an isAgree flag with RESULT_OK and finish. The WebView settings are
 * applied in onCreate before either path, so they already hold for the first load.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import tlz.com.app.ericdress.models.ResultModel.View_help_center_content_culture;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

public class HelpsContentActivity extends BaseActivity implements Callback<String> {
    private TextView tv_helps_title;
    private TextView tv_helps_content_derail;
    private TextView btn_agree;
    private TextView btn_disagree;
    private WebView web_view;
    /**
     * Stays 0 unless the fetch path reads the 'id' extra; initView shows the agreement buttons
     * only when it is 22.
     */
    private int id = 0;
    String detail;
    String title;
    private LinearLayout ll_container_agreement;
    /**
     * This is a String.format template: '%%' becomes a literal '%' and '%s' takes the body. For
     * example, '100%%' in the style turns into '100%' after formatting, and initView then escapes
     * it to '100%25'.
     */
    private String htmlHead = "<!DOCTYPE html>" +
        "<html lang=\"en\">" +
        "<head>" +
        "<meta charset=\"UTF-8\">" +
        "<title>Return Policy</title>" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
        "<style>" +
        "img {" +
        "width: 100%%;" +
        "}" +
        " table {" +
        "width: 100%% !important " +
        "}    * { word-break: break-all;" +
        "}" +
        "</style>" +
        "</head>" +
        "<body>%s</body>" +
        "</html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsContentActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helps_content);

        ll_container_agreement = (LinearLayout) findViewById(R.id.ll_container_agreement);
        tv_helps_title = (TextView) findViewById(R.id.tv_helps_content_title);
        tv_helps_content_derail = (TextView) findViewById(R.id.tv_helps_content_derail);
        btn_disagree = (TextView) findViewById(R.id.btn_disagree);
        btn_agree = (TextView) findViewById(R.id.btn_agree);
        web_view = (WebView) findViewById(R.id.web_view);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        detail = intent.getStringExtra("content");

        //初始化WebView的缩放控制设置

        WebSettings settings = web_view.getSettings();
        settings.setBuiltInZoomControls(true); //显示放大缩小 controler
        settings.setJavaScriptEnabled(true);  //支持js
        settings.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        settings.setBlockNetworkImage(false);

        // An empty or null content extra selects the fetch path; otherwise the page is drawn at
        // once and no request is sent.
        if (!TextUtils.isEmpty(detail)) {
            initView();
        } else {
            // The title from the intent shows while the request runs; onResponse replaces it if a
            // matching entry is found.
            tv_helps_title.setText(title);
            LoadDialog.show(this);

            //获取id
            if (null != getIntent()) {
                id = getIntent().getIntExtra("id", 0);
            }
            //进入该Activity通知后台我请求的是默认语言环境下的文本
            HelpCenterRequestModel helpCenterRequestModel = new HelpCenterRequestModel();
            helpCenterRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
            // The request carries the default culture and the id read above; a missing extra sends
            // 0.
            helpCenterRequestModel.setOneCategoryID(id);

            RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.7:4500/api/leimu/getall/").create(ShowApi.class)
                .postGetHelpCenterData(RetrofitUtils.getRequestBody(helpCenterRequestModel))
                .enqueue(this);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // This can run more than once per response, and each call replaces the title, the page and
        // the button listeners set by the one before.
        tv_helps_title.setText(title);
        // loadData reads the data as a URL, so '%', '#', '\\' and '?' are %-escaped ('%' first);
        // unescaped, a '#' cuts the page off and a '%' can garble it.
        String html = String.format(htmlHead, detail).replace("%", "%25").replace("#", "%23")
                .replace("\\", "%5C").replace("?", "%3F");
        web_view.loadData(html, "text/html; charset=UTF-8", null);

        // Only id 22 shows the agreement bar. Each button sets RESULT_OK with isAgree false or
        // true and then finishes, so the caller gets the choice through its activity result.
        if ((id != 0 && id == 22)) {
            ll_container_agreement.setVisibility(View.VISIBLE);

            btn_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("isAgree", false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("isAgree", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LoadDialog.dismiss(this);
        // Only an HTTP 200 with a body is parsed; anything else leaves the screen with just the
        // intent title.
        if (response.code() == 200 && null != response.body()) {
            String string = response.body().toString();
            JsonModel jsonModel = JsonManager.fromJson(string, HelpCenterResultModel.class);
            HelpCenterResultModel resultModel = (HelpCenterResultModel) jsonModel.getData();
            //找到指定的标题和内容
            List<View_help_center_category_culturePart> helpCenterCategoryList = resultModel.getHelpCenterCategoryList();
            // Each of two category IDs is paired with one content ID. break leaves only the inner
            // loop, so the outer loop keeps going, and if both categories match, the entry found
            // last is the one shown.
            for (View_help_center_category_culturePart bean : helpCenterCategoryList) {
                if (bean.getID() == 834) {
                    List<View_help_center_content_culture> contentList = bean.getContentList();
                    for (View_help_center_content_culture model : contentList) {
                        if (model.getID() == 1635) {
                            detail = model.getContent();
                            title = model.getTitle();
                            initView();
                            break;
                        }
                    }
                } else if (bean.getID() == 341) {
                    List<View_help_center_content_culture> contentList = bean.getContentList();
                    for (View_help_center_content_culture model : contentList) {
                        if (model.getID() == 356) {
                            detail = model.getContent();
                            title = model.getTitle();
                            initView();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed request only closes the dialog, so the page stays blank under the intent title.
        LoadDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        // Reports the resume time to the Firebase start trace under this class name before calling
        // super.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsContentActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.HelpsContentActivity");
        super.onStart();
    }
}
