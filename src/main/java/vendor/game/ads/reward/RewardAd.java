package vendor.game.ads.reward;

import c.g.a.p.AdSession;

/** The game's view of its rewarded video: the one the ad session holds. */
public class RewardAd {
    private static final RewardAd instance = new RewardAd();

    public static RewardAd getRewardAdInstance() {
        return instance;
    }

    public boolean isLoaded() {
        AdSession session = AdSession.instance;
        return session != null && session.rewardedAd != null && session.rewardedAd.isLoaded();
    }
}
