package com.cs.bd.ad.avoid.ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.provider.Settings;

import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.Recorder;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.sdk.ad.base.avoid.data.NoadDataStore;
import core.sdk.ad.base.avoid.request.NoadPrefs;
import core.sdk.ad.base.avoid.request.NoadRequest;
import standin.StandInServer;

/** The no-ad status is asked of its server hourly, broadcast, and stops ad loads. */
@RunWith(RobolectricTestRunner.class)
public class AvoidManagerTest {
    static final String DEVICE = "device-noad-1";

    final Context app = RuntimeEnvironment.getApplication();
    final List<Boolean> broadcasts = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Recorder.resetSingletons();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getBooleanExtra("isNoad", false));
            }
        }, new IntentFilter("com.cs.bd.ad.noadupdate"), Context.RECEIVER_NOT_EXPORTED);
    }

    static void setNoAdUser(boolean noad) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT
                + "/noad/users?aid=" + DEVICE + "&noad=" + noad).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
    }

    ShadowAlarmManager.ScheduledAlarm hourlyAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (alarm.getIntervalMs() == 3600000L && shadowOf(alarm.operation).getSavedIntent().getAction().endsWith("AD_SDK")) return alarm;
        }
        throw new AssertionError("no hourly alarm");
    }

    void awaitLastBroadcast(boolean noad) {
        Recorder.await(() -> !broadcasts.isEmpty() && broadcasts.get(broadcasts.size() - 1) == noad);
    }

    String loadResult() {
        Recorder recorder = new Recorder();
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(app, 1011, null, null, "test", recorder).build());
        return recorder.awaitEvents(1).events.get(0);
    }

    @Test
    public void hourlyRefreshBroadcastsTheStatusAndStopsLoads() throws Exception {
        StandInServer.start();
        setNoAdUser(true);
        AvoidManager.getInstance(app);
        PendingIntent alarm = hourlyAlarm().operation;
        alarm.send();
        awaitLastBroadcast(true);
        assertTrue(new NoadDataStore(app).isNoad());
        assertTrue(NoadPrefs.getRequestTime(app) > 0);
        assertEquals("fail:" + AdControlManager.FAIL_NO_AD_USER, loadResult());

        setNoAdUser(false);
        alarm.send();
        awaitLastBroadcast(false);
        assertFalse(new NoadDataStore(app).isNoad());
        assertEquals("loaded", loadResult());
    }

    @Test
    public void firstAlarmComesAnHourAfterTheLastRequest() {
        NoadPrefs.getPreferences(app).edit().putLong("reqTime", System.currentTimeMillis() - 20 * 60000L).commit();
        AvoidManager.getInstance(app);
        long delay = hourlyAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(String.valueOf(delay), Math.abs(delay - 40 * 60000L) < 5000);
    }

    @Test
    public void invalidAnswerChangesNothing() {
        AvoidManager manager = new AvoidManager(app);
        manager.onNoadStatusChanged(new NoadRequest.Result());
        assertEquals(0L, NoadPrefs.getRequestTime(app));
        assertEquals(Arrays.asList(), broadcasts);
    }
}
