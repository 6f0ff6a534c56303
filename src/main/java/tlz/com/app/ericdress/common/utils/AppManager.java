package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;

/**
 * Keeps the app's open activities, oldest first. It learns of them as the application's
 * activity lifecycle callback: the Application registers getAppManager() when it starts.
 */
public class AppManager implements android.app.Application.ActivityLifecycleCallbacks {

    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * The screen opened last and not yet destroyed, or null when there is none or it is not one of
     * the app's BaseActivity screens.
     */
    public synchronized BaseActivity currentActivity() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        return top instanceof BaseActivity ? (BaseActivity) top : null;
    }

    /**
     * Goes back to the tabbed main screen: the activities above it are finished. When it is not
     * open, it is started.
     */
    public synchronized void gotoTabMainActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof TabMainActivity) {
                return;
            }
            activity.finish();
        }
        Intent intent = new Intent(Application.getContext(), TabMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application.getContext().startActivity(intent);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
