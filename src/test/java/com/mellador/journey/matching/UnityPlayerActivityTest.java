package com.mellador.journey.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.applovin.sdk.AppLovinSdk;
import com.cs.bd.ad.Recorder;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.abtest.AbTestManager;
import c.g.a.AdSdk;
import c.g.a.l.ModuleManager;
import c.g.a.m.SceneAd;
import c.g.a.p.AdSession;
import c.l.a.a.e.AdDialog;
import c.l.a.a.e.AdManager;
import standin.StandInServer;
import vendor.game.ads.reward.RewardAd;

/** The launcher activity: the Unity player, the first-launch ad setup, and the ads following the activity. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    final Context app = RuntimeEnvironment.getApplication();

    /** Statics live on between tests (the process is never really ended here). */
    @Before
    public void reset() throws Exception {
        resetStatics();
    }

    public static void resetStatics() throws Exception {
        StandInServer.start();
        AdManager.isReady = false;
        AdManager.currentSceneAd = null;
        AdSdk.scenes.clear();
        AdSession.instance = null;
        AbTestManager.instance = null;
    }

    public static ActivityController<UnityPlayerActivity> launch() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Recorder.await(() -> RewardAd.getRewardAdInstance().isLoaded() && AdManager.currentSceneAd.loadedAd != null);
        return controller;
    }

    @Test
    public void launchShowsUnityAndSetsUpTheAds() throws Exception {
        Files.write(new File(app.getFilesDir(), "sceneId-1.txt").toPath(), "1004".getBytes());
        ActivityController<UnityPlayerActivity> controller = launch();
        UnityPlayerActivity activity = controller.get();

        UnityPlayer player = activity.mUnityPlayer;
        assertTrue(player.hasFocus());
        assertEquals("", activity.getIntent().getStringExtra("unity"));
        assertTrue(AppLovinSdk.getInstance(app).initialized);
        assertEquals("max", AppLovinSdk.getInstance(app).mediationProvider);
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.dispatchKeyEvent(multiple);
        activity.onTouchEvent(touch);
        activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onWindowFocusChanged(false);
        Intent next = new Intent("next");
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        assertEquals("[" + multiple + ", " + touch + ", lowMemory, focus false, " + next + "]",
                player.received.subList(player.received.size() - 5, player.received.size()).toString());

        assertTrue(AdManager.isReady);
        assertSame(AdSession.instance, AdManager.adSession);
        assertTrue(AdSession.valid);
        assertTrue(AbTestManager.instance.listenersByKey.get("772|reward_virtual_id").contains(AdSession.instance.rewardListener));
        SceneAd scene = AdSdk.scenes.get("SceneAd");
        assertSame(scene, AdManager.currentSceneAd);
        assertTrue(AbTestManager.instance.listenersByKey.get("772|ad_config").contains(scene));
        assertEquals(1004, scene.virtualId); // the saved id wins over ad_config's module
        assertEquals(1004, scene.loadedAd.virtualModuleId);
    }

    @Test
    public void adsFollowPauseResumeAndDestroy() throws Exception {
        Files.write(new File(app.getFilesDir(), "sceneId-1.txt").toPath(), "1020".getBytes()); // an offline ad
        ActivityController<UnityPlayerActivity> controller = launch();
        AdSession session = AdSession.instance;
        assertTrue(AdManager.showDialog(true)); // the checker loads the next scene ad
        ShadowLooper.idleMainLooper();
        assertTrue(AdDialog.instance.isVisible());

        controller.pause();
        assertTrue(session.rewardedAd.paused);
        assertFalse(IronSource.resumed);
        assertFalse(AdDialog.instance.isAdded());
        assertTrue(AdManager.pausedByUser);
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(session.rewardedAd.paused);
        assertTrue(IronSource.resumed);
        assertTrue(AdDialog.instance.isVisible());
        assertFalse(AdManager.pausedByUser);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Recorder.await(() -> AdManager.currentSceneAd.loadedAd != null);

        controller.pause().stop().destroy();
        assertNull(AbTestManager.instance.listenersByKey.get("772|reward_virtual_id"));
        assertFalse(ModuleManager.getInstance().store.modulesById.containsKey(AdSession.POSITION));
        assertNull(AdSession.instance);
        assertFalse(AdSession.valid);
        assertFalse(session.rewardedAd.isLoaded());
        assertTrue(controller.get().mUnityPlayer.received.contains("destroy"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
