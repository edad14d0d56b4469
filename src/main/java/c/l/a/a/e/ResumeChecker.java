package c.l.a.a.e;

import c.g.a.m.SceneAd;
import c.g.a.p.AdSession;
import vendor.game.ads.reward.RewardAd;

/** Run a while after the game comes back: loads the rewarded video and the scene ad when missing. */
public class ResumeChecker implements Runnable {
    public static final ResumeChecker INSTANCE = new ResumeChecker();

    @Override
    public void run() {
        if (!AdManager.isReady) return;
        AdSession session = AdManager.adSession;
        if (session != null && !RewardAd.getRewardAdInstance().isLoaded()) session.loadReward();
        SceneAd scene = AdManager.currentSceneAd;
        if (scene != null && scene.loadedAd == null && scene.loadedOut == null && !scene.isLoading()) scene.requestAd();
    }
}
