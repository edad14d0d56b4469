package c.l.a.a.g;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mellador.journey.match3.puzzle.R;
import com.mellador.journey.matching.statistic.AlarmStatisticReceiver;

import c.l.a.a.i.StatisticPrefs;

/** Sets the alarm that sends the 105 statistic broadcast to AlarmStatisticReceiver. */
public class StatisticsScheduler {

    public static final long INTERVAL = 8 * AlarmManager.INTERVAL_HOUR;

    private static final StatisticsScheduler sInstance = new StatisticsScheduler();

    private Context mContext;
    private long mInterval;

    public static StatisticsScheduler getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public long getInterval() {
        return mInterval;
    }

    /** Next alarm one interval after the last upload, or now if that has passed. */
    public void schedule(Context context, long interval) {
        mContext = context.getApplicationContext();
        mInterval = interval;
        Intent intent = new Intent(AlarmStatisticReceiver.Companion.getStatisticAction())
                .setClass(mContext, AlarmStatisticReceiver.class)
                .putExtra("key_statistic_type", Integer.parseInt(mContext.getString(R.string.beldafen_105function_id)));
        PendingIntent operation = PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerAt = Math.max(System.currentTimeMillis(), StatisticPrefs.INSTANCE.getLastUploadTime() + interval);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
    }
}
