package com.cs.bd.dalnetro.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.cache.AdCacheManager;
import ad.cache.CachedAd;
import app.abtest.AbTestManager;
import app.action.CreditsRequest;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.Entrance;
import app.dalnetro.resources.EventLaunchTask;
import app.dalnetro.resources.data.model.CreditsInfo;
import app.dalnetro.resources.data.model.CurrencyInfo;
import app.dalnetro.resources.event.result.EventResponse;
import app.dalnetro.sdk.core.impl.data.SlotCache;
import app.dalnetro.sdk.core.impl.feature.Bootstrap;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import app.net.bean.RedeemResult;
import app.net.bean.SlotRaffleResult;
import base.core.task.Task;
import base.core.util.JsonParser;
import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import flow.frame.activity.SimpleProxyActivity;
import lib.frame.proxy.ActivityProxy;
import standin.StandInServer;
import standin.StatisticsApi;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;
import vendor.commerce.sdk.luckydog.api.MidValueCallback;
import vendor.commerce.sdk.luckydog.api.MidValueTaskBuilder;
import vendor.commerce.sdk.luckydog.api.UserInfoCallback;
import vendor.commerce.sdk.luckydog.api.UserInfoTaskBuilder;

/**
 * The reward service as the app reaches it: the client starts and binds it, and its binder is
 * called through parcels as from the app's process, answering from the stand-in reward server.
 */
@RunWith(RobolectricTestRunner.class)
public class DalneTroServiceTest {

    private Application application;
    private ServiceController<DalneTroService> service;
    private int startId;
    private LuckyDogSdk sdk;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearStartedServices(); // those the app's start asked for
        // a new process: no module state from another test
        for (String field : new String[] {"initialized", "activityLifeReceiver", "context", "params"}) {
            set(DalneTroSdk.class, DalneTroSdk.getInstance(), field, field.equals("initialized") ? false : null);
        }
        for (Class<?> type : new Class<?>[] {LuckyDogSdk.class, app.helper.DalneTroHelper.class, SlotCache.class,
                app.dalnetro.sdk.core.impl.data.store.DalneTroHelper.class, AbTestManager.class, AdCacheManager.class,
                kit.base.ad.AdSdkHolder.class}) {
            set(type, null, "instance", null);
        }
        service = Robolectric.buildService(DalneTroService.class).create();
        // the binder as another process sees it: no local interface, every call through parcels
        final Binder local = service.get().binder;
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, DalneTroService.class), remote);
        sdk = LuckyDogSdk.getInstance(application);
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The host's part: hands each start the application asked for to the service, then idles. */
    private void host() {
        Intent started;
        while ((started = shadowOf(application).getNextStartedService()) != null) {
            assertEquals(DalneTroService.class.getName(), started.getComponent().getClassName());
            service.withIntent(started).startCommand(0, ++startId);
        }
        ShadowLooper.idleMainLooper();
    }

    private void setUpModule() throws Exception {
        sdk.setup();
        host();
        Thread bootstrap = Bootstrap.getInstance().thread;
        if (bootstrap != null) bootstrap.join(10000);
    }

    private String openedPage() {
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(SimpleProxyActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra(ActivityProxy.EXTRA_TARGET);
    }

    private void command(int command, Intent intent) {
        sdk.startService(intent.setClass(application, DalneTroService.class).putExtra(DalneTroService.COMMAND_EXTRA, command));
        host();
    }

    @Test
    public void clientStartsAndBindsTheServiceWhichSetsUpOncePerProcess() throws Exception {
        assertFalse(sdk.isReady());
        command(2, new Intent());
        assertNull(shadowOf(application).getNextStartedActivity()); // pages wait for the setup

        setUpModule();
        DalneTroSdk core = DalneTroSdk.getInstance();
        assertTrue(sdk.isReady());
        assertEquals("match3-journey", core.config.mApiKey);
        assertTrue(core.sdkParams == core.params && core.config == core.params);
        assertNotNull(core.activityLifeReceiver);
        // the bootstrap drew the slot's next draw from the server
        SlotRaffleResult cached = SlotCache.getInstance(application).raffleHolder.cache.store.get();
        assertEquals(1, cached.getCountLimit().id);

        // restarted by the system with no intent: set up again from the saved params
        set(DalneTroSdk.class, core, "initialized", false);
        core.params = null;
        service.get().onStartCommand(null, 0, ++startId);
        assertTrue(core.isInitialized());
        assertEquals("match3-journey-secret", core.params.mApiSecret);
    }

    @Test
    public void commandsOpenThePagesAndRecord() throws Exception {
        setUpModule();
        command(2, new Intent());
        assertEquals("com.cs.bd.dalnetro.core.activity.detail.DetailPage", openedPage());
        command(3, new Intent());
        assertEquals("com.cs.bd.dalnetro.core.activity.cashout.CashOutPage", openedPage());
        command(4, new Intent());
        assertEquals("com.cs.bd.dalnetro.core.activity.giftcard.GiftCardPage", openedPage());

        command(5, new Intent().putExtra(DalneTroService.FROM_INFO_FLOW_EXTRA, true));
        assertTrue(DalneTroSdk.getInstance().fromInfoFlow);
        CreditsRequest.cached = new app.net.bean.CreditsInfo();
        command(0, new Intent());
        assertNull(CreditsRequest.cached);

        int before = StatisticsApi.received().size();
        command(6, new Intent().putExtra("statistics_builder_json", "{\"operationCode\":\"slot_show\",\"entrance\":\"3\"}"));
        long end = System.currentTimeMillis() + 10000;
        while (StatisticsApi.received().size() == before && System.currentTimeMillis() < end) Thread.sleep(50);
        String data = StatisticsApi.received().get(before).get("data");
        String did = app.helper.DalneTroHelper.getInstance(application).getDid();
        assertTrue(data, data.contains("||1701||" + did + "||slot_show||||3||"));
        assertTrue(data, data.endsWith("||2.9.7"));
    }

    /** The A/B style of the scene, the cached draw, the day's count and the ad cache decide. */
    @Test
    public void slotEntranceOpensOnlyWhenEverythingAllows() throws Exception {
        setUpModule();
        // the A/B answer asked for at the setup comes first; scene 9 has no style in it
        AbTestManager ab = AbTestManager.getInstance(application);
        long end = System.currentTimeMillis() + 10000;
        while (ab.configsById.get(772) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Ab not received or has forbidden this entrance", sdk.lotPossibilitySync(9).msg);
        ab.configsById.put(772, "scene1:1|scene2:2|scene3:3");

        Entrance free = sdk.lotPossibilitySync(1);
        assertTrue(free.msg, free.canOpen());
        sdk.openEntrance(free);
        host();
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.cs.bd.dalnetro.core.activity.slot.SlotPage", page.getStringExtra(ActivityProxy.EXTRA_TARGET));
        Entrance shown = Entrance.fromJson(page.getStringExtra(Entrance.class.getCanonicalName()));
        assertEquals(free.mBean.sequenceId, shown.mBean.sequenceId);

        // reward-after-ad styles: every spin (2) needs an ad, the first of the day (3) doesn't
        assertEquals("Slot style require ad but there is no one cached", sdk.lotPossibilitySync(2).msg);
        assertTrue(sdk.lotPossibilitySync(3).canOpen());
        AdCacheManager ads = new AdCacheManager(application);
        ads.cacheList = new SparseArray<>();
        ads.cacheList.put(1, new ArrayList<>(Collections.singletonList(new CachedAd(new AdModuleInfoBean(
                new BaseModuleDataItemBean(new JSONObject("{\"vmId\":1015,\"style\":5,\"cacheFlag\":1}")), null)))));
        AdCacheManager.instance = ads;
        assertTrue(sdk.lotPossibilitySync(2).canOpen());

        // the slot's claim adds the draw's points
        JSONObject claim = new JSONObject(sdk.service.requestSlotSync(shown.mBean.toString()));
        assertTrue(claim.getBoolean("success"));
        assertEquals(500 + shown.mBean.getLottery().point, claim.getInt("point"));

        // a day's draws reach the slot event's limit (5): the sixth is refused
        SlotCache cache = SlotCache.getInstance(application);
        for (int i = 0; i < 4; i++) {
            SlotRaffleResult draw = JsonParser.parse(cache.raffleHolder.cache.store.get().toString(), SlotRaffleResult.class);
            draw.sequenceId = "draw" + i;
            cache.raffleHolder.set(draw);
            assertTrue(sdk.lotPossibilitySync(1).canOpen());
        }
        SlotRaffleResult sixth = cache.raffleHolder.cache.store.get();
        sixth.sequenceId = "draw5";
        assertEquals("Reached the limitation of slot today", sdk.lotPossibilitySync(1).msg);

        // with no draw at hand (a settled event clears it) the next one is fetched
        cache.raffleHolder.clear();
        assertEquals("Slot net request is not successfully for now", sdk.lotPossibilitySync(1).msg);
        Bootstrap.getInstance().thread.join(10000);
        assertNotNull(cache.raffleHolder.cache.store.get());
    }

    private Object run(Task task, Object[] heard) {
        task.execute();
        long end = System.currentTimeMillis() + 10000;
        while (heard[0] == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        return heard[0];
    }

    @Test
    public void binderCallsAnswerFromTheServer() throws Exception {
        final Object[] heard = new Object[1];
        // before the setup: the tasks report no data
        sdk.service = IDalneTroService.Stub.asInterface(service.get().binder);
        Task launch = new EventLaunchTask(sdk, new int[] {2});
        launch.callbacks.register(new UserInfoCallback(sdk, result -> heard[0] = result));
        assertEquals("DalneTroSdk has not been setup", ((EventResponse) run(launch, heard)).message);
        assertNull(sdk.service.getCreditsSync());
        sdk.service = null;

        setUpModule();
        IDalneTroService binder = sdk.service;
        heard[0] = null;
        Task credits = new UserInfoTaskBuilder(sdk).build();
        credits.callbacks.register(new UserInfoCallback(sdk, result -> heard[0] = result));
        CreditsInfo info = (CreditsInfo) run(credits, heard);
        assertEquals(500, info.point);
        assertTrue(info.ignoreLocalSettlement);

        heard[0] = null;
        Task currency = new MidValueTaskBuilder(sdk).build();
        currency.callbacks.register(new MidValueCallback(sdk, result -> heard[0] = result));
        assertNotNull(((CurrencyInfo) run(currency, heard)).currency);

        // custom events: launch (draw and claim), query, unknown ones
        heard[0] = null;
        launch = new EventLaunchTask(sdk, new int[] {2, 3});
        launch.callbacks.register(new UserInfoCallback(sdk, result -> heard[0] = result));
        EventResponse launched = (EventResponse) run(launch, heard);
        assertTrue(launched.message, launched.isSuccess());
        assertEquals(2, launched.result.awards.size());
        assertNull(SlotCache.getInstance(application).raffleHolder.cache.store.get());
        assertTrue(JsonParser.parse(binder.queryEventSync(3), EventResponse.class).isSuccess());
        assertFalse(JsonParser.parse(binder.queryEventSync(9), EventResponse.class).isSuccess());
        assertFalse(JsonParser.parse(binder.launchSingleEventSync(9), EventResponse.class).isSuccess());
        assertTrue(JsonParser.parse(binder.launchSingleEventSync(2), EventResponse.class).isSuccess());

        JSONObject drawn = new JSONObject(binder.launchEventsSync(true, "2,3"));
        assertEquals(2, drawn.getJSONArray("awards").length());
        assertEquals(3, new JSONObject(binder.getEventsSync()).getJSONArray("events").length());
        assertEquals(3, new JSONObject(binder.getGoodsRecoverySync()).getJSONArray("soldOut").getInt(0));
        assertEquals(1, new JSONArray(binder.getGoodsSync(1)).length());
        assertEquals(app.helper.DalneTroHelper.getInstance(application).getDid(), binder.getDid());

        // spending points: consume and redeem, then the records as JSON
        int points = new JSONObject(binder.getCreditsSync()).getInt("point");
        RedeemResult bought = JsonParser.parse(binder.consumeSync("{\"goodsId\":2}"), RedeemResult.class);
        assertEquals(points - 100, bought.point);
        RedeemResult redeemed = JsonParser.parse(binder.onRedeemSync("{\"request\":{\"goodsId\":2}}"), RedeemResult.class);
        assertEquals(points - 200, redeemed.point);
        assertNull(binder.onRedeemSync("{\"request\":{\"goodsId\":1}}")); // too few points
        JSONArray records = new JSONArray(binder.getRedeemRecordSync());
        assertEquals(2, records.length());
    }
}
