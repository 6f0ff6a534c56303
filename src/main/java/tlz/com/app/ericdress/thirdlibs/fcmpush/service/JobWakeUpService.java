/*
 * Tries to keep FirebaseMessagingService running by having the system's JobScheduler wake this
 * service and restart the messaging service when it is not found. onStartCommand schedules a job
 * under a fixed id that points back at this class. The system then calls onStartJob, which checks
 * the running-service list through serviceAlive and starts the messaging service if it is absent.
 * On Android N and later the job runs once per scheduling, so another wake-up needs onStartCommand
 * to run again. Earlier versions get a periodic job instead.
 */
package tlz.com.app.ericdress.thirdlibs.fcmpush.service;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.List;

import tlz.com.app.ericdress.common.utils.LogUtils;

/**
 * 延时执行
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobWakeUpService extends JobService {
    /**
     * 任务的Id
     */
    private int JobWakeUpId = 1;

    /**
     * 提交任务给系统
     * setMinimumLatency(10000):系统不在10秒前执行这个任务
     * setOverrideDeadline(15000):系统不在15秒后执行这个任务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo.Builder mJobBulider = new JobInfo.Builder(JobWakeUpId,
                new ComponentName(this, JobWakeUpService.class));
        // From N on, this is a one-shot job, and onStartJob does not reschedule it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mJobBulider.setMinimumLatency(1000 * 10);
            mJobBulider.setOverrideDeadline(1000 * 15);
        } else {
            mJobBulider.setPeriodic(1000 * 2);                                    //设置周期时间为2s
        }

        JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        mJobScheduler.schedule(mJobBulider.build());
        // START_STICKY asks the system to recreate this service after it is killed, which runs
        // onStartCommand and schedules the job again.
        return START_STICKY;
    }

    /**
     * 执行这个任务
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        String className = FirebaseMessagingService.class.getName();
        boolean flag = serviceAlive(className);
        if (!flag) {
            try {
                // If the system refuses the start, the IllegalStateException is logged and the job
                // still finishes.
                startService(new Intent(JobWakeUpService.this, FirebaseMessagingService.class));
            } catch (IllegalStateException illegalException) {
                LogUtils.e("###################  jobService :   start FirebaseMessagingService IllegalStateException");
                illegalException.printStackTrace();
            }
        }
        jobFinished(jobParameters, false);  //让系统知道该任务执行完毕
        // All work is done synchronously, so returning false tells the system nothing is still
        // running for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;           //true 任务停止需要重新调用  false 不调用
    }


    /**
     * 判断服务是否存活
     */
    private boolean serviceAlive(String serviceName) {
        boolean isWork = false;
        try {
            ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 100 running services are examined; a messaging service beyond that
            // count is reported as not alive.
            List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(100);
            if (myList.size() <= 0) {
                return false;
            }
            for (int i = 0; i < myList.size(); i++) {
                // Compares fully qualified class names, matching the
                // FirebaseMessagingService.class.getName() value passed from onStartJob.
                String mName = myList.get(i).service.getClassName().toString();
                if (mName.equals(serviceName)) {
                    isWork = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception while querying leaves isWork false, which leads onStartJob to attempt
            // a start.
            e.printStackTrace();
        }
        return isWork;
    }
}
