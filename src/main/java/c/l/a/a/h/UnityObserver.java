package c.l.a.a.h;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.player.UnityPlayer;

import c.g.a.p.AdSession;
import c.l.a.a.e.AdManager;
import c.l.a.a.e.ResumeChecker;
import vendor.logic.app.core.bridge.BridgeObserver;

/** Carries out Unity's game events with the game's ads. */
public class UnityObserver implements BridgeObserver {
    /** PlayAdsBridge's ad types: the scene ad (interstitial) and the rewarded video. */
    public static final int AD_TYPE_INTERSTITIAL = 1;
    public static final int AD_TYPE_VIDEO = 2;

    /** Entering the game makes sure the video and the scene ad are loaded or loading. */
    @Override
    public void EnterGameBridge() {
        ResumeChecker.INSTANCE.run();
    }

    @Override
    public void SetBannerActiveBridge(boolean active) {
        AdManager.setBannerActive(active);
    }

    @Override
    public void WatchVideoBridge() {
        playVideo();
    }

    @Override
    public void QuitGameBridge() {
        if (AdManager.activity != null) AdManager.activity.finish();
    }

    @Override
    public void PlayAdsBridge(int adType, String entrance) {
        if (adType == AD_TYPE_VIDEO) playVideo();
        else AdManager.showDialog(true);
    }

    @Override
    public void EnterMainSceneBridge() {
        AdManager.showDialog(true);
    }

    /** Plays the loaded video (its close brings Unity the reward); with none loaded, Unity hears "0" at once. */
    private void playVideo() {
        AdSession session = AdSession.instance;
        RewardedVideoAd video = session == null ? null : session.rewardedAd;
        if (video != null && video.isLoaded()) {
            video.show();
            return;
        }
        UnityPlayer.UnitySendMessage("PlatformToUnity", "VideoReward", "0");
        if (session != null) session.loadReward();
    }
}
