/*
 * Shows the user's inbox message list. onCreate builds a request for the first page of ten inbox
 * messages, shows a loading dialog and posts the request through Retrofit, with this activity as
 * the callback. onResponse parses the body, switches between the list layout and the empty layout,
 * and fills or refills the ListView adapter. An RxBus event of type EVENT_1011 repeats the fetch,
 * and onPause saves the last visible row and its offset so that a refill can scroll back there.
 * Two text views open LiveMessageActivity.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.MessageListRequestModel;
import tlz.com.app.ericdress.models.ResultModel.MessageListResultModel;
import tlz.com.app.ericdress.models.ResultModel.User_message_website;
import tlz.com.app.ericdress.mvvm.view.adapter.MessageListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * des:消息列表页面
 */

public class MessageActivity extends BaseActivity implements Callback {
    /**
     * Filled by initView; onResponse and onPause both read it, so initView must run first.
     */
    private ListView lv_message;

    private TextView tv_live_message;
    TextView no_message_live;
    /**
     * Built once in onCreate; its page index is set to 1 and never changed in this class, so every
     * fetch, event refreshes included, asks for the same first page.
     */
    private MessageListRequestModel messageListRequestModel;
    /**
     * Stays null until the first successful response; later responses reuse it instead of building
     * a new adapter.
     */
    private MessageListAdapter messageListAdapter;

    /**是否有消息*/
    private RelativeLayout rl_have_message;
    private RelativeLayout rl_no_message;
    TextView tv_no_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes this activity's fully qualified name to the Firebase Performance start trace
        // before super.onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.MessageActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The dialog is shown only here, not in getData, so refreshes triggered by events run
        // without it; onResponse and onFailure dismiss it either way.
        LoadDialog.show(MessageActivity.this);
        // Views are looked up before onClick attaches listeners and before any response can touch
        // them.
        initView();
        messageListRequestModel = new MessageListRequestModel();
        messageListRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        messageListRequestModel.setPageIndex(1);
        messageListRequestModel.setPageSize(10);
        messageListRequestModel.setType("inbox");
        // The link in the list layout and the link in the empty layout both lead to the same
        // screen.
        onClick();
        // Must follow the request setup above, because getData serialises messageListRequestModel
        // into the request body.
        getData();
        // Registered after the first fetch is queued; onDestroy unregisters it so events stop
        // reaching a finished activity.
        RxBus.register(this);
        EventUtil.pushScreenEvent("message_list");
        EventUtil.pushEvent("message_enter");
    }

    @Override
    protected void onDestroy() {
        RxBus.unregister(this);
        super.onDestroy();
    }
    @Subscribe
    public void onEvent(RxInfo rxInfo){
        // Only EVENT_1011 is handled; other event types are ignored.
        if(rxInfo.getType()==RxInfo.EVENT_1011){
            getData();
        }
    }
    private void onClick() {
        tv_live_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, LiveMessageActivity.class));
            }
        });
        no_message_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, LiveMessageActivity.class));
            }
        });
    }

    private void initView() {
        lv_message = (ListView) findViewById(R.id.lv_message);
        tv_live_message = (TextView) findViewById(R.id.tv_live_message);
        no_message_live= (TextView) findViewById(R.id.no_message_live);
        rl_have_message= (RelativeLayout) findViewById(R.id.rl_have_message);
        rl_no_message= (RelativeLayout) findViewById(R.id.rl_no_message);
        tv_no_message= (TextView) findViewById(R.id.tv_no_message);
    }

    private void getData() {
        // Builds the Retrofit instance through RetrofitUtils with a base URL and the application
        // context rather than the activity.
        Retrofit retrofit = RetrofitUtils.getInstance(Application.getContext(),"http://203.0.113.10:4500/api/leimu/getall/");
        ShowApi showApi = retrofit.create(ShowApi.class);
        Call call = showApi.postGetMessageList(RetrofitUtils.getRequestBody(messageListRequestModel));
        // Asynchronous; the result arrives in onResponse or onFailure on this activity.
        call.enqueue(this);
    }

    int lastVisiblePosition;
    int top;
    @Override
    protected void onPause() {
        super.onPause();
        // Saved so onResponse can restore the scroll position after a refresh sets the adapter
        // again.
        lastVisiblePosition = lv_message.getLastVisiblePosition();
        // getChildAt counts from the first visible row, so the index is converted: with rows 4 to
        // 9 visible, the last one is child 5.
        View v = lv_message.getChildAt(lastVisiblePosition - lv_message.getFirstVisiblePosition());
        // top is that row's pixel offset from the list's top edge, or 0 when no child is found, as
        // on an empty list.
        top = (v == null) ? 0 : v.getTop();
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(MessageActivity.this);
        // A null response or body skips everything below, leaving the current layout and list as
        // they were.
        if(response!=null&&response.body()!=null) {
            String json = response.body().toString();
            // The body's string form is parsed into a JsonModel whose data is cast to
            // MessageListResultModel.
            JsonModel jsonModel = JsonManager.fromJson(json, MessageListResultModel.class);
            MessageListResultModel messageListResultModel = (MessageListResultModel) jsonModel.getData();
            final List<User_message_website> messageList = messageListResultModel.getMessageList();
            // Exactly one of the two layouts is visible: any message shows the list, and zero
            // messages shows the empty layout and its text.
            if(messageList.size()>0){
                rl_have_message.setVisibility(View.VISIBLE);
                rl_no_message.setVisibility(View.GONE);
            }else{
                rl_have_message.setVisibility(View.GONE);
                rl_no_message.setVisibility(View.VISIBLE);
                tv_no_message.setVisibility(View.VISIBLE);
            }
            if (messageListAdapter == null) {
                messageListAdapter = new MessageListAdapter(MessageActivity.this, messageList);
                lv_message.setAdapter(messageListAdapter);
            } else {
                // setAdapter is called again after the new list is handed over, which returns the
                // ListView to its first row, so the row and offset saved in onPause are applied
                // afterwards.
                messageListAdapter.setMessageList(messageList);
                lv_message.setAdapter(messageListAdapter);
                lv_message.setSelectionFromTop(lastVisiblePosition, top);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only the dialog is dismissed; the layouts keep whatever state the last successful
        // response left.
        LoadDialog.dismiss(MessageActivity.this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.MessageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.MessageActivity");
        super.onStart();
    }
}
