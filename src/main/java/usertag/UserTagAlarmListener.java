/*
 * Alarm callback that, within two days of a recorded first check time, marks the combined old user
 * tag and table upload as pending and registers for network changes; once that window has passed
 * it cancels its own alarm instead.
 */
package usertag;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.CustomAlarmManager;

import app.sdk.core.commerce.PreferenceProvider;

/**
 * tag上传定时器监听类
 *
 */
public class UserTagAlarmListener implements CustomAlarm.OnAlarmListener {
    public final AlarmHost holder;

    public UserTagAlarmListener(AlarmHost holder) {
        this.holder = holder;
    }

    @Override
    public void onAlarm(int requestCode) {
        long time = PreferenceProvider.getInstance(holder.context).preferences.getLong("usertag_first_checktime", 0);
        // Zero means no first check time was recorded, so the age limit is skipped.
        if (time != 0) {
            long fromFirstCheckTime = System.currentTimeMillis() - time;
            // 2 × 24 × 3600 × 1000 = 172,800,000 ms, which still fits in int arithmetic.
            long maxTime = 2 * 24 * 3600 * 1000;
            if (fromFirstCheckTime - maxTime > 0) {
                CustomAlarmManager.getInstance(holder.context).getAlarm("usertag_alarm").cancelAarm(26768);
                return;
            }
        }

        ServerCheckManager usrTagManager = ServerCheckManager.getInstance(holder.context);
        // The field and the preference are both set because onReceive prefers the stored value.
        usrTagManager.serverType = "check_usertag_usertable_olduser";
        usrTagManager.prefs.edit().putString(ServerCheckManager.CHECK_SERVER_TYPE, "check_usertag_usertable_olduser").commit();
        usrTagManager.registerNetworkReceiver();
    }
}
