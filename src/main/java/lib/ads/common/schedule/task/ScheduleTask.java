package lib.ads.common.schedule.task;

import android.content.Context;

import app.abtest.AbTestManager;

/** A task that {@link lib.ads.common.schedule.TaskScheduler} runs at triggerTime, then every interval. */
public class ScheduleTask {

    public final Context context;
    public String taskKey;
    public long triggerTime;
    public long interval;
    /** The alarm's broadcast action. */
    public String action;

    public ScheduleTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void runNow() {
        if ("key_abtest_task".equals(taskKey)) {
            AbTestManager.getInstance(context).requestAbTestData();
        }
    }
}
