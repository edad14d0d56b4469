package com.cs.bd.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.SdkAdSourceListener;
import com.cs.bd.ad.sdk.TouTiaoAdCfg;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.mopub.mopubstate.CsMopubView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mopub.mobileads.MoPubInterstitial;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.StatisticsApi;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Loads through each network, their events reaching the request's listener. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkLoadTest {

    static Recorder load(Context context, int vmId) {
        Recorder recorder = new Recorder();
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(context, vmId, null, null, "test", recorder).build());
        return recorder.awaitEvents(1);
    }

    static Class<?> loadedClass(int vmId) {
        Recorder recorder = load(RuntimeEnvironment.getApplication(), vmId);
        assertEquals(Arrays.asList("loaded"), recorder.events);
        return recorder.ads().get(0).getClass();
    }

    @Test
    public void eachNetworkLoadsAndRelaysItsEvents() {
        Context app = RuntimeEnvironment.getApplication();
        // MoPub banner, handed on wrapped (setting ad_mopub_view_wrap); a click on it is relayed
        Recorder banner = load(app, 1001);
        CsMopubView view = (CsMopubView) banner.ads().get(0);
        view.performClick();
        assertEquals(Arrays.asList("loaded", "clicked"), banner.events);

        // MoPub interstitial on the caller's Activity; showing it relays shown and closed
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder interstitial = load(activity, 1002);
        ((MoPubInterstitial) interstitial.ads().get(0)).show();
        interstitial.awaitEvents(3);
        assertEquals(Arrays.asList("loaded", "showed", "closed"), interstitial.events);

        // AdMob rewarded videos: one per id, one after another, in one result
        Recorder admob = load(app, 1003);
        assertEquals(2, admob.ads().size());
        ((RewardedVideoAd) admob.ads().get(1)).show();
        assertEquals(Arrays.asList("loaded", "showed", "video finished", "closed"), admob.events);

        // Facebook on its own looper thread
        Recorder fb = load(app, 1004);
        assertTrue(fb.ads().get(0) instanceof InterstitialAd);

        // Toutiao, one loader per ad style
        assertEquals(TTBannerAd.class, loadedClass(1011));
        assertEquals(TTInteractionAd.class, loadedClass(1012));
        assertEquals(TTFullScreenVideoAd.class, loadedClass(1013));
        assertEquals(TTNativeAd.class, loadedClass(1014));
        assertEquals(TTSplashAd.class, loadedClass(1016));
        Recorder reward = load(app, 1015);
        ((TTRewardVideoAd) reward.ads().get(0)).showRewardVideoAd(activity);
        assertEquals(Arrays.asList("loaded", "showed", "video finished", "closed"), reward.events);
    }

    static boolean received(String logId, String part) {
        for (Map<String, String> record : StatisticsApi.received()) {
            if (logId.equals(record.get("log_id")) && record.get("data").contains(part)) return true;
        }
        return false;
    }

    @Test
    public void loadUploadsItsStatistics() throws Exception {
        StandInServer.start();
        load(RuntimeEnvironment.getApplication(), 1001);
        // 105: operation, result, network, tab, module, time taken, placement, remark
        Recorder.await(() -> received("105", "||ad_load||1||39||test||1001||"));
        assertTrue(received("105", "||mopub-banner-1||mopub banner"));
        Recorder.await(() -> received("104", "||mopub_load||1||1||||0||||mopub-banner-1||"));
    }

    static BaseModuleDataItemBean module(String json) throws Exception {
        return new BaseModuleDataItemBean(new JSONObject(json));
    }

    static Recorder loadModule(String json, long timeOut) throws Exception {
        Recorder recorder = new Recorder();
        AdSdkParamsBuilder params = new AdSdkParamsBuilder.Builder(RuntimeEnvironment.getApplication(), 1, null,
                null, "test", recorder).build();
        params.mTimeOut = timeOut;
        BaseModuleDataItemBean bean = module(json);
        new SdkAdSourceListener().load(params, bean, new AdControlManager.RequestListener(params, bean));
        return recorder.awaitEvents(1);
    }

    @Test
    public void failuresMoveOnOrEndTheLoadOnce() throws Exception {
        // a failed AdMob id moves on to the next one
        Recorder admob = loadModule("{source:8, style:5, ids:['', 'admob-2']}", 15000);
        assertEquals(1, admob.ads().size());
        // every Facebook id failing ends the load as a failure
        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_NO_FILL),
                loadModule("{source:2, style:2, ids:['', '']}", 15000).events);
        // a Facebook load past its time limit fails once; its late answer is dropped
        Recorder late = loadModule("{source:2, style:2, ids:['fb-1']}", 0);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_NO_FILL), late.events);
        // MoPub: a failed banner, and an interstitial with no Activity
        assertEquals("fail:" + AdControlManager.FAIL_NO_FILL, loadModule("{source:39, style:1, ids:['']}", 15000).events.get(0));
        Recorder noActivity = loadModule("{source:39, style:2, ids:['m']}", 15000);
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS); // its time limit passes too: still one result
        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_NO_FILL), noActivity.events);
        // Toutiao failure
        assertEquals("fail:" + AdControlManager.FAIL_NO_FILL, loadModule("{source:69, style:5, ids:['']}", 15000).events.get(0));
    }

    @Test
    public void interstitialWithNoActivityFinishesOnce() throws Exception {
        int[] finishes = {0};
        new SdkAdSourceListener().load(new AdSdkParamsBuilder.Builder(RuntimeEnvironment.getApplication(), 1, null,
                null, "test", new Recorder()).build(), module("{source:39, style:2, ids:['m']}"),
                new AdControlManager.SdkAdSourceRequestListener() {
                    public void onFinish(SdkAdSourceAdInfoBean info) { finishes[0]++; }
                    public void onAdClicked(Object ad) {}
                    public void onAdShowed(Object ad) {}
                    public void onAdClosed(Object ad) {}
                });
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS); // past its time limit
        assertEquals(1, finishes[0]);
    }

    @Test
    public void requestOptionsSteerTheLoad() {
        Context app = RuntimeEnvironment.getApplication();
        Recorder express = new Recorder();
        AdSdkParamsBuilder params = new AdSdkParamsBuilder.Builder(app, 1011, null, null, "test", express).build();
        params.mTouTiaoAdCfg = new TouTiaoAdCfg();
        params.mTouTiaoAdCfg.useBannerAdExpress = true;
        AdSdkApi.loadAdBean(params);
        assertTrue(express.awaitEvents(1).ads().get(0) instanceof TTNativeExpressAd);

        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_NO_MODULE), load(app, 9999).events);
        Recorder recorder = new Recorder();
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(app, 1011, null, null, "test", recorder)
                .adControlInterceptor(bean -> false).build());
        assertEquals(Arrays.asList("fail:" + AdControlManager.FAIL_INTERCEPTED), recorder.events);
    }
}
