/*
 * Started service that does the same A/B test scheduling as the job service, but only on the first
 * onStartCommand of each instance. onCreate prepares SdkPreferences and gets the shared
 * TaskScheduler, and onDestroy releases it. onStartCommand computes the trigger time, schedules
 * the task, and schedules a job for that same time.
 */
package com.beldafen.advertisingsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import lib.ads.common.config.JobSchedulerHelper;
import lib.ads.common.config.LogConfig;
import lib.ads.common.config.SdkPreferences;
import lib.ads.common.schedule.TaskScheduler;
import lib.ads.common.schedule.task.ScheduleTask;

public class AdSdkService extends Service {

    public static final boolean LOG_DISABLED = !LogConfig.enabled;

    public TaskScheduler taskScheduler;

    /**
     * Becomes true after the first scheduling pass, so later start commands to this instance
     * return at once instead of queuing another ScheduleTask.
     */
    public boolean started;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SdkPreferences.context = getApplicationContext();  // Refresh context.

        final SdkPreferences config = SdkPreferences.getInstance();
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

        if (started) {
            return START_STICKY;
        }

        ScheduleTask task = new ScheduleTask(this);
        task.taskKey = "key_abtest_task";

        long currentTime = System.currentTimeMillis();
        long executeTime = SdkPreferences.getInstance().preferences.getLong("key_sdk_last_time_request_abtest_time", 0);

        String abtestServerId = SdkPreferences.getInstance().preferences.getString("key_sdk_last_time_abtest_server_id", "");
        String serverId = String.valueOf(772);

        // A changed or never-stored server id discards the stored time, which forces the immediate
        // request below.
        if (!TextUtils.equals(abtestServerId, serverId)) {
            SdkPreferences.getInstance().preferences.edit().putString("key_sdk_last_time_abtest_server_id", serverId).apply();
            executeTime = 0;
        }

        // Interval is 8 hours.
        boolean firstTimeRequest = executeTime == 0;
        if (firstTimeRequest) {
            task.runNow();
            // First run: the task executes now, and the next trigger is now plus 28,800,000 ms (8
            // × 3,600,000).
            executeTime = System.currentTimeMillis() + 28800000L;
        } else {
            final long nextTime = executeTime + 28800000L;
            // Before the next due time, that time is kept. Past it, the task triggers at the
            // current time rather than at a moment already gone.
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

        if (taskScheduler != null) {
            taskScheduler.schedule(task);
        }

        // The job is scheduled for the same time as the task, giving a second path to run it.
        JobSchedulerHelper.scheduleNext(executeTime);
        started = true;
        // START_STICKY asks the system to recreate the service after it is killed. The new
        // instance starts with started false, so it schedules again.
        return START_STICKY;
    }

}
