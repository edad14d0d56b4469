package com.mellador.journey.matching.unityevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.AppsFlyerLib;
import com.cs.bd.ad.Recorder;
import com.mellador.journey.matching.UnityPlayerActivity;
import com.mellador.journey.matching.UnityPlayerActivityTest;
import com.unity3d.player.UnityPlayer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import ad.cache.AdCacheManager;
import app.abtest.AbTestManager;
import app.ad.bean.AdObject;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.sdk.core.impl.data.SlotCache;
import app.dalnetro.sdk.core.impl.feature.Bootstrap;
import com.cs.bd.dalnetro.core.service.DalneTroService;
import kit.base.ad.AdSdkHolder;
import lib.frame.proxy.ActivityProxy;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;
import c.g.a.p.AdSession;
import c.l.a.a.e.AdManager;
import c.l.a.a.h.UnityObserver;
import com.cs.bd.commerce.util.statistics.BaseStatistic;
import com.cs.bd.commerce.util.statistics.BaseStatistic.SatisticsUploadPolicy;
import standin.StandInServer;
import standin.StatisticsApi;
import vendor.logic.app.core.config.ConfigStore;

/** The calls Unity makes on the bridge, each as Unity makes it, with the game running. */
@RunWith(RobolectricTestRunner.class)
public class UnityEventHandlerTest {
    final Context app = RuntimeEnvironment.getApplication();
    final UnityEventHandler bridge = UnityEventHandler.getInstance();

    @Before
    public void reset() throws Exception {
        UnityPlayerActivityTest.resetStatics();
    }

    static String lastMessage() {
        ShadowLooper.idleMainLooper();
        return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }

    @Test
    public void gameEventsPlayTheAds() {
        UnityPlayerActivity activity = UnityPlayerActivityTest.launch().get();

        assertTrue(bridge.IsVideoHasLoadBridge());
        bridge.WatchVideoBridge();
        assertEquals("PlatformToUnity.VideoReward(1)", lastMessage());
        Recorder.await(bridge::IsVideoHasLoadBridge); // the next one
        bridge.PlayAdsBridge(UnityObserver.AD_TYPE_VIDEO, "shop");
        assertEquals("PlatformToUnity.VideoReward(1)", lastMessage());
        AdSession.instance.rewardedAd = null;
        bridge.PlayAdsBridge(UnityObserver.AD_TYPE_VIDEO, "shop");
        assertEquals("PlatformToUnity.VideoReward(0)", lastMessage());
        Recorder.await(bridge::IsVideoHasLoadBridge);

        bridge.SetBannerActiveBridge(true);
        Recorder.await(() -> AdManager.bannerAd != null && ((View) AdManager.bannerAd.getAd()).getParent() != null);
        View banner = (View) AdManager.bannerAd.getAd();
        assertSame(activity.getWindow().getDecorView().getRootView(), banner.getRootView());
        bridge.SetBannerActiveBridge(false);
        ShadowLooper.idleMainLooper();
        assertNull(banner.getParent());

        AdObject interstitial = AdManager.currentSceneAd.loadedAd;
        bridge.EnterMainSceneBridge(); // shown and closed: the next one loads
        ShadowLooper.idleMainLooper();
        Recorder.await(() -> AdManager.currentSceneAd.loadedAd != null);
        assertNotSame(interstitial, AdManager.currentSceneAd.loadedAd);

        bridge.QuitGameBridge();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sceneAdOfAPlugInTypeGoesThroughTheRegistry() {
        UnityPlayerActivity activity = UnityPlayerActivityTest.launch().get();
        AbTestManager.getInstance(app).parseResponse("{\"success\":true,\"datas\":{\"infos\":{\"abtest_id\":1,"
                + "\"filter_id\":1,\"cfgs\":[{\"ad_config\":\"3\"}]}}}", new int[] {772}, false); // GDT interstitial
        Recorder.await(() -> AdManager.currentSceneAd.loadedOut != null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();

        bridge.EnterMainSceneBridge();
        ShadowLooper.idleMainLooper();
        View shown = content.getChildAt(views);
        shown.performClick(); // the stand-in closes on a click
        assertNull(shown.getParent());
        Recorder.await(() -> AdManager.currentSceneAd.loadedOut != null); // the next one
    }

    @Test
    public void queriesAnswerFromTheDevice() throws Exception {
        Field instance = ConfigStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertTrue(bridge.IsFirstInstallBridge());
        instance.set(null, null);
        assertFalse(bridge.IsFirstInstallBridge());

        assertEquals(1, bridge.GetVersionCodeBridge());
        JSONObject info = new JSONObject(bridge.GetDevicesInfoBridge());
        assertEquals("1.0", info.getString("app_version_number"));
        assertEquals("200", info.getString("channel"));
        assertEquals(32, info.getString("did").length());
        assertEquals("en", info.getString("lang"));
        assertEquals(0, info.getInt("user_type"));

        assertTrue(bridge.GetABDataByIdBridge(1041).contains("\"cfg_id\":23323"));
        assertTrue(bridge.GetABDataByIdBridge(842).contains("\"switch_norm\":\"0\"")); // organic
        assertEquals("", bridge.GetABDataByIdBridge(5));
        ConfigStore.getInstance().prefs.edit().putString("key_event_data842", "[1]").apply();
        assertEquals("[1]", bridge.GetABDataByIdBridge(842));

        bridge.UploadAfEvent("level_up");
        assertTrue(AppsFlyerLib.getInstance().events.contains("level_up"));
    }

    @Test
    public void upload103ReachesTheStatisticsServer() throws Exception {
        StandInServer.start();
        bridge.Upload103Bridge("level_end", null, "map", "tab1", "level 3");
        ShadowLooper.idleMainLooper();
        // queued; the next record sent at once takes it along
        BaseStatistic.uploadStatisticData(app, 103, 1, new StringBuffer("now"), SatisticsUploadPolicy.immediately_always);
        Recorder.await(() -> StatisticsApi.received().stream().anyMatch(record -> "now".equals(record.get("data"))));
        assertTrue(StatisticsApi.received().stream().anyMatch(record -> "103".equals(record.get("log_id"))
                && "1103||||level_end||||map||tab1||||||||level 3".equals(record.get("data"))));
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The mid value, user info, events and pages: through the reward client, bound to its service. */
    @Test
    public void rewardCallsGoThroughTheClient() throws Exception {
        StandInServer.start();
        for (String field : new String[] {"initialized", "activityLifeReceiver", "context", "params"}) {
            set(DalneTroSdk.class, DalneTroSdk.getInstance(), field, field.equals("initialized") ? false : null);
        }
        for (Class<?> type : new Class<?>[] {LuckyDogSdk.class, app.helper.DalneTroHelper.class, SlotCache.class,
                app.dalnetro.sdk.core.impl.data.store.DalneTroHelper.class, AbTestManager.class, AdCacheManager.class,
                AdSdkHolder.class}) {
            set(type, null, "instance", null);
        }
        ServiceController<DalneTroService> service = Robolectric.buildService(DalneTroService.class).create();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, DalneTroService.class), service.get().binder);
        shadowOf((Application) app).clearStartedServices();

        bridge.GetUserInfo(); // not set up yet: the client sets up
        assertEquals("PlatformToUnity.Response(104:[])", lastMessage());
        for (Intent started; (started = shadowOf((Application) app).getNextStartedService()) != null; ) {
            service.withIntent(started).startCommand(0, 1);
        }
        ShadowLooper.idleMainLooper();
        Bootstrap.getInstance().thread.join(10000);

        bridge.GetMidValue();
        Recorder.await(() -> lastMessage().startsWith("PlatformToUnity.Response(106:") && !lastMessage().endsWith("-1)"));
        bridge.GetUserInfo();
        Recorder.await(() -> lastMessage().startsWith("PlatformToUnity.Response(104:[{"));
        assertTrue(lastMessage().contains("\"point\":"));
        bridge.LaunchEvent("1");
        Recorder.await(() -> lastMessage().startsWith("PlatformToUnity.LaunchEvent({"));
        assertTrue(lastMessage().contains("\"awards\":"));

        // slot scene 1 is free (whatever A/B config another test left the stand-in server with)
        AbTestManager.getInstance(app).parseResponse("{\"success\":true,\"datas\":{\"infos\":{\"abtest_id\":1,"
                + "\"filter_id\":1,\"cfgs\":[{\"scene1\":\"1\"}]}}}", new int[] {772}, false);
        String[] pages = {"giftcard.GiftCardPage", "cashout.CashOutPage", "detail.DetailPage", "slot.SlotPage"};
        Runnable[] calls = {bridge::OpenPointView, bridge::OpenCheckView, bridge::OpenDetail, () -> bridge.OpenScrollScene(1)};
        for (int i = 0; i < pages.length; i++) {
            calls[i].run();
            ShadowLooper.idleMainLooper();
            Intent command = shadowOf((Application) app).getNextStartedService();
            service.withIntent(command).startCommand(0, 2 + i);
            Intent page = shadowOf((Application) app).getNextStartedActivity();
            assertEquals("com.cs.bd.dalnetro.core.activity." + pages[i], page.getStringExtra(ActivityProxy.EXTRA_TARGET));
        }
    }
}
