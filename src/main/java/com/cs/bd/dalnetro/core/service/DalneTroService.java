/*
 * Runs an Android service that hosts the SDK in its own process and serves it two ways: an
 * IDalneTroService binder whose blocking methods take and return strings, and numbered commands
 * sent in start intents. onStartCommand first initializes the shared DalneTroSdk singleton, using
 * SdkParams JSON from the intent or the params saved in preferences by an earlier setup, and then
 * dispatches the command. Most binder methods check that same singleton and answer null or a
 * disabled or failed response while it is not initialized, so a client has to start the service
 * with params before binder calls return data. onCreate gives WebView a separate data directory
 * suffix when this process is not the package's main process.
 */
package com.cs.bd.dalnetro.core.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.util.AppLog;
import app.dalnetro.sdk.core.impl.util.AdCallbackRegistry;
import app.dalnetro.resources.AdCacheCallback;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.SdkParams;
import app.dalnetro.resources.Entrance;
import app.dalnetro.sdk.core.impl.ui.slot.strategy.SlotStrategy;
import app.dalnetro.sdk.core.impl.data.SlotCache;
import app.dalnetro.sdk.core.impl.data.store.AbPropertiesHolder;
import app.dalnetro.sdk.core.impl.data.store.PrefsHelper;
import app.dalnetro.sdk.core.impl.data.store.DalneTroHelper;
import app.dalnetro.sdk.core.impl.data.event.CustomEventHelper;
import app.dalnetro.sdk.core.impl.data.event.EventResponse;
import app.dalnetro.resources.BaseWrapper;
import app.dalnetro.sdk.core.impl.ConsumeRequest;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import app.dalnetro.sdk.core.impl.statistic.StatisticsBuilder;
import app.dalnetro.sdk.core.impl.statistic.StatisticsUploader;
import app.dalnetro.sdk.core.impl.feature.Bootstrap;
import app.dalnetro.sdk.core.impl.feature.lifecycle.LifecycleHolder;
import app.dalnetro.sdk.core.impl.ui.detail.DetailLauncher;
import app.dalnetro.sdk.core.impl.ui.cashout.CashOutLauncher;
import app.dalnetro.sdk.core.impl.ui.giftcard.GiftCardLauncher;
import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;
import app.action.CreditsRequest;
import app.action.SlotRequest;
import app.action.CurrencyRequest;
import app.action.EventsRequest;
import app.action.GoodsListAction;
import app.action.GoodsRecoveryAction;
import app.action.LotteryAction;
import app.action.RedeemRecordAction;
import app.net.bean.SlotResponse;
import app.net.bean.CurrencyInfo;
import app.net.bean.SlotCountLimit;
import app.net.bean.EventsResult;
import app.net.bean.GoodsRecoveryResult;
import app.net.bean.SlotRaffleResult;
import app.net.bean.CreditsInfo;
import app.net.bean.SlotLottery;
import app.common.text.builder.AdMessageBuilder;

import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.commerce.util.AppUtils;
import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.commerce.util.LogUtils;
import com.cs.bd.dalnetro.core.helper.ActivityLifeReceiver;

import core.xmate.util.LogUtil;

import kit.base.app.AppContextHolder;
import kit.base.cache.holder.SlotCacheHolder;
import kit.base.ad.AdSdkHolder;
import kit.base.util.SharedPrefs;
import common.util.ConfigUtil;
import kit.base.util.LogConfig;
import base.core.util.JsonParser;
import kit.base.util.Jsonable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DalneTroService extends Service {

    /**
     * Intent extra key for the int command that onStartCommand switches on. A missing extra reads
     * as -1, and -1 or any unlisted number only runs the setup phase.
     */
    public static final String COMMAND_EXTRA = DalneTroService.class.getCanonicalName() + ".CMD";
    /**
     * Extra key for the SdkParams JSON. It is the class's canonical name, so a sender only needs
     * SdkParams to build the same key.
     */
    public static final String PARAMS_CLASS_NAME = SdkParams.class.getCanonicalName();
    /**
     * Extra key for an Entrance JSON; only command 1 reads it.
     */
    public static final String SLOT_CLASS_NAME = Entrance.class.getCanonicalName();
    /**
     * Extra key for the boolean that command 5 copies into DalneTroSdk.fromInfoFlow.
     */
    public static final String FROM_INFO_FLOW_EXTRA = DalneTroService.class.getCanonicalName() + ".IS_FROM_INFO_FLOW";

    /**
     * Binder returned by onBind. Each method blocks the remote caller until its work ends, and
     * results go back as the toString form of the result bean, or null when a step failed.
     */
    public final IDalneTroService.Stub binder = new IDalneTroService.Stub() {
        // Parses the raffle JSON and requests a slot result. A parse that yields null skips the
        // request, and an uninitialized SDK throws inside the same try that catches it, so both
        // cases, like any request error, return null.
        @Override
        public String requestSlotSync(String json) throws RemoteException {
            SlotResponse slotResponse = null;
            SlotRaffleResult slotRaffle = JsonParser.parse(json, SlotRaffleResult.class);
            if (slotRaffle != null) {
                try {
                    if (!DalneTroSdk.getInstance().isInitialized()) {
                        throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                    }
                    slotResponse = new SlotRequest(slotRaffle).request();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return slotResponse == null ? null : slotResponse.toString();
        }

        @Override
        public String getSlotPossibilitySync(int slotId) throws RemoteException {
            DalneTroSdk core = DalneTroSdk.getInstance();
            Context context = core.context;
            Entrance entrance = null;
            if (!core.isInitialized()) {
                entrance = new Entrance(slotId, SlotStrategy.DISABLE, "DalneTroSdk has not been setup");
            } else {
                if (core.isInitialized()) {
                    // A non-negative local config value overrides the A/B style. The default -1
                    // means no override, and the style then comes from the A/B properties.
                    int style = ConfigUtil.getInt("", -1);
                    if (style >= 0) {
                        AppLog.i("DalneTroCore", "getSlotPossibilitySync: " + "本地配置生效，强制设置 Slot strategy 为 ", style);
                    } else {
                        // 获取ab测试的Slot场景样式
                        AbPropertiesHolder abPropertiesHolder = DalneTroHelper.getInstance(context).getAbHelper().getAbProperties();
                        // The A/B key is "scene" joined with the slot id by concatNumber. A
                        // missing key or a value that getInt cannot read as int leaves abStyle
                        // null.
                        String sceneKey = AdMessageBuilder.concatNumber("scene", slotId);
                        Integer abStyle;
                        try {
                            if (abPropertiesHolder.json.has(sceneKey)) {
                                abStyle = abPropertiesHolder.json.getInt(sceneKey);
                            } else {
                                abStyle = null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppLog.e("AbProperties", "getSlotStyle: ", e);
                            abStyle = null;
                        }
                        // No A/B value for this scene gives style 0, which getSlotStrategy then
                        // maps to a strategy like any other style number.
                        style = abStyle != null ? abStyle : 0;
                    }
                    SlotStrategy slotStrategy = SlotStrategy.getSlotStrategy(style);

                    if (!slotStrategy.isAvailable()) {
                        AppLog.i("DalneTroCore", "startActivity: 场景：", slotId, "已经被 Ab 禁用，无法展示");
                        entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Ab not received or has forbidden this entrance");
                    } else {
                        SlotCache slotCache = SlotCache.getInstance(context);

                        // Reads the raffle result left by an earlier request; this call makes no
                        // network request itself.
                        SlotRaffleResult cacheRaffleResult = slotCache.raffleHolder.cache.store.get();

                        SlotCountLimit countLimit = null;
                        if(cacheRaffleResult != null) {
                            countLimit = cacheRaffleResult.getCountLimit();
                        }
                        // Both a missing raffle result and one without a count limit count as "not
                        // fetched yet", because the limit check below needs countLimit.
                        if (cacheRaffleResult == null || countLimit == null) {
                            AppLog.i("DalneTroCore", "getSlotPossibilitySync: " + "还未成功请求到服务器的老虎机id");
                            // Clears the holder and starts Bootstrap so a later call can find a
                            // fresh raffle result; this call still answers with a disabled
                            // entrance.
                            slotCache.raffleHolder.clear();
                            // fetches a draw for the next ask
                            Bootstrap.getInstance().start();
                            entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Slot net request is not successfully for now");
                        } else {
                            if (!cacheRaffleResult.isSuccess() || !cacheRaffleResult.getLottery().isValid()) {
                                AppLog.i("DalneTroCore", "getSlotPossibilitySync: " + "成功请求到老虎机抽奖数据，但是本地SDK不支持该数据:" + cacheRaffleResult);
                                entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Received unsupported slot raffle result");
                            } else {
                                Integer lotteryId = cacheRaffleResult.getLottery().lottery_id;
                                if (lotteryId == null) {
                                    entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Received unsupported slot raffle result");
                                } else {
                                    // Looks up the events counted for this sequence and lottery
                                    // id. counted.second is the number of uses so far, and a null
                                    // pair is treated as zero uses.
                                    Pair<String, Integer> counted = DalneTroHelper.getInstance(context).getEventCounter()
                                            .count(cacheRaffleResult.getSequenceId(), lotteryId);
                                    int usedTimes = 0 ;
                                    if (counted != null ) {
                                        usedTimes = counted.second;
                                    }
                                    // Example: with countLimitation 5, usedTimes 5 disables the
                                    // entrance while usedTimes 4 continues to the ad check.
                                    if (usedTimes >= countLimit.countLimitation) {
                                        entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Reached the limitation of slot today");
                                    } else {
                                        boolean hasCachedAd = false;

                                        // Only reward-after-ad strategies go through the ad check;
                                        // others go straight to the available entrance below.
                                        if (slotStrategy.isRewardAfterAd()) {
                                            try {
                                                // needShowAd decides from the current use count
                                                // whether this play needs an ad.
                                                boolean needAd = slotStrategy.needShowAd(context, usedTimes);
                                                // The one-element array lets the callback write the
                                                // cached-ad flag back. It is read right after
                                                // register returns, so if nothing has set it by then
                                                // it is still false.
                                                final boolean[] adCached = new boolean[1];
                                                AdCallbackRegistry.register(new AdCacheCallback(core, adCached));
                                                // 获取当前是否缓存广告结束
                                                AppLog.i("DalneTroCore", "getSlotPossibilitySync: " + "获取当前是否缓存广告结束，hasCachedAd=", adCached[0]);
                                                hasCachedAd = adCached[0];

                                                // An ad-requiring play with no cached ad disables
                                                // the entrance rather than letting it show without
                                                // the ad.
                                                if (needAd && !hasCachedAd) {
                                                    AppLog.i("DalneTroCore", "getSlotPossibilitySync: " + "AB需要广告，但是此时并没有广告缓存，禁用场景");
                                                    entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Slot style require ad but there is no one cached");
                                                }
                                            } catch (Throwable e) {
                                                AppLog.e("DalneTroCore", "getSlotPossibilitySync: " + "发生异常", e);
                                                entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Something goes wrong");
                                            }
                                        }

                                        // entrance is still null only when every check passed, so
                                        // only the available result carries the cached raffle bean
                                        // in mBean.
                                        if (entrance == null) {
                                            entrance = new Entrance(slotId, slotStrategy, "This entrance is good to go");
                                            entrance.mBean = cacheRaffleResult;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    entrance = new Entrance(slotId, SlotStrategy.DISABLE, "Server time has not been proceed");
                }

            }
            // Each branch above assigns entrance, so the returned string is either a disabled
            // entrance with its reason text or an available one.
            return entrance.toString();
        }

        // Fetches credits from the server, with forceRemote set on the request, and returns null
        // on any throwable, including the not-initialized exception thrown inside the try.
        @Override
        public String getCreditsSync() throws RemoteException {
            CreditsInfo creditsInfo = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }
                CreditsRequest creditsRequest = new CreditsRequest();
                creditsRequest.forceRemote = true;
                creditsInfo = creditsRequest.request();
                if(creditsInfo != null) {
                    // Stores getPointValue() into the plain point field and sets
                    // ignoreLocalSettlement before the bean is turned into a string, so both
                    // values go out in the result.
                    creditsInfo.point = creditsInfo.getPointValue();
                    creditsInfo.ignoreLocalSettlement = true;
                }
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getCreditsSync: ", e);
                creditsInfo = null;
            }
            AppLog.i("DalneTroService", "getCreditsSync(), result = " + creditsInfo);
            return creditsInfo == null ? null : creditsInfo.toString();
        }

        // Same guarded pattern as getCreditsSync for the events result: the not-initialized
        // exception is caught and logged, leaving null.
        @Override
        public String getEventsSync() throws RemoteException {
            EventsResult eventsResult = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }
                eventsResult = new EventsRequest().request();
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getEventsSync: ", e);
            }
            AppLog.i("DalneTroService", "getEventsSync(), events = " + eventsResult);
            return eventsResult == null ? null : eventsResult.toString();
        }

        // Same guarded pattern for goods recovery data; any failure is logged and returns null.
        @Override
        public String getGoodsRecoverySync() throws RemoteException {
            GoodsRecoveryResult goodsRecoveryResult = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }
                goodsRecoveryResult = new GoodsRecoveryAction().request();
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getGoodsRecoverySync: ", e);
            }
            AppLog.i("DalneTroService", "getGoodsRecoverySync(), result = " + goodsRecoveryResult);
            return goodsRecoveryResult == null ? null : goodsRecoveryResult.toString();
        }

        // ids is a comma-separated list turned into an int array. An empty array skips the request
        // and returns null; an uninitialized SDK or request error also returns null.
        @Override
        public String launchEventsSync(boolean clearCache, String ids) throws RemoteException {
            SlotRaffleResult slotLottery = null;
            int[] eventIds = ConfigUtil.toIntArray(ids.split(","));
            if (!ConfigUtil.isEmptyArray(eventIds)) {
                try {
                    if (!DalneTroSdk.getInstance().isInitialized()) {
                        throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                    }
                    slotLottery = new LotteryAction(clearCache, eventIds).request();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return slotLottery == null ? null : slotLottery.toString();
        }

        // Parses a ConsumeRequest and hands it to DalneTroSdk.consume with no initialization check
        // in this method; parse or consume failures are logged and return null.
        @Override
        public String consumeSync(String consumeRequest) throws RemoteException {
            Jsonable consumeResponse = null;
            try {
                ConsumeRequest request = JsonParser.parse(consumeRequest, ConsumeRequest.class);
                consumeResponse = DalneTroSdk.getInstance().consume(request);
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "consumeSync: ", e);
            }
            AppLog.i("DalneTroService", "consumeSync(), consumeResponse = " + consumeResponse);
            return consumeResponse == null ? null : consumeResponse.toString();
        }

        // Settles the given custom events against a freshly queried event list and, on success,
        // empties the cached raffle result read by getSlotPossibilitySync.
        @Override
        public String launchEventSync(int[] ids) throws RemoteException {
            EventResponse response = null;
            DalneTroSdk core = DalneTroSdk.getInstance();
            if (core.isInitialized() && core.isInitialized() && !ConfigUtil.isEmptyArray(ids)) {
                CustomEventHelper eventHelper = CustomEventHelper.getInstance(core.context);
                EventsResult result = null;
                try {
                    // A failed query is only logged and leaves result null; settleEvents is still
                    // called with that null result.
                    result = eventHelper.repository.querySync(null);
                } catch (Exception e) {
                    AppLog.w("CustomEventHelper", "launchSync: ", e);
                }
                // Passes false here, while launchSingleEventSync passes true; that flag is the
                // only difference between the two settle calls.
                response = eventHelper.settleEvents(ids, result, false);

                if (response.isSuccess()) {
                    AppLog.i("DalneTroCore", "launchEventSync: " + "成功结算自定义时间，重置老虎机缓存数据");
                    SlotCache slotCache = SlotCache.getInstance(core.context);
                    SlotCacheHolder<SlotRaffleResult> raffleHolder = slotCache.raffleHolder;
                    // Settling changes event counts, so the cached raffle result is emptied with
                    // set(null) and then clear(), the same clear that getSlotPossibilitySync uses
                    // when its cache is unusable.
                    raffleHolder.set(null);
                    raffleHolder.clear();
                }

            } else {
                // Reached both when the SDK is not initialized and when ids is empty; both cases
                // get the same message.
                response = new EventResponse(ids, "DalneTroSdk has not been setup", null, null);
            }
            return response.toString();
        }

        // isSetup and isReady both report only whether the singleton is initialized.
        @Override
        public boolean isSetup() throws RemoteException {
            return DalneTroSdk.getInstance().isInitialized();
        }

        @Override
        public boolean isReady() throws RemoteException {
            return DalneTroSdk.getInstance().isInitialized();
        }

        // Same guarded pattern for currency information; null on any failure.
        @Override
        public String getCurrencySync() throws RemoteException {
            CurrencyInfo currencyInfo = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }

                currencyInfo = new CurrencyRequest().request();
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getCurrencySync: ", e);
            }
            AppLog.i("DalneTroService", "getCurrencySync(), currency = " + currencyInfo);
            return currencyInfo == null ? null : currencyInfo.toString();
        }

        // Looks up one event's count limit by sequence in the freshly queried event map without
        // settling anything. The outcomes are no data, missing sequence, success carrying that
        // limit, or the not-set-up response.
        @Override
        public String queryEventSync(int sequence) throws RemoteException {
            EventResponse response = null;
            DalneTroSdk core = DalneTroSdk.getInstance();
            if (core.isInitialized() && core.isInitialized()) {
                CustomEventHelper eventHelper = CustomEventHelper.getInstance(core.context);
                EventsResult result = null;
                try {
                    result = eventHelper.repository.querySync(null);
                } catch (Exception e) {
                    AppLog.w("CustomEventHelper", "querySync: ", e);
                }
                if (result == null) {
                    // A failed or empty query is reported as a network or data problem rather than
                    // as a missing event.
                    response = new EventResponse(new int[] {sequence}, "Bad network or no data", null, null);
                } else {
                    SlotCountLimit limit = result.getEventMap().get(sequence);
                    if (limit == null) {
                        response = new EventResponse(new int[] {sequence}
                                , "Event for specified sequence does not exist", null, null);
                    } else {
                        response = new EventResponse(new int[] {sequence}, "Claim successfully", new SlotCountLimit[] {limit}, null);
                    }
                }

                if (response.isSuccess()) {
                    AppLog.i("DalneTroCore", "queryEventSync: " + "成功查询到自定义事件");
                }

            } else {
                response = new EventResponse(new int[] {sequence}, "DalneTroSdk has not been setup", null, null);
            }
            return response.toString();
        }

        // Single-id variant of launchEventSync: wraps eventId in an array, passes true to
        // settleEvents and empties the raffle cache the same way on success.
        @Override
        public String launchSingleEventSync(int eventId) throws RemoteException {
            EventResponse response = null;
            DalneTroSdk core = DalneTroSdk.getInstance();
            if (core.isInitialized() && core.isInitialized()) {
                CustomEventHelper eventHelper = CustomEventHelper.getInstance(core.context);
                EventsResult result = null;
                try {
                    result = eventHelper.repository.querySync(null);
                } catch (Exception e) {
                    AppLog.w("CustomEventHelper", "launchSync: ", e);
                }
                response = eventHelper.settleEvents(new int[] {eventId}, result, true);

                if (response.isSuccess()) {
                    AppLog.i("DalneTroCore", "launchEventSync: " + "成功结算自定义时间，重置老虎机缓存数据");
                    SlotCache slotCache = SlotCache.getInstance(core.context);
                    SlotCacheHolder<SlotRaffleResult> raffleHolder = slotCache.raffleHolder;
                    raffleHolder.set(null);
                    raffleHolder.clear();
                }

            } else {
                response = new EventResponse(new int[] {eventId}, "DalneTroSdk has not been setup", null, null);
            }
            return response.toString();
        }

        // Fetches redeem records with the same initialization guard; unlike getGoodsSync, the list
        // is serialized with JsonParser.toJson rather than toString.
        @Override
        public String getRedeemRecordSync() throws RemoteException {
            List redeemInfos = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }

                redeemInfos = new RedeemRecordAction().request();
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getRedeemRecordSync: ", e);
            }
            AppLog.i("DalneTroService", "getRedeemRecordSync, redeemRecords = " + redeemInfos);
            return redeemInfos == null ? null : JsonParser.toJson(redeemInfos);
        }

        // Fetches the goods list for pointTab, passed unchanged to GoodsListAction, with the usual
        // guard and null on failure.
        @Override
        public String getGoodsSync(int pointTab) throws RemoteException {
            List goodsBeans = null;
            try {
                if (!DalneTroSdk.getInstance().isInitialized()) {
                    throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
                }

                goodsBeans = new GoodsListAction(pointTab).request();
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "getGoodsSync: ", e);
            }
            AppLog.i("DalneTroService", "getGoodsSync(), goods = " + goodsBeans);
            return goodsBeans == null ? null : goodsBeans.toString();
        }

        // Returns the device id stored in prefs, or null before initialization.
        @Override
        public String getDid() throws RemoteException {
            DalneTroSdk core = DalneTroSdk.getInstance();
            if (!core.isInitialized()) {
                AppLog.i("DalneTroCore", "getDid: " + "尝试获取did，但是此时未ready");
                return null;
            }
            return DalneTroHelper.getInstance(core.context).getPrefs().getDid();
        }

        // Like consumeSync, parses a BaseWrapper and hands it to redeem with no initialization
        // check here; any throwable is logged and returns null.
        @Override
        public String onRedeemSync(String baseWrapper) throws RemoteException {
            Jsonable redeemRespV2 = null;
            try {
                BaseWrapper wrapper = JsonParser.parse(baseWrapper, BaseWrapper.class);
                redeemRespV2 = DalneTroSdk.getInstance().redeem(wrapper);
            } catch (Throwable e) {
                AppLog.e("DalneTroService", "onRedeemSync: ", e);
            }
            AppLog.i("DalneTroService", "onRedeemSync(), redeemRespV2 = " + redeemRespV2);
            return redeemRespV2 == null ? null : redeemRespV2.toString();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder field instance.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.i("DalneTroService", "onCreate: 礼品卡服务进程启动");
        Context context = getApplicationContext();
        // Android P 起多进程共用 WebView 数据目录会出错，非主进程需设置独立后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String packageName = context.getApplicationContext().getPackageName();
            String processName;
            // The process name is cached in AppLog.processName. When it is empty, it is resolved
            // by matching this pid against the running processes and stored for later calls.
            if (TextUtils.isEmpty(AppLog.processName)) {
                int myPid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                if (runningAppProcesses == null) {
                    // With no process list the name is empty, which differs from the package name
                    // and so takes the suffix branch.
                    processName = "";
                } else {
                    for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                        if (info.pid == myPid) {
                            AppLog.processName = info.processName;
                            break;
                        }
                    }
                    // If no entry matched, processName keeps the earlier empty or null value,
                    // which also fails the package-name comparison below.
                    processName = AppLog.processName;
                }
            } else {
                processName = AppLog.processName;
            }
            // Only a process whose name differs from the package name gets the WebView suffix; the
            // main process keeps the default directory.
            if (!packageName.equals(processName)) {
                // setDataDirectorySuffix throws if WebView was already initialized in this
                // process, so the call is wrapped and failures are only logged.
                try {
                    WebView.setDataDirectorySuffix("lucky_dog_sdk_proc_webview_data_dir");
                } catch (Throwable e) {
                    AppLog.i("FixHelper",
                            "fixMultiProcessWebView: 尝试修正target28的WebView跨进程问题时发生异常，直接捕获");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works in two phases: setup, which runs only while the SDK is not initialized, then command
     * dispatch, which runs on every start. A later start with new params therefore leaves an
     * initialized SDK unchanged.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 外部传入的初始化参数
        final String paramsJson = intent == null ? null : intent.getStringExtra(PARAMS_CLASS_NAME);

        SdkParams sdkParams = null;
        // An absent or empty extra leaves sdkParams null; the result of fromJson is checked for
        // null next.
        if (!TextUtils.isEmpty(paramsJson)) {
            sdkParams = SdkParams.fromJson(paramsJson);
        }

        if (sdkParams != null) {
            AppLog.i("DalneTroService", "processSetup: " + "成功解析Params参数");
        } else {
            // 外部未传入参数时尝试读取本地保存的参数
            if (!DalneTroSdk.getInstance().isInitialized()) {
                AppLog.i("DalneTroService", AdMessageBuilder.buildMessage("processSetup: " + "解析Params参数失败，json = ", paramsJson));
                AppLog.i("DalneTroService", "processSetup:" + "读取已保存的配置");
                SharedPrefs prefs = DalneTroHelper.getInstance(this).getPrefs().prefs;
                // Falls back to the params string saved under init_params by a previous setup, so
                // a start intent without params can still initialize the SDK.
                String savedSdkParamsJson = prefs.preferences.getString(prefs.key("init_params"), null);
                sdkParams = SdkParams.fromJson(savedSdkParamsJson);
            }
        }
        // Setup runs only while isInitialized is false; an initialized SDK ignores both intent
        // params and saved params.
        if (sdkParams != null && !DalneTroSdk.getInstance().isInitialized()) {
            AppLog.i("DalneTroService", "processSetup: " + "执行 SDK 初始化");
            DalneTroSdk core = DalneTroSdk.getInstance();
            Application application = getApplication();
            Context applicationContext = getApplicationContext();
            // Application and context are set before the locked block, so helpers created from
            // core.context inside it get the application context.
            core.application = application;
            core.context = applicationContext;
            DrawUtils.resetDensity(applicationContext);
            AppContextHolder.context = application.getApplicationContext();
            // The setup steps run while holding the singleton's monitor, so they do not interleave
            // with other code that synchronizes on core.
            synchronized (core) {
                String apiKeyForUpload = sdkParams.mApiKeyForUpload;
                String apiSecretForUpload = sdkParams.mApiSecretForUpload;
                if (TextUtils.isEmpty(apiKeyForUpload) || TextUtils.isEmpty(apiSecretForUpload)) {
                    for (int i = 0; i < 200; i++) {}
                }
                core.params = sdkParams;
                // One flag drives all four logging switches set below.
                boolean logEnable = sdkParams.mLogEnable;
                LogUtils.setShowLog(logEnable);
                LogUtil.setDebug(logEnable);
                LogConfig.tag = "【DalneTroSdk】";
                LogConfig.enabled = logEnable;
                // Captured before applyParams, so the A/B helper's onSetup learns whether the SDK
                // was already initialized.
                boolean wasInitialized = core.isInitialized();
                core.applyParams(sdkParams);
                AppLog.i("DalneTroCore", "setup: 初始化参数：", sdkParams);
                PrefsHelper prefsHelper = DalneTroHelper.getInstance(core.context).getPrefs();
                SharedPrefs prefs = prefsHelper.prefs;
                // The saved params string and its save time are what the fallback above reads on a
                // later start.
                prefs.putString("init_params", sdkParams.toString());
                prefs.putLong("init_params_saved_time", System.currentTimeMillis());
                PrefsHelper versionPrefsHelper = DalneTroHelper.getInstance(core.context).getPrefs();
                SharedPrefs versionPrefs = versionPrefsHelper.prefs;
                // first_setup_client_version is written only while it holds the -1 default, so it
                // keeps the app version code of the first setup.
                if (versionPrefs.preferences.getInt(versionPrefs.key("first_setup_client_version"), -1) == -1) {
                    int appVersionCode = AppUtils.getAppVersionCode(versionPrefsHelper.context);
                    SharedPreferences.Editor editor = versionPrefs.preferences.edit();
                    editor.putInt(versionPrefs.key("first_setup_client_version"), appVersionCode);
                    versionPrefs.apply(editor);
                }
                // reset runs after params are applied and saved, then the A/B helper is told about
                // the setup.
                core.reset();
                DalneTroHelper.getInstance(core.context).getAbHelper().onSetup(wasInitialized);
                // Reads mTestServer from the params just stored on the singleton;
                // AdSdkHolder.getInstance() is called before the ad SDK's test-server flag is
                // switched.
                boolean testServer = DalneTroSdk.getInstance().params.mTestServer;
                AdSdkHolder.getInstance();
                AdSdkApi.setTestServer(testServer);
                AppLog.i("DalneTroCore", "setup: 切换广告SDK测试服状态为：", testServer);
                // Starts Bootstrap after setup, the same entry point getSlotPossibilitySync uses
                // to fetch a raffle result.
                Bootstrap.getInstance().start();
                // The activity lifecycle receiver is registered only when none is held yet.
                if (core.activityLifeReceiver == null) {
                    AppLog.i("DalneTroCore", "setup: LuckySdkCore注册Activity监听");
                    core.activityLifeReceiver = ActivityLifeReceiver.register(core.application, false);
                }
                // Double-checked creation of the LifecycleHolder singleton under the class lock.
                if (LifecycleHolder.instance == null) {
                    synchronized (LifecycleHolder.class) {
                        if (LifecycleHolder.instance == null) {
                            LifecycleHolder.instance = new LifecycleHolder();
                        }
                    }
                }
            }
        }

        // 从 Intent 获取命令
        int command = -1;
        // A null intent or missing extra gives -1, which the default branch ignores.
        if (intent != null) {
            command = intent.getIntExtra(COMMAND_EXTRA, -1);
        }
        boolean isFromInfoFlow = intent != null && intent.getBooleanExtra(FROM_INFO_FLOW_EXTRA, false);
        AppLog.i("DalneTroService", "onStartCommand: " + "接收到命令：", command, "， 当前初始化状态为：", DalneTroSdk.getInstance().isInitialized());
        // Commands: 0 resets the SDK, 1 shows the slot for a given entrance, 2 to 4 open the
        // detail, cash-out and gift-card pages, 5 stores the info-flow flag, 6 uploads a
        // statistics record.
        switch (command) {
            case 0: {
                DalneTroSdk.getInstance().reset();
                break;
            }
            case 1: {
                final String json = intent == null ? null : intent.getStringExtra(SLOT_CLASS_NAME);
                Entrance entrance = Entrance.fromJson(json);
                if (entrance != null) {
                    DalneTroSdk core = DalneTroSdk.getInstance();
                    if (core.isInitialized()) {
                        AppLog.i("DalneTroCore", "showSlot: 调用了 showSlot 接口");
                        if (!entrance.isAvailable()) {
                            // An unavailable entrance is rejected by throwing
                            // IllegalStateException out of onStartCommand.
                            throw new IllegalStateException(entrance + " is not available");
                        }
                        SlotLauncher.start(core.context, entrance);
                    } else {
                        AppLog.i("DalneTroCore", "showSlot: 尝试展示老虎机对话框，但是此时未获取到服务器时间");
                        // When the SDK is not initialized, commands 1 through 4 call reset instead
                        // of opening their screens.
                        core.reset();
                    }
                } else {
                    AppLog.i("DalneTroService", "onStartCommand: " + "传入的 slotPossibility 为null");
                }
                break;
            }
            case 2: {
                DalneTroSdk core = DalneTroSdk.getInstance();
                if (core.isInitialized()) {
                    AppLog.i("DalneTroCore", "openDetail: 调用了 openDetail 接口");
                    DetailLauncher.start(core.context);
                    break;
                }
                AppLog.i("DalneTroCore", "openDetail: 尝试展示详情页，但是此时未获取到服务器时间");
                core.reset();
                break;
            }
            case 3: {
                DalneTroSdk core = DalneTroSdk.getInstance();
                if (core.isInitialized()) {
                    AppLog.i("DalneTroCore", "openCashOut: 调用了 openCashOut 接口");
                    CashOutLauncher.start(core.context);
                    break;
                }
                AppLog.i("DalneTroCore", "openCashOut: 尝试展示提现页，但是此时未获取到服务器时间");
                core.reset();
                break;
            }
            case 4: {
                DalneTroSdk core = DalneTroSdk.getInstance();
                if (core.isInitialized()) {
                    AppLog.i("DalneTroCore", "openGiftCard: 调用了 openGiftCard 接口");
                    GiftCardLauncher.start(core.context);
                    break;
                }
                AppLog.i("DalneTroCore", "openGiftCard: 尝试展示购物卡页，但是此时未获取到服务器时间");
                core.reset();
                break;
            }
            case 5: {
                // The flag defaults to false when the extra is missing, so command 5 without it
                // clears fromInfoFlow.
                DalneTroSdk.getInstance().fromInfoFlow = isFromInfoFlow;
                break;
            }
            case 6: {
                // Command 6 rebuilds a statistics builder from the JSON extra; an empty extra or
                // invalid JSON uploads nothing.
                String statisticsBuilderJson = intent.getStringExtra("statistics_builder_json");
                DalneTroSdk core = DalneTroSdk.getInstance();
                if (TextUtils.isEmpty(statisticsBuilderJson)) {
                    break;
                }
                StatisticsBuilder.Builder statisticsBuilder;
                try {
                    statisticsBuilder = StatisticsBuilder.Builder.fromJson(core.context, new JSONObject(statisticsBuilderJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                    statisticsBuilder = null;
                }
                if (statisticsBuilder != null) {
                    // sdkVersion and did are overwritten here before upload, so the sender's
                    // values for those two fields are not used.
                    statisticsBuilder.sdkVersion = "2.9.7";
                    statisticsBuilder.did = DalneTroHelper.getInstance(core.context).getPrefs().getDid();
                    StatisticsUploader.upload(new StatisticsBuilder(statisticsBuilder));
                }
                break;
            }
            default:
                break;
        }
        // The return value is whatever the base Service gives for these arguments.
        return super.onStartCommand(intent, flags, startId);
    }
}
