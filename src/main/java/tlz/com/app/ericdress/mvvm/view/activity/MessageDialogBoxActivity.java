/*
 * Shows the thread of a single message. onCreate reads the message id from the Intent, puts it in
 * a detail request and posts it with Retrofit, with this activity receiving the callback.
 * onResponse copies the returned entries into one list that the adapter keeps; on later responses
 * it refreshes the adapter and restores the scroll position saved in onPause. An RxBus event of
 * type EVENT_1012 repeats the request, and tapping the reply text opens PublishedActivity with the
 * same id as parentId.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.MessageDetailRequestModel;
import tlz.com.app.ericdress.models.ResultModel.MessageDetailResultModel;
import tlz.com.app.ericdress.models.ResultModel.User_message_website;
import tlz.com.app.ericdress.mvvm.view.adapter.MessageDialogAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Description:message 详情对话框
 */
public class MessageDialogBoxActivity extends BaseActivity implements Callback ,View.OnClickListener{
    private TextView tv_message_dialog;
    private ListView lv_message_dialog;
    private MessageDetailRequestModel messageDetailRequestModel;
    private MessageDialogAdapter messageDialogAdapter;
    /**
     * Holds -1 when the Intent carries no "message_id" extra; the same value goes into the request
     * and into the reply Intent.
     */
    private int message_id;
    /**
     * Created on the first response, then cleared and refilled each time, so the adapter keeps
     * pointing at this same instance.
     */
    List<User_message_website> userMessageWebsiteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MessageDialogBoxActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_dialog_box);
        // Must be read before the request model is built, because setiD copies this id.
        message_id = getIntent().getIntExtra("message_id", -1);
        messageDetailRequestModel = new MessageDetailRequestModel();
        messageDetailRequestModel.setiD(message_id);
        initView();
        // Runs after initView because onResponse writes into lv_message_dialog.
        getData();
        RxBus.register(this);
        EventUtil.pushScreenEvent("message_detail");
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo){
        // Only EVENT_1012 triggers a refetch; other types are ignored.
        if(rxInfo.getType()==RxInfo.EVENT_1012){
            getData();
        }
    }
    private void initView() {
        tv_message_dialog = (TextView) findViewById(R.id.tv_message_dialog);
        tv_message_dialog.setOnClickListener(this);
        lv_message_dialog = (ListView) findViewById(R.id.lv_message_dialog);
    }

    private void getData() {
        // Shown on every fetch, event refreshes included; onResponse and onFailure dismiss it.
        LoadDialog.show(MessageDialogBoxActivity.this);
        Retrofit retrofit = RetrofitUtils.getInstance(Application.getContext(),"http://203.0.113.10:4500/api/leimu/getall/");
        ShowApi showApi = retrofit.create(ShowApi.class);
        Call call = showApi.postGetMessageDetail(RetrofitUtils.getRequestBody(messageDetailRequestModel));
        call.enqueue(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastVisiblePosition = lv_message_dialog.getLastVisiblePosition();
        // The index is relative to the first visible row: with rows 2 to 7 visible, the last one
        // is child 5. top falls back to 0 when no child is returned.
        View v = lv_message_dialog.getChildAt(lastVisiblePosition - lv_message_dialog.getFirstVisiblePosition());
        top = (v == null) ? 0 : v.getTop();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only view registered with this listener is tv_message_dialog.
            case R.id.tv_message_dialog:
                Intent intent = new Intent(MessageDialogBoxActivity.this, PublishedActivity.class);
                // The opened screen receives this message's id under "parentId".
                intent.putExtra("parentId", message_id);
                startActivity(intent);
                break;
        }
    }

    int lastVisiblePosition;
    int top;
    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(MessageDialogBoxActivity.this);
        // Without a body the dialog is closed but the list keeps its previous content.
        if (response == null || response.body() == null) {
            return;
        }
        String json =  response.body().toString();
        JsonModel jsonModel = JsonManager.fromJson(json, MessageDetailResultModel.class);
        MessageDetailResultModel messageDetailResultModel = (MessageDetailResultModel) jsonModel.getData();
        if (userMessageWebsiteList == null) {
            userMessageWebsiteList = new ArrayList<>();
        }
        // Clearing before addAll replaces the entries rather than appending, so repeated refreshes
        // never duplicate them.
        userMessageWebsiteList.clear();
        userMessageWebsiteList.addAll(messageDetailResultModel.getUserMessageWebsiteList());
        if (messageDialogAdapter == null) {
            messageDialogAdapter = new MessageDialogAdapter(MessageDialogBoxActivity.this, userMessageWebsiteList);
            lv_message_dialog.setAdapter(messageDialogAdapter);
        } else {
            messageDialogAdapter.setUserMessageWebsiteList(userMessageWebsiteList);
            // Setting the adapter again sends the list back to its first row, so the row and
            // offset saved in onPause are reapplied after notifyDataSetChanged.
            lv_message_dialog.setAdapter(messageDialogAdapter);
            messageDialogAdapter.notifyDataSetChanged();
            lv_message_dialog.setSelectionFromTop(lastVisiblePosition, top);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure only closes the loading dialog.
        LoadDialog.dismiss(MessageDialogBoxActivity.this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MessageDialogBoxActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MessageDialogBoxActivity");
        super.onStart();
    }
}
