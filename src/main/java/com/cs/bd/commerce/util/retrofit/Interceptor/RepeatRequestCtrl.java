/*
 * Keeps a process-wide registry of repeating alarms keyed by request key. callRepeat stores the
 * SharedPreferences, alarm and alarm id for the key and schedules the runnable through
 * CustomAlarm. recordSuccess asks that alarm to save its trigger time. cancelRepeatCall drops the
 * entry and cancels the alarm by its id.
 */
package com.cs.bd.commerce.util.retrofit.Interceptor;

import android.content.SharedPreferences;

import com.cs.bd.commerce.util.CustomAlarm;

import java.util.HashMap;

/**
 *
 * <br>Description: 该类用于实现一些请求间隔一段时间后重新请求的需求，请不要滥用，一旦注册成功，只有手动cancel才能删除.
 */
public class RepeatRequestCtrl {

    public static RepeatRequestCtrl sInstance;

    public static final String REPEAT_REQUEST_KEY = "repeat_request_key";

    /**
     * A plain HashMap with one entry per request key; callers touching it from several threads
     * must coordinate themselves.
     */
    public HashMap<String, RepeatRequestParam> mParamHashMap = new HashMap<String, RepeatRequestParam>();

    /**
     * Double-checked locking builds the singleton once, even if several threads race on the first
     * call.
     */
    public static RepeatRequestCtrl getInstance() {
        if (sInstance == null) {
            synchronized (RepeatRequestCtrl.class) {
                if (sInstance == null) {
                    sInstance = new RepeatRequestCtrl();
                }
            }
        }
        return sInstance;
    }

    public void callRepeat(
            SharedPreferences sp,
            CustomAlarm alarm,
            final int alarmId,
            long triggerAtTime,
            long interval,
            String requestKey,
            final Runnable runnable
    ) {
        if (mParamHashMap.containsKey(requestKey)) {
            // 一旦注册成功，只有手动cancel才能删除RepeatRequestParam对象。
            // 重试之前需要先cancel掉之前注册的
            // 一般来说如果创建两个requestKey一样的拦截器，会触发该throwable。
            new Throwable();
        }
        RepeatRequestParam repeatRequestParam = new RepeatRequestParam(sp, alarm, alarmId);
        // put replaces any entry for the same key, after which cancelRepeatCall reaches only the
        // newest alarm id.
        mParamHashMap.put(requestKey, repeatRequestParam);

        // The listener ignores the request code and simply runs the caller's runnable each time
        // the alarm fires.
        alarm.alarmRepeatInRealTime(sp, alarmId, triggerAtTime, interval,
                true, new CustomAlarm.OnAlarmListener() {
                    @Override
                    public void onAlarm(int requestCode) {
                        runnable.run();
                    }
                }
        );
    }

    public void cancelRepeatCall(String key) {
        // remove returns null for an unknown key, which makes cancelling an unregistered key a
        // no-op.
        RepeatRequestParam repeatRequestParam = mParamHashMap.remove(key);
        if (repeatRequestParam != null
                && repeatRequestParam.mAlarm != null) {
            repeatRequestParam.mAlarm.cancelAarm(repeatRequestParam.mAlarmId);
        }
    }

    /**
     * Does nothing for keys that were never registered or are already cancelled.
     */
    public void recordSuccess(String requestKey) {
        RepeatRequestParam repeatRequestParam = mParamHashMap.get(requestKey);
        if (repeatRequestParam != null) {
            // 负责一些状态重置
            repeatRequestParam.saveTriggerTime();
        }
    }

    public class RepeatRequestParam {
        public SharedPreferences mSp;
        public CustomAlarm mAlarm;
        public int mAlarmId;

        public RepeatRequestParam(SharedPreferences sp, CustomAlarm alarm, int alarmId) {
            this.mSp = sp;
            this.mAlarm = alarm;
            this.mAlarmId = alarmId;
        }

        public void saveTriggerTime() {
            mAlarm.saveTriggerTime(mSp, mAlarmId);
        }
    }
}
