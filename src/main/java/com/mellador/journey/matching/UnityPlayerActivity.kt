/*
 * Hosts a Unity player as the whole screen, passes it every input, lifecycle, focus, configuration
 * and memory event, and on first creation sets up the ad stack. onCreate builds the player, starts
 * the AppLovin SDK, then, only while AdManager.isReady is false, creates or reuses the shared
 * AdSession, registers and configures a SceneAd, and requests an ad. onPause and onResume pause
 * and resume the rewarded ad and IronSource. An ad dialog open at pause is dismissed, then shown
 * again on resume through the AdManager.pausedByUser flag. onDestroy tears down the session and
 * its module, so the next onCreate rebuilds them, then ends the process.
 */
package com.mellador.journey.matching

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import c.g.a.AdSdk
import app.abtest.AbTestManager
import c.g.a.l.ModuleManager
import c.g.a.m.SceneAd
import c.g.a.p.AdSession
import c.g.a.r.FileHelper
import c.l.a.a.e.AdCallback
import c.l.a.a.e.AdDialog
import c.l.a.a.e.AdListeners
import c.l.a.a.e.AdManager
import c.l.a.a.e.ResumeChecker
import c.l.a.a.h.UnityObserver
import com.applovin.sdk.AppLovinSdk
import com.ironsource.mediationsdk.IronSource
import com.unity3d.player.UnityPlayer
import com.mellador.journey.matching.unityevent.UnityEventHandler

class UnityPlayerActivity : AppCompatActivity() {

    lateinit var mUnityPlayer: UnityPlayer

    override fun onCreate(savedInstanceState: Bundle?) {

        // Requested before super.onCreate and setContentView, because a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Puts the "unity" extra back, so a missing value becomes an empty string instead of null.
        intent.putExtra("unity", intent.getStringExtra("unity") ?: "")

        mUnityPlayer = UnityPlayer(this)
        setContentView(mUnityPlayer)
        // Gives the player focus so key events reach it.
        mUnityPlayer.requestFocus()


        // The mediation provider is set before initializeSdk so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.initializeSdk(this)

        // one-time ad setup
        if (!AdManager.isReady) {
            AdManager.activity = this
            // Double-checked creation: the outer test skips the lock in the usual case, and the
            // inner test stops two threads from each building a session. onDestroy clears instance
            // and valid, so a new activity always gets a fresh session.
            if(AdSession.instance == null || !AdSession.valid){
                synchronized(AdSession::class.java){
                    if(AdSession.instance == null || !AdSession.valid) {
                        AdSession.instance = AdSession(this)
                    }
                }
            }
            AdManager.adSession = AdSession.instance
            AdSession.instance?.also {
                it.callback = AdCallback()
            }
            AdManager.init()
            // only a freshly created scene is initialized here
            var sceneAd: SceneAd? = null
            // When "SceneAd" is already registered, sceneAd stays null and the existing scene is
            // reused below. If newInstance throws, nothing is registered, currentSceneAd ends up
            // null and no ad is requested.
            if (!AdSdk.scenes.containsKey("SceneAd")) {
                try {
                    sceneAd = SceneAd::class.java.newInstance()
                    AdSdk.scenes["SceneAd"] = sceneAd
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
            sceneAd?.also {
                if (!AdSdk.sdkInitialized) {
                    // Thrown out of onCreate, so isReady stays false and setup is tried again on
                    // the next creation.
                    throw IllegalStateException("advertising sdk has not init")
                } else if (!it.initialized) {
                    it.sceneId = 1
                    it.appContext = AdSdk.appContext
                    AbTestManager.getInstance(it.appContext).
                            addListener(772, "ad_config", it)
                    it.loadConfig()
                    // With sceneId 1 this reads "sceneId-1.txt". Integer.valueOf throws if the
                    // text is not a plain integer.
                    val content = FileHelper.readText("sceneId-" + it.sceneId + ".txt")
                    if (content != null) {
                        it.savedSceneId = Integer.valueOf(content)
                    }
                    it.finishLoad()
                    it.initialized = true
                }
            }
            AdManager.currentSceneAd = AdSdk.scenes["SceneAd"]
            AdManager.currentSceneAd?.also {
                it.adListener = AdListeners.INSTANCE
                it.requestAd()
            }
            AdManager.finishInit()
            // Set last, so any exception above leaves the setup to be repeated.
            AdManager.isReady = true
        }
        // Registered under the simple class name, the same key that onDestroy unregisters.
        UnityEventHandler.getInstance().registerObserver(
                UnityPlayerActivity::class.java.simpleName, UnityObserver()
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_MULTIPLE goes straight to the player. Other key actions take the normal
        // dispatch path and reach onKeyDown or onKeyUp.
        return if (event.action == KeyEvent.ACTION_MULTIPLE)
            mUnityPlayer.injectEvent(event)
        else
            super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    override fun onPause() {
        AdManager.adSession?.also {
            it.rewardedAd?.pause(it.activity)
            IronSource.onPause(it.activity)
        }
        // State loss is allowed because the activity may already be saving state. The flag makes
        // onResume show the dialog again.
        if (AdDialog.instance.isAdded && AdDialog.instance.isVisible) {
            AdManager.pausedByUser = true
            AdDialog.instance.dismissAllowingStateLoss()
        }
        super.onPause()
        mUnityPlayer.pause()
    }

    override fun onResume() {
        AdManager.adSession?.also {
            it.rewardedAd?.resume(it.activity)
            IronSource.onResume(it.activity)
        }
        if(AdManager.resumeTask == null){
            AdManager.resumeTask = ResumeChecker.INSTANCE
        }
        // Removed before posting, so repeated resumes leave one pending check that runs 10 seconds
        // after the latest resume.
        AdManager.handler.removeCallbacks(AdManager.resumeTask)
        AdManager.handler.postDelayed(AdManager.resumeTask, 10000L)

        if(AdManager.pausedByUser){
            AdManager.showDialog(false)
            AdManager.pausedByUser = false
        }
        super.onResume()
        mUnityPlayer.resume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer.lowMemory()
    }

    override fun onDestroy() {

        AdManager.adSession?.also {
            val manager = AbTestManager.getInstance(it.activity)
            val listener = it.rewardListener
            if(!TextUtils.isEmpty("reward_virtual_id") && manager.listenersByKey != null && listener != null){
                // Built as 772, the separator, then "reward_virtual_id". The listener is removed
                // from that list, and an emptied list is dropped so no empty entry is left behind.
                val key = StringBuilder().append(772)
                        .append(AbTestManager.itemSeparator)
                        .append("reward_virtual_id")
                        .toString()
                if(manager.listenersByKey.containsKey(key)){
                    val list = manager.listenersByKey.get(key)!!
                    list.remove(listener)
                    if(list.size == 0){
                        manager.listenersByKey.remove(key)
                    }
                }
            }

            it.handler.removeCallbacksAndMessages(null)
            it.rewardedAd?.destroy(it.activity)
            it.fbRewardedVideoAd?.also { ad ->
                ad.destroy()
                it.fbRewardedVideoAd = null
            }
            val moduleManager = ModuleManager.getInstance()
            // remove returns the module stored under the session's adId, or null if there is none.
            val module = moduleManager.store.modulesById.run {
                remove(it.adId)
            }
            // it here refers to the removed module, not the ad session.
            module?.also {
                // The module is unregistered from its dispatcher, its pending messages are
                // cleared, and it is released before its entries are emptied.
                it.dispatcher.removeModule(it.config.adId)
                it.handler.removeCallbacksAndMessages(null)
                it.release()
                it.entries.clear()
            }
            moduleManager.remover.removeModule(it.adId)
            if (ModuleManager.DEBUG) {
                String.format("[position:%d] destroyModule", it.adId)
            }
            // Clearing both values makes the next onCreate build a new AdSession.
            AdSession.instance = null
            AdSession.valid = false
        }

        UnityEventHandler.getInstance().unRegisterObserver(
                UnityPlayerActivity::class.java.simpleName
        )
        // The player is destroyed before super.onDestroy.
        mUnityPlayer.destroy()
        super.onDestroy()
        // the Unity player does not survive the activity
        Process.killProcess(Process.myPid());
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer.windowFocusChanged(hasFocus)
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later getIntent calls return this intent rather than the launching one.
        setIntent(intent)
        mUnityPlayer.newIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the critical running level is passed to the player. Lower trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory()
        }
    }

}
