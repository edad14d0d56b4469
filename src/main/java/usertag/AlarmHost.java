package usertag;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.commerce.util.CustomAlarmManager;

import app.sdk.core.commerce.PreferenceProvider;

/**
 * Owner of the user-tag alarm: records the first check time and the product id the uploads carry,
 * and sets the hourly "usertag_alarm" whose ticks (UserTagAlarmListener) arm the uploads.
 */
public class AlarmHost {

    public final Context context;

    public AlarmHost(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(String productId) {
        SharedPreferences prefs = PreferenceProvider.getInstance(context).preferences;
        SharedPreferences.Editor editor = prefs.edit().putString("product_id", productId);
        if (prefs.getLong("usertag_first_checktime", 0) == 0) {
            editor.putLong("usertag_first_checktime", System.currentTimeMillis());
        }
        editor.apply();
        CustomAlarmManager.getInstance(context).getAlarm("usertag_alarm")
                .alarmRepeat(26768, 0, AlarmManager.INTERVAL_HOUR, false, new UserTagAlarmListener(this));
    }
}
