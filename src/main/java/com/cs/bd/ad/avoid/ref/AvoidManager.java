/*
 * Keeps this app's record of whether ads should be suppressed ("noad") and schedules hourly checks
 * of it. getInstance builds one shared manager and runs init, which in the main process sets up
 * the preference and data-store helpers, makes itself the alarm task's callback, schedules a
 * repeating alarm and queues a request task six seconds later. A valid result passed to
 * onNoadStatusChanged goes to saveNoadState, which stores the flag and request time in shared
 * preferences and broadcasts the flag within the app's own package.
 */
package com.cs.bd.ad.avoid.ref;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import core.sdk.ad.base.avoid.request.NoadPrefs;
import core.sdk.ad.base.avoid.request.NoadRequest;
import core.sdk.ad.base.avoid.request.NoadRequestTask;
import core.sdk.ad.base.avoid.request.NoadAlarmTask;
import core.sdk.ad.base.avoid.data.NoadDataStore;

import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.utils.AlarmProxy;
import com.cs.bd.utils.ProcessUtil;
import com.safedk.android.utils.Logger;

public class AvoidManager implements NoadAlarmTask.Callback, NoadRequest.Listener {
    public String tag;
    public Context appContext;
    public static volatile AvoidManager instance;
    public NoadDataStore dataStore;
    public NoadPrefs prefHelper;

    /**
     * 上次请求noad的时间
     */
    public long lastRequestTime;
    public NoadAlarmTask alarmTask;

    /**
     * Double-checked locking on a volatile field; instance is assigned only after init returns, so
     * other threads never see a half-built manager.
     */
    public static AvoidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AvoidManager.class) {
                if (instance == null) {
                    AvoidManager manager = new AvoidManager(context);
                    manager.init();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public AvoidManager(Context context) {
        // Keeping the application context stops the long-lived singleton from holding a
        // shorter-lived context.
        appContext = context.getApplicationContext();
    }

    public interface NoadListener {
        void onNoadFinish(boolean noad);
    }

    @Override
    public void onNoadStatusChanged(NoadRequest.Result result) {
        // Null or invalid results are dropped, leaving the stored flag and request time unchanged.
        if (result == null) return;

        if (result.isValid()) {
            saveNoadState(result);
        }
    }

    public final void init() {
        // Outside the main process every helper field stays null and no alarm or request is
        // scheduled.
        if (!ProcessUtil.isMainProcess(appContext)){
            return;
        }

        lastRequestTime = NoadPrefs.getRequestTime(appContext);
        prefHelper = new NoadPrefs(appContext);
        dataStore = new NoadDataStore(appContext);
        alarmTask = new NoadAlarmTask();
        alarmTask.callback = this;
        long reqTime = NoadPrefs.getRequestTime(appContext);
        // first alarm fires one hour after the last request, then repeats hourly
        long delay = Math.max(AlarmManager.INTERVAL_HOUR - System.currentTimeMillis() + reqTime, 0L);
        // Example: a request 20 minutes ago gives a 40-minute delay; one over an hour ago clamps
        // to 0, firing at once.
        AlarmProxy.getAlarm(appContext).alarmRepeat(3, delay, AlarmManager.INTERVAL_HOUR, true, alarmTask);
        CustomThreadExecutorProxy.getInstance().runOnAsyncThread(new NoadRequestTask(alarmTask, appContext), 6000L);
    }


    /**
     * datastore中更新：包括内存和sp
     */
    public final void saveNoadState(NoadRequest.Result result) {
        boolean isNoad = result.isNoad;
        SharedPreferences sharedPreferences = NoadPrefs.getPreferences(appContext);
        boolean noad = sharedPreferences.getBoolean("noad", false);
        // The flag is written only when it differs, but the broadcast and time update below happen
        // on every valid result.
        if (noad != isNoad) sharedPreferences.edit().putBoolean("noad", isNoad).commit();

        Intent intent = new Intent("com.cs.bd.ad.noadupdate");
        intent.putExtra("isNoad", isNoad);
        intent.setPackage(appContext.getPackageName());
        safedkSendBroadcast(appContext, intent);

        lastRequestTime = System.currentTimeMillis();
        // Persisting the time lets a later init compute the first alarm delay from it.
        NoadPrefs.getPreferences(appContext).edit().putLong("reqTime", lastRequestTime).commit();
    }

    public static void safedkSendBroadcast(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->sendBroadcast(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.sendBroadcast(intent);
    }
}
