/*
 * Keeps a recurring A/B test task on an 8-hour cycle each time the system runs this job. onCreate
 * stores the application context in SdkPreferences, records the first launch time once, and gets
 * the shared TaskScheduler. onDestroy releases that scheduler. Each onStartJob builds a
 * ScheduleTask and works out its trigger time from the stored last request time. It passes the
 * task to the scheduler and asks JobSchedulerHelper to schedule the next job for the same moment.
 */
package com.beldafen.advertisingsdk;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import lib.ads.common.config.JobSchedulerHelper;
import lib.ads.common.config.SdkPreferences;
import lib.ads.common.schedule.TaskScheduler;
import lib.ads.common.schedule.task.ScheduleTask;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AdSdkJobService extends JobService {

    public TaskScheduler taskScheduler;

    @Override
    public void onCreate() {
        super.onCreate();

        // The application context is stored, not the service itself, so the static field does not
        // keep a destroyed service alive.
        SdkPreferences.context = getApplicationContext();

        final SdkPreferences config = SdkPreferences.getInstance();
        // Zero means no first launch time was saved yet, so it is written only once per install
        // and never overwritten.
        if (config.getFirstLaunchTime() == 0) {
            config.setFirstLaunchTime(System.currentTimeMillis());
        }

        taskScheduler = TaskScheduler.getInstance(this);
    }

    @Override
    public void onDestroy() {
        if (taskScheduler != null) {
            TaskScheduler.release();
            taskScheduler = null;
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        ScheduleTask task = new ScheduleTask(this);
        task.taskKey = "key_abtest_task";

        long currentTime = System.currentTimeMillis();
        long executeTime = SdkPreferences.getInstance().preferences.getLong("key_sdk_last_time_request_abtest_time", 0);

        String abtestServerId = SdkPreferences.getInstance().preferences.getString("key_sdk_last_time_abtest_server_id", "");
        String serverId = String.valueOf(772);

        // A missing stored id reads as the empty default and differs from the constant too. In
        // that case the id is saved and the stored time is discarded, which takes the
        // immediate-request branch below.
        if (!TextUtils.equals(abtestServerId, serverId)) {
            SdkPreferences.getInstance().preferences.edit().putString("key_sdk_last_time_abtest_server_id", serverId).apply();
            executeTime = 0;
        }

        // Interval is 8 hours.
        boolean firstTimeRequest = executeTime == 0;
        if (firstTimeRequest) {
            task.runNow();
            executeTime = System.currentTimeMillis() + 28800000L;
        } else {
            // Example: stored time 1,000,000 ms and now 30,000,000 ms gives next 29,800,000, which
            // is not later than now, so the trigger becomes now. With now at 20,000,000 the
            // trigger would stay 29,800,000.
            final long nextTime = executeTime + 28800000L;
            if (nextTime > currentTime) {
                executeTime = nextTime;
            } else {
                // Overdue: schedule for now.
                executeTime = currentTime;
            }
        }

        task.triggerTime = executeTime;
        task.interval = 28800000L;
        task.action = "scheduler_action_abtest";

        // A null scheduler skips the in-process task, but the next job below is still scheduled.
        if (taskScheduler != null) {
            taskScheduler.schedule(task);
        }

        JobSchedulerHelper.scheduleNext(executeTime);
        // Returning false tells JobScheduler the work is already finished, so nothing keeps
        // running for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

}
