/*
 * Shows an about screen with the installed version name, and opens the app's store listing from
 * either the rate or the update button. The update entry is made visible when the stored
 * "updateVersion" preference is true or has never been saved, since true is the default read. Each
 * lifecycle callback records its time for startup tracing before calling through to the framework.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.AppUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class AboutAppActivity extends BaseActivity {

    public static final String VERSION = "updateVersion";

    private TextView mUpdate_app;
    private TextView mVersion_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.AboutAppActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        mUpdate_app = (TextView) findViewById(R.id.tv_update_app);
        mVersion_name = (TextView) findViewById(R.id.tv_app_version_name);
        mVersion_name.setText(getVersion());

        // With no saved value the default true applies and the entry is shown; a stored false
        // leaves its visibility as the layout declares it.
        Boolean showUpdate = (Boolean) SharedPreferencesUtil.getData(Application.getContext(), VERSION, true);
        if (showUpdate) findViewById(R.id.tv_update_app).setVisibility(View.VISIBLE);
        EventUtil.pushScreenEvent("about_app");
    }


    /*========================================
           自定义控件点击事件
     ========================================*/

    public void onClickRate(View view) {
        // Opening a market URI throws when no app can handle it; the exception is only logged, so
        // the tap then does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the same store listing as onClickRate; the two buttons differ only in where they sit
     * on the screen.
     */
    public void onClickUpdate(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up this app's own package and reads its versionName; if the lookup throws, the empty
     * string set above is returned.
     */
    public String getVersion() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /*====================================
                    Activity 生命周期
     ====================================*/
    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.AboutAppActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.AboutAppActivity");
        super.onStart();
    }
}
