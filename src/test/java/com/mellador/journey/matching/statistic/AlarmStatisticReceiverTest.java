package com.mellador.journey.matching.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.mellador.journey.match3.puzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import c.l.a.a.g.StatisticsScheduler;
import c.l.a.a.i.StatisticPrefs;
import standin.StandInServer;
import standin.StatisticsApi;

@RunWith(RobolectricTestRunner.class)
public class AlarmStatisticReceiverTest {

    /** The alarm set at start fires, the 105 record reaches the server, and the next alarm is set. */
    @Test
    public void alarmUploadsBasicInfoAndReschedules() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm first = shadowOf(alarms).getNextScheduledAlarm();
        int before = StatisticsApi.received().size();
        long start = System.currentTimeMillis();

        first.operation.send();
        ShadowLooper.idleMainLooper();
        long deadline = System.currentTimeMillis() + 15000;
        while (shadowOf(alarms).peekNextScheduledAlarm() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }

        assertEquals(1, StatisticPrefs.INSTANCE.getUploadCount());
        Map<String, String> record = StatisticsApi.received().get(before);
        String funId = app.getString(R.string.beldafen_105function_id);
        assertEquals("105", record.get("log_id"));
        assertEquals(funId, record.get("fun_id"));
        // function id, channel, ..., first upload flag (1)
        String[] fields = record.get("data").split("\\|\\|", -1);
        assertEquals(funId, fields[0]);
        assertEquals(app.getString(R.string.cfg_commerce_channel), fields[1]);
        assertEquals("1", fields[11]);
        assertEquals(32, record.get("go_id").length());
        ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(next.triggerAtTime >= start + StatisticsScheduler.INTERVAL);
    }
}
