package lib.ads.common.config;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.beldafen.advertisingsdk.AdSdkJobService;

/** Schedules the next run of {@link AdSdkJobService}, replacing the one pending. */
public class JobSchedulerHelper {

    public static final int JOB_ID = 772;

    public static void scheduleNext(long triggerAtMillis) {
        Context context = SdkPreferences.context;
        long latency = Math.max(0, triggerAtMillis - System.currentTimeMillis());
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, AdSdkJobService.class))
                .setMinimumLatency(latency)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
