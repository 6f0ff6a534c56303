/*
 * Shows a static layout and logs a screen event. Each lifecycle override records a start-up time
 * under this class name before calling its superclass.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ChooseVerseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_verse);
        EventUtil.pushScreenEvent("verse_detail");

    }

    /**
     * Overrides the base click handler so that the click simply closes this screen and returns to
     * the previous one in the back stack.
     */
    @Override
    public void onClickFinish(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ChooseVerseActivity");
        super.onStart();
    }
}
