package usertag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.cs.bd.commerce.util.CustomAlarmManager;

import org.junit.Before;
import testing.Alarms;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.sdk.core.commerce.PreferenceProvider;
import standin.AbTestApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserTagTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void standIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void fresh() throws Exception {
        Alarms.clear(app);
        ServerCheckManager.instance = null;
        // the alarm manager of an earlier test's application would keep its alarms
        Field alarms = CustomAlarmManager.class.getDeclaredField("sInstance");
        alarms.setAccessible(true);
        alarms.set(null, null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void alarmArmsTheUploadForTwoDaysThenCancelsItself() throws Exception {
        new AlarmHost(app).start("1772");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        ServerCheckManager manager = ServerCheckManager.getInstance(app);
        assertEquals("check_usertag_usertable_olduser", manager.serverType);
        assertEquals("check_usertag_usertable_olduser", manager.prefs.getString(ServerCheckManager.CHECK_SERVER_TYPE, null));
        assertTrue(manager.receiverRegistered);

        PreferenceProvider.getInstance(app).preferences.edit()
                .putLong("usertag_first_checktime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).commit();
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void networkBackUploadsTagAndTableThenStopsListening() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "u6");
        PreferenceProvider.getInstance(app).preferences.edit().putString("product_id", "1772").commit();
        ServerCheckManager manager = ServerCheckManager.getInstance(app);
        manager.serverType = "check_usertag_usertable_olduser";
        manager.registerNetworkReceiver();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        await(() -> !manager.receiverRegistered);
        assertNull(manager.serverType);
        assertEquals("[old_user]", AbTestApi.tags.get("1772/u6").toString());
        assertEquals("u6", AbTestApi.userTable.get("1772/u6").get("android_id"));
    }

    @Test
    public void refusedTableUploadKeepsTheTypeButStopsListening() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "u7");
        PreferenceProvider.getInstance(app).preferences.edit().remove("product_id").commit();
        ServerCheckManager manager = ServerCheckManager.getInstance(app);
        manager.serverType = "check_usertable_olduser";
        manager.registerNetworkReceiver();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        await(() -> !manager.receiverRegistered);
        assertEquals("check_usertable_olduser", manager.serverType);
        assertFalse(AbTestApi.userTable.containsKey("/u7"));
    }
}
