package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.shadows.ShadowAlarmManager;

public final class Alarms {

    /** Cancels the alarms that the app's start set, so that a test sees only its own. */
    public static void clear(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
    }
}
