/*
 * Lists four social channels in a RecyclerView and opens the one the user picks. initData fills
 * the shared list before initView hands it to ConnectUsAdapter, which reports taps back to
 * onItemClick on this activity. The tap handler identifies the channel by its icon resource id and
 * prefers the channel's installed app. It falls back to the web page when the app is missing or
 * the launch throws.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityConnectUsBinding;
import tlz.com.app.ericdress.listener.IOnItemClickListener;
import tlz.com.app.ericdress.models.bean.ConnectUsBean;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.ConnectUsAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.AppUtil;

public class ConnectUsActivity extends BaseActivity implements IOnItemClickListener<ConnectUsBean>{

    private ActivityConnectUsBinding binding;
    /**
     * Filled once in initData and shared with the adapter, so initData must run before initView.
     */
    private List<ConnectUsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ConnectUsActivity");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_connect_us);
        initData();
        initView();

    }


    private void initData() {
        ConnectUsBean fb = new ConnectUsBean(R.mipmap.icon_connect_fb, getString(R.string.connect_channel_fb),"examplestoreshop");
        ConnectUsBean ins = new ConnectUsBean(R.mipmap.icon_connect_ins, getString(R.string.connect_channel_ins),"examplestore");
        ConnectUsBean youtube = new ConnectUsBean(R.mipmap.icon_connect_youtube, getString(R.string.connect_channel_youtube),"examplestore.shop");
        ConnectUsBean pin = new ConnectUsBean(R.mipmap.icon_connect_pin, getString(R.string.connect_channel_pin),"Examplestore");
        // Items are added in the order Instagram, Facebook, YouTube, Pinterest, which sets the
        // display order rather than the order in which they are built.
        list.add(ins);
        list.add(fb);
        list.add(youtube);
        list.add(pin);

    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ConnectUsAdapter adapter = new ConnectUsAdapter(list, this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(ConnectUsBean connectUsBean, int position) {
        Intent login2Detail = null;
        String openurl = "";
        try {
            // The icon resource id is the key that picks the channel, so each bean must be built
            // with one of the four icons handled here. openurl is set before the intent so the
            // catch block below has a web address to fall back to.
            switch (connectUsBean.getIconConnectUs()){
                case R.mipmap.icon_connect_fb:
                    openurl = "https://www.facebook.com/examplestore.shop";
                    if (AppUtil.checkAppInstalled(mActivity, "com.facebook.katana")) {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                    }else {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestore.shop"));
                    }
                    break;
                case R.mipmap.icon_connect_ins:
                    openurl = "https://www.instagram.com/examplestore/";
                    if (AppUtil.checkAppInstalled(mActivity, "com.instagram.android")) {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=examplestore"));
                    }else {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplestore/"));
                    }
                    break;
                case R.mipmap.icon_connect_pin:
                    openurl = "https://www.pinterest.com/examplestoreshop/";
                    if (AppUtil.checkAppInstalled(mActivity, "com.pinterest")){
                        // The Pinterest app is reached by setting its package on a plain web URL
                        // view intent rather than through a custom scheme.
                        login2Detail = new Intent();
                        login2Detail.setAction("android.intent.action.VIEW");
                        login2Detail.setPackage("com.pinterest");
                        Uri content_uri = Uri.parse("https://www.pinterest.com/examplestoreshop/");
                        login2Detail.setData(content_uri);
                    }else {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pinterest.com/examplestoreshop/"));
                    }
                    break;
                case R.mipmap.icon_connect_youtube:
                    openurl = "https://www.youtube.com/channel/UC0000000000000000000000/featured";
                    if (AppUtil.checkAppInstalled(mActivity, "com.google.android.youtube")) {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://www.youtube.com/channel/UC0000000000000000000000/featured"));
                    }else {
                        login2Detail = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000/featured"));
                    }
                    break;
            }
            startActivity(login2Detail);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intentWeb = new Intent("android.intent.action.VIEW", Uri.parse(openurl));
            startActivity(intentWeb);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ConnectUsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ConnectUsActivity");
        super.onStart();
    }
}
