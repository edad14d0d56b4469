package com.cs.bd.ad;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdWrapper;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test helper: a load listener that records what reaches it. */
public class Recorder implements AdSdkManager.IVLoadAdvertDataListener {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile AdModuleInfoBean module;

    public void onAdInfoFinish(boolean success, AdModuleInfoBean info) {
        module = info;
        events.add("loaded");
    }

    public void onAdImageFinish(AdModuleInfoBean info) {
        events.add("image");
    }

    public void onAdFail(int code) {
        events.add("fail:" + code);
    }

    public void onAdClicked(Object ad) {
        events.add("clicked");
    }

    public void onAdShowed(Object ad) {
        events.add("showed");
    }

    public void onAdClosed(Object ad) {
        events.add("closed");
    }

    public void onVideoPlayFinish(Object ad) {
        events.add("video finished");
    }

    /** The loaded ad objects. */
    public List<Object> ads() {
        List<Object> ads = new ArrayList<>();
        for (SdkAdSourceAdWrapper wrapper : module.getSdkAdSourceAdInfoBean().getAdViewList()) ads.add(wrapper.getAdObject());
        return ads;
    }

    /** Runs the main looper (and waits for other threads) until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drops the singletons that hold an earlier test's Application. */
    public static void resetSingletons() throws Exception {
        java.lang.reflect.Field alarms = com.cs.bd.commerce.util.CustomAlarmManager.class.getDeclaredField("sInstance");
        alarms.setAccessible(true);
        alarms.set(null, null);
        // the pre-cache that the app's start made stays out of the way of the test's own
        ad.cache.AdCacheManager started = ad.cache.AdCacheManager.instance;
        if (started != null) {
            started.enabled = false;
            try {
                started.context.unregisterReceiver(started.networkReceiver);
            } catch (IllegalArgumentException madeByAnEarlierTest) {
            }
        }
        ad.cache.AdCacheManager.instance = null;
        com.cs.bd.ad.avoid.ref.AvoidManager.instance = null;
    }

    public Recorder awaitEvents(int count) {
        await(() -> events.size() >= count);
        return this;
    }
}
