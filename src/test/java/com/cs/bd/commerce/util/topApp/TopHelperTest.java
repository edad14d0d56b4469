package com.cs.bd.commerce.util.topApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TopHelperTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void foregroundAppComesFromUsageEventsOnceAccessIsGranted() {
        TopHelper.sBackupComponentNameForFrontActivityLollipop = null;
        assertEquals(TopHelper.INVALID_PACKAGE_NAME, TopHelper.getTopPackageName(context).getPackageName());

        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.game.a").setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000).build());
        usage.addEvent("com.game.a", now - 5000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.other.b")
                .setClass("com.other.b.Main").setTimeStamp(now - 2000)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());

        assertEquals(new ComponentName("com.other.b", "com.other.b.Main"), TopHelper.getTopPackageName(context));
        assertTrue(TopHelper.isBackToPkgAboveLolipop(context, Arrays.asList("com.x", "com.other.b"), false));
    }

    private void addActivity(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void launchersAndTheUsageAccessScreen() {
        addActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "com.home");
        assertTrue(TopHelper.isPkgNameHome(context, "com.home"));
        assertFalse(TopHelper.isPkgNameHome(context, "com.other.b"));

        // without a usage access screen, the next screen in the list opens
        addActivity(new Intent("android.settings.SECURITY_SETTINGS"), "com.android.settings");
        TopHelper.openUsageAccess(context);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("android.settings.SECURITY_SETTINGS", started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
