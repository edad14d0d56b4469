package com.cs.bd.commerce.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

/**
 * A module's repeating alarms on AlarmManager, told apart by id. Each firing reaches the module's
 * own broadcast receiver, which calls the listener of that id.
 */
public class CustomAlarm {

    public interface OnAlarmListener {
        void onAlarm(int requestCode);
    }

    private static final String EXTRA_ID = "custom_alarm_id";

    private final Context mContext;
    private final String mAction;
    private final AlarmManager mAlarmManager;
    private final SparseArray<OnAlarmListener> mListeners = new SparseArray<>();

    CustomAlarm(Context context, String moduleName) {
        mContext = context;
        mAction = context.getPackageName() + ".CUSTOM_ALARM." + moduleName;
        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int id = intent.getIntExtra(EXTRA_ID, -1);
                OnAlarmListener listener;
                synchronized (mListeners) {
                    listener = mListeners.get(id);
                }
                if (listener != null) listener.onAlarm(id);
            }
        };
        IntentFilter filter = new IntentFilter(mAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** First firing after delayMs, then every intervalMs, on the elapsed-time clock. */
    public void alarmRepeat(int alarmId, long delayMs, long intervalMs, boolean wakeup, OnAlarmListener listener) {
        synchronized (mListeners) {
            mListeners.put(alarmId, listener);
        }
        int type = wakeup ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
        mAlarmManager.setRepeating(type, SystemClock.elapsedRealtime() + delayMs, intervalMs, pendingIntent(alarmId));
    }

    /**
     * Like {@link #alarmRepeat} on the wall clock, going on from the last trigger time kept in sp
     * ({@link #saveTriggerTime}): the first firing comes one interval after it, or after delayMs if
     * that is later.
     */
    public void alarmRepeatInRealTime(SharedPreferences sp, int alarmId, long delayMs, long intervalMs,
                                      boolean wakeup, OnAlarmListener listener) {
        synchronized (mListeners) {
            mListeners.put(alarmId, listener);
        }
        long now = System.currentTimeMillis();
        long last = sp.getLong(triggerKey(alarmId), 0L);
        long delay = last > 0 ? Math.max(delayMs, last + intervalMs - now) : delayMs;
        int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        mAlarmManager.setRepeating(type, now + delay, intervalMs, pendingIntent(alarmId));
    }

    public void saveTriggerTime(SharedPreferences sp, int alarmId) {
        sp.edit().putLong(triggerKey(alarmId), System.currentTimeMillis()).apply();
    }

    public void cancelAarm(int alarmId) {
        synchronized (mListeners) {
            mListeners.remove(alarmId);
        }
        mAlarmManager.cancel(pendingIntent(alarmId));
    }

    private String triggerKey(int alarmId) {
        return mAction + ".trigger_time." + alarmId;
    }

    private PendingIntent pendingIntent(int alarmId) {
        Intent intent = new Intent(mAction).setPackage(mContext.getPackageName()).putExtra(EXTRA_ID, alarmId);
        return PendingIntent.getBroadcast(mContext, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
