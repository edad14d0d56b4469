package lib.ads.common.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lib.ads.common.schedule.task.ScheduleTask;

/**
 * Runs {@link ScheduleTask}s on repeating alarms, one per task key. The alarms reach this scheduler
 * while it lives, between {@link #getInstance} and {@link #release}.
 */
public class TaskScheduler {

    private static final String EXTRA_TASK_KEY = "task_key";

    private static TaskScheduler instance;

    private final Context context;
    private final Map<String, ScheduleTask> tasks = new HashMap<>();
    private final Set<String> actions = new HashSet<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScheduleTask task;
            synchronized (tasks) {
                task = tasks.get(intent.getStringExtra(EXTRA_TASK_KEY));
            }
            if (task != null) {
                task.runNow();
            }
        }
    };

    private TaskScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TaskScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new TaskScheduler(context);
        }
        return instance;
    }

    /** Stops listening for the alarms; they stay set for a later scheduler. */
    public static synchronized void release() {
        if (instance != null) {
            if (!instance.actions.isEmpty()) {
                instance.context.unregisterReceiver(instance.receiver);
            }
            instance = null;
        }
    }

    /** A task that is due runs at once; the alarm is set for its next run. */
    public void schedule(ScheduleTask task) {
        synchronized (tasks) {
            tasks.put(task.taskKey, task);
            if (actions.add(task.action)) {
                IntentFilter filter = new IntentFilter(task.action);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            }
        }
        long now = System.currentTimeMillis();
        if (task.triggerTime <= now) {
            task.runNow();
            task.triggerTime = now + task.interval;
        }
        Intent intent = new Intent(task.action).setPackage(context.getPackageName())
                .putExtra(EXTRA_TASK_KEY, task.taskKey);
        PendingIntent operation = PendingIntent.getBroadcast(context, task.taskKey.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, task.triggerTime, task.interval, operation);
    }
}
