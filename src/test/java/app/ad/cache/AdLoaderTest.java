package app.ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cs.bd.ad.Recorder;
import com.cs.bd.ad.bean.AdInfoBean;
import com.cs.bd.ad.manager.AdControlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.AdRequest;
import app.ad.bean.AdObject;
import app.ad.listener.AdEventListener;
import app.ad.manager.AdCacheManager;
import app.ad.manager.AdObjectFactory;

/** An app-level request loads one ad through the SDK (AdLoader) and gets it as an AdObject. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    static class Events implements AdEventListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile AdObject ad;

        public void onAdLoaded(AdObject ad, boolean fromCache) {
            this.ad = ad;
            events.add(fromCache ? "cached" : "loaded");
        }

        public void onAdFail(int code) {
            events.add("fail:" + code);
        }

        public void onImageFinish() {
            events.add("image");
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
    }

    final Context app = RuntimeEnvironment.getApplication();
    final AdCacheManager cache = new AdCacheManager();

    Events request(int vmId) {
        Events events = new Events();
        new AdRequest(new AdConfiguration(1, vmId), new AdLoader(app), cache).addListener(events).request();
        Recorder.await(() -> !events.events.isEmpty());
        return events;
    }

    @Test
    public void requestLoadsAnAdObjectAndRelaysItsEvents() {
        Events events = request(1015);
        assertEquals(AdObjectFactory.TYPE_TT_REWARD_VIDEO, events.ad.adType);
        assertEquals(1015, events.ad.virtualModuleId);
        assertEquals("toutiao reward video", events.ad.statisticsRemark);
        assertNull("the listener took the ad out of the request's cache", cache.poll(1015));
        ((TTRewardVideoAd) events.ad.getAd()).showRewardVideoAd(null);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events.events);
    }

    @Test
    public void offlineModulePicksAnAdWithBannerIconAndName() {
        AdObject ad = request(1020).ad;
        assertEquals(AdObjectFactory.TYPE_OFFLINE, ad.adType);
        assertEquals("Puzzle Farm", ((AdInfoBean) ad.getAd()).getName());
    }

    @Test
    public void adLoadedWithNoListenerWaitsInTheCache() {
        AdRequest first = new AdRequest(new AdConfiguration(1, 1011), new AdLoader(app), cache);
        first.request();
        Recorder.await(() -> first.state == AdRequest.STATE_FINISHED);
        ShadowLooper.idleMainLooper();
        Events events = new Events();
        new AdRequest(new AdConfiguration(1, 1011), new AdLoader(app), cache).addListener(events).request();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("cached"), events.events);
    }

    @Test
    public void failedLoadReachesTheListeners() {
        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_NO_MODULE), request(9999).events);
    }

    @Test
    public void noopLoaderLoadsNothing() {
        Events events = new Events();
        AdRequest request = new AdRequest(new AdConfiguration(1, 1015), new NoopAdLoader(), cache).addListener(events);
        request.request();
        assertFalse(new NoopAdLoader().load(request, request));
        ShadowLooper.idleMainLooper();
        assertTrue(events.events.isEmpty());
        assertEquals(AdRequest.STATE_LOADING, request.state);
    }
}
