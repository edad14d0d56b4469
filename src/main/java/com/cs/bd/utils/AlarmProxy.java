package com.cs.bd.utils;

import android.content.Context;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.CustomAlarmManager;

/** The ad SDK's one alarm channel; its users tell their alarms apart by id. */
public class AlarmProxy {

    public static final String ALARM_NAME = "AD_SDK";

    public static CustomAlarm getAlarm(Context context) {
        return CustomAlarmManager.getInstance(context).getAlarm(ALARM_NAME);
    }
}
