/*
 * Connects Unity game code to Android-side services and sends answers back to Unity as UnityPlayer
 * messages. A single lazily created instance holds the application context, a main-looper Handler
 * and a string-keyed map of BridgeObserver objects. The event methods post a Runnable to the main
 * thread, and that Runnable forwards the call to whatever observers are registered when it runs,
 * so events sent before any registration reach nobody. Query methods answer on the caller's
 * thread. The LuckyDogSdk methods first check isReady; if the SDK is not ready they show a toast,
 * call setup, and in two cases send a failure reply through sendResponseToUnity.
 */
package com.mellador.journey.matching.unityevent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import vendor.common.app.util.AppInfoUtil
import vendor.commerce.sdk.channel.BuyChannelApi
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk
import vendor.commerce.sdk.luckydog.api.MidValueCallback
import vendor.commerce.sdk.luckydog.api.MidValueTaskBuilder
import vendor.commerce.sdk.luckydog.api.UserInfoCallback
import vendor.commerce.sdk.luckydog.api.UserInfoTaskBuilder
import vendor.game.ads.reward.RewardAd
import vendor.logic.app.core.bridge.BridgeListener
import vendor.logic.app.core.bridge.BridgeObserver
import vendor.logic.app.core.bridge.EventLauncher
import vendor.logic.app.core.bridge.FeatureFlags
import vendor.logic.app.core.bridge.MidValueListener
import vendor.logic.app.core.bridge.UserInfoListener
import vendor.logic.app.core.config.ConfigStore
import vendor.logic.app.core.pref.PrefValue
import com.appsflyer.AppsFlyerLib
import com.cs.bd.dalnetro.core.service.DalneTroService
import com.unity3d.player.UnityPlayer
import com.mellador.journey.matching.GameApplication
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The private constructor means instances come only from the companion's getInstance and
 * getInstance2, which return the same object.
 */
class UnityEventHandler private constructor() : BridgeListener {
    /**
     * Bound to the main looper, so observer callbacks, toasts and SDK calls posted through it run
     * on the main thread whatever thread the bridge method was called from.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned once in init from GameApplication; the !! uses in GetVersionCodeBridge and
     * GetDevicesInfoBridge rely on it being non-null at that moment.
     */
    private var mContext: Context?
    private var mObservers: HashMap<String, BridgeObserver>? = null

    companion object {
        val TAG = "UnityEventHandler"

        /**
         * Volatile so an instance written inside the synchronized block is seen by threads doing
         * the unlocked first null check.
         */
        @Volatile
        private var instance: UnityEventHandler? = null

        @JvmStatic
        fun getInstance(): UnityEventHandler {
            return getInstance2()
        }

        @JvmStatic
        fun getInstance2(): UnityEventHandler {
            // The outer check skips the lock once the instance exists; the inner check, under the
            // lock, stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(UnityEventHandler::class) {
                    if (instance == null) {
                        instance = UnityEventHandler()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Runs once for the single instance and captures the context at that moment, so
     * GameApplication must have its context ready before the first getInstance call.
     */
    init {
        mContext = GameApplication.getAppContext()
    }

    /**
     * Posting lets the caller return at once; observers run later on the main thread in HashMap
     * iteration order, which need not match registration order.
     */
    override fun EnterGameBridge() {
        mHandler.post(object : Runnable {
            override fun run() {
                // The map is checked when the Runnable runs, not when it is posted, so an observer
                // registered in between still receives the event.
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.EnterGameBridge()
                    }
                }
            }
        })
    }

    /**
     * The active flag is captured by the Runnable and passed unchanged to each observer.
     */
    override fun SetBannerActiveBridge(active: Boolean) {
        mHandler.post(object : Runnable {
            override fun run() {
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.SetBannerActiveBridge(active)
                    }
                }
            }
        })
    }

    override fun WatchVideoBridge() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.WatchVideoBridge()
                    }
                }
            }

        })
    }

    override fun QuitGameBridge() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.QuitGameBridge()
                    }
                }
            }
        })
    }

    /**
     * adType and entrance are forwarded as given, with no checks here.
     */
    override fun PlayAdsBridge(adType: Int, entrance: String) {
        mHandler.post(object : Runnable {
            override fun run() {
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.PlayAdsBridge(adType, entrance)
                    }
                }
            }
        })
    }

    override fun EnterMainSceneBridge() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (mObservers == null) return

                if (!mObservers!!.isEmpty()) {
                    for (observer: BridgeListener in mObservers!!.values) {
                        observer.EnterMainSceneBridge()
                    }
                }
            }
        })
    }

    /**
     * Answered synchronously from the RewardAd singleton, without posting to the main thread.
     */
    fun IsVideoHasLoadBridge(): Boolean {
        return RewardAd.getRewardAdInstance().isLoaded()
    }

    /**
     * True only when ConfigStore reports an install count of exactly 0.
     */
    fun IsFirstInstallBridge(): Boolean {
        return ConfigStore.getInstallCount() == 0
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException, the same value a failed
     * lookup and an unset result share.
     */
    fun GetVersionCodeBridge(): Int {
        val manager = mContext!!.packageManager
        var versionCode = 0

        try {
            val info = manager.getPackageInfo(mContext!!.packageName, 0)
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * BuyChannelApi is queried outside the try, so its exceptions propagate to the caller. If any
     * put throws JSONException, the keys after it are left out and the object built so far is
     * still returned, with nothing logged.
     */
    fun GetDevicesInfoBridge(): String {
        val buyChannel = BuyChannelApi.getBuyChannel(mContext)
        var did: String?
        val channel: String?
        val deviceInfo = JSONObject()
        try {
            val appVersion: String = AppInfoUtil.getAppVersion(mContext)
            channel = AppInfoUtil.getChannel(mContext)
            val country: String = AppInfoUtil.getCountry(mContext)
            did = AppInfoUtil.getDid(mContext)
            // Takes the language code from the resource configuration's locale and lowercases it
            // with the default locale, e.g. "EN" becomes "en".
            val lang: String = mContext!!.getResources().getConfiguration().locale
                .language.lowercase(Locale.getDefault())
            val netType: String = AppInfoUtil.getNetType(mContext)
            val phoneModel: String = Build.MODEL
            val systemVersion = Build.VERSION.RELEASE

            deviceInfo.put("app_version_number", appVersion) //包版本号
            deviceInfo.put("channel", channel) //渠道号
            deviceInfo.put("country", country)
            deviceInfo.put("did", did) //设备ID
            deviceInfo.put("lang", lang) //语言
            deviceInfo.put("net_type", netType)
            deviceInfo.put("phone_model", phoneModel)
            deviceInfo.put("system_version_name", systemVersion) //系统版本
            deviceInfo.put("user_type", buyChannel.getUserType())
        } catch (e: JSONException) {
        }

        return deviceInfo.toString()
    }

    /**
     * A non-empty stored value wins. For example, eventId 842 reads the preference
     * "key_event_data842". Only when that value is empty are built-in defaults used, and these
     * exist only for ids 1041 and 842. Any other id returns the empty default unchanged.
     */
    fun GetABDataByIdBridge(eventId: Int): String? {
        ConfigStore.getInstance()
        // Copied into a local var so that the defaults below replace only the return value;
        // nothing here writes the preference back.
        val storedValue: String by PrefValue("key_event_data$eventId", "")
        var value = storedValue
        if (value != "") {
            return value
        }


        val buyChannel = BuyChannelApi.getBuyChannel(GameApplication.getAppContext())

        // Any channel other than exactly "organic" (case-sensitive) counts as an ad user; only the
        // 842 branch reads this flag.
        var isAdUser = buyChannel.getChannel() != "organic"


        if (eventId == 1041) {
            value =
                "[{\"cfg_tb_id\":0,\"cfg_id\":23323,\"balance_max\":9000,\"item_max\":10,\"interstitial_level\":4,\"live_init\":10,\"live_full\":5,\"live_cd\":300,\"live_times\":10,\"rate_level_1\":3,\"rate_level_2\":10}]"
        } else if (eventId == 842) {
            value = "[{\"cfg_tb_id\":0,\"cfg_id\":18832,\"switch_norm\":\"0\"}]"
            // For 842, switch_norm is "0" for organic users and "1" otherwise.
            if (isAdUser) {
                value = "[{\"cfg_tb_id\":0,\"cfg_id\":18832,\"switch_norm\":\"1\"}]"
            }
        }

        return value
    }

    /**
     * When the SDK is ready, builds a MidValue task with a callback wrapping MidValueListener and
     * runs it. The task uses its own executor when it has one and plain execute otherwise. When
     * the SDK is not ready, shows a toast, starts setup, and replies "106:-1" so Unity still
     * receives a response.
     */
    fun GetMidValue() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    val sdk = LuckyDogSdk.getInstance(mContext)
                    val callback = MidValueCallback(sdk, MidValueListener)
                    val task = MidValueTaskBuilder(sdk).build()
                    // Registered before execution so the callback is in place before the task can
                    // finish.
                    task.callbacks.register(callback)
                    val executor = task.executor
                    if (executor != null) {
                        task.executeOnExecutor(executor)
                    } else {
                        task.execute()
                    }
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                    // Replies use the form "code:payload"; this path sends code 106 with -1, and
                    // GetUserInfo sends code 104 with "[]".
                    getInstance().sendResponseToUnity("106:-1")
                }
            }
        })
    }

    fun GetUserInfo() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    val sdk = LuckyDogSdk.getInstance(mContext)
                    val callback = UserInfoCallback(sdk, UserInfoListener(mContext))
                    val task = UserInfoTaskBuilder(sdk).build()
                    task.callbacks.register(callback)
                    val executor = task.executor
                    if (executor != null) {
                        task.executeOnExecutor(executor)
                    } else {
                        task.execute()
                    }
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                    getInstance().sendResponseToUnity("104:[]")
                }
            }
        })
    }

    /**
     * Differs from LaunchEvent2 only in the boolean passed to EventLauncher.launch: true here,
     * false there. ids is passed through unparsed.
     */
    fun LaunchEvent(ids: String) {
        mHandler.post(object : Runnable {
            override fun run() {
                EventLauncher.launch(ids, mContext, true)
            }
        })
    }

    fun LaunchEvent2(ids: String) {
        mHandler.post(object : Runnable {
            override fun run() {
                EventLauncher.launch(ids, mContext, false)
            }
        })
    }

    /**
     * OpenPointView, OpenCheckView and OpenDetail build the same DalneTroService intent from the
     * SDK's app context and differ only in COMMAND_EXTRA: 4, 3 and 2. Unlike GetMidValue and
     * GetUserInfo, the not-ready path here sends no reply to Unity.
     */
    fun OpenPointView() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    val sdk = LuckyDogSdk.getInstance(mContext)
                    val context: Context = sdk.getAppContext()
                    val params = sdk.getParams()

                    val intent = Intent(
                        context,
                        DalneTroService::class.java
                    )
                    intent.putExtra(
                        DalneTroService.COMMAND_EXTRA,
                        4
                    )
                    // The params extra is added only when the SDK has its params.
                    if (params != null) {
                        // params travels as its toString() form under the PARAMS_CLASS_NAME key.
                        intent.putExtra(DalneTroService.PARAMS_CLASS_NAME, params.toString())
                    }

                    // FROM_INFO_FLOW_EXTRA is set to false for all three commands.
                    intent.putExtra(DalneTroService.FROM_INFO_FLOW_EXTRA, false)
                    sdk.startService(intent)
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                }
            }
        })
    }


    fun OpenCheckView() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    val sdk = LuckyDogSdk.getInstance(mContext)
                    val context = sdk.getAppContext()
                    val params = sdk.getParams()

                    val intent = Intent(
                        context,
                        DalneTroService::class.java
                    )
                    intent.putExtra(
                        DalneTroService.COMMAND_EXTRA,
                        3
                    )
                    if (params != null) {
                        intent.putExtra(DalneTroService.PARAMS_CLASS_NAME, params.toString())
                    }

                    // The service is started through the SDK's startService rather than the stored
                    // mContext.
                    intent.putExtra(DalneTroService.FROM_INFO_FLOW_EXTRA, false)
                    sdk.startService(intent)
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                }
            }
        })
    }

    fun OpenDetail() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    val sdk = LuckyDogSdk.getInstance(mContext)
                    val context = sdk.getAppContext()
                    val params = sdk.getParams()

                    val intent = Intent(
                        context,
                        DalneTroService::class.java
                    )
                    intent.putExtra(
                        DalneTroService.COMMAND_EXTRA,
                        2
                    )
                    if (params != null) {
                        intent.putExtra(DalneTroService.PARAMS_CLASS_NAME, params.toString())
                    }

                    intent.putExtra(DalneTroService.FROM_INFO_FLOW_EXTRA, false)
                    sdk.startService(intent)
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                }
            }
        })
    }


    /**
     * lotPossibilitySync runs synchronously inside the main-thread Runnable. The entrance opens
     * only when canOpen() is true; otherwise nothing happens and nothing is reported.
     */
    fun OpenScrollScene(scene: Int) {
        mHandler.post(object : Runnable {
            override fun run() {
                if (LuckyDogSdk.getInstance(mContext).isReady()) {
                    try {
                        val result = LuckyDogSdk.getInstance(mContext)
                            .lotPossibilitySync(scene)
                        if (result.canOpen()) {
                            LuckyDogSdk.getInstance(mContext).openEntrance(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(mContext, "Server is busy", Toast.LENGTH_LONG).show()
                    LuckyDogSdk.getInstance(mContext).setup()
                }
            }
        })
    }

    /**
     * Not posted: sends an AppsFlyer event from the caller's thread, using parameterName as the
     * event name and null as the values map.
     */
    fun UploadAfEvent(parameterName: String) {
        AppsFlyerLib.getInstance().trackEvent(mContext, parameterName, null)
    }

    fun Upload103Bridge(
        operationCode: String,
        eventValue: String?,
        entrance: String,
        tab: String,
        remark: String
    ) {
        // The five arguments are bundled into an Upload103Runnable and run on the main thread;
        // eventValue is the only one that may be null.
        mHandler.post(
            Upload103Runnable(
                operationCode,
                eventValue,
                entrance,
                tab,
                remark
            )
        )
    }


    //发消息给Unity
    fun notifyBaseDataUpdate() {
        // Sent only when FeatureFlags.isBaseDataUpdateEnabled is set, with an empty payload.
        if (FeatureFlags.isBaseDataUpdateEnabled) {
            UnityPlayer.UnitySendMessage("PlatformToUnity", "NotifyBaseDataUpdate", "");
        }
    }


    /**
     * Every Unity message here targets the GameObject "PlatformToUnity"; the method names
     * "Response", "UnityLog", "SetUseNetWorkTime" and "NotifyBaseDataUpdate" must match the
     * Unity-side script.
     */
    fun sendResponseToUnity(arg: String) {
        UnityPlayer.UnitySendMessage("PlatformToUnity", "Response", arg);
    }

    /**
     * UnitySendMessage carries a single string, so booleans are encoded as "1" or "0".
     */
    fun openUnityLog(open: Boolean) {
        UnityPlayer.UnitySendMessage("PlatformToUnity", "UnityLog", if (open) "1" else "0");
    }


    fun setUseNetTime(useNetTime: Boolean) {
        UnityPlayer.UnitySendMessage(
            "PlatformToUnity",
            "SetUseNetWorkTime",
            if (useNetTime) "1" else "0"
        );
    }


    /**
     * Empties the map but leaves it non-null, so later registrations reuse it; does nothing if
     * nothing was ever registered.
     */
    fun clearAllObserver() {
        if (mObservers != null) {
            mObservers!!.clear()
        }
    }

    fun registerObserver(key: String?, observer: BridgeObserver?) {
        // A null observer, or a null or empty key, is ignored without any signal to the caller.
        if ((observer == null) || TextUtils.isEmpty(key)) return

        if (mObservers == null) {
            mObservers = HashMap()
        }

        try {
            // key!! cannot fail here, because TextUtils.isEmpty treats null as empty and the
            // method has already returned in that case.
            mObservers!!.put(key!!, observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when an observer was stored under key and has been removed; returns false
     * for an empty key, a map never created, or an unknown key.
     */
    fun unRegisterObserver(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) return false

        if (mObservers == null) return false

        return mObservers!!.remove(key) != null
    }
}
