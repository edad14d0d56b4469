package app.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.beldafen.advertisingsdk.AdSdkJobService;
import com.beldafen.advertisingsdk.AdSdkService;

import org.junit.AfterClass;
import org.junit.Before;
import testing.Alarms;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.SharedPrefs;
import lib.ads.common.schedule.TaskScheduler;
import standin.AbTestApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AbTestTest {

    static final int[] IDS = {772};
    static final long EIGHT_HOURS = 8 * 3600 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void standIn() throws Exception {
        // two groups of test 772; the stand-in gives android id "a" the second one
        File config = File.createTempFile("abtest", ".json");
        Files.write(config.toPath(), ("{\"772\":[{\"abtest_id\":71,\"filter_id\":11,\"cfgs\":[{\"reward_virtual_id\":\"5001\"}]},"
                + "{\"abtest_id\":72,\"filter_id\":12,\"cfgs\":[{\"reward_virtual_id\":\"5002\"}]}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.abtest.config", config.getPath());
        StandInServer.start();
    }

    @AfterClass
    public static void standInConfigBack() {
        System.clearProperty("standin.abtest.config");
    }

    @Before
    public void fresh() {
        Alarms.clear(app);
        AbTestManager.instance = null;
        TaskScheduler.release();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private SharedPreferences prefs() {
        return SharedPrefs.getInstance().prefs;
    }

    @Test
    public void requestAsksTheCenterWithANetworkAndFallsBackWithout() throws Exception {
        AbTestManager manager = AbTestManager.getInstance(app);
        manager.requestAbTestData();
        await(() -> "5002".equals(manager.getConfigValue(772, "reward_virtual_id")));
        assertTrue(prefs().getLong("key_sdk_last_time_request_abtest_time", 0) > 0);

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        manager.requestAbTestData();
        ShadowLooper.idleMainLooper();
        assertEquals("0", manager.getConfigValue(772, "reward_virtual_id")); // assets/default_data
    }

    @Test
    public void answerIsKeptCachedNotifiedReportedAndReplayed() throws Exception {
        AbTestManager manager = AbTestManager.getInstance(app);
        List<String> heard = new ArrayList<>();
        manager.addListener(772, "ad_config", (id, key, fromCache) -> heard.add(id + key + fromCache));
        String answer = "{\"success\":true,\"datas\":{\"infos\":{\"abtest_id\":9,\"filter_id\":3,"
                + "\"cfgs\":[{\"cfg_id\":1,\"ad_config\":\"7\"}]}}}";
        manager.sendDataMessage(answer, IDS);
        ShadowLooper.idleMainLooper();
        assertEquals("[772ad_configfalse]", heard.toString());
        assertEquals(answer, prefs().getString("key_sdk_abtest_data", ""));
        await(() -> reported("9", "3"));
        assertEquals("7", new AbTestManager(app).getConfigValue(772, "ad_config"));

        manager.sendDataMessage("{\"success\":false}", IDS);
        ShadowLooper.idleMainLooper();
        assertEquals("1", manager.getConfigValue(772, "ad_config")); // assets/default_data
    }

    private static boolean reported(String abTestId, String filterId) {
        synchronized (AbTestApi.statistics) {
            for (Map<String, String> form : AbTestApi.statistics) {
                if (abTestId.equals(form.get("abtest_ids")) && filterId.equals(form.get("filter_ids"))) return true;
            }
        }
        return false;
    }

    @Test
    public void valueIsLookedUpInTheFirstGroupAndKeyListenersHearIt() {
        AbTestManager manager = AbTestManager.getInstance(app);
        List<String> heard = new ArrayList<>();
        manager.addListener(772, "reward_virtual_id", (id, key, fromCache) -> heard.add(key));
        manager.parseResponse("{\"success\":true,\"datas\":{\"infos\":{\"cfgs\":["
                + "{\"reward_virtual_id\":\"5:1\",\"ad_config\":\"2\"},{\"reward_virtual_id\":\"9\"}]}}}", IDS, false);
        assertEquals("5:1", manager.getConfigValue(772, "reward_virtual_id"));
        assertNull(manager.getConfigValue(772, "no_such_key"));
        assertEquals("[reward_virtual_id]", heard.toString());
    }

    @Test
    public void bothServicesKeepTheConfigFreshEveryEightHours() throws Exception {
        ServiceController<AdSdkService> service = Robolectric.buildService(AdSdkService.class).create().startCommand(0, 1);
        // first start: asked at once, next in eight hours by alarm and by job
        await(() -> prefs().getLong("key_sdk_last_time_request_abtest_time", 0) > 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(EIGHT_HOURS, alarm.interval);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + EIGHT_HOURS - 60000);
        assertTrue(pendingJob().getMinLatencyMillis() > EIGHT_HOURS - 60000);
        service.destroy();

        // the job finds the last request overdue: asked at once, the job comes again now
        long overdue = System.currentTimeMillis() - EIGHT_HOURS - 1000;
        prefs().edit().putLong("key_sdk_last_time_request_abtest_time", overdue).commit();
        AdSdkJobService job = Robolectric.buildService(AdSdkJobService.class).create().get();
        assertFalse(job.onStartJob(null));
        await(() -> prefs().getLong("key_sdk_last_time_request_abtest_time", 0) > overdue);
        assertEquals(0, pendingJob().getMinLatencyMillis());
        job.onDestroy();
    }

    private JobInfo pendingJob() {
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }
}
