package ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.Recorder;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The pre-cache fills per slot, hands an ad out, refills, and drops old entries. */
@RunWith(RobolectricTestRunner.class)
public class PreCacheTest {

    static int size(AdCacheManager manager, int slot) {
        synchronized (manager.lock) {
            List<CachedAd> list = manager.cacheList.get(slot);
            return list == null ? 0 : list.size();
        }
    }

    /** Product ad type "4": slot 1 (Toutiao reward video) keeps 2 ads, slot 2 (Toutiao interstitial) 1. */
    static void awaitFull(AdCacheManager manager) {
        Recorder.await(() -> size(manager, 1) == 2 && size(manager, 2) == 1 && manager.pending.isEmpty());
    }

    @Test
    public void fillsServesRefillsAndDropsOldAds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Recorder.resetSingletons();
        AdSdkApi.initSDK(app, "app-1", "4");
        AdCacheManager manager = AdCacheManager.instance;
        PendingIntent alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (scheduled.getIntervalMs() == 43200000L && shadowOf(scheduled.operation).getSavedIntent().getAction().endsWith("AD_SDK")) alarm = scheduled.operation;
        }
        alarm.send();
        awaitFull(manager);

        // a load that asks for the cache gets a cached ad at once, and the cache refills
        Recorder taker = new Recorder();
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(app, 1015, null, null, "test", taker).applyAdCache(true).build());
        assertEquals(Arrays.asList("loaded"), taker.events);
        awaitFull(manager);
        // the cached ad's events reach whoever took it
        ((TTRewardVideoAd) taker.ads().get(0)).showRewardVideoAd(null);
        assertEquals(Arrays.asList("loaded", "showed", "video finished", "closed"), taker.events);

        // the alarm drops ads a day old, then refills
        List<CachedAd> old;
        synchronized (manager.lock) {
            old = new ArrayList<>(manager.cacheList.get(1));
            for (CachedAd ad : old) ad.createTime -= 86400000L;
        }
        alarm.send();
        ShadowLooper.idleMainLooper();
        awaitFull(manager);
        synchronized (manager.lock) {
            for (CachedAd ad : old) assertFalse(manager.cacheList.get(1).contains(ad));
        }

        // offline, a taken ad is not replaced until the network comes back
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(app, 1015, null, null, "test", new Recorder()).applyAdCache(true).build());
        ShadowLooper.idleMainLooper();
        assertEquals(1, size(manager, 1));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitFull(manager);
    }

    @Test
    public void tenFailuresInARowPauseFillsUntilASuccess() {
        AdCacheManager.CacheStats stats = new AdCacheManager.CacheStats();
        CacheLoadTask failed = new CacheLoadTask(null, null, null, null);
        for (int i = 0; i < 9; i++) stats.update(failed);
        assertTrue(stats.fillEnabled());
        stats.update(failed);
        assertFalse(stats.fillEnabled());
        CacheLoadTask loaded = new CacheLoadTask(null, null, null, null);
        loaded.cached = new CachedAd(null);
        stats.update(loaded);
        assertTrue(stats.fillEnabled());
    }
}
