// Stand-in for Firebase Performance Monitoring's AppStartTrace (firebase-perf is not served):
// the app's screens report their lifecycle times here; the stand-in keeps the last of each.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class AppStartTrace {

    private static String launcherActivity;
    private static long onCreateTime;
    private static long onStartTime;
    private static long onResumeTime;

    public static synchronized void setLauncherActivityOnCreateTime(String activity) {
        launcherActivity = activity;
        onCreateTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void setLauncherActivityOnStartTime(String activity) {
        launcherActivity = activity;
        onStartTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void setLauncherActivityOnResumeTime(String activity) {
        launcherActivity = activity;
        onResumeTime = SystemClock.elapsedRealtime();
    }
}
