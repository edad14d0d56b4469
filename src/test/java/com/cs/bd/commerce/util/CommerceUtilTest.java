package com.cs.bd.commerce.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cs.bd.commerce.util.observer.AppChangeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommerceUtilTest {

    @Test
    public void devSwitchesLiveInTheDebugFile() {
        DevHelper helper = new DevHelper("com.dev.sample");
        helper.open("ads");
        helper.setValueByKey("level", 5);
        helper.close("log");

        DevHelper reread = new DevHelper("com.dev.sample");
        assertTrue(reread.isOpen("ads"));
        assertTrue(reread.isClose("log"));
        assertEquals("5", reread.getValueByKey("level"));
        assertFalse(reread.isSwitch("level"));
        assertTrue(DevHelper.getDevApps().contains("com.dev.sample"));

        // deleting every key must reach the file, or the keys come back
        reread.delete("ads");
        reread.delete("level");
        reread.delete("log");
        assertNull(new DevHelper("com.dev.sample").keySet());
    }

    @Test
    public void appChangesReachTheListeners() {
        Context context = RuntimeEnvironment.getApplication();
        AppChangeObserver.onDestroy();
        final List<String> seen = new ArrayList<>();
        AppChangeObserver.getInstance(context).registerListener(new AppChangeObserver.OnAppChangedListener() {
            @Override
            public void onAppInstalled(String pkgName) {
                seen.add("installed " + pkgName);
            }

            @Override
            public void onAppReplaced(String pkgName) {
                seen.add("replaced " + pkgName);
            }

            @Override
            public void onAppUninstalled(String pkgName) {
                seen.add("uninstalled " + pkgName);
            }
        });
        Uri pkg = Uri.parse("package:com.other.app");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, pkg));
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, pkg));
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg));
        ShadowLooper.idleMainLooper();
        assertEquals("[installed com.other.app, replaced com.other.app, uninstalled com.other.app]", seen.toString());
    }
}
